/*
 * Runs a device settings screen's account actions: unbinding the device after a confirmation
 * dialog, and renaming it through the cloud API. Unbinding passes an owned flag derived from
 * gateway type and ownership to DeviceUtil.requestUnbind, and closes the hosting activity on
 * success. Renaming posts the new nickname and notifies the connector only on a 200 reply.
 */
package com.velririo.hiveview.model.settings;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.connector.IoTCallbackConnector;
import com.velririo.hiveview.connector.home.DeviceSettingJGConnector;
import com.velririo.hiveview.connector.popup.PermissionAlertDialogConnector;
import com.velririo.hiveview.popup.DialogUtil;
import com.velririo.hiveview.utils.DeviceUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import java.util.HashMap;
import java.util.Map;

public class JGSettingModel extends BaseViewModel {


    /**
     * The context must be an Activity, because a successful unbind casts it to finish the screen.
     * Both unbind branches share the callback built here.
     */
    public void unbindAccountAndDev(Context context ,DeviceInfoBean deviceInfoBean) {
        IoTCallbackConnector ioTCallbackConnector = new IoTCallbackConnector() {
            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ((Activity)context).finish();
            }

            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // A failure is only logged with the nickname. The screen stays open and the user
                // sees no message.
                Log.e(TAG,"解绑失败："+deviceInfoBean.getNickName());
            }
        };

        DialogUtil.permissionAlertDialog(context, "注意", context.getResources().getString(R.string.string_unbind_hint), "是", "否", new PermissionAlertDialogConnector() {
            @Override
            public void positiveButtonOnClick() {
                // The dialog is shown even without device info, but confirming then does nothing.
                if (deviceInfoBean != null){
                    // Gateways always pass owned=false. Other devices pass true only when
                    // getOwned() is 0, so an owned value of 1 gives false.
                    if (deviceInfoBean.isGateway()){
                        unbindAccountAndDev(deviceInfoBean.getIotId(),false,ioTCallbackConnector);
                    } else {
                        unbindAccountAndDev(deviceInfoBean.getIotId(),deviceInfoBean.getOwned() == 0 ?true:false,ioTCallbackConnector);
                    }
                }
            }
        });
    }

    /**
     * Overloads the public method by parameter types and only forwards to
     * DeviceUtil.requestUnbind.
     */
    private void unbindAccountAndDev(String iotId,boolean owned, IoTCallbackConnector ioTCallbackConnector) {
        DeviceUtil.requestUnbind(iotId, owned, ioTCallbackConnector);
    }

    public void popupWindowRecomposeNickname(Context context, DeviceInfoBean deviceInfoBean, DeviceSettingJGConnector deviceSettingJGConnector) {
        new XPopup.Builder(context)
                .asInputConfirm("设备昵称", "请输入内容。",
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Only an empty string is rejected, with no request sent.
                                // Whitespace-only text passes.
                                if (text.isEmpty()) {
                                    ToastUtils.showShort("请输入设备昵称");
                                    return;
                                }
                                Map<String, Object> params = new HashMap();
                                params.put("iotId", deviceInfoBean.getIotId());
                                params.put("nickName", text);
                                IoTRequest request = new IoTRequestBuilder()
                                        .setPath("/uc/setDeviceNickName")
                                        .setApiVersion("1.0.6")//指定api版本
                                        .setParams(params)
                                        .setAuthType("iotAuth")
                                        .build();
                                new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                                    @Override
                                    public void onFailure(IoTRequest ioTRequest, Exception e) {
                                        // The exception message is shown when it has one.
                                        // Otherwise the failure is silent.
                                        if (!TextUtils.isEmpty(e.getMessage())) {
                                            ToastUtils.showShort(e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                                        // The connector learns the new name only on code 200. The
                                        // server message is toasted for any code, so a rejected
                                        // rename still gives feedback.
                                        if (ioTResponse.getCode() == 200 && deviceSettingJGConnector != null) {
                                            deviceSettingJGConnector.changeNickName(text);
                                        }
                                        if (!TextUtils.isEmpty(ioTResponse.getMessage())) {
                                            ToastUtils.showShort(ioTResponse.getMessage().toString());
                                        }
                                    }
                                });

                            }
                        }).show();
    }
}
