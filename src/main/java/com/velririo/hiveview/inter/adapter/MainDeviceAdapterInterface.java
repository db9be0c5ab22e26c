/*
 * Reports a new sub-nickname for one device from the device list adapter.
 */
package com.velririo.hiveview.inter.adapter;

import com.velririo.hiveview.bean.DeviceInfoBean;

public interface MainDeviceAdapterInterface {
    void checkDeviceSubNickname(DeviceInfoBean deviceInfoBean, String subNickname);
}
