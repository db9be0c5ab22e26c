/*
 * Reads and saves a device's light linkage settings through the IPC device's frmRegionalInvasion
 * call, and offers two bottom pickers for the settings screen. A read (type false) stores the
 * returned Data object in jsonPayloadData and its LightCfg section in lightCfg. The screen edits
 * lightCfg, and a save (type true) has createData write lightCfg and the time list back into that
 * same stored object before sending it. Results reach the screen through the connector or a toast.
 */
package com.velririo.hiveview.model.activity.ez

import android.content.Context
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.configuration.LightCfg
import com.velririo.hiveview.connector.ez.EZLamplightGangedConfigurationConnector
import com.velririo.hiveview.connector.popup.XPopupConnector
import com.velririo.hiveview.popup.DialogUtil

import java.util.ArrayList

import org.json.JSONException

/**
 * @描述:设备详情-灯光联动配置
 */
class EZLamplightGangedConfigurationModel : BaseViewModel(){

    /**
     * The Data object from the last successful read; createData edits it in place and returns it
     * as the save payload.
     */
    var jsonPayloadData: JSONObject? = null

    /**
     * Parsed from the LightCfg section of jsonPayloadData; its fields are what createData writes
     * back on save.
     */
    var lightCfg: LightCfg? = null

    /**
     * 灯光联动 数据增删查改
     */
    fun frmRegionDectPara(deviceInfoBean: DeviceInfoBean, type: Boolean, frmName: String, list: List<JSONArray>, connector: EZLamplightGangedConfigurationConnector) {
        Log.d(TAG,"frmRegionDectPara:$deviceInfoBean")
        // Saving needs a successful read first, so nothing is sent while jsonPayloadData is null.
        if (type && jsonPayloadData == null) return
        // A read sends this empty object with mode 0. If building the save payload throws
        // JSONException, this empty object is what goes out with mode 1.
        var jsonPayload = org.json.JSONObject()
        try {
            if (type) jsonPayload = org.json.JSONObject(createData(list))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val device = IPCManager.getInstance().getDevice(deviceInfoBean.iotId)
        device.frmRegionalInvasion(frmName, jsonPayload, if (type) 1 else 0, deviceInfoBean.ch) { b, o ->
            Log.d(TAG,"areaInvasion_onComplete,b=$b")
            Log.d(TAG,"areaInvasion_onComplete,o=$o")
            if (!type) {
                // Unwraps code, then data, Payload and Data, each held as a JSON string and parsed
                // again; state changes only when code is 200.
                val jsonObject = JSON.parseObject(o.toString())
                if (jsonObject?.getIntValue("code") == 200) {
                    val data = jsonObject.getString("data")
                    val jsonObjectData = JSON.parseObject(data)
                    val payload = jsonObjectData.getString("Payload")
                    val jsonPayloadData = JSON.parseObject(payload)
                    val Data = jsonPayloadData.getString("Data")
                    this.jsonPayloadData = JSON.parseObject(Data)
                    lightCfg = JSON.parseObject(this.jsonPayloadData?.getString("LightCfg"), LightCfg::class.java)
                }
                Log.d(TAG,"areaInvasion_lightCfg=$lightCfg")
                // Called whether or not the read succeeded, so the screen may find lightCfg still
                // null or unchanged.
                connector.frmRegionalInvasionResponse()
            } else if (b && o != null) {
                if (JSON.parseObject(o.toString()).getIntValue("code") == 200) {
                    ToastUtils.showLong("设置完成")
                } else {
                    ToastUtils.showLong("设置失败")
                }
            }
        }

    }

    /**
     * 列别布防设置
     */
    fun placeTroopsOnGarrisonDutyPopup(context: Context,selectIndex:Int,connector: EZLamplightGangedConfigurationConnector) {
        // The chosen position, 0 to 2, goes back through popupOnSelectType; selectIndex marks the
        // current choice.
        DialogUtil.bottomPopup(context,"请选择",arrayOf("全天布防","夜晚布防","自定义布防"),selectIndex,
        object : XPopupConnector {
            override fun onSelect(position: Int, text: String) {
                connector.popupOnSelectType(position, text)
            }
        })
    }

    /**
     * 联动时长设置
     */
    fun rlDurationPopup(context: Context, selectIndex: Int, connector: EZLamplightGangedConfigurationConnector) {
        val list = ArrayList<String>()
        var i  = 0
        // i is raised before it is added, so the entries are "1" to "100": position 0 means 1 and
        // position 99 means 100.
        while (i < 100) {
            i++
            println("这是第"+i+"次循环")
            list.add("$i")
        }
        val dm = arrayOfNulls<String>(list.size)
        DialogUtil.bottomPopup(context, "请选择", list.toArray(dm), selectIndex,
        object : XPopupConnector {
            override fun onSelect(position: Int, text: String) {
                connector.popupOnSelectTime(position, text)
            }
        })
    }

    /**
     * 创建联动数据
     */
    fun createData(list: List<JSONArray>): JSONObject {
        try {
            val array = org.json.JSONArray()
            // Starts from the stored LightCfg, so fields not set here are kept. frmRegionDectPara
            // calls this only once a read has stored jsonPayloadData.
            val jsonObject = JSON.parseObject(jsonPayloadData!!.getString("LightCfg"))
            // Only these keys are overwritten: WeekList becomes lightCfg.weekList copied into a
            // fresh array, and TimeList becomes the caller's list as given.
            jsonObject["AlarmMode"] = lightCfg!!.alarmMode
            for (i in lightCfg!!.weekList!!) {
                array.put(i)
            }
            jsonObject["Enable"] = lightCfg!!.enable
            jsonObject["Duration"] = lightCfg!!.duration
            jsonObject["AlarmMode"] = lightCfg!!.alarmMode
            jsonObject["WeekList"] = array
            jsonObject["TimeList"] = list
            jsonPayloadData!!["LightCfg"] = jsonObject
        } catch (e: Exception) {
            // On any failure, such as a null lightCfg or weekList, jsonPayloadData is still
            // returned, holding whatever was changed before the throw.
            e.printStackTrace()
            Log.e(TAG,"生成json数据失败")
        }
        return jsonPayloadData!!
    }

}
