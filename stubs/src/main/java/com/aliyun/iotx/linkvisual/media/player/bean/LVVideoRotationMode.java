/*
 * Stand-in for the LinkVisual player's picture rotation.
 */
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVVideoRotationMode {
    LV_VIDEO_ROTATE_0_CLOCKWISE
}
