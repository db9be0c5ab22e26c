package com.aliyun.iot.demo.ipcview.activity.calendar;

import android.graphics.Typeface;
import android.widget.TextView;

import com.savvi.rangedatepicker.CalendarCellDecorator;
import com.savvi.rangedatepicker.CalendarCellView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Marks the days that have recordings in the playback calendar. Months are added as "yyyyMM" with
 * one flag per day ('1' = recorded, day 1 first). Recorded days are drawn in the accent colour,
 * today in bold. A day with no recording, or in a month not added yet, stays clickable only if
 * default clickable is set; a day the calendar itself disables is never made clickable.
 */
public class DateDecorator implements CalendarCellDecorator {

    private static final int RECORDED_COLOR = 0xFF46AAC7;
    private static final int DISABLED_COLOR = 0xFF999999;

    private final Map<String, char[]> monthFlags = new ConcurrentHashMap<>();
    private volatile boolean defaultClickable;

    public void setDefaultClickable(boolean clickable) {
        defaultClickable = clickable;
    }

    /**
     * Stores a copy of the month's day flags. A month added again is replaced. May be called from
     * any thread; the calendar picks the flags up when it next decorates its cells.
     */
    public void add(String yearMonth, char[] days) {
        if (yearMonth == null || days == null) {
            return;
        }
        monthFlags.put(yearMonth, days.clone());
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String key = String.format(Locale.US, "%04d%02d",
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        char[] flags = monthFlags.get(key);
        int dayIndex = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        boolean recorded = flags != null && dayIndex < flags.length && flags[dayIndex] == '1';

        boolean disable = !recorded && !defaultClickable && cellView.isSelectable();
        if (disable) {
            cellView.setSelectable(false);
        }
        TextView dayView = cellView.getDayOfMonthTextView();
        if (dayView == null) {
            return;
        }
        dayView.setTypeface(null, cellView.isToday() ? Typeface.BOLD : Typeface.NORMAL);
        if (disable && !cellView.isSelected()) {
            dayView.setTextColor(DISABLED_COLOR);
        } else if (recorded && cellView.isSelectable() && !cellView.isSelected()) {
            dayView.setTextColor(RECORDED_COLOR);
        }
    }
}
