/*
 * Lets the user view and edit the on-screen-display settings of a device, or of one child device
 * under a gateway. initData takes the DeviceInfoBean extra and picks the device to edit.
 * processLogic then asks the view model for that device's settings, passing this activity as the
 * connector. getFrmIotOsdCfgResponse unwraps the reply into ezGunBallOsd, and setContent copies
 * its values into the spinners. The toolbar's apply action, setEZ, reads the spinners back into
 * the same object and sends it through setSingleLineOSD. deviceInfoBean and ezGunBallOsd are the
 * state shared along this path.
 */
package com.velririo.hiveview.activity.ez

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseVmActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.EZGunBallOsd
import com.velririo.hiveview.connector.ez.OSDSettingsConnector
import com.velririo.hiveview.databinding.ActivityOsdSettingEzNvrBinding
import com.velririo.hiveview.model.settings.ez.EZOSDSettingsModel
import com.lxj.xpopup.XPopup

class OSDSettingsEZNVRActivity : BaseVmActivity<EZOSDSettingsModel, ActivityOsdSettingEzNvrBinding>(),
    View.OnClickListener, OSDSettingsConnector {
    /**
     * baseDeviceInfoBean keeps the bean as it was passed in. deviceInfoBean is the bean being
     * edited: either that same bean or one entry of its deviceInfoBeanList.
     */
    private var baseDeviceInfoBean: DeviceInfoBean? = null
    private var deviceInfoBean: DeviceInfoBean? = null
    /**
     * Spinner positions index these tables. setEZ turns a position into a size, and setContent
     * turns a size back into a position; for example, main size 30 is position 3. The spinner
     * entries must be listed in the same order as these arrays.
     */
    private val mainStreamFont = arrayOf(10, 15, 20, 30, 40, 50);
    private val subStreamFont = arrayOf(10, 15, 20);
    /**
     * Stays null until a query reply has been parsed.
     */
    private var ezGunBallOsd: EZGunBallOsd? = null;

    override fun initData(savedInstanceState: Bundle?) {
        baseDeviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        if (null != baseDeviceInfoBean) {
            // For a gateway, the first child is the first target, and the device selector row is
            // shown so another child can be chosen.
            if (baseDeviceInfoBean!!.isGateway) {
                if (baseDeviceInfoBean?.deviceInfoBeanList.isNullOrEmpty()) {
                    ToastUtils.showLong("没有获取到子设备数据")
                    return
                }
                deviceInfoBean = baseDeviceInfoBean!!.deviceInfoBeanList[0]
                binding.rlDevice.visibility = View.VISIBLE
                setToolbarRight()
            } else {
                deviceInfoBean = baseDeviceInfoBean
                binding.rlDevice.visibility = View.GONE
                setToolbarRight()
            }
        } else {
            ToastUtils.showLong("没有获取到设备数据")
            return
        }
    }

    override fun initClick() {
        super.initClick()
        binding.rlTitleOne.setOnClickListener(this)
        binding.rlDevice.setOnClickListener(this)
        binding.toolbar.setOnLeftClickListener(View.OnClickListener {
            finish()
        })
        // The right toolbar action applies the edited settings.
        binding.toolbar.setOnRightClickListener {
            Log.d(TAG, "点击了应用")
            setEZ()
        }
    }

    /**
     * Runs again after each device selection, so the label and the settings reload for the newly
     * selected child.
     */
    override fun processLogic() {
        if (null == deviceInfoBean) {
            return;
        }
        showProcess()
        if (deviceInfoBean!!.isGateway) {
            if (deviceInfoBean!!.isGunBall) {
                // For a gun-ball child, ch 1 and ch 2 get fixed labels instead of the nickname. ch
                // must be non-null because of the !! here.
                if (deviceInfoBean!!.ch!! == 1) {
                    binding.tvDevice.text =
                        "跟踪球机"
                } else if (deviceInfoBean!!.ch!! == 2) {
                    binding.tvDevice.text =
                        "全景枪机"
                }
            } else {
                binding.tvDevice.text = deviceInfoBean!!.nickName
            }
        }
        // The reply comes back through getFrmIotOsdCfgResponse on this connector.
        viewModel.frmIotOsdCfg(deviceInfoBean!!.iotId,
            deviceInfoBean!!.ch!!, deviceInfoBean!!.isGateway, this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlTitleOne -> {
                setOSDTitle(true)
            }
            R.id.rlDevice -> {
                deviceSelect()
            }
        }
    }

    /**
     * 设备选择
     */
    fun deviceSelect() {
        if (baseDeviceInfoBean == null) {
            return
        }
        if (baseDeviceInfoBean?.deviceInfoBeanList.isNullOrEmpty()) {
            return
        }
        // Labels are added in list order, so that a popup position can be used directly as an
        // index into deviceInfoBeanList.
        val gunBallList: MutableList<String>? = ArrayList()
        var index = 0
        var current = 0
        for (item in baseDeviceInfoBean!!.deviceInfoBeanList) {
            if (item.isGunBall) {
                if (index == 0) {
                    gunBallList?.add("跟踪球机")
                } else if (index == 1) {
                    gunBallList?.add("全景枪机")
                }
            } else {
                gunBallList?.add(item.nickName)
            }
            //查找当前位置
            if (deviceInfoBean?.iotId == item.iotId) {
                current = index
            }
            index++
        }
        XPopup.Builder(this)
            .asCenterList("请选择一项", gunBallList!!.toTypedArray(), null,
                current) { position: Int, text: String ->
                deviceInfoBean = baseDeviceInfoBean!!.deviceInfoBeanList[position]
                processLogic()
            }
            .show()
    }

    /**
     * 标题
     */
    private fun setOSDTitle(chose: Boolean) {
        // Blank input is rejected with a toast. Accepted text only updates the label, and it
        // reaches the device only when the settings are applied.
        XPopup.Builder(this)
            .asInputConfirm(
                "设备通道名称", "请输入内容。"
            ) { text: String? ->
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入通道名称")
                    return@asInputConfirm
                }
                if (chose) {
                    binding.tvTitleOne.text = text
                }
            }
            .show()
    }

    /**
     * 设置
     */
    private fun setEZ() {
        if (null == deviceInfoBean) {
            ToastUtils.showLong("应用失败，没有设备")
            return
        }
        showProcess()
        if (null != ezGunBallOsd) {
            val name = binding.tvTitleOne.text.toString()
            ezGunBallOsd?.chanName = name.trim()
            // The location spinners count from zero while the device values count from one, hence
            // the +1: position 0 is sent as location 1. The font spinners send sizes, not
            // positions, so main position 2 sends 20.
            ezGunBallOsd?.setIsShowChanName(binding.spinnerNameStatus.selectedItemPosition)
            ezGunBallOsd?.setChanNameLocation(binding.spinnerNameLocation.selectedItemPosition + 1)
            ezGunBallOsd?.setIsShowOSD(binding.spinnerTimeStatus.selectedItemPosition)
            ezGunBallOsd?.setTimeLocation(binding.spinnerTimeLocation.selectedItemPosition + 1)
            ezGunBallOsd?.setoSDType(binding.spinnerTimeFormat.selectedItemPosition)
            ezGunBallOsd?.setoSDHourType(binding.spinnerOsdHourType.selectedItemPosition)
            ezGunBallOsd?.setFirstStreamOsdSize(mainStreamFont[binding.spinnerMainStream.selectedItemPosition])
            ezGunBallOsd?.setSecondStreamOsdSize(subStreamFont[binding.spinnerSubStream.selectedItemPosition])
        }
        // The outcome is reported in setFrmIotOsdCfgResponse.
        viewModel.setSingleLineOSD(deviceInfoBean!!, ezGunBallOsd, this)
    }


    override fun getFrmIotOsdCfgResponse(success: Boolean, jsonData: Any?) {
        if (success) {
            try {
                // A reply counts as successful only when code equals 200. The OSD object is then
                // reached through data, Payload and Data, with each level re-parsed from its
                // string form. Any RuntimeException during parsing is treated like a failed code.
                val esponseJson = JSON.parseObject(jsonData.toString())
                if (esponseJson["code"] == 200) {
                    val responseData = JSON.parseObject(esponseJson["data"].toString())
                    val payloadJson =
                        JSON.parseObject(responseData["Payload"].toString())
                    val dataData =
                        JSON.parseObject(payloadJson["Data"].toString())
                    val payloadDataOSD =
                        JSON.parseObject(dataData["OSD"].toString())
                    // Parsing into ezGunBallOsd only happens when the edited device is a gateway.
                    if (deviceInfoBean!!.isGateway) {
                        analysisNvrOsdData(payloadDataOSD)
                    }
                } else {
                    ToastUtils.showShort("获取数据失败,请联系管理员")
                    // Every failure path dismisses the progress indicator on the UI thread and
                    // removes the apply button, so nothing can be saved without loaded settings.
                    runOnUiThread {
                        dismissProcess()
                        binding.toolbar.setRightViewType(CommonToolbar.RIGHT_NONE)
                    }
                }
            } catch (e: RuntimeException) {
                ToastUtils.showShort("获取数据失败,请联系管理员")
                runOnUiThread {
                    dismissProcess()
                    binding.toolbar.setRightViewType(CommonToolbar.RIGHT_NONE)
                }
            }
        } else {
            ToastUtils.showShort("获取数据失败,请检查网络连接")
            runOnUiThread {
                dismissProcess()
                binding.toolbar.setRightViewType(CommonToolbar.RIGHT_NONE)
            }
            return
        }
    }

    /**
     * Only shows a toast; the form is left as it is.
     */
    override fun setFrmIotOsdCfgResponse(success: Boolean, jsonData: Any?) {
        if (success) {
            ToastUtils.showLong("设置完成")
        } else {
            ToastUtils.showLong("设置失败")
        }
    }

    override fun onShowProcess() {
        showProcess()
    }

    override fun onDismissProcess() {
        dismissProcess()
    }

    /**
     * Shows the apply text. Because it runs after deviceInfoBean has been assigned, the selector
     * row's visibility follows the selected bean's isGateway flag, which overrides the value set
     * just before in initData.
     */
    fun setToolbarRight(){
        binding.toolbar.setRightViewType(CommonToolbar.RIGHT_TEXT)
        binding.toolbar.setRightText(resources.getString(R.string.string_use))
        binding.toolbar.setRightTextColor(R.color.white)
        if (null != deviceInfoBean && deviceInfoBean!!.isGateway) {
            binding.rlDevice.visibility = View.VISIBLE
        } else {
            binding.rlDevice.visibility = View.GONE
        }
    }

    /**
     * 解析设备的osd 数据
     * @param payloadDataOSD
     */
    fun analysisNvrOsdData(payloadDataOSD: JSONObject) {
        Log.d(TAG, "解析NVR的osd数据,payloadDataOSD=" + payloadDataOSD.toString())
        // fastjson maps the OSD keys onto the fields of EZGunBallOsd.
        ezGunBallOsd =
            JSON.toJavaObject(payloadDataOSD as JSON, EZGunBallOsd::class.java)
        Log.d(TAG, "解析NVR的osd数据,ezGunBallOsd=" + ezGunBallOsd);
        setContent()
    }

    /**
     * Runs on the UI thread whatever thread calls it. The reverse mappings subtract 1 from the
     * locations and search the font tables, so firstStreamOsdSize 40 becomes index 4. A size that
     * is not in a table leaves position 0. Every field read here must be non-null because of the
     * !! calls.
     */
    private fun setContent() {
        runOnUiThread {
            if (null == ezGunBallOsd) {
                return@runOnUiThread
            }
            binding.tvTitleOne.setText(ezGunBallOsd?.chanName);
            binding.spinnerNameStatus.setSelection(ezGunBallOsd?.isShowChanName!!)
            binding.spinnerNameLocation.setSelection(ezGunBallOsd?.chanNameLocation!! - 1)
            binding.spinnerTimeStatus.setSelection(ezGunBallOsd?.isShowOSD!!)
            binding.spinnerTimeLocation.setSelection(ezGunBallOsd?.timeLocation!! - 1)
            binding.spinnerTimeFormat.setSelection(ezGunBallOsd?.getoSDType()!!)
            binding.spinnerOsdHourType.setSelection(ezGunBallOsd?.getoSDHourType()!!)
            var mainNum = 0
            for ((a, firstStr) in mainStreamFont.withIndex()) {
                if (firstStr == ezGunBallOsd?.firstStreamOsdSize!!) {
                    mainNum = a
                    break
                }
            }
            var sunNum = 0
            for ((a, secondStr) in subStreamFont.withIndex()) {
                Log.d(TAG, "a:" + a + ",i:" + secondStr + ",resultCode:" + ezGunBallOsd?.secondStreamOsdSize!!)
                if (secondStr == ezGunBallOsd?.secondStreamOsdSize!!) {
                    sunNum = a
                    break
                }
            }

            Log.d(TAG, "mainNum:" + mainNum)
            Log.d(TAG, "sunNum:" + sunNum)

            binding.spinnerMainStream.setSelection(mainNum)
            binding.spinnerSubStream.setSelection(sunNum)

            // Ends the progress indicator started in processLogic.
            dismissProcess()
        }

    }

    companion object {
        /**
         * Stores the bean under the key that initData reads back with getSerializableExtra.
         */
        fun actionStart(context: Context, deviceInfoBean: DeviceInfoBean) {
            val intent = Intent(context, OSDSettingsEZNVRActivity::class.java)
            intent.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(intent)
        }
    }
}
