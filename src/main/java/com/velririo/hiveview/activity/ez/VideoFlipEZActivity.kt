/*
 * Shows a live video stream from one camera and lets the user view and change its mirror or
 * rotation mode, and pick which lens of a multi-lens device to work with. The device passed in the
 * start intent is narrowed in initData to the one the view model acts on. processLogic then asks
 * the view model for the sensor config and starts the player. The view model reports back through
 * the connector callbacks, which fill the mode list and current mode used by the click handlers.
 * Choosing a lens rereads the config and restarts the same player on the new device's stream;
 * onDestroy frees it.
 */
package com.velririo.hiveview.activity.ez

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSON
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoRotationMode
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseVmActivity
import com.velririo.hiveview.HiVeViewApplication
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.MyLVLivePlayer
import com.velririo.hiveview.connector.ez.VideoFlipEZConnector
import com.velririo.hiveview.databinding.ActivityVideoFlipEzactivityBinding
import com.velririo.hiveview.em.EZMinorMode
import com.velririo.hiveview.model.settings.ez.VideoFlipEZModel

class VideoFlipEZActivity :
    BaseVmActivity<VideoFlipEZModel, ActivityVideoFlipEzactivityBinding>(),
    VideoFlipEZConnector, View.OnClickListener {
    companion object {
        /**
         * The extra key must match the one read back in initData, or the activity starts with no
         * device.
         */
        fun actionStart(context: Context, deviceInfoBean: DeviceInfoBean) {
            val intent = Intent(context, VideoFlipEZActivity::class.java)
            intent.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(intent)
        }
    }

    private var baseDeviceInfoBean: DeviceInfoBean? = null
    override fun initData(savedInstanceState: Bundle?) {
        // Picks the device to act on. A gateway with a non-empty child list uses its first child.
        // Otherwise the device itself is used if it has a hostIotId or is not a gateway. A gateway
        // with no children and no hostIotId leaves viewModel.deviceInfoBean null, so processLogic
        // does nothing.
        baseDeviceInfoBean =
            intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        if (baseDeviceInfoBean != null) {
            if (baseDeviceInfoBean!!.isGateway && baseDeviceInfoBean!!.deviceInfoBeanList != null && baseDeviceInfoBean!!.deviceInfoBeanList.isNotEmpty()) {
                viewModel.deviceInfoBean = baseDeviceInfoBean!!.deviceInfoBeanList[0]
            } else {
                if (baseDeviceInfoBean!!.hostIotId != null) {
                    viewModel.deviceInfoBean = baseDeviceInfoBean
                } else if (!baseDeviceInfoBean!!.isGateway) {
                    viewModel.deviceInfoBean = baseDeviceInfoBean
                }
            }
        }
    }

    override fun initWidget() {
        // The lens picker row is shown only for devices flagged isGunBall; for all others it stays
        // hidden.
        viewModel.deviceInfoBean?.let {
            binding.rlDeviceSelect.visibility =
                if (it.isGunBall) View.VISIBLE else View.GONE
        }

    }

    override fun initClick() {
        binding.toolbar.setOnLeftClickListener {
            finish()
        }
        // Both rows share the single onClick handler below, which dispatches on view id.
        binding.rlDeviceSelect.setOnClickListener(this)
        binding.rlMirrorModeSelect.setOnClickListener(this)

    }

    override fun processLogic() {
        // Without a resolved device there is no iotId to query or stream, so neither the config
        // request nor the player starts.
        if (viewModel.deviceInfoBean != null) {
            viewModel.getSensorConfig(viewModel.deviceInfoBean!!.iotId, this)
            initPlayer()
        }
    }

    /**
     * The position in this list is the integer mode the device reports. For example, MinorMode 0
     * shows NORMAL's title and 3 shows ROTATE_180's.
     */
    private val minorModeEnumList = mutableListOf(
        EZMinorMode.NORMAL,
        EZMinorMode.LEVEL_MIRRORING,
        EZMinorMode.VERTICAL_MIRRORING,
        EZMinorMode.ROTATE_180,
        EZMinorMode.ROTATE_90,
        EZMinorMode.ROTATE_270
    )
    /**
     * Stays -1 until the first successful config response stores the device's current mode.
     */
    private var minorMode = -1
    /**
     * Holds the integer modes the device accepts, as read from the config; it is empty until the
     * first successful response.
     */
    private var supportMinorsList = listOf<Int>()
    override fun getSensorConfigResponse(success: Boolean, data: Any?) {
        Log.d(TAG, "getSensorConfigResponse1:$success")
        Log.d(TAG, "getSensorConfigResponse2:$data")
        if (success) {
            // The reply is nested JSON: the outer object carries a code, where 200 means success,
            // and "data" holds a second JSON string with SupportMinors and MinorMode. Any other
            // code, or a failed call, leaves the screen and the stored state as they were.
            val jsonObject = JSON.parseObject(data.toString())
            if (jsonObject.getIntValue("code") == 200) {
                val dataObject = JSON.parseObject(jsonObject.getString("data"))
                supportMinorsList =
                    JSON.parseArray(dataObject.getString("SupportMinors"))
                        .toJavaList(Int::class.java)
                Log.d(TAG, "getSensorConfigResponse_supportMinors:${supportMinorsList}")
                minorMode = dataObject.getIntValue("MinorMode")
                Log.d(TAG, "getSensorConfigResponse_supportMinorsList:${supportMinorsList}")
                Log.d(TAG, "getSensorConfigResponse_minorMode:${minorMode}")

                // The view changes go through runOnUiThread, so this callback can arrive on any
                // thread.
                runOnUiThread {
                    binding.llContent.visibility = View.VISIBLE
                    // Channel 1 and channel 2 each get a fixed label; any other ch value leaves
                    // the previous text.
                    if (viewModel.deviceInfoBean!!.ch == 1) {
                        binding.tvDeviceValue.text = "跟踪球机"
                    } else if (viewModel.deviceInfoBean!!.ch == 2) {
                        binding.tvDeviceValue.text = "全景枪机"
                    }
                    binding.tv1.text = minorModeEnumList[minorMode].title
                }

            }
        }
    }

    override fun setSensorConfigResponse(success: Boolean, data: Any?, mode: Int) {
        Log.d(TAG, "setSensorConfigResponse1:$success")
        Log.d(TAG, "setSensorConfigResponse2:$data")
        // The progress indicator is hidden before the result is checked, so it closes on success
        // and on every failure path.
        dismissProcess()
        if (success) {
            val jsonObject = JSON.parseObject(data.toString())
            // A ResultCode of 0 means the device accepted the change. Only then is the requested
            // mode stored and its title shown; otherwise the old mode stays.
            if (jsonObject.getIntValue("ResultCode") == 0) {
                runOnUiThread {
                    minorMode = mode
                    binding.tv1.text = minorModeEnumList[minorMode].title
                }
            } else {
                ToastUtils.showLong("设置失败")
            }
        } else {
            ToastUtils.showLong("设置失败")
        }
    }

    override fun deviceSelectResponse(name: String) {
        binding.tvDeviceValue.text = name
        // Reads the chosen lens's mode and supported modes, and restarts the stream with that lens.
        viewModel.getSensorConfig(viewModel.deviceInfoBean!!.iotId, this)
        initPlayer()
    }

    override fun onShowProcess() {
        showProcess()
    }

    override fun onDismissProcess() {
        dismissProcess()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlDeviceSelect -> {
                // The lens choices are the child list of the device from the intent, not the
                // narrowed device.
                if (baseDeviceInfoBean != null) {
                    viewModel.deviceSelect(
                        this,
                        baseDeviceInfoBean!!.deviceInfoBeanList.toTypedArray(),
                        this
                    )
                }
            }

            R.id.rlMirrorModeSelect -> {
                // Passes the accepted modes, the index-to-mode table and the current index, so the
                // picker can mark the active mode and reply through setSensorConfigResponse.
                viewModel.minorModeSelect(
                    this,
                    supportMinorsList.toTypedArray<Int>(),
                    minorModeEnumList.toTypedArray(),
                    minorMode,
                    this
                )
            }
        }
    }

    private var myLVLivePlayer: MyLVLivePlayer? = null

    /**
     * The player is built and configured only once. Every call after that stops it, resets it and
     * points it at the current device's major stream, so calling this again switches lenses
     * without creating a new player.
     */
    private fun initPlayer() {
        if (myLVLivePlayer == null) {
            myLVLivePlayer = MyLVLivePlayer(HiVeViewApplication.getApp())
            myLVLivePlayer!!.setTextureView(
                binding.playerTextureView,
                LVVideoRotationMode.LV_VIDEO_ROTATE_0_CLOCKWISE
            )
            myLVLivePlayer?.setPlayerListener(object : ILVPlayerListener {
                override fun onVideoSizeChanged(width: Int, height: Int) {}
                override fun onRenderedFirstFrame(elapsedTimeInMs: Int) {}
                // On an error the loading image and video surface are hidden and the interrupt
                // image is shown instead.
                override fun onError(error: LVPlayerError) {
                    Log.d(TAG, "播放报错：" + error.code)
                    binding.loadingImageView.visibility = View.GONE
                    binding.ivInterrupt.visibility = View.VISIBLE
                    binding.playerTextureView.visibility = View.GONE
                }

                override fun onPlayerStateChange(state: LVPlayerState) {
                    Log.d(TAG, "play state= " + state.name);
                    when (state) {
                        LVPlayerState.STATE_IDLE -> Log.d(TAG, "STATE_IDLE")
                        // Buffering shows the loading image and clears any earlier interrupt
                        // image.
                        LVPlayerState.STATE_BUFFERING -> {
                            Log.d(TAG, "STATE_BUFFERING")
                            binding.loadingImageView.visibility = View.VISIBLE
                            binding.ivInterrupt.visibility = View.GONE
                        }


                        // Once frames are ready, the video surface becomes visible again,
                        // including after an earlier error hid it.
                        LVPlayerState.STATE_READY -> {
                            Log.d(TAG, "STATE_READY")
                            binding.loadingImageView.visibility = View.GONE
                            binding.ivInterrupt.visibility = View.GONE
                            binding.playerTextureView.visibility = View.VISIBLE
                        }

                        LVPlayerState.STATE_ENDED -> Log.d(TAG, "STATE_ENDED")
                        else -> {}
                    }
                }

                override fun onVideoJitterBufferEmpty() {
                }

                override fun onSeiInfoUpdate(buffer: ByteArray, length: Int, timeStamp: Long) {
                }

                override fun onStandardSeiInfoUpdate(buffer: ByteArray?, length: Int, timeStamp: Long) {
                    TODO("Not yet implemented")
                }
            })
            // Together these settings set up the live view: up to three reconnect attempts, no
            // sound, hardware decoding tried first, video fitted to the view, and the last frame
            // kept on screen after a stop.
            myLVLivePlayer?.setReconnectCount(3)
            myLVLivePlayer?.mute(true)  //mute=静音
            myLVLivePlayer?.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST)
            myLVLivePlayer?.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT)
            myLVLivePlayer?.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME)
        }
        myLVLivePlayer?.stop()
        myLVLivePlayer?.reset()
        myLVLivePlayer?.setLiveDataSource(
            viewModel.deviceInfoBean?.iotId,
            LVStreamType.LV_STREAM_TYPE_MAJOR
        )
        myLVLivePlayer?.start()
    }

    override fun onDestroy() {
        // Stop and reset run before release, and all three run before super.onDestroy, so the
        // player is shut down while the activity's views still exist.
        myLVLivePlayer?.apply {
            stop()
            reset()
            release()
        }
        super.onDestroy()
    }
}
