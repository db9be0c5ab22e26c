/*
 * Shows and edits a camera device's lighting settings: the light mode, the switch mode, the timed
 * on and off times, and the brightness. actionStart puts a DeviceInfoBean into the intent, and
 * initData picks the device to configure from it. getFrmIotLightCfg then reads the current config
 * through frmIotLightCfg with operation 0, unpacks the nested JSON into fields, and pushes those
 * fields to the widgets on the UI thread. The spinners, seek bar and time picker keep editing the
 * same fields, and the toolbar's apply action sends them back with operation 1. For a gun-ball
 * bean with two entries, the apply action also writes to the second entry.
 */
package com.velririo.hiveview.activity.ez

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSON
import com.aliyun.iotx.linkvisual.IPCManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.em.EZLight

import org.json.JSONObject

/**
 * Also acts as the click listener for the two time labels, so onClick can route both of them to
 * the shared picker.
 */
class LightSettingsActivityEZ : BaseActivity(),View.OnClickListener {

    /**
     * The device that is actually read and written; it stays null when initData finds no usable
     * device.
     */
    private var deviceInfoBean: DeviceInfoBean? = null
    /**
     * The bean exactly as received from the intent; it may be a gateway or a gun-ball parent whose
     * deviceInfoBeanList holds the real channels.
     */
    private var baseDeviceInfoBean: DeviceInfoBean? = null
    private var toolbar: CommonToolbar? = null
    private var ivNoData: ImageView? = null
    private var llContent: LinearLayout? = null


    /**
     * Holds an EZLight type string, such as the "Ir", "Warm" or "Ir_Warm" values matched in
     * getFrmIotLightCfg; both the fetched config and the pattern spinner write it.
     */
    private var mode: String = ""
    private var spinnerLightingPattern: Spinner? = null
    private var spinnerLightSwitch: Spinner? = null

    private var clTiming: ConstraintLayout? = null
    private var upLightDate: TextView? = null
    private var offLightDate: TextView? = null
    private var pvTime: TimePickerView? = null
    /**
     * Start and end times are kept as hour and minute pairs only; seconds are dropped when read
     * and sent back as zero.
     */
    private var startHour: Int = 0
    private var startMinute: Int = 0
    private var endHour: Int = 0
    private var endMinute: Int = 0
    private var isStart = false

    private var sbLightLuminance: SeekBar? = null
    private var tvLightLuminance: TextView? = null
    private var lightLuminance = 0

    /**
     * Stays -1 until a config is fetched; the fetched value is then used directly as the switch
     * spinner's position.
     */
    private var icrWorkMode = -1

    /**
     * Position in the lighting pattern spinner: Ir is 0, Warm is 1 and Ir_Warm is 2; an unknown
     * mode leaves the previous value in place.
     */
    private var lightConfig = 0

