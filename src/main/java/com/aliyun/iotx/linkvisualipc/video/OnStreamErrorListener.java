/*
 * Receives a stream's id together with the StreamError that describes its failure.
 */
package com.aliyun.iotx.linkvisualipc.video;

public interface OnStreamErrorListener {
    void onError(int streamId, StreamError error);
}
