/*
 * Shows a list of Sense items, each row holding its event name and a switch set from
 * isNoticeEnabled. Tapping a row reports the position and Sense to the listener registered through
 * setSenseSetOnClickListener, then flips the switch on screen. The Sense itself is not changed
 * here, so its state is whatever the listener leaves it.
 */
package com.velririo.hiveview.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;

import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.Sense;

import java.util.ArrayList;
import java.util.List;

public class SenseSetAdapter extends ArrayAdapter<Sense> {
    private Context mContext;
    private ArrayList<Sense> senseArrayList;
    private SenseSetOnClickListener senseSetOnClickListener;

    public SenseSetAdapter(Context context, int resource, List<Sense> objects) {
        super(context, resource, objects);
        this.mContext = context;
        // The list must be an ArrayList or this cast throws ClassCastException.
        this.senseArrayList = (ArrayList<Sense>) objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_sense_set_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_eventName = convertView.findViewById(R.id.tv_eventName);
            viewHolder.sw_noticeEnabled = convertView.findViewById(R.id.sw_noticeEnabled);


            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (senseArrayList != null) {
            final Sense sense = senseArrayList.get(position);
            // A final copy of the holder lets the click listener reach this row's switch.
            final ViewHolder viewHolder1 = viewHolder;
            // Setting the switch from the model on each bind undoes any flip left on a recycled
            // row by another item.
            viewHolder.sw_noticeEnabled.setChecked(sense.isNoticeEnabled());
            viewHolder.tv_eventName.setText(sense.getEventName());

            // The whole row takes the click; with no listener registered, taps do nothing and the
            // switch stays as bound.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (senseSetOnClickListener != null) {
                        Log.d("isNoticeEnabled", "sense.isNoticeEnabled():" + sense.isNoticeEnabled());
                        senseSetOnClickListener.viewOnClick(position, sense);
                        // Flips the switch after the callback by inverting its displayed state,
                        // not by reading the model again.
                        viewHolder1.sw_noticeEnabled.setChecked(!viewHolder1.sw_noticeEnabled.isChecked());

                    }
                }
            });


        }
        return convertView;
    }

    public void setSenseSetOnClickListener(SenseSetOnClickListener senseSetOnClickListener) {
        this.senseSetOnClickListener = senseSetOnClickListener;
    }

    static class ViewHolder {
        private AppCompatTextView tv_eventName;
        private Switch sw_noticeEnabled;

    }

    /**
     * Receives the tapped row's position and its Sense.
     */
    public interface SenseSetOnClickListener {
        void viewOnClick(int position, Sense sense);
    }
}
