// Replacement for savvi rangedatepicker's CalendarCellView: one day cell of a CalendarPickerView
// month grid. It holds the day-of-month TextView and the day's state (current month, today,
// selectable; selected is View's own state).
package com.savvi.rangedatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CalendarCellView extends FrameLayout {
    private TextView mDayOfMonthTextView;
    private boolean mSelectable;
    private boolean mCurrentMonth;
    private boolean mToday;

    public CalendarCellView(Context context) {
        super(context);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getDayOfMonthTextView() {
        return mDayOfMonthTextView;
    }

    public void setDayOfMonthTextView(TextView textView) {
        mDayOfMonthTextView = textView;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
        setEnabled(selectable);
    }

    public boolean isCurrentMonth() {
        return mCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        mCurrentMonth = currentMonth;
    }

    public boolean isToday() {
        return mToday;
    }

    public void setToday(boolean today) {
        mToday = today;
    }
}
