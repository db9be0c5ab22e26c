/*
 * Replacement for XPopup's BasePopupView: the popup's own view, shown in an Android Dialog. A
 * subclass names its content with getImplLayoutId(); onCreate() runs once after it is inflated,
 * onShow() when the window is up, onDismiss() when it is gone. Subclasses place the window
 * (layoutWindow).
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;
    private Lifecycle host;
    private final LifecycleEventObserver hostObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Window width in pixels; 0 lets the popup kind choose. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return popupInfo.popupHeight;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Whether the screen behind dims when the builder did not say. */
    protected boolean defaultShadow() {
        return true;
    }

    /** Centred, sized by getPopupWidth()/getPopupHeight() or by the content. */
    protected void layoutWindow(WindowManager.LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
        lp.width = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            created = true;
            onCreate();
            XPopupCallback cb = popupInfo.xPopupCallback;
            if (cb != null) {
                cb.onCreated(this);
            }
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        setUpWindow(dialog.getWindow());
        watchHost();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        // The window appears at once with no animation, unlike XPopup, which animates the popup in
        // (by popupAnimation or the popup kind's default) before onShow runs.
        dialog.show();
        EditText edit = popupInfo.autoFocusEditText || popupInfo.autoOpenSoftInput
                ? firstEditText(this) : null;
        if (edit != null) {
            edit.requestFocus();
        }
        return this;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        // The dialog also closes at once here, where XPopup first plays the popup's dismiss
        // animation.
        dialog.dismiss();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                XPopupCallback cb = popupInfo.xPopupCallback;
                if (cb == null || !cb.onBackPressed(BasePopupView.this)) {
                    BasePopupView.this.dismiss();
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                View decor = getWindow().getDecorView();
                boolean outside = e.getAction() == MotionEvent.ACTION_OUTSIDE
                        || (e.getAction() == MotionEvent.ACTION_DOWN && (e.getX() < 0 || e.getY() < 0
                        || e.getX() > decor.getWidth() || e.getY() > decor.getHeight()));
                if (!outside) {
                    return super.onTouchEvent(e);
                }
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onClickOutside(BasePopupView.this);
                }
                BasePopupView.this.dismiss();
                return true;
            }
        };
        d.setCanceledOnTouchOutside(false);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        d.setContentView(this);
        d.setOnShowListener(di -> {
            onShow();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onShow(this);
            }
        });
        d.setOnDismissListener(di -> {
            if (popupInfo.isDestroyOnDismiss && di == dialog) {
                dialog = null;
                if (host != null) {
                    host.removeObserver(hostObserver);
                    host = null;
                }
            }
            onDismiss();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onDismiss(this);
            }
        });
        return d;
    }

    private void setUpWindow(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        layoutWindow(lp);
        window.setAttributes(lp);
        boolean shadow = popupInfo.hasShadowBg != null ? popupInfo.hasShadowBg : defaultShadow();
        if (shadow) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setSoftInputMode((popupInfo.autoOpenSoftInput
                ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
                | (popupInfo.moveUpToKeyboard
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING));
        if (!popupInfo.hasStatusBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (popupInfo.navigationBarColor != 0) {
            window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
    }

    private void watchHost() {
        if (host != null) {
            return;
        }
        if (popupInfo.hostLifecycle != null) {
            host = popupInfo.hostLifecycle;
        } else if (getContext() instanceof LifecycleOwner) {
            host = ((LifecycleOwner) getContext()).getLifecycle();
        }
        if (host != null) {
            host.addObserver(hostObserver);
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0) {
            int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? max : Math.min(max, MeasureSpec.getSize(heightMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
