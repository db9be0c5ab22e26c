/*
 * Shows a group's devices full screen with per-row selection, select-all, delete, add-to-group,
 * add-device and reorder actions. Selection lives in each DeviceInfoBean's selectNum, and the
 * actions hand the adapter's whole list to the ManagementInterface host, which does the deleting,
 * grouping and page refreshing. onCreate binds the views and then reads the device list and group
 * name, so the three-argument constructor supplies what it needs. Reordering goes out to a
 * SortDeviceOrGroupingPopup as index-tagged SortData; the result is applied to the list, saved for
 * the group through SqliteUtil and pushed to the adapter.
 */
package com.velririo.hiveview.custom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.main.DevicePopupWindowSelectAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.SortData;
import com.velririo.hiveview.inter.adapter.DevicePopupWindowSelectInterface;
import com.velririo.hiveview.inter.popupwind.ManagementInterface;
import com.velririo.hiveview.inter.popupwind.SortInterface;
import com.velririo.hiveview.sqlite.SqliteUtil;
import com.velririo.hiveview.utils.DeviceUtil;
import com.velririo.hiveview.utils.SortUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagementPopup extends FullScreenPopupView implements View.OnClickListener {

    private final String TAG = "DeviceManagementPW";
    /**
     * Host callbacks; every use is null-checked, so without a host the add, group, delete and
     * refresh actions do nothing.
     */
    private ManagementInterface managementInterface;
    private CommonToolbar toolbar;
    private CommonRecyclerView rvRefresh;
    //全选
    private RadioButton rbCheckAll;
    //删除
    private TextView tvDelete;
    //添加分组
    private TextView tvAddGrouping;
    private TextView tvGroupingName;
    private TextView tvSort;
    private Context mContext;
    private String groupingName;
    /**
     * The list given to the adapter; the sort flow reorders it in place and updateData replaces
     * it.
     */
    private List<DeviceInfoBean> deviceInfoBeanList;
    private DevicePopupWindowSelectAdapter deviceListAdapter;
    /**
     * Select-all flag, flipped by checkAll and recomputed after any row toggle so it tracks the
     * rows.
     */
    private boolean isSelectAll = false;

    public DeviceManagementPopup(Context context) {
        super(context);
    }

    public DeviceManagementPopup(Context mContext, List<DeviceInfoBean> deviceInfoBeanList, String groupingName) {
        super(mContext);
        this.groupingName = groupingName;
        this.mContext = mContext;
        this.deviceInfoBeanList = deviceInfoBeanList;
    }

    public void setManagementInterface(ManagementInterface managementInterface) {
        this.managementInterface = managementInterface;
    }

    @Override
    protected void onCreate() {
        // Views are bound before initData because initData configures them.
        super.onCreate();
        initView();
        initData();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        rvRefresh = findViewById(R.id.rvRefresh);
        rbCheckAll = findViewById(R.id.rbCheckAll);
        tvDelete = findViewById(R.id.tvDelete);
        tvAddGrouping = findViewById(R.id.tvAddGrouping);
        tvGroupingName = findViewById(R.id.tvGroupingName);
        tvSort = findViewById(R.id.tvSort);
    }

    private void initData() {
        rbCheckAll.setChecked(false);
        tvGroupingName.setText(groupingName);
        // The sort action is offered only when at least two devices can be ordered.
        tvSort.setVisibility(deviceInfoBeanList.size() > 1 ? View.VISIBLE : View.GONE);
        toolbarOnLister();
        loadAdapter();
        tvDelete.setOnClickListener(this);
        tvAddGrouping.setOnClickListener(this);
        rbCheckAll.setOnClickListener(this);
        tvSort.setOnClickListener(this);
    }

    private void toolbarOnLister() {
        toolbar.setRightText(mContext.getResources().getString(R.string.device_add_device));
        toolbar.setRightTextColor(R.color.white);
        toolbar.setRightViewType(CommonToolbar.RIGHT_TEXT);
        // The right toolbar text asks the host to add a device to this group.
        toolbar.setOnLeftClickListener(view -> dismiss());
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                if (managementInterface != null) {
                    managementInterface.addDevice(groupingName);
                }
            }
        });
    }

    private void loadAdapter() {
        deviceListAdapter = new DevicePopupWindowSelectAdapter(deviceInfoBeanList);
        deviceListAdapter.setItemOnClickLister(new DevicePopupWindowSelectInterface() {
            @Override
            public void itemSelectCheck() {
                List<DeviceInfoBean> dataList = deviceListAdapter.getData();
                // After any row toggle, select-all is recomputed from the whole data list by
                // DeviceUtil, so the check-all button mirrors the rows.
                isSelectAll = DeviceUtil.getInstance().getSelectAll(dataList);
                rbCheckAll.setChecked(isSelectAll);
            }
        });
        // The cast requires mContext to be an Activity; any other Context throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = new LinearLayoutManager((Activity) mContext);
        rvRefresh.setLayoutManager(layoutManager);
        rvRefresh.setAdapter(deviceListAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rbCheckAll://全选
                checkAll();
                break;
            case R.id.tvAddGrouping://添加分组
                addGrouping();
                break;
            case R.id.tvDelete://删除
                deleteDevices();
                break;
            case R.id.tvSort:
                deviceSort();
                break;
        }
    }

    private void checkAll() {
        // The flag flips first, so the button and every row take the new state.
        isSelectAll = !isSelectAll;
        rbCheckAll.setChecked(isSelectAll);
        List<DeviceInfoBean> distributeDataList;
        distributeDataList = deviceListAdapter.getData();
        DeviceInfoBean deviceInfoBean;
        for (int i = 0; i < distributeDataList.size(); i++) {
            deviceInfoBean = distributeDataList.get(i);
            // Rows whose selectNum is 0 are left as they are; others become 2 when selecting all
            // and 1 when clearing. Example: with isSelectAll false, a click makes it true and rows
            // at 1 or 2 both become 2.
            if (deviceInfoBean.getSelectNum() != 0) {
                deviceInfoBean.setSelectNum(isSelectAll ? 2 : 1);
            }
            // Non-gateways and gateways without a child list stop here; children are set from
            // their gateway's selectNum, not their own.
            if (!deviceInfoBean.isGateway())
                continue;
            List<DeviceInfoBean> childMessageDevice = deviceInfoBean.getDeviceInfoBeanList();
            if (childMessageDevice == null)
                continue;
            for (int j = 0; j < childMessageDevice.size(); j++) {
                DeviceInfoBean childDevice = childMessageDevice.get(j);
                // children follow the gateway's selectable state
                if (deviceInfoBean.getSelectNum() != 0) {
                    childDevice.setSelectNum(isSelectAll ? 2 : 1);
                }
            }
        }
        // Full refresh, since any row may have changed.
        deviceListAdapter.notifyDataSetChanged();
    }

    //添加分组
    private void addGrouping() {
        if (managementInterface != null) {
            // Passes the whole adapter list with its selectNum markers, leaving the choice of
            // devices to the host.
            managementInterface.setGrouping(deviceListAdapter.getData());
        }
    }

    //删除
    private void deleteDevices() {
        if (managementInterface != null) {
            // Same whole list, plus this group's name so the host knows where the deletion
            // applies.
            managementInterface.deletePopup(deviceListAdapter.getData(), groupingName);
        }
    }

    //设备排序
    private void deviceSort() {
        List<SortData> sortData = new ArrayList<>();
        SortData s;
        // Each SortData id is the device's index in deviceInfoBeanList, which onSave uses to map
        // entries back. Example: devices [A, B, C] get ids 0, 1, 2; if the sort popup returns ids
        // [2, 0, 1], the list becomes [C, A, B].
        for (int i = 0; i < deviceInfoBeanList.size(); i++) {
            s = new SortData();
            s.setId(i);
            s.setName(deviceInfoBeanList.get(i).getNickName());
            s.setImage(deviceInfoBeanList.get(i).getCategoryImage());
            sortData.add(s);
        }
        SortDeviceOrGroupingPopup popup = new SortDeviceOrGroupingPopup(mContext, sortData, SortUtil.SORT_DEVICE);
        popup.setSortInterface(new SortInterface<SortData>() {
            @Override
            public void onSave(List<SortData> distributeDataList) {
                // The new order is built before clearing, because the lookups index into the old
                // list.
                List<DeviceInfoBean> s = new ArrayList<>();
                for (int i = 0; i < distributeDataList.size(); i++) {
                    s.add(deviceInfoBeanList.get(distributeDataList.get(i).getId()));
                }
                deviceInfoBeanList.clear();
                deviceInfoBeanList.addAll(s);

                if (deviceInfoBeanList != null)
                    sort(deviceInfoBeanList);
            }

            @Override
            public void dismiss() {

            }
        });
        // Shows the sort popup over a shadowed background, sliding in from the bottom.
        new XPopup.Builder(mContext).hasShadowBg(true).popupAnimation(PopupAnimation.TranslateAlphaFromBottom).asCustom(popup).show();
    }

    private void sort(List<DeviceInfoBean> distributeDataList) {
        // Saves the new order for this group first, then shows it and asks the host to refresh
        // that group's page.
        SqliteUtil.getInstance().sort(mContext, distributeDataList, groupingName);
        deviceListAdapter.setNewData(distributeDataList);
        if (managementInterface != null)
            managementInterface.refreshPage(groupingName);
    }

    public void updateData(List<DeviceInfoBean> newDeviceInfoBeanList) {
        // Must run after onCreate, since it uses the adapter and tvSort set up there; later sorts
        // then work on the new list.
        deviceInfoBeanList = newDeviceInfoBeanList;
        deviceListAdapter.setNewData(newDeviceInfoBeanList);
        tvSort.setVisibility(newDeviceInfoBeanList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getImplLayoutId() {
        // XPopup inflates this layout for the popup; initView finds its views by id.
        return R.layout.popupwindow_device_management;
    }


}
