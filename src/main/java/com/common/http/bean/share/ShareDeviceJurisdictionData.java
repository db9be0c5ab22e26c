package com.common.http.bean.share;

/**
 * 设备的分享权限（devices/share/permission/get 的 datas）
 */
public class ShareDeviceJurisdictionData implements java.io.Serializable {

    @Override
    public String toString() {
        return "ShareDeviceJurisdictionData{}";
    }
}
