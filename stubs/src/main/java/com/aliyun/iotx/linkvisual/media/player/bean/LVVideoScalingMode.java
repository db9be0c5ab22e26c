/*
 * Stand-in for the LinkVisual player's scaling of the picture into its view: fit (letterbox) or fill (crop).
 */
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVVideoScalingMode {
    LV_VIDEO_SCALING_MODE_FIT, LV_VIDEO_SCALING_MODE_FILL
}
