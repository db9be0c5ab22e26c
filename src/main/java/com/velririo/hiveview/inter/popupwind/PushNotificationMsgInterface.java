/*
 * Accept or refuse callbacks for a pushed notification about one device.
 */
package com.velririo.hiveview.inter.popupwind;

import com.velririo.hiveview.bean.DeviceInfoBean;

public interface PushNotificationMsgInterface {
    void refuse(DeviceInfoBean deviceInfoBean);
    void accept(DeviceInfoBean deviceInfoBean);
}
