/*
 * Writes a string into the shared "Pref" file; apply saves in the background without waiting.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenmode;

import android.content.Context;

public class SharedPreferencesUtil {

    public static void setTagValueStr(Context context, String key, String value) {
        context.getSharedPreferences("Pref", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
