/*
 * Collects an ICCID from the user and hands it to CloudStorageActivity. The start helper passes an
 * optional ICCID as an extra; initData reads it and initWidget uses it to prefill the input field.
 * On "next", the trimmed text is checked for length and wrapped in a DeviceBean. That bean goes to
 * CloudStorageActivity along with a default DeviceInfoBean, and this screen closes.
 */
package com.velririo.hiveview.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseViewModel
import com.common.base.mvvm.BaseVmActivity
import com.common.http.bean.DeviceBean
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.databinding.ActivityProcessQuery4gInputBinding

class ProcessQuery4gInputActivity : BaseVmActivity<BaseViewModel, ActivityProcessQuery4gInputBinding>() {

    var iccId: String? = null

    companion object {
        private const val ICC_ID = "ICC_ID"
        /**
         * A null iccId adds no extra, so initData reads null and the input starts empty.
         */
        fun start(context: Context, iccId: String?) {
            val intent = Intent(context, ProcessQuery4gInputActivity::class.java)
            iccId?.let {
                intent.putExtra(ICC_ID, it)
            }
            context.startActivity(intent)
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        iccId = intent.getStringExtra(ICC_ID)
    }

    override fun initWidget() {
        iccId?.let {
            binding.editText.setText(it)
        }
    }

    override fun initClick() {
        binding.toolbar.setOnLeftClickListener {
            finish()
        }
        binding.tvNextStep.setOnClickListener {
            iccId = binding.editText.text.toString().trim()
            // Only 19 or 20 characters pass. For example, an 18-character entry shows the toast
            // and keeps the user here.
            if (iccId.isNullOrEmpty() || iccId?.length !in 19..20) {
                ToastUtils.showLong("请输入正确位数的ICCID")
                return@setOnClickListener
            }
            val deviceBean = DeviceBean()
            deviceBean.iccid = iccId
            CloudStorageActivity.start(this, DeviceInfoBean(), deviceBean)
            // Finishing here means going back from the cloud storage screen skips this input page.
            finish()
        }
    }

    override fun processLogic() {
    }
}
