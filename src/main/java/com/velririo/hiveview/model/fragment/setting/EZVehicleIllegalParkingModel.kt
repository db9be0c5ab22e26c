/*
 * Reads or writes a camera's illegal-parking region settings for one named frame, and offers
 * pickers for sensitivity and parking time. frmRegionDectPara sends a read or a write through the
 * device found by iotId on channel ch. A read stores the reply's nested Data object in
 * jsonPayloadData before calling frmRegionalInvasionResponse, while a write only shows a toast.
 * The two popups pass the user's choice back through setSensitivity and setParkingTime on the
 * connector.
 */
package com.velririo.hiveview.model.fragment.setting

import android.content.Context
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.connector.ez.EZVehicleIllegalParkingConnector
import com.velririo.hiveview.view.DemoXPopupListener
import com.lxj.xpopup.XPopup

class EZVehicleIllegalParkingModel : BaseViewModel() {
    /**
     * Last Data object from a read; it is left unchanged when a read reply lacks code 200.
     */
    var jsonPayloadData: JSONObject? = null
    fun frmRegionDectPara(
        data: org.json.JSONObject,
        deviceInfoBean: DeviceInfoBean,
        type: Boolean,
        frmName: String,
        connector: EZVehicleIllegalParkingConnector
    ) {
        Log.d(TAG, "frmRegionDectPara:${deviceInfoBean}")
        // type 为 true 时下发设置，否则读取当前配置
        IPCManager.getInstance().getDevice(deviceInfoBean.iotId)
            .frmRegionalInvasion(frmName, data, if (type) 1 else 0, deviceInfoBean.ch) { b, o ->
                run {
                    Log.d(TAG, "areaInvasion_onComplete,b=$b")
                    Log.d(TAG, "areaInvasion_onComplete,o=$o")
                    if (!type) {
                        // o?.toString() keeps a null reply as null rather than turning it into the
                        // text "null".
                        val json = JSON.parseObject(o?.toString())
                        if (json?.getIntValue("code") == 200) {
                            // Same three-level unwrap: data holds Payload, Payload holds Data, and
                            // Data becomes the stored object.
                            jsonPayloadData = JSON.parseObject(
                                JSON.parseObject(
                                    JSON.parseObject(
                                        json.getString("data")
                                    ).getString("Payload")
                                ).getString("Data")
                            )
                        }
                        // Called after every read reply, even when the stored object was not
                        // replaced.
                        connector.frmRegionalInvasionResponse()
                    } else {
                        // A write reply with b false or no object shows no toast at all.
                        if (b && o != null) {
                            val json = JSON.parseObject(o.toString())
                            // Success needs two codes: the outer code must be 200 and the camera's
                            // Payload.Header.Code must be 0. Anything else shows the failure
                            // toast.
                            if (json.getIntValue("code") == 200) {
                                val jsonPayload = JSON.parseObject(
                                    JSON.parseObject(
                                        json.getString("data")
                                    ).getString("Payload")
                                )
                                val jsonHeader =
                                    JSON.parseObject(jsonPayload.getString("Header"))
                                val jsonPayloadCode = jsonHeader.getIntValue("Code")
                                Log.d(TAG, "jsonPayloadCode=$jsonPayloadCode")
                                if (jsonPayloadCode == 0) {
                                    ToastUtils.showLong("设置完成")
                                } else {
                                    ToastUtils.showLong("设置失败")
                                }
                            } else {
                                // An outer code other than 200, for example 500, ends here without
                                // reading the Header.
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
        connector: EZVehicleIllegalParkingConnector
    ) {
        // Sensitivity is one-based here, and sensitivity - 1 picks the checked row, so 1 checks 低
        // and 3 checks 高. setSensitivity still gets the zero-based position.
        XPopup.Builder(context)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asBottomList(
                "灵敏度",
                arrayOf("低", "中", "高"),
                null,
                sensitivity - 1
            ) { position, text ->
                connector.setSensitivity(position, text)
            }
            .show()

    }

    /**
     * Blank or empty input is sent as 0. Text that is not a whole number is also sent as 0. The
     * 10-3600 range is only a hint and the value is passed on unchecked.
     */
    fun parkingTimePopup(requireContext: Context, connector: EZVehicleIllegalParkingConnector) {
        // The confirm callback sends the parsed seconds, so " 120 " becomes 120. The null cancel
        // listener means dismissing sends nothing.
        XPopup.Builder(requireContext)
            .hasStatusBarShadow(false) //是否有状态栏阴影
            .hasNavigationBar(false)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .isDarkTheme(true)
            .setPopupCallback(DemoXPopupListener())
            .asInputConfirm(
                "提示",
                "请输入违停时间(10-3600秒)",
                null,
                "10-3600",
                { text ->
                    connector.setParkingTime(
                        if (text.toString().trim().toString().isNotEmpty()) text.toString().trim().toString()
                            .toIntOrNull() ?: 0 else 0
                    )
                }, null, R.layout.pupop_input
            )
            .show()

    }
}
