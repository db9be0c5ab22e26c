/*
 * Stand-in for the LinkVisual player's listener; the players call it on the main looper.
 */
package com.aliyun.iotx.linkvisual.media.player.listener;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;

public interface ILVPlayerListener {

    void onPlayerStateChange(LVPlayerState state);

    void onError(LVPlayerError error);

    void onVideoSizeChanged(int width, int height);

    void onRenderedFirstFrame(int elapsedTimeInMs);

    void onVideoJitterBufferEmpty();

    void onSeiInfoUpdate(byte[] buffer, int length, long timeStamp);

    void onStandardSeiInfoUpdate(byte[] buffer, int length, long timeStamp);
}
