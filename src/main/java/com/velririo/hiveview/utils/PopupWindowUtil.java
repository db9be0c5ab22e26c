package com.velririo.hiveview.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * 弹窗定位用到的窗口尺寸。
 */
public class PopupWindowUtil {

    /**
     * Height in pixels of the navigation bar at the bottom of context's window: from the window
     * insets when the window is attached (Android 11 and up), else the system's
     * navigation_bar_height dimension. 0 when there is none.
     */
    public static int getNavigationBarHeight(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && context instanceof Activity && ((Activity) context).getWindow() != null) {
            View decor = ((Activity) context).getWindow().getDecorView();
            WindowInsets insets = decor.getRootWindowInsets();
            if (insets != null) {
                return insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
            }
        }
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
