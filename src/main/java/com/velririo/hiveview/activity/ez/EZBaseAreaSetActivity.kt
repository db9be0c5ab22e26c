/*
 * Declares an area-setting screen on BaseVmActivity with EZAreaSetModel that receives clicks,
 * popup selections, data updates and regional-invasion responses, but every handler is empty, so
 * none of them has any effect.
 */
package com.velririo.hiveview.activity.ez

import android.view.View
import com.common.base.mvvm.BaseVmActivity
import com.velririo.hiveview.connector.ez.EZAreaSetConnector
import com.velririo.hiveview.databinding.ActivityEzAreaSetBinding
import com.velririo.hiveview.model.activity.ez.EZAreaSetModel

class EZBaseAreaSetActivity : BaseVmActivity<EZAreaSetModel, ActivityEzAreaSetBinding>(),
    View.OnClickListener, EZAreaSetConnector {
    override fun onClick(v: View?) {
    }

    override fun popupOnSelect(position: Int, text: String?) {
    }

    override fun updateData() {
    }

    override fun frmRegionalInvasionResponse() {
    }
}
