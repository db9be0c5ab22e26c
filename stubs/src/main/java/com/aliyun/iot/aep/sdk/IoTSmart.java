/*
 * Stand-in for the Aliyun IoT SDK's IoTSmart entry (the IoT cloud cannot be had here): keeps the
 * chosen country and its short region id.
 */
package com.aliyun.iot.aep.sdk;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.framework.region.RegionManager;

public class IoTSmart {

    public static class Country {
        public String areaName;
        public String code;
        public String domainAbbreviation;
        public String isoCode;
        public String pinyin;
    }

    public interface ICountrySetCallBack {
        void onCountrySet(boolean success);
    }

    public static void setCountry(Country country, ICountrySetCallBack callBack) {
        setCountry(country == null ? null : country.domainAbbreviation, callBack);
    }

    /**
     * Mainland China ("CN") is region 0, every other known abbreviation region 1 (Singapore).
     */
    public static void setCountry(String domainAbbreviation, ICountrySetCallBack callBack) {
        boolean known = domainAbbreviation != null && domainAbbreviation.length() == 2;
        if (known) {
            RegionManager.store("CN".equalsIgnoreCase(domainAbbreviation) ? "0" : "1");
        }
        new Handler(Looper.getMainLooper()).post(() -> callBack.onCountrySet(known));
    }

    public static String getShortRegionId() {
        return RegionManager.getStoredShortRegionId();
    }
}
