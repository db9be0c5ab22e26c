/*
 * Binds the login layout's sixteen child views to typed final fields so callers avoid repeated
 * lookups. inflate builds the layout and hands its root to bind, and bind can also take a root
 * inflated elsewhere. bind looks up each child by ID in a fixed order and builds the object only
 * when every lookup succeeds; otherwise it throws with the name of the first view not found.
 * getRoot returns the top ConstraintLayout.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ActivityLoginHiviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout, so the layout's
   * top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is set once in the constructor. Because bind rejects null lookups,
   * none of them is null on a built instance.
   */
  @NonNull
  public final CheckBox cbPrivacyProtection;

  @NonNull
  public final TextView findPassword;

  @NonNull
  public final ImageView ivPw;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final Button llWxChat;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final CheckBox passwordSwitch;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final AppCompatTextView tvPrivacyProtection;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final EditText userEditText;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private so that instances come only from bind, after each lookup has returned a non-null view.
   * The constructor stores its arguments without checking them.
   */
  private ActivityLoginHiviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPrivacyProtection, @NonNull TextView findPassword,
      @NonNull ImageView ivPw, @NonNull ImageView ivUser,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull Button llWxChat,
      @NonNull TextView login, @NonNull EditText passwordEditText,
      @NonNull CheckBox passwordSwitch, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull AppCompatTextView tvPrivacyProtection, @NonNull TextView tvRegister,
      @NonNull EditText userEditText, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cbPrivacyProtection = cbPrivacyProtection;
    this.findPassword = findPassword;
    this.ivPw = ivPw;
    this.ivUser = ivUser;
    this.linearLayoutCompat = linearLayoutCompat;
    this.llWxChat = llWxChat;
    this.login = login;
    this.passwordEditText = passwordEditText;
    this.passwordSwitch = passwordSwitch;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvPrivacyProtection = tvPrivacyProtection;
    this.tvRegister = tvRegister;
    this.userEditText = userEditText;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLoginHiviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginHiviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return the
    // parent instead of the inflated root, and bind needs the root itself. The parent still
    // supplies the root's layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login_hiview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginHiviewBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup being tried, so a break out of the labeled block carries
    // the name of the view that was not found.
    String missingId;
    missingId: {
      missingId = "cbPrivacyProtection";
      // findViewById searches rootView and its descendants. If the element with this ID has
      // another type, the cast throws ClassCastException instead of taking the missing-view path.
      CheckBox cbPrivacyProtection = (CheckBox) rootView.findViewById(R.id.cb_privacy_protection);
      if (cbPrivacyProtection == null) {
        break missingId;
      }

      missingId = "findPassword";
      TextView findPassword = (TextView) rootView.findViewById(R.id.find_password);
      if (findPassword == null) {
        break missingId;
      }

      missingId = "ivPw";
      ImageView ivPw = (ImageView) rootView.findViewById(R.id.iv_pw);
      if (ivPw == null) {
        break missingId;
      }

      missingId = "ivUser";
      ImageView ivUser = (ImageView) rootView.findViewById(R.id.iv_user);
      if (ivUser == null) {
        break missingId;
      }

      missingId = "linearLayoutCompat";
      LinearLayoutCompat linearLayoutCompat =
          (LinearLayoutCompat) rootView.findViewById(R.id.linearLayoutCompat);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      missingId = "llWxChat";
      Button llWxChat = (Button) rootView.findViewById(R.id.ll_wx_chat);
      if (llWxChat == null) {
        break missingId;
      }

      missingId = "login";
      TextView login = (TextView) rootView.findViewById(R.id.login);
      if (login == null) {
        break missingId;
      }

      missingId = "passwordEditText";
      EditText passwordEditText = (EditText) rootView.findViewById(R.id.password_editText);
      if (passwordEditText == null) {
        break missingId;
      }

      missingId = "passwordSwitch";
      CheckBox passwordSwitch = (CheckBox) rootView.findViewById(R.id.password_switch);
      if (passwordSwitch == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = (TextView) rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = (TextView) rootView.findViewById(R.id.tv_2);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "tvPrivacyProtection";
      AppCompatTextView tvPrivacyProtection =
          (AppCompatTextView) rootView.findViewById(R.id.tv_privacy_protection);
      if (tvPrivacyProtection == null) {
        break missingId;
      }

      missingId = "tvRegister";
      TextView tvRegister = (TextView) rootView.findViewById(R.id.tv_register);
      if (tvRegister == null) {
        break missingId;
      }

      missingId = "userEditText";
      EditText userEditText = (EditText) rootView.findViewById(R.id.user_editText);
      if (userEditText == null) {
        break missingId;
      }

      missingId = "view1";
      // There is no cast here, so a view of any type with this ID is accepted; only its absence
      // fails.
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ActivityLoginHiviewBinding((ConstraintLayout) rootView, cbPrivacyProtection,
          findPassword, ivPw, ivUser, linearLayoutCompat, llWxChat, login, passwordEditText,
          passwordSwitch, tv1, tv2, tvPrivacyProtection, tvRegister, userEditText, view1, view2);
    }
    // Checks run in declaration order, so only the first absent view is reported. If tv_1 and tv_2
    // were both absent, the message would end with tv1 and tv_2 would never be looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
