/*
 * Gives typed access to the fifteen child views of the activity_register_refactor layout under a
 * ConstraintLayout root: edit texts, buttons, image views, a text view, a CommonToolbar and two
 * plain views. The inflate overloads inflate activity_register_refactor and hand the root to bind.
 * bind looks up each child by id and either constructs the binding through the private constructor
 * or throws a NullPointerException naming the first absent view.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * A view binding for layout {@code activity_register_refactor.xml}. This class provides access to
 * the views within that layout.
 */
public final class ActivityRegisterRefactorBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. It is private so callers reach it only through
   * that accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button gainVcBtn;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText photoEditText;

  @NonNull
  public final ImageView registerPasswordImage;

  @NonNull
  public final ImageView registerPhotoImage;

  @NonNull
  public final ImageView registerVerificationCodeImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final EditText verificationCodeEditText;

  /**
   * The field is typed as plain View, so bind accepts a view of any class carrying R.id.view1 and
   * no cast can fail for it. The same holds for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The constructor is private, so instances exist only after bind has found every view. Each
   * final field is set once here.
   */
  private ActivityRegisterRefactorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegister, @NonNull ConstraintLayout constraintLayout,
      @NonNull Button gainVcBtn, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull EditText passwordEditText, @NonNull EditText photoEditText,
      @NonNull ImageView registerPasswordImage, @NonNull ImageView registerPhotoImage,
      @NonNull ImageView registerVerificationCodeImage, @NonNull TextView textView,
      @NonNull CommonToolbar toolbar, @NonNull EditText verificationCodeEditText,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.constraintLayout = constraintLayout;
    this.gainVcBtn = gainVcBtn;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.passwordEditText = passwordEditText;
    this.photoEditText = photoEditText;
    this.registerPasswordImage = registerPasswordImage;
    this.registerPhotoImage = registerPhotoImage;
    this.registerVerificationCodeImage = registerVerificationCodeImage;
    this.textView = textView;
    this.toolbar = toolbar;
    this.verificationCodeEditText = verificationCodeEditText;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the root as a ConstraintLayout rather than the View declared by ViewBinding, sparing
   * callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterRefactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a parent and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterRefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here because attachToRoot is false. Attaching is done
    // by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_refactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterRefactorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Checks run in field declaration order, from btnRegister to view2. When several views are
    // absent, the earliest one in this order is the one named.
    missingId: {
      missingId = "btnRegister";
      Button btnRegister = rootView.findViewById(R.id.btn_register);
      if (btnRegister == null) {
        break missingId;
      }

      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "gainVcBtn";
      // The result is cast to Button at this assignment. A view with this id whose class is not
      // Button or a subclass throws a ClassCastException rather than taking the missing-view path.
      Button gainVcBtn = rootView.findViewById(R.id.gain_vc_btn);
      if (gainVcBtn == null) {
        break missingId;
      }

      missingId = "imageView3";
      ImageView imageView3 = rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      missingId = "imageView4";
      ImageView imageView4 = rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      missingId = "passwordEditText";
      EditText passwordEditText = rootView.findViewById(R.id.password_editText);
      if (passwordEditText == null) {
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

      missingId = "registerPhotoImage";
      ImageView registerPhotoImage = rootView.findViewById(R.id.register_photo_image);
      if (registerPhotoImage == null) {
        break missingId;
      }

      missingId = "registerVerificationCodeImage";
      ImageView registerVerificationCodeImage =
          rootView.findViewById(R.id.register_verification_code_image);
      if (registerVerificationCodeImage == null) {
        break missingId;
      }

      missingId = "textView";
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "verificationCodeEditText";
      EditText verificationCodeEditText = rootView.findViewById(R.id.verification_code_editText);
      if (verificationCodeEditText == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Another root class throws a
      // ClassCastException after all the lookups have passed.
      return new ActivityRegisterRefactorBinding((ConstraintLayout) rootView, btnRegister,
          constraintLayout, gainVcBtn, imageView3, imageView4, passwordEditText, photoEditText,
          registerPasswordImage, registerPhotoImage, registerVerificationCodeImage, textView,
          toolbar, verificationCodeEditText, view1, view2);
    }
    // For example, a layout lacking R.id.gain_vc_btn stops at the third check, and the message
    // ends in "gainVcBtn", the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
