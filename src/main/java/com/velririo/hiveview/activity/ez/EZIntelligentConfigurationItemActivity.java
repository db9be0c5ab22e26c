/*
 * Lets the user view and edit one smart-detection rule of a camera, chosen by the type string
 * passed in: regional invasion, illegal parking, vehicle retrograde, traverse detection, person
 * absent or person staying. initData works out which device bean to use, initWidget sets the title
 * and shows the matching rows, and processLogic asks the view model for the current settings
 * through updateData. frmRegionalInvasionResponse caches the returned JSON and sensitivity and
 * fills the form. The toolbar save button sends that cached JSON and the form back through the
 * view-model setter that matches the type, and popups for sensitivity, people count and time
 * report back through the connector callbacks.
 */
package com.velririo.hiveview.activity.ez;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseVmActivity;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.connector.ez.EZIntelligentConfigurationItemConnector;
import com.velririo.hiveview.databinding.ActivityEzintelligentConfigurationItemBinding;
import com.velririo.hiveview.model.settings.ez.EZIntelligentConfigurationItemModel;
import com.velririo.hiveview.utils.Constant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * --------------------------------------------------
 * 功能描述：萤石智能配置项界面Activity，DeviceInfoBean这个是跟随gateWay，里面是以父带子的形式返回
 * 其他相机的话，直接是DeviceInfoBean
 * --------------------------------------------------
 */
public class EZIntelligentConfigurationItemActivity extends BaseVmActivity<EZIntelligentConfigurationItemModel, ActivityEzintelligentConfigurationItemBinding> implements EZIntelligentConfigurationItemConnector, View.OnClickListener {

    /**
     * Intent extra keys shared by actionStart and initData; TYPE carries the rule type string that
     * every branch in this class compares against.
     */
    public static final String DEVICE = "DEVICE";
    public static final String TYPE = "TYPE";
    public static final String ALARM_TYPE = "ALARM_TYPE";
    /**
     * baseDeviceInfoBean is the bean exactly as received and is the one sub-screens are started
     * with; deviceInfoBean is the resolved device used for reading and saving settings here, and
     * it stays null when no bean arrived.
     */
    private DeviceInfoBean deviceInfoBean, baseDeviceInfoBean;
    /**
     * 当前跳转进来的类型
     */
    private String type = "";
    /**
     * Last settings JSON handed to frmRegionalInvasionResponse; the save handler passes it back,
     * so it is null until that callback has run once.
     */
    private JSONObject jsonData;
    /**
     * 灵敏度
     */
    private int sensitivity,alarmType=-1;

    /**
     * Starts this screen; alarmType is forwarded unchanged to the sound linkage screen, and
     * initData reads -1 when the extra is missing.
     */
    public static void actionStart(Context context, DeviceInfoBean deviceInfoBean, String type,int alarmType) {
        Intent intent = new Intent(context, EZIntelligentConfigurationItemActivity.class);
        intent.putExtra(DEVICE, deviceInfoBean);
        intent.putExtra(TYPE, type);
        intent.putExtra(ALARM_TYPE, alarmType);
        context.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        baseDeviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra(DEVICE);
        type = getIntent().getStringExtra(TYPE);
        alarmType = getIntent().getIntExtra(ALARM_TYPE,-1);
        // When no bean is passed, only a toast is shown; deviceInfoBean stays null, so updateData
        // skips the fetch and the form is never filled.
        if (baseDeviceInfoBean != null) {
            if (baseDeviceInfoBean.isGateway()) {
                if (baseDeviceInfoBean.getDeviceInfoBeanList() != null && baseDeviceInfoBean.getDeviceInfoBeanList().size() > 1) {
                    // A gateway with children is represented by the child at index 1. The gateway
                    // itself is used only when its list is null or holds fewer than two entries.
                    this.deviceInfoBean = baseDeviceInfoBean.getDeviceInfoBeanList().get(1);
                } else {
                    deviceInfoBean = baseDeviceInfoBean;
                }
            } else {
                this.deviceInfoBean = baseDeviceInfoBean;
            }
        } else {
            ToastUtils.showLong("没有获取到设备信息");
        }
    }

    @Override
    protected void initWidget() {
        // Each known type gets its title and a panel number from 1 to 6 for setFragment; a null or
        // unknown type leaves the default title and layout, because equals is called on the
        // literal.
        if ("frmRegionalInvasion".equals(type)) {
            binding.toolbar.setTitle(getResources().getString(R.string.area_invasion));
            setFragment(1);
        } else if ("frmParkingViolation".equals(type)) {
            binding.toolbar.setTitle(getResources().getString(R.string.vehicle_illegal_parking));
            setFragment(2);
        } else if ("frmVehicleRetrograde".equals(type)) {
            binding.toolbar.setTitle(getResources().getString(R.string.vehicle_converse_running));
            setFragment(3);
        } else if ("frmTraverseDetect".equals(type)) {
            binding.toolbar.setTitle(getResources().getString(R.string.out_of_bounds_detection));
            setFragment(4);
        } else if ("frmPersonAbsent".equals(type)) {
            binding.toolbar.setTitle(getResources().getString(R.string.departure_of_personnel));
            setFragment(5);
        } else if ("frmPersonStaying".equals(type)) {
            binding.toolbar.setTitle(getResources().getString(R.string.personnel_stay));
            setFragment(6);
        }
    }

