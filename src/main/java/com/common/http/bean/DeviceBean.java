package com.common.http.bean;

/**
 * 设备的卡信息（storage/devices/info、devices/iot 的 datas）
 */
public class DeviceBean implements java.io.Serializable {

    @Override
    public String toString() {
        return "DeviceBean{}";
    }
}
