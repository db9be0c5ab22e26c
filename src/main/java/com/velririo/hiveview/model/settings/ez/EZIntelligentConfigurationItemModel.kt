/*
 * Reads and writes a camera's intelligent-detection settings and mirrors them on a settings
 * screen. Reading starts in areaInvasion with type false: the device reply is unwrapped and its
 * inner Data object goes to connector.frmRegionalInvasionResponse. The binding overload and the
 * frm* fill methods copy such an object into switches, rows and texts. The set* methods read those
 * widgets back into a caller-supplied JSONObject and send it through the same areaInvasion with
 * type true, whose reply becomes a toast. The popups return the user's choices through the
 * connector. Both fastjson (JSON, JSONArray) and org.json (JSONObject) appear, so check which
 * library a given call belongs to.
 */
package com.velririo.hiveview.model.settings.ez

import android.content.Context
import android.util.Log
import android.view.View

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.connector.ez.EZIntelligentConfigurationItemConnector
import com.velririo.hiveview.databinding.ActivityEzintelligentConfigurationItemBinding
import com.velririo.hiveview.utils.Constant
import com.velririo.hiveview.view.DemoXPopupListener
import com.lxj.xpopup.XPopup

import org.json.JSONException
import org.json.JSONObject

/**
 * Declares no fields of its own; every method receives the binding, device info and connector it
 * works on as parameters.
 */
