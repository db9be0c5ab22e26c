/*
 * Shows a live view of a camera so the user can correct its pan-tilt position. initData works out
 * the device bean, initWidget creates the player, processLogic hands it to the view model, and
 * onDestroy stops and releases it. The arrow buttons forward each touch event to the view model
 * with a direction, and two text buttons request horizontal or vertical correction.
 */
package com.velririo.hiveview.activity.ez;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.common.base.mvvm.BaseVmActivity;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.MyLVLivePlayer;
import com.velririo.hiveview.databinding.ActivityEzPtzRectifyBinding;
import com.velririo.hiveview.model.activity.ez.EZPtzRectifyModel;

/**
 * --------------------------------------------------
 * 功能描述：PTZ校正
 * --------------------------------------------------
 */
public class EZPtzRectifyActivity extends BaseVmActivity<EZPtzRectifyModel, ActivityEzPtzRectifyBinding> implements View.OnClickListener {

    private static final String DEVICE = "DEVICE";
    /**
     * deviceInfoBean is the device that is actually driven; for a gateway it is the first child.
     */
    private DeviceInfoBean deviceInfoBean,baseDeviceInfoBean;
    private MyLVLivePlayer player;

    public static void start(Context context,DeviceInfoBean deviceInfoBean){
        Intent intent = new Intent(context, EZPtzRectifyActivity.class);
        intent.putExtra(DEVICE,deviceInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        baseDeviceInfoBean = (DeviceInfoBean)getIntent().getSerializableExtra(DEVICE);
        if (this.baseDeviceInfoBean != null) {
            if (baseDeviceInfoBean.isGateway()) {
                // A runtime exception from a null or empty child list is caught and printed, which
                // leaves deviceInfoBean null, so processLogic skips the player and onClick returns
                // early.
                try {
                    this.deviceInfoBean = this.baseDeviceInfoBean.getDeviceInfoBeanList().get(0);
                } catch (RuntimeException ep) {
                    ep.printStackTrace();
                }
            } else {
                this.deviceInfoBean = baseDeviceInfoBean;
            }
        }
    }

    @Override
    protected void initWidget() {
        // Built with the application context rather than the activity, and kept in a field so
        // onDestroy can release it.
        player = new MyLVLivePlayer(HiVeViewApplication.getApp());
    }

    @Override
    protected void initClick() {
        binding.toolbar.setOnLeftClickListener((view) -> finish());
        binding.tvHorizontalCorrection.setOnClickListener(this);
        binding.tvVerticalCorrection.setOnClickListener(this);
        ptzOnTouch();
    }

    @Override
    protected void processLogic() {
        if(deviceInfoBean!=null){
            viewModel.initPlayer(player,binding,deviceInfoBean);
        }
    }

    @Override
    public void onClick(View view) {
        if(deviceInfoBean==null){
            Log.e(TAG,"EZPtzRectifyActivity,没有设备数据");
            return;
        }
        int viewId = view.getId();
        switch (viewId){
            case R.id.tvHorizontalCorrection:
                // The view model is sent direction code 1 for the horizontal button and 2 for the
                // vertical one.
                viewModel.ptzDirectionCfg(deviceInfoBean,1);
                break;
            case R.id.tvVerticalCorrection:
                viewModel.ptzDirectionCfg(deviceInfoBean,2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stop, reset and release run in that order before super.onDestroy, and the field is then
        // cleared.
        if(player!=null){
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    private void ptzOnTouch() {
        // Every touch event, whether down, move or up, is passed on with its direction, and
        // returning true consumes it so the view gets no click handling. These handlers are set
        // even when deviceInfoBean is null.
        binding.menuPtzUp.setOnTouchListener((view, motionEvent) -> {
            viewModel.LongTouchSendCmd(deviceInfoBean, ActionTypeEnum.UP, motionEvent);
            return true;
        });
        binding.menuPtzDown.setOnTouchListener((view, motionEvent) -> {
            viewModel.LongTouchSendCmd(deviceInfoBean, ActionTypeEnum.DOWN, motionEvent);
            return true;
        });
        binding.menuPtzLeft.setOnTouchListener((view, motionEvent) -> {
            viewModel.LongTouchSendCmd(deviceInfoBean, ActionTypeEnum.LEFT, motionEvent);
            return true;
        });
        binding.menuPtzRight.setOnTouchListener((view, motionEvent) -> {
            viewModel.LongTouchSendCmd(deviceInfoBean, ActionTypeEnum.RIGHT, motionEvent);
            return true;
        });
    }
}
