/*
 * Serializable holder for an event's light linkage settings: enable, duration and alarm mode as
 * ints, a per-weekday int array, and a time list kept as a plain Object. Only getters, setters and
 * toString touch it, and nothing here checks ranges or array lengths.
 */
package com.velririo.hiveview.bean.configuration;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 智能事件的灯光联动（设备 Data 里的 LightCfg）。alarmMode 1 全天、2 夜晚、3 自定义布防；
 * duration 为亮灯秒数；weekList 为周一到周日的 0/1；timeList 为 [开始时, 开始分, 结束时, 结束分] 的数组。
 */
public class LightCfg implements Serializable {

    private int enable;

    private int duration;

    private int alarmMode;

    private int[] weekList;

    /**
     * Typed Object like AudioCfg's; its toString must give the JSON array.
     */
    private Object timeList;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getAlarmMode() {
        return alarmMode;
    }

    public void setAlarmMode(int alarmMode) {
        this.alarmMode = alarmMode;
    }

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
        // weekList goes through Arrays.toString, so it prints as [1, 0, ...] instead of an array
        // reference. timeList is appended through its own toString, so what it prints depends on
        // the object that was set.
        return "LightCfg{" +
                "enable=" + enable +
                ", duration=" + duration +
                ", alarmMode=" + alarmMode +
                ", weekList=" + Arrays.toString(weekList) +
                ", timeList=" + timeList +
                '}';
    }
}
