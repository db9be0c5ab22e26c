/*
 * Shows a device's live video with an editable polygon region drawn over it. initData reads the
 * device and frm name from the intent. processLogic asks the model for the stored region and
 * starts the player. The model then calls frmRegionalInvasionResponse, whose normalized points
 * addPointList scales to pixels in pointList. updateView redraws pointList as an AreaView in llAv
 * each time it changes. dispatchTouchEvent drags one vertex or the whole polygon before child
 * views see the touch. Clicks open the area-type popup, reset the points, or save the points with
 * the texture view's current size.
 */
package com.velririo.hiveview.activity.ez

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.TextureView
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The activity is also the connector: it passes itself to each model call, and the model calls
 * back popupOnSelect, frmRegionalInvasionResponse and updateData.
 */
class EZAreaSetActivity1: BaseVmActivity<EZAreaSetModel, ActivityEzAreaSetBinding>(), View.OnClickListener, EZAreaSetConnector {
    private var baseDeviceInfoBean: DeviceInfoBean? = null
    private var deviceInfoBean: DeviceInfoBean? = null
    private var frmName: String? = null
    /**
     * moreWidth and moreHeight sum the absolute drag distance since the last ACTION_DOWN; isMore
     * stays true while both sums are under 30 px.
     */
    var moreWidth =0
    var moreHeight=0
    var isMore =false
    /**
     * Created once in initPlayer and stopped, reset and released in onDestroy.
     */
    private var myLVLivePlayer: MyLVLivePlayer? = null
    /**
     * Polygon vertices in pixels relative to the overlay, whose size matches the texture view;
     * touch handling, the model calls and AreaView all share this list, and getPointList results
     * replace it outright.
     */
    private var pointList: MutableList<Point> = ArrayList()
    /**
     * Null until updateView first runs, so isTouchPointInView returns false and touches pass
     * straight through until then.
     */
    private var vr: View? = null
    private var mLastX = 0f
    private var mLastY = 0f
    private var mDownX = 0f
    private var mDownY = 0f
    private var isIntercept = false
    private var mMoveX = 0f
    private var mMoveY = 0f
    /**
     * Index of the vertex being dragged, or -1 to move every vertex together; ACTION_UP and
     * ACTION_CANCEL reset it to -1.
     */
    var index = -1
    /**
     * True when the press began inside the overlay while the polygon had at least three points.
     */
    private var down = false
    /**
     * Polling job from addPointList, cancelled in onDestroy.
     */
    private var pointJob: Job? = null
    companion object {
        const val DEVICE = "DEVICE"
        const val FRM_NAME = "FRM_NAME"

        /**
         * The caller receives the result that updateData sets, under the request code given here.
         */
        fun start(activity: Activity, deviceInfoBean: DeviceInfoBean, frmName: String, code: Int) {
            val intent = Intent(activity, EZAreaSetActivity1::class.java)
            intent.putExtra(DEVICE, deviceInfoBean)
            intent.putExtra(FRM_NAME, frmName)
            activity.startActivityForResult(intent, code)
        }
    }

    /**
     * If the frm name is missing it returns early, leaving deviceInfoBean null, so processLogic
     * sends no request and initPlayer creates no player.
     */
    override fun initData(savedInstanceState: Bundle?) {
        frmName =intent.getStringExtra(FRM_NAME)
        if (frmName.isNullOrEmpty()){
            Log.d(TAG,"initData,获取接口名称失败")
            return
        }
        baseDeviceInfoBean = intent.getSerializableExtra(DEVICE) as DeviceInfoBean
        if (baseDeviceInfoBean != null){
            // For a gateway with at least two child entries, the second child entry is used
            // instead of the gateway itself.
            deviceInfoBean = if (baseDeviceInfoBean!!.isGateway && (baseDeviceInfoBean!!.deviceInfoBeanList?.size ?: 0) > 1){
                baseDeviceInfoBean!!.deviceInfoBeanList[1] as DeviceInfoBean
            }else{
                baseDeviceInfoBean
            }
        }else{
            ToastUtils.showLong("没有获取到设备信息")
        }
        Log.d(TAG, "initData_baseDeviceInfoBean:$baseDeviceInfoBean")
        Log.d(TAG, "initData_deviceInfoBean:$deviceInfoBean")
    }

    override fun initWidget() {

    }

