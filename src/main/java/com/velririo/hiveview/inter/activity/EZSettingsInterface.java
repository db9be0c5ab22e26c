/*
 * Settings-screen callbacks: device details arrive as a typed DeviceSetInfoBean, and share
 * permissions arrive as ShareDeviceJurisdictionData to set visibility.
 */
package com.velririo.hiveview.inter.activity;

import com.common.http.bean.share.ShareDeviceJurisdictionData;
import com.velririo.hiveview.bean.DeviceSetInfoBean;

public interface EZSettingsInterface {
    //设备详情获取
    void thingInfoGet(DeviceSetInfoBean deviceInfoBean);

    //修改昵称
    void changeNickName(String nickName);

    //设备关闭
    void onFinish();

    //分享权限
    void setJurisdictionVis(ShareDeviceJurisdictionData data);
}
