/*
 * Replacement for XPopup's PositionPopupView: a popup at the top of the screen, centred across.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void layoutWindow(WindowManager.LayoutParams lp) {
        super.layoutWindow(lp);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }
}
