/*
 * Result of the create-group popup: the chosen devices plus the group name, or a dismissal.
 */
package com.velririo.hiveview.inter.popupwind;

import com.velririo.hiveview.bean.DeviceInfoBean;

import java.util.List;

public interface CreatorGroupingPopupWindowInterface {
    void creatorGrouping(List<DeviceInfoBean> deviceInfoBeanList, String name);
    void onDismiss();
}
