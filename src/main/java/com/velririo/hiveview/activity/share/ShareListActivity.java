/*
 * Shows the sharing screen for one device: a header with the device's image, productKey and
 * deviceName, and a two-tab pager whose pages come from ShareAdapter. The device comes from the
 * "deviceInfoBean" Intent extra. When that extra is absent, the user picks from a spinner of the
 * owned devices in the list read by SpUtils. Each spinner selection pushes the chosen device to
 * both the header and the adapter. The share button hands the device, plus any sub-devices of a
 * gateway, to ShareActivity, and a matching result refreshes the adapter's share notice list.
 */
package com.velririo.hiveview.activity.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.bumptech.glide.Glide;
import com.common.base.BaseActivity;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.ShareAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.share.ShareDevicesData;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShareListActivity extends BaseActivity {
    private final String TAG = "ShareListActivity";

    private final int SNL_NUM = 200;

    private CommonToolbar toolbar;
    private ImageView iv_categoryImage;
    private TextView tv_nickName,
            tv_pk,
            tv_dn,
            tv_share;
    private Spinner spinner;
    private ViewPager view_pager;
    private MagicIndicator magic_indicator;
    private String myIdentity;
    private DeviceInfoBean deviceInfoBean;
    private List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
    private ShareAdapter shareAdapter;
    private List<String> titleList = new ArrayList<>();

    /**
     * Stores the device under the "deviceInfoBean" key that initData reads back with
     * getSerializableExtra, so the bean must be Serializable. Passing null leads initData into the
     * spinner mode instead.
     */
    public static void startActivity(Context context, DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent(context, ShareListActivity.class);
        intent.putExtra("deviceInfoBean", deviceInfoBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_share_list;
    }

    @Override
    public void initViewIds() {
        toolbar = findViewById(R.id.toolbar);
        iv_categoryImage = findViewById(R.id.iv_categoryImage);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_pk = findViewById(R.id.tv_pk);
        tv_dn = findViewById(R.id.tv_dn);
        tv_share = findViewById(R.id.tv_share);
        spinner = findViewById(R.id.spinner);
        view_pager = findViewById(R.id.view_pager);
        magic_indicator = findViewById(R.id.magic_indicator);
    }

    @Override
    public void initView() {
        toolbar.setOnLeftClickListener(new CommonToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickShare();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra("deviceInfoBean");
        IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(HiVeViewApplication.getApp());
        // Reads the current identity only when the credential manager instance is non-null;
        // otherwise myIdentity stays null.
        if (null != ioTCredentialManage) {
            myIdentity = ioTCredentialManage.getIoTCredential().identity;
        }

        // With no device extra, the user picks among owned devices. deviceInfoBeanList and the
        // adapter rows are filled in the same order, so a spinner position indexes
        // deviceInfoBeanList directly.
        if (deviceInfoBean == null) {
            deviceInfoBeanList.clear();
            tv_nickName.setVisibility(View.GONE);

            //step1:创建一个 ArrayAdapter
            //参数1：上下文对象 Context, 上下文对象
            //参数2：布局当中存放 TextView
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
            final List<DeviceInfoBean> deviceInfoBeansList = SpUtils.getDeviceInfoBeanList(this);
            // If the saved list is null or empty, the spinner stays empty, deviceInfoBean stays
            // null and ShareAdapter is later built with null.
            if (deviceInfoBeansList != null && deviceInfoBeansList.size() > 0) {
                for (DeviceInfoBean bean : deviceInfoBeansList) {
                    // Only devices with owned == 1 are offered. For example, saved [A owned 0, B
                    // owned 1, C owned 1] gives rows B and C, and the first match, B, becomes the
                    // current device before any selection arrives.
                    if (bean.getOwned() == 1) {
                        if (deviceInfoBean == null)
                            deviceInfoBean = bean;
                        deviceInfoBeanList.add(bean);
                        adapter.add(bean.getNickName());
                    }
                }
            }
            //step3:设置布局 spinner 下拉弹出框
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            //step4:绑定适配器
            spinner.setAdapter(adapter);
            //spinner条目点击事件设置
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.d(TAG, "spinner_onItemSelected_position:" + position);
                    // In this mode the header is filled only from this callback, not directly in
                    // initData.
                    if (deviceInfoBeansList != null){
                        // Selecting a row updates the current device, the header and pager
                        // data.
                        deviceInfoBean = deviceInfoBeanList.get(position);
                        setData(deviceInfoBean);
                        // Guards against a selection reported before setShareAdapter has created
                        // the adapter.
                        if (shareAdapter != null){
                            shareAdapter.setData(deviceInfoBeanList.get(position));
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            // With a device passed in, the spinner is hidden and the nickname text shows that
            // fixed device instead.
            spinner.setVisibility(View.GONE);
            if (deviceInfoBean != null) {
                tv_nickName.setText(deviceInfoBean.getNickName());
                setData(deviceInfoBean);
            }
        }

        // Runs in both modes, after deviceInfoBean has its starting value, because the adapter is
        // built with that device.
        setShareAdapter();
    }

    /**
     * 设置分享适配器
     */
    private void setShareAdapter() {
        // The null check makes setup happen once; a second call keeps the first adapter and its
        // indicator binding. Later device changes reach the adapter through its setData instead.
        if (shareAdapter == null) {
            shareAdapter = new ShareAdapter(this, deviceInfoBean);
            view_pager.setAdapter(shareAdapter);
            initMagicIndicator();
        }

    }

    //点击分享
    private void onClickShare() {
        // With no device there is nothing to share, for example in spinner mode with no owned
        // devices.
        if (deviceInfoBean == null) return;
        List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
        deviceInfoBeans.add(deviceInfoBean);
        // A gateway is shared together with its sub-devices from getDeviceInfoBeanList. For
        // example, a gateway with 3 sub-devices yields a list of 4.
        if (deviceInfoBean.isGateway()){//网关
            if (deviceInfoBean.getDeviceInfoBeanList() != null){
                deviceInfoBeans.addAll(deviceInfoBean.getDeviceInfoBeanList());
            }
        }
        Log.d(TAG, "tvConfirm:" + deviceInfoBeans.size());
        // The beans are changed in place, so deviceInfoBean itself also carries select number 2
        // after a share.
        for (DeviceInfoBean bean : deviceInfoBeans) {
            bean.setSelectNum(2);
        }
        ShareDevicesData shareDevicesData = new ShareDevicesData();
        shareDevicesData.setDeviceList(deviceInfoBeans);
        // Passes Constant.SHARE_LIST, the same code that onActivityResult checks as the request
        // code before refreshing.
        ShareActivity.startActivity(ShareListActivity.this, shareDevicesData, Constant.SHARE_LIST);
    }

    /**
     * 初始化标题栏
     */
    private void initMagicIndicator() {
        // Clearing first keeps exactly two titles even if this runs again, so getCount returns 2.
        titleList.clear();
        titleList.add("已分享");
        titleList.add("待同意");
        CommonNavigator commonNavigator = new CommonNavigator(this);

        // Adjust mode spreads the two titles across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_UNSELECTED));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_THESELECTED));
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                // Tapping a title moves the pager to the page with the same index, so the title
                // order must follow ShareAdapter's page order.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    view_pager.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.color_UNDERLINE));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Binding lets pager swipes move the selected title and the underline.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    //设置界面数据
    private void setData(DeviceInfoBean bean) {
        // Fills the header only; the nickname text is set just in the fixed-device path of
        // initData.
        Glide.with(this).load(bean.getCategoryImage()).into(iv_categoryImage);
        tv_pk.setText("productKey: " + bean.getProductKey());
        tv_dn.setText("deviceName: " + bean.getDeviceName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult,requestCode=" + requestCode);
        Log.d(TAG, "onActivityResult,resultCode=" + resultCode);
        // Only a return from the flow started by onClickShare with result Constant.SHARE_SHARE
        // refreshes the notice list; any other result leaves the pages unchanged.
        if (requestCode == Constant.SHARE_LIST) {
            if (resultCode == Constant.SHARE_SHARE) {
                if (shareAdapter != null)
                    shareAdapter.refreshShareNoticeList();
            }
        }
    }
}
