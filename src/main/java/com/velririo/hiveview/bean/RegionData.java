/*
 * Holds one detection rectangle as four mutable floats. Nothing keeps x1 below x2 or y1 below y2,
 * so a region drawn from bottom right to top left keeps its corners in that order.
 */
package com.velririo.hiveview.bean;

/**
 * 侦测区域矩形，以像素计、相对播放画面左上角：(x1, y1) 为一角，(x2, y2) 为对角。
 * 两个区域只在是同一对象时相等。
 */
public class RegionData {

    private float x1;

    private float y1;

    private float x2;

    private float y2;

    public float getX1() {
        return x1;
    }

    public void setX1(float x1) {
        this.x1 = x1;
    }

    public float getY1() {
        return y1;
    }

    public void setY1(float y1) {
        this.y1 = y1;
    }

    public float getX2() {
        return x2;
    }

    public void setX2(float x2) {
        this.x2 = x2;
    }

    public float getY2() {
        return y2;
    }

    public void setY2(float y2) {
        this.y2 = y2;
    }

    /**
     * Sets every corner back to 0, which counts as no region.
     */
    public void clear() {
        x1 = 0;
        y1 = 0;
        x2 = 0;
        y2 = 0;
    }

    @Override
    public String toString() {
        // Prints all four coordinates, for logs; a cleared region shows four zeros.
        return "RegionData{" +
                "x1=" + x1 +
                ", y1=" + y1 +
                ", x2=" + x2 +
                ", y2=" + y2 +
                '}';
    }
}
