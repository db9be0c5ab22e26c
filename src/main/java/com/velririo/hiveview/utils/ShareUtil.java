/*
 * Runs device sharing for the app through one lazily created instance: a default permission list,
 * an email check, image sends to WeChat, and requests to the IoT API gateway (IoTAPIClientFactory)
 * and to the app's REST service (XRetrofit with a Bearer token). The account-share flow starts in
 * the Context overload of getIdentityId. On code 200 it sends one setToSharePush1 request per
 * device, then starts setJurisdictionAll at position 0. setJurisdictionAll and setJurisdiction
 * then take turns through the device list, one permission request at a time. Past the last device,
 * sharePhotoOrEmail sends the final share. Permission entries map by list order to
 * "permission1".."permissionN", and index 6 picks the notice mode.
 */
package com.velririo.hiveview.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.common.http.XRetrofit;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.bean.UserBean;
import com.common.http.bean.share.ShareDeviceJurisdictionData;
import com.common.http.helper.RequestBodyHelper;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.JurisdictionData;
import com.velririo.hiveview.bean.share.DeviceNotice;
import com.velririo.hiveview.bean.share.ShareDevicesData;
import com.velririo.hiveview.inter.NextStepInterface;
import com.velririo.hiveview.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享数据的工具类
 */
public class ShareUtil {
    /**
     * Set by the first getInstance call and never cleared; every later call returns it.
     */
    private static ShareUtil shareUtil;
    private static final String TAG = "ShareUtil";

    private ShareUtil() {
    }

    /**
     * Creates the instance on the first call only; it holds no per-call state, because every
     * method takes its inputs as arguments.
     */
    public static ShareUtil getInstance() {
        if (shareUtil == null) {
            shareUtil = new ShareUtil();
        }
        return shareUtil;
    }

    /**
     * 封装权限数据
     *
     * @return 权限列表
     */
    public List<JurisdictionData> getJurisdictionData() {
        // Builds a new seven-entry list on each call, so callers can toggle entries without
        // affecting each other. Order is part of the contract: entry k is sent as
        // "permission"+(k+1), so the first entry is permission1. The last entry is permission7 and
        // sits at index 6, which other methods read with get(6). Only the first entry is built
        // with the second argument true and the third false; the other six use false and true.
        List<JurisdictionData> jurisdictionDataList = new ArrayList<JurisdictionData>();
        jurisdictionDataList.add(new JurisdictionData("视频实时观看（默认）", true, false));//true表示默认勾选
        jurisdictionDataList.add(new JurisdictionData("视频对讲", false, true));
        jurisdictionDataList.add(new JurisdictionData("云台控制", false, true));
        jurisdictionDataList.add(new JurisdictionData("设备参数设置", false, true));
        jurisdictionDataList.add(new JurisdictionData("远程回放", false, true));
        jurisdictionDataList.add(new JurisdictionData("云端回放", false, true));
        // Index 6 of this list is what getIdentityId and setJurisdictionAll read with
        // get(6).isHave() to choose between noticeMode "MESSAGE_AND_NOTICE" and "NONE". Inserting
        // an entry before it would shift that choice onto a different permission.
        jurisdictionDataList.add(new JurisdictionData("报警推送", false, true));//默认不选中
        return jurisdictionDataList;
    }

