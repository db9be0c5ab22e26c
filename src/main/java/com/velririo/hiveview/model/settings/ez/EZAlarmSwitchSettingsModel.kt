/*
 * Reads and sets per-event alarm notification switches for a device through the IoT API client,
 * and reports the outcome to an EZAlarmSwitchConnector. Each operation has two overloads: one
 * takes a DeviceInfoBean and picks which iotId to target, and the other takes an iotId, builds the
 * request and sends it asynchronously. For the EZ_WIFI_GUN_BALL product key with sub-devices,
 * reads use the first sub-device and writes go to the first two, with only the first write
 * reporting back. The callbacks reach the connector through changeList, notifyDataSetChangedList
 * or onDismissProcess.
 */
package com.velririo.hiveview.model.settings.ez

import android.text.TextUtils
import android.util.Log
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.DeviceProductKey
import com.velririo.hiveview.bean.Sense
import com.velririo.hiveview.connector.ez.EZAlarmSwitchConnector
import org.json.JSONArray

/**
 * Holds no state of its own. Every call builds a fresh request and client, so nothing here orders
 * the callbacks of calls that overlap.
 */
class EZAlarmSwitchSettingsModel : BaseViewModel() {

    /**
     * 查询当前设备所有的告警配置信息
     */
    open fun getSenseData(
        deviceInfoBean: DeviceInfoBean,
        ezAlarmSwitchConnector: EZAlarmSwitchConnector
    ) {
        //当前设备为双目枪球，查询第一个子设备的告警配置信息
        if (DeviceProductKey.EZ_WIFI_GUN_BALL.productKey == deviceInfoBean.productKey) {
            // If the sub-device list is null or empty, the gun ball falls back to its own iotId,
            // just like any other product.
            if (deviceInfoBean.deviceInfoBeanList != null && deviceInfoBean.deviceInfoBeanList.isNotEmpty()) {
                // The sub-device bean is passed along with its iotId, so the isGunBall filter
                // below reads the child bean's flag, not the parent's.
                getSenseData(
                    deviceInfoBean.deviceInfoBeanList[0].iotId,
                    deviceInfoBean.deviceInfoBeanList[0],
                    ezAlarmSwitchConnector
                )
            } else {
                getSenseData(deviceInfoBean.iotId, deviceInfoBean, ezAlarmSwitchConnector)
            }
        } else {
            getSenseData(deviceInfoBean.iotId, deviceInfoBean, ezAlarmSwitchConnector)
        }
    }

    open fun getSenseData(
        iotId: String,
        deviceInfoBean: DeviceInfoBean,
        ezAlarmSwitchConnector: EZAlarmSwitchConnector
    ) {
        /*设备告警信息中包含以下信息
            code	Integer	状态码
            data	JSONArray	数据
                noticeEnabled	Boolean	通知开关
                eventId	String	事件 ID
                eventName	String	事件模型名称
            localizedMsg	String	本地提示信息
        */
        val params = java.util.HashMap<String, Any>()
        // The only parameter is the device id. The set call below uses the same API version and
        // auth type, plus an event id and a switch value.
        params["iotId"] = iotId
        val request = IoTRequestBuilder()
            .setPath("/message/center/device/notice/list")
            .setApiVersion("1.0.6")
            .setParams(params)
            .setAuthType("iotAuth")
            .build()
        IoTAPIClientFactory().client
            .send(request, object : IoTCallback {
                // Only a toast is shown here; the connector is not called on transport failure.
                override fun onFailure(ioTRequest: IoTRequest, e: Exception) {
                    ToastUtils.showShort("拉取设备对应的告警配置列表失败")
                }

                override fun onResponse(ioTRequest: IoTRequest, ioTResponse: IoTResponse) {
                    // The toast needs both a non-200 code and a non-empty message. Parsing below
                    // runs whatever the code was.
                    if ((ioTResponse.code != 200 && !TextUtils.isEmpty(
                            ioTResponse.localizedMsg
                        ))
                    ) {
                        ToastUtils.showShort(ioTResponse.localizedMsg)
                    }
                    try {
                        Log.d(TAG, "拉取设备对应的告警配置列表成功：" + ioTResponse.data)
                        val eventInfoList = ArrayList<Sense>()
                        // A null or non-array payload returns early, so the connector gets neither
                        // a list nor a dismiss call.
                        val data = ioTResponse.data ?: return
                        if (data !is JSONArray) {
                            return
                        }
                        val eventInfoArray: JSONArray = data
                        // Entries keep server order, and only whitelisted names pass. For example,
                        // five entries with two matching names give a list of two Sense objects.
                        for (i in 0 until eventInfoArray.length()) {
                            // getJSONObject, getString and getBoolean throw on a missing key or
                            // wrong type. One bad entry therefore drops into the catch and no list
                            // is delivered at all.
                            val infoBeans = eventInfoArray.getJSONObject(i)
                            Log.d(TAG, "infoBeans=$infoBeans")
                            //枪球需要显示的事件模型：区域入侵、越界检测、人员逗留、人员离岗、车辆逆行、车辆违停
                            //其他设备需要显示的事件模型：侦测报警、移动侦测、主动呼叫、人形检测
                            if (deviceInfoBean.isGunBall) {
                                if (("车辆违停" == infoBeans.getString("eventName"))
                                    || "人员逗留" == infoBeans.getString("eventName")
                                    || "区域入侵" == infoBeans.getString("eventName")
                                    || "人员离岗" == infoBeans.getString("eventName")
                                    || "越界检测" == infoBeans.getString("eventName")
                                    || "车辆逆行" == infoBeans.getString("eventName")
                                ) {
                                    eventInfoList.add(
                                        Sense(
                                            infoBeans.getString(
                                                "eventId"
                                            ), infoBeans.getString("eventName"),
                                            infoBeans.getBoolean("noticeEnabled")
                                        )
                                    )
                                }
                            } else {
                                if ("侦测报警" == infoBeans.getString("eventName") || "人形检测" == infoBeans.getString(
                                        "eventName"
                                    ) || "主动呼叫" == infoBeans.getString("eventName") || "移动侦测" == infoBeans.getString(
                                        "eventName"
                                    )
                                ) {
                                    eventInfoList.add(
                                        Sense(
                                            infoBeans.getString(
                                                "eventId"
                                            ), infoBeans.getString("eventName"),
                                            infoBeans.getBoolean("noticeEnabled")
                                        )
                                    )
                                }
                            }
                        }
                        // Called even when nothing matched, in which case the connector receives
                        // an empty list.
                        ezAlarmSwitchConnector.changeList(eventInfoList)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        // On a parse error the connector is told to dismiss its progress state
                        // instead of receiving data.
                        ezAlarmSwitchConnector.onDismissProcess()
                        ToastUtils.showShort("获取数据失败")
                    }
                }
            })
    }

