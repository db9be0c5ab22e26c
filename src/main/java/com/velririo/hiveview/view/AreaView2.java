package com.velririo.hiveview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.velririo.hiveview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a crossing-detection line: the first two points are the line, with numbered markers, and a
 * dashed perpendicular of 50 px either side of its middle ends in an arrow on the crossing side.
 * detectLine 1 points to the perpendicular's end and 2 to its start; the screen saves that end as
 * the line's direction point. A third point in the list is that direction point and is not drawn.
 */
public class AreaView2 extends View {
    /** Half length of the perpendicular, the same 50 px the screen uses to tell the side. */
    private static final float HALF_LENGTH = 50f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Point> pointList;
    private int index = -1;
    private int detectLine = 1;
    private float perpendicularLineStartX;
    private float perpendicularLineStartY;
    private float perpendicularLineEndX;
    private float perpendicularLineEndY;
    private int width = 0;
    private int height = 0;

    public AreaView2(Context context) {
        this(context, null);
    }

    public AreaView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointList = new ArrayList<>();
    }

    /**
     * The list is kept by reference, and onDraw pulls its points back inside the view in place:
     * all of them with index -1, otherwise only the point at index.
     */
    public AreaView2(Context context, List<Point> pointList, int index, int detectLine) {
        super(context);
        this.pointList = pointList != null ? pointList : new ArrayList<>();
        this.index = index;
        this.detectLine = detectLine;
        computePerpendicular();
    }

    public float getPerpendicularLineStartX() {
        return perpendicularLineStartX;
    }

    public float getPerpendicularLineStartY() {
        return perpendicularLineStartY;
    }

    public float getPerpendicularLineEndX() {
        return perpendicularLineEndX;
    }

    public float getPerpendicularLineEndY() {
        return perpendicularLineEndY;
    }

    /**
     * Start is (cx + 50 sin a, cy - 50 cos a) and end is (cx - 50 sin a, cy + 50 cos a), with a
     * the angle of the line from point 1 to point 2 and (cx, cy) its middle.
     */
    private void computePerpendicular() {
        if (pointList.size() < 2) {
            return;
        }
        Point p1 = pointList.get(0);
        Point p2 = pointList.get(1);
        float cx = (p1.x + p2.x) / 2f;
        float cy = (p1.y + p2.y) / 2f;
        double angle = Math.atan2(p2.y - p1.y, p2.x - p1.x);
        float dx = (float) (HALF_LENGTH * Math.sin(angle));
        float dy = (float) (HALF_LENGTH * Math.cos(angle));
        perpendicularLineStartX = cx + dx;
        perpendicularLineStartY = cy - dy;
        perpendicularLineEndX = cx - dx;
        perpendicularLineEndY = cy + dy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.min(2, pointList.size());
        keepInside(count);
        computePerpendicular();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        if (count == 2) {
            Point p1 = pointList.get(0);
            Point p2 = pointList.get(1);
            mPaint.setStrokeWidth(4);
            mPaint.setColor(getResources().getColor(R.color.color_aaFF0000));
            canvas.drawLine(p1.x, p1.y, p2.x, p2.y, mPaint);

            mPaint.setColor(getResources().getColor(R.color.laser_color));
            mPaint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
            canvas.drawLine(perpendicularLineStartX, perpendicularLineStartY,
                    perpendicularLineEndX, perpendicularLineEndY, mPaint);
            mPaint.setPathEffect(null);
            float tipX = detectLine == 2 ? perpendicularLineStartX : perpendicularLineEndX;
            float tipY = detectLine == 2 ? perpendicularLineStartY : perpendicularLineEndY;
            float cx = (p1.x + p2.x) / 2f;
            float cy = (p1.y + p2.y) / 2f;
            // Unit vector from the middle to the tip, and its normal, for the two arrow wings.
            float ux = (tipX - cx) / HALF_LENGTH;
            float uy = (tipY - cy) / HALF_LENGTH;
            canvas.drawLine(tipX, tipY, tipX - 16 * ux + 10 * uy, tipY - 16 * uy - 10 * ux, mPaint);
            canvas.drawLine(tipX, tipY, tipX - 16 * ux - 10 * uy, tipY - 16 * uy + 10 * ux, mPaint);
        }
        for (int i = 0; i < count; i++) {
            Point p = pointList.get(i);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(getResources().getColor(R.color.color_993fAfFF));
            canvas.drawCircle(p.x, p.y, 20, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1);
            mPaint.setColor(getResources().getColor(R.color.color_01d0c5));
            canvas.drawCircle(p.x, p.y, 20, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(24);
            canvas.drawText(String.valueOf(i + 1), p.x - 8, p.y + 8, mPaint);
        }
    }

    /**
     * Shifts points that lie past the right or bottom edge, or left of or above -1, back into the
     * view, as the other area views do.
     */
    private void keepInside(int count) {
        if (count < 2 || width == 0 || height == 0) {
            return;
        }
        int minX = -1, minY = -1, maxX = width, maxY = height;
        for (int i = 0; i < count; i++) {
            Point p = pointList.get(i);
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        int shiftX = minX < -1 ? -minX : width - maxX;
        int shiftY = minY < -1 ? -minY : height - maxY;
        for (int i = 0; i < pointList.size(); i++) {
            if (index == -1 || (index == i && i < count)) {
                pointList.get(i).offset(shiftX, shiftY);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
