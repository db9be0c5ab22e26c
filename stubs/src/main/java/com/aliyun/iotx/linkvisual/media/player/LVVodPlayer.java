/*
 * Stand-in for the LinkVisual VOD player: plays a recording of a camera in standin.Cameras, from
 * its memory card (by file name, or a time range that holds recordings; the camera must be
 * online) or from the cloud store (by file name). The duration comes from the recording (a time
 * range lasts end - begin). Position runs with the
 * clock times the playback speed; at the end the state goes ENDED and the completion listener is
 * called. See LVBasePlayer.
 */
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;
import android.os.SystemClock;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVVodPlayerCompletionListener;

import standin.Cameras;

public class LVVodPlayer extends LVBasePlayer {
    private String iotId;
    private String fileName;
    private boolean cloud;
    private long beginS;
    private long endS;
    private long startPositionMs;
    private long durationMs;
    private long positionMs;
    private long clockMs;
    private boolean running;
    private boolean paused;
    private float speed = 1f;
    private ILVVodPlayerCompletionListener completionListener;
    private final Runnable end = this::end;

    public LVVodPlayer(Context context) {
        super(context);
    }

    /** timeoutInMs bounds the wait for the camera; the stand-in camera answers at once. */
    public void setDataSourceByLocalRecordFileName(String iotId, String fileName, int timeoutInMs) {
        setSource(iotId, fileName, false, 0, 0, 0);
    }

    public void setDataSourceByCloudRecordFileName(String iotId, String fileName, int timeoutInMs) {
        setSource(iotId, fileName, true, 0, 0, 0);
    }

    /** Plays [beginTimeInS, endTimeInS) of the card, from seekToPositionInMs after its begin. */
    public void setDataSourceByLocalRecordTime(String iotId, int beginTimeInS, int endTimeInS, long seekToPositionInMs,
                                               int recordType) {
        setSource(iotId, null, false, beginTimeInS, endTimeInS, seekToPositionInMs);
    }

    private void setSource(String iotId, String fileName, boolean cloud, long beginS, long endS, long startMs) {
        this.iotId = iotId;
        this.fileName = fileName;
        this.cloud = cloud;
        this.beginS = beginS;
        this.endS = endS;
        this.startPositionMs = startMs;
    }

    public void setVodCompletionListener(ILVVodPlayerCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    protected String sourceIotId() {
        return iotId;
    }

    @Override
    protected LVPlayerError open() {
        Cameras.Camera camera = Cameras.get(iotId);
        if (camera == null) {
            return new LVPlayerError(LVPlayerError.CONNECT_FAILED, 404, "no such device");
        }
        if (!cloud && camera.status != 1) {
            return new LVPlayerError(LVPlayerError.DEVICE_OFFLINE, 0, "device offline");
        }
        durationMs = -1;
        for (Cameras.Recording r : cloud ? camera.cloudRecordings : camera.recordings) {
            if (fileName != null ? fileName.equals(r.fileName) : r.beginTime < endS && r.endTime > beginS) {
                durationMs = fileName != null ? (r.endTime - r.beginTime) * 1000 : (endS - beginS) * 1000;
                break;
            }
        }
        if (durationMs < 0) {
            return new LVPlayerError(LVPlayerError.CONNECT_FAILED, 404, "no such recording");
        }
        positionMs = Math.max(0, Math.min(startPositionMs, durationMs));
        return null;
    }

    @Override
    protected void onPlaying(boolean playing) {
        if (playing) {
            running = true;
            paused = false;
            clockMs = SystemClock.uptimeMillis();
            scheduleEnd();
        } else {
            positionMs = getCurrentPositionMs();
            running = false;
            main.removeCallbacks(end);
        }
    }

    public void pause() {
        if (running && !paused) {
            positionMs = getCurrentPositionMs();
            paused = true;
            main.removeCallbacks(end);
        }
    }

    public void resume() {
        if (running && paused) {
            paused = false;
            clockMs = SystemClock.uptimeMillis();
            scheduleEnd();
        }
    }

    public void seekTo(long ms) {
        positionMs = Math.max(0, Math.min(ms, durationMs));
        clockMs = SystemClock.uptimeMillis();
        if (getPlayerState() == LVPlayerState.STATE_ENDED && positionMs < durationMs) {
            setState(LVPlayerState.STATE_READY);
            running = true;
        }
        scheduleEnd();
    }

    public void setPlaybackSpeed(float speed) {
        positionMs = getCurrentPositionMs();
        clockMs = SystemClock.uptimeMillis();
        this.speed = speed > 0 ? speed : 1f;
        scheduleEnd();
    }

    public long getDurationMs() {
        return Math.max(durationMs, 0);
    }

    public long getCurrentPositionMs() {
        if (!running || paused) {
            return positionMs;
        }
        return Math.min(durationMs, positionMs + (long) ((SystemClock.uptimeMillis() - clockMs) * speed));
    }

    private void scheduleEnd() {
        main.removeCallbacks(end);
        if (running && !paused) {
            main.postDelayed(end, (long) ((durationMs - positionMs) / speed));
        }
    }

    private void end() {
        positionMs = durationMs;
        running = false;
        setState(LVPlayerState.STATE_ENDED);
        main.post(() -> {
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
    }

    /**
     * This stub always reports 640x360 for every recording, while the SDK player reports the size
     * of the decoded recording.
     */
    @Override
    protected int videoWidth() {
        return 640;
    }

    @Override
    protected int videoHeight() {
        return 360;
    }

    @Override
    protected void clearSource() {
        setSource(null, null, false, 0, 0, 0);
        durationMs = 0;
        positionMs = 0;
    }
}