    /**
     * 根据所对的告警配置进行功能的开启和关闭
     * @param deviceInfoBean 当前的设备信息
     * @param sense 具体的事件模型
     * @param sw 是否开启告警功能
     */
    open fun amendSense(
        deviceInfoBean: DeviceInfoBean,
        p: Int,
        sense: Sense,
        sw: Boolean,
        ezAlarmSwitchConnector: EZAlarmSwitchConnector
    ) {
        //当前设备为双目枪球，需要改变双摄像头的告警配置信息
        if (DeviceProductKey.EZ_WIFI_GUN_BALL.productKey == deviceInfoBean.productKey) {
            // Only the first two sub-devices are written. A third or later sub-device keeps its
            // old setting.
            if (deviceInfoBean.deviceInfoBeanList != null && deviceInfoBean.deviceInfoBeanList.isNotEmpty()) {
                amendSense(
                    deviceInfoBean.deviceInfoBeanList[0].iotId,
                    p, sense, sw, ezAlarmSwitchConnector
                )
                //第二个摄像头同步修改，不回调界面
                if (deviceInfoBean.deviceInfoBeanList.size > 1) {
                    // This is sent right after the first request without waiting for it. A failure
                    // or error code on this mirror write reaches no connector, so the two cameras
                    // can end up different.
                    amendSense(
                        deviceInfoBean.deviceInfoBeanList[1].iotId,
                        p, sense, sw, null
                    )
                }
            } else {
                amendSense(
                    deviceInfoBean.iotId,
                    p, sense, sw, ezAlarmSwitchConnector
                )
            }
        } else {
            amendSense(
                deviceInfoBean.iotId,
                p, sense, sw, ezAlarmSwitchConnector
            )
        }
    }

    /**
     * The connector is nullable so a mirror write can run without calling back.
     */
    open fun amendSense(
        iotId: String,
        p: Int,
        sense: Sense,
        sw: Boolean,
        ezAlarmSwitchConnector: EZAlarmSwitchConnector?
    ) {
        Log.d(TAG, "amendSense,sense=$sense,sw=$sw,deviceInfoBean=$iotId")
        val parame = java.util.HashMap<String, Any>()
        parame["iotId"] = iotId
        // The same event id goes to both cameras of a gun ball, so both sub-devices must use
        // matching event ids.
        parame["eventId"] = sense.eventId // 更新用的事件 ID
        parame["noticeEnabled"] = sw // 通知开关
        val request = IoTRequestBuilder()
            .setPath("/message/center/device/notice/set")
            .setApiVersion("1.0.6")
            .setParams(parame)
            .setAuthType("iotAuth")
            .build()
        IoTAPIClientFactory().client
            .send(request, object : IoTCallback {
                override fun onFailure(ioTRequest: IoTRequest, e: Exception) {
                    // 请求失败
                    ToastUtils.showShort("设置设备告警配置信息失败")
                    // A null sense with the requested switch value signals to the connector that
                    // the write failed.
                    ezAlarmSwitchConnector?.notifyDataSetChangedList(null, sw)
                }

                override fun onResponse(ioTRequest: IoTRequest, ioTResponse: IoTResponse) {
                    // 请求完成
                    Log.d(TAG, "amendSense_onResponse,IoTResponse:" + ioTResponse.code)
                    Log.d(TAG, "amendSense_onResponse,IoTResponse:" + ioTResponse.message)
                    // On a non-200 code the connector is not called at all, unlike in onFailure,
                    // which does report a failure.
                    if (ioTResponse.code != 200) {
                        // 服务端返回错误
                        if (!TextUtils.isEmpty(ioTResponse.localizedMsg)) {
                            ToastUtils.showShort(ioTResponse.localizedMsg)
                        }
                    } else {
                        // 服务端返回正常
                        ezAlarmSwitchConnector?.notifyDataSetChangedList(sense, sw)
                    }
                }
            })

    }


}
