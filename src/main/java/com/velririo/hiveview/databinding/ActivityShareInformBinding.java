/*
 * Gives typed access to four views of the activity_share_inform layout: an ImageView, a
 * CommonSmartRefreshLayout, a CommonRecyclerView and a CommonToolbar. inflate produces the view
 * tree and delegates to bind. bind finds each view by ID in field order and constructs the holder
 * only when all four exist. Otherwise it throws NullPointerException naming the first missing one.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityShareInformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final CommonSmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonRecyclerView rvRefresh;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivityShareInformBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull CommonSmartRefreshLayout refreshLayout, @NonNull CommonRecyclerView rvRefresh,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.refreshLayout = refreshLayout;
    this.rvRefresh = rvRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_share_inform, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView, because it
    // is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareInformBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      // The recorded string is the field name, not the resource name, so a missing R.id.iv_no_data
      // is reported as ivNoData.
      id = "ivNoData";
      ImageView ivNoData = rootView.findViewById(R.id.iv_no_data);
      if (ivNoData == null) {
        break missingId;
      }

      id = "refreshLayout";
      CommonSmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = "rvRefresh";
      CommonRecyclerView rvRefresh = rootView.findViewById(R.id.rv_refresh);
      if (rvRefresh == null) {
        break missingId;
      }

      id = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root element; otherwise ClassCastException is thrown here,
      // after all four lookups.
      return new ActivityShareInformBinding((LinearLayout) rootView, ivNoData, refreshLayout,
          rvRefresh, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
