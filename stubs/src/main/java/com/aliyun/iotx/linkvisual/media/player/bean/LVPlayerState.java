/*
 * Stand-in for the LinkVisual player's states: idle, buffering (connecting), ready (playing or paused), ended (playback reached its end).
 */
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVPlayerState {
    STATE_IDLE, STATE_BUFFERING, STATE_READY, STATE_ENDED
}
