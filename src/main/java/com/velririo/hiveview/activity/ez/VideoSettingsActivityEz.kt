/*
 * Shows and edits the recording settings of one camera channel through IPCManager's
 * frmIotRecordCfg. initData picks which device to query, shows progress, builds the time picker
 * and sends a call with first argument 0. Its reply is parsed into the shared fields recordMode,
 * startHour, startMinute, endHour and endMinute, which setData copies into two spinners and two
 * time labels. The picker callback and the toolbar's right-text handler later read and change
 * those same fields, and the handler sends them back in a call with first argument 1. setPvTime
 * has to run before a time label is tapped, because onClick only shows pvTime when it exists.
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

import java.util.Date

import org.json.JSONArray

class VideoSettingsActivityEz : BaseActivity() ,View.OnClickListener{
    companion object {
        private var TAG: String = VideoSettingsActivityEz::class.java.simpleName
        /**
         * The extra key must match the one initData reads back with getSerializableExtra.
         */
        fun actionStart(context: Context, deviceInfoBean: DeviceInfoBean) {
            val intent = Intent(context, VideoSettingsActivityEz::class.java)
            intent.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(intent)
        }
    }

    private var toolbar: CommonToolbar? = null
    private var ivNoData: ImageView? = null
    private var llContent: LinearLayout? = null
    private var spinnerAlarmVideo: Spinner? = null
    private var spinnerTimingVideo: Spinner? = null
    private var tvStartTime: TextView? = null
    private var tvEndTime: TextView? = null
    private var clTime: ConstraintLayout? = null


    /**
     * baseDeviceInfoBean is the bean passed in the intent, and deviceInfoBean is the one actually
     * queried and written, which for a gateway with children is its first child.
     */
    private var baseDeviceInfoBean: DeviceInfoBean? = null
    private var deviceInfoBean: DeviceInfoBean? = null

    override fun getLayout(): Int {
        return R.layout.activity_video_set_ez
    }

    override fun initViewIds() {
        toolbar = findViewById(R.id.toolbar)
        ivNoData = findViewById(R.id.ivNoData)
        llContent = findViewById(R.id.llContent)
        spinnerAlarmVideo = findViewById(R.id.spinnerAlarmVideo)
        spinnerTimingVideo = findViewById(R.id.spinnerTimingVideo)
        tvStartTime = findViewById(R.id.tvStartTime)
        tvEndTime = findViewById(R.id.tvEndTime)
        clTime = findViewById(R.id.clTime)

    }

    override fun initView() {
        toolbar?.setOnLeftClickListener {
            this.finish()
        }
        toolbar?.setLeftImg(R.drawable.ic_return_back)
        toolbar?.setRightText(resources.getString(R.string.string_use))
        toolbar?.setRightTextColor(R.color.white)
        // Tapping the right text sends the current spinner and time values to the device.
        toolbar!!.setOnRightClickListener {
            Log.d(TAG,"点击了应用")
            setFrmIotRecordCfg()
        }
        tvStartTime?.setOnClickListener(this)
        tvEndTime?.setOnClickListener(this)
        // Position 0 of the timing spinner hides the time row and any other position shows it; the
        // setSelection calls in setData fire this listener too.
        spinnerTimingVideo?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                parent.getItemAtPosition(position).toString()
                if (position == 0) {
                    clTime?.visibility = View.GONE
                } else {
                    clTime?.visibility = View.VISIBLE
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }    }

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tvStartTime ->{
                // timeEdge tells the picker callback which pair to write: 1 for start, 2 for end.
                timeEdge = 1
                pvTime?.show()
            }
            R.id.tvEndTime ->{
                timeEdge = 2
                pvTime?.show()
            }
            else -> {}
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This is null when the activity was started without the extra, which leaves
        // deviceInfoBean null and leads to the no-data state.
        baseDeviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        baseDeviceInfoBean?.let {
            // For a gateway with child devices the first child is used, and the return keeps the
            // fetch at the end of this method from running twice.
            if (it.isGateway && !it.deviceInfoBeanList.isNullOrEmpty()) {
                deviceInfoBean = baseDeviceInfoBean!!.deviceInfoBeanList[0]
                showProcess()
                setPvTime()
                getFrmIotRecordCfg()
                return
            }else{
                // A gateway with no children and a null hostIotId matches neither branch, so
                // deviceInfoBean stays null.
                if (baseDeviceInfoBean!!.hostIotId != null) {
                    deviceInfoBean = baseDeviceInfoBean
                } else if (!baseDeviceInfoBean!!.isGateway) {
                    deviceInfoBean = baseDeviceInfoBean
                }
            }
        }
        // This runs when the intent had no bean, and also for every non-gateway or childless case
        // above.
        showProcess()
        setPvTime()
        getFrmIotRecordCfg()
    }


    private fun getFrmIotRecordCfg() {
        // Without deviceInfoBean or its ch the screen shows the no-data state.
        val ch = deviceInfoBean?.ch ?: run {
            dismissProcess()
            ivNoData?.visibility = View.VISIBLE
            llContent?.visibility = View.GONE
            toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
            return
        }
        // View changes in the callback are wrapped in runOnUiThread, so they reach the main thread
        // whichever thread calls back.
        IPCManager.getInstance().getDevice(deviceInfoBean?.iotId)
            .frmIotRecordCfg(0, ch, 0, JSONArray()){ b: Boolean, o: Any? ->
                Log.d(TAG,"getFrmIotRecordCfg1:$b")
                Log.d(TAG,"getFrmIotRecordCfg2:$o")
                if (b) {
                    try {
                        // The reply nests JSON text in JSON text: code, then data, Payload and
                        // Data are each parsed from a string. A missing level or a non-numeric
                        // schedule entry throws a RuntimeException, which the catch below turns
                        // into the no-data state.
                        val parseObject = JSON.parseObject(o.toString())
                        // getIntValue gives 0 when code is absent, so such a reply takes the
                        // failure branch.
                        val optInt = parseObject.getIntValue("code")
                        if (optInt == 200) {
                            val data = JSON.parseObject(parseObject.getString("data"))
                            val payload = JSON.parseObject(data.getString("Payload"))
                            val parseData = JSON.parseObject(payload.getString("Data"))
                            recordMode = parseData.getIntValue("RecordMode")
                            val recordSchedJsonArray = JSON.parseArray(parseData.getString("RecordSched"))
                            // fastjson returns null for a missing RecordSched, and a list that is
                            // not exactly four long leaves the previous times in place (zero at
                            // first).
                            if (recordSchedJsonArray != null) {
                                if (recordSchedJsonArray.size == 4) {
                                    // The four entries are start hour, start minute, end hour and
                                    // end minute, so [8, 30, 18, 0] shows 08:30:00 to 18:00:00.
                                    startHour = recordSchedJsonArray[0].toString().toInt()
                                    startMinute = recordSchedJsonArray[1].toString().toInt()
                                    endHour = recordSchedJsonArray[2].toString().toInt()
                                    endMinute = recordSchedJsonArray[3].toString().toInt()
                                }
                            }

                            setData()
                        } else {
                            ToastUtils.showShort("获取数据失败,请联系管理员")
                            runOnUiThread {
                                dismissProcess()
                                ivNoData?.visibility = View.VISIBLE
                                llContent?.visibility = View.GONE
                                toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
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
                }else{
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
     * recordMode ties to the spinners: 1 is the timing spinner at position 1, 2 is the alarm
     * spinner at 1, and 3 is both; 0 is left as the starting value.
     */
    private var recordMode = 0
    private var startHour = 0
    private var startMinute = 0
    private var endHour = 0
    private var endMinute = 0
    private var pvTime: TimePickerView? = null
    /**
     * timeEdge stays 0 until a time label is tapped, so the picker callback changes nothing before
     * then.
     */
    private var timeEdge = 0
    private fun setData() {
        runOnUiThread {

            // A mode outside 1 to 3 leaves the spinners at their layout defaults but still fills
            // the times and shows the content.
            when (recordMode) {
                1 -> {
                    clTime?.visibility = View.VISIBLE
                    spinnerTimingVideo?.setSelection(1)
                    spinnerAlarmVideo?.setSelection(0)
                }
                2 -> {
                    clTime?.visibility = View.GONE
                    spinnerTimingVideo?.setSelection(0)
                    spinnerAlarmVideo?.setSelection(1)
                }
                3 -> {
                    clTime?.visibility = View.VISIBLE
                    spinnerTimingVideo?.setSelection(1)
                    spinnerAlarmVideo?.setSelection(1)
                }
                else -> {}
            }
            setTimeContent()

            dismissProcess()
            ivNoData?.visibility = View.GONE
            llContent?.visibility = View.VISIBLE
            // The right text is shown only after a successful load, and each failure path sets
            // RIGHT_NONE instead.
            toolbar?.setRightViewType(CommonToolbar.RIGHT_TEXT)
        }
    }
    /**
     * Hours and minutes below 10 get a leading zero and seconds are always 00, so 9 and 5 give
     * "09:05:00".
     */
    private fun setTimeContent() {
        tvStartTime?.text =
            "${if (startHour < 10) "0$startHour" else startHour}:${if (startMinute < 10) "0$startMinute" else startMinute}:00"
        tvEndTime?.text =
            "${if (endHour < 10) "0$endHour" else endHour}:${if (endMinute < 10) "0$endMinute" else endMinute}:00"
    }

    /**
     * One picker is shared by both labels and shows only the hour and minute wheels, and the
     * timeEdge value set in onClick decides which pair of fields the chosen time replaces.
     */
    private fun setPvTime() {
        //时间选择器
        pvTime = TimePickerBuilder(this) { date: Date?, v: View? ->
            //选中事件回调
            // 这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
            val selectTime = date?.hours
            // Date.hours and Date.minutes read the picked time in the local time zone.
            val selectMinute = date?.minutes
            // Any other timeEdge value keeps both times and only redraws the text.
            if (timeEdge == 1) {
                startHour = selectTime!!
                startMinute = selectMinute!!
            } else if (timeEdge == 2) {
                endHour = selectTime!!
                endMinute = selectMinute!!
            }
            setTimeContent()
        } //年月日时分秒 的显示与否，此处只显示时、分
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setCancelText("取消") //取消按钮文字
            .setTitleText("请选择时间") //标题文字
            .setSubmitText("确定") //确认按钮文字
            .setCancelColor(resources.getColor(R.color.gray)) //取消按钮文字颜色
            .setSubmitColor(resources.getColor(R.color.color_01d0c5)) //确定按钮文字颜色
            .setContentTextSize(15) //滚轮文字大小
            .setTitleSize(18) //标题文字大小
            .setLabel("", "", "", "时", "分", "") //时、分的单位标签
            .setDividerColor(Color.DKGRAY) //设置分割线的颜色
            .setContentTextSize(20) //滚轮文字大小
            .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
            .build()
    }
    /**
     * The mode is rebuilt from the spinners at send time rather than taken from the loaded value,
     * so with both spinners at position 1 the mode sent is 3.
     */
    private fun setFrmIotRecordCfg(){
        if (spinnerAlarmVideo?.selectedItemPosition == 1 && spinnerTimingVideo?.selectedItemPosition == 1){
            recordMode = 3
        }else if (spinnerAlarmVideo?.selectedItemPosition == 1){
            recordMode = 2
        }else if (spinnerTimingVideo?.selectedItemPosition == 1){
            recordMode = 1
        }else{
            // With neither spinner at position 1 nothing is sent, and recordMode keeps its old
            // value.
            ToastUtils.showLong("设置失败，至少需要启用一个录像模式")
            return
        }
        // The schedule is always sent in the same order that getFrmIotRecordCfg reads back, even
        // in mode 2 where the time row is hidden.
        val recordSched = JSONArray()
        recordSched.put(startHour)
        recordSched.put(startMinute)
        recordSched.put(endHour)
        recordSched.put(endMinute)
        IPCManager.getInstance().getDevice(deviceInfoBean?.iotId)
            .frmIotRecordCfg(1, deviceInfoBean?.ch!!, recordMode, recordSched){b: Boolean, o: Any? ->
                Log.d(TAG,"frmIotRecordCfg_b：$b")
                Log.d(TAG,"frmIotRecordCfg_b：$o")
                if (b) {
                    ToastUtils.showLong("设置成功")
                } else {
                    // On failure the toast shows the reply parsed as a JSON object.
                    ToastUtils.showLong("设置失败，" + JSON.parseObject(o.toString()))
                }
            }
    }
}
