/*
 * Stand-in for the LinkVisual SDK's cloud API: each call is one IoT cloud request (iotAuth) sent
 * through the app's IoT API client, so the cloud stand-in answers it. init(version) sets the API
 * version of the record queries.
 */
package com.aliyun.iotx.linkvisual.linkvisualapi;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LinkVisualAPI {
    private static LinkVisualAPI instance;
    private String recordApiVersion = "2.0.0";

    private LinkVisualAPI() {
    }

    public static synchronized LinkVisualAPI getInstance() {
        if (instance == null) {
            instance = new LinkVisualAPI();
        }
        return instance;
    }

    public void init(String apiVersion) {
        recordApiVersion = apiVersion;
    }

    public void capture(String iotId, IoTCallback callback) {
        send("/vision/customer/picture/trigger", "2.0.0", params(iotId), callback);
    }

    public void getEventRecordPlan2Dev(String iotId, int eventType, IoTCallback callback) {
        Map<String, Object> params = params(iotId);
        params.put("eventType", eventType);
        send("/vision/customer/eventrecordplan2dev/get", "2.0.0", params, callback);
    }

    public void addEventRecordPlan2Dev(String iotId, String plan, int eventType, IoTCallback callback) {
        Map<String, Object> params = params(iotId);
        params.put("plan", plan);
        params.put("eventType", eventType);
        send("/vision/customer/eventrecordplan2dev/bind", "2.0.0", params, callback);
    }

    public void deleteEventRecordPlan2Dev(String iotId, int eventType, IoTCallback callback) {
        Map<String, Object> params = params(iotId);
        params.put("eventType", eventType);
        send("/vision/customer/eventrecordplan2dev/unbind", "2.0.0", params, callback);
    }

    public void queryDevPictureFileList(String iotId, long beginTime, long endTime, int pageStart, int pageSize,
                                        int filterFlag, int type, IoTCallback callback) {
        Map<String, Object> params = params(iotId);
        params.put("startTime", beginTime);
        params.put("endTime", endTime);
        params.put("pageStart", pageStart);
        params.put("pageSize", pageSize);
        params.put("filterFlag", filterFlag);
        params.put("type", type);
        send("/vision/customer/picture/querybytime", "2.0.0", params, callback);
    }

    public void deleteDevPictureFile(String iotId, String pictureIds, long date, IoTCallback callback) {
        Map<String, Object> params = params(iotId);
        params.put("pictureIdList", pictureIds);
        params.put("date", date);
        send("/vision/customer/picture/delete", "2.0.0", params, callback);
    }

    public void getDevPictureFilesById(String iotId, List<String> pictureIds, int type, IoTCallback callback) {
        Map<String, Object> params = params(iotId);
        params.put("pictureIdList", pictureIds);
        params.put("type", type);
        send("/vision/customer/picture/querybyids", "2.0.0", params, callback);
    }

    public void queryEventLst(String iotId, long beginTime, long endTime, Integer eventType, int pageStart,
                              int pageSize, IoTCallback callback) {
        Map<String, Object> params = params(iotId);
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        if (eventType != null) {
            params.put("eventType", eventType);
        }
        params.put("pageStart", pageStart);
        params.put("pageSize", pageSize);
        send("/vision/customer/event/query", "2.0.0", params, callback);
    }

    public void queryVideoLst(String iotId, int type, int beginTime, int endTime, int recordType, int pageStart,
                              int pageSize, IoTCallback callback) {
        Map<String, Object> params = params(iotId);
        params.put("type", type);
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        params.put("recordType", recordType);
        params.put("pageStart", pageStart);
        params.put("pageSize", pageSize);
        send("/vision/customer/record/query", recordApiVersion, params, callback);
    }

    public void queryMonthVideos(String iotId, String month, IoTCallback callback) {
        Map<String, Object> params = params(iotId);
        params.put("month", month);
        send("/vision/customer/monthrecord/query", "2.0.1", params, callback);
    }

    private static Map<String, Object> params(String iotId) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        return params;
    }

    private static void send(String path, String apiVersion, Map<String, Object> params, IoTCallback callback) {
        new IoTAPIClientFactory().getClient().send(new IoTRequestBuilder().setPath(path).setApiVersion(apiVersion)
                .setAuthType("iotAuth").setParams(params).build(), callback);
    }
}
