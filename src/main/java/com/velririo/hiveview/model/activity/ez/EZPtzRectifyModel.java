/*
 * Drives pan-tilt control and rectification for a camera screen. Touch events on direction
 * controls become motion commands sent through PtzEZUtil, and releasing the control sends a STOP.
 * initPlayer prepares a muted minor-stream live preview on the binding's texture view and switches
 * the loading and interrupt indicators as the player state changes. ptzDirectionCfg asks the
 * device, through IPCManager, to apply a direction configuration mode, and shows a toast when the
 * callback reports success. The class keeps no fields of its own, so each call is given the device
 * bean it acts on.
 */
package com.velririo.hiveview.model.activity.ez;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoRotationMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.MyLVLivePlayer;
import com.velririo.hiveview.databinding.ActivityEzPtzRectifyBinding;
import com.velririo.hiveview.utils.ptz.PtzEZUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EZPtzRectifyModel extends BaseViewModel {


    /**
     * 按下时发送云台动作，放开时发送停止指令
     *
     * @param deviceInfoBean
     * @param ate
     * @param motionEvent
     */
    public void LongTouchSendCmd(DeviceInfoBean deviceInfoBean, ActionTypeEnum ate, MotionEvent motionEvent) {
        // Only DOWN starts motion; MOVE is matched on purpose, so dragging a finger across the
        // control neither repeats the command nor stops it.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: //按下
                Log.d(TAG, "长按了:" + ate);
                // A press sends the chosen action with flag 0 and speed 5. The release below sends
                // flag 1, so the two flag values tell start and stop apart for the same speed.
                ptzActionControl(deviceInfoBean, ate, 0, 5);
                break;
            case MotionEvent.ACTION_MOVE: //移动
                break;
            case MotionEvent.ACTION_UP:   //放开
            case MotionEvent.ACTION_CANCEL:
                Log.d("长按结束--", ate.getDesc());
                // On release or cancel, always send STOP with flag 1, whatever action was pressed.
                // Touch actions other than DOWN, UP and CANCEL send nothing.
                ptzActionControl(deviceInfoBean, ActionTypeEnum.STOP, 1, 5);
                break;
        }
    }

    /**
     * Forwards to the PtzEZUtil singleton with flag and speed unchanged. The touch path calls it
     * with 0/5 to start and 1/5 to stop.
     */
    public void ptzActionControl(DeviceInfoBean deviceInfoBean, ActionTypeEnum actionTypeEnum, int flag, int speed) {
        Log.d(TAG, "云台控制ptzActionControl");
        PtzEZUtil.getInstance().frmPTZControlEZ(deviceInfoBean, actionTypeEnum, flag, speed);
    }


    /**
     * When livePlayer is null nothing is configured, but the closing log still runs. The player is
     * stopped and reset before its scaling, mute, source, view and listener are set, and start
     * comes last, so playback begins only after all settings are in place.
     */
    public void initPlayer(MyLVLivePlayer livePlayer, ActivityEzPtzRectifyBinding binding, DeviceInfoBean deviceInfoBean) {
        if (livePlayer != null) {
            livePlayer.stop();
            livePlayer.reset();
            //萤石双目
            if (deviceInfoBean.isBinocular()) {
                livePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT);
            } else {
                livePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
            }
            livePlayer.mute(true);

            // The source is the device's minor stream, looked up by its iotId.
            livePlayer.setLiveDataSource(deviceInfoBean.getIotId(), LVStreamType.LV_STREAM_TYPE_MINOR);
            livePlayer.setTextureView(binding.zoomableTextureView, LVVideoRotationMode.LV_VIDEO_ROTATE_0_CLOCKWISE);
            livePlayer.setPlayerListener(new ILVPlayerListener() {
                @Override
                public void onPlayerStateChange(LVPlayerState lvPlayerState) {
                    // This callback changes view visibility straight on the binding. BUFFERING
                    // shows the loading image, while READY and ENDED hide it. None of the handled
                    // states ever shows the interrupt image; they only hide it, and IDLE only
                    // logs.
                    switch (lvPlayerState) {
                        case STATE_IDLE:
                            Log.w(TAG, "STATE_IDLE");
                            break;

                        case STATE_BUFFERING:
                            Log.w(TAG, "STATE_BUFFERING");
                            binding.ivInterrupt.setVisibility(View.GONE);
                            binding.loadingImageView.setVisibility(View.VISIBLE);
                            break;

                        case STATE_READY:
                            Log.w(TAG, "STATE_READY");
                            binding.loadingImageView.setVisibility(View.GONE);
                            binding.ivInterrupt.setVisibility(View.GONE);
                            break;

                        case STATE_ENDED:
                            Log.w(TAG, "STATE_ENDED");
                            binding.loadingImageView.setVisibility(View.GONE);
                            binding.ivInterrupt.setVisibility(View.GONE);
                            break;

                        default:
                            break;
                    }
                }

                @Override
                public void onVideoJitterBufferEmpty() {

                }

                @Override
                public void onVideoSizeChanged(int width, int height) {

                }

                @Override
                public void onSeiInfoUpdate(byte[] bytes, int type, long l) {

                }

                @Override
                public void onStandardSeiInfoUpdate(byte[] buffer, int type, long streamId) {


                }

                @Override
                public void onRenderedFirstFrame(int streamId) {
                }

                @Override
                public void onError(LVPlayerError lvPlayerError) {
                }
            });
            livePlayer.start();
        }
        Log.d(TAG, "initPlayer画面二");
    }

    /**
     * The callback's boolean decides whether the completion toast appears; a false result is only
     * logged.
     */
    public void ptzDirectionCfg(DeviceInfoBean infoBean, int mode) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Mode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONObject data = new JSONObject();
        try {
            data.put("Type", mode);
            data.put("Ch", infoBean.getCh());
            data.put("Dev", 1);
            data.put("Data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The device is looked up by iotId on every call, and the callback can run after this
        // method has returned.
        IPCManager.getInstance().getDevice(infoBean.getIotId()).ptzDirectionCfg(mode, (b, o) -> {
                    Log.d(TAG, "ptzDirectionCfg,b=" + b);
                    Log.d(TAG, "ptzDirectionCfg,o=" + o);
                    if (b) {
                        ToastUtils.showLong("矫正完成");
                    }
                }
        );
    }
}
