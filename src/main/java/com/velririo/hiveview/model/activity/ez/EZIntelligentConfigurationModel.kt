/*
 * Sends two one-off panel requests for a device and only logs the replies: a device-ability query
 * and a region-invasion submit with an empty config. Neither result is stored or passed on, so
 * callers get no completion signal.
 */
package com.velririo.hiveview.model.activity.ez

import android.util.Log

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback
import com.aliyun.iotx.linkvisual.IPCManager
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.bean.DeviceInfoBean

import org.json.JSONObject

class EZIntelligentConfigurationModel : BaseViewModel() {

    /**
     * 获取设备能力集
     */
    fun getFrmDeviceAbility(deviceInfoBean: DeviceInfoBean){
        IPCManager.getInstance()
            .getDevice(deviceInfoBean.iotId)
            .frmDeviceAbility(JSONObject(), 0, object : IPanelCallback {
                override fun onComplete(b: Boolean, o: Any?) {
                    Log.d(TAG, "frmDeviceAbility,p0=$b")
                    Log.d(TAG, "frmDeviceAbility,p1=$o")
                }
            })
    }

    /**
     * 以空配置提交区域入侵设置
     */
    fun reset(deviceInfoBean: DeviceInfoBean,frmName:String) {
        IPCManager.getInstance()
            .getDevice(deviceInfoBean.iotId)
            .frmRegionalInvasion(frmName, JSONObject(), 1, deviceInfoBean.ch,
                object : IPanelCallback {
                    override fun onComplete(p0: Boolean, p1: Any?) {
                        Log.d(TAG, "areaInvasion_onComplete,b=$p0")
                        Log.d(TAG, "areaInvasion_onComplete,o=$p1")
                    }
                })
    }

}
