/*
 * Serializable settings bean of four int settings, an int array and an untyped timeList, each read
 * and written through plain accessors, with a toString for logging.
 */
package com.velririo.hiveview.bean.configuration;

import java.io.Serializable;
import java.util.Arrays;

public class AudioCfg implements Serializable {

    private int enable;

    private int playCount;

    private int audioSelected;

    private int alarmMode;

    private int[] weekList;

    /**
     * Typed as Object, so it holds whatever the caller stores, and Java serialization of this bean
     * succeeds only if that object is itself serializable.
     */
    private Object timeList;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getAudioSelected() {
        return audioSelected;
    }

    public void setAudioSelected(int audioSelected) {
        this.audioSelected = audioSelected;
    }

    public int getAlarmMode() {
        return alarmMode;
    }

    public void setAlarmMode(int alarmMode) {
        this.alarmMode = alarmMode;
    }

    /**
     * Returns the stored array itself, not a copy, so edits through it change this object.
     */
    public int[] getWeekList() {
        return weekList;
    }

    public void setWeekList(int[] weekList) {
        this.weekList = weekList;
    }

    public Object getTimeList() {
        return timeList;
    }

    public void setTimeList(Object timeList) {
        this.timeList = timeList;
    }

    @Override
    public String toString() {
        // The text is labelled EZAreaInvasionAudioCfg, not AudioCfg, so log searches must use that
        // label; Arrays.toString prints a null weekList as null.
        return "EZAreaInvasionAudioCfg{" +
                "enable=" + enable +
                ", playCount=" + playCount +
                ", audioSelected=" + audioSelected +
                ", alarmMode=" + alarmMode +
                ", weekList=" + Arrays.toString(weekList) +
                ", timeList=" + timeList +
                '}';
    }
}
