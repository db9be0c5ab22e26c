/*
 * Reads and writes the share permissions one device owner grants to a receiver.
 * getShareJurisdiction fills a seven-row permission list from the server and publishes it through
 * jurisdictionList for the screen. saveJurisdiction writes all rows in one direct request.
 * setToSharePush first sets the receiver's push switch from the seventh row. Only on a 200 reply
 * does it call devicesSharePermissionSet, which reports the outcome through NextStepInterface.
 */
package com.velririo.hiveview.model.share;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.http.XRetrofit;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.bean.UserBean;
import com.common.http.bean.share.ShareDeviceJurisdictionData;
import com.common.http.helper.RequestBodyHelper;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.JurisdictionData;
import com.velririo.hiveview.bean.UserInfoData;
import com.velririo.hiveview.inter.NextStepInterface;
import com.velririo.hiveview.utils.ShareUtil;
import com.velririo.hiveview.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 分享权限设置
 */
public class ShareJurisdictionSettingModel extends BaseViewModel {

    private final String TAG = "JurisdictionSetModel";
    /**
     * Each row's isHave flag is one granted permission. Rows are in order, so index 0 is
     * permission1 and index 6 is permission7.
     */
    public MutableLiveData<List<JurisdictionData>> jurisdictionList = new MutableLiveData<>();

    public void postJurisdictionList(List<JurisdictionData> list){
        jurisdictionList.postValue(list);
    }

    /**
     * 设置权限
     */
    public void saveJurisdiction(String initiatorAlias, String receiverAlias, String receiverId,
                                 String description, DeviceInfoBean deviceInfoBean, List<JurisdictionData> dataList, NextStepInterface<JurisdictionData> nextStepInterface) {
        // Uses the application context, not a caller's, to read the stored access token for the
        // Bearer header.
        Map<String, String> hearMap = new HashMap<>();
        hearMap.put("Authorization", "Bearer " + SpUtils.getAccessToken(HiVeViewApplication.getApp()));
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("iotId", deviceInfoBean.getIotId());
        paramMap.put("productKey", deviceInfoBean.getProductKey());
        paramMap.put("deviceName", deviceInfoBean.getDeviceName());
        paramMap.put("initiatorAlias", initiatorAlias);//作者昵称
        paramMap.put("receiverAlias", receiverAlias);//接收者昵称
        paramMap.put("receiverId", receiverId);//接收者唯一标识e-mail或者手机号
        paramMap.put("description", description);
        // Row positions become numbered keys starting at 1. For 7 rows, index 0 gives
        // "permission1" and index 6 gives "permission7", each with 1 if granted and 0 if not. The
        // number of keys follows the size of dataList.
        for(int a = 1; a <= dataList.size(); a++){
            paramMap.put("permission"+a, dataList.get(a - 1).isHave() ? 1 : 0);
        }

        Log.d(TAG, "param:" + paramMap);
        XRetrofit.getApi().devicesSharePermissionSet(hearMap, RequestBodyHelper.getRequestBody(paramMap))
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.d(TAG, "分享权限设置成功返回：" + o.toString());
                        ToastUtils.showShort("设置完成");
                        // onFail below only shows a toast, so a caller's NextStepInterface hears
                        // about success but never about failure.
                        if(nextStepInterface != null){
                            nextStepInterface.onFinish(true);
                        }
                    }

