/*
 * Single callback that starts a purchase flow for the given device.
 */
package com.velririo.hiveview.connector.activity.mine;

import com.velririo.hiveview.bean.DeviceInfoBean;

public interface ProcessQuery4gConnector {
    void goAndBuy(DeviceInfoBean deviceInfoBean);
}
