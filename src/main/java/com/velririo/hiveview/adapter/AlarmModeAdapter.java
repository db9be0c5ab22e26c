/*
 * Binds each AlarmModeDate to a row showing its start and end time, and forwards taps on either
 * time to an AlarmModeOnClick listener together with the type string given to the constructor.
 */
package com.velririo.hiveview.adapter;

import android.view.View;
import android.widget.TextView;

import com.common.library.bravh_rvadapter.BaseRecyclerAdapter;
import com.common.library.bravh_rvadapter.RecyclerViewHolder;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.AlarmModeDate;

import java.util.List;

public class AlarmModeAdapter extends BaseRecyclerAdapter<AlarmModeDate, RecyclerViewHolder> {
    private final String TAG = "AlarmModeAdapter";
    private AlarmModeOnClick alarmModeOnClick;
    /**
     * Fixed at construction and passed unchanged with every callback, so one listener can tell
     * apart the adapters that share it.
     */
    private String type = "";

    public AlarmModeAdapter(List<AlarmModeDate> data, String type) {
        super(R.layout.adapter_alarm_mode_item, data);
        this.type = type;
    }

    public void setAlarmModeOnClick(AlarmModeOnClick alarmModeOnClick) {
        this.alarmModeOnClick = alarmModeOnClick;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, final AlarmModeDate item) {
        TextView start_time = helper.getTextView(R.id.start_time);
        TextView end_time = helper.getTextView(R.id.end_time);
        if (item != null) {
            // Pads hour and minute to two digits and appends ":00" as the seconds. For example, a
            // start of 7:05 becomes "07:05:00", and 14:30 becomes "14:30:00".
            start_time.setText((item.getStartHour() < 10 ? "0" + item.getStartHour() : item.getStartHour()) + ":" + (item.getStartMinute() < 10 ? "0" + item.getStartMinute() : item.getStartMinute()) + ":00");
            end_time.setText((item.getEndHour() < 10 ? "0" + item.getEndHour() : item.getEndHour()) + ":" + (item.getEndMinute() < 10 ? "0" + item.getEndMinute() : item.getEndMinute()) + ":00");
        }
        // Listeners are attached even when item is null, so callbacks can receive a null item. The
        // position argument is always 0, not the row index.
        start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alarmModeOnClick != null) alarmModeOnClick.startTime(0, item, type);
            }
        });
        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alarmModeOnClick != null) alarmModeOnClick.end_time(0, item, type);
            }
        });
    }

    public interface AlarmModeOnClick {
        void startTime(int position, AlarmModeDate item, String type);

        void end_time(int position, AlarmModeDate item, String type);

        void addItem(int position, String type);
    }


}
