/*
 * Runs a two-page share flow for the devices passed in the launching intent: the first page sets
 * permissions and the second picks how to share. Both pages call back through NextStepInterface.
 * nextStep copies the permissions into the held data and turns to page two. confirm copies the
 * share way and hands the data to the view model. The view model reports back through onFinish or
 * onFailure, which close the progress dialog on the UI thread.
 */
package com.velririo.hiveview.activity.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.base.mvvm.BaseVmActivity;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.adapter.share.ShareViewPagerAdapter;
import com.velririo.hiveview.bean.share.ShareDevicesData;
import com.velririo.hiveview.databinding.ActivityShareBinding;
import com.velririo.hiveview.fragment.share.ShareJurisdictionSettingFragment;
import com.velririo.hiveview.fragment.share.ShareJurisdictionWayFragment;
import com.velririo.hiveview.inter.NextStepInterface;
import com.velririo.hiveview.model.share.ShareModel;
import com.velririo.hiveview.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseVmActivity<ShareModel, ActivityShareBinding> implements NextStepInterface<ShareDevicesData> {
    public static final String SHARE_DEVICE_LIST = "SHARE_DEVICE_LIST";
    public static final String DEVICE = "DEVICE";
    public static final String QR_KEY = "QR_KEY";

    private ShareDevicesData shareDevicesData;

    /**
     * The context is cast to Activity so a result can come back, so it must be an Activity. On
     * success the caller receives Constant.SHARE_SHARE.
     */
    public static void startActivity(Context context, ShareDevicesData shareDevicesData, int requestCode) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(SHARE_DEVICE_LIST, shareDevicesData);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //获得分享给的设备数据
        shareDevicesData = (ShareDevicesData) getIntent().getSerializableExtra(SHARE_DEVICE_LIST);
        Log.d(TAG, "shareDevicesData:" + shareDevicesData);
    }

    @Override
    protected void initClick() {
        binding.toolbar.setOnLeftClickListener(new CommonToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                ShareActivity.this.finish();
            }
        });
    }

    @Override
    protected void initWidget() {
        // Page order matters: the settings page is index 0 and the way page is index 1, which
        // nextStep jumps to.
        List<Fragment> fragments = new ArrayList<>();
        ShareJurisdictionSettingFragment shareJurisdictionSettingFragment = ShareJurisdictionSettingFragment.newInstance(this);
        ShareJurisdictionWayFragment shareJurisdictionWayFragment = new ShareJurisdictionWayFragment();
        shareJurisdictionSettingFragment.setNextStepInterface(this);
        shareJurisdictionWayFragment.setNextStepInterface(this);
        fragments.add(shareJurisdictionSettingFragment);
        fragments.add(shareJurisdictionWayFragment);
        ShareViewPagerAdapter adapter = new ShareViewPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    //跳转下一页，同时保存权限设置
    @Override
    public void nextStep(ShareDevicesData shareDevicesData) {
        Log.d(TAG, "nextStep:" + shareDevicesData);
        // Only the permission list is taken from the page's object; the held object from the
        // intent keeps all its other fields.
        this.shareDevicesData.setJurisdictionDataList(shareDevicesData.getJurisdictionDataList());
        Log.d(TAG, "nextStep:" + this.shareDevicesData);
        binding.viewPager.setCurrentItem(1);
    }

    //保存分享方式，并按该方式分享
    @Override
    public void confirm(ShareDevicesData shareDevicesData) {
        Log.d(TAG, "confirm:" + shareDevicesData);
        this.shareDevicesData.setShareWay(shareDevicesData.getShareWay());
        Log.d(TAG, "confirm:" + this.shareDevicesData);
        showProcess();
        //通过微信分享
        if (shareDevicesData.getShareWay() == 1) {
            viewModel.toWx(this, this.shareDevicesData, this);
        } else { //发送邮箱，照片
            this.shareDevicesData.setShareValue(shareDevicesData.getShareValue());
            viewModel.toPhotoOrEmail(this, this.shareDevicesData, this);
        }
    }

    @Override
    public void onFinish(boolean result) {
        // The view model may report from another thread, so the dialog is closed and the screen
        // finished on the UI thread. A false result only closes the dialog and keeps the user on
        // the page.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProcess();
                if (result) {
                    Intent intent = new Intent();
                    setResult(Constant.SHARE_SHARE, intent);
                    ShareActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onFailure() {
        // Failure only removes the progress dialog; the flow stays open so the user can try again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProcess();
            }
        });
    }

}
