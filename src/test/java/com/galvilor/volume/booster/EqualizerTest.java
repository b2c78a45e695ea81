/*
 * Robolectric tests of the equalizer screen, run with ShadowDeviceEqualizer standing in for the
 * device's equalizer: its two pages and tab colours, the guide shown on first open, presets picked
 * from the spinner or the options list, a hand drag that turns the preset back to Custom, the
 * on/off switch and its music prompt, and the bass and 3D knobs and the reverb list. Screens are
 * opened through open(), which keeps their controllers so tearDown can destroy them, and every
 * tap, drag and selection is followed by idling the main looper. Results are checked in the "Pref"
 * preferences the screen writes.
 */
package com.galvilor.volume.booster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galvilor.volume.booster.volumebooster_database.chart.view.ChartViews;
import com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.fragment.FragmentBassBoos;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.Equalizer_activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.LevelModel;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.dialog.DialogGuide;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.dialog.DialogTipEqualizer;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.fragment.FragmentManagerEqualizer;
import com.galvilor.volumebooster.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceEqualizer.class)
public class EqualizerTest {

    /**
     * Controllers of every screen a test opens, kept so tearDown can pause, stop and destroy each
     * one.
     */
    private final List<ActivityController<Equalizer_activity>> opened = new ArrayList<>();
    /**
     * The same "Pref" file CommonUtils reads and writes; mode 0 is MODE_PRIVATE.
     */
    private final SharedPreferences pref =
            RuntimeEnvironment.getApplication().getSharedPreferences("Pref", 0);

