/*
 * Drives device sharing from a view model along two paths: by phone number or email, or by a QR
 * code sent to WeChat. The phone/email path is a chain of callbacks: toPhotoOrEmail validates the
 * input, getIdentityId looks up the recipient's identity over the HTTP API,
 * devicesSharePermissionSet applies the chosen permissions, and ShareUtil.sharePhotoOrEmail
 * completes the share. The WeChat path runs toWx, which presets permissions and gets a share code,
 * then getShareUrl, which builds the list of device ids, asks for a qrKey, renders it as a QR
 * bitmap and hands it to ShareUtil.shareToWeChat. Each step starts the next one only from its
 * success callback, so the steps always run in that order, and the NextStepInterface listener is
 * passed along to the last call.
 */
package com.velririo.hiveview.model.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.common.http.bean.UserBean;
import com.common.http.bean.UserInfo;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.JurisdictionData;
import com.velririo.hiveview.bean.share.DeviceNotice;
import com.velririo.hiveview.bean.share.ShareDevicesData;
import com.velririo.hiveview.inter.NextStepInterface;
import com.velririo.hiveview.utils.ShareUtil;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.ZXingUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no share state between calls; all state travels in the ShareDevicesData and listener
 * passed through each step.
 */
public class ShareModel extends BaseViewModel {

    private static final int THUMB_SIZE = 150;

    private final String TAG = "ShareModel";

    /**
     * 通过手机号或邮箱分享设备
     *
     * @param context
     * @param shareDevicesData         分享的设备
     * @param shareFinishListener
     */
    public void toPhotoOrEmail(Context context,ShareDevicesData shareDevicesData,
                               NextStepInterface<ShareDevicesData> shareFinishListener) {
        // Returns silently on null data, without a toast and without notifying the listener, while
        // missing fields and an empty device list each show a toast.
        Log.d(TAG, "toPhotoOrEmail:" + shareDevicesData);
        if (shareDevicesData == null) {
            return;
        }
        if (shareDevicesData.getShareValue()  == null|| shareDevicesData.getJurisdictionDataList() == null) {
            ToastUtils.showLong("数据错误");
            return;
        }
        if (shareDevicesData.getDeviceList() == null || shareDevicesData.getDeviceList().isEmpty()) {
            ToastUtils.showLong("请添加分享设备");
            return;
        }
        // Only share way 2 (phone) and 3 (email) continue; any other value falls through with no
        // feedback and no listener call.
        if (shareDevicesData.getShareWay() == 2 || shareDevicesData.getShareWay() == 3) {
            getIdentityId(context,shareDevicesData, shareFinishListener);
        }
    }

