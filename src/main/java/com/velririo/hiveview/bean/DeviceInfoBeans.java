/*
 * Pairs a group name with the list of devices in that group as a Serializable bean. It can be
 * built whole through the constructor, or built empty and filled through the setters. The list is
 * stored by reference, so later changes the caller makes to that list show through
 * getDeviceInfoBeans.
 */
package com.velririo.hiveview.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 设备分组
 *
 */
public class DeviceInfoBeans implements Serializable {

    private String groupingName;
    /**
     * Java serialization of this object succeeds only if each DeviceInfoBean in the list can
     * itself be serialized.
     */
    private List<DeviceInfoBean> deviceInfoBeans;

    /**
     *
     * @param groupingName 分组名
     * @param deviceInfoBeans 设备list
     */
    public DeviceInfoBeans(String groupingName,List<DeviceInfoBean> deviceInfoBeans) {
        this.groupingName = groupingName;
        this.deviceInfoBeans = deviceInfoBeans;
    }
    /**
     * Leaves both the name and the list null until the setters run.
     */
    public DeviceInfoBeans(){

    }

    public String getGroupingName() {
        return groupingName;
    }

    public void setGroupingName(String groupingName) {
        this.groupingName = groupingName;
    }

    public List<DeviceInfoBean> getDeviceInfoBeans() {
        return deviceInfoBeans;
    }

    public void setDeviceInfoBeans(List<DeviceInfoBean> deviceInfoBeans) {
        this.deviceInfoBeans = deviceInfoBeans;
    }

    @Override
    public String toString() {
        return "DeviceInfoBeans{" +
                "groupingName='" + groupingName + '\'' +
                ", deviceInfoBeans=" + deviceInfoBeans +
                '}';
    }
}
