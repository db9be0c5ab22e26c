/*
 * Holds one arming period as four mutable ints. Nothing checks ranges or order, so a value such as
 * 25, or an end before the start, is stored as given.
 */
package com.velririo.hiveview.bean;

/**
 * 一段布防时间 [开始时, 开始分, 结束时, 结束分]；全为 0 表示未设置。
 */
public class AlarmModeDate {

    private int startHour;

    private int startMinute;

    private int endHour;

    private int endMinute;

    /**
     * For an overnight period such as 22:00 to 06:30, pass (22, 0, 6, 30). The end hour is lower
     * than the start hour and is kept that way.
     */
    public AlarmModeDate(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    /**
     * Sets all four values back to 0, the unset range.
     */
    public void clear() {
        // The object is reset in place, so every holder of this reference sees the unset range.
        startHour = 0;
        startMinute = 0;
        endHour = 0;
        endMinute = 0;
    }

    @Override
    public String toString() {
        // Prints all four fields, for logs.
        return "AlarmModeDate{" +
                "startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                '}';
    }
}
