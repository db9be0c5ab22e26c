/*
 * A view model that fetches a camera's messages and opens SD-card playback, delivering each result
 * through a MainMessageFragmentInterface passed in by the caller. getData is the entry point: type
 * 0 asks the camera for events in a seven-day window through IPCManager, and type 1 asks the cloud
 * message centre for push records. Popup pickers post the chosen device or type index into
 * LiveData for observers. Each query posts a first page through addNewData and later pages through
 * addData, while queryEventLst also reports nextValid. getSD turns a message timestamp into a
 * playback window and opens a playback screen only after the device's storage check passes.
 */
package com.velririo.hiveview.model.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder
import com.aliyun.iot.demo.ipcview.beans.VideoInfo
import com.aliyun.iot.demo.ipcview.utils.StringUtil
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.R
import com.velririo.hiveview.activity.CloudCardPlaybackActivity
import com.velririo.hiveview.activity.playback.CardPlaybackBinocularActivity
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.MessageResult
import com.velririo.hiveview.inter.fragment.MainMessageFragmentInterface
import com.velririo.hiveview.utils.SpUtils
import com.velririo.hiveview.utils.TimeUtil
import com.velririo.hiveview.utils.Util
import com.lxj.xpopup.XPopup
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Collections
import java.util.LinkedList

class FragmentMessageModel : BaseViewModel() {
    /**
     * Set only by the device picker in deviceName, through postValue, so observers may receive it
     * on the main thread after the popup callback returns.
     */
    var device: MutableLiveData<DeviceInfoBean> = MutableLiveData()
    /**
     * Starts at -1 before any choice is made; dataType overwrites it with the index the user
     * tapped in the popup.
     */
    var type: MutableLiveData<Int> = MutableLiveData(-1)
    /**
     * Sent as the messageType parameter of every push-message query made by getList.
     */
    private val messageType = "device"
    /**
     * Day reference for the type 0 event window, filled from TimeUtil.getThisDay() on the first
     * such call and kept for the life of this model, so later calls reuse the same window even
     * after the date changes.
     */
    private var dateTime: Long? = null
    /**
     * Page size for both the camera event query and the push-message query.
     */
    val PAGE_NUM = 100;

    /**
     * Holds the list most recently loaded by deviceName; the picker callback indexes into it by
     * the tapped position.
     */
    var deviceInfoBeanList: List<DeviceInfoBean>? = null
    fun postType(value: Int) {
        this.type.postValue(value)
    }

    private fun postDevice(df: DeviceInfoBean?) {
        device.postValue(df)
    }

    /**
     * Routes by type: 0 queries camera events starting at pageStart, 1 queries push messages using
     * page as the next token, and any other value does nothing.
     */
    fun getData(
        type: Int,
        deviceInfoBean: DeviceInfoBean?,
        page: Int,
        pageStart: Int,
        mainMessageFragmentInterface: MainMessageFragmentInterface
    ) {
        when (type) {
            0 -> {
                if (dateTime == null) {
                    dateTime = TimeUtil.getThisDay()
                }

                var iotId: String? = null
                if (deviceInfoBean != null) {
                    // A gun-ball device of type EZ is queried through its second sub-device, and
                    // only when exactly two sub-devices exist. A gun-ball device of any other type
                    // ends up with no iotId and no query.
                    if (deviceInfoBean.isGunBall) {
                        if ("EZ" == deviceInfoBean.facilityType) {
                            val deviceInfoBeanList: List<DeviceInfoBean?>? =
                                deviceInfoBean.deviceInfoBeanList
                            if (!deviceInfoBeanList.isNullOrEmpty() && deviceInfoBean.deviceInfoBeanList.size == 2) {
                                iotId = deviceInfoBean.deviceInfoBeanList[1].iotId
                            }
                        }
                    } else {
                        iotId = deviceInfoBean.iotId
                    }
                }
                // The window runs from six days before dateTime to one day after it, with seconds
                // multiplied by 1000 to give milliseconds. For example, dateTime 1,000,000 gives
                // begin (1,000,000 − 518,400)·1000 = 481,600,000 and end (1,000,000 + 86,400)·1000
                // = 1,086,400,000. The event type passed is 0.
                if (iotId != null) {
                    queryEventLst(
                        iotId,
                        (dateTime!! - 60 * 60 * 24 * 6) * 1000,
                        (dateTime!! + 60 * 60 * 24) * 1000,
                        0,
                        pageStart,
                        PAGE_NUM,
                        mainMessageFragmentInterface
                    )
                }
            }
            1 -> {
                // With no camera (or no iotId) nothing is queried, as with type 0.
                deviceInfoBean?.iotId?.let { getList(page, it, mainMessageFragmentInterface) }
            }
        }
    }

