package com.velririo.hiveview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.huxq17.handygridview.HandyGridView;

/**
 * Draws a HandyGridView child last so its dragged items stay on top of the siblings that follow
 * it.
 */
public class CustomLinearLayout extends LinearLayout {
    private int mGridViewIndex = -1;

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the first HandyGridView is checked, and only its mode at attach time. Switching mode
     * later does not enable the reordering.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof HandyGridView) {
                HandyGridView gridView = (HandyGridView) child;
                if (gridView.isLongPressMode() || gridView.isTouchMode()) {
                    setChildrenDrawingOrderEnabled(true);
                    mGridViewIndex = i;
                }
                return;
            }
        }
    }

    /**
     * Swaps the draw slots of the grid and the last child. Every other child keeps its order.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (mGridViewIndex == -1) {
            //If I don't find a child which is a GridView, do nothing
            return i;
        } else if (i == mGridViewIndex) {
            //If the current child is the GridView whose position is at mGridViewIndex, return the last one instead;
            return childCount - 1;
        } else if (i == childCount - 1) {
            //If the current position is at the last child, return mGridViewIndex instead;
            return mGridViewIndex;
        } else {
            //else, do nothing
            return i;
        }
    }
}
