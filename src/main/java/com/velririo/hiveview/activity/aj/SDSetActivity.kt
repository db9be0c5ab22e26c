/*
 * Shows a camera's SD card state, total and free capacity, and a wave gauge of used space, and
 * lets the device owner format the card. initData reads the DeviceInfoBean from the intent, shows
 * placeholder values, then picks a loader by getControl(2): "AJ" reads properties through
 * PanelDevice, and "EZ" queries IPCManager's frmIotSDStatus. Both loaders write the shared status
 * and capacity fields inside SDK callbacks, then post the screen updates with runOnUiThread.
 * Formatting runs from the confirm dialog to formatStorageMedium and then getData, which reloads
 * after a short delay. While the AJ status stays 3, setStorageStatus calls getData again, so the
 * screen keeps polling until formatting ends.
 */
package com.velririo.hiveview.activity.aj

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alibaba.fastjson.JSON
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.BaseActivity
import com.common.weight.CommonToolbar
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.view.WaveProgress
import org.json.JSONException
import org.json.JSONObject

/**
 * @description：SD卡设置
 */
class SDSetActivity : BaseActivity() {
    val TAG: String = "SDSetActivity"
    private var toolbar: CommonToolbar?=null
    private var tvStateContent: TextView?=null
    private var tvStorageStateContent:TextView?=null
    private var tvSurplusStorageStateContent:TextView?=null
    private var tvSurplusStorageState:TextView?=null//剩余容量的标题
    private var tvSdFormatting:TextView?=null
    private var waveProgressBar:WaveProgress?=null
    private var deviceInfoBean:DeviceInfoBean?=null
    var iotId:String=""
    /**
     * Status code, written only by initDataAJ; it decides whether tapping the format button opens
     * the confirm dialog.
     */
    var storageStatusValue:Int=0
    /**
     * Capacities in MB, filled by either loader from an SDK callback and read on the UI thread; a
     * value is kept from the last successful parse.
     */
    var storageTotalCapacityValue:Int=0
    var storageRemainCapacityValue:Int=0


    override fun initViewIds() {
        toolbar = findViewById(R.id.toolbar)
        tvStateContent = findViewById(R.id.tv_state_content)
        tvStorageStateContent = findViewById(R.id.tv_storage_state_content)
        tvSurplusStorageStateContent = findViewById(R.id.tv_surplus_storage_state_content)
        tvSurplusStorageState = findViewById(R.id.tv_surplus_storage_state)
        tvSdFormatting = findViewById(R.id.tv_sd_formatting)
        waveProgressBar = findViewById(R.id.wave_progress_bar)
    }

    override fun initView() {
        toolbar?.setLeftImg(R.drawable.ic_return_back)
        // Other codes, such as 0 (no card) or 3 (formatting), do nothing, so formatting cannot be
        // started twice while a format is running.
        tvSdFormatting?.setOnClickListener{
            //只有SD卡状态为正常、未格式化、未初始化、卡满、卡异常的时候才弹出格式化提示
            if(storageStatusValue==1||storageStatusValue==2||storageStatusValue==81||storageStatusValue==82||storageStatusValue==83){
                formatStorageMediumHint()
            }

        }

        toolbar!!.setOnLeftClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra casts to null here; iotId then stays empty.
        deviceInfoBean=intent.getSerializableExtra("DeviceInfoBean")as DeviceInfoBean?
        if (deviceInfoBean!=null){
            iotId= deviceInfoBean!!.iotId
        }
        // Owned 0 hides the format button and 1 shows it; any other value leaves the layout's own
        // visibility.
        if (deviceInfoBean!=null&&deviceInfoBean!!.getOwned() == 0) {
            if (deviceInfoBean!=null){
                tvSdFormatting?.visibility = View.GONE
            }
        }else if (deviceInfoBean!=null&&deviceInfoBean!!.getOwned() == 1){
            tvSdFormatting?.visibility = View.VISIBLE
        }
        Log.d(TAG, "initData,deviceInfoBean:$deviceInfoBean")
        setText(tvStateContent,"未插卡")
        setText(tvStorageStateContent,"0.00MB")
        setText(tvSurplusStorageStateContent,"0.00MB")
        //设置进度条显示
        waveProgressBar?.setValue(0.1f)

        // Only "AJ" and "EZ" start a loader; any other value leaves the placeholders on screen.
        if ("AJ"==deviceInfoBean!!.getControl(2)){//本地摄像机
            initDataAJ()
        }else if ("EZ"==deviceInfoBean!!.getControl(2)){//萤石摄像机
            initDataEZ()
        }

    }

