package com.velririo.hiveview.bean.configuration;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 智能事件的联动设置（设备 Data 里的 LinkageCfg）。alarmMode 1 全天、2 夜晚、3 自定义布防；
 * weekList 为周一到周日的 0/1；timeList 为 [开始时, 开始分, 结束时, 结束分] 的数组。
 */
public class LinkageCfg implements Serializable {

    private int alarmMode;

    private int[] weekList;

    /**
     * The device's TimeList as parsed, or the rows set before a save; its toString must give the
     * JSON array.
     */
    private Object timeList;

    /**
     * 1 when the event turns the camera to preset presetNo.
     */
    private int preset;

    private int presetNo;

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

    public int getPreset() {
        return preset;
    }

    public void setPreset(int preset) {
        this.preset = preset;
    }

    public int getPresetNo() {
        return presetNo;
    }

    public void setPresetNo(int presetNo) {
        this.presetNo = presetNo;
    }

    @Override
    public String toString() {
        return "LinkageCfg{" +
                "alarmMode=" + alarmMode +
                ", weekList=" + Arrays.toString(weekList) +
                ", timeList=" + timeList +
                ", preset=" + preset +
                ", presetNo=" + presetNo +
                '}';
    }
}
