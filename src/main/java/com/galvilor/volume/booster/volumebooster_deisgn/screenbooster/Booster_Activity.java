/*
 * Shows a volume-booster screen that tracks four audio streams (media, notification, ring, alarm)
 * and lets the user choose which of them count. onCreate binds the views, reads preferences and
 * the audio service, starts the animations, schedules an interstitial ad attempt and registers a
 * volume-change receiver. checkBooster is the shared check: it runs at start, on every volume
 * broadcast and after each checkbox toggle, and sets the button label from the chosen streams'
 * levels. Pressing the button opens VolumeBoosterActivity and passes the chosen streams when some
 * of them are below maximum.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenbooster;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.model.IsCheckVolumeModel;
import com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.view.VolumeBoosterActivity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.Equalizer_activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.MusicActivity;
import com.galvilor.volume.booster.volumebooster_dialogbase.DialogShowDiscover;
import com.galvilor.volume.booster.volumebooster_splash.Activity.SpleshActivity;
import com.galvilor.volumebooster.R;

public class Booster_Activity extends MusicActivity {

    @BindView(R.id.btn_boost_now)
    Button btnBooster;

    @BindView(R.id.iv_check_alarm)
    ImageView ivCheckAlarm;

    @BindView(R.id.iv_check_media)
    ImageView ivCheckMedia;

    @BindView(R.id.iv_check_notify)
    ImageView ivCheckNotify;

    @BindView(R.id.iv_check_phone)
    ImageView ivCheckPhone;

    @BindView(R.id.iv_play)
    RelativeLayout ivPlay;

    @BindView(R.id.iv_round)
    ImageView ivRound;

    /**
     * Selection flags for the four streams. All start true, so every stream counts until the user
     * unticks it. Each flag changes only together with its checkmark's visibility.
     */
    private boolean isCheckAlarm = true;
    private boolean isCheckMedia = true;
    private boolean isCheckNotify = true;
    private boolean isCheckPhone = true;
    private IntentFilter intentFilter;
    private BroadcastReceiver receiver;
    private AudioManager audioManager;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private ProgressDialog progressDialog;
    private InterstitialAd showfirstAd;
    /**
     * Set to true each time the boost button opens the next screen. No code in this class resets
     * it.
     */
    public static boolean boosterfb;
    /**
     * Created with the activity, so it posts to the thread that built it. onDestroy clears all its
     * pending callbacks.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booster_);
        // Must run before initViews, which reads the bound views. The preferences and AudioManager
        // below must also exist before initViews calls checkBooster and reads the guide flag.
        ButterKnife.bind(this);
        Log.e("Frm", "Booster");
        sharedPreferences = getSharedPreferences("Pref", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        initViews();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait Ad Loading...");
        progressDialog.setCancelable(true);
        progressDialog.show();

        // The ad wait dialog can be cancelled by the user. After 2000 ms it either starts the
        // Facebook ad load or, when offline, is closed with no ad. Leaving first cancels it.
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
        // Registered last, after the first checkBooster call in initViews has set the starting
        // label.
        initControl();
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline. A
        // link that is still connecting counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    /**
     * Loads a Facebook interstitial. On success it hides the wait dialog and shows the ad, and any
     * error falls back to showgoogleFull. The displayed, dismissed, click and impression callbacks
     * do nothing.
     */
    private void showFbFullAd() {

        showfirstAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        showfirstAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                showgoogleFull();

            }

            @Override
            public void onAdLoaded(Ad ad) {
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

    /**
     * Fallback ad path. It builds a Google interstitial in the static
     * SpleshActivity.mInterstitialAd field, so it replaces any ad held there. On load it hides the
     * wait dialog and shows the ad. On failure it logs the error code and closes the dialog 3000
     * ms later.
     */
    public void showgoogleFull() {
        SpleshActivity.mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
        SpleshActivity.mInterstitialAd.setAdUnitId(getResources().getString(R.string.google_interstial));
        AdRequest adfull_request = new AdRequest.Builder().build();
        SpleshActivity.mInterstitialAd.loadAd(adfull_request);
        SpleshActivity.mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Log.e("full Google >>>", "Load");

                if (SpleshActivity.mInterstitialAd != null && SpleshActivity.mInterstitialAd.isLoaded()) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                    SpleshActivity.mInterstitialAd.show();
                }
            }

            public void onAdFailedToLoad(int errorcode) {
                Log.e("MyLog", "gerror " + errorcode);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        progressDialog.dismiss();
                    }
                }, 3000);

            }

            public void onAdOpened() {
            }

            public void onAdClosed() {

            }

            public void onAdLeftApplication() {
            }
        });
    }

    private void initControl() {
        // The system broadcasts this action when a stream volume changes, so the label follows
        // volume changes for as long as the activity lives.
        intentFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.e("Change", "Volume");
                checkBooster();
            }
        };
        registerReceiver(receiver, intentFilter);
    }


    private void initViews() {
        checkBooster();
        // Pulses the play area: it scales from 0.5 to 1 and fades alpha 0.9-1-0.9 over 3000 ms,
        // reversing each cycle and repeating forever.
        ViewAnimator
                .animate(ivPlay)
                .duration(3000)
                .scale(0.5f, 1)
                .alpha(0.9f, 1, 0.9f)
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start();
        // A full turn about the view's centre every 5000 ms, forever. The linear interpolator
        // keeps the speed even across each turn.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        ivRound.startAnimation(rotateAnimation);
        // The discover dialog appears on every start while the "guide" preference is false or
        // unset. Nothing in this class sets that preference.
        if (!sharedPreferences.getBoolean("guide", false)) {
            new DialogShowDiscover(Booster_Activity.this, android.R.style.Theme_Translucent_NoTitleBar).show();
        }
    }

    /**
     * Updates the booster button for the selected streams.
     *
     * @return true if any selected stream is below its maximum volume
     */
    public boolean checkBooster() {
        // Each term reads a stream only if its flag is set, and one chosen stream below its
        // maximum is enough. Example: media chosen at 10 of 15 gives true and the boost-now label
        // even if the others are full. With all four flags off the condition is false and the
        // label reads boosted, whatever the levels.
        if (
                (isCheckMedia && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
                        || (isCheckNotify && audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) < audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION))
                        || (isCheckPhone && audioManager.getStreamVolume(AudioManager.STREAM_RING) < audioManager.getStreamMaxVolume(AudioManager.STREAM_RING))
                        || (isCheckAlarm && audioManager.getStreamVolume(AudioManager.STREAM_ALARM) < audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM))
                ) {
            btnBooster.setText(getResources().getString(R.string.boost_now));
            return true;
        } else {
            btnBooster.setText(getResources().getString(R.string.boosted_volume));
            ivPlay.clearAnimation();
        }
        return false;
    }


    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch logs it, so the handler cleanup and super.onDestroy still run.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the pending 2000 ms ad runnable so it cannot reach the dialog after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * listener check music
     */
    @OnClick(R.id.rl_media)
    public void checkMedia() {
        // Toggles by the checkmark's current visibility, so the flag and the icon flip together.
        // isShown is also false when an ancestor view is hidden.
        if (ivCheckMedia.isShown()) {
            ivCheckMedia.setVisibility(View.GONE);
            isCheckMedia = false;
        } else {
            ivCheckMedia.setVisibility(View.VISIBLE);
            isCheckMedia = true;
        }
        // Re-evaluates at once so the label matches the new selection.
        checkBooster();
    }

    /**
     * listener check notification
     */
    @OnClick(R.id.rl_notify)
    public void checkNotify() {
        // Same toggle as checkMedia, for the notification stream.
        if (ivCheckNotify.isShown()) {
            ivCheckNotify.setVisibility(View.GONE);
            isCheckNotify = false;
        } else {
            ivCheckNotify.setVisibility(View.VISIBLE);
            isCheckNotify = true;
        }
        checkBooster();
    }

    /**
     * listener check phone
     */
    @OnClick(R.id.rl_phone)
    public void checkPhone() {
        // Same toggle as checkMedia, for the ring stream.
        if (ivCheckPhone.isShown()) {
            ivCheckPhone.setVisibility(View.GONE);
            isCheckPhone = false;
        } else {
            ivCheckPhone.setVisibility(View.VISIBLE);
            isCheckPhone = true;
        }
        checkBooster();
    }

    /**
     * listener check alarm
     */
    @OnClick(R.id.rl_alarm)
    public void checkAlarm() {
        // Same toggle as checkMedia, for the alarm stream.
        if (ivCheckAlarm.isShown()) {
            ivCheckAlarm.setVisibility(View.GONE);
            isCheckAlarm = false;
        } else {
            ivCheckAlarm.setVisibility(View.VISIBLE);
            isCheckAlarm = true;
        }
        checkBooster();
    }

    /**
     * Always starts VolumeBoosterActivity with request code 1000. The selection extra is attached
     * only when checkBooster reports a chosen stream below maximum, and that call also refreshes
     * the label.
     */
    private void actionBooster() {
        boosterfb = true;
        Intent intent = new Intent(this, VolumeBoosterActivity.class);
        if (!checkBooster()) {
            startActivityForResult(intent, 1000);
        } else {
            // The constructor takes media, phone, notify, alarm in that order, which differs from
            // the field declaration order. Keep this order when editing.
            intent.putExtra("Booster",
                    new IsCheckVolumeModel(isCheckMedia, isCheckPhone, isCheckNotify, isCheckAlarm));
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * listener click button booster
     */
    @OnClick(R.id.btn_boost_now)
    public void boosterVolume() {
        actionBooster();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, which by default finishes the activity.
        Equalizer_activity.opationbackfb = true;
    }


}
