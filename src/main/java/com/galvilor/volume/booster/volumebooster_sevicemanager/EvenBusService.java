package com.galvilor.volume.booster.volumebooster_sevicemanager;

/**
 * What PlayMusicService posts on EventBus: an action such as "play myMusic" with its value, or,
 * once a second, the track's duration with the current position, both in ms.
 */
public class EvenBusService {

    private String key;
    private String value;

    public EvenBusService(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
