/*
 * Shows and edits a device's microphone and speaker volume. initData picks the target device from
 * the intent bean, then getFrmAudioPara reads six audio values with frmAudioPara mode 0, stores
 * them in fields and fills the two seek bars. The seek bar listeners overwrite the two volume
 * fields as the bars move. The toolbar's right text appears only after a successful read and calls
 * setFrmAudioPara, which writes all six fields back with mode 1. When the read fails or no device
 * is found, the no-data image replaces the content and the right action is hidden.
 */
package com.velririo.hiveview.activity.ez

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean

import org.json.JSONObject

class AudioSettingsActivityEZ : BaseActivity() {

    private var toolbar: CommonToolbar? = null

    private var ivNoData: ImageView? = null
    private var llContent : LinearLayout? = null
    private var sbMicrophone: SeekBar? = null
    private var sbPlayer: SeekBar? = null
    private var tvGatherPercentage: TextView? = null
    private var tvPlayerPercentage: TextView? = null

    /**
     * The bean received in the intent, which may be a gateway holding child devices.
     */
    private var baseDeviceInfoBean: DeviceInfoBean? = null
    /**
     * The device that is actually read and written: either the intent bean or a gateway's first
     * child. It stays null when neither case fits.
     */
    private var deviceInfoBean: DeviceInfoBean? = null

    /**
     * 初始化本地数据
     */
    private var audioInVol = 0 //采样音量

    private var audioOutVol = 0 //播放音量

    /**
     * audioSource, audioEncFormat, audioEnable and frameLen have no controls here. They are kept
     * only so the write sends back the values the read returned.
     */
    private var audioSource = 0 //音频来源

    private var audioEncFormat = 0 //音频格式

    private var audioEnable = 0 //开关状态

    private var frameLen = 0 //每帧长度


    override fun getLayout(): Int = R.layout.activity_audio_set_ez

    override fun initViewIds() {

        toolbar = this.findViewById(R.id.toolbar)
        ivNoData = this.findViewById(R.id.ivNoData)
        llContent = this.findViewById(R.id.llContent)

        sbMicrophone = this.findViewById(R.id.sbMicrophone)
        sbPlayer = this.findViewById(R.id.sbPlayer)

        tvGatherPercentage = this.findViewById(R.id.tvGatherPercentage)
        tvPlayerPercentage = this.findViewById(R.id.tvPlayerPercentage)

    }

