/*
 * Reads or writes a frame's region-detection settings on a camera and keeps the last Data object
 * read for the caller. areaInvasion sends the request to the device found by iotId on channel ch.
 * A successful read stores the nested Data object and then calls frmRegionalInvasionResponse on
 * the connector, while a write only reports failures by toast.
 */
package com.velririo.hiveview.model.fragment.setting

import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.connector.ez.EZVehicleConverseRunningConnector

class FrmTraverseDetectFragmentModel : BaseViewModel() {
    var jsonPayloadData: JSONObject? = null

    fun areaInvasion(
        data: org.json.JSONObject?,
        deviceInfoBean: DeviceInfoBean,
        type: Boolean,
        frmName: String?,
        connector: EZVehicleConverseRunningConnector
    ) {
        // type 为 true 时下发设置，否则读取当前配置
        IPCManager.getInstance().getDevice(deviceInfoBean.iotId)
            .frmRegionalInvasion(frmName,data,if(type) 1 else 0,deviceInfoBean.ch){
                b,o->
                run {
                    Log.d(TAG, "areaInvasion_onComplete,b=$b")
                    Log.d(TAG, "areaInvasion_onComplete,o=$o")
                    if (!type) {
                        // json is null when b is false, when o is null or when the text does not
                        // parse, so such replies skip both the update and the connector call.
                        val json = if (b && o != null) runCatching { JSON.parseObject(o.toString()) }.getOrNull() else null
                        if (json?.getIntValue("code") == 200) {
                            jsonPayloadData= JSON.parseObject(
                                JSON.parseObject(
                                    JSON.parseObject(
                                        json.getString("data")
                                    ).getString("Payload")
                                ).getString("Data")
                            )
                            // Only a read with code 200 reaches the connector; a failed read
                            // notifies nothing.
                            connector.frmRegionalInvasionResponse()

                        }
                    } else {
                        if (b && o != null) {
                            val json = JSON.parseObject(o.toString())
                            // A write with code 200 shows nothing. Only other codes show the
                            // failure toast, and the Header code is not checked.
                            if (json.getIntValue("code") != 200) {
                                ToastUtils.showLong("设置失败")
                            }
                        }
                    }
                }
            }

    }
}
