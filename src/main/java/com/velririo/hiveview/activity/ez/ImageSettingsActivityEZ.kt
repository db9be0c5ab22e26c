/*
 * Shows a muted live stream of a camera and lets the user read and change its brightness,
 * contrast, saturation and hue, plus the MinorMode value picked in spinnerMirrorImage. initData
 * resolves iotId and then starts three independent asynchronous jobs: a read of the four picture
 * values, a read of MinorMode, and the live player. The replies come back in callbacks that post
 * their view changes through runOnUiThread. The four Int fields hold device values on a 0–255
 * scale, while the seek bars run 0–100, so values are converted in both directions. Each bar
 * release or restore tap sends all four values at once through setVideoEffect.
 */
package com.velririo.hiveview.activity.ez

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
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
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.MyLVLivePlayer

class ImageSettingsActivityEZ : BaseActivity() {

    companion object {
        var TAG = "ImageSettingsActivityEZ"
        fun actionStart(context: Context, deviceInfoBean: DeviceInfoBean) {
            val intent = Intent(context, ImageSettingsActivityEZ::class.java)
            // initData reads it back from the same "DeviceInfoBean" key with getSerializableExtra.
            intent.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(intent)
        }
    }


    /**
     * Device-scale values, 0–255, shared by the read callback, the seek bars, the restore button
     * and setVideoEffect. The spelling of brigthness matches the "Brigthness" key read from the
     * device reply.
     */
    var brigthness     :Int = 0//亮度
    var contrast  :Int = 0//对比度
    var saturation     :Int = 0//饱和度
    var hue    :Int = 0//色相


    private var toolbar: CommonToolbar? = null
    private var ivNoData: ImageView? = null
    private var tvRestoreDefault: TextView? = null
    private var llContent: LinearLayout? = null
    private var playerTextureView: ZoomableTextureView? = null
    private var loadingImageView: ProgressBar? = null
    private var ivInterrupt: AppCompatImageView? = null
    private var sbMicrophone: SeekBar? = null
    private var sbContrast: SeekBar? = null
    private var sbSaturation: SeekBar? = null
    private var sbHue: SeekBar? = null
    var tvLuminanceSchedule: TextView? = null
    var tvContrastSchedule: TextView? = null
    var tvSaturationSchedule: TextView? = null
    var tvHueSchedule: TextView? = null
    private var spinnerMirrorImage: Spinner? = null
    /**
     * Set on the first onItemSelected and never reset, so only that first callback is dropped for
     * the life of the activity.
     */
    private var mirrorFirstSelectionSkipped = false


    private var myLVLivePlayer: MyLVLivePlayer? = null
    private var deviceInfoBean: DeviceInfoBean? = null
    /**
     * Used for every IPCManager call here. The live player does not read it; it is given
     * deviceInfoBean's own iotId.
     */
    private var iotId: String = ""


    override fun initData(savedInstanceState: Bundle?) {
        // The cast is nullable, so a missing extra leaves deviceInfoBean null and iotId at its
        // initial value.
        deviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        showProcess()

        // A gateway is addressed by hostIotId; if that is null, iotId is left unchanged.
        deviceInfoBean?.let {
            if (it.isGateway) {
                it.hostIotId?.let {
                    iotId = it
                }
            } else {
                iotId = it.iotId
            }
        }

        // iotId must be resolved before these calls. Each request returns before its reply
        // arrives, so the replies can land in any order. The progress shown above is dismissed
        // only in videoEffect's callback.
        videoEffect()
        getFrmVideoParaEx()//获取设备视频消息，判断设备是否支持
        initPlayer()

    }


    @SuppressLint("CutPasteId")
    override fun initViewIds() {
        toolbar = findViewById(R.id.toolbar)
        ivNoData = findViewById(R.id.ivNoData)
        llContent = findViewById(R.id.llContent)
        playerTextureView = findViewById(R.id.playerTextureView)
        loadingImageView = findViewById(R.id.loadingImageView)
        ivInterrupt = findViewById(R.id.iv_interrupt)
        tvRestoreDefault = findViewById(R.id.tvRestoreDefault)


        sbMicrophone = findViewById(R.id.sbMicrophone)
        sbContrast = findViewById(R.id.sbContrast)
        sbSaturation = findViewById(R.id.sbSaturation)
        sbHue = findViewById(R.id.sbHue)
        tvLuminanceSchedule = findViewById(R.id.tvLuminanceSchedule)
        tvContrastSchedule = findViewById(R.id.tvContrastSchedule)
        tvSaturationSchedule = findViewById(R.id.tvSaturationSchedule)
        tvHueSchedule = findViewById(R.id.tvHueSchedule)

        spinnerMirrorImage = findViewById(R.id.spinnerMirrorImage)
    }

