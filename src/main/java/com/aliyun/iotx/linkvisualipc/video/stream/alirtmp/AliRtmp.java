/*
 * Wraps a native RTMP session that is identified by a long handle from the linkvisualipc library.
 * create opens the session and a dedicated handler thread. configure applies settings and sends
 * metadata. connect opens a URL and posts a read loop to that thread, which reports status and
 * disconnection through an RtmpCallback. readFinished, guarded by this object's monitor, lets
 * deinit wait briefly for the loop; the native handle is then freed either at once or later on the
 * handler thread.
 */
package com.aliyun.iotx.linkvisualipc.video.stream.alirtmp;

import android.os.Handler;
import android.os.HandlerThread;

import com.aliyun.alink.linksdk.tools.ALog;

import java.nio.ByteBuffer;

public class AliRtmp {
    public long rtmpHandle;
    private HandlerThread handlerThread;
    private Handler handler;
    private boolean deinited = false;
    /**
     * Starts true because no read loop exists yet. connect clears it, and the loop sets it back
     * under the monitor before calling notifyAll.
     */
    private volatile boolean readFinished = true;

    static {
        System.loadLibrary("linkvisualipc");
    }

    public static native long rtmp_init();

    public static native int rtmp_disconnect(long rtmpHandle);

    public static native int rtmp_deinit(long rtmpHandle);

    public static native int rtmp_setconfig(long rtmpHandle, RtmpConfig rtmpConfig);
    public static native int rtmp_connect(long rtmpHandle, String url);
    public static native int rtmp_is_connect(long rtmpHandle);

    public static native int rtmp_send_message(long rtmpHandle, String message);

    public static native int rtmp_send_meta_data(long rtmpHandle);
    public static native int rtmp_send_audio_data(long rtmpHandle, byte[] bytes, int count, int format, long timeStampDeltaInMillis);
    public static native int rtmp_send_video_data(long rtmpHandle, byte[] bytes, int offset, int length, boolean iFrame, long timeStampDeltaInMillis);

    public static native int rtmp_send_audio_data_byte_buffer(long rtmpHandle, ByteBuffer data, int count, long timeStampDeltaInMillis);
    public static native int rtmp_send_video_data_byte_buffer(long rtmpHandle, ByteBuffer data, int count, boolean iFrame, long timeStampDeltaInMillis);

    public static native boolean rtmp_is_talk_ready(long rtmpHandle);
    public static native boolean rtmp_is_play_start(long rtmpHandle);
    public static native int rtmp_read_data(long rtmpHandle, RtmpCallback callback);

    private AliRtmp() throws RtmpInitException {
        rtmpHandle = AliRtmp.rtmp_init();
        // Only a negative handle counts as failure; 0 and positive values are accepted.
        if (rtmpHandle < 0) {
            throw new RtmpInitException("rtmp_init() failed:" + rtmpHandle);
        }
        handlerThread = new HandlerThread("rtmp_" + rtmpHandle);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        ALog.d("AliRtmp", "init " + rtmpHandle);
    }

    /**
     * Returns null instead of throwing when rtmp_init fails, so callers have to check the result.
     */
    public static AliRtmp create() {
        AliRtmp aliRtmp = null;
        try {
            aliRtmp = new AliRtmp();
        } catch (RtmpInitException e) {
            e.printStackTrace();
        }
        return aliRtmp;
    }

    public final int configure(RtmpConfig config) {
        // ret holds only the rtmp_setconfig result; the metadata is sent whatever that result is,
        // and its own result is not returned.
        int ret = rtmp_setconfig(rtmpHandle, config);
        rtmp_send_meta_data(rtmpHandle);
        return ret;
    }

    public final int connect(String url, RtmpCallback callback) {
        int ret = rtmp_connect(rtmpHandle, url);
        if (ret == 0) {
            // Cleared before posting, so a deinit that runs right after connect waits for the loop
            // instead of freeing the handle under it.
            readFinished = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (AliRtmp.rtmp_is_talk_ready(rtmpHandle)) {
                        callback.onStatus("NetStream.TalkReady", null);
                    } else if (AliRtmp.rtmp_is_play_start(rtmpHandle)) {
                        callback.onStatus("NetStream.Play.Start", null);
                    }

                    // read status messages until the connection drops
                    while (AliRtmp.this.isConnected()) {
                        // Each read hands incoming data to the callback. A nonzero result is only
                        // logged, and the loop continues while isConnected holds.
                        int readRet = AliRtmp.rtmp_read_data(rtmpHandle, callback);
                        if (readRet != 0) {
                            ALog.w("AliRtmp", "rtmp[" + rtmpHandle + "] read_on_status error: " + readRet);
                        }
                    }
                    // Setting the flag and notifying under the monitor pairs with the
                    // check-then-wait in deinit, so that wake-up is never missed.
                    synchronized (AliRtmp.this) {
                        readFinished = true;
                        AliRtmp.this.notifyAll();
                    }
                    ALog.d("AliRtmp", "rtmp[" + rtmpHandle + "] read_on_status end.");
                    callback.onDisconnect();
                }
            });
        }
        return ret;
    }

    public final int sendAudioData2(byte[] bytes, int count, int format, long timeStampInMs) {
        if (ALog.getLevel() <= 1) {
            ALog.d("AliRtmp", "sendAudioData() offset:" + count + " length:"+ format +" timeStampInMs:"+ timeStampInMs);
        }
        return AliRtmp.rtmp_send_audio_data(rtmpHandle, bytes, count, format, timeStampInMs);
    }

    public final int sendMessage(String message) {
        return rtmp_send_message(rtmpHandle, message);
    }

    public final boolean isConnected() {
        // Only a native result of 0 counts as connected. Any other value reads as disconnected and
        // ends the read loop.
        return rtmp_is_connect(rtmpHandle) == 0;
    }

    public final void deinit() {
        ALog.d("AliRtmp", "deinit");
        deinited = true;
        // Disconnect comes before the wait so that the read loop, which runs only while
        // isConnected is true, can end.
        rtmp_disconnect(rtmpHandle);

        if (!readFinished) {
            try {
                synchronized (this) {
                    // Checked again under the lock: if the loop finished between the outer check
                    // and taking the lock, a wait would stall for the full timeout.
                    if (!readFinished) {
                        // Waits at most 2000 ms. If it times out with readFinished still false,
                        // the release below is deferred.
                        wait(2000L);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Freed after disconnect and the wait, or on the handler thread once the read loop ends.
        // quitSafely lets messages already posted run first.
        if (readFinished) {
            rtmp_deinit(rtmpHandle);
        } else {
            // Posted to the same thread as the read loop, so it runs only after the loop's
            // runnable has returned.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    rtmp_deinit(rtmpHandle);
                }
            });
        }
        handlerThread.quitSafely();
        ALog.d("AliRtmp", "deinit done");
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Runs on the finalizer thread, where deinit can block for up to 2000 ms if the read loop
        // is still active.
        if (!deinited) {
            deinit();
        }
        ALog.d("AliRtmp", "finalize " + rtmpHandle);
    }
}
