package com.velririo.hiveview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.RegionData;

/**
 * Draws a detection rectangle from (x1, y1) to (x2, y2), in pixels of the player: a light fill, an
 * outline in the given colour, and a handle ring on each of the two corners the screen lets the
 * user drag. The region is read at every draw, so changes to it show on the next invalidate.
 */
public class AreaViewEZ extends View {
    private static final float HANDLE_RADIUS = 20f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RegionData regionData;
    private int color;

    public AreaViewEZ(Context context) {
        this(context, null);
    }

    public AreaViewEZ(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = getResources().getColor(R.color.color_aaFF0000);
    }

    public AreaViewEZ(Context context, RegionData regionData, int color) {
        super(context);
        this.regionData = regionData;
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (regionData == null) {
            return;
        }
        float left = Math.min(regionData.getX1(), regionData.getX2());
        float right = Math.max(regionData.getX1(), regionData.getX2());
        float top = Math.min(regionData.getY1(), regionData.getY2());
        float bottom = Math.max(regionData.getY1(), regionData.getY2());

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        mPaint.setAlpha(40);
        canvas.drawRect(left, top, right, bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(color);
        canvas.drawRect(left, top, right, bottom, mPaint);

        mPaint.setStrokeWidth(2);
        mPaint.setColor(getResources().getColor(R.color.color_01d0c5));
        canvas.drawCircle(regionData.getX1(), regionData.getY1(), HANDLE_RADIUS, mPaint);
        canvas.drawCircle(regionData.getX2(), regionData.getY2(), HANDLE_RADIUS, mPaint);
    }
}
