/*
 * Stand-in for the Aliyun IoT SDK's API client: standin.IoTCloud answers each path from its
 * state; the answer reaches the callback on the main looper.
 */
package com.aliyun.iot.aep.sdk.apiclient;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import standin.IoTCloud;

public class IoTAPIClient {

    public void send(IoTRequest request, IoTCallback callback) {
        IoTResponse response;
        try {
            response = IoTCloud.answer(request.getPath(), request.getParams());
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(request, e));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(request, response));
    }
}
