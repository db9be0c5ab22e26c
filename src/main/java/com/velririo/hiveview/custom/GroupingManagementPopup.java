/*
 * Bottom popup that lists device groups from a linked list of DBItem and lets the user open,
 * rename, delete, reorder or add a group. onCreate binds the views, then initData sets visibility,
 * builds the drag-list adapter and registers this class as click listener for sort, add and back.
 * Each change edits dbItemList or the adapter's list and then reports it through the
 * GroupingManagementPopupWindowInterface. That interface receives deletes, renames, new orders,
 * add requests and item clicks; without it, confirming a delete, add and item clicks do nothing.
 * Reordering opens a SortDeviceOrGroupingPopup and maps its result back onto dbItemList by index.
 */
package com.velririo.hiveview.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.main.GroupingManagementAdapter;
import com.velririo.hiveview.bean.SortData;
import com.velririo.hiveview.inter.adapter.GroupingManagementInterface;
import com.velririo.hiveview.inter.popupwind.GroupingManagementPopupWindowInterface;
import com.velririo.hiveview.inter.popupwind.SortInterface;
import com.velririo.hiveview.sqlite.DBItem;
import com.velririo.hiveview.utils.SortUtil;
import com.velririo.hiveview.view.draglist.DragListView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GroupingManagementPopup extends BottomPopupView implements View.OnClickListener {

    private final String TAG = "groupingManagement";

    private DragListView drag_list;
    private TextView tvSort;
    private ConstraintLayout cl_view;
    private FrameLayout fl_go_back;
    private ImageView iv_placeholder;
    private LinearLayout llAddGrouping;

    private Context mContext;
    private GroupingManagementAdapter groupingManagementAdapter;

    /**
     * Held by reference from the constructor; sorting and renaming change it in place, so the
     * caller's list object sees the new order and names.
     */
    private LinkedList<DBItem> dbItemList;
    private GroupingManagementPopupWindowInterface groupingManagementPopupWindowInterface;

    /**
     * initData and groupingSort read dbItemList and mContext, so this constructor is the one to
     * use before showing the popup.
     */
    public GroupingManagementPopup(Context mContext, LinkedList<DBItem> dbItemList, GroupingManagementPopupWindowInterface groupingManagementPopupWindowInterface) {
        super(mContext);
        this.mContext = mContext;
        this.dbItemList = dbItemList;
        this.groupingManagementPopupWindowInterface = groupingManagementPopupWindowInterface;
    }

    public GroupingManagementPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_window_grouping_management;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
    }

    private void initData() {
        // Runs before the adapter is set so the placeholder, sort and add views match the initial
        // list.
        setVis(dbItemList);
        setAdapter();
        tvSort.setOnClickListener(this);
        llAddGrouping.setOnClickListener(this);
        fl_go_back.setOnClickListener(this);
    }

    private void initView() {
        drag_list = findViewById(R.id.drag_list);
        tvSort = findViewById(R.id.tvSort);
        cl_view = findViewById(R.id.cl_view);
        fl_go_back = findViewById(R.id.fl_go_back);
        iv_placeholder = findViewById(R.id.iv_placeholder);
        llAddGrouping = findViewById(R.id.llAddGrouping);
    }

    @Override
    public void onClick(View v) {
        // One listener serves three views, told apart by view id.
        switch (v.getId()) {
            case R.id.llAddGrouping:
                importGroupingName();
                break;
            case R.id.tvSort:
                groupingSort();
                break;
            case R.id.fl_go_back:
                dismiss();
                break;
        }
    }

    // 添加分组
    private void importGroupingName() {
        // The popup is dismissed before createGrouping runs; without an interface the click does
        // nothing at all.
        if (groupingManagementPopupWindowInterface != null) {
            dismiss();
            groupingManagementPopupWindowInterface.createGrouping();
        }
    }

    private void groupingSort() {
        // Each SortData id is the item's index in dbItemList when sorting starts; onSave uses it
        // to find the original DBItem.
        List<SortData> list = new ArrayList<>();
        for (int i = 0; i < dbItemList.size(); i++) {
            SortData sortData = new SortData();
            sortData.setId(i);
            sortData.setName(dbItemList.get(i).grouping_name);
            list.add(sortData);
        }
        SortDeviceOrGroupingPopup sortDeviceOrGroupingPopup = new SortDeviceOrGroupingPopup(mContext, list, SortUtil.SORT_GROUPING);
        sortDeviceOrGroupingPopup.setSortInterface(new SortInterface<SortData>() {
            @Override
            public void onSave(List<SortData> temp) {
                // Builds the new order before clearing dbItemList, because the ids index into the
                // old order. For example, with groups A, B, C (ids 0, 1, 2) and a result of C, A,
                // B, the ids 2, 0, 1 give dbItemList C, A, B.
                List<DBItem> dbItems = new ArrayList<>();
                for (int i = 0; i < temp.size(); i++) {
                    dbItems.add(dbItemList.get(temp.get(i).getId()));
                }
                dbItemList.clear();
                dbItemList.addAll(dbItems);
                sort(dbItemList);
            }

            @Override
            public void dismiss() {

            }
        });
        new XPopup.Builder(mContext).hasShadowBg(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .asCustom(sortDeviceOrGroupingPopup)
                .show();
    }

    private void sort(List<DBItem> dbItems) {
        // Shows the new order, then sends the caller the group names in that same order.
        groupingManagementAdapter.setDatas(dbItems);
        if (groupingManagementPopupWindowInterface != null){
            List<String> temp = new ArrayList<>();
            for (DBItem dbItem : dbItems) {
                temp.add(dbItem.grouping_name);
            }
            groupingManagementPopupWindowInterface.refreshPage(temp);
        }
    }

    private void setAdapter() {
        groupingManagementAdapter = new GroupingManagementAdapter(mContext);
        groupingManagementAdapter.setDatas(dbItemList);

        groupingManagementAdapter.setGroupingInterface(new GroupingManagementInterface() {

            // 删除分组
            @Override
            public void deleteOnClickLister(DBItem dbItem, int realPos) {
                Log.d(TAG, "groupingManagement_deleteOnClickLister");
                // Asks for confirmation with the group name quoted; the "是" (yes) answer sits on
                // the negative button and "否" (no) on the positive one, which only closes the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("是否确认删除名为" + "'" + dbItem.grouping_name + "'" + "的分组")
                        .setNegativeButton("是", (dialogInterface, i) -> {
                            // Deletion happens only with an interface set: the caller gets the
                            // group name, then the item leaves the adapter's list and setVis
                            // recounts it, so removing the last group brings back the placeholder.
                            if (groupingManagementPopupWindowInterface != null) {
                                groupingManagementPopupWindowInterface.deleteGrouping(dbItem.grouping_name);
                                groupingManagementAdapter.getTs().remove(dbItem);
                                groupingManagementAdapter.notifyDataSetChanged();
                                setVis(groupingManagementAdapter.getTs());
                            }
                        })
                        .setPositiveButton("否", null);
                builder.show();
            }

            // 分组重命名
            @Override
            public void updateGroupingName(DBItem dbItem, int realPos) {
                Log.d(TAG, "groupingManagement_addBeanOnClickLister:" + realPos);
                upGroupingName(dbItem, groupingManagementAdapter);
            }

            // 点击分组Item 跳转
            @Override
            public void groupingItemOnClickLister(DBItem dbItem) {
                // Dismisses first, then passes the tapped group to the caller.
                if (groupingManagementPopupWindowInterface != null) {
                    dismiss();
                    groupingManagementPopupWindowInterface.groupingItemOnClickLister(dbItem);
                }
            }

        });
        drag_list.setAdapter(groupingManagementAdapter);
    }

    private void upGroupingName(DBItem dbItem, GroupingManagementAdapter groupingManagementAdapter) {
        new XPopup.Builder(mContext)
                .hasStatusBarShadow(false)
                .hasNavigationBar(false)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback())
                .asInputConfirm(mContext.getResources().getString(R.string.change_grouping_name),
                        mContext.getResources().getString(R.string.change_new_device_name),
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // 名称为空或与旧名称相同时不做处理
                                if (!TextUtils.isEmpty(text) && !text.equals(dbItem.grouping_name)) {
                                    // Saved before either rename step, because both overwrite
                                    // grouping_name and the callback needs the old name.
                                    String old_grouping_name = dbItem.grouping_name;
                                    // Only the first entry whose name equals the old name is
                                    // renamed, then the loop stops.
                                    for (int i = 0; i < dbItemList.size(); i++) {
                                        if (dbItemList.get(i).grouping_name.equals(dbItem.grouping_name)) {
                                            dbItemList.get(i).grouping_name = text;
                                            break;
                                        }
                                    }
                                    // Also renames the tapped DBItem, covering the case where it
                                    // is not the same object as the list entry.
                                    dbItem.grouping_name = text;
                                    // Resets the adapter from dbItemList, then the caller gets the
                                    // whole list with the new and old names.
                                    groupingManagementAdapter.setDatas(dbItemList);
                                    if (groupingManagementPopupWindowInterface != null) {
                                        groupingManagementPopupWindowInterface.updateGroupingName(dbItemList, text, old_grouping_name);
                                    }
                                }
                            }
                        })
                .show();
    }

    /**
     * The placeholder shows only for an empty list, sort only with two or more groups, and the add
     * row hides at ten or more; for example 10 groups show sort and hide add. A null list shows
     * the placeholder and hides both sort and add.
     */
    private void setVis(List<DBItem> items) {
        if (items != null) {
            iv_placeholder.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
            tvSort.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
            llAddGrouping.setVisibility(items.size() >= 10 ? View.GONE : View.VISIBLE);
        } else {
            iv_placeholder.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);
            llAddGrouping.setVisibility(View.GONE);
        }
    }
}
