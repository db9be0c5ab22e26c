/*
 * Binds the popup_window_sort layout, rooted at a ConstraintLayout, to a DragListView, a
 * CommonToolbar and a TextView in final fields. inflate hands the new tree to bind. bind looks up
 * the three children in that order and builds the binding only if all are present, throwing
 * otherwise.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.view.draglist.DragListView;

public final class PopupWindowSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragListView dragList;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvHint;

  private PopupWindowSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragListView dragList, @NonNull CommonToolbar toolbar, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.dragList = dragList;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, with attaching done below
    // only on request.
    View root = inflater.inflate(R.layout.popup_window_sort, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSortBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingView;
    missingId: {
      missingView = "dragList";
      DragListView dragList = rootView.findViewById(R.id.drag_list);
      if (dragList == null) {
        break missingId;
      }

      missingView = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingView = "tvHint";
      TextView tvHint = rootView.findViewById(R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows the lookups, so a wrong root type is reported only after
      // all three children were found.
      return new PopupWindowSortBinding((ConstraintLayout) rootView, dragList, toolbar, tvHint);
    }
    // A tree without R.id.toolbar, after dragList was found, produces a message ending in toolbar,
    // and tvHint is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
