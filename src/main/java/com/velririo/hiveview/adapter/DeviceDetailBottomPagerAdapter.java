/*
 * Builds the three pages of a bottom ViewPager on the camera viewing screen and forwards user
 * actions to a VideGridInterface supplied by the host. The pages are a searchable device list with
 * a share-selection mode, a 1/4/9/16 tile-count chooser, and a PTZ panel with presets. The
 * constructor inflates every page once, and instantiateItem only attaches the stored view, so the
 * page order set in initView is fixed and must match indicatorName. The device passed to
 * setDeviceInfoBean is shared by the preset and PTZ calls, and most callbacks do nothing until
 * setDeviceMenuInterface has supplied the host. Renames go to the IoT API client and are reported
 * back to the activity and EventBus, while file helpers read saved screenshots and preset photos
 * to fill thumbnails and preset slots.
 */
package com.velririo.hiveview.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.http.bean.FavoriteSetting;
import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.VideoGridActivity;
import com.velririo.hiveview.activity.aj.SettingsActivityAJ;
import com.velririo.hiveview.activity.ez.EZSettingsActivity;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.LocalResourceFilesBean;
import com.velririo.hiveview.databinding.LayoutDeviceControlBinding;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.inter.VideoDeviceBottomInterface;
import com.velririo.hiveview.inter.ez.VideGridInterface;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.DeviceUtil;
import com.velririo.hiveview.utils.SoftKeyboardHelper;
import com.velririo.hiveview.utils.ptz.PTZUtil;
import com.hitomi.tilibrary.transfer.Transferee;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 详情页面中的底部类页面
 */
public class DeviceDetailBottomPagerAdapter extends PagerAdapter implements ItemOnClickListener, VideoDeviceBottomInterface {
    /**
     * Log tag used by almost every log call in this adapter.
     */
    private final String TAG="摄像头视频查看页面中的底部分类页面";
    private Context mContext;
    /**
     * Holds the page views in pager order (list, tile chooser, control), so an index here is the
     * pager position.
     */
    private ArrayList<View> detail_bottom_views;
    /**
     * Page titles; getCount returns its length, so it must stay the same size as
     * detail_bottom_views.
     */
    private String[] indicatorName;
    //存储 列表设备
    private List<DeviceInfoBean> deviceInfoBeanList;
    //当前选中的预置点
    private FavoriteSetting favoriteSetting;
    /**
     * Host callback that receives every forwarded action; null until setDeviceMenuInterface is
     * called.
     */
    private VideGridInterface deviceMenuInterface;
    //搜索输入框
    private EditText et_search;
    //搜索栏
    private FrameLayout ll_search;
    //分享栏
    private RelativeLayout rl_share;
    private CheckBeanList checkBeanList;
    private boolean hasMore = true;
    /**
     * Cleared rather than replaced when a share starts or is confirmed, so the object handed to
     * tvConfirm is refilled on the next share.
     */
    private List<DeviceInfoBean> shareList = null;
    private CommonSmartRefreshLayout refreshLayout;
    //预置点适配器
    private PresetAdapter recyclerAdapter;
    public Transferee mTransferee;
    //云台操作
    private DeviceInfoBean deviceInfoBean;
    //云台布局
    private LayoutDeviceControlBinding deviceControlBinding;
    private DeviceListAdapter deviceListAdapter;
    //云台速度
    private int speed = 5;
    /**
     * Collects one entry per successful rename for the adapter's whole life, so the result intent
     * carries every rename made so far, not only the last one.
     */
    JSONArray jsonArray = null;
    /**
     * initData must run before initView, because initView fills detail_bottom_views and binds
     * deviceListAdapter, and both are created in initData.
     */
    public DeviceDetailBottomPagerAdapter(Context mContext, List<DeviceInfoBean> deviceInfoBeanList) {
        this.mContext = mContext;
        this.deviceInfoBeanList = deviceInfoBeanList;
        initData();
        initView();
    }

    public void setDeviceMenuInterface(VideGridInterface deviceMenuInterface) {
        this.deviceMenuInterface = deviceMenuInterface;
    }

