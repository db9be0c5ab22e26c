/*
 * Serializable bean holding an int lineId and two untyped values, point and pointB, with plain
 * accessors and a toString for logging.
 */
package com.velririo.hiveview.bean.configuration;

import java.io.Serializable;

public class DetectLine implements Serializable {

    private int lineId;

    /**
     * Both point fields are Object, so no shape is enforced here and callers must agree on what
     * they hold.
     */
    private Object pointB;

    private Object point;


    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public Object getPointB() {
        return pointB;
    }

    public void setPointB(Object pointB) {
        this.pointB = pointB;
    }

    public Object getPoint() {
        return point;
    }

    public void setPoint(Object point) {
        this.point = point;
    }

    @Override
    public String toString() {
        return "DetectLine{" +
                "lineId=" + lineId +
                ", pointB=" + pointB +
                ", point=" + point +
                '}';
    }
}