    override fun initView() {
        toolbar?.setOnLeftClickListener {
            finish()
        }

        // The !! means initViewIds must already have found these bars. The index picks which field
        // and label onStopTrackingTouch updates.
        initViewOnClick(1,sbMicrophone!!)
        initViewOnClick(2,sbContrast!!)
        initViewOnClick(3,sbSaturation!!)
        initViewOnClick(4,sbHue!!)

        tvRestoreDefault?.setOnClickListener {
            // 128 is the middle of the 0–255 range. After setVideoEffect redraws, each bar shows
            // 128 * 100 / 255 = 50.
            brigthness = 128//亮度
            contrast = 128//对比度
            saturation = 128//饱和度
            hue = 128//色相
            setVideoEffect()
        }


        //Spinner
        spinnerMirrorImage?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Spinner also reports its first layout, which is skipped, and calls to
                // setSelection. So once getFrmVideoParaEx applies the device's mode, that mode is
                // sent back through setFrmVideoParaEx.
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    Log.d(TAG, "spinnerMirrorImage数据变化了：$position")
                    if (!mirrorFirstSelectionSkipped) {
                        mirrorFirstSelectionSkipped = true
                        return
                    }
                    // setFrmVideoParaEx reads the spinner's selectedItemPosition itself rather
                    // than this position argument; both point at the same item when this runs.
                    val selectedItem = parent.getItemAtPosition(position).toString()
                    setFrmVideoParaEx()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }

