/*
 * Reads and changes a device's MinorMode sensor setting, and lets the user pick the target device
 * and the mode from XPopup center lists. deviceSelect stores the chosen DeviceInfoBean in
 * deviceInfoBean, which minorModeSelect needs, so deviceSelect must run first. getSensorConfig
 * sends Method 1, and setSensorConfig sends Method 2 plus MinorMode, both through IPCManager's
 * sensorConfig. Each of them hands the reply to the VideoFlipEZConnector.
 */
package com.velririo.hiveview.model.settings.ez

import android.content.Context
import android.util.Log

import com.aliyun.iotx.linkvisual.IPCManager
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.connector.ez.VideoFlipEZConnector
import com.velririo.hiveview.em.EZMinorMode
import com.lxj.xpopup.XPopup

class VideoFlipEZModel:BaseViewModel() {

    var deviceInfoBean:DeviceInfoBean?=null

    fun getSensorConfig(iotId:String,videoFlipEZConnector: VideoFlipEZConnector){
        val methodMap = HashMap<String, Any>()
        methodMap["Method"] = 1
        IPCManager.getInstance().getDevice(iotId)
            .sensorConfig(methodMap) { topic, message ->
                videoFlipEZConnector.getSensorConfigResponse(topic, message)
            }
    }

    fun setSensorConfig(iotId:String,minorMode:Int,videoFlipEZConnector: VideoFlipEZConnector){
        val methodMap = HashMap<String, Any>()
        methodMap["Method"] = 2
        methodMap["MinorMode"] = minorMode
        IPCManager.getInstance().getDevice(iotId)
            .sensorConfig(methodMap) { topic, message ->
                videoFlipEZConnector.setSensorConfigResponse(topic, message,minorMode)
            }
    }

    fun minorModeSelect(context: Context, a: Array<Int>, b: Array<EZMinorMode>,checkedPosition:Int,videoFlipEZConnector: VideoFlipEZConnector){
        Log.d(TAG, "minorModeSelect_a:$a")
        Log.d(TAG, "minorModeSelect_b:$b")

        val selectString = mutableListOf<String>()
        // a holds indices into b, and the list shows b[it].title for each one; for example,
        // a=[0,2] lists b[0] and b[2].
        a.forEach {
            b[it].title?.let { it1 -> selectString.add(it1) }
        }
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCenterList("请选择",selectString.toTypedArray(),null,checkedPosition){ position:Int, text:String->
                videoFlipEZConnector.onShowProcess()
                // Maps the picked row back through a: with a=[0,2], position 1 sends b[2].num.
                // deviceInfoBean!! throws if no device has been selected yet.
                setSensorConfig(deviceInfoBean!!.iotId,b[a[position]].num,videoFlipEZConnector)
            }
            .show()
    }

    fun deviceSelect(context: Context, deviceList:Array<DeviceInfoBean>,videoFlipEZConnector: VideoFlipEZConnector){
        // The list shows fixed labels; the chosen index selects the device from deviceList
        val selectString = mutableListOf<String>()
        selectString.add("跟踪球机")
        selectString.add("全景枪机")
        // Preselects the row whose index in deviceList matches the stored device, and stays at 0
        // when no device is stored or none matches.
        var checkedPosition = 0
        deviceList.forEachIndexed { index, deviceBean ->
            if (deviceInfoBean!=null){
                if (deviceBean.iotId==deviceInfoBean!!.iotId){
                    checkedPosition = index
                }
            }
        }
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCenterList("请选择",selectString.toTypedArray(),null,checkedPosition){ position:Int, text:String->
                deviceInfoBean = deviceList[position]
                videoFlipEZConnector.deviceSelectResponse(text)
            }
            .show()
    }
}
