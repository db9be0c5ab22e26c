/*
 * Serializable configuration bean with seven int settings, an int array targetType, arrays of
 * DetectArea and DetectLine, and one LinkageCfg, LightCfg and AudioCfg each. Every field is
 * reached only through its own getter and setter, and none of the setters validate or copy what
 * they receive. toString builds one log line from all thirteen fields, delegating to
 * Arrays.toString for the three arrays and to each nested bean's own toString.
 */
package com.velririo.hiveview.bean.configuration;

import java.io.Serializable;
import java.util.Arrays;

public class EZRegionalInvasion implements Serializable {
    private int enable;

    private int supportRegionNum;

    private int supportPointNum;

    private int rectOnVideo;

    /**
     * Held as an int array whose values are not interpreted here; getTargetType hands back this
     * same array, so edits through it change this bean.
     */
    private int[] targetType;

    private int sensitivity;

    private int personTrack;

    private int trackZoom;

    /**
     * Kept by reference, like detectLine; nothing here links the lengths of the two arrays to
     * supportRegionNum or to each other.
     */
    private DetectArea[] detectArea;

    private DetectLine[] detectLine;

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

    public int[] getTargetType() {
        return targetType;
    }

    public void setTargetType(int[] targetType) {
        this.targetType = targetType;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getPersonTrack() {
        return personTrack;
    }

    public void setPersonTrack(int personTrack) {
        this.personTrack = personTrack;
    }

    public int getTrackZoom() {
        return trackZoom;
    }

    public void setTrackZoom(int trackZoom) {
        this.trackZoom = trackZoom;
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

    /**
     * These accessors come after audioCfg's but back the detectLine field declared beside
     * detectArea; toString prints it between detectArea and linkageCfg.
     */
    public DetectLine[] getDetectLine() {
        return detectLine;
    }

    public void setDetectLine(DetectLine[] detectLine) {
        this.detectLine = detectLine;
    }

    @Override
    public String toString() {
        // A null array or nested bean prints as null, and a detectLine array with one element
        // prints as [DetectLine{...}].
        return "EZRegionalInvasion{" +
                "enable=" + enable +
                ", supportRegionNum=" + supportRegionNum +
                ", supportPointNum=" + supportPointNum +
                ", rectOnVideo=" + rectOnVideo +
                ", targetType=" + Arrays.toString(targetType) +
                ", sensitivity=" + sensitivity +
                ", personTrack=" + personTrack +
                ", trackZoom=" + trackZoom +
                ", detectArea=" + Arrays.toString(detectArea) +
                ", detectLine=" + Arrays.toString(detectLine) +
                ", linkageCfg=" + linkageCfg +
                ", lightCfg=" + lightCfg +
                ", audioCfg=" + audioCfg +
                '}';
    }
}