    /**
     * Only onStopTrackingTouch changes state. A drag therefore sends one request when the finger
     * lifts, not one per progress step, and the two other callbacks only log.
     */
    private  fun initViewOnClick(index:Int,seekBar: SeekBar){
        seekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Log.d(TAG, "sbMicrophone_onProgressChanged_progress$progress,fromUser$fromUser")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG, "sbMicrophone_onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG, "sbMicrophone_onStopTrackingTouch")
                when(index){
                    // Bar progress 0–100 is scaled by 2.55 and rounded up. For example, 50 gives
                    // 127.5, which becomes 128; 1 gives 2.55, which becomes 3; 100 gives 255.
                    1 -> {
                        //亮度  设备的亮度范围是0到255
                        brigthness = Math.ceil(seekBar.progress * 2.55).toInt()
                        // The label shows the device-scale value, not the bar's percentage.
                        tvLuminanceSchedule?.text = "${brigthness}/255"
                    }

                    2 -> {
                        //对比度
                        contrast = Math.ceil(seekBar.progress * 2.55).toInt()
                        tvContrastSchedule?.text = "${contrast}/255"
                    }

                    3 ->{
                        //饱和度
                        saturation = Math.ceil(seekBar.progress * 2.55).toInt()
                        tvSaturationSchedule?.text = "${saturation}/255"
                    }

                    4 ->{
                        //色相
                        hue = Math.ceil(seekBar.progress * 2.55).toInt()
                        tvHueSchedule?.text = "${hue}/255"
                    }

                }
                // Sends all four fields, so the three values that were not touched go out again
                // with their current values.
                setVideoEffect()
            }

        })
    }

    private fun videoEffect() {
        // Called with 1 and zero values. The callback treats the reply as the device's current
        // picture settings. When b is false, the reply is not read at all.
        IPCManager.getInstance().getDevice(iotId).videoEffect(1, 0, 0, 0, 0) {
                b, o ->
            if (b){
                try {
                    // The reply's "data" entry holds a nested object with the keys Saturation,
                    // Hue, Brigthness and Contrast. getIntValue yields 0 for a missing key.
                    val jsonObject1 = JSON.parseObject(o.toString())
                    val jsonObject2 = JSON.parseObject(jsonObject1.getString("data"))
                    saturation = jsonObject2.getIntValue("Saturation")
                    hue = jsonObject2.getIntValue("Hue")
                    brigthness = jsonObject2.getIntValue("Brigthness")
                    contrast = jsonObject2.getIntValue("Contrast")
                    // Every view change is posted to the UI thread; the toasts below are called
                    // directly from the callback.
                    runOnUiThread {
                        tvLuminanceSchedule?.text = "${brigthness}/255"
                        tvContrastSchedule?.text = "${contrast}/255"
                        tvSaturationSchedule?.text = "${saturation}/255"
                        tvHueSchedule?.text = "${hue}/255"
                        // Integer division maps 0–255 back to the bar's 0–100. For example, 128 *
                        // 100 / 255 = 50, so 50 survives a round trip.
                        sbMicrophone?.progress = brigthness * 100 / 255
                        sbContrast?.progress = contrast * 100 / 255
                        sbSaturation?.progress = saturation * 100 / 255
                        sbHue?.progress = hue * 100 / 255

                        dismissProcess()
                        ivNoData?.visibility = View.GONE
                        llContent?.visibility = View.VISIBLE
                        tvRestoreDefault?.visibility = View.VISIBLE
                    }
                }catch (e:RuntimeException){
                    e.printStackTrace()
                    ToastUtils.showShort("获取数据失败,请联系管理员")
                    runOnUiThread {
                        dismissProcess()
                        ivNoData?.visibility = View.VISIBLE
                        llContent?.visibility = View.GONE
                        tvRestoreDefault?.visibility = View.GONE
                    }
                }
            }else{
                // A failed request gives the same empty state, with a different toast.
                ToastUtils.showShort("获取数据失败,请检查网络连接")
                runOnUiThread {
                    dismissProcess()
                    ivNoData?.visibility = View.VISIBLE
                    llContent?.visibility = View.GONE
                    tvRestoreDefault?.visibility = View.GONE
                }
            }





        } }

    /**
     * The null check makes this set up the player only once. onDestroy nulls the field again after
     * releasing it.
     */
    private fun initPlayer() {
        if (myLVLivePlayer == null) {
            myLVLivePlayer = MyLVLivePlayer(HiVeViewApplication.getApp())
            myLVLivePlayer?.setTextureView(playerTextureView, LVVideoRotationMode.LV_VIDEO_ROTATE_0_CLOCKWISE)
            myLVLivePlayer?.setPlayerListener(object : ILVPlayerListener {
                // On a playback error, the video surface is replaced by the interrupt icon and the
                // spinner is hidden.
                override fun onError(error: LVPlayerError) {
                    Log.d(TAG, "播放报错：${error.code}")
                    loadingImageView?.visibility = View.GONE
                    ivInterrupt?.visibility = View.VISIBLE
                    playerTextureView?.visibility = View.GONE
                }

                override fun onPlayerStateChange(state: LVPlayerState) {
                    Log.d(TAG, "play state= " + state.name)
                    when (state) {
                        // While buffering, the spinner is shown; the video surface keeps whatever
                        // visibility it had.
                        LVPlayerState.STATE_BUFFERING -> {//缓冲中
                            Log.d(TAG, "STATE_BUFFERING")
                            loadingImageView?.visibility = View.VISIBLE
                            ivInterrupt?.visibility = View.GONE
                        }
                        LVPlayerState.STATE_IDLE -> {//空闲
                            Log.d(TAG, "STATE_IDLE")
                        }
                        // Ready is the only state that makes the video surface visible again after
                        // an error.
                        LVPlayerState.STATE_READY -> {//准备好
                            Log.d(TAG, "STATE_READY")
                            loadingImageView?.visibility = View.GONE
                            ivInterrupt?.visibility = View.GONE
                            playerTextureView?.visibility = View.VISIBLE
                        }
                        LVPlayerState.STATE_ENDED -> {//结束
                            Log.d(TAG, "STATE_ENDED")
                        }
                        else->{

                        }
                    }
                }

                override fun onRenderedFirstFrame(elapsedTimeInMs: Int) {

                }

                override fun onVideoSizeChanged(width: Int, height: Int) {
                }

                override fun onVideoJitterBufferEmpty() {

                }

                override fun onSeiInfoUpdate(buffer: ByteArray, length: Int, timeStamp: Long) {

                }

                override fun onStandardSeiInfoUpdate(buffer: ByteArray?, length: Int, timeStamp: Long) {
                    TODO("Not yet implemented")
                }

            })
            // The main stream is requested for deviceInfoBean's iotId. For a gateway this differs
            // from the iotId field set in initData.
            myLVLivePlayer?.setLiveDataSource(deviceInfoBean?.iotId, LVStreamType.LV_STREAM_TYPE_MAJOR)

            myLVLivePlayer?.setReconnectCount(3)//设置重连次数
            myLVLivePlayer?.mute(true)//静音
            myLVLivePlayer?.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST)//设置解码器策略，优先使用硬件解码
            myLVLivePlayer?.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT)//设置视频图像的填充模式。
            myLVLivePlayer?.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME)//设置播放器停止时保留最后一帧
            myLVLivePlayer?.start()//开始播放


            // Zoom and tap callbacks only log. The two tap handlers return true, which reports the
            // event as handled.
            playerTextureView?.setOnZoomableTextureListener(object : ZoomableTextureView.OnZoomableTextureListener {
                override fun onScaleChanged(zoomableTextureView: ZoomableTextureView, scale: Float) {
                    Log.d(TAG, "onScaleChanged_Float:$scale")

                }

                override fun onDoubleTap(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent): Boolean {
                    Log.d(TAG, "双击onDoubleTap:")

                    return true
                }

                override fun onSingleTapConfirmed(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent): Boolean {
                    Log.d(TAG, "点击了通道_motionEvent_getX():" + motionEvent.getX())
                    Log.d(TAG, "点击了通道_motionEvent_getY():" + motionEvent.getY())
                    return true
                }

                override fun onLongPress(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent) {
                    Log.d(TAG, "view长按事件回调:$motionEvent")
                }

            })
        }
    }


    /**
     * Sends mode 2 with the four current fields. The callback does not check b: it always redraws
     * the labels and bars from the fields and dismisses the progress. After a rejected write, the
     * screen therefore still shows the locally held values.
     */
    fun setVideoEffect(){//亮度0-255，对比度0-255，饱和度0-255，色相0-255
        showProcess()
        IPCManager.getInstance().getDevice(iotId).videoEffect(
            2, brigthness, contrast, saturation, hue
        ) { b, o ->
            Log.d(TAG, "videoEffect_b：$b")
            Log.d(TAG, "videoEffect_o：${JSON.parseObject(o.toString())}")
            runOnUiThread {

                tvLuminanceSchedule?.text = "${brigthness}/255"
                tvContrastSchedule?.text = "${contrast}/255"
                tvSaturationSchedule?.text = "${saturation}/255"
                tvHueSchedule?.text = "${hue}/255"
                sbMicrophone?.progress = brigthness * 100 / 255
                sbContrast?.progress = contrast * 100 / 255
                sbSaturation?.progress = saturation * 100 / 255
                sbHue?.progress = hue * 100 / 255

                dismissProcess()
            }
        }
    }

    /**
     * Mode 0 is sent with the device channel and an empty JSON object. The reply is unpacked
     * through data, Payload and Data to MinorMode, which is used directly as the spinner position.
     * For example, MinorMode 2 selects the third item. If the path is absent or unreadable, the
     * spinner is left as it was.
     */
    private fun getFrmVideoParaEx() {
        IPCManager.getInstance().getDevice(iotId).frmVideoParaEx(0, deviceInfoBean?.ch!!, org.json.JSONObject()) {
                b, o ->
            Log.d(TAG, "获取设备视频消息：$b")
            Log.d(TAG, "获取设备视频消息：$o")
            if (b){
                try {
                    val jsonObject1: JSONObject = JSON.parseObject(o.toString())
                    val jsonObject2 = JSON.parseObject(jsonObject1.getString("data"))
                    val jsonObject3 = JSON.parseObject(jsonObject2.getString("Payload"))
                    val jsonObject4 = JSON.parseObject(jsonObject3.getString("Data"))
                    val MinorMode = jsonObject4.getIntValue("MinorMode")
                    Log.d(TAG, "MinorMode：$MinorMode")
                    runOnUiThread {
                        spinnerMirrorImage?.setSelection(MinorMode)
                    }
                }catch (e:RuntimeException){//没有这个参数，说明设备不支持这个功能
                }
            }

        }
    }

    /**
     * Mode 1 sends {"MinorMode": selected position} for the same channel. The result is only
     * logged, so a rejected write leaves the spinner showing the new choice.
     */
    private fun setFrmVideoParaEx() {
        val jso = org.json.JSONObject()
        jso.put("MinorMode", spinnerMirrorImage?.selectedItemPosition)

        IPCManager.getInstance().getDevice(iotId).frmVideoParaEx(1, deviceInfoBean?.ch!!, jso) {
                b, o ->
            Log.d(TAG, "setFrmVideoParaEx：$b")
            Log.d(TAG, "setFrmVideoParaEx：$o")
        }
    }

    /**
     * The player is stopped before it is released, and the field is cleared so nothing reaches the
     * released player.
     */
    override fun onDestroy() {
        myLVLivePlayer?.stop()
        myLVLivePlayer?.release()
        myLVLivePlayer = null
        super.onDestroy()
    }

    override fun getLayout(): Int {
        return R.layout.activity_image_settings_ez
    }
}
