/*
 * Contract of a video preview fragment: single or dual-screen layout for a device, its position,
 * aisle properties from PreviewAisleData, a dual-stream post, and view initialisation.
 */
package com.velririo.hiveview.connector.fragment;

import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.PreviewAisleData;

public interface VideoPreviewFragmentInterface {

    void isDualScreen(DeviceInfoBean deviceInfoBean, boolean isDualScreen);

    void initDataView();

    void setPosition(int position);

    void fragmentProperties(PreviewAisleData aisleData);

    void postDoubleFlow(DeviceInfoBean deviceInfoBean, boolean isDualScreen);

}
