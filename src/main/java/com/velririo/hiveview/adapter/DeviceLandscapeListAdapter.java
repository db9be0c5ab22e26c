/*
 * Binds each DeviceInfoBean to a landscape list row showing its deviceName, its nickname and a
 * text for its status. It also registers the row layout and its setting text as clickable
 * children.
 */
package com.velririo.hiveview.adapter;

import android.widget.TextView;

import com.common.library.bravh_rvadapter.BaseRecyclerAdapter;
import com.common.library.bravh_rvadapter.RecyclerViewHolder;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;

import java.util.List;

public class DeviceLandscapeListAdapter extends BaseRecyclerAdapter<DeviceInfoBean, RecyclerViewHolder> {

    public DeviceLandscapeListAdapter(List<DeviceInfoBean> data) {
        super(R.layout.item_device_landscape_layout, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, final DeviceInfoBean item) {
        // Registered on every bind, so recycled rows keep both child clicks.
        helper.addOnClickListener(R.id.device_view_layout);
        helper.addOnClickListener(R.id.text_setting);
        TextView device_name = helper.getTextView(R.id.device_name);
        TextView device_sn = helper.getTextView(R.id.device_sn);
        TextView device_state = helper.getTextView(R.id.device_state);
        // item is not null-checked, so a null entry in the list throws here.
        device_name.setText(item.getDeviceName());
        // The view named device_sn receives the nickname, not a serial number.
        device_sn.setText(item.getNickName());

        // Only statuses 0, 1, 3 and 8 set a text. Any other value clears the state text.
        if (item.getStatus() == 0) {
            device_state.setText(R.string.not_active);
        } else if (item.getStatus() == 1) {
            device_state.setText(R.string.online);
        } else if (item.getStatus() == 3) {
            device_state.setText(R.string.outline);
        } else if (item.getStatus() == 8) {
            device_state.setText(R.string.disable);
        } else {
            device_state.setText("");
        }


    }

}
