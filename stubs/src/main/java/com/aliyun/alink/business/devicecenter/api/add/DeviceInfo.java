/*
 * Stand-in for the provisioning SDK's device description: what to provision (link type,
 * product/device when known) and, in the result, which camera was provisioned.
 */
package com.aliyun.alink.business.devicecenter.api.add;

public class DeviceInfo {
    public String productKey;
    public String deviceName;
    public String protocolVersion;
    public String linkType;
    public RegionInfo regionInfo;

    @Override
    public String toString() {
        return "DeviceInfo{productKey=" + productKey + ", deviceName=" + deviceName + ", linkType=" + linkType + "}";
    }
}