    public void toWx(Context context,ShareDevicesData shareDevicesData, NextStepInterface<ShareDevicesData> nextStepInterface) {
        if (shareDevicesData == null) {
            ToastUtils.showLong("请添加分享设备");
            return;
        }
        Log.d(TAG, "toWx:" + shareDevicesData.getDeviceList());
        // Only share way 1 is accepted here; the string returned by the preset call is passed to
        // getShareUrl as its account argument and ends up inside the QR content.
        if (shareDevicesData.getShareWay() == 1) {
            ShareUtil.getInstance().devicesSharePermissionShareCode(context,shareDevicesData, new BaseObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    Log.d(TAG, "二维码分享之前的权限预设置成功返回：" + o.toString());
                    ShareModel.this.getShareUrl(context,o.toString(),shareDevicesData, nextStepInterface);
                }

                @Override
                public void onFail(String message) {
                    Log.d(TAG, "二维码分享之前的权限预设——分享权限设置失败返回：" + message);
                    ToastUtils.showLong(message);
                }
            });
        } else {
            ToastUtils.showLong("分享方式错误");
        }
    }


    /**
     * 分享流程第一步：获取身份identityId。
     */
    private void getIdentityId(Context context,ShareDevicesData shareDevicesData, NextStepInterface<ShareDevicesData> nextStepInterface) {
        // Authenticates with the stored access token as a Bearer header; the body carries a single
        // key chosen by share way, so phone and email lookups reach the same endpoint.
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + SpUtils.getAccessToken(context));
        Map<String, String> body = new HashMap<>();
        if (shareDevicesData.getShareWay() == 2) {
            body.put("phone", shareDevicesData.getShareValue());
        } else if (shareDevicesData.getShareWay() == 3) {
            body.put("email", shareDevicesData.getShareValue());
        }
        XRetrofit.getApi().hiveMemberFind(header, body)
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.d(TAG, "getIdentityId_onSuccess:" + userInfo);
                // If the lookup returns no identityId, nothing further happens and the listener is
                // never called, unlike onFail below.
                if (userInfo.getIdentityId() != null && shareDevicesData.getDeviceList() != null) {
                    ArrayList<String> iotIdList = new ArrayList<>();
                    // Collects a parent's id only when its selectNum is 2, and collects its
                    // children only under such a parent. For example, parent A (2) with children B
                    // (2) and C (1), plus parent D (1) with child E (2), yields [A, B]; E is
                    // dropped because its parent is not selected.
                    for (int i = 0; i < shareDevicesData.getDeviceList().size(); i++) {
                        DeviceInfoBean parent = shareDevicesData.getDeviceList().get(i);
                        if (parent != null && parent.getSelectNum() == 2) {
                            iotIdList.add(parent.getIotId());
                            if (parent.getDeviceInfoBeanList() != null) {
                                for (DeviceInfoBean child : parent.getDeviceInfoBeanList()) {
                                    if (child != null && child.getSelectNum() == 2) {
                                        iotIdList.add(child.getIotId());
                                    }
                                }
                            }
                        }
                    }
                    String account = null;
                    // The sharer's account prefers the mobile number and uses the email only when
                    // there is no mobile; if both are null, account stays null and the next step
                    // rejects it.
                    UserBean userBean = SpUtils.getUserBean(context);
                    if (userBean.getMobile() != null) {
                        account = userBean.getMobile();
                    } else if (userBean.getEmail() != null) {
                        account = userBean.getEmail();
                    }
                    devicesSharePermissionSet(iotIdList.toArray(new String[0]), account, shareDevicesData, userInfo.getIdentityId(), nextStepInterface);
                }
            }

            @Override
            public void onFail(String message) {
                Log.d(TAG, "hiveMemberFind_onFail_onFail" + message);
                ToastUtils.showLong(message);
                nextStepInterface.onFailure();
            }
        });
    }


    /**
     * 分享流程第二步:分享权限设置。
     *
     * @param deviceIotIds      被分享的设备iotId数组
     * @param account           分享者的账号
     * @param shareDevicesData  要分享的设备的信息
     * @param identityId        被分享人的身份
     * @param nextStepInterface 结果回调接口
     */
    private void devicesSharePermissionSet(String[] deviceIotIds, String account, ShareDevicesData shareDevicesData, String identityId, NextStepInterface<ShareDevicesData> nextStepInterface) {
        // The checks here call onFinish(false) before any request, while the failure callback
        // below reports through onFailure, so listeners see two different signals.
        if (deviceIotIds == null || account == null || shareDevicesData.getShareValue() == null || shareDevicesData.getJurisdictionDataList() == null) {
            ToastUtils.showLong("数据错误");
            if (nextStepInterface != null) {
                nextStepInterface.onFinish(false);
            }
            return;
        }
        ShareUtil.getInstance().devicesSharePermissionSet(deviceIotIds, account, shareDevicesData.getShareValue(), identityId, shareDevicesData.getJurisdictionDataList(), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                Log.d(TAG, "分享权限设置成功返回：" + o.toString());
                // Runs only after the permissions are applied, so the share never goes out before
                // the permissions are set; a cloned copy of the id array is wrapped as the list.
                ShareUtil.getInstance().sharePhotoOrEmail(Arrays.asList(deviceIotIds.clone()), shareDevicesData.getShareWay(), shareDevicesData.getShareValue(), identityId, nextStepInterface);
            }

            @Override
            public void onFail(String message) {
                Log.d(TAG, "分享权限设置失败返回：" + message);
                ToastUtils.showShort(message);
                nextStepInterface.onFailure();
            }
        });
    }

    /**
     * 获取设备消息推送列表，获取第一个设备下的具体的推送类型id，
     * 对于主动呼叫消息，用户可设置为推送或不推送，如下为设置主动呼叫消息为不推送
     */
    private void getShareDevicePushList(Context context,String account, ShareDevicesData shareDevicesData, NextStepInterface<ShareDevicesData> nextStepInterface) {
        // Works on the first device in the list only; its iotId is used for both the push list
        // lookup and every notice setting below.
        if (shareDevicesData == null || shareDevicesData.getDeviceList() == null || shareDevicesData.getDeviceList().size() <= 0) {
            return;
        }
        DeviceInfoBean deviceInfoBean = shareDevicesData.getDeviceList().get(0);
        if (deviceInfoBean == null) return;
        String iotId = deviceInfoBean.getIotId();
        ShareUtil.getInstance().getShareDevicePushList(account,iotId,new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.d(TAG, "setToSharePush1_onFailure");
                // Only an auth error is shown to the user; other failures are only logged.
                if ("request auth error.".equals(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.d(TAG, "getShareDevicePushList_onResponse,ioTResponse=" + ioTResponse.getCode());
                Log.d(TAG, "getShareDevicePushList_onResponse,ioTResponse=" + ioTResponse.getData());
                Log.d(TAG, "getShareDevicePushList_onResponse,ioTResponse=" + ioTResponse.getMessage());
                Log.d(TAG, "getShareDevicePushList_onResponse,ioTResponse=" + ioTResponse.getLocalizedMsg());
                if (ioTResponse.getCode() == 200) {
                    // Parses the response data as a JSON array of DeviceNotice; a null parse
                    // result stops the method without changing any setting.
                    List<DeviceNotice> infoBeans = JSON.parseArray(ioTResponse.getData().toString(), DeviceNotice.class);
                    if (infoBeans == null) return;
                    Log.d(TAG, "getShareDevicePushList_infoBeans:" + infoBeans);
                    boolean isHave = false;
                    // The push flag comes from the seventh permission entry (index 6) and stays
                    // false when the permission list has fewer than 7 entries.
                    if (shareDevicesData.getJurisdictionDataList() != null && shareDevicesData.getJurisdictionDataList().size() >= 7) {
                        JurisdictionData data = shareDevicesData.getJurisdictionDataList().get(6);
                        isHave = data.isHave();
                    }
                    for (int i = 0; i < infoBeans.size(); i++) {
                        // Proactive-call events are always switched off; every other event takes
                        // the permission flag. For example, with the seventh entry's isHave true
                        // and notices [主动呼叫, X], the first is set to false and X to true.
                        if ("主动呼叫".equals(infoBeans.get(i).getEventName())) {
                            // One request per notice is fired without waiting, so the settings may
                            // complete in any order; failures are ignored.
                            ShareUtil.getInstance().messageCenterDeviceNoticeSet(iotId, infoBeans.get(i).getEventId(), false, new IoTCallback() {
                                @Override
                                public void onFailure(IoTRequest ioTRequest, Exception e) {

                                }

                                @Override
                                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                                    Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getCode());
                                    Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getData());
                                    Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getMessage());
                                    Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getLocalizedMsg());
                                }
                            });
                        } else {
                            ShareUtil.getInstance().messageCenterDeviceNoticeSet(iotId, infoBeans.get(i).getEventId(), isHave, new IoTCallback() {
                                @Override
                                public void onFailure(IoTRequest ioTRequest, Exception e) {

                                }

                                @Override
                                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                                    Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getCode());
                                    Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getData());
                                    Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getMessage());
                                    Log.d(TAG, "messageCenterDeviceNoticeSet,ioTResponse=" + ioTResponse.getLocalizedMsg());
                                }
                            });
                        }
                    }
                }
            }
        });
    }


    /**
     * 使用设备分享码生成二维码图片并分享到微信，以供被分享者扫码添加设备使用。
     */
    public void getShareUrl(Context context,String account,ShareDevicesData shareDevicesData, NextStepInterface<ShareDevicesData> nextStepInterface) {
        Log.d(TAG, "getShareUrl:" + shareDevicesData.getDeviceList());
        // Unlike toWx, this public entry point assumes shareDevicesData itself is non-null and
        // only checks its device list.
        if (shareDevicesData.getDeviceList() == null) {
            ToastUtils.showLong("数据错误");
            return;
        }

        List<String> arrayList = new ArrayList<>();
        // Every top-level device is included whatever its selectNum, and the contains check keeps
        // each id once.
        for (DeviceInfoBean deviceInfoBean : shareDevicesData.getDeviceList()) {
            if (!arrayList.contains(deviceInfoBean.getIotId())) {
                arrayList.add(deviceInfoBean.getIotId());
            }
            // Children are added only under a gateway that is not a gun-ball device and has a
            // child list, and only when the child's selectNum is 2. For example, gateway G with
            // children c1 (2) and c2 (0), plus camera K, gives [G, c1, K].
            if (deviceInfoBean.isGateway()&& deviceInfoBean.getDeviceInfoBeanList()!=null
                    && !deviceInfoBean.isGunBall()) {//是网关且有子设备就再解析到子设备
                for (DeviceInfoBean deviceInfoBean1 : deviceInfoBean.getDeviceInfoBeanList()) {
                    Log.d(TAG, "getShareUrl123:" + arrayList.contains(deviceInfoBean1.getIotId()));
                    if (deviceInfoBean1.getSelectNum() == 2 && !arrayList.contains(deviceInfoBean1.getIotId())) {
                        if (!arrayList.contains(deviceInfoBean1.getIotId())) {
                            arrayList.add(deviceInfoBean1.getIotId());
                        }
                    }
                }
            }
        }
        HashSet setList = new HashSet(arrayList);
        new ArrayList<>(setList);
        Log.d(TAG, "getShareUrl:" + arrayList.size());


        for (String iotId : arrayList) {
            Log.d(TAG, "getShareUrl_iotIdList:" + iotId);
        }

        // The request is built from arrayList, which the contains checks above have already kept
        // free of repeated ids.
        ShareUtil.getInstance().getShareUrl(arrayList, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Log.d(TAG, "tvConfirm——onFailure:" + e);
                // A failure shows a toast only when it carries a localized message; the listener
                // is not called on this path.
                if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                    ToastUtils.showShort(e.getLocalizedMessage().toString());
                }
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                Log.d(TAG, "tvConfirm——onResponse_code:" + response.getCode());
                Log.d(TAG, "tvConfirm——onResponse_msg:" + response.getLocalizedMsg());
                // The qrKey is read only from a 200 response whose data is a non-null org.json
                // JSONObject; any other data shape returns quietly without notifying the listener.
                if (response.getCode() == 200) {
                    Object o = response.getData();
                    if (o == null) return;
                    if (!(o instanceof JSONObject)) return;
                    try {
                        // Reparses the data from its string form so that a missing qrKey raises
                        // JSONException, which the catch below turns into a toast and onFailure.
                        JSONObject jsonObject = new JSONObject(response.getData().toString());
                        String qrKey = jsonObject.getString("qrKey");
                        Log.d(TAG, "生成分享二维码qrKey：" + qrKey);

                        // The QR payload joins the qrKey, the fixed separator "&HBGK&" and the
                        // account string, and is drawn at 400 by 400 pixels; a scanner must split
                        // on that separator to recover both parts.
                        Bitmap bitmap = ZXingUtils.createQRImage(qrKey + "&HBGK&" + account, 400, 400);
                        // Passes the listener on, so the WeChat share step decides when the flow
                        // reports its result.
                        ShareUtil.getInstance().shareToWeChat(context,bitmap, nextStepInterface);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("数据错误");
                        if (nextStepInterface != null) {
                            nextStepInterface.onFailure();
                        }
                    }
                } else {
                    // A non-200 code only shows the server's localized message; the listener is
                    // not told of the failure.
                    ToastUtils.showShort(response.getLocalizedMsg());
                }
            }
        });
    }
}
