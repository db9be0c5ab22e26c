/*
 * Holds the three string values of one pan-tilt command, set once by the constructor and exposed
 * as public fields with no range checks.
 */
package com.velririo.hiveview.bean;

/**
 *
 * 设备指令,下发云台转动角度
 *
 * S，Vertical  (上下)    [-90~0-90]
 *
 * P，Horizontal （左右） [-180~0~180]
 *
 * C，云台速度 [1-5]
 *
 */
public class AJData {

    public String S;
    public String P;
    public String C;

    public  AJData(String S, String P, String C){
        this.S = S;
        this.P= P;
        this.C = C;
    }

}
