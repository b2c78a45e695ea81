/*
 * Sets up the views and embeds FragmentListMusic2, built with the track from the intent, before
 * registering with EventBus. Play, next, previous and a seek on release all go out through
 * SettingUtils.broadcastIntent. MyMusic events update the shown track and the list fragment.
 * EvenBusService events switch the play icon or set the seek bar's range and position. Registering
 * in onCreate and unregistering in onDestroy means events also arrive while the screen is stopped.
 * onStart and onStop flip PlayMusicService.CANCLICKNOTIFI as the screen comes to the front or
 * leaves it.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.MusicActivity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.fragment.FragmentListMusic2;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.model.MyMusic;
import com.galvilor.volume.booster.volumebooster_sevicemanager.EvenBusService;
import com.galvilor.volume.booster.volumebooster_sevicemanager.PlayMusicService;
import com.galvilor.volume.booster.volumebooster_util.SettingUtils;
import com.galvilor.volumebooster.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The player: the track list, the current track and its controls. The controls talk to
 * PlayMusicService through its broadcasts, and the screen follows the service through EventBus.
 */
public class PlayMusicActivity extends MusicActivity implements View.OnClickListener {

    /**
     * Starts as the intent's track and is replaced by each MyMusic event.
     */
    private MyMusic myMusic;
    private FragmentListMusic2 fragmentListMusic;
    private TextView tvTitle;
    private TextView tvArtist;
    private ImageView ivPlay;
    private SeekBar sbPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_music_app);
        tvTitle = findViewById(R.id.tv_title);
        tvArtist = findViewById(R.id.tv_artist);
        ivPlay = findViewById(R.id.iv_play);
        sbPosition = findViewById(R.id.sb_position);
        ivPlay.setOnClickListener(this);
        findViewById(R.id.iv_next).setOnClickListener(this);
        findViewById(R.id.iv_previous).setOnClickListener(this);
        // Only the release of a drag sends a seek. onProgressChanged does nothing, so the
        // service's position updates move the bar without sending a seek back.
        sbPosition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The progress goes as a string, in the same units the service posts as position,
                // since the bar's range and value come from the service.
                SettingUtils.broadcastIntent(PlayMusicActivity.this, SettingUtils.ACITION_SEEK_TO, "" + seekBar.getProgress());
            }
        });
        // Null when the intent has no track; showDetailSong then leaves the text unchanged.
        myMusic = (MyMusic) getIntent().getSerializableExtra(SettingUtils.PUT_SONG_TO_DETAIL);
        fragmentListMusic = new FragmentListMusic2(myMusic);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_list, fragmentListMusic).commit();
        showDetailSong(myMusic);
        // Registration comes after fragmentListMusic is created, because onEvent(MyMusic) calls
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The service may have posted its state before this screen registered, so it is read here.
        // A tap on the notification opens the menu only while this screen is not in front.
        PlayMusicService.CANCLICKNOTIFI = false;
        // A null mediaManagerService means there is no player yet, so the play icon is shown.
        boolean playing = PlayMusicService.mediaManagerService != null && PlayMusicService.mediaManagerService.isPlay();
        ivPlay.setImageResource(playing ? R.drawable.ic_pause_noti : R.drawable.ic_play_noti);
    }

    @Override
    public void onStop() {
        PlayMusicService.CANCLICKNOTIFI = true;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreate; without it EventBus would keep a reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setMyMusic(MyMusic myMusic) {
        this.myMusic = myMusic;
    }

    public void showDetailSong(MyMusic myMusic) {
        // A null track leaves the previous title and artist on screen.
        if (myMusic != null) {
            tvTitle.setText(myMusic.getTitle());
            tvArtist.setText(myMusic.getArctis());
        }
    }

    @Override
    public void onClick(View view) {
        // One listener serves the three buttons and picks the broadcast action by view id; these
        // actions send an empty value.
        int id = view.getId();
        if (id == R.id.iv_play) {
            SettingUtils.broadcastIntent(this, SettingUtils.ACITON_PLAY, "");
        } else if (id == R.id.iv_next) {
            SettingUtils.broadcastIntent(this, SettingUtils.ACITON_NEXT, "");
        } else if (id == R.id.iv_previous) {
            SettingUtils.broadcastIntent(this, SettingUtils.ACITON_PREVIOUS, "");
        }
    }

    /**
     * The current track, posted by the service whenever it changes or its state is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyMusic music) {
        setMyMusic(music);
        showDetailSong(music);
        // Passes the new track on to the list fragment.
        fragmentListMusic.updateLv(music);
    }

    /**
     * Play and pause states, and once a second the duration with the position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvenBusService event) {
        if (SettingUtils.EVE_PLAY.equals(event.getKey())) {
            ivPlay.setImageResource(R.drawable.ic_pause_noti);
        } else if (SettingUtils.EVE_PAUSE.equals(event.getKey())) {
            ivPlay.setImageResource(R.drawable.ic_play_noti);
        } else if (TextUtils.isDigitsOnly(event.getKey())) {
            // The max is set before the progress so a larger position is not clamped to an older,
            // smaller max.
            sbPosition.setMax(Integer.parseInt(event.getKey()));
            sbPosition.setProgress(Integer.parseInt(event.getValue()));
        }
    }
}
