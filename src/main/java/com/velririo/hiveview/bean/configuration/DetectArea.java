/*
 * Serializable bean for one detection area: an int id, an untyped point value and an int
 * detectLine, exposed through plain accessors.
 */
package com.velririo.hiveview.bean.configuration;

import java.io.Serializable;

public class DetectArea implements Serializable{

    private int areaId;

    /**
     * Object-typed, so its contents and their serializability depend entirely on what the caller
     * sets; toString prints it through its own toString.
     */
    private Object point;

    private int detectLine;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public Object getPoint() {
        return point;
    }

    public void setPoint(Object point) {
        this.point = point;
    }

    public int getDetectLine() {
        return detectLine;
    }

    public void setDetectLine(int detectLine) {
        this.detectLine = detectLine;
    }

    @Override
    public String toString() {
        return "DetectArea{" +
                "areaId=" + areaId +
                ", detectLine=" + detectLine +
                ", point=" + point +
                '}';
    }
}