    /**
     * These views are assigned in initViewIds; if they are still null here, the safe calls below
     * skip the no-data updates without any error.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The progress is dismissed inside the fetch callbacks, or below when there is no device.
        showProcess()
        baseDeviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        setPvTime()
        baseDeviceInfoBean?.apply {
            // A gateway with a non-empty child list uses its first child. A gateway without
            // children is used itself only when hostIotId is set, otherwise it becomes null. A
            // non-gateway is always used itself, whether or not hostIotId is set.
            deviceInfoBean = if (isGateway) {
                if (deviceInfoBeanList != null && deviceInfoBeanList!!.isNotEmpty()) {
                    deviceInfoBeanList!![0]
                } else {
                    if (hostIotId != null) {
                        this
                    } else {
                        if (!isGateway) this else null
                    }
                }
            } else {
                if (hostIotId != null) {
                    this
                } else {
                    if (!isGateway) this else null
                }
            }
        }
        // Without a device nothing is fetched, and the no-data view is shown instead.
        deviceInfoBean ?: run {
            dismissProcess()
            ivNoData?.visibility = View.VISIBLE
            llContent?.visibility = View.GONE
            toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
            return
        }
        getFrmIotLightCfg()
    }

    override fun initViewIds() {
        toolbar = findViewById(R.id.toolbar)
        ivNoData = findViewById(R.id.ivNoData)
        llContent = findViewById(R.id.llContent)

        spinnerLightingPattern = findViewById(R.id.spinnerLightingPattern)
        spinnerLightSwitch = findViewById(R.id.spinnerLightSwitch)

        clTiming = findViewById(R.id.clTiming)
        upLightDate = findViewById(R.id.upLightDate)
        offLightDate = findViewById(R.id.offLightDate)

        sbLightLuminance = findViewById(R.id.sbLightLuminance)
        tvLightLuminance = findViewById(R.id.tvLightLuminance)
    }

    override fun initView() {
        toolbar?.setOnLeftClickListener {
            finish()
        }
        toolbar?.setLeftImg(R.drawable.ic_return_back)
        // The apply text stays in the toolbar, but its visibility follows setRightViewType:
        // RIGHT_TEXT after a successful load and RIGHT_NONE on every failure path.
        toolbar?.setRightText("应用")
        toolbar?.setRightTextColor(R.color.white)
        toolbar!!.setOnRightClickListener {
            Log.d(TAG, "点击了应用")
            setFrmIotLightCfg()
        }

        spinnerLightingPattern?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectedItem = parent.getItemAtPosition(position).toString()
                // The spinner title is matched against the EZLight titles. An item that matches
                // none of them leaves mode unchanged, so it keeps the last fetched or picked
                // value.
                if (selectedItem == EZLight.IR.title) {
                    mode = EZLight.IR.type
                } else if (selectedItem == EZLight.WARM.title) {
                    mode = EZLight.WARM.type
                } else if (selectedItem == EZLight.IR_WARM.title) {
                    mode = EZLight.IR_WARM.type
                }
                Log.d(TAG, "mode=$mode")

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        spinnerLightSwitch?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The item text is read but not used; only the position decides visibility here.
                parent.getItemAtPosition(position).toString()
                // Position 3 is the timed mode, which needs the on/off time pickers
                if (position == 3) {
                    clTiming?.visibility = View.VISIBLE
                } else {
                    clTiming?.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Setting progress in code, as the fetch does, also fires onProgressChanged with fromUser
        // false, so lightLuminance and the label stay in step either way.
        sbLightLuminance!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Log.d(TAG, "sbMicrophone_onProgressChanged_progress$progress,fromUser$fromUser")
                lightLuminance = progress
                if (tvLightLuminance != null) {
                    tvLightLuminance!!.text = "$lightLuminance%"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG, "sbMicrophone_onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG, "sbMicrophone_onStopTrackingTouch")
            }
        })

        upLightDate?.setOnClickListener(this)
        offLightDate?.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.upLightDate -> {
                // isStart must be set before show(), because the picker's callback reads it to
                // choose which pair to overwrite.
                isStart = true
                pvTime?.show()
            }

            R.id.offLightDate -> {
                isStart = false
                pvTime?.show()
            }

            else -> {
            }
        }
    }

    private fun getFrmIotLightCfg() {
        // Operation 0 reads the config, so it is sent with empty JSON parameters; the UI work in
        // the callback is posted through runOnUiThread.
        IPCManager.getInstance().getDevice(deviceInfoBean?.iotId).frmIotLightCfg(
            0,
            deviceInfoBean?.ch!!,
            JSONObject()
        ) { result, o ->
            if (result) {
                if (o != null) {
                    try {
                        // The response is unwrapped through code, then data, then Payload, then
                        // Data; each of these is a JSON string parsed again. A missing level makes
                        // a later call throw, and that throw lands in the RuntimeException catch.
                        val jsonObject = JSON.parseObject(o.toString())
                        val value = jsonObject.getIntValue("code")
                        if (value == 200) {
                            val data = jsonObject.getString("data")
                            val dataObject = JSON.parseObject(data)
                            Log.d(TAG, "getFrmIotLightCfg_data:$dataObject")
                            val payload = dataObject.getString("Payload")
                            val payloadObject = JSON.parseObject(payload)
                            val dataStr = payloadObject.getString("Data")
                            val parseObject = JSON.parseObject(dataStr)

                            // Missing integer fields read as 0 through getIntValue, so a missing
                            // Control selects spinner position 0.
                            mode = parseObject.getString("Mode");
                            icrWorkMode = parseObject.getIntValue("Control");
                            val LightOnTime = parseObject.getIntValue("LightOnTime");
                            val LightOffTime = parseObject.getIntValue("LightOffTime");
                            lightLuminance = parseObject.getIntValue("Brightness");

                            when(mode) {
                                "Ir" -> {
                                    lightConfig = 0
                                }
                                "Warm" -> {
                                    lightConfig = 1
                                }
                                "Ir_Warm" -> {
                                    lightConfig = 2
                                }
                            }

                            // On/off times are given in seconds since midnight
                            if (LightOnTime >= 3600) {
                                // Example: LightOnTime 66600 gives startHour 18 and startMinute
                                // (66600 - 64800) / 60 = 30, which shows as 18:30. A value of 450
                                // falls to the next branch and gives 0 hours and 7 minutes, with
                                // the leftover 30 seconds dropped.
                                startHour = LightOnTime / 3600
                                startMinute = (LightOnTime - startHour * 3600) / 60
                            } else if (LightOnTime > 0) {
                                startHour = 0
                                startMinute = LightOnTime / 60
                            } else {
                                startHour = 0
                                startMinute = 0
                            }

                            // The same split is applied to the off time. For example, 7260 gives
                            // endHour 2 and endMinute 1.
                            if (LightOffTime >= 3600) {
                                endHour = LightOffTime / 3600
                                endMinute = (LightOffTime - endHour * 3600) / 60
                            } else if (LightOffTime > 0) {
                                endHour = 0
                                endMinute = LightOffTime / 60
                            } else {
                                endHour = 0
                                endMinute = 0
                            }

                            runOnUiThread {
                                // icrWorkMode value 3 is the timed mode, so the time row is shown
                                // to match the position set here.
                                spinnerLightSwitch?.setSelection(icrWorkMode)
                                if (icrWorkMode == 3) {
                                    clTiming?.visibility = View.VISIBLE
                                } else {
                                    clTiming?.visibility = View.GONE
                                }
                                spinnerLightingPattern?.setSelection(lightConfig)
                                setTimeText()
                                sbLightLuminance?.progress = lightLuminance
                                tvLightLuminance?.text = "$lightLuminance%"
                                dismissProcess()
                                ivNoData?.visibility = View.GONE
                                llContent?.visibility = View.VISIBLE
                                toolbar?.setRightViewType(CommonToolbar.RIGHT_TEXT)
                            }

                        } else {
                            // The response was parsed but its code is not 200.
                            showLoadError()
                        }
                    } catch (er: RuntimeException) {
                        // The same recovery as in showLoadError, written inline.
                        ToastUtils.showShort("获取数据失败,请联系管理员")
                        runOnUiThread {
                            dismissProcess()
                            ivNoData?.visibility = View.VISIBLE
                            llContent?.visibility = View.GONE
                            toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
                        }
                    }
                } else {
                    showLoadError()
                }
                
                
            } else {
                // The device call itself reported failure, so the screen falls back to the no-data
                // state.
                ToastUtils.showShort("获取数据失败,请检查网络连接")
                runOnUiThread {
                    dismissProcess()
                    ivNoData?.visibility = View.VISIBLE
                    llContent?.visibility = View.GONE
                    toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
                }
            }
        }
    }

    /**
     * Shows the error toast and, on the UI thread, swaps in the no-data view and removes the apply
     * action; any failure after a successful call ends here.
     */
    private fun showLoadError() {
        ToastUtils.showShort("获取数据失败,请联系管理员")
        runOnUiThread {
            dismissProcess()
            ivNoData?.visibility = View.VISIBLE
            llContent?.visibility = View.GONE
            toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
        }
    }

