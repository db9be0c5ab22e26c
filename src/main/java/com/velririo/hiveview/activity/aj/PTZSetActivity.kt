/*
 * Shows and sets a device's left-right and vertical reverse flags through PanelDevice. initData
 * reads iotId from the intent, shows a progress indicator and calls getProperties, which sets both
 * switches from the "ptz_direction" property. A click on either switch sends both current switch
 * states in one setProperties call, so each write carries the full pair. The write result is only
 * logged, so the switches keep the user's choice whether or not the device accepts it.
 */
package com.velririo.hiveview.activity.aj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Switch

import com.alibaba.fastjson.JSONObject
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R

/**
 * 镜像设置
 */
class PTZSetActivity : BaseActivity() {
    private val TAG = "PTZSetActivity"
    //CommonToolbar标题栏
    private var toolbar: CommonToolbar? = null

    private var iotId: String? = null

    private var swLrReverse: Switch? = null

    private var swVerticalReverse: Switch? = null

    override fun initViewIds() {
        toolbar = findViewById(R.id.toolbar)
        swLrReverse = findViewById(R.id.sw_lr_reverse)
        swVerticalReverse = findViewById(R.id.sw_vertical_reverse)
    }

    override fun initView() {
        toolbar?.setOnLeftClickListener {
            finish()
        }
        toolbar?.setTitle(resources.getString(R.string.string_ptz_reverse))
        swLrReverse?.setOnClickListener {
            // The click listener runs after the switch has toggled, so isChecked already holds the
            // new state.
            setProperties(swLrReverse!!.isChecked, swVerticalReverse!!.isChecked)
        }
        swVerticalReverse?.setOnClickListener {
            setProperties(swLrReverse!!.isChecked, swVerticalReverse!!.isChecked)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The key "iotId" matches the one actionStart puts.
        iotId = intent.getStringExtra("iotId");
        // The progress indicator is dismissed from inside the getProperties callback.
        showProcess()
        getProperties()
    }

    /**
     * 设置属性
     */
    fun setProperties(lr: Boolean, vr: Boolean) {
        // With only left-right checked, this builds
        // {"items":{"ptz_direction":{"ptz_level_direction":1,"ptz_vert_direction":0}},"iotId":id}.
        val frmSingleLineOSD = JSONObject()
        val items = JSONObject()
        val tPTZ = JSONObject()
        if (lr) {
            tPTZ["ptz_level_direction"] = 1
        } else {
            tPTZ["ptz_level_direction"] = 0
        }
        if (vr) {
            tPTZ["ptz_vert_direction"] = 1
        } else {
            tPTZ["ptz_vert_direction"] = 0
        }
        items["ptz_direction"] = tPTZ
        frmSingleLineOSD["items"] = items
        frmSingleLineOSD["iotId"] = iotId
        val panelDevice = PanelDevice(iotId)
        //属性名称和对应值，注意是字符串格式
        val setting: String = frmSingleLineOSD.toString()
        //回调接口
        panelDevice.setProperties(setting) { success, o ->
            runOnUiThread {
                Log.d(TAG, "ptz_direction_b:" + success);
                Log.d(TAG, "ptz_direction_o:" + o);
            }
        }
    }

    /**
     * 获取属性
     */
    fun getProperties() {
        val panelDevice = PanelDevice(iotId)
        panelDevice.getProperties { b, o ->
            Log.d(TAG, "onComplete1:" + o);
            // Each of the three branches below calls dismissProcess on the UI thread, which ends
            // the indicator shown in initData.
            if (b) {
                val data = JSONObject.parseObject(java.lang.String.valueOf(o))
                    .getJSONObject("data")
                Log.d(TAG, "onComplete1_data:" + data);
                val `object` = data.getJSONObject("ptz_direction")
                if (`object` != null) {
                    Log.d(TAG, "onComplete1_ptzDirection:" + `object`);
                    val jsonObject = `object`.getJSONObject("value")
                    // fastjson's getIntValue returns 0 for a missing key, so a missing flag shows
                    // its switch unchecked.
                    val level: Int = jsonObject.getIntValue("ptz_level_direction")
                    val vertical: Int = jsonObject.getIntValue("ptz_vert_direction")
                    runOnUiThread {
                        dismissProcess()
                        swLrReverse?.isChecked = level == 1
                        swVerticalReverse?.isChecked = vertical == 1
                    }
                } else {
                    // A result without a "ptz_direction" property closes the screen.
                    runOnUiThread {
                        dismissProcess()
                        finish()
                    }
                }
            } else {
                // A failed read keeps the screen open, with the switches in their layout state.
                runOnUiThread {
                    dismissProcess()
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_ptz_set;
    }

    companion object {
        fun actionStart(context: Context, iotId: String) {
            val intent = Intent(context, PTZSetActivity::class.java)
            intent.putExtra("iotId", iotId)
            context.startActivity(intent)
        }
    }
}
