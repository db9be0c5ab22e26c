package com.velririo.hiveview.pictureviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable pictures. A pinch on a child can leave the pager with a pointer index it
 * no longer has, and ViewPager then throws IllegalArgumentException; this pager logs it and drops
 * that one event instead of crashing.
 */
public class HackyViewPager extends ViewPager {
    private static final String TAG = "HackyViewPager";

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            log(e);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            log(e);
            return false;
        }
    }

    private static void log(IllegalArgumentException e) {
        Logger logger = LogManager.getLogger();
        if (logger != null) {
            logger.e(TAG, "touch event dropped", e);
        }
    }
}
