/*
 * Screen that reads and edits the on-screen display (OSD) settings of one camera channel: titles,
 * whether and where the name and time are shown, the time format, and the font size for each
 * stream. initData picks the device to work on from the launch intent, and processLogic asks the
 * view model for the current settings only when a device was picked. The reply comes back through
 * getFrmIotOsdCfgResponse, which unwraps the nested JSON and fills the title texts and spinners
 * through analysisIpcOsdData. Tapping the toolbar's Apply text sends the current field values and
 * spinner choices straight to the device through IPCManager in setEZ.
 */
package com.velririo.hiveview.activity.ez

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseVmActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.connector.ez.OSDSettingsConnector
import com.velririo.hiveview.databinding.ActivityOsdSettingEzIpcBinding
import com.velririo.hiveview.model.settings.ez.EZOSDSettingModel
import com.lxj.xpopup.XPopup

/**
 * Implements OSDSettingsConnector so the view model can report read and write results and show or
 * hide the progress dialog.
 */
class OSDSettingsEZIPCActivity : BaseVmActivity<EZOSDSettingModel, ActivityOsdSettingEzIpcBinding>(),
    View.OnClickListener, OSDSettingsConnector {
    /**
     * Device exactly as received; for a gateway its deviceInfoBeanList holds the channels.
     */
    private var baseDeviceInfoBean: DeviceInfoBean? = null
    /**
     * Device that is read and written: the received device itself, or a gateway's first child.
     */
    private var deviceInfoBean: DeviceInfoBean? = null
    /**
     * Both titles come from the device reply or from the input popup and are sent as they are;
     * they stay null if neither has set them.
     */
    private var titleOne: String? = null
    private var titleTwo: String? = null
    /**
     * Raw device values. Location values are stored one higher than the spinner positions they
     * select.
     */
    private var titleNameShowOrConceal: Int? = null
    private var titleLocationShowOrConceal: Int? = null
    private var timeShowOrConceal: Int? = null
    private var timeLocationShowOrConceal: Int? = null
    private var timeFormat: Int? = null
    /**
     * A spinner position indexes these arrays directly, so position 3 on the main stream sends
     * font size 30; spinner entries must match the arrays in count and order.
     */
    private val mainStreamFont = arrayOf(10, 15, 20, 30, 40, 50)
    private val subStreamFont = arrayOf(10, 15, 20)
    private var ivNoData: ImageView? = null
    private var llContent: LinearLayout? = null

    override fun initData(savedInstanceState: Bundle?) {
        // Same key that actionStart writes.
        baseDeviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        if (baseDeviceInfoBean != null) {
            if (baseDeviceInfoBean!!.isGateway) {
                if (baseDeviceInfoBean?.deviceInfoBeanList.isNullOrEmpty()) {
                    ToastUtils.showLong("没有获取到子设备数据")
                } else {
                    //默认选择第一个通道
                    deviceInfoBean = baseDeviceInfoBean!!.deviceInfoBeanList[0]
                    // The channel row is shown only for gateways.
                    binding.rlDevice.visibility = View.VISIBLE
                    // The Apply button is added only once a device is chosen, so without a device
                    // it never appears.
                    setToolbarRight()
                }
            } else {
                deviceInfoBean = baseDeviceInfoBean
                binding.rlDevice.visibility = View.GONE
                setToolbarRight()
            }
        } else {
            ToastUtils.showLong("没有获取到设备数据")
        }
    }

    override fun initClick() {
        super.initClick()
        binding.rlTitleOne.setOnClickListener(this)
        binding.rlTitleTwo.setOnClickListener(this)
        binding.rlDevice.setOnClickListener(this)
        binding.toolbar.setOnLeftClickListener { finish() }
        // Apply writes the current form to the device through setEZ.
        binding.toolbar.setOnRightClickListener {
            Log.d(TAG, "点击了应用")
            setEZ()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rlTitleOne -> setOSDTitle(true)
            R.id.rlTitleTwo -> setOSDTitle(false)
            R.id.rlDevice -> {}
        }
    }

    /**
     * The entered text is only stored and displayed here; it reaches the device on the next Apply.
     */
    private fun setOSDTitle(isFirst: Boolean) {
        XPopup.Builder(this@OSDSettingsEZIPCActivity)
            .asInputConfirm("设备通道名称", "请输入内容。") { text ->
                if (isFirst) {
                    titleOne = text
                    binding.tvTitleOne.text = titleOne
                } else {
                    titleTwo = text
                    binding.tvTitleTwo.text = titleTwo
                }
            }.show()
    }

    /**
     * Name and time status, location and format are sent as raw spinner positions; only the font
     * sizes are mapped through the arrays.
     */
    private fun setEZ() {
        if (deviceInfoBean != null) {
            showProcess()
            // 获取当前设备的控制类。
            IPCManager.getInstance().getDevice(deviceInfoBean!!.iotId)
                .putEZOsd(
                    titleOne,
                    titleTwo,
                    binding.spinnerNameStatus.selectedItemPosition,
                    binding.spinnerNameLocation.selectedItemPosition,
                    binding.spinnerTimeStatus.selectedItemPosition,
                    binding.spinnerTimeLocation.selectedItemPosition,
                    binding.spinnerTimeFormat.selectedItemPosition,
                    mainStreamFont[binding.spinnerMainStream.selectedItemPosition],
                    subStreamFont[binding.spinnerSubStream.selectedItemPosition],
                ) { aBoolean, o ->
                    Log.d(TAG, "设置恩智OSD_b:$aBoolean")
                    Log.d(TAG, "设置恩智OSD_o:${String()}$o")
                    // The callback may run off the main thread, so the dialog is closed on the UI
                    // thread.
                    runOnUiThread { dismissProcess() }
                    if (aBoolean) {
                        ToastUtils.showShort("OSD设置成功")
                    } else {
                        ToastUtils.showShort("OSD设置失败")
                    }
                }
        } else {
            ToastUtils.showLong("应用失败，没有设备")
        }
    }

    /**
     * 设置iot OSD响应
     * @param success Boolean
     * @param o Any?
     */
    override fun setFrmIotOsdCfgResponse(success: Boolean, o: Any?) {
        // A failed write only shows a toast; the form keeps its values.
        if (!success) {
            ToastUtils.showLong("操作失败，访问错误")
        }
    }

    /**
     * 获取iot OSD响应
     * @param success Boolean
     * @param o Any?
     */
    override fun getFrmIotOsdCfgResponse(success: Boolean, o: Any?) {
        if (success) {
            try {
                //获取数据成功
                val jsonObject = JSON.parseObject(o.toString())
                // Expected reply shape: {"code":200,"data":{"Payload":{"Data":{...}}}}.
                val code = jsonObject["code"]
                // Only a code equal to the Int 200 is parsed. Any other code shows the failure
                // state.
                if (code == 200) {
                    // Each level is turned back into a string and parsed again, so nested values
                    // may arrive as objects or as JSON text.
                    val data = JSON.parseObject(jsonObject["data"].toString())
                    val payload = JSON.parseObject(data["Payload"].toString())
                    val payloadData = JSON.parseObject(payload["Data"].toString())
                    // Only non-gateway replies are parsed; for a gateway this method does nothing
                    // more.
                    if (!deviceInfoBean!!.isGateway) {
                        //IPC数据解析
                        analysisIpcOsdData(payloadData)
                    }
                } else {
                    // Failure state: show the empty image, hide the content and remove the Apply
                    // button.
                    ToastUtils.showShort("获取数据失败,请联系管理员")
                    runOnUiThread {
                        dismissProcess()
                        ivNoData?.visibility = View.VISIBLE
                        llContent?.visibility = View.GONE
                        binding.toolbar.setRightViewType(CommonToolbar.RIGHT_NONE)
                    }
                }
            } catch (e: RuntimeException) {
                //获取数据失败请联系管理员
                ToastUtils.showShort("获取数据失败,请联系管理员")
                runOnUiThread {
                    dismissProcess()
                    ivNoData?.visibility = View.VISIBLE
                    llContent?.visibility = View.GONE
                    binding.toolbar.setRightViewType(CommonToolbar.RIGHT_NONE)
                }
            }
        } else {
            //获取数据失败，请检查网络连接
            ToastUtils.showShort("获取数据失败,请检查网络连接")
            runOnUiThread {
                dismissProcess()
                ivNoData?.visibility = View.VISIBLE
                llContent?.visibility = View.GONE
                binding.toolbar.setRightViewType(CommonToolbar.RIGHT_NONE)
            }
        }
    }

    /**
     * 处理业务方法
     */
    override fun processLogic() {
        // Without a device nothing is requested, so the screen stays as laid out.
        if (deviceInfoBean != null) {
            showProcess()
            viewModel.frmIotOsdCfg(
                deviceInfoBean!!.iotId,
                deviceInfoBean?.ch!!,
                deviceInfoBean!!.isGateway,
                this
            )
        }
    }

    /**
     * 设置Toolbar右侧应用键
     */
    fun setToolbarRight() {
        binding.toolbar.setRightViewType(CommonToolbar.RIGHT_TEXT)
        binding.toolbar.setRightText(
            resources.getString(
                R.string.string_use
            )
        )
        binding.toolbar.setRightTextColor(R.color.white)
    }

    /**
     * IPC OSD数据解析
     * @param payloadData JSONObject
     */
    fun analysisIpcOsdData(payloadData: JSONObject) {
        //TimeOsd
        val timeOsd = JSON.parseObject(payloadData["TimeOsd"].toString())
        val titleOsd = JSON.parseObject(payloadData["TitleOsd"].toString())
        // getInteger gives null when the key is missing; the matching font spinner then keeps its
        // current choice.
        val mainFontSize = payloadData.getInteger("MainFontSize")
        val subFontSize = payloadData.getInteger("SubFontSize")
        titleOne = titleOsd["FirstTitle"].toString()
        titleTwo = titleOsd["SecondTitle"].toString()
        // These fields must be JSON integers; any other type makes the cast throw.
        titleNameShowOrConceal = titleOsd["Enable"] as Int
        titleLocationShowOrConceal = titleOsd["Location"] as Int
        timeShowOrConceal = timeOsd["Enable"] as Int
        timeLocationShowOrConceal = timeOsd["Location"] as Int
        timeFormat = timeOsd["Format"] as Int
        runOnUiThread {
            //通道名称
            binding.tvTitleOne.text = titleOne
            binding.tvTitleTwo.text = titleTwo
            binding.spinnerNameStatus.setSelection(titleNameShowOrConceal!!)
            // Device location 1 selects spinner position 0.
            binding.spinnerNameLocation.setSelection(titleLocationShowOrConceal!! - 1)
            binding.spinnerTimeStatus.setSelection(timeShowOrConceal!!)
            binding.spinnerTimeLocation.setSelection(timeLocationShowOrConceal!! - 1)
            //时间显示格式
            binding.spinnerTimeFormat.setSelection(timeFormat!!)
            mainFontSize?.let {
                // Linear search: MainFontSize 20 selects position 2. A size not in the array
                // leaves the spinner unchanged.
                for ((i, fontSize) in mainStreamFont.withIndex()) {
                    if (fontSize == it) {
                        binding.spinnerMainStream.setSelection(i)
                    }
                }
            }
            subFontSize?.let {
                for ((i, fontSize) in subStreamFont.withIndex()) {
                    if (fontSize == it) {
                        binding.spinnerSubStream.setSelection(i)
                    }
                }
            }
            // Success state: close the dialog, show the content and restore the Apply button that
            // the failure paths remove.
            dismissProcess()
            ivNoData?.visibility = View.GONE
            llContent?.visibility = View.VISIBLE
            binding.toolbar.setRightViewType(CommonToolbar.RIGHT_TEXT)
        }
    }

    /**
     * Progress hooks called by the view model through the connector.
     */
    override fun onShowProcess() {
        showProcess()

    }

    override fun onDismissProcess() {
        dismissProcess()
    }

    companion object {
        /**
         * Stores the device under the key initData reads, so the bean must be Serializable.
         */
        fun actionStart(context: Context, deviceInfoBean: DeviceInfoBean) {
            Intent(context, OSDSettingsEZIPCActivity::class.java).apply {
                putExtra("DeviceInfoBean", deviceInfoBean)
            }.let { context.startActivity(it) }
        }
    }
}
