/*
 * Shows and edits a device's OSD title and visibility through PanelDevice property calls. initData
 * reads the DeviceInfoBean from the intent and calls getProperties only when getControl(2) is
 * "AJ". getProperties parses the "osd" property, caches title and enable in fields, then updates
 * the two text views on the UI thread. Clicks on the visibility row or the title row open XPopup
 * dialogs that feed frmSingleLineOSD, which sends title and enable together, so each edit reuses
 * the other cached value. The cached fields and texts change only when setProperties reports
 * success.
 */
package com.velririo.hiveview.activity.aj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.alibaba.fastjson.JSONObject
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice
import com.blankj.utilcode.util.ToastUtils
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.lxj.xpopup.XPopup

/**
 * 修改OSD
 */
class OSDSetActivity : BaseActivity(), View.OnClickListener {
    private val TAG = "OSDSetActivity"
    private var iotId: String? = null
    private var deviceInfoBean: DeviceInfoBean? = null
    //CommonToolbar标题栏
    private var toolbar: CommonToolbar? = null
    /**
     * The visibility popup reuses this list, so it is cleared before each fill to keep it at
     * exactly two entries.
     */
    private var list: MutableList<String> = mutableListOf()
    //显示/隐藏
    private var tvOsdEnable: TextView? = null
    //标题
    private var tvOsdTitle: TextView? = null
    private var rlOsdEnable: RelativeLayout? = null
    private var flOsd: RelativeLayout? = null
    /**
     * Stays null until getProperties succeeds; 1 means shown and 0 means hidden. While it is null,
     * setOSDTitle sends nothing.
     */
    private var enable: Int? = null
    /**
     * Stays null until getProperties succeeds; while it is null, the visibility popup sends
     * nothing.
     */
    private var title: String? = null

    override fun initViewIds() {
        toolbar = findViewById(R.id.toolbar)
        tvOsdEnable = findViewById(R.id.tv_osd_enable)
        tvOsdTitle = findViewById(R.id.tv_osd_title)
        rlOsdEnable = findViewById(R.id.rl_osd_enable)
        flOsd = findViewById(R.id.fl_osd)
    }

    override fun initView() {
        toolbar?.setLeftImg(R.drawable.ic_return_back)
        rlOsdEnable?.setOnClickListener(this)
        flOsd?.setOnClickListener(this)
        toolbar!!.setOnLeftClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        deviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        iotId = deviceInfoBean?.iotId
        // For "EZ" or any other value nothing is loaded, so title and enable stay null and neither
        // edit dialog writes to the device.
        if ("AJ" == deviceInfoBean?.getControl(2)) {
            getProperties()
        } else if ("EZ" == deviceInfoBean?.getControl(2)) {
            // EZ devices: no properties are loaded
        }
    }

    /**
     * 获取属性
     */
    fun getProperties() {
        val panelDevice = PanelDevice(iotId)
        panelDevice.getProperties { b, o ->
            Log.d(TAG, "onComplete1:" + o);
            // The callback result is turned into a string and parsed. Only code 200 is handled;
            // any other code leaves the screen unchanged.
            val string = JSONObject.parseObject(java.lang.String.valueOf(o))
            val code = string.getInteger("code")
            //请求成功
            if (null != code && code == 200) {
                Log.d(TAG, "onComplete1_data:" + string.getString("data"));
                val `object` = string.getJSONObject("data").getJSONObject("osd")
                if (`object` != null) {

                    // The expected shape is {"osd":{"value":{"title":...,"enable":...}}}. If
                    // either "osd" or "value" is missing, the screen closes.
                    val osdTitle = `object`.getJSONObject("value")
                    if (osdTitle != null) {
                        title = osdTitle.getString("title")
                        enable = osdTitle.getInteger("enable")
                        runOnUiThread {
                            tvOsdTitle?.setText(title)
                            // An enable value other than 0 or 1 leaves the visibility text as laid
                            // out.
                            if (enable != null && enable == 0) {
                                tvOsdEnable?.setText("隐藏")
                            } else if (enable == 1) {
                                tvOsdEnable?.setText("显示")
                            }
                        }
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_osd_enable -> {
                // 是否隐藏OSD
                list.clear()
                list.add("显示")
                list.add("隐藏")
                XPopup.Builder(this).atView(tvOsdEnable)
                    .asAttachList(list.toTypedArray(), intArrayOf()) { position, text ->
                        Log.d(TAG, "position=" + position + ",text=" + text + "，Title=" + title)
                        // Position 0 is "显示", so it maps to enable 1; position 1 is "隐藏" and maps
                        // to 0.
                        var enable = if (position == 0) 1 else 0
                        // The cached title is sent unchanged, so this write only flips visibility.
                        title?.let { frmSingleLineOSD(it, enable = enable) }
                    }
                    .show()
            }
            R.id.fl_osd -> setOSDTitle()
        }
    }

    /**
     * 修改OSD标题
     */
    private fun setOSDTitle() {
        XPopup.Builder(this).asInputConfirm(
            "设备OSD名称", "请输入内容。",
            { text ->
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入OSD名称")
                } else if (text != title) {
                    enable?.let { frmSingleLineOSD(title = text, enable = it) }
                }
            }).show()
    }

    /**
     * 更改osd
     */
    private fun frmSingleLineOSD(title: String, enable: Int) {
        // Builds {"items":{"osd":{"enable":e,"title":t}},"iotId":id}. For example, hiding a title
        // "Door" sends enable 0 with title "Door".
        val tOSD = JSONObject()
        val items = JSONObject()
        val frmSingleLineOSD = JSONObject()
        tOSD["enable"] = enable
        tOSD["title"] = title
        items["osd"] = tOSD
        frmSingleLineOSD["items"] = items
        frmSingleLineOSD["iotId"] = iotId
        val panelDevice = PanelDevice(iotId)
        //属性名称和对应值，注意是字符串格式
        val setting: String = frmSingleLineOSD.toString()
        //回调接口
        panelDevice.setProperties(setting) { success, o ->
            runOnUiThread {
                Log.d(TAG, "frmSingleLineOSD2_b:" + success);
                Log.d(TAG, "frmSingleLineOSD2_o:" + o);
                if (success) {
                    // The stored title and enable and the shown texts change only after the device
                    // confirms the write, so the screen mirrors what the device accepted.
                    this.title = title
                    this.enable = enable
                    tvOsdTitle?.setText(title)
                    // Any enable other than 1 is shown as hidden.
                    if (enable == 1) {
                        tvOsdEnable?.setText("显示")
                    } else {
                        tvOsdEnable?.setText("隐藏")
                    }
                } else {
                    Log.d(TAG, "frmSingleLineOSD2:" + o);
                    Toast.makeText(this, "OSD设置失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    override fun getLayout(): Int {
        return R.layout.activity_osd_set;
    }

    companion object {
        /**
         * The bean is passed as a Serializable extra under "DeviceInfoBean", the key initData
         * reads back.
         */
        fun actionStart(context: Context, deviceInfoBean: DeviceInfoBean) {
            val intent = Intent(context, OSDSetActivity::class.java)
            intent.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(intent)
        }
    }
}
