/*
 * Shows one ViewPager page per title, each page a pull-to-refresh list of devices backed by its
 * own DeviceListAdapter. Page 0 lists every device from the fragment interface and is the only
 * page with the search box and pull-to-refresh. Every other page lists the devices stored in
 * SQLite under its group name. All pages are built in the constructor and only attached and
 * detached afterwards. Status and nickname changes edit the device beans in place, then reload
 * page 0 through updateAdapter and ask the fragment to refreshPage each other title.
 */
package com.velririo.hiveview.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.BindIccidActivity;
import com.velririo.hiveview.activity.VideoGridActivity;
import com.velririo.hiveview.activity.aj.SettingsActivityAJ;
import com.velririo.hiveview.activity.ez.EZSettingsActivity;
import com.velririo.hiveview.activity.share.ShareListActivity;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.DeviceInfoBeans;
import com.velririo.hiveview.inter.adapter.MainDeviceAdapterInterface;
import com.velririo.hiveview.inter.fragment.MainDeviceListFragmentInterface;
import com.velririo.hiveview.sqlite.DBItem;
import com.velririo.hiveview.sqlite.SqliteUtil;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.DeviceUtil;
import com.velririo.hiveview.utils.SoftKeyboardHelper;
import com.velririo.hiveview.view.MyItemDecoration;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 说明：主设备列表的adapter
 */
public class MainDeviceAdapter extends PagerAdapter implements MainDeviceAdapterInterface {

    private final String TAG = "MainDeviceAdapter";

    private Context mContext;
    /**
     * Page titles; index i is page i, and index 0 is always the page that shows every device.
     */
    private List<String> mTitleList;
    /**
     * Page views built once in the constructor; instantiateItem reuses them instead of inflating
     * again.
     */
    private ArrayList<View> views;
    private ArrayList<CommonSmartRefreshLayout> commonSmartRefreshLayouts;
    private ArrayList<CommonRecyclerView> CommonRecyclerViews;
    /**
     * Filled in page order by initFragmentView, as are views, commonSmartRefreshLayouts and
     * CommonRecyclerViews, so index i in each list refers to page i of mTitleList.
     */
    private ArrayList<DeviceListAdapter> deviceListAdapters;
    private boolean mIsBig;
    private MainDeviceListFragmentInterface mainDeviceListFragmentInterface;

    /**
     * The fragment interface is assigned before initView runs, because building each page already
     * calls getDeviceInfoBeanList on it; it must be non-null and ready at construction.
     */
    public MainDeviceAdapter(Context context, boolean isBig, List<String> titleList, MainDeviceListFragmentInterface mainDeviceListFragmentInterface) {
        this.mainDeviceListFragmentInterface = mainDeviceListFragmentInterface;
        this.mTitleList = titleList;
        this.mContext = context;
        this.mIsBig = isBig;
        // The lists must exist before initView, since building each page appends to them.
        initData();
        initView();
    }

    private void initData() {
        views = new ArrayList<>();
        commonSmartRefreshLayouts = new ArrayList<>();
        CommonRecyclerViews = new ArrayList<>();
        deviceListAdapters = new ArrayList<>();
    }

    private void initView() {
        // One page per title, in title order; an empty title list gives an adapter with zero
        // pages.
        for (int i = 0; i < mTitleList.size(); i++) {
            View view = initFragmentView(i);
            views.add(view);
        }
    }

