package com.galvilor.volume.booster.volumebooster_deisgn;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's Application. It opens the same "Pref" preferences that the screens open themselves,
 * so the service reads what the screens write.
 */
public class Application extends android.app.Application {

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    private static Gson gson;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences("Pref", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        gson = new Gson();
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public static SharedPreferences.Editor getEditor() {
        return editor;
    }

    public static Gson getGson() {
        return gson;
    }
}