                    @Override
                    public void onFail(String errorStr) {
                        Log.d(TAG, "分享权限设置失败返回：" + errorStr);
                        ToastUtils.showShort(errorStr);
                    }
                });
    }

    /**
     * 获取分享权限
     */
    public void getShareJurisdiction(Context context, DeviceInfoBean infoBean, String receiverId) {
        Log.d(TAG, "getShareJurisdiction:"+infoBean.getIotId());
        Log.d(TAG, "getShareJurisdiction:"+receiverId);
        ShareUtil.getInstance().getShareJurisdiction(context,infoBean, receiverId, new BaseObserver<ShareDeviceJurisdictionData>() {
            @Override
            public void onSuccess(ShareDeviceJurisdictionData jurisdictionData) {
                if (jurisdictionData == null) {
                    return;
                }
                Log.d(TAG, "分享权限获取成功返回：" + jurisdictionData.toString());
                // The list from ShareUtil is changed in place and must have at least seven rows.
                // Each server flag is copied onto the row at the same position.
                List<JurisdictionData> dataList = ShareUtil.getInstance().getJurisdictionData();
                dataList.get(0).setHave(jurisdictionData.isPermission1());
                dataList.get(1).setHave(jurisdictionData.isPermission2());
                dataList.get(2).setHave(jurisdictionData.isPermission3());
                dataList.get(3).setHave(jurisdictionData.isPermission4());
                dataList.get(4).setHave(jurisdictionData.isPermission5());
                dataList.get(5).setHave(jurisdictionData.isPermission6());
                dataList.get(6).setHave(jurisdictionData.isPermission7());
                // Posting rather than setting lets this callback publish from whatever thread it
                // runs on.
                postJurisdictionList(dataList);
            }

            @Override
            public void onFail(String errorStr) {
                Log.d(TAG, "分享权限获取失败返回：" + errorStr);
                ToastUtils.showShort(errorStr);
            }
        });
    }

    public void setToSharePush(Context context, UserInfoData userInfo, String iotId, List<JurisdictionData> dataList, NextStepInterface<JurisdictionData> nextStepInterface) {
        Log.d(TAG, "setToSharePush");
        // Missing input or fewer than seven rows returns silently without calling
        // nextStepInterface. Seven rows are needed because row 6 decides the push switch.
        if (userInfo == null || iotId == null || dataList == null || dataList.size() < 7)return;
        // The push setting goes first. The permission set runs only after a 200 reply; any
        // other code reports false to nextStepInterface.
        ShareUtil.getInstance().setToSharePush(userInfo.getIdentityId(), iotId, dataList.get(6).isHave(), new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                ToastUtils.showLong("设置失败，" + e.getMessage());
                if(nextStepInterface != null) {
                    nextStepInterface.onFinish(false);
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.d(TAG, "设置成功");
                if(ioTResponse.getCode() == 200){
                    devicesSharePermissionSet(context, userInfo, iotId, dataList, nextStepInterface);
                } else {
                    ToastUtils.showLong("设置失败，" + ioTResponse.getCode());
                    if(nextStepInterface != null) {
                        nextStepInterface.onFinish(false);
                    }
                }
            }
        });
    }

    /**
     * 设置分享权限
     */
    public void devicesSharePermissionSet(Context context, UserInfoData userInfo, String iotId, List<JurisdictionData> dataList, NextStepInterface<JurisdictionData> nextStepInterface){
        Log.d(TAG, "设置单个设备的权限");
        // The stored user is used without a null check. Their mobile number is preferred as the
        // sender alias, then email. With neither, the alias stays an empty string.
        UserBean localUser = SpUtils.getUserBean(context);
        String initiatorAlias = "";
        if(localUser.getMobile()!= null){
            initiatorAlias = localUser.getMobile();
        }else if(localUser.getEmail() != null){
            initiatorAlias = localUser.getEmail();
        }
        String receiverId = "";
        // The receiver is identified by phone first, then email.
        if(userInfo.getPhone()!= null){
            receiverId = userInfo.getPhone();
        }else if(userInfo.getEmail() != null){
            receiverId = userInfo.getEmail();
        }
        // With no phone or email, it shows a toast and returns without calling nextStepInterface.
        if(receiverId.isEmpty()){
            ToastUtils.showLong("设置失败，没有获取到用户的电话或邮箱！");
            return;
        }
        String finalInitiatorAlias = initiatorAlias;
        // The helper takes an array of device ids, so the single device is wrapped in a
        // one-element array.
        String[] ids = new String[1];
        ids[0] = iotId;
        ShareUtil.getInstance().devicesSharePermissionSet(ids, finalInitiatorAlias, receiverId, userInfo.getIdentityId(),
                dataList, new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.d(TAG, "分享权限设置成功返回：" + o.toString());
                        if(nextStepInterface != null) {
                            nextStepInterface.onFinish(true);
                        }
                    }

                    @Override
                    public void onFail(String errorStr) {
                        Log.d(TAG, "分享权限设置失败返回：" + errorStr);
                        ToastUtils.showShort(errorStr);
                        if(nextStepInterface != null) {
                            nextStepInterface.onFinish(false);
                        }
                    }
                });
    }
}