    /**
     * Parses a JSON array of [x, y] pairs given as fractions of the view size; entries without
     * exactly two values are skipped. With a 800x600 view, [[0.5,0.25]] gives Point(400,150). The
     * loop polls every 100 ms until the texture view has a nonzero size, because scaling by a zero
     * size would put every point at 0. The new points are appended to pointList, not swapped in
     * for it.
     */
    fun addPointList(point:String){
         pointJob = CoroutineScope(Job()).launch {
             while (true) {
               if (binding.playerTextureView.width > 0 && binding.playerTextureView.height > 0){
                   val parseArray = JSON.parseArray(point)
                   val newPoints = ArrayList<Point>()
                   parseArray?.forEach{
                       val parseArray = JSON.parseArray(it.toString())
                       if (parseArray!= null && parseArray.size==2){
                           val p=Point()
                           p.x=(parseArray[0].toString().toDouble()*binding.playerTextureView.width).toInt()
                           p.y=(parseArray[1].toString().toDouble()*binding.playerTextureView.height).toInt()
                           newPoints.add(p)
                       }
                   }
                   // pointList is changed only on the UI thread, where dispatchTouchEvent also
                   // reads and edits it.
                   runOnUiThread {
                       pointList.addAll(newPoints)
                       updateView()
                   }
                   break
               }
               delay(100)
           }

        }
    }

    /**
     * Sets the type label only for 3 to 6 points; other counts leave it unchanged. It then builds
     * a new AreaView from pointList and the current index, sized to the texture view.
     */
    private fun updateView() {
        // View changes are posted to the UI thread, so this is safe from any thread.
        runOnUiThread {
            when (pointList.size) {
                3 -> {
                    //三角形
                    binding.tvAreaType.text = "三角形"
                }
                4 -> {
                    //四边形
                    binding.tvAreaType.text = "四边形"
                }

                5 -> {
                    //五边形
                    binding.tvAreaType.text = "五边形"
                }

                6 -> {
                    //六边形
                    binding.tvAreaType.text = "六边形"
                }
            }

            // Clearing first keeps a single overlay in llAv, which is what vr refers to.
            binding.llAv.removeAllViews()
            vr = AreaView(this, pointList, resources.getColor(R.color.color_aaFF0000), index)
            val layoutParams1 = ViewGroup.LayoutParams(
                binding.playerTextureView.width, binding.playerTextureView.height
            )
            vr?.layoutParams = layoutParams1
            binding.llAv.addView(vr)
        }
    }

    override fun initClick() {
        binding.toolbar.setOnLeftClickListener { finish() }
        binding.rlAreaType.setOnClickListener(this)
        binding.deleteCoordinate.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
    }

    /**
     * The first request passes false and zero sizes, while the save in onClick passes true and the
     * texture view's real size.
     */
    override fun processLogic() {
        if (deviceInfoBean!=null && frmName!=null){
            viewModel.frmRegionDectPara(deviceInfoBean!!,false,pointList,0,0,frmName!!,this)
        }
        initPlayer()
    }

