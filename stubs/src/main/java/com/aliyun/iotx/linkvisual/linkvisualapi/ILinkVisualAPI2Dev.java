/*
 * Stand-in for the LinkVisual SDK's per-device cloud calls: the LinkVisualAPI requests a device
 * object sends with its own iotId.
 */
package com.aliyun.iotx.linkvisual.linkvisualapi;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;

import java.util.List;

public interface ILinkVisualAPI2Dev {

    void capture(IoTCallback callback);

    void getEventRecordPlan2Dev(int eventType, IoTCallback callback);

    void addEventRecordPlan2Dev(String plan, int eventType, IoTCallback callback);

    void deleteEventRecordPlan2Dev(int eventType, IoTCallback callback);

    void queryDevPictureFileList(long beginTime, long endTime, int pageNo, int pageSize, int filterFlag,
                                 int fileType, IoTCallback callback);

    void deleteDevPictureFile(String fileIds, long date, IoTCallback callback);

    void getDevPictureFileById(List<String> fileIds, int getSmallImage, IoTCallback callback);

    void queryEventLst(long beginTime, long endTime, Integer eventType, int pageStart, int pageSize,
                       IoTCallback callback);

    void queryVideoLst(int type, int beginTime, int endTime, int recordType, int pageStart, int pageSize,
                       IoTCallback callback);

    void queryMonthVideos(String month, IoTCallback callback);
}