    /**
     * Loads the saved device list and shows the nicknames as an attached popup. A missing or empty
     * saved list becomes an empty list, which gives an empty popup.
     */
    fun deviceName(v: View, context: Context?) {

        val savedList = SpUtils.getDeviceInfoBeanList(context)
        deviceInfoBeanList =
            if (savedList == null || savedList.isEmpty()) {
                ArrayList()
            } else {
                savedList
            }
        val array = arrayOfNulls<String>(deviceInfoBeanList!!.size)
        for (i in deviceInfoBeanList!!.indices) {
            array[i] = deviceInfoBeanList!![i].nickName
        }
        XPopup.Builder(context)
            .atView(v)
            .asAttachList(
                array,
                intArrayOf()
            ) { position: Int, text: String? ->
                if (savedList != null && savedList.size > position) {
                    postDevice(deviceInfoBeanList!![position])
                }
            }
            .show()
    }

    /**
     * Posts the tapped index as the new type; the meaning of each index is set by the order of the
     * array the caller passes in.
     */
    fun dataType(v: View, context: Context?, array: Array<String>) {
        XPopup.Builder(context)
            .atView(v)
            .asAttachList(
                array,
                intArrayOf()
            ) { position: Int, text: String? ->
                postType(position)
            }
            .show()
    }

    /**
     * Queries the cloud message centre for push records of one device. page is sent as nextToken
     * and also decides whether results start a new list (0) or are appended.
     */
    fun getList(
        page: Int, iotId: String,
        mainMessageFragmentInterface: MainMessageFragmentInterface
    ) {
        Log.d(TAG, "查询消息推送记录_iotId:$iotId")
        val map: MutableMap<String, Any> = HashMap()
        map["nextToken"] = page
        map["maxResults"] = PAGE_NUM
        map["type"] = "MESSAGE"
        map["sortType"] = "0"
        map["messageType"] = messageType
        map["iotId"] = iotId
        val request = IoTRequestBuilder()
            .setPath("/message/center/query/push/message")
            .setScheme(Scheme.HTTPS)
            .setApiVersion("1.0.1").setAuthType("iotAuth")
            .setParams(map)
            .build()
        val ioTAPIClient = IoTAPIClientFactory().client
        ioTAPIClient.send(request, object : IoTCallback {
            override fun onFailure(ioTRequest: IoTRequest, e: Exception) {
                // Only this exact authentication error is shown to the user; every other failure
                // is silent.
                if ("request auth error." == e.message) {
                    ToastUtils.showShort(e.message)
                }
            }

            override fun onResponse(
                ioTRequest: IoTRequest,
                ioTResponse: IoTResponse
            ) {
                try {
                    if (ioTResponse.code == 200) {
                        Log.d(TAG, "查询消息推送记录:" + ioTResponse.data)
                        // The blank check trims spaces and control characters, so a
                        // whitespace-only body counts as empty and shows the failure toast.
                        if (ioTResponse.data != null &&
                            "" != ioTResponse.data.toString().trim { it <= ' ' }
                        ) {

                            val jsonObject = JSONObject.parseObject(ioTResponse.data.toString())

                            LogUtils.a(jsonObject)
                            val messageResult = JSON.toJavaObject(
                                jsonObject,
                                MessageResult::class.java
                            )
                            // A body that converts to no MessageResult ends the call without any
                            // callback or toast.
                            if (messageResult == null) {
                                return
                            }
                            val listData = messageResult.data
                            if (listData != null) {
                                val i = listData.listIterator()
                                // Every record's title is replaced with the text Util.getEZWarning
                                // gives for its eventType, discarding any title the server sent.
                                while (i.hasNext()) {
                                    val da = i.next()
                                    Log.d(TAG, "查询消息推送记录,da:$da")
                                    da.title = Util.getEZWarning(da.eventType)
                                }
                            }
                            if (page == 0) {
                                mainMessageFragmentInterface.addNewData(listData)
                            } else {
                                mainMessageFragmentInterface.addData(listData)
                            }
                        } else {
                            ToastUtils.showShort(R.string.fail_message)
                        }
                    } else {
                        ToastUtils.showShort(R.string.fail_message)
                    }
                } catch (e: Exception) {
                    Log.d("TAGMessage", "notifySubDeviceBinded: " + e.message)
                    e.printStackTrace()
                }
            }
        })
    }


