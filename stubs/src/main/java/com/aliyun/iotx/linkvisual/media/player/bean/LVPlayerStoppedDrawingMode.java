/*
 * Stand-in for the LinkVisual player's drawing after stop: keep the last frame.
 */
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVPlayerStoppedDrawingMode {
    LV_ALWAYS_KEEP_LAST_FRAME
}
