/*
 * Bottom popup for picking or typing a group name for a device. initData fills a grid with the
 * group titles in titleList except the first; tapping a title copies it into the text field.
 * Confirm sends the trimmed text to the SetGroupingInterface set through setSetDeviceGrouping.
 * Confirm does not close the popup itself; the back button does.
 */
package com.velririo.hiveview.custom;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.GroupingAdapter;
import com.velririo.hiveview.inter.popupwind.SetGroupingInterface;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class SetGroupingPopup extends BottomPopupView {

    private final String TAG = "SetGroupingPopup";

    private FrameLayout fl_go_back;
    private GridView gridView;
    private EditText edit_text;
    private Button tv_confirm;
    private ImageView iv_placeholder;

    private Context mContext;

    private SetGroupingInterface setDeviceGrouping;
    /**
     * Must hold at least one entry, since initData takes the sublist from index 1; the
     * one-argument constructor leaves it null, so the two-argument one is needed.
     */
    private List<String> titleList;

    public SetGroupingPopup(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public SetGroupingPopup(Context context, List<String> titles) {
        super(context);
        this.mContext = context;
        this.titleList = titles;
    }

    public void setSetDeviceGrouping(SetGroupingInterface setDeviceGrouping) {
        this.setDeviceGrouping = setDeviceGrouping;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_window_set_grouping;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
    }

    private void initData() {
        // The placeholder shows when there is no title past the first. For [X, A, B] the grid
        // shows A and B and the placeholder hides; for [X] alone the sublist is empty and the
        // placeholder shows.
        iv_placeholder.setVisibility(titleList.size() > 1 ? View.GONE : View.VISIBLE);
        // 跳过第一个标题
        setAdapter(titleList.subList(1, titleList.size()));
        setViewOnclickLister();
    }

    private void setAdapter(List<String> titleList) {
        // Spacing values are in pixels, as GridView takes them.
        gridView.setVerticalSpacing(50);
        gridView.setHorizontalSpacing(20);
        GroupingAdapter groupingAdapter = new GroupingAdapter(mContext, titleList);
        // A tapped title only fills the text field; the user still has to press confirm.
        groupingAdapter.setGroupingOnClickListener(title -> {
            edit_text.setText(title);
        });
        gridView.setAdapter(groupingAdapter);
    }

    private void initView() {
        fl_go_back = findViewById(R.id.fl_go_back);
        gridView = findViewById(R.id.grid_view);
        edit_text = findViewById(R.id.edit_text);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_placeholder = findViewById(R.id.iv_placeholder);
    }

    private void setViewOnclickLister() {
        fl_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(v -> {
            Log.d(TAG, "设置分组弹窗_tv_confirm");
            // Trimmed, so a name of only spaces is rejected with a toast.
            String deviceGrouping = edit_text.getText().toString().trim();
            if (deviceGrouping.equals("")) {
                ToastUtils.showLong("分组名不能为空");
            } else {
                // Without an interface set, a valid name is dropped with no message.
                if (setDeviceGrouping != null) {
                    setDeviceGrouping.setDeviceGrouping(deviceGrouping);
                }
            }
        });
    }
}
