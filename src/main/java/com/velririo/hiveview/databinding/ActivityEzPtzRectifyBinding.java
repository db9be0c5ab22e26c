/*
 * Holds typed references to the views of the activity_ez_ptz_rectify layout, whose root is a
 * ConstraintLayout. The inflate methods inflate the layout and pass its root to bind, which finds
 * twelve views by ID and builds a binding only when all of them are present. If a view is missing,
 * bind throws a NullPointerException naming the first absent one.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * Fields are fixed once bind builds the instance through the private constructor, and each of them
 * is non-null.
 */
public final class ActivityEzPtzRectifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInterrupt;

  @NonNull
  public final ProgressBar loadingImageView;

  @NonNull
  public final RelativeLayout menuPtzDown;

  @NonNull
  public final RelativeLayout menuPtzLeft;

  @NonNull
  public final RelativeLayout menuPtzRight;

  @NonNull
  public final RelativeLayout menuPtzUp;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout rlVerticalCorrection;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvHorizontalCorrection;

  @NonNull
  public final TextView tvVerticalCorrection;

  /**
   * Typed to the library's ZoomableTextureView, so bind accepts the layout's view with this ID
   * only if it is that class or a subclass.
   */
  @NonNull
  public final ZoomableTextureView zoomableTextureView;

  private ActivityEzPtzRectifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInterrupt, @NonNull ProgressBar loadingImageView,
      @NonNull RelativeLayout menuPtzDown, @NonNull RelativeLayout menuPtzLeft,
      @NonNull RelativeLayout menuPtzRight, @NonNull RelativeLayout menuPtzUp,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout rlVerticalCorrection,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvHorizontalCorrection,
      @NonNull TextView tvVerticalCorrection, @NonNull ZoomableTextureView zoomableTextureView) {
    this.rootView = rootView;
    this.ivInterrupt = ivInterrupt;
    this.loadingImageView = loadingImageView;
    this.menuPtzDown = menuPtzDown;
    this.menuPtzLeft = menuPtzLeft;
    this.menuPtzRight = menuPtzRight;
    this.menuPtzUp = menuPtzUp;
    this.relativeLayout2 = relativeLayout2;
    this.rlVerticalCorrection = rlVerticalCorrection;
    this.toolbar = toolbar;
    this.tvHorizontalCorrection = tvHorizontalCorrection;
    this.tvVerticalCorrection = tvVerticalCorrection;
    this.zoomableTextureView = zoomableTextureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout parameters from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityEzPtzRectifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzPtzRectifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked, so the view handed to bind
    // is always the layout root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ez_ptz_rectify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate, as long as its tree holds all twelve IDs
   * and its root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityEzPtzRectifyBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "ivInterrupt";
      AppCompatImageView ivInterrupt = rootView.findViewById(R.id.ivInterrupt);
      if (ivInterrupt == null) {
        break missingId;
      }

      missingId = "loadingImageView";
      ProgressBar loadingImageView = rootView.findViewById(R.id.loadingImageView);
      if (loadingImageView == null) {
        break missingId;
      }

      missingId = "menuPtzDown";
      // The four menuPtz views use underscored resource IDs such as R.id.menu_ptz_down, while
      // missingId records the camel-case field name. An error that reads menuPtzDown therefore
      // points to the menu_ptz_down ID in the layout.
      RelativeLayout menuPtzDown = rootView.findViewById(R.id.menu_ptz_down);
      if (menuPtzDown == null) {
        break missingId;
      }

      missingId = "menuPtzLeft";
      RelativeLayout menuPtzLeft = rootView.findViewById(R.id.menu_ptz_left);
      if (menuPtzLeft == null) {
        break missingId;
      }

      missingId = "menuPtzRight";
      RelativeLayout menuPtzRight = rootView.findViewById(R.id.menu_ptz_right);
      if (menuPtzRight == null) {
        break missingId;
      }

      missingId = "menuPtzUp";
      RelativeLayout menuPtzUp = rootView.findViewById(R.id.menu_ptz_up);
      if (menuPtzUp == null) {
        break missingId;
      }

      missingId = "relativeLayout2";
      RelativeLayout relativeLayout2 = rootView.findViewById(R.id.relativeLayout2);
      if (relativeLayout2 == null) {
        break missingId;
      }

      missingId = "rlVerticalCorrection";
      RelativeLayout rlVerticalCorrection = rootView.findViewById(R.id.rlVerticalCorrection);
      if (rlVerticalCorrection == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvHorizontalCorrection";
      TextView tvHorizontalCorrection = rootView.findViewById(R.id.tvHorizontalCorrection);
      if (tvHorizontalCorrection == null) {
        break missingId;
      }

      missingId = "tvVerticalCorrection";
      TextView tvVerticalCorrection = rootView.findViewById(R.id.tvVerticalCorrection);
      if (tvVerticalCorrection == null) {
        break missingId;
      }

      missingId = "zoomableTextureView";
      ZoomableTextureView zoomableTextureView = rootView.findViewById(R.id.zoomableTextureView);
      if (zoomableTextureView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of any other type throws
      // ClassCastException even after every lookup has passed.
      return new ActivityEzPtzRectifyBinding((ConstraintLayout) rootView, ivInterrupt,
          loadingImageView, menuPtzDown, menuPtzLeft, menuPtzRight, menuPtzUp, relativeLayout2,
          rlVerticalCorrection, toolbar, tvHorizontalCorrection, tvVerticalCorrection,
          zoomableTextureView);
    }
    // Reached only through a break, when missingId holds the first failed name. For example, if
    // tvVerticalCorrection and zoomableTextureView are both absent, the message names
    // tvVerticalCorrection.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