    private View initFragmentView(int position) {
        View view = View.inflate(mContext, R.layout.main_device_adapter_item, null);
        CommonSmartRefreshLayout commonSmartRefreshLayout = view.findViewById(R.id.refresh_layout);
        CommonRecyclerView CommonRecyclerView = view.findViewById(R.id.rv_refresh);
        FrameLayout flSearch = view.findViewById(R.id.fl_search);
        // Only page 0 shows the search bar.
        flSearch.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        EditText etSearch = view.findViewById(R.id.et_search);

        //设置item边距
        int d = mContext.getResources().getDimensionPixelSize(R.dimen.item_space);
        CommonRecyclerView.addItemDecoration(new MyItemDecoration(d));

        //关闭自动加载更多
        commonSmartRefreshLayout.setEnableAutoLoadMore(false);
        //关闭加载更多功能
        commonSmartRefreshLayout.setEnableLoadMore(false);
        //下拉刷新控件高度
        commonSmartRefreshLayout.setHeaderHeight(100);

        if (position == 0) {
            //全部
            //软键盘搜索
            etSearch(view, etSearch);
            //下拉刷新
            refreshOrLoadMore(commonSmartRefreshLayout);
        } else {
            //关闭下拉刷新
            commonSmartRefreshLayout.setEnableRefresh(false);
        }
        // These lists must be appended before initRefreshRecycler, which reads
        // CommonRecyclerViews.get(position) for this page.
        commonSmartRefreshLayouts.add(commonSmartRefreshLayout);
        CommonRecyclerViews.add(CommonRecyclerView);
        initRefreshRecycler(position);
        return view;
    }

    /**
     * Only page 0 gets this listener. finishRefresh is called as soon as refresh() returns, so the
     * header closes without waiting for any data that refresh starts loading.
     */
    private void refreshOrLoadMore(CommonSmartRefreshLayout commonSmartRefreshLayout) {
        commonSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mainDeviceListFragmentInterface != null) {
                mainDeviceListFragmentInterface.refresh();
                commonSmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Page 0 uses the fragment's full device list. Any other page loads the SQLite rows for its
     * title and hands them, with the full list, to DeviceUtil.getDeviceList to build that group's
     * list. Each call appends one more adapter to deviceListAdapters.
     */
    public void initRefreshRecycler(int position) {
        Log.d(TAG, "deviceListAdapters1:" + deviceListAdapters.size());
        List<DeviceInfoBean> deviceList;
        if (position == 0) {
            deviceList = mainDeviceListFragmentInterface.getDeviceInfoBeanList();
        } else {
            String titleName = mTitleList.get(position);
            // 获取对应分组名字的设备列表
            LinkedList<DBItem> cursor = SqliteUtil.getInstance().getGroupingName(mContext, titleName);
            deviceList = DeviceUtil.getInstance().getDeviceList(cursor, mainDeviceListFragmentInterface.getDeviceInfoBeanList());
        }
        initRefreshRecycler(position, deviceList);
    }

    private void initRefreshRecycler(int position, List<DeviceInfoBean> deviceList) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        CommonRecyclerViews.get(position).setLayoutManager(manager);

        // Every page's adapter starts with the current big or small display mode; the 0 is passed
        // through as it stands.
        DeviceListAdapter deviceListAdapter = new DeviceListAdapter(deviceList, 0, mIsBig);
        deviceListAdapters.add(deviceListAdapter);

        deviceListAdapter.setItemOnClickLister(new DeviceListAdapter.ItemOnClickLister() {
            @Override
            public void itemSelectCheck(DeviceInfoBean deviceInfoBean) {
            }

            @Override
            public void tvAmendOnClick(DeviceInfoBean deviceInfoBean) {
                //修改名字
                new XPopup.Builder(mContext)
                        .asInputConfirm(mContext.getString(R.string.change_device_name),
                                mContext.getString(R.string.change_new_device_name), s -> {
                                    // Empty input and an unchanged name are ignored. Names longer
                                    // than 10 characters are refused with a toast, so an
                                    // 11-character name fails and a 10-character name is sent.
                                    // Valid names go to DeviceUtil with this adapter as the
                                    // MainDeviceAdapterInterface callback.
                                    if (!TextUtils.isEmpty(s) && !s.equals(deviceInfoBean.getNickName())) {
                                        Log.d(TAG, "修改设备昵称——deviceListAdapter：" + deviceListAdapters.size());
                                        if (s.length() > 10) {
                                            ToastUtils.showLong("修改失败，设备昵称不能超过10个字符");
                                        } else {
                                            DeviceUtil.getInstance().setDeviceSubNickname(deviceInfoBean, s, MainDeviceAdapter.this);
                                        }
                                    }
                                }).show();
            }

            @Override
            public void itemOnClick(DeviceInfoBean deviceInfoBean) {
                Log.d(TAG, "itemOnClick:" + deviceInfoBean.getDeviceName());
                // Before opening the video grid, selection state is cleared on this page's beans.
                // Gateways with children are collapsed and their own and their children's select
                // counts are zeroed; other beans only have their count zeroed.
                List<DeviceInfoBean> deviceInfoBeans = deviceListAdapter.getData();
                for (DeviceInfoBean d : deviceInfoBeans) {
                    if (d.isGateway() && d.getDeviceInfoBeanList() != null) {
                        d.setShow(false);
                        d.setSelectNum(0);

                        List<DeviceInfoBean> sonDevice = d.getDeviceInfoBeanList();
                        for (DeviceInfoBean sd : sonDevice) {
                            sd.setSelectNum(0);
                        }
                    } else {
                        d.setSelectNum(0);
                    }
                }

                DeviceInfoBeans deviceInfoBeansList = new DeviceInfoBeans();
                deviceInfoBeansList.setDeviceInfoBeans(deviceInfoBeans);

                // The tapped device and this page's whole list are passed to VideoGridActivity.
                // The cast requires mContext to be an Activity, otherwise a ClassCastException is
                // thrown.
                Intent mainIntent = new Intent(mContext, VideoGridActivity.class);
                mainIntent.putExtra("sonDevice", deviceInfoBean);
                mainIntent.putExtra("deviceInfoBeans", deviceInfoBeansList);
                mainIntent.putExtra("isTalkBack", false);
                ((Activity) mContext).startActivityForResult(mainIntent, Constant.MAIN_TO_VIDEO_CODE);
            }

            @Override
            public void itemSetOnClick(DeviceInfoBean sonDevice) {
                // Settings open only for the "EZ" and "AJ" facility types; any other type does
                // nothing on tap.
                if ("EZ".equals(sonDevice.getFacilityType())) {
                    EZSettingsActivity.Companion.actionStart(mContext, sonDevice, Constant.MAIN_ACTIVITY_REQUEST_CODE);

                } else if ("AJ".equals(sonDevice.getFacilityType())) {
                    SettingsActivityAJ.startActivity(mContext, sonDevice, Constant.MAIN_ACTIVITY_REQUEST_CODE);
                }
            }

            @Override
            public void itemBuyOnClick(DeviceInfoBean deviceInfoBean) {
                // Buying is handed to the fragment; with no fragment interface the tap is ignored.
                if (mainDeviceListFragmentInterface != null) {
                    mainDeviceListFragmentInterface.bindBuyICCID(mContext, deviceInfoBean);
                }
            }

            @Override
            public void itemBindOnClick(DeviceInfoBean deviceInfoBean) {
                BindIccidActivity.start(mContext, deviceInfoBean.getIotId());
            }

            @Override
            public void itemShareOnClick(DeviceInfoBean deviceInfoBean) {
                ShareListActivity.startActivity(mContext, deviceInfoBean);
            }
        });
        CommonRecyclerViews.get(position).setAdapter(deviceListAdapter);
    }

