/*
 * Reads a camera's on-screen display settings through IPCManager, shows them in two title text
 * views and seven spinners, and writes the edited values back. actionStart passes the device bean
 * as an intent extra. initData picks the device id and calls frmIotOsdCfg. Its callback parses the
 * nested response into fields and maps them to spinner positions on the UI thread. The title rows
 * open an input popup that updates titleOne or titleTwo. The toolbar's apply text calls setEZ,
 * which sends the titles, the spinner positions and the font sizes looked up from the two font
 * arrays.
 */
package com.velririo.hiveview.activity.ez

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.aliyun.iotx.linkvisual.IPCManager
import com.aliyun.iotx.linkvisual.devmodel.IPCDevice
import com.blankj.utilcode.util.ToastUtils
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.lxj.xpopup.XPopup

import org.json.JSONObject

class OSDSettingsActivityEZ : BaseActivity(), View.OnClickListener {

    companion object {
        private var TAG: String = "OSDSettingsActivityEZ"

        /**
         * 启动OSD设置页面
         *
         * @param context 上下文
         */
        fun actionStart(context: Context, deviceInfoBean: DeviceInfoBean) {
            // The extra key "DeviceInfoBean" must match the key initData reads with
            // getSerializableExtra, so the bean travels serialized.
            val intent = Intent(context, OSDSettingsActivityEZ::class.java)
            intent.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(intent)
        }
    }

    //标题
    private var toolbar: CommonToolbar? = null

    //无数据
    private var ivNoData: ImageView? = null

    //主要内容
    private var llContent: LinearLayout? = null

    //第一行标题（可点击）
    private var rlTitleOne: RelativeLayout? = null

    //第二行标题（可点击）
    private var rlTitleTwo: RelativeLayout? = null

    //第一行标题
    private var tvTitleOne: TextView? = null

    //第二行标题
    private var tvTitleTwo: TextView? = null

    //名称显示或者不显示
    private var spinnerNameStatus: Spinner? = null

    //名称显示位置
    private var spinnerNameLocation: Spinner? = null

    //时间显示或不显示
    private var spinnerTimeStatus: Spinner? = null

    //时间位置
    private var spinnerTimeLocation: Spinner? = null

    //时间格式
    private var spinnerTimeFormat: Spinner? = null

    //主码流字体大小
    private var spinnerMainStream: Spinner? = null

    //子码流字体大小
    private var spinnerSubStream: Spinner? = null

    //主码流字体
    private val mainStreamFont: Array<Int> = arrayOf(10, 15, 20, 30, 40, 50)

    //子码流字体
    private val subStreamFont: Array<Int> = arrayOf(10, 15, 20)

    //标题
    private var titleOne: String? = null

    //标题
    private var titleTwo: String? = null

    //顶行标题显示隐藏
    private var titleNameShowOrConceal: Int? = null

    //标题位置
    private var titleLocationShowOrConceal: Int? = null

    //时间显示隐藏
    private var timeShowOrConceal: Int? = null

    //时间位置
    private var timeLocationShowOrConceal: Int? = null

    //时间格式
    private var timeFormat: Int? = null

    //设备信息
    private var deviceInfoBean: DeviceInfoBean? = null

    //设备的iotId
    private var iotId: String = ""

    //nvr标识
    private var isNVR: Boolean = false

    /**
     * A view whose id is missing from the layout stays null. The later ?. calls then skip it
     * silently, while the !! reads in setEZ would throw.
     */
    override fun initViewIds() {
        toolbar = findViewById(R.id.toolbar)
        ivNoData = findViewById(R.id.ivNoData)
        llContent = findViewById(R.id.llContent)
        rlTitleOne = findViewById(R.id.rlTitleOne)
        rlTitleTwo = findViewById(R.id.rlTitleTwo)
        tvTitleOne = findViewById(R.id.tvTitleOne)
        tvTitleTwo = findViewById(R.id.tvTitleTwo)
        spinnerNameStatus = findViewById(R.id.spinner_name_status)
        spinnerNameLocation = findViewById(R.id.spinner_name_location)
        spinnerTimeStatus = findViewById(R.id.spinner_time_status)
        spinnerTimeLocation = findViewById(R.id.spinner_time_location)
        spinnerTimeFormat = findViewById(R.id.spinner_time_format)
        spinnerMainStream = findViewById(R.id.spinner_main_stream)
        spinnerSubStream = findViewById(R.id.spinner_sub_stream)
    }

    override fun initView() {
        toolbar?.setLeftImg(R.drawable.ic_return_back)
        // The right text starts as a label but is hidden or shown by setRightViewType once loading
        // ends, so apply is only offered after a successful read.
        toolbar?.setRightText("应用")
        toolbar?.setRightTextColor(R.color.white)
        rlTitleOne?.setOnClickListener(this)
        rlTitleTwo?.setOnClickListener(this)
        toolbar!!.setOnLeftClickListener {
            finish()
        }
        toolbar!!.setOnRightClickListener {
            Log.d(TAG, "点击了应用")
            //提交OSD设置
            setEZ()
        }
    }

