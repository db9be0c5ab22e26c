/*
 * Reads and writes a device's OSD settings through the IPCManager device found by iotId. A read
 * passes 0 with an empty JSON object and forwards the raw reply to the OSDSettingsConnector. A
 * write copies the EZGunBallOsd values into an object under the "OSD" key, passes 1 with it, and
 * then has the connector dismiss its progress indicator.
 */
package com.velririo.hiveview.model.settings.ez

import android.util.Log

import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.EZGunBallOsd
import com.velririo.hiveview.connector.ez.OSDSettingsConnector

import org.json.JSONObject

class EZOSDSettingsModel:BaseViewModel() {

    fun frmIotOsdCfg(iotId:String,ch:Int,isNvr:Boolean,connector:OSDSettingsConnector){
        Log.d(TAG, "frmIotOsdCfg_iotId:${iotId}")
        Log.d(TAG, "frmIotOsdCfg_ch:${ch}")
        IPCManager.getInstance().getDevice(iotId)
            .frmIotOsdCfg(isNvr, 0, ch, JSONObject()) { topic, message ->
                Log.d(TAG, "示例获取OSD信息123：$topic")
                Log.d(TAG, "示例获取OSD信息345：$message")
                connector.getFrmIotOsdCfgResponse(topic, message)
            }
    }

    fun setSingleLineOSD(
        deviceInfoBean: DeviceInfoBean,
        ezGunBallOsd: EZGunBallOsd?,
        connector: OSDSettingsConnector
    ) {
        Log.d(TAG, "singleLineOSD_iotId:${deviceInfoBean.iotId}")
        val msg = JSONObject()
        val osd = JSONObject()
        // ezGunBallOsd must be non-null, because the !! throws NullPointerException before any
        // request is built or sent.
        osd.put("IsShowChanName", ezGunBallOsd!!.isShowChanName)
        osd.put("ChanNameTopLeftX", ezGunBallOsd.chanNameTopLeftX)
        osd.put("ChanNameTopLeftY", ezGunBallOsd.chanNameTopLeftY)
        osd.put("ChanName", ezGunBallOsd.chanName)
        osd.put("BitColor", ezGunBallOsd.bitColor)
        osd.put("IsShowOSD", ezGunBallOsd.isShowOSD)
        osd.put("OSDTopLeftX", ezGunBallOsd.getoSDTopLeftX())
        osd.put("OSDTopLeftY", ezGunBallOsd.getoSDTopLeftY())
        osd.put("WeekDay", ezGunBallOsd.weekDay)
        osd.put("ChanNameLocation", ezGunBallOsd.chanNameLocation)
        osd.put("FontName", ezGunBallOsd.fontName)
        osd.put("TimeLocation", ezGunBallOsd.timeLocation)
        osd.put("OSDType", ezGunBallOsd.getoSDType())
        osd.put("OSDHourType", ezGunBallOsd.getoSDHourType())
        osd.put("FirstStreamOsdSize", ezGunBallOsd.firstStreamOsdSize)
        osd.put("SecondStreamOsdSize", ezGunBallOsd.secondStreamOsdSize)
        osd.put("ThirdStreamOsdSize", ezGunBallOsd.thirdStreamOsdSize)
        msg.put("OSD", osd)
        // The write always passes true as the first argument and takes the channel from
        // deviceInfoBean rather than from a separate caller argument.
        IPCManager.getInstance().getDevice(deviceInfoBean.iotId)
            .frmIotOsdCfg(true, 1, deviceInfoBean.ch, msg) { topic, message ->
                Log.d(TAG, "示例获取OSD信息123：$topic")
                Log.d(TAG, "示例获取OSD信息345：$message")
                // The progress indicator is dismissed on every reply. topic acts as a success
                // flag, so only a true reply shows the completion toast and a false one stays
                // silent.
                connector.onDismissProcess()
                if (topic){
                    ToastUtils.showLong("设置完成")
                }
            }
    }

}
