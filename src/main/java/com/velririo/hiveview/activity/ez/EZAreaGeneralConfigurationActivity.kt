/*
 * Shows and edits a device's alarm settings held in viewModel.linkageCfg: the alarm mode, seven
 * weekday flags, four start/end time ranges, and a preset on/off flag with its number. start()
 * puts the device and frmName into the Intent, initData reads them back and picks the working
 * device, and processLogic calls viewModel.frmRegionDectPara with false. The connector callback
 * frmRegionalInvasionResponse then fills the views and rebuilds timeArrayList. Clicks edit
 * linkageCfg directly, or edit the JSONArrays in timeArrayList through one shared time picker. The
 * toolbar's right button sends the same call with true, passing the same timeArrayList object.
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
import com.velririo.hiveview.connector.ez.EZAreaGeneralConfigurationConnector
import com.velririo.hiveview.databinding.ActivityEzAreaGeneralConfigurationBinding
import com.velririo.hiveview.model.activity.ez.EZAreaGeneralConfigurationModel
import java.util.Date

class EZAreaGeneralConfigurationActivity :
    BaseVmActivity<EZAreaGeneralConfigurationModel, ActivityEzAreaGeneralConfigurationBinding>(),
    EZAreaGeneralConfigurationConnector,
    View.OnClickListener {
    /**
     * Time-range row, 1 to 4, set by setPvTime and read by setTimeContent when a time is
     * confirmed.
     */
    var timeRow = 0//点击tv控件获取哪个TextView
    /**
     * 1 selects the start time of the row and 2 selects its end time; any other value makes
     * setTimeContent change nothing.
     */
    var timeEdge = 0//点击哪个控件（starTime ？ endTime）

    companion object {
        const val DEVICE = "DEVICE"
        const val FRM_NAME = "FRM_NAME"

        /**
         * Puts the device (read back with getSerializableExtra) and frmName under the DEVICE and
         * FRM_NAME keys. initData reads the device only when frmName is non-empty.
         */
        fun start(context: Context, deviceInfoBean: DeviceInfoBean, frmName: String) {
            val intent = Intent(context, EZAreaGeneralConfigurationActivity::class.java)
            intent.putExtra(DEVICE, deviceInfoBean)
            intent.putExtra(FRM_NAME, frmName)
            context.startActivity(intent)
        }
    }

    private var frmName: String? = null//接口名称
    /**
     * Indexed by linkageCfg.alarmMode - 1, so alarmMode 1..3 maps to entries 0..2. Mode 3 is the
     * only one that shows the custom time section.
     */
    val alarmModeArray = arrayOf("全天布防", "夜晚布防", "自定义布防")
    /**
     * One JSONArray per time range in the form [startHour, startMinute, endHour, endMinute].
     * setDayTime fills it and setTimeContent edits it in place; the save call sends this same
     * list.
     */
    var timeArrayList: MutableList<JSONArray> = mutableListOf()//时间
    private var baseDeviceInfoBean: DeviceInfoBean? = null//传递过来的设备基本信息，未进入分道之前
    private var deviceInfoBean: DeviceInfoBean? =
        null //entity数据 经过刷选-》找到相关设备-》实际工作-》相关设备的实体
    private var pvTime: TimePickerView? = null//时间选择器view

    override fun initData(savedInstanceState: Bundle?) {
        // When frmName is missing or empty, neither device field is set, so processLogic and the
        // save button both do nothing.
        frmName = intent.getStringExtra(FRM_NAME)
        if (!frmName.isNullOrEmpty()) {
            baseDeviceInfoBean = intent.getSerializableExtra(DEVICE) as DeviceInfoBean
            // For a gateway with at least two sub-devices, the entry at index 1 is used.
            // Otherwise the passed device itself is used.
            deviceInfoBean = when {
                baseDeviceInfoBean != null -> {
                    if (baseDeviceInfoBean!!.isGateway && baseDeviceInfoBean!!.deviceInfoBeanList != null && baseDeviceInfoBean!!.deviceInfoBeanList.size > 1) {
                        baseDeviceInfoBean!!.deviceInfoBeanList[1] as DeviceInfoBean
                    } else {
                        baseDeviceInfoBean
                    }
                }
                else -> {
                    ToastUtils.showLong("没有获取到设备信息")
                    null
                }
            }
            Log.d(TAG, "initData_baseDeviceInfoBean:$baseDeviceInfoBean")
            Log.d(TAG, "initData_deviceInfoBean:$deviceInfoBean")
        } else {
            Log.d(TAG, "initData,获取接口名称失败")
        }
    }

    override fun initClick() {
        binding.toolbar.setOnLeftClickListener { finish() }//返回上个页面
        binding.toolbar.setOnRightClickListener {
            //保存
            if (frmName != null && deviceInfoBean != null) {
                // The true flag marks this call as the save. processLogic makes the same call with
                // false to load.
                viewModel.frmRegionDectPara(
                    deviceInfoBean!!,
                    timeArrayList,
                    true,
                    frmName!!,
                    this
                )
            }
        }
        binding.switch1.setOnCheckedChangeListener { buttonView, isChecked -> //自定义预置点
            binding.rlFtpStartValue.visibility = if (isChecked) View.VISIBLE else View.GONE
            // Uses a safe call, so before linkageCfg is loaded only the visibility changes.
            // frmRegionalInvasionResponse setting switch1.isChecked also fires this listener,
            // which writes back the preset value it just read.
            viewModel.linkageCfg?.preset = if (isChecked) 1 else 0
        }
        binding.rlAreaType.setOnClickListener(this)//布防类型
        binding.tvStartTimeValueOne.setOnClickListener(this)//时间一开始时间
        binding.tvEndTimeValueOne.setOnClickListener(this)//时间一结束时间
        binding.tvStartTimeValueTwo.setOnClickListener(this)//时间二开始时间
        binding.tvEndTimeValueTwo.setOnClickListener(this)//时间二结束时间
        binding.tvStartTimeValueThree.setOnClickListener(this)//时间三开始时间
        binding.tvEndTimeValueThree.setOnClickListener(this)//时间三结束时间
        binding.tvStartTimeValueFour.setOnClickListener(this)//时间四开始时间
        binding.tvEndTimeValueFour.setOnClickListener(this)//时间四结束时间
        binding.rlFtpStartValue.setOnClickListener(this)//预置点
        binding.tvDayOne.setOnClickListener(this)//周时间一
        binding.tvDayTwo.setOnClickListener(this)//周时间二
        binding.tvDayThree.setOnClickListener(this)//周时间三
        binding.tvDayFour.setOnClickListener(this)//周时间四
        binding.tvDayFive.setOnClickListener(this)//周时间五
        binding.tvDaySix.setOnClickListener(this)//周时间六
        binding.tvDaySeven.setOnClickListener(this)//周时间七

    }

    override fun processLogic() {
        // Both values come from initData. If either is null, nothing is loaded and linkageCfg
        // stays unset for the click handlers.
        if (deviceInfoBean != null && frmName != null) {
            viewModel.frmRegionDectPara(deviceInfoBean!!, timeArrayList, false, frmName!!, this)
        }
    }

    /**
     * Copies every linkageCfg field into the views. weekList positions 0..6 map to
     * tvDayOne..tvDaySeven, and a value of 1 marks a day selected. setDayTime also rebuilds
     * timeArrayList, so the time editing below only works after this has run.
     */
    override fun frmRegionalInvasionResponse() {
        if (viewModel.linkageCfg != null) {
            Log.d(TAG, "frmRegionalInvasionResponse,${viewModel.linkageCfg}")
            // alarmMode must be 1, 2 or 3 for this index to fall inside alarmModeArray.
            binding.tvAreaType.text = alarmModeArray[viewModel.linkageCfg!!.alarmMode - 1]//设防模式
            binding.clUserDefinedTime.visibility =
                if (viewModel.linkageCfg!!.alarmMode == 3) View.VISIBLE else View.GONE
            setWeekDayBg(binding.tvDayOne, viewModel.linkageCfg!!.weekList[0] == 1)//设防日期回选
            setWeekDayBg(binding.tvDayTwo, viewModel.linkageCfg!!.weekList[1] == 1)
            setWeekDayBg(binding.tvDayThree, viewModel.linkageCfg!!.weekList[2] == 1)
            setWeekDayBg(binding.tvDayFour, viewModel.linkageCfg!!.weekList[3] == 1)
            setWeekDayBg(binding.tvDayFive, viewModel.linkageCfg!!.weekList[4] == 1)
            setWeekDayBg(binding.tvDaySix, viewModel.linkageCfg!!.weekList[5] == 1)
            setWeekDayBg(binding.tvDaySeven, viewModel.linkageCfg!!.weekList[6] == 1)
            setDayTime(viewModel.linkageCfg!!.timeList)//设防时间回选
            binding.switch1.isChecked = viewModel.linkageCfg!!.preset == 1//自定义预置点
            binding.rlFtpStartValue.visibility =
                if (viewModel.linkageCfg!!.preset == 1) View.VISIBLE else View.GONE//自定义预置点
            // presetNo is shown as its plain number, the same value ptzOnSelect stores from the
            // picker position.
            binding.tvFtpStartValue.text = viewModel.linkageCfg!!.presetNo.toString()//预置点数据回选
        }
    }

    /**
     * position is zero-based, so the stored alarmMode is position + 1. For example, picking the
     * third entry (position 2) stores mode 3 and shows the custom time section. onClick passes
     * alarmMode - 1 back as the current selection.
     */
    override fun popupOnSelect(position: Int, text: String) {
        binding.tvAreaType.text = text
        viewModel.linkageCfg!!.alarmMode = position + 1
        binding.clUserDefinedTime.visibility =
            if (viewModel.linkageCfg!!.alarmMode == 3) View.VISIBLE else View.GONE
    }

    override fun ptzOnSelect(position: Int, text: String) {
        binding.tvFtpStartValue.text = text
        // The zero-based picker position is stored as the preset number. onClick passes presetNo
        // back to ptzPopup as the current selection.
        viewModel.linkageCfg!!.presetNo = position//预置点的赋值和渲染
    }

    /**
     *   * @param textView 控件
     *   * @param isBg false 默认，true for 选中
     */
    fun setWeekDayBg(textView: TextView, isBg: Boolean) {
        // A selected day gets the drawable background with white text. An unselected day gets a
        // white background with dark text.
        if (isBg) {
            textView.setBackgroundResource(R.drawable.ali_sdk_openaccount_bg_corners_button)
            textView.setTextColor(resources.getColor(R.color.white))
        } else {
            textView.setBackgroundColor(resources.getColor(R.color.white))
            textView.setTextColor(resources.getColor(R.color.color_333333))
        }
    }


    /**
     *   * @description 解析周计划时段，回显四组开始/结束时间
     *   * @param timeList
     */
    fun setDayTime(timeList: Any) {
        // Any parse or number error jumps to the catch. Because the list was cleared first, it
        // then keeps only the rows added before the failure.
        try {
            timeArrayList.clear()
            // timeList is turned into text and parsed as a JSON array of rows, so it can be any
            // object whose toString is JSON.
            val time = JSON.parseArray(timeList.toString())
            var i = 0
            for (timeItem in time) {
                val array = JSON.parseArray(timeItem.toString())
                // Each row is stored even past the fourth. Only rows 0..3 are shown, and
                // setTimeContent only edits those.
                timeArrayList.add(array)
                when (i) {
                    0 -> {
                        // Each value is zero-padded to two digits. For example, row [8, 5, 17, 30]
                        // shows start "08:05" and end "17:30".
                        binding.tvStartTimeValueOne.text =
                            (if (array.get(0).toString().toInt() > 9) array.get(0).toString() else "0" + array.get(
                                0
                            )).toString() + ":" + (if (array.get(1).toString()
                                .toInt() > 9
                            ) array.get(1).toString() else "0" + array.get(1)).toString()
                        binding.tvEndTimeValueOne.text =
                            (if (array.get(2).toString().toInt() > 9) array.get(2).toString() else "0" + array.get(
                                2
                            )).toString() + ":" + (if (array.get(3).toString()
                                .toInt() > 9
                            ) array.get(3).toString() else "0" + array.get(3)).toString()
                    }
                    1 -> {
                        binding.tvStartTimeValueTwo.text =
                            (if (array.get(0).toString().toInt() > 9) array.get(0).toString() else "0" + array.get(
                                0
                            )).toString() + ":" + (if (array.get(1).toString()
                                .toInt() > 9
                            ) array.get(1).toString() else "0" + array.get(1)).toString()
                        binding.tvEndTimeValueTwo.text =
                            (if (array.get(2).toString().toInt() > 9) array.get(2).toString() else "0" + array.get(
                                2
                            )).toString() + ":" + (if (array.get(3).toString()
                                .toInt() > 9
                            ) array.get(3).toString() else "0" + array.get(3)).toString()
                    }
                    2 -> {
                        binding.tvStartTimeValueThree.text =
                            (if (array.get(0).toString().toInt() > 9) array.get(0).toString() else "0" + array.get(
                                0
                            )).toString() + ":" + (if (array.get(1).toString()
                                .toInt() > 9
                            ) array.get(1).toString() else "0" + array.get(1)).toString()
                        binding.tvEndTimeValueThree.text =
                            (if (array.get(2).toString().toInt() > 9) array.get(2).toString() else "0" + array.get(
                                2
                            )).toString() + ":" + (if (array.get(3).toString()
                                .toInt() > 9
                            ) array.get(3).toString() else "0" + array.get(3)).toString()
                    }
                    3 -> {
                        binding.tvStartTimeValueFour.text =
                            (if (array.get(0).toString().toInt() > 9) array.get(0).toString() else "0" + array.get(
                                0
                            )).toString() + ":" + (if (array.get(1).toString()
                                .toInt() > 9
                            ) array.get(1).toString() else "0" + array.get(1)).toString()
                        binding.tvEndTimeValueFour.text =
                            (if (array.get(2).toString().toInt() > 9) array.get(2).toString() else "0" + array.get(
                                2
                            )).toString() + ":" + (if (array.get(3).toString()
                                .toInt() > 9
                            ) array.get(3).toString() else "0" + array.get(3)).toString()
                    }
                }
                // Counts rows so the when above sends the first four to the One..Four fields.
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "解析时间失败")
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlAreaType -> { //布防类型
                // A null linkageCfg makes the !! below throw NullPointerException, a
                // RuntimeException. A tap before loading therefore only prints the stack trace.
                try {
                    viewModel.placeTroopsOnGarrisonDutyPopup(
                        this,
                        viewModel.linkageCfg!!.alarmMode - 1,
                        this
                    )
                } catch (e: java.lang.RuntimeException) {
                    e.printStackTrace()
                }
            }
            R.id.tvStartTimeValueOne -> { //开始时间一
                // The first argument is the row (1..4) and the second is 1 for start or 2 for end.
                setPvTime(1, 1)
            }
            R.id.tvEndTimeValueOne -> { //结束时间一
                setPvTime(1, 2)
            }
            R.id.tvStartTimeValueTwo -> { //开始时间二
                setPvTime(2, 1)
            }
            R.id.tvEndTimeValueTwo -> { //结束时间二
                setPvTime(2, 2)
            }
            R.id.tvStartTimeValueThree -> { //开始时间三
                setPvTime(3, 1)
            }
            R.id.tvEndTimeValueThree -> { //结束时间三
                setPvTime(3, 2)
            }
            R.id.tvStartTimeValueFour -> { //开始时间四
                setPvTime(4, 1)
            }
            R.id.tvEndTimeValueFour -> { //结束时间四
                setPvTime(4, 2)
            }
            R.id.rlFtpStartValue -> { //预置点
                viewModel.ptzPopup(
                    this,
                    viewModel.linkageCfg!!.presetNo,
                    this
                )
            }
            R.id.tvDayOne -> { //周时间一
                setWeekDayData(
                    binding.tvDayOne,
                    0
                )
            }
            R.id.tvDayTwo -> { //周时间二
                setWeekDayData(
                    binding.tvDayTwo,
                    1
                )
            }
            R.id.tvDayThree -> { //周时间三
                setWeekDayData(
                    binding.tvDayThree,
                    2
                )
            }
            R.id.tvDayFour -> { //周时间四
                setWeekDayData(
                    binding.tvDayFour,
                    3
                )
            }
            R.id.tvDayFive -> { //周时间五
                setWeekDayData(
                    binding.tvDayFive,
                    4
                )
            }
            R.id.tvDaySix -> { //周时间六
                setWeekDayData(
                    binding.tvDaySix,
                    5
                )
            }
            R.id.tvDaySeven -> { //周时间七
                setWeekDayData(
                    binding.tvDaySeven,
                    6
                )
            }
        }
    }


    private fun setWeekDayData(textView: TextView, index: Int) {
        if (viewModel.linkageCfg != null) {
            // Flips 0 to 1 and any other value to 0, then redraws the day from the new value. Does
            // nothing until linkageCfg is loaded.
            viewModel.linkageCfg!!.weekList[index] =
                if (viewModel.linkageCfg!!.weekList[index] == 0) 1 else 0
            setWeekDayBg(textView, viewModel.linkageCfg!!.weekList[index] == 1)
        }
    }

    /**
     *   * @description 显示时间选择器
     */
    private fun setPvTime(row: Int, edge: Int) {
        // Set on every tap, before the picker shows, so the shared callback targets the field
        // tapped last.
        timeRow = row
        timeEdge = edge
        if (pvTime == null) {
            // The picker is built once and reused by all eight time fields. Its callback reads
            // timeRow and timeEdge only when a time is confirmed, so it edits whichever field
            // opened it last.
            pvTime = TimePickerBuilder(this) { date, v -> setTimeContent(date) }
                .setType(booleanArrayOf(false, false, false, true, true, false)) //获取的timepick样式定义
                .setCancelText("取消").setTitleText("请选择时间") //标题
                .setSubmitText("确定") //确认按钮文字
                .setCancelColor(resources.getColor(R.color.gray)) //取消按钮文字颜色
                .setSubmitColor(resources.getColor(R.color.color_01d0c5)) //确定按钮文字颜色
                .setContentTextSize(15).setTitleSize(18)
                .setLabel("", "", "", "时", "分", "") //设置空字符串以隐藏单位提示   hide label
                .setDividerColor(Color.DKGRAY) //设置分割线的颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true).build()
        }
        // The picker sits inside the ?. call, which shows the same instance every time after the
        // first build.
        pvTime?.show()
    }

    /**
     *   * @description 选择时间后回填对应时段的开始/结束时间
     */
    fun setTimeContent(date: Date) {
        // Values under 10 get a leading "0", e.g. 7:05 shows as "07:05".
        val h =
            if (date.hours > 9) date.hours else "0" + date.hours
        // h and m are an Int for 10 and up or a String with a leading "0" below that; either way,
        // string templates print them.
        val m = if (date.minutes > 9) date.minutes else "0" + date.minutes
        // Returns when the row does not exist yet. For example, with no ranges loaded, size is 0
        // and row 1 is rejected, so the [row - 1] index below never runs past the list.
        if (timeRow > timeArrayList.size) return
        when (timeRow) {
            1 -> {
                when (timeEdge) {
                    1 -> {
                        // timeArrayList row (timeRow - 1) holds [start hour, start minute, end
                        // hour, end minute]. The row must already exist from setDayTime before it
                        // can be written here.
                        timeArrayList[0][0] = date.hours
                        timeArrayList[0][1] = date.minutes
                        binding.tvStartTimeValueOne.text = "$h:$m"
                    }
                    2 -> {
                        timeArrayList[0][2] = date.hours
                        timeArrayList[0][3] = date.minutes
                        binding.tvEndTimeValueOne.text = "$h:$m"
                    }
                }
            }
            2 -> {
                when (timeEdge) {
                    1 -> {
                        timeArrayList[1][0] = date.hours
                        timeArrayList[1][1] = date.minutes
                        binding.tvStartTimeValueTwo.text = "$h:$m"
                    }
                    2 -> {
                        timeArrayList[1][2] = date.hours
                        timeArrayList[1][3] = date.minutes
                        binding.tvEndTimeValueTwo.text = "$h:$m"
                    }
                }
            }
            3 -> {
                when (timeEdge) {
                    1 -> {
                        timeArrayList[2][0] = date.hours
                        timeArrayList[2][1] = date.minutes
                        binding.tvStartTimeValueThree.text = "$h:$m"
                    }
                    2 -> {
                        timeArrayList[2][2] = date.hours
                        timeArrayList[2][3] = date.minutes
                        binding.tvEndTimeValueThree.text = "$h:$m"
                    }
                }
            }
            4 -> {
                when (timeEdge) {
                    1 -> {
                        timeArrayList[3][0] = date.hours
                        timeArrayList[3][1] = date.minutes
                        binding.tvStartTimeValueFour.text = "$h:$m"
                    }
                    2 -> {
                        timeArrayList[3][2] = date.hours
                        timeArrayList[3][3] = date.minutes
                        binding.tvEndTimeValueFour.text = "$h:$m"
                    }
                }
            }
        }
    }

}
