/*
 * Shows a device's SD card status and capacity and lets the user format the card. initData picks
 * the device to query and calls getFrmIotSDStatus with mode 0. Its callback unpacks a nested reply
 * (data, then Payload, then Data) into the storage fields, and setDataEZ draws them on the UI
 * thread. Formatting runs from a tap on tvSdFormatting to the confirm dialog from
 * formatStorageMediumHint, then to formatStorageMedium with mode 1, which closes the screen on
 * success. The storage fields are written in the device callback and read by the click check and
 * by setDataEZ.
 */
package com.velririo.hiveview.activity.ez

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.alibaba.fastjson.JSON
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.view.WaveProgress

import org.json.JSONObject

class SDSettingsActivityEZ : BaseActivity() {
    companion object {
        private var TAG = SDSettingsActivityEZ::class.java.simpleName

        fun actionStart(
            context: Context,
            deviceInfoBean: DeviceInfoBean
        ) {
            val intent = Intent(context, SDSettingsActivityEZ::class.java)
            // The key must match the one initData reads back.
            intent.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(intent)
        }
    }

    private var toolbar: CommonToolbar? = null

    private var tvRemainCapacity: TextView? = null

    private var tvSdCardRecordableDays: TextView? = null
    private var tvSdCardStatus: TextView? = null
    private var tvSdFormatting: TextView? = null
    private var tvTotalCapacity: TextView? = null

    private var waveProgressBar: WaveProgress? = null
    /**
     * baseDeviceInfoBean is the bean received in the intent. deviceInfoBean is the one actually
     * queried, and it stays null when none can be chosen, which stops both the status read and
     * formatting.
     */
    private var baseDeviceInfoBean: DeviceInfoBean? = null
    private var deviceInfoBean: DeviceInfoBean? = null
    /**
     * These hold capacity numbers from the last reply, which setDataEZ shows with an MB suffix.
     */
    private var storageRemainCapacityValue = 0
    private var storageStatusValue = 0
    private var storageTotalCapacityValue = 0
    private var sdRecordableDays: String = ""


    override fun initViewIds() {
        toolbar = findViewById(R.id.toolbar)
        tvSdCardStatus = findViewById(R.id.tvSdCardStatus)
        tvSdCardRecordableDays = findViewById(R.id.tvSdCardRecordableDays)
        tvTotalCapacity = findViewById(R.id.tvTotalCapacity)
        tvRemainCapacity = findViewById(R.id.tvRemainCapacity)
        waveProgressBar = findViewById(R.id.waveProgressBar)
        tvSdFormatting = findViewById(R.id.tvSdFormatting)
    }

