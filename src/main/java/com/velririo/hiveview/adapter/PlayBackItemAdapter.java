/*
 * Fills a month grid of day cells from a PlayBackData object, one cell per entry of its day list.
 * Entries above zero are day numbers and get text, while the rest are blank padding cells. A day
 * whose entry in the type list equals "1" is highlighted, then today's date and the selected day
 * override that styling in turn. Cells are recycled through ViewHolder, which keeps the inflated
 * colours and backgrounds so each bind can start from them.
 */
package com.velririo.hiveview.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.PlayBackData;

public class PlayBackItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private PlayBackData playBackData;
    private Context mContext;

    public PlayBackItemAdapter(Context context, PlayBackData playBackData) {
        inflater = LayoutInflater.from(context);
        this.playBackData = playBackData;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // One cell per day-list entry, padding cells included.
        return playBackData.getDay().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The item id is the day value itself, so padding cells holding equal values share an id.
        return playBackData.getDay().get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.play_back_item_adapter, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.tv_num);
            viewHolder.iv_background = convertView.findViewById(R.id.iv_background);
            // Captured once per inflated view so later binds can restore the original look after a
            // recycled cell was recoloured.
            viewHolder.textColors = viewHolder.textView.getTextColors();
            viewHolder.textBackground = viewHolder.textView.getBackground();
            viewHolder.ivBackground = viewHolder.iv_background.getBackground();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only positive day values get text and styling. Other cells are cleared back to the
        // inflated look.
        viewHolder.textView.setBackground(viewHolder.textBackground);
        viewHolder.textView.setTextColor(viewHolder.textColors);
        if (playBackData.getDay().get(position) > 0) {
            viewHolder.textView.setText(String.valueOf(playBackData.getDay().get(position)));

            // The type list is indexed from zero while days start at one, so day 5 reads type
            // index 4; the list must hold at least as many entries as the largest day.
            if ("1".equals(playBackData.getType().get(playBackData.getDay().get(position)-1))) {
                viewHolder.textView.setBackgroundColor(mContext.getResources().getColor(R.color.color_46AAC7));
                viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            //设置动态加载当前日期
            if (playBackData.getYear() == playBackData.getThisYear()
                    && playBackData.getMonth() == playBackData.getThisMonth()
                    && playBackData.getDay().get(position) == playBackData.getThisDay()) {
                // Today's marker is applied after the type highlight, so it replaces that
                // background and text colour when both match.
                viewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.select_paly_back_this_day));
                viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            // The selection frame lives on the separate image view, so it combines with the text
            // styling set above; unselected days get the normal frame rather than the inflated
            // one.
            if (playBackData.getDay().get(position) == playBackData.getSelect()) {
                Log.d("PlayBackItemAdapter", "设置选中状态:" + String.valueOf(playBackData.getDay().get(position)));
                Log.d("PlayBackItemAdapter", "设置选中状态:" + playBackData.getSelect());
                viewHolder.iv_background.setBackground(mContext.getResources().getDrawable(R.drawable.video_grid_selected_bg));
            } else {
                viewHolder.iv_background.setBackground(mContext.getResources().getDrawable(R.drawable.video_grid_normal1));
            }

        } else {
            // Padding cells clear their text and restore the frame saved at inflation.
            viewHolder.textView.setText("");
            viewHolder.iv_background.setBackground(viewHolder.ivBackground);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView textView;
        ImageView iv_background;
        ColorStateList textColors;
        Drawable textBackground;
        Drawable ivBackground;
    }


}
