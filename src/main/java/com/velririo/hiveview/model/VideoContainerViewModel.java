/*
 * Triggers cloud-side actions on a camera through the IoT API client: a snapshot, and a recording
 * with recordDuration 60. Each is sent as an iotAuth request carrying only the device iotId plus,
 * for recording, the duration. Results are reported only as toasts; nothing is stored or returned
 * to callers, and the definition-change method has an empty body.
 */
package com.velririo.hiveview.model;

import android.text.TextUtils;
import android.util.Log;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VideoContainerViewModel extends BaseViewModel {
    private static final String TAG = "VideoContainerViewModel";

    /**
     * 手动触发一键云端截屏
     *
     * @param iotId 设备iotId
     */
    public void cloudSnapshot(String iotId) {
        Map<String, Object> params = new HashMap<>(2);
        Log.d(TAG, "iotId:" + iotId);
        params.put("iotId", iotId);

        // The snapshot path is paired with API version 2.0.0, while the record path below uses
        // 2.1.0; each path must keep its own version.
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/vision/customer/picture/trigger")
                .setApiVersion("2.0.0")
                .setParams(params).setAuthType("iotAuth").build();
        // A fresh client is taken from the factory on each call, and the ViewModel keeps no client
        // between calls.
        IoTAPIClient apiClient = new IoTAPIClientFactory().getClient();
        apiClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // Failures whose message is null or empty pass silently, with no toast.
                if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                    ToastUtils.showShort(e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.d(TAG, "云端截屏返回：" + ioTResponse.getMessage());
                // The success toast needs code 200 and data that is a JSONObject. A 200 with null
                // or other data shows nothing, and so does any non-200 code.
                if (ioTResponse.getCode() == 200) {
                    Object data = ioTResponse.getData();
                    if (data == null) {
                        return;
                    }
                    if (!(data instanceof JSONObject)) {
                        return;
                    }
                    ToastUtils.showShort(HiVeViewApplication.getApp().getString(R.string.cloud_snapshot_success));
                }
            }
        });
    }

    /**
     * 手动触发一键录制
     *
     * @param iotId 设备iotId
     */
    public void cloudRecord(String iotId) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("iotId", iotId);
        // The recording length is fixed here and not taken from the caller.
        params.put("recordDuration", 60);
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/vision/customer/record/trigger")
                .setApiVersion("2.1.0")
                .setParams(params).setAuthType("iotAuth").build();
        IoTAPIClient apiClient = new IoTAPIClientFactory().getClient();
        apiClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.d(TAG, "onFailure" + e.getLocalizedMessage());
                if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                    ToastUtils.showShort(e.getLocalizedMessage().toString());
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.d(TAG, "onResponse" + ioTResponse.getMessage());
                // Unlike the snapshot, non-200 replies are surfaced. A message of exactly "no
                // storage quota" is replaced by a fixed notice that no cloud service plan is
                // active, and any other message is shown as is.
                if (ioTResponse.getCode() == 200) {
                    Object data = ioTResponse.getData();
                    if (data == null) {
                        return;
                    }
                    if (!(data instanceof JSONObject)) {
                        return;
                    }
                    ToastUtils.showShort(HiVeViewApplication.getApp().getString(R.string.cloud_record_success));
                } else if ("no storage quota".equals(ioTResponse.getMessage())) {
                    ToastUtils.showShort("未开通云服务套餐");
                } else {
                    ToastUtils.showShort(ioTResponse.getMessage());
                }
            }
        });
    }

    /**
     * @param definition 当前清晰度
     * @param iotId      设备id
     */
    public void changeDefinition(int definition, String iotId) {

    }
}
