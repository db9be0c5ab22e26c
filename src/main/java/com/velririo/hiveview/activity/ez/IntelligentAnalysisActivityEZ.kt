/*
 * Loads a camera's alarm configuration through the IPCManager device call, lets the user edit it,
 * and writes it back when the toolbar's right text is tapped. A read on start feeds
 * getFrmIotAlarmCfg, which unpacks nested JSON into four schedule lists (push, light, audio, IO),
 * spinner positions and up to two detection rectangles. setAlarm walks the same state in reverse:
 * it validates the schedules and converts the rectangles back to fractions of the player size. A
 * muted live stream plays behind an overlay that draws the selected rectangle, and
 * dispatchTouchEvent edits that rectangle in pixels relative to the player's on-screen position.
 * Each schedule's rows are rebuilt from scratch by addTimeLayout whenever its list changes, and
 * one shared time picker writes into whichever entry was tapped last.
 */
package com.velririo.hiveview.activity.ez

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.aliyun.iotx.linkvisual.IPCManager
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoRotationMode
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.HiVeViewApplication
import com.velririo.hiveview.R
import com.velririo.hiveview.adapter.AlarmModeAdapter
import com.velririo.hiveview.bean.AlarmModeDate
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.MyLVLivePlayer
import com.velririo.hiveview.bean.RegionData
import com.velririo.hiveview.view.AreaViewEZ

import java.util.ArrayList

import kotlin.math.abs

import org.json.JSONObject

/**
 * 智能分析（报警配置）界面
 */
class IntelligentAnalysisActivityEZ : BaseActivity(), AlarmModeAdapter.AlarmModeOnClick {

    /**
     * Raw screen position of the reference touch point. It is set on ACTION_DOWN, and in move or
     * resize modes it advances to the latest move point after each step, so the next delta is
     * incremental.
     */
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * Labels for the AI alarm area spinner, rebuilt by addSpinner with one entry per region that
     * exists; their order matches the spinner positions.
     */
    private val data: MutableList<String> = java.util.ArrayList()
    /**
     * Master alarm switch state; it is filled from the device's Enable (1 means on) and sent back
     * by setAlarm as 1 or 0.
     */
    private var isAlarm:Boolean = false
    private var svAll:ScrollView? = null
    private var deviceInfoBean: DeviceInfoBean? = null
    private var toolbar: CommonToolbar? = null
    private var ivNoData:ImageView? = null
    private var llContent:LinearLayout? = null
    private var swAlarm:Switch? = null
    private var rlAlarm:RelativeLayout? = null
    private var flPlayer:FrameLayout? = null
    private var playerTextureView:ZoomableTextureView? = null
    private var loadingImageView:ProgressBar? = null
    private var ivInterrupt:AppCompatImageView? = null
    private var llAv:FrameLayout? = null
    /**
     * Created once by initPlayer, then stopped, released and cleared in onDestroy.
     */
    private var myLVLivePlayer:MyLVLivePlayer? = null
    private var tvClear:TextView? = null
    /**
     * Motion detection rectangle in pixels relative to the player's top-left corner. It stays null
     * unless the device reports a four-value Region for alarm type 1, and setAlarm sends its alarm
     * list entry only when it is non-null.
     */
    private var moveSenseRegion:RegionData? = null
    /**
     * Human shape rectangle, using the same coordinate scheme as the motion one but filled from
     * alarm type 2.
     */
    private var humanShapeDetectionRegion:RegionData? = null
    private var rlTip:RelativeLayout? = null
    private var rlPds:RelativeLayout? = null
    private var rlTrackHumanEnable:RelativeLayout? = null

    private var alarmModeAdapter: AlarmModeAdapter? = null

    private var spinnerAlarmMode: Spinner? = null
    private var spinnerLightMode: Spinner? = null
    private var spinnerAudioMode: Spinner? = null
    private var spinnerIOAlarmMode: Spinner? = null
    private var spinnerSensitivity: Spinner? = null
    private var spinnerMoveSurveillance: Spinner? = null
    private var spinnerHumanShapeDetection: Spinner? = null
    private var spinnerHumanShapeTailAfter: Spinner? = null
    private var spinnerAiAlarmArea: Spinner? = null
    var clAlarmMode: ConstraintLayout? = null
    var clLightMode: ConstraintLayout? = null
    var clAudioMode: ConstraintLayout? = null
    var clIOAlarmMode: ConstraintLayout? = null
    private var clAiAlarmArea: ConstraintLayout? = null
    private var flAdd: FrameLayout? = null
    private var flAddLight: FrameLayout? = null
    private var flAddAudio: FrameLayout? = null
    private var flAddIOAlarm: FrameLayout? = null
    private var llAlarmMode: LinearLayout? = null
    private var llLightMode: LinearLayout? = null
    private var llAudioMode: LinearLayout? = null
    private var llIOAlarmMode: LinearLayout? = null
    /**
     * The schedule entry the shared time picker writes into. The picker edits this object in
     * place, so it must be the very instance held in one of the four lists.
     */
    private var pvTimeData: AlarmModeDate? = null

    private var spinnerAudioAlarmNum:Spinner? = null //自定义声音报警播放次数

    /**
     * Each schedule list holds entries of start hour, start minute, end hour and end minute. The
     * add handlers cap each list at four, analysisCfg replaces a list wholesale on load, and
     * setAlarm serializes it in list order after checking that order.
     */
    private var pushModeTime: ArrayList<AlarmModeDate> = ArrayList() // 报警模式的时间集合
    private var lightCfgModeTime: ArrayList<AlarmModeDate> = ArrayList() // 灯光报警模式的时间集合
    private var audioCfgModeTime: ArrayList<AlarmModeDate> = ArrayList() // 声音报警模式的时间集合
    private var ioAlarmCfgModeTime: ArrayList<AlarmModeDate> = ArrayList() // io报警模式的时间集合

    private var slLl:LinearLayout? = null

    private var pvTime: TimePickerView? = null
    /**
     *  1 开始时间选择
     *  2 结束时间选择 用来标识进入哪个时间模式
     */
    private var timeEdge = 0

    private var rlUserDefinedAlarmVoice:RelativeLayout? = null //自定义声音

