/*
 * These Robolectric tests drive the app's track list, player, equalizer screen and playback
 * service together, against a fake media store of twelve tracks, each 60 seconds long. setUp
 * registers that store and clears static state of the app. open() and startService() record every
 * activity and service controller so tearDown can stop them and wait for each service's ticker
 * thread. openPlayer follows a fixed order: grant storage, open the list, tap a row, build the
 * service the app asked for, then open the player from the intent the list started. Transport
 * commands come from player buttons, notification actions, the session's callback stub and
 * media-button broadcasts. then() advances the main looper, and assertPlaying checks that the
 * service, player title, notification and recorded session metadata agree.
 */
package com.galvilor.volume.booster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadata;
import android.media.audiofx.AudioEffect;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.Equalizer_activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.Tracklist_Activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.view.PlayMusicActivity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.view.SettingModel;
import com.galvilor.volume.booster.volumebooster_sevicemanager.PlayMusicService;
import com.galvilor.volume.booster.volumebooster_util.CommonUtils;
import com.galvilor.volume.booster.volumebooster_util.SettingUtils;
import com.galvilor.volumebooster.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shadow applies to every MediaSession these tests create, so the session the service builds
 * keeps the metadata it is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicTest.RecordingSession.class)
public class MusicTest {

    /** Twelve tracks "Song A".."Song L"; artists and dates added give two other orders. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Uri, selection, arguments and sort order are ignored, so every query gives all twelve
         * rows in index order and any sorting is up to the app. The values are placed by position
         * into whatever projection is asked for. MatrixCursor.addRow throws
         * IllegalArgumentException unless the projection has exactly seven columns, read as title,
         * artist, album, path, duration in ms, date added and id.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < 12; i++) {
                // Because 5 and 7 share no factor with 12, both the artist letters and the dates
                // are permutations with no ties. Track 1 has artist 1*5%12 = 5, "Artist F". Track
                // 5 has artist 25%12 = 1, "Artist B", which sorts second, and date 35%12*100 =
                // 1100, the latest, so it sorts last.
                c.addRow(new Object[]{"Song " + (char) ('A' + i), "Artist " + (char) ('A' + i * 5 % 12), "Album",
                        "/music/" + i + ".mp3", 60000L, i * 7 % 12 * 100L, (long) i});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Robolectric's sessions drop their metadata; this one keeps what lock screens would read. */
    @Implements(MediaSession.class)
    public static class RecordingSession extends ShadowMediaSession {
        /**
         * Holds the last metadata set, or null before any call, in which case assertPlaying fails
         * with a NullPointerException.
         */
        MediaMetadata metadata;
        @Implementation protected void setMetadata(MediaMetadata metadata) { this.metadata = metadata; }
    }

