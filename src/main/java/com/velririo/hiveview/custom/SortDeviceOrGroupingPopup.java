/*
 * A bottom popup that lists SortData items in a draggable list and passes the list back through a
 * SortInterface callback when the toolbar's save text is tapped. The three-argument constructor
 * stores the context, the list and the sort type. onCreate then looks up the views before initData
 * binds a MyAdapter to the drag list and wires the toolbar. The save handler reads the items from
 * that same adapter, so it reports whatever the adapter holds at the moment of the tap. The close
 * button dismisses the popup without calling the callback.
 */
package com.velririo.hiveview.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.MyAdapter;
import com.velririo.hiveview.bean.SortData;
import com.velririo.hiveview.inter.popupwind.SortInterface;
import com.velririo.hiveview.view.draglist.DragListView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

@SuppressLint("ViewConstructor")
public class SortDeviceOrGroupingPopup extends BottomPopupView {
    private final String TAG = "DeviceSortPopupWindow";
    private Context mContext;
    private DragListView drag_list;
    private CommonToolbar toolbar;
    //数据存储对象
    private List<SortData> sortDataList;
    //对外保存事件回调事件
    private SortInterface<SortData> sortInterface;

    /**
     * Selects the toolbar title. 1 means device sort and 2 means grouping sort. Any other value,
     * including the default 0, leaves the title as the layout sets it.
     */
    private int sortType = 0;

    public SortDeviceOrGroupingPopup(@NonNull Context context) {
        super(context);
    }

    public SortDeviceOrGroupingPopup(@NonNull Context mContext, List<SortData> sortDataList, int sortType) {
        super(mContext);
        this.mContext = mContext;
        this.sortDataList = sortDataList;
        this.sortType = sortType;
    }

    /**
     * Must be set before the user taps save. Without it the save tap neither reports the list nor
     * closes the popup.
     */
    public void setSortInterface(SortInterface<SortData> sortInterface) {
        this.sortInterface = sortInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_window_sort;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // initView has to run first because initData uses drag_list and toolbar, and both stay
        // null until they are looked up.
        initView();
        initData();
    }

    private void initData() {
        final MyAdapter adapter = new MyAdapter(mContext);
        adapter.setDatas(sortDataList);
        drag_list.setAdapter(adapter);

        // The adapter is passed in so that the save handler reads back the same adapter instance
        // that backs the drag list.
        toolbarOnLister(adapter);

    }

    private void initView() {
        drag_list = findViewById(R.id.drag_list);
        toolbar = findViewById(R.id.toolbar);
    }

    private void toolbarOnLister(MyAdapter adapter) {

        if (sortType == 1) {
            toolbar.setTitle(mContext.getResources().getString(R.string.string_device_sort));
        } else if (sortType == 2) {
            toolbar.setTitle(mContext.getResources().getString(R.string.string_grouping_sort));
        }
        toolbar.setRightText(mContext.getResources().getString(R.string.string_save));
        toolbar.setRightTextColor(R.color.color_333333);
        toolbar.setRightViewType(CommonToolbar.RIGHT_TEXT);
        // The left (close) button only dismisses, so the list is not saved.
        toolbar.setOnLeftClickListener(v -> dismiss());
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击Toolbar空白区域
            }
        });
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {

                // The callback is called and the popup closed only when a listener exists.
                // Otherwise the tap is ignored and the popup stays open.
                if (sortInterface != null) {
                    List<SortData> dataList = adapter.getTs();
                    sortInterface.onSave(dataList);
                    dismiss();
                }

            }
        });

    }


}