class EZIntelligentConfigurationItemModel : BaseViewModel() {
    /**
     * Both reading and writing go through this method, and type picks the path: false sends 0 and
     * forwards the parsed reply to the connector, while true sends 1 and only reports the outcome
     * as a toast.
     */
    fun areaInvasion(
        `object`: JSONObject?,
        deviceInfoBean: DeviceInfoBean,
        type: Boolean,
        frmName: String?,
        connector: EZIntelligentConfigurationItemConnector
    ) {
        // The device is looked up by iotId, and the request targets channel ch. Its result arrives
        // in the lambda as a success flag b and a raw response o.
        IPCManager.getInstance().getDevice(deviceInfoBean.iotId)
            .frmRegionalInvasion(
                frmName,
                `object`,
                if (type) 1 else 0,
                deviceInfoBean.ch
            ) { b: Boolean, o: Any? ->
                Log.d(TAG, "areaInvasion_onComplete,b=$b")
                Log.d(TAG, "areaInvasion_onComplete,o=$o")
                // The read path does not look at b. It parses o.toString() directly and forwards
                // nothing when the outer code is not 200.
                if (!type) {
                    try {
                        // The reply is nested, with each inner level stored as a JSON string that
                        // must be parsed again: code and data, inside data a Payload string, and
                        // inside Payload the Data object that is handed on.
                        val jsonObject = JSON.parseObject(o.toString())
                        if (jsonObject.getIntValue("code") == 200) {
                            val dataJsonObject = JSON.parseObject(jsonObject.getString("data"))
                            val payload = dataJsonObject.getString("Payload")
                            val payloadJsonObject =
                                JSON.parseObject(payload)
                            // The fastjson string is re-parsed into an org.json JSONObject,
                            // because the fill methods below read it with org.json
                            // getInt/getString.
                            connector.frmRegionalInvasionResponse(
                                JSONObject(
                                    payloadJsonObject.getString("Data")
                                )
                            )
                        }
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                } else {
                    // When b is false or o is null, the write path shows no message at all.
                    if (b && o != null) {
                        val jsonObject = JSON.parseObject(o.toString())
                        if (jsonObject.getIntValue("code") == 200) {
                            // On the write path the result code sits one level deeper than on the
                            // read path: data, then Payload, then the Header object, whose Code
                            // field is read. The local names Header and data are swapped relative
                            // to what they hold.
                            val payload = jsonObject.getString("data")
                            val dataJsonObject = JSON.parseObject(payload)
                            val Header = dataJsonObject.getString("Payload")
                            val payloadJsonObject = JSON.parseObject(Header)
                            val data = payloadJsonObject.getString("Header")
                            val jsonObject1 = JSON.parseObject(data)
                            val code = jsonObject1.getIntValue("Code")
                            Log.d(TAG, "areaInvasion_code:$code")
                            if (code == 0) {//设置完成
                                ToastUtils.showLong("设置完成")
                            } else {
                                ToastUtils.showLong("设置失败")
                            }
                            // Each listed non-zero Code is paired with a message naming a
                            // detection type that is already enabled; any other non-zero Code adds
                            // no extra message.
                            when (code) {
                                0 -> ToastUtils.showLong("设置完成")
                                -655386 -> ToastUtils.showLong("设置失败，车辆逆行已启用")
                                -655385 -> ToastUtils.showLong("设置失败，人员离岗已启用")
                                -655384 -> ToastUtils.showLong("设置失败，车辆违停已启用")
                                -655383 -> ToastUtils.showLong("设置失败，人员逗留已启用")
                                -655382 -> ToastUtils.showLong("设置失败，区域入侵已启用")
                                -655381 -> ToastUtils.showLong("设置失败，越界检测已启用")
                            }
                        } else {
                            // A wrapper code other than 200 is reported as a plain failure without
                            // reading the payload.
                            ToastUtils.showLong("设置失败")
                        }
                    }
                }
            }
    }

    /**
     * Fills the shared screen from a Data object for the region-type detections. A null object
     * leaves every widget unchanged.
     */
    fun areaInvasion(
        binding: ActivityEzintelligentConfigurationItemBinding,
        jsonPayloadData: JSONObject?,
        frmType: String
    ) {
        if (jsonPayloadData != null) {
            val enable = jsonPayloadData.getInt("Enable") // 1 开启 ；0 关闭
            val rectOnVideo = jsonPayloadData.getInt("RectOnVideo") // 1 开启 ；0 关闭
            val sensitivity = jsonPayloadData.getInt("Sensitivity")
            if ("frmRegionalInvasion" == frmType) {
                val personTrack = jsonPayloadData.getInt("PersonTrack")
                val trackZoom = jsonPayloadData.getInt("TrackZoom")
                // A value of -1 hides the row. For example, PersonTrack -1 gives GONE and
                // unchecked, 0 gives visible and unchecked, and 1 gives visible and checked.
                // setAreaInvasion writes PersonTrack and TrackZoom back only when their rows are
                // visible, so the hidden ones keep whatever the data object already holds.
                binding.rlTargetTracking.visibility = if (personTrack == -1) View.GONE else View.VISIBLE
                binding.switchTargetTracking.isChecked = personTrack == 1
                binding.rlTargetMultiplier.visibility = if (trackZoom == -1) View.GONE else View.VISIBLE
                binding.switchTargetMultiplier.isChecked = trackZoom == 1
            } else if ("frmTraverseDetect" == frmType) {
            }
            // TargetType is read with fastjson from the string form of the org.json value.
            val jsonArray: JSONArray? = JSON.parseArray(jsonPayloadData.getString("TargetType"))
            binding.llContent.visibility = View.VISIBLE
            binding.switch1.isChecked = enable == 1
            binding.switchVideoStreamOverlayDetectionBox.isChecked = rectOnVideo == 1
            // This overrides the VISIBLE set just above, so the detail block shows only when
            // Enable is 1.
            binding.llContent.visibility = if (enable == 1) View.VISIBLE else View.GONE
            // Sensitivity is 1-based here. A device value of 1 selects Constant.sensitivity[0],
            // and 3 selects [2].
            binding.tvSensitivity.text = Constant.sensitivity[sensitivity - 1]
            if (jsonArray != null) {
                // The array is applied only when it has exactly two entries, in
                // person-then-vehicle order. For example, [1,0] selects person and clears vehicle.
                // This is the same order setAreaInvasion writes back.
                if (jsonArray.size == 2) {
                    Log.d(TAG, "frmRegionalInvasionResponse:" + jsonArray[0])
                    Log.d(TAG, "frmRegionalInvasionResponse:" + jsonArray[1])
                    val i = jsonArray.getIntValue(0)
                    val i1 = jsonArray.getIntValue(1)
                    binding.ivPersonSelect.isSelected = i == 1
                    binding.ivVehicleSelect.isSelected = i1 == 1
                }
            }
        }
    }

    /**
     * 设置车辆违停
     * */
    fun frmParkingViolation(
        binding: ActivityEzintelligentConfigurationItemBinding,
        jsonPayloadData: JSONObject?
    ) {
        // tvIllegalStopTime is shared by parking, absence and stay time. The matching set method
        // parses the same text back with toInt().
        if (jsonPayloadData != null) {
            val enable = jsonPayloadData.getInt("Enable") // 1 开启 ；0 关闭
            val sensitivity = jsonPayloadData.getInt("Sensitivity")
            val parkingTime = jsonPayloadData.getInt("ParkingTime")
            val rectOnVideo = jsonPayloadData.getInt("RectOnVideo") // 1 开启 ；0 关闭
            binding.switch1.isChecked = enable == 1
            binding.switchVideoStreamOverlayDetectionBox.isChecked = rectOnVideo == 1
            binding.tvSensitivity.text = Constant.sensitivity[sensitivity - 1]
            binding.tvIllegalStopTime.text = parkingTime.toString()
        }
    }

    /**
     * 设置车辆逆行
     * */
    fun frmVehicleRetrograde(
        binding: ActivityEzintelligentConfigurationItemBinding,
        jsonPayloadData: JSONObject?
    ) {
        // Retrograde has no time field, so only the enable switch, the overlay switch and
        // sensitivity are filled.
        if (jsonPayloadData != null) {
            val enable = jsonPayloadData.getInt("Enable") // 1 开启 ；0 关闭
            val sensitivity = jsonPayloadData.getInt("Sensitivity")
            val rectOnVideo = jsonPayloadData.getInt("RectOnVideo") // 1 开启 ；0 关闭
            binding.switch1.isChecked = enable == 1
            binding.switchVideoStreamOverlayDetectionBox.isChecked = rectOnVideo == 1
            binding.tvSensitivity.text = Constant.sensitivity[sensitivity - 1]
        }
    }

    /**
     * 设置人员离岗
     * */
    fun frmPersonAbsent(
        binding: ActivityEzintelligentConfigurationItemBinding,
        jsonPayloadData: JSONObject?
    ) {
        // The absence time goes into the shared tvIllegalStopTime view, and the minimum head count
        // goes into tvNumberOfPeople. setFrmPersonAbsent reads both back.
        if (jsonPayloadData != null) {
            val enable = jsonPayloadData.getInt("Enable") // 1 开启 ；0 关闭
            val sensitivity = jsonPayloadData.getInt("Sensitivity")
            val absentTime = jsonPayloadData.getInt("AbsentTime")
            val minPresentNumber = jsonPayloadData.getInt("MinPresentNumber")
            val rectOnVideo = jsonPayloadData.getInt("RectOnVideo") // 1 开启 ；0 关闭
            binding.switch1.isChecked = enable == 1
            binding.switchVideoStreamOverlayDetectionBox.isChecked = rectOnVideo == 1
            binding.tvSensitivity.text = Constant.sensitivity[sensitivity - 1]
            binding.tvIllegalStopTime.text = "$absentTime"
            binding.tvNumberOfPeople.text = "$minPresentNumber"
        }
    }

    /**
     * 设置人员逗留
     * */
    fun frmPersonStaying(
        binding: ActivityEzintelligentConfigurationItemBinding,
        jsonPayloadData: JSONObject?
    ) {
        // The stay time reuses tvIllegalStopTime in the same way as parking and absence.
        if (jsonPayloadData != null) {
            val enable = jsonPayloadData.getInt("Enable") // 1 开启 ；0 关闭
            val sensitivity = jsonPayloadData.getInt("Sensitivity")
            val stayTime = jsonPayloadData.getInt("StayTime")
            val rectOnVideo = jsonPayloadData.getInt("RectOnVideo") // 1 开启 ；0 关闭
            binding.switch1.isChecked = enable == 1
            binding.switchVideoStreamOverlayDetectionBox.isChecked = rectOnVideo == 1
            binding.tvSensitivity.text = Constant.sensitivity[sensitivity - 1]
            binding.tvIllegalStopTime.text = "$stayTime"
        }
    }

    /**
     * 灵敏度选择器
     * */
    fun sensitivityPopup(
        context: Context?,
        sensitivity: Int,
        connector: EZIntelligentConfigurationItemConnector
    ) {
        // The preselected row is sensitivity - 1, so the caller passes the 1-based value. The
        // callback reports a 0-based position, for example 0 with text "低", and how it is mapped
        // back is left to the connector.
        XPopup.Builder(context)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asBottomList(
                "灵敏度", arrayOf<String>("低", "中", "高"),
                null, sensitivity - 1
            ) { position: Int, text: String ->
                connector.setSensitivity(position, text)
            }
            .show()
    }

    /**
     * 离岗人数
     * */
    fun rlNumberOfPeoplePopup(
        context: Context?,
        number: Int,
        connector: EZIntelligentConfigurationItemConnector
    ) {
        // The current count 1 to 3 preselects row 0 to 2, and the chosen 0-based position and its
        // text go to connector.numberOfPeople.
        XPopup.Builder(context)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asBottomList(
                "离岗人数", arrayOf<String>("1", "2", "3"),
                null, number - 1
            ) { position: Int, text: String ->
                connector.numberOfPeople(
                    position,
                    text
                )
            }
            .show()
    }

    /**
     * 输入 事件时间
     * */
    fun parkingTimePopup(
        type: String,
        requireContext: Context,
        connector: EZIntelligentConfigurationItemConnector
    ) {
        // Any type other than the three listed leaves the prompt and hint at their initial values,
        // and the dialog still opens.
        var content = ""
        var inputHint = ""
        Log.d(TAG, "parkingTimePopup_frmType:$type")
        if ("frmParkingViolation" == type) {
            content = "请输入违停时间(10-3600秒)"
            inputHint = "10-3600"
        } else if ("frmPersonAbsent" == type) {
            content = "请输入离岗时间(10-3600秒)"
            inputHint = "10-3600"
        } else if ("frmPersonStaying" == type) {
            content = "请输入逗留时间(10-3600秒)"
            inputHint = "10-3600"
        }
        // The dialog uses the custom layout R.layout.pupop_input, and its result goes only to the
        // confirm callback; the cancel action is null.
        XPopup.Builder(requireContext)
            .hasStatusBarShadow(false)
            .hasNavigationBar(false)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true).isDarkTheme(true)
            .setPopupCallback(DemoXPopupListener())
            .asInputConfirm("提示", content, null,
                inputHint, { text ->
                    var parkingTime = 0
                    // Blank or non-numeric input is sent as 0, and the 10-3600 range appears
                    // only as prompt text and is passed on unchecked.
                    if (text.trim().isNotEmpty()) {
                        // Input is trimmed before parsing, so " 45 " becomes 45.
                        parkingTime = text.trim().toIntOrNull() ?: 0
                    }
                    connector.setParkingTime(parkingTime)
                }, null, R.layout.pupop_input
            )
            .show()
    }

