/*
 * Filters a device list by a name substring. It looks one level into gateways, so a gateway is
 * kept whenever its own name or any child's name matches.
 */
package com.velririo.hiveview.utils;

import com.velririo.hiveview.bean.DeviceInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DataProcessingUtil {
    /**
     * Matching is case-sensitive String.contains on getNickName, so an empty str keeps every
     * top-level entry. A matching entry is added as it is, with all its children, and a
     * non-gateway that fails is dropped. Example: a gateway "Home" with children "Cam1" and "Door"
     * and str "Cam" gives a copy of Home that holds only Cam1.
     */
    public static List<DeviceInfoBean> search(String str, List<DeviceInfoBean> deviceInfoBeans){
        //返回的数据
        List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
        for (int i=0;i<deviceInfoBeans.size();i++){
            if (deviceInfoBeans.get(i).getNickName().contains(str)){
                deviceInfoBeanList.add(deviceInfoBeans.get(i));
            }else if (deviceInfoBeans.get(i).isGateway()){
                List<DeviceInfoBean> deviceInfoListBeans = deviceInfoBeans.get(i).getDeviceInfoBeanList();
                if (deviceInfoListBeans!=null){
                    // The list is created only on the first matching child, so null here means no
                    // child matched.
                    List<DeviceInfoBean> deviceInfoBeans1 = null;
                    for (int j = 0;j<deviceInfoListBeans.size();j++){
                        if (deviceInfoListBeans.get(j).getNickName().contains(str)){
                            if (null==deviceInfoBeans1){
                                deviceInfoBeans1 = new ArrayList<>();
                            }
                            deviceInfoBeans1.add(deviceInfoListBeans.get(j));
                        }
                    }
                    // A gateway whose name fails is kept only if some child matches. A copy of
                    // it holds the matching children, so the caller's list keeps the others.
                    if (deviceInfoBeans1!=null){
                        DeviceInfoBean deviceInfoBean = DeviceUtil.getInstance().copyDeviceInfoBean(deviceInfoBeans.get(i));
                        deviceInfoBean.setDeviceInfoBeanList(deviceInfoBeans1);
                        deviceInfoBeanList.add(deviceInfoBean);
                    }
                }
            }
        }
        return deviceInfoBeanList;
    }
}
