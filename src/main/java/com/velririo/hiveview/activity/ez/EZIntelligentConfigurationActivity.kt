/*
 * Screen that takes a DeviceInfoBean from its intent, decides which device its actions target, and
 * sends taps on six smart-detection rows to EZIntelligentConfigurationItemActivity. actionStart
 * puts the bean into the intent. initData reads it back into baseDeviceInfoBean and derives
 * deviceInfoBean from it: the bean itself for a non-gateway, or for a gateway the sub-device at
 * index 1 of its list. The toolbar reset acts on deviceInfoBean, while the row taps pass
 * baseDeviceInfoBean, so for a gateway the two act on different beans. Both fields stay null until
 * initData has run, and in that case taps only show toasts.
 */
package com.velririo.hiveview.activity.ez

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseVmActivity
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.databinding.ActivityIntelligentConfigurationEzBinding
import com.velririo.hiveview.model.activity.ez.EZIntelligentConfigurationModel

/**
 * 智能配置
 */
class EZIntelligentConfigurationActivity :
    BaseVmActivity<EZIntelligentConfigurationModel, ActivityIntelligentConfigurationEzBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Callers pass the device to configure, which is stored as a serializable extra.
         */
        fun actionStart(context: Context, deviceInfoBean: DeviceInfoBean) {
            val intent = Intent(context, EZIntelligentConfigurationActivity::class.java)
            // The "DeviceInfoBean" key must match the one read in initData.
            intent.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(intent)
        }
    }

     /**
      * The bean exactly as received; every row tap forwards this one, whether or not it is a
      * gateway.
      */
     private var baseDeviceInfoBean: DeviceInfoBean? = null

    /**
     * The target of the toolbar reset, derived in initData; it is null when no bean arrived or
     * when the gateway branch finds no usable sub-device.
     */
    private var deviceInfoBean: DeviceInfoBean? = null

    override fun initData(savedInstanceState: Bundle?) {
         // The cast to a nullable type gives null rather than throwing when the extra is absent.
         baseDeviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        baseDeviceInfoBean?.let {
            // Only this branch reads deviceInfoBeanList; a non-gateway's list is ignored.
            if (it.isGateway) {
                baseDeviceInfoBean?.let { device->
                    if (device.deviceInfoBeanList!=null) {
                        Log.d(TAG,"initData:"+ device.deviceInfoBeanList.size)
                    }
                }
                // A gateway with fewer than two sub-devices leaves deviceInfoBean null.
                if (baseDeviceInfoBean?.deviceInfoBeanList.isNullOrEmpty()){
                    ToastUtils.showLong("没有获取到子设备数据")
                } else {
                    // Example: for a list [a, b, c] this picks b; the entry at index 0 is never
                    // chosen here.
                    deviceInfoBean = baseDeviceInfoBean?.deviceInfoBeanList?.getOrNull(1)
                }
            } else {
                deviceInfoBean = baseDeviceInfoBean
            }
        } ?: ToastUtils.showLong("没有获取到设备数据")
    }

    override fun initClick() {
        binding.toolbar.setOnLeftClickListener { finish() }
        // Reset is sent for the derived deviceInfoBean with the key "frmDisableAllSmart"; a toast
        // is shown when it is null.
        binding.toolbar.setOnRightClickListener {
            deviceInfoBean?.let { viewModel.reset(it,"frmDisableAllSmart") }
                ?: ToastUtils.showLong("没有获取到子设备数据")
        }
        binding.rlAreaInvasion.setOnClickListener(this)//区域入侵侦测
        binding.rlVehicleIllegalParking.setOnClickListener(this)//车辆违章
        binding.rlVehicleConverseRunning.setOnClickListener(this)//车辆逆行
        binding.rlOutOfBoundsDetection.setOnClickListener(this)//越界侦测
        binding.rlDepartureOfPersonnel.setOnClickListener(this)//人员离岗
        binding.rlPersonnelStay.setOnClickListener (this)//人员逗留
    }

    override fun initWidget() {
    }

    fun getList(){
        baseDeviceInfoBean?.let {
            viewModel.getFrmDeviceAbility(baseDeviceInfoBean!!)
        }
    }

    /**
     * Each row sends a function key and a numeric code to the item screen; for example,
     * rlAreaInvasion sends "frmRegionalInvasion" with 3. An id without a branch does nothing.
     */
    override fun onClick(v: View?) {
        baseDeviceInfoBean?.let {
            when(v?.id){
                R.id.rlAreaInvasion-> {
                    EZIntelligentConfigurationItemActivity.actionStart(
                        this,
                        it,
                        "frmRegionalInvasion",
                        3
                    )
                }
                R.id.rlVehicleIllegalParking->{
                    EZIntelligentConfigurationItemActivity.actionStart(
                        this,
                        it,
                        "frmParkingViolation",
                        7
                    )
                }
                R.id.rlVehicleConverseRunning->{
                    EZIntelligentConfigurationItemActivity.actionStart(
                        this,
                        it,
                        "frmVehicleRetrograde",
                        8
                    )
                }
                R.id.rlOutOfBoundsDetection->{
                    EZIntelligentConfigurationItemActivity.actionStart(
                        this,
                        it,
                        "frmTraverseDetect",
                        4
                    )
                }
                R.id.rlDepartureOfPersonnel->{
                    EZIntelligentConfigurationItemActivity.actionStart(
                        this,
                        it,
                        "frmPersonAbsent",
                        6
                    )
                }
                // Across the six rows the codes run from 3 to 8, and each code is used once.
                R.id.rlPersonnelStay->{
                    EZIntelligentConfigurationItemActivity.actionStart(
                        this,
                        it,
                        "frmPersonStaying",
                        5
                    )
                }
            }
        } ?: ToastUtils.showLong("没有设备数据")
    }
}
