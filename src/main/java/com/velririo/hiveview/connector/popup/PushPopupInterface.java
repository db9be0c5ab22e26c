/*
 * Popup callbacks to consent to or turn down a device request, each given the calling Context.
 */
package com.velririo.hiveview.connector.popup;

import android.content.Context;

import com.velririo.hiveview.bean.DeviceInfoBean;

public interface PushPopupInterface {
    void consent(Context mContext, DeviceInfoBean deviceInfoBean);

    void turnDown(Context mContext, DeviceInfoBean deviceInfoBean);
}
