package com.galvilor.volume.booster.volumebooster_database.chart.renderer;

public class AxisRenderer {

    /**
     * Where an axis puts its labels.
     */
    public enum LabelPosition {
        NONE
    }
}
