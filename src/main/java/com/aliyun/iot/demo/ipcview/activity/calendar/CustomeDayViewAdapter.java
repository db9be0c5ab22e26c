package com.aliyun.iot.demo.ipcview.activity.calendar;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.savvi.rangedatepicker.CalendarCellView;
import com.savvi.rangedatepicker.DayViewAdapter;

/**
 * Gives each day cell of the playback calendar a centred day number that follows the cell's
 * pressed and selected state.
 */
public class CustomeDayViewAdapter implements DayViewAdapter {

    @Override
    public void makeCellView(CalendarCellView parent) {
        TextView dayView = new TextView(parent.getContext());
        dayView.setGravity(Gravity.CENTER);
        dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        dayView.setDuplicateParentStateEnabled(true);
        parent.addView(dayView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.setDayOfMonthTextView(dayView);
    }
}
