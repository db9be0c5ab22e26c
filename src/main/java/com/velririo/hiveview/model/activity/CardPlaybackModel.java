/*
 * Loads memory-card recordings and a day's event list for a camera through IPCManager, and keeps
 * the recordings for a timeline. getCardVideoList queues the card query on a shared executor. Each
 * response is validated, parsed into VideoInfo entries that overlap the requested window, merged
 * into videoList1, and then turned into timeParts before the PlayerConnector is told to redraw.
 * When the last returned segment ends before etime, the query is issued again from that end time,
 * paging through the window. getList fetches the events for dateTime's day and hands them to the
 * connector with a has-next flag.
 */
package com.velririo.hiveview.model.activity;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.demo.ipcview.beans.VideoInfo;
import com.aliyun.iot.demo.ipcview.utils.StringUtil;
import com.aliyun.iot.demo.ipcview.widget.TimeRulerView;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.MessageResult;
import com.velririo.hiveview.connector.activity.PlayerConnector;
import com.velririo.hiveview.utils.ExecutorServiceUtil;
import com.velririo.hiveview.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public class CardPlaybackModel extends BaseViewModel {
      public SimpleDateFormat dateFormatter;
      public SimpleDateFormat timeLineFormatter;
      /**
       * -1 means no day is set yet. getList then stores TimeUtil.INSTANCE.getThisDay() times 1000
       * here and reuses it for every later page.
       */
      public long dateTime = -1L;
      /**
       * Cleared and refilled on every timeline update, so it reflects videoList1 as of the last
       * update.
       */
      public final List<TimeRulerView.TimePart> timeParts = new LinkedList<>();
      /**
       * Copy-on-write list, so any iteration sees a snapshot while query callbacks append to it.
       * Nothing in this class clears it, so entries accumulate across queries.
       */
      public final List<VideoInfo> videoList1 = new CopyOnWriteArrayList<>();

      /**
       * Public entry point that allows one retry per attempt. It is also used for each follow-up
       * page, so every page gets its own retry allowance.
       */
      public void getCardVideoList(Context context, String iotId, final long dayTime, final long stime, final long etime, final int pageNo, final int pageSize, PlayerConnector connector) {
            ExecutorService executorService = ExecutorServiceUtil.getInstance().getExecutorService();
            executorService.execute(() -> getCardVideoListInter(context, iotId, dayTime, stime, etime, pageNo, pageSize, true, connector));
      }

      /**
       * shouldDoAgainWhenError is true only on the first attempt. An empty response, a missing
       * code, a non-200 code or missing data re-queries once with the flag false, and a second
       * such failure shows the error cover. A null data object, the absence of both record arrays,
       * a parse exception or an unsuccessful callback fail at once, with no retry.
       */
      private void getCardVideoListInter(Context context, String iotId, final long dayTime, final long stime, final long etime, final int pageNo, final int pageSize, final boolean shouldDoAgainWhenError, PlayerConnector connector) {
            IPCManager.getInstance().getDevice(iotId).queryCardTimeList(stime, etime, pageNo, pageSize, (success, response) -> {
                  Log.d(TAG, "getCardVideoList          startTime:" + stime + "          endTime:" + etime + "    " + success + "       response:" + (response != null ? String.valueOf(response) : "null"));
                  // Checked before anything else, so neither retries nor UI calls run after the
                  // connector reports the activity finished.
                  if (connector.getIsActivityFinished()) {
                        //Acitivity提醒可以结束了
                        return;
                  }
                  if (success) {
                        if (response != null && !StringUtil.isNullOrEmpty(String.valueOf(response))) {
                              String dataStr = response.toString();
                              if ("".equals(dataStr)) {
                                    if (shouldDoAgainWhenError) {
                                          getCardVideoListInter(context, iotId, dayTime, stime, etime, pageNo, pageSize, false, connector);
                                    } else {
                                          connector.showCoverDataError(context.getString(R.string.ipc_video_data_err));
                                    }
                                    return;
                              }
                              try {
                                    JSONObject json = JSON.parseObject(dataStr);
                                    if (!json.containsKey("code")) {
                                          if (shouldDoAgainWhenError) {
                                                getCardVideoListInter(context, iotId, dayTime, stime, etime, pageNo, pageSize, false, connector);
                                          } else {
                                                connector.showCoverDataError(context.getString(R.string.ipc_video_data_err));
                                          }
                                          return;
                                    }
                                    int code = json.getInteger("code");
                                    if (code != 200) {
                                          if (shouldDoAgainWhenError) {
                                                getCardVideoListInter(context, iotId, dayTime, stime, etime, pageNo, pageSize, false, connector);
                                          } else {
                                                connector.showCoverDataError(context.getString(R.string.ipc_video_data_err));
                                          }
                                          return;
                                    }

                                    if (!json.containsKey("data")) {
                                          if (shouldDoAgainWhenError) {
                                                getCardVideoListInter(context, iotId, dayTime, stime, etime, pageNo, pageSize, false, connector);
                                          } else {
                                                connector.showCoverDataError(context.getString(R.string.ipc_video_data_err));
                                          }
                                          return;
                                    }
                                    JSONObject jsonData = json.getJSONObject("data");
                                    // Unlike the checks above, a present but null data object
                                    // fails without a retry.
                                    if (jsonData == null) {
                                          connector.showCoverDataError(context.getString(R.string.ipc_video_data_err));
                                          return;
                                    }
                                    //有的是RecordList，有的是TimeList
                                    JSONArray jsonArray = jsonData.getJSONArray("RecordList");
                                    Log.d(TAG, "processCardVideoListResponse_jsonArray:" + jsonArray);
                                    // RecordList wins when both arrays exist; TimeList is read
                                    // only when RecordList is absent.
                                    if (jsonArray == null) {
                                          jsonArray = jsonData.getJSONArray("TimeList");
                                    }
                                    if (jsonArray == null) {
                                          connector.showCoverDataError(context.getString(R.string.ipc_video_data_err));
                                          return;
                                    }
                                    final List<VideoInfo> tmpLst = new LinkedList<>();
                                    for (int index = 0, size = jsonArray.size(); index < size; index++) {
                                          JSONObject jsonObject = jsonArray.getJSONObject(index);
                                          VideoInfo tmp = new VideoInfo();
                                          tmp.iotId = iotId;
                                          if (jsonObject.containsKey("FileName")) {
                                                tmp.fileName = jsonObject.getString("FileName");
                                          }
                                          if (jsonObject.containsKey("Size")) {
                                                tmp.fileSize = jsonObject.getInteger("Size");
                                          }
                                          // Type, BeginTime and EndTime are read without a
                                          // containsKey check. A missing or non-numeric time makes
                                          // parseLong throw, and the catch turns that into the
                                          // error cover for the whole page.
                                          tmp.recordType = jsonObject.getInteger("Type");
                                          tmp.beginTime = jsonObject.getString("BeginTime");
                                          tmp.endTime = jsonObject.getString("EndTime");

                                          tmp.dayTime = dayTime;
                                          long begintime = Long.parseLong(tmp.beginTime);
                                          long endtime = Long.parseLong(tmp.endTime);
                                          // Keeps any segment that overlaps the half-open window
                                          // from stime to etime. For example, with stime 1000 and
                                          // etime 2000, a segment from 900 to 1100 is kept, while
                                          // segments from 2000 to 2100 and from 800 to 1000 are
                                          // dropped.
                                          if (begintime >= etime || endtime <= stime) {
                                                //过滤非指定时间内数据
                                                continue;
                                          }
                                          Log.d(TAG, "过滤非指定时间内数据:" + tmp.toString());
                                          tmpLst.add(tmp);
                                    }
                                    Log.d(TAG, "过滤非指定时间内数据_tmpLst:" + tmpLst.size());
                                    // A page with no overlapping segments ends paging silently,
                                    // with no error cover and no timeline update.
                                    if (tmpLst.size() > 0) {
                                          addVideoInfos(tmpLst);
                                          childUpdateTimeRulerView(connector);
                                          // 未取完时从最后一段的结束时间接着查询
                                          if (Long.parseLong(tmpLst.get(tmpLst.size() - 1).endTime) < etime) {
                                                // Goes back through the executor, so the next page
                                                // starts on a new task with a fresh retry allowance.
                                                getCardVideoList(context, iotId, dayTime, Long.parseLong(tmpLst.get(tmpLst.size() - 1).endTime), etime, pageNo, pageSize, connector);
                                          }
                                    }
                              } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e(TAG, "processCardVideoListResponse json process error " + e.toString(), e);
                                    connector.showCoverDataError(context.getString(R.string.ipc_video_data_err));
                              }
                        } else {
                              //针对response为null或空字符串的情况，做重试
                              if (shouldDoAgainWhenError) {
                                    getCardVideoListInter(context, iotId, dayTime, stime, etime, pageNo, pageSize, false, connector);
                              } else {
                                    //重试之后还是为null，就直接失败了
                                    connector.showCoverDataError(context.getString(R.string.ipc_video_data_err));
                              }
                        }
                  } else {
                        // A failed device call shows the error cover without retrying.
                        connector.showCoverDataError(context.getString(R.string.ipc_video_data_err));
                  }
            });
      }

    /**
     * Appends the page and re-sorts the whole list by numeric beginTime. Segments repeated by
     * overlapping queries are kept as duplicates. A RuntimeException is printed and swallowed, so
     * the caller always goes on to the timeline update.
     */
    protected void addVideoInfos(List<VideoInfo> videoLst) {
        try {
            videoList1.addAll(videoLst);
            Collections.sort(videoList1, (o1, o2) -> Long.compare(Long.parseLong(o1.beginTime), Long.parseLong(o2.beginTime)));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds timeParts from videoList1 and then asks the connector to redraw, even when the list
     * is empty and timeParts is left as it was.
     */
    protected void childUpdateTimeRulerView(PlayerConnector connector) {
        try {
            if (videoList1.size() > 0) {

                // The loop works on a fixed copy, so entries appended by another page meanwhile do
                // not affect this pass.
                List<VideoInfo> videoListCopy = new ArrayList<>(videoList1);
                Collections.sort(videoListCopy, (o1, o2) -> Long.compare(Long.parseLong(o1.beginTime), Long.parseLong(o2.beginTime)));
                timeParts.clear();
                for (VideoInfo info : videoListCopy) {
                    Log.d(TAG, "Info:" + info);
                    TimeRulerView.TimePart timePart = new TimeRulerView.TimePart();
                    // Each offset is taken from dayTime and narrowed to int. For example,
                    // beginTime 1700003600 with dayTime 1700000000 gives startTime 3600.
                    timePart.startTime = (int) (Long.parseLong(info.beginTime) - info.dayTime);
                    timePart.endTime = (int) (Long.parseLong(info.endTime) - info.dayTime);
                    timePart.type = info.recordType;
                    boolean shouldAdd = true;
                    // Parts that start after 86400 or end before 0 are skipped, and the rest are
                    // clamped into 0 to 86400. For example, a part from -300 to 1200 becomes 0 to
                    // 1200.
                    if (timePart.startTime > 24 * 3600 || timePart.endTime < 0) {
                        shouldAdd = false;
                    }
                    if (shouldAdd) {
                        if (timePart.startTime < 0) {
                            timePart.startTime = 0;
                        }
                        if (timePart.endTime > 24 * 3600) {
                            timePart.endTime = 24 * 3600;
                        }
                        timeParts.add(timePart);
                    }
                }
            }
            connector.updateTimeRulerView();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }


    /**
     * Queries one day of events from pageStart and reports them through the connector. A null
     * device is only logged, and the connector is not called.
     */
    public void getList(DeviceInfoBean data, int pageStart, PlayerConnector connector) {
        Log.d(TAG, "查询事件列表_pageStart:" + pageStart);
        if (data == null) {
            Log.e(TAG, "设备数据不能为null");
            return;
        }
        final String iotId = data.getIotId();
        // dateTime is set only once here. Later calls query that same day unless other code
        // changes the public field.
        if (dateTime <= 0) {
            dateTime = TimeUtil.INSTANCE.getThisDay() * 1000L;
        }
        Log.d(TAG, "查询事件列表_dateTime:" + dateTime);

        ExecutorService executorService = ExecutorServiceUtil.getInstance().getExecutorService();

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The window is dateTime plus 24*3600*1000, so dateTime must be in milliseconds.
                // For example, 1700000000000 queries up to 1700086400000.
                IPCManager.getInstance().getDevice(iotId).queryEventLst(dateTime, dateTime + 24 * 3600 * 1000, 0, pageStart, 100, new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest request, Exception e) {
                        Log.e(TAG, "查询事件列表失败：" + e, e);
                        if (connector != null) {
                            // On failure the connector gets an empty list with hasNext false for
                            // the requested page.
                            connector.onResponseVisionCustomerEventQuery(pageStart, new ArrayList<>(), false);
                        }
                    }

                    @Override
                    public void onResponse(IoTRequest request, IoTResponse response) {
                        Log.d(TAG, "查询事件列表返回：" + response.getCode());
                        // Non-200 replies and a null eventList return without calling the
                        // connector, so a caller that is waiting gets no reply.
                        if (response.getCode() == 200) {
                            JSONObject dataObj = JSONObject.parseObject(response.getData().toString());
                            boolean hasNext = dataObj.getBoolean("nextValid");
                            JSONArray eventList = JSONArray.parseArray(dataObj.getString("eventList"));
                            if (eventList == null) return;
                            Log.d(TAG, "查询事件列表返回_eventList：" + eventList.size());
                            List<MessageResult.DataBean> list = new ArrayList<>();
                            for (int i = 0; i < eventList.size(); i++) {
                                JSONObject eventObj = JSONObject.parseObject(eventList.get(i).toString());
                                // Null entries are skipped, so the list can be shorter than
                                // eventList.
                                if (eventObj != null) {
                                    Log.d(TAG, "查询事件列表返回_data：" + eventObj.toString());
                                    MessageResult.DataBean dataBean = new MessageResult.DataBean();
                                    String eventTime = eventObj.getString("eventTime");
                                    dataBean.setEventTime(eventTime);
                                    dataBean.setTitle(eventObj.getString("eventDesc"));
                                    // fastjson's getIntValue gives 0 when eventType is absent.
                                    dataBean.setTag(eventObj.getIntValue("eventType"));
                                    list.add(dataBean);
                                }
                            }
                            if (connector != null) {
                                connector.onResponseVisionCustomerEventQuery(pageStart, list, hasNext);
                            }

                        }
                    }
                });
            }
        });

    }
}
