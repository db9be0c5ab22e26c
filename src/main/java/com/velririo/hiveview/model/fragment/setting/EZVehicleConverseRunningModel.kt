/*
 * Reads or writes a camera's region-detection settings for one named frame, and lets the user pick
 * a sensitivity level. frmRegionDectPara sends the request to the device found by iotId on channel
 * ch. In read mode it stores the reply's nested Data object in jsonPayloadData and then calls
 * frmRegionalInvasionResponse on the connector, so the connector can read the field at that point.
 * sensitivityPopup shows a three-row bottom list and hands the picked row to the connector.
 */
package com.velririo.hiveview.model.fragment.setting

import android.content.Context
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.connector.ez.EZVehicleConverseRunningConnector
import com.lxj.xpopup.XPopup

class EZVehicleConverseRunningModel : BaseViewModel() {
    /**
     * Holds the last Data object from a read, and keeps its old value when a read reply lacks code
     * 200.
     */
    var jsonPayloadData: JSONObject? = null
    fun frmRegionDectPara(
        data: org.json.JSONObject,
        deviceInfoBean: DeviceInfoBean,
        type: Boolean,
        frmName: String,
        connector: EZVehicleConverseRunningConnector
    ) {
        Log.d(TAG, "frmRegionDectPara:${deviceInfoBean}")
        // type 为 true 时下发设置，否则读取当前配置
        IPCManager.getInstance().getDevice(deviceInfoBean.iotId)
            .frmRegionalInvasion(frmName, data, if (type) 1 else 0, deviceInfoBean.ch){
                b, o ->
                run {
                Log.d(TAG, "areaInvasion_onComplete,b=$b")
                Log.d(TAG, "areaInvasion_onComplete,o=$o")
                if (!type) {
                    val json = JSON.parseObject(o.toString())
                    if (json?.getIntValue("code") == 200) {
                        // Unwraps three levels: the data string holds Payload, Payload holds Data,
                        // and Data becomes the stored object.
                        jsonPayloadData= JSON.parseObject(
                            JSON.parseObject(
                            JSON.parseObject(
                            json.getString("data")
                        ).getString("Payload")
                        ).getString("Data")
                        )
                    }
                    // Runs after every read reply, whether or not jsonPayloadData was updated.
                    connector.frmRegionalInvasionResponse()
                } else {
                    // In set mode the connector is never called; a toast shows only when the call
                    // reports b true with a reply. The setting is done only when the outer code is
                    // 200 and the camera's own result, Payload.Header.Code, is 0.
                    if (b && o != null) {
                        val json = JSON.parseObject(o.toString())
                        if (json.getIntValue("code") == 200 && JSON.parseObject(
                                JSON.parseObject(json.getString("data")).getString("Payload")
                            ).getJSONObject("Header").getIntValue("Code") == 0
                        ) {
                            ToastUtils.showLong("设置完成")
                        }else{
                            ToastUtils.showLong("设置失败")
                        }
                    }
                }
            }

            }
    }

    fun sensitivityPopup(
        context: Context?,
        sensitivity: Int,
        connector: EZVehicleConverseRunningConnector
    ) {
        // sensitivity is used as the zero-based checked row, so 0 checks 低 and 2 checks 高;
        // setSensitivity gets that row index and its label.
        XPopup.Builder(context)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asBottomList("灵敏度", arrayOf("低","中","高"),null,sensitivity) { position, text ->
                connector.setSensitivity(position,text)
            }
            .show()

    }

}
