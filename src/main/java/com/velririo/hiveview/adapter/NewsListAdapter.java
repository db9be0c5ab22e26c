/*
 * Binds message entries to list rows, each showing a date, a time and a title. When an entry has
 * an eventTime string it is split into date and time. Otherwise both are formatted from the
 * gmtCreate timestamp. The title comes from a fixed string, an EZ warning lookup by tag, or the
 * message's own title, depending on its content and the device type that NewsListConnector
 * reports.
 */
package com.velririo.hiveview.adapter;

import android.util.Log;
import android.widget.TextView;

import com.common.library.bravh_rvadapter.BaseRecyclerAdapter;
import com.common.library.bravh_rvadapter.RecyclerViewHolder;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.MessageResult;
import com.velririo.hiveview.connector.NewsListConnector;
import com.velririo.hiveview.utils.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsListAdapter extends BaseRecyclerAdapter<MessageResult.DataBean, RecyclerViewHolder> {

    /**
     * Supplies the device type that decides whether EZ warning titles are used.
     */
    private NewsListConnector mNewsListConnector;

    public NewsListAdapter(List<MessageResult.DataBean> data, NewsListConnector newsListConnector) {
        super(R.layout.item_new, data);
        mNewsListConnector = newsListConnector;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, MessageResult.DataBean item) {
        Log.d("NewsListAdapter", "DataBean:" + item);

        // Registers the row container for child clicks, so taps reach the adapter's child-click
        // listener.
        holder.addOnClickListener(R.id.ll_new);

        TextView tvTime = holder.getTextView(R.id.tv_time);
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        TextView tvDate = holder.getTextView(R.id.tv_date);

        if (item.getEventTime() == null) {
            tvTime.setText(longToTime(item.getGmtCreate()));
            tvDate.setText(longToDate(item.getGmtCreate()));
        } else {
            // eventTime is expected as "date time" separated by one space. If it does not split
            // into exactly two parts, both views are left untouched.
            String[] split = item.getEventTime().split(" ");
            if (split.length == 2) {
                tvDate.setText(split[0]);
                tvTime.setText(split[1]);
            }
        }

        // Titles containing "异常状态" (abnormal state) always show the tip string, whatever the
        // device type.
        if (item.getTitle().contains("异常状态")) {
            tvTitle.setText(R.string.tip);
        } else {
            Log.d("NewsListAdapter", "item:" + item);
            Log.d("NewsListAdapter", "getDeviceType:" + mNewsListConnector.getDeviceType());
            // EZ devices with a positive tag get a warning text chosen by tag; a tag of 0 or less
            // falls back to the raw title.
            if ("EZ".equals(mNewsListConnector.getDeviceType()) && item.getTag() > 0) {
                tvTitle.setText(Util.getEZWarning(item.getTag()));
            } else {
                tvTitle.setText(item.getTitle());
            }
        }
    }

    /**
     * Formats epoch milliseconds as 24-hour time in the device's default time zone, building a new
     * formatter on each call.
     */
    private static String longToTime(long currentTime) {
        Date date = new Date(currentTime);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * Formats epoch milliseconds as year-month-day in the device's default time zone.
     */
    private static String longToDate(long currentTime) {
        Date date = new Date(currentTime);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }
}
