package com.velririo.hiveview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Takes over vertical drags from its children.
 */
public class LinearLayoutScroll extends LinearLayout {

    int mLastX;

    int mLastY;

    String TAG = "LinearLayoutScrllo";

    int mMinDis = 16;

    int mDX, mDY;

    public LinearLayoutScroll(Context context) {
        super(context);
    }

    public LinearLayoutScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = (int) ev.getX();
                mLastY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mDX = (int) (ev.getX() - mLastX);
                mDY = (int) (ev.getY() - mLastY);
                // Deltas are measured from the down point, because mLastX and mLastY change only
                // on ACTION_DOWN. A drag counts as vertical once it passes 16 px and beats the
                // horizontal delta in size.
                if (Math.abs(mDY) > Math.abs(mDX) && mDY > mMinDis) return true;
                if (Math.abs(mDY) > Math.abs(mDX) && mDY < -mMinDis) return true;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
