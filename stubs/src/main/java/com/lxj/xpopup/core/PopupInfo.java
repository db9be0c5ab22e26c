/*
 * Replacement for XPopup's PopupInfo: the options set on XPopup.Builder, kept on the popup
 * (BasePopupView.popupInfo) and read when it is shown.
 */
package com.lxj.xpopup.core;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** Attach popups open beside this view. */
    public View atView;
    /** Dim behind the popup; null leaves the popup's own default. */
    public Boolean hasShadowBg;
    /** Drop the window on dismiss; the next show() builds a new one. */
    public boolean isDestroyOnDismiss;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText = true;
    public boolean isDarkTheme;
    public boolean isViewMode;
    public boolean hasStatusBarShadow;
    public boolean hasNavigationBar = true;
    public boolean hasStatusBar = true;
    public boolean moveUpToKeyboard = true;
    public int maxHeight;
    public int popupHeight;
    public float borderRadius;
    public int navigationBarColor;
    /** Dismisses the popup when this lifecycle is destroyed. */
    public Lifecycle hostLifecycle;
}
