package com.galvilor.volume.booster.volumebooster_splash.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.galvilor.volume.booster.Menu_Activity;
import com.galvilor.volumebooster.R;

/**
 * Launcher screen: shows the splash for 2000 ms, then opens the menu and finishes.
 */
public class SpleshActivity extends AppCompatActivity {

    /**
     * The second ad network's interstitial, kept here by Booster_Activity.
     */
    public static InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SpleshActivity.this, Menu_Activity.class));
                finish();
            }
        }, 2000);
    }
}