    /**
     * The progress shown here is dismissed only by the frmIotOsdCfg callback. With no bean in the
     * intent, no request is sent and iotId stays empty.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showProcess()
        deviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        if (deviceInfoBean != null) {
            // A gateway uses hostIotId and is flagged as NVR. If hostIotId is null, iotId keeps
            // its empty default.
            if (deviceInfoBean!!.isGateway) {//判断该设备是否是NVR，是NVR就用hostIotId赋值否则用iotId
                isNVR = true
                if (deviceInfoBean!!.hostIotId != null) {
                    iotId = deviceInfoBean!!.hostIotId
                }
            } else {
                iotId = deviceInfoBean!!.iotId
            }
            //请求设备信息，解析Osd信息。
            frmIotOsdCfg()

        }
    }

    //获取Osd信息
    private fun frmIotOsdCfg() {
        val ipcDevice: IPCDevice = IPCManager.getInstance().getDevice(iotId)
        // The bean's ch is forced with !!, so a null channel throws here, in initData, before any
        // callback runs. The reply arrives as a success flag b and an object o.
        ipcDevice.frmIotOsdCfg(isNVR, 0, deviceInfoBean?.ch!!, JSONObject()) { b, o ->
            Log.d(TAG, "恩智获取OSD信息：$b")
            Log.d(TAG, "恩智获取OSD信息：$o")
            if (b) {
                try {
                    // The expected reply shape is code, then data, then Payload, then Data, and
                    // each level is re-parsed from its toString. Parse errors, null dereferences
                    // and failed casts are all RuntimeExceptions, so they reach the catch block
                    // below.
                    val msg: String = o.toString()
                    val jo1: com.alibaba.fastjson.JSONObject = JSON.parseObject(msg)
                    // The value is compared as an object with the Int 200. A reply that carries
                    // the code as the string "200" does not match and takes the failure branch.
                    val code = jo1["code"]
                    // Any code other than 200 ends in the failure state. The NVR branch below
                    // leaves the views as they are with the progress still showing.
                    if (code == 200) {
                        val jdata: com.alibaba.fastjson.JSONObject = JSON.parseObject(jo1["data"].toString())
                        val jPayload: com.alibaba.fastjson.JSONObject = JSON.parseObject(jdata["Payload"].toString())
                        val jData: com.alibaba.fastjson.JSONObject = JSON.parseObject(jPayload["Data"].toString())
                        if (isNVR) {//是NVR设备
                            val jOSD: com.alibaba.fastjson.JSONObject = JSON.parseObject(jData["OSD"].toString())
                        } else {//非NVR设备
                            val jTimeOSD: com.alibaba.fastjson.JSONObject = JSON.parseObject(jData["TimeOsd"].toString())
                            val Osd: com.alibaba.fastjson.JSONObject = JSON.parseObject(jData["TitleOsd"].toString())
                            // getInteger returns null when the key is absent, which is why the
                            // font lookups below are guarded.
                            val MainFontSize = jData.getInteger("MainFontSize") //主码流字体大小
                            val SubFontSize = jData.getInteger("SubFontSize") //子码流字体大小

                            //第一行标题
                            titleOne = Osd["FirstTitle"].toString()

                            //第二行标题
                            titleTwo = Osd["SecondTitle"].toString()

                            //名称显示或不显示
                            titleNameShowOrConceal = Osd["Enable"] as Int

                            //标题位置
                            titleLocationShowOrConceal = Osd["Location"] as Int

                            //时间显示或不显示
                            timeShowOrConceal = jTimeOSD["Enable"] as Int

                            //时间位置
                            timeLocationShowOrConceal = jTimeOSD["Location"] as Int

                            //时间格式
                            timeFormat = jTimeOSD["Format"] as Int

                            // Enable and Format are used directly as spinner positions. Location
                            // is taken as 1-based, so Location 1 selects position 0 and Location 3
                            // selects position 2.
                            runOnUiThread {
                                //第一行标题
                                tvTitleOne?.text = titleOne

                                //第二行标题
                                tvTitleTwo?.text = titleTwo

                                //名称显示和不显示
                                spinnerNameStatus?.setSelection(titleNameShowOrConceal!!)

                                //名称位置
                                spinnerNameLocation?.setSelection(titleLocationShowOrConceal!! - 1)

                                //时间显示和不显示
                                spinnerTimeStatus?.setSelection(timeShowOrConceal!!)

                                //时间位置
                                spinnerTimeLocation?.setSelection(timeLocationShowOrConceal!! - 1)

                                //时间格式
                                spinnerTimeFormat?.setSelection(timeFormat!!)

                                // The font size is matched against the array, and the position is
                                // its index: MainFontSize 30 selects index 3. A size not in the
                                // array leaves the spinner at its current selection.
                                if (MainFontSize != null) {
                                    for ((index, font) in mainStreamFont.withIndex()) {
                                        if (MainFontSize == font) spinnerMainStream?.setSelection(index)
                                    }
                                }
                                // Same lookup for the sub stream: SubFontSize 15 selects index 1,
                                // and 40 matches nothing.
                                if (SubFontSize != null) {
                                    for ((index, font) in subStreamFont.withIndex()) {
                                        if (SubFontSize == font) spinnerSubStream?.setSelection(index)
                                    }
                                }

                                // Success hides the empty image, shows the content and turns on
                                // the apply text. The three failure branches do the reverse and
                                // use RIGHT_NONE, so apply cannot be tapped without loaded data.
                                dismissProcess()
                                ivNoData?.visibility = View.GONE
                                llContent?.visibility = View.VISIBLE
                                toolbar?.setRightViewType(CommonToolbar.RIGHT_TEXT)
                            }

                        }
                    } else {
                        ToastUtils.showShort("获取数据失败,请联系管理员")
                        runOnUiThread {
                            dismissProcess()
                            ivNoData?.visibility = View.VISIBLE
                            llContent?.visibility = View.GONE
                            toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
                        }
                    }
                } catch (e: RuntimeException) {
                    // Any failure while parsing or casting above ends here with the same message
                    // as a non-200 code.
                    ToastUtils.showShort("获取数据失败,请联系管理员")
                    runOnUiThread {
                        dismissProcess()
                        ivNoData?.visibility = View.VISIBLE
                        llContent?.visibility = View.GONE
                        toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
                    }
                }

            } else {
                // A false flag from the SDK is reported as a network problem and gets the same
                // empty-state UI as the other failures.
                ToastUtils.showShort("获取数据失败,请检查网络连接")
                runOnUiThread {
                    dismissProcess()
                    ivNoData?.visibility = View.VISIBLE
                    llContent?.visibility = View.GONE
                    toolbar?.setRightViewType(CommonToolbar.RIGHT_NONE)
                }
            }

        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_osd_setting_ez
    }

    /**
     * Both title rows share one popup routine. The boolean selects which title field and text view
     * get the input.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlTitleOne -> {
                setOSDTitle(true)
            }
            R.id.rlTitleTwo -> {
                setOSDTitle(false)
            }
        }
    }

    //设置OSD标题
    private fun setOSDTitle(isTitleOne: Boolean) {
        // Empty input only shows a toast and keeps the previous title. Non-empty input updates
        // both the field and the view, because setEZ sends the fields, not the view text.
        XPopup.Builder(this)
                .asInputConfirm("设备通道名称", "请输入内容。") { text ->
                    if (TextUtils.isEmpty(text)) ToastUtils.showShort("请输入通道名称") else {
                        if (isTitleOne) {
                            titleOne = text
                            tvTitleOne?.text = text
                        } else {
                            titleTwo = text
                            tvTitleTwo?.text = text
                        }
                    }
                }.show()
    }

    //设置OSD信息
    private fun setEZ() {
        // The progress is dismissed only inside the putEZOsd callback. For NVR devices no request
        // is sent after this call.
        showProcess()
        if (!isNVR) {
            val ipcDevice: IPCDevice = IPCManager.getInstance().getDevice(iotId)
            // The titles are sent as they stand. They hold the loaded values unless edited, and
            // stay null if loading never succeeded. Font positions are turned back into sizes
            // through the arrays, so main position 2 sends 20 and sub position 1 sends 15.
            ipcDevice.putEZOsd(
                    titleOne,
                    titleTwo,
                    spinnerNameStatus!!.selectedItemPosition,
                    spinnerNameLocation!!.selectedItemPosition,
                    spinnerTimeStatus!!.selectedItemPosition,
                    spinnerTimeLocation!!.selectedItemPosition,
                    spinnerTimeFormat!!.selectedItemPosition,
                    mainStreamFont[spinnerMainStream!!.selectedItemPosition],
                    subStreamFont[spinnerSubStream!!.selectedItemPosition]
            ) { b, `object` ->
                Log.d(TAG, "设置恩智OSD_b:$b")
                Log.d(TAG, "设置恩智OSD_o:" + `object`.toString())
                // Only dismissing the progress is posted to the UI thread. The toasts follow on
                // both outcomes, and the screen is not reloaded after a successful write.
                runOnUiThread {
                    dismissProcess()
                }
                if (b) {
                    ToastUtils.showShort("OSD设置成功")
                } else {
                    ToastUtils.showShort("OSD设置失败")
                }
            }
        }
    }
}
