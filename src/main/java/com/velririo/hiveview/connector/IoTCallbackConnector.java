/*
 * Failure and response callbacks for an IoTRequest, each given the request that produced it.
 */
package com.velririo.hiveview.connector;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public interface IoTCallbackConnector {

    void onFailure(IoTRequest request, Exception e);

    void onResponse(IoTRequest request, IoTResponse response);
}
