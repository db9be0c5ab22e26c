/*
 * Process-wide static strings shared between screens: Wi-Fi values captured during configuration
 * and the devices hidden on the overview. Each is null until some code assigns it.
 */
package com.velririo.hiveview.bean;

public class GlobalData {

    /**
     * wifi配置页面获取的wifi ssid
     */
    public static String wificfg_wifi_ssid;

    /**
     * wifi配置页面获取的wifi password
     */
    public static String wificfg_wifi_password;

    /**
     * wifi配置页面获取的wifi code
     */
    public static String wificfg_wifi_code;


    /**
     * 总览页面隐藏设备
     */
    public static String except_devices;
}
