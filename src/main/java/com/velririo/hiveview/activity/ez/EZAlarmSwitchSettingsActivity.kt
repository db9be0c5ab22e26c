/*
 * Lists a device's alarm events, each with a notification switch, and lets the user toggle them.
 * The view model does the work and reports back through the EZAlarmSwitchConnector methods:
 * changeList hands over the loaded list, notifyDataSetChangedList confirms a toggle, and
 * onShowProcess and onDismissProcess drive the progress dialog. processLogic starts the load with
 * the device read in initData.
 */
package com.velririo.hiveview.activity.ez

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.common.base.mvvm.BaseVmActivity
import com.velririo.hiveview.R
import com.velririo.hiveview.adapter.SenseSetAdapter
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.Sense
import com.velririo.hiveview.connector.ez.EZAlarmSwitchConnector
import com.velririo.hiveview.databinding.ActivitySenseSetBinding
import com.velririo.hiveview.model.settings.ez.EZAlarmSwitchSettingsModel

class EZAlarmSwitchSettingsActivity :
    BaseVmActivity<EZAlarmSwitchSettingsModel, ActivitySenseSetBinding>(), EZAlarmSwitchConnector {

    companion object {
        fun start(context: Context, deviceInfoBean: DeviceInfoBean) {
            val intent = Intent(context, EZAlarmSwitchSettingsActivity::class.java)
            intent.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(intent)
        }
    }

    private var deviceInfoBean: DeviceInfoBean? = null
    private var list: MutableList<Sense> = arrayListOf()
    private var senseSetAdapter: SenseSetAdapter? = null

    override fun initData(savedInstanceState: Bundle?) {
        deviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
    }

    override fun initWidget() {
        binding.toolbar.setTitle("报警开关")
        Log.d(TAG, "deviceInfoBean:" )
    }

    override fun initClick() {
        binding.toolbar.setOnLeftClickListener {
            finish()
        }
    }

    override fun processLogic() {
        // Without a device nothing is loaded and the list stays empty.
        if (deviceInfoBean == null) return
        Log.d(TAG, "deviceInfoBean:" + deviceInfoBean.toString())
        viewModel.getSenseData(deviceInfoBean!!, this)
    }

    override fun onShowProcess() {
        showProcess()
    }

    override fun onDismissProcess() {
        dismissProcess()
    }

    override fun changeList(list: List<Sense>?) {
        if (list != null) {
            // Building the adapter touches views, so it is posted to the main thread.
            runOnUiThread {
                addView(list)
            }
        }
    }

    /**
     * Applies a confirmed toggle to the entry with the same eventId; a null or unknown event
     * changes nothing.
     */
    override fun notifyDataSetChangedList(sense: Sense?, sw: Boolean) {
        if (sense == null){
            return
        }
        list.firstOrNull { it.eventId == sense.eventId }?.let {
            it.isNoticeEnabled = sw
            runOnUiThread {
                senseSetAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun addView(list: List<Sense>) {
        // Keeps the same list the adapter shows, so notifyDataSetChangedList edits the rows on
        // screen.
        this.list = list as MutableList<Sense>
        senseSetAdapter = SenseSetAdapter(this, R.layout.adapter_sense_set_item, list)
        senseSetAdapter?.setSenseSetOnClickListener{ position, sense ->
            if (deviceInfoBean == null) return@setSenseSetOnClickListener
            // Asks for the opposite of the current switch state; the row changes only when the
            // model calls notifyDataSetChangedList.
            viewModel.amendSense(deviceInfoBean!!, position, sense!!, !sense.isNoticeEnabled, this)
        }
        binding.listView.adapter = senseSetAdapter
    }
}
