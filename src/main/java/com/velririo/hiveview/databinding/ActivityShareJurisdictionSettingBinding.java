/*
 * Gives typed access to the views of the activity_share_jurisdiction_setting layout: a
 * CommonRecyclerView, a RelativeLayout, a Switch, a CommonToolbar and a TextView, under a
 * ConstraintLayout root. Instances come only from bind, reached directly or through inflate. bind
 * looks the five views up by ID in field order and constructs the holder once all are found. A
 * missing view ends bind with a NullPointerException whose message names it, so no half-filled
 * instance is returned.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityShareJurisdictionSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonRecyclerView crJurisdiction;

  @NonNull
  public final RelativeLayout rlCheckAll;

  /**
   * This is the framework android.widget.Switch. The element with ID swCheckAll must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch swCheckAll;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvNextStep;

  private ActivityShareJurisdictionSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRecyclerView crJurisdiction, @NonNull RelativeLayout rlCheckAll,
      @NonNull Switch swCheckAll, @NonNull CommonToolbar toolbar, @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.crJurisdiction = crJurisdiction;
    this.rlCheckAll = rlCheckAll;
    this.swCheckAll = swCheckAll;
    this.toolbar = toolbar;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareJurisdictionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareJurisdictionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the inflated root rather than the
    // parent. Attaching follows by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_jurisdiction_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareJurisdictionSettingBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      id = "crJurisdiction";
      CommonRecyclerView crJurisdiction = rootView.findViewById(R.id.crJurisdiction);
      if (crJurisdiction == null) {
        break missingId;
      }

      id = "rlCheckAll";
      RelativeLayout rlCheckAll = rootView.findViewById(R.id.rlCheckAll);
      if (rlCheckAll == null) {
        break missingId;
      }

      id = "swCheckAll";
      Switch swCheckAll = rootView.findViewById(R.id.swCheckAll);
      if (swCheckAll == null) {
        break missingId;
      }

      id = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = "tvNextStep";
      TextView tvNextStep = rootView.findViewById(R.id.tvNextStep);
      if (tvNextStep == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root element. Positional arguments must follow the
      // constructor's parameter order.
      return new ActivityShareJurisdictionSettingBinding((ConstraintLayout) rootView, crJurisdiction,
          rlCheckAll, swCheckAll, toolbar, tvNextStep);
    }
    // For example, if swCheckAll is absent, crJurisdiction and rlCheckAll are found first, the
    // lookup for swCheckAll returns null, and the message ends with swCheckAll. toolbar and
    // tvNextStep are then never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
