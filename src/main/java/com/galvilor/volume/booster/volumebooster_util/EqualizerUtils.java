package com.galvilor.volume.booster.volumebooster_util;

/**
 * One row of the preset list: an icon and the preset's name.
 */
public class EqualizerUtils {

    private int icon;
    private String name;

    public EqualizerUtils(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