    /**
     * Order matters here: the device bean must be read before the config request and the player
     * start, because both use its iotId, and the picker must exist before any time row can be
     * tapped.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The key matches the one written by actionStart.
        deviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        frmIotAlarmCfg(0)
        setPvTime()
        initPlayer()
    }

    override fun initViewIds() {
        toolbar = findViewById(R.id.toolbar)
        ivNoData = findViewById(R.id.ivNoData)
        llContent = findViewById(R.id.llContent)
        swAlarm = findViewById(R.id.sw_alarm)
        rlAlarm = findViewById(R.id.rl_alarm)
        flPlayer = findViewById(R.id.fl_player)
        svAll = findViewById(R.id.sv_all)
        tvClear = findViewById(R.id.tvClear)
        rlTip = findViewById(R.id.rlTip)
        rlPds = findViewById(R.id.rlPds)
        rlTrackHumanEnable = findViewById(R.id.rlTrackHumanEnable)

        spinnerSensitivity = findViewById(R.id.spinner_st)
        spinnerAlarmMode = findViewById(R.id.spinner_alarm_mode)
        spinnerLightMode = findViewById(R.id.spinnerLightMode)
        spinnerAudioMode = findViewById(R.id.spinnerAudioMode)
        spinnerIOAlarmMode = findViewById(R.id.spinnerIOAlarmMode)
        spinnerHumanShapeDetection = findViewById(R.id.spinner_human_shape_detection)
        spinnerMoveSurveillance = findViewById(R.id.spinner_move_surveillance)
        spinnerHumanShapeTailAfter = findViewById(R.id.spinner_human_shape_tail_after)
        spinnerAiAlarmArea = findViewById(R.id.spinnerAiAlarmArea)
        playerTextureView = findViewById(R.id.player_texture_view)

        clAlarmMode = findViewById(R.id.cl_alarm_mode)
        clLightMode = findViewById(R.id.clLightMode) //灯光报警
        clAudioMode = findViewById(R.id.clAudioMode) //声音报警
        clIOAlarmMode = findViewById(R.id.clIOAlarmMode) //io报警

        flAdd = findViewById(R.id.fl_add)
        flAddLight = findViewById(R.id.flAddLight)
        flAddAudio = findViewById(R.id.flAddAudio)
        flAddIOAlarm= findViewById(R.id.flAddIOAlarm)

        slLl = findViewById(R.id.sl_ll)

        ivInterrupt = findViewById(R.id.iv_interrupt)
        loadingImageView = findViewById(R.id.loadingImageView)
        llAv = findViewById(R.id.ll_av)

        clAiAlarmArea = findViewById(R.id.clAiAlarmArea)

        llAlarmMode = findViewById(R.id.llAlarmMode)
        llLightMode = findViewById(R.id.llLightMode)
        llAudioMode = findViewById(R.id.llAudioMode)
        llIOAlarmMode = findViewById(R.id.llIOAlarmMode)

        spinnerAudioAlarmNum = findViewById(R.id.spinnerAudioAlarmNum)
        rlUserDefinedAlarmVoice = findViewById(R.id.rlUserDefinedAlarmVoice)
    }

    override fun initView() {
        toolbar?.setOnLeftClickListener { finish() }
        toolbar?.setLeftImg(R.drawable.ic_return_back)
        toolbar?.setRightText("应用")
        toolbar?.setRightTextColor(R.color.white)
        // Apply writes the edited configuration; frmIotAlarmCfg(1) shows the progress dialog and
        // then runs setAlarm.
        toolbar!!.setOnRightClickListener {
            Log.d(TAG, "点击了应用" + alarmModeAdapter?.data?.size)
            frmIotAlarmCfg(1)
        }
        // Only local state and visibility change here; nothing is sent until Apply. The area row
        // becomes INVISIBLE rather than GONE, so it keeps its layout space.
        swAlarm?.setOnCheckedChangeListener { _, isChecked ->
            isAlarm = isChecked
            if (isChecked){
                slLl?.visibility = View.VISIBLE
                clAiAlarmArea?.visibility = View.VISIBLE
            } else {
                slLl?.visibility = View.GONE
                clAiAlarmArea?.visibility = View.INVISIBLE
            }
        }

        // Each mode spinner shows its custom schedule panel when the entry 自定义布防 is picked; see
        // setVisibility.
        onItemSelected(spinnerAlarmMode!!, PUSH_CFG)
        onItemSelected(spinnerLightMode!!, LIGHT_CFG)
        onItemSelected(spinnerAudioMode!!, AUDIO_CFG)
        onItemSelected(spinnerIOAlarmMode!!, IO_CFG)

        //自定义布防模式下选项的响应
        spinnerLightMode?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedItem = parent.getItemAtPosition(position).toString()
                if (selectedItem == "自定义布防") {
                    clLightMode?.visibility = View.VISIBLE

                    // Scrolls the page toward the light add button's screen position so the newly
                    // shown panel comes into view.
                    val loc = IntArray(2)
                    flAddLight!!.getLocationOnScreen(loc)
                    val x = loc[0]
                    val y = loc[1]

                    svAll!!.smoothScrollTo(x, y) // 滚动到指定坐标

                    setTimeAdapter(llLightMode!!, LIGHT_CFG)
                } else {
                    clLightMode?.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                clAlarmMode?.visibility = View.GONE
            }
        }

        // While the push list has fewer than four entries, adds an all-zero entry, rebuilds the
        // rows and updates the add button. Example: with three entries one tap makes four, and the
        // button goes GONE.
        flAdd?.setOnClickListener {
            Log.d(TAG, "点击了添加时间：" + alarmModeAdapter)
            if (pushModeTime.size < 4) {
                pushModeTime.add(AlarmModeDate(0, 0, 0, 0))
                setTimeAdapter(llAlarmMode!!, PUSH_CFG)
                setAddImageVis(PUSH_CFG)
            }
        }

        flAddLight?.setOnClickListener {
            Log.d(TAG, "flAddLight点击了添加时间：" + alarmModeAdapter)
            if (lightCfgModeTime.size < 4) {
                lightCfgModeTime.add(AlarmModeDate(0, 0, 0, 0))
                setTimeAdapter(llLightMode!!, LIGHT_CFG)
                setAddImageVis(LIGHT_CFG)
            }
        }

        flAddAudio?.setOnClickListener {
            Log.d(TAG, "flAddLight点击了添加时间：" + alarmModeAdapter)
            if (audioCfgModeTime.size < 4) {
                audioCfgModeTime.add(AlarmModeDate(0, 0, 0, 0))
                setTimeAdapter(llAudioMode!!, AUDIO_CFG)
                setAddImageVis(AUDIO_CFG)
            }
        }

        flAddIOAlarm?.setOnClickListener {
            Log.d(TAG, "flAddLight点击了添加时间：" + alarmModeAdapter)
            if (ioAlarmCfgModeTime.size < 4) {
                ioAlarmCfgModeTime.add(AlarmModeDate(0, 0, 0, 0))
                setTimeAdapter(llIOAlarmMode!!, IO_CFG)
                setAddImageVis(IO_CFG)
            }
        }

        // Removes the drawn overlay and sets indexNum to -1, so the next drag inside the player
        // draws a new rectangle; clear is called on whichever region type currently selects.
        tvClear?.setOnClickListener {
            indexNum = -1
            llAv?.removeAllViews()

            when (type) {
                1 -> {
                    moveSenseRegion?.clear()
                }
                2 -> {
                    humanShapeDetectionRegion?.clear()
                }
            }
        }

        //去自定义声音
        rlUserDefinedAlarmVoice?.setOnClickListener {
            UserDefinedAlarmVoiceSettingsActivityEZ.startActivity(this, 1, deviceInfoBean)
        }
    }

    /**
     * Overlay views for the motion (vr1) and human shape (vr2) rectangles; each call to updateView
     * replaces the one for the current type.
     */
    var vr1: AreaViewEZ? = null
    var vr2: AreaViewEZ? = null
    /**
     * Redraws the overlay for one region and sets type by comparing the argument with the two
     * stored regions, so later touch edits target that region. A region that matches neither gives
     * type 0, which no touch branch handles.
     */
    fun updateView(regionData: RegionData) {
        Log.d(TAG, "更新updateView:$regionData,type:$type")
        type = if (regionData == moveSenseRegion){
            1
        } else if (regionData == humanShapeDetectionRegion) {
            2
        } else {
            0
        }
        // Clearing first keeps at most one overlay in the container.
        llAv?.removeAllViews()

        // A rectangle whose y1 and y2 are both zero or less counts as unset: nothing is drawn, and
        // indexNum becomes -1 so the next drag creates one.
        if (regionData.y1 > 0 || regionData.y2 > 0) {
            when (type) {
                1 -> {
                    // The overlay gets the player's current size, so its coordinates line up with
                    // the region's pixel values.
                    vr1 = AreaViewEZ(this, regionData, resources.getColor(R.color.color_aaFF0000))
                    val layoutParams =
                        ViewGroup.LayoutParams(playerTextureView!!.width, playerTextureView!!.height)
                    vr1?.layoutParams = layoutParams
                    llAv?.addView(vr1)
                }
                2 -> {
                    vr2 = AreaViewEZ(this, regionData, resources.getColor(R.color.color_aaFF0000))
                    val layoutParams =
                        ViewGroup.LayoutParams(playerTextureView!!.width, playerTextureView!!.height)
                    vr2?.layoutParams = layoutParams
                    llAv?.addView(vr2)
                }
            }
        } else {
            indexNum = -1
        }
        Log.d(TAG, "llAv" + llAv?.childCount)
    }

    /**
     * 读取或设置报警配置
     */
    private fun frmIotAlarmCfg(type:Int){ //type：0读取，1设置
        // The progress dialog opened here is closed by the read's failure branch, by
        // getFrmIotAlarmCfg, by setAlarm's validation returns or by its write callback.
        showProcess()
        when(type){
            0 ->{
                val instance = IPCManager.getInstance()
                val device = instance.getDevice(deviceInfoBean?.iotId)
                // Type 0 requests a read with an empty payload. The callback's boolean reports
                // whether the call succeeded, and the second value carries the raw response that
                // getFrmIotAlarmCfg parses.
                device.frmIotAlarmCfg(type, deviceInfoBean?.ch!!, JSONObject()) { b, o ->
                    Log.d(TAG, "恩智报警设置获取_b：$b")
                    Log.d(TAG, "恩智报警设置获取_o：$o")
                    if (b) {
                        getFrmIotAlarmCfg(o)
                    } else {
                        ToastUtils.showShort("获取数据失败,请检查网络连接")
                        // The callback may arrive off the main thread, so view changes are posted
                        // with runOnUiThread.
                        runOnUiThread {
                            dismissProcess()
                            ivNoData?.visibility = View.VISIBLE
                            llContent?.visibility = View.INVISIBLE
                            toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
                        }
                    }
                }
            }
            1 ->{
                setAlarm()
            }
        }
    }

