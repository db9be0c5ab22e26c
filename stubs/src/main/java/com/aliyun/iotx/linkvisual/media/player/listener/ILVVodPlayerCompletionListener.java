/*
 * Stand-in for the LinkVisual VOD player's end-of-playback listener (main looper).
 */
package com.aliyun.iotx.linkvisual.media.player.listener;

public interface ILVVodPlayerCompletionListener {
    void onCompletion();
}
