/*
 * Binds each VideoInfo record into a row of the alarm-event playback list, showing its start time
 * and date from beginTime and a title chosen by recordType. The two static helpers format the
 * millisecond value in the device's default time zone.
 */
package com.velririo.hiveview.adapter;

import android.widget.TextView;

import com.aliyun.iot.demo.ipcview.beans.VideoInfo;
import com.common.library.bravh_rvadapter.BaseRecyclerAdapter;
import com.common.library.bravh_rvadapter.RecyclerViewHolder;
import com.velririo.hiveview.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PlayBackAlarmEventAdapter extends BaseRecyclerAdapter<VideoInfo, RecyclerViewHolder> {

    public PlayBackAlarmEventAdapter(List<VideoInfo> datas ) {
        super(R.layout.adapter_play_back_alarm_event, datas);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, VideoInfo info) {
        // Registers the ll_new child so row clicks reach the base adapter's child-click callback.
        helper.addOnClickListener(R.id.ll_new);
        TextView textView = helper.getTextView(R.id.tv_time);
        TextView tv_type = helper.getTextView(R.id.tv_title);
        TextView tv_date = helper.getTextView(R.id.tv_date);
        // beginTime holds decimal seconds, so it is multiplied by 1000 for Date, e.g. "1600000000"
        // becomes 1600000000000; a non-numeric string throws NumberFormatException.
        textView.setText(longToTime(Long.parseLong(info.beginTime) * 1000));
        tv_date.setText(longToDate(Long.parseLong(info.beginTime) * 1000));
        tv_type.setText(R.string.tip);
        // recordType 1, and any value other than 2, keeps the default title; only 2 selects the
        // other string.
        if (info.recordType == 1) {
            tv_type.setText(R.string.tip);
        } else if (info.recordType == 2) {
            tv_type.setText(R.string.string_initiative_video);
        }
    }

    private static String longToTime(long times) {
        Date date = new Date(times);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(date);
    }

    private static String longToDate(long times) {
        Date date = new Date(times);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