    //获取报警数据
    private fun getFrmIotAlarmCfg(o:Any?){
        try {
            Log.d(TAG, "getFrmIotAlarmCfg$o")
            // The response nests JSON strings: code must be 200, then come data and Payload, and
            // finally Data holds Enable, Sensitive, AlarmList and the four schedule objects.
            val jo = JSON.parseObject("$o")
            if (jo.getIntValue("code") == 200) {
                val dataStr = jo.getString("data")
                val dataJson = JSON.parseObject(dataStr)
                val payLoadStr = dataJson.getString("Payload")
                val payLoadJson = JSON.parseObject(payLoadStr)
                val dataStr1 = payLoadJson.getString("Data")
                val dataJson1 = JSON.parseObject(dataStr1)
                val cfgEnable = dataJson1.getIntValue("Enable")
                isAlarm = cfgEnable == 1
                val cfgSensitive = dataJson1.getIntValue("Sensitive")
                val cfgAlarmList = dataJson1.getString("AlarmList")
                val dataAlarmList = JSON.parseArray(cfgAlarmList)

                val pushCfg = dataJson1.getString("PushCfg")
                val dataPushCfg = JSON.parseObject(pushCfg)
                val lightCfg = dataJson1.getString("LightCfg")
                val dataLightCfg = JSON.parseObject(lightCfg)
                val audioCfg = dataJson1.getString("AudioCfg")
                val dataAudioCfg = JSON.parseObject(audioCfg)
                val ioAlarmCfg = dataJson1.getString("IOAlarmCfg")
                val dataIOAlarmCfg = JSON.parseObject(ioAlarmCfg)

                Log.d(TAG, "支持的报警列表:$dataAlarmList")
                Log.d(TAG, "报警模式配置:$dataPushCfg")
                Log.d(TAG, "灯光报警配置:$dataLightCfg")
                Log.d(TAG, "声音报警配置:$dataAudioCfg")
                Log.d(TAG, "io报警配置:$dataIOAlarmCfg")

                // analysisCfg does nothing for a block that is absent, which leaves that list and
                // its spinner at their defaults.
                analysisCfg(dataPushCfg,PUSH_CFG) //处理常规报警
                analysisCfg(dataLightCfg,LIGHT_CFG) //处理灯光报警
                analysisCfg(dataAudioCfg,AUDIO_CFG) //处理声音报警
                analysisCfg(dataIOAlarmCfg,IO_CFG) //处理io报警

                analysisAlarmList(dataAlarmList) //处理支持的报警列表

                runOnUiThread {
                    swAlarm?.isChecked = isAlarm //设备报警状态

                    if (isAlarm) {
                        slLl?.visibility = View.VISIBLE
                        clAiAlarmArea?.visibility = View.VISIBLE
                    } else {
                        slLl?.visibility = View.GONE
                        clAiAlarmArea?.visibility = View.INVISIBLE
                    }
                    // Sensitivity is 1-based on the device and 0-based in the spinner. For
                    // example, Sensitive 3 selects position 2, and setAlarm adds 1 back.
                    spinnerSensitivity?.setSelection(cfgSensitive - 1) // 灵敏度

                    // Runs after analysisAlarmList, so the spinner lists only the regions the
                    // device reported.
                    addSpinner() //添加支持AI报警区域数据

                    dismissProcess()
                    ivNoData?.visibility = View.GONE
                    llContent?.visibility = View.VISIBLE
                    toolbar?.setRightViewType(CommonToolbar.RIGHT_TEXT)
                }
            } else {
                ToastUtils.showShort("获取数据失败,请联系管理员")
                runOnUiThread {
                    dismissProcess()
                    ivNoData?.visibility = View.VISIBLE
                    llContent?.visibility = View.INVISIBLE
                    toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
                }
            }
        }catch (e: RuntimeException){
            ToastUtils.showShort("获取数据失败,请联系管理员")
            runOnUiThread {
                dismissProcess()
                ivNoData?.visibility = View.VISIBLE
                llContent?.visibility = View.INVISIBLE
                toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
            }
        }
    }

