/*
 * Stand-in for the Aliyun IoT SDK's API response: code 200 on success, with the data the path
 * answers (an org.json.JSONObject, JSONArray or a plain value).
 */
package com.aliyun.iot.aep.sdk.apiclient.callback;

public class IoTResponse {
    private final String id;
    private final int code;
    private final Object data;
    private final String message;

    public IoTResponse(String id, int code, Object data, String message) {
        this.id = id;
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getLocalizedMsg() {
        return message;
    }
}
