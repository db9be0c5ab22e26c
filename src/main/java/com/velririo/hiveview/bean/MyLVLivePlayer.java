/*
 * Subclasses LVLivePlayer only to add the Serializable marker, and passes the context straight to
 * the parent constructor.
 */
package com.velririo.hiveview.bean;

import android.content.Context;

import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;

import java.io.Serializable;

/**
 * 可序列化的 LVLivePlayer
 *
 */
public class MyLVLivePlayer extends LVLivePlayer implements Serializable {

    public MyLVLivePlayer(Context mContext) {
        super(mContext);
    }
}
