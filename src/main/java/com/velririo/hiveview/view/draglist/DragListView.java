/*
 * Works as a small state machine over one touch stream. watchLongPress arms the delayed startDrag
 * on each press, and disarms it on release or on a move past the slop. startDrag snapshots the row
 * under the press, hides that row through the adapter and sets dragging. While dragging,
 * onInterceptTouchEvent takes every event from the rows, onTouchEvent moves the item with moveItem
 * and scrolls near the edges, and dispatchDraw paints the snapshot over the rows. stopDrag undoes
 * all of it on release, cancel or detach.
 */
package com.velririo.hiveview.view.draglist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows are reordered by dragging: a long press lifts the row, its image follows the
 * finger, and each row it passes over trades places with it in the AD_DragBase adapter. Near the
 * top or bottom edge the list scrolls along. Taps and scrolling work as in a plain ListView.
 */
public class DragListView extends ListView {
    /**
     * Serves both as the move distance that cancels a pending long press and as the scroll step
     * per move event near an edge.
     */
    private final int touchSlop;
    private final Paint dragPaint = new Paint();
    /**
     * Held in a field so removeCallbacks can find the same instance that was posted.
     */
    private final Runnable startDrag = this::startDrag;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * Adapter position the lifted item now occupies; INVALID_POSITION outside a drag.
     */
    private int dragPosition = INVALID_POSITION;
    private Bitmap dragImage;
    private float dragY;
    /**
     * Distance from the row's top to the finger, so the image stays under the point where it was
     * grabbed.
     */
    private float grabOffset;
    private int dragLeft;

    public DragListView(Context context) {
        this(context, null);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragPaint.setAlpha(200);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The first intercepted event reaches the row as a cancel and never reaches onTouchEvent,
        // so a release arriving here must end the drag here.
        if (dragging) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                stopDrag();
            }
            return true;
        }
        // Both paths feed watchLongPress, so the timer runs whether a row or the list takes the
        // touch; if both see the same press, the second just reposts it.
        watchLongPress(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            watchLongPress(ev);
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragY = ev.getY();
                int over = pointToPosition(getWidth() / 2, (int) dragY);
                AD_DragBase<?> adapter = dragAdapter();
                // Example: lifted at 2 and now over 5, moveItem swaps 2 with 3, 3 with 4, then 4
                // with 5, so rows 3 to 5 move up one and the item sits at 5.
                if (adapter != null && over != INVALID_POSITION && over != dragPosition) {
                    adapter.moveItem(dragPosition, over);
                    dragPosition = over;
                }
                // The top and bottom sixths scroll by touchSlop per move event, so a finger held
                // still there does not scroll; a 1200 px list has 200 px bands.
                int edge = getHeight() / 6;
                if (dragY < edge) {
                    scrollListBy(-touchSlop);
                } else if (dragY > getHeight() - edge) {
                    scrollListBy(touchSlop);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                // Clears the press the list itself may still be tracking, so no click follows.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                break;
            default:
                break;
        }
        return true;
    }

    private void watchLongPress(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                removeCallbacks(startDrag);
                if (dragAdapter() != null) {
                    postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move past the slop on either axis is a scroll or swipe, so the pending drag is
                // dropped.
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    removeCallbacks(startDrag);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startDrag);
                break;
            default:
                break;
        }
    }

    private void startDrag() {
        AD_DragBase<?> adapter = dragAdapter();
        int position = pointToPosition((int) downX, (int) downY);
        if (adapter == null || position == INVALID_POSITION) {
            return;
        }
        // getChildAt counts from the first visible row, not from adapter position 0.
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null || row.getWidth() == 0 || row.getHeight() == 0) {
            return;
        }
        // The snapshot is taken before setHiddenPosition makes the row invisible.
        dragImage = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(dragImage));
        grabOffset = downY - row.getTop();
        dragLeft = row.getLeft();
        dragY = downY;
        dragPosition = position;
        dragging = true;
        adapter.setHiddenPosition(position);
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        if (getParent() != null) {
            // Keeps a parent such as a pager from taking the drag away.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
    }

    private void stopDrag() {
        // Also drops a pending long press, so this suits detach even when no drag runs; a second
        // call does nothing more.
        removeCallbacks(startDrag);
        if (!dragging) {
            return;
        }
        dragging = false;
        dragPosition = INVALID_POSITION;
        AD_DragBase<?> adapter = dragAdapter();
        if (adapter != null) {
            adapter.setHiddenPosition(-1);
        }
        if (dragImage != null) {
            dragImage.recycle();
            dragImage = null;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        invalidate();
    }

    private AD_DragBase<?> dragAdapter() {
        ListAdapter adapter = getAdapter();
        return adapter instanceof AD_DragBase ? (AD_DragBase<?>) adapter : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the image lies over the rows.
        super.dispatchDraw(canvas);
        if (dragging && dragImage != null) {
            canvas.drawBitmap(dragImage, dragLeft, dragY - grabOffset, dragPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, a pending startDrag could still run after the view is detached.
        stopDrag();
        super.onDetachedFromWindow();
    }
}
