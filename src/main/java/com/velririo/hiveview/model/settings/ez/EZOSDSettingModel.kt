/*
 * Fetches a device's OSD configuration through the IPCManager device looked up by iotId. It passes
 * the callback's topic and message, unchanged, to the OSDSettingsConnector, and the log lines only
 * trace the inputs and the reply.
 */
package com.velririo.hiveview.model.settings.ez

import android.util.Log

import com.aliyun.iotx.linkvisual.IPCManager
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.connector.ez.OSDSettingsConnector

import org.json.JSONObject

class EZOSDSettingModel : BaseViewModel() {
    fun frmIotOsdCfg(iotId:String,ch:Int,isNvr: Boolean,connector:OSDSettingsConnector){
        Log.d(TAG, "frmIotOsdCfg_iotId:${iotId}")
        Log.d(TAG, "frmIotOsdCfg_ch:${ch}")
        val msg = JSONObject()
        val dataJSON = JSONObject()
        msg.put("Type", 2)
        msg.put("Ch", ch)
        msg.put("Dev", 1)
        msg.put("Data", dataJSON.toString())
        IPCManager.getInstance().getDevice(iotId)
            .frmIotOsdCfg(isNvr, 0, 1, JSONObject()) { topic, message ->
                Log.d(TAG, "示例获取OSD信息123：$topic")
                Log.d(TAG, "示例获取OSD信息345：$message")
                // Parsing and any other handling of the reply are left to the connector.
                connector.getFrmIotOsdCfgResponse(topic, message)
            }
    }

}
