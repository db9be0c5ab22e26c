/*
 * Binds the fragment_ez_vehicle_converse_running layout's twelve required views to final fields of
 * one holder object. Both inflate overloads build the tree from that layout and pass its root to
 * bind. bind looks up each view by ID in a fixed order and stops with a NullPointerException
 * naming the first one absent; otherwise it calls the private constructor. getRoot hands back the
 * LinearLayout the tree was bound from.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class FragmentEzVehicleConverseRunningBinding implements ViewBinding {
  /**
   * Private root, read through getRoot; it holds the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSensitivity;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlConventionalLinkageConfiguration;

  @NonNull
  public final RelativeLayout rlLightingLinkageConfiguration;

  @NonNull
  public final RelativeLayout rlSensitivity;

  @NonNull
  public final RelativeLayout rlSetArea;

  @NonNull
  public final RelativeLayout rlSoundLinkageConfiguration;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switchVideoStreamOverlayDetectionBox;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final AppCompatTextView tvVideoStreamOverlayDetectionBox;

  /**
   * Only bind calls this, passing each looked-up view in declaration order; adding a view means
   * changing the fields, this parameter list, the assignments and the lookups in bind together.
   */
  private FragmentEzVehicleConverseRunningBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSensitivity, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlConventionalLinkageConfiguration,
      @NonNull RelativeLayout rlLightingLinkageConfiguration,
      @NonNull RelativeLayout rlSensitivity, @NonNull RelativeLayout rlSetArea,
      @NonNull RelativeLayout rlSoundLinkageConfiguration, @NonNull Switch switch1,
      @NonNull Switch switchVideoStreamOverlayDetectionBox, @NonNull AppCompatTextView tvName,
      @NonNull TextView tvSensitivity,
      @NonNull AppCompatTextView tvVideoStreamOverlayDetectionBox) {
    this.rootView = rootView;
    this.ivSensitivity = ivSensitivity;
    this.llContent = llContent;
    this.rlConventionalLinkageConfiguration = rlConventionalLinkageConfiguration;
    this.rlLightingLinkageConfiguration = rlLightingLinkageConfiguration;
    this.rlSensitivity = rlSensitivity;
    this.rlSetArea = rlSetArea;
    this.rlSoundLinkageConfiguration = rlSoundLinkageConfiguration;
    this.switch1 = switch1;
    this.switchVideoStreamOverlayDetectionBox = switchVideoStreamOverlayDetectionBox;
    this.tvName = tvName;
    this.tvSensitivity = tvSensitivity;
    this.tvVideoStreamOverlayDetectionBox = tvVideoStreamOverlayDetectionBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEzVehicleConverseRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; layout parameters declared on the layout's root are
    // dropped because the inflater has no parent to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEzVehicleConverseRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and attaching is
    // done separately below, so the root reaches bind the same way in both cases.
    View root = inflater.inflate(R.layout.fragment_ez_vehicle_converse_running, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEzVehicleConverseRunningBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one aborts with its name.
    String missingId;
    // Every failed lookup breaks out of this block to the throw, with missingId naming that view.
    // For instance, a tree lacking only rlSetArea passes the first five lookups, fails on the
    // sixth and reports "rlSetArea".
    missingId: {
      missingId = "ivSensitivity";
      ImageView ivSensitivity = rootView.findViewById(R.id.ivSensitivity);
      if (ivSensitivity == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      missingId = "rlConventionalLinkageConfiguration";
      RelativeLayout rlConventionalLinkageConfiguration = rootView.findViewById(R.id.rlConventionalLinkageConfiguration);
      if (rlConventionalLinkageConfiguration == null) {
        break missingId;
      }

      missingId = "rlLightingLinkageConfiguration";
      RelativeLayout rlLightingLinkageConfiguration = rootView.findViewById(R.id.rlLightingLinkageConfiguration);
      if (rlLightingLinkageConfiguration == null) {
        break missingId;
      }

      missingId = "rlSensitivity";
      RelativeLayout rlSensitivity = rootView.findViewById(R.id.rlSensitivity);
      if (rlSensitivity == null) {
        break missingId;
      }

      missingId = "rlSetArea";
      RelativeLayout rlSetArea = rootView.findViewById(R.id.rlSetArea);
      if (rlSetArea == null) {
        break missingId;
      }

      missingId = "rlSoundLinkageConfiguration";
      RelativeLayout rlSoundLinkageConfiguration = rootView.findViewById(R.id.rlSoundLinkageConfiguration);
      if (rlSoundLinkageConfiguration == null) {
        break missingId;
      }

      missingId = "switch1";
      Switch switch1 = rootView.findViewById(R.id.switch1);
      if (switch1 == null) {
        break missingId;
      }

      missingId = "switchVideoStreamOverlayDetectionBox";
      Switch switchVideoStreamOverlayDetectionBox = rootView.findViewById(R.id.switchVideoStreamOverlayDetectionBox);
      if (switchVideoStreamOverlayDetectionBox == null) {
        break missingId;
      }

      missingId = "tvName";
      AppCompatTextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvSensitivity";
      // Declared as a plain TextView, while tvName and tvVideoStreamOverlayDetectionBox use
      // AppCompatTextView; the view found under each ID must be an instance of its declared type,
      // or the assignment throws ClassCastException.
      TextView tvSensitivity = rootView.findViewById(R.id.tvSensitivity);
      if (tvSensitivity == null) {
        break missingId;
      }

      missingId = "tvVideoStreamOverlayDetectionBox";
      AppCompatTextView tvVideoStreamOverlayDetectionBox = rootView.findViewById(R.id.tvVideoStreamOverlayDetectionBox);
      if (tvVideoStreamOverlayDetectionBox == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the cast throws ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new FragmentEzVehicleConverseRunningBinding((LinearLayout) rootView, ivSensitivity,
          llContent, rlConventionalLinkageConfiguration, rlLightingLinkageConfiguration,
          rlSensitivity, rlSetArea, rlSoundLinkageConfiguration, switch1,
          switchVideoStreamOverlayDetectionBox, tvName, tvSensitivity, tvVideoStreamOverlayDetectionBox);
    }
    // Only reached by a break, so missingId holds the name of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
