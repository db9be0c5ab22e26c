/*
 * Pages through the share records of one batch and collects them into a caller's list. It then
 * fetches the share permissions for the first record's device. After that it visits each record's
 * device in turn and sets every message-notice switch from those permissions. Each step starts
 * only from the success callback of the step before. So the chain is a strict sequence of network
 * calls, and a failure at any point ends it.
 */
package com.velririo.hiveview.model.share;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.http.XRetrofit;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.bean.share.ShareDeviceJurisdictionData;
import com.velririo.hiveview.bean.ShareData;
import com.velririo.hiveview.bean.share.DeviceNotice;
import com.velririo.hiveview.utils.ShareUtil;
import com.velririo.hiveview.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareInformModel extends BaseViewModel {
    /**
     * Fetches one page of 20 records and appends it to allList, then decides whether to ask for
     * the next page. With 45 records, pages 1 and 2 return 20 each and page 3 returns 5, so the
     * permission lookup starts after page 3. With exactly 40 records, page 3 comes back empty (0 <
     * 20) and also ends the paging.
     */
    public void livingUserDeviceSharedRecordQuery(Context context, List<ShareData> allList, ShareData shareData, int pageNo) {
        int pageSize = 20;
        ShareUtil.getInstance().livingUserDeviceSharedRecordQuery(
                shareData.getBatchId(),pageNo,pageSize,new IoTCallback(){

            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {

            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.d(TAG,"livingUserDeviceSharedRecordQuery_onResponse:" + ioTResponse.getCode());
                Log.d(TAG,"livingUserDeviceSharedRecordQuery_onResponse:" + ioTResponse.getData());
                // A reply that is not 200 ends the chain without any message to the user.
                if(ioTResponse.getCode() == 200){
                    try {
                        // The SDK data is an org.json JSONObject. Its "data" array is turned back
                        // into a string so fastjson can map it to ShareData.
                        List<ShareData> shareDataList =
                                JSON.parseArray(((JSONObject) ioTResponse.getData()).getJSONArray("data").toString(),
                                        ShareData.class);
                        // If allList is null, the fetched page is dropped and the chain stops
                        // here.
                        if (shareDataList != null && allList != null){
                            allList.addAll(shareDataList);
                            //判断当前分页是否已经是最后一页
                            if (shareDataList.size() >= pageSize){
                                //请求下一页
                                int newPageNo = pageNo + 1;
                                livingUserDeviceSharedRecordQuery(context, allList, shareData, newPageNo);
                            }else {
                                //查询分享权限
                                devicesSharePermissionGet(context, allList);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取分享权限
     */
    private void devicesSharePermissionGet(Context context, List<ShareData> shareData) {
        // Only the first record's target id is used for the lookup. The resulting permissions are
        // then applied to every device in the list.
        if(shareData == null || shareData.size() == 0)return;
        String iotId = null;
        if(shareData.get(0) != null){
             iotId = shareData.get(0).getTargetId();
        }
        if(iotId == null) return;
        Map<String, String> hearMap = new HashMap<>();
        // The request is authorised with the stored access token as a Bearer header.
        hearMap.put("Authorization", "Bearer " + SpUtils.getAccessToken(context));
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("iotId", iotId);
        XRetrofit.getApi().devicesSharePermissionGet(hearMap,dataMap)
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<ShareDeviceJurisdictionData>() {
                    @Override
                    public void onSuccess(ShareDeviceJurisdictionData jurisdictionData) {
                        if (jurisdictionData == null) {
                            return;
                        }
                        Log.d(TAG, "分享权限获取成功返回：" + jurisdictionData.toString());
                        // Starts the per-device notice walk at the first record.
                        livingDeviceGlobalNoticeSharingConfigGet(context, shareData, jurisdictionData,0);
                    }

                    @Override
                    public void onFail(String errorStr) {
                        Log.d(TAG, "分享权限获取失败返回：" + errorStr);
                        ToastUtils.showShort(errorStr);
                    }
                });
    }

    /**
     * 获取分享设备消息推送配置
     */
    public void livingDeviceGlobalNoticeSharingConfigGet(Context context, List<ShareData> shareData, ShareDeviceJurisdictionData jurisdictionData, int index) {
        // Walks the devices by index. The next index is reached only from a successful reply to
        // the device's last notice-set request. A device with no notices, or a non-200 reply to
        // that request, ends the walk.
        if (shareData == null || jurisdictionData == null ||(index >= shareData.size()))return;
        // A null record or null target id at this index stops the walk, so later devices are not
        // visited.
        String iotId = null;
        if (shareData.get(index) != null) {
            iotId = shareData.get(index).getTargetId();
        }
        if (iotId == null) return;

        // Copied into an effectively final variable so the anonymous callbacks can capture it.
        String finalIotId = iotId;
        ShareUtil.getInstance().messageCenterDeviceNoticeList(iotId, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {

            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.d(TAG, "livingDeviceGlobalNoticeSharingConfigGet_onResponse:" + ioTResponse);
                if (ioTResponse.getCode() == 200) {
                    // The response data is parsed as a JSON array of notices for this device.
                    List<DeviceNotice> infoBeans = JSON.parseArray(ioTResponse.getData().toString(),
                            DeviceNotice.class);
                    if (infoBeans != null) {
                        Log.d(TAG, "infoBeans:" + infoBeans);
                        // One set request is sent per notice, all without waiting for each other.
                        // Their replies can therefore arrive in any order.
                        for (int i = 0; i < infoBeans.size(); i++) {
                            // Captured per request so that only the reply to the device's last
                            // notice moves the walk on. Earlier replies are logged and ignored,
                            // whether they succeed or fail.
                            final boolean isLast = (i == infoBeans.size() - 1);
                            // Notices whose event name is "主动呼叫" are always switched off, whatever
                            // the permissions say.
                            if("主动呼叫".equals(infoBeans.get(i).getEventName())){
                                ShareUtil.getInstance().messageCenterDeviceNoticeSet(finalIotId,infoBeans.get(i).getEventId(), false, new IoTCallback() {
                                    @Override
                                    public void onFailure(IoTRequest ioTRequest, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                                        Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getCode());
                                        Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getData());
                                        Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getMessage());
                                        Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getLocalizedMsg());
                                        if(ioTResponse.getCode() == 200 && isLast){
                                            livingDeviceGlobalNoticeSharingConfigGet(context,shareData,jurisdictionData,index+1);
                                        }
                                    }
                                });
                            }else{
                                // Every other notice is switched on or off to match permission7
                                // from the lookup.
                                ShareUtil.getInstance().messageCenterDeviceNoticeSet(finalIotId,infoBeans.get(i).getEventId(), jurisdictionData.isPermission7(), new IoTCallback() {
                                    @Override
                                    public void onFailure(IoTRequest ioTRequest, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                                        Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getCode());
                                        Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getData());
                                        Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getMessage());
                                        Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getLocalizedMsg());
                                        if(ioTResponse.getCode() == 200 && isLast){
                                            livingDeviceGlobalNoticeSharingConfigGet(context,shareData,jurisdictionData,index+1);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }
}
