/*
 * Gives typed access to a grid item layout: its root RelativeLayout, an ImageView and a TextView.
 * Both inflate overloads end in bind, which can also be called on an existing view tree. bind
 * looks up both children and throws if either is absent, so a returned binding has no null field.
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

@SuppressWarnings("all")
public final class VideoGridHsvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView menuSnapshotHsv;

  @NonNull
  public final TextView tvName;

  private VideoGridHsvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView menuSnapshotHsv, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.menuSnapshotHsv = menuSnapshotHsv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoGridHsvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoGridHsvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params built for that
    // parent and returns the item root itself; with true, inflate would return the parent, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.video_grid_hsv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoGridHsvItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Lookups run in field order and stop at the first miss, so if only tv_name is absent the
    // message reads "Missing required view with ID: tvName".
    missingId: {
      missingId = "menuSnapshotHsv";
      ImageView menuSnapshotHsv = rootView.findViewById(R.id.menu_snapshot_hsv);
      if (menuSnapshotHsv == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException even when
      // both children were found.
      return new VideoGridHsvItemBinding((RelativeLayout) rootView, menuSnapshotHsv, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
