/*
 * Receives zoom, tap and long-press callbacks from a ZoomableTextureView and only logs them under
 * the activity's tag, leaving the view's behaviour unchanged.
 */
package com.velririo.hiveview.activity.ez

import android.util.Log
import android.view.MotionEvent

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView

class PlayerZoomListener : ZoomableTextureView.OnZoomableTextureListener {
    override fun onScaleChanged(zoomableTextureView: ZoomableTextureView, v: Float) {
        Log.d(IntelligentAnalysisActivityEZ.TAG,"onScaleChanged_Float:${v}")
    }

    /**
     * Returning true reports the double tap as handled.
     */
    override fun onDoubleTap(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent): Boolean {
        Log.d(IntelligentAnalysisActivityEZ.TAG,"双击onDoubleTap:")
        return true
    }

    override fun onSingleTapConfirmed(
        zoomableTextureView: ZoomableTextureView,
        motionEvent: MotionEvent
    ): Boolean {
        // Only the tap coordinates, relative to the view, are logged; the tap is still reported as
        // handled.
        Log.d(IntelligentAnalysisActivityEZ.TAG,"点击了通道_motionEvent_getX():${motionEvent.x}")
        Log.d(IntelligentAnalysisActivityEZ.TAG,"点击了通道_motionEvent_getY():${motionEvent.y}")
        return true
    }

    override fun onLongPress(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent) {
        Log.d(IntelligentAnalysisActivityEZ.TAG,"view长按事件回调:${motionEvent}")
    }
}
