/*
 * Gets the AudioManager in onCreate before any initSeekbar call, since each call reads it. For
 * each stream, initSeekbar sets the bar's label, its range, its starting value and a listener that
 * writes the chosen value back to the stream.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenmode;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;

import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.MusicActivity;
import com.galvilor.volumebooster.R;

/**
 * One VLSeekbar per stream the booster handles. A bar shows its stream's volume and sets it when a
 * drag ends.
 */
public class Mode_Activity extends MusicActivity {

    private AudioManager audioManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_app);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        initSeekbar(findViewById(R.id.vl_media), R.string.media, AudioManager.STREAM_MUSIC);
        initSeekbar(findViewById(R.id.vl_ring), R.string.ring, AudioManager.STREAM_RING);
        initSeekbar(findViewById(R.id.vl_notify), R.string.notification, AudioManager.STREAM_NOTIFICATION);
        initSeekbar(findViewById(R.id.vl_alarm), R.string.alarm, AudioManager.STREAM_ALARM);
    }

    private void initSeekbar(VLSeekbar vlSeekbar, int label, final int stream) {
        vlSeekbar.setLabel(getString(label));
        // The range comes from the stream's own maximum, which differs by stream, so each bar step
        // is one volume step.
        vlSeekbar.setMax(audioManager.getStreamMaxVolume(stream));
        vlSeekbar.setProgress(audioManager.getStreamVolume(stream));
        vlSeekbar.setListener(new VLSeekbar.CommucationVLSeekbar() {
            @Override
            public void changeVolume(int value) {
                // FLAG_PLAY_SOUND plays a sound at the new level as feedback.
                audioManager.setStreamVolume(stream, value, AudioManager.FLAG_PLAY_SOUND);
            }
        });
    }
}