    /**
     * The order of the add calls fixes the page positions: 0 is the list, 1 the tile chooser and 2
     * the control panel. instantiateItem's position == 2 check relies on this order.
     */
    private void initView() {
        View deviceListView = initDeviceListView();
        View gridGroupVideo = initGridGroupVideo();
        View deviceControl = initDeviceControl();
        detail_bottom_views.add(deviceListView);
        detail_bottom_views.add(gridGroupVideo);
        detail_bottom_views.add(deviceControl);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The title order matches the page order added in initView.
        indicatorName = new String[]{StringUtils.getString(R.string.device_list), StringUtils.getString(R.string.video_choose), StringUtils.getString(R.string.decice_control)};
        detail_bottom_views = new ArrayList<>();
        // The list adapter starts on the same list object that was passed to the constructor, so
        // the first rows shown are deviceInfoBeanList itself.
        deviceListAdapter = new DeviceListAdapter(deviceInfoBeanList, 1,false);
        deviceListAdapter.setItemOnClickLister(new DeviceListAdapter.ItemOnClickLister() {
            @Override
            public void tvAmendOnClick(DeviceInfoBean deviceInfoBean) {
                Log.d(TAG, "tvAmendOnClick:" + deviceInfoBean.getNickName());
                XPopup.Builder popupMenuBuilder = new XPopup.Builder(mContext);
                // The rename request is sent only when the input is non-empty and differs from the
                // current nickname, so blank or unchanged input sends nothing.
                InputConfirmPopupView inputConfirmPopupView = popupMenuBuilder.asInputConfirm(StringUtils.getString(R.string.change_device_name), StringUtils.getString(R.string.change_new_device_name), new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        if (!TextUtils.isEmpty(text)) {
                            if (!text.equals(deviceInfoBean.getNickName())){
                                checkDeviceName(deviceInfoBean,text);
                            }
                        }
                    }
                });
                inputConfirmPopupView.show();
            }

            @Override
            public void itemOnClick(DeviceInfoBean deviceInfoBean) {
                // Passes the tapped channel to the host; with no host set the tap only logs.
                Log.d(TAG, "通道被点击_itemOnClick:" + deviceInfoBean.getNickName());
                if (deviceMenuInterface != null) {
                    deviceMenuInterface.setIotSource(deviceInfoBean);
                }
            }

            @Override
            public void itemBuyOnClick(DeviceInfoBean deviceInfoBean) {

            }

            @Override
            public void itemBindOnClick(DeviceInfoBean deviceInfoBean) {

            }

            @Override
            public void itemSetOnClick(DeviceInfoBean deviceInfoBean) {
                Log.d(TAG, "itemSetOnClick:" + deviceInfoBean.getNickName());
                // Settings open only for the facility types "EZ" and "AJ"; any other type does
                // nothing.
                if ("EZ".equals(deviceInfoBean.getFacilityType())){
                    EZSettingsActivity.Companion.actionStart(mContext,deviceInfoBean,Constant.VIDEO_GRID_REQUEST);
                }else if ("AJ".equals(deviceInfoBean.getFacilityType())){
                    SettingsActivityAJ.startActivity(mContext,deviceInfoBean,Constant.VIDEO_GRID_REQUEST);
                }
            }

            @Override
            public void itemShareOnClick(DeviceInfoBean deviceInfoBean) {

            }

            @Override
            public void itemSelectCheck(DeviceInfoBean deviceInfoBean) {

            }

        });
    }

    /**
     * 设置预置点
     *
     * @param num
     */
    @Override
    public void addOnClick(int num) {
        // Preset adapter positions start at 0 while preset numbers start at 1, so position 0 adds
        // preset 1 and position 4 adds preset 5.
        Log.d(TAG, "addOnClick num:" + num);
        if (deviceMenuInterface != null) {
            deviceMenuInterface.operatePreset(deviceInfoBean, (num + 1), ActionTypeEnum.ADD_PRE,null);
        }
    }

    /**
     * 调用预置点
     *
     * @param favoriteSetting
     */
    @Override
    public void itemOnClick(FavoriteSetting favoriteSetting) {
        // Stores the tapped preset as the current selection used by the delete button. It is
        // recalled only when it has an iotId, but it is highlighted in the list in every case.
        Log.d(TAG, "调用预置点_itemOnClick:" + favoriteSetting);
        this.favoriteSetting = favoriteSetting;
        if (this.favoriteSetting.getIotId() != null) {
            if (deviceMenuInterface != null) {
                deviceMenuInterface.operatePreset(deviceInfoBean, this.favoriteSetting.getFavIndex(), ActionTypeEnum.GET_PRE,this.favoriteSetting);
            }
        }
        if (recyclerAdapter != null) {
            List<FavoriteSetting> presetList = recyclerAdapter.getPresetList();
            for (int i = 0; i < presetList.size(); i++) {
                // Marks with 1 every item whose favIndex equals the tapped one and all others with
                // 0. For example, tapping favIndex 3 highlights the item numbered 3 only.
                presetList.get(i).setSelect_type(presetList.get(i).getFavIndex() == this.favoriteSetting.getFavIndex() ? 1 : 0);
                Log.d(TAG, "itemOnClick:" + presetList.get(i));
            }
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设备列表布局
     */
    private View initDeviceListView() {
        // Inflates the device list page and wires search, the share bar buttons and keyboard
        // focus.
        View view = View.inflate(mContext, R.layout.fragment_device_bottom, null);
        rl_share = view.findViewById(R.id.rl_share);
        ll_search = view.findViewById(R.id.ll_search);
        et_search = view.findViewById(R.id.et_search);
        CommonRecyclerView recyclerView = view.findViewById(R.id.rv_refresh);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        //设置适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(deviceListAdapter);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // Pull-to-refresh and load-more are both off, so the list changes only through setNewData
        // calls in this adapter.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        //软键盘监听事件
        new SoftKeyboardHelper(mContext).setKeyboardListener(view, new SoftKeyboardHelper.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardShow(int softKeyboardHeight) {
                Log.d(TAG, "软键盘弹出监听回调");
                et_search.requestFocus();
            }

            @Override
            public void onSoftKeyboardHide(int softKeyboardHeight) {
                Log.d(TAG, "软键盘隐藏监听回调");
                et_search.clearFocus();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns search on the whole text; clearing the box restores the full
                // list.
                String search = s.toString();
                search(search);
            }
        });

        // Leaves share mode without sending anything and resets all selection marks.
        tv_cancel.setOnClickListener(v -> {
            clearAdapter();
        });
        // Only rows whose selectNum is 2 are shared. setShare starts rows at 1 or 3, so only rows
        // changed to 2 after that are collected.
        tv_confirm.setOnClickListener(v -> {
            Log.d(TAG, "分享确定_shareList");
            if (shareList==null){
                shareList = new ArrayList<>();
            }else{
                shareList.clear();
            }
            if (deviceListAdapter!=null){
                List<DeviceInfoBean> data = deviceListAdapter.getData();
                for (DeviceInfoBean datum : data) {
                    Log.d(TAG, "分享确定:"+datum.getSelectNum());
                    if (datum.getSelectNum()==2){
                        shareList.add(datum);
                        //枪球联动，将子设备添加
                        if (datum.isGunBall()&&datum.getDeviceInfoBeanList()!=null){
                            shareList.addAll(datum.getDeviceInfoBeanList());
                        }
                    }
                }
            }

            // The host is notified and share mode ends only when something was chosen; otherwise a
            // toast appears and share mode stays open.
            if (!shareList.isEmpty()) {
                if (deviceMenuInterface != null) {
                    deviceMenuInterface.tvConfirm(shareList);
                }
                clearAdapter();
            } else {
                ToastUtils.showLong("没有选择分享设备，请选择设备");
            }
        });
        return view;
    }

    /**
     * Reverses setShare. It sets selectNum to 0 on each top-level row and on the children of
     * gateway rows, pushes the data back and swaps the share bar for the search bar.
     */
    private void clearAdapter() {
        List<DeviceInfoBean> data = deviceListAdapter.getData();
        for (DeviceInfoBean datum : data) {
            datum.setSelectNum(0);
            //枪球联动
            if (datum.isGateway() && datum.getDeviceInfoBeanList() != null) {
                for (DeviceInfoBean deviceInfoBean : datum.getDeviceInfoBeanList()) {
                    deviceInfoBean.setSelectNum(0);
                }
            }
        }
        deviceListAdapter.setNewData(data);
        ll_search.setVisibility(View.VISIBLE);
        rl_share.setVisibility(View.GONE);
    }

    /**
     * Returns the iotIds of owned devices only. It returns null rather than an empty list when
     * none are owned, so callers must check for null.
     */
    private List<String> changShare(List<DeviceInfoBean> shareList) {
        List<String> iotList = new ArrayList<>();
        for (DeviceInfoBean deviceInfoBean : shareList) {
            if (deviceInfoBean.getOwned() == 1) {
                iotList.add(deviceInfoBean.getIotId());
            }
        }
        if (iotList.isEmpty()) {
            return null;
        } else {
            return iotList;
        }
    }

    /**
     * 切换画面
     */
    private TextView tv1, tv2, tv3, tv4;

    /**
     * Moves the highlight to match a tile count of 1, 4, 9 or 16 without notifying the host; any
     * other value leaves the highlight unchanged.
     */
    public void checkRadioGroup(int checkId) {
        switch (checkId) {
            case 1:
                setSelectSegmentation(tv1);
                break;
            case 4:
                setSelectSegmentation(tv2);
                break;
            case 9:
                setSelectSegmentation(tv3);
                break;
            case 16:
                setSelectSegmentation(tv4);
                break;
            default:
                break;

        }
    }

    /**
     * 初始画面数量切换
     */
    private View initGridGroupVideo() {
        // Each button highlights itself and asks the host for its tile count. The initial
        // highlight on tv1 is set without a host call.
        View inflate = View.inflate(mContext, R.layout.layout_device_grid_group, null);
        tv1 = inflate.findViewById(R.id.tv1);
        tv2 = inflate.findViewById(R.id.tv2);
        tv3 = inflate.findViewById(R.id.tv3);
        tv4 = inflate.findViewById(R.id.tv4);
        tv1.setOnClickListener(v -> {
            setSelectSegmentation(tv1);
            if (deviceMenuInterface != null) {
                deviceMenuInterface.changePageCount(1);
            }
        });
        tv2.setOnClickListener(v -> {
            setSelectSegmentation(tv2);
            if (deviceMenuInterface != null) {
                deviceMenuInterface.changePageCount(4);
            }
        });
        tv3.setOnClickListener(v -> {
            setSelectSegmentation(tv3);
            if (deviceMenuInterface != null) {
                deviceMenuInterface.changePageCount(9);
            }
        });
        tv4.setOnClickListener(v -> {
            setSelectSegmentation(tv4);
            if (deviceMenuInterface != null) {
                deviceMenuInterface.changePageCount(16);
            }
        });
        setSelectSegmentation(tv1);
        return inflate;
    }

    /**
     * Leaves exactly one button white and selected and the other three grey. All four fields must
     * already be assigned, which initGridGroupVideo does before its first call.
     */
    private void setSelectSegmentation(TextView newTV) {
        tv1.setTextColor(newTV == tv1 ? newTV.getContext().getResources().getColor(R.color.white) : newTV.getContext().getResources().getColor(R.color.color_7878));
        tv2.setTextColor(newTV == tv2 ? newTV.getContext().getResources().getColor(R.color.white) : newTV.getContext().getResources().getColor(R.color.color_7878));
        tv3.setTextColor(newTV == tv3 ? newTV.getContext().getResources().getColor(R.color.white) : newTV.getContext().getResources().getColor(R.color.color_7878));
        tv4.setTextColor(newTV == tv4 ? newTV.getContext().getResources().getColor(R.color.white) : newTV.getContext().getResources().getColor(R.color.color_7878));
        tv1.setSelected(newTV == tv1);
        tv2.setSelected(newTV == tv2);
        tv3.setSelected(newTV == tv3);
        tv4.setSelected(newTV == tv4);
    }

    //初始化云台
    private View initDeviceControl() {
        // setPreset runs only after the binding exists because it checks deviceControlBinding;
        // called earlier, it would leave recyclerAdapter null.
        deviceControlBinding = LayoutDeviceControlBinding.inflate(LayoutInflater.from(mContext));
        setPreset();
        deviceControlBinding.menuPtzPrePoint.setOnClickListener(v -> {
            operatePreset(ActionTypeEnum.ADD_PRE);
        });
        deviceControlBinding.menuPtzPrePointGet.setOnClickListener(v -> {
            operatePreset(ActionTypeEnum.GET_PRE);
        });
        deviceControlBinding.menuPtzPrePointDel.setOnClickListener(v -> {
            operatePreset(ActionTypeEnum.Delete_PRE);
        });
        // Each touch listener returns true to consume the whole gesture, so the ACTION_UP that
        // sends STOP reaches the same listener.
        deviceControlBinding.menuPtzIrisAdd.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.IRIS_ADD, event);
            return true;
        });
        deviceControlBinding.menuPtzIrisMinus.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.IRIS_MINUS, event);

            return true;
        });
        deviceControlBinding.menuPtzFocusAdd.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.FOCUS_ADD, event);
            return true;
        });
        deviceControlBinding.menuPtzFocusMinus.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.FOCUS_MINUS, event);
            return true;
        });
        deviceControlBinding.menuPtzZoomIn.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.ZOOM_IN, event);
            return true;
        });
        deviceControlBinding.menuPtzZoomOut.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.ZOOM_OUT, event);
            return true;
        });
        deviceControlBinding.menuPtzUp.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.UP, event);
            return true;
        });
        deviceControlBinding.menuPtzDown.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.DOWN, event);
            return true;
        });
        deviceControlBinding.menuPtzLeft.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.LEFT, event);
            return true;
        });
        deviceControlBinding.menuPtzRight.setOnTouchListener((v, event) -> {
            LongTouchSendCmd(ActionTypeEnum.RIGHT, event);
            return true;
        });
        //删除预置点
        deviceControlBinding.ivDelete.setOnClickListener(v -> {
            // Works on the preset last tapped in the list; before any tap favoriteSetting is null
            // and nothing is sent.
            Log.d(TAG, "删除预置点：" + this.favoriteSetting);
            if (deviceMenuInterface != null && this.favoriteSetting != null) {
                deviceMenuInterface.operatePreset(deviceInfoBean, this.favoriteSetting.getFavIndex(), ActionTypeEnum.Delete_PRE,this.favoriteSetting);
            }
        });
        deviceControlBinding.ivCruise.setOnClickListener(v -> {
            if (deviceMenuInterface!=null){
                // Starts cruising at the speed last chosen on the seek bar, which is 5 by default.
                PTZUtil.getInstance().startCruise(mContext,deviceMenuInterface.getPreviewAisleData(), speed,deviceMenuInterface,deviceMenuInterface.getPresetData());
            }
        });
        // Starting at 50 gives the same speed, 5, as the field's default.
        deviceControlBinding.vpbInnerTemper.setProgress(50);
        //条形栏监听事件
        deviceControlBinding.vpbInnerTemper.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                double progress = seekBar.getProgress() ;
                //进度换算为云台速度，最小为1
                speed  = Math.max(1, (int) Math.ceil(progress / 10));
                deviceMenuInterface.changePresetStep(speed);
            }
        });
        return deviceControlBinding.getRoot();
    }

    /**
     * 操作预置点
     *
     * @param actionTypeEnum 操作命令
     */
    private void operatePreset(ActionTypeEnum actionTypeEnum) {
        // 没有预览通道数据，预置点功能不可用
        if (deviceMenuInterface.getPreviewAisleData() == null || deviceMenuInterface.getPreviewAisleData().getDeviceInfoBean() == null)
            return;
        // 不是自己的设备，检查权限
        if (deviceMenuInterface.getPreviewAisleData().getDeviceInfoBean().getOwned() == 0
                && (deviceMenuInterface.getPreviewAisleData().getDeviceInfoBean().getShareDeviceJurisdictionData() == null
                || !deviceMenuInterface.getPreviewAisleData().getDeviceInfoBean().getShareDeviceJurisdictionData().isPermission3())) {
            // Owned devices skip this check; a non-owned device needs share data with permission3,
            // or the action stops here.
            ToastUtils.showLong("权限不足，无法操作预置点");
            return;
        }
        // The preset number is taken from the text field and trimmed before parsing.
        String num = deviceControlBinding.etPresetNum.getText().toString().trim();
        //检查预置点是否填写
        if (num.isEmpty()) {
            ToastUtils.showLong("请输入预置点号");
            return;
        }
        int numInt;
        try {
            // Input that is not a number, such as "abc", or that is beyond int range shows the
            // same message as an out-of-range value.
            numInt = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            ToastUtils.showLong("预置点输入错误，请输入1-255范围内的数字");
            return;
        }
        Log.d(TAG, "num:" + numInt);
        Log.d(TAG, "actionTypeEnum:" + actionTypeEnum.getDesc());
        //检查预置点大小
        if (numInt <= 0 || numInt >= 256) {
            // Only 1 to 255 pass; for example, 0 or 256 ends here.
            ToastUtils.showLong("预置点输入错误，请输入1-255范围内的数字");
            return;
        }
        // The preset saved under this number goes along, so that deleting by number reaches it.
        FavoriteSetting saved = null;
        // If several presets share the number, the last one in the list wins; saved stays null
        // when none match.
        for (FavoriteSetting preset : recyclerAdapter.getPresetList()) {
            if (preset.getFavIndex() == numInt) saved = preset;
        }
        if (deviceMenuInterface != null) {
            // saved is null when no preset has this number, which is the usual case when adding a
            // new one.
            deviceMenuInterface.operatePreset(deviceInfoBean, numInt, actionTypeEnum,saved);
        }
        // The field is cleared only after a request has been sent, so rejected input stays for
        // correction.
        deviceControlBinding.etPresetNum.setText("");
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        Log.d(TAG, "getPageTitle" + position);
        return indicatorName[position];
    }

    @Override
    public int getCount() {
        return indicatorName.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Log.d(TAG, "instantiateItem：" + position);
        // Presets are fetched every time the control page is attached, using whatever device
        // setDeviceInfoBean last stored.
        if (position == 2) {
            //获取预置点列表
            PTZUtil.getInstance().getPresetList(deviceInfoBean, deviceMenuInterface);
        }
        View detail_bottom_view = detail_bottom_views.get(position);
        // Page views are created once and reused. destroyItem takes each view out of the
        // container, so the same view can be added again later.
        container.addView(detail_bottom_view);
        return detail_bottom_view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    //长按发送云台控制
    private void LongTouchSendCmd(ActionTypeEnum actionTypeEnum, MotionEvent event) {
        // A press sends the action with 0 and a release or cancel sends STOP with 1. Any other
        // event type, such as a move, sends nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "长按了:" + actionTypeEnum);
                Log.d(TAG, "长按了_deviceMenuInterface:" + deviceMenuInterface);
                if (deviceMenuInterface != null) {
                    deviceMenuInterface.ptzActionControl(actionTypeEnum, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.d("长按结束--", "" + actionTypeEnum.getDesc());
                if (deviceMenuInterface != null) {
                    // Every release or cancel sends the generic STOP, whichever button was held,
                    // so one release halts any running motion.
                    deviceMenuInterface.ptzActionControl(ActionTypeEnum.STOP, 1);
                }
                break;

        }
    }


    public List<DeviceInfoBean> getDeviceInfoBeanList() {
        return deviceInfoBeanList;
    }

    /**
     * Replaces only the list that search uses; the rows on screen change after the next search
     * edit.
     */
    public void setDeviceInfoBeanList(List<DeviceInfoBean> deviceInfoBeanList) {
        this.deviceInfoBeanList = deviceInfoBeanList;
    }

    /**
     * 云台预置点列表获取
     *
     * @param list
     */
    public void updatePtz(List<FavoriteSetting> list) {
        // recyclerAdapter is created by setPreset during construction, so the list is updated
        // whenever this is called after the constructor.
        if (recyclerAdapter != null) {
            this.recyclerAdapter.setList(list);
        }
    }

    public void setCheckBeanList(CheckBeanList checkBeanList) {
        this.checkBeanList = checkBeanList;
    }

    /**
     * Refreshes only the device list rows. It overrides PagerAdapter's method without calling
     * super, so the pager itself is not notified.
     */
    public void notifyDataSetChanged() {
        if (deviceListAdapter != null) {
            deviceListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Enters share mode: owned rows are marked 1 and all others 3, the search bar is hidden and
     * the share bar shown.
     */
    public void setShare() {
        if (shareList==null){
            shareList = new ArrayList<>();
        }else{
            shareList.clear();
        }
        if (deviceListAdapter!=null){
            ll_search.setVisibility(View.GONE);
            rl_share.setVisibility(View.VISIBLE);
            List<DeviceInfoBean> data = deviceListAdapter.getData();
            for (DeviceInfoBean datum : data) {
                if (datum.getOwned()==1){
                    datum.setSelectNum(1);
                }else{
                    datum.setSelectNum(3);
                }
                //枪球联动
                if (datum.isGateway()&&datum.getDeviceInfoBeanList()!=null){
                    for (DeviceInfoBean deviceInfoBean : datum.getDeviceInfoBeanList()) {
                        // The children of a gateway follow the parent's owned flag, not their own.
                        if (datum.getOwned()==1){
                            deviceInfoBean.setSelectNum(1);
                        }else{
                            deviceInfoBean.setSelectNum(3);
                        }
                    }
                }
            }
            deviceListAdapter.setNewData(data);
        }
    }

    /**
     * 获取保存的图片
     *
     * @return
     */
    public List<DeviceInfoBean> getSavePhoto(Context context, List<DeviceInfoBean> deviceInfoBeanList) {
        // Above Android Q the app's own external "photo" folder is used; otherwise the folder sits
        // at the storage root.
        File file;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            file = new File(context.getExternalFilesDir("photo"), "HiViewSave");
        } else {
            file = new File(Environment.getExternalStorageDirectory(), "HiViewSave");
        }
        ArrayList<String> list;
        if (file.exists() && file.isDirectory()) {
            list = getAllDataFileName(file.getPath());
        } else {
            return deviceInfoBeanList;
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Log.d("DeviceListAdapter", "tmpList:" + list.get(i));
                for (DeviceInfoBean infoBean : deviceInfoBeanList) {
                    // Any .jpg whose name contains the device iotId becomes its screenshot; when
                    // several match, the last file listed wins. The list is changed in place and
                    // then returned.
                    if (list.get(i).contains(infoBean.getIotId())) {
                        infoBean.setPrintScreenImage(new LocalResourceFilesBean(getLongDate(file.getAbsolutePath() + "/" + list.get(i)), "", file.getAbsolutePath() + "/" + list.get(i)).getImageUrl());
                    }
                }
            }
        } else {
            return deviceInfoBeanList;
        }
        return deviceInfoBeanList;
    }

    /**
     * Returns the full paths of files that checkIsImageFile accepts, or an empty list when the
     * path is not a readable directory.
     */
    public static List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        List<String> s = new ArrayList<>();
        if (files == null) {
            return s;
        }
        for (int i = 0; i < files.length; i++) {
            if (checkIsImageFile(files[i].getPath())) {
                s.add(files[i].getPath());
            }
        }
        return s;
    }

    //判断文件后缀是否为txt
    public static boolean checkIsImageFile(String fb) {
        boolean isImageFile = false;
        // The extension is the text after the last dot, in lower case. For example, "a/b.TXT"
        // gives "txt"; a name with no dot yields the whole string.
        String FileEnd = fb.substring(fb.lastIndexOf(".") + 1, fb.length()).toLowerCase();
        if (FileEnd.equals("txt")) {
            isImageFile = true;
        } else {
            isImageFile = false;
        }
        return isImageFile;
    }

    /**
     * Returns bare names (not paths) of plain files ending in ".jpg", matched case-sensitively.
     */
    public ArrayList<String> getAllDataFileName(String path) {
        ArrayList<String> files = new ArrayList<>();
        // 目标目录
        File dir = new File(path);
        File[] fs = dir.listFiles();
        if (fs != null) {
            for (File f : fs) {
                if (f.isFile()) {
                    String _name = f.getName();
                    if (_name.endsWith(".jpg")) {
                        files.add(_name);
                    }
                }
            }
        }
        return files;
    }

    /**
     * 获取预置点的数组
     * @param path
     * @param deviceInfoBean
     * @return
     */
    public String[] getAllDataFileNames(String path, DeviceInfoBean deviceInfoBean) {
        // There are six slots. For example, "iotId_3.jpg" splits into ["iotId","3"] and fills slot
        // index 2, and slots with no file stay null.
        String[] fileName = new String[6];
        // 目标目录
        File dir = new File(path);
        File[] fs = dir.listFiles();
        if (fs != null) {
            for (File f : fs) {
                if (f.isFile()) {
                    String _name = f.getName();
                    //iotId_1.jpg
                    String nameStr = _name.replace(".jpg", "");
                    String[] split = nameStr.split("_");
                    // Matching needs the part before the first underscore to equal the iotId
                    // exactly and the number after it to be positive.
                    if (split.length > 1&&deviceInfoBean.getIotId().equals(split[0])&&Integer.parseInt(split[1]) > 0) {
                        fileName[Integer.parseInt(split[1]) - 1] = _name;
                    }
                }
            }
        }
        return fileName;
    }

    /**
     * 获取图片保存时间
     *
     * @param path
     * @return
     */
    private long getLongDate(String path) {
        // lastModified already returns 0 for a missing file, the same value as the fallback.
        long modifiedDate = 0;
        try {
            File file = new File(path);
            modifiedDate = file.lastModified();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return modifiedDate;
    }


    /**
     * 远程修改设备名称
     * @param deviceInfoBean
     * @param newName
     */
    private void checkDeviceName(DeviceInfoBean deviceInfoBean, String newName) {
        // Sends the new nickname for this iotId to the setDeviceNickName endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", deviceInfoBean.getIotId());
        params.put("nickName", newName);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/uc/setDeviceNickName")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.6")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                //请求失败
                if ("request auth error.".equals(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                //请求返回
                int code = ioTResponse.getCode();
                String localizedMsg = ioTResponse.getLocalizedMsg();
                if (code == 200) {
                    //修改成功，回传结果并发送通知
                    if (jsonArray == null) {
                        jsonArray = new JSONArray();
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("iotId", deviceInfoBean.getIotId());
                    jsonObject.put("nickName", newName);
                    jsonArray.add(jsonObject);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("VIDEO_TO_MAIN_CODE",jsonArray.toJSONString());
                    intent.putExtras(bundle);
                    ((VideoGridActivity) mContext).setResult(20002, intent);
                    // Also broadcasts the rename as JSON text with event type 11.
                    EventBus.getDefault().post(new UserEvent(jsonObject.toString(), 11));
                } else {
                    if (!TextUtils.isEmpty(localizedMsg)) {
                        ToastUtils.showShort(localizedMsg);
                    }
                }
            }
        });
    }

    /**
     * Builds a new empty three-column preset adapter, replacing the old one and any presets it
     * held.
     */
    public void setPreset() {
        if (deviceControlBinding != null) {
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            //RecyclerView的适配器
            recyclerAdapter = new PresetAdapter(new ArrayList<>(), mContext, this, 1);
            deviceControlBinding.rvRefresh.setLayoutManager(manager);
            deviceControlBinding.rvRefresh.setAdapter(recyclerAdapter);
        }
    }

    /**
     * 获取预置点保存位置数据
     * @param context
     * @param deviceInfoBean
     * @return
     */
    public List<String> getPreset(Context context,DeviceInfoBean deviceInfoBean) {
        // Returns an empty list when no device has been selected; new ArrayList<>(6) only sets
        // capacity, so its size is 0.
        if (this.deviceInfoBean==null){
            return new ArrayList<>(6);
        }
        File file;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            file = new File(context.getExternalFilesDir("photo"), "PresetPhoto");
        } else {
            file = new File(Environment.getExternalStorageDirectory(), "PresetPhoto");
        }
        String[] allDataFileNames = null;
        if (file.exists() && file.isDirectory()) {
            allDataFileNames = getAllDataFileNames(file.getPath(), deviceInfoBean);
        } else {
            // On the first call the folder is created and an empty list is returned.
            file.mkdirs();
            return new ArrayList<>(6);
        }
        List<String> list = new ArrayList<>();
        // The result has six entries, with "" for empty slots, so entry i lines up with preset
        // number i+1.
        for (String allDataFileName : allDataFileNames) {
            Log.d(TAG,"getPreset_list:"+allDataFileName);
            if (allDataFileName != null) {
                list.add(file.getAbsolutePath() + "/" + allDataFileName);
            }else{
                list.add("");
            }
        }
        return list;
    }

    /**
     * 设置选择的设备布局
     *
     * @param deviceItemData
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceItemData) {
        // For non-owned devices, delete and cruise become invisible but keep their space, while
        // the add-preset button is removed from the layout. This needs the binding, which the
        // constructor creates.
        deviceInfoBean = deviceItemData;
        deviceControlBinding.ivDelete.setVisibility(deviceInfoBean.getOwned() == 1?View.VISIBLE:View.INVISIBLE);
        deviceControlBinding.ivCruise.setVisibility(deviceInfoBean.getOwned() == 1?View.VISIBLE:View.INVISIBLE);
        deviceControlBinding.menuPtzPrePoint.setVisibility(deviceInfoBean.getOwned() == 1?View.VISIBLE:View.GONE);
        PTZUtil.getInstance().getPreset(mContext,deviceItemData,deviceMenuInterface);
    }

    /**
     * 搜索功能
     *
     * @param key
     */
    private void search(String key) {
        // An empty key restores the original full list object.
        if (key.isEmpty()) {
            deviceListAdapter.setNewData(deviceInfoBeanList);
        } else {
            List<DeviceInfoBean> search = new ArrayList<>();
            for (DeviceInfoBean deviceInfoBean : deviceInfoBeanList) {
                // Only top-level devices, those with no hostIotId, are searched directly; children
                // are reached through their gateway.
                if (deviceInfoBean.getHostIotId() == null) {
                    search.add(deviceInfoBean);
                }
            }
            List<DeviceInfoBean> optionList = new ArrayList<>();
            for (int j = 0; j < search.size(); j++) {
                if (search.get(j).isGateway()) {
                    //有子节点
                    Log.d(TAG, "search:" + search.get(j).getNickName() + "," + search.get(j).getDeviceInfoBeanList());
                    //枪球联动，如果录播设备的名称有值得话，要显示上
                    if (search.get(j).getNickName().contains(key)) {
                        // A gateway matched by its own name is added with all of its children.
                        optionList.add(search.get(j));
                    } else if (search.get(j).getDeviceInfoBeanList() != null) {
                        //检查子设备
                        boolean childMatched = false;
                        List<DeviceInfoBean> list = null;
                        for (DeviceInfoBean deviceInfoBean : search.get(j).getDeviceInfoBeanList()) {
                            if (deviceInfoBean.getNickName().contains(key)) {
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                list.add(deviceInfoBean);
                                childMatched = true;
                            }
                        }
                        // A gateway whose own name does not match is kept only if some child
                        // matches. A copy of it then holds just the matching children, so the
                        // bean in deviceInfoBeanList keeps all of its channels.
                        if (childMatched) {
                            DeviceInfoBean deviceInfoBean = DeviceUtil.getInstance().copyDeviceInfoBean(search.get(j));
                            deviceInfoBean.setDeviceInfoBeanList(list);
                            optionList.add(deviceInfoBean);
                        }
                    }
                } else {
                    //单路设备
                    if (search.get(j).getNickName().contains(key)) {
                        // Single-channel devices match on their own nickname only, and the match
                        // is case-sensitive.
                        optionList.add(search.get(j));
                    }
                }
            }
            Log.d(TAG, "搜索_size:" + optionList.size());
            // The loop runs backwards so removing an entry does not skip the next one. It drops
            // rows with no iotId and sets show to false on gateways, which for gateways matched by
            // name changes the original bean.
            for (int i = optionList.size() - 1; i >= 0; i--) {
                Log.d(TAG, "搜索:" + optionList.get(i));
                if (optionList.get(i).getIotId() == null) {
                    optionList.remove(i);
                } else if (optionList.get(i).isGateway()) {
                    optionList.get(i).setShow(false);
                }
            }
            deviceListAdapter.setNewData(optionList);
        }
    }

    /**
     * Updates only the top-level rows currently displayed whose iotId matches; children are not
     * checked.
     */
    public void changeNickName(DeviceInfoBean deviceInfoBean1) {
        Log.d(TAG, "changeNickName" + deviceInfoBean1.getNickName());
        if (deviceListAdapter != null) {
            List<DeviceInfoBean> data = deviceListAdapter.getData();
            for (DeviceInfoBean datum : data) {
                if (deviceInfoBean1.getIotId().equals(datum.getIotId())) {
                    datum.setNickName(deviceInfoBean1.getNickName());
                }
            }
            deviceListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 选中设备列表回调
     */
    public interface CheckBeanList {
        void returnList(List<DeviceInfoBean> deviceInfoBeans);
    }

    // 两次点击间隔不能少于1500ms
    private static final int MIN_CLICK_DELAY_TIME = 1500;
    /**
     * Static, so the click timing is shared by every instance of this adapter.
     */
    private static long lastClickTime;

    /**
     * Returns true when at least 1500 ms have passed since the previous call. The timestamp
     * updates on every call, even rejected ones, so steady rapid taps keep returning false, and
     * the first call returns true.
     */
    public boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        Log.d(TAG,"curClickTime:"+curClickTime);
        Log.d(TAG,"lastClickTime:"+lastClickTime);
        boolean flag = (curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * Sets status 1 for online and 3 for offline on the displayed row with this iotId and on its
     * gateway children.
     */
    public void cameraNetwork(String iotId, boolean isOnline) {
        if (deviceListAdapter != null) {
            List<DeviceInfoBean> data = deviceListAdapter.getData();
            for (DeviceInfoBean datum : data) {
                if (datum.getIotId().equals(iotId)) {
                    datum.setStatus(isOnline ? 1 : 3);
                    //枪球联动
                    if (datum.isGateway() && datum.getDeviceInfoBeanList() != null) {
                        for (DeviceInfoBean deviceInfoBean : datum.getDeviceInfoBeanList()) {
                            deviceInfoBean.setStatus(isOnline ? 1 : 3);
                        }
                    }
                }
            }
            deviceListAdapter.notifyDataSetChanged();
        }

    }

    public void setJurisdiction(boolean isLock) {
        // The overlay is shown when isLock is false, and its empty click listener absorbs taps so
        // the controls under it cannot be used.
        deviceControlBinding.flJurisdiction.setVisibility(isLock ? View.GONE : View.VISIBLE);
        deviceControlBinding.flJurisdiction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击，防止传到下层控件
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        // Shows the given bitmap on the cruise button.
        deviceControlBinding.ivCruise.setImageBitmap(bitmap);
    }
}
