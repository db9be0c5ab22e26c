/*
 * Switches an activity's status bar to a solid white background with dark icons.
 */
package com.common.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.common.R;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    /**
     * 状态栏使用默认的白底深色文字
     */
    public static void setWindowStatusBarDefaultColor(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar background drawing must be enabled, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
        // Replaces every other system UI visibility flag on the decor view with this one.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
