/*
 * Shows and edits a device's light settings: work mode, timed on/off window, pilot light switch
 * and a choice of lamp option. initView fills the lamp list, wires the click handlers and builds
 * the time picker. initData reads the device properties through PanelDevice, and its callback
 * fills shared fields such as icrWorkMode, lightConfig, jsonValue and irCutNightTime, then updates
 * the widgets on the UI thread. The picker and the radio buttons change those same fields. btnOK
 * then sends them back with setProperties.
 */
package com.velririo.hiveview.activity.aj

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import com.alibaba.fastjson.JSONObject
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice
import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum
import com.aliyun.iotx.linkvisual.IPCManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.SizeUtils
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.jsondata.IrCutNighttime
import com.velririo.hiveview.utils.LamplightData

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Handles the clicks itself through View.OnClickListener, for the two time rows and the OK button.
 */
class LamplightSetActivity : BaseActivity(), View.OnClickListener {
    var radioGroup: RadioGroup? = null
    var radioGroupLamplight: RadioGroup? = null
    var onLightLl: LinearLayout? = null
    var offLightLl: LinearLayout? = null
    var offLightDate: TextView? = null
    var upLightDate: TextView? = null
    var tvLightControlMode: TextView? = null
    var switchPilotPowerLight: Switch? = null
    var view3: View? = null
    var toolbar: CommonToolbar? = null
    var list: MutableList<LamplightData> = mutableListOf()
    var btnOk: Button? = null
    /**
     * Starts at -1 until the device reply or the mode radio group sets it. 0 is automatic and 1 is
     * timed. btnOK sends it as it stands, and it decides whether ircut_nighttime is sent.
     */
    var icrWorkMode = -1
    var hour = "00"
    var minute = "00"
    var second = "00"
    /**
     * Holds the string value of ExtraCapabilities. When it contains "af_protocol_4", the manual
     * option is hidden and btnOK first sends a PTZ preset command.
     */
    var jsonValue: String? = null
    /**
     * Filled from the device reply in selectControlMode and from the picker callback. btnOK sends
     * it only when icrWorkMode is 1.
     */
    val irCutNightTime = IrCutNighttime()
    /**
     * Index of the lamp radio button to pre-check. It comes from the LightConfig value in the
     * reply and is 0 when that property is missing.
     */
    var lightConfig = 0
    /**
     * Set only when the user taps a lamp radio button; checking a button from code leaves it
     * unchanged. Until a tap, btnOK sends LightConfig as null.
     */
    var lamplight: LamplightData? = null
    /**
     * Tells the shared picker callback which end of the time window it writes: true for the start,
     * false for the end.
     */
    var isStart = true
    var panelDevice: PanelDevice? = null
    var rbAutomatic: RadioButton? = null
    var view1: View? = null
    var rbManualOperation: RadioButton? = null
    /**
     * Built by addRB from the first property reply. The isEmpty check in initData keeps the
     * buttons from being added twice.
     */
    var radioButtons: MutableList<RadioButton> = mutableListOf()
    private var deviceInfoBean: DeviceInfoBean? = null

    override fun initViewIds() {
        btnOk = findViewById(R.id.btn_ok)
        toolbar = findViewById(R.id.toolbar)
        view3 = findViewById(R.id.view_3)
        tvLightControlMode = findViewById(R.id.tvLightControlMode)
        switchPilotPowerLight = findViewById(R.id.switchPilotPowerLight)
        rbAutomatic = findViewById(R.id.rb_automatic)
        rbManualOperation = findViewById(R.id.rb_manual_operation)
        upLightDate = findViewById(R.id.up_light_date)
        offLightDate = findViewById(R.id.off_light_date)
        radioGroup = findViewById(R.id.radioGroup)
        onLightLl = findViewById(R.id.on_light_ll)
        offLightLl = findViewById(R.id.off_light_ll)
        radioGroupLamplight = findViewById(R.id.radio_group_lamplight)
        view1 = findViewById(R.id.view_1)
    }

