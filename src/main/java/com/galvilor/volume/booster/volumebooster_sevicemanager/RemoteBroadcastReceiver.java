/*
 * Turns a media-button broadcast into one of the app's three broadcasts through
 * SettingUtils.broadcastIntent, each with an empty value: play, pause, play/pause and the headset
 * hook all send the one play action, while next and previous send their own actions.
 */
package com.galvilor.volume.booster.volumebooster_sevicemanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.galvilor.volume.booster.volumebooster_util.SettingUtils;

/**
 * The media session's media-button receiver. It hands play/pause, next and previous keys on to
 * the broadcasts that PlayMusicService handles.
 */
public class RemoteBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // One press arrives as a down and an up event, and only the down is used, so a press fires
        // once. A broadcast with another action or with no key event is dropped.
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) || event == null
                || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        // Key codes not listed fall through the switch and send nothing.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                SettingUtils.broadcastIntent(context, SettingUtils.ACITON_PLAY, "");
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                SettingUtils.broadcastIntent(context, SettingUtils.ACITON_NEXT, "");
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                SettingUtils.broadcastIntent(context, SettingUtils.ACITON_PREVIOUS, "");
                break;
        }
    }
}
