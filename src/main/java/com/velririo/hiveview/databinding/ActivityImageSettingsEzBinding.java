/*
 * Binds the image-settings layout, whose root is a ConstraintLayout, and exposes its twenty-two
 * child views as final typed fields. The inflate overloads create the tree from
 * R.layout.activity_image_settings_ez and pass its root to bind. bind finds the children one at a
 * time, in the same order as the constructor parameters, and builds the binding only if every
 * lookup succeeds. The first absent child ends the search with a NullPointerException naming it,
 * so children after it are never looked up. The binding keeps no other state and does not change
 * after construction.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityImageSettingsEzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAiAlarmArea;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final AppCompatImageView ivInterrupt;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar loadingImageView;

  /**
   * Typed as the media library's ZoomableTextureView, so the layout element with ID
   * playerTextureView must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ZoomableTextureView playerTextureView;

  @NonNull
  public final SeekBar sbContrast;

  @NonNull
  public final SeekBar sbHue;

  @NonNull
  public final SeekBar sbMicrophone;

  @NonNull
  public final SeekBar sbSaturation;

  @NonNull
  public final Spinner spinnerMirrorImage;

  /**
   * CommonToolbar comes from the com.common.weight package; bind casts the toolbar element to it.
   */
  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvContrastSchedule;

  @NonNull
  public final TextView tvHue;

  @NonNull
  public final TextView tvHueSchedule;

  @NonNull
  public final TextView tvLuminance;

  @NonNull
  public final TextView tvLuminanceSchedule;

  @NonNull
  public final TextView tvRestoreDefault;

  @NonNull
  public final TextView tvSaturation;

  @NonNull
  public final TextView tvSaturationSchedule;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling here. Arguments are assigned by position, so a new view must be added to this list,
   * the fields and the bind call at matching positions.
   */
  private ActivityImageSettingsEzBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAiAlarmArea, @NonNull FrameLayout flPlayer,
      @NonNull AppCompatImageView ivInterrupt, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llContent, @NonNull ProgressBar loadingImageView,
      @NonNull ZoomableTextureView playerTextureView, @NonNull SeekBar sbContrast,
      @NonNull SeekBar sbHue, @NonNull SeekBar sbMicrophone, @NonNull SeekBar sbSaturation,
      @NonNull Spinner spinnerMirrorImage, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvContrast, @NonNull TextView tvContrastSchedule, @NonNull TextView tvHue,
      @NonNull TextView tvHueSchedule, @NonNull TextView tvLuminance,
      @NonNull TextView tvLuminanceSchedule, @NonNull TextView tvRestoreDefault,
      @NonNull TextView tvSaturation, @NonNull TextView tvSaturationSchedule) {
    this.rootView = rootView;
    this.clAiAlarmArea = clAiAlarmArea;
    this.flPlayer = flPlayer;
    this.ivInterrupt = ivInterrupt;
    this.ivNoData = ivNoData;
    this.llContent = llContent;
    this.loadingImageView = loadingImageView;
    this.playerTextureView = playerTextureView;
    this.sbContrast = sbContrast;
    this.sbHue = sbHue;
    this.sbMicrophone = sbMicrophone;
    this.sbSaturation = sbSaturation;
    this.spinnerMirrorImage = spinnerMirrorImage;
    this.toolbar = toolbar;
    this.tvContrast = tvContrast;
    this.tvContrastSchedule = tvContrastSchedule;
    this.tvHue = tvHue;
    this.tvHueSchedule = tvHueSchedule;
    this.tvLuminance = tvLuminance;
    this.tvLuminanceSchedule = tvLuminanceSchedule;
    this.tvRestoreDefault = tvRestoreDefault;
    this.tvSaturation = tvSaturation;
    this.tvSaturationSchedule = tvSaturationSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSettingsEzBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached tree that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSettingsEzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it supplies layout params. Attaching is left to addView so that bind
    // always receives the layout's own root rather than the parent. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_settings_ez, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSettingsEzBinding bind(@NonNull View rootView) {
    // Each step records the field name so a missing view can be reported by name.
    String missingId;
    // Every exit from this block is either the return at its end or a break straight to the throw,
    // so the throw runs only after a failed lookup.
    missingId: {
      missingId = "clAiAlarmArea";
      ConstraintLayout clAiAlarmArea = (ConstraintLayout) rootView.findViewById(R.id.clAiAlarmArea);
      if (clAiAlarmArea == null) {
        break missingId;
      }

      missingId = "flPlayer";
      // Field names and resource IDs are spelled differently here: a missing fl_player is reported
      // as flPlayer, and a missing iv_interrupt as ivInterrupt.
      FrameLayout flPlayer = (FrameLayout) rootView.findViewById(R.id.fl_player);
      if (flPlayer == null) {
        break missingId;
      }

      missingId = "ivInterrupt";
      AppCompatImageView ivInterrupt = (AppCompatImageView) rootView.findViewById(R.id.iv_interrupt);
      if (ivInterrupt == null) {
        break missingId;
      }

      missingId = "ivNoData";
      ImageView ivNoData = (ImageView) rootView.findViewById(R.id.ivNoData);
      if (ivNoData == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      missingId = "loadingImageView";
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout, not only as direct children.
      ProgressBar loadingImageView = (ProgressBar) rootView.findViewById(R.id.loadingImageView);
      if (loadingImageView == null) {
        break missingId;
      }

      missingId = "playerTextureView";
      // The cast is checked only at runtime. An element with this ID but a different class throws
      // ClassCastException, which is not caught and does not go through missingId.
      ZoomableTextureView playerTextureView =
          (ZoomableTextureView) rootView.findViewById(R.id.playerTextureView);
      if (playerTextureView == null) {
        break missingId;
      }

      missingId = "sbContrast";
      SeekBar sbContrast = (SeekBar) rootView.findViewById(R.id.sbContrast);
      if (sbContrast == null) {
        break missingId;
      }

      missingId = "sbHue";
      SeekBar sbHue = (SeekBar) rootView.findViewById(R.id.sbHue);
      if (sbHue == null) {
        break missingId;
      }

      // Example: if every view before sbMicrophone is present and sbMicrophone is absent,
      // missingId holds "sbMicrophone" at the break. The message becomes "Missing required view
      // with ID: sbMicrophone", and sbSaturation and the views after it are not searched.
      missingId = "sbMicrophone";
      SeekBar sbMicrophone = (SeekBar) rootView.findViewById(R.id.sbMicrophone);
      if (sbMicrophone == null) {
        break missingId;
      }

      missingId = "sbSaturation";
      SeekBar sbSaturation = (SeekBar) rootView.findViewById(R.id.sbSaturation);
      if (sbSaturation == null) {
        break missingId;
      }

      missingId = "spinnerMirrorImage";
      Spinner spinnerMirrorImage = (Spinner) rootView.findViewById(R.id.spinnerMirrorImage);
      if (spinnerMirrorImage == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvContrast";
      TextView tvContrast = (TextView) rootView.findViewById(R.id.tvContrast);
      if (tvContrast == null) {
        break missingId;
      }

      missingId = "tvContrastSchedule";
      TextView tvContrastSchedule = (TextView) rootView.findViewById(R.id.tvContrastSchedule);
      if (tvContrastSchedule == null) {
        break missingId;
      }

      missingId = "tvHue";
      TextView tvHue = (TextView) rootView.findViewById(R.id.tvHue);
      if (tvHue == null) {
        break missingId;
      }

      missingId = "tvHueSchedule";
      TextView tvHueSchedule = (TextView) rootView.findViewById(R.id.tvHueSchedule);
      if (tvHueSchedule == null) {
        break missingId;
      }

      missingId = "tvLuminance";
      TextView tvLuminance = (TextView) rootView.findViewById(R.id.tvLuminance);
      if (tvLuminance == null) {
        break missingId;
      }

      missingId = "tvLuminanceSchedule";
      TextView tvLuminanceSchedule = (TextView) rootView.findViewById(R.id.tvLuminanceSchedule);
      if (tvLuminanceSchedule == null) {
        break missingId;
      }

      missingId = "tvRestoreDefault";
      TextView tvRestoreDefault = (TextView) rootView.findViewById(R.id.tvRestoreDefault);
      if (tvRestoreDefault == null) {
        break missingId;
      }

      missingId = "tvSaturation";
      TextView tvSaturation = (TextView) rootView.findViewById(R.id.tvSaturation);
      if (tvSaturation == null) {
        break missingId;
      }

      missingId = "tvSaturationSchedule";
      TextView tvSaturationSchedule = (TextView) rootView.findViewById(R.id.tvSaturationSchedule);
      if (tvSaturationSchedule == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null, which is what the @NonNull
      // annotations on the fields rely on.
      return new ActivityImageSettingsEzBinding((ConstraintLayout) rootView, clAiAlarmArea,
          flPlayer, ivInterrupt, ivNoData, llContent, loadingImageView, playerTextureView,
          sbContrast, sbHue, sbMicrophone, sbSaturation, spinnerMirrorImage, toolbar, tvContrast,
          tvContrastSchedule, tvHue, tvHueSchedule, tvLuminance, tvLuminanceSchedule,
          tvRestoreDefault, tvSaturation, tvSaturationSchedule);
    }
    // concat appends the name recorded just before the failed lookup. missingId is assigned before
    // every break, so it is never null here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
