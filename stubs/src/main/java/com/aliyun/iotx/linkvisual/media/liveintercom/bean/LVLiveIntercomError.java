/*
 * Stand-in for the LinkVisual talkback error report: a code and a message.
 */
package com.aliyun.iotx.linkvisual.media.liveintercom.bean;

public class LVLiveIntercomError {
    private final int code;
    private final String message;

    public LVLiveIntercomError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LVLiveIntercomError{code=" + code + ", message=" + message + "}";
    }
}
