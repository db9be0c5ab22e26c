/*
 * Binds the views of the activity_osd_set layout, which has a LinearLayout root, to typed fields.
 * Either inflate overload creates the layout unattached, optionally adds it to a parent, and hands
 * the root to bind; bind can also take a root inflated elsewhere. bind checks six IDs in order and
 * calls the private constructor only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing field.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityOsdSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a RelativeLayout, so the view under fl_osd must be a RelativeLayout or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flOsd;

  @NonNull
  public final ImageView ivNameLocation;

  @NonNull
  public final RelativeLayout rlOsdEnable;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvOsdEnable;

  @NonNull
  public final TextView tvOsdTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivityOsdSetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout flOsd,
      @NonNull ImageView ivNameLocation, @NonNull RelativeLayout rlOsdEnable,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvOsdEnable, @NonNull TextView tvOsdTitle) {
    this.rootView = rootView;
    this.flOsd = flOsd;
    this.ivNameLocation = ivNameLocation;
    this.rlOsdEnable = rlOsdEnable;
    this.toolbar = toolbar;
    this.tvOsdEnable = tvOsdEnable;
    this.tvOsdTitle = tvOsdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOsdSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOsdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects. A given
    // parent only supplies LayoutParams until addView runs.
    View root = inflater.inflate(R.layout.activity_osd_set, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOsdSetBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    // Any break skips the return below and falls through to the throw.
    missingId: {
      missingId = "flOsd";
      RelativeLayout flOsd = (RelativeLayout) rootView.findViewById(R.id.fl_osd);
      if (flOsd == null) {
        break missingId;
      }

      missingId = "ivNameLocation";
      ImageView ivNameLocation = (ImageView) rootView.findViewById(R.id.iv_name_location);
      if (ivNameLocation == null) {
        break missingId;
      }

      missingId = "rlOsdEnable";
      RelativeLayout rlOsdEnable = (RelativeLayout) rootView.findViewById(R.id.rl_osd_enable);
      if (rlOsdEnable == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvOsdEnable";
      TextView tvOsdEnable = (TextView) rootView.findViewById(R.id.tv_osd_enable);
      if (tvOsdEnable == null) {
        break missingId;
      }

      missingId = "tvOsdTitle";
      TextView tvOsdTitle = (TextView) rootView.findViewById(R.id.tv_osd_title);
      if (tvOsdTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's root element to be one; otherwise
      // ClassCastException is thrown.
      return new ActivityOsdSetBinding((LinearLayout) rootView, flOsd, ivNameLocation, rlOsdEnable,
          toolbar, tvOsdEnable, tvOsdTitle);
    }
    // For example, if tv_osd_enable is absent the message ends in "tvOsdEnable", and tvOsdTitle is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
