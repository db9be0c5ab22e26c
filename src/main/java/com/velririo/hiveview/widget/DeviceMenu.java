/*
 * Shows a side menu popup listing devices, sized from the display width and filling the screen
 * height. The constructor inflates the layout, builds the list adapter in initView and then sets
 * size, focus and the right-side animation. Tapping a device row passes its DeviceInfoBean to the
 * deviceMenuInterface listener. Tapping a row's setting entry opens the settings screen for the
 * device's facility type and closes the menu. The popup also dismisses itself through a 9000 ms
 * delayed post on its content view.
 */
package com.velririo.hiveview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.aj.SettingsActivityAJ;
import com.velririo.hiveview.activity.ez.EZSettingsActivity;
import com.velririo.hiveview.adapter.DeviceLandscapeListAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class DeviceMenu extends android.widget.PopupWindow {

    private Context mContext;
    private DeviceLandscapeListAdapter deviceListAdapter;
    private List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
    /**
     * Set it with setdeviceMenuInterface before the menu is shown, because the row tap handler
     * calls it directly.
     */
    private deviceMenuInterface deviceMenuInterface;

    public DeviceMenu(Context mContext, List<DeviceInfoBean> list) {
        super(mContext);
        this.mContext = mContext;
        this.deviceInfoBeanList = list;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.menu_device_list, null);
        contentView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_device_menu));
        setContentView(contentView);

        initView(contentView);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);

        // Width is 30/71 of the display width, capped at 700 px: a 1280 px display gives 38400 /
        // 71 = 540, while 1920 gives 811, which the cap lowers to 700.
        setWidth(Math.min(point.x * 30 / 71, 700));
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.right_menu_anim_style);
    }

    public void setdeviceMenuInterface(com.velririo.hiveview.widget.DeviceMenu.deviceMenuInterface deviceMenuInterface) {
        this.deviceMenuInterface = deviceMenuInterface;
    }

    private void initView(View view) {
        CommonSmartRefreshLayout refresh_layout = view.findViewById(R.id.refresh_layout);
        CommonRecyclerView recyclerView = view.findViewById(R.id.rv_refresh);
        // Auto load, refresh and load more are all turned off, so the list shows only the beans
        // passed to the constructor.
        refresh_layout.setEnableAutoLoadMore(false);
        refresh_layout.setHeaderHeight(100);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(false);
        if (deviceInfoBeanList != null) {
            deviceListAdapter = new DeviceLandscapeListAdapter(deviceInfoBeanList);
            recyclerView.setAdapter(deviceListAdapter);
        }
        deviceListAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // The position indexes deviceInfoBeanList, the same list the adapter was built from,
            // so it matches the tapped row.
            DeviceInfoBean data = deviceInfoBeanList.get(position);
            if (view1.getId() == R.id.device_view_layout) {
                // A device row tap only notifies the listener and leaves the menu open.
                deviceMenuInterface.setIotSource(data);
            } else if (view1.getId() == R.id.text_setting) {
                // Facility types other than EZ and AJ open no screen, but the menu is still
                // dismissed below.
                if ("EZ".equals(data.getFacilityType())) {
                    EZSettingsActivity.Companion.actionStart(mContext, data, Constant.VIDEO_GRID_REQUEST);
                } else if ("AJ".equals(data.getFacilityType())) {
                    SettingsActivityAJ.startActivity(mContext, data, Constant.VIDEO_GRID_REQUEST);
                }
                dismiss();
            }

        });
        // the menu closes itself after a while
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 9000);
    }

    public interface deviceMenuInterface {
        void setIotSource(DeviceInfoBean deviceInfoBean);
    }
}
