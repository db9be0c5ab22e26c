/*
 * Builds order-id, device-list refresh, device-info and box-query requests on the shared XRetrofit
 * API. getOrderId and inquireEquipment take the caller's header, while refresh and getDeviceInfo
 * build their own Authorization header from the stored access token. Nothing is kept between
 * calls, so each call reads the token again.
 */
package com.velririo.hiveview.mvp;

import com.common.http.XRetrofit;
import com.common.http.base.BaseResponse;
import com.common.http.bean.DeviceBean;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.utils.SpUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class OrderIdModel implements OrderIdContract.Model {

    @Override
    public Observable<BaseResponse<String>> getOrderId(Map<String, String> header, String category_id) {
        return XRetrofit.getApi().getOrderId(header, category_id);
    }

    /**
     * 刷新设备状态
     */
    public Observable<BaseResponse<Object>> refresh() {
        Map<String, String> header = new HashMap<>();
        // The header value is "Bearer " followed by the token read from SpUtils at call time. For
        // example, a stored token abc gives "Bearer abc".
        header.put("Authorization", "Bearer "+
                SpUtils.getAccessToken(HiVeViewApplication.getApp()));
        // The map stays empty, so the refresh request carries no query parameters.
        Map<String, String> mQueryParams = new HashMap<>();
        //发起请求,获取设备列表
        return XRetrofit.getApi().refreshDeviceList(header, mQueryParams);
    }

    /**
     * 获取设备状态
     */
    public Observable<BaseResponse<DeviceBean>> getDeviceInfo(String iotId) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer "+
                SpUtils.getAccessToken(HiVeViewApplication.getApp()));
        Map<String, String> mQueryParams = new HashMap<>();
        // The device id is the only query parameter, sent under the key iotId.
        mQueryParams.put("iotId", iotId);
        //发起请求,获取设备信息
        return XRetrofit.getApi().getDeviceInfo(header, mQueryParams);
    }
    /**
     * 盒子查询
     */
    public Observable<BaseResponse<Object>> inquireEquipment(Map<String, String> header, Map<String, String>map) {
        // Both the header and the query map come from the caller and are passed through unchanged.
        return XRetrofit.getApi().inquireEquipment(header, map);
    }
}
