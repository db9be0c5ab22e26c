/*
 * Lets the user read and change a device's "AudioCapture" property, for the device whose iotId
 * arrives in the launch intent. initData stores the iotId, and getProperties reads the device
 * properties through PanelDevice. It pulls data.AudioCapture.value out of the JSON reply and sets
 * two seek bars and three switches from it. Each switch click and each seek-bar release calls
 * audioCapture, which rebuilds all five fields from the current widget state and sends them
 * through setProperties. initView dereferences the seek bars with !!, so initViewIds must have
 * assigned them first.
 */
package com.velririo.hiveview.activity.aj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.SeekBar
import android.widget.Switch

import com.alibaba.fastjson.JSONObject
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice
import com.aliyun.iotx.linkvisual.IPCManager
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R

class AudioSettingActivity : BaseActivity() {
    var sbMicrophone: SeekBar?=null
    var sbPlayer: SeekBar?=null
    var switchPowerAmplifier: Switch?=null
    var switchPtz: Switch?=null
    var switchEchoCancellation: Switch?=null
    var toolbar: CommonToolbar?=null
    companion object{
        /**
         * The "iotId" extra is the only input, and initData reads it back under the same key.
         */
        fun actionStart(context: Context, iotId: String) {
            val intent = Intent(context, AudioSettingActivity::class.java)
            intent.putExtra("iotId",iotId)
            context.startActivity(intent)
        }
    }
    /**
     * Stays empty until initData; both getProperties and setProperties address the device by this
     * value.
     */
    var iotId: String=""

    override fun getLayout(): Int {
        return R.layout.activity_audio_setting

    }
    var TAG="AudioSettingActivity"
    override fun initViewIds() {
        toolbar=findViewById(R.id.toolbar)
        sbMicrophone=findViewById(R.id.sb_microphone)
        sbPlayer=findViewById(R.id.sb_player)
        switchPowerAmplifier=findViewById(R.id.switch_power_amplifier)
        switchPtz=findViewById(R.id.switch_ptz)
        switchEchoCancellation=findViewById(R.id.switch_echo_cancellation)
    }

    override fun initView() {
        toolbar?.setOnLeftClickListener {
            finish()
        }

        // CompoundButton flips its checked state before the click listener runs, so audioCapture
        // already sees the new value.
        switchPowerAmplifier?.setOnClickListener{
            audioCapture()
        }
        switchPtz?.setOnClickListener{
            audioCapture()
        }
        switchEchoCancellation?.setOnClickListener{
            audioCapture()
        }
        // Progress changes are only logged, and values are sent only on release, so a drag sends
        // one update. The setProgress calls in getProperties never send anything.
        sbMicrophone!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Log.d(TAG,"sbMicrophone_onProgressChanged_progress${progress},fromUser${fromUser}");
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG,"sbMicrophone_onStartTrackingTouch");
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG,"sbMicrophone_onStopTrackingTouch");
                audioCapture()
            }
        })
        sbPlayer!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Log.d(TAG,"sbPlayer_onProgressChanged_progress${progress},fromUser${fromUser}");
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG,"sbPlayer_onStartTrackingTouch");
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Log.d(TAG,"sbPlayer_onStopTrackingTouch");
                audioCapture()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // getStringExtra gives null when the extra is missing, and Kotlin's toString() on null
        // yields the text "null".
        iotId = intent.getStringExtra("iotId").toString()
        getProperties();

    }
    fun getProperties(){
        val panelDevice = PanelDevice(iotId)
        // The reply is expected as {"data":{"AudioCapture":{"value":{...}}}}. If AudioCapture or
        // value is absent, the widgets keep their layout defaults.
        panelDevice.getProperties {
                p0, p1 ->
            Log.d(TAG, "getProperties, request complete,$p0")
            if(p0){
                val jsonObject = JSONObject.parseObject(p1.toString())  //  将String转化成JSON对象方法
                Log.d(TAG,  "getProperties, jsonObject,$jsonObject")
                val jsonObject1 = JSONObject.parseObject(jsonObject.getString("data"))
                val jsonObject2 = JSONObject.parseObject(jsonObject1.getString("AudioCapture"))
                if (jsonObject2!=null){
                    val jsonObject3 = JSONObject.parseObject(jsonObject2.getString("value"))
                    if (jsonObject3!=null){
                        // fastjson's getIntValue returns 0 for a missing key, so an absent field
                        // reads as volume 0 or switch off.
                        var volume_play=jsonObject3.getIntValue("volume_play")
                        var capture_amplify=jsonObject3.getIntValue("capture_amplify")
                        var volume_capture=jsonObject3.getIntValue("volume_capture")
                        var mute_ptz_turn=jsonObject3.getIntValue("mute_ptz_turn")
                        var aec_enable=jsonObject3.getIntValue("aec_enable")
                        // runOnUiThread runs the block at once on the main thread and otherwise
                        // posts it there.
                        runOnUiThread {
                            sbMicrophone?.progress=volume_capture
                            sbPlayer?.progress=volume_play
                            // Any positive value counts as on, so 2 checks the switch and 0
                            // unchecks it.
                            switchPowerAmplifier?.isChecked=capture_amplify>0
                            switchPtz?.isChecked=mute_ptz_turn>0
                            switchEchoCancellation?.isChecked=aec_enable>0
                        }
                    }
                }
            }
        }

    }
    /**
     * The message sent is {"AudioCapture":{...}} with switches as 1 or 0. For example, microphone
     * 40, player 70 and only the PTZ switch on give volume_capture 40, volume_play 70,
     * mute_ptz_turn 1, capture_amplify 0 and aec_enable 0.
     */
    fun audioCapture(){
        Log.d(TAG,"dayTime:");
        val propertiesMap: MutableMap<String,Any?> = HashMap()
        val propertiesItem: MutableMap<String, Any?> = HashMap()
        propertiesMap["volume_capture"] = sbMicrophone?.progress
        propertiesMap["volume_play"] = sbPlayer?.progress
        if(switchPtz!!.isChecked){
            propertiesMap["mute_ptz_turn"] = 1;
        }else{
            propertiesMap["mute_ptz_turn"] =0;
        }
        if(switchPowerAmplifier!!.isChecked){
            propertiesMap["capture_amplify"] = 1;
        }else {
            propertiesMap["capture_amplify"] =0;
        }
        if(switchEchoCancellation!!.isChecked){
            propertiesMap["aec_enable"] = 1;
        }else {
            propertiesMap["aec_enable"] =0;
        }

        propertiesItem["AudioCapture"] = propertiesMap

        setProperties(propertiesItem);
    }
    fun setProperties(param:Map<String, Any?>) {
        // getDevice is forced with !!, so a missing device for iotId throws NullPointerException.
        // The reply is only logged and does not change the screen.
        IPCManager
            .getInstance()
            .getDevice(iotId)!!.setProperties(param){
                b, o ->
                Log.d(TAG,"b:"+b)
                Log.d(TAG,"o:"+o)
        }
    }
}
