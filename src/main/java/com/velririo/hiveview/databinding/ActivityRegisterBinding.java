/*
 * Gives typed access to the twenty-one child views of the activity_register layout, which sit
 * under a ConstraintLayout root: edit texts, check boxes, image views, text views, linear layouts,
 * one button and a CommonToolbar. A caller gets an instance from an inflate overload, which
 * inflates activity_register and then delegates to bind, or by calling bind on a view tree it
 * already holds. bind looks up every child in turn and calls the private constructor only if all
 * lookups succeed, so the public fields are never null on a built instance.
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
 * A view binding for layout {@code activity_register.xml}. This class provides access to the views within
 * that layout.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * This is the view the layout was inflated into or bound from. It is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbPrivacyProtection;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final TextView getAuthCode;

  @NonNull
  public final ImageView ivPw;

  @NonNull
  public final ImageView ivRegisterPasswordHint;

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

  @NonNull
  public final CheckBox passwordSwitch;

  @NonNull
  public final EditText photoEditText;

  @NonNull
  public final TextView registerPasswordHint;

  @NonNull
  public final ImageView registerPasswordImage;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final AppCompatTextView tvPrivacyProtection;

  @NonNull
  public final EditText verificationCodeEditText;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check. Each final field is assigned exactly once here.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRegister,
      @NonNull CheckBox cbPrivacyProtection, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText edPassword, @NonNull TextView getAuthCode, @NonNull ImageView ivPw,
      @NonNull ImageView ivRegisterPasswordHint, @NonNull ImageView ivUser,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayoutCompat linearLayoutCompat2,
      @NonNull LinearLayout llPhotoE, @NonNull LinearLayout llVerificationCode,
      @NonNull CheckBox passwordSwitch, @NonNull EditText photoEditText,
      @NonNull TextView registerPasswordHint, @NonNull ImageView registerPasswordImage,
      @NonNull CommonToolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull AppCompatTextView tvPrivacyProtection, @NonNull EditText verificationCodeEditText) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbPrivacyProtection = cbPrivacyProtection;
    this.constraintLayout = constraintLayout;
    this.edPassword = edPassword;
    this.getAuthCode = getAuthCode;
    this.ivPw = ivPw;
    this.ivRegisterPasswordHint = ivRegisterPasswordHint;
    this.ivUser = ivUser;
    this.linearLayout = linearLayout;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.llPhotoE = llPhotoE;
    this.llVerificationCode = llVerificationCode;
    this.passwordSwitch = passwordSwitch;
    this.photoEditText = photoEditText;
    this.registerPasswordHint = registerPasswordHint;
    this.registerPasswordImage = registerPasswordImage;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvPrivacyProtection = tvPrivacyProtection;
    this.verificationCodeEditText = verificationCodeEditText;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrower than the View that the ViewBinding
   * interface declares, so callers need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. The inflater can then build layout params from
    // it while the attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException, so
      // callers asking to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // missingId is reassigned before each lookup so that every break carries the name of the view
    // just searched. The lookups follow the field declaration order, which decides which name is
    // reported when several views are absent.
    missingId: {
      missingId = "btnRegister";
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
      // findViewById tests rootView itself before its descendants. This lookup could therefore
      // return the root if the root carries R.id.constraintLayout.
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

      missingId = "ivPw";
      ImageView ivPw = rootView.findViewById(R.id.iv_pw);
      if (ivPw == null) {
        break missingId;
      }

      missingId = "ivRegisterPasswordHint";
      ImageView ivRegisterPasswordHint = rootView.findViewById(R.id.iv_register_password_hint);
      if (ivRegisterPasswordHint == null) {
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

      missingId = "registerPasswordHint";
      TextView registerPasswordHint = rootView.findViewById(R.id.register_password_hint);
      if (registerPasswordHint == null) {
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
      TextView tv1 = rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv_2);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "tvPrivacyProtection";
      // findViewById's result is cast to the declared type at this assignment. A view with this id
      // whose class is not AppCompatTextView or a subclass throws a ClassCastException here
      // instead of being reported as missing.
      AppCompatTextView tvPrivacyProtection = rootView.findViewById(R.id.tv_privacy_protection);
      if (tvPrivacyProtection == null) {
        break missingId;
      }

      missingId = "verificationCodeEditText";
      EditText verificationCodeEditText = rootView.findViewById(R.id.verification_code_editText);
      if (verificationCodeEditText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root class throws
      // a ClassCastException even after every child was found.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnRegister,
          cbPrivacyProtection, constraintLayout, edPassword, getAuthCode, ivPw,
          ivRegisterPasswordHint, ivUser, linearLayout, linearLayoutCompat2, llPhotoE,
          llVerificationCode, passwordSwitch, photoEditText, registerPasswordHint,
          registerPasswordImage, toolbar, tv1, tv2, tvPrivacyProtection, verificationCodeEditText);
    }
    // For example, if R.id.get_auth_code is absent, the check after that lookup breaks. The
    // message then reads "Missing required view with ID: getAuthCode", using the field name and
    // not the resource name get_auth_code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
