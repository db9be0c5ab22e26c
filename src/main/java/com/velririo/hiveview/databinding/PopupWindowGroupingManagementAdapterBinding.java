/*
 * Binds the popup_window_grouping_management_adapter layout, rooted at a RelativeLayout, to two
 * ImageViews and a TextView held in final fields. Both inflate overloads end in bind, which finds
 * the three children by ID in a fixed order and throws on the first one absent. A binding that is
 * returned therefore never holds a null child.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class PopupWindowGroupingManagementAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final ImageView tvGrouping;

  @NonNull
  public final TextView tvGroupingName;

  private PopupWindowGroupingManagementAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tvDelete, @NonNull ImageView tvGrouping, @NonNull TextView tvGroupingName) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvGrouping = tvGrouping;
    this.tvGroupingName = tvGroupingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowGroupingManagementAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root comes back unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowGroupingManagementAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value; addView
    // below does the attaching only on request.
    View root = inflater.inflate(R.layout.popup_window_grouping_management_adapter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowGroupingManagementAdapterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingView;
    missingId: {
      missingView = "tvDelete";
      ImageView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      missingView = "tvGrouping";
      ImageView tvGrouping = rootView.findViewById(R.id.tv_grouping);
      if (tvGrouping == null) {
        break missingId;
      }

      missingView = "tvGroupingName";
      TextView tvGroupingName = rootView.findViewById(R.id.tv_grouping_name);
      if (tvGroupingName == null) {
        break missingId;
      }

      // The children are looked up before this cast, so a missing child is reported ahead of a
      // root that is not a RelativeLayout.
      return new PopupWindowGroupingManagementAdapterBinding((RelativeLayout) rootView, tvDelete,
          tvGrouping, tvGroupingName);
    }
    // For example, a tree with tv_delete but no tv_grouping ends here with a message naming
    // tvGrouping, and tvGroupingName is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
