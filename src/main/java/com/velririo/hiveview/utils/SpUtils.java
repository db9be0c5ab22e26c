/*
 * Keeps login data, the token, the user profile, the device and HSV lists and boolean switches in
 * one private SharedPreferences file. Objects and lists go through a shared Gson as JSON strings
 * by putObject and come back by getObject; strings and booleans are stored directly. Every write
 * uses apply, so the next read sees the value at once while the disk write happens in the
 * background.
 */
package com.velririo.hiveview.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.http.bean.LoginBean;
import com.common.http.bean.UserBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.em.HSVData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存：登录信息、token、个人信息、设备列表和各种开关
 */
public class SpUtils {

    private static final String NAME = "hiveview";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void putObject(Context context, String key, Object value) {
        sp(context).edit().putString(key, GSON.toJson(value)).apply();
    }

    /**
     * Gives null when the key was never written, and a null value stored as "null" also reads back
     * as null. Malformed JSON makes Gson throw JsonSyntaxException to the caller.
     */
    private static <T> T getObject(Context context, String key, Type type) {
        String json = sp(context).getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void putAccessToken(Context context, String token) {
        sp(context).edit().putString("access_token", token).apply();
    }

    public static String getAccessToken(Context context) {
        // The default is "" rather than null, so callers test for an empty string to see that
        // there is no token.
        return sp(context).getString("access_token", "");
    }

    /**
     * 登录密码，按 Utils.encryption 加密后保存
     */
    public static void putAesPassword(Context context, String aesPassword) {
        sp(context).edit().putString("aes_password", aesPassword).apply();
    }

    public static String getAesPassword(Context context) {
        return sp(context).getString("aes_password", "");
    }

    public static void putLoginBean(Context context, LoginBean bean) {
        putObject(context, "login_bean", bean);
    }

    public static LoginBean getLoginBean(Context context) {
        return getObject(context, "login_bean", LoginBean.class);
    }

    public static void putUserBean(Context context, UserBean bean) {
        putObject(context, "user_bean", bean);
    }

    public static UserBean getUserBean(Context context) {
        return getObject(context, "user_bean", UserBean.class);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A switch that was never written reads as false.
        return sp(context).getBoolean(key, false);
    }

    public static void putDeviceInfoBeanList(Context context, List<DeviceInfoBean> list) {
        putObject(context, "device_list", list);
    }

    public static List<DeviceInfoBean> getDeviceInfoBeanList(Context context) {
        // The anonymous TypeToken keeps the element type; with a plain List class Gson would build
        // maps instead of DeviceInfoBean objects.
        List<DeviceInfoBean> list = getObject(context, "device_list", new TypeToken<List<DeviceInfoBean>>() {
        }.getType());
        // An absent list comes back as a new empty list, never null, so callers can iterate at
        // once.
        return list == null ? new ArrayList<>() : list;
    }

    public static void putHSVList(Context context, List<HSVData> list) {
        putObject(context, "hsv_list", list);
    }

    public static List<HSVData> getHSVList(Context context) {
        List<HSVData> list = getObject(context, "hsv_list", new TypeToken<List<HSVData>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
