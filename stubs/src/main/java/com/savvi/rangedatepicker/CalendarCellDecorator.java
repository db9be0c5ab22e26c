// Replacement for savvi rangedatepicker's CalendarCellDecorator: called for every day cell of the
// current month each time it is drawn, to restyle it (or make it unselectable) for its date.
package com.savvi.rangedatepicker;

import java.util.Date;

public interface CalendarCellDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
