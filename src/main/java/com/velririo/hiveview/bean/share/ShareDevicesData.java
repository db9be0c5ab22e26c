/*
 * Serializable bean that carries a device list, a list of JurisdictionData, an int shareWay and a
 * String shareValue together, set and read through plain accessors and printed by toString.
 */
package com.velririo.hiveview.bean.share;

import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.JurisdictionData;

import java.io.Serializable;
import java.util.List;

public class ShareDevicesData implements Serializable{

    /**
     * Both lists are stored as given, so Java serialization also needs their list implementations
     * and every DeviceInfoBean and JurisdictionData element to be serializable.
     */
    private List<DeviceInfoBean> deviceList;

    private List<JurisdictionData> jurisdictionDataList;

    private int shareWay;

    private String shareValue;

    public String getShareValue() {
        return shareValue;
    }

    public void setShareValue(String shareValue) {
        this.shareValue = shareValue;
    }

    public int getShareWay() {
        return shareWay;
    }

    public void setShareWay(int shareWay) {
        this.shareWay = shareWay;
    }

    public List<JurisdictionData> getJurisdictionDataList() {
        return jurisdictionDataList;
    }

    public void setJurisdictionDataList(List<JurisdictionData> jurisdictionDataList) {
        this.jurisdictionDataList = jurisdictionDataList;
    }

    public List<DeviceInfoBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceInfoBean> deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public String toString() {
        // shareValue is wrapped in single quotes, so a null value prints as 'null' while the lists
        // print through their own toString.
        return "ShareDevicesData{" +
                "deviceList=" + deviceList +
                ", jurisdictionDataList=" + jurisdictionDataList +
                ", shareWay=" + shareWay +
                ", shareValue='" + shareValue + '\'' +
                '}';
    }
}