    override fun initView() {
        list.clear()
        list.addAll(LamplightData.getAjLamp())
        btnOk?.setOnClickListener(this)
        toolbar?.setOnLeftClickListener { finish() }
        onLightLl?.setOnClickListener(this)
        offLightLl?.setOnClickListener(this)
        // Choosing automatic hides the time rows and the divider; choosing timed shows them. Both
        // also set icrWorkMode, so checking a button from code updates the mode too.
        radioGroup?.setOnCheckedChangeListener { _: RadioGroup?, optionId: Int ->
            when (optionId) {
                R.id.rb_automatic -> {
                    icrWorkMode = 0
                    offLightLl?.visibility = View.GONE
                    onLightLl?.visibility = View.GONE
                    view3?.visibility = View.GONE
                }
                R.id.rb_manual_operation -> {
                    icrWorkMode = 1
                    offLightLl?.visibility = View.VISIBLE
                    onLightLl?.visibility = View.VISIBLE
                    view3?.visibility = View.VISIBLE
                }
            }
        }
        //时间选择器
        pvTime = TimePickerBuilder(this) { date, _ -> //选中事件回调
            if (isStart) {
                upLightDate?.text = date?.let { getTime(it) }
                irCutNightTime.hour_start = date!!.hours
                irCutNightTime.min_start = date.minutes
                irCutNightTime.sec_start = date.seconds
            } else {
                offLightDate?.text = date?.let { getTime(it) }
                irCutNightTime.hour_end = date!!.hours
                irCutNightTime.min_end = date.minutes
                irCutNightTime.sec_end = date.seconds
            }
        } //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(false, false, false, true, true, true))
            .setCancelText("取消") //取消按钮文字
            .setTitleText("请选择时间")
            .setSubmitText("确定") //确定按钮文字
            .setCancelColor(resources.getColor(R.color.gray)) //取消按钮文字颜色
            .setSubmitColor(resources.getColor(R.color.color_01d0c5)) //确定按钮文字颜色
            .setContentTextSize(15)
            .setTitleSize(18)
            .setLabel("", "", "", "时", "分", "秒") //默认设置为年月日时分秒
            .setDividerColor(Color.DKGRAY)
            .setContentTextSize(20) // 字体字号
            .setOutSideCancelable(true) // 点击屏幕，点在控件外部范围时，是否取消显示
            .build()
    }

