package com.velririo.hiveview.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的监听与隐藏。键盘的显隐从根布局可见区域的变化判断。
 */
public class SoftKeyboardHelper {

    /**
     * A covered part of the window bigger than this share of its height counts as the keyboard.
     */
    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    private final Context context;

    public SoftKeyboardHelper(Context context) {
        this.context = context;
    }

    /**
     * Calls the listener each time the keyboard over rootView's window appears or goes, with the
     * keyboard height in pixels (0 when hidden). The listener stays attached as long as rootView's
     * view tree lives.
     */
    public void setKeyboardListener(final View rootView, final SoftKeyboardListener listener) {
        if (rootView == null || listener == null) {
            return;
        }
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int windowHeight = rootView.getRootView().getHeight();
                if (windowHeight <= 0) {
                    return;
                }
                int covered = windowHeight - visible.bottom;
                boolean nowShown = covered > windowHeight * KEYBOARD_MIN_RATIO;
                if (nowShown == shown) {
                    return;
                }
                shown = nowShown;
                if (nowShown) {
                    listener.onSoftKeyboardShow(covered);
                } else {
                    listener.onSoftKeyboardHide(0);
                }
            }
        });
    }

    /**
     * Hides the keyboard opened for view's window.
     */
    public void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public interface SoftKeyboardListener {
        void onSoftKeyboardShow(int softKeyboardHeight);

        void onSoftKeyboardHide(int softKeyboardHeight);
    }
}
