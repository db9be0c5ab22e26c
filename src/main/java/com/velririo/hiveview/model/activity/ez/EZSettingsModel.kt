/*
 * Backs the device settings screen: it holds the current device, reads its thing info and sharing
 * rights, and runs the rename, unbind, reboot and time sync actions. Cloud calls go through
 * IoTAPIClient requests or helper utilities, and device calls go through the IPCManager device
 * handle. Each result arrives on a callback and is passed to the EZSettingsInterface or shown as a
 * toast. The model keeps no state besides deviceInfoBean.
 */
package com.velririo.hiveview.model.activity.ez

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseViewModel
import com.common.http.base.BaseObserver
import com.common.http.bean.share.ShareDeviceJurisdictionData
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.DeviceSetInfoBean
import com.velririo.hiveview.connector.IoTCallbackConnector
import com.velririo.hiveview.inter.activity.EZSettingsInterface
import com.velririo.hiveview.popup.DialogUtil
import com.velririo.hiveview.utils.DeviceUtil
import com.velririo.hiveview.utils.ShareUtil
import com.lxj.xpopup.XPopup

import java.util.HashMap

/**
 * @描述:设备详情-功能配置
 */

class EZSettingsModel : BaseViewModel() {

    /**
     * 设备信息
     */
    var deviceInfoBean: MutableLiveData<DeviceInfoBean> = MutableLiveData()

    /**
     * 设置类设备信息
     */
    fun postDeviceInfoBean(value: DeviceInfoBean){
        // postValue hands the value to the main thread later, so getDeviceInfoBean_2 called right
        // after this may still return the old value or null.
        this.deviceInfoBean.postValue(value)
    }

    /**
     * 获取当前设备信息
     */
    fun getDeviceInfoBean_2(): DeviceInfoBean? {
        // Null until a posted value has been delivered on the main thread.
        return deviceInfoBean.value
    }

    /**
     * 获取物的信息
     */
    fun getInfo(deviceInfoBean: DeviceInfoBean, ezInterface: EZSettingsInterface) {
        Log.d(TAG,"iotId:$deviceInfoBean")
        val params: MutableMap<String, Any> = HashMap(2)
        // The only parameter; the API answers with the thing's basic info, which is mapped to
        // DeviceSetInfoBean.
        params["iotId"] = deviceInfoBean.iotId
        // 生成Request
        val ioTRequest = IoTRequestBuilder()
            .setPath("/thing/info/get")
            .setApiVersion("1.0.4")
            .setParams(params)
            .setAuthType("iotAuth")
            .build()
        //新建IoTApiClient对象
        val ioTApiClient = IoTAPIClientFactory().client
        //发送请求
        ioTApiClient.send(ioTRequest, object : IoTCallback {
            //请求成功，返回值在IoTResponse中
            override fun onResponse(request: IoTRequest, response: IoTResponse) {
                // A 200 whose data parses to null ends silently; only a parsed object reaches
                // thingInfoGet.
                if (response.code == 200) {
                    val bean = JSONObject.parseObject(response.data.toString())
                    Log.d(TAG, "获取物的基本信息" + bean)
                    if (bean == null) {
                        return
                    }
                    val deviceSetInfoBean = JSON.toJavaObject(bean, DeviceSetInfoBean::class.java)
                    ezInterface.thingInfoGet(deviceSetInfoBean)
                } else {
                    ToastUtils.showShort(response.localizedMsg.toString())
                }
            }

            // 请求失败，返回值在Exception中
            override fun onFailure(request: IoTRequest, e: Exception) {
                // Failures with an empty message show nothing and leave the interface uncalled.
                if (!TextUtils.isEmpty(e.localizedMessage)) {
                    ToastUtils.showShort(e.localizedMessage.toString())
                }
            }
        })
    }

    /**
     * 获取此设备转让分享的权限
     * toReceiverId:接收方账号id
     */
    fun getShareJurisdiction(context: Context, deviceInfoBean: DeviceInfoBean?, toReceiverId: String?, ezInterface: EZSettingsInterface) {
        Log.d(TAG,"getShareJurisdiction1:${deviceInfoBean?.iotId}")
        Log.d(TAG,"getShareJurisdiction2:$toReceiverId")
        // Only a null receiver id goes on; with any receiver id the method returns before the
        // request, and the interface gets no call.
        if (toReceiverId != null){
            return
        }
        ShareUtil.getInstance().getShareJurisdiction(context, deviceInfoBean, null, object : BaseObserver<ShareDeviceJurisdictionData?>() {
            override fun onSuccess(shareDeviceJurisdictionData: ShareDeviceJurisdictionData?) {
                // A successful but null result leaves the interface uncalled.
                if (shareDeviceJurisdictionData == null) {
                    return
                }
                Log.d(TAG,"分享权限获取成功返回：$shareDeviceJurisdictionData")
                ezInterface.setJurisdictionVis(shareDeviceJurisdictionData)
            }

            override fun onFail(resp_msg: String) {
                Log.d(TAG,"分享权限获取失败返回：$resp_msg")
                ToastUtils.showShort(resp_msg)
                // An empty ShareDeviceJurisdictionData is passed on failure, so the screen still
                // gets a value to apply.
                ezInterface.setJurisdictionVis(ShareDeviceJurisdictionData())
            }
        })
    }