    Application app;
    final List<ActivityController<?>> activities = new ArrayList<>();
    final List<ServiceController<PlayMusicService>> services = new ArrayList<>();
    PlayMusicService service;
    PlayMusicActivity player;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Queries on any MediaStore content uri reach Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Every data source reports a 60000 ms duration and no preparation delay, so idling the
        // looper for 61 s plays a track to its end.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // These static fields of the app are cleared so a test does not start from what an earlier
        // test left.
        Tracklist_Activity.listMyMusic.clear();
        Equalizer_activity.onChangeEqualizer = null;
        PlayMusicService.COMPLETE = false;
    }

    @After
    public void tearDown() throws InterruptedException {
        for (ActivityController<?> a : activities) a.pause().stop().destroy();
        // Only the newest service is destroyed here, because startService destroys each earlier
        // one before building the next.
        if (!services.isEmpty()) services.get(services.size() - 1).destroy();
        // A destroyed service's ticker ends; waiting for it keeps its last tick off the main
        // looper, which later tests share.
        for (ServiceController<PlayMusicService> s : services) {
            // The field is read by reflection, so renaming "thread" in PlayMusicService breaks
            // this. Each wait is capped at five seconds.
            ReflectionHelpers.<Thread>getField(s.get(), "thread").join(5000);
        }
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start, resume and becoming visible. The
        // controller is kept for tearDown.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        activities.add(c);
        return c.get();
    }

    static void idle() {
        // Runs the tasks that fall due in the next 100 ms of simulated time on the main looper,
        // where posted UI and service work lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap. x and y are in v's own
        // coordinates.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void tapRow(View list, int row) {
        ((RecyclerView) list).scrollToPosition(row);
        // The row gets a view only after the layout pass this idle runs; otherwise
        // findViewByPosition returns null.
        idle();
        View child = ((RecyclerView) list).getLayoutManager().findViewByPosition(row);
        // The child's position is relative to the list, so its centre is a point in the list's
        // coordinates. Dispatching there lets the RecyclerView route the tap as a real touch
        // would.
        touch(list, child.getX() + child.getWidth() / 2f, child.getY() + child.getHeight() / 2f);
    }

    /** Starts the service the app asked for; the app stops it first, so it is a fresh one. */
    PlayMusicService startService() {
        // Takes the oldest start request still queued. The app stops the same component before
        // starting it, which the next line checks.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        if (!services.isEmpty()) services.get(services.size() - 1).destroy();
        // Start flags 0 and start id 1. Only the newly built service stays alive.
        services.add(Robolectric.buildService(PlayMusicService.class, started).create().startCommand(0, 1));
        return service = services.get(services.size() - 1).get();
    }

    /** The track list with storage granted, a tap on a row, the service and the player it opens. */
    PlayMusicActivity openPlayer(int row) {
        // Granting before the list opens lets it load rows without the request flow; the first
        // test covers that flow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Tracklist_Activity list = open(Tracklist_Activity.class, null);
        tapRow(list.findViewById(R.id.rcv_music), row);
        startService();
        return player = open(PlayMusicActivity.class, shadowOf(list).getNextStartedActivity());
    }

    /** A text of the player itself; the rows of its list use the same ids. */
    static String shown(Activity player, int id) {
        // Only the direct children of fl_list's parent are searched, so rows inside the list with
        // the same ids are never matched. Returns null if no child has the id.
        ViewGroup root = (ViewGroup) player.findViewById(R.id.fl_list).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) return ((TextView) root.getChildAt(i)).getText().toString();
        }
        return null;
    }

    Notification notification() {
        // The notification last passed to startForeground.
        return shadowOf(service).getLastForegroundNotification();
    }

    /** The service plays the track at the position, and the player, notification and session show it. */
    void assertPlaying(int position, boolean playing) {
        String title = "Song " + (char) ('A' + position);
        // position is a static field of the service, so it reflects whichever service instance
        // last set it.
        assertEquals(position, PlayMusicService.position);
        assertEquals(DataSource.toDataSource("/music/" + position + ".mp3"),
                shadowOf(PlayMusicService.mediaManagerService.getMediaPlayer()).getDataSource());
        assertEquals(playing, PlayMusicService.mediaManagerService.isPlay());
        assertEquals(title, shown(player, R.id.tv_title));
        assertEquals(title, notification().extras.getString(Notification.EXTRA_TITLE));
        // Shadow.extract gives the RecordingSession installed by the class's @Config.
        RecordingSession session = Shadow.extract(service.mediaSession.getMediaSession());
        assertEquals(title, session.metadata.getString(MediaMetadata.METADATA_KEY_TITLE));
    }

    /** What the system does with a controller's transport command: it calls the session's stub. */
    MediaSession.CallbackStub session() {
        // mCbStub is a private framework field. Calling it feeds the command in as a binder call
        // from a controller would arrive.
        return ReflectionHelpers.getField(service.mediaSession.getMediaSession(), "mCbStub");
    }

    void then(int position, boolean playing) {
        // Commands are posted rather than run at once, so the looper runs first.
        idle();
        assertPlaying(position, playing);
    }

    /** A media button: the system hands it to the app's media-button receiver. */
    void mediaKey(int keyCode) {
        // Only an ACTION_DOWN event is sent, and only to receivers in this app's package.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
    }

    @Test
    public void trackListAsksForStorageThenPlaysTheTappedTrackOnThePlayer() {
        Tracklist_Activity list = open(Tracklist_Activity.class, null);
        // The list asks for storage as soon as it opens, and shows no rows until it gets it.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(list).getLastRequestedPermission().requestedPermissions[0]);
        RecyclerView rows = list.findViewById(R.id.rcv_music);
        assertEquals(0, rows.getAdapter().getItemCount());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Request code 1 with result 0, which is PackageManager.PERMISSION_GRANTED.
        list.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        idle();
        assertEquals(12, rows.getAdapter().getItemCount());

        tapRow(rows, 1);
        Intent started = shadowOf(app).peekNextStartedService();
        assertEquals(1, started.getIntExtra(SettingUtils.POSITION_SONG, -1));
        assertNotNull(started.getStringExtra(SettingUtils.EQUALIZER_SETUP));
        startService();
        player = open(PlayMusicActivity.class, shadowOf(list).getNextStartedActivity());
        assertPlaying(1, true);
        // Track 1's artist is 1*5%12 = 5, the letter F.
        assertEquals("Artist F", shown(player, R.id.tv_artist));
        assertEquals("Artist F", notification().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void playerNotificationSessionAndMediaKeysMoveThroughTheListAndToggle() throws Exception {
        openPlayer(0);
        assertPlaying(0, true);
        // From track 0, previous wraps round to 11, and next from 11 wraps back to 0.
        player.findViewById(R.id.iv_previous).performClick();
        then(11, true);
        player.findViewById(R.id.iv_next).performClick();
        then(0, true);
        player.findViewById(R.id.iv_play).performClick();
        then(0, false);
        player.findViewById(R.id.iv_play).performClick();
        then(0, true);

        // The notification's actions: previous, play, next.
        notification().actions[2].actionIntent.send();
        then(1, true);
        notification().actions[1].actionIntent.send();
        then(1, false);
        notification().actions[0].actionIntent.send();
        then(0, true);

        String pkg = app.getPackageName();
        // The caller's package, pid and uid are this process's own.
        session().onPrevious(pkg, Process.myPid(), Process.myUid());
        then(11, true);
        session().onNext(pkg, Process.myPid(), Process.myUid());
        then(0, true);
        session().onPause(pkg, Process.myPid(), Process.myUid());
        then(0, false);
        session().onPlay(pkg, Process.myPid(), Process.myUid());
        then(0, true);

        mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
        then(1, true);
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        then(1, false);
        mediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        then(0, true);

        SeekBar bar = player.findViewById(R.id.sb_position);
        // A tap at three quarters of the width. The exact progress depends on the bar's maximum,
        // so only a value above zero is required.
        touch(bar, bar.getWidth() * 0.75f, bar.getHeight() / 2f);
        int sought = bar.getProgress();
        assertTrue(sought > 0);
        // idle() without a duration runs pending tasks without moving the clock, so playback does
        // not advance past the sought point.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sought, PlayMusicService.mediaManagerService.getCurretnDuration());
    }

    /** The player's play button, taken from the service each time the player comes to the front. */
    int playImage() {
        // The id of the resource the drawable was created from.
        return shadowOf(((ImageView) player.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playerTakesItsStateOnComingToTheFrontAndItsNotificationOpensTheMenuOnlyOnceLeft() throws Exception {
        openPlayer(0);
        assertEquals(R.drawable.ic_pause_noti, playImage());
        // The last controller opened is the player's.
        ActivityController<?> front = activities.get(activities.size() - 1);
        // With the player in the background, the content intent opens Menu_Activity.
        front.pause().stop();
        notification().contentIntent.send();
        idle();
        assertEquals(Menu_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Next moves to Song B, then play toggles it to paused, so the resumed player should show
        // the play icon.
        notification().actions[2].actionIntent.send();
        idle();
        notification().actions[1].actionIntent.send();
        idle();
        front.restart().resume();
        assertEquals(R.drawable.ic_play_noti, playImage());
        assertEquals("Song B", shown(player, R.id.tv_title));
        // A rotation makes the player anew, and it takes the play state again.
        player = (PlayMusicActivity) front.recreate().get();
        assertEquals(R.drawable.ic_play_noti, playImage());
        notification().contentIntent.send();
        idle();
        // With the player in front, the content intent starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFinishedTrackMovesOnOrRepeatsOrJumpsElsewhere() {
        openPlayer(10);
        // 61 s passes the 60 s track end: track 10 moves to 11, and the next end wraps to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertPlaying(11, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertPlaying(0, true);

        // With the replay setting saved, the finished track 0 starts again.
        CommonUtils.saveSettings(app, SettingUtils.SAVE_REPLAY, new SettingModel(SettingUtils.SAVE_REPLAY));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertPlaying(0, true);

        // Saving null clears replay before random is switched on.
        CommonUtils.saveSettings(app, SettingUtils.SAVE_REPLAY, null);
        CommonUtils.saveSettings(app, SettingUtils.SAVE_RANDOM, new SettingModel(SettingUtils.SAVE_RANDOM));
        for (int i = 0; i < 5; i++) {
            int before = PlayMusicService.position;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            // Five random picks in a row must each leave the current track.
            assertNotEquals(before, PlayMusicService.position);
            assertPlaying(PlayMusicService.position, true);
        }
    }

    static ListView listIn(View v) {
        // A depth-first search returning the first ListView found, or null.
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the sort menu and picks its item (name, date added, artist). */
    void sortBy(int item) {
        player.findViewById(R.id.loSort).performClick();
        idle();
        // The sort menu opens in a window of its own, taken to be the newest window view.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = listIn(windows.get(windows.size() - 1));
        // The menu's rows must already be laid out; getChildAt returns null for an item that has
        // no view.
        menu.performItemClick(menu.getChildAt(item), item, menu.getItemIdAtPosition(item));
        idle();
    }

    /** The label shows the track's place, and its row is in view there. */
    void assertInView(String title, int index) {
        // The label counts from one, so index 5 reads "6/12".
        assertEquals((index + 1) + "/12", ((TextView) player.findViewById(R.id.tvPosition)).getText().toString());
        View row = ((RecyclerView) player.findViewById(R.id.cRecyclerView)).getLayoutManager().findViewByPosition(index);
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The row must overlap its parent's visible height, not just exist in the layout.
        assertTrue(row.getBottom() > 0 && row.getTop() < ((View) row.getParent()).getHeight());
    }

    @Test
    public void playerListRestartsAtTheTappedRowAndSortsKeepingTheTrackInView() throws Exception {
        openPlayer(4);
        // Lets the player's list scroll to the playing row before it is checked.
        idle();
        assertInView("Song E", 4);
        PlayMusicService first = service;
        tapRow(player.findViewById(R.id.cRecyclerView), 5);
        // The title changes at the tap, before the new service is started.
        assertEquals("Song F", shown(player, R.id.tv_title));
        startService();
        assertPlaying(5, true);
        // The first service is gone: its ticker ends and its audio effects are released.
        Thread ticker = ReflectionHelpers.getField(first, "thread");
        ticker.join(2000);
        assertFalse(ticker.isAlive());
        for (AudioEffect effect : effects(first)) assertTrue(released(effect));
        assertInView("Song F", 5);

        sortBy(1);
        // By date added, track 5 (date 1100) is last, at index 11.
        assertInView("Song F", 11);
        sortBy(2);
        // By artist, track 5 ("Artist B") is second, after track 0's "Artist A".
        assertInView("Song F", 1);
        sortBy(0);
        assertInView("Song F", 5);
    }

    @Test
    public void savedAndChangedEffectsReachThePlayer() {
        // Band levels are in millibels; equalizer_turn switches the equalizer on.
        app.getSharedPreferences("Pref", 0).edit()
                .putString("equalizer", "{\"band1\":300,\"band2\":-200,\"band3\":0,\"band4\":500,\"band5\":-1500}")
                .putBoolean("equalizer_turn", true).putInt("bass_boost", 500).putInt("virtualizer", 300)
                .putInt("reverb", 3).commit();
        openPlayer(0);
        List<AudioEffect> first = effects(service);
        short[] levels = {300, -200, 0, 500, -1500};
        for (short band = 0; band < 5; band++) {
            assertEquals(levels[band], service.equalizerMedia.getBandLevel(band));
        }
        assertTrue(service.equalizerMedia.getEnabled());
        assertEquals(500, service.bassBoost.getRoundedStrength());
        assertEquals(300, service.virtualizer.getRoundedStrength());
        assertEquals(3, service.reverb.getPreset());

        // A turn of the bass knob to three o'clock on the equalizer screen while the track plays.
        Equalizer_activity screen = open(Equalizer_activity.class, null);
        View knob = screen.findViewById(R.id.analog_bass);
        // The right edge at mid-height is the knob's three o'clock point.
        touch(knob, knob.getWidth(), knob.getHeight() / 2f);
        assertEquals(850, service.bassBoost.getRoundedStrength());
        // The screen's levels and the knob replaced the equalizer and the bass boost, and
        // released the ones they replaced.
        assertTrue(released(first.get(0)) && released(first.get(1)));
        for (AudioEffect effect : effects(service)) assertFalse(released(effect));
    }

    static List<AudioEffect> effects(PlayMusicService s) {
        return Arrays.asList(s.equalizerMedia, s.bassBoost, s.virtualizer, s.reverb);
    }

    /** A released effect has no native part left to ask. */
    static boolean released(AudioEffect effect) {
        try {
            // AudioEffect throws IllegalStateException once it has been released.
            effect.getEnabled();
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    @Test
    public void anEqualizerSwitchedOffStaysOffWhenTheEqualizerScreenSendsItsLevels() {
        openPlayer(0);
        // No preferences are saved here, so the equalizer starts switched off.
        assertFalse(service.equalizerMedia.getEnabled());
        open(Equalizer_activity.class, null);
        assertFalse(service.equalizerMedia.getEnabled());
    }
}
