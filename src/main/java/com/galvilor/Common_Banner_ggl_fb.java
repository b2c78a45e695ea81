/*
 * Loads a native banner from the Facebook ads SDK into a caller-supplied NativeAdLayout. If that
 * load fails, it falls back to a Google AdView banner added to a second LinearLayout. loadbannerad
 * must run first, because it stores the context and the ad in fields that the listener and
 * bannerShowAd read later. On success the listener passes the loaded ad to bannerShowAd, which
 * inflates the banner layout, fills it from the ad's metadata and registers it for clicks.
 */
package com.galvilor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.galvilor.volumebooster.R;

import java.util.ArrayList;
import java.util.List;

public class Common_Banner_ggl_fb {
    private NativeBannerAd nativeBannerAd;
    private LinearLayout adViewBanner;
    /**
     * Set by loadbannerad and read later by the listener and by bannerShowAd to build views and
     * look up resource strings, so it must be set before either of them runs.
     */
    Context con;

    public void loadbannerad(Context context, final NativeAdLayout nativeAdLayout, final LinearLayout bannerlay) {
        con = context;
        // Each call replaces this field, so callbacks from an earlier ad object fail the identity
        // check in onAdLoaded and are ignored.
        nativeBannerAd = new NativeBannerAd(con, con.getResources().getString(R.string.fb_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError er) {
                // Native ad failed to load
                Log.e("eroor", "not load" + er);
                // Fallback path: a standard BANNER-sized Google ad is built from the google_banner
                // unit id and appended to bannerlay, which is made visible here. The native
                // container is left untouched.
                AdView bannerView = new AdView(con);
                bannerView.setVisibility(View.VISIBLE);
                bannerView.setAdSize(AdSize.BANNER);
                bannerView.setAdUnitId(con.getResources().getString(R.string.google_banner));
                bannerView.loadAd(new AdRequest.Builder().build());
                bannerlay.setVisibility(View.VISIBLE);
                bannerlay.addView(bannerView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                if (ad == nativeBannerAd) {
                    // Inflate Native Banner Ad into Container
                    Log.e("eroor", "not load1111");
                    bannerShowAd(nativeBannerAd, nativeAdLayout);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    private void bannerShowAd(NativeBannerAd ad, NativeAdLayout nativeAdLayout) {
// Unregister last ad
        ad.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(con);
// Add the Ad view into the ad container.
        adViewBanner = (LinearLayout) inflater.inflate(R.layout.native_bannerads_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adViewBanner);
// Add the AdOptionsView
        RelativeLayout adChoicesContainer = adViewBanner.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(con, ad, nativeAdLayout);
        // Clearing first keeps exactly one AdOptionsView in the container if the same layout is
        // refilled.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
// Create native UI using the ad metadata.
        TextView nativeAdTitle = adViewBanner.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adViewBanner.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adViewBanner.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adViewBanner.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adViewBanner.findViewById(R.id.native_ad_call_to_action);
// Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // when the ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
// Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button respond to taps; the social context and the
        // sponsored label are display-only.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
// Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adViewBanner,
                nativeAdIconView,
                clickableViews);
    }
}
