/*
 * Shows a small popup with two choices, normal mode and big photo. Tapping either one reports
 * false or true to the listener and then closes the popup. The listener is read only when a choice
 * is tapped, so it can be set at any time after construction.
 */
package com.velririo.hiveview.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velririo.hiveview.R;

public class BpPopupWindow extends PopupWindow {
    public interface BpPopupWindowOnClick {
        void onClick(boolean isBigPhoto);
    }

    private BpPopupWindowOnClick popupWindowOnClick;

    public void setPopupWindowOnClick(BpPopupWindowOnClick popupWindowOnClick) {
        this.popupWindowOnClick = popupWindowOnClick;
    }

    public BpPopupWindow(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.bp_popuwindow, null);

        View normalModeView = view.findViewById(R.id.normal_mode);
        View bigPhotoView = view.findViewById(R.id.big_photo);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a non-null transparent background lets a tap
        // outside the window or the back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        normalModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored, but the popup still closes.
                if (popupWindowOnClick != null) {
                    popupWindowOnClick.onClick(false);
                }
                dismiss();
            }
        });

        bigPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowOnClick != null) {
                    popupWindowOnClick.onClick(true);
                }
                dismiss();
            }
        });
    }
}