    //萤石摄像机
    private fun initDataEZ(){
        getFrmIotSDStatus()

        // The recording config result is only logged and changes nothing on screen.
        IPCManager.getInstance().getDevice(iotId).frmIotRecordCfg(deviceInfoBean?.getCh()!!) { b, any ->
            Log.d(TAG, "frmIotRecordCfg:$any")
        }

    }


    private fun getFrmIotSDStatus(){
        // The reply is nested JSON held in strings: the outer object must have code 200, and its
        // "data" string holds "Payload", whose "Data" string holds the SD fields; a null or
        // failure at any level ends quietly.
        IPCManager.getInstance().getDevice(iotId).frmIotSDStatus(0, deviceInfoBean?.getCh()!!, JSONObject()) { b, any ->
            Log.d(TAG, "getFrmIotSDStatus_b：$b")
            if (b&&any!=null){
                val parseObject=JSON.parseObject(any.toString())
                Log.d(TAG, "getFrmIotSDStatus_o：$parseObject")
                val code = parseObject.getIntValue("code")
                if (code==200){
                    val dataObject = JSON.parseObject(parseObject.getString("data"))
                    Log.d(TAG, "getFrmIotSDStatus_data：$dataObject")
                    if (dataObject!=null){
                        val payload = JSON.parseObject(dataObject.getString("Payload"))
                        if (payload!=null){
                            val alexaPropertiesObject = JSON.parseObject(payload.getString("Data"))
                            if (alexaPropertiesObject!=null){
                                val sdStatus = alexaPropertiesObject.getIntValue("SDStatus")//SD卡状态:SDStatus，-1:未发现SD卡，0:正常，1:录像中
                                val sdRecordableDays = alexaPropertiesObject.getString("SDRecordableDays")//SD卡可录像天数(空间足够时，显示：OK)
                                // fastjson getIntValue yields 0 for a missing key, so a missing
                                // capacity shows as 0MB.
                                storageTotalCapacityValue = alexaPropertiesObject.getIntValue("SDInfo")//SD卡总容量,10进制,单位MB
                                storageRemainCapacityValue = alexaPropertiesObject.getIntValue("SDFreeSpace")//SD卡剩余空间,10进制,单位MB
                                // The SDK callback is not assumed to run on the UI thread, so the
                                // view work is posted.
                                runOnUiThread {
                                    setDataEZ(sdStatus)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    private fun setDataEZ(sdStatus:Int){
        when(sdStatus){
            0->{//正常
                setText(tvStateContent,"正常")
            }
            1->{//录像中
                setText(tvStateContent,"正在录像")
            }
            -1->{//未发现SD卡
                setText(tvStateContent,"未发现SD卡")
            }
        }
        setText(tvStorageStateContent,"${storageTotalCapacityValue}MB")
        setText(tvSurplusStorageStateContent,"${storageRemainCapacityValue}MB")
        // Used share in percent. For example, total 32000 and remaining 8000 give
        // (32000-8000)/32000*100 = 75.
        val f = ((storageTotalCapacityValue - storageRemainCapacityValue).toFloat() / storageTotalCapacityValue) * 100
        Log.d(TAG,"f:$f")
        waveProgressBar?.setValue(f)
    }

    //本地摄像机
    private fun initDataAJ(){
        val device = PanelDevice(iotId)
        // Only a successful call whose properties arrive as a String is handled; anything else
        // returns without touching the screen.
        device.getProperties { success, properties ->
            if (!success || properties !is String) return@getProperties
            val jsonObject = try {
                JSONObject(properties).optJSONObject("data")
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            } ?: return@getProperties
            Log.d(TAG, "storageStatus:$jsonObject")
            // Each property is parsed in its own try, so one missing or malformed entry (org.json
            // get throws JSONException) does not stop the others and leaves that field's earlier
            // value.
            try {
                val storageStatus = JSONObject(jsonObject["StorageStatus"].toString())
                storageStatusValue = storageStatus.getInt("value")
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            try {
                val totalCapacity = JSONObject(jsonObject["StorageTotalCapacity"].toString())
                storageTotalCapacityValue = totalCapacity.getInt("value")
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Only a failure on remaining capacity hides the remaining-space title, its value and
            // the gauge; they are not made visible again here.
            try {
                val remainCapacity = JSONObject(jsonObject["StorageRemainCapacity"].toString())
                storageRemainCapacityValue = remainCapacity.getInt("value")
            } catch (e: RuntimeException) {
                e.printStackTrace()
                runOnUiThread { setVis(tvSurplusStorageState,tvSurplusStorageStateContent,waveProgressBar) }
            } catch (e: JSONException) {
                e.printStackTrace()
                runOnUiThread { setVis(tvSurplusStorageState,tvSurplusStorageStateContent,waveProgressBar) }
            }

            // Status is rendered first, and setStorageTotalCapacity also reads storageStatusValue
            // to decide what to show.
            runOnUiThread {
                setStorageStatus()
                setStorageTotalCapacity()
            }
        }
    }

    fun setVis(tv1:TextView?,tv2:TextView?,wp1:WaveProgress?){
        tv1?.visibility = View.INVISIBLE
        tv2?.visibility = View.INVISIBLE
        wp1?.visibility = View.INVISIBLE
    }

    /**
     * Maps the AJ status code to label text; unknown codes clear the label.
     */
    private fun setStorageStatus() {
        Log.d(TAG, "storageStatusValue:$storageStatusValue")
        val  text = when (storageStatusValue) {
            0 -> {//未插卡
                "未插卡"
            }
            1 -> {//正常
                "正常"
            }
            2 -> {//未格式化
                "未格式化"
            }
            3 -> {//正在格式化
                // Status 3 schedules another reload, which makes this a polling loop of roughly
                // 500 ms until the device reports another code.
                getData()
                "正在格式化"
            }
            80 -> {//格式化完成
                "格式化完成"
            }
            81 -> {//未初始化
                "未初始化"
            }
            82 -> {//卡满
                "卡满"
            }
            83 -> {//卡异常
                "卡异常"
            }
            else -> {
                ""
            }
        }
        setText(tvStateContent,text)
    }

    private fun setStorageTotalCapacity(){
        // Real capacities and the gauge are shown only for status 1; every other status shows 0MB
        // and the 0.1 placeholder.
        if (storageStatusValue==1){
            setText(tvStorageStateContent,"${storageTotalCapacityValue}MB")//总容量
            setText(tvSurplusStorageStateContent,"${storageRemainCapacityValue}MB")//剩余容量
            //设置进度条显示
            val f = ((storageTotalCapacityValue - storageRemainCapacityValue).toFloat() / storageTotalCapacityValue) * 100
            Log.d(TAG,"f:$f")
            waveProgressBar?.setValue(f)
        }else{
            setText(tvStorageStateContent,"0MB")//总容量
            setText(tvSurplusStorageStateContent,"0MB")//剩余容量
            //设置进度条显示
            waveProgressBar?.setValue(0.1f)
        }
    }

    //格式化内存卡
    private fun formatStorageMedium(){
        // On success the screen reloads after getData's delay, which starts the status-3 polling;
        // on failure only a toast is shown.
        IPCManager.getInstance().getDevice(iotId).formatStorageMedium { b, any ->
            if (b){
                getData()
            }else{
                ToastUtils.showLong("格式化失败")
            }
        }
    }

    private fun setText(textView: TextView?,content:String){
        textView?.text = content
    }

    /**
     * The negative button, labelled "是" (yes), starts the format; the positive "否" (no) only
     * closes the dialog.
     */
    private fun formatStorageMediumHint(){
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("警告")
        dialog.setMessage("格式化后将丢失所有本地视频，是否继续？")
        dialog.setNegativeButton("是") { dialogInterface, i ->
            setText(tvStateContent,"正在格式化")
            formatStorageMedium()
        }
        dialog.setPositiveButton("否",null)
        dialog.show()
    }

    /**
     * Sleeps off the UI thread for 500 ms, then reruns the loader chosen by getControl(2) on the
     * UI thread; an interrupted sleep still reloads.
     */
    fun getData() {
        Thread {
            try {
                Thread.sleep(500);
            } catch (e:InterruptedException) {
                e.printStackTrace();
            }
            runOnUiThread {
                if ("AJ"==deviceInfoBean!!.getControl(2)){//本地摄像机
                    initDataAJ()
                }else if ("EZ"==deviceInfoBean!!.getControl(2)){//萤石摄像机
                    initDataEZ()
                }
            }
        }.start();

    }


    /**
     * Layout that supplies every view id bound in initViewIds.
     */
    override fun getLayout(): Int {
        return R.layout.activity_sd_set
    }

}