    /**
     * 搜索，软键盘搜索
     */
    private void etSearch(View rootView, EditText etSearch) {
        // Focus follows the keyboard: the search box is focused when the keyboard appears and
        // loses focus when it hides.
        new SoftKeyboardHelper(mContext).setKeyboardListener(rootView, new SoftKeyboardHelper.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardShow(int visibleRootViewHeight) {
                Log.d(TAG, "软键盘弹出监听回调");//软键盘弹出回调
                etSearch.requestFocus();
            }

            @Override
            public void onSoftKeyboardHide(int visibleRootViewHeight) {
                Log.d(TAG, "软键盘隐藏监听回调");//软键盘隐藏回调
                etSearch.clearFocus();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every edit reruns search immediately, with no delay or minimum length.
            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                search(string, etSearch);
            }
        });
    }

    /**
     * Filters page 0 only. An empty query restores the search icon and the full list. Any other
     * query hides the icon and builds a new list from beans returned by copyDeviceInfoBean, so the
     * child lists set here go on those returned beans and not on the source gateways.
     */
    private void search(String string, EditText etSearch) {
        // With no device list yet, typing changes nothing.
        if (mainDeviceListFragmentInterface.getDeviceInfoBeanList() != null) {
            if (string.isEmpty()) {
                etSearch.setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.label_search, null),
                        null, null, null);
                deviceListAdapters.get(0).setNewData(mainDeviceListFragmentInterface.getDeviceInfoBeanList());
            } else {
                etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();

                for (DeviceInfoBean deviceInfoBean : mainDeviceListFragmentInterface.getDeviceInfoBeanList()) {
                    if (deviceInfoBean.isGateway()) {
                        DeviceInfoBean gatewayDeviceInfoBean = null;
                        List<DeviceInfoBean> sonList = null;
                        // A gateway is kept with all its children when its own nickname matches,
                        // otherwise only with the children whose nicknames match. For example,
                        // query "cam" on gateway "Hall" with children "cam1" and "door" yields
                        // Hall holding only cam1. A gateway whose child list is null never
                        // appears, even if its name matches. The contains check is case-sensitive.
                        if (deviceInfoBean.getDeviceInfoBeanList() != null) {

                            for (DeviceInfoBean sonDeviceInfoBean : deviceInfoBean.getDeviceInfoBeanList()) {
                                if (sonDeviceInfoBean.getNickName().contains(string)
                                        || deviceInfoBean.getNickName().contains(string)) {
                                    if (gatewayDeviceInfoBean == null) {
                                        gatewayDeviceInfoBean = DeviceUtil.getInstance().copyDeviceInfoBean(deviceInfoBean);
                                    }

                                    if (sonList == null) {
                                        sonList = new ArrayList<>();
                                    }
                                    sonList.add(DeviceUtil.getInstance().copyDeviceInfoBean(sonDeviceInfoBean));
                                }
                            }
                        }

                        // A gateway with no matching child stays null and is left out.
                        if (gatewayDeviceInfoBean != null) {
                            gatewayDeviceInfoBean.setDeviceInfoBeanList(sonList);
                            deviceInfoBeanList.add(gatewayDeviceInfoBean);
                        }
                    } else {
                        if (deviceInfoBean.getNickName().contains(string)) {
                            deviceInfoBeanList.add(DeviceUtil.getInstance().copyDeviceInfoBean(deviceInfoBean));
                        }
                    }
                }
                // Index 0 is the "all devices" page, the only page with a search box.
                deviceListAdapters.get(0).setNewData(deviceInfoBeanList);
            }
        }
    }

    @Override
    public int getCount() {
        return mTitleList.size();
    }

    /** 必须要，用于判断view与object的关系 */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return view == object;
    }

    /** 必须要，销毁 */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays cached in views and is added back by instantiateItem.
        container.removeView((View) object);
    }

    /** 必须要，载入view，返回object */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.d(TAG, "instantiateItem：" + position);
        // Returns the cached view for this position instead of building a new one.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    /**
     * Switches every page's adapter between the big and normal item style and redraws all rows.
     */
    public void setShowType(boolean isBig) {
        mIsBig = isBig;
        if (deviceListAdapters != null) {
            for (DeviceListAdapter deviceListAdapter : deviceListAdapters) {
                deviceListAdapter.setBigPicture(mIsBig);
                deviceListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the data of the first page whose title equals titleName and that has an adapter. An
     * unknown title does nothing.
     */
    public void updateAdapter(String titleName, List<DeviceInfoBean> deviceInfoBeans) {
        Log.d(TAG, "updateAdapter");
        for (int i = 0; i < mTitleList.size(); i++) {
            if (mTitleList.get(i).equals(titleName)) {
                if (deviceListAdapters != null && i < deviceListAdapters.size()) {
                    deviceListAdapters.get(i).setNewData(deviceInfoBeans);
                    return;
                }
            }
        }
    }

    public void cameraNetworkDisconnect(String iotId, List<DeviceInfoBean> deviceInfoBeanList) {
        cameraNetwork(iotId, false, deviceInfoBeanList);
    }

    public void cameraNetworkConnected(String iotId, List<DeviceInfoBean> deviceInfoBeanList) {
        cameraNetwork(iotId, true, deviceInfoBeanList);
    }

    /**
     * Only top-level beans are matched by iotId; every bean with that id is updated, not only the
     * first. A matching gateway's children take the same status as the gateway. A null list skips
     * both the update and the page refresh.
     */
    private void cameraNetwork(String iotId, boolean isConnect, List<DeviceInfoBean> deviceInfoBeanList) {
        if (deviceInfoBeanList != null) {
            for (DeviceInfoBean deviceInfoBean : deviceInfoBeanList) {
                if (deviceInfoBean.getIotId().equals(iotId)) {
                    // 1：在线，3：离线
                    deviceInfoBean.setStatus(isConnect ? 1 : 3);

                    if (deviceInfoBean.isGateway() && deviceInfoBean.getDeviceInfoBeanList() != null) {
                        List<DeviceInfoBean> deviceInfoBeans = deviceInfoBean.getDeviceInfoBeanList();
                        for (DeviceInfoBean d : deviceInfoBeans) {//网关下设备状态更改为设备的状态
                            d.setStatus(isConnect ? 1 : 3);
                        }
                    }
                }
            }

            // Page 0 reloads directly from the fragment's list, and each other page is rebuilt by
            // the fragment through refreshPage.
            for (String title : mTitleList) {
                if (mTitleList.indexOf(title) == 0) updateAdapter(title, mainDeviceListFragmentInterface.getDeviceInfoBeanList()); else mainDeviceListFragmentInterface.refreshPage(title);
            }
        }
    }

    /**
     * 修改昵称
     *
     * @param nickName sub_iotId&HBGK&nickName
     */
    public void setNickName(String nickName, List<DeviceInfoBean> deviceInfoBeanList) {
        // For "abc&HBGK&Door", iotId is "abc" and the name is "Door". Input with no separator, or
        // with an empty name such as "abc&HBGK&" (trailing empty parts are dropped, leaving one
        // part), fails the length check and is ignored.
        String[] hbgkSplit = nickName.split("&HBGK&");
        if (hbgkSplit.length == 2) {
            String iotId = hbgkSplit[0];
            String deviceNickName = hbgkSplit[1];
            Log.d(TAG, "修改昵称_iotId:" + iotId);
            Log.d(TAG, "修改昵称_nickName:" + deviceNickName);
            if (deviceInfoBeanList != null) {
                // Both top-level devices and gateway children with the iotId are renamed.
                for (DeviceInfoBean deviceInfoBean : deviceInfoBeanList) {
                    if (deviceInfoBean.getIotId().equals(iotId)) {
                        deviceInfoBean.setNickName(deviceNickName);
                    }
                    if (deviceInfoBean.isGateway() && deviceInfoBean.getDeviceInfoBeanList() != null) {
                        List<DeviceInfoBean> deviceInfoBeans = deviceInfoBean.getDeviceInfoBeanList();
                        for (DeviceInfoBean d : deviceInfoBeans) {//网关下子设备的昵称
                            if (d.getIotId().equals(iotId)) {
                                d.setNickName(deviceNickName);
                            }
                        }
                    }
                }

                for (String title : mTitleList) {
                    if (mTitleList.indexOf(title) == 0) updateAdapter(title, mainDeviceListFragmentInterface.getDeviceInfoBeanList()); else mainDeviceListFragmentInterface.refreshPage(title);
                }
            }
        }
    }

    /**
     * Updates the child d under the gateway whose iotId equals d's host id. This is done first in
     * the fragment's list, then in every page adapter's data, because a page may hold different
     * bean objects, such as page 0 while it shows search results.
     */
    @Override
    public void checkDeviceSubNickname(DeviceInfoBean d, String nickname) {

        if (mainDeviceListFragmentInterface.getDeviceInfoBeanList() != null) {
            for (DeviceInfoBean deviceInfoBean : mainDeviceListFragmentInterface.getDeviceInfoBeanList()) {
                if (deviceInfoBean.getIotId().equals(d.getHostIotId()) && deviceInfoBean.isGateway() && deviceInfoBean.getDeviceInfoBeanList() != null) {
                    List<DeviceInfoBean> deviceInfoBeans = deviceInfoBean.getDeviceInfoBeanList();
                    for (DeviceInfoBean sub : deviceInfoBeans) {
                        if (sub.getIotId().equals(d.getIotId())) {
                            sub.setNickName(nickname);
                        }
                    }
                }
            }
        }

        if (deviceListAdapters != null) {
            for (DeviceListAdapter adapter : deviceListAdapters) {
                int i = 0;
                // Walks each page's data by index, looking for the host gateway.
                while (i < adapter.getData().size()) {
                    DeviceInfoBean deviceInfoBean = adapter.getData().get(i);
                    if (deviceInfoBean.getIotId().equals(d.getHostIotId())) {
                        if (deviceInfoBean.isGateway() && deviceInfoBean.getDeviceInfoBeanList() != null) {
                            List<DeviceInfoBean> deviceInfoBeans = deviceInfoBean.getDeviceInfoBeanList();
                            for (DeviceInfoBean sub : deviceInfoBeans) {
                                if (sub.getIotId().equals(d.getIotId())) {
                                    sub.setNickName(nickname);
                                }
                            }
                        }

                        ((Activity) mContext).runOnUiThread(adapter::notifyDataSetChanged);
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Adapter index i is used as title index i, relying on the page-order invariant of the
     * parallel lists. Page 0 is simply redrawn. Each group page has its copy of the device given a
     * child list rebuilt from its SQLite row.
     */
    public void updaterNvrItem(Activity activity, DeviceInfoBean deviceInfoBean) {
        if (deviceListAdapters != null) {
            for (int i = 0; i < deviceListAdapters.size(); i++) {
                if (i > 0) {
                    String titleName = mTitleList.get(i);

                    // 获取对应分组名字的设备列表
                    LinkedList<DBItem> dbItemList = SqliteUtil.getInstance().getGroupingName(mContext, titleName);
                    // Group membership comes from SQLite, not from the adapter, so the device is
                    // only updated on pages whose group row lists its iotId.
                    for (DBItem d : dbItemList) {
                        if (d.iot_id.equals(deviceInfoBean.getIotId())) {
                            List<DeviceInfoBean> deviceListAdapter = deviceListAdapters.get(i).getData();
                            for (int j = 0; j < deviceListAdapter.size(); j++) {
                                if (deviceListAdapter.get(j).getIotId().equals(deviceInfoBean.getIotId())) {
                                    // The update happens only when the device has a child list and
                                    // the row stores sub_channel.
                                    if (deviceInfoBean.getDeviceInfoBeanList() != null && d.sub_channel != null) {
                                        //当前分组的nvr已经挂载的子设备
                                        List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
                                        // sub_channel is a JSON array of child iotIds. Children
                                        // are taken from the device in that array's order, and ids
                                        // with no matching child are skipped. For example,
                                        // ["c2","c1"] against children c1, c2, c3 gives [c2, c1].
                                        JSONArray subChannel = JSON.parseArray(d.sub_channel);
                                        for (int k = 0; k < subChannel.size(); k++) {
                                            for (DeviceInfoBean deviceInfoBean1 : deviceInfoBean.getDeviceInfoBeanList()) {
                                                if (deviceInfoBean1.getIotId().equals(subChannel.getString(k))) {
                                                    deviceInfoBeanList.add(deviceInfoBean1);
                                                    break;
                                                }
                                            }
                                        }

                                        deviceListAdapter.get(j).setDeviceInfoBeanList(deviceInfoBeanList);

                                        // Copies are needed because the anonymous Runnable can
                                        // only capture effectively final locals.
                                        int finalI = i;
                                        int finalJ = j;
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                deviceListAdapters.get(finalI).notifyItemChanged(finalJ);
                                            }
                                        });
                                    }

                                }
                            }
                            // 只处理分组中第一条匹配的记录
                            break;
                        }
                    }
                } else {
                    deviceListAdapters.get(0).notifyDataSetChanged();
                }
            }
        }
    }
}
