/*
 * Turns a scanned QR payload into a product key (pk) and device name (dn), asks the backend which
 * ICCID is bound to that device, and opens the 4G query input screen with it. analysisQRData
 * accepts either "pk@dn" or a URI-style string with pk and dn parameters, and shows a dialog for
 * any malformed or empty value. getDeviceInfo sends both values with a bearer token from stored
 * preferences and handles the reply on the main thread. getICCID reads the SIM card ID from the
 * device's live properties, picks the property by the third hyphen-separated part of the product
 * name, and opens the screen only when that ID matches the bound one.
 */
package com.velririo.hiveview.model.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.http.XRetrofit;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.bean.DeviceBean;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.activity.ProcessQuery4gInputActivity;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.utils.JSONUtil;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.UriUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProcessQuery4gModel extends BaseViewModel {

    /**
     * Any exception thrown while parsing or starting the request is caught and only logged, so the
     * caller sees nothing beyond the dialog or the opened screen.
     */
    public void analysisQRData(Context context, String data) {
        try {
            SpUtils.getDeviceInfoBeanList(context);
            String pk;
            String dn;
            // The '@' check picks the format. "abc@123" splits into pk "abc" and dn "123". "a@b@c"
            // gives three parts and is rejected. "abc@" gives one part, because split drops
            // trailing empties. "@123" passes the length check but fails the empty-pk check.
            if (data.contains("@")) {
                // 格式: pk@dn
                String[] param = data.split("@");
                Log.d(TAG, "onActivityResult_param:" + param.length);
                if (param.length != 2) {
                    showExitDialog(context);
                    return;
                }
                pk = param[0];
                dn = param[1];
                if (TextUtils.isEmpty(pk) || TextUtils.isEmpty(dn)) {
                    showExitDialog(context);
                    return;
                }
            } else {
                // A key the returned map lacks gives null, and TextUtils.isEmpty treats null as
                // empty, so a missing pk or dn shows the dialog.
                Map<String, String> param = UriUtil.getParam(data);
                pk = param.get("pk");
                dn = param.get("dn");
                if (TextUtils.isEmpty(pk) || TextUtils.isEmpty(dn)) {
                    showExitDialog(context);
                    return;
                }
            }
            if (pk != null && dn != null) {
                getDeviceInfo(context, pk, dn);
            }
        } catch (Exception e) {
            Log.e("绑定报错---", e.getMessage());
        }
    }

    /**
     * The positive button has no listener, so it only closes the dialog, and the user has to scan
     * again.
     */
    private void showExitDialog(Context context) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("设备ID不正确，请重新扫描示例公司产品设备ID二维码").setPositiveButton("确定", null).show();
    }

    public void getDeviceInfo(Context context, String pk, String dn) {
        Map<String, String> head = new HashMap<>();
        // The token is read through the application context rather than the caller's, and the
        // header takes the form "Bearer <token>".
        head.put("Authorization", "Bearer " + SpUtils.getAccessToken(HiVeViewApplication.getApp()));

        Map<String, String> body = new HashMap<>();
        body.put("pk", pk);
        body.put("dn", dn);

        // observeOnMainThread delivers the callbacks on the main thread, which the toast and the
        // activity start inside them need.
        XRetrofit.getApi().devicesBindInfo(head, body).compose(RxJavaHelper.observeOnMainThread()).subscribe(new BaseObserver<DeviceBean>() {

            @Override
            public void onSuccess(DeviceBean deviceBean) {
                Log.d(ProcessQuery4gModel.this.TAG, "response" + deviceBean);
                // A null bean, a null iccid and an empty iccid all take the toast branch, so only
                // a non-empty bound ICCID opens the input screen.
                if (deviceBean == null || deviceBean.iccid == null || deviceBean.iccid.isEmpty()) {
                    ToastUtils.showLong("查询到设备绑定ICCID");
                } else {
                    ProcessQuery4gInputActivity.Companion.start(context, deviceBean.iccid);
                }
            }

            @Override
            public void onFail(String msg) {
                // A failure is only logged, and the user gets no feedback.
                Log.d(ProcessQuery4gModel.this.TAG, "onFail:" + msg);
            }
        });
    }

    /**
     * Compares the ICCID the device reports live with the one bound on the server
     * (deviceBean.iccid). It sends a properties request by iotId and decides the outcome inside
     * the async response.
     */
    private void getICCID(Context context, DeviceBean deviceBean, DeviceInfoBean deviceInfoBean) {
        Log.d(TAG, "" + deviceInfoBean.toString());

        // For example, a product name "a-b-AJ" splits into three parts with "AJ" at index 2. The
        // array is captured by the callback below.
        String[] productNames = deviceInfoBean.getProductName().split("-");

        Map<String, Object> params = new HashMap<>();
        params.put("iotId", deviceInfoBean.getIotId());
        IoTRequest request = new IoTRequestBuilder().setPath("/thing/properties/get").setApiVersion("1.0.4").setParams(params).setAuthType("iotAuth").build();
        IoTAPIClient mClient = new IoTAPIClientFactory().getClient();
        mClient.send(request, new IoTCallback() {

            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Only code 200 is handled. Other codes produce no feedback.
                if (ioTResponse.getCode() == 200) {
                    JSONObject data = JSONUtil.getJsonObject(ioTResponse.getData().toString());
                    Log.d(TAG, "data:" + data);
                    String iccid = "";
                    // Only product names with exactly three parts are handled. Any other count
                    // ends the response silently.
                    if (productNames.length == 3) {
                        if ("AJ".equals(productNames[2])) {
                            // For "AJ" the ICCID sits three layers deep: the SIMInfo2 property
                            // holds a JSON string with "value", and that value holds a JSON string
                            // with "ICCID". An empty outer layer shows the no-SIM toast.
                            String simInfo2 = JsonUtils.getString(data, "SIMInfo2");
                            if (simInfo2.isEmpty()) {
                                ToastUtils.showShort("未检测到SIM卡，或者非原厂卡！");
                            } else {
                                String value = JsonUtils.getString(JSONUtil.getJsonObject(simInfo2), "value");
                                if (value.isEmpty()) {
                                    ToastUtils.showShort("未检测到SIM卡，或者非原厂卡！");
                                } else {
                                    iccid = JsonUtils.getString(JSONUtil.getJsonObject(value), "ICCID");
                                }
                            }
                        } else if ("EZ".equals(productNames[2])) {
                            // For "EZ" the property is NetLteConfig and the key is "CCID". The
                            // inner "value" has no check of its own, so its result is judged only
                            // by the emptiness test below.
                            String simInfo2 = JsonUtils.getString(data, "NetLteConfig");
                            if (simInfo2.isEmpty()) {
                                ToastUtils.showShort("未检测到SIM卡，或者非原厂卡！");
                            } else {
                                iccid = JsonUtils.getString(JSONUtil.getJsonObject(JsonUtils.getString(JSONUtil.getJsonObject(simInfo2), "value")), "CCID");
                            }
                        }

                        Log.d(TAG, "" + iccid);
                        Log.d(TAG, "" + deviceBean.iccid);

                        // A third part other than AJ or EZ leaves iccid as "" and lands here too.
                        // A non-empty live ID opens the screen only if it equals the bound one. A
                        // null bound ID gives the "not bound" toast, and any other mismatch gives
                        // the "card changed, rebind from the device list" toast.
                        if (iccid.isEmpty()) {
                            ToastUtils.showShort("未检测到SIM卡，或者非原厂卡！");
                        } else {
                            if (iccid.equals(deviceBean.iccid)) {
                                ProcessQuery4gInputActivity.Companion.start(context, iccid);
                            } else {
                                if (deviceBean.iccid == null) {
                                    ToastUtils.showLong("设备未绑定ICCID卡");
                                } else {
                                    ToastUtils.showLong("设备ICCID卡已经更换，请前往设备列表页面重新绑定ICCID卡");
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