    /**
     * 判断邮箱是否合法
     *
     * @param email
     * @return
     */
    public boolean isEmail(String email) {
        String pattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(pattern)) {
            return false;
        }
        // String.matches requires the whole string to match, and email must be non-null or this
        // call throws NullPointerException.
        return email.matches(pattern);
    }


    /**
     * Target width and height in pixels for the chat preview. Both sides are forced to this value,
     * so the aspect ratio is not kept: a 300x600 bitmap becomes a 150x150 thumbnail.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Sends the bitmap as an image message to a single WeChat chat. It reports through
     * nextStepInterface: onFinish(true) after handing off the request, onFailure() when WeChat is
     * missing. The request is built before the install check, so the thumbnail is scaled even when
     * nothing is sent.
     */
    public void shareToWeChat(Context context, Bitmap data, NextStepInterface<ShareDevicesData> nextStepInterface) {
        // The full bitmap is the message payload; only the separate thumbnail below is scaled.
        WXImageObject imageObject = new WXImageObject(data);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // The final true enables filtering while scaling, which smooths the downsized preview.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(data, THUMB_SIZE, THUMB_SIZE, true);
        // WXMediaMessage.thumbData takes bytes rather than a Bitmap, so the scaled thumbnail is
        // converted here.
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Produces "img" followed by the current millisecond count, which identifies this request
        // in WeChat's later response.
        req.transaction = buildTransaction("img");
        req.message = msg;
        // WXSceneSession targets a one-to-one or group chat, as opposed to the timeline or
        // favorites scenes.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // check is install wx app
        final IWXAPI api = WXAPIFactory.createWXAPI(context, WXPayEntryActivity.APP_ID);

        // The request goes out only when the WeChat app reports as installed; otherwise the user
        // sees a toast asking them to install it.
        if (api.isWXAppInstalled()) {
            // 调用api接口发送数据到微信
            api.sendReq(req);
            if (nextStepInterface != null) {
                // onFinish(true) only reports that the request was handed to WeChat, not that the
                // user actually sent it. When WeChat is not installed, a toast is shown and the
                // caller gets onFailure().
                nextStepInterface.onFinish(true);
            }
        } else {
            Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            if (nextStepInterface != null) {
                nextStepInterface.onFailure();
            }
        }
    }

    /**
     * Same message construction and install check as the overload above, but it gives no result to
     * the caller. Keep the two bodies in step when changing how the message is built.
     */
    public void shareToWeChat(Context context, Bitmap data) {
        WXImageObject imageObject = new WXImageObject(data);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(data, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // check is install wx app
        final IWXAPI api = WXAPIFactory.createWXAPI(context, WXPayEntryActivity.APP_ID);

        if (api.isWXAppInstalled()) {
            // 调用api接口发送数据到微信
            api.sendReq(req);
        } else {
            Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * A null type yields only the millisecond count. Two calls in the same millisecond with the
     * same type return equal strings.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Looks up the receiver's identity by phone (opType 2) or email (opType 3); any other opType
     * sends opType alone. The account-share chain starts only when the response code is 200.
     * parameter is passed on as the receiver alias, and shareDevicesData supplies the devices and
     * permissions.
     */
    public void getIdentityId(Context context, int opType, String parameter, ShareDevicesData shareDevicesData,
                              NextStepInterface<ShareDevicesData> nextStepInterface) {
        Log.d(TAG, "查询统一身份_parameter:" + parameter);
        // The login's user info is read here only for logging; the response callback reads it
        // again when it needs the caller's own phone or email.
        UserInfo userInfo = LoginBusiness.getUserInfo();
        Log.d(TAG, "userInfo:" + userInfo.userEmail);
        Log.d(TAG, "userInfo:" + userInfo.userPhone);
        Log.d(TAG, "userInfo:" + userInfo.userId);

        Map<String, Object> map = new HashMap<>();
        map.put("opType", opType);
        // Only codes 2 and 3 add an account field, so the query key must agree with opType.
        if (opType == 2) {//手机号
            map.put("phone", parameter);
        } else if (opType == 3) {
            map.put("email", parameter);
        }

        // iotAuth signs the request with the current login session; version 1.0.0 must match what
        // the gateway serves at this path.
        IoTRequest request = new IoTRequestBuilder().setPath("/user/account/identity/query").setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0").setAuthType("iotAuth").setParams(map).build();

        // The callback runs after the request completes, so the rest of this method returns before
        // any sharing happens.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.d(TAG, "查询统一身份_onFailure:" + e.getMessage());
                ToastUtils.showShort("分享失败，" + e.getMessage());
                if (nextStepInterface != null) {
                    nextStepInterface.onFailure();
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.d(TAG, "查询统一身份_onResponse:" + ioTResponse.toString());
                Log.d(TAG, "查询统一身份_onResponse_getCode:" + ioTResponse.getCode());
                Log.d(TAG, "查询统一身份_onResponse_getData:" + ioTResponse.getData());
                // The chain starts only on code 200. A transport failure lands in the
                // onFailure above, which reports it to nextStepInterface.
                if (ioTResponse.getCode() == 200) {
                    // The data is parsed as a JSON object. A response without "identityId" gives
                    // null, and that null is then sent as the receiver id in every later request.
                    JSONObject jsonObject = JSON.parseObject(ioTResponse.getData().toString());
                    if (jsonObject != null) {
                        String identityId = jsonObject.getString("identityId");

                        // Phone is preferred over email for the sharer's alias. If both are null,
                        // myPhoneOrEmail stays null and is sent as initiatorAlias.
                        UserInfo userInfo = LoginBusiness.getUserInfo();
                        String myPhoneOrEmail = null;
                        if (userInfo.userPhone != null) {
                            myPhoneOrEmail = userInfo.userPhone;
                        } else if (userInfo.userEmail != null) {
                            myPhoneOrEmail = userInfo.userEmail;
                        }
                        Log.d(TAG, "userInfo:" + userInfo.userEmail);
                        Log.d(TAG, "userInfo:" + userInfo.userPhone);
                        Log.d(TAG, "userInfo:" + userInfo.userId);
                        //推送开关,推送开关在前，权限设置在后，意味着不会阻塞权限设置
                        try {
                                // One global notice request per top-level device, each with a null
                                // callback, so their results are only logged. The catch keeps a
                                // RuntimeException from stopping the permission chain below. Two
                                // causes are a permission list shorter than seven entries, which
                                // makes get(6) throw, and a null device list.
                                for (DeviceInfoBean deviceInfoBean : shareDevicesData.getDeviceList()) {
                                    setToSharePush1(identityId, deviceInfoBean.getIotId(), shareDevicesData.getJurisdictionDataList().get(6).isHave(), null);
                                }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                        //权限设置
                        setJurisdictionAll(context, myPhoneOrEmail, parameter, identityId, null, shareDevicesData, 0, nextStepInterface, null);
                    }
                } else {
                    // On any non-200 code only the localized message is shown. This branch calls
                    // neither onFinish nor onFailure on nextStepInterface.
                    ToastUtils.showLong(ioTResponse.getLocalizedMsg());
                }
            }
        });

    }

    /**
     * Sends the same identity query as the overload above, but leaves parsing and error handling
     * to ioTCallback. Use opType 2 for a phone number and opType 3 for an email.
     */
    public void getIdentityId(int opType, String toPhoneOrEmail, IoTCallback ioTCallback) {
        Log.d(TAG, "getIdentityId_opType:" + opType);
        Log.d(TAG, "getIdentityId_toPhotoOrEmail:" + toPhoneOrEmail);

        Map<String, Object> map = new HashMap<String, Object>();
        // 根据邮箱查询，opType  = 3；
        // 根据手机号查询，opType = 2；
        map.put("opType", opType);
        // Any opType other than 2 or 3 sends the query without a phone or email field.
        if (opType == 2) {
            map.put("phone", toPhoneOrEmail);
        } else if (opType == 3) {
            map.put("email", toPhoneOrEmail);
        }

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/user/account/identity/query")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();

        new IoTAPIClientFactory().getClient().send(request, ioTCallback);
    }

    /**
     * One step of the device loop. position indexes shareDevicesData.getDeviceList(), and a null
     * initatorId means an account share rather than a QR preset. Below the end of the list, an
     * account share first sends setToSharePush for the device, whose nextStep(null) fires once per
     * device on code 200. It then calls setJurisdiction, whose success calls back here with
     * position + 1. For two devices: position 0 → request → 1 → request → 2, which ends the loop.
     */
    private void setJurisdictionAll(Context context, String myPhoneOrEmail, String toPhoneOrEmail, String identityId, String shareCode, ShareDevicesData shareDevicesData, int position, NextStepInterface<ShareDevicesData> nextStepInterface, String initatorId) {
        //递归完成发请求分享记录
        if (position >= shareDevicesData.getDeviceList().size()) {
            //如果不为空，则是二维码生成分享
            if (initatorId == null) {
                //最后分享,分享链接已经分享了多个
                List<String> iotIdList = new ArrayList<>();
                // The final list holds every top-level device plus, for each gateway with a child
                // list, the children chosen below, so one share request covers them all.
                for (DeviceInfoBean deviceInfoBean : shareDevicesData.getDeviceList()) {
                    iotIdList.add(deviceInfoBean.getIotId());
                    if (deviceInfoBean.isGateway() && deviceInfoBean.getDeviceInfoBeanList() != null) {
                        //子设备
                        for (DeviceInfoBean childDeviceInfoBean : deviceInfoBean.getDeviceInfoBeanList()) {
                            // A child is included only when getSelectNum() equals 2; any other
                            // value leaves it out of the share.
                            if (childDeviceInfoBean.getSelectNum() == 2) {//选中的子设备
                                iotIdList.add(childDeviceInfoBean.getIotId());
                            }
                        }
                    }
                }
                // The account and its type come from shareDevicesData.getShareValue() and
                // getShareWay(), not from the toPhoneOrEmail argument carried through the loop.
                sharePhotoOrEmail(iotIdList, shareDevicesData.getShareWay(), shareDevicesData.getShareValue(), identityId, nextStepInterface);
            }
            // With a non-null initatorId the loop ends here with no final share request and no
            // call to nextStepInterface.
            return;
        }
        //如果不为空，则是二维码生成分享
        if (initatorId == null) {
            //    添加推送开关
            setToSharePush(identityId, shareDevicesData.getDeviceList().get(position).getIotId(), shareDevicesData.getJurisdictionDataList().get(6).isHave(), nextStepInterface);
        }
        //权限设置
        setJurisdiction(context, myPhoneOrEmail, toPhoneOrEmail, identityId, shareCode, shareDevicesData, position, nextStepInterface, initatorId);
    }

    /**
     * 为 position 处的设备设置分享权限，成功后继续处理下一台设备
     *
     * @param myPhoneOrEmail
     * @param toPhoneOrEmail
     * @param identityId
     * @param shareCode
     * @param shareDevicesData
     * @param position
     * @param nextStepInterface
     * @param initatorId
     */
    public void setJurisdiction(Context context, String myPhoneOrEmail, String toPhoneOrEmail, String identityId, String shareCode, ShareDevicesData shareDevicesData, int position, NextStepInterface<ShareDevicesData> nextStepInterface, String initatorId) {
        //递归完成发请求分享权限
        if (shareDevicesData.getJurisdictionDataList() == null) {
            // A null permission list ends the whole loop here, with no request and no callback.
            return;
        }

        Map<String, String> map = new HashMap();
        // The app's REST service takes the stored access token as a Bearer header, read through
        // the application context so no caller Context is needed.
        map.put("Authorization", "Bearer " + SpUtils.getAccessToken(HiVeViewApplication.getApp()));

        // A null initatorId selects devicesSharePermissionSet for an account share. Otherwise
        // devicesSharePermissionPreset is used and the request also carries initiatorId.
        if (initatorId == null) {
            Map<String, Object> params = new HashMap<>();
            // position must be below the device-list size. setJurisdictionAll checks this before
            // calling, but a direct caller must check it itself.
            params.put("iotId", shareDevicesData.getDeviceList().get(position).getIotId());
            params.put("productKey", shareDevicesData.getDeviceList().get(position).getProductKey());
            params.put("deviceName", shareDevicesData.getDeviceList().get(position).getDeviceName());
            params.put("initiatorAlias", myPhoneOrEmail);
            params.put("receiverAlias", toPhoneOrEmail);
            params.put("receiverId", identityId);
            // In the account flow started by getIdentityId, shareCode is null, so description is
            // sent as null.
            params.put("description", shareCode);

            //设置权限参数
            for (int i = 1; i <= shareDevicesData.getJurisdictionDataList().size(); i++) {
                // Numbering is one-based over the list order, with true sent as 1 and false as 0.
                // For a seven-entry list where only the first entry's isHave() is true, the map
                // gets permission1=1 and permission2 through permission7=0.
                params.put("permission" + i, shareDevicesData.getJurisdictionDataList().get(i - 1).isHave() ? 1 : 0);
            }

            // observeOnMainThread delivers the result on the main thread, so the toasts and the
            // next loop step below run there.
            XRetrofit.getApi()
                    .devicesSharePermissionSet(map, RequestBodyHelper.getRequestBody(params))
                    .compose(RxJavaHelper.observeOnMainThread())
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            Log.d(TAG, "分享权限设置成功返回：" + result.toString());
                            // Success is the only path to the next device; it calls back into
                            // setJurisdictionAll with position + 1.
                            setJurisdictionAll(context, myPhoneOrEmail, toPhoneOrEmail, identityId, shareCode, shareDevicesData, position + 1, nextStepInterface, initatorId);
                        }

                        @Override
                        public void onFail(String error) {
                            Log.d(TAG, "分享权限设置失败返回：" + error);
                            // A failure stops the loop here: later devices get no permission
                            // request, the final share is not sent, and nextStepInterface is not
                            // called.
                            ToastUtils.showShort(error);
                        }
                    });
        } else {
            // Preset branch: the same fields as the account branch plus initiatorId. Its success
            // handler also advances through setJurisdictionAll.
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", shareDevicesData.getDeviceList().get(position).getIotId());
            params.put("productKey", shareDevicesData.getDeviceList().get(position).getProductKey());
            params.put("deviceName", shareDevicesData.getDeviceList().get(position).getDeviceName());
            params.put("initiatorAlias", myPhoneOrEmail);
            params.put("receiverAlias", toPhoneOrEmail);
            params.put("receiverId", identityId);
            params.put("description", shareCode);
            params.put("initiatorId", initatorId);

            //设置权限参数
            for (int i = 1; i <= shareDevicesData.getJurisdictionDataList().size(); i++) {
                params.put("permission" + i, shareDevicesData.getJurisdictionDataList().get(i - 1).isHave() ? 1 : 0);
            }
            // The preset endpoint stores permissions for a share that the receiver confirms later,
            // as devicesSharePermissionAck does with a share code.
            XRetrofit.getApi()
                    .devicesSharePermissionPreset(map, RequestBodyHelper.getRequestBody(params))
                    .compose(RxJavaHelper.observeOnMainThread())
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            Log.d(TAG, "分享权限设置成功返回：" + result.toString());
                            // Advancing with a non-null initatorId means the loop ends silently
                            // once the list is exhausted.
                            setJurisdictionAll(context, myPhoneOrEmail, toPhoneOrEmail, identityId, shareCode, shareDevicesData, position + 1, nextStepInterface, initatorId);
                        }

                        @Override
                        public void onFail(String error) {
                            Log.d(TAG, "分享权限设置失败返回：" + error);
                            ToastUtils.showShort(error);
                        }
                    });
        }

    }

    /**
     * 分享到手机号、邮箱或者二维码
     *
     * @param iotIdList          设备id
     * @param shareWay           分享类型
     * @param accountAttr        分享的值
     * @param targetIdentityId   被分享人的唯一标识
     * @param nextStepInterface
     */
    public void sharePhotoOrEmail(List<String> iotIdList, int shareWay, String accountAttr, String targetIdentityId, NextStepInterface<ShareDevicesData> nextStepInterface) {
        // An empty list only shows a toast; no request is sent and nextStepInterface is not
        // called.
        if (iotIdList.isEmpty()) {
            ToastUtils.showLong("请添加分享数据");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The list itself goes into the request parameters, so the caller should not change it
        // until the request has been built.
        map.put("iotIdList", iotIdList);
        map.put("accountAttr", accountAttr);
        // shareWay 2 sends a mobile number with country code "86"; shareWay 3 sends an email. Any
        // other value sends no accountAttrType.
        if (shareWay == 2) {
            map.put("accountAttrType", "MOBILE");
            map.put("mobileLocationCode", "86");
        } else if (shareWay == 3) {
            map.put("accountAttrType", "EMAIL");
        }
        //分享人码
        map.put("targetIdentityId", targetIdentityId);

        // Version 1.0.8 of the share endpoint is used. The body also carries targetIdentityId,
        // which sharePhoneOrEmail leaves out.
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/shareDevicesAndScenes").setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.8").setAuthType("iotAuth").setParams(map).build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // A transport failure only shows a toast; nextStepInterface gets neither onFinish
                // nor onFailure on this path.
                ToastUtils.showShort("分享失败，" + e.getMessage());
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                Log.d(TAG, "shareToPhoto_onResponse:" + response.getCode());
                Log.d(TAG, "shareToPhoto_onResponse:" + response.getMessage());
                // Any code other than 200 shows the server's localized message, and the caller
                // then gets onFinish(false).
                if (response.getCode() == 200) {
                    ToastUtils.showShort("分享完成");
                } else {
                    ToastUtils.showLong(response.getLocalizedMsg());
                }
                if (nextStepInterface != null) {
                    // onFinish receives true only for code 200.
                    nextStepInterface.onFinish(response.getCode() == 200);
                }
            }
        });
    }

    /**
     * 分享到手机号或邮箱（不携带被分享人的唯一标识）
     *
     * @param iotIds           设备id
     * @param sharedWay        分享类型
     * @param shareValue       分享的值
     * @param nextStepInterface
     */
    public void sharePhoneOrEmail(List<String> iotIds, int sharedWay, String shareValue, NextStepInterface<ShareDevicesData> nextStepInterface) {
        // Same rules as sharePhotoOrEmail: an empty list only shows a toast, 2 means mobile with
        // "86" and 3 means email. The only difference is that no targetIdentityId is sent.
        if (iotIds.isEmpty()) {
            ToastUtils.showLong("请添加分享数据");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The list is put into the map directly rather than as an array, as the sibling method
        // does.
        map.put("iotIdList", iotIds);
        map.put("accountAttr", shareValue);
        if (sharedWay == 2) {
            map.put("accountAttrType", "MOBILE");
            map.put("mobileLocationCode", "86");
        } else if (sharedWay == 3) {
            map.put("accountAttrType", "EMAIL");
        }

        IoTRequest request = new IoTRequestBuilder().setPath("/uc/shareDevicesAndScenes")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.8").setAuthType("iotAuth").setParams(map).build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // Transport failures reach only this toast; nextStepInterface is not called.
                ToastUtils.showShort("分享失败，" + e.getMessage());
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                Log.d(TAG, "shareToPhoto_onResponse:" + response.getCode());
                Log.d(TAG, "shareToPhoto_onResponse:" + response.getMessage());
                if (response.getCode() == 200) {
                    ToastUtils.showShort("分享完成");
                } else {
                    ToastUtils.showLong(response.getLocalizedMsg());
                }
                if (nextStepInterface != null) {
                    // The result is true only for code 200; other codes first show a toast, then
                    // report false here.
                    nextStepInterface.onFinish(response.getCode() == 200);
                }
            }
        });
    }

    /**
     * 生成分享二维码
     *
     * @param iotIdList
     * @param ioTCallback
     */
    public void getShareUrl(List<String> iotIdList, IoTCallback ioTCallback) {
        // An empty list shows a toast and returns, so ioTCallback is never invoked in that case.
        if (iotIdList.isEmpty()) {
            ToastUtils.showLong("请添加分享数据");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("iotIdList", iotIdList);
        // An empty scene list makes the QR code cover only the given devices.
        map.put("sceneIdList", new ArrayList<String>());

        // Version 1.0.7; parsing the response and rendering the code are left to ioTCallback.
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/generateShareQrCode").setApiVersion("1.0.7")
                .setParams(map).setAuthType("iotAuth").build();

        new IoTAPIClientFactory().getClient().send(request, ioTCallback);
    }

    /**
     * 添加推送开关
     *
     * @param targetId   the identity Id of share target 分享目标人IdentityId
     * @param iotId      iotId of device 设备iotId
     * @param isPermission7   是否报警推送
     * @param nextStepInterface nextStepInterface
     */
    public void setToSharePush(String targetId, String iotId, boolean isPermission7, NextStepInterface<ShareDevicesData> nextStepInterface) {
        // Sets the message-center sharing notice for one device. It keys the receiver as
        // "targetId", while the global-notice methods use "targetIdentityId".
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("targetId", targetId);
        map.put("iotId", iotId);
        // isPermission7 reflects the alarm-push permission, the seventh entry. true asks for
        // messages and notifications; false turns them off with "NONE".
        if (isPermission7) {
            map.put("noticeMode", "MESSAGE_AND_NOTICE");
        } else {
            map.put("noticeMode", "NONE");
        }

        IoTRequest request = new IoTRequestBuilder().setPath("/message/center/device/notice/sharing/config/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0").setAuthType("iotAuth").setParams(map).build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.d(TAG, "设置共享设备全量告警提醒配置onFailure:" + e.getMessage());
                // Only the exact message "request auth error." is shown to the user; other
                // failures are only logged.
                if ("request auth error.".equals(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse ioTResponse) {
                Log.d(TAG, "设置共享设备全量告警提醒配置onResponse:" + ioTResponse);
                // nextStep(null) runs only on code 200. Other codes and failures produce no
                // callback, so a caller waiting on nextStep will not hear back in those cases.
                if (ioTResponse.getCode() == 200) {
                    if (nextStepInterface != null) {
                        nextStepInterface.nextStep(null);
                    }
                }
            }
        });
    }

    /**
     * 添加推送开关
     * 关闭所有推送
     *
     * @param targetIdentityId the identity Id of share target 分享目标人IdentityId
     * @param iotId            iotId of device 设备iotId
     * @param isPermission7    是否报警推送
     * @param nextStepInterface
     */
    public void setToSharePush1(String targetIdentityId, String iotId, boolean isPermission7, NextStepInterface<JurisdictionData> nextStepInterface) {
        // Sets the global sharing notice for one device under "targetIdentityId". getIdentityId
        // calls this with a null callback, so there it works fire-and-forget.
        Log.d(TAG, "setToSharePush1");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("targetIdentityId", targetIdentityId);
        map.put("iotId", iotId);
        if (isPermission7) {
            map.put("noticeMode", "MESSAGE_AND_NOTICE");
        } else {
            map.put("noticeMode", "NONE");
        }

        IoTRequest request = new IoTRequestBuilder().setPath("/living/device/global/notice/sharing/config/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0").setAuthType("iotAuth").setParams(map).build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.d(TAG, "setToSharePush1_onFailure");
                // As with the other notice setters, only the auth error message reaches a toast.
                if ("request auth error.".equals(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse ioTResponse) {
                Log.d(TAG, "setToSharePush1_onResponse,ioTResponse=" + ioTResponse.getCode());
                Log.d(TAG, "setToSharePush1_onResponse,ioTResponse=" + ioTResponse.getData());
                Log.d(TAG, "setToSharePush1_onResponse,ioTResponse=" + ioTResponse.getMessage());
                Log.d(TAG, "setToSharePush1_onResponse,ioTResponse=" + ioTResponse.getLocalizedMsg());
                if (ioTResponse.getCode() == 200) {
                    if (nextStepInterface != null) {
                        // Called with null data and only on code 200.
                        nextStepInterface.nextStep(null);
                    }
                }
            }
        });
    }

    /**
     * 获取自己分享给别人的权限
     *
     * @param myShareCommentBean 分享给别人的设备的对象
     * @param identityId         当前分享的设备的分享目标
     */
    public void getShareJurisdiction(Context context, DeviceInfoBean myShareCommentBean, String identityId, BaseObserver<ShareDeviceJurisdictionData> baseObserver) {
        // Queries the permissions the current user granted on a device; the result reaches
        // baseObserver on the main thread.
        Log.d(TAG, "getShareJurisdiction:" + myShareCommentBean.getIotId());
        Log.d(TAG, "getShareJurisdiction:" + identityId);
        Map<String, String> map = new HashMap();
        map.put("Authorization", "Bearer " + SpUtils.getAccessToken(context));
        Map<String, String> params = new HashMap<>();
        // A non-null host id marks a child device, whose permissions are looked up under its
        // host's iotId.
        if (myShareCommentBean.getHostIotId() == null) {
            params.put("iotId", myShareCommentBean.getIotId());
        } else {//子设备需要用主设备查
            params.put("iotId", myShareCommentBean.getHostIotId());
        }

        //自己拥有的设备才携带分享目标
        if (myShareCommentBean.getOwned() == 1) {
            params.put("receiverId", identityId);
        }

        // The Authorization header uses the token read through the given context.
        XRetrofit.getApi()
                .devicesSharePermissionGet(map, params)
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(baseObserver);
    }

    /**
     * 查询共享设备的告警提醒配置
     *
     * @param identityId  设备的identityId
     * @param iotId       设备的iotID
     * @param ioTCallback
     */
    public void getShareDevicePushList(String identityId, String iotId, IoTCallback ioTCallback) {
        // Lists the sharing notice config of one device for the given identity; ioTCallback
        // handles the reply.
        Log.d(TAG, "setToSharePush1");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("identityId", identityId);//自己的
        map.put("iotId", iotId);

        // This list path belongs to the message-center family used by the first setToSharePush
        // overload, not the global-notice path.
        IoTRequest request = new IoTRequestBuilder().setPath("/message/center/device/notice/sharing/config/list")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0").setAuthType("iotAuth").setParams(map).build();

        new IoTAPIClientFactory().getClient().send(request, ioTCallback);
    }

    /**
     * 分享给别人的时候，可以配置分享者拥有的权限来申请分享数据
     * 选择预设权限后申请生成分享码，用于分享到二维码
     *
     * @param shareDevicesData
     * @param baseObserver
     */
    public void devicesSharePermissionShareCode(Context context, ShareDevicesData shareDevicesData
            , BaseObserver<Object> baseObserver) {
        // The sharer's alias is the mobile number, else the email, else an empty string, so
        // initiatorAlias is never null here. This differs from getIdentityId, which can send null.
        UserBean myUserBean = SpUtils.getUserBean(context);
        String myPhoneOrEmail = null;
        if (myUserBean.getMobile() != null) {
            myPhoneOrEmail = myUserBean.getMobile();
        } else if (myUserBean.getEmail() != null) {
            myPhoneOrEmail = myUserBean.getEmail();
        } else {
            myPhoneOrEmail = "";
        }

        // Only top-level devices are collected; gateway children are not added, unlike the list
        // built in setJurisdictionAll.
        List<String> iotIdList = new ArrayList<>();
        for (DeviceInfoBean deviceInfoBean : shareDevicesData.getDeviceList()) {
            iotIdList.add(deviceInfoBean.getIotId());
        }

        Map<String, String> map = new HashMap();
        map.put("Authorization", "Bearer " + SpUtils.getAccessToken(context));

        Map<String, Object> params = new HashMap<>();
        // The ids are sent as an Object array.
        params.put("iotIds", iotIdList.toArray());
        params.put("initiatorAlias", myPhoneOrEmail);
        // initiatorId is the caller's own stored identity id, marking who is offering the preset
        // permissions.
        params.put("initiatorId", myUserBean.getIdentityId());
        //设置权限参数
        for (int i = 1; i <= shareDevicesData.getJurisdictionDataList().size(); i++) {
            // The same one-based mapping as setJurisdiction: entry k goes out as
            // "permission"+(k+1), with 1 for isHave() true and 0 for false.
            params.put("permission" + i, shareDevicesData.getJurisdictionDataList().get(i - 1).isHave() ? 1 : 0);
        }
        Log.d(TAG, "二维码分享之前的权限预设置数据:" + params.toString());

        // The response is passed to baseObserver on the main thread; this method does not read it.
        XRetrofit.getApi()
                .devicesSharePermissionShareCode(map, RequestBodyHelper.getRequestBody(params))
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(baseObserver);
    }

    /**
     * Confirms a share code for the receiver alias with the stored token; only shareCode and
     * receiverAlias go into the body.
     */
    public void devicesSharePermissionAck(Context context, String receiverAlias, String shareCode
            , Object receiverId, BaseObserver<Object> objectBaseObserver) {
        Map<String, String> map = new HashMap();
        map.put("Authorization", "Bearer " + SpUtils.getAccessToken(context));

        Map<String, Object> params = new HashMap<>();
        params.put("shareCode", shareCode);
        params.put("receiverAlias", receiverAlias);
        XRetrofit.getApi()
                .devicesSharePermissionAck(map, RequestBodyHelper.getRequestBody(params))
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(objectBaseObserver);
    }

    /** After a bind by share QR, the code after "&HBGK&" brings the signed-in receiver the permissions that the sharer granted. */
    public void ackShareCode(Context context, String qrKey) {
        // split treats its argument as a regex, but these characters have no special meaning, so
        // the marker matches literally. "X&HBGK&Y" gives ["X", "Y"] and "Y" is sent. "X&HBGK&"
        // gives one part, because split drops trailing empty strings, so the method returns
        // without a request, as it also does with no marker or two.
        String[] shareCode = qrKey.split("&HBGK&");
        if (shareCode.length != 2) {
            return;
        }
        // The receiver alias is the mobile number if set, otherwise the email, which may itself be
        // null.
        UserBean me = SpUtils.getUserBean(context);
        devicesSharePermissionAck(context, me.getMobile() != null ? me.getMobile() : me.getEmail(), shareCode[1], me.getIdentityId(), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Aligns alarm notices on several devices with a permission set. It fetches the event list for
     * the first device only and applies it to every id in iotIdList. A null or empty list returns
     * at once.
     */
    public void livingDeviceGlobalNoticeSharingConfigGet(Context context, String identityId, JSONArray iotIdList, ShareDeviceJurisdictionData shareDeviceJurisdictionData) {
        //设置告警推送通知
        if (iotIdList == null || iotIdList.isEmpty()) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("identityId", identityId);//自己的
        // Only the first id is queried; the events it returns are assumed to exist on every other
        // device in the list.
        map.put("iotId", iotIdList.get(0));

        IoTRequest request = new IoTRequestBuilder().setPath("/message/center/device/notice/list")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.6").setAuthType("iotAuth").setParams(map).build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.d(TAG, "setToSharePush1_onFailure");
                if ("request auth error.".equals(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse ioTResponse) {
                Log.d(TAG, "getShareDevicePushList_onResponse,ioTResponse=" + ioTResponse.getCode());
                Log.d(TAG, "getShareDevicePushList_onResponse,ioTResponse=" + ioTResponse.getData());
                Log.d(TAG, "getShareDevicePushList_onResponse,ioTResponse=" + ioTResponse.getMessage());
                Log.d(TAG, "getShareDevicePushList_onResponse,ioTResponse=" + ioTResponse.getLocalizedMsg());
                if (ioTResponse.getCode() == 200) {
                    // Parses the data as a JSON array of DeviceNotice. Each event then triggers
                    // one set request per device, so 3 events on 2 devices send 6 requests.
                    List<DeviceNotice> infoBeans = JSON.parseArray(ioTResponse.getData().toString(), DeviceNotice.class);
                    if (infoBeans != null) {
                        Log.d(TAG, "infoBeans:" + infoBeans);
                        // The event loop is the outer loop and the device loop the inner one, so
                        // requests for one event go out for all devices before the next event.
                        for (int j = 0; j < infoBeans.size(); j++) {
                            //主动呼叫不设置，报警设置
                            if (ACTIVE_CALLING.equals(infoBeans.get(j).getEventName())) {
                                //关闭推送设置
                                for (int i = 0; i < iotIdList.size(); i++) {
                                    // Events named ACTIVE_CALLING are always disabled for each
                                    // device, whatever the permission says.
                                    messageCenterDeviceNoticeSet(iotIdList.get(i).toString(), infoBeans.get(j).getEventId(), false, new IoTCallback() {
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
                            } else {
                                //是否推送设置
                                for (int i = 0; i < iotIdList.size(); i++) {
                                    // Every other event follows isPermission7 from the fetched
                                    // permissions, enabling or disabling that event's notices per
                                    // device.
                                    messageCenterDeviceNoticeSet(iotIdList.get(i).toString(), infoBeans.get(j).getEventId(), shareDeviceJurisdictionData.isPermission7(), new IoTCallback() {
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
                }
            }
        });
    }

    /**
     * 设置告警事件通知是否允许发送至该用户
     */
    public void messageCenterDeviceNoticeSet(String iotId, String eventId, boolean noticeEnabled, IoTCallback ioTCallback) {
        // Turns notices for one event on one device on or off; the caller's ioTCallback handles
        // the reply.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("iotId", iotId);
        map.put("eventId", eventId);
        map.put("noticeEnabled", noticeEnabled);

        IoTRequest request = new IoTRequestBuilder().setPath("/message/center/device/notice/set").setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.6").setAuthType("iotAuth").setParams(map).build();

        new IoTAPIClientFactory().getClient().send(request, ioTCallback);
    }

    /**
     * Like getShareJurisdiction, but the caller passes the iotId directly. receiverId is sent only
     * when identityId is non-null.
     */
    public void devicesSharePermissionGet(Context context, String iotId, String identityId, BaseObserver<ShareDeviceJurisdictionData> objectBaseObserver) {
        Map<String, String> map = new HashMap();
        map.put("Authorization", "Bearer " + SpUtils.getAccessToken(context));
        Map<String, String> params = new HashMap<>();
        params.put("iotId", iotId);
        if (identityId != null) {
            params.put("receiverId", identityId);
        }
        XRetrofit.getApi()
                .devicesSharePermissionGet(map, params)
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(objectBaseObserver);
    }

    /**
     * 查询告警事件列表
     *
     * @param iotId
     */
    public void messageCenterDeviceNoticeList(String iotId, IoTCallback ioTCallback) {
        // Fetches the alarm event list of one device with version 1.0.6, the same path the bulk
        // method above queries for its first device.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("iotId", iotId);

        IoTRequest request = new IoTRequestBuilder().setPath("/message/center/device/notice/list").setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.6").setAuthType("iotAuth").setParams(map).build();

        new IoTAPIClientFactory().getClient().send(request, ioTCallback);
    }

    /**
     * 为 position 处的设备设置分享权限；只有预设权限成功后才继续处理下一台设备
     * @param context
     * @param myPhoneOrEmail
     * @param toPhoneOrEmail
     * @param identityId
     * @param shareCode
     * @param shareDevicesData
     * @param position
     * @param nextStepInterface
     * @param initatorId
     */
    public void setJurisdiction1(Context context, String myPhoneOrEmail, String toPhoneOrEmail, String identityId, String shareCode, ShareDevicesData shareDevicesData, int position, NextStepInterface<ShareDevicesData> nextStepInterface, String initatorId) {
        // Takes the same inputs as setJurisdiction. With a null initatorId it sends the permission
        // request for this single device and stops there: success is only logged. Only the preset
        // branch goes on through setJurisdictionAll.
        if (shareDevicesData.getJurisdictionDataList() == null) {
            return;
        }

        Map<String, String> map = new HashMap();
        // The token is read through the application context, as in setJurisdiction.
        map.put("Authorization", "Bearer " + SpUtils.getAccessToken(HiVeViewApplication.getApp()));

        if (initatorId == null) {
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", shareDevicesData.getDeviceList().get(position).getIotId());
            params.put("productKey", shareDevicesData.getDeviceList().get(position).getProductKey());
            params.put("deviceName", shareDevicesData.getDeviceList().get(position).getDeviceName());
            params.put("initiatorAlias", myPhoneOrEmail);
            params.put("receiverAlias", toPhoneOrEmail);
            params.put("receiverId", identityId);
            params.put("description", shareCode);

            //设置权限参数
            for (int i = 1; i <= shareDevicesData.getJurisdictionDataList().size(); i++) {
                // Same one-based permission numbering as the other permission requests.
                params.put("permission" + i, shareDevicesData.getJurisdictionDataList().get(i - 1).isHave() ? 1 : 0);
            }

            XRetrofit.getApi()
                    .devicesSharePermissionSet(map, RequestBodyHelper.getRequestBody(params))
                    .compose(RxJavaHelper.observeOnMainThread())
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            // No next step: the remaining devices and the final share request are
                            // left to the caller.
                            Log.d(TAG, "分享权限设置成功返回：" + result.toString());
                        }

                        @Override
                        public void onFail(String error) {
                            Log.d(TAG, "分享权限设置失败返回：" + error);
                            ToastUtils.showShort(error);
                        }
                    });
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", shareDevicesData.getDeviceList().get(position).getIotId());
            params.put("productKey", shareDevicesData.getDeviceList().get(position).getProductKey());
            params.put("deviceName", shareDevicesData.getDeviceList().get(position).getDeviceName());
            params.put("initiatorAlias", myPhoneOrEmail);
            params.put("receiverAlias", toPhoneOrEmail);
            params.put("receiverId", identityId);
            params.put("description", shareCode);
            params.put("initiatorId", initatorId);

            //设置权限参数
            for (int i = 1; i <= shareDevicesData.getJurisdictionDataList().size(); i++) {
                params.put("permission" + i, shareDevicesData.getJurisdictionDataList().get(i - 1).isHave() ? 1 : 0);
            }
            XRetrofit.getApi()
                    .devicesSharePermissionPreset(map, RequestBodyHelper.getRequestBody(params))
                    .compose(RxJavaHelper.observeOnMainThread())
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            Log.d(TAG, "分享权限设置成功返回：" + result.toString());
                            // The preset branch continues the loop, which ends without a final
                            // share request, since initatorId is non-null.
                            setJurisdictionAll(context, myPhoneOrEmail, toPhoneOrEmail, identityId, shareCode, shareDevicesData, position + 1, nextStepInterface, initatorId);
                        }

                        @Override
                        public void onFail(String error) {
                            Log.d(TAG, "分享权限设置失败返回：" + error);
                            ToastUtils.showShort(error);
                        }
                    });
        }
    }

    /**
     * 一次为多个设备设置分享权限
     * @param strings
     * @param myPhoneOrEmail
     * @param toPhoneOrEmail
     * @param identityId
     * @param myShareCommentJurisdictionList
     * @param baseObserver
     */
    public void devicesSharePermissionSet(String[] strings, String myPhoneOrEmail, String toPhoneOrEmail, String identityId, List<JurisdictionData> myShareCommentJurisdictionList, BaseObserver<Object> baseObserver) {
        // Sets one permission set for many devices in a single request, unlike setJurisdiction's
        // one request per device. description is always null here.
        Map<String, String> map = new HashMap();
        map.put("Authorization", "Bearer " + SpUtils.getAccessToken(HiVeViewApplication.getApp()));
        Map<String, Object> params = new HashMap<>();
        // The ids are sent as given, as a String array.
        params.put("iotIds", strings);
        params.put("initiatorAlias", myPhoneOrEmail);
        params.put("receiverAlias", toPhoneOrEmail);
        params.put("receiverId", identityId);
        params.put("description", null);

        //设置权限参数
        for (int i = 1; i <= myShareCommentJurisdictionList.size(); i++) {
            // Entry k of the list becomes "permission"+(k+1), sent as 1 or 0.
            params.put("permission" + i, myShareCommentJurisdictionList.get(i - 1).isHave() ? 1 : 0);
        }

        XRetrofit.getApi()
                .devicesSharePermissionSet(map, RequestBodyHelper.getRequestBody(params))
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(baseObserver);
    }

    /**
     * 添加推送开关
     * 关闭所有推送
     *
     * @param targetIdentityId the identity Id of share target 分享目标人IdentityId
     * @param iotId            iotId of device 设备iotId
     * @param isPermission7    是否报警推送
     * @param ioTCallback      回调
     */
    public void setToSharePush(String targetIdentityId, String iotId, boolean isPermission7, IoTCallback ioTCallback) {
        // Sends the same global-notice request as setToSharePush1 but hands the raw reply to
        // ioTCallback. Because two setToSharePush overloads accept a null fourth argument, a bare
        // null does not compile and must be cast to pick one.
        Log.d(TAG, "setToSharePush1");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("targetIdentityId", targetIdentityId);
        map.put("iotId", iotId);
        // true selects "MESSAGE_AND_NOTICE", false selects "NONE", the same rule as the other
        // notice setters.
        if (isPermission7) {
            map.put("noticeMode", "MESSAGE_AND_NOTICE");
        } else {
            map.put("noticeMode", "NONE");
        }

        IoTRequest request = new IoTRequestBuilder().setPath("/living/device/global/notice/sharing/config/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0").setAuthType("iotAuth").setParams(map).build();

        new IoTAPIClientFactory().getClient().send(request, ioTCallback);
    }

    //分页查询设备分享记录
    public void livingUserDeviceSharedRecordQuery(String batchId, int pageNo, int pageSize, IoTCallback ioTCallback) {
        // Pages through a share batch's records; pageNo and pageSize are passed to the server
        // unchanged.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("batchId", batchId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        IoTRequest request = new IoTRequestBuilder().setPath("/living/user/device/shared/record/query").setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0").setAuthType("iotAuth").setParams(map).build();

        new IoTAPIClientFactory().getClient().send(request, ioTCallback);
    }

    public static final String HUMAN_FROM_DETECTION = "人形检测";
    /**
     * Compared with DeviceNotice event names in livingDeviceGlobalNoticeSharingConfigGet. Events
     * with this exact name are switched off instead of following the alarm-push permission.
     */
    public static final String ACTIVE_CALLING = "主动呼叫";

}
