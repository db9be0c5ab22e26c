/*
 * Consent to or turn down a pushed request for one device, given a Context for any UI work.
 */
package com.velririo.hiveview.inter.popupwind;

import android.content.Context;

import com.velririo.hiveview.bean.DeviceInfoBean;

public interface PushPopupInterface {
    void turnDown(Context context, DeviceInfoBean deviceInfoBean);
    void consent(Context context, DeviceInfoBean deviceInfoBean);
}
