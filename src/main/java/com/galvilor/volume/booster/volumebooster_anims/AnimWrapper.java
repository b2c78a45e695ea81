package com.galvilor.volume.booster.volumebooster_anims;

import android.content.Context;

public class AnimWrapper {

    /**
     * Converts dp to pixels for this screen's density.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