    @Override
    protected void initClick() {
        binding.rlSetArea.setOnClickListener(this);
        binding.rlSensitivity.setOnClickListener(this);
        binding.rlIllegalStopTime.setOnClickListener(this);
        binding.ivPersonSelect.setOnClickListener(this);
        binding.ivVehicleSelect.setOnClickListener(this);
        binding.rlNumberOfPeople.setOnClickListener(this);
        binding.rlConventionalLinkageConfiguration.setOnClickListener(this);
        binding.rlLightingLinkageConfiguration.setOnClickListener(this);
        binding.rlSoundLinkageConfiguration.setOnClickListener(this);
        binding.toolbar.setOnLeftClickListener((view) -> finish());
        binding.toolbar.setRightViewType(CommonToolbar.RIGHT_TEXT);
        binding.toolbar.setRightText("保存");
        binding.toolbar.setRightTextColor(R.color.white);
        // Turning the switch off only hides the content block; the rows inside keep their values.
        binding.switch1.setOnCheckedChangeListener((compoundButton, b) -> binding.llContent.setVisibility(b ? View.VISIBLE : View.GONE));
        // Save dispatches on the same type strings as initWidget; traverse detection reuses the
        // regional invasion setter, and for an unknown type the button does nothing.
        binding.toolbar.setOnRightClickListener((view) -> {
            if ("frmRegionalInvasion".equals(type)) {
                viewModel.setAreaInvasion(jsonData, binding, deviceInfoBean, type, sensitivity, this);
            } else if ("frmParkingViolation".equals(type)) {
                viewModel.setFrmRegionDectPara(jsonData, binding, deviceInfoBean, type, sensitivity, this);
            } else if ("frmVehicleRetrograde".equals(type)) {
                viewModel.setFrmVehicleRetrograde(jsonData, binding, deviceInfoBean, type, sensitivity, this);
            } else if ("frmTraverseDetect".equals(type)) {
                viewModel.setAreaInvasion(jsonData, binding, deviceInfoBean, type, sensitivity, this);
            } else if ("frmPersonAbsent".equals(type)) {
                viewModel.setFrmPersonAbsent(jsonData, binding, deviceInfoBean, type, sensitivity, this);
            } else if ("frmPersonStaying".equals(type)) {
                viewModel.setFrmPersonStaying(jsonData, binding, deviceInfoBean, type, sensitivity, this);
            }
        });

    }

    /**
     * Requests the current settings by passing an empty JSON object, a false flag, the type and
     * this activity as the connector; nothing is requested while the device or the type is null.
     */
    public void updateData() {
        if (deviceInfoBean != null) {
            if (type != null) {
                viewModel.areaInvasion(new JSONObject(), deviceInfoBean, false, type, this);
            }
        }
    }

    @Override
    protected void processLogic() {
        updateData();
    }

