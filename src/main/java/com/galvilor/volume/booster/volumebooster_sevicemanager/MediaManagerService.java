package com.galvilor.volume.booster.volumebooster_sevicemanager;

import android.content.Context;
import android.media.MediaPlayer;

import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.model.MyMusic;

import java.io.IOException;

/**
 * The MediaPlayer behind PlayMusicService. One player is reused for every track, so its audio
 * session, and the effects attached to it, stay the same.
 */
public class MediaManagerService {

    private Context context;
    private MediaPlayer mediaPlayer;

    public MediaManagerService(Context context) {
        this.context = context;
    }

    /**
     * Prepares the track's file. A file that can't be read leaves the player unprepared.
     */
    public void creatSong(MyMusic myMusic) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setDataSource(myMusic.getData());
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    /**
     * Stops and releases the player; the next creatSong makes a new one.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isPlay() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void seekTo(int position) {
        mediaPlayer.seekTo(position);
    }

    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public int getCurretnDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public void setAutoComplete(MediaPlayer.OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener);
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }
}
