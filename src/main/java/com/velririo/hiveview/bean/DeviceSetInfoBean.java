/*
 * Holds a device's network address, MAC and firmware version as plain strings. Each is null until
 * its setter is called, and nothing is parsed or checked.
 */
package com.velririo.hiveview.bean;

/**
 * 物的基本信息（IP、MAC、固件版本）。
 */
public class DeviceSetInfoBean {

    private String netAddress;

    private String mac;

    private String firmwareVersion;

    public String getNetAddress() {
        return netAddress;
    }

    public void setNetAddress(String netAddress) {
        this.netAddress = netAddress;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
}
