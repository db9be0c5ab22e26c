/*
 * Wraps the cloud_picture_adapter_item layout, a ConstraintLayout root with two ImageViews and a
 * TextView, in typed fields. Either inflate overload inflates the layout and passes it to bind.
 * bind finds the three children by id and builds the binding, or throws naming the first one
 * absent.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class CloudPictureAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivThum;

  @NonNull
  public final TextView tvDate;

  private CloudPictureAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull ImageView ivThum, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivThum = ivThum;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudPictureAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudPictureAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout parameters, but attaching is off, so the
    // returned view is the layout root. addView below therefore needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_picture_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudPictureAdapterItemBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      ImageView ivSelect = rootView.findViewById(R.id.ivSelect);
      if (ivSelect == null) {
        id = "ivSelect";
        break missingId;
      }

      // Looked up as R.id.iv_thum but reported as ivThum. ivSelect is only searched for after
      // ivSelect's own check passed.
      ImageView ivThum = rootView.findViewById(R.id.iv_thum);
      if (ivThum == null) {
        id = "ivThum";
        break missingId;
      }

      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        id = "tvDate";
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CloudPictureAdapterItemBinding((ConstraintLayout) rootView, ivSelect, ivThum,
          tvDate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
