/*
 * Replacement for XPopup's ConfirmPopupView: title, content and cancel/confirm buttons in the
 * middle of the screen. With a bound layout, its views are found by the ids tv_title, tv_content,
 * tv_cancel and tv_confirm; otherwise they are built here.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    protected final int bindLayoutId;
    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence hint;
    protected CharSequence cancelText = "取消";
    protected CharSequence confirmText = "确定";
    protected boolean isHideCancel;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;
    protected TextView tvTitle;
    protected TextView tvContent;
    protected TextView tvCancel;
    protected TextView tvConfirm;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content,
                                            CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setHideCancel(boolean isHideCancel) {
        this.isHideCancel = isHideCancel;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirm, OnCancelListener cancel) {
        this.confirmListener = confirm;
        this.cancelListener = cancel;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // Returns 0 when no layout is bound, and onCreate then builds the views in code; XPopup's
        // own ConfirmPopupView instead falls back to its bundled confirm layout resource.
        return bindLayoutId;
    }

    @Override
    protected int getPopupWidth() {
        return PopupViews.screenPart(this, 0.8f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            tvTitle = byName("tv_title");
            tvContent = byName("tv_content");
            tvCancel = byName("tv_cancel");
            tvConfirm = byName("tv_confirm");
        } else {
            LinearLayout panel = PopupViews.panel(this);
            tvTitle = PopupViews.text(this, null, 18);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            panel.addView(tvTitle);
            tvContent = PopupViews.text(this, null, 15);
            panel.addView(tvContent);
            addInput(panel);
            LinearLayout buttons = new LinearLayout(getContext());
            tvCancel = PopupViews.text(this, null, 16);
            tvConfirm = PopupViews.text(this, null, 16);
            tvConfirm.setTextColor(PopupViews.ACCENT);
            buttons.addView(tvCancel, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            panel.addView(buttons);
        }
        setText(tvTitle, title);
        setText(tvContent, content);
        setText(tvCancel, cancelText);
        setText(tvConfirm, confirmText);
        if (tvCancel != null) {
            if (isHideCancel) {
                tvCancel.setVisibility(GONE);
            }
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
        }
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(v -> onConfirmClick());
        }
    }

    /** Built layouts only: a subclass adds its own field between content and buttons. */
    protected void addInput(LinearLayout panel) {
    }

    protected void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T byName(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    private static void setText(TextView tv, CharSequence text) {
        if (tv != null) {
            tv.setText(text);
            tv.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }
}
