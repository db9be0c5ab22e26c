/*
 * Binds the image-detail pager layout. inflate builds the tree from
 * R.layout.activity_image_detail_pager; bind then looks up indicator, pager and tvMore in that
 * order and stores them in final fields next to the FrameLayout root. The first absent child stops
 * the lookup and raises a NullPointerException naming it.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;
import com.velririo.hiveview.pictureviewer.HackyViewPager;

public final class ActivityImageDetailPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TextView tvMore;

  private ActivityImageDetailPagerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView indicator, @NonNull HackyViewPager pager, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so addView attaches the view only when attachToParent is true, and
    // that case needs a non-null parent. parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_image_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailPagerBinding bind(@NonNull View rootView) {
    // Each step records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "indicator";
      TextView indicator = (TextView) rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "pager";
      // The cast needs the element with ID pager to be a HackyViewPager or a subclass. Any other
      // type throws ClassCastException here instead of the missing-view exception.
      HackyViewPager pager = (HackyViewPager) rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "tvMore";
      TextView tvMore = (TextView) rootView.findViewById(R.id.tvMore);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root itself must be a FrameLayout for
      // this cast.
      return new ActivityImageDetailPagerBinding((FrameLayout) rootView, indicator, pager, tvMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
