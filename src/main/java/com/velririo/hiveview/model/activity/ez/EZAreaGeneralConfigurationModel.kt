/*
 * Loads and saves a device's regional detection linkage settings through IPCManager, and offers
 * bottom pickers whose choices go back to the connector. A load sends an empty object with mode 0,
 * then parses the reply into the cached raw payload and a LinkageCfg bean. A save sends mode 1
 * with a body that createData builds by merging the bean's fields and the given time list into
 * that cached payload. Saving therefore needs a successful load first. The two fields are shared
 * state between the load callback, createData and the save call.
 */
package com.velririo.hiveview.model.activity.ez

import android.content.Context
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.aliyun.iotx.linkvisual.IPCManager
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.activity.error.ez.EzI8HResponseUtil
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.configuration.LinkageCfg
import com.velririo.hiveview.connector.ez.EZAreaGeneralConfigurationConnector
import com.velririo.hiveview.connector.popup.XPopupConnector
import com.velririo.hiveview.popup.DialogUtil

import org.json.JSONException

class EZAreaGeneralConfigurationModel : BaseViewModel(){

    /** 联动设置信息 */
    var linkageCfg:LinkageCfg? = null

    /**
     * Raw Data object from the last successful load; createData edits this same object in place,
     * so every save also changes the cache.
     */
    var jsonPayloadData:JSONObject? = null

    /**
     * EZ设备需要发送设置
     * @param deviceInfoBean Bean
     * @param list JSON数据
     * @param type 是否为保存时数据
     * @param frmName 属性名称
     * @param connector 响应监听
     */
    fun frmRegionDectPara(deviceInfoBean: DeviceInfoBean,list:List<JSONArray>,type:Boolean,frmName:String,connector: EZAreaGeneralConfigurationConnector) {
        // The safe call skips storing the list while nothing has been loaded.
        linkageCfg?.timeList = list
        // Loads send this empty object; saves replace it below.
        var sendParam = org.json.JSONObject()

        Log.d(TAG,"frmRegionDectPara_frmName:$frmName")
        Log.d(TAG,"frmRegionDectPara:$deviceInfoBean")
        Log.d(TAG,"frmRegionDectPara:$linkageCfg")

        if (type) {
            // Saving needs a successful load first, so nothing is sent while jsonPayloadData is
            // null.
            if (jsonPayloadData == null) return
            try {
                // createData returns a fastjson object, and it is converted here into the org.json
                // type the device call takes; if that throws JSONException, the empty object is
                // sent.
                sendParam = org.json.JSONObject(createData(list))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // The third argument is 1 for a save and 0 for a load; the callback gets a success flag b
        // and a result o.
        IPCManager.getInstance().getDevice(deviceInfoBean.iotId).frmRegionalInvasion(
            frmName, sendParam, if (type) 1 else 0, deviceInfoBean.ch)
        { b, o ->
            Log.d(TAG, "areaInvasion_onComplete,b=$b")
            Log.d(TAG, "areaInvasion_onComplete,o=$o")
            // On a save, the result reaches EzI8HResponseUtil only when b is true and o is
            // non-null; the connector is not called.
            if (type) {
                //保存
                if (b && o != null) {
                    EzI8HResponseUtil.onComplete(o)
                }
            } else {
                //加载
                val toJSONObject = JSON.parseObject(o.toString())
                // Only a reply whose code is 200 updates the cache; otherwise both fields keep
                // their previous values.
                if (toJSONObject != null && toJSONObject.getIntValue("code") == 200) {
                    // The payload is nested as strings (data, then Payload, then Data), so each
                    // level is parsed from its text form.
                    val toJSONObjectData = JSON.parseObject(
                        JSON.parseObject(
                            toJSONObject.getString(
                                "data"
                            )
                        ).getString(
                            "Payload"
                        )
                    )
                    jsonPayloadData = JSON.parseObject(
                        toJSONObjectData.getString(
                            "Data"
                        )
                    )
                    linkageCfg = JSON.parseObject(
                        jsonPayloadData?.getString(
                            "LinkageCfg"
                        ), LinkageCfg::class.java
                    )
                }
                Log.d(TAG, "areaInvasion_ezAreaInvasion=$linkageCfg")
                // Runs after every load reply, whether or not it carried code 200.
                connector.frmRegionalInvasionResponse()
            }

        }
    }

    /**
     * 布防任务弹窗
     */
    fun placeTroopsOnGarrisonDutyPopup(context: Context, selectIndex: Int, connector: EZAreaGeneralConfigurationConnector) {
        // selectIndex preselects an entry; the chosen position (0 to 2) and its text go to the
        // connector unchanged.
        DialogUtil.bottomPopup(context, "请选择", arrayOf("全天布防","夜晚布防","自定义布防"),  selectIndex, object : XPopupConnector {
            override fun onSelect(position: Int, text: String) {
                connector.popupOnSelect(position, text)
            }
        })
    }

    /**
     * 预置点弹窗
     */
    fun ptzPopup(context: Context, selectIndex: Int, connector: EZAreaGeneralConfigurationConnector) {
        // The labels run from "0" to "7", so the position passed on equals the number shown.
        DialogUtil.bottomPopup(context, "请选择预置点", arrayOf("0", "1", "2", "3", "4", "5", "6", "7"),  selectIndex, object : XPopupConnector {
            override fun onSelect(position: Int, text: String) {
                connector.ptzOnSelect(position, text)
            }
        })
    }

    /**
     * 创建提交数据
     */
    fun createData(list:List<JSONArray>): JSONObject {

        val weekList = org.json.JSONArray()

        try {
            // The non-null local points to the same cached object, so the puts below change the
            // stored payload itself.
            val jsonPayloadData = this.jsonPayloadData!!
            //用于发送的json数据
            val linkageCfgData = JSON.parseObject(jsonPayloadData.getString("LinkageCfg"))

            // LinkageCfg is parsed again from the cache, so any keys not set here keep their
            // loaded values; only AlarmMode, WeekList, PresetNo, Preset and TimeList are
            // overwritten.
            linkageCfgData.put("AlarmMode", linkageCfg!!.alarmMode)
            val weekIntList = linkageCfg!!.weekList
            for (week in weekIntList) {
                weekList.put(week)
            }
            linkageCfgData.put("WeekList", weekList)
            linkageCfgData.put("PresetNo", linkageCfg!!.presetNo)
            linkageCfgData.put("Preset", linkageCfg!!.preset)
            linkageCfgData.put("TimeList", list)

            // Writes the merged LinkageCfg back so that the whole Data object is the save body.
            jsonPayloadData.put("LinkageCfg", linkageCfgData)
            Log.d(TAG, "createData_linkageCfgData:" + jsonPayloadData.getString("LinkageCfg"))
        } catch (e: Exception) {
            // On any failure, the payload is returned as it stands, possibly only partly updated.
            e.printStackTrace()
            Log.e(TAG, "生成json数据失败")
        }
        return jsonPayloadData!!
    }

}
