/*
 * Binds two switches to the shuffle and repeat keys through CommonUtils. Each switch starts
 * checked when a setting is saved under its key. Every toggle writes the new state at once, so
 * PlayMusicService sees it on its next read.
 */
package com.galvilor.volume.booster.volumebooster_deisgn;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.MusicActivity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.view.SettingModel;
import com.galvilor.volume.booster.volumebooster_util.CommonUtils;
import com.galvilor.volume.booster.volumebooster_util.SettingUtils;
import com.galvilor.volumebooster.R;

/**
 * The player's shuffle and repeat settings. A switch that is on saves its setting, and one that
 * is off saves null, which PlayMusicService reads as unset.
 */
public class SettingAppActivity extends MusicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_app);
        initSwitch(findViewById(R.id.sw_shuffle), SettingUtils.SAVE_RANDOM);
        initSwitch(findViewById(R.id.sw_repeat), SettingUtils.SAVE_REPLAY);
    }

    /**
     * setChecked runs before the listener is attached, so setting the saved state does not trigger
     * a save.
     */
    private void initSwitch(Switch switchSetting, final String key) {
        switchSetting.setChecked(CommonUtils.getSetting(this, key) != null);
        switchSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The model carries only its key; whether it is present, not what it contains,
                // marks the setting as on.
                CommonUtils.saveSettings(SettingAppActivity.this, key, isChecked ? new SettingModel(key) : null);
            }
        });
    }
}
