/*
 * Holds a device's sound-alarm (AudioCfg) settings for a settings screen and moves them to and
 * from the device through IPCManager panel calls. A read through frmRegionDectPara stores the
 * device's Data object in jsonPayloadData and its AudioCfg part in audioCfg. A later save uses
 * createData to rebuild AudioCfg from audioCfg plus the time list, then sends the whole object
 * back. The frmIotAlarmCfg path instead parses AudioCfg into the flat cfg fields and
 * alarmModeTime. Results reach the screen through connector callbacks and toasts.
 */
package com.velririo.hiveview.model.activity.ez

import android.content.Context
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.bean.AlarmModeDate
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.configuration.AudioCfg
import com.velririo.hiveview.connector.ez.EZAudioCfgGangedConfigurationConnector
import com.velririo.hiveview.connector.popup.XPopupConnector
import com.velririo.hiveview.popup.DialogUtil

import org.json.JSONException

class EZAudioCfgGangedConfigurationModel : BaseViewModel() {
    /**
     * Whole Data object from the last successful read. createData edits its AudioCfg in place, so
     * a save needs a prior read or the rebuild fails.
     */
    var jsonPayloadData: JSONObject? = null
    /**
     * Typed copy of AudioCfg from the last read. The edits made to it are what createData writes
     * back, and the mode popup opens only when it is set.
     */
    var audioCfg: AudioCfg? = null
    /**
     * cfgEnable, playCount, cfgAlarmMode and alarmModeTime are filled only by analysisCfg from the
     * frmIotAlarmCfg reply, separately from audioCfg. Missing keys read as 0.
     */
    var cfgEnable = 0;
    var playCount = 0;        //播放次数
    var cfgAlarmMode = 0;
    var cfgAlarmTime: JSONArray? = null;
    var alarmModeTime: ArrayList<AlarmModeDate>? = null;

