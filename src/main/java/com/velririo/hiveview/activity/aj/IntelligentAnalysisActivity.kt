/*
 * Configures a camera's human-detection alarm. It reads the device's detection properties, shows
 * them in switches, seek bars and a spinner, and sends the edited values back. A live stream plays
 * under an overlay container where the user builds a detection polygon: single taps add points,
 * and drags move one point or the whole shape. All of these paths share one point list, kept in
 * pixels of the overlay. It is converted from device percentages when read and back to percentages
 * when the toolbar's apply button calls dayTime. The toolbar button sends the whole rule set,
 * while the pedestrian switch sends its own property as soon as it is clicked.
 */
package com.velririo.hiveview.activity.aj

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice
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
import com.blankj.utilcode.util.ToastUtils
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.HiVeViewApplication
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.MyLVLivePlayer
import com.velririo.hiveview.view.AreaView
import com.velririo.hiveview.view.Drawer

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Listens for clicks only on the two delete buttons wired in initView; every other control gets
 * its own lambda or listener.
 */
class IntelligentAnalysisActivity:BaseActivity(), View.OnClickListener {
    private var toolbar: CommonToolbar? = null
    private var llAi: LinearLayout? = null
    /**
     * Device identifier taken from the launching intent; every property read, property write and
     * the live stream are addressed by it.
     */
    private var iotId = ""
    private var switchSensePedestrian: Switch? = null
    private var switchDayTime: Switch? = null
    private var switchNight: Switch? = null
    private var switchDrawRectEnable: Switch? = null
    private var switchDrawHumanEnable: Switch? = null
    private var switchTackHumanEnable: Switch? = null
    private var switchLightTwinkleEnable: Switch? = null
    private var switchNotifyAlarmServerEnable: Switch? = null
    private var switchLedRedBlueEnable: Switch? = null
    private var switchAutoZoomEnable: Switch? = null
    private var switchAudioPlayEnableDay: Switch? = null
    private var switchAudioPlayEnableNight: Switch? = null
    private var spinner: Spinner? = null
    private var seekBar: SeekBar? = null
    private var tvSeekBarNum: TextView? = null
    private var tvMinTargetRateNum: TextView? = null
    private var sbMinTargetRate: SeekBar? = null
    private var switchNonMotionFilter: Switch? = null
    private var llAv: LinearLayout? = null
    private var TAG: String = "IntelligentAnalysis"
    /**
     * A label's position in this array is the number sent as rect_twinkle_enable: 0, 1 or 2.
     * getProperties selects a position from the device value, and getInt(String) maps the chosen
     * label back to the same number.
     */
    private val spinnerData = arrayOf("禁用", "设防区域", "检测到的目标")

    private var playerTextureView: ZoomableTextureView? = null
    private var loadingImageView: ProgressBar? = null


    /**
     * Holds the base context captured in onCreate; updateView passes it to each AreaView it
     * builds.
     */
    private var context: Context? = null

    private var deleteCoordinate: TextView? = null
    private var deleteAllCoordinate: TextView? = null
    private var drawer: Drawer? = null
    private var drawerHandle: ImageView? = null
    private var ivInterrupt: AppCompatImageView? = null