    //获取当天的23:59:59的时间戳
    fun getThisDayTimestamp(): Long {
        var dateTime = LocalDateTime.now()

        val startTime = dateTime.withHour(0).withMinute(0).withSecond(0).withNano(0)
        dateTime = startTime.withHour(23).withMinute(59).withSecond(59)
        val timestamp = dateTime.toInstant(ZoneOffset.UTC).toEpochMilli()
        val thisDayTime = "今天 23:59:59 的时间戳为：$timestamp"
        println(thisDayTime)
        return timestamp
    }

    /**
     * Asks the camera for card recordings between startTime and endTime and hands the raw callback
     * result to processCardVideoListResponse.
     */
    fun getWeekTimestamp(
        iotId: String,
        startTime: Long,
        endTime: Long,
        mainMessageFragmentInterface: MainMessageFragmentInterface
    ) {
        IPCManager.getInstance().getDevice(iotId).queryCardTimeList(
            startTime,
            endTime,
            10,
            1
        ) { b, o ->
            processCardVideoListResponse(
                b,
                o,
                startTime,
                endTime,
                mainMessageFragmentInterface
            )
        }
    }

    /**
     * Turns a card time-list response into VideoInfo items that overlap the requested window. A
     * failed, null or empty response returns silently.
     */
    private fun processCardVideoListResponse(
        isSucceed: Boolean,
        response: Any?,
        startTime: Long,
        endTime: Long,
        mainMessageFragmentInterface: MainMessageFragmentInterface
    ) {
        if (!isSucceed || response == null || StringUtil.isNullOrEmpty(
                response.toString()
            )
        ) {
            return
        }
        val obj = response.toString()
        Log.d("远程回放Activity", "processCardVideoListResponse_obj:$obj")
        try {
            val jsonObject = JSONObject.parseObject(obj)
            val data = JSONObject.parseObject(
                jsonObject.getString("data")
            )
            Log.d(
                "远程回放Activity",
                "processCardVideoListResponse_obj =:" + jsonObject.getString("data")
            )
            // Recordings are read from RecordList, or from TimeList when RecordList is absent;
            // when both are absent nothing is delivered.
            var jsonArray: JSONArray? = JSONArray.parseArray(
                data.getString("RecordList")
            )
            if (jsonArray == null) {
                jsonArray = JSONArray.parseArray(data.getString("TimeList"))
            }
            Log.d("远程回放Activity", "processCardVideoListResponse_jsonArray:$jsonArray")
            if (jsonArray != null) {
                val tmpLst: MutableList<VideoInfo> =
                    LinkedList<VideoInfo>()
                val size = jsonArray.size
                if (size > 0) {
                    for (i in 0 until size) {
                        val videoJsonObject = jsonArray.getJSONObject(i)
                        Log.d(TAG, "videoJsonObject:$videoJsonObject")
                        val VideoInfo = VideoInfo()
                        // FileName and Size are optional per entry, but Type, BeginTime and
                        // EndTime are read unconditionally. A missing or non-numeric BeginTime or
                        // EndTime throws inside the loop, the outer catch handles it, and the
                        // whole batch is dropped.
                        if (videoJsonObject.containsKey("FileName")) {
                            VideoInfo.fileName = videoJsonObject.getString("FileName")
                        }
                        if (videoJsonObject.containsKey("Size")) {
                            VideoInfo.fileSize = videoJsonObject.getInteger("Size")
                        }
                        VideoInfo.recordType = videoJsonObject.getInteger("Type")
                        VideoInfo.beginTime = videoJsonObject.getString("BeginTime")
                        VideoInfo.endTime = videoJsonObject.getString("EndTime")
                        val BeginTime = VideoInfo.beginTime.toLong()
                        val EndTime = VideoInfo.endTime.toLong()
                        // Keeps any recording that overlaps the window, not just ones fully inside
                        // it. With a window of 100–200, a recording from 150–250 is kept, while
                        // one from 200–300 is dropped because its begin is not below 200.
                        if (BeginTime < endTime && EndTime > startTime) {
                            Log.d("远程回放Activity", "过滤非指定时间内数据:$VideoInfo")
                            tmpLst.add(VideoInfo)
                        }
                    }
                }
                Log.d("远程回放Activity", "过滤非指定时间内数据_tmpLst:" + tmpLst.size)
                if (tmpLst.size > 0) {
                    addVideoInfoList(tmpLst,startTime,mainMessageFragmentInterface)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "processCardVideoListResponse json process error $e", e)
        }
    }

    /**
     * Sorts the recordings by begin time in ascending order and turns every one whose recordType
     * is not 0 into a message with a fixed motion-detection title. Begin seconds are multiplied by
     * 1000 so gmtCreate is in milliseconds.
     */
    private fun addVideoInfoList(
        videoInfos: MutableList<VideoInfo>,
        startTime: Long,
        mainMessageFragmentInterface: MainMessageFragmentInterface
    ) {
        Collections.sort(
            videoInfos
        ) { o1, o2 -> o1.beginTime.toLong().compareTo(o2.beginTime.toLong()) }
        val dataBeanList = ArrayList<MessageResult.DataBean>()

        for (videoInfo in videoInfos) {
            Log.d(TAG, "addVideoInfos_videoInfo:$videoInfo")
            if (videoInfo.recordType != 0) {
                val dataBean = MessageResult.DataBean()
                dataBean.gmtCreate = videoInfo.beginTime.toLong() * 1000
                dataBean.title = "移动侦测"
                dataBeanList.add(dataBean)
            }
        }

        if (dataBeanList.isEmpty()) {
            return
        }
        // A window starting exactly at TimeUtil.getThisDay() is treated as the first page and
        // starts a new list; any other start is appended.
        if (startTime == TimeUtil.getThisDay()) {
            mainMessageFragmentInterface.addNewData(dataBeanList)
        } else {
            mainMessageFragmentInterface.addData(dataBeanList)
        }
    }


    /**
     * Fetches one page of camera events and maps eventTime, eventDesc and eventType into message
     * items. Network failures are ignored, and parse errors are only logged.
     */
    fun queryEventLst(
        iotId: String,
        beginTime: Long,
        endTime: Long,
        eventType: Int,
        pageStart: Int,
        pageSize: Int,
        mainMessageFragmentInterface: MainMessageFragmentInterface
    ) {
        Log.d(TAG, "queryEventLst_iotId:$iotId")
        Log.d(TAG, "queryEventLst_beginTime:$beginTime")
        Log.d(TAG, "queryEventLst_endTime:$endTime")
        Log.d(TAG, "queryEventLst_eventType:$eventType")
        Log.d(TAG, "queryEventLst_pageStart:$pageStart")
        Log.d(TAG, "queryEventLst_pageSize:$pageSize")
        IPCManager.getInstance().getDevice(iotId).queryEventLst(
            beginTime,
            endTime,
            eventType,
            pageStart,
            pageSize,
            object : IoTCallback {
                override fun onFailure(ioTRequest: IoTRequest, e: Exception) {}
                override fun onResponse(ioTRequest: IoTRequest, ioTResponse: IoTResponse) {
                    try {
                    Log.d(TAG, "queryEventLst:" + ioTResponse.data)
                    val jsonObject =
                        JSONObject.parseObject(ioTResponse.data.toString())
                    // Read before the list is built but reported only after the data callback, so
                    // the fragment already has the page when it learns whether another page
                    // exists.
                    val nextValid = jsonObject.getBoolean("nextValid")
                    Log.d(
                        TAG,
                        "addVideoInfos_nextValid:" + jsonObject.getBoolean("nextValid")
                    )

                    val jsonArray = JSONArray.parseArray(
                        jsonObject.getString("eventList")
                    )
                    val dataBeanList = ArrayList<MessageResult.DataBean>()
                    for (obj in jsonArray) {
                        val videoInfo = obj
                        Log.d(TAG, "addVideoInfos_videoInfo:$videoInfo")
                        val videoJsonObject = JSONObject.parseObject(videoInfo.toString())
                        val dataBean = MessageResult.DataBean()
                        dataBean.eventTime = videoJsonObject.getString("eventTime")
                        dataBean.title = videoJsonObject.getString("eventDesc")
                        // getIntValue yields 0 when eventType is absent, so such events are tagged
                        // 0 rather than failing.
                        dataBean.tag = videoJsonObject.getIntValue("eventType")
                        dataBeanList.add(dataBean)
                    }
                    // Any exception before this point, such as a missing eventList, skips both the
                    // data callback and the nextValid callback.
                    if (pageStart == 0) {
                        mainMessageFragmentInterface.addNewData(dataBeanList)
                    } else {
                        mainMessageFragmentInterface.addData(dataBeanList)
                    }
                    mainMessageFragmentInterface.nextValid(nextValid)
                    } catch (e: Exception) {
                        Log.e(TAG, "queryEventLst json process error $e", e)
                    }
                }
            })
    }

    /**
     * Derives a playback start from the message timestamp in seconds, then picks a playback screen
     * by gateway, gun-ball and facility type. It needs a non-null deviceInfoBean because the !!
     * throws otherwise, and facility types other than EZ and AJ open nothing.
     */
    fun getSD(context: Context?, deviceInfoBean: DeviceInfoBean?, timestamp: Long) {
        var startTime: Long = getStart(timestamp)
        // getStart returns a boundary that can lie after the timestamp, so the start moves back
        // one day. For example, timestamp 57,600 gives getStart 57,601, and the start becomes
        // 57,601 − 86,400 = −28,799.
        if (timestamp < startTime){
            startTime -= 60 * 60 * 24
        }
        Log.d(TAG,"getSD,startTime："+startTime)
        Log.d(TAG,"getSD,timestamp："+timestamp)

        if (deviceInfoBean?.isGateway!!) {
            if (deviceInfoBean.isGunBall) {
                // The binocular screen takes the start before the timestamp, while
                // CloudCardPlaybackActivity takes the timestamp first; the argument order differs
                // between the two.
                CardPlaybackBinocularActivity.start(
                    context,
                    deviceInfoBean,
                    startTime,
                    timestamp,
                    CardPlaybackBinocularActivity::class.java
                )
            } else {
                CloudCardPlaybackActivity.start(context, deviceInfoBean, timestamp, startTime)
            }
        } else {
            if ("EZ" == deviceInfoBean.facilityType) {
                getEZSd(context, deviceInfoBean, timestamp, startTime)
            } else if ("AJ" == deviceInfoBean.facilityType) {
                getAJSd(context, deviceInfoBean, timestamp, startTime)
            }
        }
    }

    /**
     * Opens playback for EZ devices only when the SD status call succeeds with code 200 and
     * data.Payload.Data.SDStatus is at least 0. Any other outcome does nothing and shows no
     * message.
     */
    private fun getEZSd(
        context: Context?,
        deviceInfoBean: DeviceInfoBean?,
        timestamp: Long,
        startTime: Long
    ) {
        IPCManager.getInstance().getDevice(deviceInfoBean?.iotId)
            .frmIotSDStatus(0, deviceInfoBean?.ch!!, org.json.JSONObject()) { b, o ->
                Log.d(TAG, "getFrmIotSDStatus_b：$b")
                if (b && o != null) {
                    val jsonObject = JSON.parseObject(o.toString())
                    Log.d(TAG, "getFrmIotSDStatus_o：$jsonObject")
                    if (jsonObject.getIntValue("code") == 200) {
                        val data = JSON.parseObject(jsonObject.getString("data"))
                        Log.d(TAG, "getFrmIotSDStatus_data：$data")
                        if (data != null) {
                            val payload = JSON.parseObject(data.getString("Payload"))
                            if (payload != null) {
                                val datas = JSON.parseObject(payload.getString("Data"))
                                // getIntValue returns 0 when SDStatus is absent, so a Data object
                                // without that key still passes the check and opens playback.
                                if (datas != null && datas.getIntValue("SDStatus") >= 0) {
                                    CloudCardPlaybackActivity.start(
                                        context,
                                        deviceInfoBean,
                                        timestamp,
                                        startTime
                                    )
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Opens playback for AJ devices only when the StorageStatus property's value equals 1. A
     * failed property read returns early, and parse errors, including a response that is not a
     * String, are only logged.
     */
    private fun getAJSd(
        context: Context?,
        deviceInfoBean: DeviceInfoBean?,
        timestamp: Long,
        startTime: Long
    ) {
        val panelDevice = PanelDevice(deviceInfoBean?.iotId)
        panelDevice.getProperties { b, o ->
            if (!b) return@getProperties
            try {
            val obj = org.json.JSONObject(o as String)
            val jo = obj.getJSONObject("data")
            Log.d(TAG, "storageStatus:$jo")
            if (org.json.JSONObject(
                    jo["StorageStatus"].toString()
                ).getInt(
                    "value"
                ) == 1
            ) {
                CloudCardPlaybackActivity.start(
                    context,
                    deviceInfoBean,
                    timestamp,
                    startTime

                )
            }
            } catch (e: Exception) {
                Log.e(TAG, "getAJSd json process error $e", e)
            }
        }
    }


    /**
     * Takes epoch seconds, finds the UTC calendar day containing them, and returns that day's end
     * plus two seconds minus 28,800 seconds (eight hours). LocalTime.MAX truncates to 23:59:59 in
     * whole seconds. For example, timestamp 0 gives an end of 86,399, and the result is 86,401 −
     * 28,800 = 57,601.
     */
    fun getStart(timestamp: Long): Long {
        Log.d(TAG, "getStart,timestamp:$timestamp")
        val localDateTime = LocalDateTime.ofEpochSecond(timestamp, 0, ZoneOffset.UTC).toLocalDate()
        //今天的开始时间戳
        val startTimestamp = LocalDateTime.of(localDateTime, LocalTime.MIN).toEpochSecond(ZoneOffset.UTC)
        //今天的结束时间戳
        val endTimestamp = LocalDateTime.of(localDateTime, LocalTime.MAX).toEpochSecond(ZoneOffset.UTC)
        Log.d(TAG,"getStart,startTimestamp:$startTimestamp")
        Log.d(TAG,"getStart,endTimestamp:$endTimestamp")

        return  (endTimestamp + 2) - 28800
    }
}
