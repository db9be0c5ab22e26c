/*
 * Inflates or binds the device management layout and gathers its ConstraintLayout root plus nine
 * children: a RelativeLayout, a RadioButton, a CommonRecyclerView, a CommonToolbar and five
 * TextViews. The inflate paths feed the new tree into bind. bind checks the nine IDs in a fixed
 * order, then builds the holder, whose final fields keep pointing at that one tree. A layout
 * missing any of the nine IDs cannot be bound at all, because bind throws rather than leaving a
 * field null.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class PopupwindowDeviceManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout frameLayout2;

  @NonNull
  public final RadioButton rbCheckAll;

  /**
   * Declared with the project's CommonRecyclerView type, so bind's assignment from findViewById
   * only compiles and runs if the view at R.id.rvRefresh is that class or a subclass.
   */
  @NonNull
  public final CommonRecyclerView rvRefresh;

  /**
   * Typed as CommonToolbar; a different view class under R.id.toolbar makes the generic
   * findViewById result fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvAddGrouping;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGroupingName;

  @NonNull
  public final TextView tvGroupingNameTitle;

  @NonNull
  public final TextView tvSort;

  private PopupwindowDeviceManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout frameLayout2, @NonNull RadioButton rbCheckAll,
      @NonNull CommonRecyclerView rvRefresh, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvAddGrouping, @NonNull TextView tvDelete,
      @NonNull TextView tvGroupingName, @NonNull TextView tvGroupingNameTitle,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.rbCheckAll = rbCheckAll;
    this.rvRefresh = rvRefresh;
    this.toolbar = toolbar;
    this.tvAddGrouping = tvAddGrouping;
    this.tvDelete = tvDelete;
    this.tvGroupingName = tvGroupingName;
    this.tvGroupingNameTitle = tvGroupingNameTitle;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path for standalone use, such as a content view or popup body, where no parent
    // exists to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the parent's layout params while leaving the
    // attach decision to the flag; the flag needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_device_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowDeviceManagementBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId always names the lookup in progress, so a failure reports exactly one field. For
    // instance, a tree holding frameLayout2 and rbCheckAll but no rvRefresh fails with "Missing
    // required view with ID: rvRefresh", and toolbar through tvSort are never looked up.
    missingId: {
      id = R.id.frameLayout2;
      missingId = "frameLayout2";
      RelativeLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.rbCheckAll;
      missingId = "rbCheckAll";
      RadioButton rbCheckAll = rootView.findViewById(id);
      if (rbCheckAll == null) {
        break missingId;
      }

      id = R.id.rvRefresh;
      missingId = "rvRefresh";
      CommonRecyclerView rvRefresh = rootView.findViewById(id);
      if (rvRefresh == null) {
        break missingId;
      }

      // findViewById searches rootView itself as well as its descendants, so an ID placed on the
      // root would be found here too.
      id = R.id.toolbar;
      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddGrouping;
      missingId = "tvAddGrouping";
      TextView tvAddGrouping = rootView.findViewById(id);
      if (tvAddGrouping == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvGroupingName;
      missingId = "tvGroupingName";
      TextView tvGroupingName = rootView.findViewById(id);
      if (tvGroupingName == null) {
        break missingId;
      }

      id = R.id.tvGroupingNameTitle;
      missingId = "tvGroupingNameTitle";
      TextView tvGroupingNameTitle = rootView.findViewById(id);
      if (tvGroupingNameTitle == null) {
        break missingId;
      }

      id = R.id.tvSort;
      missingId = "tvSort";
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // All nine references are non-null at this point; the root must still be a ConstraintLayout
      // for the cast to pass.
      return new PopupwindowDeviceManagementBinding((ConstraintLayout) rootView, frameLayout2,
          rbCheckAll, rvRefresh, toolbar, tvAddGrouping, tvDelete, tvGroupingName,
          tvGroupingNameTitle, tvSort);
    }
    // Only a break reaches this line; successful binding always returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