    fun initPlayer(){
        // Creates the player once and only when a device was resolved; later calls do nothing.
        if (myLVLivePlayer == null && deviceInfoBean != null){
            myLVLivePlayer = MyLVLivePlayer(HiVeViewApplication.getApp())
            myLVLivePlayer?.setTextureView(binding.playerTextureView as TextureView,
                LVVideoRotationMode.LV_VIDEO_ROTATE_0_CLOCKWISE)
            myLVLivePlayer?.setPlayerListener(object : ILVPlayerListener{
                override fun onSeiInfoUpdate(p0: ByteArray, p1: Int, p2: Long) {

                }

                override fun onStandardSeiInfoUpdate(p0: ByteArray?, p1: Int, p2: Long) {

                }

                // On error the spinner, video and overlay are hidden and the interrupt image is
                // shown.
                override fun onError(p0: LVPlayerError) {
                    p0.let {
                        Log.d(TAG,"播放报错："+it.code)
                        binding.loadingImageView.visibility = View.GONE
                        binding.ivInterrupt.visibility = View.VISIBLE
                        binding.playerTextureView.visibility = View.GONE
                        binding.llAv.visibility = View.GONE
                    }
                }

                // Buffering makes the overlay INVISIBLE, so it keeps its layout size and stays
                // measurable; READY shows both the video and the overlay.
                override fun onPlayerStateChange(p0: LVPlayerState) {
                    p0.let {
                        Log.d(TAG, "play state= " + it.name)
                        when (it) {
                            LVPlayerState.STATE_BUFFERING -> {
                                Log.d(TAG, "STATE_BUFFERING")
                                binding.loadingImageView.visibility = View.VISIBLE
                                binding.ivInterrupt.visibility = View.GONE
                                binding.llAv.visibility = View.INVISIBLE
                            }
                            LVPlayerState.STATE_IDLE -> {
                                Log.d(TAG, "STATE_IDLE")
                                //播放器空闲
                            }
                            LVPlayerState.STATE_READY -> {
                                Log.d(TAG, "STATE_READY")
                                //准备就绪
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
                }

                override fun onVideoSizeChanged(p0: Int, p1: Int) {

                }

                override fun onVideoJitterBufferEmpty() {

                }

                override fun onRenderedFirstFrame(p0: Int) {

                }
            })
            // Uses the main stream of the resolved device's iotId; every setting is applied before
            // start is called.
            myLVLivePlayer?.setLiveDataSource(deviceInfoBean?.iotId, LVStreamType.LV_STREAM_TYPE_MAJOR)
            // 设置重连次数
            myLVLivePlayer?.setReconnectCount(3)
            // true为静音，false为非静音
            myLVLivePlayer?.mute(true)
            // 设置播放解码策略
            myLVLivePlayer?.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST)
            myLVLivePlayer?.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT)
            myLVLivePlayer?.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME)

            // 开始播放
            myLVLivePlayer?.start()

            binding.playerTextureView.setOnZoomableTextureListener(object : ZoomableTextureView.OnZoomableTextureListener{
                override fun onScaleChanged(p0: ZoomableTextureView, p1: Float) {
                    Log.d(TAG, "onScaleChanged_Float:$p1")
                }
                override fun onDoubleTap(p0: ZoomableTextureView, p1: MotionEvent): Boolean {
                    Log.d(TAG, "双击onDoubleTap:")
                    return true
                }

                // Taps only log and, at 10 or more points, show a toast; pointList is not changed
                // here.
                override fun onSingleTapConfirmed(p0: ZoomableTextureView, p1: MotionEvent): Boolean {
                    p1.let {
                        Log.d(TAG, "点击了通道_motionEvent_getX():${it.x}")
                        Log.d(TAG, "点击了通道_motionEvent_getY():${it.y}")
                        if (pointList.size>=10){
                            ToastUtils.showLong("区域点超过数量")
                        }
                    }
                    return true
                }

                override fun onLongPress(p0: ZoomableTextureView, p1: MotionEvent) {
                    Log.d(TAG, "view长按事件回调:$p1")
                }
            })
        }
    }

    /**
     * The poll job is cancelled so it cannot post a redraw after destroy; the player is stopped,
     * then reset, then released.
     */
    override fun onDestroy() {
        super.onDestroy()
        pointJob?.cancel()
        if (myLVLivePlayer != null){
            // 停止播放
            myLVLivePlayer?.stop()
            // 释放内部资源
            myLVLivePlayer?.reset()
            myLVLivePlayer?.release()
        }
    }