    private fun setTimeText() {
        // Pads to two digits. Example: 7 and 5 give "07:05:00". The seconds are always ":00"
        // because only hours and minutes are stored.
        upLightDate?.text = "${if (startHour < 10) "0$startHour" else startHour}:${if (startMinute < 10) "0$startMinute" else startMinute}" + ":00"
        offLightDate?.text = "${if (endHour < 10) "0$endHour" else endHour}:${if (endMinute < 10) "0$endMinute" else endMinute}" + ":00"
    }

    /**
     * Builds the write payload from the current fields; the on and off times are sent even when
     * the timing row is hidden.
     */
    private fun setFrmIotLightCfg() {
        Log.d(TAG, "setFrmIotLightCfg_Mode:$mode")
        val jsonObject = JSONObject()
        jsonObject.put("Mode", mode)

        // Control comes from the spinner's current position, not from icrWorkMode, so it reflects
        // the user's latest choice.
        jsonObject.put("Control", spinnerLightSwitch?.selectedItemPosition)
        // Converts back to seconds since midnight. Example: 18:30 gives 18 * 3600 + 30 * 60 =
        // 66600, which matches what the read path decodes.
        jsonObject.put("LightOnTime", startHour * 3600 + startMinute * 60)
        jsonObject.put("LightOffTime", endHour * 3600 + endMinute * 60)
        jsonObject.put("Brightness", lightLuminance)
        
        // Operation 1 writes the config; the result only shows a toast and does not reload the
        // screen.
        IPCManager.getInstance().getDevice(deviceInfoBean?.iotId).frmIotLightCfg(
            1,
            deviceInfoBean?.ch!!,
            jsonObject
        ) { b: Boolean, o: Any? ->
            if (b) {
                ToastUtils.showShort("设置成功")
            } else {
                ToastUtils.showShort("设置失败")
            }
        }

        // A gun-ball device also applies the same settings to its second channel
        baseDeviceInfoBean?.apply {
            if (isGunBall) {
                // This runs only when the list has exactly two entries, and the second entry
                // receives the same payload. Each write shows its own toast, so two toasts can
                // appear.
                if (deviceInfoBeanList != null && deviceInfoBeanList!!.size == 2) {
                    IPCManager.getInstance().getDevice(deviceInfoBeanList!![1].iotId).frmIotLightCfg(
                        1,
                        deviceInfoBeanList!![1]?.ch!!,
                        jsonObject
                    ) { b: Boolean, o: Any? ->
                        if (b) {
                            ToastUtils.showShort("设置成功")
                        } else {
                            ToastUtils.showShort("设置失败")
                        }
                    }

                }
            }
        }


    }

