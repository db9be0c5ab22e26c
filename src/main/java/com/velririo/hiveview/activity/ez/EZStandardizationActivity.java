/*
 * Shows two live video channels of one device side by side, lets the user steer the camera with
 * press-and-hold direction buttons, and sends calibration-point requests through the view model.
 * initWidget reads the device from the intent and builds both players. processLogic binds them to
 * the first two entries of the device's list, and onDestroy stops and releases them. Taps on tv1
 * and tv2 call frmLinkCorrection with this activity as the connector. The answer comes back in
 * frmLinkCorrectionResponse, which advances standardizationNum, a counter that the tap handler and
 * the players' READY callback also read or reset.
 */
package com.velririo.hiveview.activity.ez;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoRotationMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseVmActivity;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.MyLVLivePlayer;
import com.velririo.hiveview.connector.ez.EZStandardizationConnector;
import com.velririo.hiveview.databinding.ActivityEzStandardizationBinding;
import com.velririo.hiveview.model.settings.ez.EZStandardizationModel;

public class EZStandardizationActivity extends BaseVmActivity<EZStandardizationModel, ActivityEzStandardizationBinding> implements View.OnClickListener,EZStandardizationConnector {
    /**
     * 1已添加第一个标点，准备添加第二个
     */
    private int standardizationNum =0;
    /**
     * Read from the intent in initWidget; processLogic needs its list to hold at least two
     * entries.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Plays the stream of list entry 0; player2 plays entry 1.
     */
    private MyLVLivePlayer player1;
    private MyLVLivePlayer player2;
    /**
     * Key shared by start, which writes the extra, and initWidget, which reads it back with
     * getSerializableExtra and a cast.
     */
    private static final String DEVICE = "DEVICE";

