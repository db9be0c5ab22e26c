package com.aliyun.iotx.linkvisualipc.video;

/**
 * 监听云端图传拉流请求,点播能力
 */
public interface OnVodStreamListener {
    /**
     * 开始拉流
     * @param url 拉流地址
     */
    void onStartPushVodStreaming(int streamId, String url);

    /**
     * 开始拉流
     */
    void onStartPushVodStreaming(int streamId, int param1, int param2);

    /**
     * 停止拉流
     */
    void onStopPushStreaming(int streamId);

    /**
     * 暂停拉流
     */
    void onPausePushVodStreaming(int streamId);

    /**
     * 恢复拉流
     */
    void onResumePushVodStreaming(int streamId);

    /**
     * 拖动拉流
     * @param timeInUs 拖动的时间戳
     */
    void onSeekTo(int streamId, long timeInUs);
}
