/*
 * Replacement for XPopup's AttachListPopupView: rows of texts (optional icons) beside the
 * builder's atView; a click reports (index, text) and closes.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds,
                               OnSelectListener listener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupViews.list(this, null, data, iconIds, -1,
                Gravity.START | Gravity.CENTER_VERTICAL, listener);
    }
}
