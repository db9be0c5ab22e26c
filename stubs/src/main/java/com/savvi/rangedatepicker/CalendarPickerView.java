// Replacement for savvi rangedatepicker's CalendarPickerView: a scrolling list of month grids (one
// CalendarCellView per day) between init's min date and max date (max exclusive). Tapping a
// selectable day selects it and tells the OnDateSelectedListener; decorators restyle the cells.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarPickerView extends ListView {
    /**
     * This stub has only single and multiple selection; the rangedatepicker library also has a
     * RANGE mode.
     */
    public enum SelectionMode {
        SINGLE, MULTIPLE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    private final MonthAdapter mAdapter = new MonthAdapter();
    private final List<Date> mSelected = new ArrayList<>();
    private final List<Calendar> mMonths = new ArrayList<>();
    private List<CalendarCellDecorator> mDecorators;
    private DayViewAdapter mDayViewAdapter;
    private OnDateSelectedListener mListener;
    private SelectionMode mMode = SelectionMode.SINGLE;
    private Date mMin;
    private Date mMax;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(mAdapter);
    }

    public FluentInitializer init(Date minDate, Date maxDate) {
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + ", " + maxDate);
        }
        mMin = midnight(minDate);
        mMax = maxDate;
        mMode = SelectionMode.SINGLE;
        mSelected.clear();
        mMonths.clear();
        Calendar month = Calendar.getInstance();
        month.setTime(mMin);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(mMax.getTime() - 1);
        while (month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH)
                <= last.get(Calendar.YEAR) * 12 + last.get(Calendar.MONTH)) {
            mMonths.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        mAdapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            mMode = mode;
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            // A null or out-of-range date is silently skipped here, whereas the library's
            // withSelectedDate throws IllegalArgumentException for either.
            if (date != null && isInRange(date)) {
                if (mMode == SelectionMode.SINGLE) {
                    mSelected.clear();
                }
                Date day = midnight(date);
                if (!mSelected.contains(day)) {
                    mSelected.add(day);
                }
                mAdapter.notifyDataSetChanged();
                setSelection(monthIndex(day));
            }
            return this;
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        mDecorators = decorators;
        mAdapter.notifyDataSetChanged();
    }

    public void setCustomDayView(DayViewAdapter dayViewAdapter) {
        mDayViewAdapter = dayViewAdapter;
        setAdapter(mAdapter);
    }

    private boolean isInRange(Date date) {
        return mMin != null && !date.before(mMin) && date.before(mMax);
    }

    private int monthIndex(Date day) {
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        for (int i = 0; i < mMonths.size(); i++) {
            Calendar m = mMonths.get(i);
            if (m.get(Calendar.YEAR) == c.get(Calendar.YEAR) && m.get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
                return i;
            }
        }
        return 0;
    }

    private static Date midnight(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private void onCellClicked(CalendarCellView cell, Date day) {
        if (!cell.isCurrentMonth() || !cell.isSelectable()) {
            return;
        }
        List<Date> unselected = new ArrayList<>();
        boolean select = true;
        if (mMode == SelectionMode.SINGLE) {
            for (Date d : mSelected) {
                if (!d.equals(day)) {
                    unselected.add(d);
                }
            }
            mSelected.clear();
            mSelected.add(day);
        } else if (mSelected.remove(day)) {
            unselected.add(day);
            select = false;
        } else {
            mSelected.add(day);
        }
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            for (Date d : unselected) {
                mListener.onDateUnselected(d);
            }
            if (select) {
                mListener.onDateSelected(day);
            }
        }
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMonths.size();
        }

        @Override
        public Object getItem(int position) {
            return mMonths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout month = (LinearLayout) convertView;
            if (month == null) {
                month = newMonthView(parent.getContext());
            }
            bindMonth(month, mMonths.get(position));
            return month;
        }
    }

    private LinearLayout newMonthView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout month = new LinearLayout(context);
        month.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
        month.addView(title);
        Calendar c = Calendar.getInstance();
        SimpleDateFormat weekday = new SimpleDateFormat("EEEEE", Locale.getDefault());
        LinearLayout header = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            c.set(Calendar.DAY_OF_WEEK, (c.getFirstDayOfWeek() + i - 1) % 7 + 1);
            TextView day = new TextView(context);
            day.setGravity(Gravity.CENTER);
            day.setText(weekday.format(c.getTime()));
            header.addView(day, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        month.addView(header);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                CalendarCellView cell = new CalendarCellView(context);
                if (mDayViewAdapter != null) {
                    mDayViewAdapter.makeCellView(cell);
                }
                if (cell.getDayOfMonthTextView() == null) {
                    TextView text = new TextView(context);
                    text.setGravity(Gravity.CENTER);
                    cell.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    cell.setDayOfMonthTextView(text);
                }
                week.addView(cell, new LinearLayout.LayoutParams(0, (int) (40 * density), 1f));
            }
            month.addView(week);
        }
        return month;
    }

    private void bindMonth(LinearLayout month, Calendar first) {
        ((TextView) month.getChildAt(0)).setText(
                new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(first.getTime()));
        Calendar day = (Calendar) first.clone();
        int lead = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, -lead);
        Date today = midnight(new Date());
        for (int row = 0; row < 6; row++) {
            LinearLayout week = (LinearLayout) month.getChildAt(row + 2);
            for (int col = 0; col < 7; col++) {
                final CalendarCellView cell = (CalendarCellView) week.getChildAt(col);
                final Date date = midnight(day.getTime());
                boolean current = day.get(Calendar.MONTH) == first.get(Calendar.MONTH);
                cell.setCurrentMonth(current);
                cell.setToday(date.equals(today));
                cell.setSelectable(current && isInRange(date));
                cell.setSelected(current && mSelected.contains(date));
                cell.getDayOfMonthTextView().setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                cell.getDayOfMonthTextView().setTextColor(cell.isSelected() ? Color.WHITE
                        : cell.isSelectable() ? Color.BLACK : Color.LTGRAY);
                cell.setBackgroundColor(cell.isSelected() ? 0xFF2196F3 : Color.TRANSPARENT);
                cell.setVisibility(current ? VISIBLE : INVISIBLE);
                if (current && mDecorators != null) {
                    for (CalendarCellDecorator decorator : mDecorators) {
                        decorator.decorate(cell, date);
                    }
                }
                cell.setOnClickListener(v -> onCellClicked(cell, date));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            week.setVisibility(row > 0 && !((CalendarCellView) week.getChildAt(0)).isCurrentMonth() ? GONE : VISIBLE);
        }
    }
}
