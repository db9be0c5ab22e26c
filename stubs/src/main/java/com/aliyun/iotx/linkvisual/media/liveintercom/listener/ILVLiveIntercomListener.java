/*
 * Stand-in for the LinkVisual talkback listener; called on the main looper.
 */
package com.aliyun.iotx.linkvisual.media.liveintercom.listener;

import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;

public interface ILVLiveIntercomListener {

    void onTalkReady();

    void onError(LVLiveIntercomError error);

    void onRecorderVolume(int volume);

    void onRecorderStart();

    void onRecorderEnd();
}