    /**
     * 读取(type 为 false)或保存(type 为 true)声音报警配置
     */
    fun frmRegionDectPara(
        deviceInfoBean: DeviceInfoBean,
        type: Boolean,
        frmName: String,
        list: List<JSONArray>,
        connector: EZAudioCfgGangedConfigurationConnector
    ) {
        // Stays empty for a read (type false). For a save it is replaced by an org.json copy of
        // the rebuilt payload, because the SDK call takes org.json rather than fastjson objects.
        var cfgObject = org.json.JSONObject()
        Log.d(TAG, "frmRegionDectPara:${deviceInfoBean}")
        if (type) {
            //获取点击当前的设置数据
            try {
                createData(list)
                cfgObject = org.json.JSONObject(jsonPayloadData!!.toJSONString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // The mode argument is 1 for a save and 0 for a read, and the callback branches on the
        // same flag.
        IPCManager.getInstance().getDevice(deviceInfoBean.iotId)
            .frmRegionalInvasion(frmName, cfgObject, if (type) 1 else 0,
                deviceInfoBean.ch,
                IPanelCallback { p0, p1 ->
                    Log.d(TAG, "areaInvasion_onComplete,b=$p0")
                    Log.d(TAG, "areaInvasion_onComplete,o=$p1")
                    if (!type) {
                        // The reply is unwrapped in three layers (data, then Payload, then Data),
                        // each held as a JSON string.
                        val obj = JSON.parseObject(java.lang.String.valueOf(p1))
                        if (obj?.getIntValue("code") == 200) {
                            jsonPayloadData = JSON.parseObject(
                                JSON.parseObject(JSON.parseObject(obj.getString("data")).getString("Payload"))
                                    .getString("Data")
                            )
                            audioCfg = JSON.parseObject(
                                jsonPayloadData?.getString("AudioCfg"),
                                AudioCfg::class.java
                            )
                            Log.d(TAG, "areaInvasion_jsonPayloadData=$jsonPayloadData")
                        }
                        // Called whatever the reply code, so the screen is told the read finished
                        // even when jsonPayloadData and audioCfg were left unchanged.
                        connector.frmRegionalInvasionResponse()
                    } else {
                        // A failed or empty save reply shows no toast. Only a reply with code 200
                        // counts as done.
                        if (p0 && p1 != null) {
                            val obj = JSON.parseObject(p1.toString())
                            if (obj.getIntValue("code") == 200) {
                                ToastUtils.showLong("设置完成")
                            } else {
                                ToastUtils.showLong("设置失败")
                            }
                        }
                    }
                })
    }

    /**
     * 布防/撤防
     */
    fun placeTroopsOnGarrisonDutyPopup(
        context: Context,
        deviceInfoBean: DeviceInfoBean?,
        connector: EZAudioCfgGangedConfigurationConnector
    ) {
        // Does nothing until a read has set audioCfg. The current alarm mode becomes the
        // preselected index.
        audioCfg?.let {
            placeTroopsOnGarrisonDutyPopup(
                context,
                it.alarmMode,
                connector
            )
        }
    }


    /**
     * 显示布防/撤防的下拉框
     */
    fun placeTroopsOnGarrisonDutyPopup(
        context: Context, selectIndex: Int,
        connector: EZAudioCfgGangedConfigurationConnector
    ) {
        // Whichever of the three options is picked, its position (0, 1 or 2) and its text are
        // passed on to popupOnSelect.
        DialogUtil.bottomPopup(
            context, "请选择", arrayOf("全天布防", "夜晚布防", "自定义布防"),
            selectIndex, object : XPopupConnector {
                override fun onSelect(position: Int, text: String) {
                    connector.popupOnSelect(position, text)
                }
            }
        )
    }

    /**
     * 显示播放次数的下拉框
     */
    fun playCountPopup(
        context: Context, selectIndex: Int, array: Array<String>,
        connector: EZAudioCfgGangedConfigurationConnector
    ) {
        // Options come from the caller, so the position handed to playCountPopupOnSelect indexes
        // the caller's array.
        DialogUtil.bottomPopup(
            context, "请选择", array,
            selectIndex, object : XPopupConnector {
                override fun onSelect(position: Int, text: String) {
                    connector.playCountPopupOnSelect(position, text)
                }
            }
        )
    }


    /**
     * Builds the AudioCfg to save. It starts from a copy of the stored AudioCfg, so keys the
     * screen does not edit are kept. It overwrites AlarmMode, WeekList, Enable, PlayCount and
     * AudioSelected from audioCfg, sets TimeList to the given arrays, and puts the result back
     * into jsonPayloadData. Any exception, such as a missing prior read, is logged and leaves
     * jsonPayloadData as it was.
     */
    fun createData(list: List<JSONArray>) {
        try {
            val alarmMode = JSONArray()

            val audio = JSON.parseObject(
                jsonPayloadData!!.getString("AudioCfg")
            )
            audio["AlarmMode"] = audioCfg!!.alarmMode
            // Copied into a fresh JSONArray that replaces the stored WeekList.
            audioCfg!!.weekList.forEach {
                alarmMode.add(it)
            }

            audio["WeekList"] = alarmMode
            audio["Enable"] = audioCfg!!.enable
            audio["PlayCount"] = audioCfg!!.playCount
            audio["AudioSelected"] = audioCfg!!.audioSelected
            audio["AlarmMode"] = audioCfg!!.alarmMode
            audio["TimeList"] = list

            jsonPayloadData!!.put("AudioCfg", audio)
            Log.d(TAG, "createData${jsonPayloadData!!.get("AudioCfg")}")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "生成json数据失败")
        }
    }


    fun frmIotAlarmCfg(
        deviceInfoBean: DeviceInfoBean,
        connector: EZAudioCfgGangedConfigurationConnector
    ) {
        org.json.JSONObject()
    }


    fun frmIotAlarmCfg(
        deviceInfoBean: DeviceInfoBean,
        type: Int,
        data: org.json.JSONObject,
        connector: EZAudioCfgGangedConfigurationConnector
    ) {
        // type and data go to the device unchanged. On success the reply's string form is parsed;
        // on failure the user is told to check the network.
        IPCManager.getInstance()
            .getDevice(deviceInfoBean.iotId)
            .frmIotAlarmCfg(type, deviceInfoBean.ch,
                data, IPanelCallback { b, o ->
                    Log.d(TAG, "恩智报警设置获取_b：$b")
                    if (b) {
                        getFrmIotAlarmCfg("$o", connector)
                    } else {
                        ToastUtils.showShort("获取数据失败,请检查网络连接")
                    }
                })
    }

    /**
     * Reads AudioCfg from the reply's data, Payload and Data layers and hands it to analysisCfg. A
     * code other than 200 is ignored silently. Any RuntimeException ends in a toast, including a
     * fastjson parse error, a null layer or a non-integer time value in analysisCfg.
     */
    private fun getFrmIotAlarmCfg(
        o: Any?,
        connector: EZAudioCfgGangedConfigurationConnector
    ) {
        try {
            Log.d(TAG, "getFrmIotAlarmCfg$o")
            val parseObject = JSON.parseObject("$o")
            if (parseObject.getIntValue("code") == 200) {
                //获取声音报警配置
                val cfg = JSON.parseObject(
                    JSON.parseObject(
                        JSON.parseObject(parseObject.getString("data")).getString("Payload")
                    )
                        .getString("Data")
                ).getString("AudioCfg")
                val jsonObject: JSONObject = JSON.parseObject(cfg)
                Log.d(TAG, "声音报警配置:${jsonObject}")
                analysisCfg(jsonObject, connector)
            }
        } catch (e: RuntimeException) {
            ToastUtils.showShort("获取数据失败,请联系管理员")
        }
    }

    /**
     * With a null object nothing changes and the connector is not called.
     */
    private fun analysisCfg(
        jsonObject: JSONObject?,
        connector: EZAudioCfgGangedConfigurationConnector
    ) {
        if (null != jsonObject) {
            // A fresh list each time, so entries from an earlier read do not pile up.
            alarmModeTime = ArrayList<AlarmModeDate>()
            cfgEnable = jsonObject.getIntValue("Enable")
            playCount = jsonObject.getIntValue("PlayCount")
            cfgAlarmMode = jsonObject.getIntValue("AlarmMode")
            val alarmTime: JSONArray = JSON.parseArray(jsonObject.getString("AlarmTime"));
            alarmTime.forEach {
                val alarmModeTimeList = JSON.parseArray("$it");
                // Only four-value entries are used, and only when the third or fourth value is
                // above 0. For example, [1,2,0,5] is kept, while [1,2,0,0] and any three-value
                // entry are dropped. The four values go, in order, to the AlarmModeDate arguments.
                if (alarmModeTimeList.size == 4) {
                    if (alarmModeTimeList[3].toString().toInt() > 0 || alarmModeTimeList[2].toString().toInt() > 0) {
                        val cfgAlarmModeDate = AlarmModeDate(
                            alarmModeTimeList[0].toString().toInt(),
                            alarmModeTimeList[1].toString().toInt(),
                            alarmModeTimeList[2].toString().toInt(),
                            alarmModeTimeList[3].toString().toInt()
                        );
                        alarmModeTime!!.add(cfgAlarmModeDate);
                    }
                }
            }
            // Fires the same callback as the frmRegionDectPara read.
            connector.frmRegionalInvasionResponse()
        }
    }
}
