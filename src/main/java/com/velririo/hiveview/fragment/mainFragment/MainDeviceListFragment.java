/*
 * Shows the user's devices as a ViewPager with one page per device group and a tab indicator above
 * it. Loading starts with viewModel.getList at page 1, and the results come back through addData.
 * Each page is appended to the view model's shared device list, and the next page is requested
 * while more remain. After the last page, the pager is rebuilt from the SQLite group rows, and
 * each device is then enriched: gateways fetch their NVR children and other devices fetch their
 * properties. Later callbacks find devices in that shared list by iotId and push changes to the
 * adapter.
 */
package com.velririo.hiveview.fragment.mainFragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.common.base.mvvm.BaseVmFragment;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.MainDeviceAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.databinding.FragmentDeviceListBinding;
import com.velririo.hiveview.inter.activity.MainInterface;
import com.velririo.hiveview.inter.fragment.MainDeviceListFragmentInterface;
import com.velririo.hiveview.inter.popupwind.ManagementInterface;
import com.velririo.hiveview.model.fragment.DeviceListModel;
import com.velririo.hiveview.sqlite.DBItem;
import com.velririo.hiveview.sqlite.SqliteUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的设备列表
 */
public class MainDeviceListFragment extends BaseVmFragment<FragmentDeviceListBinding, DeviceListModel> implements View.OnClickListener, MainDeviceListFragmentInterface {
    /**
     * Set to null before every rebuild so that setMainDeviceAdapter creates a fresh adapter. Calls
     * that forward to it are skipped while it is null.
     */
    private MainDeviceAdapter mainDeviceAdapter;
    /**
     * Display mode handed to the adapter when it is created, and again through setIsBig.
     */
    private boolean mIsBig;
    private int page = 1;
    /**
     * Tab titles shared by the pager adapter and the indicator. It is cleared and refilled on
     * every rebuild.
     */
    private List<String> titleList = new ArrayList<>();
    private MainInterface mainInterface;
    /**
     * Selected page index. onPageSelected updates it, and initAdapter resets it to 0.
     */
    private int mPosition;
    /**
     * Kept so the previous listener can be removed before a new one is attached.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * mainInterface may be null; every use of it below is guarded.
     */
    public MainDeviceListFragment(boolean isBig, MainInterface mainInterface) {
        this.mIsBig = isBig;
        this.mainInterface = mainInterface;
    }

    public boolean ismIsBig() {
        return mIsBig;
    }

    /**
     * Updates the adapter at once if it exists. Otherwise the flag is used when the adapter is
     * next created.
     */
    public void setIsBig(boolean isBig) {
        mIsBig = isBig;
        if (mainDeviceAdapter != null) mainDeviceAdapter.setShowType(mIsBig);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        page = 1;
        viewModel.getList(requireContext(), page, this);
    }

    @Override
    protected void initClick() {
        binding.ivManagement.setOnClickListener(this);
        binding.flAddDevice.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        observe();
    }


    /**
     * 数据监听
     */
    private void observe() {
        // Any change to dbItemList discards the current adapter and rebuilds the pager and tabs
        // from the SQLite rows.
        viewModel.dbItemList.observe(this, dbItems -> {
            mainDeviceAdapter = null;
            if (mPosition > dbItems.size()) mPosition = 0;
            initAdapter();
        });
    }

