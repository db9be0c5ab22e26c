/*
 * Queries cloud recordings of a device through IPCManager and publishes the results as LiveData,
 * using postValue because the replies arrive in callbacks. The month query yields a 0/1 flag
 * string per day. The day query lists the record files that overlap a time window and, when the
 * caller asks for it, retries once before reporting a status. videoStatusLiveData carries 2 when
 * the request fails and 1 when the reply holds no usable list.
 */
package com.velririo.hiveview.function.cloud;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.demo.ipcview.beans.VideoInfo;
import com.aliyun.iot.demo.ipcview.utils.StringUtil;
import com.aliyun.iot.demo.ipcview.utils.TimeUtil;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.common.base.mvvm.BaseViewModel;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudPlaybackViewModel extends BaseViewModel {
    private static final String TAG = "CloudPlaybackViewModel";

    /**
     * Posted only when the month query returns a flags string made of 0 and 1 characters.
     */
    public MutableLiveData<YearMonthDay> monthLiveData = new MutableLiveData<>();
    /**
     * 2 means the request failed; 1 means the reply had no data, had an unexpected type or failed
     * to parse.
     */
    public MutableLiveData<Integer> videoStatusLiveData = new MutableLiveData<>();
    public MutableLiveData<List<VideoInfo>> videoInfoListLiveData = new MutableLiveData<>();

    /**
     * Failures, non-200 codes and invalid flags post nothing, so observers see no update in those
     * cases.
     */
    public void queryMonthVideo(String iotId, String yearMonth) {
        IPCManager.getInstance().getDevice(iotId).queryMonthVideos(yearMonth, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                if (ioTResponse.getCode() == 200) {
                    Object obj = ioTResponse.getData();
                    if (obj != null) {
                        String data = obj.toString();
                        if (!StringUtil.isNullOrEmpty(data)) {

                            String recordFlags;
                            // Data may come as an org.json JSONObject; any other type is turned
                            // into a string and parsed with fastjson.
                            if (obj instanceof JSONObject) {
                                recordFlags = ((JSONObject) obj).optString("recordFlags");
                            } else {
                                recordFlags = JSON.parseObject(String.valueOf(obj)).getString("recordFlags");
                            }
                            // A value such as "0110" is accepted, while "01a" or an empty string
                            // is dropped.
                            if (!StringUtil.isNullOrEmpty(recordFlags) && recordFlags.matches("[0-1]+")) {
                                YearMonthDay yearMonthDay = new YearMonthDay();
                                yearMonthDay.yearMonth = yearMonth;
                                yearMonthDay.days = recordFlags;
                                monthLiveData.postValue(yearMonthDay);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Callers pass oneMoreTime true to allow one retry; each retry passes false, so a call makes
     * at most two requests.
     */
    public void getEventVideoListInter(final String iotId, final long dayTime, final int startTime, final int endTime, final boolean oneMoreTime) {
        IPCManager.getInstance().getDevice(iotId).queryVideoLst(0, startTime, endTime, 99, 0, 500, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.d(TAG, "onFailure");
                if (oneMoreTime) {
                    getEventVideoListInter(iotId, dayTime, startTime, endTime, false);
                    return;
                }
                videoStatusLiveData.postValue(2);
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.d(TAG, "ioTResponse:" + ioTResponse.getData());
                // Both success and non-200 replies go to the shared handler, which applies the
                // same retry rule.
                processGetEventAndRecordVideoResponse(iotId, ioTResponse, dayTime, startTime, endTime, oneMoreTime);
            }
        });
    }

    private void processGetEventAndRecordVideoResponse(String iotId, IoTResponse ioTResponse, long dayTime, int startTime, int endTime, boolean oneMoreTime) {
        // On failure, retry once before reporting the error status
        if (ioTResponse.getCode() != 200) {
            if (oneMoreTime) {
                getEventVideoListInter(iotId, dayTime, startTime, endTime, false);
                return;
            }
            videoStatusLiveData.postValue(2);
            return;
        }
        Object obj = ioTResponse.getData();
        // Missing data is retried under the same rule, then reported as status 1 instead of 2.
        if (obj == null) {
            if (oneMoreTime) {
                getEventVideoListInter(iotId, dayTime, startTime, endTime, false);
                return;
            }
            videoStatusLiveData.postValue(1);
            return;
        }
        JSONObject rootJson;
        // Only an org.json JSONObject is accepted here; other data types are treated like missing
        // data.
        if (obj instanceof JSONObject) {
            rootJson = (JSONObject) obj;
        } else {
            if (oneMoreTime) {
                getEventVideoListInter(iotId, dayTime, startTime, endTime, false);
                return;
            }
            videoStatusLiveData.postValue(1);
            return;
        }

        try {
            // A missing key, a bad field or an unparsable time throws into the catch below, so one
            // bad entry discards the whole list.
            JSONArray recordFileList = rootJson.getJSONArray("recordFileList");
            List<VideoInfo> list = new LinkedList<>();
            JSONObject jsonObject;
            VideoInfo videoInfo  ;
            long startT;
            long endT ;
            for (int i = 0, size = recordFileList.length(); i < size; ++i) {
                jsonObject = recordFileList.getJSONObject(i);

                videoInfo = new VideoInfo();
                videoInfo.iotId = iotId;
                videoInfo.fileName = jsonObject.getString("fileName");
                videoInfo.streamType = jsonObject.getInt("streamType");
                videoInfo.fileSize = jsonObject.getInt("fileSize");
                videoInfo.recordType = jsonObject.getInt("recordType");
                // TimeUtil returns the timestamp as a string, which is parsed back to long further
                // down for the window test.
                videoInfo.beginTime = TimeUtil.Date2TimeStamp(jsonObject.getString("beginTime"), "yyyy-MM-dd HH:mm:ss");
                videoInfo.endTime = TimeUtil.Date2TimeStamp(jsonObject.getString("endTime"), "yyyy-MM-dd HH:mm:ss");
                videoInfo.dayTime = dayTime;

                startT = Long.parseLong(videoInfo.beginTime);
                endT = Long.parseLong(videoInfo.endTime);
                // A file is kept when it overlaps the window; with a window of 100 to 200, a file
                // from 150 to 250 is kept, while one from 200 to 300 is dropped.
                if (startT < endTime && endT > startTime) {
                    list.add(videoInfo);
                }
            }
            // An empty list is still posted when nothing overlaps, rather than a status.
            videoInfoListLiveData.postValue(list);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
            videoStatusLiveData.postValue(1);
        }
    }


}
