// Replacement for Android-PickerView's OnTimeSelectListener: receives the date/time confirmed in a
// TimePickerView; the View is null.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
