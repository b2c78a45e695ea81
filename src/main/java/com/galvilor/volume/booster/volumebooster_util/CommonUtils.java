package com.galvilor.volume.booster.volumebooster_util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import com.google.gson.Gson;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.model.MyMusic;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.view.SettingModel;

import java.util.List;

public class CommonUtils {

    /**
     * Settings are kept as JSON in the "Pref" preferences. A key never saved, or saved as null,
     * gives null.
     */
    public static SettingModel getSetting(Context context, String key) {
        String json = context.getSharedPreferences("Pref", Context.MODE_PRIVATE).getString(key, null);
        return new Gson().fromJson(json, SettingModel.class);
    }

    public static void saveSettings(Context context, String key, SettingModel setting) {
        context.getSharedPreferences("Pref", Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(setting)).commit();
    }

    /**
     * Tracks are matched by file path, since a track that went through an intent or EventBus may
     * be a copy. Returns -1 when the track is not in the list.
     */
    public static int getIndexSong(MyMusic myMusic, List<MyMusic> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getData().equals(myMusic.getData())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null when the uri is missing or unreadable.
     */
    public static Bitmap getBitMapUri(Context context, String uri) {
        try {
            return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(Uri.parse(uri)));
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isJellyBeanMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
