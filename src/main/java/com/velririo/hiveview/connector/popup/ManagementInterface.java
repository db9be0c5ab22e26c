/*
 * Callbacks from a device-management popup to its host: group or delete selected devices, add a
 * device to a group, refresh the whole page or one group, and dismiss.
 */
package com.velririo.hiveview.connector.popup;

import com.velririo.hiveview.bean.DeviceInfoBean;

import java.util.List;

public interface ManagementInterface {
    void setGrouping(List<DeviceInfoBean> dataList);

    void addDevice(String groupingName);

    void deletePopup(List<DeviceInfoBean> selectDeviceList, String groupingName);

    void refreshPage();

    void refreshPage(String groupingName);

    void onDismiss();
}
