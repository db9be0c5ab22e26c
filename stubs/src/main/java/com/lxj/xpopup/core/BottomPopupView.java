/*
 * Replacement for XPopup's BottomPopupView: a popup along the bottom edge, full width unless
 * getPopupWidth() says otherwise.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void layoutWindow(WindowManager.LayoutParams lp) {
        super.layoutWindow(lp);
        lp.gravity = Gravity.BOTTOM;
        if (getPopupWidth() <= 0) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
