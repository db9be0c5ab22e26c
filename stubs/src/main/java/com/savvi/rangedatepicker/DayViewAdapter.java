// Replacement for savvi rangedatepicker's DayViewAdapter: builds the content of a new day cell
// (it must give the cell its day-of-month TextView with setDayOfMonthTextView).
package com.savvi.rangedatepicker;

public interface DayViewAdapter {
    void makeCellView(CalendarCellView parent);
}
