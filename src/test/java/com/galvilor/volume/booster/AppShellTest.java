/*
 * Robolectric tests that drive the app's screens: the splash leading to the menu and its buttons,
 * the booster's stream choice and its one-time guide, the timed boost on the booster and shortcut
 * screens, the volume bars, and the settings switches. Each test opens activities with open(),
 * moves the paused main looper forward with idle() so frames and delayed posts run in order, and
 * checks views, the intents each screen starts, stream volumes in the shadowed AudioManager, and
 * settings read back with CommonUtils. Volumes set on one screen stay set for the next screen in
 * the same test.
 */
package com.galvilor.volume.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galvilor.volume.booster.volumebooster_deisgn.SettingAppActivity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.Booster_Activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.model.IsCheckVolumeModel;
import com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.view.BoostShortCutActivity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.view.VolumeBoosterActivity;
import com.galvilor.volume.booster.volumebooster_deisgn.screendiscover.HowToUseActivity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.Equalizer_activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenmode.Mode_Activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.Tracklist_Activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.fragment.VolumeDetails_Activity;
import com.galvilor.volume.booster.volumebooster_dialogbase.DialogShowDiscover;
import com.galvilor.volume.booster.volumebooster_splash.Activity.SpleshActivity;
import com.galvilor.volume.booster.volumebooster_util.CommonUtils;
import com.galvilor.volume.booster.volumebooster_util.SettingUtils;
import com.galvilor.volumebooster.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    /**
     * The four streams that the booster and shortcut screens raise; the shortcut test expects
     * every one of them at its maximum after a full boost.
     */
    private static final int[] BOOSTED = {AudioManager.STREAM_MUSIC, AudioManager.STREAM_NOTIFICATION,
            AudioManager.STREAM_RING, AudioManager.STREAM_ALARM};

    private Application app;
    private AudioManager audio;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        audio = app.getSystemService(AudioManager.class);
        // Frames follow the looper clock; unpaused, the endless animations would run the clock on.
        ShadowChoreographer.setPaused(true);
        // Every data source gets a 1000 ms duration and no preparation delay, so any player a
        // screen prepares is ready at once and has a known length.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    // Time passes frame by frame, so every animation frame and timed post runs in turn.
    private static void idle(long ms) {
        // The time is cut into 16 ms steps with a shorter last one: for ms = 40 the steps are 16,
        // 16 and 8, so exactly ms passes even when it is not a multiple of 16.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(16); // butterknife's debounce takes clicks again once the looper idles
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(16); // the first frame lays the screen out
        return activity;
    }

    private <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // getNextStartedActivity takes the intent off the queue it returns, so successive calls
        // check successive starts in order; if nothing was started the intent is null and the test
        // fails on getComponent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // A finger put on the bar, moved to the given share of its track and lifted.
    private static void drag(SeekBar bar, float share) {
        // Share 0 is the left end of the track and 1 the right end; with width 200 and 10 px
        // padding on each side, share 0.5 gives x = 10 + 0.5 × 180 = 100.
        float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The finger goes down at the bar's centre, and the move and the lift at x then carry the
        // thumb to the target.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void setVolume(int stream, int volume) {
        audio.setStreamVolume(stream, volume, 0);
        // Setting the volume alone leaves the screens unaware, so the volume-changed action is
        // sent for them to read the new value, and the looper is idled so they handle it before
        // the next check.
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        idle(16);
    }

    private boolean atMax(int stream) {
        return audio.getStreamVolume(stream) == audio.getStreamMaxVolume(stream);
    }

    /**
     * Only dialogs shown after the first shownBefore are searched, and the last DialogShowDiscover
     * among them is returned, or null, so a guide from an earlier screen in the same test is not
     * taken for a new one.
     */
    private static DialogShowDiscover guide(int shownBefore) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        DialogShowDiscover found = null;
        for (Dialog d : shown.subList(shownBefore, shown.size())) {
            if (d instanceof DialogShowDiscover) found = (DialogShowDiscover) d;
        }
        return found;
    }

    @Test
    public void start() {
        SpleshActivity splash = open(SpleshActivity.class);
        // The splash opens the menu 2000 ms after it is created.
        idle(2000);
        Intent intent = next(splash, Menu_Activity.class);
        assertTrue(splash.isFinishing());

        // The menu is opened with the very intent the splash started.
        Menu_Activity menu = open(Menu_Activity.class, intent);
        // Right after the menu opens, the latest dialog is its wait dialog; it is still up at 4900
        // ms and gone by 5100 ms, which places its dismissal between those times.
        Dialog wait = ShadowDialog.getLatestDialog();
        idle(4900);
        assertTrue(wait.isShowing());
        idle(200);
        assertFalse(wait.isShowing());
        // Once the wait ends, the banner container holds exactly one child, an AdView.
        ViewGroup banner = menu.findViewById(R.id.google_nativelay);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        int[] buttons = {R.id.booster_btn, R.id.volume_btn, R.id.setting_btn, R.id.mode_btn};
        Class<?>[] screens = {Booster_Activity.class, VolumeDetails_Activity.class,
                SettingAppActivity.class, Mode_Activity.class};
        // Each click's started intent is checked before the next click, as next() takes them off
        // the queue one by one.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            next(menu, screens[i]);
        }
    }

    @Test
    public void boosterSelectsStreamsAndShowsGuideOnce() {
        // All four streams start at their maximum except music at 3, so with every stream selected
        // there is something to boost.
        for (int s : BOOSTED) audio.setStreamVolume(s, audio.getStreamMaxVolume(s), 0);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        Booster_Activity booster = open(Booster_Activity.class);
        TextView label = booster.findViewById(R.id.btn_boost_now);
        String boostNow = booster.getString(R.string.boost_now);
        String boosted = booster.getString(R.string.boosted_volume);
        assertEquals(boostNow, label.getText().toString());
        // Deselecting media leaves only streams already at their maximum, so the label turns to
        // the boosted text; selecting it again brings back boost-now.
        click(booster, R.id.rl_media);
        assertEquals(View.GONE, booster.findViewById(R.id.iv_check_media).getVisibility());
        assertEquals(boosted, label.getText().toString());
        click(booster, R.id.rl_media);
        assertEquals(boostNow, label.getText().toString());
        // The label follows broadcast volume changes: music at its maximum makes every selected
        // stream full, and the ringer dropping to 1 gives something to boost again.
        setVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        assertEquals(boosted, label.getText().toString());
        setVolume(AudioManager.STREAM_RING, 1);
        assertEquals(boostNow, label.getText().toString());

        // With notify deselected, the request handed to VolumeBoosterActivity flags media, phone
        // and alarm only.
        click(booster, R.id.rl_notify);
        click(booster, R.id.btn_boost_now);
        IsCheckVolumeModel model = (IsCheckVolumeModel)
                next(booster, VolumeBoosterActivity.class).getSerializableExtra("Booster");
        assertTrue(model.isCheckMedia() && model.isCheckPhone() && model.isCheckAlarm());
        assertFalse(model.isCheckNotify());
        click(booster, R.id.rl_phone); // the only stream below max is left out: nothing to boost
        click(booster, R.id.btn_boost_now);
        // With no selected stream below its maximum, the started intent carries no "Booster"
        // extra.
        assertFalse(next(booster, VolumeBoosterActivity.class).hasExtra("Booster"));

        // guide(0) searches every dialog shown in this test, so the guide found here is the one
        // the first booster screen showed.
        DialogShowDiscover guide = guide(0);
        guide.findViewById(R.id.btn_discover).performClick();
        assertFalse(guide.isShowing());
        next(booster, HowToUseActivity.class);
        // Dialogs shown so far are counted so that only dialogs from the second booster screen are
        // searched: it shows no guide, as the guide appears once.
        int shown = ShadowDialog.getShownDialogs().size();
        open(Booster_Activity.class);
        assertNull(guide(shown));

        // Lets-go stays invisible until page index 2 is current, and clicking it finishes the
        // screen.
        HowToUseActivity howTo = open(HowToUseActivity.class);
        View letsGo = howTo.findViewById(R.id.tvLetsgo);
        assertEquals(View.INVISIBLE, letsGo.getVisibility());
        ((ViewPager) howTo.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, letsGo.getVisibility());
        letsGo.performClick();
        assertTrue(howTo.isFinishing());
        // Skip finishes the screen without any paging.
        HowToUseActivity skipped = open(HowToUseActivity.class);
        skipped.findViewById(R.id.tvSkip).performClick();
        assertTrue(skipped.isFinishing());
    }

    // The endless turn of the screen's first layer, gone once the screen is.
    private static void assertLayerStops(ActivityController<?> screen) {
        // The first child of the animation container is read before the screen goes away; after
        // destroy its rotation must stay the same over 1000 ms of frames, which fails if the
        // turning still runs.
        View layer = ((ViewGroup) screen.get().findViewById(R.id.layout_anim_container)).getChildAt(0);
        screen.pause().stop().destroy();
        float angle = layer.getRotation();
        idle(1000);
        assertEquals(angle, layer.getRotation(), 0f);
    }

    @Test
    public void volumeBoosterRaisesSelectedStreamsAndOffersShortcut() {
        // The one false flag leaves notification out: after the boost the other three streams are
        // at their maximum and notification is not.
        Intent intent = new Intent(app, VolumeBoosterActivity.class)
                .putExtra("Booster", new IsCheckVolumeModel(true, true, false, true));
        // A screen destroyed 2000 ms into the boost must stop its animation and never raise music,
        // even 8000 ms after it was destroyed.
        ActivityController<VolumeBoosterActivity> left = Robolectric.buildActivity(VolumeBoosterActivity.class, intent).setup();
        idle(2000);
        assertLayerStops(left);
        idle(7000);
        assertFalse(atMax(AudioManager.STREAM_MUSIC));

        // Music is still below its maximum 6000 ms after opening and at it by 9000 ms, so the
        // boost lands between those times; only then do the result and the first shortcut offer
        // become visible.
        VolumeBoosterActivity boosting = open(VolumeBoosterActivity.class, intent);
        View result = boosting.findViewById(R.id.lo_boosted);
        assertEquals(View.GONE, result.getVisibility());
        idle(6000);
        assertFalse(atMax(AudioManager.STREAM_MUSIC));
        idle(3000);
        assertTrue(atMax(AudioManager.STREAM_MUSIC) && atMax(AudioManager.STREAM_RING)
                && atMax(AudioManager.STREAM_ALARM));
        assertFalse(atMax(AudioManager.STREAM_NOTIFICATION));
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(View.VISIBLE, boosting.findViewById(R.id.lo_shortcut_1).getVisibility());

        // A screen opened with no "Booster" extra shows the boosted result at once and not the
        // second shortcut offer.
        VolumeBoosterActivity done = open(VolumeBoosterActivity.class);
        assertEquals(View.VISIBLE, done.findViewById(R.id.lo_boosted).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.lo_shortcut_2).getVisibility());
        // Creating the shortcut adds exactly one dynamic shortcut that opens BoostShortCutActivity
        // and saves the "create shortcut" setting.
        click(done, R.id.create_shortcut);
        List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        assertEquals(BoostShortCutActivity.class.getName(),
                shortcuts.get(0).getIntent().getComponent().getClassName());
        assertNotNull(CommonUtils.getSetting(app, "create shortcut"));

        // Once that setting exists, a new screen shows the second shortcut offer in place of the
        // first.
        VolumeBoosterActivity again = open(VolumeBoosterActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.lo_shortcut_2).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.lo_shortcut_1).getVisibility());
        // The equalizer button starts Equalizer_activity and finishes this screen; the visualizer
        // button starts Tracklist_Activity.
        click(again, R.id.activated_equalizer);
        next(again, Equalizer_activity.class);
        assertTrue(again.isFinishing());
        click(again, R.id.activated_visualizer);
        next(again, Tracklist_Activity.class);
    }

    @Test
    public void shortcutBoostRaisesAllStreams() {
        // Every boosted stream starts at 1, so a completed boost shows as each one at its maximum.
        for (int s : BOOSTED) audio.setStreamVolume(s, 1, 0);
        // Closed while the percent runs, and between 100% and the boost 600 ms later.
        for (int at : new int[]{2000, 4300}) {
            // Each round closes the screen with its OK button at the given time, checks that its
            // animation stops, and waits 3000 ms more: no stream may have been raised.
            ActivityController<BoostShortCutActivity> left = Robolectric.buildActivity(BoostShortCutActivity.class).setup();
            idle(at);
            left.get().findViewById(R.id.boost_shortcut__tv_ok).performClick();
            assertLayerStops(left);
            idle(3000);
            for (int s : BOOSTED) assertFalse(atMax(s));
        }
        // Left open, the boost completes within 5000 ms: every stream is at its maximum, the
        // result is shown and the effect layout is hidden.
        BoostShortCutActivity shortcut = open(BoostShortCutActivity.class);
        View result = shortcut.findViewById(R.id.lo_boosted);
        assertEquals(View.GONE, result.getVisibility());
        idle(5000);
        for (int s : BOOSTED) assertTrue(atMax(s));
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(View.GONE, shortcut.findViewById(R.id.lo_effect).getVisibility());
        // OK on a finished boost closes the screen.
        shortcut.findViewById(R.id.boost_shortcut__tv_ok).performClick();
        assertTrue(shortcut.isFinishing());
    }

    @Test
    public void volumeDetailsBarsFollowAndSetStreams() {
        int[] streams = {AudioManager.STREAM_RING, AudioManager.STREAM_MUSIC, AudioManager.STREAM_SYSTEM,
                AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_ALARM};
        int[] bars = {R.id.seekbar_ring, R.id.seekbar_media, R.id.seekbar_system,
                R.id.seekbar_notify, R.id.seekbar_alarm};
        // Each stream gets its own volume, 2 to 6, so a bar tied to the wrong stream shows the
        // wrong progress.
        for (int i = 0; i < streams.length; i++) audio.setStreamVolume(streams[i], i + 2, 0);
        VolumeDetails_Activity details = open(VolumeDetails_Activity.class);
        for (int i = 0; i < streams.length; i++) {
            SeekBar bar = details.findViewById(bars[i]);
            assertEquals(audio.getStreamMaxVolume(streams[i]), bar.getMax());
            assertEquals(i + 2, bar.getProgress());
        }

        // Dragging the media bar to its right end sets music to its maximum and leaves the ringer
        // at 2, so the bar writes only its own stream.
        SeekBar media = details.findViewById(R.id.seekbar_media);
        drag(media, 1f);
        assertEquals(media.getMax(), media.getProgress());
        assertEquals(media.getMax(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));

        // A change made outside the screen and announced by the broadcast moves the alarm bar to
        // 1.
        setVolume(AudioManager.STREAM_ALARM, 1);
        assertEquals(1, ((SeekBar) details.findViewById(R.id.seekbar_alarm)).getProgress());
    }

    @Test
    public void modeBarsAndSettingSwitches() {
        audio.setStreamVolume(AudioManager.STREAM_RING, 4, 0);
        Mode_Activity mode = open(Mode_Activity.class);
        int[] ids = {R.id.vl_media, R.id.vl_ring, R.id.vl_notify, R.id.vl_alarm};
        int[] streams = {AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING,
                AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_ALARM};
        for (int i = 0; i < ids.length; i++) {
            // Every mode row holds a bar with the same id, sb_media, so each bar is found inside
            // its own row.
            SeekBar bar = mode.findViewById(ids[i]).findViewById(R.id.sb_media);
            assertEquals(audio.getStreamMaxVolume(streams[i]), bar.getMax());
            assertEquals(audio.getStreamVolume(streams[i]), bar.getProgress());
        }
        SeekBar ring = mode.findViewById(R.id.vl_ring).findViewById(R.id.sb_media);
        assertEquals(4, ring.getProgress());
        // Dragging the ring row's bar to its left end sets the ringer to 0.
        drag(ring, 0f);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));

        SettingAppActivity settings = open(SettingAppActivity.class);
        Switch shuffle = settings.findViewById(R.id.sw_shuffle);
        Switch repeat = settings.findViewById(R.id.sw_repeat);
        // With no settings saved yet, both switches start off.
        assertFalse(shuffle.isChecked() || repeat.isChecked());
        // A switch that is on reads back a setting and one that is off reads back null: shuffle on
        // saves SAVE_RANDOM, then repeat on and shuffle off leave only SAVE_REPLAY.
        shuffle.performClick();
        assertNotNull(CommonUtils.getSetting(app, SettingUtils.SAVE_RANDOM));
        assertNull(CommonUtils.getSetting(app, SettingUtils.SAVE_REPLAY));
        repeat.performClick();
        shuffle.performClick();
        assertNull(CommonUtils.getSetting(app, SettingUtils.SAVE_RANDOM));
        assertNotNull(CommonUtils.getSetting(app, SettingUtils.SAVE_REPLAY));
        // A reopened screen sets its switches from those saved settings.
        SettingAppActivity reopened = open(SettingAppActivity.class);
        assertFalse(((Switch) reopened.findViewById(R.id.sw_shuffle)).isChecked());
        assertTrue(((Switch) reopened.findViewById(R.id.sw_repeat)).isChecked());
    }
}
