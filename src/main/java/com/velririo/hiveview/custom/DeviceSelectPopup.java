/*
 * Full-screen popup for choosing devices for a device group, either to create a new group or to
 * add devices to an existing one. onCreate binds the views, then setOnClickLister decides the mode
 * by checking whether grouping appears in dbItemList, fills the list adapter with
 * deviceInfoBeanList and wires the buttons. The select-all toggle and the per-item callback both
 * edit selectNum on the adapter's beans, and each keeps isSelectAll in step with the toggle.
 * Confirm hands the adapter's data and the name to the CreatorGroupingPopupWindowInterface. That
 * interface comes from its setter, so confirm does nothing unless the setter was called first.
 */
package com.velririo.hiveview.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.main.DevicePopupWindowSelectAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.inter.adapter.DevicePopupWindowSelectInterface;
import com.velririo.hiveview.inter.popupwind.CreatorGroupingPopupWindowInterface;
import com.velririo.hiveview.utils.DeviceUtil;
import com.velririo.hiveview.utils.SoftKeyboardHelper;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.List;

public class DeviceSelectPopup extends FullScreenPopupView {

    private final String TAG = "CreatorGrouping";

    private TextView tvOk;
    private EditText tvGroupingName;
    private ImageView ivUpdateGroupingName;
    private CommonToolbar toolbar;
    private RadioButton rbCheckAll;
    private CommonRecyclerView rvRefresh;

    /**
     * Devices shown in the list; passed straight to the adapter, whose data the select-all handler
     * and confirm read back.
     */
    private List<DeviceInfoBean> deviceInfoBeanList;

    /**
     * Mirrors the select-all toggle; flipped on each toggle click and recomputed from the data
     * after each item click, so the next toggle click starts from the real state.
     */
    private boolean isSelectAll = false;

    private Context mContext;

    private CreatorGroupingPopupWindowInterface creatorGroupingPopupWindowInterface;

    public void setCreatorGroupingPopupWindowInterface(CreatorGroupingPopupWindowInterface creatorGroupingPopupWindowInterface) {
        this.creatorGroupingPopupWindowInterface = creatorGroupingPopupWindowInterface;
    }

    /**
     * Names of existing groups; used both to choose between create and add mode and to reject a
     * duplicate new name.
     */
    private List<String> dbItemList;
    /**
     * Group to add devices to; null, or a name not in dbItemList, means a new group is being
     * created.
     */
    private String grouping;

    /**
     * setOnClickLister iterates dbItemList and casts mContext to Activity, so the popup must be
     * built with this constructor, a non-null list and an Activity context before it is shown.
     */
    public DeviceSelectPopup(Context mContext, List<DeviceInfoBean> deviceInfoBeanList, List<String> dbItemList, String grouping) {
        super(mContext);
        this.mContext = mContext;
        this.deviceInfoBeanList = deviceInfoBeanList;
        this.dbItemList = dbItemList;
        this.grouping = grouping;
    }

