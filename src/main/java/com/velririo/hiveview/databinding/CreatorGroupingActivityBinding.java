/*
 * Binds the creator_grouping_activity layout to typed fields. The inflate methods build the view
 * tree and hand its root to bind. bind finds nine child views by ID and passes them, with the
 * root, to the private constructor. The constructor is reached only after every lookup succeeds,
 * so no field of a returned binding is null. Callers read the fields rather than searching the
 * tree again.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class CreatorGroupingActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final TextView ivSelectDevice;

  @NonNull
  public final ImageView ivUpdateGroupingName;

  @NonNull
  public final LinearLayout llGrouping;

  @NonNull
  public final RadioButton rbCheckAll;

  @NonNull
  public final CommonRecyclerView rvRefresh;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final EditText tvGroupingName;

  @NonNull
  public final TextView tvOk;

  private CreatorGroupingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout3, @NonNull TextView ivSelectDevice,
      @NonNull ImageView ivUpdateGroupingName, @NonNull LinearLayout llGrouping,
      @NonNull RadioButton rbCheckAll, @NonNull CommonRecyclerView rvRefresh,
      @NonNull CommonToolbar toolbar, @NonNull EditText tvGroupingName, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.frameLayout3 = frameLayout3;
    this.ivSelectDevice = ivSelectDevice;
    this.ivUpdateGroupingName = ivUpdateGroupingName;
    this.llGrouping = llGrouping;
    this.rbCheckAll = rbCheckAll;
    this.rvRefresh = rvRefresh;
    this.toolbar = toolbar;
    this.tvGroupingName = tvGroupingName;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorGroupingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorGroupingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters. Attaching
    // stays false so inflate returns the layout's own root, which is what bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.creator_grouping_activity, parent, false);
    if (attachToParent) {
      // Attaching happens here instead; with attachToParent true the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorGroupingActivityBinding bind(@NonNull View rootView) {
    // Set to each view's name just before its lookup, so a break leaves the name of the first view
    // not found for the exception message.
    String missingId;
    missingId: {
      missingId = "frameLayout3";
      FrameLayout frameLayout3 = rootView.findViewById(R.id.frameLayout3);
      if (frameLayout3 == null) {
        break missingId;
      }

      missingId = "ivSelectDevice";
      TextView ivSelectDevice = rootView.findViewById(R.id.ivSelectDevice);
      if (ivSelectDevice == null) {
        break missingId;
      }

      missingId = "ivUpdateGroupingName";
      ImageView ivUpdateGroupingName = rootView.findViewById(R.id.ivUpdateGroupingName);
      if (ivUpdateGroupingName == null) {
        break missingId;
      }

      missingId = "llGrouping";
      LinearLayout llGrouping = rootView.findViewById(R.id.llGrouping);
      if (llGrouping == null) {
        break missingId;
      }

      missingId = "rbCheckAll";
      RadioButton rbCheckAll = rootView.findViewById(R.id.rbCheckAll);
      if (rbCheckAll == null) {
        break missingId;
      }

      missingId = "rvRefresh";
      CommonRecyclerView rvRefresh = rootView.findViewById(R.id.rvRefresh);
      if (rvRefresh == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvGroupingName";
      EditText tvGroupingName = rootView.findViewById(R.id.tvGroupingName);
      if (tvGroupingName == null) {
        break missingId;
      }

      missingId = "tvOk";
      TextView tvOk = rootView.findViewById(R.id.tvOk);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view.
      return new CreatorGroupingActivityBinding((ConstraintLayout) rootView, frameLayout3,
          ivSelectDevice, ivUpdateGroupingName, llGrouping, rbCheckAll, rvRefresh, toolbar,
          tvGroupingName, tvOk);
    }
    // Example: if tvOk is absent, the eight earlier checks pass, missingId was last set to "tvOk",
    // and the message reads "Missing required view with ID: tvOk". Lookups stop at the first
    // absence, so only one name is ever reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
