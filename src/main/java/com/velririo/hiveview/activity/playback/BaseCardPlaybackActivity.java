/*
 * Shared base for card-playback screens. It supplies the device type for NewsListConnector, builds
 * a LinkVisual on-demand player that reports to a caller's listener, and restarts that player on a
 * local recording chosen by time. Subclasses keep the returned player and pass it back to
 * setDataSourceByLocalRecordTime, and they implement the system-UI toggles and the by-time flag.
 * The protected fields hold playback lists, adapters, fragments and a time window for subclasses
 * to fill.
 */
package com.velririo.hiveview.activity.playback;

import android.util.Log;
import android.view.TextureView;
import android.view.animation.Animation;

import androidx.viewbinding.ViewBinding;

import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.activity.base.MyBaseActivity;
import com.velririo.hiveview.adapter.NewsListAdapter;
import com.velririo.hiveview.adapter.PlayBackAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.PlayBackData;
import com.velririo.hiveview.connector.NewsListConnector;
import com.velririo.hiveview.connector.activity.PlayerConnector;
import com.velririo.hiveview.fragment.PlayBackFragment;

import java.util.List;

public abstract class BaseCardPlaybackActivity<VM extends BaseViewModel, T extends ViewBinding> extends MyBaseActivity<VM, T> implements NewsListConnector {

    //回看的方向,时间或文件
    protected enum EnumPlayOrderMode {
        //按文件顺序
        PLAY_ORDER_MODE_BY_FILE,
        //按时间顺序
        PLAY_ORDER_MODE_BY_TIME
    }

    private final int REQUEST_CODE_WRITE_EXTERNAL = 0x1112;
    /**
     * Declared final, so through this field the order mode is always by time for every subclass.
     */
    protected final EnumPlayOrderMode currentPlayOrderMode = EnumPlayOrderMode.PLAY_ORDER_MODE_BY_TIME;
    protected List<PlayBackData> playBackDataList;
    protected PlayBackAdapter playBackAdapter;
    protected List<PlayBackFragment> fragments;
    protected long beginTimeOfThisDayInMS;
    /**
     * Start and end of a creation-time window, both 0 until a subclass sets them.
     */
    protected long startCreateTime = 0;
    protected long endCreateTime = 0;
    protected NewsListAdapter newsListAdapter;
    protected Animation alphaAnimation;

    @Override
    public String getDeviceType() {
        // Returns an empty string rather than null while no device info is held.
        return baseDeviceInfoBean == null ? "" : baseDeviceInfoBean.getFacilityType();
    }

    /**
     * Each player event is passed unchanged to the given connector, so the connector's owner
     * handles errors, state changes and frame events; state changes are also logged. Audio starts
     * muted, video fills the view, and hardware decoding is preferred. The player is not started
     * here.
     */
    protected LVVodPlayer initPlayer(TextureView textureView, PlayerConnector connector) {
        LVVodPlayer lvVodPlayer = new LVVodPlayer(getApplicationContext());
        lvVodPlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        lvVodPlayer.setTextureView(textureView);
        lvVodPlayer.mute(true);
        lvVodPlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onError(LVPlayerError lvPlayerError) {
                connector.onError(lvPlayerError);
            }

            @Override
            public void onPlayerStateChange(LVPlayerState lvPlayerState) {
                Log.d(TAG, "play state= " + lvPlayerState.name());
                connector.onPlayerStateChange(lvPlayerState);
            }

            @Override
            public void onRenderedFirstFrame(int i) {
                connector.onRenderedFirstFrame(i);
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                connector.onVideoSizeChanged(width, height);
            }

            @Override
            public void onSeiInfoUpdate(byte[] seiData, int seiType, long timesTamp) {
                connector.onSeiInfoUpdate(seiData, seiType, timesTamp);

            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] seiData, int seiType, long timestamp) {
                connector.onStandardSeiInfoUpdate(seiData, seiType, timestamp);

            }

            @Override
            public void onVideoJitterBufferEmpty() {
                connector.onVideoJitterBufferEmpty();
            }
        });
        lvVodPlayer.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        return lvVodPlayer;
    }

    /**
     * Does nothing when the player or device is null. Otherwise it stops and resets the player
     * before setting the new source, then starts playback. Note the argument order: day comes
     * last, after the start time, both here and in the player call.
     */
    protected void setDataSourceByLocalRecordTime(LVVodPlayer mVodPlayer, DeviceInfoBean deviceInfoBean, int year, int month, long localStartTime, int day) {
        Log.d(TAG, "setDataSourceByLocalRecordTime,mVodPlayer=" + mVodPlayer);
        Log.d(TAG, "setDataSourceByLocalRecordTime,deviceInfoBean=" + deviceInfoBean);
        if (mVodPlayer != null && deviceInfoBean != null) {
            //停止播放
            mVodPlayer.stop();

            //释放播放器
            mVodPlayer.reset();

            //设置播放视频
            mVodPlayer.setDataSourceByLocalRecordTime(deviceInfoBean.getIotId(), year, month, localStartTime, day);

            //播放
            mVodPlayer.start();

        }
    }

    protected abstract void hideSystemUI();

    protected abstract void showSystemUI();

    protected abstract boolean isVodByTime();
}
