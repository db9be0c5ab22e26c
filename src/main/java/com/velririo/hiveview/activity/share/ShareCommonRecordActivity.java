/*
 * Shows one device's details plus two tabbed pages, shared and awaiting consent, and starts
 * sharing that device. Opened with a device, it shows that device's name as a title. Opened
 * without one, it fills a spinner with the owned devices from saved preferences and uses the first
 * one as the default. A spinner selection replaces the held device, refreshes the header through
 * setData and updates the single ShareAdapter, which the first setData call creates. Tapping share
 * sends the held device, plus a gateway's sub-devices, to the view model.
 */
package com.velririo.hiveview.activity.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.common.base.mvvm.BaseVmActivity;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.ShareAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.databinding.ActivityShareListBinding;
import com.velririo.hiveview.model.share.ShareCommonRecordModel;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShareCommonRecordActivity extends BaseVmActivity<ShareCommonRecordModel, ActivityShareListBinding> {

    /**
     * Device currently shown and shared. Null at start means spinner mode, and it stays null only
     * if no owned device is found.
     */
    private DeviceInfoBean deviceInfoBean;

    /**
     * Titles for the two tabs, filled in initMagicIndicator and read by the navigator adapter.
     */
    private List<String> titleList = new ArrayList<>();
    private ShareAdapter shareAdapter;
    private String identity;
    /**
     * Owned devices in the same order as the spinner's entries, so a spinner position indexes
     * straight into this list.
     */
    private List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
    private final String TAG = "ShareCommonRecord";

    /**
     * A null device is left out of the intent, which makes the screen open in spinner mode.
     */
    public static void startActivity(Context context, DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent(context, ShareCommonRecordActivity.class);
        if (deviceInfoBean != null) {
            intent.putExtra("deviceInfoBean", deviceInfoBean);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //获得设备信息
        deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra("deviceInfoBean");
        Log.d(TAG, "deviceInfoBean:" + deviceInfoBean);
        identity = UserUtil.getInstance().getIdentity();
        // Spinner mode: with no device passed in, the user picks among the owned devices.
        if (deviceInfoBean == null) { //spinner形式
            deviceInfoBeanList.clear();
            binding.tvNickName.setVisibility(View.GONE);
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
            //只列出自己拥有的设备
            List<DeviceInfoBean> deviceInfoBeansList = SpUtils.getDeviceInfoBeanList(ShareCommonRecordActivity.this);
            if (deviceInfoBeansList != null && deviceInfoBeansList.size() > 0) {
                for (DeviceInfoBean deviceInfoBean1 : deviceInfoBeansList) {
                    // Only devices with owned equal to 1 are listed. The first one found becomes
                    // the default, since deviceInfoBean is null on this path.
                    if ((deviceInfoBean1.getOwned() == 1)) {
                        if (deviceInfoBean == null) {
                            deviceInfoBean = deviceInfoBean1;
                        }
                        deviceInfoBeanList.add(deviceInfoBean1);
                        adapter.add(deviceInfoBean1.getNickName());
                    }
                }
            }
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.spinner.setAdapter(adapter);

            //选中事件
            binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.d(TAG, "spinner_onItemSelected_position:" + position);
                    if (deviceInfoBeansList != null) {
                        // The position matches deviceInfoBeanList, so the field, the header and
                        // the adapter all switch to the chosen device. For example, with owned
                        // devices A and B, position 1 selects B.
                        deviceInfoBean = deviceInfoBeanList.get(position);
                        setData(deviceInfoBeanList.get(position));
                        if (shareAdapter != null) {
                            // setData creates the adapter on its first call; after that, the
                            // existing adapter is given the new device instead of being replaced.
                            shareAdapter.setData(deviceInfoBeanList.get(position));
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else { //titleView形式

            binding.spinner.setVisibility(View.GONE);
            // Reached only when a device was passed in, so the header is filled straight from it.
            if (deviceInfoBean != null) {
                binding.tvNickName.setText(deviceInfoBean.getNickName());
                setData(deviceInfoBean);
            }
        }
    }

    @Override
    protected void initClick() {
        binding.toolbar.setOnLeftClickListener(new CommonToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                ShareCommonRecordActivity.this.finish();
            }
        });

        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //没有可分享的设备
                if (deviceInfoBean == null) {
                    return;
                }
                List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
                deviceInfoBeans.add(deviceInfoBean);
                // A gateway is shared together with its sub-devices, with the gateway itself first
                // in the list.
                if (deviceInfoBean.isGateway() && deviceInfoBean.getDeviceInfoBeanList() != null) {
                    deviceInfoBeans.addAll(deviceInfoBean.getDeviceInfoBeanList());
                }
                viewModel.onClickShare(ShareCommonRecordActivity.this, deviceInfoBeans);
            }
        });
    }

    @Override
    protected void initWidget() {
        // The indicator is built here and again when setShareAdapter creates the pager adapter.
        super.initWidget();
        /**
         * 初始化MagicIndicator
         */
        initMagicIndicator();
    }

    @Override
    protected void processLogic() {
        super.processLogic();

        // Same branch as initData: the spinner path runs only while deviceInfoBean is null, so
        // once any device has been chosen the title path runs and the spinner is hidden.
        if (deviceInfoBean == null) { //spinner形式
            deviceInfoBeanList.clear();
            binding.tvNickName.setVisibility(View.GONE);
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
            //只列出自己拥有的设备
            List<DeviceInfoBean> deviceInfoBeansList = SpUtils.getDeviceInfoBeanList(ShareCommonRecordActivity.this);
            if (deviceInfoBeansList != null && deviceInfoBeansList.size() > 0) {
                for (DeviceInfoBean deviceInfoBean1 : deviceInfoBeansList) {
                    if ((deviceInfoBean1.getOwned() == 1)) {
                        if (deviceInfoBean == null) {
                            deviceInfoBean = deviceInfoBean1;
                        }
                        deviceInfoBeanList.add(deviceInfoBean1);
                        adapter.add(deviceInfoBean1.getNickName());
                    }
                }
            }
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.spinner.setAdapter(adapter);

            //选中事件
            binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.d(TAG, "spinner_onItemSelected_position:" + position);
                    if (deviceInfoBeansList != null) {
                        deviceInfoBean = deviceInfoBeanList.get(position);
                        setData(deviceInfoBeanList.get(position));
                        if (shareAdapter != null) {
                            shareAdapter.setData(deviceInfoBeanList.get(position));
                        }

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else { //titleView形式

            binding.spinner.setVisibility(View.GONE);
            if (deviceInfoBean != null) {
                binding.tvNickName.setText(deviceInfoBean.getNickName());
                setData(deviceInfoBean);
            }
        }
    }

    /**
     * Creates the pager adapter once, for the device held at that moment; later device changes
     * reach it through shareAdapter.setData. The indicator is rebuilt and rebound because the
     * pager only now has an adapter.
     */
    private void setShareAdapter() {
        if (shareAdapter == null) {
            shareAdapter = new ShareAdapter(this, deviceInfoBean);
            binding.viewPager.setAdapter(shareAdapter);
            initMagicIndicator();
        }
    }

    private void setData(DeviceInfoBean deviceInfoBean) {
        Glide.with(this).load(deviceInfoBean.getCategoryImage()).into(binding.ivCategoryImage);
        // The name is read from the field while the rest comes from the parameter; in every shown
        // call both are the same device.
        binding.tvNickName.setText(this.deviceInfoBean.getNickName());
        binding.tvPk.setText("productKey: " + deviceInfoBean.getProductKey());
        binding.tvDn.setText("deviceName: " + deviceInfoBean.getDeviceName());
        setShareAdapter();
    }

    private void initMagicIndicator() {
        // Cleared first because this runs more than once; otherwise each call would add two more
        // tabs.
        titleList.clear();
        titleList.add("已分享");
        titleList.add("待同意");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.color_UNSELECTED));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_THESELECTED));
                commonPagerTitleView.setText(titleList.get(index));
                commonPagerTitleView.setTextSize(16);
                // Tapping a tab moves the pager to the page with the same index.
                commonPagerTitleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.color_UNDERLINE));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selected tab and underline in step with pager scrolling.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
