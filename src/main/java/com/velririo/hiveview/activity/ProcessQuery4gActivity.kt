/*
 * Shows the signed-in user's own 4G devices and leads to buying data for one of them, with two
 * other ways in: typing an ICCID or scanning a code. initData fills the shared devices list, and
 * initWidget then uses that list for the header text, the list's visibility and the adapter. A
 * tapped device comes back through goAndBuy. A scanned result arrives in onActivityResult. Each
 * path hands off to the view model.
 */
package com.velririo.hiveview.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseVmActivity
import com.velririo.hiveview.R
import com.velririo.hiveview.adapter.ProcessQuery4gAdapter
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.connector.activity.mine.ProcessQuery4gConnector
import com.velririo.hiveview.databinding.ActivityProcessQuery4gBinding
import com.velririo.hiveview.model.activity.ProcessQuery4gModel
import com.velririo.hiveview.utils.Constant
import com.velririo.hiveview.utils.SpUtils
import com.velririo.hiveview.zxing.activity.CaptureActivity

/**
 * 4G 流量查询：列出自己的 4G 设备，也可手动输入 ICCID 或扫描设备二维码，查到卡号后进入流量购买。
 */
class ProcessQuery4gActivity : BaseVmActivity<ProcessQuery4gModel, ActivityProcessQuery4gBinding>(), ProcessQuery4gConnector {

    /**
     * Filled once in initData and handed to the adapter, so it must be filled before initWidget
     * runs.
     */
    private val devices = ArrayList<DeviceInfoBean>()

    companion object {
        private const val REQUEST_SCAN = 10001
        private const val REQUEST_CAMERA = 1003

        fun start(context: Context) {
            context.startActivity(Intent(context, ProcessQuery4gActivity::class.java))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 只列出自己名下的 4G 主设备（产品名形如 "X-4G-AJ"）
        SpUtils.getDeviceInfoBeanList(this)?.filterTo(devices) {
            // A device is kept only if owned equals 1, hostIotId is null or empty, and
            // getControl(1) returns "4G". If SpUtils returns null, nothing is added and the list
            // stays empty.
            it.owned == 1 && it.hostIotId.isNullOrEmpty() && "4G" == it.getControl(1)
        }
    }

    override fun initWidget() {
        binding.toolbar.setLeftImg(R.drawable.ic_return_back)
        binding.toolbar.setTitle("4G流量查询")
        // An empty list changes the header text and hides the list view entirely.
        binding.textView11.text = if (devices.isEmpty()) "暂无4G设备" else "我的4G设备"
        binding.listView.visibility = if (devices.isEmpty()) View.GONE else View.VISIBLE
        binding.listView.adapter = ProcessQuery4gAdapter(this, R.layout.process_query_4g_adapter, devices, this)
    }

    override fun initClick() {
        binding.toolbar.setOnLeftClickListener { finish() }
        // Passing null opens the manual-input screen with nothing filled in.
        binding.llEdit.setOnClickListener { ProcessQuery4gInputActivity.start(this, null) }
        binding.llScanQR.setOnClickListener {
            // The scanner needs the camera. Without the permission, the request's answer comes
            // back in onRequestPermissionsResult under REQUEST_CAMERA.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startScan()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }
    }

    private fun startScan() {
        startActivityForResult(Intent(this, CaptureActivity::class.java), REQUEST_SCAN)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            // grantResults can be empty when the request is interrupted, so the size check guards
            // index 0.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan()
            } else {
                ToastUtils.showShort("扫码需要相机权限")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            // A missing intent or a missing scan extra ends the handling silently.
            val result = data?.getStringExtra(Constant.INTENT_EXTRA_KEY_QR_SCAN) ?: return
            viewModel.analysisQRData(this, result)
        }
    }

    override fun goAndBuy(deviceInfoBean: DeviceInfoBean) {
        // Only productKey and deviceName go to the view model, which looks up the device from
        // there.
        viewModel.getDeviceInfo(this, deviceInfoBean.productKey, deviceInfoBean.deviceName)
    }
}
