/*
 * Stand-in for LinkVisual talkback with a camera: start(iotId) opens the talk session when the
 * camera in standin.Cameras is online (onRecorderStart, then onTalkReady), otherwise reports
 * onError; stop() ends it (onRecorderEnd). Callbacks run on the main looper.
 */
package com.aliyun.iotx.linkvisual.media.liveintercom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;

import standin.Cameras;

public class LVLiveIntercom {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AudioParams audioParams;
    private ILVLiveIntercomListener listener;
    private LVLiveIntercomMode mode = LVLiveIntercomMode.DoubleTalk;
    private int gainLevel;
    private String talkingTo;

    public LVLiveIntercom(Context context, AudioParams audioParams) {
        this.audioParams = audioParams;
    }

    public void setLiveIntercomListener(ILVLiveIntercomListener listener) {
        this.listener = listener;
    }

    /** Microphone gain; -1 leaves the recorder's automatic gain. */
    public void setGainLevel(int gainLevel) {
        this.gainLevel = gainLevel;
    }

    public void setLiveIntercomMode(LVLiveIntercomMode mode) {
        this.mode = mode;
    }

    /**
     * This stub only checks the camera's status and records no microphone audio, so audioParams,
     * gain and mode never take effect and onRecorderVolume is never called, unlike SDK talkback.
     */
    public void start(final String iotId) {
        main.post(() -> {
            Cameras.Camera camera = Cameras.get(iotId);
            if (camera == null || camera.status != 1) {
                talkingTo = null;
                if (listener != null) {
                    listener.onError(camera == null ? new LVLiveIntercomError(404, "no such device")
                            : new LVLiveIntercomError(503, "device offline"));
                }
                return;
            }
            talkingTo = iotId;
            if (listener != null) {
                listener.onRecorderStart();
                listener.onTalkReady();
            }
        });
    }

    public void stop() {
        main.post(() -> {
            if (talkingTo != null) {
                talkingTo = null;
                if (listener != null) {
                    listener.onRecorderEnd();
                }
            }
        });
    }
}
