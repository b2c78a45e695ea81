package com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.view;

/**
 * A saved setting. CommonUtils stores it as JSON under its key; a key with no model is unset.
 */
public class SettingModel {

    private String name;

    public SettingModel(String name) {
        this.name = name;
    }
}
