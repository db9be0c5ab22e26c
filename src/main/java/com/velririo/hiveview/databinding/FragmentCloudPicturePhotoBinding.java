/*
 * Binds the fragment_cloud_picture_photo layout, a ConstraintLayout root, to an ImageView, a
 * CommonSmartRefreshLayout and a CommonRecyclerView. inflate builds the tree, and bind resolves
 * the three children in order, creating the binding only if each is found.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.R;

public final class FragmentCloudPicturePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  /**
   * CommonSmartRefreshLayout and CommonRecyclerView are classes from com.common.weight; the layout
   * must use those types, or subclasses, at these IDs.
   */
  @NonNull
  public final CommonSmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonRecyclerView rvRefresh;

  private FragmentCloudPicturePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDefault, @NonNull CommonSmartRefreshLayout refreshLayout,
      @NonNull CommonRecyclerView rvRefresh) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.refreshLayout = refreshLayout;
    this.rvRefresh = rvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudPicturePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudPicturePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind then casts; attaching, when
    // requested, follows on a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cloud_picture_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudPicturePhotoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivDefault";
      ImageView ivDefault = rootView.findViewById(R.id.iv_default);
      if (ivDefault == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      CommonSmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvRefresh";
      // Found anywhere below the root, not just among its direct children, since findViewById
      // searches descendants.
      CommonRecyclerView rvRefresh = rootView.findViewById(R.id.rv_refresh);
      if (rvRefresh == null) {
        break missingId;
      }

      return new FragmentCloudPicturePhotoBinding((ConstraintLayout) rootView, ivDefault,
          refreshLayout, rvRefresh);
    }
    // Example: with iv_default present but refresh_layout absent, missingId is "refreshLayout" and
    // the message reports that field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
