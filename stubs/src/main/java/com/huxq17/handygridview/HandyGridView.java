// Replacement for HandyGridView's HandyGridView: a GridView whose items can be dragged to a new slot
// (after a long press, or straight away in TOUCH mode). Each step of the drag calls the adapter's
// OnItemMovedListener.onItemMoved(from, to) and refreshes the grid; near the top or bottom edge the
// grid scrolls at the set speed.
package com.huxq17.handygridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;

public class HandyGridView extends GridView {
    public enum MODE {
        TOUCH, LONG_PRESS, NONE
    }

    private MODE mMode = MODE.NONE;
    private boolean mAutoOptimize = true;
    private int mScrollSpeed = 750;
    private int mDragPosition = INVALID_POSITION;

    public HandyGridView(Context context) {
        this(context, null);
    }

    public HandyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnItemLongClickListener((parent, view, position, id) -> {
            if (mMode == MODE.LONG_PRESS && canMove(position)) {
                mDragPosition = position;
                view.setPressed(false);
                return true;
            }
            return false;
        });
    }

    public void setMode(MODE mode) {
        mMode = mode;
    }

    public boolean isLongPressMode() {
        return mMode == MODE.LONG_PRESS;
    }

    public boolean isTouchMode() {
        return mMode == MODE.TOUCH;
    }

    public void setAutoOptimize(boolean autoOptimize) {
        mAutoOptimize = autoOptimize;
    }

    public boolean isAutoOptimize() {
        return mAutoOptimize;
    }

    /** Edge scrolling speed while dragging, in pixels per second. */
    public void setScrollSpeed(int scrollSpeed) {
        mScrollSpeed = scrollSpeed;
    }

    private boolean canMove(int position) {
        ListAdapter adapter = getAdapter();
        return position != INVALID_POSITION && adapter instanceof OnItemMovedListener
                && !((OnItemMovedListener) adapter).isFixed(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mMode == MODE.TOUCH && canMove(pointToPosition(x, y))) {
                    mDragPosition = pointToPosition(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragPosition != INVALID_POSITION) {
                    moveTo(pointToPosition(x, y));
                    int edge = getHeight() / 8;
                    if (y < edge || y > getHeight() - edge) {
                        smoothScrollBy(y < edge ? -mScrollSpeed / 10 : mScrollSpeed / 10, 100);
                    }
                    if (mMode == MODE.LONG_PRESS) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasLongDrag = mMode == MODE.LONG_PRESS && mDragPosition != INVALID_POSITION;
                mDragPosition = INVALID_POSITION;
                if (wasLongDrag) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void moveTo(int target) {
        if (target == INVALID_POSITION || target == mDragPosition || !canMove(target)) {
            return;
        }
        ListAdapter adapter = getAdapter();
        ((OnItemMovedListener) adapter).onItemMoved(mDragPosition, target);
        mDragPosition = target;
        // The stub only redraws the grid here, whereas HandyGridView itself animates the
        // neighbouring items sliding into their new slots.
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
