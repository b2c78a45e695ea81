/*
 * Serializable holder for four on/off flags marking which streams (media, phone, notification,
 * alarm) are selected, with one getter and one setter per flag.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.model;

import java.io.Serializable;

public class IsCheckVolumeModel implements Serializable {

    private boolean isCheckMedia ;
    private boolean isCheckPhone ;
    private boolean isCheckNotify ;
    private boolean isCheckAlarm ;

    /**
     * The constructor takes media, phone, notify, alarm in that order, which differs from the
     * order of BoostShortCutActivity.playBooster (media, notify, phone, alarm). Match arguments by
     * name when passing values between the two.
     */
    public IsCheckVolumeModel(boolean isCheckMedia, boolean isCheckPhone, boolean isCheckNotify, boolean isCheckAlarm) {
        this.isCheckMedia = isCheckMedia;
        this.isCheckPhone = isCheckPhone;
        this.isCheckNotify = isCheckNotify;
        this.isCheckAlarm = isCheckAlarm;
    }

    public boolean isCheckMedia() {
        return isCheckMedia;
    }

    public void setCheckMedia(boolean checkMedia) {
        isCheckMedia = checkMedia;
    }

    public boolean isCheckPhone() {
        return isCheckPhone;
    }

    public void setCheckPhone(boolean checkPhone) {
        isCheckPhone = checkPhone;
    }

    public boolean isCheckNotify() {
        return isCheckNotify;
    }

    public void setCheckNotify(boolean checkNotify) {
        isCheckNotify = checkNotify;
    }

    public boolean isCheckAlarm() {
        return isCheckAlarm;
    }

    public void setCheckAlarm(boolean checkAlarm) {
        isCheckAlarm = checkAlarm;
    }
}
