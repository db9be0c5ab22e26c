/*
 * Shows and edits one device's drive alarm settings: alarm duration and whether sound and light
 * alarms are on. initData picks the device and sends a read (cfgType 0) through frmOneKeyDriveCfg.
 * The SDK callback passes the reply to getFrmOneKeyDriveCfg, which stores duration, enableAudio
 * and enableLight and moves the three spinners to match. The toolbar's right-hand text sends the
 * spinner choices back as a write (cfgType 1). Any failure shows the no-data image instead of the
 * content and hides the right-hand button.
 */
package com.velririo.hiveview.activity.ez

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import com.alibaba.fastjson.JSON
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean

class DriveSettingActivityEZ : BaseActivity() {

    companion object {
        private var TAG = "DriveSettingActivityEZ"
        /**
         * Callers must put the device under the "DeviceInfoBean" key, which initData reads back;
         * without it the screen shows its no-data state.
         */
        fun actionStart(context: Context, device: DeviceInfoBean) {
            val intent = Intent(context, DriveSettingActivityEZ::class.java)
            intent.putExtra("DeviceInfoBean", device)
            context.startActivity(intent)
        }
    }
    private var toolbar: CommonToolbar? = null
    private var ivNoData : ImageView? = null
    private var llContent : LinearLayout? = null
    private var spinnerAlarmDuration : Spinner? = null
    private var spinnerWhetherAudibleAlarm : Spinner? = null
    private var spinnerWhetherLightAlarm : Spinner? = null
    private var deviceInfoBean: DeviceInfoBean? = null
    private var baseDeviceInfoBean : DeviceInfoBean? = null
    /**
     * Allowed durations; the duration spinner's position indexes this array, so both must list
     * items in the same order, e.g. position 2 sends 90.
     */
    private val durationTime = arrayOf(30, 60, 90, 120, 180)
    /**
     * -1 means not read yet; these fields are set only by a parsed read reply and stay -1
     * otherwise.
     */
    private var duration = -1
    private var enableAudio = -1
    private var enableLight = -1

    override fun getLayout(): Int {
        return R.layout.activity_drive_set_ez
    }

    override fun initViewIds() {
        toolbar = findViewById(R.id.toolbar)
        ivNoData = findViewById(R.id.ivNoData)
        llContent = findViewById(R.id.llContent)
        spinnerAlarmDuration = findViewById(R.id.spinner_alarm_duration)
        spinnerWhetherAudibleAlarm = findViewById(R.id.spinner_whether_audible_alarm)
        spinnerWhetherLightAlarm = findViewById(R.id.spinner_whether_light_alarm)
    }

