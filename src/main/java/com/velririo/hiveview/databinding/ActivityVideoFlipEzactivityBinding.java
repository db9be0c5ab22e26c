/*
 * Binds the views of the activity_video_flip_ezactivity layout to typed public fields, with a
 * ConstraintLayout as the root. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds each of 15 children by ID in a fixed order and casts it to its field type. It
 * then either builds the instance through the private constructor or throws naming the first
 * missing field. The references are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityVideoFlipEzactivityBinding implements ViewBinding {
  /**
   * The top-level view, reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAiAlarmArea;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view under R.id.iv_interrupt must be
   * an AppCompatImageView or a subclass, or bind's cast throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivInterrupt;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Despite its name, this field holds a ProgressBar; bind casts the view under
   * R.id.loadingImageView to ProgressBar.
   */
  @NonNull
  public final ProgressBar loadingImageView;

  /**
   * The view under R.id.playerTextureView must be a ZoomableTextureView for bind's cast to
   * succeed.
   */
  @NonNull
  public final ZoomableTextureView playerTextureView;

  @NonNull
  public final RelativeLayout rlDeviceSelect;

  @NonNull
  public final RelativeLayout rlMirrorModeSelect;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvDeviceValue;

  @NonNull
  public final TextView tvMirrorMode;

  /**
   * Private, so instances come only from bind, after all 15 children have passed the null checks.
   */
  private ActivityVideoFlipEzactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAiAlarmArea, @NonNull FrameLayout flPlayer, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull AppCompatImageView ivInterrupt,
      @NonNull LinearLayout llContent, @NonNull ProgressBar loadingImageView,
      @NonNull ZoomableTextureView playerTextureView, @NonNull RelativeLayout rlDeviceSelect,
      @NonNull RelativeLayout rlMirrorModeSelect, @NonNull CommonToolbar toolbar,
      @NonNull TextView tv1, @NonNull TextView tvDeviceTitle, @NonNull TextView tvDeviceValue,
      @NonNull TextView tvMirrorMode) {
    this.rootView = rootView;
    this.clAiAlarmArea = clAiAlarmArea;
    this.flPlayer = flPlayer;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivInterrupt = ivInterrupt;
    this.llContent = llContent;
    this.loadingImageView = loadingImageView;
    this.playerTextureView = playerTextureView;
    this.rlDeviceSelect = rlDeviceSelect;
    this.rlMirrorModeSelect = rlMirrorModeSelect;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvDeviceValue = tvDeviceValue;
    this.tvMirrorMode = tvMirrorMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFlipEzactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // parent-built layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFlipEzactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but is not attached to here; attaching happens below only
    // on request. In that case a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_flip_ezactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFlipEzactivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    String missingId;
    // A break from any lookup skips the return and reaches the throw, with missingId naming that
    // lookup.
    missingId: {
      missingId = "clAiAlarmArea";
      // The first check. If both clAiAlarmArea and tvMirrorMode are absent, only clAiAlarmArea is
      // reported.
      ConstraintLayout clAiAlarmArea = (ConstraintLayout) rootView.findViewById(R.id.clAiAlarmArea);
      if (clAiAlarmArea == null) {
        break missingId;
      }

      missingId = "flPlayer";
      FrameLayout flPlayer = (FrameLayout) rootView.findViewById(R.id.fl_player);
      if (flPlayer == null) {
        break missingId;
      }

      missingId = "iv2";
      ImageView iv2 = (ImageView) rootView.findViewById(R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      missingId = "iv3";
      ImageView iv3 = (ImageView) rootView.findViewById(R.id.iv3);
      if (iv3 == null) {
        break missingId;
      }

      missingId = "ivInterrupt";
      AppCompatImageView ivInterrupt = (AppCompatImageView) rootView.findViewById(R.id.iv_interrupt);
      if (ivInterrupt == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      missingId = "loadingImageView";
      ProgressBar loadingImageView = (ProgressBar) rootView.findViewById(R.id.loadingImageView);
      if (loadingImageView == null) {
        break missingId;
      }

      missingId = "playerTextureView";
      ZoomableTextureView playerTextureView = (ZoomableTextureView) rootView.findViewById(R.id.playerTextureView);
      if (playerTextureView == null) {
        break missingId;
      }

      missingId = "rlDeviceSelect";
      RelativeLayout rlDeviceSelect = (RelativeLayout) rootView.findViewById(R.id.rlDeviceSelect);
      if (rlDeviceSelect == null) {
        break missingId;
      }

      missingId = "rlMirrorModeSelect";
      RelativeLayout rlMirrorModeSelect = (RelativeLayout) rootView.findViewById(R.id.rlMirrorModeSelect);
      if (rlMirrorModeSelect == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = (TextView) rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tvDeviceTitle";
      TextView tvDeviceTitle = (TextView) rootView.findViewById(R.id.tvDeviceTitle);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      missingId = "tvDeviceValue";
      TextView tvDeviceValue = (TextView) rootView.findViewById(R.id.tvDeviceValue);
      if (tvDeviceValue == null) {
        break missingId;
      }

      missingId = "tvMirrorMode";
      TextView tvMirrorMode = (TextView) rootView.findViewById(R.id.tvMirrorMode);
      if (tvMirrorMode == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // at this point.
      return new ActivityVideoFlipEzactivityBinding((ConstraintLayout) rootView, clAiAlarmArea,
          flPlayer, iv2, iv3, ivInterrupt, llContent, loadingImageView, playerTextureView,
          rlDeviceSelect, rlMirrorModeSelect, toolbar, tv1, tvDeviceTitle, tvDeviceValue,
          tvMirrorMode);
    }
    // For example, "Missing required view with ID: flPlayer", which gives the field name rather
    // than the resource ID fl_player.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
