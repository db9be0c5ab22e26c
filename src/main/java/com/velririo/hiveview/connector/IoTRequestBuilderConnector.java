/*
 * Same two signatures as IoTCallbackConnector, so one class implementing both needs just one
 * method pair.
 */
package com.velririo.hiveview.connector;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public interface IoTRequestBuilderConnector {

    void onFailure(IoTRequest request, Exception e);

    void onResponse(IoTRequest request, IoTResponse response);
}
