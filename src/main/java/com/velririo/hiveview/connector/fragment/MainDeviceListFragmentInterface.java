/*
 * Contract of the main device-list fragment: it receives device and NVR lists, handles paging
 * (refresh, load more, empty state), deletes devices through a ManagementInterface, rebuilds the
 * whole page or one group's page, supplies its group titles and binds an ICCID purchase for a
 * device.
 */
package com.velririo.hiveview.connector.fragment;

import android.content.Context;

import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.inter.popupwind.ManagementInterface;

import java.util.List;

public interface MainDeviceListFragmentInterface {

    void responseDeviceList(List<DeviceInfoBean> deviceInfoBeanList, int num);

    void responseDeviceNVRList(List<DeviceInfoBean> deviceInfoBeanList);

    void refresh();

    void loadMore();

    void notData();

    void deleteDevice(List<DeviceInfoBean> selectDeviceList, String groupingName, ManagementInterface connector);

    void refreshPage();

    void updateAdapter(String groupingName, List<DeviceInfoBean> deviceInfoBeanList);

    void refreshPage(String groupingName);

    List<String> getTitleList();

    void bindBuyICCID(Context context, DeviceInfoBean deviceInfoBean);
}
