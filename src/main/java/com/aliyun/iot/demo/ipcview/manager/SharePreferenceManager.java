/*
 * Keeps camera setting values in a private preferences file named ipc_settings. Each public getter
 * and setter pair maps one fixed key onto a typed private helper, which reads with a false, 0 or
 * 0f default and writes with apply(). The object caches no values; every call goes back to the
 * preferences file of the application context, so settings persist across app restarts.
 */
package com.aliyun.iot.demo.ipcview.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Local copy of the camera's settings (the thing-model properties that SettingsCtrl reads back
 * from the device), kept in the app's shared preferences. Holder-class singleton like
 * SettingsCtrl.
 */
public class SharePreferenceManager {
    /**
     * All keys live in this one file; changing the name makes every stored setting read as its
     * default.
     */
    private static final String NAME = "ipc_settings";

    /**
     * The nested class is only initialised on the first getInstance call, and JVM class
     * initialisation is thread-safe, so exactly one instance is created lazily.
     */
    private static class SharePreferenceManagerHolder {
        public static final SharePreferenceManager INSTANCE = new SharePreferenceManager();
    }

    private SharePreferenceManager() {
    }

    public static SharePreferenceManager getInstance() {
        return SharePreferenceManagerHolder.INSTANCE;
    }

    /**
     * Looked up on each access rather than held in a field; Android caches preferences per file
     * name, so repeated calls return the same object.
     */
    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key never written reads as false, so a switch the device has not reported yet looks off.
     */
    private boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    /**
     * apply() updates the in-memory values at once, so an immediate getter sees the new value,
     * while the disk write runs in the background. Each setter commits through its own editor.
     */
    private void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * A missing int reads as 0, which cannot be told apart from a stored 0.
     */
    private int getInt(String key) {
        return sp().getInt(key, 0);
    }

    private void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * A missing float reads as 0f, so a capacity never stored shows as zero.
     */
    private float getFloat(String key) {
        return sp().getFloat(key, 0f);
    }

    private void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    /**
     * Each getter and setter pair must use the same key literal; a typo on either side makes reads
     * return the default.
     */
    public boolean getMicSwitch() {
        return getBoolean("MicSwitch");
    }

    public void setMicSwitch(boolean value) {
        putBoolean("MicSwitch", value);
    }

    public boolean getSpeakerSwitch() {
        return getBoolean("SpeakerSwitch");
    }

    public void setSpeakerSwitch(boolean value) {
        putBoolean("SpeakerSwitch", value);
    }

    public boolean getStatusLightSwitch() {
        return getBoolean("StatusLightSwitch");
    }

    public void setStatusLightSwitch(boolean value) {
        putBoolean("StatusLightSwitch", value);
    }

    public int getDayNightMode() {
        return getInt("DayNightMode");
    }

    public void setDayNightMode(int value) {
        putInt("DayNightMode", value);
    }

    public int getStreamVideoQuality() {
        return getInt("StreamVideoQuality");
    }

    public void setStreamVideoQuality(int value) {
        putInt("StreamVideoQuality", value);
    }

    public int getSubStreamVideoQuality() {
        return getInt("SubStreamVideoQuality");
    }

    public void setSubStreamVideoQuality(int value) {
        putInt("SubStreamVideoQuality", value);
    }

    public int getImageFlip() {
        return getInt("ImageFlip");
    }

    public void setImageFlip(int value) {
        putInt("ImageFlip", value);
    }

    public boolean getEncryptSwitch() {
        return getBoolean("EncryptSwitch");
    }

    public void setEncryptSwitch(boolean value) {
        putBoolean("EncryptSwitch", value);
    }

    public boolean getAlarmSwitch() {
        return getBoolean("AlarmSwitch");
    }

    public void setAlarmSwitch(boolean value) {
        putBoolean("AlarmSwitch", value);
    }

    public int getMotionDetectSensitivity() {
        return getInt("MotionDetectSensitivity");
    }

    public void setMotionDetectSensitivity(int value) {
        putInt("MotionDetectSensitivity", value);
    }

    public int getVoiceDetectSensitivity() {
        return getInt("VoiceDetectSensitivity");
    }

    public void setVoiceDetectSensitivity(int value) {
        putInt("VoiceDetectSensitivity", value);
    }

    public int getAlarmFrequencyLevel() {
        return getInt("AlarmFrequencyLevel");
    }

    public void setAlarmFrequencyLevel(int value) {
        putInt("AlarmFrequencyLevel", value);
    }

    public int getStorageStatus() {
        return getInt("StorageStatus");
    }

    public void setStorageStatus(int value) {
        putInt("StorageStatus", value);
    }

    public float getStorageTotalCapacity() {
        return getFloat("StorageTotalCapacity");
    }

    public void setStorageTotalCapacity(float value) {
        putFloat("StorageTotalCapacity", value);
    }

    public float getStorageRemainingCapacity() {
        return getFloat("StorageRemainingCapacity");
    }

    public void setStorageRemainingCapacity(float value) {
        putFloat("StorageRemainingCapacity", value);
    }

    public int getStorageRecordMode() {
        return getInt("StorageRecordMode");
    }

    public void setStorageRecordMode(int value) {
        putInt("StorageRecordMode", value);
    }
}
