/*
 * Full-screen screen with five seek bars, each tied to one audio stream: media, system,
 * notification, ring and alarm. Each bar's range and position are read from `AudioManager`. A user
 * drag writes that stream's volume, and every volume-change broadcast re-reads all five. On open
 * it also shows a progress dialog. Two seconds later, if online, it loads a Facebook interstitial,
 * and on error a Google one. The dialog closes when an ad shows, when the Google ad fails, or when
 * offline. `onDestroy` unregisters the receiver and drops pending callbacks on `handler`.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.Equalizer_activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.MusicActivity;
import com.galvilor.volumebooster.R;

public class VolumeDetails_Activity extends MusicActivity {


    @BindView(R.id.seekbar_ring)
    SeekBar seekbarRing;
    @BindView(R.id.seekbar_media)
    SeekBar seekbarMedia;
    @BindView(R.id.seekbar_system)
    SeekBar seekbarSystem;

    @BindView(R.id.seekbar_alarm)
    SeekBar seekbarAlarm;

    /**
     * One listener shared by all five bars. It picks the stream from the bar's id.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChange;
    private IntentFilter intentFilter;
    /**
     * Re-reads all volumes on each volume-change broadcast. It is registered in `initControl` and
     * unregistered in `onDestroy`.
     */
    private BroadcastReceiver receiver;
    public AudioManager audioManager;

    @BindView(R.id.seekbar_notify)
    SeekBar seekbarNotify;
    private ProgressDialog progressDialog;
    private com.facebook.ads.InterstitialAd showfirstAd;
    private InterstitialAd mInterstitialAd;
    /**
     * Field handler, so `onDestroy` can remove the delayed ad runnable posted in `onCreate`.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume_details_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must come after `setContentView`, because the bars are looked up in the window's
        // views.
        ButterKnife.bind(this);
        Log.e("Frm", "Volume");
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Ranges and positions are set before `initControl` attaches any listener, so filling the
        // bars here writes no volumes.
        initViews();
        // Any exception from wiring the listeners is only printed. The screen still opens.
        try {
            initControl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait Ad Loading...");
        // Cancelable, so the user can dismiss the dialog without waiting for an ad.
        progressDialog.setCancelable(true);
        progressDialog.show();
        // After 2000 ms, an ad is requested when online. Offline, the dialog is simply closed.
        // Leaving first cancels it.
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
    }

    /**
     * No active network (null info) counts as offline. A connection still being set up counts as
     * online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Loads a Facebook interstitial with the unit id from resources. On load it closes the dialog
     * and shows the ad; on error it hands over to `showgoogleFull`.
     */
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
                showgoogleFull();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown only if it still exists and reports loaded.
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
     * Google fallback, built on the application context. On success it closes the dialog and shows
     * the ad; on failure it logs the error code.
     */
    public void showgoogleFull() {
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.google_interstial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("full Google >>>", "Load");
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("MyLog", "gerror " + i);
                // Uses a new Handler rather than the field, so `onDestroy` does not remove this
                // 3000 ms close.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        progressDialog.dismiss();
                    }
                }, 3000);


            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }
        });
    }


    /**
     * Because each bar's max equals its stream's max index, progress maps one-to-one to a volume
     * index. Example: media with max 15 and the bar at 7 calls `setStreamVolume(STREAM_MUSIC, 7)`.
     * `FLAG_PLAY_SOUND` plays the system feedback tone.
     */
    private void initControl() {
        onSeekBarChange = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
                // setupVolume's resync only shows the volumes; it does not set them again.
                if (!fromUser) {
                    return;
                }
                try {
                    switch (seekBar.getId()) {
                        case R.id.seekbar_media:
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
                            break;
                        case R.id.seekbar_system:
                            audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, AudioManager.FLAG_PLAY_SOUND);
                            break;
                        case R.id.seekbar_notify:
                            audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, progress, AudioManager.FLAG_PLAY_SOUND);
                            break;
                        case R.id.seekbar_ring:
                            audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, AudioManager.FLAG_PLAY_SOUND);
                            break;
                        case R.id.seekbar_alarm:
                            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, AudioManager.FLAG_PLAY_SOUND);
                            break;
                    }
                } catch (Exception E) {
                    // The change was refused (for example by Do Not Disturb): show the real volume.
                    setupVolume();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };
        seekbarMedia.setOnSeekBarChangeListener(onSeekBarChange);
        seekbarNotify.setOnSeekBarChangeListener(onSeekBarChange);
        seekbarSystem.setOnSeekBarChangeListener(onSeekBarChange);
        seekbarRing.setOnSeekBarChangeListener(onSeekBarChange);
        seekbarAlarm.setOnSeekBarChangeListener(onSeekBarChange);
        // Listens for the platform's volume-changed broadcast action, given as a literal string.
        // The receiver updates the bars from code, so the listener sees `fromUser` false and
        // writes nothing back.
        intentFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Log.e("Change", "Volume");
                setupVolume();
            }
        };
        registerReceiver(receiver, intentFilter);

    }

    @Override
    public void onDestroy() {
        // Balances the `registerReceiver` call in `initControl`. `handler` cleanup stops the
        // pending ad runnable.
        unregisterReceiver(receiver);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sets each bar's max to its stream's maximum index, so bars have different scales: for
     * example media could be 0–15 and alarm 0–7.
     */
    private void initViews() {
        seekbarMedia.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekbarSystem.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM));
        seekbarNotify.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
        seekbarRing.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        seekbarAlarm.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        setupVolume();
    }

    /**
     * Called from `initViews`, from the receiver and after a refused change. Progress set from
     * code never triggers a volume write.
     */
    public void setupVolume() {
        seekbarMedia.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        seekbarSystem.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
        seekbarNotify.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        seekbarRing.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        seekbarAlarm.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets a static flag on `Equalizer_activity` after the back press has been handled.
        Equalizer_activity.opationbackfb = true;

    }
}
