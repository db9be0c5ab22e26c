/*
 * Callback contract between a video playback screen and the code driving it: LinkVisual player
 * events (first frame, video size, state, errors, jitter-buffer underrun, SEI data) flow in, while
 * the screen exposes its device info, finished flag, event results and UI refresh hooks.
 */
package com.velririo.hiveview.connector.activity;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.MessageResult;

import java.util.List;

public interface PlayerConnector {

    void onRenderedFirstFrame(int displayNumber);

    void onVideoSizeChanged(int width, int height);

    void onPlayerStateChange(LVPlayerState lvPlayerState);

    void onError(LVPlayerError lvPlayerError);

    void onVideoJitterBufferEmpty();

    /**
     * SEI payloads arrive as raw bytes, tagged with the channel id and a timestamp in
     * milliseconds.
     */
    void onSeiInfoUpdate(byte[] seiData, int channelId, long timeStampMs);

    void onStandardSeiInfoUpdate(byte[] seiData, int channelId, long timeStampMs);

    boolean getIsActivityFinished();

    void getData2();

    DeviceInfoBean getBaseDeviceInfoBean();

    void updateTimeRulerView();

    void onResponseVisionCustomerEventQuery(int count, List<MessageResult.DataBean> visionCustomerEventBeanList, boolean isAll);

    void showCoverDataError(String sucErrCode);

}
