// Replacement for MagicIndicator's LinePagerIndicator: a line drawn under the selected tab that
// slides to the next tab as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the tab's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private final List<RectF> mOuter = new ArrayList<>();
    private final List<RectF> mContent = new ArrayList<>();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // The library also accepts MODE_EXACTLY, which this stub lacks, so any other mode throws
        // here.
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
        invalidate();
    }

    public void setColors(int... colors) {
        if (colors.length > 0) {
            // Only the first colour is kept, where the library keeps the whole list and blends
            // between them as the pager scrolls.
            mPaint.setColor(colors[0]);
        }
        invalidate();
    }

    public int getColor() {
        return mPaint.getColor();
    }

    @Override
    public void onPositionDataProvide(List<RectF> outerRects, List<RectF> contentRects) {
        mOuter.clear();
        mOuter.addAll(outerRects);
        mContent.clear();
        mContent.addAll(contentRects);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<RectF> rects = mMode == MODE_WRAP_CONTENT ? mContent : mOuter;
        if (mPosition < 0 || mPosition >= rects.size()) {
            return;
        }
        RectF cur = rects.get(mPosition);
        RectF next = mPosition + 1 < rects.size() ? rects.get(mPosition + 1) : cur;
        float left = cur.left + (next.left - cur.left) * mOffset;
        float right = cur.right + (next.right - cur.right) * mOffset;
        mLine.set(left, getHeight() - mLineHeight, right, getHeight());
        canvas.drawRect(mLine, mPaint);
    }
}
