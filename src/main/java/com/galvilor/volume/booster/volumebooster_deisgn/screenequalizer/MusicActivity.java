/*
 * Base activity that restores saved equalizer levels from private preferences on creation and can
 * pin a launcher shortcut to the boost screen. It also plays slide animations whenever an activity
 * is started or finished through it. The level model is read once in onCreate and afterwards
 * changes only through setLevelModel, and nothing here writes it back. Shortcut creation first
 * records a "create shortcut" setting. It then uses ShortcutManager on Android 8.0 and later or
 * the install-shortcut broadcast before that, and shows a toast in both cases.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.view.BoostShortCutActivity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.view.SettingModel;
import com.galvilor.volume.booster.volumebooster_util.CommonUtils;
import com.galvilor.volumebooster.R;

import java.util.Arrays;

public class MusicActivity extends AppCompatActivity {

    /**
     * Preference key under which the custom equalizer levels are stored as JSON.
     */
    public static final String EQUALIZER_CUSTOM = "equalizer";

    private SharedPreferences sharedPre;
    private Gson gson;
    private LevelModel levelModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPre = getSharedPreferences("Pref", MODE_PRIVATE);
        gson = new Gson();
        // A fresh model is the fallback when the key is absent or holds an empty string, and only
        // a non-empty value is parsed.
        levelModel = new LevelModel();
        if (!sharedPre.getString(EQUALIZER_CUSTOM, "").isEmpty()) {
            // Text that is not valid JSON for LevelModel makes Gson throw, which ends onCreate
            // with an exception.
            levelModel = gson.fromJson(sharedPre.getString(EQUALIZER_CUSTOM, ""), LevelModel.class);
        }
    }

    public LevelModel getLevelModel() {
        return levelModel;
    }

    public void setLevelModel(LevelModel levelModel) {
        this.levelModel = levelModel;
    }

    public void addIconVolume() {
        SettingModel setting = new SettingModel("create shortcut");
        CommonUtils.saveSettings(this, "create shortcut", setting);

        Intent shortcutIntent = new Intent(this, BoostShortCutActivity.class);
        shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);


        shortcutIntent.setAction(Intent.ACTION_CREATE_SHORTCUT);
        // From API 26 the ShortcutManager path is used, and older versions fall back to the
        // launcher broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

            ShortcutInfo shortcut = new ShortcutInfo.Builder(this, "id1")
                    .setShortLabel(getResources().getString(com.bullhead.equalizer.R.string.app_name))
                    .setLongLabel(getResources().getString(com.bullhead.equalizer.R.string.app_name))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut))
                    .setIntent(shortcutIntent)
                    .build();

            // setDynamicShortcuts replaces all of the app's dynamic shortcuts with this one keyed
            // "id1", so repeated calls do not pile up copies.
            shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut));

        } else {
            Intent shortcut = new Intent();
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(com.bullhead.equalizer.R.string.app_name));
            Intent.ShortcutIconResource iconResource =
                    Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_shortcut);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

            // Launchers that read this extra use it to avoid a second icon for the same intent.
            shortcut.putExtra("duplicate", false);
            shortcut.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            sendBroadcast(shortcut);

        }
        Toast.makeText(getApplicationContext(),
                getString(R.string.notification_created_shortcut, getString(com.bullhead.equalizer.R.string.app_name)),
                Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void finish() {
        // super.finish runs first, and the override then replaces the exit transition that follows
        // it.
        super.finish();

        onLeaveThisActivity();
    }

    public void onLeaveThisActivity() {
        overridePendingTransition(R.anim.move_from_left, R.anim.back_to_right);
    }

    @Override
    public void startActivity(Intent intent) {
        // Both overloads apply the same enter animation right after the start request.
        super.startActivity(intent);
        onStartNewActivity();
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        onStartNewActivity();
    }

    public void onStartNewActivity() {
        overridePendingTransition(R.anim.move_from_right, R.anim.back_to_left);
    }
}
