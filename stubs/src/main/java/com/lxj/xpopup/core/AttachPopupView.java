/*
 * Replacement for XPopup's AttachPopupView: a popup just below the builder's atView, or above it
 * when there is no room below. No dimming unless the builder asks for it.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected boolean defaultShadow() {
        return false;
    }

    @Override
    protected void layoutWindow(WindowManager.LayoutParams lp) {
        super.layoutWindow(lp);
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        measure(MeasureSpec.makeMeasureSpec(dm.widthPixels, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(dm.heightPixels, MeasureSpec.AT_MOST));
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int below = loc[1] + anchor.getHeight();
        boolean fitsBelow = below + getMeasuredHeight() <= dm.heightPixels;
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        lp.x = Math.max(0, Math.min(loc[0], dm.widthPixels - getMeasuredWidth()));
        lp.y = fitsBelow || loc[1] < getMeasuredHeight() ? below : loc[1] - getMeasuredHeight();
    }
}