    private fun setPvTime() {
        // The callback gets a Date and takes its hour and minute fields, then refreshes both
        // labels.
        pvTime = TimePickerBuilder(this) { date, v ->
            val hours = date?.hours
            val minutes = date?.minutes
            // One picker serves both times. isStart, set in onClick just before show(), decides
            // which pair the picked time overwrites.
            if (isStart) {
                startHour = hours!!
                startMinute = minutes!!
            } else {
                endHour = hours!!
                endMinute = minutes!!
            }

            setTimeText()
        }
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setCancelText("取消")
            .setTitleText("请选择时间")
            .setSubmitText("确定")
            .setCancelColor(resources.getColor(R.color.gray))
            .setSubmitColor(resources.getColor(R.color.color_01d0c5))
            .setContentTextSize(15)
            .setTitleSize(18)
            .setLabel("", "", "", "时", "分", "")
            .setDividerColor(Color.DKGRAY)
            .setContentTextSize(20)
            .setOutSideCancelable(true)
            .build()
    }

    override fun getLayout(): Int {
        return R.layout.activity_light_set_ez
    }
    
    companion object {
        
        /**
         * The log tag used throughout the activity.
         */
        private var TAG = "LightSettingsActivityEZ"
    
        /**
         * Starts the activity with the bean stored under the same key that initData reads back.
         */
        fun actionStart(context: Context, deviceInfoBean: DeviceInfoBean) {
            val intent = Intent(context, LightSettingsActivityEZ::class.java)
            intent.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(intent)
        }
    }
    
}
