/*
 * Lets the user pick which permissions to grant another user on one device, then submits the
 * share. The device and the recipient arrive as serializable intent extras. The list first shows
 * ShareUtil's defaults and is replaced when the view model's jurisdictionList emits the
 * recipient's current permissions. The check-all switch and the rows keep each other in step:
 * changing a row recomputes the switch, and clicking the switch sets every checkable row. The
 * next-step button hands the list to the view model with this activity as the callback.
 */
package com.velririo.hiveview.activity.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.mvvm.BaseVmActivity;
import com.common.http.bean.UserBean;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.adapter.share.ShareJurisdictionAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.JurisdictionData;
import com.velririo.hiveview.bean.UserInfoData;
import com.velririo.hiveview.bean.share.ShareDevicesData;
import com.velririo.hiveview.databinding.ActivityShareJurisdictionSettingBinding;
import com.velririo.hiveview.inter.NextStepInterface;
import com.velririo.hiveview.inter.ShareJurisdictionInterface;
import com.velririo.hiveview.model.share.ShareJurisdictionSettingModel;
import com.velririo.hiveview.utils.ShareUtil;
import com.velririo.hiveview.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享权限设置
 */
public class ShareJurisdictionSettingActivity extends BaseVmActivity<ShareJurisdictionSettingModel, ActivityShareJurisdictionSettingBinding>implements View.OnClickListener, NextStepInterface<JurisdictionData> {
    private static final String TAG = "ShareJurisdictionSet";
    /**
     * Extra keys shared by startActivity and initData; both values must be Serializable because
     * they are read back with getSerializableExtra.
     */
    private static final String DEVICE = "DEVICE";
    private static final String USER_INFO = "USER_INFO";
    private ShareJurisdictionAdapter shareJurisdictionAdapter;
    private DeviceInfoBean deviceInfoBean;
    private UserInfoData userInfoData;

    /**
     * Callers must pass a non-null item, because processLogic and the next-step handler read
     * userInfoData without a null check.
     */
    public static void startActivity(Context context, DeviceInfoBean deviceInfoBean, UserInfoData item) {
        Intent intent = new Intent(context, ShareJurisdictionSettingActivity.class);
        intent.putExtra(DEVICE, deviceInfoBean);
        intent.putExtra(USER_INFO, item);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra(DEVICE);
        userInfoData = (UserInfoData) getIntent().getSerializableExtra(USER_INFO);
    }

    @Override
    protected void initWidget() {
        // Default permission list, shown until the view model delivers the recipient's actual
        // permissions.
        List<JurisdictionData> jurisdictionData = ShareUtil.getInstance().getJurisdictionData();
        shareJurisdictionAdapter = new ShareJurisdictionAdapter(jurisdictionData);

        LinearLayoutManager objMyWatchDrivingRecordListLayoutManager = new LinearLayoutManager(this);
        binding.crJurisdiction.setLayoutManager(objMyWatchDrivingRecordListLayoutManager);
        shareJurisdictionAdapter.setShareJurisdictionInterface(new ShareJurisdictionInterface() {
            @Override
            public void itemStatusChange() {
                // The switch ends up checked only if every item's isHave is true. The loop stops
                // at the first false, and an empty list leaves the switch checked.
                if(shareJurisdictionAdapter!=null){
                    List<JurisdictionData> data = shareJurisdictionAdapter.getData();
                    boolean isSelect = true;
                    for(JurisdictionData data1: data){
                        Log.d(TAG, "itemStatusChange_data1:"+data1.isHave());
                        if(!data1.isHave()){
                            isSelect = false;
                            break;
                        }
                    }
                    Log.d(TAG, "itemStatusChange_isSelect:"+isSelect);
                    binding.swCheckAll.setChecked(isSelect);
                }
            }
        });
        binding.crJurisdiction.setAdapter(shareJurisdictionAdapter);

    }

