/*
 * Shows and edits the audio alarm linkage settings of an EZ device: an enable switch, an arming
 * mode, a play count, a prompt voice, weekday toggles and up to four start/end time ranges. The
 * start method passes the device, a frame name and an alarm type as extras. initData then picks
 * the working device, and processLogic asks the view model to load the config; for gun-ball
 * devices the view model answers through frmRegionalInvasionResponse, which fills the UI from
 * viewModel.audioCfg. Edits go straight into viewModel.audioCfg, its weekList and timeArrayList,
 * and the toolbar's right button sends them back through the view model. setPvTime stores the slot
 * being edited in h and m before the shared time picker calls setTimeContent.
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
import com.aliyun.iotx.linkvisual.IPCManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseVmActivity
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.connector.ez.EZAudioCfgGangedConfigurationConnector
import com.velririo.hiveview.connector.popup.XPopupConnector
import com.velririo.hiveview.databinding.ActivityEzAudioCfgGangedConfigurationBinding
import com.velririo.hiveview.model.activity.ez.EZAudioCfgGangedConfigurationModel
import com.velririo.hiveview.popup.DialogUtil

import java.util.Date

import org.json.JSONObject

/**
 * Its override callbacks (popupOnSelect, playCountPopupOnSelect, frmRegionalInvasionResponse) are
 * how the view model and its popups hand results back to this screen.
 */
class EZAudioCfgGangedConfigurationActivity : BaseVmActivity<EZAudioCfgGangedConfigurationModel, ActivityEzAudioCfgGangedConfigurationBinding>(), View.OnClickListener, EZAudioCfgGangedConfigurationConnector {

    companion object  {
	
        /**
         * Extra keys shared by start and initData. If a key changes on one side only, initData
         * reads null or the default -1.
         */
        const val DEVICE = "DEVICE"
        const val FRM_NAME = "FRM_NAME"
        const val ALARM_TYPE = "ALARM_TYPE"


        /**
         * Puts the device into the intent as a Serializable, which initData reads back with
         * getSerializableExtra. The frame name is needed by the gun-ball load and save paths, and
         * both skip their work when it is null.
         */
        fun start(context: Context, deviceInfoBean: DeviceInfoBean,frmName:String,alarmType:Int) {
            val intent = Intent(context, EZAudioCfgGangedConfigurationActivity::class.java)
            intent.putExtra(DEVICE,deviceInfoBean)
            intent.putExtra(FRM_NAME,frmName)
            intent.putExtra(ALARM_TYPE,alarmType)
            context.startActivity(intent)

        }
    }

    /**
     * Device the configuration is read from and written to. For a gateway with two or more
     * children it is a child; otherwise it is the same object as baseDeviceInfoBean.
     */
    private var deviceInfoBean: DeviceInfoBean? = null
    /**
     * Device exactly as received in the intent, which is the one handed to the custom-voice
     * screen.
     */
    private var baseDeviceInfoBean: DeviceInfoBean? = null
    private var frmName: String? = null

    /**
     * Resolves the working device from the intent. Example: a gateway whose list holds [g0, g1,
     * g2] gives deviceInfoBean = g1. A gateway with a one-item or null list, or any non-gateway,
     * uses the received bean itself.
     */
    override fun initData(savedInstanceState: Bundle?) {
        frmName = intent.getStringExtra(FRM_NAME)
        baseDeviceInfoBean = intent.getSerializableExtra(DEVICE) as DeviceInfoBean

        // Falls back to -1 when the caller supplied no alarm type.
        alarmType = intent.getIntExtra(ALARM_TYPE,-1)

        baseDeviceInfoBean?.let { deviceInfoBean ->
            if (deviceInfoBean.isGateway){
                deviceInfoBean.deviceInfoBeanList?.let {
                    this.deviceInfoBean = if (it.size > 1){
                        // For a gateway with at least two children, the child at index 1 becomes
                        // the working device. baseDeviceInfoBean keeps the gateway itself, and the
                        // voice-settings screen is given that gateway.
                        deviceInfoBean.deviceInfoBeanList[1]
                    }else{
                        deviceInfoBean
                    }
                }?:kotlin.run {
                    this.deviceInfoBean = deviceInfoBean
                }
            }else{
                this.deviceInfoBean = deviceInfoBean
            }

        }?:kotlin.run {
            // Only a toast is shown and deviceInfoBean stays null, so the load in processLogic and
            // the toolbar save do nothing.
            ToastUtils.showLong("没有获取到设备信息")
        }

        Log.d(TAG, "initData_baseDeviceInfoBean:$baseDeviceInfoBean")
        Log.d(TAG, "initData_deviceInfoBean:$deviceInfoBean")
    }


