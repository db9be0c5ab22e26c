/*
 * Places children left to right and wraps them onto new rows, measuring rows against the app
 * screen width from ScreenUtils rather than the width this view is given. onMeasure first measures
 * every child, either at its own size or, when col is positive, at an exact equal column width. It
 * then takes this view's width from getAutoLineWidth and its height from getAutoLineHeight.
 * onLayout places the children through layout(), which repeats the wrap test of getAutoLineHeight
 * so that the rows it draws add up to the measured height.
 */
package com.velririo.hiveview.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.velririo.hiveview.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AutoLineLayout extends ViewGroup {
    /**
     * Number of equal columns; 0 leaves each child at its own measured width.
     */
    private int col = 0;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    public AutoLineLayout(Context context) {
        this(context, null);
    }

    public AutoLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read only when inflated from XML; a view built in code keeps zero spacing
        // and col 0 until setCol is called.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AutoLineLayout);
            mHorizontalSpacing = attributes.getDimensionPixelOffset(R.styleable.AutoLineLayout_horizontalSpacing, 0);
            mVerticalSpacing = attributes.getDimensionPixelOffset(R.styleable.AutoLineLayout_verticalSpacing, 0);
            col = attributes.getInt(R.styleable.AutoLineLayout_col, 0);
            attributes.recycle();
            // Negative XML values are clamped to 0 here; setCol does not clamp, and a negative col
            // set there takes the non-column path in onMeasure.
            if (mHorizontalSpacing < 0) mHorizontalSpacing = 0;
            if (mVerticalSpacing < 0) mVerticalSpacing = 0;
            if (col < 0) col = 0;
        }
    }

    public void setCol(int col) {
        this.col = col;
        // Starts a new measure and layout pass so children get the new column width.
        requestLayout();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // The column width replaces the child's own width and is measured EXACTLY: with a 1080
            // px screen, no padding, col 3 and 12 px spacing it is (1080 - 24) / 3 = 352, so three
            // children plus two gaps fill exactly one row.
            if (col > 0) {
                final ViewGroup.LayoutParams lp = child.getLayoutParams();
                int childWidthMeasureSpec = getChildMeasureSpec(
                        widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
                        (screenWidth - getPaddingLeft() - getPaddingRight() - (col - 1) * mHorizontalSpacing) / col);
                int childHeightMeasureSpec = getChildMeasureSpec(
                        heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }

        // An EXACTLY spec is kept as given; otherwise width is the children's summed width capped
        // at the screen width, and height is the wrapped row height forced to EXACTLY.
        int measureSpecWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? widthMeasureSpec :
                MeasureSpec.makeMeasureSpec(getAutoLineWidth(screenWidth), MeasureSpec.getMode(widthMeasureSpec));
        int measureSpecHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? heightMeasureSpec :
                MeasureSpec.makeMeasureSpec(getAutoLineHeight(), MeasureSpec.EXACTLY);
        super.onMeasure(measureSpecWidth, measureSpecHeight);
    }

    /**
     * Adds every child, GONE ones included, with spacing between them; padding 16 + 16, children
     * 200 and 300, spacing 10 give 32 + 200 + 10 + 300 = 542.
     */
    private int getAutoLineWidth(int screenWidth) {
        int childLeft = getPaddingLeft() + getPaddingRight();
        for (int index = 0; index < getChildCount(); index++) {
            if (index > 0) childLeft += mHorizontalSpacing;
            childLeft += getChildAt(index).getMeasuredWidth();
            if (childLeft >= screenWidth) return screenWidth;
        }
        return childLeft;
    }

    /**
     * Groups visible children into rows the same way layout() wraps them and adds each row's
     * tallest child plus vertical spacing between rows.
     */
    private int getAutoLineHeight() {
        int childTop = getPaddingTop() + getPaddingBottom();
        int lineWidth = ScreenUtils.getAppScreenWidth() - getPaddingRight() - getPaddingLeft();
        int rightRemain = lineWidth;
        List<View> childInLine = new ArrayList<>();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != View.GONE) {
                // Trace with a 1000 px line, 20 px spacing and three 400 px children: 1000 becomes
                // 600, then 180, and the third needs 420, so a new row starts.
                final int widthRemain = index == 0 ? child.getMeasuredWidth() : child.getMeasuredWidth() + mHorizontalSpacing;
                if (rightRemain < widthRemain) {
                    childTop += getLineMaxHeight(childInLine);
                    // The index check keeps vertical spacing from being added above the first row
                    // when the child at index 0 is already wider than the line.
                    if (index > 0) childTop += mVerticalSpacing;
                    childInLine.clear();
                    rightRemain = lineWidth;
                }
                rightRemain -= childInLine.isEmpty() ? child.getMeasuredWidth() : child.getMeasuredWidth() + mHorizontalSpacing;
                childInLine.add(child);
            }
        }
        // Adds the final row.
        childTop += getLineMaxHeight(childInLine);
        return childTop;
    }

    /**
     * Returns 0 for an empty row, so an empty or all-GONE layout measures as padding only.
     */
    private int getLineMaxHeight(List<View> childInLine) {
        int maxHeight = 0;
        Iterator<View> iterator = childInLine.iterator();
        while (iterator.hasNext()) {
            View child = iterator.next();
            int measuredHeight = child.getMeasuredHeight();
            if (measuredHeight > maxHeight) maxHeight = measuredHeight;
        }
        return maxHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The given bounds are not used; children are positioned from padding and the screen-based
        // line width alone.
        layout();
    }

    /**
     * childLeft is advanced before each child is placed, so the child ends at childLeft: with left
     * padding 16, spacing 20 and two 400 px children, they span 16 to 416 and 436 to 836.
     */
    private void layout() {
        final int count = getChildCount();

        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineWidth = ScreenUtils.getAppScreenWidth() - getPaddingRight() - getPaddingLeft();
        int rightRemain = lineWidth;
        int maxHeight = 0;
        int childInLine = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final int widthRemain = i == 0 ? child.getMeasuredWidth() : child.getMeasuredWidth() + mHorizontalSpacing;
                final int heightRemain = child.getMeasuredHeight();
                if (rightRemain < widthRemain) {
                    childTop += maxHeight;
                    if (i > 0) childTop += mVerticalSpacing;
                    childLeft = getPaddingLeft();
                    rightRemain = lineWidth;
                    maxHeight = 0;
                    childInLine = 0;
                }
                int childWidthRemain = childInLine == 0 ? child.getMeasuredWidth() : child.getMeasuredWidth() + mHorizontalSpacing;
                maxHeight = Math.max(maxHeight, heightRemain);
                childLeft += childWidthRemain;
                child.layout(childLeft - child.getMeasuredWidth(), childTop, childLeft, childTop + child.getMeasuredHeight());
                rightRemain -= childWidthRemain;
                childInLine++;
            }
        }
    }
}