    /**
     * Builds the region-detection request from the current widgets. At least one target must be
     * selected, otherwise a toast is shown and nothing is sent.
     */
    fun setAreaInvasion(
        data: JSONObject,
        binding: ActivityEzintelligentConfigurationItemBinding,
        deviceInfoBean: DeviceInfoBean,
        frmName: String,
        sensitivity: Int,
        connector: EZIntelligentConfigurationItemConnector
    ) {
        if (!binding.ivPersonSelect.isSelected && !binding.ivVehicleSelect.isSelected) {
            ToastUtils.showLong("请至少选中一个入侵目标（人/车）")
            return
        }
        try {
            // These puts overwrite keys in the caller's data object, and any keys not written here
            // keep their previous values in the request.
            data.put("Enable", if (binding.switch1.isChecked) 1 else 0)
            data.put("Sensitivity", sensitivity)
            val jsonArray = org.json.JSONArray()
            // Element 0 is person and element 1 is vehicle, which must stay aligned with how the
            // binding overload of areaInvasion reads TargetType.
            jsonArray.put(if (binding.ivPersonSelect.isSelected) 1 else 0)
            jsonArray.put(if (binding.ivVehicleSelect.isSelected) 1 else 0)
            data.put("TargetType", jsonArray)
            if (binding.rlTargetTracking.visibility == View.VISIBLE) {
                data.put("PersonTrack", if (binding.switchTargetTracking.isChecked) 1 else 0)
            }
            if (binding.rlTargetMultiplier.visibility == View.VISIBLE) {
                data.put("TrackZoom", if (binding.switchTargetMultiplier.isChecked) 1 else 0)
            }
            data.put(
                "RectOnVideo",
                if (binding.switchVideoStreamOverlayDetectionBox.isChecked) 1 else 0
            )
            // Sending with type true makes the reply show as a toast instead of refilling the
            // screen.
            areaInvasion(data, deviceInfoBean, true, frmName, connector)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the parking-violation settings. ParkingTime is parsed from the text shown in
     * tvIllegalStopTime.
     */
    fun setFrmRegionDectPara(
        data: JSONObject,
        binding: ActivityEzintelligentConfigurationItemBinding,
        deviceInfoBean: DeviceInfoBean,
        frmName: String,
        sensitivity: Int,
        connector: EZIntelligentConfigurationItemConnector
    ) {
        try {
            data.put("Enable", if (binding.switch1.isChecked) 1 else 0)
            data.put("Sensitivity", sensitivity)
            data.put("ParkingTime", binding.tvIllegalStopTime.text.toString().toInt())
            data.put(
                "RectOnVideo",
                if (binding.switchVideoStreamOverlayDetectionBox.isChecked) 1 else 0
            )
            areaInvasion(data, deviceInfoBean, true, frmName, connector)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Retrograde sends only Enable, Sensitivity and RectOnVideo.
     */
    fun setFrmVehicleRetrograde(
        data: JSONObject,
        binding: ActivityEzintelligentConfigurationItemBinding,
        deviceInfoBean: DeviceInfoBean,
        frmName: String,
        sensitivity: Int,
        connector: EZIntelligentConfigurationItemConnector
    ) {
        try {
            data.put("Enable", if (binding.switch1.isChecked) 1 else 0)
            data.put("Sensitivity", sensitivity)
            data.put(
                "RectOnVideo",
                if (binding.switchVideoStreamOverlayDetectionBox.isChecked) 1 else 0
            )
            areaInvasion(data, deviceInfoBean, true, frmName, connector)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Absence sends the time and the minimum head count, each parsed from the text currently shown
     * on screen.
     */
    fun setFrmPersonAbsent(
        data: JSONObject,
        binding: ActivityEzintelligentConfigurationItemBinding,
        deviceInfoBean: DeviceInfoBean,
        frmName: String,
        sensitivity: Int,
        connector: EZIntelligentConfigurationItemConnector
    ) {
        try {
            data.put("Enable", if (binding.switch1.isChecked) 1 else 0)
            data.put("Sensitivity", sensitivity)
            data.put("AbsentTime", binding.tvIllegalStopTime.text.toString().toInt())
            data.put("MinPresentNumber", binding.tvNumberOfPeople.text.toString().toInt())
            data.put(
                "RectOnVideo",
                if (binding.switchVideoStreamOverlayDetectionBox.isChecked) 1 else 0
            )
            areaInvasion(data, deviceInfoBean, true, frmName, connector)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The stay time is parsed from the shared tvIllegalStopTime text, like the parking and absence
     * times.
     */
    fun setFrmPersonStaying(
        data: JSONObject,
        binding: ActivityEzintelligentConfigurationItemBinding,
        deviceInfoBean: DeviceInfoBean,
        frmName: String,
        sensitivity: Int,
        connector: EZIntelligentConfigurationItemConnector
    ) {
        try {
            data.put("Enable", if (binding.switch1.isChecked) 1 else 0)
            data.put("Sensitivity", sensitivity)
            data.put("StayTime", binding.tvIllegalStopTime.text.toString().toInt())
            data.put(
                "RectOnVideo",
                if (binding.switchVideoStreamOverlayDetectionBox.isChecked) 1 else 0
            )
            areaInvasion(data, deviceInfoBean, true, frmName, connector)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
