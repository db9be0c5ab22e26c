/*
 * Keeps the state for a device settings screen and runs its device actions. Two LiveData fields
 * carry the current device info and its share permissions. The post methods use postValue, so they
 * can be called from any thread, and the getters read the last value delivered. Unbind, reboot and
 * time sync read the device from mDeviceInfoBean, so a device info must have been delivered first.
 * Nickname change and info fetch take the device as an argument instead. Results reach the screen
 * through SettingsActivityAJInterface callbacks or toasts.
 */
package com.velririo.hiveview.model.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.http.base.BaseObserver;
import com.common.http.bean.share.ShareDeviceJurisdictionData;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.connector.IoTCallbackConnector;
import com.velririo.hiveview.inter.activity.SettingsActivityAJInterface;
import com.velririo.hiveview.popup.DialogUtil;
import com.velririo.hiveview.utils.DeviceUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import java.util.HashMap;
import java.util.Map;

public class SettingsActivityAjModel extends BaseViewModel {
    public MutableLiveData<DeviceInfoBean> mDeviceInfoBean = new MutableLiveData<>();
    public MutableLiveData<ShareDeviceJurisdictionData> analysisJurisdiction = new MutableLiveData<>();

    /**
     * postValue hands the value to the main thread later, so getDeviceInfoBean called straight
     * after this may still return the previous value.
     */
    public void postDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean.postValue(deviceInfoBean);
    }

    public DeviceInfoBean getDeviceInfoBean() {
        // The field is set at declaration, so in practice this returns getValue, which is null
        // until a value has been delivered.
        if (mDeviceInfoBean != null) {
            return mDeviceInfoBean.getValue();
        }
        return null;
    }

    public void postShareDeviceJurisdictionData(ShareDeviceJurisdictionData data) {
        analysisJurisdiction.postValue(data);
    }

    public ShareDeviceJurisdictionData getShareDeviceJurisdictionData() {
        if (analysisJurisdiction != null) {
            return analysisJurisdiction.getValue();
        }
        return null;
    }

    // 获取分享权限
    public void getDeviceJurisdiction(Context context, DeviceInfoBean deviceInfoBean) {
        // The request is made only when getOwned() is 0. For any other value nothing is posted,
        // and analysisJurisdiction keeps its prior value.
        if (deviceInfoBean.getOwned() == 0) {
            DeviceUtil.getInstance().getDeviceJurisdiction(context, deviceInfoBean, null, new BaseObserver<ShareDeviceJurisdictionData>() {

                @Override
                public void onSuccess(ShareDeviceJurisdictionData data) {
                    // A null success result posts nothing, but a failure posts an empty
                    // ShareDeviceJurisdictionData. Observers therefore see an object on failure
                    // but no change on a null success.
                    if (data == null) return;
                    Log.d(SettingsActivityAjModel.this.TAG, "分享权限获取成功返回：" + data.toString());
                    postShareDeviceJurisdictionData(data);
                }

                @Override
                public void onFail(String msg) {
                    Log.d(SettingsActivityAjModel.this.TAG, "分享权限获取失败返回：" + msg);
                    postShareDeviceJurisdictionData(new ShareDeviceJurisdictionData());
                }
            });
        }
    }

    /**
     * 解绑设备
     */
    public void unbindFacility(Context context, SettingsActivityAJInterface ajInterface) {
        // The lambda passed here runs the unbind. If no device info has been delivered by then, it
        // does nothing.
        DialogUtil.permissionAlertDialog(context, "注意", context.getResources().getString(R.string.string_unbind_hint), "是", "否", () -> {
            if (getDeviceInfoBean() != null) {
                // A non-gateway device passes owned == 0 as the master flag, and a gateway always
                // passes false.
                if (!getDeviceInfoBean().isGateway()) {
                    unbindAccountAndDevAJ(getDeviceInfoBean().getIotId(), getDeviceInfoBean().getOwned() == 0, ajInterface);
                } else {
                    unbindAccountAndDevAJ(getDeviceInfoBean().getIotId(), false, ajInterface);
                }
            }
        });
    }

    /**
     * onFinish runs on any response, whatever its code, while a failure is dropped with no
     * feedback to the screen.
     */
    private void unbindAccountAndDevAJ(String id, Boolean master, SettingsActivityAJInterface ajInterface) {
        DeviceUtil.requestUnbind(id, master, new IoTCallbackConnector() {

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ajInterface.onFinish();
            }

            @Override
            public void onFailure(IoTRequest request, Exception e) {
            }

        });
    }

    /**
     * 重启设备
     */
    public void rebootEquipment() {
        // getDeviceInfoBean() must be non-null here, because getIotId is called on it directly.
        // The callback's boolean alone decides which toast is shown.
        IPCManager.getInstance().getDevice(getDeviceInfoBean().getIotId()).reboot(new IPanelCallback() {

            @Override
            public void onComplete(boolean b, Object o) {
                Log.d(SettingsActivityAjModel.this.TAG, "reboot:" + b + "       o:" + (o != null ? o + "" : "null"));
                ToastUtils.showShort(b ? "设备重启成功" : "设备重启失败");
            }

        });
    }

    /**
     * 时间同步
     */
    public void synchronizationTime() {
        // Like rebootEquipment, this needs a delivered device info. The camera's clock is set to
        // the phone's time, and the result is reported only by toast.
        IPCManager.getInstance().getDevice(getDeviceInfoBean().getIotId()).timeControl(new IPanelCallback() {

            @Override
            public void onComplete(boolean b, Object o) {
                Log.d(SettingsActivityAjModel.this.TAG, "timeControl:" + b + "       o:" + (o != null ? o + "" : "null"));
                ToastUtils.showShort(b ? "时间同步成功" : "时间同步失败");
            }

        });
    }

    /**
     * 重设设备昵称
     */
    public void popupWindowRecomposeNickname(Context context, DeviceInfoBean deviceInfoBean, SettingsActivityAJInterface ajInterface) {
        // Opens an input popup and, on confirm, sends the entered nickname for the given device.
        // The screen is told through changeNickName only on success.
        new XPopup.Builder(context).asInputConfirm("设备昵称", "请输入内容。", new OnInputConfirmListener() {

            @Override
            public void onConfirm(String text) {
                // An empty entry is rejected with a toast and no request is sent. Whitespace-only
                // text is not trimmed and is sent as is.
                if (text.isEmpty()) {
                    ToastUtils.showShort("请输入设备昵称");
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("iotId", deviceInfoBean.getIotId());
                params.put("nickName", text);

                IoTRequest request = new IoTRequestBuilder().setPath("/uc/setDeviceNickName").setApiVersion("1.0.6").setParams(params).setAuthType("iotAuth").build();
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
                        // Only code 200 calls changeNickName with the new text. The server
                        // message, when present, is toasted for every response, successful or not.
                        if (ioTResponse.getCode() == 200) {
                            if (ajInterface != null) {
                                ajInterface.changeNickName(text);//成功
                            }
                        }
                        if (!TextUtils.isEmpty(ioTResponse.getMessage())) {
                            ToastUtils.showShort(ioTResponse.getMessage().toString());
                        }
                    }

                });
            }

        }).show();
    }

    /**
     * Fetches the device's thing info by iotId and hands the parsed JSON to thingInfoGet.
     */
    public void getInfo(DeviceInfoBean deviceInfoBean, SettingsActivityAJInterface ajInterface) {
        Log.d(TAG, "iotId:$deviceInfoBean");
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", deviceInfoBean.getIotId());

        IoTRequest request = new IoTRequestBuilder().setPath("/thing/info/get").setApiVersion("1.0.4").setParams(params).setAuthType("iotAuth").build();
        IoTAPIClient mClient = new IoTAPIClientFactory().getClient();
        mClient.send(request, new IoTCallback() {

            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                ToastUtils.showLong(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // On code 200, null data or a null parse result gives neither a callback nor a
                // toast. Any other code toasts the localized message.
                if (ioTResponse.getCode() == 200) {
                    if (ioTResponse.getData() != null) {
                        JSONObject jsonObject = JSONObject.parseObject(ioTResponse.getData().toString());
                        if (jsonObject != null) {
                            if (ajInterface != null) {
                                ajInterface.thingInfoGet(jsonObject);
                            }
                        }
                    }
                } else {
                    ToastUtils.showLong(ioTResponse.getLocalizedMsg().toString());
                }
            }

        });
    }

}
