/*
 * Reads one device's extended video parameters, but only logs them. actionStart puts a
 * DeviceInfoBean in the intent, and initData reads it back and picks the id to query: the host id
 * for a gateway, otherwise the device's own id. initData then shows progress and calls
 * getFrmVideoParaEx. Its callback dismisses the progress and, on a 200 reply, logs the MinorMode
 * value, and the screen shows nothing from it. The layout id comes from getLayout.
 */
package com.velririo.hiveview.activity.ez

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.alibaba.fastjson.JSON
import com.aliyun.iotx.linkvisual.IPCManager
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean

import org.json.JSONObject

class ReverseSettingsActivity : BaseActivity() {
    companion object {
        private var TAG = ReverseSettingsActivity::class.java.simpleName

        fun actionStart(
            context: Context,
            deviceInfoBean: DeviceInfoBean
        ) {
            val intent = Intent(context, ReverseSettingsActivity::class.java)
            // The key must match the one initData reads back, and the bean must be Serializable
            // because it is read with getSerializableExtra.
            intent.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(intent)
        }
    }


    private var toolbar: CommonToolbar? = null

    /**
     * Stays empty until initData resolves it, and an empty value means no request is sent.
     */
    private var iotId: String = ""
    private var deviceInfoBean: DeviceInfoBean? = null


    override fun initViewIds() {
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        deviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        if (deviceInfoBean == null) return
        // For a gateway the request goes to hostIotId; if that is null the empty iotId is kept and
        // the check below stops before any request, with no progress shown.
        iotId =
            if (deviceInfoBean!!.isGateway) deviceInfoBean!!.hostIotId ?: iotId
            else deviceInfoBean!!.iotId
        if (iotId.isEmpty()) return
        showProcess()
        getFrmVideoParaEx()
    }

    private fun getFrmVideoParaEx() {
        // The channel must be non-null, because ch!! throws otherwise.
        IPCManager.getInstance().getDevice(iotId).frmVideoParaEx(
            0,
            deviceInfoBean?.ch!!,
            JSONObject()
        ) { b, o ->
            Log.d(TAG, "获取设备视频消息：${b}")
            Log.d(TAG, "获取设备视频消息：${o}")
            // Every reply, success or not, ends the progress shown for the request.
            runOnUiThread { dismissProcess() }

            //解析数据
            if (b) {
                val jsonObject = JSON.parseObject(o.toString())
                // The comparison uses equals, so only a code parsed as the integer 200 matches,
                // and a string "200" would not.
                if (jsonObject.get("code") == 200) {
                    // The data value is turned back into text and parsed again as its own object.
                    val jsonData = JSON.parseObject(jsonObject["data"].toString())
                    Log.d(TAG, "jsonData：$jsonData")
                    // getIntValue gives 0 when MinorMode is absent, and the value is only logged.
                    val MinorMode = jsonData.getIntValue("MinorMode")
                    Log.d(TAG, "MinorMode：$MinorMode")
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_reverse_settings
    }
}
