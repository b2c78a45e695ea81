// Stand-in for the equalizer library's Settings: only the drawing ratio the app reads.
package com.bullhead.equalizer;

public class Settings {
    public static double ratio = 1.0;
}
