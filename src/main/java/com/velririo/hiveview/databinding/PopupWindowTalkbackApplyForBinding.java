/*
 * Inflates or binds the talkback apply-for popup layout and holds typed references to its root
 * ConstraintLayout and eight child views, so callers never call findViewById themselves. Both
 * inflate overloads end in bind, which looks up each child by resource ID and passes the results
 * to the private constructor. Call bind directly when the view tree already exists. Every field is
 * final, so one instance stays tied to the single tree it was built from.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class PopupWindowTalkbackApplyForBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; its type matches the cast in bind, so the root of
   * any bound tree must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final ImageView btnAccept;

  @NonNull
  public final ImageView btnRefuse;

  @NonNull
  public final ConstraintLayout flView;

  @NonNull
  public final ImageView ivHeading;

  @NonNull
  public final RadioButton rbNotWarn;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNotWarn;

  private PopupWindowTalkbackApplyForBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull ImageView btnAccept,
      @NonNull ImageView btnRefuse, @NonNull ConstraintLayout flView, @NonNull ImageView ivHeading,
      @NonNull RadioButton rbNotWarn, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNotWarn) {
    this.rootView = rootView;
    this.appCompatTextView3 = appCompatTextView3;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.flView = flView;
    this.ivHeading = ivHeading;
    this.rbNotWarn = rbNotWarn;
    this.tvName = tvName;
    this.tvNotWarn = tvNotWarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowTalkbackApplyForBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the XML root's layout params
    // against, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowTalkbackApplyForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attachToParent is true, so the parent only
    // supplies layout params and the addView below does the attaching. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.popup_window_talkback_apply_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowTalkbackApplyForBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step stores the field name in missingId before the lookup, and a null result breaks out
    // of this labeled block past the return to the throw. Lookups run in field order and stop at
    // the first miss. For example, a tree without btn_refuse gives "Missing required view with ID:
    // btnRefuse", and fl_view and the later IDs are never searched.
    missingId: {
      id = R.id.appCompatTextView3;
      missingId = "appCompatTextView3";
      AppCompatTextView appCompatTextView3 = rootView.findViewById(id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      missingId = "btnAccept";
      ImageView btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      missingId = "btnRefuse";
      ImageView btnRefuse = rootView.findViewById(id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.fl_view;
      missingId = "flView";
      ConstraintLayout flView = rootView.findViewById(id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.iv_heading;
      missingId = "ivHeading";
      ImageView ivHeading = rootView.findViewById(id);
      if (ivHeading == null) {
        break missingId;
      }

      id = R.id.rb_not_warn;
      missingId = "rbNotWarn";
      RadioButton rbNotWarn = rootView.findViewById(id);
      if (rbNotWarn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_warn;
      missingId = "tvNotWarn";
      AppCompatTextView tvNotWarn = rootView.findViewById(id);
      if (tvNotWarn == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed; a root that is not a
      // ConstraintLayout then fails here with ClassCastException.
      return new PopupWindowTalkbackApplyForBinding((ConstraintLayout) rootView, appCompatTextView3,
          btnAccept, btnRefuse, flView, ivHeading, rbNotWarn, tvName, tvNotWarn);
    }
    // Reachable only through a break; id still holds the failing resource ID, but only the field
    // name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
