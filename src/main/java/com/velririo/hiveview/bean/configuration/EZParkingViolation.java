/*
 * Serializable configuration bean that groups six int settings with an array of DetectArea and one
 * LinkageCfg, LightCfg and AudioCfg each. The nested beans are stored by reference, so changes
 * made to them after setting show up here. toString walks the whole tree, calling each nested
 * bean's own toString, which gives a single log line for the full configuration.
 */
package com.velririo.hiveview.bean.configuration;

import java.io.Serializable;
import java.util.Arrays;

public class EZParkingViolation implements Serializable {

    private int enable;

    private int supportRegionNum;

    private int supportPointNum;

    private int rectOnVideo;

    private int sensitivity;

    private int parkingTime;


    /**
     * The array reference is kept as given, and its length is not tied to supportRegionNum by this
     * class.
     */
    private DetectArea[] detectArea;

    /**
     * The three nested beans may be null, and toString then prints null for them rather than
     * failing, because string concatenation turns a null reference into null.
     */
    private LinkageCfg linkageCfg;

    private LightCfg lightCfg;

    private AudioCfg audioCfg;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getSupportRegionNum() {
        return supportRegionNum;
    }

    public void setSupportRegionNum(int supportRegionNum) {
        this.supportRegionNum = supportRegionNum;
    }

    public int getSupportPointNum() {
        return supportPointNum;
    }

    public void setSupportPointNum(int supportPointNum) {
        this.supportPointNum = supportPointNum;
    }

    public int getRectOnVideo() {
        return rectOnVideo;
    }

    public void setRectOnVideo(int rectOnVideo) {
        this.rectOnVideo = rectOnVideo;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(int parkingTime) {
        this.parkingTime = parkingTime;
    }

    public DetectArea[] getDetectArea() {
        return detectArea;
    }

    public void setDetectArea(DetectArea[] detectArea) {
        this.detectArea = detectArea;
    }

    public LinkageCfg getLinkageCfg() {
        return linkageCfg;
    }

    public void setLinkageCfg(LinkageCfg linkageCfg) {
        this.linkageCfg = linkageCfg;
    }

    public LightCfg getLightCfg() {
        return lightCfg;
    }

    public void setLightCfg(LightCfg lightCfg) {
        this.lightCfg = lightCfg;
    }

    public AudioCfg getAudioCfg() {
        return audioCfg;
    }

    public void setAudioCfg(AudioCfg audioCfg) {
        this.audioCfg = audioCfg;
    }

    @Override
    public String toString() {
        // Labelled ParkingViolation, not the class name; Arrays.toString prints each DetectArea
        // through its own toString, or null for a null array.
        return "ParkingViolation{" +
                "enable=" + enable +
                ", supportRegionNum=" + supportRegionNum +
                ", supportPointNum=" + supportPointNum +
                ", rectOnVideo=" + rectOnVideo +
                ", sensitivity=" + sensitivity +
                ", parkingTime=" + parkingTime +
                ", detectArea=" + Arrays.toString(detectArea) +
                ", linkageCfg=" + linkageCfg +
                ", lightCfg=" + lightCfg +
                ", audioCfg=" + audioCfg +
                '}';
    }
}
