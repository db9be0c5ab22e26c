/*
 * Gives typed access to thirteen views of the activity_share_list layout under a LinearLayout
 * root. They include a MagicIndicator, a ViewPager, a CommonSmartRefreshLayout, a
 * CommonRecyclerView, a Spinner and four TextViews. inflate builds the view tree and passes its
 * root to bind. bind resolves the views by ID one after another, stops at the first one missing,
 * and otherwise hands all of them to the private constructor. Fields are final and set once, so
 * the holder describes one inflated tree for its whole life.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityShareListBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. Its type matches the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final ImageView ivNoData;

  /**
   * The element with ID magic_indicator must be a MagicIndicator or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonSmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonRecyclerView rvRefresh;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvDn;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPk;

  @NonNull
  public final TextView tvShare;

  /**
   * The element with ID view_pager must be an AndroidX ViewPager or a subclass for the lookup in
   * bind to succeed.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityShareListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDevice, @NonNull ImageView ivCategoryImage,
      @NonNull ImageView ivNoData, @NonNull MagicIndicator magicIndicator,
      @NonNull CommonSmartRefreshLayout refreshLayout, @NonNull CommonRecyclerView rvRefresh,
      @NonNull Spinner spinner, @NonNull CommonToolbar toolbar, @NonNull TextView tvDn,
      @NonNull TextView tvNickName, @NonNull TextView tvPk, @NonNull TextView tvShare,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clDevice = clDevice;
    this.ivCategoryImage = ivCategoryImage;
    this.ivNoData = ivNoData;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.rvRefresh = rvRefresh;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.tvDn = tvDn;
    this.tvNickName = tvNickName;
    this.tvPk = tvPk;
    this.tvShare = tvShare;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives and
    // casts.
    View root = inflater.inflate(R.layout.activity_share_list, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, because no
    // check precedes the call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareListBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      // Each lookup uses the layout's snake_case resource ID but records the camel-case field
      // name, so a missing R.id.cl_device is reported as clDevice.
      id = "clDevice";
      ConstraintLayout clDevice = rootView.findViewById(R.id.cl_device);
      if (clDevice == null) {
        break missingId;
      }

      id = "ivCategoryImage";
      ImageView ivCategoryImage = rootView.findViewById(R.id.iv_categoryImage);
      if (ivCategoryImage == null) {
        break missingId;
      }

      id = "ivNoData";
      ImageView ivNoData = rootView.findViewById(R.id.iv_no_data);
      if (ivNoData == null) {
        break missingId;
      }

      id = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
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

      id = "spinner";
      Spinner spinner = rootView.findViewById(R.id.spinner);
      if (spinner == null) {
        break missingId;
      }

      id = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = "tvDn";
      TextView tvDn = rootView.findViewById(R.id.tv_dn);
      if (tvDn == null) {
        break missingId;
      }

      id = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tv_nickName);
      if (tvNickName == null) {
        break missingId;
      }

      id = "tvPk";
      TextView tvPk = rootView.findViewById(R.id.tv_pk);
      if (tvPk == null) {
        break missingId;
      }

      id = "tvShare";
      TextView tvShare = rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      id = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root element. Several arguments share a type (two
      // ImageViews, four TextViews), so their order must match the constructor's parameters
      // exactly. A swap such as tvDn with tvPk would still compile but bind the wrong views.
      return new ActivityShareListBinding((LinearLayout) rootView, clDevice, ivCategoryImage,
          ivNoData, magicIndicator, refreshLayout, rvRefresh, spinner, toolbar, tvDn, tvNickName,
          tvPk, tvShare, viewPager);
    }
    // Reached only through a break. For example, if tv_pk is absent, the twelve earlier lookups
    // succeed and the message reads Missing required view with ID: tvPk. tvShare and viewPager are
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