    // Robolectric's spinner otherwise calls onItemSelected inside setSelection, where a device
    // calls it after the next layout.
    @Before
    public void setUp() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // The property and the static listener outlive a single test, so both are cleared here to
        // keep them out of the next one.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        Equalizer_activity.onChangeEqualizer = null;
        for (ActivityController<Equalizer_activity> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void pagesAndGuide() {
        Equalizer_activity a = open();
        int yellow = a.getResources().getColor(R.color.colorYellow);
        int white = a.getResources().getColor(R.color.colorWhite);
        TextView tvEqualizer = a.findViewById(R.id.tv_equalizer);
        TextView tvBass = a.findViewById(R.id.tv_bass_booster);
        ViewPager pager = a.findViewById(R.id.view_pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Page 0 is the equalizer and page 1 the bass booster; the current tab's label is yellow
        // and the other white.
        assertTrue(pages.getItem(0) instanceof FragmentManagerEqualizer);
        assertTrue(pages.getItem(1) instanceof FragmentBassBoos);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(yellow, tvEqualizer.getCurrentTextColor());

        click(a.findViewById(R.id.ll_bass_booster));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(yellow, tvBass.getCurrentTextColor());
        assertEquals(white, tvEqualizer.getCurrentTextColor());
        click(a.findViewById(R.id.ll_equalizer));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(yellow, tvEqualizer.getCurrentTextColor());
        assertEquals(white, tvBass.getCurrentTextColor());

        // The guide is still the latest dialog after both tab clicks, so switching tabs opens no
        // dialog.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof DialogGuide);
        assertTrue(guide.isShowing());
        click(guide.findViewById(R.id.btn_ads));
        assertFalse(guide.isShowing());
        // A second screen adds no dialog, since the guide appears only on the first open.
        int shown = ShadowDialog.getShownDialogs().size();
        open();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void presetsMoveTheBarsAndAHandMoveGoesBackToCustom() {
        Equalizer_activity a = open();
        Spinner spinner = a.findViewById(R.id.spinner);
        spinner.setSelection(5); // "Pop"; position 0 is Custom
        idle();
        // Pop's band levels are -100, 200, 500, 100 and -200, so the bars stand at level/100 + 15:
        // 14, 17, 20, 16 and 13.
        assertLevels(a, -100, 200, 500, 100, -200);
        assertEquals(5, pref.getInt("preset", -1));
        // Each label shows the level divided by 100 in dB, with a plus sign when positive: 500
        // reads "+5dB".
        String[] labels = {"-1dB", "+2dB", "+5dB", "+1dB", "-2dB"};
        int[] labelIds = {R.id.tv_50hz, R.id.tv_130hz, R.id.tv_320hz, R.id.tv_800hz, R.id.tv_2khz};
        String[] freqs = {"60Hz", "230Hz", "910Hz", "3kHz", "14kHz"};
        int[] freqIds = {R.id.tv_fre_band_1, R.id.tv_fre_band_2, R.id.tv_fre_band_3,
                R.id.tv_fre_band_4, R.id.tv_fre_band_5};
        for (int i = 0; i < 5; i++) {
            assertEquals(labels[i], ((TextView) a.findViewById(labelIds[i])).getText().toString());
            assertEquals(freqs[i], ((TextView) a.findViewById(freqIds[i])).getText().toString());
        }

        click(a.findViewById(R.id.btn_options));
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options instanceof DialogTipEqualizer);
        View list = options.findViewById(R.id.rcv_equalizer);
        // The sixth row, index 5, picks spinner position 6: the options list sits one place behind
        // the spinner, whose position 0 is Custom. Down and up at one point make a tap, after
        // which the dialog closes.
        View rock = ((ViewGroup) list).getChildAt(5);
        float x = rock.getX() + rock.getWidth() / 2f;
        float y = rock.getY() + rock.getHeight() / 2f;
        touch(list, x, y, x, y);
        assertEquals(6, spinner.getSelectedItemPosition());
        assertFalse(options.isShowing());
        assertLevels(a, 500, 300, -100, 300, 500);
        assertEquals(6, pref.getInt("preset", -1));

        // Dragging the 50 Hz bar from its middle to its right edge gives progress 30, level (30 −
        // 15) × 100 = 1500 and label "+15dB"; any hand move puts the spinner and the saved preset
        // back at 0, Custom.
        SeekBar bar = a.findViewById(R.id.seekbar_50hz);
        float middle = bar.getHeight() / 2f;
        touch(bar, bar.getWidth() / 2f, middle, bar.getWidth(), middle, bar.getWidth(), middle);
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals(0, pref.getInt("preset", -1));
        assertEquals("+15dB", ((TextView) a.findViewById(R.id.tv_50hz)).getText().toString());
        assertLevels(a, 1500, 300, -100, 300, 500);
    }

    @Test
    public void switchSavesItsStateAndTheFirstEnableAsksForMusic() {
        Equalizer_activity a = open();
        TextView sw = a.findViewById(R.id.sw_equalizer);
        View coasting = a.findViewById(R.id.ll_coasting);
        // The coasting layout is shown while the equalizer is off.
        assertEquals(View.VISIBLE, coasting.getVisibility());

        // The first enable saves equalizer_turn, hides the coasting layout and shows a
        // MaterialDialog whose positive button asks for read-storage permission with request code
        // 1.
        click(a.findViewById(R.id.iv_switch));
        assertTrue(pref.getBoolean("equalizer_turn", false));
        assertEquals(View.GONE, coasting.getVisibility());
        Dialog music = ShadowDialog.getLatestDialog();
        assertTrue(music instanceof MaterialDialog);
        click(((AlertDialog) music).getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                request.requestedPermissions);

        // Turning off and on again with the text switch saves and shows the same states, and the
        // dialog count stays the same: the music prompt comes only once.
        click(sw);
        assertFalse(pref.getBoolean("equalizer_turn", true));
        assertEquals(View.VISIBLE, coasting.getVisibility());
        int shown = ShadowDialog.getShownDialogs().size();
        click(sw);
        assertTrue(pref.getBoolean("equalizer_turn", false));
        assertEquals(View.GONE, coasting.getVisibility());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void knobsAndReverbAreSavedSentAndRestored() {
        List<String> calls = new ArrayList<>();
        // The static listener records every call the screen makes, so the checks below see which
        // values were sent and in what order.
        Equalizer_activity.onChangeEqualizer = new Equalizer_activity.OnChangeEqualizer() {
            public void changeEqualizer(short a, short b, short c, short d, short e) {
                calls.add("equalizer");
            }
            public void changeBass(int i) {
                calls.add("bass " + i);
            }
            public void changeReverb(short i) {
                calls.add("reverb " + i);
            }
            public void changeVirtualizer(int progress) {
                calls.add("virtualizer " + progress);
            }
        };
        Equalizer_activity a = open();
        click(a.findViewById(R.id.ll_bass_booster));
        calls.clear();
        turn(a.findViewById(R.id.analog_bass), 90); // 225 of 270 degrees: progress 16
        turn(a.findViewById(R.id.analog_3d), -90); // 45 of 270 degrees: progress 3
        // Each knob sends exactly one value: progress 16 gives bass 850 and progress 3 gives
        // virtualizer 200, and both are saved under their own keys.
        assertEquals(Arrays.asList("bass 850", "virtualizer 200"), calls);
        assertEquals(850, pref.getInt("bass_boost", 0));
        assertEquals(200, pref.getInt("virtualizer", 0));

        Spinner reverb = a.findViewById(R.id.spinner_reverb);
        for (int position : new int[] {1, 2, 3, 4, 5, 6, 0}) {
            calls.clear();
            reverb.setSelection(position);
            idle();
            // The list runs None, Small Room, Medium Room, Large Room, Medium Hall, Large Hall,
            // Plate: the preset numbers 0..6 in order.
            assertEquals(Collections.singletonList("reverb " + position), calls);
            // Each selection sends one reverb call and saves the position; the loop ends at 0, so
            // the saved reverb is None when it finishes.
            assertEquals(position, pref.getInt("reverb", -1));
        }

        // The second screen restores the knobs from the values the first one saved.
        Equalizer_activity b = open();
        click(b.findViewById(R.id.ll_bass_booster));
        calls.clear();
        // The restored knobs already stand there, so turning them to the same places changes nothing.
        turn(b.findViewById(R.id.analog_bass), 90);
        turn(b.findViewById(R.id.analog_3d), -90);
        assertEquals(Collections.emptyList(), calls);
        // Turning the bass knob to −135 degrees, 0 of its 270-degree range, gives progress 0 and
        // bass 50.
        turn(b.findViewById(R.id.analog_bass), -135);
        assertEquals(Collections.singletonList("bass 50"), calls);
    }

    private Equalizer_activity open() {
        ActivityController<Equalizer_activity> c = Robolectric.buildActivity(Equalizer_activity.class).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    private static void idle() {
        // Runs every task due on the main looper at the current time without moving the clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /** Bars at level/100 + 15, and the levels saved as "equalizer" and drawn by the chart. */
    private void assertLevels(Equalizer_activity a, int... levels) {
        int[] bars = {R.id.seekbar_50hz, R.id.seekbar_130hz, R.id.seekbar_320hz, R.id.seekbar_800hz,
                R.id.seekbar_2khz};
        // The saved levels are read back from the "equalizer" JSON through LevelModel, band 1 to
        // band 5.
        LevelModel saved = new Gson().fromJson(pref.getString("equalizer", ""), LevelModel.class);
        int[] savedLevels = {saved.getBand1(), saved.getBand2(), saved.getBand3(), saved.getBand4(),
                saved.getBand5()};
        List<Float> chart = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Integer division: −100/100 + 15 = 14 and 1500/100 + 15 = 30.
            assertEquals(levels[i] / 100 + 15, ((SeekBar) a.findViewById(bars[i])).getProgress());
            chart.add((float) levels[i]);
        }
        assertArrayEquals(levels, savedLevels);
        // The chart's first data set must hold the same five levels as floats.
        assertEquals(chart, ((ChartViews) a.findViewById(R.id.chart_view)).getData().get(0).getValues());
    }

    /** Touches the knob at an angle from straight up, clockwise. */
    private static void turn(View knob, double degrees) {
        double r = Math.toRadians(degrees);
        // The point lies a quarter of the knob's size from its centre: at 0 degrees straight above
        // it, at 90 degrees to the right; y subtracts the cosine because screen y grows downward.
        float x = (float) (knob.getWidth() / 2f + knob.getWidth() / 4f * Math.sin(r));
        float y = (float) (knob.getHeight() / 2f - knob.getHeight() / 4f * Math.cos(r));
        touch(knob, x, y, x, y);
    }

    /** Down at the first point, moves through the middle ones, up at the last. */
    private static void touch(View v, float... xy) {
        // Every event of the gesture carries the same down time, as one gesture's events do, and
        // is recycled once dispatched.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // Two points give down then up; three give down, move, up; any further middle points
            // are moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, xy[i], xy[i + 1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }
}
