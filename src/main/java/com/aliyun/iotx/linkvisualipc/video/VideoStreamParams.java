/*
 * Describes a video stream by codec format, codec configuration bytes and duration in seconds.
 * Until set, the fields keep their defaults, which read as H.264, null and 0.0.
 */
package com.aliyun.iotx.linkvisualipc.video;

import java.util.Arrays;

public class VideoStreamParams {
    // video format
    public static final int VIDEO_FORMAT_H264 = 0;
    public static final int VIDEO_FORMAT_H265 = 1;

    private int videoFormat;
    /**
     * The setter and getter pass this array by reference, so later changes to the caller's array
     * are seen here.
     */
    private byte[] codecSpecificData;
    private double durationInS;

    public int getVideoFormat() {
        return videoFormat;
    }

    public void setVideoFormat(int videoFormat) {
        this.videoFormat = videoFormat;
    }


    public byte[] getCodecSpecificData() {
        return codecSpecificData;
    }

    public void setCodecSpecificData(byte[] codecSpecificData) {
        this.codecSpecificData = codecSpecificData;
    }

    public double getDurationInS() {
        return durationInS;
    }

    public void setDurationInS(double durationInS) {
        this.durationInS = durationInS;
    }

    @Override
    public String toString() {
        // Arrays.toString lists every byte, so long codec data gives a long string; a null array
        // prints as null.
        return "VideoStreamParams{" +
                "videoFormat=" + videoFormat +
                ", durationInS=" + durationInS +
                ", codecSpecificData=" + Arrays.toString(codecSpecificData) +
                '}';
    }
}
