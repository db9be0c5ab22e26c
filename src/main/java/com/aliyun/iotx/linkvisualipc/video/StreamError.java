/*
 * Extends Throwable to carry an integer code beside its message. The constructor is
 * package-private, so only classes in this package can create one. Codes 1 to 7 name the stream
 * step that failed.
 */
package com.aliyun.iotx.linkvisualipc.video;

public class StreamError extends Throwable {
    final public static int ERROR_STREAM_CREATE_FAILED = 1;
    final public static int ERROR_STREAM_START_FAILED = 2;
    final public static int ERROR_STREAM_STOP_FAILED = 3;
    final public static int ERROR_STREAM_SEND_VIDEO_FAILED = 4;
    final public static int ERROR_STREAM_SEND_AUDIO_FAILED = 5;
    final public static int ERROR_STREAM_INVALID_PARAMS = 6;
    final public static int ERROR_STREAM_NOTIFY_VOD_COMPLETE_FAILED = 7;

    private int code;

    StreamError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