    /**
     * 弹窗 修改设备昵称
     */
    fun popupWindowRecomposeNickname(context: Context, deviceInfoBean: DeviceInfoBean?, ezInterface: EZSettingsInterface){
        XPopup.Builder(context)
            .asInputConfirm("设备昵称", "请输入内容。") { text ->
                if (TextUtils.isEmpty(text)) {
                    // An empty name only shows this toast; no request is sent.
                    ToastUtils.showShort("请输入设备昵称")
                    return@asInputConfirm
                }
                val params: MutableMap<String, Any> = HashMap(2)
                // Throws if deviceInfoBean or its iotId is null.
                params["iotId"] = deviceInfoBean?.iotId!!
                params["nickName"] = text
                // 生成Request
                val ioTRequest = IoTRequestBuilder()
                    .setPath("/uc/setDeviceNickName")
                    .setApiVersion("1.0.6")
                    .setParams(params)
                    .setAuthType("iotAuth")
                    .build()
                //新建IoTApiClient对象
                val ioTApiClient = IoTAPIClientFactory().client
                //发送请求
                ioTApiClient.send(ioTRequest, object : IoTCallback {
                    //请求成功，返回值在IoTResponse中
                    override fun onResponse(request: IoTRequest, response: IoTResponse) {
                        // Only code 200 updates the shown name; other codes end without any
                        // message.
                        if (response.code == 200) {
                            ezInterface.changeNickName(text)
                        }
                    }

                    // 请求失败，返回值在Exception中
                    override fun onFailure(request: IoTRequest, e: Exception) {
                        ToastUtils.showShort("昵称修改失败")
                    }
                })
            }
            .show()
    }

    /**
     * 解除绑定
     */
    fun unbindFacility(context: Context, deviceInfoBean: DeviceInfoBean?, ezInterface: EZSettingsInterface){
        DialogUtil.permissionAlertDialog(context,"注意",context.resources.getString(R.string.string_unbind_hint),"是","否") {
            // Throws if deviceInfoBean is null. Subdevices are unbound too only for a gateway
            // whose owned is 0; a gateway with owned 1, or any device that is not a gateway,
            // passes false.
            if (deviceInfoBean!!.isGateway) {
                if (deviceInfoBean.owned == 0) {
                    unbindAccountAndDevEZ(deviceInfoBean,ezInterface,true)
                } else {
                    unbindAccountAndDevEZ(deviceInfoBean,ezInterface,false)
                }
            } else {
                unbindAccountAndDevEZ(deviceInfoBean,ezInterface,false)
            }
        }
    }

    /**
     * Calls onFinish on any response, whatever its code; a failed request does nothing, so the
     * screen stays open.
     */
    private fun unbindAccountAndDevEZ(deviceInfoBean: DeviceInfoBean?, ezInterface: EZSettingsInterface, unbindSubdevice: Boolean) {
        DeviceUtil.requestUnbind(deviceInfoBean?.iotId, unbindSubdevice,
            object : IoTCallbackConnector {
            override fun onResponse(request: IoTRequest?, response: IoTResponse?) {
                ezInterface.onFinish()
            }

            override fun onFailure(request: IoTRequest?, e: Exception?) {

            }
        })
    }

    /**
     * 重启设备
     */
    fun rebootEquipment(deviceInfoBean: DeviceInfoBean?){
        // The toast depends only on b; the returned object is only logged.
        IPCManager.getInstance().getDevice(deviceInfoBean?.iotId).reboot { b, o ->
            Log.d(TAG,"reboot:$b       o:${o?.toString() ?: "null"}")
            ToastUtils.showShort(if (b) "设备重启成功" else "设备重启失败")
        }
    }

    /**
     * 时间同步
     */
    fun synchronizationTime(deviceInfoBean: DeviceInfoBean?) {
        IPCManager.getInstance().getDevice(deviceInfoBean?.iotId).timeControl { b, o ->
            if (b) {
                // With b true, a null o shows no toast; otherwise success needs code 200 in o, and
                // a missing code counts as failure.
                if (o != null) {
                    val code = JSON.parseObject(o.toString()).getInteger("code")
                    if (code == null || code != 200) {
                        ToastUtils.showShort("时间同步失败")
                    } else ToastUtils.showShort("时间同步成功")
                }
            } else {
                ToastUtils.showShort("时间同步失败")
            }
        }
    }

}