    /**
     * 根据不同的跳转来显示不同的参数
     *
     * @param num
     */
    public void setFragment(int num) {
        // Panel numbers follow initWidget: 1 regional invasion, 2 illegal parking, 3 vehicle
        // retrograde, 4 traverse detection, 5 person absent, 6 person staying; 3 leaves the layout
        // as inflated. Panels 2, 5 and 6 share the ll2 block and its time row, and differ only in
        // label text and in whether the people-count row is visible.
        Log.d(TAG, "setFragment:" + num);
        switch (num) {
            case 1:
                binding.llAreaInvasion.setVisibility(View.VISIBLE);
                binding.rlPersonSelect.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.ll2.setVisibility(View.VISIBLE);
                binding.rlIllegalStopTime.setVisibility(View.VISIBLE);
                binding.rlNumberOfPeople.setVisibility(View.GONE);
                binding.tv1.setText("违停时间(10-3600秒)");
                break;
            case 3:

                break;
            case 4:
                // Traverse detection reuses the regional invasion block but hides the target
                // tracking and target multiplier rows.
                binding.llAreaInvasion.setVisibility(View.VISIBLE);
                binding.rlTargetTracking.setVisibility(View.GONE);
                binding.rlTargetMultiplier.setVisibility(View.GONE);
                break;
            case 5:
                binding.ll2.setVisibility(View.VISIBLE);
                binding.rlIllegalStopTime.setVisibility(View.VISIBLE);
                binding.rlNumberOfPeople.setVisibility(View.VISIBLE);
                binding.tv1.setText("离岗时间(10-3600秒)");
                binding.tv2.setText("最少离岗人数(1-3人)");
                break;
            case 6:
                binding.ll2.setVisibility(View.VISIBLE);
                binding.rlIllegalStopTime.setVisibility(View.VISIBLE);
                binding.rlNumberOfPeople.setVisibility(View.GONE);
                binding.tv1.setText("逗留时间(10-3600秒)");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult,requestCode=" + requestCode);
        Log.d(TAG, "onActivityResult,resultCode=" + resultCode);
        // 区域设置页返回后重新拉取配置
        if (requestCode == Constant.EZ_INTELLIGENT_CONFIGURATION) {
            // A refetch happens only when the request code is the one onClick uses to start the
            // area screen and the result code is EZ_SET_AREA; any other result leaves the form as
            // it is.
            if (resultCode == Constant.EZ_SET_AREA) {
                data.getExtras().getString("EZ_FRM_NAME");
                updateData();
            }
        }
    }

    /**
     * 区域设置回调
     *
     * @param jsonData
     */
    @Override
    public void frmRegionalInvasionResponse(JSONObject jsonData) {
        // The JSON is cached before parsing, so save still has it when Sensitivity is missing; in
        // that case the exception is printed and the previous sensitivity value is kept.
        this.jsonData = jsonData;
        try {
            sensitivity = jsonData.getInt("Sensitivity");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same dispatch as initWidget; traverse detection again shares the areaInvasion filler,
        // which also receives the type to tell the two apart.
        if ("frmRegionalInvasion".equals(type)) {
            viewModel.areaInvasion(binding, jsonData, type);
        } else if ("frmParkingViolation".equals(type)) {
            viewModel.frmParkingViolation(binding, jsonData);
        } else if ("frmVehicleRetrograde".equals(type)) {
            viewModel.frmVehicleRetrograde(binding, jsonData);
        } else if ("frmTraverseDetect".equals(type)) {
            viewModel.areaInvasion(binding, jsonData, type);
        } else if ("frmPersonAbsent".equals(type)) {
            viewModel.frmPersonAbsent(binding, jsonData);
        } else if ("frmPersonStaying".equals(type)) {
            viewModel.frmPersonStaying(binding, jsonData);
        }
    }

    @Override
    public void onClick(View view) {
        // Selection icons only toggle their selected state. Linkage and area rows open sub-screens
        // with baseDeviceInfoBean rather than the resolved child, and value rows open popups that
        // are given this activity as the connector.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.ivPersonSelect://人员选择
                binding.ivPersonSelect.setSelected(!binding.ivPersonSelect.isSelected());
                break;
            case R.id.ivVehicleSelect://车辆选择
                binding.ivVehicleSelect.setSelected(!binding.ivVehicleSelect.isSelected());
                break;
            case R.id.rlLightingLinkageConfiguration:
                //灯光联动配置
                EZLamplightGangedConfigurationActivity.Companion.start(this, baseDeviceInfoBean, type);
                break;
            case R.id.rlSoundLinkageConfiguration:
                //声音联动配置
                EZAudioCfgGangedConfigurationActivity.Companion.start(this, baseDeviceInfoBean, type,alarmType);
                break;
            case R.id.rlConventionalLinkageConfiguration:
                EZAreaGeneralConfigurationActivity.Companion.start(this, baseDeviceInfoBean,type);
                break;
            case R.id.rlSensitivity:
                //显示灵敏度的选择
                viewModel.sensitivityPopup(this, sensitivity ,this);
                break;
            case R.id.rlNumberOfPeople:
                //显示最小人数的选择
                viewModel.rlNumberOfPeoplePopup(this, Integer.parseInt(binding.tvNumberOfPeople.getText().toString()), this);
                break;
            case R.id.rlIllegalStopTime:
                //显示停车或者停留时间
                viewModel.parkingTimePopup(type, this, this);
                break;
            case R.id.rlSetArea:
                // Started with EZ_INTELLIGENT_CONFIGURATION as the request code, which
                // onActivityResult checks before it refetches.
                EZAreaSetActivity.Companion.start(this, baseDeviceInfoBean,type,Constant.EZ_INTELLIGENT_CONFIGURATION);
                break;
        }
    }

    /**
     * 回调的停车或者逗留时间
     * @param time
     */
    @Override
    public void setParkingTime(int time) {
        // Accepts 10 to 3600 inclusive, the range shown in the row labels; for example 5 or 3601
        // shows a toast and keeps the old text, while 10 is displayed.
        if(time<10||time>3600){
            ToastUtils.showLong("请输入正确的值");
        }else{
            binding.tvIllegalStopTime.setText(time+"");
        }
    }

    /**
     * 回调的灵敏度
     * @param sensitivity
     */
    @Override
    public void setSensitivity(int sensitivity,String sensitivityText) {
        binding.tvSensitivity.setText(sensitivityText);
        // Stores one more than the value passed in, so a callback with 0 saves 1; this stored
        // value is what save sends and what the sensitivity popup opens with next time.
        this.sensitivity = sensitivity+1;
    }

    /**
     * 回调最小人数多少值
     * @param num
     */
    @Override
    public void numberOfPeople(int num,String text) {
        // Only the label changes and num is not stored; the next people-count popup reads its
        // start value back from this text.
        binding.tvNumberOfPeople.setText(text);
    }
}
