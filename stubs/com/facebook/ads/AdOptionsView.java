// Stand-in for the Facebook Audience Network SDK's AdOptionsView: an empty view, since no ad is ever loaded.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdOptionsView extends View {

    public AdOptionsView(Context context) {
        super(context);
    }

    public AdOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
