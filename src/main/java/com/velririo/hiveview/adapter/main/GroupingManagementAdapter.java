/*
 * Drag-list adapter for grouping records. Each row shows the group's name and sends delete, rename
 * and row taps to an optional GroupingManagementInterface. Delete and rename pass the record and
 * its position; a row tap passes only the record.
 */
package com.velririo.hiveview.adapter.main;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velririo.hiveview.R;
import com.velririo.hiveview.inter.adapter.GroupingManagementInterface;
import com.velririo.hiveview.sqlite.DBItem;
import com.velririo.hiveview.view.draglist.AD_DragBase;

public class GroupingManagementAdapter extends AD_DragBase<DBItem> {

    LayoutInflater inflater;

    public GroupingManagementAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * May stay null; every handler checks it, so taps are ignored until it is set.
     */
    private GroupingManagementInterface groupingInterface;

    public void setGroupingInterface(GroupingManagementInterface groupingInterface) {
        this.groupingInterface = groupingInterface;
    }

    @Override
    public View initItemView(int position, View oldView, ViewGroup parent) {
        // A new view is inflated on every call and oldView is never reused, so no listener from an
        // earlier binding survives.
        View view = inflater.inflate(R.layout.popup_window_grouping_management_adapter, null);
        TextView tvGroupingName = view.findViewById(R.id.tv_grouping_name);
        ImageView tvDelete = view.findViewById(R.id.tv_delete);
        ImageView tvGrouping = view.findViewById(R.id.tv_grouping);
        Log.d("GroupingManagement", "DeviceInfoBeans：" + ts.get(position));
        tvGroupingName.setText(ts.get(position).grouping_name);

        // Each listener captures the position it was bound with and looks the record up again when
        // tapped.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupingInterface != null)
                    groupingInterface.deleteOnClickLister(ts.get(position), position);
            }
        });
        tvGrouping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupingInterface != null)
                    groupingInterface.updateGroupingName(ts.get(position), position);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupingInterface != null)
                    groupingInterface.groupingItemOnClickLister(ts.get(position));
            }
        });
        return view;
    }
}