    public DeviceSelectPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.creator_grouping_activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
        initOnClick();
    }

    private void initData() {
        // Must run after initView, since it uses the bound views; the toggle starts unchecked to
        // match isSelectAll being false.
        setOnClickLister();
        rbCheckAll.setChecked(false);
    }

    private void initView() {
        tvOk = findViewById(R.id.tvOk);
        tvGroupingName = findViewById(R.id.tvGroupingName);
        ivUpdateGroupingName = findViewById(R.id.ivUpdateGroupingName);
        toolbar = findViewById(R.id.toolbar);
        rbCheckAll = findViewById(R.id.rbCheckAll);
        rvRefresh = findViewById(R.id.rvRefresh);
    }

    private void setOnClickLister() {
        // grouping counts as an existing group only if it equals one of the names; a null grouping
        // never matches, so it falls into new-group mode.
        boolean isExit = false;
        for (String db : dbItemList) {
            if (db.equals(grouping)) {
                isExit = true;
            }
        }
        if (isExit) {
            // Add-device mode: the title reads "add device" and the name field is fixed to the
            // existing group name and disabled, so confirm sends that name unchanged.
            toolbar.setTitle("添加设备");
            if (grouping != null) {
                tvGroupingName.setText(grouping);
                tvGroupingName.setEnabled(false);
                tvGroupingName.setBackground(null);
            }
        } else {
            // New-group mode: the title reads "new group" and the user must type a name, which
            // addData checks.
            toolbar.setTitle("新建分组");
            tvGroupingName.setEnabled(true);
            tvGroupingName.setHint("请输入新的分组名称");
        }

        toolbar.setOnLeftClickListener(v -> dismiss());

        DevicePopupWindowSelectAdapter deviceListAdapter = new DevicePopupWindowSelectAdapter(deviceInfoBeanList);
        LinearLayoutManager manager = new LinearLayoutManager((Activity) mContext);
        rvRefresh.setLayoutManager(manager);
        rvRefresh.setAdapter(deviceListAdapter);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addData(deviceListAdapter);
            }
        });

        ivUpdateGroupingName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importGroupingName();
            }
        });

        rbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's checked state is driven from isSelectAll rather than from the
                // button itself, so each click flips between all and none.
                isSelectAll = !isSelectAll;
                rbCheckAll.setChecked(isSelectAll);
                Log.d(TAG, "rbCheckAll_isSelect:" + isSelectAll);
                List<DeviceInfoBean> data = deviceListAdapter.getData();
                for (DeviceInfoBean deviceInfoBean : data) {
                    Log.d(TAG, "rbCheckAll_isSelect:" + deviceInfoBean.getDeviceInfoBeanList());
                    // Only beans whose selectNum is not 0 change; they become 2 when selecting all
                    // and 1 when clearing, so with isSelectAll true a bean at 1 goes to 2 while a
                    // bean at 0 stays 0.
                    if (deviceInfoBean.getSelectNum() != 0) {
                        deviceInfoBean.setSelectNum(isSelectAll ? 2 : 1);
                    }
                    // Child devices of a gateway get the same value, but only when the gateway's
                    // own selectNum is not 0.
                    if (deviceInfoBean.isGateway()) {
                        List<DeviceInfoBean> deviceInfoBeanList = deviceInfoBean.getDeviceInfoBeanList();
                        if (deviceInfoBeanList != null) {
                            for (DeviceInfoBean bean : deviceInfoBeanList) {
                                if (deviceInfoBean.getSelectNum() != 0) {
                                    bean.setSelectNum(isSelectAll ? 2 : 1);
                                }
                            }
                        }
                    }
                }
                // Redraws every row, since any number of beans may have changed.
                deviceListAdapter.notifyDataSetChanged();
            }
        });

        setDeviceListAdapterOnLister(deviceListAdapter);
    }

    private void addData(DevicePopupWindowSelectAdapter deviceListAdapter) {
        Log.d(TAG, "新建分组点击确定了");
        // Trimmed, so a name of only spaces counts as empty.
        String string = tvGroupingName.getText().toString().trim();
        //添加逻辑
        if (grouping == null || !dbItemList.contains(grouping)) {
            if (string.isEmpty()) {
                ToastUtils.showLong("分组名不能为空");
            } else {
                // Rejects a name equal to an existing group, for example typing "Kitchen" when
                // dbItemList already holds "Kitchen".
                if (dbItemList.contains(string)) {
                    ToastUtils.showLong("分组名已存在");
                } else {
                    if (creatorGroupingPopupWindowInterface != null) {
                        // The keyboard is hidden before the callback runs; nothing here dismisses
                        // the popup.
                        SoftKeyboardHelper softKeyboardHelper = new SoftKeyboardHelper(mContext);
                        softKeyboardHelper.hideSoftKeyboard(tvGroupingName);
                        creatorGroupingPopupWindowInterface.creatorGrouping(deviceListAdapter.getData(), string);
                    }
                }
            }
        } else { //编辑逻辑
            // Add-device mode skips the empty and duplicate checks because the name field holds
            // the existing, disabled group name.
            if (creatorGroupingPopupWindowInterface != null) {
                SoftKeyboardHelper softKeyboardHelper = new SoftKeyboardHelper(mContext);
                softKeyboardHelper.hideSoftKeyboard(tvGroupingName);
                creatorGroupingPopupWindowInterface.creatorGrouping(deviceListAdapter.getData(), string);
            }
        }
    }

    private void setDeviceListAdapterOnLister(DevicePopupWindowSelectAdapter deviceListAdapter) {
        deviceListAdapter.setItemOnClickLister(new DevicePopupWindowSelectInterface() {
            @Override
            public void itemSelectCheck() {
                Log.d(TAG, "itemSelectCheck1:" + rbCheckAll.isChecked());
                List<DeviceInfoBean> data = deviceListAdapter.getData();
                // Recomputes the select-all state from the current data after any single item
                // changes, so the toggle stays checked only while DeviceUtil reports everything
                // selected.
                isSelectAll = DeviceUtil.getInstance().getSelectAll(data);
                rbCheckAll.setChecked(isSelectAll);
                Log.d(TAG, "itemSelectCheck2:" + rbCheckAll.isChecked());
                // Takes focus off the name field after a row is tapped.
                tvGroupingName.clearFocus();
            }
        });
    }

    private void initOnClick() {

    }

    private void importGroupingName() {

    }

}
