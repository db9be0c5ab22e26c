/*
 * Create-group popup callbacks: create a named group from the given devices, or dismiss.
 */
package com.velririo.hiveview.connector.popup;

import com.velririo.hiveview.bean.DeviceInfoBean;

import java.util.List;

public interface CreatorGroupingPopupWindowInterface {
    void creatorGrouping(List<DeviceInfoBean> deviceInfoBeanList, String groupingNaem);

    void onDismiss();
}
