/*
 * Replacement for XPopup's built-in popup layouts: builds the panel, texts and list rows of the
 * confirm, input and list popups on Android's own widgets, in the popup's theme (isDarkTheme,
 * borderRadius).
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

final class PopupViews {
    static final int ACCENT = 0xFF2D8CF0;

    private PopupViews() {
    }

    /** A vertical panel with the popup's background, added to the popup. */
    static LinearLayout panel(BasePopupView popup) {
        Context c = popup.getContext();
        LinearLayout panel = new LinearLayout(c);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(popup.popupInfo.isDarkTheme ? 0xFF333333 : 0xFFFFFFFF);
        float radius = popup.popupInfo.borderRadius;
        bg.setCornerRadius(radius > 0 ? radius : XPopupUtils.dp2px(c, 10));
        panel.setBackground(bg);
        int pad = XPopupUtils.dp2px(c, 8);
        panel.setPadding(pad, pad, pad, pad);
        popup.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return panel;
    }

    static TextView text(BasePopupView popup, CharSequence s, float sp) {
        Context c = popup.getContext();
        TextView tv = new TextView(c);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(popup.popupInfo.isDarkTheme ? 0xFFEEEEEE : 0xFF333333);
        tv.setGravity(Gravity.CENTER);
        int pad = XPopupUtils.dp2px(c, 10);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Title (if any) over one clickable row per string; a click reports (index, string). */
    static void list(BasePopupView popup, CharSequence title, String[] data, int[] iconIds,
                     int checked, int gravity, OnSelectListener listener) {
        LinearLayout panel = panel(popup);
        if (!TextUtils.isEmpty(title)) {
            TextView tv = text(popup, title, 17);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            panel.addView(tv);
        }
        ScrollView scroll = new ScrollView(popup.getContext());
        LinearLayout rows = new LinearLayout(popup.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        panel.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            TextView row = text(popup, data[i], 15);
            row.setGravity(gravity);
            if (iconIds != null && i < iconIds.length) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(XPopupUtils.dp2px(popup.getContext(), 8));
            }
            if (i == checked) {
                row.setSelected(true);
                row.setTextColor(ACCENT);
            }
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(position, data[position]);
                }
                popup.dismiss();
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    static int screenPart(BasePopupView popup, float part) {
        return (int) (popup.getResources().getDisplayMetrics().widthPixels * part);
    }
}