    /**
     * Tapping a time row sets isStart before showing the picker, so the callback writes the right
     * end of the window.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.on_light_ll -> {
                isStart = true
                pvTime?.show()
            }
            R.id.off_light_ll -> {
                isStart = false
                pvTime?.show()
            }
            R.id.btn_ok -> {
                Log.d(TAG, "onClick")
                btnOK()
            }
        }
    }

    /**
     * Does nothing without a device. Otherwise it builds {"iotId": ..., "items": {...}}. For
     * example, timed mode with a 19:00:00 to 06:00:00 window adds an ircut_nighttime object next
     * to LightConfig, IcrWorkMode and pilotPowerLight.
     */
    private fun btnOK() {
        if (deviceInfoBean == null) {
            return
        }
        if (jsonValue != null && jsonValue!!.contains("af_protocol_4")) {
            if (lamplight != null) {
                // The preset of the chosen lamp option goes to the camera before the property
                // write.
                ptzActionControl(deviceInfoBean!!.iotId,ActionTypeEnum.GET_PRE, 50, "PTZActionControl",lamplight!!.preset)
            }
        }
        val paramsObject = JSONObject()
        val items = JSONObject()
        items["LightConfig"] = lamplight?.num
        items["IcrWorkMode"] = icrWorkMode
        items["pilotPowerLight"] = if (switchPilotPowerLight!!.isChecked) 1 else 0
        if (icrWorkMode == 1) {
            items["ircut_nighttime"] = irCutNightTime
        }
        paramsObject["iotId"] = deviceInfoBean?.iotId
        paramsObject["items"] = items
        Log.d(TAG, "btnOK:" + paramsObject.toJSONString())
        // runOnUiThread keeps the toast independent of the thread that delivers the callback.
        panelDevice?.setProperties(paramsObject.toJSONString())
                { success, result ->
                    val ok = success && JSONObject.parseObject(result?.toString())?.getInteger("code") == 200
                    this.runOnUiThread {
                        Toast.makeText(this, if (ok) "灯光设置成功" else "灯光设置失败", Toast.LENGTH_SHORT).show()
                    }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Reads the bean that actionStart put under the same key.
        deviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        Log.d(TAG, "initData_deviceInfoBean:" + deviceInfoBean)
        if (deviceInfoBean == null) {
            return
        }
        // Reuses an existing PanelDevice rather than creating one per call.
        if (panelDevice == null) {
            panelDevice = PanelDevice(deviceInfoBean!!.iotId)
        }
        // The reply is parsed as JSON. Every property read below is an object whose "value" field
        // holds the setting. Nothing happens unless code is 200.
        panelDevice!!.getProperties { _, result ->
            val res = JSONObject.parseObject(result.toString())
            Log.d(TAG, "response:$res")
            val integer = res.getInteger("code")
            if (integer != null && integer== 200){
                val data = JSONObject.parseObject(res.getString("data"))
                val extraCapabilities = JSONObject.parseObject(data.getString("ExtraCapabilities"))
                jsonValue = extraCapabilities?.getString("value")
                val icrWorkModeDate = JSONObject.parseObject(data.getString("IcrWorkMode")) //0-自动，1-定时
                val pilotPowerLightData = JSONObject.parseObject(data.getString("pilotPowerLight")) //开关
                val icrcutNightTime = JSONObject.parseObject(data.getString("ircut_nighttime")) //定时参数
                Log.d(TAG, "icrWorkModeDate:$icrWorkModeDate")
                Log.d(TAG, "ircut_nighttime:$icrcutNightTime")
                if (icrWorkModeDate != null) {
                    icrWorkMode = icrWorkModeDate.getIntValue("value")
                    val light = JSONObject.parseObject(data.getString("LightConfig"))
                    if (light != null) {
                        lightConfig = light.getIntValue("value")
                    }
                    Log.d(TAG, "radioButtons:" + radioButtons.size)
                    Log.d(TAG, "lightConfig:$light")
                    // Only the first successful reply builds the lamp buttons.
                    if (radioButtons.isEmpty()) {
                        this.runOnUiThread {
                            addRB()
                            // Guards the index. For example, lightConfig 5 with three buttons
                            // checks none instead of going out of range.
                            if (lightConfig < radioButtons.size) radioButtons[lightConfig].isChecked = true
                        }
                    }
                }
                // Defaults to 0 (switch off) when the pilotPowerLight property is absent.
                var pilotPowerLight = 0
                if (pilotPowerLightData != null) {
                    pilotPowerLight = pilotPowerLightData.getIntValue("value")
                }
                val finalPilotPowerLight = pilotPowerLight
                this.runOnUiThread {
                    //工作模式
                    selectControlMode(data)
                    // Checking automatic here also runs the mode listener, so icrWorkMode becomes
                    // 0 and the time rows are hidden even when the device reported timed mode.
                    if (jsonValue != null && jsonValue!!.contains("af_protocol_4")) {
                        view1?.visibility = View.GONE
                        rbManualOperation?.visibility = View.GONE
                        rbAutomatic?.isChecked = true
                    }
                    switchPilotPowerLight?.isChecked = finalPilotPowerLight == 1
                }
            }
        }
    }

    /**
     * Refills list if it is empty, because the loop below indexes list while counting getAjLamp().
     */
    private fun addRB() {
        if (list.isEmpty()) {
            list.clear()
            list.addAll(LamplightData.getAjLamp())
        }
        radioButtons.clear()
        var i = 0
        while (i < LamplightData.getAjLamp().size) {
            val myReb = RadioButton(this)
            val layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                SizeUtils.dp2px(10f),
                SizeUtils.dp2px(10f),
                SizeUtils.dp2px(10f),
                SizeUtils.dp2px(10f)
            )
            myReb.setBackgroundColor(resources.getColor(R.color.white))
            myReb.setPadding(
                SizeUtils.dp2px(5f),
                SizeUtils.dp2px(5f),
                SizeUtils.dp2px(5f),
                SizeUtils.dp2px(5f)
            )
            // The button id is the option's num, so ids in the group come from the data.
            myReb.id = list[i].num
            myReb.textSize = 14f
            myReb.setTextColor(resources.getColor(R.color.black))
            // 1 is View.LAYOUT_DIRECTION_RTL, which mirrors the button so the check mark sits at
            // the far end from the start of the text.
            myReb.layoutDirection = 1
            // Pre-checks the button whose position matches the device's lightConfig.
            myReb.isChecked = i == lightConfig
            myReb.text = list[i].title
            // capture the current index, not the loop variable
            val index = i
            // Only this tap updates lamplight; the pre-check above does not.
            myReb.setOnClickListener{
                //灯光状态
            lamplight = list[index]
            }
            radioButtons.add(myReb)
            radioGroupLamplight?.addView(myReb, layoutParams)
            i++
        }
    }

