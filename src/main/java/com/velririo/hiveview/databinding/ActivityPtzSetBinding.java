/*
 * Binds the views of the activity_ptz_set layout, two RelativeLayouts, two Switches and a toolbar,
 * to typed final fields. The inflate overloads inflate the layout and hand its root to bind. bind
 * finds each view by id, throws naming the first one missing, and otherwise wraps them around the
 * LinearLayout root.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * Every field is final and set once in the private constructor, so an instance exists only after
 * bind has found all five views.
 */
public final class ActivityPtzSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLrReverse;

  @NonNull
  public final RelativeLayout rlVerticalReverse;

  @NonNull
  public final Switch swLrReverse;

  @NonNull
  public final Switch swVerticalReverse;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivityPtzSetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLrReverse, @NonNull RelativeLayout rlVerticalReverse,
      @NonNull Switch swLrReverse, @NonNull Switch swVerticalReverse,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.rlLrReverse = rlLrReverse;
    this.rlVerticalReverse = rlVerticalReverse;
    this.swLrReverse = swLrReverse;
    this.swVerticalReverse = swVerticalReverse;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent passed, the inflater builds no container-derived LayoutParams for the root.
   */
  @NonNull
  public static ActivityPtzSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtzSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_ptz_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtzSetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // Each break skips the remaining lookups and reaches the throw. Success returns from inside
    // the block.
    missingId: {
      id = R.id.rl_lr_reverse;
      // The message uses the camelCase field name, so a missing rl_lr_reverse is reported as
      // rlLrReverse.
      missingId = "rlLrReverse";
      RelativeLayout rlLrReverse = rootView.findViewById(id);
      if (rlLrReverse == null) {
        break missingId;
      }

      id = R.id.rl_vertical_reverse;
      missingId = "rlVerticalReverse";
      RelativeLayout rlVerticalReverse = rootView.findViewById(id);
      if (rlVerticalReverse == null) {
        break missingId;
      }

      id = R.id.sw_lr_reverse;
      missingId = "swLrReverse";
      Switch swLrReverse = rootView.findViewById(id);
      if (swLrReverse == null) {
        break missingId;
      }

      id = R.id.sw_vertical_reverse;
      missingId = "swVerticalReverse";
      Switch swVerticalReverse = rootView.findViewById(id);
      if (swVerticalReverse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityPtzSetBinding((LinearLayout) rootView, rlLrReverse, rlVerticalReverse,
          swLrReverse, swVerticalReverse, toolbar);
    }
    // Example: if both rows are found but sw_lr_reverse is not, the message reads "Missing
    // required view with ID: swLrReverse", and the remaining two views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
