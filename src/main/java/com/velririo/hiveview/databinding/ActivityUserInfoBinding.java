/*
 * Binds the views of the activity_user_info layout to thirty typed public fields plus a private
 * root, so callers can reach them without repeated lookups. Both inflate overloads inflate the
 * layout and hand the root to bind; a caller holding an already inflated root can call bind
 * directly. bind finds each child by ID in a fixed order, casts it to the field's type, and passes
 * all of them to the private constructor. If any lookup returns null, it throws instead, naming
 * only the first missing field. Once built, an instance keeps only these final references and has
 * no other state.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.QR_arrow_mail. Fields are named after their IDs in camelCase, but error messages
   * use the field name, so a missing QR_arrow_mail is reported as QRArrowMail.
   */
  @NonNull
  public final ImageView QRArrowMail;

  @NonNull
  public final ImageView QRArrowPhoneNum;

  @NonNull
  public final ImageView ivCloseAnAccount;

  /**
   * Bound as a RelativeLayout, so the view under R.id.logout must be a RelativeLayout or a
   * subclass, or bind's cast throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout logout;

  @NonNull
  public final TextView mailBox;

  @NonNull
  public final RelativeLayout mailboxLayout;

  @NonNull
  public final RelativeLayout modifyPw;

  @NonNull
  public final RelativeLayout modifyWechat;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView nicknameArrowRight;

  @NonNull
  public final RelativeLayout nicknameLayout;

  /**
   * Bound to R.id.no_Mailbox with its mixed case kept, as noSetPassword is bound to
   * R.id.no_SetPassword; an ID spelled all in lower case would not match either lookup.
   */
  @NonNull
  public final ImageView noMailbox;

  @NonNull
  public final ImageView noPhoneNum;

  @NonNull
  public final ImageView noSetPassword;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final RelativeLayout phoneNumLayout;

  /**
   * A separate view from phoneNum: this field comes from R.id.phonenumber, while phoneNum comes
   * from R.id.phone_num, and bind requires both.
   */
  @NonNull
  public final TextView phonenumber;

  @NonNull
  public final ImageView portrait;

  @NonNull
  public final ImageView portraitArrow;

  @NonNull
  public final RelativeLayout rlCloseAnAccount;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final TextView textRefresh;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textWechat;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvCloseAnAccount;

  @NonNull
  public final TextView tvWeChat;

  /**
   * Bound to R.id.userInfo, an ID already in camelCase, so the field and the ID share one
   * spelling.
   */
  @NonNull
  public final RelativeLayout userInfo;

  @NonNull
  public final TextView username;

  @NonNull
  public final RelativeLayout usernameLayout;

  /**
   * Takes the root followed by the 30 children in the same order bind looks them up. Many
   * arguments share a type, so swapping two of them would still compile but would bind the wrong
   * views.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView QRArrowMail,
      @NonNull ImageView QRArrowPhoneNum, @NonNull ImageView ivCloseAnAccount,
      @NonNull RelativeLayout logout, @NonNull TextView mailBox,
      @NonNull RelativeLayout mailboxLayout, @NonNull RelativeLayout modifyPw,
      @NonNull RelativeLayout modifyWechat, @NonNull TextView nickname,
      @NonNull ImageView nicknameArrowRight, @NonNull RelativeLayout nicknameLayout,
      @NonNull ImageView noMailbox, @NonNull ImageView noPhoneNum, @NonNull ImageView noSetPassword,
      @NonNull TextView phoneNum, @NonNull RelativeLayout phoneNumLayout,
      @NonNull TextView phonenumber, @NonNull ImageView portrait, @NonNull ImageView portraitArrow,
      @NonNull RelativeLayout rlCloseAnAccount, @NonNull TextView textFeedback,
      @NonNull TextView textRefresh, @NonNull TextView textUserName, @NonNull TextView textWechat,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvCloseAnAccount,
      @NonNull TextView tvWeChat, @NonNull RelativeLayout userInfo, @NonNull TextView username,
      @NonNull RelativeLayout usernameLayout) {
    this.rootView = rootView;
    this.QRArrowMail = QRArrowMail;
    this.QRArrowPhoneNum = QRArrowPhoneNum;
    this.ivCloseAnAccount = ivCloseAnAccount;
    this.logout = logout;
    this.mailBox = mailBox;
    this.mailboxLayout = mailboxLayout;
    this.modifyPw = modifyPw;
    this.modifyWechat = modifyWechat;
    this.nickname = nickname;
    this.nicknameArrowRight = nicknameArrowRight;
    this.nicknameLayout = nicknameLayout;
    this.noMailbox = noMailbox;
    this.noPhoneNum = noPhoneNum;
    this.noSetPassword = noSetPassword;
    this.phoneNum = phoneNum;
    this.phoneNumLayout = phoneNumLayout;
    this.phonenumber = phonenumber;
    this.portrait = portrait;
    this.portraitArrow = portraitArrow;
    this.rlCloseAnAccount = rlCloseAnAccount;
    this.textFeedback = textFeedback;
    this.textRefresh = textRefresh;
    this.textUserName = textUserName;
    this.textWechat = textWechat;
    this.toolbar = toolbar;
    this.tvCloseAnAccount = tvCloseAnAccount;
    this.tvWeChat = tvWeChat;
    this.userInfo = userInfo;
    this.username = username;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the return type of ViewBinding.getRoot from View to LinearLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; the view is added on the next line,
    // and only when attachToParent is true. Asking to attach with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    String missingId;
    // Any break jumps out of this labelled block straight to the throw below, with missingId
    // holding the name set just before the failed lookup; the return inside the block is the only
    // other exit.
    missingId: {
      missingId = "QRArrowMail";
      // The first check. If the layout lacks both QR_arrow_mail and username, only QRArrowMail
      // appears in the error, because the later lookups never run.
      ImageView QRArrowMail = (ImageView) rootView.findViewById(R.id.QR_arrow_mail);
      if (QRArrowMail == null) {
        break missingId;
      }

      missingId = "QRArrowPhoneNum";
      ImageView QRArrowPhoneNum = (ImageView) rootView.findViewById(R.id.QR_arrow_phone_num);
      if (QRArrowPhoneNum == null) {
        break missingId;
      }

      missingId = "ivCloseAnAccount";
      ImageView ivCloseAnAccount = (ImageView) rootView.findViewById(R.id.iv_close_an_account);
      if (ivCloseAnAccount == null) {
        break missingId;
      }

      missingId = "logout";
      RelativeLayout logout = (RelativeLayout) rootView.findViewById(R.id.logout);
      if (logout == null) {
        break missingId;
      }

      missingId = "mailBox";
      TextView mailBox = (TextView) rootView.findViewById(R.id.mail_box);
      if (mailBox == null) {
        break missingId;
      }

      missingId = "mailboxLayout";
      RelativeLayout mailboxLayout = (RelativeLayout) rootView.findViewById(R.id.mailbox_layout);
      if (mailboxLayout == null) {
        break missingId;
      }

      missingId = "modifyPw";
      RelativeLayout modifyPw = (RelativeLayout) rootView.findViewById(R.id.modify_pw);
      if (modifyPw == null) {
        break missingId;
      }

      missingId = "modifyWechat";
      RelativeLayout modifyWechat = (RelativeLayout) rootView.findViewById(R.id.modify_wechat);
      if (modifyWechat == null) {
        break missingId;
      }

      missingId = "nickname";
      TextView nickname = (TextView) rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        break missingId;
      }

      missingId = "nicknameArrowRight";
      ImageView nicknameArrowRight = (ImageView) rootView.findViewById(R.id.nickname_arrow_right);
      if (nicknameArrowRight == null) {
        break missingId;
      }

      missingId = "nicknameLayout";
      RelativeLayout nicknameLayout = (RelativeLayout) rootView.findViewById(R.id.nickname_layout);
      if (nicknameLayout == null) {
        break missingId;
      }

      missingId = "noMailbox";
      ImageView noMailbox = (ImageView) rootView.findViewById(R.id.no_Mailbox);
      if (noMailbox == null) {
        break missingId;
      }

      missingId = "noPhoneNum";
      ImageView noPhoneNum = (ImageView) rootView.findViewById(R.id.no_phone_num);
      if (noPhoneNum == null) {
        break missingId;
      }

      missingId = "noSetPassword";
      ImageView noSetPassword = (ImageView) rootView.findViewById(R.id.no_SetPassword);
      if (noSetPassword == null) {
        break missingId;
      }

      missingId = "phoneNum";
      TextView phoneNum = (TextView) rootView.findViewById(R.id.phone_num);
      if (phoneNum == null) {
        break missingId;
      }

      missingId = "phoneNumLayout";
      RelativeLayout phoneNumLayout = (RelativeLayout) rootView.findViewById(R.id.phone_num_layout);
      if (phoneNumLayout == null) {
        break missingId;
      }

      missingId = "phonenumber";
      TextView phonenumber = (TextView) rootView.findViewById(R.id.phonenumber);
      if (phonenumber == null) {
        break missingId;
      }

      missingId = "portrait";
      ImageView portrait = (ImageView) rootView.findViewById(R.id.portrait);
      if (portrait == null) {
        break missingId;
      }

      missingId = "portraitArrow";
      ImageView portraitArrow = (ImageView) rootView.findViewById(R.id.portrait_arrow);
      if (portraitArrow == null) {
        break missingId;
      }

      missingId = "rlCloseAnAccount";
      RelativeLayout rlCloseAnAccount = (RelativeLayout) rootView.findViewById(R.id.rl_close_an_account);
      if (rlCloseAnAccount == null) {
        break missingId;
      }

      missingId = "textFeedback";
      TextView textFeedback = (TextView) rootView.findViewById(R.id.text_feedback);
      if (textFeedback == null) {
        break missingId;
      }

      missingId = "textRefresh";
      TextView textRefresh = (TextView) rootView.findViewById(R.id.text_refresh);
      if (textRefresh == null) {
        break missingId;
      }

      missingId = "textUserName";
      TextView textUserName = (TextView) rootView.findViewById(R.id.text_user_name);
      if (textUserName == null) {
        break missingId;
      }

      missingId = "textWechat";
      TextView textWechat = (TextView) rootView.findViewById(R.id.text_wechat);
      if (textWechat == null) {
        break missingId;
      }

      missingId = "toolbar";
      // The cast needs the view under R.id.toolbar to be a CommonToolbar or a subclass; a view of
      // another type fails here with ClassCastException, not with the missing-view error.
      CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvCloseAnAccount";
      TextView tvCloseAnAccount = (TextView) rootView.findViewById(R.id.tv_close_an_account);
      if (tvCloseAnAccount == null) {
        break missingId;
      }

      missingId = "tvWeChat";
      TextView tvWeChat = (TextView) rootView.findViewById(R.id.tv_we_chat);
      if (tvWeChat == null) {
        break missingId;
      }

      missingId = "userInfo";
      RelativeLayout userInfo = (RelativeLayout) rootView.findViewById(R.id.userInfo);
      if (userInfo == null) {
        break missingId;
      }

      missingId = "username";
      TextView username = (TextView) rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      missingId = "usernameLayout";
      RelativeLayout usernameLayout = (RelativeLayout) rootView.findViewById(R.id.username_layout);
      if (usernameLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind gets a root that is not a LinearLayout;
      // that check comes only after all 30 lookups have succeeded.
      return new ActivityUserInfoBinding((LinearLayout) rootView, QRArrowMail, QRArrowPhoneNum,
          ivCloseAnAccount, logout, mailBox, mailboxLayout, modifyPw, modifyWechat, nickname,
          nicknameArrowRight, nicknameLayout, noMailbox, noPhoneNum, noSetPassword, phoneNum,
          phoneNumLayout, phonenumber, portrait, portraitArrow, rlCloseAnAccount, textFeedback,
          textRefresh, textUserName, textWechat, toolbar, tvCloseAnAccount, tvWeChat, userInfo,
          username, usernameLayout);
    }
    // For example, a layout without tv_we_chat yields "Missing required view with ID: tvWeChat",
    // as long as every earlier lookup succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