    @Override
    protected void initClick() {
        binding.toolbar.setOnLeftClickListener(new CommonToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        // This listener only logs. Item updates come from the click listener instead, because
        // setChecked in itemStatusChange or onObserve fires a checked change but not a click, so
        // those calls do not rewrite the items.
        binding.swCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "binding.swCheckAll.onCheckedChanged");
            }
        });
        binding.swCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "binding.swCheckAll.setOnClickListener");
                // CompoundButton toggles itself before calling the click listener, so this value
                // is already the new state.
                boolean checked = binding.swCheckAll.isChecked();
                Log.d(TAG, "binding.swCheckAll.setOnClickListener:"+checked);
                List<JurisdictionData> dataList = shareJurisdictionAdapter.getData();
                for(JurisdictionData data: dataList){
                    // Only items with isCheck true follow the switch. For example, turning the
                    // switch on changes an item with isCheck true and isHave false to isHave true,
                    // while an item with isCheck false keeps isHave false.
                    data.setHave(data.isCheck()? checked: data.isHave());
                }
                shareJurisdictionAdapter.notifyDataSetChanged();
            }
        });
        binding.tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "tvNextStep_onClick");
                // The progress dialog stays up until the view model calls onFinish or onFailure.
                showProcess();
                List<JurisdictionData> data = shareJurisdictionAdapter.getData();
                List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
                deviceInfoBeans.add(deviceInfoBean);

                ShareDevicesData shareDevicesData = new ShareDevicesData();
                shareDevicesData.setJurisdictionDataList(data);
                shareDevicesData.setDeviceList(deviceInfoBeans);
                UserBean userBean = SpUtils.getUserBean(ShareJurisdictionSettingActivity.this);
                String userInfo;
                if(userBean.getMobile()!=null) {
                    userInfo = userBean.getMobile();
                } else if(userBean.getEmail()!=null){
                    userInfo = userBean.getEmail();
                } else {
                    userInfo = null;
                }
                String shareToUserInfo;
                if(userInfoData.getPhone()!=null) {
                    shareToUserInfo = userInfoData.getPhone();
                } else if(userInfoData.getEmail()!=null){
                    shareToUserInfo = userInfoData.getEmail();
                } else {
                    shareToUserInfo = null;
                }
                Log.d(TAG, "userInfoData:"+userInfoData.toString());
                // Passing this activity as the callback routes the result to onFinish or
                // onFailure. The full adapter list is sent, including items whose isCheck is
                // false.
                viewModel.setToSharePush(ShareJurisdictionSettingActivity.this, userInfoData, deviceInfoBean.getIotId(),shareJurisdictionAdapter.getData(), ShareJurisdictionSettingActivity.this);
            }
        });
    }

    @Override
    protected void processLogic() {
        Log.d(TAG, "processLogic");
        onObserve();
        // Reads the fields that initData filled from the intent, so a missing USER_INFO extra
        // makes this throw.
        viewModel.getShareJurisdiction(this, deviceInfoBean, userInfoData.getIdentityId());
    }

    private void onObserve() {
        viewModel.jurisdictionList.observe(this, jurisdictionData -> {
            Log.d(TAG, "onObserve_jurisdictionList" + jurisdictionData);
            shareJurisdictionAdapter.setNewData(jurisdictionData);
            boolean isAll=true;
            // Same rule as itemStatusChange without the early exit. For example, [true, false,
            // true] gives false, and an empty list gives true.
            for(JurisdictionData data: jurisdictionData){
                if(!data.isHave()){
                    isAll = data.isHave();
                }
            }
            binding.swCheckAll.setChecked(isAll);
        });
    }

    @Override
    public void nextStep(JurisdictionData jurisdictionData) {
        Log.d(TAG, "nextStep:" + jurisdictionData);

    }

    @Override
    public void onFinish(boolean isFinish) {
        // Callbacks are not assumed to arrive on the main thread, so the dialog and finish calls
        // are posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProcess();
                // When isFinish is false, the dialog closes but the screen stays open for another
                // attempt.
                if(isFinish) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProcess();
            }
        });
    }

    @Override
    public void confirm(JurisdictionData jurisdictionData) {

    }

    @Override
    public void onClick(View v) {

    }
}