    /**
     * 设置适配器
     */
    private void setMainDeviceAdapter(int position, LinkedList<DBItem> dbItemList) {
        Log.d(TAG, "setMainDeviceAdapter");
        titleList.clear();
        titleList.add("全部");//默认添加第一个章节
        if (dbItemList != null) {
            for (DBItem dbItem : dbItemList) {
                if (dbItem == null || dbItem.grouping_name == null) continue;
                if(!titleList.contains(dbItem.grouping_name)){
                    titleList.add(dbItem.grouping_name);
                }
            }
        }
        viewModel.postTitleList(titleList);
        if (titleList != null && mPosition > titleList.size()) mPosition = 0;
        // This block runs only when the adapter was nulled beforehand. Each run attaches a new
        // adapter and replaces the previous page-change listener on the ViewPager.
        if (mainDeviceAdapter == null) {
            Log.d(TAG, "setMainDeviceAdapter1");
            mainDeviceAdapter = new MainDeviceAdapter(requireActivity(), mIsBig, titleList, this);
            binding.viewPager.setAdapter(mainDeviceAdapter);
            // Removing the old listener first keeps exactly one listener on the pager after any
            // number of rebuilds.
            if (pageChangeListener != null) binding.viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Log.d(TAG, "onPageScrolled:" + position);
                }

                @Override
                public void onPageSelected(int position) {
                    Log.d(TAG, "onPageSelected:" + position);
                    mPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    Log.d(TAG, "onPageScrollStateChanged:" + state);
                }
            };
            binding.viewPager.addOnPageChangeListener(pageChangeListener);
        }
        // The indicator is recreated every time so its tabs match the refilled titleList.
        initMagicIndicator();
        //设置当前选择到界面
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * 自定义标题指示器
     */
    private void initMagicIndicator() {
        // The tab count and text come straight from titleList. Tabs fade between the unselected
        // and selected colours, and an underline sized to the text marks the current tab.
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(requireActivity().getResources().getColor(R.color.color_UNSELECTED));
                simplePagerTitleView.setSelectedColor(requireActivity().getResources().getColor(R.color.color_THESELECTED));
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(16);
                // Each tab captures its own index, so tapping it moves the pager to that page.
                simplePagerTitleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(requireActivity().getResources().getColor(R.color.color_UNDERLINE));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so that swiping and tab selection move together.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_management:
                Log.d(TAG, "点击了分组管理");
                viewModel.administratorPopupWind(requireActivity(), this);
                break;
            case R.id.fl_add_device:
                Log.d(TAG, "点击了添加设备");
                if (mainInterface != null) mainInterface.scanQRCodes();
                break;
            default:
                break;
        }
    }

    //删除设备
    @Override
    public void deleteDevice(List<DeviceInfoBean> deviceInfoBeanList, String item, ManagementInterface managementInterface) {
        // Deletion runs only after the user confirms with the positive button. Dismissing the
        // dialog does nothing.
        new AlertDialog.Builder(requireActivity()).setTitle("提示")
                .setMessage("是否确认删除分组'" + item + "'中当前选中的设备")
                .setPositiveButton("确定", (dialog, which) -> viewModel.deleteDevice(requireActivity(), deviceInfoBeanList, item, this, managementInterface)).show();
    }

    @Override
    public void refreshPage() {
        initAdapter();
    }

    @Override
    public void refresh() {
        page = 1;
        viewModel.postDeviceInfoBeanList(requireContext(), new ArrayList<>());
        viewModel.getList(requireActivity(), page, this);
    }

    @Override
    public void refreshPage(String currName) {
        viewModel.updateAdapterData(requireActivity(), currName, this);
    }

    @Override
    public void updateAdapter(String currName, List<DeviceInfoBean> deviceInfoBeanList) {
        if (mainDeviceAdapter != null) mainDeviceAdapter.updateAdapter(currName, deviceInfoBeanList);
    }

    @Override
    public void bindBuyICCID(Context context, DeviceInfoBean deviceInfoBean) {
        viewModel.bindBuyICCID(context, deviceInfoBean);
    }

    //是否显示分组界面
    @Override
    public void updateDataVis(boolean dataVis) {
        requireActivity().runOnUiThread(() -> {
            binding.viewPager.setVisibility(dataVis ? View.VISIBLE : View.GONE);
            binding.magicIndicator.setVisibility(dataVis ? View.VISIBLE : View.GONE);
            binding.ivManagement.setVisibility(dataVis ? View.VISIBLE : View.GONE);
            binding.flAddDevice.setVisibility(dataVis ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Nulls the adapter so a new one is built, returns the selection to the first tab, and reads
     * every group row from SQLite. It then tells the host to dismiss its progress indicator.
     */
    private void initAdapter() {
        Log.d(TAG, "initAdapter");
        mainDeviceAdapter = null;
        mPosition = 0;
        LinkedList<DBItem> list = SqliteUtil.getInstance().getAll(requireActivity());
        setMainDeviceAdapter(mPosition, list);
        if (mainInterface != null) mainInterface.onDismissProcess();
    }


    @Override
    public void addData(List<DeviceInfoBean> deviceInfoBeens, boolean hasInfo, int page) {
        viewModel.getDeviceInfoBeanList().addAll(deviceInfoBeens);
        if (hasInfo) {
            viewModel.getList(requireContext(), page + 1, this);
        } else {

            // Only the pager rebuild is posted to the UI thread. Posting the list and starting the
            // follow-up requests continue on the calling thread.
            requireActivity().runOnUiThread(this::initAdapter);
            viewModel.postDeviceInfoBeanList(requireContext(), viewModel.getDeviceInfoBeanList());

            if (viewModel.getDeviceInfoBeanList() != null) {
                for (DeviceInfoBean deviceInfoBean : viewModel.getDeviceInfoBeanList()) {
                    Log.d(TAG, "获取设备列表返回:" + deviceInfoBean.getProductKey());
                    if (deviceInfoBean.isGateway()) {
                        // Gateways load their child NVR items in pages of 100 starting at page 1.
                        // The continue skips the property request for them.
                        viewModel.getNvrItemList(requireContext(), deviceInfoBean, 1, 100, this);
                        continue;
                    }
                    viewModel.getProperties(deviceInfoBean, this);
                }

            }

        }

    }


    @Override
    public void addNvrItemList(DeviceInfoBean gatewayDeviceInfoBeen, List<DeviceInfoBean> nvrItemList, boolean hasInfo, int pageNo) {
        if (viewModel.getDeviceInfoBeanList() != null) {
            for (DeviceInfoBean deviceInfoBeen : viewModel.getDeviceInfoBeanList()) {
                if (deviceInfoBeen.getIotId().equals(gatewayDeviceInfoBeen.getIotId()) && deviceInfoBeen.isGateway()) {
                    Log.d(TAG, "addNvrItemList:" + gatewayDeviceInfoBeen.getNickName());
                    for (DeviceInfoBean deviceInfoBeen1 : nvrItemList) {
                        Log.d(TAG, "addNvrItemList_nvr:" + deviceInfoBeen1.getIotId() + ",name=" + deviceInfoBeen1.getNickName());
                    }
                    if (deviceInfoBeen.getDeviceInfoBeanList() == null) {
                        deviceInfoBeen.setDeviceInfoBeanList(nvrItemList);
                    } else {
                        deviceInfoBeen.getDeviceInfoBeanList().addAll(nvrItemList);
                    }

                    if (hasInfo) {
                        viewModel.getNvrItemList(requireContext(), gatewayDeviceInfoBeen, pageNo + 1, 100, this);
                    } else {

                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mainDeviceAdapter.updaterNvrItem(requireActivity(), deviceInfoBeen);
                            }
                        });

                    }
                    // Only the first matching gateway is updated.
                    break;
                }
            }
        }
    }

    @Override
    public void setExtraCapabilities(DeviceInfoBean deviceInfoBean, String extraCapabilities) {
        if (viewModel.getDeviceInfoBeanList() != null) {
            for (DeviceInfoBean deviceInfoBeen : viewModel.getDeviceInfoBeanList()) {
                if (deviceInfoBeen.getIotId().equals(deviceInfoBean.getIotId())) {
                    deviceInfoBeen.setExtraCapabilities(extraCapabilities);
                    break;
                }
            }
        }

    }

    @Override
    public List<DeviceInfoBean> getDeviceInfoBeanList() {
        return viewModel.getDeviceInfoBeanList();
    }


    //刷新设备列表
    public void refreshAdapter() {
        page = 1;
        viewModel.getList(requireActivity(), page, this);
    }

    public void cameraNetworkDisconnect(String iotId) {
        // Passes the shared device list so the adapter can locate the camera by iotId. Ignored
        // while there is no adapter.
        if (mainDeviceAdapter != null)
            mainDeviceAdapter.cameraNetworkDisconnect(iotId, viewModel.getDeviceInfoBeanList());
    }

    public void cameraNetworkConnected(String iotId) {
        // Same lookup as cameraNetworkDisconnect, used to mark the camera as connected again.
        if (mainDeviceAdapter != null)
            mainDeviceAdapter.cameraNetworkConnected(iotId, viewModel.getDeviceInfoBeanList());
    }


    public void unbindAccount() {
        // Reloads the device list from page 1 after the account is unbound.
        page = 1;
        viewModel.getList(requireActivity(), page, this);
    }

    public void setNiceName(String name) {
        // Forwards the new name and the shared list to the adapter, if one has been built.
        if (mainDeviceAdapter != null)
            mainDeviceAdapter.setNickName(name, viewModel.getDeviceInfoBeanList());
    }
}
