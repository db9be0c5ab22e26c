package com.common.http.bean;

/**
 * 设备的卡信息（storage/devices/info、devices/iot 的 datas）
 */
public class DeviceBean implements java.io.Serializable {
    /** The SIM card's ICCID that the server holds for the device. */
    public String iccid;
    /** The device's PTZ presets (storage/devices/info); null when the server sends none. */
    public FavoriteSetting[] favoriteSetting;

    @Override
    public String toString() {
        return "DeviceBean{iccid=" + iccid + "}";
    }
}
