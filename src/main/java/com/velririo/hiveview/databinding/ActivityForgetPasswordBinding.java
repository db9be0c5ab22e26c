/*
 * Binds the views of the activity_forget_password layout to typed fields through the same
 * inflate-then-bind flow: inflate creates the view tree, and bind looks up each required child by
 * ID and assigns it to a local of the declared widget type. Lookups run in a fixed alphabetical
 * order by field name, and the first null result ends the search with an exception naming that
 * view, so every field of a returned instance is non-null. The root must be a ConstraintLayout,
 * which is what getRoot returns.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * Only bind calls the private constructor, so each instance reflects one lookup over one view
 * tree. The fields are final references and are not refreshed if that tree changes later.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final CheckBox cbPrivacyProtection;

    /**
     * A nested ConstraintLayout found by ID. It is distinct from rootView, which is also a
     * ConstraintLayout but comes from the argument to bind.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final EditText edPassword;

    @NonNull
    public final TextView getAuthCode;

    @NonNull
    public final ImageView ivPasswordHint;

    @NonNull
    public final ImageView ivPw;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat2;

    @NonNull
    public final LinearLayout llPhotoE;

    @NonNull
    public final LinearLayout llVerificationCode;

    /**
     * Declared as a CheckBox rather than a Switch, so its state is read through CompoundButton
     * methods such as isChecked.
     */
    @NonNull
    public final CheckBox passwordSwitch;

    @NonNull
    public final EditText photoEditText;

    @NonNull
    public final ImageView registerPasswordImage;

    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvPasswordHint;

    @NonNull
    public final AppCompatTextView tvPrivacyProtection;

    @NonNull
    public final EditText verificationCodeEditText;

    /**
     * Arguments are stored as given, and bind supplies them in this exact order. Several
     * neighbouring parameters share a type (EditText, ImageView, TextView), so a reordering here
     * would still compile and would bind widgets to the wrong fields.
     */
    private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnRegister, @NonNull CheckBox cbPrivacyProtection,
            @NonNull ConstraintLayout constraintLayout, @NonNull EditText edPassword,
            @NonNull TextView getAuthCode, @NonNull ImageView ivPasswordHint,
            @NonNull ImageView ivPw, @NonNull ImageView ivUser, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull LinearLayout llPhotoE,
            @NonNull LinearLayout llVerificationCode, @NonNull CheckBox passwordSwitch,
            @NonNull EditText photoEditText, @NonNull ImageView registerPasswordImage,
            @NonNull CommonToolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tvPasswordHint, @NonNull AppCompatTextView tvPrivacyProtection,
            @NonNull EditText verificationCodeEditText) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.cbPrivacyProtection = cbPrivacyProtection;
        this.constraintLayout = constraintLayout;
        this.edPassword = edPassword;
        this.getAuthCode = getAuthCode;
        this.ivPasswordHint = ivPasswordHint;
        this.ivPw = ivPw;
        this.ivUser = ivUser;
        this.linearLayout = linearLayout;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.llPhotoE = llPhotoE;
        this.llVerificationCode = llVerificationCode;
        this.passwordSwitch = passwordSwitch;
        this.photoEditText = photoEditText;
        this.registerPasswordImage = registerPasswordImage;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvPasswordHint = tvPasswordHint;
        this.tvPrivacyProtection = tvPrivacyProtection;
        this.verificationCodeEditText = verificationCodeEditText;
    }

    /**
     * Returns the root passed to bind, typed as ConstraintLayout through a covariant override.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the root element are not applied
     * and nothing is attached.
     */
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, since the root is added with
     * parent.addView.
     */
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the returned view is the layout root
        // that bind expects; at this step the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. The cast happens only in the final return, so a root of
     * another type passes every lookup and then fails with ClassCastException.
     */
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // Leaving the block reports the first view that could not be found.
        String missingId;
        missingId: {
            // The reported names are field names, while the IDs use snake_case. A failure for
            // R.id.btn_register therefore reports "btnRegister", so search the layout for the
            // snake_case ID when tracing the message.
            missingId = "btnRegister";
            // The generic findViewById result is cast to Button on this assignment, so a widget of
            // an unrelated class with this ID throws ClassCastException instead of breaking to the
            // throw.
            Button btnRegister = rootView.findViewById(R.id.btn_register);
            if (btnRegister == null) {
                break missingId;
            }

            missingId = "cbPrivacyProtection";
            CheckBox cbPrivacyProtection = rootView.findViewById(R.id.cb_privacy_protection);
            if (cbPrivacyProtection == null) {
                break missingId;
            }

            missingId = "constraintLayout";
            ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
            if (constraintLayout == null) {
                break missingId;
            }

            missingId = "edPassword";
            EditText edPassword = rootView.findViewById(R.id.ed_password);
            if (edPassword == null) {
                break missingId;
            }

            missingId = "getAuthCode";
            TextView getAuthCode = rootView.findViewById(R.id.get_auth_code);
            if (getAuthCode == null) {
                break missingId;
            }

            missingId = "ivPasswordHint";
            ImageView ivPasswordHint = rootView.findViewById(R.id.iv_password_hint);
            if (ivPasswordHint == null) {
                break missingId;
            }

            missingId = "ivPw";
            ImageView ivPw = rootView.findViewById(R.id.iv_pw);
            if (ivPw == null) {
                break missingId;
            }

            missingId = "ivUser";
            ImageView ivUser = rootView.findViewById(R.id.iv_user);
            if (ivUser == null) {
                break missingId;
            }

            missingId = "linearLayout";
            LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
            if (linearLayout == null) {
                break missingId;
            }

            missingId = "linearLayoutCompat2";
            LinearLayoutCompat linearLayoutCompat2 = rootView.findViewById(R.id.linearLayoutCompat2);
            if (linearLayoutCompat2 == null) {
                break missingId;
            }

            missingId = "llPhotoE";
            LinearLayout llPhotoE = rootView.findViewById(R.id.ll_photo_e);
            if (llPhotoE == null) {
                break missingId;
            }

            missingId = "llVerificationCode";
            LinearLayout llVerificationCode = rootView.findViewById(R.id.ll_verification_code);
            if (llVerificationCode == null) {
                break missingId;
            }

            missingId = "passwordSwitch";
            CheckBox passwordSwitch = rootView.findViewById(R.id.password_switch);
            if (passwordSwitch == null) {
                break missingId;
            }

            missingId = "photoEditText";
            EditText photoEditText = rootView.findViewById(R.id.photo_editText);
            if (photoEditText == null) {
                break missingId;
            }

            missingId = "registerPasswordImage";
            ImageView registerPasswordImage = rootView.findViewById(R.id.register_password_image);
            if (registerPasswordImage == null) {
                break missingId;
            }

            missingId = "toolbar";
            CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "tv1";
            // Here tv1 maps to R.id.tv_1 and is a plain TextView, whereas the tv1 field in the
            // other binding reads R.id.tv1 as an AppCompatTextView.
            TextView tv1 = rootView.findViewById(R.id.tv_1);
            if (tv1 == null) {
                break missingId;
            }

            missingId = "tv2";
            TextView tv2 = rootView.findViewById(R.id.tv_2);
            if (tv2 == null) {
                break missingId;
            }

            missingId = "tvPasswordHint";
            TextView tvPasswordHint = rootView.findViewById(R.id.tv_password_hint);
            if (tvPasswordHint == null) {
                break missingId;
            }

            missingId = "tvPrivacyProtection";
            AppCompatTextView tvPrivacyProtection = rootView.findViewById(R.id.tv_privacy_protection);
            if (tvPrivacyProtection == null) {
                break missingId;
            }

            missingId = "verificationCodeEditText";
            EditText verificationCodeEditText = rootView.findViewById(R.id.verification_code_editText);
            if (verificationCodeEditText == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds. The argument list must follow the
            // constructor's parameter order.
            return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, btnRegister,
                    cbPrivacyProtection, constraintLayout, edPassword, getAuthCode, ivPasswordHint,
                    ivPw, ivUser, linearLayout, linearLayoutCompat2, llPhotoE, llVerificationCode,
                    passwordSwitch, photoEditText, registerPasswordImage, toolbar, tv1, tv2,
                    tvPasswordHint, tvPrivacyProtection, verificationCodeEditText);
        }
        // Reached only through a break, with missingId holding the name of the failed lookup.
        // Example: if the first four lookups succeed and R.id.get_auth_code is absent, the message
        // is "Missing required view with ID: getAuthCode".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
