package com.velririo.hiveview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velririo.hiveview.bean.PresetData;

import java.util.List;

/**
 * List of the AJ preset tours in the cruise popup: each row shows the tour's name and a start
 * button, which reports the tour's preset command.
 */
public class PopupWindowAjPresetItemAdapter extends ArrayAdapter<PresetData> {
    private final int resource;
    private PopupWindowOnClick popupWindowOnClick;

    public PopupWindowAjPresetItemAdapter(Context context, int resource, List<PresetData> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvName = convertView.findViewById(com.velririo.hiveview.R.id.tv_name);
            viewHolder.tvStart = convertView.findViewById(com.velririo.hiveview.R.id.tv_start);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PresetData presetData = getItem(position);
        viewHolder.tvName.setText(presetData.getName());
        viewHolder.tvStart.setOnClickListener(v -> {
            // Without a listener the button does nothing.
            if (popupWindowOnClick != null) {
                popupWindowOnClick.onClick(presetData.getPreset());
            }
        });
        return convertView;
    }

    public void setPopupWindowOnClick(PopupWindowOnClick popupWindowOnClick) {
        this.popupWindowOnClick = popupWindowOnClick;
    }

    static class ViewHolder {
        private TextView tvName;
        private TextView tvStart;
    }

    public interface PopupWindowOnClick {
        /**
         * @param num the preset command of the tour whose start button was tapped
         */
        void onClick(int num);
    }
}
