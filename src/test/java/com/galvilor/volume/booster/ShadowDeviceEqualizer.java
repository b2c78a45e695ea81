package com.galvilor.volume.booster;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * A device's equalizer, which Robolectric's lacks: 5 bands of -1500..1500 mB, their centre
 * frequencies in milliHertz, and presets with names and band levels.
 */
@Implements(Equalizer.class)
public class ShadowDeviceEqualizer extends ShadowEqualizer {

    static final String[] NAMES = {"Normal", "Classical", "Dance", "Flat", "Pop", "Rock"};
    static final short[][] LEVELS = {
            {300, 0, 0, 0, 300}, {500, 300, -200, 400, 400}, {600, 0, 200, 400, 100},
            {0, 0, 0, 0, 0}, {-100, 200, 500, 100, -200}, {500, 300, -100, 300, 500}};
    static final int[] CENTER_FREQ = {60000, 230000, 910000, 3600000, 14000000};

    private short[] levels = new short[5];

    @Implementation
    protected void __constructor__(int priority, int audioSession) {
    }

    @Implementation
    protected short getNumberOfBands() {
        return 5;
    }

    @Implementation
    protected short[] getBandLevelRange() {
        return new short[] {-1500, 1500};
    }

    @Implementation
    protected short getNumberOfPresets() {
        return (short) NAMES.length;
    }

    // Like a device, a preset number out of range has an empty name.
    @Implementation
    protected String getPresetName(short preset) {
        return preset >= 0 && preset < NAMES.length ? NAMES[preset] : "";
    }

    @Implementation
    protected void usePreset(short preset) {
        levels = LEVELS[preset].clone();
    }

    @Implementation
    protected short getBandLevel(short band) {
        return levels[band];
    }

    @Implementation
    protected int getCenterFreq(short band) {
        return CENTER_FREQ[band];
    }
}
