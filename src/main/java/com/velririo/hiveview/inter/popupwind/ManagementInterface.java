/*
 * Device management popup callbacks: refresh all or by group, assign groups, delete devices, and
 * add a device; delete and add also carry a host string.
 */
package com.velririo.hiveview.inter.popupwind;

import com.velririo.hiveview.bean.DeviceInfoBean;

import java.util.List;

public interface ManagementInterface {
    void onDismiss();
    void refreshPage();
    void refreshPage(String groupName);
    void setGrouping(List<DeviceInfoBean> deviceInfoBeans);
    void deletePopup(List<DeviceInfoBean> deviceInfoBeanList, String host);
    void addDevice(String host);
}