    /**
     * The AreaView that updateView added most recently. Touch hit-testing and dayTime's
     * pixel-to-percent scaling use its bounds, so it stays null, and dragging is off, until the
     * first updateView.
     */
    var vr: AreaView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = baseContext
    }

    override fun initViewIds() {
        toolbar = findViewById(R.id.toolbar)
        llAi = findViewById(R.id.ll_ai)
        switchSensePedestrian = findViewById(R.id.switch_sense_pedestrian)
        switchDayTime = findViewById(R.id.switch_day_time)
        switchNight = findViewById(R.id.switch_night)
        switchDrawRectEnable = findViewById(R.id.switch_draw_rect_enable)
        switchDrawHumanEnable = findViewById(R.id.switch_draw_human_enable)
        switchTackHumanEnable = findViewById(R.id.switch_track_human_enable)
        switchLightTwinkleEnable = findViewById(R.id.switch_light_twinkle_enable)
        switchNotifyAlarmServerEnable = findViewById(R.id.switch_notify_alarmserver_enable)
        switchLedRedBlueEnable = findViewById(R.id.switch_led_redblue_enable)
        switchAutoZoomEnable = findViewById(R.id.switch_auto_zoom_enable)
        switchAudioPlayEnableDay = findViewById(R.id.switch_audioplay_enable_day)
        switchAudioPlayEnableNight = findViewById(R.id.switch_audioplay_enable_night)
        spinner = findViewById(R.id.spinner)
        seekBar = findViewById(R.id.seekBar)
        tvSeekBarNum = findViewById(R.id.tv_seekBar_num)
        tvMinTargetRateNum = findViewById(R.id.tv_minTargetRate_num)
        sbMinTargetRate = findViewById(R.id.sb_minTargetRate)
        switchNonMotionFilter = findViewById(R.id.switch_nonMotionFilter)
        llAv = findViewById(R.id.ll_av)
        //播放数据
        playerTextureView = findViewById(R.id.player_texture_view)
        deleteCoordinate = findViewById(R.id.delete_coordinate)
        deleteAllCoordinate = findViewById(R.id.delete_all_coordinate)
        drawer = findViewById(R.id.drawer)
        drawerHandle = findViewById(R.id.drawerHandle)
        ivInterrupt = findViewById(R.id.iv_interrupt)
        loadingImageView= findViewById(R.id.loadingImageView)
    }

    override fun initView() {
        deleteCoordinate?.setOnClickListener(this)
        deleteAllCoordinate?.setOnClickListener(this)
        drawer?.setDrawerHandle(drawerHandle)
        // Uses the spinner's default position 0 until getProperties selects the device's value.
        spinner?.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerData)

        toolbar?.setOnLeftClickListener(View.OnClickListener { finish() })
        val tv: TextView = TextView(this)
        tv.setTextColor(resources.getColor(R.color.white))
        tv.setBackgroundResource(R.drawable.bg_gradient_s5bd1ff_e3fafff_corners_r5)
        tv.setGravity(Gravity.CENTER)
        tv.textSize = 16f
        tv.setPadding(20, 0, 20, 0)
        tv.text = "应用"
        toolbar?.setRightViewType(CommonToolbar.RIGHT_CUSTOM)
        toolbar?.setRightView(tv)
        // The custom right view is the apply button; it sends the alarm switches, actions and
        // polygon in one dayTime call.
        toolbar?.rightView?.setOnClickListener {
            dayTime()
        }
        // Applies at once on each click instead of waiting for the apply button, and uses the
        // switch's state after the toggle.
        switchSensePedestrian?.setOnClickListener {
            sensePedestrian(switchSensePedestrian!!.isChecked)
        }
        // The number label changes only when the drag ends. dayTime reads the bar's progress
        // directly, so the label plays no part in what gets sent.
        seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Log.d(TAG, "onProgressChanged_progress$progress,fromUser$fromUser")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG, "onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG, "onStopTrackingTouch")
                tvSeekBarNum?.text = seekBar.progress.toString()
            }
        })

        sbMinTargetRate!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Log.d(TAG, "onProgressChanged_progress$progress,fromUser$fromUser")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG, "onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG, "onStopTrackingTouch")
                tvMinTargetRateNum?.text = seekBar.progress.toString()
            }
        })


    }

    override fun initData(savedInstanceState: Bundle?) {
        // Calling toString on a missing extra gives the text "null" rather than a Kotlin null, so
        // later calls always get a non-null id.
        iotId = intent.getStringExtra("iotId").toString()
        // Starts the property read, whose callback fills the controls later, and then sets up the
        // player.
        getProperties()
        initPlayer()

    }

    private var myLVLivePlayer: MyLVLivePlayer? = null
    /**
     * Builds the player only once, guarded by the null check. It binds the player to the texture
     * view, installs the state and zoom listeners, and starts the stream.
     */
    fun initPlayer() {
        if (myLVLivePlayer == null) {
            myLVLivePlayer =
                MyLVLivePlayer(HiVeViewApplication.getApp()).apply {
                    setTextureView(
                        playerTextureView,
                        LVVideoRotationMode.LV_VIDEO_ROTATE_0_CLOCKWISE
                    )
                    setPlayerListener(object : ILVPlayerListener {

                        override fun onRenderedFirstFrame(p0: Int) {

                        }

                        override fun onVideoSizeChanged(p0: Int, p1: Int) {

                        }

                        // Drives the visibility of the loading bar, the interrupt icon and the
                        // overlay container from the player's state. IDLE, ENDED and any other
                        // state only log.
                        override fun onPlayerStateChange(lvPlayerState: LVPlayerState) {
                            Log.d(TAG, "play state= " + lvPlayerState.name)
                            when (lvPlayerState) {
                                LVPlayerState.STATE_BUFFERING -> {
                                    Log.d(TAG, "STATE_BUFFERING")
                                    loadingImageView?.visibility = View.VISIBLE
                                    ivInterrupt?.visibility = View.GONE
                                    // INVISIBLE rather than GONE keeps the overlay's measured
                                    // size, which getProperties and the touch code use to place
                                    // points.
                                    llAv?.visibility = View.INVISIBLE
                                }
                                LVPlayerState.STATE_IDLE -> {
                                    Log.d(TAG, "STATE_IDLE")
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
                                else -> {
                                }
                            }
                        }

                        // Any error shows the interrupt icon and removes both the video and the
                        // overlay from the layout. Because llAv is GONE, polygon editing is
                        // unavailable until a later READY state makes it visible again.
                        override fun onError(lvPlayerError: LVPlayerError) {
                            Log.d(TAG, "播放报错：" + lvPlayerError.code)
                            loadingImageView?.visibility = View.GONE
                            ivInterrupt?.visibility = View.VISIBLE
                            playerTextureView?.visibility = View.GONE
                            llAv?.visibility = View.GONE
                        }

                        override fun onVideoJitterBufferEmpty() {

                        }

                        override fun onSeiInfoUpdate(p0: ByteArray, p1: Int, p2: Long) {
                        }

                        override fun onStandardSeiInfoUpdate(p0: ByteArray?, p1: Int, p2: Long) {
                            TODO("Not yet implemented")
                        }
                    })
                    // Plays the main stream of this device; up to 3 reconnects are allowed, and
                    // sound is muted.
                    setLiveDataSource(iotId, LVStreamType.LV_STREAM_TYPE_MAJOR)
                    setReconnectCount(3)
                    mute(true)
                    //播放硬解
                    setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST)
                    //等比拉伸
                    setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT)
                    //播放结束时的图像绘制模式
                    setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME)
                    // Starts playback only after every option above is set, so the stream opens
                    // with that configuration.
                    start()
                    //设置放大缩小回调监听
                    playerTextureView?.setOnZoomableTextureListener(object :
                        ZoomableTextureView.OnZoomableTextureListener {
                        override fun onScaleChanged(
                            zoomableTextureView: ZoomableTextureView,
                            scale: Float
                        ) {
                            Log.d(TAG, "onScaleChanged_Float:${Float}")
                        }

                        override fun onSingleTapConfirmed(
                            zoomableTextureView: ZoomableTextureView,
                            motionEvent: MotionEvent
                        ): Boolean {
                            Log.d(TAG, "点击了通道_motionEvent_getX():${motionEvent.x}")
                            Log.d(TAG, "点击了通道_motionEvent_getY():${motionEvent.y}")
                            // A tap adds a point in the texture view's own coordinates, up to 10
                            // points. The 11th tap only shows a toast.
                            if (pointList.size < 10) {
                                // moreWidth and moreHeight add up the drag distance since the last
                                // ACTION_DOWN. A tap at the end of a gesture that moved 10 px or
                                // more on either axis adds no point.
                                if (moreWidth < 10 && moreHeight < 10) {
                                    val point = Point(motionEvent.x.toInt(), motionEvent.y.toInt())
                                    pointList.add(point)
                                    updateView()
                                }
                            } else {
                                ToastUtils.showLong("区域点超过数量")
                            }
                            return true
                        }

                        override fun onDoubleTap(
                            zoomableTextureView: ZoomableTextureView,
                            motionEvent: MotionEvent
                        ): Boolean {
                            Log.d(TAG, "双击onDoubleTap:")
                            return true
                        }

                        override fun onLongPress(
                            zoomableTextureView: ZoomableTextureView,
                            motionEvent: MotionEvent
                        ) {
                            Log.d(TAG, "view长按事件回调:$motionEvent")
                        }
                    })
                }
        }
    }


    /**
     * Reads every property asynchronously. The parsing runs in the callback, and only the widget
     * updates are posted to the UI thread. Each property that is absent in the response leaves its
     * controls as they were.
     */
    fun getProperties() {
        PanelDevice(iotId).getProperties { b, o ->
            Log.d(TAG, "getProperties, request complete,$b")
            // A failed request changes nothing on screen.
            if (b) {
                val jsonObject = JSONObject.parseObject(o.toString())
                Log.d(TAG, "getProperties, jsonObject,$jsonObject")
                // Each property under "data" is itself an object whose "value" field holds the
                // setting.
                val data = JSONObject.parseObject(jsonObject.getString("data"))
                //人型检测灵敏度
                val peopleDetectSensitivity =
                    JSONObject.parseObject(data.getString("PeopleDetectSensitivity"))
                //AI智能规则开关
                val aiAlarmSwitch = JSONObject.parseObject(data.getString("AiAlarmSwitch"))
                //AI智能设防区域
                val aiAlarmPolygon = JSONObject.parseObject(data.getString("AiAlarmPolygon"))
                //AI智能规则规则触发行为
                val aiAlarmSwitchAction =
                    JSONObject.parseObject(data.getString("AiAlarmSwitchAction"))
                Log.d(TAG, "getProperties, peopleDetectSensitivity,$peopleDetectSensitivity")
                if (peopleDetectSensitivity != null) {
                    // getIntValue gives 0 for a missing value, so the switch then shows off.
                    var value = peopleDetectSensitivity.getIntValue("value")
                    Log.d(TAG, "getProperties, value,$value")
                    runOnUiThread {
                        switchSensePedestrian?.isChecked = value > 0
                    }
                }
                if (aiAlarmSwitch != null) {
                    // The value of this property is parsed again as a JSON object, so it can
                    // arrive as a string or as an object.
                    val json = JSONObject.parseObject(aiAlarmSwitch.getString("value"))
                    if (json != null) {
                        val sensitivity = json.getIntValue("sensitivity")
                        val enableDay = json.getIntValue("enable_day")
                        val enable_night = json.getIntValue("enable_night")
                        val nonMotionFilter = json.getIntValue("nonMotionFilter")
                        val minTargetRate = json.getIntValue("minTargetRate")
                        runOnUiThread {
                            // Any positive number counts as enabled here, while the action flags
                            // below count only exactly 1.
                            switchDayTime?.isChecked = enableDay > 0
                            switchNight?.isChecked = enable_night > 0
                            switchNonMotionFilter?.isChecked = nonMotionFilter > 0
                            seekBar?.progress = sensitivity
                            tvSeekBarNum?.text = sensitivity.toString()
                            sbMinTargetRate?.progress = minTargetRate
                            tvMinTargetRateNum?.text = minTargetRate.toString()
                        }
                    }
                }
                if (aiAlarmSwitchAction != null) {
                    val json = JSONObject.parseObject(aiAlarmSwitchAction.getString("value"))
                    if (json != null) {
                        val draw_rect_enable = json.getIntValue("draw_rect_enable")
                        val led_redblue_enable = json.getIntValue("led_redblue_enable")
                        val audioplay_enable_night = json.getIntValue("audioplay_enable_night")
                        val auto_zoom_enable = json.getIntValue("auto_zoom_enable")
                        val track_human_enable = json.getIntValue("track_human_enable")
                        val draw_human_enable = json.getIntValue("draw_human_enable")
                        val audioplay_enable_day = json.getIntValue("audioplay_enable_day")
                        val notify_alarmserver_enable =
                            json.getIntValue("notify_alarmserver_enable")
                        val rect_twinkle_enable = json.getIntValue("rect_twinkle_enable")
                        val light_twinkle_enable = json.getIntValue("light_twinkle_enable")
                        runOnUiThread {
                            switchDrawRectEnable?.isChecked = draw_rect_enable == 1
                            switchLedRedBlueEnable?.isChecked = led_redblue_enable == 1
                            switchAudioPlayEnableNight?.isChecked = audioplay_enable_night == 1
                            switchAutoZoomEnable?.isChecked = auto_zoom_enable == 1
                            switchTackHumanEnable?.isChecked = track_human_enable == 1
                            switchDrawHumanEnable?.isChecked = draw_human_enable == 1
                            switchAudioPlayEnableDay?.isChecked = audioplay_enable_day == 1
                            switchNotifyAlarmServerEnable?.isChecked = notify_alarmserver_enable == 1
                            switchLightTwinkleEnable?.isChecked = light_twinkle_enable == 1
                            // The device number is used directly as the spinner position, matching
                            // the order of spinnerData.
                            spinner?.setSelection(rect_twinkle_enable)
                        }

                    }
                }

                // Runs on the UI thread because it reads the overlay's size and calls updateView.
                // Points from the device are appended to any points already in the list.
                if (aiAlarmPolygon != null) runOnUiThread {
                    val json = aiAlarmPolygon.getJSONArray("value")
                    val layoutParams = llAv?.width
                    val layoutParamsH = llAv?.height
                    json.forEach {
                        val dataS = JSONObject.parseObject(it.toString())
                        val x = dataS.getIntValue("x")
                        // Converts a percentage to pixels of the overlay width, with integer
                        // division. For example, x = 50 on a 640 px wide container gives 320.
                        val pointX = x * layoutParams!! / 100
                        val y = dataS.getIntValue("y")
                        val pointY = y * layoutParamsH!! / 100
                        val point = Point(pointX, pointY)
                        pointList.add(point)
                    }
                    updateView()
                }
            }

        }
    }


    /**
     * Sends only PeopleDetectSensitivity, wrapped with the iotId under "items", and only logs the
     * result without showing it to the user.
     */
    fun setProperties(num: Int) {
        val iots = JSONObject()
        val json = JSONObject()
        iots["PeopleDetectSensitivity"] = num
        json["iotId"] = iotId
        json["items"] = iots
        IPCManager.getInstance().getDevice(iotId).setProperties(json) { b, o ->
            run {
                Log.d(
                    TAG,
                    "setProperties_b:$b"
                )
                Log.d(
                    TAG,
                    "setProperties_o:$o"
                )
            }
        }
    }

    /**
     * Checked sends sensitivity 5 together with PeopleFrameSwitch 1. Unchecked sends sensitivity 0
     * and leaves PeopleFrameSwitch as it is. getProperties later reads any positive sensitivity as
     * checked.
     */
    fun sensePedestrian(b: Boolean) {
        Log.d(TAG, "sensePedestrian:$b")
        val map = mutableMapOf<String, Any>()
        if (b) {
            map["PeopleDetectSensitivity"] = 5
            map["PeopleFrameSwitch"] = 1
        } else {
            map["PeopleDetectSensitivity"] = 0
        }
        setProperties(map, true)
    }

    /**
     * Gathers every alarm setting from the widgets into AiAlarmSwitch and AiAlarmSwitchAction
     * maps, adds the polygon as percentages, and writes all three properties in one request.
     */
    fun dayTime() {
        Log.d(TAG, "dayTime:")
        val mapX = mutableMapOf<String, Any>()
        val mapAiAlarmSwitch = mutableMapOf<String, Any?>()
        val mapAiAlarmSwitchAction = mutableMapOf<String, Any>()

        // Switch states go out as 1 or 0 through getInt(Boolean), the same numbers getProperties
        // reads back.
        mapAiAlarmSwitch["enable_day"] = getInt(switchDayTime!!.isChecked)
        mapAiAlarmSwitch["enable_night"] = getInt(switchNight!!.isChecked)
        mapAiAlarmSwitch["nonMotionFilter"] = getInt(switchNonMotionFilter!!.isChecked)
        mapAiAlarmSwitch["sensitivity"] = seekBar?.progress
        mapAiAlarmSwitch["minTargetRate"] = sbMinTargetRate?.progress

        mapAiAlarmSwitchAction["draw_rect_enable"] = getInt(switchDrawRectEnable!!.isChecked)
        mapAiAlarmSwitchAction["draw_human_enable"] = getInt(switchDrawHumanEnable!!.isChecked)
        mapAiAlarmSwitchAction["track_human_enable"] = getInt(switchTackHumanEnable!!.isChecked)
        // Sends the position of the selected label, 0 to 2, found by comparing its text with
        // spinnerData.
        mapAiAlarmSwitchAction["rect_twinkle_enable"] = getInt(spinner?.selectedItem.toString())
        mapAiAlarmSwitchAction["light_twinkle_enable"] = getInt(switchLightTwinkleEnable!!.isChecked)
        mapAiAlarmSwitchAction["notify_alarmserver_enable"] =
            getInt(switchNotifyAlarmServerEnable!!.isChecked)
        mapAiAlarmSwitchAction["led_redblue_enable"] = getInt(switchLedRedBlueEnable!!.isChecked)
        mapAiAlarmSwitchAction["auto_zoom_enable"] = getInt(switchAutoZoomEnable!!.isChecked)
        mapAiAlarmSwitchAction["audioplay_enable_day"] = getInt(switchAudioPlayEnableDay!!.isChecked)
        mapAiAlarmSwitchAction["audioplay_enable_night"] =
            getInt(switchAudioPlayEnableNight!!.isChecked)

        mapX["AiAlarmSwitchAction"] = mapAiAlarmSwitchAction
        mapX["AiAlarmSwitch"] = mapAiAlarmSwitch
        val array = JSONArray()


        // With 0, 1 or 2 points no polygon can be formed, so a rectangle covering the whole frame
        // is sent as the four corners from -1 to 100.
        if (pointList.isEmpty() || pointList.size <= 2) {
            //点数不足时使用整个画面作为设防区域
            val map1 = mutableMapOf<String, Any>()
            val map2 = mutableMapOf<String, Any>()
            val map3 = mutableMapOf<String, Any>()
            val map4 = mutableMapOf<String, Any>()
            map1["x"] = -1
            map1["y"] = -1
            map2["x"] = -1
            map2["y"] = 100
            map3["x"] = 100
            map3["y"] = 100
            map4["x"] = 100
            map4["y"] = -1
            array.add(map1)
            array.add(map2)
            array.add(map3)
            array.add(map4)

        } else {
            // Scales by the current AreaView size. That view always has the texture view's size as
            // of its last updateView.
            val playerW = vr?.width
            val playerH = vr?.height
            pointList.forEach {
                val map = mutableMapOf<String, Any>()
                // Converts pixels to a rounded percentage. For example, x = 320 on a 640 px wide
                // view gives 50, and x = 700 gives 109 before the clamp below.
                val x = (it.x * 100 / playerW!!.toDouble()).roundToInt()
                val y = (it.y * 100 / playerH!!.toDouble()).roundToInt()
                // Clamps to the range -1 to 100, the same bounds the full-frame fallback uses, so
                // points dragged past an edge go out as 100 or -1.
                map["x"] = if (x < -1) -1 else {
                    if (x > 100) 100 else x
                }
                map["y"] = if (y < -1) -1 else {
                    if (y > 100) 100 else y
                }

                array.add(map)
            }
        }
        mapX["AiAlarmPolygon"] = array

        Log.d(TAG, "dayTime:$mapX")
        setProperties(mapX, false)
    }

    /**
     * Writes the map to the device and reports success or failure with a toast. The Boolean
     * parameter does not affect the request.
     */
    fun setProperties(map: Map<String, Any>, isIOS: Boolean) {
        IPCManager.getInstance().getDevice(iotId)
            .setProperties(map) { b, o ->
                run {
                    Log.d(TAG, "b:$b")
                    Log.d(TAG, "o:$o")
                    if (b) {
                        ToastUtils.showLong("设置成功")
                    } else {
                        ToastUtils.showLong("设置失败")
                    }
                }
            }
    }

    /**
     * Each label is compared separately, so any text that matches no label gives 0, the first
     * entry.
     */
    fun getInt(str: String): Int {
        Log.d(TAG, "getInt_str$str")
        var z = 0
        if (str == spinnerData[0]) {
            z = 0
        }
        if (str == spinnerData[1]) {
            z = 1
        }
        if (str == spinnerData[2]) {
            z = 2
        }
        return z
    }

    /**
     * While true, dispatchTouchEvent consumes the event itself, so the player view never receives
     * it.
     */
    private var isIntercept = false;//是否拦截TouchEvent
    private var mLastX = 0f//上一次的X轴坐标
    private var mLastY = 0f//上一次的Y轴坐标
    /**
     * Set on each ACTION_DOWN. It is true only when the press lands inside the AreaView and the
     * polygon has at least 3 points, and dragging requires it.
     */
    private var down = false
    /**
     * Position of the grabbed point, or -1 to move the whole polygon. It is cleared only on
     * ACTION_UP and ACTION_CANCEL, not on ACTION_DOWN.
     */
    var index = -1;
    /**
     * Intercepts gestures at the activity level to move polygon points. All positions are raw
     * screen coordinates, and point positions are shifted by the overlay's screen origin to be
     * compared with them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val eventX = ev?.rawX
        val eventY = ev?.rawY
        when (ev!!.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.i(TAG, "MotionEvent.ACTION_DOWN")
                mDownX = eventX!!
                mDownY = eventY!!

                moreWidth = 0
                moreHeight = 0
                // ACTION_DOWN is never consumed here, because isIntercept is false after the
                // previous up or cancel. The player view therefore still sees the start of the
                // gesture.
                down = isTouchPointInView(
                    vr,
                    mDownX.toInt(),
                    mDownY.toInt()
                ) && pointList.size > 2
                if (down) {
                    val LocationL = IntArray(2)
                    // Points are stored relative to llAv, so its screen origin is added to each
                    // point before comparing it with the raw touch.
                    llAv!!.getLocationOnScreen(LocationL)
                    val absx = LocationL[0];
                    val absy = LocationL[1];
                    val size = pointList.size;
                    if (size > 0) {
                        for (j in 0 until size) {
                            Log.i(
                                TAG,
                                "onInterceptTouchEvent_ACTION_DOWN:absx=" + abs(
                                    absx + pointList!![j]!!.x - mDownX
                                ) + ",absy=" + abs(
                                    absy + pointList!![j]!!.y - mDownY
                                )
                            )
                            // A point counts as grabbed when the touch is within 20 px of it on
                            // both axes. The first match in list order wins.
                            if (abs(absx + pointList!![j]!!.x - mDownX) < 20 && abs(
                                    absy + pointList!![j]!!.y - mDownY
                                ) < 20
                            ) {
                                index = j
                                break
                            }
                        }
                    }
                }
            }
            // Ends any drag: the next ACTION_DOWN starts with no interception and no point
            // selected.
            MotionEvent.ACTION_UP -> {
                Log.d(TAG, "MotionEvent.ACTION_UP")
                isIntercept = false
                index = -1
            }
            MotionEvent.ACTION_MOVE -> {
                Log.i(TAG, "MotionEvent.ACTION_MOVE")
                // Uses mDownX and mDownY, which hold the previous move position after the first
                // step, so the hit test follows the finger rather than the original press.
                isIntercept = isTouchPointInView(
                    vr,
                    mDownX.toInt(),
                    mDownY.toInt()
                ) && pointList.size > 2

                if (isIntercept && down) {
                    mMoveX = eventX!!
                    mMoveY = eventY!!
                    val offsetx: Float = mMoveX - mDownX
                    val offsety: Float = mMoveY - mDownY
                    val size = pointList.size;
                    if (size > 0) {
                        //index为-1时整体移动区域，否则只移动按下时选中的点
                        for (j in 0 until size) {
                            // With no point grabbed the whole shape shifts, which keeps its form.
                            // Otherwise only the grabbed point moves.
                            if (index == -1) {
                                pointList!![j]!!.x += offsetx.toInt();
                                pointList!![j]!!.y += offsety.toInt();
                            } else if (j == index) {
                                pointList!![j]!!.x += offsetx.toInt();
                                pointList!![j]!!.y += offsety.toInt();
                            }
                        }
                    }
                    // Absolute drag distance, accumulated over the gesture; onSingleTapConfirmed
                    // refuses new points once either total reaches 10.
                    moreWidth += abs(offsetx).toInt();
                    moreHeight += abs(offsety).toInt();
                    Log.d(TAG, "more_moreWidth" + moreWidth)
                    Log.d(TAG, "more_moreHeight" + moreHeight)
                    isMore = moreWidth < 30 && moreHeight < 30
                    updateView()

                    // Resetting the anchor makes every offset the step since the previous event.
                    // For example, moving from 100 to 105 and then to 108 gives steps of 5 and 3.
                    mDownX = eventX!!
                    mDownY = eventY!!
                } else {
                    isIntercept = false
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.d(TAG, "MotionEvent.ACTION_UP")
                isIntercept = false
                index = -1
            }
        }
        mLastX = eventX!!
        mLastY = eventY!!
        // Consumed moves do not go to super, so the zoomable view does not pan or zoom while the
        // polygon is being dragged.
        if (isIntercept) return true
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Screen position of the previous drag step; during a drag it is reset after every move.
     */
    private var mDownX = 0f
    private var mDownY = 0f
    private var mMoveX = 0f
    private var mMoveY = 0f

    /**
     * Cumulative drag distances in pixels since ACTION_DOWN; they are reset there and read by the
     * tap handler.
     */
    var moreWidth = 0
    var moreHeight = 0

    var isMore = false

    /**
     * Tests a screen coordinate against the view's on-screen rectangle built from its measured
     * size. It returns false for a null view.
     */
    private fun isTouchPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val left = IntArray(2)
        view.getLocationOnScreen(left)
        val location0 = left[0]
        val location1 = left[1]
        val top = location1
        val bottom: Int = top + view.getMeasuredHeight()
        val left1: Int = location0
        val right: Int = left1 + view.getMeasuredWidth()
        // Edges are inclusive, so a touch exactly on the border counts as inside.
        return y >= top && y <= bottom && x >= left1 && x <= right
    }


    override fun getLayout(): Int {
        return R.layout.activity_intelligent_analysis
    }

    fun setLlAiVis() {}

    companion object {
        /**
         * Starts this screen for one device. initData reads the id back under the same "iotId"
         * key.
         */
        fun actionStart(context: Context, iotId: String) {
            val intent = Intent(context, IntelligentAnalysisActivity::class.java)
            intent.putExtra("iotId", iotId)
            context.startActivity(intent)
        }
    }

    /**
     * Encodes a switch state in the 1/0 form that getProperties reads back.
     */
    fun getInt(b: Boolean): Int {
        return if (b) 1 else 0
    }

    override fun onDestroy() {
        // Stops, resets and then releases the player before the activity is torn down, so
        // streaming ends with the screen.
        myLVLivePlayer?.apply {
            stop()
            reset()
            release()
        }
        super.onDestroy()
    }

    /**
     * Polygon vertices in overlay pixels, in drawing order. Taps append to it, the device response
     * appends to it, drags change it in place, and the delete buttons shrink it.
     */
    private var pointList: MutableList<Point> = mutableListOf()


    /**
     * Delete removes only the last point added and does nothing on an empty list; delete-all
     * clears every point. Both redraw.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.delete_coordinate -> {
                if (pointList.isNotEmpty()) {
                    pointList.removeAt(pointList.size - 1)
                    updateView()
                }
            }
            R.id.delete_all_coordinate -> {
                pointList.clear()
                updateView()
            }
        }
    }

    /**
     * Redraws by replacing the overlay's only child with a new AreaView built from the shared
     * point list and the current grabbed index.
     */
    fun updateView(){
        Log.d(TAG,"更新updateView")
        // Clearing first ensures only one AreaView is ever inside the container.
        llAv?.removeAllViews()
        val areaView = AreaView(
            context,
            pointList,
            resources.getColor(R.color.color_aaFF0000),index
        )
        // Updating vr here keeps hit-testing and dayTime's scaling on the view that is actually
        // shown.
        vr = areaView
        // Gives the overlay the texture view's current pixel size, so point coordinates and the
        // video share one frame.
        areaView.layoutParams =
            ViewGroup.LayoutParams(
                playerTextureView!!.width,
                playerTextureView!!.height
            )
        llAv?.addView(areaView)
    }

}
