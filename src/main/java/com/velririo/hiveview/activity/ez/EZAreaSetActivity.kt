/*
 * Lets the user view a device's live video and edit a detection polygon or line drawn over it,
 * then sends the shape to the view model and returns the function name as the activity result.
 * initData reads the device and function name (frmName) from the intent. processLogic asks the
 * view model for the current settings and starts the player. frmRegionalInvasionResponse turns the
 * stored ratio coordinates into pixel points through addPointList. The shared pointList, in
 * playerTextureView pixels, is redrawn by updateView, moved by dispatchTouchEvent, replaced by the
 * popup and delete actions, and sent back on save.
 */
package com.velririo.hiveview.activity.ez

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoRotationMode
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView
import com.blankj.utilcode.util.ToastUtils
import com.common.base.mvvm.BaseVmActivity
import com.velririo.hiveview.HiVeViewApplication
import com.velririo.hiveview.R
import com.velririo.hiveview.bean.DeviceInfoBean
import com.velririo.hiveview.bean.MyLVLivePlayer
import com.velririo.hiveview.connector.ez.EZAreaSetConnector
import com.velririo.hiveview.databinding.ActivityEzAreaSetBinding
import com.velririo.hiveview.model.activity.ez.EZAreaSetModel
import com.velririo.hiveview.utils.Constant
import com.velririo.hiveview.view.AreaView
import com.velririo.hiveview.view.AreaView1
import com.velririo.hiveview.view.AreaView2
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The view model receives this activity as its connector, so frmRegionalInvasionResponse and
 * updateData are how its results come back here.
 */
