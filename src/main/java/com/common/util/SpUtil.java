/*
 * Stores string values in the app's private SharedPreferences file named "common"; apply() writes
 * them without blocking the caller.
 */
package com.common.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * 基础库的本地保存
 */
public class SpUtil {

    private static final String NAME = "common";

    public static void put(String key, String value) {
        Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
