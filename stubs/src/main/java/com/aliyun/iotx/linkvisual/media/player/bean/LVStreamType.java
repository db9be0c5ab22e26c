/*
 * Stand-in for the LinkVisual player's live stream choice: the camera's main or sub stream.
 */
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVStreamType {
    LV_STREAM_TYPE_MAJOR, LV_STREAM_TYPE_MINOR
}
