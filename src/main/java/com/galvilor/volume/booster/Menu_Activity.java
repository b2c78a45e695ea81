/*
 * Main menu screen. On creation it shows a cancelable progress dialog, starts the banner loader
 * from Common_Banner_ggl_fb, and wires four image buttons to open the booster, mode, settings and
 * volume screens. Two seconds later, if a network is present, it requests a Facebook interstitial,
 * and a Facebook load error switches to a Google interstitial instead. Either interstitial, once
 * loaded, closes the progress dialog and shows itself, while a Google failure closes the dialog
 * after a further three seconds. The progress dialog is shared by all these callbacks, so it must
 * exist before the delayed request runs.
 */
package com.galvilor.volume.booster;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galvilor.Common_Banner_ggl_fb;
import com.galvilor.volume.booster.volumebooster_deisgn.SettingAppActivity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.Booster_Activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.Equalizer_activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenmode.Mode_Activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.fragment.VolumeDetails_Activity;
import com.galvilor.volumebooster.R;

public class Menu_Activity extends AppCompatActivity implements View.OnClickListener {
    ImageView booster_btn, equalizer_btn, volume_btn, mode_btn, visualizer_btn, setting_btn;
    /**
     * Facebook interstitial, held in a field so its listener can check the same instance that was
     * loaded.
     */
    private com.facebook.ads.InterstitialAd showfirstAd;
    /**
     * Google interstitial, created only after the Facebook one reports an error.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Shared by the delayed request and both ad listeners; each path that ends the ad attempt
     * cancels and dismisses it.
     */
    private ProgressDialog progressDialog;
    private Common_Banner_ggl_fb common_nativegglfb;


    /**
     * Carries the delayed interstitial request; onDestroy clears it.
     */
    Handler handler = new Handler();
    Handler handler1 = new Handler();
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
           boolean b=Equalizer_activity.opationbackfb;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        progressDialog = new ProgressDialog(Menu_Activity.this);
        progressDialog.setMessage("Please Wait Ad Loading...");
        // Cancelable so a back press closes it, but the delayed ad request still runs and may show
        // an ad afterwards.
        progressDialog.setCancelable(true);
        progressDialog.show();

        // The interstitial is requested 2000 ms after creation. Offline, the dialog closes at that
        // point and nothing is requested. Leaving first cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnline()) {
                    showFbFullAd();

                } else {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            }
        }, 2000);

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        LinearLayout adContainer = findViewById(R.id.google_nativelay);
        // The banner loader starts right away, independent of the 2000 ms interstitial delay and
        // of the connectivity check.
        common_nativegglfb = new Common_Banner_ggl_fb();
        common_nativegglfb.loadbannerad(Menu_Activity.this, nativeAdLayout, adContainer);

        bindview();

    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline. A connection still being set up counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void showFbFullAd() {
        showfirstAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        showfirstAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Any Facebook load error hands over to the Google interstitial, and the progress
                // dialog stays open until that path finishes.
                showgoogleFull();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad only if the field still holds an ad that reports itself loaded. The
                // dialog is closed before show so it is not left over the interstitial.
                if (showfirstAd == null || !showfirstAd.isAdLoaded()) {

                    return;
                }
                if (showfirstAd != null && showfirstAd.isAdLoaded()) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                    showfirstAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        showfirstAd.loadAd();
    }

    public void showgoogleFull() {

        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.google_interstial));
        AdRequest interstialrequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstialrequest);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.e("full Google >>>", "Load");
                // Same guard as the Facebook path: the dialog is closed and the ad shown only when
                // isLoaded confirms it.
                if (mInterstitialAd == null || !mInterstitialAd.isLoaded()) {
                    return;
                }
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // i is the SDK's numeric error code, logged as is.
                Log.e("MyLog", "gerror "+i);

                // The dialog stays up three more seconds after a Google failure. When both
                // networks fail, the user therefore waits about 2000 ms, plus both load times,
                // plus 3000 ms. This runnable is posted on its own new Handler rather than the
                // handler field.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        progressDialog.dismiss();
                    }
                }, 3000);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

            }
        });

    }

    private void bindview() {
        booster_btn = findViewById(R.id.booster_btn);
        // Each button routes to onClick, which dispatches on the view id.
        booster_btn.setOnClickListener(this);
        volume_btn = findViewById(R.id.volume_btn);
        volume_btn.setOnClickListener(this);
        setting_btn = findViewById(R.id.setting_btn);
        setting_btn.setOnClickListener(this);
        mode_btn = findViewById(R.id.mode_btn);
        mode_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case starts a new activity on top of the menu, which stays in the back stack; ids
        // not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.booster_btn:
                Intent intentbooster = new Intent(Menu_Activity.this, Booster_Activity.class);
                startActivity(intentbooster);
                break;


            case R.id.mode_btn:
                Intent intentmode = new Intent(Menu_Activity.this, Mode_Activity.class);
                startActivity(intentmode);
                break;

            case R.id.setting_btn:
                Intent intentsetting = new Intent(Menu_Activity.this, SettingAppActivity.class);
                startActivity(intentsetting);
                break;
            case R.id.volume_btn:
                Intent intentvolme = new Intent(Menu_Activity.this, VolumeDetails_Activity.class);
                startActivity(intentvolme);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
