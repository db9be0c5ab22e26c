// Replacement for Android-PickerView's TimePickerView: a Dialog with Android's DatePicker and/or
// TimePicker (plus a seconds NumberPicker) for the columns chosen by setType; confirming hands the
// chosen java.util.Date to the OnTimeSelectListener (its View argument is null).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final TimePickerBuilder mOptions;
    private final Dialog mDialog;
    private final Calendar mDate = Calendar.getInstance();
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;
    private NumberPicker mSeconds;

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        Context context = options.context;
        // This is always a centred Dialog, whereas the library by default slides its picker up at
        // the bottom of the activity's window and uses a dialog only when asked to.
        mDialog = new Dialog(context);
        boolean[] type = options.type;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText(options.cancelText);
        cancel.setTextColor(options.cancelColor);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setTextSize(options.titleSize);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        submit.setText(options.submitText);
        submit.setTextColor(options.submitColor);
        submit.setOnClickListener(v -> returnData());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(context);
        // Here dividerColor only tints this line under the button bar; in the library it colours
        // the divider lines of the wheels.
        divider.setBackgroundColor(options.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout body = new LinearLayout(context);
        body.setGravity(Gravity.CENTER);
        if (type[0] || type[1] || type[2]) {
            mDatePicker = new DatePicker(context);
            body.addView(mDatePicker);
        }
        if (type[3] || type[4]) {
            mTimePicker = new TimePicker(context);
            mTimePicker.setIs24HourView(true);
            body.addView(mTimePicker);
        }
        if (type[5]) {
            mSeconds = new NumberPicker(context);
            mSeconds.setMinValue(0);
            mSeconds.setMaxValue(59);
            body.addView(mSeconds);
        }
        root.addView(body);

        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(options.outSideCancelable);
    }

    public void show() {
        if (mDatePicker != null) {
            mDatePicker.updateDate(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        }
        if (mTimePicker != null) {
            mTimePicker.setCurrentHour(mDate.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setCurrentMinute(mDate.get(Calendar.MINUTE));
        }
        if (mSeconds != null) {
            mSeconds.setValue(mDate.get(Calendar.SECOND));
        }
        mDialog.show();
    }

    private void returnData() {
        if (mDatePicker != null) {
            mDate.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
        if (mTimePicker != null) {
            mDate.set(Calendar.HOUR_OF_DAY, mTimePicker.getCurrentHour());
            mDate.set(Calendar.MINUTE, mTimePicker.getCurrentMinute());
        }
        mDate.set(Calendar.SECOND, mSeconds != null ? mSeconds.getValue() : 0);
        mDate.set(Calendar.MILLISECOND, 0);
        mDialog.dismiss();
        if (mOptions.listener != null) {
            // The library passes the clicked view here, not null.
            mOptions.listener.onTimeSelect(new Date(mDate.getTimeInMillis()), null);
        }
    }
}
