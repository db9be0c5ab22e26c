/*
 * Shows and edits a device's light-linkage arming schedule: an on/off switch, an arming mode, a
 * duration, seven weekday toggles and up to four start/end time ranges. initData reads the
 * interface name and device from the intent and chooses which device bean later requests use.
 * processLogic calls viewModel.frmRegionDectPara with the flag false, and
 * frmRegionalInvasionResponse then copies viewModel.lightCfg into the views and parses its
 * timeList into timeArrayList. User edits write straight into lightCfg and timeArrayList, and the
 * toolbar's right button makes the same view-model call with the flag true. The fields h and m
 * carry which time field the shared picker's result belongs to, so setPvTime must run before the
 * picker reports a date.
 */
package com.velririo.hiveview.activity.ez

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseVmActivity
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.connector.ez.EZLamplightGangedConfigurationConnector
import com.velririo.hiveview.databinding.ActivityEzLamplightGangedConfigurationBinding
import com.velririo.hiveview.model.activity.ez.EZLamplightGangedConfigurationModel

import java.util.Date

/**
 * @Desc: 灯联动-布防时段
 */
class EZLamplightGangedConfigurationActivity :
    BaseVmActivity<EZLamplightGangedConfigurationModel, ActivityEzLamplightGangedConfigurationBinding>(),
    EZLamplightGangedConfigurationConnector, View.OnClickListener {
    /**
     * The device exactly as passed in the intent; deviceInfoBean is the one actually handed to the
     * view model.
     */
    private var baseDeviceInfoBean: DeviceInfoBean? = null
    private var deviceInfoBean: DeviceInfoBean? = null
    /**
     * Interface name from the intent. When it is null or empty, initData returns before any device
     * is chosen, so deviceInfoBean stays null and both processLogic and the save button do
     * nothing.
     */
    private var frmName: String? = null
    /**
     * Built lazily on the first time tap and then reused for every time field.
     */
    private var pvTime: TimePickerView? = null

    //多“时间段选择”按钮控件，用于区分表示哪一个按钮的组件传值
    var h = 0

    //m用于区分开始时间选择还是结束时间选择
    var m = 0
    /**
     * Runs before processLogic, which needs deviceInfoBean and frmName set here.
     */
    override fun initData(savedInstanceState: Bundle?) {
        frmName = intent.getStringExtra(FRM_NAME)
        if (frmName.isNullOrEmpty()) {
            Log.d(TAG, "initData,获取接口名称失败")
            return
        }

        baseDeviceInfoBean = intent.getSerializableExtra(DEVICE) as DeviceInfoBean
        baseDeviceInfoBean?.apply {
            // For a gateway with at least two sub-devices, the element at index 1 is used. In
            // every other case the passed device itself is used.
            deviceInfoBean = if (isGateway) {
                if (deviceInfoBeanList != null && deviceInfoBeanList.size > 1) {
                    deviceInfoBeanList[1] as DeviceInfoBean
                } else {
                    this
                }
            } else {
                this
            }
        } ?: let { ToastUtils.showLong("没有获取到设备信息") }
        Log.d(TAG, "initData_baseDeviceInfoBean:$baseDeviceInfoBean")
        Log.d(TAG, "initData_deviceInfoBean:$deviceInfoBean")
    }

    override fun initWidget() {

    }

    /**
     * Every time field and weekday label shares this activity as its click listener; onClick tells
     * them apart by view id.
     */
    override fun initClick() {
        binding.apply {
            toolbar.setOnLeftClickListener {
                finish()
            }
            rlDeploymentTime.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            rlDuration.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvStartTimeValueOne.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvEndTimeValueOne.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvStartTimeValueTwo.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvEndTimeValueTwo.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvStartTimeValueThree.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvEndTimeValueThree.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvStartTimeValueFour.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvEndTimeValueFour.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvDayOne.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvDayTwo.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvDayThree.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvDayFour.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvDayFive.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvDaySix.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            tvDaySeven.setOnClickListener(this@EZLamplightGangedConfigurationActivity)
            // Writes 1 or 0 into lightCfg.enable. If no response has arrived yet, lightCfg is null
            // and only the visibility of the schedule block changes.
            switch1.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.lightCfg?.enable = if (isChecked) 1 else 0
                llDeploymentTime.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            // Sends the current lightCfg edits and timeArrayList through the same view-model call
            // as processLogic, but with the flag true.
            toolbar.setOnRightClickListener {
                deviceInfoBean?.apply {
                    var fName = frmName
                    if (fName == null) return@setOnRightClickListener
                    viewModel.frmRegionDectPara(
                        this,
                        true,
                        fName,
                        timeArrayList,
                        this@EZLamplightGangedConfigurationActivity
                    )
                }
            }
        }
    }

    /**
     * Calls frmRegionDectPara with the flag false; the view model is handed this activity as the
     * connector, and frmRegionalInvasionResponse is the callback it implements.
     */
    override fun processLogic() {
        deviceInfoBean?.apply {
            var fName = frmName
            if (fName == null) return
            viewModel.frmRegionDectPara(
                this,
                false,
                fName,
                timeArrayList,
                this@EZLamplightGangedConfigurationActivity
            )
        }
    }


    /**
     * 调用灯联动接口，返回布防时段数据信息
     */
    override fun frmRegionalInvasionResponse() {
        binding.apply {
            viewModel.lightCfg?.let {
                Log.d(TAG, "frmRegionalInvasionResponse,$it")
                switch1.isChecked = it.enable == 1 //是否开启功能按钮
                llDeploymentTime.visibility =
                    if (it.enable == 1) View.VISIBLE else View.GONE //是否开启功能 联动布防时间
                clUserDefinedTime.visibility =
                    if (it.alarmMode == 3) View.VISIBLE else View.GONE //是否自定义布防时间
                // alarmMode 1 to 3 maps to alarmModeArray index 0 to 2, so mode 2 shows "夜晚布防".
                // Any other value is overwritten with 1 inside lightCfg itself, so the corrected
                // value is what a later save sends.
                if (it.alarmMode in 1..3) {
                    tvDeploymentTime.text =
                        alarmModeArray[viewModel.lightCfg!!.alarmMode - 1] //布防模式设置
                } else {
                    viewModel.lightCfg!!.alarmMode = 1
                    tvDeploymentTime.text =
                        alarmModeArray[viewModel.lightCfg!!.alarmMode - 1]
                    Log.e(TAG, "frmRegionalInvasionResponse,alarmMode数据错误")
                }
                // Durations from 1 to 100 are shown as they are. Anything else is reset to 1 in
                // lightCfg, in the same way as alarmMode.
                if (it.duration in 1..100) {
                    tvDuration.text = viewModel.lightCfg!!.duration.toString() //时长
                } else {
                    viewModel.lightCfg!!.duration = 1
                    tvDuration.text = viewModel.lightCfg!!.duration.toString()
                    Log.e(TAG, "frmRegionalInvasionResponse,playCount数据错误")
                }
                //周一到周天的布防时间，0不使能1使能
                setWeekDayBg(tvDayOne, viewModel.lightCfg!!.weekList[0] == 1)
                setWeekDayBg(tvDayTwo, viewModel.lightCfg!!.weekList[1] == 1)
                setWeekDayBg(tvDayThree, viewModel.lightCfg!!.weekList[2] == 1)
                setWeekDayBg(tvDayFour, viewModel.lightCfg!!.weekList[3] == 1)
                setWeekDayBg(tvDayFive, viewModel.lightCfg!!.weekList[4] == 1)
                setWeekDayBg(tvDaySix, viewModel.lightCfg!!.weekList[5] == 1)
                setWeekDayBg(tvDaySeven, viewModel.lightCfg!!.weekList[6] == 1)
                setDayTime(viewModel.lightCfg!!.timeList)
            }
        }
    }

    /**
     * Parses timeList through its toString as a JSON array of arrays, each one [startHour,
     * startMinute, endHour, endMinute]. For example, [[8,5,18,30]] fills row one with "08:05" and
     * "18:30". The list is cleared first, so a repeated response does not append duplicate rows.
     * Rows after the fourth are stored but not shown. A parse error is logged and swallowed, which
     * can leave timeArrayList only partly filled.
     */
    fun setDayTime(timeList: Any) {
        try {
            timeArrayList.clear()
            var a = 0
            for (any in JSON.parseArray(timeList.toString())) {
                val timeJson = JSON.parseArray(any.toString())
                timeArrayList.add(timeJson)
                // The counter a picks the on-screen row: 0 is row one and 3 is row four.
                when (a++) {
                    0 -> {
                        // Values above 9 are printed as they are and smaller ones get a leading
                        // "0", so 5 becomes "05" and 12 stays "12".
                        binding.tvStartTimeValueOne.text =
                            "${if (timeJson[0].toString().toInt() > 9) timeJson[0].toString() else "0${timeJson[0]}"}:${if (timeJson[1].toString().toInt() > 9) timeJson[1].toString() else "0${timeJson[1]}"}"
                        binding.tvEndTimeValueOne.text =
                            "${if (timeJson[2].toString().toInt() > 9) timeJson[2].toString() else "0${timeJson[2]}"}:${if (timeJson[3].toString().toInt() > 9) timeJson[3].toString() else "0${timeJson[3]}"}"
                    }
                    1 -> {
                        binding.tvStartTimeValueTwo.text =
                            "${if (timeJson[0].toString().toInt() > 9) timeJson[0].toString() else "0${timeJson[0]}"}:${if (timeJson[1].toString().toInt() > 9) timeJson[1].toString() else "0${timeJson[1]}"}"
                        binding.tvEndTimeValueTwo.text =
                            "${if (timeJson[2].toString().toInt() > 9) timeJson[2].toString() else "0${timeJson[2]}"}:${if (timeJson[3].toString().toInt() > 9) timeJson[3].toString() else "0${timeJson[3]}"}"
                    }
                    2 -> {
                        binding.tvStartTimeValueThree.text =
                            "${if (timeJson[0].toString().toInt() > 9) timeJson[0].toString() else "0${timeJson[0]}"}:${if (timeJson[1].toString().toInt() > 9) timeJson[1].toString() else "0${timeJson[1]}"}"
                        binding.tvEndTimeValueThree.text =
                            "${if (timeJson[2].toString().toInt() > 9) timeJson[2].toString() else "0${timeJson[2]}"}:${if (timeJson[3].toString().toInt() > 9) timeJson[3].toString() else "0${timeJson[3]}"}"
                    }
                    3 -> {
                        binding.tvStartTimeValueFour.text =
                            "${if (timeJson[0].toString().toInt() > 9) timeJson[0].toString() else "0${timeJson[0]}"}:${if (timeJson[1].toString().toInt() > 9) timeJson[1].toString() else "0${timeJson[1]}"}"
                        binding.tvEndTimeValueFour.text =
                            "${if (timeJson[2].toString().toInt() > 9) timeJson[2].toString() else "0${timeJson[2]}"}:${if (timeJson[3].toString().toInt() > 9) timeJson[3].toString() else "0${timeJson[3]}"}"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "解析时间失败")
        }

    }

    /**
     * position is the 0-based index picked in the mode popup, so alarmMode becomes position + 1.
     * The custom time block shows only for mode 3. Nothing changes while lightCfg is null.
     */
    override fun popupOnSelectType(position: Int, text: String) {
        viewModel.lightCfg?.apply {
            binding.tvDeploymentTime.text = text
            alarmMode = position + 1
            binding.clUserDefinedTime.visibility =
                if (viewModel.lightCfg!!.alarmMode == 3) View.VISIBLE else View.GONE
        }
    }

    /**
     * Same 0-based-to-1-based shift as the mode popup: picking position 0 stores a duration of 1.
     */
    override fun popupOnSelectTime(position: Int, text: String) {
        viewModel.lightCfg?.apply {
            binding.tvDuration.text = text
            viewModel.lightCfg?.duration = position + 1
        }
    }


    /**
     * Indexed by alarmMode - 1; the order must match the mode numbers 1 to 3.
     */
    val alarmModeArray = arrayOf("全天布防", "夜晚布防", "自定义布防")
    /**
     * One JSONArray per time range. setDayTime fills it, setTimeContent edits it in place, and it
     * is passed to frmRegionDectPara on every call.
     */
    var timeArrayList = mutableListOf<JSONArray>()
    override fun onClick(v: View?) {
        binding.apply {
            when (v?.id) {
                R.id.rlDeploymentTime -> {
                    // The current value minus one is passed to the popup as the preselected index.
                    // This requires lightCfg to be non-null, so a response must have arrived
                    // first.
                    viewModel.placeTroopsOnGarrisonDutyPopup(
                        this@EZLamplightGangedConfigurationActivity,
                        viewModel.lightCfg!!.alarmMode - 1,
                        this@EZLamplightGangedConfigurationActivity
                    )
                }
                R.id.rlDuration -> {
                    viewModel.rlDurationPopup(
                        this@EZLamplightGangedConfigurationActivity,
                        viewModel.lightCfg!!.duration - 1,
                        this@EZLamplightGangedConfigurationActivity
                    )
                }
                // The first argument is the row (1 to 4); the second is 1 for the start time and 2
                // for the end time.
                R.id.tvStartTimeValueOne -> {
                    setPvTime(1, 1)
                }
                R.id.tvEndTimeValueOne -> {
                    setPvTime(1, 2)
                }
                R.id.tvStartTimeValueTwo -> {
                    setPvTime(2, 1)
                }
                R.id.tvEndTimeValueTwo -> {
                    setPvTime(2, 2)
                }
                R.id.tvStartTimeValueThree -> {
                    setPvTime(3, 1)
                }
                R.id.tvEndTimeValueThree -> {
                    setPvTime(3, 2)
                }
                R.id.tvStartTimeValueFour -> {
                    setPvTime(4, 1)
                }
                R.id.tvEndTimeValueFour -> {
                    setPvTime(4, 2)
                }

                // The index passed matches weekList positions, with 0 for Monday.
                R.id.tvDayOne -> setWeekDayData(binding.tvDayOne, 0)
                R.id.tvDayTwo -> setWeekDayData(binding.tvDayTwo, 1)
                R.id.tvDayThree -> setWeekDayData(binding.tvDayThree, 2)
                R.id.tvDayFour -> setWeekDayData(binding.tvDayFour, 3)
                R.id.tvDayFive -> setWeekDayData(binding.tvDayFive, 4)
                R.id.tvDaySix -> setWeekDayData(binding.tvDaySix, 5)
                R.id.tvDaySeven -> setWeekDayData(binding.tvDaySeven, 6)
            }
        }
    }

    /**
     * Stores the row and start/end choice in the fields before showing the picker. The picker is
     * built once, and its callback reads those fields when a time is confirmed, so the last
     * setPvTime call decides where the result goes. The type array shows only the hour and minute
     * wheels.
     */
    private fun setPvTime(h: Int, m: Int) {
        this.h = h
        this.m = m
        if (pvTime == null)
            pvTime =
                TimePickerBuilder(this) { date, view -> setTimeContent(date) }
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
        pvTime?.show()

    }

    /**
     * Writes the picked hour and minute into timeArrayList[h - 1], using positions 0 and 1 for a
     * start time and 2 and 3 for an end time, then updates the matching label. For example, h = 2,
     * m = 2 and 21:07 set timeArrayList[1][2] = 21 and [1][3] = 7 and show "21:07". The row must
     * already exist in timeArrayList.
     */
    fun setTimeContent(date: Date) {
        // Each temp value is either the Int itself or a zero-padded String; both print the same
        // way in the template below.
        val hourTemp = if (date.hours > 9) date.hours else "0${date.hours}"
        val minutesTemp = if (date.minutes > 9) date.minutes else "0${date.minutes}"
        when (h) {
            1 -> {
                when (m) {
                    1 -> {
                        timeArrayList[0][0] = date.hours
                        timeArrayList[0][1] = date.minutes
                        binding.tvStartTimeValueOne.text = "$hourTemp:$minutesTemp"
                    }
                    2 -> {
                        timeArrayList[0][2] = date.hours
                        timeArrayList[0][3] = date.minutes
                        binding.tvEndTimeValueOne.text = "$hourTemp:$minutesTemp"
                    }
                }
            }
            2 -> {
                when (m) {
                    1 -> {
                        timeArrayList[1][0] = date.hours
                        timeArrayList[1][1] = date.minutes
                        binding.tvStartTimeValueTwo.text = "$hourTemp:$minutesTemp"
                    }
                    2 -> {
                        timeArrayList[1][2] = date.hours
                        timeArrayList[1][3] = date.minutes
                        binding.tvEndTimeValueTwo.text = "$hourTemp:$minutesTemp"
                    }
                }
            }
            3 -> {
                when (m) {
                    1 -> {
                        timeArrayList[2][0] = date.hours
                        timeArrayList[2][1] = date.minutes
                        binding.tvStartTimeValueThree.text = "$hourTemp:$minutesTemp"
                    }
                    2 -> {
                        timeArrayList[2][2] = date.hours
                        timeArrayList[2][3] = date.minutes
                        binding.tvEndTimeValueThree.text = "$hourTemp:$minutesTemp"
                    }
                }
            }
            4 -> {
                when (m) {
                    1 -> {
                        timeArrayList[3][0] = date.hours
                        timeArrayList[3][1] = date.minutes
                        binding.tvStartTimeValueFour.text = "$hourTemp:$minutesTemp"
                    }
                    2 -> {
                        timeArrayList[3][2] = date.hours
                        timeArrayList[3][3] = date.minutes
                        binding.tvEndTimeValueFour.text = "$hourTemp:$minutesTemp"
                    }
                }
            }
        }
    }

    /**
     * index 值 0 表示周一 1表示周二 以此类推到 6 表示周日
     */
    private fun setWeekDayData(textView: TextView, index: Int) {
        // Flips the stored value: 0 becomes 1, and any other value becomes 0. The label is then
        // repainted from the new value.
        viewModel.lightCfg?.apply {
            weekList[index] = if (weekList[index] == 0) {
                1
            } else {
                0
            }
            setWeekDayBg(textView, weekList[index] == 1)
        }
    }

    /**
     * true gives the highlighted button background with white text; false gives a plain white
     * background with dark text.
     */
    fun setWeekDayBg(textView: TextView, isBg: Boolean) {
        if (isBg) {
            textView.setBackgroundResource(R.drawable.ali_sdk_openaccount_bg_corners_button)
            textView.setTextColor(resources.getColor(R.color.white))
        } else {
            textView.setBackgroundColor(resources.getColor(R.color.white))
            textView.setTextColor(resources.getColor(R.color.color_333333))
        }
    }

    companion object {
        const val DEVICE = "DEVICE"
        const val FRM_NAME = "FRM_NAME"

        /**
         * Puts the device in as a Serializable extra, which initData reads back with
         * getSerializableExtra under the same DEVICE key.
         */
        fun start(context: Context, deviceInfoBean: DeviceInfoBean, frmName: String) {
            val starter = Intent(context, EZLamplightGangedConfigurationActivity::class.java)
            starter.putExtra(DEVICE, deviceInfoBean)
            starter.putExtra(FRM_NAME, frmName)
            context.startActivity(starter)
        }
    }

}
