package com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.model;

import java.io.Serializable;

/**
 * A track of the device's music: arctis is its artist, data its file path, duration in ms,
 * dateAdd in seconds and uriImage the album art's content uri.
 */
public class MyMusic implements Serializable {

    private String title;
    private String arctis;
    private String album;
    private String data;
    private long duration;
    private long dateAdd;
    private String uriImage;

    public MyMusic(String title, String arctis, String album, String data, long duration, long dateAdd, String uriImage) {
        this.title = title;
        this.arctis = arctis;
        this.album = album;
        this.data = data;
        this.duration = duration;
        this.dateAdd = dateAdd;
        this.uriImage = uriImage;
    }

    public String getTitle() {
        return title;
    }

    public String getArctis() {
        return arctis;
    }

    public String getAlbum() {
        return album;
    }

    public String getData() {
        return data;
    }

    public long getDuration() {
        return duration;
    }

    public long getDateAdd() {
        return dateAdd;
    }

    public String getUriImage() {
        return uriImage;
    }
}
