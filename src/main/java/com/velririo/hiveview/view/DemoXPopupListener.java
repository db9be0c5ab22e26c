package com.velririo.hiveview.view;

import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * XPopup callback for the input popups of the settings screens: logs the popup's life and, since
 * those popups open the soft keyboard themselves, closes the keyboard again before the popup goes.
 */
public class DemoXPopupListener extends SimpleCallback {
    private static final String TAG = "DemoXPopupListener";

    @Override
    public void onCreated(BasePopupView popupView) {
        Log.d(TAG, "onCreated");
    }

    @Override
    public void onShow(BasePopupView popupView) {
        Log.d(TAG, "onShow");
    }

    @Override
    public void beforeDismiss(BasePopupView popupView) {
        InputMethodManager imm = (InputMethodManager) popupView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(popupView.getWindowToken(), 0);
        }
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        Log.d(TAG, "onDismiss");
    }

    @Override
    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
        Log.d(TAG, "onKeyBoardStateChanged:" + height);
    }
}
