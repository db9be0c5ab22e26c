/*
 * Stand-in for the LinkVisual live player: plays the live stream of a camera in standin.Cameras
 * while it is online (main stream 1280x720, sub stream 640x360). See LVBasePlayer.
 */
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;

import standin.Cameras;

public class LVLivePlayer extends LVBasePlayer {
    private String iotId;
    private LVStreamType streamType = LVStreamType.LV_STREAM_TYPE_MAJOR;

    public LVLivePlayer(Context context) {
        super(context);
    }

    public void setLiveDataSource(String iotId, LVStreamType streamType) {
        this.iotId = iotId;
        this.streamType = streamType;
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
        return camera.status == 1 ? null : new LVPlayerError(LVPlayerError.DEVICE_OFFLINE, 0, "device offline");
    }

    /**
     * These sizes are fixed in this stub, while the SDK player reports the size of the decoded
     * stream.
     */
    @Override
    protected int videoWidth() {
        return streamType == LVStreamType.LV_STREAM_TYPE_MINOR ? 640 : 1280;
    }

    @Override
    protected int videoHeight() {
        return streamType == LVStreamType.LV_STREAM_TYPE_MINOR ? 360 : 720;
    }

    @Override
    protected void clearSource() {
        iotId = null;
    }
}