    override fun initClick() {
        binding.toolbar.setOnLeftClickListener {
            finish()
        }
        // Saves, for EZ devices only. Gun-ball devices send through frmRegionDectPara with true as
        // the second argument (the load in processLogic passes false) together with the edited
        // timeArrayList, and only once audioCfg is loaded and frmName is set. Other EZ devices use
        // the two-argument frmIotAlarmCfg.
        binding.toolbar.setOnRightClickListener {
            deviceInfoBean?.let {
                if ("EZ" == it.facilityType){
                    if (deviceInfoBean!!.isGunBall){
                        if (viewModel.audioCfg!=null&&frmName!=null){
                            viewModel.frmRegionDectPara(deviceInfoBean!!,true,frmName!!,timeArrayList,this)

                        }
                    }else{
                        viewModel.frmIotAlarmCfg(deviceInfoBean!!,this)
                    }
                }
            }
        }

        binding.tvStartTimeValueOne.setOnClickListener(this)
        binding.tvEndTimeValueOne.setOnClickListener(this)
        binding.tvStartTimeValueTwo.setOnClickListener(this)
        binding.tvEndTimeValueTwo.setOnClickListener(this)
        binding.tvStartTimeValueThree.setOnClickListener(this)
        binding.tvEndTimeValueThree.setOnClickListener(this)
        binding.tvStartTimeValueFour.setOnClickListener(this)
        binding.tvEndTimeValueFour.setOnClickListener(this)


        binding.rlHintVoice.setOnClickListener(this)
        binding.rlAreaType.setOnClickListener(this)
        binding.rlDuration.setOnClickListener(this)

        binding.tvDayOne.setOnClickListener(this)
        binding.tvDayTwo.setOnClickListener(this)
        binding.tvDayThree.setOnClickListener(this)
        binding.tvDayFour.setOnClickListener(this)
        binding.tvDayFive.setOnClickListener(this)
        binding.tvDaySix.setOnClickListener(this)
        binding.tvDaySeven.setOnClickListener(this)

        binding.rlAuditionVoice.setOnClickListener(this)

        // Writes enable as 1 or 0 into the loaded config and hides the arming-mode section when
        // off. It also runs when frmRegionalInvasionResponse changes isChecked, which keeps
        // visibility in step with the loaded value.
        binding.switch1.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.audioCfg?.enable = if(isChecked) 1 else 0
            binding.llAreaType.visibility = if(isChecked) View.VISIBLE else View.GONE
        }
    }

    /**
     * Starts the first load. Non-gun-ball EZ devices hide the audition row and call the
     * four-argument frmIotAlarmCfg with 0 and an empty JSONObject. Non-EZ devices load nothing.
     */
    override fun processLogic() {
        deviceInfoBean?.let {
            if ("EZ" == it.facilityType){
                if (deviceInfoBean!!.isGunBall){
                    if (deviceInfoBean!=null&&frmName!=null&&baseDeviceInfoBean!=null){
                        // Loads the config for gun-ball devices. The reply arrives in
                        // frmRegionalInvasionResponse, which fills the UI.
                        viewModel.frmRegionDectPara(deviceInfoBean!!,false,frmName!!,timeArrayList,this)
                    }
                }else{
                    binding.rlAuditionVoice.visibility = View.GONE
                    if (deviceInfoBean!=null){
                        viewModel.frmIotAlarmCfg(deviceInfoBean!!,0, JSONObject(),this)
                    }
                }
            }
        }

    }

    /**
     * Alarm type from the intent, -1 when absent; it is passed to the custom-voice screen and to
     * audioSpeech for the audition.
     */
    private var alarmType = -1
    /**
     * Routes each clickable row. The eight time fields map to setPvTime(range 1..4, 1 = start or 2
     * = end), and the seven day labels map to weekList indices 0..6.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.rlAreaType->{
                try {
                    // A RuntimeException while building the arming-mode popup is printed and
                    // swallowed, so the click leaves the screen as it was.
                    viewModel.placeTroopsOnGarrisonDutyPopup(this,deviceInfoBean,this)
                }catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }
            R.id.rlDuration->{
                if (deviceInfoBean!!.facilityType == "EZ"){
                    if (deviceInfoBean!!.isGunBall){
                        // The gun-ball list array1 begins with the loop entry, so the preselected
                        // index is playCount itself (0 = loop, 5 = five plays). Other devices use
                        // array2 and preselect viewModel.playCount - 1; for example playCount 3
                        // highlights "3" at index 2.
                        viewModel.playCountPopup(this, viewModel.audioCfg!!.playCount,array1,this)
                    }else{
                        viewModel.playCountPopup(this, viewModel.playCount - 1,array2,this)

                    }
                }
            }
            // Gun-ball devices first choose between default and custom voice. The position is
            // stored as audioSelected, and only position 1 opens the custom-voice screen. The
            // return leaves onClick so the call below is skipped; every other device goes straight
            // to that screen.
            R.id.rlHintVoice->{
                deviceInfoBean?.let {
                    if (deviceInfoBean!!.isGunBall){
                        Log.d(TAG,"audioCfg="+viewModel.audioCfg)
                        val str = arrayOf("默认", "自定义语音")
                        DialogUtil.bottomPopup(
                            this, "请选择", str,viewModel.audioCfg!!.audioSelected, object : XPopupConnector {
                            override fun onSelect(position: Int, text: String) {
                                viewModel.audioCfg!!.audioSelected = position
                                if (position == 1){
                                    UserDefinedAlarmVoiceSettingsActivityEZ.startActivity(this@EZAudioCfgGangedConfigurationActivity,alarmType,baseDeviceInfoBean)

                                }
                            }
                        }
                        )
                        return

                    }
                }
                UserDefinedAlarmVoiceSettingsActivityEZ.startActivity(this,alarmType,baseDeviceInfoBean)

            }
            R.id.rlAuditionVoice->{
                // Plays the voice for alarmType on the device through IPCManager; the result
                // callback ignores its error code and value.
                IPCManager.getInstance().getDevice(deviceInfoBean!!.iotId).audioSpeech(alarmType) { errCode, value -> }
            }
            R.id.tvStartTimeValueOne->{
                setPvTime(1,1)
            }
            R.id.tvEndTimeValueOne->{
                setPvTime(1,2)
            }
            R.id.tvStartTimeValueTwo->{
                setPvTime(2,1)
            }
            R.id.tvEndTimeValueTwo->{
                setPvTime(2,2)
            }
            R.id.tvStartTimeValueThree->{
                setPvTime(3,1)
            }
            R.id.tvEndTimeValueThree->{
                setPvTime(3,2)
            }
            R.id.tvStartTimeValueFour->{
                setPvTime(4,1)
            }
            R.id.tvEndTimeValueFour->{
                setPvTime(4,2)
            }

            R.id.tvDayOne->{
                setWeekDayData(binding.tvDayOne,0)
            }
            R.id.tvDayTwo->{
                setWeekDayData(binding.tvDayTwo,1)
            }
            R.id.tvDayThree->{
                setWeekDayData(binding.tvDayThree,2)
            }
            R.id.tvDayFour->{
                setWeekDayData(binding.tvDayFour,3)
            }
            R.id.tvDayFive->{
                setWeekDayData(binding.tvDayFive,4)
            }
            R.id.tvDaySix->{
                setWeekDayData(binding.tvDaySix,5)
            }
            R.id.tvDaySeven->{
                setWeekDayData(binding.tvDaySeven,6)
            }

        }
    }

    override fun initWidget() {

    }

    /**
     * Labels for alarmMode 1..3 (all day, night, custom), indexed by alarmMode - 1. Only mode 3
     * shows the custom time block.
     */
    private val alarmModeArray = arrayOf("全天布防", "夜晚布防", "自定义布防")

    /**
     * Callback of the arming-mode popup. The position is 0-based while alarmMode is 1-based, so
     * choosing index 2 stores 3 and shows the custom time block. Non-gun-ball EZ devices also copy
     * the mode into viewModel.cfgAlarmMode.
     */
    override fun popupOnSelect(position: Int, text: String) {
        binding.tvAreaType.text = text
        viewModel.audioCfg?.alarmMode = position + 1
        binding.clUserDefinedTime.visibility = if (position == 2) View.VISIBLE else View.GONE
        deviceInfoBean!!.let {
            if ("EZ" == it.facilityType){
                if (!it.isGunBall){
                    viewModel.cfgAlarmMode = position+1
                }
            }
        }

    }

      /**
       * Play-count labels for gun-ball devices. Index 0 is loop play and index n means n plays, so
       * playCount 0..10 doubles as the index.
       */
      val array1 =  arrayOf("循环播放", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10")

      /**
       * Play-count labels for other EZ devices, one to five.
       */
      val array2 =  arrayOf("1", "2", "3", "4", "5")

    /**
     * Shows the picked label and stores the 0-based position as audioCfg.playCount, which matches
     * array1's numbering.
     */
    override fun playCountPopupOnSelect(position: Int, text: String) {
        binding.tvDuration.text = text
        viewModel.audioCfg?.playCount = position
    }

    /**
     * Fills the UI from the loaded audioCfg and does nothing while it is null. Out-of-range values
     * are corrected inside the config itself, so the next save sends the corrected value:
     * alarmMode 0 or 7 becomes 1 (all day), and playCount -1 or 12 becomes 0 (loop).
     */
    override fun frmRegionalInvasionResponse() {
        viewModel.audioCfg?.let {
            Log.d(TAG, "frmRegionalInvasionResponse6,${viewModel.audioCfg}")
            binding.switch1.isChecked = viewModel.audioCfg!!.enable == 1
            binding.llAreaType.visibility = if(viewModel.audioCfg!!.enable == 1) View.VISIBLE else View.GONE


            if (1 <= viewModel.audioCfg!!.alarmMode && viewModel.audioCfg!!.alarmMode <= 3) {
                binding.tvAreaType.text = alarmModeArray[viewModel.audioCfg!!.alarmMode - 1]
            } else {
                viewModel.audioCfg!!.alarmMode = 1
                binding.tvAreaType.text = alarmModeArray[viewModel.audioCfg!!.alarmMode - 1]
                Log.e(TAG, "frmRegionalInvasionResponse,alarmMode数据错误")
            }

            if (0 <= viewModel.audioCfg!!.playCount && viewModel.audioCfg!!.playCount <= 10) {
                binding.tvDuration.text = array1[viewModel.audioCfg!!.playCount]
            } else {
                viewModel.audioCfg!!.playCount = 0
                binding.tvDuration.text = "循环播放"
                Log.e(TAG, "frmRegionalInvasionResponse,playCount数据错误")
            }

            binding.clUserDefinedTime.visibility = if(viewModel.audioCfg!!.alarmMode == 3) View.VISIBLE else View.GONE

            // weekList needs at least seven entries. Entry i drives the (i+1)-th day label, and 1
            // means selected.
            setWeekDayBg(binding.tvDayOne,viewModel.audioCfg!!.weekList[0] == 1)
            setWeekDayBg(binding.tvDayTwo,viewModel.audioCfg!!.weekList[1] == 1)
            setWeekDayBg(binding.tvDayThree,viewModel.audioCfg!!.weekList[2] == 1)
            setWeekDayBg(binding.tvDayFour,viewModel.audioCfg!!.weekList[3] == 1)
            setWeekDayBg(binding.tvDayFive,viewModel.audioCfg!!.weekList[4] == 1)
            setWeekDayBg(binding.tvDaySix,viewModel.audioCfg!!.weekList[5] == 1)
            setWeekDayBg(binding.tvDaySeven,viewModel.audioCfg!!.weekList[6] == 1)

            setDayTime(viewModel.audioCfg!!.timeList)


        }
    }

    /**
     * Selected days get the rounded button drawable with white text; unselected days get a white
     * background with dark text.
     */
    fun setWeekDayBg(textView: TextView,isBg: Boolean){
        if (isBg){
            textView.setBackgroundResource(R.drawable.ali_sdk_openaccount_bg_corners_button)
            textView.setTextColor(resources.getColor(R.color.white))
        }else{
            textView.setBackgroundColor(resources.getColor(R.color.white))
            textView.setTextColor(resources.getColor(R.color.color_333333))
        }
    }

    /**
     * Working copy of the time ranges, each a fastjson JSONArray [startHour, startMinute, endHour,
     * endMinute]. setDayTime fills it, setTimeContent edits it in place, and the gun-ball save
     * sends it.
     */
    var timeArrayList: MutableList<JSONArray> = ArrayList()

    /**
     * Parses timeList through its string form into timeArrayList and shows the first four ranges
     * with two-digit padding; for example [8, 5, 18, 30] shows 08:05 and 18:30. Ranges after the
     * fourth are kept in the list but not shown. A parse error is logged, and the ranges read
     * before it stay in the list.
     */
    fun setDayTime(timeList: Any){
        try{
            // Cleared first so that a repeated response replaces the old ranges instead of
            // appending to them.
            timeArrayList.clear()
            var index = 0

            for (item in JSON.parseArray(timeList.toString())){
                val jsonArray = JSON.parseArray(item.toString())
                timeArrayList.add(jsonArray)

                when(index){
                    0->{
                        binding.tvStartTimeValueOne.text = (if (jsonArray[0].toString().toInt()>9) jsonArray[0].toString() else "0"+jsonArray[0])+":"+
                                (if (jsonArray[1].toString().toInt()>9) jsonArray[1].toString() else "0"+jsonArray[1])
                        binding.tvEndTimeValueOne.text = (if (jsonArray[2].toString().toInt()>9) jsonArray[2].toString() else "0"+jsonArray[2])+":"+
                                (if (jsonArray[3].toString().toInt()>9) jsonArray[3].toString() else "0"+jsonArray[3])
                    }
                    1->{
                        binding.tvStartTimeValueTwo.text = (if (jsonArray[0].toString().toInt()>9) jsonArray[0].toString() else "0"+jsonArray[0])+":"+
                                (if (jsonArray[1].toString().toInt()>9) jsonArray[1].toString() else "0"+jsonArray[1])
                        binding.tvEndTimeValueTwo.text = (if (jsonArray[2].toString().toInt()>9) jsonArray[2].toString() else "0"+jsonArray[2])+":"+
                                (if (jsonArray[3].toString().toInt()>9) jsonArray[3].toString() else "0"+jsonArray[3])
                    }
                    2->{
                        binding.tvStartTimeValueThree.text = (if (jsonArray[0].toString().toInt()>9) jsonArray[0].toString() else "0"+jsonArray[0])+":"+
                                (if (jsonArray[1].toString().toInt()>9) jsonArray[1].toString() else "0"+jsonArray[1])
                        binding.tvEndTimeValueThree.text = (if (jsonArray[2].toString().toInt()>9) jsonArray[2].toString() else "0"+jsonArray[2])+":"+
                                (if (jsonArray[3].toString().toInt()>9) jsonArray[3].toString() else "0"+jsonArray[3])
                    }
                    3->{
                        binding.tvStartTimeValueFour.text = (if (jsonArray[0].toString().toInt()>9) jsonArray[0].toString() else "0"+jsonArray[0])+":"+
                                (if (jsonArray[1].toString().toInt()>9) jsonArray[1].toString() else "0"+jsonArray[1])
                        binding.tvEndTimeValueFour.text = (if (jsonArray[2].toString().toInt()>9) jsonArray[2].toString() else "0"+jsonArray[2])+":"+
                                (if (jsonArray[3].toString().toInt()>9) jsonArray[3].toString() else "0"+jsonArray[3])
                    }
                }
                index++
            }
        }catch (e:Exception){
            e.printStackTrace()
            Log.e(TAG,"解析时间失败")
        }

    }

    /**
     * Slot being edited by the shared picker: h is the range 1..4, and m is 1 for start or 2 for
     * end. setPvTime sets them and setTimeContent reads them.
     */
    var h  = 0
    var m = 0

    private var pvTime : TimePickerView? = null

    /**
     * The picker is built once and reused. Its callback reads h and m only when the user confirms,
     * so they must be updated before show to send the picked time to the right field. Only the
     * hour and minute columns are shown.
     */
    private fun setPvTime(h: Int, m: Int) {
        this.h = h
        this.m = m
        if (pvTime == null) {
            pvTime = TimePickerBuilder(this) { date, _ ->

                setTimeContent(date)

            }.setType(booleanArrayOf(false, false, false, true, true, false))
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择时间")
                .setSubmitText("确定")//确认按钮文字
                .setCancelColor(resources.getColor(R.color.gray))//取消按钮文字颜色
                .setSubmitColor(resources.getColor(R.color.color_01d0c5))//确定按钮文字颜色
                .setContentTextSize(15)
                .setTitleSize(18)
                .setLabel("", "", "", "时", "分", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setOutSideCancelable(true).build()
        }
        pvTime?.show()
    }

    /**
     * Writes the picked hour and minute as numbers into timeArrayList[h-1] (indices 0 and 1 for
     * start, 2 and 3 for end) and shows them padded. Example: 7:05 picked for the end of range 2
     * sets [1][2] = 7 and [1][3] = 5 and shows 07:05. The range must already be in timeArrayList,
     * which setDayTime fills. Date.hours and Date.minutes read the local time zone.
     */
    fun setTimeContent(date: Date){
        val timeHour = if (date.hours>9) date.hours else "0"+date.hours
        val timeMinute = if (date.minutes>9) date.minutes else "0"+date.minutes
        when(h){
            1->{
                when(m){
                    1->{
                        timeArrayList[0][0] = date.hours
                        timeArrayList[0][1] = date.minutes
                        binding.tvStartTimeValueOne.text = "$timeHour:$timeMinute"

                    }
                    2->{
                        timeArrayList[0][2] = date.hours
                        timeArrayList[0][3] = date.minutes
                        binding.tvEndTimeValueOne.text = "$timeHour:$timeMinute"
                    }
                }
            }
            2->{
                when(m){
                    1->{
                        timeArrayList[1][0] = date.hours
                        timeArrayList[1][1] = date.minutes
                        binding.tvStartTimeValueTwo.text = "$timeHour:$timeMinute"

                    }
                    2->{
                        timeArrayList[1][2] = date.hours
                        timeArrayList[1][3] = date.minutes
                        binding.tvEndTimeValueTwo.text = "$timeHour:$timeMinute"
                    }
                }
            }
            3->{
                when(m){
                    1->{
                        timeArrayList[2][0] = date.hours
                        timeArrayList[2][1] = date.minutes
                        binding.tvStartTimeValueThree.text = "$timeHour:$timeMinute"

                    }
                    2->{
                        timeArrayList[2][2] = date.hours
                        timeArrayList[2][3] = date.minutes
                        binding.tvEndTimeValueThree.text = "$timeHour:$timeMinute"
                    }
                }
            }
            4->{
                when(m){
                    1->{
                        timeArrayList[3][0] = date.hours
                        timeArrayList[3][1] = date.minutes
                        binding.tvStartTimeValueFour.text = "$timeHour:$timeMinute"

                    }
                    2->{
                        timeArrayList[3][2] = date.hours
                        timeArrayList[3][3] = date.minutes
                        binding.tvEndTimeValueFour.text = "$timeHour:$timeMinute"
                    }
                }
            }
        }
    }

    /**
     * Toggles weekList[index]: 0 becomes 1 and any other value becomes 0, then the day label is
     * repainted. It does nothing before the config is loaded.
     */
    private fun setWeekDayData(textView: TextView,index: Int){
        viewModel.audioCfg?.let {
            viewModel.audioCfg!!.weekList[index] = if (viewModel.audioCfg!!.weekList[index]==0) 1 else 0
            setWeekDayBg(textView,viewModel.audioCfg!!.weekList[index] == 1)
        }
    }
}