    public static void start(Context context, DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent(context, EZStandardizationActivity.class);
        intent.putExtra(DEVICE, deviceInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        //1.获取监控设备
        deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra(DEVICE);
        // Both players are built from the application context rather than this activity, and are
        // released in onDestroy.
        player1 = new MyLVLivePlayer(HiVeViewApplication.getApp());
        player2 = new MyLVLivePlayer(HiVeViewApplication.getApp());
        Log.d(TAG,"初始化零件——deviceInfoBean："+deviceInfoBean);
    }

    @Override
    protected void initClick() {
        binding.toolbar.setOnLeftClickListener(v -> finish());
        // Each direction listener returns true to consume every event, so LongTouchSendCmd sees
        // the full down-to-up sequence for that button.
        binding.menuPtzUp.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.UP,event);
            return true;
        });
        binding.menuPtzDown.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.DOWN,event);
            return true;
        });
        binding.menuPtzLeft.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.LEFT,event);
            return true;
        });
        binding.menuPtzRight.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.RIGHT,event);
            return true;
        });
        binding.tv1.setOnClickListener(this);
        binding.tv2.setOnClickListener(this);
    }

    /**
     * get(0) and get(1) throw if the device list has fewer than two entries, so both channels must
     * exist before this screen opens.
     */
    @Override
    protected void processLogic() {

        //1.初始化  "通道一" 视频流播放器
        initPlayer(player1,binding.zoomableTextureView1, deviceInfoBean.getDeviceInfoBeanList().get(0).getIotId());
        //2.初始化  "通道二" 视频流播放器
        initPlayer(player2,binding.zoomableTextureView2, deviceInfoBean.getDeviceInfoBeanList().get(1).getIotId());
    }

    /**
     * ptz摇杆指令发送：按下时开始转动，抬起时停止
     * @param action
     */
    private void LongTouchSendCmd(ActionTypeEnum action, MotionEvent event){
        // A press sends the chosen direction with 0 and a release or cancel sends STOP with 1,
        // both at speed 5. Move events send nothing, so a held button issues a single command.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.d("长按结束--",action.getDesc());
                viewModel.ptzActionControl(deviceInfoBean,ActionTypeEnum.STOP,1,5);
                break;
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG,"长按了:"+action);
                viewModel.ptzActionControl(deviceInfoBean,action,0,5);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;
        }
    }

    /**
     * Stops and resets the player before reconfiguring it, so a player that was already running
     * starts clean. The player is muted, set to fill the view and pointed at the minor stream of
     * IOTId, and start is called only after the texture view and listener are attached. Each
     * player gets its own listener, but both listeners write the same binding views and the same
     * standardizationNum.
     */
    private void initPlayer(MyLVLivePlayer player,TextureView textureView, String IOTId){
        if (player != null) {
            player.stop();
            player.reset();
            player.mute(true);
            player.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
            player.setLiveDataSource(IOTId,LVStreamType.LV_STREAM_TYPE_MINOR);
            player.setTextureView( textureView, LVVideoRotationMode.LV_VIDEO_ROTATE_0_CLOCKWISE);
            player.setPlayerListener(new ILVPlayerListener() {
                @Override
                public void onPlayerStateChange(LVPlayerState lvPlayerState) {
                    switch (lvPlayerState){
                        case STATE_IDLE:
                            Log.w(TAG,"STATE_IDLE");
                            break;
                        case STATE_READY:
                            Log.w(TAG,"STATE_READY");
                            binding.loadingImageView.setVisibility(View.GONE);
                            binding.ivInterrupt.setVisibility(View.GONE);
                            // Either channel reaching READY sets the counter back to 0. If the
                            // second stream becomes ready after the user has already added a
                            // point, that progress is lost and the next tv1 tap starts again from
                            // the first point.
                            standardizationNum = 0;
                            ToastUtils.showLong("请开始添加第一个标点");
                            break;
                        case STATE_BUFFERING:
                            Log.w(TAG,"STATE_BUFFERING");
                            binding.ivInterrupt.setVisibility(View.GONE);
                            break;
                        case STATE_ENDED:
                            Log.w(TAG,"STATE_ENDED");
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
                public void onError(LVPlayerError lvPlayerError) {

                }

                @Override
                public void onRenderedFirstFrame(int i) {

                }

                @Override
                public void onSeiInfoUpdate(byte[] bytes, int i, long l) {

                }

                @Override
                public void onStandardSeiInfoUpdate(byte[] bytes, int i, long l) {

                }

                @Override
                public void onVideoSizeChanged(int i, int i1) {}
            });
            player.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The null checks guard against initWidget not having run before destruction.
        if (player1 != null) {
            player1.stop();
            player1.release();
        }
        if (player2 != null) {
            player2.stop();
            player2.release();
        }
        // Players are released before the superclass teardown.
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv1:
                standardization();
                break;
            case R.id.tv2://添加第三个标定点，完成标定
                viewModel.frmLinkCorrection(deviceInfoBean,1,3,EZStandardizationActivity.this);
                break;
            default:break;
        }
    }

    /**
     * Chooses the request from the counter: 0 sends (1,1), 1 sends (2,1) and 2 sends (1,2). Any
     * larger value sends nothing, so the counter is advanced only by a successful response, not by
     * the tap.
     */
    private void standardization(){
        switch (standardizationNum){
            case 0:
                viewModel.frmLinkCorrection(deviceInfoBean,1,1,EZStandardizationActivity.this);
                break;
            case 1:
                viewModel.frmLinkCorrection(deviceInfoBean,2,1,EZStandardizationActivity.this);
                break;
            case 2:
                viewModel.frmLinkCorrection(deviceInfoBean,1,2,EZStandardizationActivity.this);
                break;
        }
    }

    @Override
    public void frmLinkCorrectionResponse(int type, boolean b, Object o) {
        Log.d(TAG,"frmLinkCorrectionResponse,b="+b);
        Log.d(TAG,"frmLinkCorrectionResponse,o="+o);
        if (b){//成功
            switch (type){
                case 1:
                    // Worked example: with the counter at 0, a success shows the second-point
                    // prompt and the counter becomes 1. A second success relabels tv1 and the
                    // counter becomes 2, so the next tv1 tap sends (1,2).
                    switch (standardizationNum){
                        case 0:
                            ToastUtils.showLong("请开始添加第二个标定点");
                            break;
                        case 1:
                            binding.tv1.setText("完成标定");
                            ToastUtils.showLong("第二个标定点添加成功");
                            break;
                        default:
                            break;
                    }
                    // The increment runs for any counter value, so a type-1 success at 2 moves it
                    // to 3, after which tv1 taps send nothing.
                    standardizationNum ++;
                    break;
                case 2:
                    // The counter is set to 1 just before the activity finishes.
                    standardizationNum = 1;
                    finish();
                    break;
                case 3://关闭界面
                    finish();
                    break;
            }
        }else {//失败
            ToastUtils.showLong("操作失败");
        }
    }


}