    /**
     * With no data, it hides the mode label and the radio group. Mode 0 checks automatic. Mode 1
     * checks timed and copies the six time fields from ircut_nighttime.value into irCutNightTime
     * and the two labels. Any other mode leaves the radios untouched.
     */
    private fun selectControlMode(date: JSONObject?) {
        if (date == null) {
            tvLightControlMode?.visibility = View.GONE
            radioGroup?.visibility = View.GONE // 隐藏那个白块
            return
        }
        var hour_start: Int
        var min_start: Int
        var sec_start: Int
        var hour_end: Int
        var min_end: Int
        var sec_end: Int
        Log.d(TAG, "selectControlMode_icrWorkMode:$icrWorkMode")
        if (icrWorkMode == 0) {
            rbAutomatic?.isChecked = true
            // isStart is just preset here; onClick sets it again before every picker use.
            isStart = true
        } else if (icrWorkMode == 1) {
            rbManualOperation?.isChecked = true
            isStart = false
            val nightTime = JSONObject.parseObject(date.getString("ircut_nighttime")) //定时参数
            if (nightTime == null) {
                tvLightControlMode?.visibility = View.GONE
                radioGroup?.visibility = View.GONE
            } else {
                tvLightControlMode?.visibility = View.VISIBLE
                radioGroup?.visibility = View.VISIBLE
                // fastjson's getIntValue gives 0 for a missing key, so absent fields show as 00.
                val value = JSONObject.parseObject(nightTime.getString("value"))
                Log.d(TAG, "ircut_nighttime:$value")
                hour_start = value.getIntValue("hour_start")
                irCutNightTime.hour_start = hour_start
                min_start = value.getIntValue("min_start")
                irCutNightTime.min_start = min_start
                sec_start = value.getIntValue("sec_start")
                irCutNightTime.sec_start = sec_start
                hour_end = value.getIntValue("hour_end")
                irCutNightTime.hour_end = hour_end
                min_end = value.getIntValue("min_end")
                irCutNightTime.min_end = min_end
                sec_end = value.getIntValue("sec_end")
                irCutNightTime.sec_end = sec_end
                var hourStart = irCutNightTime.hour_start.toString()
                var minStart = irCutNightTime.min_start.toString()
                var secStart = irCutNightTime.sec_start.toString()
                var hourEnd = irCutNightTime.hour_end.toString()
                var minEnd = irCutNightTime.min_end.toString()
                var secEnd = irCutNightTime.sec_end.toString()
                // Pads single digits, for example hour 7, minute 5 and second 0 give "07:05:00".
                hourStart = if (hourStart.length == 1) {
                    "0$hourStart"
                } else {
                    hourStart
                }
                minStart = if (minStart.length == 1) {
                    "0$minStart"
                } else {
                    minStart
                }
                secStart = if (secStart.length == 1) {
                    "0$secStart"
                } else {
                    secStart
                }
                hourEnd = if (hourEnd.length == 1) {
                    "0$hourEnd"
                } else {
                    hourEnd
                }
                minEnd = if (minEnd.length == 1) {
                    "0$minEnd"
                } else {
                    minEnd
                }
                secEnd = if (secEnd.length == 1) {
                    "0$secEnd"
                } else {
                    secEnd
                }
                upLightDate?.text = "$hourStart:$minStart:$secStart"
                offLightDate?.text = "$hourEnd:$minEnd:$secEnd"
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_lamplight_set
    }

    /**
     * Built in initView; the safe calls in onClick skip show while it is still null.
     */
    private var pvTime: TimePickerView? = null

    private fun ptzActionControl(
        iotId: String,
        action: ActionTypeEnum,
        speed: Int,
        identifier: String,
        point: Int
    ) {
        // Sends the PTZ command without waiting, and its callback ignores the result.
        val device = IPCManager.getInstance().getDevice(iotId)
        device.PTZActionControl(
            action.codeAJ, speed, identifier, point
        ) { _, _ -> }
    }

    private fun getTime(date: Date): String {//可根据需要自行截取数据显示
        // HH gives a 24-hour clock, so 7 PM shows as 19:00:00.
        val format = SimpleDateFormat("HH:mm:ss")
        return format.format(date)
    }

    companion object {
        private var TAG = "LamplightSetActivity"
        /**
         * Puts the bean under the "DeviceInfoBean" key that initData reads.
         */
        fun actionStart(context: Context, deviceInfoBean: DeviceInfoBean) {
            val intent = Intent(context, LamplightSetActivity::class.java)
            intent.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(intent)
        }
    }
}
