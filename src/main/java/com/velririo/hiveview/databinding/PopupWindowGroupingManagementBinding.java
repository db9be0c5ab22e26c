/*
 * Binds the popup_window_grouping_management layout to typed fields: a FrameLayout root and eight
 * children, including a DragListView. Both inflate overloads end in bind. bind checks the children
 * in field order, from appCompatTextView to tvSort, and calls the private constructor only when
 * all eight are present. The binding keeps final references and does no later lookups. If a caller
 * swaps a child view in the tree afterwards, this object still points at the old one.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;
import com.velririo.hiveview.view.draglist.DragListView;

public final class PopupWindowGroupingManagementBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its FrameLayout type, not just as View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final DragListView dragList;

  @NonNull
  public final FrameLayout flGoBack;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llAddGrouping;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvSort;

  private PopupWindowGroupingManagementBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull ConstraintLayout clView,
      @NonNull DragListView dragList, @NonNull FrameLayout flGoBack,
      @NonNull ImageView ivPlaceholder, @NonNull LinearLayout llAddGrouping,
      @NonNull LinearLayout llTitle, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.clView = clView;
    this.dragList = dragList;
    this.flGoBack = flGoBack;
    this.ivPlaceholder = ivPlaceholder;
    this.llAddGrouping = llAddGrouping;
    this.llTitle = llTitle;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowGroupingManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowGroupingManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is this layout's root, not parent; parent is
    // still used to build LayoutParams.
    View root = inflater.inflate(R.layout.popup_window_grouping_management, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowGroupingManagementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingView;
    // Breaking out skips the constructor call and reaches the throw with missingView naming the
    // failed lookup.
    missingId: {
      missingView = "appCompatTextView";
      AppCompatTextView appCompatTextView = rootView.findViewById(R.id.appCompatTextView);
      if (appCompatTextView == null) {
        break missingId;
      }

      missingView = "clView";
      ConstraintLayout clView = rootView.findViewById(R.id.cl_view);
      if (clView == null) {
        break missingId;
      }

      missingView = "dragList";
      // findViewById is generic, so if the view at drag_list is not a DragListView, this
      // assignment throws ClassCastException before the null check runs.
      DragListView dragList = rootView.findViewById(R.id.drag_list);
      if (dragList == null) {
        break missingId;
      }

      missingView = "flGoBack";
      FrameLayout flGoBack = rootView.findViewById(R.id.fl_go_back);
      if (flGoBack == null) {
        break missingId;
      }

      missingView = "ivPlaceholder";
      ImageView ivPlaceholder = rootView.findViewById(R.id.iv_placeholder);
      if (ivPlaceholder == null) {
        break missingId;
      }

      missingView = "llAddGrouping";
      LinearLayout llAddGrouping = rootView.findViewById(R.id.llAddGrouping);
      if (llAddGrouping == null) {
        break missingId;
      }

      missingView = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }

      missingView = "tvSort";
      TextView tvSort = rootView.findViewById(R.id.tvSort);
      if (tvSort == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only once all eight children exist, so a wrong root type
      // surfaces after, not before, the lookups.
      return new PopupWindowGroupingManagementBinding((FrameLayout) rootView, appCompatTextView,
          clView, dragList, flGoBack, ivPlaceholder, llAddGrouping, llTitle, tvSort);
    }
    // If llTitle is the first absent view, the six lookups before it succeed, the message ends in
    // llTitle, and tvSort is left unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
