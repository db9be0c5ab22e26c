/*
 * Calls on a preview fragment: push PreviewAisleData, initialize views, set position, and toggle
 * dual-screen or dual-flow per device.
 */
package com.velririo.hiveview.inter.fragment;

import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.PreviewAisleData;

public interface VideoPreviewFragmentInterface {
    void fragmentProperties(PreviewAisleData previewAisleData);
    void initDataView();
    void setPosition(int position);
    void isDualScreen(DeviceInfoBean deviceInfoBean, boolean status);
    void postDoubleFlow(DeviceInfoBean deviceInfoBean, boolean status);
}
