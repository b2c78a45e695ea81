/*
 * Runs music playback as a media-browser service. onStartCommand copies the track list from the
 * track-list screen, plays the track at the passed index through the static MediaManagerService,
 * and attaches equalizer, bass boost, virtualizer and reverb effects to the player's audio
 * session. Notification buttons arrive as local broadcasts, media buttons arrive through the
 * MediaSessionCompat callback, and focus changes arrive through the focus listener; all of these
 * lead to onClickNext, onClickPlay and onClickPrevious. Those methods move the shared static
 * position, restart the player and rebuild the foreground notification. State reaches the UI
 * through EventBus, including a duration and progress pair posted each second by a ticker thread.
 * onCreate must run before onStartCommand because it creates the player and the session.
 */
package com.galvilor.volume.booster.volumebooster_sevicemanager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;
import androidx.palette.graphics.Palette;

import com.bullhead.equalizer.R;
import com.galvilor.volume.booster.Menu_Activity;
import com.galvilor.volume.booster.volumebooster_deisgn.Application;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.Equalizer_activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.LevelModel;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.Tracklist_Activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.model.MyMusic;
import com.galvilor.volume.booster.volumebooster_util.CommonUtils;
import com.galvilor.volume.booster.volumebooster_util.MediaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * The public static flags and position are shared with other classes, so they outlive any one
 * instance of the service.
 */
public class PlayMusicService extends MediaBrowserServiceCompat {

    /**
     * Each initMediaCompat call replaces this with a new session, so a reference read earlier may
     * point at a released session.
     */
    public MediaSessionCompat mediaSession;
    /**
     * Static so other code can reach the one player; each onCreate assigns a fresh instance.
     */
    public static MediaManagerService mediaManagerService;
    /**
     * The same id is passed to every startForeground call, so each updateNotifi replaces the one
     * notification instead of adding another.
     */
    private static final int ID_NOTIFI = 10000;
    /**
     * The track now loaded; it stays null until a start command or a skip assigns it, and
     * updateNotifi is skipped while it is null.
     */
    public MyMusic myMusic;
    /**
     * Read on focus gain to decide whether to resume; this class only ever sets it to true, after
     * a focus loss pauses playback.
     */
    public static boolean AUTOPLAY = true;
    /**
     * Set true when the close action stops the service, and reset to false by each start command.
     */
    public static boolean CLOSENOTIFI;
    /**
     * Gates whether a tap on the notification opens Menu_Activity; this class only reads it, so it
     * keeps its default false unless it is set from outside.
     */
    public static boolean CANCLICKNOTIFI;
    /**
     * Index into listMyMusic of the current track. It is written by each start command and by
     * every skip or wrap.
     */
    public static int position;
    /**
     * True for one second after a finished track auto-advances, so onClickNext does not post
     * "update btn play" during that automatic skip.
     */
    public static boolean COMPLETE;
    /**
     * The four effects hold native resources; each one is released before it is replaced and again
     * in onDestroy.
     */
    public Equalizer equalizerMedia ;
    public BassBoost bassBoost;
    public Virtualizer virtualizer;
    public PresetReverb reverb;
    /**
     * Five band levels, reset to a new LevelModel on each start and overwritten when the
     * "equalizer_setup" JSON extra is present.
     */
    private LevelModel equalizerSetup;
    /**
     * Handles the local actions that showNotifi registers, mapping each action string to one
     * handler.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("next")) {
                onClickNext();
            } else if (intent.getAction().equals("play")) {
                onClickPlay();
            } else if (intent.getAction().equals("previous")) {
                onClickPrevious();
            } else if (intent.getAction().equals("close")) {
                // The flag is set first, then the notification is removed, then listeners hear of
                // it, and stopSelf last leads to onDestroy.
                CLOSENOTIFI = true;
                stopForeground(true);
                EventBus.getDefault().post(new EvenBusService("close notification", ""));
                stopSelf();
            } else if (intent.getAction().equals("notification")) {
                // Reached when the notification body is tapped, through the intentClick
                // PendingIntent.
                clickNotifi(getApplicationContext());
            } else if (intent.getAction().equals("seerBar")) {
                // The extra's key is the action name itself; its string value is parsed as the
                // seek target, and a non-numeric value throws NumberFormatException.
                mediaManagerService.seekTo(Integer.parseInt(intent.getStringExtra(intent.getAction())));
            }
        }
    };
    /**
     * Used both for the channel and for every notification builder, so the two must match.
     */
    private static final String CHANNEL_ID = "10000";
    private NotificationManagerCompat mNotificationManager;

