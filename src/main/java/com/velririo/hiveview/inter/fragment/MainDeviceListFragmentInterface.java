/*
 * Commands a device-list fragment accepts: refresh all or by group, set extra capabilities, delete
 * devices, bind an ICCID, and append device or NVR entries. addData and addNvrItemList both take a
 * status flag and a list index alongside the devices.
 */
package com.velririo.hiveview.inter.fragment;

import android.content.Context;

import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.inter.popupwind.ManagementInterface;

import java.util.List;

public interface MainDeviceListFragmentInterface {
    void refresh();
    void refreshPage();
    void refreshPage(String groupName);
    void setExtraCapabilities(DeviceInfoBean deviceInfoBean, String extraCapabilities);
    /**
     * Takes a ManagementInterface callback and a host string together with the devices to delete.
     */
    void deleteDevice(List<DeviceInfoBean> list, String host, ManagementInterface managementInterface);
    void bindBuyICCID(Context context, DeviceInfoBean deviceInfoBean);
    void addData(List<DeviceInfoBean> list, boolean status, int deviceListIndex);
    void addNvrItemList(DeviceInfoBean deviceInfoBean, List<DeviceInfoBean> deviceInfoBeanList, boolean status, int deviceListIndex);
    void updateAdapter(String groupName, List<DeviceInfoBean> list);
    List<DeviceInfoBean> getDeviceInfoBeanList();
    void updateDataVis(boolean b);
}
