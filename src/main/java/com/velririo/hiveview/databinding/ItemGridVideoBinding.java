/*
 * Holds typed references to the ConstraintLayout root of item_grid_video and eight views under it,
 * including two linkvisual ZoomableTextureView instances, a ProgressBar and an AppCompatImageView.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up each id in field
 * order and throws at the first absent one. Only a full set reaches the private constructor, so no
 * field of a returned binding is null.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.velririo.hiveview.R;

public final class ItemGridVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById also tests the view it is called on, so if the root itself carried the id
   * container, this field and getRoot would be the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flZoomableTextureView2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final AppCompatImageView ivInterrupt;

  @NonNull
  public final LinearLayout llZoomableTextureView;

  @NonNull
  public final ProgressBar loadingImageView;

  /**
   * playerTextureview and zoomableTextureView2 come from different ids, player_textureview and
   * zoomableTextureView2, so they are two separate texture views; bind only finds them and
   * configures neither.
   */
  @NonNull
  public final ZoomableTextureView playerTextureview;

  @NonNull
  public final ZoomableTextureView zoomableTextureView2;

  /**
   * Private, so bind is the only caller and every argument it receives has already been checked
   * non-null.
   */
  private ItemGridVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flZoomableTextureView2,
      @NonNull ImageView iv1, @NonNull AppCompatImageView ivInterrupt,
      @NonNull LinearLayout llZoomableTextureView, @NonNull ProgressBar loadingImageView,
      @NonNull ZoomableTextureView playerTextureview,
      @NonNull ZoomableTextureView zoomableTextureView2) {
    this.rootView = rootView;
    this.container = container;
    this.flZoomableTextureView2 = flZoomableTextureView2;
    this.iv1 = iv1;
    this.ivInterrupt = ivInterrupt;
    this.llZoomableTextureView = llZoomableTextureView;
    this.loadingImageView = loadingImageView;
    this.playerTextureview = playerTextureview;
    this.zoomableTextureView2 = zoomableTextureView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no LayoutParams are built from the root's layout_ attributes at
   * inflation.
   */
  @NonNull
  public static ItemGridVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the call returns the ConstraintLayout root that bind casts, not the
    // parent; attaching happens by hand below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_grid_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridVideoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    int id;
    String missingId;
    // Any break skips the return and falls to the throw; ids are checked from container through
    // zoomableTextureView2, so the earliest missing one is the one named.
    missingId: {
      id = R.id.container;
      missingId = "container";
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flZoomableTextureView2;
      missingId = "flZoomableTextureView2";
      FrameLayout flZoomableTextureView2 = rootView.findViewById(id);
      if (flZoomableTextureView2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_interrupt;
      missingId = "ivInterrupt";
      AppCompatImageView ivInterrupt = rootView.findViewById(id);
      if (ivInterrupt == null) {
        break missingId;
      }

      id = R.id.ll_zoomableTextureView;
      missingId = "llZoomableTextureView";
      LinearLayout llZoomableTextureView = rootView.findViewById(id);
      if (llZoomableTextureView == null) {
        break missingId;
      }

      id = R.id.loadingImageView;
      missingId = "loadingImageView";
      ProgressBar loadingImageView = rootView.findViewById(id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.player_textureview;
      missingId = "playerTextureview";
      ZoomableTextureView playerTextureview = rootView.findViewById(id);
      if (playerTextureview == null) {
        break missingId;
      }

      id = R.id.zoomableTextureView2;
      missingId = "zoomableTextureView2";
      ZoomableTextureView zoomableTextureView2 = rootView.findViewById(id);
      if (zoomableTextureView2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all eight lookups succeed, so a root of another
      // type throws ClassCastException here instead of the missing-view message.
      return new ItemGridVideoBinding((ConstraintLayout) rootView, container, flZoomableTextureView2,
          iv1, ivInterrupt, llZoomableTextureView, loadingImageView, playerTextureview,
          zoomableTextureView2);
    }
    // The message uses the field name; for example, a missing R.id.iv_interrupt reports
    // ivInterrupt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
