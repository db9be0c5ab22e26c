/*
 * Shows a confirmation popup over an activity and dims that activity's window while it is up. show
 * lowers the window alpha to 0.7, and the dismiss listener set in the constructor puts it back to
 * 1, so the window is restored however the popup closes. The button clicks only call sureClick or
 * cancelClick; a subclass calls dismiss itself when it wants the popup closed.
 */
package com.velririo.hiveview.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.velririo.hiveview.databinding.PopupBinding;

/**
 * 确认弹窗：一段提示文字和“取消”“确定”两个按钮，点击交给子类的 cancelClick、sureClick。
 * 弹出时窗口背景变暗，关闭时恢复。
 */
public abstract class MyPopupWindow extends PopupWindow {
    private final Activity activity;
    private final PopupBinding binding;

    public MyPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        binding = PopupBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key events such as Back while it is shown; outside touches
        // do not close it.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.btPopSure.setOnClickListener(v -> sureClick());
        binding.btPopCancel.setOnClickListener(v -> cancelClick());
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /**
     * 弹窗中的提示文字
     */
    public void setContent(String content) {
        binding.tvPopText.setText(content);
    }

    /**
     * 在宿主界面上按 gravity 弹出；界面已关闭或已弹出时不做任何事
     */
    public void show(int gravity) {
        // A finishing or destroyed activity has no live window to show on, and the isShowing check
        // keeps a second call from showing and dimming again.
        if (activity.isFinishing() || activity.isDestroyed() || isShowing()) {
            return;
        }
        setWindowAlpha(0.7f);
        showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public abstract void sureClick();

    public abstract void cancelClick();
}