    /**
     * Runs before any child view, using raw screen coordinates. On ACTION_DOWN inside the overlay
     * with at least three points, it picks the first vertex within 40 px on both axes, placing
     * each vertex on screen by adding llAv's screen position. With llAv at (0,200), vertex
     * (100,50) lies at (100,250); a press at (120,230) differs by 20 and 20, so that vertex is
     * selected.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val aw = ev.rawX
        val ah = ev.rawY
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.i(TAG, "MotionEvent.ACTION_DOWN")
                mDownX = aw
                mDownY = ah
                moreWidth =0
                moreHeight=0
                down = isTouchPointInView(vr, mDownX.toInt(), ah.toInt()) && pointList.size>2
                if (down){
                    val location = IntArray(2)
                    binding.llAv.getLocationOnScreen(location)
                    val x = location[0]
                    val y = location[1]
                    for (i in pointList.indices) {
                        Log.i(
                            TAG,
                            "onInterceptTouchEvent_ACTION_DOWN:absx=" + abs(pointList[i].x + x - mDownX) + ",absy=" + abs(
                                pointList[i].y + y - mDownY
                            )
                        )
                        if (abs(pointList[i].x + x - mDownX) < 40 && abs(pointList[i].y + y - mDownY) < 40) {
                            //当前点被选中
                            index = i
                            break
                        }
                    }
                }

            }

            // Each move shifts the points by the distance since the previous event and then stores
            // the current position in mDownX/mDownY, so steps stay incremental. A move from x=100
            // to x=107 adds 7 to each moved vertex.
            MotionEvent.ACTION_MOVE -> {//移动
                Log.i(TAG, "MotionEvent.ACTION_MOVE:$isIntercept")
                // mDownX/mDownY hold the previous event's position here, so the drag stops once
                // the finger leaves the overlay's bounds.
                isIntercept = isTouchPointInView(vr, mDownX.toInt(), mDownY.toInt()) && pointList.size>2
                Log.i(TAG, "MotionEvent.ACTION_MOVE1:$isIntercept")
                Log.i(TAG, "MotionEvent.ACTION_MOVE2:$down")
                if (isIntercept && down) {
                    mMoveX = aw
                    mMoveY = ah
                    val afoat = mMoveX - mDownX
                    val abar = mMoveY - mDownY
                    Log.i(TAG, "MotionEvent.ACTION_MOVE3:$index")
                    for (i in pointList.indices) {
                        if (index == -1 || index == i) {
                            pointList[i].x = pointList[i].x + afoat.toInt()
                            pointList[i].y = pointList[i].y + abar.toInt()
                        }
                    }
                    moreWidth += abs(afoat.toInt())
                    moreHeight+= abs(abar.toInt())
                    Log.d(TAG,"more_moreWidth"+moreWidth)
                    Log.d(TAG,"more_moreHeight"+moreHeight)
                    isMore =  moreWidth<30 && moreHeight <30
                    updateView()
                    mDownX = aw
                    mDownY = ah
                }else{
                    isIntercept = false
                }
            }

            // Cancel and up both end the drag and clear the selection; down keeps its value until
            // the next ACTION_DOWN.
            MotionEvent.ACTION_CANCEL -> {
                Log.d(TAG, "MotionEvent.ACTION_UP")
                isIntercept = false
                index = -1
            }

            MotionEvent.ACTION_UP -> {
                Log.d(TAG, "MotionEvent.ACTION_UP")
                isIntercept = false
                index = -1
            }
        }
        mLastX = aw
        mLastY = ah
        // While dragging, the event is consumed here, so the zoomable texture view and other
        // children never get it.
        return if (!isIntercept) {
            super.dispatchTouchEvent(ev)
        } else true
    }

    /**
     * Bounds are in screen space, edges included, using the measured size. A view at (0,200)
     * measuring 800x600 accepts x from 0 to 800 and y from 200 to 800.
     */
    private fun isTouchPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y >= top && y <= bottom && x >= left && x <= right
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.rlAreaType ->{
                // Passes the point count minus 3 as the current position, so 4 points gives 1.
                viewModel.areaTypePopup(this,pointList.size-3,this)
            }
            R.id.delete_coordinate ->{
                // pointList becomes a new list from the model for position -1, sized to the
                // texture view; any drag edits are dropped.
                pointList = viewModel.getPointList(-1 ,binding.playerTextureView.width, binding.playerTextureView.height)
                updateView()
            }
            R.id.tvSave ->{
                // Needs deviceInfoBean and frmName from initData; the points are sent along with
                // the texture view's size.
                viewModel.frmRegionDectPara(deviceInfoBean!!,true,pointList,binding.playerTextureView.width,
                    binding.playerTextureView.height,frmName!!,this)
            }
        }
    }

    override fun popupOnSelect(position: Int, text: String?) {
        Log.d(TAG, "popupOnSelect_position:$position")
        Log.d(TAG, "popupOnSelect_text:$text")
        binding.tvAreaType.text = text
        // The model's list for the chosen position replaces pointList, so any earlier edits are
        // lost.
        pointList = viewModel.getPointList(position ,binding.playerTextureView.width, binding.playerTextureView.height)
        updateView()
    }

    /**
     * Does nothing when there are no detect areas. Only the first area is used: its areaId is
     * shown and its point JSON goes to addPointList.
     */
    override fun frmRegionalInvasionResponse() {
        viewModel.ezRegionalInvasion?.run {
            detectArea?.takeIf { it.isNotEmpty() }?.apply {
                Log.d(TAG, "initData_deviceInfoBean:${this@run.detectArea}")
                binding.tvDetectionAreaNumber.text = this[0].areaId.toString()
                this[0].point?.let { addPointList(it.toString()) }
            }
        }
    }

    /**
     * Sets the result with the frm name under EZ_FRM_NAME and code Constant.EZ_SET_AREA; the
     * activity is not finished here.
     */
    override fun updateData() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString("EZ_FRM_NAME", frmName)
        Log.d(TAG, "updateData：$frmName")
        intent.putExtras(bundle)
        setResult(Constant.EZ_SET_AREA, intent)
    }
}
