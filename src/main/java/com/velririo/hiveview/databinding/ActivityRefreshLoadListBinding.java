/*
 * Bundles the views of the activity_refresh_load_list layout, a FrameLayout root holding an image,
 * a refresh layout and a recycler view, into one object. Both inflate overloads end in bind. bind
 * resolves each view by id and either builds the binding through the private constructor or
 * throws, so a built instance never has a null field.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.R;

public final class ActivityRefreshLoadListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final CommonSmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonRecyclerView rvRefresh;

  private ActivityRefreshLoadListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNoData, @NonNull CommonSmartRefreshLayout refreshLayout,
      @NonNull CommonRecyclerView rvRefresh) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.refreshLayout = refreshLayout;
    this.rvRefresh = rvRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshLoadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshLoadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without adding the
    // view. Adding happens below only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_refresh_load_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshLoadListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "ivNoData";
      ImageView ivNoData = rootView.findViewById(R.id.iv_no_data);
      if (ivNoData == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      CommonSmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvRefresh";
      CommonRecyclerView rvRefresh = rootView.findViewById(R.id.rv_refresh);
      if (rvRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root class fails here
      // with a ClassCastException.
      return new ActivityRefreshLoadListBinding((FrameLayout) rootView, ivNoData, refreshLayout,
          rvRefresh);
    }
    // This line is reached only through a break, so missingId holds the name assigned just before
    // the failed lookup. For example, with no R.id.refresh_layout the message ends in
    // "refreshLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
