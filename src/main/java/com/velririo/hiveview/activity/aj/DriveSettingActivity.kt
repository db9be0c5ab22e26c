/*
 * Reads and applies a device's one-key drive configuration: alarm duration, audible alarm and
 * light alarm, each chosen with a spinner. initData takes a DeviceInfoBean from the intent and,
 * for facilityType "EZ", calls frmOneKeyDriveCfg with type 0. getFrmOneKeyDriveCfg then parses the
 * reply into the duration, enableAudio and enableLight fields and selects the matching spinner
 * entries. The toolbar's right button sends type 1 with the current spinner choices.
 * frmOneKeyDriveCfg shows a progress dialog before each device call, and its callback branches
 * dismiss it on the UI thread.
 */
package com.velririo.hiveview.activity.aj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Spinner

import com.alibaba.fastjson.JSON
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean

class DriveSettingActivity : BaseActivity() {
    private var toolbar: CommonToolbar?=null
    private var spinnerAlarmDuration:Spinner?=null
    private var spinnerWhetherAudibleAlarm:Spinner?=null
    private var spinnerWhetherLightAlarm:Spinner?=null
    /**
     * The duration spinner's selected position indexes this array, so position 2 sends 90.
     * getFrmOneKeyDriveCfg maps a value back to its index.
     */
    private val durationTime= arrayOf(30, 60,90,120,180)
    companion object{
        // The bean travels as a Serializable extra, which initData reads back with
        // getSerializableExtra.
        fun actionStart(context: Context, device: DeviceInfoBean) {
            val intent = Intent(context, DriveSettingActivity::class.java)
            intent.putExtra("DeviceInfoBean", device)
            context.startActivity(intent)
        }
    }
    private var deviceInfoBean: DeviceInfoBean?=null

    override fun getLayout(): Int {
        return R.layout.activity_drive_set

    }
    var TAG="DriveSettingActivity"
    override fun initViewIds() {
        toolbar=findViewById(R.id.toolbar)
        spinnerAlarmDuration=findViewById(R.id.spinner_alarm_duration)
        spinnerWhetherAudibleAlarm=findViewById(R.id.spinner_whether_audible_alarm)
        spinnerWhetherLightAlarm=findViewById(R.id.spinner_whether_light_alarm)

    }
    /**
     * -1 means not yet read; the spinners are updated only once duration is 0 or more.
     */
    private var duration=-1;
    private var enableAudio=-1;
    private var enableLight=-1;
    override fun initView() {
        toolbar?.setOnLeftClickListener {
            finish()
        }
        toolbar?.setLeftImg(R.drawable.ic_return_back)
        toolbar?.setRightText("应用")
        toolbar?.setRightTextColor(R.color.white)
        toolbar?.setRightViewType(CommonToolbar.RIGHT_TEXT)
        // The audible and light spinner positions are sent as the flags themselves, so position 0
        // sends 0 and position 1 sends 1.
        toolbar!!.setOnRightClickListener {
            Log.d(TAG,"点击了应用");
            frmOneKeyDriveCfg(1,durationTime[spinnerAlarmDuration!!.selectedItemPosition],spinnerWhetherAudibleAlarm!!.selectedItemPosition,spinnerWhetherLightAlarm!!.selectedItemPosition)

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        deviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        deviceInfoBean?.let {
            // A null bean or a facilityType other than "EZ" skips the read, and the spinners keep
            // their defaults. The -1 placeholders get past the both-zero check.
            if ("EZ"==deviceInfoBean!!.facilityType) frmOneKeyDriveCfg(0,-1,-1,-1)
        }
    }
    // type 0 reads the current config from the device, type 1 applies the selected values
    private fun frmOneKeyDriveCfg(type:Int,duration:Int,enableAudio:Int,enableLight:Int) {
        // Applying with both alarms off shows a toast and returns before the progress dialog and
        // the device call.
        if (enableAudio==0&&enableLight==0) {
            ToastUtils.showShort("设置失败，至少需要启用一个报警模式")
            return
        }
        showProcess()
        val device = IPCManager.getInstance().getDevice(deviceInfoBean?.iotId)
        // The device and ch are forced with !!, so a missing one throws after the progress dialog
        // is already shown.
        device!!.frmOneKeyDriveCfg(type,deviceInfoBean?.ch!!, duration, enableAudio,enableLight) { b, o ->
            Log.d(TAG, "恩智驱赶设置_b：" + b)
            Log.d(TAG, "恩智驱赶设置_o：" + o)
            if (b){
                when(type){
                    0->{
                        if (o != null) {
                            // Only the reply text is passed on, and getFrmOneKeyDriveCfg closes
                            // the dialog on both of its branches.
                            getFrmOneKeyDriveCfg(o.toString())

                        } else runOnUiThread { dismissProcess() }
                    }
                    1->{
                        runOnUiThread {
                            dismissProcess()
                        }
                        ToastUtils.showShort("设置完成")
                    }
                }
            }else{
                runOnUiThread {
                    dismissProcess()
                }
                ToastUtils.showShort("设置失败")
            }
        }

    }

    private fun getFrmOneKeyDriveCfg(o: String){
        val jsonObject = JSON.parseObject(o.toString())  //  将String转化成JSON对象方法
        // The values sit at data.Payload.Data. Other codes leave the spinners unchanged and only
        // close the progress dialog.
        if(jsonObject.getIntValue("code")==200){
            val jsonObject1 = JSON.parseObject(jsonObject.getString("data"))
            jsonObject1?.let {
                val jsonObject2 = JSON.parseObject(jsonObject1.getString("Payload"))
                jsonObject2?.let {
                    val jsonObject3 = JSON.parseObject(jsonObject2.getString("Data"))
                    jsonObject3?.let{
                        // getIntValue returns 0 for a missing key, so a Data object without
                        // Duration sets duration to 0, which passes the check below.
                        duration = jsonObject3.getIntValue("Duration")
                        enableAudio = jsonObject3.getIntValue("EnableAudio")
                        enableLight = jsonObject3.getIntValue("EnableLight")
                    }
                }
            }

            runOnUiThread {
                // enableAudio and enableLight are used directly as spinner positions, so 1 selects
                // the second entry.
                if (duration>=0&&spinnerWhetherAudibleAlarm!=null){
                    spinnerWhetherAudibleAlarm?.setSelection(enableAudio)
                    spinnerWhetherLightAlarm?.setSelection(enableLight)
                    var durationTime=this.durationTime
                    // Finds the index of the stored duration; for example, 120 selects position 3.
                    // A duration not in the array leaves the duration spinner unchanged.
                    durationTime.forEachIndexed {
                            index, s->
                        if (s==duration){
                            spinnerAlarmDuration?.setSelection(index)

                        }
                    }
                }
                dismissProcess()
            }

        } else runOnUiThread { dismissProcess() }
    }

}
