package com.aliyun.iotx.linkvisualipc.video;

/**
 * 监听云端图传拉流请求,直播能力
 */
public interface OnLiveStreamListener {
    /**
     * 启动推流
     */
    void onStartPushLiveStreaming(int streamId, int param1, int param2);

    /**
     * 关闭推流
     */
    void onStopPushStreaming(int streamId);

    /**
     * 产生关键帧
     */
    void onForceIFrame(int streamId);
}
