/*
 * Shows and edits the settings of one camera device. The launching screen passes the device in the
 * intent, and initData hands it to the view model. The model's deviceInfoBean LiveData then feeds
 * deviceOnObserve, which fills the name, asks for network and firmware details and chooses which
 * setting rows to show. The model answers through the EZSettingsInterface callbacks: thingInfoGet
 * fills the address and version fields, setJurisdictionVis narrows the rows by share permissions,
 * changeNickName renames the device and onFinish closes the screen. Row taps go through onClick,
 * and most of them open a sub-screen with the device the model currently holds.
 */
package com.velririo.hiveview.activity.ez

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.common.base.mvvm.BaseVmActivity
import com.common.http.bean.share.ShareDeviceJurisdictionData
import com.velririo.hiveview.R
import com.velririo.hiveview.activity.share.ShareListActivity
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.DeviceSetInfoBean
import com.velririo.hiveview.databinding.ActivityEzSettingBinding
import com.velririo.hiveview.event.UserEvent
import com.velririo.hiveview.inter.activity.EZSettingsInterface
import com.velririo.hiveview.model.activity.ez.EZSettingsModel
import org.greenrobot.eventbus.EventBus

class EZSettingsActivity : BaseVmActivity<EZSettingsModel, ActivityEzSettingBinding>(),
    View.OnClickListener, EZSettingsInterface {

    companion object {
        /**
         * Starts the screen for a result under the caller's request code, with the device stored
         * as a serializable extra under the same key that initData reads. The context is cast to
         * Activity, so callers must pass an Activity context.
         */
        fun actionStart(context: Context, device: DeviceInfoBean, code: Int) {
            val intent = Intent(context, EZSettingsActivity::class.java)
            intent.putExtra("DeviceInfoBean", device)
            (context as Activity).startActivityForResult(intent, code)
        }
    }

    /**
     * Holds the last device emitted by the model's LiveData. setJurisdictionVis reads it to decide
     * which rows a permission reply applies to, so it must be set before that reply arrives;
     * deviceOnObserve only asks for permissions after the observer has assigned it.
     */
    var deviceInfoBean: DeviceInfoBean? = null

    override fun initWidget() {

    }

    override fun processLogic() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The observer is registered first, so the device posted below comes back through it to
        // deviceOnObserve instead of being applied here directly.
        onObserve()
        // This local shadows the field; the field is filled only when the model re-emits the
        // device through the observer.
        val deviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean
        Log.d(TAG, "initData_deviceInfoBean:$deviceInfoBean")
        deviceInfoBean?.deviceInfoBeanList?.forEach {
            Log.d(TAG, "initData_deviceInfoBean_d:${it.iotId}")
        }
        viewModel.postDeviceInfoBean(deviceInfoBean)
    }

    fun onObserve() {
        // Each emission replaces the held device and re-runs the layout logic. A null emission
        // clears the field and leaves the views as they were.
        viewModel.deviceInfoBean.observe(this,Observer{
            deviceInfoBean = it

            deviceInfoBean?.let {
                deviceOnObserve(it)
            }

        })
    }

    /**
     * Every emission fills the name and requests device details. When owned is 0, the share-record
     * row is hidden and the remaining rows are left to the permission reply in setJurisdictionVis;
     * otherwise the rows are chosen here from the device type alone.
     */
    fun deviceOnObserve(device: DeviceInfoBean) {
        binding.tvNickName.setText(device.nickName)
        viewModel.getInfo(device,this)

        if (device.owned == 0) {
            binding.rlShareRecord.visibility = View.GONE
            viewModel.getShareJurisdiction(this,device,null,this)
        }else {
            binding.rlShareRecord.visibility = View.VISIBLE

            // For a gateway that is not a gun-ball, the device-set block and time sync are hidden
            // and reboot is shown. The alarm row appears only when hostIotId is non-null.
            if (device.isGateway() && !device.isGunBall()) {
                if (device.hostIotId == null) {
                    binding.llDeviceSet.visibility = View.GONE
                    binding.rlSynchronizationTime.visibility = View.GONE
                    binding.rlRebootEquipment.visibility = View.VISIBLE
                    binding.rlAlarm.visibility = View.GONE
                } else {
                    binding.llDeviceSet.visibility = View.GONE
                    binding.rlSynchronizationTime.visibility = View.GONE
                    binding.rlRebootEquipment.visibility =View.VISIBLE
                    binding.rlAlarm.visibility = View.VISIBLE
                }
            } else if (device.isGunBall) {
                binding.rlStandardization.visibility = View.VISIBLE
                binding.rlIntelligentConfiguration.visibility = View.VISIBLE
                binding.rlIntelligentAnalysis.visibility = View.GONE
                binding.rlImage.visibility = View.VISIBLE
                binding.rlPtzRectify.visibility = View.VISIBLE
            }
        }
    }

    override fun initClick() {
        binding.toolbar.setOnLeftClickListener {
            finish()
        }
        binding.rlNickName.setOnClickListener(this)
        binding.rlOsd.setOnClickListener(this)
        binding.rlDrive.setOnClickListener(this)
        binding.rlVideoConfiguration.setOnClickListener(this)
        binding.rlIntelligentAnalysis.setOnClickListener(this)
        binding.rlSD.setOnClickListener(this)
        binding.rlUntyingEquipment.setOnClickListener(this)
        binding.rlRebootEquipment.setOnClickListener(this)
        binding.rlSynchronizationTime.setOnClickListener(this)
        binding.rlAudio.setOnClickListener(this)
        binding.rlAlarm.setOnClickListener(this)
        binding.rlStandardization.setOnClickListener(this)
        binding.rlLight.setOnClickListener(this)
        binding.rlImage.setOnClickListener(this)
        binding.rlShareRecord.setOnClickListener(this)
        binding.rlPtzReverse.setOnClickListener(this)
        binding.rlPtzRectify.setOnClickListener(this)
        binding.rlIntelligentConfiguration.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Every branch below uses the device held by the model, so a tap that comes before the
        // model has one does nothing.
        if (viewModel.getDeviceInfoBean_2() == null) return
        when(v?.id) {
            R.id.rlNickName ->{
                viewModel.popupWindowRecomposeNickname(this,viewModel.getDeviceInfoBean_2(),this)
            }
            R.id.rlOsd ->{
                // Gateways and other devices open different OSD screens.
                if (viewModel.getDeviceInfoBean_2()!!.isGateway()) {
                    OSDSettingsEZNVRActivity.actionStart(this, viewModel.getDeviceInfoBean_2() !!)
                } else {
                    OSDSettingsEZIPCActivity.actionStart(this, viewModel.getDeviceInfoBean_2() !!)
                }
            }
            R.id.rlDrive ->{
                DriveSettingActivityEZ.actionStart(this, viewModel.getDeviceInfoBean_2() !!)
            }
            R.id.rlVideoConfiguration ->{
                VideoSettingsActivityEz.actionStart(this, viewModel.getDeviceInfoBean_2() !!)
            }
            R.id.rlIntelligentAnalysis ->{
                IntelligentAnalysisActivityEZ.actionStart(this, viewModel.getDeviceInfoBean_2() !!)
            }
            R.id.rlSD ->{
                SDSettingsActivityEZ.actionStart(this, viewModel.getDeviceInfoBean_2() !!)
            }
            R.id.rlUntyingEquipment ->{
                // Unbinding, rebooting and time sync are handed to the model instead of opening a
                // screen.
                viewModel.unbindFacility(this,viewModel.getDeviceInfoBean_2(),this)
            }
            R.id.rlRebootEquipment ->{
                viewModel.rebootEquipment(viewModel.getDeviceInfoBean_2())
            }
            R.id.rlSynchronizationTime ->{
                viewModel.synchronizationTime(viewModel.getDeviceInfoBean_2())
            }
            R.id.rlAudio ->{
                AudioSettingsActivityEZ.actionStart(this, viewModel.getDeviceInfoBean_2() !!)
            }
            R.id.rlAlarm ->{
                EZAlarmSwitchSettingsActivity.start(this, viewModel.getDeviceInfoBean_2()!!)
            }
            R.id.rlLight ->{
                LightSettingsActivityEZ.actionStart(this, viewModel.getDeviceInfoBean_2() !!)
            }
            R.id.rlImage ->{
                // On gun-ball devices the image row opens the flip screen; on other devices it
                // opens the general image settings.
                if (viewModel.getDeviceInfoBean_2()!!.isGunBall) {
                    VideoFlipEZActivity.actionStart(this, viewModel.getDeviceInfoBean_2() !!)
                }else {
                    ImageSettingsActivityEZ.actionStart(this, viewModel.getDeviceInfoBean_2() !!)
                }
            }
            R.id.rlShareRecord ->{
                ShareListActivity.startActivity(this,viewModel.getDeviceInfoBean_2())
            }
            R.id.rlPtzReverse ->{
                ReverseSettingsActivity.actionStart(this, viewModel.getDeviceInfoBean_2() !!)
            }
            R.id.rlStandardization ->{
                EZStandardizationActivity.start(this, viewModel.getDeviceInfoBean_2()!!)
            }
            R.id.rlPtzRectify ->{
                EZPtzRectifyActivity.start(this, viewModel.getDeviceInfoBean_2()!!)
            }
            R.id.rlIntelligentConfiguration ->{
                EZIntelligentConfigurationActivity.actionStart(this,viewModel.getDeviceInfoBean_2()!!)
            }
        }
    }

    /**
     * The result may arrive off the main thread, so the views are updated inside runOnUiThread.
     * Each of the three fields shows its value, or "--" when the value or the whole result is null
     * or empty; for example, a netAddress of "" shows "--".
     */
    override fun thingInfoGet(result: DeviceSetInfoBean?) {
        runOnUiThread {
            result?.netAddress?.let {
                if (it.isNotEmpty()) {
                    binding.tvIpAddress.text = it
                } else {
                    binding.tvIpAddress.text ="--"
                }
            }?:let {
                binding.tvIpAddress.text ="--"
            }

            result?.mac?.let {
                if (it.isNotEmpty()) {
                    binding.tvMacAddress.text = it
                } else {
                    binding.tvMacAddress.text ="--"
                }
            }?:let {
                binding.tvMacAddress.text ="--"
            }

            result?.firmwareVersion?.let {
                if (it.isNotEmpty()) {
                    binding.tvIotVersion.text = it
                } else {
                    binding.tvIotVersion.text ="--"
                }
            }?:let {
                binding.tvIotVersion.text ="--"
            }
        }
    }

    /**
     * Applies share permissions for a device this user does not own. isPermission4 controls the
     * maintenance and device-set rows and isPermission7 controls the alarm row. Nothing changes if
     * the response or the held device is null.
     */
    override fun setJurisdictionVis(response: ShareDeviceJurisdictionData?) {
        response?.let {
            deviceInfoBean?.let {
                if (it.isGateway && !it.isGunBall) {
                    if (deviceInfoBean?.hostIotId == null) {
                        binding.llDeviceSet.visibility = View.GONE
                        binding.rlSynchronizationTime.visibility = View.GONE
                        binding.rlRebootEquipment.visibility =
                            if (response.isPermission4) View.VISIBLE else View.GONE
                        binding.rlAlarm.visibility = View.GONE
                    } else {
                        binding.llDeviceSet.visibility = View.GONE
                        binding.rlSynchronizationTime.visibility = View.GONE
                        binding.rlRebootEquipment.visibility =
                            if (response.isPermission4) View.VISIBLE else View.GONE
                        binding.rlAlarm.visibility =
                            if (response.isPermission7) View.VISIBLE else View.GONE
                    }
                    // Because let is inline, this return leaves setJurisdictionVis itself, so the
                    // gun-ball and general branches below cannot override the gateway layout.
                    return
                }

                // For gun-ball devices, intelligent analysis is always hidden and the other
                // configuration rows follow isPermission4. Time sync and reboot are left untouched
                // here.
                if (it.isGunBall) {
                    binding.rlIntelligentAnalysis.visibility = View.GONE
                    binding.rlStandardization.visibility =
                        if (response.isPermission4) View.VISIBLE else View.GONE
                    binding.rlIntelligentConfiguration.visibility =
                        if (response.isPermission4) View.VISIBLE else View.GONE
                    binding.rlImage.visibility =
                        if (response.isPermission4) View.VISIBLE else View.GONE
                    binding.rlPtzRectify.visibility =
                        if (response.isPermission4) View.VISIBLE else View.GONE
                    binding.llDeviceSet.visibility =
                        if (response.isPermission4) View.VISIBLE else View.GONE
                    binding.rlAlarm.visibility = if (response.isPermission7) View.VISIBLE else View.GONE
                } else {
                    binding.llDeviceSet.visibility = if (response.isPermission4) View.VISIBLE else View.GONE
                    binding.rlSynchronizationTime.visibility =
                        if (response.isPermission4) View.VISIBLE else View.GONE
                    binding.rlRebootEquipment.visibility =
                        if (response.isPermission4) View.VISIBLE else View.GONE
                    binding.rlAlarm.visibility =
                        if (response.isPermission7) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Updates the label and the model's copy of the device on the UI thread, then broadcasts the
     * rename. The payload joins iotId and the new name with "&HBGK&", so iotId "abc" and the name
     * "Door" give "abc&HBGK&Door", sent with code 11. If the model holds no device, Kotlin's
     * nullable string concatenation puts "null" in place of the id.
     */
    override fun changeNickName(text: String?) {
        runOnUiThread {
            binding.tvNickName.text = text
            viewModel.getDeviceInfoBean_2()?.let {
                it.nickName = text
            }
            EventBus.getDefault().post(UserEvent(viewModel.getDeviceInfoBean_2()?.iotId + "&HBGK&" + text,11))
        }
    }

    /**
     * Lets the model close this screen through the interface.
     */
    override fun onFinish() {
        finish()
    }

}