    override fun initView() {

        toolbar?.setOnLeftClickListener {
            finish()
        }
        toolbar?.setLeftImg(R.drawable.ic_return_back)

        toolbar?.setRightText(this.resources.getString(R.string.string_use))
        toolbar?.setRightTextColor(R.color.white)

        // The right view is hidden until a read succeeds, so this action only runs once the fields
        // hold device values and deviceInfoBean is set.
        toolbar!!.setOnRightClickListener {
            Log.d(TAG, "点击了应用")
            setFrmAudioPara()
        }


        sbMicrophone!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                Log.d(TAG, "sbMicrophone_onProgressChanged_progress$progress,fromUser$fromUser")
                // The field follows every progress change, including the ones caused by setting
                // progress after a read, so it always matches the bar. For example, dragging to 35
                // gives audioInVol 35 and the label "35%".
                audioInVol = progress
                tvGatherPercentage?.text = "$audioInVol%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG, "sbMicrophone_onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG, "sbMicrophone_onStopTrackingTouch")
            }

        })


        sbPlayer!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                Log.d(TAG, "sbPlayer_onProgressChanged_progress$progress,fromUser$fromUser")
                audioOutVol = progress
                // Writes the same value as audioOutVol, so the label and the field stay equal.
                tvPlayerPercentage?.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG, "sbPlayer_onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG, "sbPlayer_onStopTrackingTouch")
            }

        })

    }

    override fun initData(savedInstanceState: Bundle?) {

        //初始化网关或者设备信息
        baseDeviceInfoBean =
            intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        if (baseDeviceInfoBean != null) {
            // The cases are checked in order. A gateway with at least one child uses its first
            // child. Any other bean with a hostIotId is used as it is, and so is a non-gateway. A
            // gateway with no children and no hostIotId leaves deviceInfoBean null, which leads to
            // the no-data view.
            if (baseDeviceInfoBean!!.isGateway && baseDeviceInfoBean!!.deviceInfoBeanList != null && baseDeviceInfoBean!!.deviceInfoBeanList!!
                    .isNotEmpty()
            ) {
                deviceInfoBean = baseDeviceInfoBean!!.deviceInfoBeanList!![0]
            } else {
                if (baseDeviceInfoBean!!.hostIotId != null) {
                    deviceInfoBean = baseDeviceInfoBean
                } else {
                    if (!baseDeviceInfoBean!!.isGateway)
                        deviceInfoBean = baseDeviceInfoBean
                }
            }
        }

        // Every result path in getFrmAudioPara dismisses this spinner.
        showProcess()
        getFrmAudioPara()

    }


    /**
     * 获取音频设置
     */
    private fun getFrmAudioPara() {

        val obj = JSONObject()

        // 0 is passed when reading and 1 when writing. Without a deviceInfoBean from initData,
        // the no-data view is shown instead.
        if (deviceInfoBean == null) {
            dismissProcess()
            ivNoData?.visibility = View.VISIBLE
            llContent?.visibility = View.GONE
            toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
            return
        }
        // The callback receives a success flag b and a response o. Each view change inside it is
        // wrapped in runOnUiThread.
        IPCManager.getInstance().getDevice(deviceInfoBean?.iotId).frmAudioPara(
            0, deviceInfoBean?.ch!!, obj
        ) { b, o ->
            Log.d(TAG, "audioSet_b:$b")
            if (b) {
                try {
                    // The response is unwrapped through four levels: the outer object, its "data"
                    // string, then "Payload", then "Data", which holds the six audio keys. A
                    // missing level ends in a RuntimeException, which the catch below turns into
                    // the no-data view. A key missing inside Data reads as 0.
                    var jsonobject = JSON.parseObject(o.toString())

                    Log.d(TAG, "getFrmIotSDStatus_o：$jsonobject")

                    jsonobject = JSON.parseObject(jsonobject.getString("data"))

                    Log.d(TAG, "getFrmIotSDStatus_data：$jsonobject")

                    jsonobject = JSON.parseObject(jsonobject.getString("Payload"))

                    jsonobject = JSON.parseObject(jsonobject.getString("Data"))

                    audioInVol = jsonobject.getIntValue("AudioInVol")
                    audioOutVol = jsonobject.getIntValue("AudioOutVol")
                    audioSource = jsonobject.getIntValue("AudioSource")
                    audioEncFormat = jsonobject.getIntValue("AudioEncFormat")
                    audioEnable = jsonobject.getIntValue("AudioEnable")
                    frameLen = jsonobject.getIntValue("FrameLen")

                    // The fields are set before the views. Setting progress fires the listeners
                    // again, and they write the same numbers back.
                    runOnUiThread {
                        tvGatherPercentage?.text = "$audioInVol%"
                        tvPlayerPercentage?.text = "$audioOutVol%"
                        sbMicrophone?.progress = audioInVol
                        sbPlayer?.progress = audioOutVol

                        dismissProcess()
                        ivNoData?.visibility = View.GONE
                        llContent?.visibility = View.VISIBLE
                        toolbar?.setRightViewType(CommonToolbar.RIGHT_TEXT)
                    }

                } catch (e: RuntimeException) {
                    ToastUtils.showShort("获取数据失败,请联系管理员")
                    runOnUiThread {
                        dismissProcess()
                        ivNoData?.visibility = View.VISIBLE
                        llContent?.visibility = View.GONE
                        toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
                    }
                }

            } else {
                // When b is false, the same no-data state as a parse failure is shown, but with a
                // different toast.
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
     * 设置音频设置
     */
    private fun setFrmAudioPara() {

        val obj = JSONObject()
        // All six values are sent, so the device gets the volumes from the bars and the other four
        // exactly as they were read.
        obj.put("AudioInVol", audioInVol) //采样音量
        obj.put("AudioOutVol", audioOutVol) //播放音量
        obj.put("AudioSource", audioSource) //音频来源
        obj.put("AudioEncFormat", audioEncFormat) //音频格式
        obj.put("AudioEnable", audioEnable) //开关状态
        obj.put("FrameLen", frameLen) //每帧长度


        IPCManager.getInstance().getDevice(deviceInfoBean?.iotId).frmAudioPara(
            1, deviceInfoBean?.ch!!, obj
        ) { b, o ->
            Log.d(TAG, "audioSet_b:$b")
            // The response is parsed only for the log. The toast depends on b alone.
            val jsonobject1 = JSON.parseObject(o.toString())
            Log.d(TAG, "audioSet_o$jsonobject1")
            if (b) {
                ToastUtils.showShort("音频设置成功")
            } else {
                ToastUtils.showShort("音频设置失败")
            }

        }

    }

    companion object {
        private var TAG = "AudioSettingsActivityEZ"
        /**
         * Puts the bean under the same "DeviceInfoBean" key that initData reads with
         * getSerializableExtra.
         */
        fun actionStart(context: Context, deviceInfoBean: DeviceInfoBean) {
            val i = Intent(context, AudioSettingsActivityEZ::class.java)
            i.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(i)
        }
    }
}