    /**
     * Channels exist only from API 26; older versions ignore the channel id on the builder. Low
     * importance keeps the notification silent on each track change.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds it, so the ticker's
     * posts run on the service's thread. The message is not read: each one posts the total
     * duration first and the current position second, both as strings.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EventBus.getDefault().post(new EvenBusService("" + mediaManagerService.getDuration(), "" + mediaManagerService.getCurretnDuration()));
        }
    };

    /**
     * One-second ticker that ends when onDestroy interrupts it. A Thread can be started only
     * once; a second start throws IllegalThreadStateException, which is why start is wrapped in try
     * below.
     */
    Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Each pass sleeps one second and then wakes the handler, so the UI progress updates
            // about once a second.
            while (true) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                Message message = new Message();
                message.obj = "update sb";
                handler.sendMessage(message);
            }
        }
    });

    /**
     * Needs extras that include an Integer under "position myMusic". A null bundle or a missing
     * position throws before anything plays.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Default levels, used when no "equalizer_setup" extra is given.
            equalizerSetup = new LevelModel();
            // Each start takes the activity list as it is now, so indexes match it.
            listMyMusic.clear();
            listMyMusic.addAll(Tracklist_Activity.listMyMusic);
            // The extra holds a LevelModel serialized as JSON, decoded with the application's
            // shared Gson.
            if (intent.getExtras().getString("equalizer_setup") != null) {
                equalizerSetup = Application.getGson().fromJson(intent.getExtras().getString("equalizer_setup"), LevelModel.class);
            }
            // The position is read before "next" or "previous" is handled, so those skips are
            // relative to it. For example, index 3 with "next" plays index 4, or wraps to 0 if
            // index 3 is the last track.
            position = (Integer) intent.getExtras().getSerializable("position myMusic");
            String exe = intent.getStringExtra("next");
            if (("next").equals(exe)) {
                onClickNext();
            } else if (("previous").equals(exe)) {
                onClickPrevious();
            } else {
                // A plain start plays exactly the passed index; an index outside the copied list
                // throws IndexOutOfBoundsException.
                myMusic = listMyMusic.get(position);
                mediaManagerService.creatSong(myMusic);
                mediaManagerService.start();
                // The completion listener is set again after every creatSong, so that each track
                // advances or replays when it ends.
                mediaManagerService.setAutoComplete(listener);
                if (mediaManagerService.getMediaPlayer() != null) {
                    try {
                        // All effects attach to the player's audio session with priority 0. Any
                        // failure, such as an effect the device lacks, is caught so playback goes
                        // on without effects. Effects made before are released first.
                        releaseEffects();
                        equalizerMedia = new Equalizer(0, mediaManagerService.getMediaPlayer().getAudioSessionId());
                        // The equalizer follows the "equalizer_turn" preference, which defaults to
                        // off, while the other three effects are always enabled.
                        if (Application.getSharedPreferences().getBoolean("equalizer_turn", false)) {
                            equalizerMedia.setEnabled(true);
                        } else {
                            equalizerMedia.setEnabled(false);
                        }
                        // Assumes at least five equalizer bands. Levels are in millibels.
                        equalizerMedia.setBandLevel((short) 0, equalizerSetup.getBand1());
                        equalizerMedia.setBandLevel((short) 1, equalizerSetup.getBand2());
                        equalizerMedia.setBandLevel((short) 2, equalizerSetup.getBand3());
                        equalizerMedia.setBandLevel((short) 3, equalizerSetup.getBand4());
                        equalizerMedia.setBandLevel((short) 4, equalizerSetup.getBand5());
                        bassBoost = new BassBoost(0, mediaManagerService.getMediaPlayer().getAudioSessionId());
                        bassBoost.setEnabled(true);
                        // The preference is stored as an int and cast to short; BassBoost accepts
                        // strengths from 0 to 1000.
                        bassBoost.setStrength((short) Application.getSharedPreferences().getInt("bass_boost", 0));
                        virtualizer = new Virtualizer(0, mediaManagerService.getMediaPlayer().getAudioSessionId());
                        virtualizer.setEnabled(true);
                        // Virtualizer strength also spans 0 to 1000, and the default of 0 leaves
                        // it with no effect.
                        virtualizer.setStrength((short) Application.getSharedPreferences().getInt("virtualizer", 0));
                        reverb = new PresetReverb(0, mediaManagerService.getMediaPlayer().getAudioSessionId());
                        reverb.setEnabled(true);
                        // The default preset 0 is PresetReverb.PRESET_NONE.
                        reverb.setPreset((short)Application.getSharedPreferences().getInt("reverb", 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Later start commands reach this line too, and the resulting exception is only
            // logged, so one ticker runs for the life of the service.
            try {
                thread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            CLOSENOTIFI = false;
            EventBus.getDefault().post(new EvenBusService("start services", ""));
            // Posts the track at the updated position, which already reflects any "next" or
            // "previous" handled above.
            EventBus.getDefault().post(listMyMusic.get(position));
            if (myMusic != null) {
                updateNotifi(myMusic);
            }
            // Hands a media-button intent to the session callback; other intents are ignored.
            MediaButtonReceiver.handleIntent(mediaSession, intent);
        }
        // START_NOT_STICKY means the system does not restart the service after it is killed. The
        // intent null check above still guards the method.
        return START_NOT_STICKY;
    }

    /**
     * The service's own copy of the list, so later changes to the activity's list do not shift
     * indexes until the next start command.
     */
    public ArrayList<MyMusic> listMyMusic = new ArrayList<>();

    /**
     * Runs on create, on each resume through onClickPlay, on each onClickNext and on each replay.
     * It releases the old session and abandons the old focus listener before making new ones.
     */
    public void initMediaCompat() {
        if (mediaSession != null) {
            mediaSession.release();
            AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
            am.abandonAudioFocus(onAudioFocusChangeListener);
        }
        mediaSession = new MediaSessionCompat(this, "PlayerService",
                new ComponentName(getPackageName(), RemoteBroadcastReceiver.class.getName()), null);
        // Routes media buttons and transport controls to mMediaSessionCallBack.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(mMediaSessionCallBack);
        // The first state is paused at position 0, and it offers play/pause, next and previous.
        mediaSession.setPlaybackState(new PlaybackStateCompat
                .Builder()
                .setState(PlaybackStateCompat.STATE_PAUSED, 0, 0)
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE |
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .build());
        // The state is read back through the session's controller; when it is not playing, the
        // session is switched to STATE_PLAYING at position 0 and speed 1.0.
        if (mediaSession.getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            mediaSession.setPlaybackState(new PlaybackStateCompat
                    .Builder()
                    .setState(PlaybackStateCompat.STATE_PAUSED, 0, 0)
                    .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE |
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                    .build());
        } else {
            mediaSession.setPlaybackState(new PlaybackStateCompat
                    .Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0, 1.0f)
                    .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE |
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                    .build());
        }
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        // A new listener is made on each call, which is why the abandon above has to use the old
        // one before this assignment replaces it.
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int audioFocus) {
                switch (audioFocus) {
                    // On gain, playback resumes only when AUTOPLAY is set and the player is not
                    // already playing, and the volume is restored after any ducking.
                    case AudioManager.AUDIOFOCUS_GAIN:
                        if (mediaManagerService != null) {
                            if (AUTOPLAY) {
                                if (!mediaManagerService.isPlay())
                                    onClickPlay();
                                mediaManagerService.setVolume(1.0f, 1.0f);
                            }
                        }
                        break;
                    // Ducks to 30% volume while another app plays a short sound.
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        if (mediaManagerService != null) {
                            mediaManagerService.setVolume(0.3f, 0.3f);
                        }
                        break;
                    // Permanent and transient loss are handled alike: if the player is playing,
                    // the onClickPlay toggle pauses it and AUTOPLAY is set so that a later gain
                    // resumes.
                    case AudioManager.AUDIOFOCUS_LOSS:
                        if (mediaManagerService.isPlay()) {
                            onClickPlay();
                            AUTOPLAY = true;
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        if (mediaManagerService.isPlay()) {
                            onClickPlay();
                            AUTOPLAY = true;
                        }
                        break;
                }
            }
        };
        // Requests full, lasting focus for the music stream with the listener that was just made.
        resultAudioChange = am.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
    }

    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;
    private int resultAudioChange;

    /**
     * Session callbacks from media buttons, the lock screen and connected controllers. onPlay,
     * onPause, onSkipToNext and onSkipToPrevious update the session state and then call the same
     * methods the notification buttons use.
     */
    private MediaSessionCompat.Callback mMediaSessionCallBack = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            super.onPlay();
            // Focus is requested again before resuming; if it is refused, the state and the player
            // stay unchanged.
            if (successfullyRetrievedAudioFocus()) {
                mediaSession.setActive(true);
                setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                onClickPlay();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            setMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED);
            // onClickPlay toggles according to the player's own state, not the requested action.
            onClickPlay();
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
            mediaSession.setActive(true);
            setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING);
            onClickNext();
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
            mediaSession.setActive(true);
            setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING);
            onClickPrevious();
        }

        // onPlayFromMediaId, onCommand and onSeekTo are passed to the base class, so this service
        // does not act on them itself.
        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            super.onPlayFromMediaId(mediaId, extras);
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            super.onCommand(command, extras, cb);
        }

        @Override
        public void onSeekTo(long pos) {
            super.onSeekTo(pos);
        }

    };

    /**
     * Publishes the track to the session so the lock screen and controllers show its title,
     * artist, album and duration. The album art is added only when MediaUtils finds embedded art.
     */
    public void setLockScreen(MyMusic myMusic) {
        byte[] art = MediaUtils.getAlbumart(myMusic.getData(), getApplicationContext());
        if (art != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            BitmapFactory.decodeByteArray(art, 0, art.length, options);
            mediaSession.setMetadata(new MediaMetadataCompat.Builder().
                    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, myMusic.getArctis()).
                    putString(MediaMetadataCompat.METADATA_KEY_ALBUM, myMusic.getAlbum()).
                    putString(MediaMetadataCompat.METADATA_KEY_TITLE, myMusic.getTitle()).
                    putLong(MediaMetadataCompat.METADATA_KEY_DURATION, myMusic.getDuration()).putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, BitmapFactory.decodeByteArray(art, 0, art.length, options)).build());
        } else {
            mediaSession.setMetadata(new MediaMetadataCompat.Builder().
                    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, myMusic.getArctis()).
                    putString(MediaMetadataCompat.METADATA_KEY_ALBUM, myMusic.getAlbum()).
                    putString(MediaMetadataCompat.METADATA_KEY_TITLE, myMusic.getTitle()).
                    putLong(MediaMetadataCompat.METADATA_KEY_DURATION, myMusic.getDuration()).build());
        }
        // Activates the session after each metadata change, so media buttons reach the callback.
        mediaSession.setActive(true);
    }

    /**
     * The actions follow the state: PAUSE is offered while playing and PLAY otherwise, with
     * play/pause, next and previous offered in both cases.
     */
    public void setMediaPlaybackState(int state) {
        PlaybackStateCompat.Builder playbackstateBuilder = new PlaybackStateCompat.Builder();
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            playbackstateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PAUSE
                    | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        } else {
            playbackstateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY
                    | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        }
        // A position of -1 is PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, and a speed of 0 goes
        // with it.
        playbackstateBuilder.setState(state, -1, 0);
        mediaSession.setPlaybackState(playbackstateBuilder.build());
    }

    /**
     * Requests focus with the current listener, and returns true only when the request is granted.
     */
    public boolean successfullyRetrievedAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        int result = audioManager.requestAudioFocus(onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }


    /**
     * Every bind request gets null, so clients reach the service through start intents, broadcasts
     * and the media session.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Only this app's own package gets a root, named after app_name; any other caller gets null
     * and is refused.
     */
    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        if (TextUtils.equals(clientPackageName, getPackageName())) {
            return new BrowserRoot(getString(R.string.app_name), null);
        }
        return null;
    }

    /**
     * Sends a null result, so there are no browsable children.
     */
    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(null);
    }

    /**
     * Stops the player and the ticker, releases the audio effects, then unregisters the receiver.
     * Unregistering throws if the receiver was never registered, and that is swallowed. Focus is
     * then abandoned and the session released.
     */
    @Override
    public void onDestroy() {
        // The player stops before the ticker and the effects go, so no progress is posted from a
        // player that has been stopped.
        mediaManagerService.stop();
        thread.interrupt();
        releaseEffects();
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        am.abandonAudioFocus(onAudioFocusChangeListener);
        mediaSession.release();
        super.onDestroy();
    }

    /**
     * Releases the audio effects made for the player, if any.
     */
    private void releaseEffects() {
        if (equalizerMedia != null) equalizerMedia.release();
        if (bassBoost != null) bassBoost.release();
        if (virtualizer != null) virtualizer.release();
        if (reverb != null) reverb.release();
    }

    /**
     * The order matters: the session and its focus listener come first, then the player that the
     * callbacks and the equalizer hook use.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initMediaCompat();
        mediaManagerService = new MediaManagerService(getApplicationContext());
        // A static hook on the equalizer screen. Every change releases the effect it replaces and
        // builds a new instance on the current player's audio session.
        Equalizer_activity.setOnChangeEqualizer(new Equalizer_activity.OnChangeEqualizer() {
            @Override
            public void changeEqualizer(short band1, short band2, short band3, short band4, short band5) {
                try {
                    if(mediaManagerService.getMediaPlayer() != null) {
                        if (equalizerMedia != null) equalizerMedia.release();
                        equalizerMedia = new Equalizer(0, mediaManagerService.getMediaPlayer().getAudioSessionId());
                        // The enabled state is read from the preference again on each change,
                        // rather than kept from earlier.
                        if (Application.getSharedPreferences().getBoolean("equalizer_turn", false)) {
                            equalizerMedia.setEnabled(true);
                        } else {
                            equalizerMedia.setEnabled(false);
                        }
                        equalizerMedia.setBandLevel((short) 0, band1);
                        equalizerMedia.setBandLevel((short) 1, band2);
                        equalizerMedia.setBandLevel((short) 2, band3);
                        equalizerMedia.setBandLevel((short) 3, band4);
                        equalizerMedia.setBandLevel((short) 4, band5);
                    }
                }catch (Exception e){

                }
            }
            @Override
            public void changeBass(int value) {
                // Logs each bass value at error level under the tag "Bass".
                Log.e("Bass",value+"");
                    if (mediaManagerService.getMediaPlayer() != null) {
                        if (bassBoost != null) bassBoost.release();
                        bassBoost = new BassBoost(0, mediaManagerService.getMediaPlayer().getAudioSessionId());
                        bassBoost.setEnabled(true);
                        // The screen's value is cast to short; BassBoost accepts 0 to 1000.
                        bassBoost.setStrength((short) value);
                    }
            }
            @Override
            public void changeVirtualizer(int value) {
                Log.e("Virtualizer",value+"");
                if (mediaManagerService.getMediaPlayer() != null) {
                    if (virtualizer != null) virtualizer.release();
                    virtualizer = new Virtualizer(0, mediaManagerService.getMediaPlayer().getAudioSessionId());
                    virtualizer.setEnabled(true);
                    virtualizer.setStrength((short) value);
                }
            }

            @Override
            public void changeReverb(short id) {
                if(mediaManagerService.getMediaPlayer() != null){
                    try {
                        if (reverb != null) reverb.release();
                        reverb= new PresetReverb(0, mediaManagerService.getMediaPlayer().getAudioSessionId());
                        reverb.setEnabled(true);
                        // The preset id is passed through unchanged from the equalizer screen.
                        reverb.setPreset(id);
                    }catch (Exception e){ }
                }
            }
        });
        PowerManager powerMan = (PowerManager) getSystemService(POWER_SERVICE);
        powerMan.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName()).setReferenceCounted(false);
        // The notification manager is kept for the service, and the channel is created once per
        // create, before the first startForeground.
        mNotificationManager = NotificationManagerCompat.from(this);
        createNotificationChannel();
    }

    /**
     * Builds the media notification for a track. As a side effect it registers broadcastReceiver
     * again, so the buttons keep working after each rebuild.
     */
    public Notification showNotifi(MyMusic myMusic) {
        // All five PendingIntents share request code 157 but have different actions; intents that
        // differ in action are not equal, so each one stays distinct.
        PendingIntent contentNext = PendingIntent.getBroadcast(getApplicationContext(), 157, new Intent("next").setPackage(getPackageName()), 0);
        PendingIntent contentPrevious = PendingIntent.getBroadcast(getApplicationContext(), 157, new Intent("previous").setPackage(getPackageName()), 0);
        PendingIntent contentPlay = PendingIntent.getBroadcast(getApplicationContext(), 157, new Intent("play").setPackage(getPackageName()), 0);
        PendingIntent contentClose = PendingIntent.getBroadcast(getApplicationContext(), 157, new Intent("close").setPackage(getPackageName()), 0);
        PendingIntent intentClick = PendingIntent.getBroadcast(getApplicationContext(), 157, new Intent("notification").setPackage(getPackageName()), 0);
        // "seerBar" has no notification button, but the receiver also handles it when it is
        // broadcast with a numeric extra.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("next");
        intentFilter.addAction("previous");
        intentFilter.addAction("play");
        intentFilter.addAction("close");
        intentFilter.addAction("notification");
        intentFilter.addAction("seerBar");
        // Uses the track's image URI and falls back to the launcher icon when no bitmap can be
        // loaded.
        Bitmap bitmapImage = CommonUtils.getBitMapUri(getApplicationContext(), myMusic.getUriImage());
        if (bitmapImage == null) {
            bitmapImage = BitmapFactory.decodeResource(getResources(), com.galvilor.volumebooster.R.mipmap.ic_launcher);
        }
        // The pause icon shows while playing and the play icon otherwise, so the notification has
        // to be rebuilt after each toggle, which onClickPlay does.
        int icon = mediaManagerService.isPlay()?com.galvilor.volumebooster.R.drawable.ic_pause_noti:com.galvilor.volumebooster.R.drawable.ic_play_noti;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(com.galvilor.volumebooster.R.mipmap.ic_launcher)
                .setLargeIcon(bitmapImage)
                .setContentIntent(intentClick)
                .setContentTitle(myMusic.getTitle())
                .setContentText(myMusic.getArctis())
                .addAction(com.galvilor.volumebooster.R.drawable.ic_prev_noti, "", contentPrevious)
                .addAction(icon, "", contentPlay)
                .addAction(com.galvilor.volumebooster.R.drawable.ic_next_noti, "", contentNext)
                .addAction(com.galvilor.volumebooster.R.drawable.iv_close_noti, "", contentClose);
        if (CommonUtils.isJellyBeanMR1()) {
            builder.setShowWhen(false);
        }
        if (CommonUtils.isLollipop()) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            // The compact view shows all four actions by index: 0 previous, 1 play/pause, 2 next,
            // 3 close.
            builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(mediaSession.getSessionToken())
                    .setShowActionsInCompactView(0, 1, 2, 3));
        }
        if (bitmapImage != null && CommonUtils.isLollipop()) {
            Palette palette = Palette.from(bitmapImage).generate();
            // The notification takes the art's vibrant color, with the fixed color as the fallback
            // when Palette finds none.
            builder.setColor(palette.getVibrantColor(Color.parseColor("#403f4d")));
        }
        if (CommonUtils.isOreo()) {
            builder.setColorized(true);
        }
        // Unregistering before registering keeps repeated calls from registering the receiver
        // twice. On the first call nothing is registered, so the resulting exception is ignored.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
        // The served androidx.core has no registerReceiver with flags, so the framework's is used
        // where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
        return builder.build();
    }


    /**
     * Opens Menu_Activity in a new task carrying the current track, but only when CANCLICKNOTIFI
     * is set. It then always broadcasts a request to close system dialogs, which collapses the
     * shade.
     */
    public void clickNotifi(Context context) {
        if (CANCLICKNOTIFI) {
            Intent intent = new Intent(context, Menu_Activity.class);
            intent.putExtra("open app from notification", myMusic);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * The order is: a foreground start with a freshly built notification, then the session
     * metadata, then a play or pause event, and last the track itself for listeners.
     */
    public void updateNotifi(MyMusic myMusic) {
        startForeground(ID_NOTIFI, showNotifi(myMusic));
        setLockScreen(myMusic);
        if (mediaManagerService != null) {
            if (mediaManagerService.isPlay()) {
                EventBus.getDefault().post(new EvenBusService("play myMusic", ""));
            } else {
                EventBus.getDefault().post(new EvenBusService("pause myMusic", ""));
            }
        }
        EventBus.getDefault().post(myMusic);
    }

    /**
     * Shuffle mode applies when the "save random myMusic" setting is non-null; otherwise playback
     * advances in order with wraparound. An empty list throws in either mode.
     */
    public void onClickNext() {
        if (CommonUtils.getSetting(this, "save random myMusic") != null) {
            Random random = new Random();
            int newPosition;
            // Draws until the index differs from the current one. For example, with 5 tracks at
            // index 2 the loop repeats while it draws 2; with a single track, one draw of 0 ends
            // the loop.
            do {
                newPosition = random.nextInt(listMyMusic.size());
            } while (newPosition == position && listMyMusic.size() > 1);
            // get a random number
            position = newPosition;
        } else {
            // Sequential wrap: with 5 tracks, index 4 goes to 0, and any other index goes up by
            // one.
            if (position == listMyMusic.size() - 1) {
                position = 0;
            } else {
                position++;
            }
        }
        if (mediaManagerService != null) {
            // Posted only for a manual skip from a paused player; COMPLETE suppresses it when a
            // finished track advances on its own.
            if (!mediaManagerService.isPlay() && !COMPLETE) {
                EventBus.getDefault().post(new EvenBusService("update btn play", ""));
            }
        }
        myMusic = listMyMusic.get(position);
        if (myMusic != null) {
            mediaManagerService.creatSong(myMusic);
            mediaManagerService.start();
            mediaManagerService.setAutoComplete(listener);
            // The session is rebuilt and focus is requested again before the notification and
            // metadata are refreshed.
            initMediaCompat();
            updateNotifi(myMusic);
        }
    }

    /**
     * Toggles on the player's state: it pauses when playing, and otherwise rebuilds the session,
     * requests focus and starts. In both cases it posts "update btn play" and refreshes the
     * notification so the icon matches.
     */
    public void onClickPlay() {
        if (mediaManagerService != null) {
            if (mediaManagerService.isPlay()) {
                mediaManagerService.pause();
            } else {
                initMediaCompat();
                mediaManagerService.start();
                mediaManagerService.setAutoComplete(listener);
            }
            EventBus.getDefault().post(new EvenBusService("update btn play", ""));
            if (myMusic != null)
                updateNotifi(myMusic);
        }
    }


    /**
     * Always steps back in order and ignores shuffle mode. For example, with 5 tracks, index 0
     * wraps to 4.
     */
    public void onClickPrevious() {
        if (position == 0) {
            position = listMyMusic.size() - 1;
        } else {
            position--;
        }
        if (mediaManagerService != null) {
            // Unlike onClickNext, this does not check COMPLETE before posting.
            if (!mediaManagerService.isPlay()) {
                EventBus.getDefault().post(new EvenBusService("update btn play", ""));
            }
        }
        myMusic = listMyMusic.get(position);
        if (myMusic != null) {
            mediaManagerService.creatSong(myMusic);
            mediaManagerService.start();
            mediaManagerService.setAutoComplete(listener);
            updateNotifi(myMusic);
        }
    }

    /**
     * When a track ends, it advances unless the "replay myMusic" setting is non-null, in which
     * case the same track plays again.
     */
    MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (CommonUtils.getSetting(getApplicationContext(), "replay myMusic") == null) {
                COMPLETE = true;
                onClickNext();
                // COMPLETE is cleared 1000 ms later on the handler of the thread running the
                // callback, which is long enough to cover the skip it just made.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        COMPLETE = false;
                    }
                }, 1000);
            } else {
                // Replay reloads the track at the current position from the start and refreshes
                // the session and the notification as a skip would.
                myMusic = listMyMusic.get(position);
                if (myMusic != null) {
                    mediaManagerService.creatSong(myMusic);
                    mediaManagerService.start();
                    mediaManagerService.setAutoComplete(listener);
                    initMediaCompat();
                    updateNotifi(myMusic);
                }
            }
        }
    };

}
