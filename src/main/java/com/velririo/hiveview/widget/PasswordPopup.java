/*
 * On the confirm tap, checks run in a fixed order: old password given, old password matching the
 * stored one, new password meeting the rule, and confirmation equal. The first failed check shows
 * a toast and returns, leaving the popup open with its input. Only a full pass dismisses the popup
 * and calls back.
 */
package com.velririo.hiveview.widget;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.velririo.hiveview.R;
import com.velririo.hiveview.databinding.PasswordPopupBinding;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.Utils;

import java.util.regex.Pattern;

/**
 * 修改密码弹窗：输入原密码、新密码并确认新密码。校验都通过后关闭弹窗，把新密码（明文）交给回调。
 */
public class PasswordPopup extends CenterPopupView {

    /**
     * Same rule as registration: a digit, a lowercase and an uppercase letter, 8 to 20 characters.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,20}$");

    /**
     * May be null; then a valid entry only closes the popup.
     */
    private final OnInputConfirmListener listener;

    public PasswordPopup(Context context, OnInputConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.password_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PasswordPopupBinding binding = PasswordPopupBinding.bind(getChildAt(0));
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            // All three fields are trimmed, so outer spaces never count toward the 8 to 20
            // characters: " Abcdefg1 " is checked as Abcdefg1.
            String old = binding.etInput.getText().toString().trim();
            String password = binding.etInputNew.getText().toString().trim();
            String confirm = binding.etInputNewConfirm.getText().toString().trim();
            if (TextUtils.isEmpty(old)) {
                ToastUtils.showShort(R.string.cloud_password_old_empty);
                return;
            }
            // The stored password is kept encrypted; it is empty for accounts that signed in
            // without one, and then the server judges the old password.
            String stored = SpUtils.getAesPassword(getContext());
            // The typed old password goes through Utils.encryption so it can be compared with the
            // stored form.
            if (!TextUtils.isEmpty(stored) && !stored.equals(Utils.encryption(old))) {
                ToastUtils.showShort(R.string.cloud_password_old_wrong);
                return;
            }
            if (!PASSWORD.matcher(password).matches()) {
                ToastUtils.showShort(R.string.cloud_password_rule);
                return;
            }
            // Checked after the rule, so a weak new password gets the rule message even when the
            // two fields differ.
            if (!password.equals(confirm)) {
                ToastUtils.showShort(R.string.cloud_password_not_same);
                return;
            }
            // Dismissed before the callback, so the listener runs with the popup already closing.
            dismiss();
            if (listener != null) {
                listener.onConfirm(password);
            }
        });
    }
}
