/*
 * Inflates or wraps the fragment_device_bottom layout and holds its LinearLayout root plus seven
 * typed child views as public final fields. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes the result to bind; callers that
 * already have the view call bind directly. bind looks up each required ID in field order and
 * stops at the first that is absent, so an instance exists only when all seven views were found.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.R;

public final class FragmentDeviceBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout llSearch;

  @NonNull
  public final CommonSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final CommonRecyclerView rvRefresh;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so bind is the only way in, and it calls this only after every lookup returned
   * non-null.
   */
  private FragmentDeviceBottomBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout llSearch, @NonNull CommonSmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlShare, @NonNull CommonRecyclerView rvRefresh,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rlShare = rlShare;
    this.rvRefresh = rvRefresh;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's layout_ attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps the parent's layout params while leaving the
    // decision to attach to the check below.
    View root = inflater.inflate(R.layout.fragment_device_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBottomBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingName;
    // Any break jumps past the return to the throw, and missingName still holds the view just
    // tried; for example, if et_search is found but ll_search is not, the message ends in
    // "llSearch", the field name rather than the resource name.
    missingId: {
      missingName = "etSearch";
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingName = "llSearch";
      FrameLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      missingName = "refreshLayout";
      CommonSmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingName = "rlShare";
      RelativeLayout rlShare = rootView.findViewById(R.id.rl_share);
      if (rlShare == null) {
        break missingId;
      }

      missingName = "rvRefresh";
      CommonRecyclerView rvRefresh = rootView.findViewById(R.id.rv_refresh);
      if (rvRefresh == null) {
        break missingId;
      }

      missingName = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingName = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails with ClassCastException if
      // the root passed in is not a LinearLayout.
      return new FragmentDeviceBottomBinding((LinearLayout) rootView, etSearch, llSearch,
          refreshLayout, rlShare, rvRefresh, tvCancel, tvConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