    override fun initView() {

        // These are placeholder values that stay until a status reply replaces them.
        waveProgressBar?.setValue(0.1f)

        setText(tvSdCardStatus, "未插卡")
        setText(tvSdCardRecordableDays, "0")
        setText(tvTotalCapacity, "0.00MB")
        setText(tvRemainCapacity, "0.00MB")

        toolbar?.setOnLeftClickListener { finish() }

        tvSdFormatting?.setOnClickListener {
            // storageStatusValue starts at 0, so formatting is offered before any status reply
            // arrives. Only a reported negative status such as -1 (no card), or no device, blocks
            // it.
            if (storageStatusValue >= 0 && deviceInfoBean != null) {
                formatStorageMediumHint()
            }

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        baseDeviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        if (baseDeviceInfoBean != null) {
            // Branch order decides the pick. A gateway with a non-empty child list uses its first
            // child. Otherwise, any bean with a hostIotId is used as it is, then a non-gateway
            // bean is used as it is. A gateway with no children and no hostIotId gives null.
            deviceInfoBean =
                if (baseDeviceInfoBean!!.isGateway && baseDeviceInfoBean!!.deviceInfoBeanList != null && !baseDeviceInfoBean!!.deviceInfoBeanList.isEmpty()) baseDeviceInfoBean!!.deviceInfoBeanList[0]
                else if (baseDeviceInfoBean!!.hostIotId != null) baseDeviceInfoBean
                else if (!baseDeviceInfoBean!!.isGateway) baseDeviceInfoBean
                else null
        }
        if (deviceInfoBean != null) getFrmIotSDStatus()
    }

    private fun getFrmIotSDStatus() {
        // The first argument 0 asks for the current status, while formatStorageMedium sends 1
        // through the same call.
        IPCManager.getInstance().getDevice(deviceInfoBean?.iotId).frmIotSDStatus(
            0,
            deviceInfoBean?.ch!!,
            JSONObject()
        ) { b, o ->
            Log.d(TAG, "getFrmIotSDStatus1：$b")
            Log.d(TAG, "getFrmIotSDStatus2：$o")
            if (b && o != null) {
                val jsonObject = JSON.parseObject(o.toString())
                Log.d(TAG, "getFrmIotSDStatus_o：$jsonObject")
                // getIntValue gives 0 when code is missing, so such a reply changes nothing.
                val code = jsonObject.getIntValue("code")
                if (code == 200) {
                    // Each level arrives as a JSON string and is parsed again, and the null checks
                    // stop the update when a level parses to null.
                    val data = jsonObject.getString("data")
                    val jsonData = JSON.parseObject(data)
                    Log.d(TAG, "getFrmIotSDStatus_data：$jsonData")
                    if (jsonData != null) {
                        val payload = jsonData.getString("Payload")
                        val jsonPayload = JSON.parseObject(payload)
                        if (jsonPayload != null) {
                            val data1 = jsonPayload.getString("Data")
                            val jsonData1 = JSON.parseObject(data1)
                            if (jsonData1 != null) {
                                // getIntValue yields 0 for absent keys, so a missing SDInfo or
                                // SDFreeSpace shows as 0 MB, and a missing SDRecordableDays shows
                                // as empty text.
                                storageStatusValue = jsonData1.getIntValue("SDStatus")
                                sdRecordableDays = jsonData1.getString("SDRecordableDays") ?: ""
                                storageTotalCapacityValue = jsonData1.getIntValue("SDInfo")
                                storageRemainCapacityValue = jsonData1.getIntValue("SDFreeSpace")

                                // The fields are set on the callback thread before the UI update
                                // reads them.
                                runOnUiThread { setDataEZ(storageStatusValue) }
                            }
                        }
                    }


                }
            }
        }
    }

    private fun setDataEZ(status: Int) {
        // A status outside 0, 1 and -1 leaves the previous status text in place.
        when (status) {
            0 -> {
                setText(tvSdCardStatus, "正常")
            }
            1 -> {
                setText(tvSdCardStatus, "正在录像")
            }
            -1 -> {
                setText(tvSdCardStatus, "未发现SD卡")
            }
        }
        setText(tvTotalCapacity, storageTotalCapacityValue.toString() + " MB")
        setText(tvRemainCapacity, storageRemainCapacityValue.toString() + " MB")
        setText(tvSdCardRecordableDays, sdRecordableDays)
        // This is the used share as a percentage. For example, a total of 1000 with 250 remaining
        // gives (1000 - 250) / 1000 * 100 = 75. The zero check keeps a zero total from producing
        // NaN or infinity.
        val f = if (storageTotalCapacityValue == 0) 0f else
            (storageTotalCapacityValue.toFloat() - storageRemainCapacityValue.toFloat()) / storageTotalCapacityValue.toFloat() * 100

        Log.d(TAG, "f:$f")
        waveProgressBar?.setValue(f)
    }

    /**
     * This accepts a null view, so text updates work even if a view was not found.
     */
    private fun setText(textView: TextView?, str: String) {
        textView?.setText(str)
    }

    private fun formatStorageMediumHint() {
        // The negative button carries the confirming label and starts the progress and the format.
        // The positive button only closes the dialog.
        AlertDialog.Builder(this)
            .setTitle("警告")
            .setMessage("格式化后将丢失所有本地视频并重启设备,格式化完成后将退出当前页面，若想再次查看SD信息，请等设备重启完成后重新进入，是否继续？")
            .setNegativeButton("是",
                DialogInterface.OnClickListener { dialog, which ->
                    showProcess()
                    formatStorageMedium()
                }).setPositiveButton("否", null).show()
    }

    private fun formatStorageMedium() {
        // This is the same call as the status read, but with 1 instead of 0 as the first argument.
        // When b is false the progress dialog is dismissed and the page stays open.
        IPCManager.getInstance().getDevice(deviceInfoBean?.iotId).frmIotSDStatus(
            1,
            deviceInfoBean?.ch!!,
            JSONObject()
        ) { b, o ->
            Log.d(TAG, "getFrmIotSDStatus_b：$b")
            if (b) {
                runOnUiThread {
                    ToastUtils.showLong("格式化已完成，请等待设备重启！")
                    // Success closes the page, as the dialog text tells the user beforehand.
                    this.finish()
                }
            } else {
                // A failed format dismisses the progress and leaves the page open.
                runOnUiThread { dismissProcess() }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_sd_set_ez
    }
}
