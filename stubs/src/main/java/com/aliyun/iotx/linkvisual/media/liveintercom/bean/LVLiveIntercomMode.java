/*
 * Stand-in for the LinkVisual talkback modes: full duplex.
 */
package com.aliyun.iotx.linkvisual.media.liveintercom.bean;

public enum LVLiveIntercomMode {
    DoubleTalk
}
