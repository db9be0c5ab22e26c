/*
 * Replacement for XPopup's InputConfirmPopupView: a ConfirmPopupView with an EditText (id et_input
 * in a bound layout) whose text, as typed, goes to the OnInputConfirmListener on confirm.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    protected CharSequence inputContent;
    protected OnInputConfirmListener inputConfirmListener;
    protected EditText etInput;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    public InputConfirmPopupView setInputContent(CharSequence inputContent) {
        this.inputContent = inputContent;
        return this;
    }

    public InputConfirmPopupView setListener(OnInputConfirmListener confirm,
                                             OnCancelListener cancel) {
        this.inputConfirmListener = confirm;
        this.cancelListener = cancel;
        return this;
    }

    @Override
    protected void addInput(LinearLayout panel) {
        etInput = new EditText(getContext());
        etInput.setSingleLine(true);
        etInput.setTextColor(popupInfo.isDarkTheme ? 0xFFEEEEEE : 0xFF333333);
        panel.addView(etInput);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (etInput == null) {
            etInput = byName("et_input");
        }
        if (etInput != null) {
            etInput.setHint(hint);
            if (inputContent != null) {
                etInput.setText(inputContent);
                etInput.setSelection(etInput.getText().length());
            }
        }
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(etInput == null ? "" : etInput.getText().toString());
        }
        dismiss();
    }
}
