/*
 * Lists and toggles the alarm notification settings of one device through the Aliyun IoT API
 * client. initData reads the DeviceInfoBean extra and calls getSenseData, which requests the
 * notice list and keeps four kinds of events in list. addView then binds that list to the
 * ListView. Tapping a row calls amendSense with the inverted flag, which sends the notice set
 * request and, on success, updates the same list entry and refreshes the adapter. The callbacks
 * post their UI work through runOnUiThread, and they share list, senseSetAdapter and
 * deviceInfoBean with the rest of the class.
 */
package com.velririo.hiveview.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ListView
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder
import com.blankj.utilcode.util.ToastUtils
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R
import com.velririo.hiveview.adapter.SenseSetAdapter
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.Sense
import org.json.JSONArray

class SenseSetActivity : BaseActivity() {
    private var deviceInfoBean: DeviceInfoBean? = null
    private val TAG = "SenseSetActivity"
    private var toolbar: CommonToolbar? = null
    private var listView: ListView? = null
    /**
     * Filled only by getSenseData and never cleared. The adapter receives this same list, so edits
     * made in amendSense appear after notifyDataSetChanged.
     */
    private var list: MutableList<Sense> = ArrayList()
    private var senseSetAdapter: SenseSetAdapter? = null

    override fun initViewIds() {
        toolbar = findViewById(R.id.toolbar)
        listView = findViewById(R.id.list_view)
    }

    override fun initView() {
        toolbar?.setOnLeftClickListener { finish() }
        toolbar?.setTitle("报警设置")
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without the extra the method returns before any request, so no adapter is ever set and
        // the list stays empty.
        deviceInfoBean = intent.getSerializableExtra("DeviceInfoBean") as DeviceInfoBean?
        if (deviceInfoBean == null) return
        // The !! throws if the bean arrives but its iotId is null.
        getSenseData(deviceInfoBean?.iotId!!)
    }

    private fun getSenseData(iotId: String) {
        // The progress shown here is dismissed in onFailure and in each branch of onResponse.
        showProcess()
        //获取设备告警配置列表请求参数构造
        val params = HashMap<String, Any?>()
        params["iotId"] = iotId
        //构造请求
        val request = IoTRequestBuilder()
            .setPath("/message/center/device/notice/list")
            .setApiVersion("1.0.6")
            .setParams(params)
            .setAuthType("iotAuth")
            .build()

        //发起请求并处理应答
        IoTAPIClientFactory().client.send(request, object : IoTCallback {
            override fun onFailure(request: IoTRequest, e: Exception) {
                ToastUtils.showShort("拉取设备对应的告警配置列表失败")
                runOnUiThread { dismissProcess() }
            }

            override fun onResponse(request: IoTRequest, response: IoTResponse) {
                // A non-200 code only shows a toast; parsing still runs. If data is not a
                // JSONArray, the else branch just dismisses the progress.
                if (response.code != 200 && !TextUtils.isEmpty(response.localizedMsg)) {
                    ToastUtils.showShort(response.localizedMsg)
                }
                try {
                    Log.d(TAG, "拉取设备对应的告警配置列表成功：" + response.data)
                    val data = response.data
                    if (data is JSONArray) {
                        val dataListArray = data
                        if (dataListArray.length() > 0) {
                            for (i in 0 until dataListArray.length()) {
                                val infoBeans = dataListArray.getJSONObject(i)
                                Log.d(TAG, "infoBeans=$infoBeans")
                                // Only these four event names become rows. For example, a
                                // five-item array with one other eventName yields four rows.
                                if ("侦测报警" == infoBeans.getString("eventName") || "人形检测" == infoBeans.getString("eventName") || "主动呼叫" == infoBeans.getString("eventName") || "移动侦测" == infoBeans.getString("eventName")) {
                                    val sense = Sense(
                                        infoBeans.getString("eventId"),
                                        infoBeans.getString("eventName"),
                                        infoBeans.getBoolean("noticeEnabled")
                                    )
                                    list.add(sense)
                                }
                            }
                        }

                        // This runs even when the array is empty, which binds an adapter with no
                        // rows.
                        runOnUiThread(Runnable {
                            addView(list)
                            dismissProcess()
                        })

                    } else {
                        runOnUiThread { dismissProcess() }
                    }
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                    dismissProcess()
                    ToastUtils.showShort("获取数据失败")
                }
            }
        })
    }


    //设置告警列表的适配器
    fun addView(list: List<Sense>) {
        senseSetAdapter = SenseSetAdapter(this, R.layout.adapter_sense_set_item, list)
        senseSetAdapter!!.setSenseSetOnClickListener(object :
            SenseSetAdapter.SenseSetOnClickListener {
            override fun viewOnClick(p: Int, sense: Sense?) {
                // Sends the opposite of the current flag. A row with isNoticeEnabled true requests
                // false, and the local value stays as it was until the server answers.
                amendSense(p, sense!!, !sense.isNoticeEnabled)
            }
        })
        listView?.adapter = senseSetAdapter
    }

    //修改报警状态
    fun amendSense(p: Int, sense: Sense, sw: Boolean) {
        Log.d(TAG,"amendSense,sense=$sense,sw=$sw,deviceInfoBean=${deviceInfoBean?.iotId}")
        //修改事件对应的通知配置作用于指定设备
        val params = HashMap<String, Any>()
        params["iotId"] = deviceInfoBean?.iotId!!
        params["eventId"] = sense.eventId
        params["noticeEnabled"] = sw

        //构造请求
        val request = IoTRequestBuilder()
            .setPath("/message/center/device/notice/set")
            .setApiVersion("1.0.6")
            .setParams(params)
            .setAuthType("iotAuth")
            .build()

        //发起请求并处理应答
        IoTAPIClientFactory().client.send(request, object : IoTCallback {
            override fun onFailure(request: IoTRequest, e: Exception) {
                ToastUtils.showShort("设置设备告警配置信息失败")
                runOnUiThread {
                    // Redraws the rows from the unchanged list, so they show the setting as it was
                    // stored before the tap.
                    senseSetAdapter?.notifyDataSetChanged()
                }
            }

            override fun onResponse(request: IoTRequest, response: IoTResponse) {
                Log.d(TAG, "amendSense_onResponse,IoTResponse:" + response.code)
                Log.d(TAG, "amendSense_onResponse,IoTResponse:" + response.message)
                // On a non-200 code the list is left untouched, and the toast appears only when
                // the response carries a message.
                if (response.code != 200) {
                    if (!TextUtils.isEmpty(response.localizedMsg)) {
                        ToastUtils.showShort(response.localizedMsg)
                    }
                } else {
                    // p comes from the adapter built on this same list, so it indexes the row that
                    // was tapped.
                    list[p].isNoticeEnabled = sw
                    runOnUiThread {
                        senseSetAdapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }


    companion object {
        fun actionStart(context: Context, deviceInfoBean: DeviceInfoBean) {
            val intent = Intent(context, SenseSetActivity::class.java)
            // getSerializableExtra in initData reads this extra under the same key.
            intent.putExtra("DeviceInfoBean", deviceInfoBean)
            context.startActivity(intent)
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_sense_set
    }
}
