/*
 * Stand-in for the LinkVisual player's error report: a code (1009 the camera is offline, 1100
 * no connection to the source could be made), a sub code and a message.
 */
package com.aliyun.iotx.linkvisual.media.player.bean;

public class LVPlayerError extends Exception {
    public static final int DEVICE_OFFLINE = 1009;
    public static final int CONNECT_FAILED = 1100;

    private final int code;
    private final int subCode;

    public LVPlayerError(int code, int subCode, String message) {
        super(message);
        this.code = code;
        this.subCode = subCode;
    }

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    @Override
    public String toString() {
        return "LVPlayerError{code=" + code + ", subCode=" + subCode + ", message=" + getMessage() + "}";
    }
}
