/*
 * Holds one month of the playback calendar. Year, month, title text and the day list are fixed at
 * construction, while the recording flags and the selected day can be swapped later. The three
 * today getters ignore the stored month and read the phone's clock.
 */
package com.velririo.hiveview.bean;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * 回放日历的一个月：day 是日历格（-1 为 1 号前的空格），type 按日序号（day - 1）标记有无录像（"1" 为有）。
 */
public class PlayBackData implements Serializable {

    private int year;

    /**
     * 1 to 12.
     */
    private int month;

    /**
     * The month as "yyyy-MM", shown as the page title.
     */
    private String data;

    private List<Integer> day;

    /**
     * For day 15 the flag is at index 14. That is not the day cell's position in the day list,
     * which includes the -1 padding.
     */
    private List<String> type;

    /**
     * The selected day of this month, -1 for none.
     */
    private int select;

    public PlayBackData(int year, int month, String data, List<Integer> day, List<String> type, int select) {
        this.year = year;
        this.month = month;
        this.data = data;
        this.day = day;
        this.type = type;
        this.select = select;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public String getData() {
        return data;
    }

    public List<Integer> getDay() {
        return day;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Today's year, month (1 to 12) and day, read at each call.
     */
    public int getThisYear() {
        // Calendar.getInstance uses the default time zone and locale.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public int getThisMonth() {
        // Calendar.MONTH counts from 0, so January gives 1 here, matching the month field.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int getThisDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String toString() {
        // Leaves out the day and type lists.
        return "PlayBackData{" +
                "year=" + year +
                ", month=" + month +
                ", data='" + data + '\'' +
                ", select=" + select +
                '}';
    }
}
