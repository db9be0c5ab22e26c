/*
 * Holds typed references to the root LinearLayout of R.layout.activity_video_grid1 and eleven of
 * its descendant views, each looked up by ID once and kept in a public final field. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each ID in a fixed order
 * and either returns a binding with every field set or throws NullPointerException naming the
 * first field whose view was not found. getRoot hands back the same root that bind received.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.weight.CommonToolbar;
import com.common.weight.CommonViewPager;
import com.velririo.hiveview.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the layout {@code R.layout.activity_video_grid1} providing direct,
 * type-safe access to the views.
 */
public final class ActivityVideoGrid1Binding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the exact object passed to bind,
   * narrowed to LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout asddw;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llHorizontalScrollView;

  @NonNull
  public final LinearLayout llHsv;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final ViewPager videoPager;

  @NonNull
  public final CommonViewPager vpDeviceBottom;

  private ActivityVideoGrid1Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout asddw, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView ivMore, @NonNull LinearLayout llHorizontalScrollView,
      @NonNull LinearLayout llHsv, @NonNull MagicIndicator magicIndicator,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvHint, @NonNull TextView tvPage,
      @NonNull ViewPager videoPager, @NonNull CommonViewPager vpDeviceBottom) {
    this.rootView = rootView;
    this.asddw = asddw;
    this.horizontalScrollView = horizontalScrollView;
    this.ivMore = ivMore;
    this.llHorizontalScrollView = llHorizontalScrollView;
    this.llHsv = llHsv;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvPage = tvPage;
    this.videoPager = videoPager;
    this.vpDeviceBottom = vpDeviceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoGrid1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means any layout_* attributes on the XML root have no container to
    // resolve against, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoGrid1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true inflate would return parent
    // instead of the layout's own root, which bind needs; parent is still used for layout
    // parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_grid1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoGrid1Binding bind(@NonNull View rootView) {
    // Remembers the field name of the view being looked up, for the error message.
    String missingId;
    // Labeled block: a failed lookup breaks past the return straight to the throw, with missingId
    // still holding that field's name, so only the first missing view in this order is reported.
    missingId: {
      missingId = "asddw";
      ConstraintLayout asddw = rootView.findViewById(R.id.asddw);
      if (asddw == null) {
        break missingId;
      }

      missingId = "horizontalScrollView";
      HorizontalScrollView horizontalScrollView = rootView.findViewById(R.id.horizontalScrollView);
      if (horizontalScrollView == null) {
        break missingId;
      }

      missingId = "ivMore";
      // The message uses field names, not resource IDs: with R.id.iv_more absent it reads "Missing
      // required view with ID: ivMore".
      ImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "llHorizontalScrollView";
      LinearLayout llHorizontalScrollView = rootView.findViewById(R.id.ll_horizontalScrollView);
      if (llHorizontalScrollView == null) {
        break missingId;
      }

      missingId = "llHsv";
      LinearLayout llHsv = rootView.findViewById(R.id.ll_hsv);
      if (llHsv == null) {
        break missingId;
      }

      missingId = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magicIndicator);
      if (magicIndicator == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      missingId = "tvPage";
      TextView tvPage = rootView.findViewById(R.id.tv_page);
      if (tvPage == null) {
        break missingId;
      }

      missingId = "videoPager";
      ViewPager videoPager = rootView.findViewById(R.id.video_pager);
      if (videoPager == null) {
        break missingId;
      }

      missingId = "vpDeviceBottom";
      CommonViewPager vpDeviceBottom = rootView.findViewById(R.id.vp_device_bottom);
      if (vpDeviceBottom == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout, and that check
      // comes only after all eleven lookups have succeeded.
      return new ActivityVideoGrid1Binding((LinearLayout) rootView, asddw, horizontalScrollView,
          ivMore, llHorizontalScrollView, llHsv, magicIndicator, toolbar, tvHint, tvPage,
          videoPager, vpDeviceBottom);
    }
    // Reached only through a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
