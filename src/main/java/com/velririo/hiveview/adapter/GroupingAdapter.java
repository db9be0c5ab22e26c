/*
 * Shows a list of strings as fixed-size, one-line text tiles and passes the tapped string to an
 * optional GroupingOnClickListener. The list is held by reference and setList swaps it and
 * refreshes. The listener is read when the click happens, so it can be set or replaced at any
 * time.
 */
package com.velririo.hiveview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.velririo.hiveview.R;
import com.velririo.hiveview.utils.DensityUtil;

import java.util.List;

public class GroupingAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private GroupingOnClickListener groupingOnClickListener;

    public List<String> getList() {
        return list;
    }

    public void setGroupingOnClickListener(GroupingOnClickListener groupingOnClickListener) {
        this.groupingOnClickListener = groupingOnClickListener;
    }

    public GroupingAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        // Returns null for a null or empty list instead of indexing it.
        return list == null || list.size() == 0 ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        AppCompatTextView textView;
        if (convertView == null) {
            textView = new AppCompatTextView(context);
            // Size, background and gravity are set only when the view is created, because a
            // recycled view already carries them.
            textView.setBackground(context.getResources().getDrawable(R.drawable.bg_white_r5_stroke_c993fafff));
            textView.setMaxLines(1);
            textView.setHeight(DensityUtil.dip2px(context, 30));
            textView.setWidth(DensityUtil.dip2px(context, 80));
            textView.setGravity(Gravity.CENTER|Gravity.CENTER_VERTICAL);
            view = textView;
        } else {
            view = convertView;
            textView = (AppCompatTextView) convertView;
        }

        // Null entries are skipped rather than passed to setText.
        if (list.get(position) != null) {
            textView.setText(list.get(position));
        }
        // The click listener is attached again on every bind so that a recycled view reports its
        // current position. The string is looked up when the click happens, so after setList it
        // comes from the new list at that index.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupingOnClickListener != null) {
                    groupingOnClickListener.viewOnClick(list.get(position));
                }
            }
        });
        return view;
    }

    /**
     * Callback that receives the text of the tapped tile.
     */
    public interface GroupingOnClickListener {
        void viewOnClick(String text);
    }
}
