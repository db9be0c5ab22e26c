/*
 * Holds typed references to the message settings layout: four RelativeLayout rows, a LinkSwitch
 * and a toolbar, under a LinearLayout root. Instances come from inflate, which inflates the layout
 * and forwards the root to bind, or from bind on a root inflated elsewhere. bind tries each ID in
 * a fixed order and builds the object only when all six views are found.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aliyun.iot.link.ui.component.LinkSwitch;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlInform;

  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlShareInform;

  @NonNull
  public final LinkSwitch swPush;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Only bind calls this, so every stored view has already passed a null check.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlInform,
      @NonNull RelativeLayout rlPush, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlShareInform, @NonNull LinkSwitch swPush,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.rlInform = rlInform;
    this.rlPush = rlPush;
    this.rlShare = rlShare;
    this.rlShareInform = rlShareInform;
    this.swPush = swPush;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root for bind. The parent, if any,
    // only supplies layout parameters before the manual addView.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break out of the labeled block carries the name of the view
    // that was not found.
    String missingId;
    missingId: {
      missingId = "rlInform";
      RelativeLayout rlInform = (RelativeLayout) rootView.findViewById(R.id.rl_inform);
      if (rlInform == null) {
        break missingId;
      }

      missingId = "rlPush";
      RelativeLayout rlPush = (RelativeLayout) rootView.findViewById(R.id.rl_push);
      if (rlPush == null) {
        break missingId;
      }

      missingId = "rlShare";
      RelativeLayout rlShare = (RelativeLayout) rootView.findViewById(R.id.rl_share);
      if (rlShare == null) {
        break missingId;
      }

      missingId = "rlShareInform";
      RelativeLayout rlShareInform = (RelativeLayout) rootView.findViewById(R.id.rl_share_inform);
      if (rlShareInform == null) {
        break missingId;
      }

      missingId = "swPush";
      // The element with ID sw_push must be a LinkSwitch; a different type throws
      // ClassCastException instead of the missing-view exception.
      LinkSwitch swPush = (LinkSwitch) rootView.findViewById(R.id.sw_push);
      if (swPush == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityMessageBinding((LinearLayout) rootView, rlInform, rlPush, rlShare,
          rlShareInform, swPush, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
