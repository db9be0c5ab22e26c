/*
 * Carries a single iotId through a plain getter and setter. It stays null until set.
 */
package com.velririo.hiveview.bean;

/**
 * 绑定设备接口返回的数据，只取新设备的 iotId。
 */
public class BindIodBean {

    private String iotId;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }
}
