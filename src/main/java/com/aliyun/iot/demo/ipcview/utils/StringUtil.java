package com.aliyun.iot.demo.ipcview.utils;

public class StringUtil {

    /**
     * True for null and for "". A string of blanks is not empty.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
