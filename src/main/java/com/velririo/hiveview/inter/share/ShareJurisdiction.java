/*
 * Callback pair for responses: one with no data, one carrying device info, view data, a success
 * flag and an integer type.
 */
package com.velririo.hiveview.inter.share;

import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.HSVViewData;

public interface ShareJurisdiction {

     void setSJResponse();     //设置用户权限的响应

     void getSJResponse(DeviceInfoBean deviceInfoBean, HSVViewData hsvViewData,boolean isSuccess,int type);   //获取用户权限的响应
}
