package com.aliyun.iot.demo.ipcview.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between epoch seconds (as strings, the way the recording queries carry them) and
 * dates in the device's default time zone.
 */
public class TimeUtil {

    /**
     * Formats epoch seconds, given as a numeric string, with the pattern. A value that is not a
     * number gives "".
     */
    public static String TimeStamp2Date(String seconds, String format) {
        try {
            long ms = Long.parseLong(seconds.trim()) * 1000L;
            return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(ms));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Parses a date with the pattern and gives its epoch seconds as a string: "2024-05-01 08:00:00"
     * with "yyyy-MM-dd HH:mm:ss" gives the seconds of that local time. A date that does not parse
     * gives "".
     */
    public static String Date2TimeStamp(String date, String format) {
        try {
            Date parsed = new SimpleDateFormat(format, Locale.getDefault()).parse(date);
            return parsed == null ? "" : String.valueOf(parsed.getTime() / 1000);
        } catch (ParseException | RuntimeException e) {
            return "";
        }
    }

    /**
     * 年月日，如 2024-05-01
     */
    public static String getFormat(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * 年月日，如 2024年05月01日
     */
    public static String getFormatDay(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date);
    }
}