    /**
     * 添加支持AI报警区域数据
     */
    private fun addSpinner(){
        // Motion comes first when both regions exist, so position 0 matches the region that
        // analysisAlarmList draws first.
        data.clear()
        if (moveSenseRegion != null){
            Log.d(TAG, "addSpinner_moveSenseRegion=$moveSenseRegion")
            data.add("移动侦测区域")
        }
        if (humanShapeDetectionRegion != null){
            Log.d(TAG, "addSpinner_humanShapeDetectionRegion=$humanShapeDetectionRegion")
            data.add("人形检测区域")
        }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, data)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerAiAlarmArea?.adapter = adapter
        // A Spinner reports a selection once its adapter is set and laid out, so the first label's
        // region is drawn and made editable without a tap.
        spinnerAiAlarmArea?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Matching on label text rather than on position stays correct whether one or both
                // regions are listed.
                val selectedItem = parent.getItemAtPosition(position).toString()
                if (selectedItem == "移动侦测区域") {
                    type = 1
                    if (moveSenseRegion != null){
                        updateView(moveSenseRegion!!)
                    }
                } else if (selectedItem == "人形检测区域") {
                    type = 2
                    if (humanShapeDetectionRegion != null){
                        updateView(humanShapeDetectionRegion!!)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                clAlarmMode?.visibility = View.GONE
            }
        }
    }

    /**
     * 初始化时间选择器
     */
    private fun setPvTime(){
        // The callback writes straight into pvTimeData, the AlarmModeDate held by one of the
        // lists, then rebuilds that list's rows so the new time shows. timeEdge picks start (1) or
        // end (2), and mType picks the list. The picker offers only hours and minutes, so seconds
        // always show as 00.
        pvTime = TimePickerBuilder(this) { date, _ ->
            val hours = date?.getHours() //当前小时
            val minutes = date?.getMinutes() //当前分钟
            if (timeEdge == 1){
                pvTimeData?.startHour = hours!!
                pvTimeData?.startMinute = minutes!!
            } else if (timeEdge == 2){
                pvTimeData?.endHour = hours!!
                pvTimeData?.endMinute = minutes!!
            }
            if (mType == PUSH_CFG) {
                addTimeLayout(pushModeTime, llAlarmMode!!, mType)
            } else if(mType == LIGHT_CFG){
                addTimeLayout(lightCfgModeTime, llLightMode!!, mType)
            } else if(mType == AUDIO_CFG){
                addTimeLayout(audioCfgModeTime, llAudioMode!!, mType)
            }  else if(mType == IO_CFG){
                addTimeLayout(ioAlarmCfgModeTime, llIOAlarmMode!!, mType)
            }
        }.setType(booleanArrayOf(false, false, false, true, true, false)) // 只显示时和分
            .setCancelText("取消") // 取消按钮文字
            .setTitleText("请选择时间") // 标题文字
            .setSubmitText("确定") // 确认按钮文字
            .setCancelColor(resources.getColor(R.color.gray))
            .setSubmitColor(resources.getColor(R.color.color_01d0c5))
            .setContentTextSize(15)
            .setTitleSize(18)
            .setLabel("", "", "", "时", "分", "")
            .setDividerColor(Color.DKGRAY)
            .setContentTextSize(20)
            .setOutSideCancelable(true).build()
    }
    /**
     * Names the schedule list the picker refreshes after a pick. It holds one of the four
     * companion keys and is set together with pvTimeData and timeEdge.
     */
    private var mType = "" //模式选项对应不同的模式
    /**
     * Rebuilds the rows for the list named by type into the given container; an unknown type does
     * nothing.
     */
    private fun setTimeAdapter(linearLayout: LinearLayout, type: String?) {
        if (type == PUSH_CFG){
            pushModeTime.apply {
                addTimeLayout(this, linearLayout, PUSH_CFG)
            }
        } else if (type == LIGHT_CFG) {
            lightCfgModeTime.apply {
                addTimeLayout(this,linearLayout, LIGHT_CFG)
            }
        } else if (type == AUDIO_CFG) {
            audioCfgModeTime.apply {
                addTimeLayout(this,linearLayout, AUDIO_CFG)
            }
        } else if (type == IO_CFG) {
            ioAlarmCfgModeTime.apply {
                addTimeLayout(this,linearLayout, IO_CFG)
            }
        }
    }

    /**
     * Adapter callbacks that open the shared picker for an entry's start (timeEdge 1) or end
     * (timeEdge 2). The row click handlers in addTimeLayout set the same three fields.
     */
    override fun startTime(position: Int, item: AlarmModeDate?,type: String) {
        timeEdge = 1
        pvTimeData = item
        mType = type
        pvTime?.show()
    }

    override fun end_time(position: Int, item: AlarmModeDate?,type: String) {
        timeEdge = 2
        pvTimeData = item
        mType = type
        pvTime?.show()
    }

    /**
     * Only the push key is handled. Positions below 3 append a fresh zero entry to the adapter's
     * data; any other position replaces the entry at that position in both pushModeTime and the
     * adapter.
     */
    override fun addItem(position: Int, type: String) {
        if (type == PUSH_CFG){
            val date = AlarmModeDate(0, 0, 0, 0)
            if (position < 3) {
                alarmModeAdapter?.data?.add(date)
            } else {
                pushModeTime[position] = date
                alarmModeAdapter?.data?.set(position, date)
            }
        }
    }

    /**
     * Leaves -1 only when a finger lifts. After that, a touch inside the player picks mode 0, or
     * mode 1 or 2 when it lands near a corner.
     */
    private var indexNum = -1 // -1 绘制新区域，0 整体移动，1 拖动左上角，2 拖动右下角

    /**
     * 播放器
     */
    fun initPlayer(){
        // The guard keeps one player per activity, so repeated calls do nothing.
        if (myLVLivePlayer == null) {
            myLVLivePlayer = MyLVLivePlayer(HiVeViewApplication.getApp())
            myLVLivePlayer!!.setTextureView(
                playerTextureView,
                LVVideoRotationMode.LV_VIDEO_ROTATE_0_CLOCKWISE
            )
            myLVLivePlayer?.setPlayerListener(object : ILVPlayerListener {
                override fun onVideoSizeChanged(width: Int, height: Int) {

                }

                override fun onRenderedFirstFrame(elapsedTimeInMs: Int) {

                }

                // Buffering shows the loading spinner and hides the region overlay; the overlay
                // comes back when the stream is ready.
                override fun onPlayerStateChange(state: LVPlayerState) {
                    Log.d(TAG,"play state= " + state.name)
                    when(state) {
                        LVPlayerState.STATE_BUFFERING -> {
                            Log.d(TAG, "STATE_BUFFERING")
                            loadingImageView?.visibility = View.VISIBLE
                            ivInterrupt?.visibility = View.GONE
                            llAv?.visibility = View.GONE
                        }
                        LVPlayerState.STATE_READY -> {
                            Log.d(TAG, "STATE_READY")
                            loadingImageView?.visibility = View.GONE
                            ivInterrupt?.visibility = View.GONE
                            playerTextureView?.visibility = View.VISIBLE
                            llAv?.visibility = View.VISIBLE
                        }
                        LVPlayerState.STATE_ENDED -> {
                            Log.d(TAG, "STATE_ENDED")

                        }
                        LVPlayerState.STATE_IDLE -> {
                            Log.d(TAG, "STATE_IDLE")
                        }
                        else -> {}
                    }
                }

                // On error the texture and the overlay are hidden and the interrupt icon is shown,
                // so no region is drawn over a picture that is gone.
                override fun onError(error: LVPlayerError) {
                    Log.d(TAG,"播放报错：" + error.code)
                    loadingImageView?.visibility = View.GONE
                    ivInterrupt?.visibility = View.VISIBLE
                    playerTextureView?.visibility = View.INVISIBLE
                    llAv?.visibility = View.GONE
                }

                override fun onVideoJitterBufferEmpty() {

                }

                override fun onSeiInfoUpdate(buffer: ByteArray, length: Int, timeStamp: Long) {

                }

                override fun onStandardSeiInfoUpdate(p0: ByteArray?, p1: Int, p2: Long) {
                    TODO("Not yet implemented")
                }
            })
            // Plays the main stream of the same device whose alarms are edited: audio muted, three
            // reconnect attempts, hardware decoding preferred, and the last frame kept when
            // playback stops.
            myLVLivePlayer!!.setLiveDataSource(deviceInfoBean?.iotId, LVStreamType.LV_STREAM_TYPE_MAJOR)
            myLVLivePlayer!!.setReconnectCount(3) //播放断开的时候重连次数
            myLVLivePlayer!!.mute(true)
            myLVLivePlayer!!.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST)
            myLVLivePlayer!!.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT)
            myLVLivePlayer!!.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME)
            myLVLivePlayer!!.start()

            playerTextureView?.setOnZoomableTextureListener(PlayerZoomListener())
        }
    }

    /**
     * The player is stopped and released before super runs; nulling it lets initPlayer create a
     * fresh one.
     */
    override fun onDestroy() {
        myLVLivePlayer?.stop()
        myLVLivePlayer?.release()
        myLVLivePlayer = null
        super.onDestroy()
    }

    private var mLastX = 0f
    private var mLastY = 0f
    private var mMoveX = 0f
    private var mMoveY = 0f
    /**
     * The player's on-screen position, captured on ACTION_DOWN and reused for every move of the
     * same gesture.
     */
    var location = IntArray(2)
    /**
     * Whether the down point and the latest move point fell inside the player; the region is
     * edited only when both are true.
     */
    private var down = false
    private var move = false
    private var numX = 0f
    private var numY = 0f
    /**
     * Selects which region touches edit; updateView and the AI area spinner also set it.
     */
    private var type = 1  // 1为移动侦测 2为人形检测
    /**
     * Intercepts touches at activity level so that dragging over the player edits the region
     * instead of scrolling the page. Down picks the edit mode, move updates the rectangle, and up
     * turns a fresh drawing into move mode. Events go on to the normal dispatch, except moves
     * whose down point and current point both lie inside the player.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val x = ev?.rawX
        val y = ev?.rawY
        when (ev!!.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = x!!
                mDownY = y!!

                // Region values are relative to the player, so every comparison below offsets the
                // raw coordinates by this position.
                playerTextureView!!.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]

                down = isTouchPointInView(playerTextureView, mDownX.toInt(), mDownY.toInt())
                if (down) {
                    when (type) {
                        1 -> {
                            // When no drawing is in progress, the default is to move the whole
                            // rectangle. A touch within 30 px of a corner on both axes switches to
                            // dragging that corner.
                            if (indexNum != -1 && moveSenseRegion != null) {
                                indexNum = 0

                                Log.d(TAG, "ACTION_DOWN_mDownX=$mDownX,mDownY=$mDownY")
                                Log.d(TAG, "ACTION_DOWN_left=$left,top=$top")
                                Log.d(TAG, "ACTION_DOWN_moveSenseRegion=$moveSenseRegion")
                                // Example: player at left 0, top 200 and region x1 100, y1 50. A
                                // touch at raw (110, 260) gives distances of 10 and 10, both under
                                // 30, so indexNum becomes 1.
                                if (abs(mDownX - left - moveSenseRegion!!.x1) < 30
                                    && abs(mDownY - top - moveSenseRegion!!.y1) < 30
                                ) {
                                    indexNum = 1
                                } else if (abs(mDownX - left - moveSenseRegion!!.x2) < 30
                                    && abs(mDownY - top - moveSenseRegion!!.y2) < 30
                                ) {
                                    indexNum = 2
                                }
                            }
                        }
                        2 -> {
                            if (indexNum != -1) {
                                indexNum = 0
                                if (abs(mDownX - left - humanShapeDetectionRegion!!.x1) < 30
                                    && abs(mDownY - top - humanShapeDetectionRegion!!.y1) < 30
                                ) {
                                    indexNum = 1
                                } else if (abs(mDownX - left - humanShapeDetectionRegion!!.x2) < 30
                                    && abs(mDownY - top - humanShapeDetectionRegion!!.y2) < 30
                                ) {
                                    indexNum = 2
                                }
                            }
                        }
                    }
                }
                Log.d(TAG, "ACTION_ACTION_DOWNS_indexNum=" + indexNum)
            }
            MotionEvent.ACTION_MOVE -> {
                Log.i(TAG, "MotionEvent.ACTION_MOVE,mDownX=$mDownX,mDownY=$mDownY,indexNum$indexNum")

                mMoveX = x!!
                mMoveY = y!!
                move = isTouchPointInView(playerTextureView,mMoveX.toInt(),mMoveY.toInt())

                // The delta from the reference point: in drawing mode that is the gesture start,
                // and in edit modes it is the previous move point.
                val dx = (mMoveX - mDownX)
                val dy = (mMoveY - mDownY)

                Log.d(TAG, "ACTION_ACTION_DOWNS_mMoveX=$mMoveX,mMoveY=$mMoveY")
                Log.d(TAG, "ACTION_ACTION_DOWNS_dx=$dx,dy=$dy")

                // Returning true consumes the move, so the surrounding ScrollView does not scroll
                // while the region changes.
                if (down && move) {
                    val left = location[0]
                    val top = location[1]
                    Log.d(TAG, "ACTION_ACTION_DOWNS_left=$left,top=$top")
                    when (type) {
                        1 -> {
                            moveSenseRegion?.let { setRegionData(it,dx,dy,left,top) }
                        }
                        2 -> {
                            setRegionData(humanShapeDetectionRegion!!,dx,dy,left,top)
                        }
                    }
                    return true
                }
            }
            // Ends a drawing gesture by switching to move mode, so the next touch moves the
            // rectangle instead of drawing a new one.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                Log.d(TAG, "MotionEvent.ACTION_UP")
                if (indexNum == -1) {
                    indexNum = 0
                }
            }
        }
        mLastX = x!!
        mLastY = y!!
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Applies one move step to a region in player-relative pixels, shifts it back inside the
     * player and redraws it through updateView, which also sets type from the region passed in.
     */
    private fun setRegionData(regionData: RegionData, dx:Float, dy:Float, left:Int, top:Int) {
        // Drawing mode: the rectangle spans the gesture start and the current point, ordered so
        // that x1 <= x2 and y1 <= y2. Example: start (300, 400), current (200, 450), left 0, top
        // 100 give x1 200, x2 300, y1 300, y2 350.
        if (indexNum == -1) {
            if (dx > 0) {
                regionData.x1 = mDownX - left
                regionData.x2 = mMoveX - left
            } else {
                regionData.x1 = mMoveX - left
                regionData.x2 = mDownX - left
            }
            if (dy > 0) {
                regionData.y1 = mDownY - top
                regionData.y2 = mMoveY - top
            } else {
                regionData.y1 = mMoveY - top
                regionData.y2 = mDownY - top
            }
        } else {
            numX += abs(dx.toInt())
            numY += abs(dy.toInt())

            // Mode 0 shifts all four edges by the delta; modes 1 and 2 move only the top-left or
            // the bottom-right corner.
            when (indexNum) {
                0 -> {
                    regionData.x1 += dx
                    regionData.x2 += dx
                    regionData.y1 += dy
                    regionData.y2 += dy
                }
                1 -> {
                    regionData.x1 += dx
                    regionData.y1 += dy
                }
                2 -> {
                    regionData.x2 += dx
                    regionData.y2 += dy
                }
            }
            // Advancing the reference point makes the next delta relative to this move, so the
            // same motion is not applied twice.
            mDownX = mMoveX
            mDownY = mMoveY
        }

        // An edge found outside the player shifts both edges on that axis by the overshoot, which
        // keeps the size. Example: width 1080, x1 900, x2 1100; the overshoot of 20 gives x1 880,
        // x2 1080.
        if (regionData.x1 < 0) {
            val i = 0 - regionData.x1
            regionData.x1 += i
            regionData.x2 += i
        } else if (regionData.x1 > playerTextureView!!.width) {
            val i = regionData.x1 - playerTextureView!!.width
            regionData.x1 -= i
            regionData.x2 -= i
        }
        if (regionData.x2 < 0) {
            val i = 0 - regionData.x2
            regionData.x1 += i
            regionData.x2 += i
        } else if (regionData.x2 > playerTextureView!!.width) {
            val i = regionData.x2 - playerTextureView!!.width
            regionData.x1 -= i
            regionData.x2 -= i
        }
        if (regionData.y1 < 0) {
            val i = 0 - regionData.y1
            regionData.y1 += i
            regionData.y2 += i
        } else if (regionData.y1 > playerTextureView!!.height) {
            val i = regionData.y1 - playerTextureView!!.height
            regionData.y1 -= i
            regionData.y2 -= i
        }
        if (regionData.y2 < 0) {
            val i = 0 - regionData.y2
            regionData.y1 += i
            regionData.y2 += i
        } else if (regionData.y2 > playerTextureView!!.height) {
            val i = regionData.y2 - playerTextureView!!.height
            regionData.y1 -= i
            regionData.y2 -= i
        }
        Log.d(TAG, "moveSenseRegion:$regionData")
        updateView(regionData)
    }

    /**
     * Hit test against the view's on-screen rectangle, taken from its measured size. Edges count
     * as inside, and a null view never matches.
     */
    private fun isTouchPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight

        return y in top..bottom && x >= left && x <= right
    }


    /**
     * 动态添加布局
     */
    private fun addTimeLayout(pushModeTime:ArrayList<AlarmModeDate>, mLayout: LinearLayout, type: String) {
        // Rebuilds every row from the list, so callers only change the list and call this again;
        // the row indexes captured below stay valid until the next rebuild.
        mLayout.removeAllViews()
        var i = 0
        for (date in pushModeTime){
            val view = layoutInflater.inflate(R.layout.adapter_alarm_mode_item,null)
            val startTime = view.findViewById<TextView>(R.id.start_time)!!
            val endTime = view.findViewById<TextView>(R.id.end_time)!!
            val flReset = view.findViewById<FrameLayout>(R.id.flReset)!!
            val flDelete = view.findViewById<FrameLayout>(R.id.flDelete)!!

            // Pads to two digits: 8 becomes "08", so a start of 8:05 shows as 08:05:00. Seconds
            // always show as 00.
            val hour = if (date.startHour < 10) {
                "0" + date.startHour
            } else {
                date.startHour
            }
            val hourMin = if (date.startMinute < 10) {
                "0" + date.startMinute
            } else {
                date.startMinute
            }
            startTime.text = "$hour:$hourMin:00"

            val endHour = if (date.endHour < 10) {
                "0" + date.endHour
            } else {
                date.endHour
            }
            val endVMin = if (date.endMinute < 10) {
                "0" + date.endMinute
            } else {
                date.endMinute
            }
            endTime.text = "$endHour:$endVMin:00"

            // An untouched all-zero entry has nothing to reset, so its reset button is hidden.
            if (date.startHour == 0 && date.startMinute == 0 && date.endHour == 0 && date.endMinute == 0){
                flReset.visibility = View.GONE
            }
            // The first row has no delete button, so deleting through the rows never empties a
            // list.
            if (i == 0){
                flDelete.visibility = View.GONE
            }
            // Runs once per row, so with an empty list the add button's visibility is left as it
            // was.
            setAddImageVis(type)

            // Capturing date itself lets the picker write straight into this list element.
            startTime.setOnClickListener {
                timeEdge = 1
                pvTimeData = date
                mType = type
                pvTime?.show()
            }
            endTime.setOnClickListener {
                timeEdge = 2
                pvTimeData = date
                mType = type
                pvTime?.show()
            }
            // Copies the loop index for the click handlers; it stays correct because every delete
            // or reset rebuilds all rows.
            val finallyI = i
            flReset.setOnClickListener {
                if (type == PUSH_CFG) {
                    // The parameter pushModeTime shadows the field, so the lambda needs this. to
                    // reach the field.
                    this.pushModeTime[finallyI].clear()
                    addTimeLayout(this.pushModeTime, llAlarmMode!!, PUSH_CFG)
                } else if (type == LIGHT_CFG) {
                    lightCfgModeTime[finallyI].clear()
                    addTimeLayout(lightCfgModeTime, llLightMode!!, LIGHT_CFG)
                } else if (type == AUDIO_CFG) {
                    audioCfgModeTime[finallyI].clear()
                    addTimeLayout(audioCfgModeTime, llAudioMode!!, AUDIO_CFG)
                } else if (type == IO_CFG) {
                    ioAlarmCfgModeTime[finallyI].clear()
                    addTimeLayout(ioAlarmCfgModeTime, llIOAlarmMode!!, IO_CFG)
                }
            }
            flDelete.setOnClickListener {
                if (type == PUSH_CFG) {
                    this.pushModeTime.removeAt(finallyI)
                    addTimeLayout(this.pushModeTime, llAlarmMode!!, PUSH_CFG)
                } else if (type == LIGHT_CFG) {
                    lightCfgModeTime.removeAt(finallyI)
                    addTimeLayout(lightCfgModeTime, llLightMode!!, LIGHT_CFG)
                } else if (type ==  AUDIO_CFG) {
                    audioCfgModeTime.removeAt(finallyI)
                    addTimeLayout(audioCfgModeTime, llAudioMode!!, AUDIO_CFG)
                } else if (type == IO_CFG) {
                    ioAlarmCfgModeTime.removeAt(finallyI)
                    addTimeLayout(ioAlarmCfgModeTime, llIOAlarmMode!!, IO_CFG)
                }
            }

            mLayout.addView(view)
            i++
        }
    }

    /**
     * 解析常规报警配置信息
     */
    private fun analysisCfg(dataCfg: com.alibaba.fastjson.JSONObject?, t: String) {
        // Parses one schedule block and replaces the matching list; an absent block leaves
        // everything unchanged. View updates are posted to the UI thread because this method runs
        // from the read callback.
        var cfgEnable = 0
        var playCount = 0
        var cfgAlarmMode = 0
        if (dataCfg != null) {
            val arrayList = ArrayList<AlarmModeDate>()

            cfgEnable = dataCfg.getIntValue("Enable")
            playCount = dataCfg.getIntValue("PlayCount")
            cfgAlarmMode = dataCfg.getIntValue("AlarmMode")
            val cfgAlarmTime = dataCfg.getString("AlarmTime")
            val dataAlarmTime = JSON.parseArray(cfgAlarmTime)
            // AlarmTime is an array of start hour, start minute, end hour and end minute; entries
            // of any other length are skipped.
            for (any in dataAlarmTime) {
                val dataTime = JSON.parseArray(any.toString())
                if (dataTime.size == 4) {
                    // Entries whose end hour and end minute are both 0 count as unset and are
                    // dropped. For example, [8, 0, 0, 0] is dropped, and so is [0, 0, 0, 0].
                    if (dataTime[3].toString().toInt() > 0 || dataTime[2].toString().toInt() > 0)
                        arrayList.add(AlarmModeDate(dataTime[0].toString().toInt(),dataTime[1].toString().toInt(),dataTime[2].toString().toInt(),dataTime[3].toString().toInt()))
                }
            }

            Log.d(TAG, "type:$t")
            Log.d(TAG, "cfgEnable:$cfgEnable")
            Log.d(TAG, "playCount:$playCount")
            Log.d(TAG, "cfgAlarmMode:$cfgAlarmMode")
            Log.d(TAG, "cfgAlarmTime:$dataAlarmTime")

            runOnUiThread {
                if (t == PUSH_CFG) { //常规报警
                    pushModeTime = arrayList

                    // Enable 0 forces position 0; otherwise AlarmMode is used directly as the
                    // position. This mirrors setAlarm, which sends the position as AlarmMode and
                    // treats position 0 as disabled.
                    if (cfgEnable == 0){
                        spinnerAlarmMode?.setSelection(0) // 报警模式
                    } else {
                        spinnerAlarmMode?.setSelection(cfgAlarmMode) // 报警模式
                    }
                    setTimeAdapter(llAlarmMode!!, PUSH_CFG)

                    // Setting the spinner can also change the panel's visibility through its
                    // selection listener, and that listener may run after this call.
                    setCfgAlarmMode(cfgEnable, clAlarmMode, pushModeTime, flAdd)
                } else if (t == LIGHT_CFG) { //灯光报警
                    Log.d(TAG, "spinnerLightMode:$spinnerLightMode")
                    lightCfgModeTime = arrayList

                    if (cfgEnable == 0){
                        spinnerLightMode?.setSelection(0) // 报警模式
                    } else {
                        spinnerLightMode?.setSelection(cfgAlarmMode) // 报警模式
                    }
                    setTimeAdapter(llLightMode!!, LIGHT_CFG)

                    setCfgAlarmMode(cfgEnable, clLightMode, lightCfgModeTime, flAddLight)
                } else if (t == AUDIO_CFG) { //声音报警
                    audioCfgModeTime = arrayList

                    if (cfgEnable == 0){
                        spinnerAudioMode?.setSelection(0) // 报警模式
                    } else {
                        spinnerAudioMode?.setSelection(cfgAlarmMode) // 报警模式
                    }
                    setTimeAdapter(llAudioMode!!, AUDIO_CFG)

                    setCfgAlarmMode(cfgEnable, clAudioMode, audioCfgModeTime, flAddAudio)

                    // PlayCount is 1-based. For example, 2 selects position 1, and setAlarm adds 1
                    // back.
                    spinnerAudioAlarmNum?.setSelection(playCount - 1)
                } else if (t == IO_CFG) { //io报警
                    ioAlarmCfgModeTime = arrayList

                    if (cfgEnable == 0){
                        spinnerIOAlarmMode?.setSelection(0) // 报警模式
                    } else {
                        spinnerIOAlarmMode?.setSelection(cfgAlarmMode) // 报警模式
                    }
                    setTimeAdapter(llIOAlarmMode!!, IO_CFG)

                    setCfgAlarmMode(cfgEnable, clIOAlarmMode, ioAlarmCfgModeTime, flAddIOAlarm)
                }
            }
        }
    }

    /**
     * Shows the custom schedule panel only when cfgEnable is 3 or more, and shows the add button
     * while the list has fewer than four entries.
     */
    private fun setCfgAlarmMode(cfgEnable:Int, constraintLayout: ConstraintLayout?, pushModeTime:ArrayList<AlarmModeDate>, flAdd:FrameLayout?){
        if (cfgEnable < 3){
            constraintLayout?.visibility = View.GONE
        } else {
            constraintLayout?.visibility = View.VISIBLE
        }
        if (pushModeTime.size < 4){
            flAdd?.visibility = View.VISIBLE
        } else {
            flAdd?.visibility = View.GONE
        }
    }

    /**
     * Reads each supported alarm type. Enable feeds the matching spinner, and ExtraData may carry
     * a PersonTrack state and a Region that becomes a pixel rectangle. Alarm types other than 1
     * and 2 add only a PersonTrack state.
     */
    private fun analysisAlarmList(dataAlarmList: JSONArray?){
        var spinnerMoveSurveillanceItem = 0
        var spinnerHumanShapeDetectionItem = 0
        var spinnerHumanShapeTailAfterItem = 0
        if (dataAlarmList != null) {
            for (a in dataAlarmList) {
                val alarmList = JSON.parseObject(a.toString())
                if (alarmList != null) {
                    val alarmType = alarmList.getIntValue("AlarmType")
                    val enable = alarmList.getIntValue("Enable") // 启用状态
                    val extraData = alarmList.getString("ExtraData")
                    val extraDataJson = JSON.parseArray(extraData) //移动侦测，人形侦测检测区域 ,追踪人形是否支持
                    // Type 1 reveals the motion row, and type 2 reveals the human shape and
                    // tracking rows; this method changes their visibility in no other case.
                    if (alarmType == 1){ //移动侦测

                        spinnerMoveSurveillanceItem = enable
                        rlTip?.visibility = View.VISIBLE
                    } else if (alarmType == 2){ //人形检测
                        spinnerHumanShapeDetectionItem = enable
                        rlPds?.visibility = View.VISIBLE
                        rlTrackHumanEnable?.visibility = View.VISIBLE
                    }
                    if (extraDataJson != null) {
                        for (extraDataJson1 in extraDataJson){
                            val jb = JSON.parseObject(extraDataJson1.toString())
                            val extraDataJson1Title = jb.getString("Title")
                            // A later PersonTrack entry overwrites an earlier one, so the last one
                            // is shown.
                            if ("PersonTrack" == extraDataJson1Title){ // 人形追踪
                                spinnerHumanShapeTailAfterItem = jb.getIntValue("State") // 人形追踪状态
                            } else if ("Region" == extraDataJson1Title){
                                val region = jb.getString("Region") // 侦测区域
                                val region1 = JSON.parseArray(region)
                                Log.d(TAG, "region:$region1,alarmType:$alarmType")
                                if (region1 != null) {
                                    if (region1.size == 4){
                                        when(alarmType){
                                            1 -> {
                                                if (moveSenseRegion == null){
                                                    moveSenseRegion = RegionData()
                                                }
                                                Log.d(TAG, "alarmType1region:$region1")
                                                // Region is x, y, width and height as fractions of
                                                // the picture; x2 and y2 add the size to the corner.
                                                // Example: a 1000 x 500 player and [0.1, 0.2, 0.5,
                                                // 0.4] give x1 100, y1 100, x2 600, y2 300.
                                                moveSenseRegion?.x1 = (region1[0].toString().toFloat()) * playerTextureView!!.width
                                                moveSenseRegion?.y1 = (region1[1].toString().toFloat()) * playerTextureView!!.height
                                                moveSenseRegion?.x2 = (region1[2].toString().toFloat()) * playerTextureView!!.width + moveSenseRegion?.x1!!
                                                moveSenseRegion?.y2 = (region1[3].toString().toFloat()) * playerTextureView!!.height + moveSenseRegion?.y1!!
                                                Log.d(TAG, "moveSenseRegion：${moveSenseRegion}")
                                            }
                                            2 -> {
                                                if (humanShapeDetectionRegion == null){
                                                    humanShapeDetectionRegion = RegionData()
                                                }

                                                Log.d(TAG, "alarmType2region0:${region1[0]}")
                                                Log.d(TAG, "alarmType2region1:${region1[1]}")
                                                Log.d(TAG, "alarmType2region2:${region1[2]}")
                                                Log.d(TAG, "alarmType2region3:${region1[3]}")
                                                Log.d(TAG, "alarmType2region4:${flPlayer!!.width}")
                                                Log.d(TAG, "alarmType2region5:${flPlayer!!.height}")
                                                // The same conversion as type 1, but scaled by
                                                // flPlayer's size instead of the texture view's.
                                                humanShapeDetectionRegion?.x1 = (region1[0].toString().toFloat()) * flPlayer!!.width
                                                humanShapeDetectionRegion?.y1 = (region1[1].toString().toFloat()) * flPlayer!!.height
                                                humanShapeDetectionRegion?.x2 = (region1[2].toString().toFloat()) * flPlayer!!.width + humanShapeDetectionRegion?.x1!!
                                                humanShapeDetectionRegion?.y2 = (region1[3].toString().toFloat()) * flPlayer!!.height + humanShapeDetectionRegion?.y1!!
                                                Log.d(TAG, "humanShapeDetectionRegion：${humanShapeDetectionRegion}")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Motion wins when both regions exist; with neither, the AI area row is hidden.
            runOnUiThread {
                //计算绘制区域位置
                if (moveSenseRegion != null){
                    type = 1
                    updateView(moveSenseRegion!!)
                } else if (humanShapeDetectionRegion != null){
                    type = 2
                    updateView(humanShapeDetectionRegion!!)
                } else {
                    clAiAlarmArea?.visibility = View.INVISIBLE
                }

                // Spinner positions equal the device values, so Enable or State 0 and 1 select
                // positions 0 and 1. Types the device did not report stay at 0.
                spinnerMoveSurveillance?.setSelection(spinnerMoveSurveillanceItem) //移动侦测状态
                spinnerHumanShapeDetection?.setSelection(spinnerHumanShapeDetectionItem) // 人形检测状态
                spinnerHumanShapeTailAfter?.setSelection(spinnerHumanShapeTailAfterItem) // 人形追踪状态
            }
        }
    }

    /**
     * Installs a listener that maps a config key to its panel and hands the selected label to
     * setVisibility.
     */
    private fun onItemSelected(spinner: Spinner?, type: String) {
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedItem = parent.getItemAtPosition(position).toString()
                when (type) {
                    PUSH_CFG -> clAlarmMode?.let { setVisibility(it, selectedItem, type) }
                    LIGHT_CFG -> clLightMode?.let { setVisibility(it, selectedItem, type) }
                    AUDIO_CFG -> clAudioMode?.let { setVisibility(it, selectedItem, type) }
                    IO_CFG -> clIOAlarmMode?.let { setVisibility(it, selectedItem, type) }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * When the label is 自定义布防, shows the given panel and rebuilds its rows; otherwise hides it.
     * Light, audio and IO also scroll toward their add buttons, but push does not scroll.
     */
    internal fun setVisibility(cl:ConstraintLayout, selectedItem:String, type:String){
        if (selectedItem == "自定义布防") {
            cl.visibility = View.VISIBLE
            val loc = IntArray(2)
            if (type == PUSH_CFG) {
                setTimeAdapter(llAlarmMode!!, PUSH_CFG)
            } else if(type == LIGHT_CFG){
                flAddLight!!.getLocationOnScreen(loc)
                val x = loc[0]
                val y = loc[1]
                svAll!!.smoothScrollTo(x, y) // 滚动到指定坐标
                setTimeAdapter(llLightMode!!, LIGHT_CFG)
            } else if(type == AUDIO_CFG){
                flAddAudio!!.getLocationOnScreen(loc)
                val x = loc[0]
                val y = loc[1]

                svAll!!.smoothScrollTo(x, y) // 滚动到指定坐标
                setTimeAdapter(llAudioMode!!, AUDIO_CFG)
            }  else if(type == IO_CFG){
                flAddIOAlarm!!.getLocationOnScreen(loc)
                val x = loc[0]
                val y = loc[1]
                svAll!!.smoothScrollTo(x, y) // 滚动到指定坐标
                setTimeAdapter(llIOAlarmMode!!, IO_CFG)
            }
        } else {
            cl.visibility = View.GONE
        }
    }
    
    /**
     * Builds the write payload. It validates each schedule in order and stops with a dialog at the
     * first bad one, then converts spinner positions and regions and sends everything in one
     * frmIotAlarmCfg call.
     */
    private fun setAlarm(){
        val enable = if (isAlarm){ //是否启用报警
            1
        } else {
            0
        }

        val alarmList = org.json.JSONArray()

        val pushCfg = JSONObject()

        val lightCfg = JSONObject()
        val audioCfg = JSONObject()
        val ioAlarmCfg = JSONObject()

        val alarmTimePush = org.json.JSONArray()
        // Times become seconds since midnight. From the second entry on, each start must come
        // after the previous end and before its own end. Example: 08:00-12:00 followed by
        // 12:00-18:00 fails because 43200 <= 43200, while a second start of 12:01 passes.
        for ((index, alarmDate) in pushModeTime.withIndex()) {
            val start = alarmDate.startHour * 3600 + alarmDate.startMinute * 60
            if (index > 0) {
                val lastEndTime = pushModeTime[index - 1].endHour * 3600 + pushModeTime[index - 1].endMinute * 60
                val nowEndTime = alarmDate.endHour * 3600 + alarmDate.endMinute * 60
                if (start <= lastEndTime || start >= nowEndTime) {
                    setHint("自定义报警推送时间段数据不正确,请遵从从早到晚的顺序进行设置，而且时间段不能重复，否则将无法完成设置")
                    // Closing the progress dialog here matters, because on this path no write
                    // callback runs to close it.
                    dismissProcess()
                    return
                }
            }
        }
        val cfgModeSpinnerAlarmMode = spinnerAlarmMode!!.selectedItemPosition  //spinner第几项

        // Position 0 means disabled, and sends Enable 0 with AlarmMode 1; any other position sends
        // Enable 1 with AlarmMode equal to the position.
        pushCfg.put("Enable", if (cfgModeSpinnerAlarmMode > 0) 1 else 0) //启用报警
        if (cfgModeSpinnerAlarmMode > 0){
            pushCfg.put("AlarmMode", cfgModeSpinnerAlarmMode) //报警模式
        } else {
            pushCfg.put("AlarmMode", 1) //报警模式
        }
        for (alarmDate in pushModeTime) {
            val alarmTimeArr = org.json.JSONArray()
            alarmTimeArr.put(alarmDate.startHour)
            alarmTimeArr.put(alarmDate.startMinute)
            alarmTimeArr.put(alarmDate.endHour)
            alarmTimeArr.put(alarmDate.endMinute)
            alarmTimePush.put(alarmTimeArr)
        }
        pushCfg.put("AlarmTime", alarmTimePush) //报警时间

        val alarmTimeLight = org.json.JSONArray()
        for ((index, alarmDate) in lightCfgModeTime.withIndex()) {
            val start = alarmDate.startHour * 3600 + alarmDate.startMinute * 60
            if (index > 0) {
                val lastEndTime = lightCfgModeTime[index - 1].endHour * 3600 + lightCfgModeTime[index - 1].endMinute * 60
                val nowEndTime = alarmDate.endHour * 3600 + alarmDate.endMinute * 60
                if (start <= lastEndTime || start >= nowEndTime) {
                    setHint("自定义灯光报警时间段数据不正确,请遵从从早到晚的顺序进行设置，而且时间段不能重复，否则将无法完成设置")
                    dismissProcess()
                    return
                }
            }
        }
        val cfgModeSpinnerLightMode = spinnerLightMode!!.selectedItemPosition  //spinner第几项
        lightCfg.put("Enable", if (cfgModeSpinnerLightMode > 0) 1 else 0) //启用报警
        if (cfgModeSpinnerLightMode > 0){
            lightCfg.put("AlarmMode", cfgModeSpinnerLightMode) //报警模式
        } else {
            lightCfg.put("AlarmMode", 1) //报警模式
        }
        for (alarmDate in lightCfgModeTime) {
            val alarmTimeArr = org.json.JSONArray()
            alarmTimeArr.put(alarmDate.startHour)
            alarmTimeArr.put(alarmDate.startMinute)
            alarmTimeArr.put(alarmDate.endHour)
            alarmTimeArr.put(alarmDate.endMinute)
            alarmTimeLight.put(alarmTimeArr)
        }
        lightCfg.put("AlarmTime", alarmTimeLight) //报警时间

        val alarmTimeAudio = org.json.JSONArray()
        for ((index, alarmDate) in audioCfgModeTime.withIndex()) {
            val start = alarmDate.startHour * 3600 + alarmDate.startMinute * 60
            if (index > 0) {
                val lastEndTime = audioCfgModeTime[index - 1].endHour * 3600 + audioCfgModeTime[index - 1].endMinute * 60
                val nowEndTime = alarmDate.endHour * 3600 + alarmDate.endMinute * 60
                if (start <= lastEndTime || start >= nowEndTime) {
                    setHint("自定义声音报警时间段数据不正确,请遵从从早到晚的顺序进行设置，而且时间段不能重复，否则将无法完成设置")
                    dismissProcess()
                    return
                }
            }
        }
        val cfgModeSpinnerAudioMode = spinnerAudioMode!!.selectedItemPosition  //spinner第几项
        Log.d(TAG, "spinnerAudioMode?.selectedItemPosition!!:$cfgModeSpinnerAudioMode")
        audioCfg.put("Enable", if (cfgModeSpinnerAudioMode > 0) 1 else 0) //启用报警
        Log.d(TAG, "spinnerAudioMode?.audioCfg!!:$audioCfg")
        if (cfgModeSpinnerAudioMode > 0){
            audioCfg.put("AlarmMode", cfgModeSpinnerAudioMode) //报警模式
        } else {
            audioCfg.put("AlarmMode", 1) //报警模式
        }
        // Spinner position 0 means one play, so 1 is added.
        val cfgPlayCount = spinnerAudioAlarmNum!!.selectedItemPosition //播放次数spinner
        audioCfg.put("PlayCount", cfgPlayCount + 1) //播放次数
        for (alarmDate in audioCfgModeTime) {
            val alarmTimeArr = org.json.JSONArray()
            alarmTimeArr.put(alarmDate.startHour)
            alarmTimeArr.put(alarmDate.startMinute)
            alarmTimeArr.put(alarmDate.endHour)
            alarmTimeArr.put(alarmDate.endMinute)
            alarmTimeAudio.put(alarmTimeArr)
        }
        audioCfg.put("AlarmTime", alarmTimeAudio) //报警时间

        val alarmTimeIOAlarmCfg = org.json.JSONArray()
        // IO validation is different: all-zero entries are skipped, and the first entry must also
        // start before it ends. Example: a first entry of 22:00-06:00 gives 79200 >= 21600 and is
        // rejected.
        for ((index, alarmDate) in ioAlarmCfgModeTime.withIndex()) {
            val start = alarmDate.startHour * 3600 + alarmDate.startMinute * 60
            val end = alarmDate.endHour * 3600 + alarmDate.endMinute * 60
            if (index > 0) {
                val lastEndTime = ioAlarmCfgModeTime[index - 1].endHour * 3600 + ioAlarmCfgModeTime[index - 1].endMinute * 60
                if (end != 0 || start != 0){ // 开始和结束时间都为0的视为未设置，不做校验
                    if (start <= lastEndTime || start >= end) {
                        setHint("自定义IO报警时间段数据不正确,请遵从从早到晚的顺序进行设置，而且时间段不能重复，否则将无法完成设置")
                        dismissProcess()
                        return
                    }
                }
            } else {
                if (end != 0 || start != 0){ // 开始和结束时间都为0的视为未设置，不做校验
                    if (start >= end) {
                        setHint("自定义IO报警时间段数据不正确,请遵从从早到晚的顺序进行设置，而且时间段不能重复，否则将无法完成设置")
                        dismissProcess()
                        return
                    }
                }
            }
        }
        val cfgModeSpinnerIOAlarmMode = spinnerIOAlarmMode!!.selectedItemPosition  //spinner第几项

        ioAlarmCfg.put("Enable", if (cfgModeSpinnerIOAlarmMode > 0) 1 else 0) //启用报警
        if (cfgModeSpinnerIOAlarmMode > 0){
            ioAlarmCfg.put("AlarmMode", cfgModeSpinnerIOAlarmMode) //报警模式
        } else {
            ioAlarmCfg.put("AlarmMode", 1) //报警模式
        }
        for (alarmDate in ioAlarmCfgModeTime) {
            val alarmTimeArr = org.json.JSONArray()
            alarmTimeArr.put(alarmDate.startHour)
            alarmTimeArr.put(alarmDate.startMinute)
            alarmTimeArr.put(alarmDate.endHour)
            alarmTimeArr.put(alarmDate.endMinute)
            alarmTimeIOAlarmCfg.put(alarmTimeArr)
        }
        ioAlarmCfg.put("AlarmTime", alarmTimeIOAlarmCfg) //报警时间

        // Only regions loaded from the device are sent; a type that reported no region gets no
        // AlarmList entry.
        if (moveSenseRegion != null) {
            Log.d(TAG, "移动侦测是否有数据$moveSenseRegion")
            val alarmListMove = JSONObject()
            alarmListMove.put("AlarmType", 1)//告警类型，参考种类列表
            // The spinner position is sent as the Enable value, so position 0 disables the alarm
            // and position 1 enables it.
            alarmListMove.put("Enable", spinnerMoveSurveillance?.selectedItemPosition)//1 启用，0 禁用
            val extraDataMove = org.json.JSONArray()

            val songsRegion = JSONObject()
            songsRegion.put("Title","Region")
            val regionArr = org.json.JSONArray()
            val widthPlayer = playerTextureView?.width
            val heightPlayer = playerTextureView?.height
            // Orders the corners first so the width and height computed below come out positive.
            amendmentRegionData(moveSenseRegion!!)
            // The inverse of the conversion in analysisAlarmList: the corner and the size, both as
            // fractions. Example: width 1000, x1 100 and x2 600 give 0.1 and 0.5.
            val x1 = moveSenseRegion!!.x1 / widthPlayer!!
            val y1 = moveSenseRegion!!.y1 / heightPlayer!!
            val x2 = ((moveSenseRegion!!.x2 - moveSenseRegion!!.x1) / widthPlayer)
            val y2 = ((moveSenseRegion!!.y2 - moveSenseRegion!!.y1) / heightPlayer)
            regionArr.put(x1)
            regionArr.put(y1)
            regionArr.put(x2)
            regionArr.put(y2)
            Log.d(TAG, "moveSenseRegion:$regionArr")
            songsRegion.put("Region",regionArr)

            extraDataMove.put(songsRegion)

            alarmListMove.put("ExtraData", extraDataMove)

            alarmList.put(alarmListMove)
        }

        if (humanShapeDetectionRegion != null) {
            Log.d(TAG, "人形检测是否有数据$humanShapeDetectionRegion")
            val alarmListHuman = JSONObject()
            alarmListHuman.put("AlarmType", 2)//告警类型，参考种类列表
            alarmListHuman.put("Enable", spinnerHumanShapeDetection?.selectedItemPosition)//1 启用，0 禁用
            val extraDataHuman = org.json.JSONArray()
            val songsTrackHuman = JSONObject()
            songsTrackHuman.put("Title","PersonTrack")
            // PersonTrack is sent only with the human shape entry, using the tail-after spinner's
            // position as State.
            songsTrackHuman.put("State", spinnerHumanShapeTailAfter?.selectedItemPosition)
            extraDataHuman.put(songsTrackHuman)

            val songsRegion = JSONObject()
            songsRegion.put("Title","Region")
            val regionArr = org.json.JSONArray()
            val widthPlayer = playerTextureView?.width
            val heightPlayer = playerTextureView?.height
            amendmentRegionData(humanShapeDetectionRegion!!)
            val x1 = humanShapeDetectionRegion!!.x1 / widthPlayer!!
            val y1 = humanShapeDetectionRegion!!.y1 / heightPlayer!!
            val x2 = ((humanShapeDetectionRegion!!.x2 - humanShapeDetectionRegion!!.x1) / widthPlayer)
            val y2 = ((humanShapeDetectionRegion!!.y2 - humanShapeDetectionRegion!!.y1) / heightPlayer)
            regionArr.put(x1)
            regionArr.put(y1)
            regionArr.put(x2)
            regionArr.put(y2)
            Log.d(TAG, "humanShapeDetectionRegion:$regionArr")
            songsRegion.put("Region",regionArr)

            extraDataHuman.put(songsRegion)

            alarmListHuman.put("ExtraData", extraDataHuman)

            alarmList.put(alarmListHuman)
        }
        val instance = IPCManager.getInstance()
        val device = instance.getDevice(deviceInfoBean?.iotId)
        val intChannel = deviceInfoBean?.ch!!
        // Sensitivity is sent 1-based. The callback closes the progress dialog on the UI thread
        // and toasts the outcome.
        device.frmIotAlarmCfg(intChannel,enable,1 + spinnerSensitivity!!.selectedItemPosition,pushCfg,alarmList,lightCfg,audioCfg,ioAlarmCfg){ b, _ ->
            Log.d(TAG, "恩智报警设置获取_b：$b")
            runOnUiThread {
                dismissProcess()
            }
            if (b) {
                ToastUtils.showLong("设置成功")
            } else {
                ToastUtils.showLong("设置失败")
            }
        }
    }

    /**
     * A warning dialog with a single button that only dismisses it.
     */
    private fun setHint(content: String) {
        AlertDialog.Builder(this)
            .setTitle("注意")
            .setMessage(content)
            .setNegativeButton(
                "确定"
            ) { _, _ -> }.show()
    }

    /**
     * Hides a list's add button once it holds four or more entries, the same cap the add handlers
     * check.
     */
    private fun setAddImageVis(type: String){
        if (type == PUSH_CFG){
            if (pushModeTime.size >= 4) {
                flAdd?.visibility = View.GONE
            } else {
                flAdd?.visibility = View.VISIBLE
            }
        } else if (type == LIGHT_CFG) {
            if (lightCfgModeTime.size >= 4) {
                flAddLight?.visibility = View.GONE
            } else {
                flAddLight?.visibility = View.VISIBLE
            }
        } else if (type == AUDIO_CFG) {
            if (audioCfgModeTime.size >= 4) {
                flAddAudio?.visibility = View.GONE
            } else {
                flAddAudio?.visibility = View.VISIBLE
            }
        } else if (type == IO_CFG) {
            if (ioAlarmCfgModeTime.size >= 4) {
                flAddIOAlarm?.visibility = View.GONE
            } else {
                flAddIOAlarm?.visibility = View.VISIBLE
            }
        }
    }

    // 保证 x1 < x2、y1 < y2
    private fun amendmentRegionData(regionData: RegionData){
        if (regionData.x2 < regionData.x1 && regionData.y1 < regionData.y2){
            val x2 = regionData.x2
            regionData.x2 = regionData.x1
            regionData.x1 = x2

            val y1 = regionData.y1
            regionData.y1 = regionData.y2
            regionData.y2 = y1
        }
        // This check and the next one chain: a rectangle reversed on both axes gets x swapped here
        // and y swapped by the next check. Example: (x1 300, y1 400, x2 100, y2 200) becomes (100,
        // 400, 300, 200), then (100, 200, 300, 400).
        if (regionData.x2 < regionData.x1 && regionData.y1 > regionData.y2){
            val x2 = regionData.x2
            regionData.x2 = regionData.x1
            regionData.x1 = x2
        }
        // Equal coordinates on either axis match neither of these two checks and are left as they
        // are.
        if (regionData.x2 > regionData.x1 && regionData.y1 > regionData.y2){
            val y1 = regionData.y1
            regionData.y1 = regionData.y2
            regionData.y2 = y1
        }
    }

    companion object{
        /**
         * The four config keys are compared with == only inside this activity, to pick a list, a
         * spinner and a panel; the device JSON keys are written as literals.
         */
        var TAG = "IntelligentAnalysisEZActivity"

        var PUSH_CFG = "PushCfg"
        var LIGHT_CFG = "LIGHT_CFG"
        var AUDIO_CFG = "AUDIO_CFG"
        var IO_CFG = "IO_CFG"

        /**
         * Puts the bean in as a Serializable extra under the key that initData reads.
         */
        fun actionStart(context: Context, deviceInfoBean: DeviceInfoBean) {
            val intent = Intent(context, IntelligentAnalysisActivityEZ::class.java)
            intent.putExtra("DeviceInfoBean",deviceInfoBean)
            context.startActivity(intent)
        }
    }

    override fun getLayout(): Int = R.layout.activity_intelligent_analysis_ez_activity
}
