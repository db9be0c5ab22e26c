/*
 * Callbacks to accept or refuse a pushed message concerning a device.
 */
package com.velririo.hiveview.connector.popup;

import com.velririo.hiveview.bean.DeviceInfoBean;

public interface PushNotificationMsgInterface {
    void accept(DeviceInfoBean deviceInfoBean);

    void refuse(DeviceInfoBean deviceInfoBean);
}
