/*
 * Stand-in for the Aliyun IoT SDK's RegionManager: the short region id that IoTSmart.setCountry
 * chose ("0" until a country is set).
 */
package com.aliyun.iot.aep.sdk.framework.region;

public class RegionManager {
    private static String shortRegionId = "0";

    public static void store(String id) {
        shortRegionId = id;
    }

    public static String getStoredShortRegionId() {
        return shortRegionId;
    }
}