class EZAreaSetActivity : BaseVmActivity<EZAreaSetModel, ActivityEzAreaSetBinding>(),
    View.OnClickListener, EZAreaSetConnector {
    companion object {
        /**
         * Intent extra keys that start writes and initData reads.
         */
        const val DEVICE = "DEVICE"
        const val FRM_NAME = "FRM_NAME"

        /**
         * Opens the editor for a result; code is the request code, and updateData later sets the
         * result with Constant.EZ_SET_AREA.
         */
        fun start(activity: Activity, deviceInfoBean: DeviceInfoBean, frmName: String, code: Int) {
            val intent = Intent(
                activity,
                EZAreaSetActivity::class.java
            )
            // initData reads this extra back with getSerializableExtra.
            intent.putExtra(DEVICE, deviceInfoBean)
            intent.putExtra(FRM_NAME, frmName)
            activity.startActivityForResult(intent, code)
        }
    }

    /**
     * Created once in initPlayer and stopped, reset and released in onDestroy.
     */
    private var myLVLivePlayer: MyLVLivePlayer? = null
    /**
     * Set on ACTION_DOWN only when the press lands inside the overlay and at least three points
     * exist; moves are applied only while it is true.
     */
    private var down = false
    /**
     * While true, dispatchTouchEvent returns true itself, so the move never reaches the child
     * views such as the zoomable texture view.
     */
    private var isIntercept = false
    private var deviceInfoBean: DeviceInfoBean? = null
    /**
     * The device passed in; deviceInfoBean is the one actually streamed and sent to the view
     * model, which may be a gateway child.
     */
    private var baseDeviceInfoBean: DeviceInfoBean? = null
    private var frmName: String? = null

    /**
     * Vertices in playerTextureView pixels. Dragging changes the Point objects in place, while
     * getPointList replaces the whole list. For frmTraverseDetect the third entry is the direction
     * point.
     */
    private var pointList: MutableList<Point>? = ArrayList()
    /**
     * Vertex being dragged, or -1 to move the whole shape; reset to -1 on ACTION_UP or
     * ACTION_CANCEL and passed to every overlay view.
     */
    var index = -1
    /**
     * Parent job of the addPointList coroutines, cancelled in onDestroy so a coroutine still
     * waiting for layout stops.
     */
    private val addPointJob = Job()

    /**
     * Overlay currently shown in llAv, rebuilt on every updateView and used for touch hit testing.
     */
    private var vr: View? = null

    /**
     * Total absolute movement since the last ACTION_DOWN; isMore stays true while both totals are
     * under 30 px.
     */
    var moreWidth = 0
    var moreHeight = 0
    var isMore = false


    /**
     * Raw screen coordinates. After each applied move, mDownX and mDownY are moved to the current
     * position, so every move adds only the change since the previous event.
     */
    private var mDownX = 0f
    private var mDownY = 0f
    private var mLastX = 0f
    private var mLastY = 0f
    private var mMoveX = 0f
    private var mMoveY = 0f
    /**
     * Returns early when frmName is missing, which leaves deviceInfoBean null; processLogic and
     * initPlayer then do nothing.
     */
    override fun initData(savedInstanceState: Bundle?) {
        this.frmName = intent.getStringExtra(FRM_NAME)
        if (frmName.isNullOrEmpty()) {
            Log.d(TAG, "initData,获取接口名称失败")
            return
        }
        this.baseDeviceInfoBean = intent.getSerializableExtra(DEVICE) as DeviceInfoBean
        this.deviceInfoBean = if (baseDeviceInfoBean != null) {
            // For a gateway with at least two child devices, the child at position 1 is used
            // instead of the gateway itself.
            if (baseDeviceInfoBean!!.isGateway) {
                if (baseDeviceInfoBean!!.deviceInfoBeanList != null
                    && baseDeviceInfoBean!!.deviceInfoBeanList.size > 1
                ) {
                    baseDeviceInfoBean!!.deviceInfoBeanList[1] as DeviceInfoBean
                } else {
                    baseDeviceInfoBean
                }
            } else {
                baseDeviceInfoBean
            }
        } else {
            ToastUtils.showLong("没有获取到设备信息")
            null
        }
        Log.d(TAG, "initData_baseDeviceInfoBean:$baseDeviceInfoBean")
        Log.d(TAG, "initData_deviceInfoBean:$deviceInfoBean")

        // Only the two line-based functions show the detection-line control; frmTraverseDetect
        // also hides the area-type selector.
        if (frmName == "frmVehicleRetrograde" || frmName == "frmTraverseDetect") {
            binding.rlDetectionLine.visibility = View.VISIBLE
            if (frmName == "frmTraverseDetect") {
                binding.rlAreaType.visibility = View.GONE
            }
        } else {
            binding.rlDetectionLine.visibility = View.GONE
        }
    }

    /**
     * Appends to pointList without clearing it first. Each pair is a ratio of the view size, so
     * with a 1000×500 view "[[0.1,0.2],[0.5,0.5]]" adds (100,100) and (500,250). For
     * frmTraverseDetect, pointB becomes the third point and its side is worked out before
     * redrawing.
     */
    fun addPointList(point: String?, pointB: String?) {
        // point 中的坐标是相对播放画面宽高的比例
        CoroutineScope(Dispatchers.Main + addPointJob).launch {
            // Polls every 100 ms until layout has given the view a size; scaling by a zero width
            // or height would put every point at 0.
            while (!(binding.playerTextureView.width > 0 && binding.playerTextureView.height > 0)) {
                delay(100L)
            }
            JSON.parseArray(point)?.let {
                it.listIterator().forEach { any ->
                    JSON.parseArray(any.toString())?.let { point1 ->
                        if (point1.size == 2) {
                            pointList?.add(
                                Point(
                                    (binding.playerTextureView.width * point1[0].toString()
                                        .toDouble()).toInt(), (binding.playerTextureView.height *
                                            point1[1].toString().toDouble()).toInt()
                                )
                            )
                        }
                    }
                }
            }
            if (frmName == "frmTraverseDetect" && pointB != null) {
                getFrmTraverseDetectPointB(pointB)
                findDetectLineSide()
            }
            updateView()
        }
    }

    /**
     * Which side of the line the direction arrow is on, 1 or 2. The tvDetectionLine button toggles
     * it, AreaView2 draws it, and on save it picks which perpendicular end replaces the third
     * point.
     */
    var detectLine = 1
    /**
     * Places two candidate points 50 px either side of the midpoint of points 0 and 1,
     * perpendicular to the line, and sets 2 or 1 when point 2 is strictly closer to the first or
     * second candidate on both axes. Example: line (0,0)–(100,100) gives candidates near
     * (85.4,14.6) and (14.6,85.4); point (80,20) is about 5.4 from the first on each axis, so
     * detectLine becomes 2. On a horizontal or vertical line both candidates share one coordinate,
     * so neither branch matches and the value is kept. With fewer than three points nothing
     * changes.
     */
    fun findDetectLineSide() {// frmTraverseDetect：判断检测线的方向点在哪一边
        if (pointList!!.size >= 3) {
            val x1 = pointList!![0].x.toFloat()
            val y1 = pointList!![0].y.toFloat()
            val x2 = pointList!![1].x.toFloat()
            val y2 = pointList!![1].y.toFloat()
            val x3 = pointList!![2].x.toFloat()
            val y3 = pointList!![2].y.toFloat()

            val center = PointF((x1 + x2) / 2, (y1 + y2) / 2)
            val p1 = PointF(x1, y1)
            val p2 = PointF(x2, y2)


            val length = 50f
            val angle1 = Math.atan2(
                (p2.y - p1.y).toDouble(),
                (p2.x - p1.x).toDouble()
            )
            val p1x = center.x + (length * Math.sin(angle1)).toFloat()
            val p1y = center.y - (length * Math.cos(angle1)).toFloat()
            val p2x = center.x - (length * Math.sin(angle1)).toFloat()
            val p2y = center.y + (length * Math.cos(angle1)).toFloat()

            val absx1 = Math.abs(x3 - p1x)
            val absx2 = Math.abs(x3 - p2x)
            val absx3 = Math.abs(p1x - p2x)
            val absy1 = Math.abs(y3 - p1y)
            val absy2 = Math.abs(y3 - p2y)
            val absy3 = Math.abs(p1y - p2y)
            if (absx1 < absx2 && absx1 < absx3 && absy1 < absy2 && absy1 < absy3) {
                detectLine = 2
            } else if (absx2 < absx1 && absx2 < absx3 && absy2 < absy1 && absy2 < absy3) {
                detectLine = 1
            }
        }
    }

    /**
     * 更新画图块
     */
    private fun updateView() {
        // Runs on the UI thread, so it is safe to call from any thread.
        runOnUiThread {
            // Labels only 3 to 6 points; other counts leave the previous text.
            if (pointList!!.size == 3) {
                binding.tvAreaType.text = "三角形"
            } else if (pointList!!.size == 4) {
                binding.tvAreaType.text = "四边形"
            } else if (pointList!!.size == 5) {
                binding.tvAreaType.text = "五边形"
            } else if (pointList!!.size == 6) {
                binding.tvAreaType.text = "六边形"
            }
            // The old overlay is dropped each time, so vr always refers to the view built here.
            binding.llAv.removeAllViews()
            Log.d(TAG, "frmName=$frmName")
            Log.d(TAG, "frmName1=" + (frmName == "frmVehicleRetrograde"))
            Log.d(TAG, "frmName2=" + (frmName == "frmTraverseDetect"))
            // Expects viewModel.ezRegionalInvasion and its first detectArea to be present, since
            // their detectLine is read with !!.
            if (frmName == "frmVehicleRetrograde") {
                vr = AreaView1(
                    this,
                    pointList,
                    resources.getColor(R.color.color_aaFF0000),
                    index,
                    viewModel.ezRegionalInvasion!!.detectArea[0].detectLine
                )
            } else if (frmName == "frmTraverseDetect") {
                vr = AreaView2(this, pointList, index, detectLine)
            } else {
                vr = AreaView(
                    this,
                    pointList,
                    resources.getColor(R.color.color_aaFF0000),
                    index
                )
            }
            // The overlay is sized to the texture view so that pixel points line up with the
            // video.
            vr!!.layoutParams = ViewGroup.LayoutParams(
                binding.playerTextureView.width,
                binding.playerTextureView.height
            )

            binding.llAv.addView(vr)
        }
    }

    override fun initClick() {
        // Leaving through the toolbar calls finish without setting a result.
        binding.toolbar.setOnLeftClickListener { finish() }
        binding.rlAreaType.setOnClickListener(this)
        binding.deleteCoordinate.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.tvDetectionLine.setOnClickListener(this)
    }

    override fun initWidget() {
    }

    /**
     * Only asks for the settings when initData found both a device and a function name; the zero
     * sizes and false differ from the save call in onClick. The player is started either way, but
     * initPlayer itself requires a device.
     */
    override fun processLogic() {
        if (deviceInfoBean != null && frmName != null) {
            viewModel.frmRegionDectPara(
                deviceInfoBean!!, false, pointList!!, 0, 0, frmName!!, this
            )
        }
        initPlayer()
    }

    /**
     * Creates the player only once and only when there is a device, and streams the major stream
     * of deviceInfoBean.iotId with sound muted.
     */
    fun initPlayer() {
        if (myLVLivePlayer == null && deviceInfoBean != null) {
            //播放器初始化
            myLVLivePlayer = MyLVLivePlayer(HiVeViewApplication.getApp())
            myLVLivePlayer!!.setTextureView(
                binding.playerTextureView,
                LVVideoRotationMode.LV_VIDEO_ROTATE_0_CLOCKWISE
            )

            myLVLivePlayer!!.setPlayerListener(object : ILVPlayerListener {
                override fun onVideoJitterBufferEmpty() {
                }

                override fun onPlayerStateChange(state: LVPlayerState) {
                    Log.d(TAG, "play state= " + state.name)
                    when (state) {
                        LVPlayerState.STATE_IDLE -> {
                            Log.d(TAG, "STATE_IDLE")
                        }
                        // INVISIBLE keeps the overlay's layout size while buffering hides it;
                        // READY shows it again.
                        LVPlayerState.STATE_BUFFERING -> {
                            //播放缓冲 loading
                            Log.d(TAG, "STATE_BUFFERING")
                            binding.loadingImageView.visibility = View.VISIBLE
                            binding.ivInterrupt.visibility = View.GONE
                            binding.llAv.visibility = View.INVISIBLE
                        }
                        LVPlayerState.STATE_READY -> {
                            Log.d(TAG, "STATE_READY")
                            binding.loadingImageView.visibility = View.GONE
                            binding.ivInterrupt.visibility = View.GONE
                            binding.playerTextureView.visibility = View.VISIBLE
                            binding.llAv.visibility = View.VISIBLE
                        }
                        LVPlayerState.STATE_ENDED -> {
                            Log.d(TAG, "STATE_ENDED")
                        }
                        else -> {}
                    }
                }

                override fun onVideoSizeChanged(width: Int, height: Int) {
                }

                // An error hides the video and overlay with GONE and shows the interrupt image
                // instead.
                override fun onError(error: LVPlayerError) {
                    Log.d(TAG, "播放报错：" + error.code)
                    binding.loadingImageView.visibility = View.GONE
                    binding.ivInterrupt.visibility = View.VISIBLE
                    binding.playerTextureView.visibility = View.GONE
                    binding.llAv.visibility = View.GONE
                }

                override fun onSeiInfoUpdate(seiBuffer: ByteArray, length: Int, pts: Long) {
                }

                override fun onStandardSeiInfoUpdate(seiBuffer: ByteArray?, size: Int, pts: Long) {
                }

                override fun onRenderedFirstFrame(timeCost: Int) {
                }
            })

            //音视频数据源设置
            myLVLivePlayer!!.setLiveDataSource(
                deviceInfoBean?.iotId, LVStreamType.LV_STREAM_TYPE_MAJOR
            )

            //设置拉流异常自动重试次数
            myLVLivePlayer!!.setReconnectCount(3)

            //播放器静音
            myLVLivePlayer!!.mute(true)

            //优先使用硬解码
            myLVLivePlayer!!.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST)

            //视频内容按比例缩放，画面完整
            myLVLivePlayer!!.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT)

            //播放器停止时保持最后一帧
            myLVLivePlayer!!.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME)

            myLVLivePlayer!!.start()
            // These callbacks log only. A single tap with ten or more points shows a toast, and
            // taps never add points here.
            binding.playerTextureView.setOnZoomableTextureListener(object :
                ZoomableTextureView.OnZoomableTextureListener {
                override fun onScaleChanged(zoomableTextureView: ZoomableTextureView, v: Float) {
                    Log.d(TAG, "onScaleChanged_Float:$v")
                }

                override fun onDoubleTap(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent): Boolean {
                    Log.d(TAG, "双击onDoubleTap:")
                    return true
                }

                override fun onSingleTapConfirmed(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent): Boolean {
                    Log.d(TAG, "点击了通道_motionEvent_getX():" + motionEvent.x)
                    Log.d(TAG, "点击了通道_motionEvent_getY():" + motionEvent.y)
                    // Returning true in both branches marks the tap as handled.
                    if (pointList!!.size >= 10) {
                        ToastUtils.showLong("区域点超过数量")
                        return true
                    }
                    return true
                }

                override fun onLongPress(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent) {
                    Log.d(TAG, "view长按事件回调:$motionEvent")
                }
            })
        }

    }

    /**
     * Cancelling the job first stops a pending addPointList before the player is stopped, reset
     * and released in that order.
     */
    override fun onDestroy() {
        super.onDestroy()
        addPointJob.cancel()
        myLVLivePlayer?.let {
            it.stop()
            it.reset()
            it.release()
        }
    }

    /**
     * Runs before the view hierarchy sees the event. On ACTION_DOWN it selects the first vertex
     * within 40 px on both axes of the press, or keeps index at -1 to move the whole shape. On
     * ACTION_MOVE it shifts that vertex, or every vertex, by the change since the previous event.
     * Example: with index -1, a down at (300,400) followed by a move to (310,395) moves each point
     * 10 right and 5 up.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val x = ev?.rawX
        val y = ev?.rawY
        when (ev!!.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.i(TAG, "MotionEvent.ACTION_DOWN");
                mDownX = x!!
                mDownY = y!!
                moreHeight = 0
                moreWidth = 0
                // Also requires vr to exist; before the first updateView, isTouchPointInView
                // returns false.
                down = isTouchPointInView(vr, mDownX.toInt(), mDownY.toInt()) && pointList!!.size > 2
                if (down) {
                    val locations = IntArray(2)
                    // Points are relative to llAv while touches are screen coordinates, so llAv's
                    // screen position is added before comparing.
                    binding.llAv.getLocationOnScreen(locations)
                    val xx: Int = locations[0]
                    val yy: Int = locations[1]
                    pointList?.let {
                        var i = 0
                        // 按下位置靠近某个顶点时只拖动该顶点
                        while (it.isNotEmpty() && i < it.size) {
                            Log.i(
                                TAG,
                                "onInterceptTouchEvent_ACTION_DOWN:absx=${Math.abs(it[i].x + xx - mDownX)},absy=${
                                    Math.abs(it[i].y + yy - mDownY)
                                }"
                            );
                            if (Math.abs(it[i].x + xx - mDownX) < 40 && Math.abs(it[i].y + yy - mDownY) < 40) {
                                index = i
                                break
                            }
                            ++i
                        }
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {

                Log.i(TAG, "MotionEvent.ACTION_MOVE:$isIntercept");
                // Recomputed from the last applied position, so dragging out of the overlay stops
                // the drag and lets events pass to the views again.
                isIntercept = isTouchPointInView(vr, mDownX.toInt(), mDownY.toInt()) && pointList!!.size > 2
                Log.i(TAG, "MotionEvent.ACTION_MOVE1:$isIntercept");
                Log.i(TAG, "MotionEvent.ACTION_MOVE2:$down");
                if (isIntercept && down) {
                    mMoveX = x!!
                    mMoveY = y!!
                    val moveX: Float = mMoveX - mDownX
                    val moveY: Float = mMoveY - mDownY
                    pointList?.let {

                        Log.i(TAG, "MotionEvent.ACTION_MOVE3:$index");
                        // index 为 -1 时整体平移，否则只移动选中的顶点
                        it.let {
                            for (i in it.indices) {
                                if (index == i) {
                                    // toInt truncates each delta toward zero, so a move of 0.6 px
                                    // shifts nothing.
                                    it[i].x += moveX.toInt()
                                    it[i].y += moveY.toInt()
                                } else if (index == -1) {
                                    it[i].x += moveX.toInt()
                                    it[i].y += moveY.toInt()
                                }
                            }
                        }



                        moreWidth += abs(moveX.toInt())
                        moreHeight += abs(moveY.toInt())
                        Log.d(TAG, "more_moreWidth$moreWidth")
                        Log.d(TAG, "more_moreHeight$moreHeight")
                        isMore = moreWidth < 30 && moreHeight < 30
                        // Redraws after every applied move so the overlay follows the finger.
                        updateView()
                    }
                    mDownX = x
                    mDownY = y
                } else {
                    isIntercept = false
                }
            }
            // index is cleared here and not on ACTION_DOWN, so a press that misses every vertex
            // moves the whole shape.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Log.d(TAG, "MotionEvent.ACTION_UP")
                isIntercept = false
                index = -1
            }
            else -> {}
        }
        mLastX = x!!
        mLastY = y!!
        // ACTION_DOWN and ACTION_UP always reach super, because isIntercept is false at those
        // points.
        return if (isIntercept) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    /**
     * 检查点是否在View的区域内
     */
    private fun isTouchPointInView(view: View?, x: Int, y: Int): Boolean {
        view?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = left + it.measuredWidth
            val bottom = top + it.measuredHeight
            return if (y in top..bottom && x >= left && x <= right) {
                true
            } else false
        }
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Passes the current shape as point count minus 3, so four points pass 1.
            R.id.rlAreaType -> viewModel.areaTypePopup(this, pointList!!.size - 3, this)
            R.id.delete_coordinate -> {
                // Position -1 asks getPointList for the list used for clearing, sized to the
                // current view.
                pointList = viewModel.getPointList(
                    -1,
                    binding.playerTextureView.width,
                    binding.playerTextureView.height
                )
                updateView()
            }
            R.id.tvSave -> {// 保存区域
                // With exactly three points, the direction point is replaced by an end of the
                // perpendicular AreaView2 drew: the end for side 1 and the start for side 2. In
                // this mode updateView always builds an AreaView2, so the cast holds once it has
                // run.
                if ("frmTraverseDetect" == frmName) {
                    if (pointList!!.isNotEmpty() && pointList!!.size == 3) {
                        if (detectLine == 1) {
                            pointList!![2].run {
                                x = (vr as AreaView2).perpendicularLineEndX.toInt()
                                y = (vr as AreaView2).perpendicularLineEndY.toInt()
                            }
                        } else if (detectLine == 2) {
                            pointList!![2].run {
                                x = (vr as AreaView2).perpendicularLineStartX.toInt()
                                y = (vr as AreaView2).perpendicularLineStartY.toInt()
                            }
                        }
                    }
                }
                // Sends pixel points together with the view's pixel size.
                viewModel.frmRegionDectPara(
                    deviceInfoBean!!,
                    true,
                    pointList!!,
                    binding.playerTextureView.width,
                    binding.playerTextureView.height,
                    frmName!!,
                    this
                )
            }
            R.id.tvDetectionLine -> {
                // Steps the chosen edge index from 1 up to the point count and then wraps, so four
                // points go 1→2→3→4→1. The catch also covers a missing ezRegionalInvasion or
                // detectArea.
                if ("frmVehicleRetrograde" == frmName) {
                    try {
                        val detectionZone =
                            viewModel.ezRegionalInvasion
                        if (detectionZone!!.detectArea[0].detectLine == pointList!!.size) {
                            detectionZone.detectArea[0].detectLine = 1
                        } else {
                            detectionZone.detectArea[0].detectLine =
                                detectionZone.detectArea[0].detectLine + 1
                        }
                        updateView()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                } else if ("frmTraverseDetect" == frmName) {
                    if (detectLine == 1) {
                        detectLine = 2
                    } else if (detectLine == 2) {
                        detectLine = 1
                    }
                    updateView()
                }
            }
            else -> {}
        }
    }

    /**
     * Replaces the points with the preset for the chosen position, sized to the current view, and
     * redraws.
     */
    override fun popupOnSelect(position: Int, text: String?) {
        Log.d(TAG, "popupOnSelect_position:$position")
        Log.d(TAG, "popupOnSelect_text:$text")
        binding.tvAreaType.text = text
        pointList = viewModel.getPointList(
            position,
            binding.playerTextureView.width,
            binding.playerTextureView.height
        )
        updateView()
    }

    /**
     * For frmTraverseDetect, a non-empty detectLine supplies the line points plus pointB and ends
     * the method, even when its point is null. With no detectLine it falls through to the area
     * branch, which shows the first area's id and loads its points.
     */
    override fun frmRegionalInvasionResponse() {
        if (viewModel.ezRegionalInvasion != null) {
            Log.d(TAG, "initData_frmName:$frmName")
            if ("frmTraverseDetect" == frmName) {
                if (viewModel.ezRegionalInvasion!!.detectLine != null && viewModel.ezRegionalInvasion!!.detectLine.isNotEmpty()) {
                    if (viewModel.ezRegionalInvasion!!.detectLine[0].point != null) {
                        addPointList(
                            viewModel.ezRegionalInvasion!!.detectLine[0]
                                .point.toString(), viewModel.ezRegionalInvasion!!.detectLine[0]
                                .pointB.toString()
                        )
                    }
                    return
                }
            }
            if (viewModel.ezRegionalInvasion!!.detectArea != null && viewModel.ezRegionalInvasion!!.detectArea.isNotEmpty()) {
                binding.tvDetectionAreaNumber.text =
                    viewModel.ezRegionalInvasion!!.detectArea[0].areaId.toString() + ""
                if (viewModel.ezRegionalInvasion!!.detectArea[0].point != null) {
                    addPointList(
                        viewModel.ezRegionalInvasion!!.detectArea[0].point
                            .toString(), null
                    )
                }
            }
        }
    }

    /**
     * Parses a single [x, y] ratio pair and appends it as a pixel point; with an 800×450 view,
     * "[0.5,0.2]" adds (400,90). Any other size adds nothing.
     */
    fun getFrmTraverseDetectPointB(point: String?) {
        Log.d(TAG, "getFrmTraverseDetectPointB:$point")
        val pointB = JSON.parseArray(point)
        if (pointB != null) {
            if (pointB.size == 2) {
                pointList?.add(
                    Point(
                        (binding.playerTextureView.width * pointB[0].toString()
                            .toDouble()).toInt(),
                        (binding.playerTextureView.height * pointB[1].toString()
                            .toDouble()).toInt()
                    )
                )
            }
        }
    }

    /**
     * Sets the result with Constant.EZ_SET_AREA and returns frmName under "EZ_FRM_NAME", but
     * leaves the activity open.
     */
    override fun updateData() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString("EZ_FRM_NAME", this.frmName)
        Log.d(TAG, "updateData：" + this.frmName)
        intent.putExtras(bundle)
        setResult(Constant.EZ_SET_AREA, intent)
    }
}
