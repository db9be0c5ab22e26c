/*
 * Sends regional detection settings for one camera channel through the LinkVisual IPC device API,
 * and reads the current settings back. frmRegionDectPara has two modes. With type false it sends
 * empty params, parses the reply into ezRegionalInvasion and notifies the connector. With type
 * true it turns screen points into width/height fractions, wraps them in a line or area object and
 * reports the device's result code. getPointList gives default polygon vertices for the shape
 * picked in areaTypePopup, and both use the indices 0 to 3; the vehicle retrograde write reuses
 * the stored reading, so a read must come first.
 */
package com.velririo.hiveview.model.activity.ez

import android.content.Context
import android.graphics.Point
import android.util.Log

import com.alibaba.fastjson.JSON
import com.aliyun.iotx.linkvisual.IPCManager
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseViewModel
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.configuration.EZRegionalInvasion
import com.velririo.hiveview.connector.ez.EZAreaSetConnector
import com.velririo.hiveview.popup.DialogUtil
import com.velririo.hiveview.xml.ez.TransControlV2Json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EZAreaSetModel : BaseViewModel() {
    /**
     * Set only in the read callback, so it stays null until the first read completes; the
     * frmVehicleRetrograde write dereferences it with !!.
     */
    var ezRegionalInvasion: EZRegionalInvasion? = null
    /**
     * type true writes the given polygon and type false reads; pointList must be in the same pixel
     * space as width and height.
     */
    fun frmRegionDectPara(
        deviceInfoBean: DeviceInfoBean,
        type: Boolean,
        pointList: List<Point>,
        width: Int,
        height: Int,
        frmName: String,
        connector: EZAreaSetConnector
    ) {
        // Stays empty on a read, so the device call then carries only the name, the 0 flag and the
        // channel.
        val params = JSONObject()
        Log.d(TAG, "frmRegionDectPara:$deviceInfoBean")
        if (type) {
            try {
                val line = JSONArray()
                val areaLine = JSONObject()
                // Retrograde reuses the detect line of the first area from the last read instead
                // of building one from pointList.
                if ("frmVehicleRetrograde" == frmName) {
                    areaLine.put(
                        "DetectLine",
                        ezRegionalInvasion!!.detectArea[0].detectLine
                    )
                } else if ("frmTraverseDetect" == frmName) {
                    // PointB is filled only when exactly three points are given, taken from the
                    // third one; otherwise an empty array is sent.
                    val pointBArray = JSONArray()
                    if (pointList.isNotEmpty()) {
                        if (pointList.size == 3) {
                            pointBArray.put(pointList[2].x.toDouble() / width)
                            pointBArray.put(pointList[2].y.toDouble() / height)
                        }
                    }
                    areaLine.put("PointB", pointBArray)
                }
                // Each point becomes [x / width, y / height]; for example (540, 360) on a 1080 x
                // 720 view gives [0.5, 0.5].
                val point = JSONArray()
                for (i in pointList) {
                    val pointArray = JSONArray()
                    pointArray.put(i.x.toDouble() / width)
                    pointArray.put(i.y.toDouble() / height)
                    point.put(pointArray)
                }
                areaLine.put("Point", point)
                // Traverse detection goes under DetectLine with LineId 1, and every other name
                // goes under DetectArea with AreaId 1, each as a one-element array.
                if ("frmTraverseDetect" == frmName) {
                    areaLine.put("LineId", 1)
                    params.put("DetectLine", line)
                } else {
                    areaLine.put("AreaId", 1)
                    params.put("DetectArea", line)
                }
                // The array is already in params, but org.json keeps the array object itself, so
                // appending here still lands in the params that are sent.
                line.put(areaLine)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Expects IPCManager to know the device for iotId; the flag argument is 1 for a write and
        // 0 for a read.
        val ipcDevice = IPCManager.getInstance().getDevice(deviceInfoBean.iotId)
        ipcDevice.frmRegionalInvasion(
            frmName,
            params,
            if (type) 1 else 0,
            deviceInfoBean.ch
        ) { b: Boolean, o: Any? ->
            Log.d(TAG, "areaInvasion_onComplete,b=$b")
            Log.d(TAG, "areaInvasion_onComplete,o=$o")
            // Read replies are parsed whatever b is, and the connector is told only after
            // ezRegionalInvasion has been replaced.
            if (!type) {
                ezRegionalInvasion = TransControlV2Json.frmRegionalInvasionJson(o)
                Log.d(TAG, "areaInvasion_ezAreaInvasion=$ezRegionalInvasion")
                connector.frmRegionalInvasionResponse()
            } else {
                // A write counts as success only when the reply text parses as JSON with code 200;
                // when b is false or o is null, no toast or update follows.
                if (b && o != null) {
                    if (JSON.parseObject(o.toString())
                            .getIntValue("code") == 200
                    ) {
                        ToastUtils.showLong("设置完成")
                        connector.updateData()
                    } else {
                        ToastUtils.showLong("设置失败")
                    }
                }
            }
        }
    }
    /**
     * selectIndex marks the current choice; the chosen position goes to the connector and matches
     * the cases of getPointList.
     */
    fun areaTypePopup(context: Context, selectIndex: Int, connector: EZAreaSetConnector) {
        DialogUtil.bottomPopup(
            context, "请选择", arrayOf<String?>("三角形", "四边形", "五边形", "六边形"), selectIndex
        ) { position, text -> connector.popupOnSelect(position, text) }
    }

    /**
     * Returns vertices in pixel space in drawing order; a position outside -1..3 yields an empty
     * list.
     */
    fun getPointList(
        position: Int,
        width: Int,
        height: Int
    ): MutableList<Point> {
        val pointList: MutableList<Point> = ArrayList()
        when (position) {
            -1 -> {
                //全屏时
                val p1 = Point()
                val p2 = Point()
                val p3 = Point()
                val p4 = Point()
                // The full frame uses the four corners clockwise from top-left, so its coordinates
                // are width and height themselves.
                p1.x = 0
                p1.y = 0
                p2.x = width
                p2.y = 0
                p3.x = width
                p3.y = height
                p4.x = 0
                p4.y = height
                pointList.add(p1)
                pointList.add(p2)
                pointList.add(p3)
                pointList.add(p4)
            }
            0 -> {
                //三角形
                val point1 = Point()
                val point2 = Point()
                val point3 = Point()
                // Products are truncated by toInt; for 1000 x 800 the triangle is (500, 200),
                // (750, 600), (250, 600).
                point1.x = (width * 0.5f).toInt()
                point1.y = (height * 0.25f).toInt()
                point2.x = (width * 0.75f).toInt()
                point2.y = (height * 0.75f).toInt()
                point3.x = (width * 0.25f).toInt()
                point3.y = (height * 0.75f).toInt()
                pointList.add(point1)
                pointList.add(point2)
                pointList.add(point3)
            }
            1 -> {
                //四边形
                val point1 = Point()
                val point2 = Point()
                val point3 = Point()
                val point4 = Point()
                point1.x = (width * 0.25f).toInt()
                point1.y = (height * 0.25f).toInt()
                point2.x = (width * 0.75f).toInt()
                point2.y = (height * 0.25f).toInt()
                point3.x = (width * 0.75f).toInt()
                point3.y = (height * 0.75f).toInt()
                point4.x = (width * 0.25f).toInt()
                point4.y = (height * 0.75f).toInt()
                pointList.add(point1)
                pointList.add(point2)
                pointList.add(point3)
                pointList.add(point4)
            }
            2 -> {
                //五边形
                val point1 = Point()
                val point2 = Point()
                val point3 = Point()
                val point4 = Point()
                val point5 = Point()
                // Some factors here are Double and some Float, but every product is truncated and
                // every factor is below 1, so the vertices stay inside the view.
                point1.x = (width * 0.5).toInt()
                point1.y = (height * 0.2).toInt()
                point2.x = (width * 0.70f).toInt()
                point2.y = (height * 0.40f).toInt()
                point3.x = (width * 0.64f).toInt()
                point3.y = (height * 0.8f).toInt()
                point4.x = (width * 0.38f).toInt()
                point4.y = (height * 0.8f).toInt()
                point5.x = (width * 0.3).toInt()
                point5.y = (height * 0.405f).toInt()
                pointList.add(point1)
                pointList.add(point2)
                pointList.add(point3)
                pointList.add(point4)
                pointList.add(point5)
            }
            3 -> {
                //六边形
                val point1 = Point()
                val point2 = Point()
                val point3 = Point()
                val point4 = Point()
                val point5 = Point()
                val point6 = Point()
                // The hexagon is symmetric about the vertical centre, with its side vertices at
                // 15% and 85% of the width on the middle row.
                point1.x = (width * 0.3).toInt()
                point1.y = (height * 0.2).toInt()
                point2.x = (width * 0.7).toInt()
                point2.y = (height * 0.2f).toInt()
                point3.x = (width * 0.85f).toInt()
                point3.y = (height * 0.5f).toInt()
                point4.x = (width * 0.7).toInt()
                point4.y = (height * 0.8f).toInt()
                point5.x = (width * 0.3).toInt()
                point5.y = (height * 0.8f).toInt()
                point6.x = (width * 0.15).toInt()
                point6.y = (height * 0.5f).toInt()
                pointList.add(point1)
                pointList.add(point2)
                pointList.add(point3)
                pointList.add(point4)
                pointList.add(point5)
                pointList.add(point6)
            }
        }
        return pointList
    }

}