    override fun initView() {
        toolbar?.setOnLeftClickListener{
            finish()
        }
        toolbar?.setLeftImg(R.drawable.ic_return_back)
        toolbar?.setRightText("应用")
        toolbar?.setRightTextColor(R.color.white)
        toolbar!!.setOnRightClickListener{
            Log.d(TAG, "点击了应用")
            showProcess()
            val cfgType = 1
            // These locals shadow the fields; the on/off spinners' positions are sent as the flag
            // values themselves, so position 0 means off.
            val duration = durationTime.get(spinnerAlarmDuration!!.selectedItemPosition)
            val enableAudio = spinnerWhetherAudibleAlarm!!.selectedItemPosition
            val enableLight = spinnerWhetherLightAlarm!!.selectedItemPosition
            frmOneKeyDriveCfg(cfgType, duration, enableAudio, enableLight)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showProcess()
        baseDeviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        baseDeviceInfoBean?.let {
            // A gateway with children is configured through its first child, and a device with a
            // hostIotId or any non-gateway is used as is; a gateway with no children and no
            // hostIotId leaves deviceInfoBean null.
            if (it.isGateway && !it.deviceInfoBeanList.isNullOrEmpty()) {
                deviceInfoBean = this.baseDeviceInfoBean?.deviceInfoBeanList!![0]
            } else if (baseDeviceInfoBean?.hostIotId != null) {
                deviceInfoBean = this.baseDeviceInfoBean
            } else if (!baseDeviceInfoBean!!.isGateway) {
                deviceInfoBean = this.baseDeviceInfoBean
            }
        }
        if (deviceInfoBean != null) {
            val cfgType = 0
            // A read passes -1 for every value, which also gets it past the both-disabled check.
            frmOneKeyDriveCfg(cfgType, -1, -1, -1)
        } else {
            dismissProcess()
            ivNoData?.visibility = View.VISIBLE
            llContent?.visibility = View.GONE
            toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
        }
    }

    private fun frmOneKeyDriveCfg(cfgType: Int, duration: Int, enableAudio: Int, enableLight: Int) {
        // Rejects a write with both alarms off, e.g. both spinners at position 0, before any
        // device call is made.
        if (enableAudio == 0 && enableLight == 0) {
            ToastUtils.showShort("设置失败，至少需要启用一个报警模式")
            dismissProcess()
            return
        }
        val ipcDevice = IPCManager.getInstance().getDevice(deviceInfoBean?.iotId)
        // The channel is required here; this throws if ch is null.
        val chanel: Int = deviceInfoBean?.ch!!
        ipcDevice.frmOneKeyDriveCfg(cfgType, chanel, duration, enableAudio, enableLight) { s, o ->
            Log.d(TAG, "恩智驱赶设置_b：$s")
            Log.d(TAG, "恩智驱赶设置_o：$o")
            // The progress dialog is dismissed on every reply, so the later branches only restore
            // the view state.
            dismissProcess()
            if (s) {
                // Only a read reply carries settings to parse; a write reply is confirmed with a
                // toast.
                when (cfgType) {
                    0 -> {
                        getFrmOneKeyDriveCfg(o)
                    }
                    1 -> {
                        ToastUtils.showShort("设置完成")
                    }
                    else -> {
                        Unit
                    }
                }
            } else {
                ToastUtils.showShort("获取数据失败,请检查网络连接")
                runOnUiThread {
                    ivNoData?.visibility = View.VISIBLE
                    llContent?.visibility = View.GONE
                    toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
                }
            }
        }
    }

    private fun getFrmOneKeyDriveCfg(o: Any?) {
        try {
            // The reply is nested JSON: code must be 200, then data, then Payload, then Data
            // holding Duration, EnableAudio and EnableLight; a missing level leaves the fields as
            // they were, and any other code does nothing more.
            val jsonObject = JSON.parseObject(o.toString())
            val code = jsonObject.getIntValue("code")
            if (code == 200) {
                val data = JSON.parseObject(jsonObject.getString("data"))
                if (data != null) {
                    val payload = JSON.parseObject(data.getString("Payload"))
                    if (payload != null) {
                        val obj = JSON.parseObject(payload.getString("Data"))
                        if (obj != null) {
                            duration = obj.getIntValue("Duration")
                            enableAudio = obj.getIntValue("EnableAudio")
                            enableLight = obj.getIntValue("EnableLight")
                        }
                    }
                }
                runOnUiThread {
                    // A negative duration means nothing was read, so the layout is left unchanged.
                    if (duration < 0){
                        dismissProcess()
                        return@runOnUiThread
                    }
                    // EnableAudio and EnableLight are used directly as spinner positions.
                    if (spinnerWhetherAudibleAlarm != null){
                        spinnerWhetherAudibleAlarm?.setSelection(enableAudio)
                        spinnerWhetherLightAlarm?.setSelection(enableLight)
                        var i = 0
                        // Selects the index whose entry equals the reported duration, e.g. 120
                        // selects index 3; an unlisted duration leaves that spinner where it was.
                        for (s in durationTime) {
                            if (s == duration){
                                spinnerAlarmDuration?.setSelection(i)
                            }
                            i++
                        }
                        dismissProcess()
                        ivNoData?.visibility = View.GONE
                        llContent?.visibility = View.VISIBLE
                        toolbar?.setRightViewType(CommonToolbar.RIGHT_TEXT)
                    }
                    dismissProcess()
                }
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            ToastUtils.showShort("获取数据失败,请联系管理员")
            runOnUiThread {
                dismissProcess()
                ivNoData?.visibility = View.VISIBLE
                llContent?.visibility = View.GONE
                toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
            }
        }
    }

}
