/*
 * Shared string constants used as broadcast actions, intent extra keys and saved setting names,
 * plus one helper that sends a broadcast using the same string as both the action and the extra
 * key.
 */
package com.galvilor.volume.booster.volumebooster_util;

import android.content.Context;
import android.content.Intent;

public class SettingUtils {

    /**
     * action fragment Equalizer
     **/
    public static final String EQUALIZER_SETUP = "equalizer_setup";

    /**
     * action của service
     **/
    public static final String ACITION_SEEK_TO = "seerBar";
    /**
     * Values contain spaces and act only as identifiers, so senders and receivers must use these
     * constants rather than retyped literals.
     */
    public static final String EVE_START_SERVICE = "start services";
    public static final String EVE_PLAY = "play myMusic";
    public static final String EVE_PAUSE = "pause myMusic";
    public static final String POSITION_SONG = "position myMusic";
    public static final String EVE_CLOSE_NOTIFI = "close notification";
    public static final String CREATE_SHORTCUT = "create shortcut";

    public static final String ACITON_CLICK_NOTIFI = "notification";
    public static final String ACITON_PREVIOUS = "previous";
    public static final String ACITON_PLAY = "play";
    public static final String ACITON_NEXT = "next";
    public static final String ACITON_CLOSE = "close";
    public static final String KEY_PUT_INTENT = "key put intent";

    public static final String UPDATE_BTN_PLAY = "update btn play";
    public static final String OPEN_APP_FROM_NOTIFI = "open app from notification";
    public static final String PUT_SONG_TO_DETAIL = "put myMusic to main detail";
    public static final String EVE_SHOW_EQUALIZER = "show tag equalizer";

    /**
     * SAVE RANDOM
     **/
    public static final String SAVE_RANDOM = "save random myMusic";

    /**
     * REPLAY
     **/
    public static final String SAVE_REPLAY = "replay myMusic";

    /**
     * Sends an implicit broadcast with no target package or component. For example,
     * broadcastIntent(ctx, EVE_PLAY, "x") sends action "play myMusic" with extra "play myMusic"
     * set to "x".
     */
    public static void broadcastIntent(Context context, String key, String value) {
        Intent intent = new Intent();
        intent.putExtra(key, value);
        // Reusing the key as the action lets a receiver read the extra using only the action it
        // filtered on.
        intent.setAction(key);
        context.sendBroadcast(intent);
    }
}
