/*
 * Holds one shared instance that fades an activity window while a popup is open. popupWindow
 * lowers the window alpha to 0.7 and sets the dim-behind flag. It then registers a dismiss
 * listener on the given popup that puts alpha back to 1 on the same attributes object.
 */
package com.velririo.hiveview.widget;

import android.app.Activity;
import android.view.WindowManager;

public class PopupWindowShadow {

    private static PopupWindowShadow popupWindow = new PopupWindowShadow();

    private PopupWindowShadow() {
    }

    public static PopupWindowShadow getInstance() {
        return popupWindow;
    }

    public void popupWindow(final Activity activity, android.widget.PopupWindow popupWindow) {
        final WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(layoutParams);

        // This replaces any dismiss listener the popup already had.
        popupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(layoutParams);
            }
        });
    }
}
