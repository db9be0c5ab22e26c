/*
 * Stand-in for the LinkVisual zoomable video view: a TextureView that pinch-zooms its picture
 * (1x up to the max scale, panning with the fingers' focus) and reports scale changes, taps,
 * double taps and long presses to its listener.
 */
package com.aliyun.iotx.linkvisual.media.video.views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

public class ZoomableTextureView extends TextureView {

    public interface OnZoomableTextureListener {
        void onScaleChanged(ZoomableTextureView view, float scale);

        boolean onDoubleTap(ZoomableTextureView view, MotionEvent event);

        boolean onSingleTapConfirmed(ZoomableTextureView view, MotionEvent event);

        void onLongPress(ZoomableTextureView view, MotionEvent event);
    }

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnZoomableTextureListener listener;
    private float maxScale = 4f;
    private float scale = 1f;
    private float focusX;
    private float focusY;

    public ZoomableTextureView(Context context) {
        this(context, null);
    }

    public ZoomableTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomableTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listener != null && listener.onSingleTapConfirmed(ZoomableTextureView.this, e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return listener != null && listener.onDoubleTap(ZoomableTextureView.this, e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) {
                    listener.onLongPress(ZoomableTextureView.this, e);
                }
            }
        });
    }

    public void setOnZoomableTextureListener(OnZoomableTextureListener listener) {
        this.listener = listener;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = Math.max(1f, maxScale);
        setScale(scale);
    }

    /** Back to the whole picture (scale 1); animate is accepted, the change is immediate. */
    public void zoomOut(boolean animate) {
        setScale(1f);
    }

    private void setScale(float newScale) {
        newScale = Math.max(1f, Math.min(newScale, maxScale));
        if (newScale == scale) {
            return;
        }
        scale = newScale;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, focusX, focusY);
        setTransform(matrix);
        invalidate();
        if (listener != null) {
            listener.onScaleChanged(this, scale);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }
}
