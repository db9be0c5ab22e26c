/*
 * Binds the fifteen required views of the fragment_ez_vehicle_illegal_parking layout to final
 * fields of one holder. inflate builds the tree from that layout resource, optionally attaches it
 * to a parent, and passes the root to bind. bind finds each view by ID and throws a
 * NullPointerException naming the first one absent; otherwise it builds the holder through the
 * private constructor. Besides the rows the converse-running binding has, it also binds the
 * ivIllegalStopTime, rlIllegalStopTime and tvIllegalStopTime views.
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

public final class FragmentEzVehicleIllegalParkingBinding implements ViewBinding {
  /**
   * Not public; callers read it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIllegalStopTime;

  @NonNull
  public final ImageView ivSensitivity;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlConventionalLinkageConfiguration;

  @NonNull
  public final RelativeLayout rlIllegalStopTime;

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

  /**
   * Plain TextView, like tvSensitivity; the lookup for it in bind throws ClassCastException if the
   * view under that ID is not a TextView.
   */
  @NonNull
  public final TextView tvIllegalStopTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final AppCompatTextView tvVideoStreamOverlayDetectionBox;

  /**
   * Private, so every instance comes from bind with all sixteen arguments non-null. The parameter
   * order must match the argument order in bind's return statement, since several parameters share
   * a type and a swap would still compile.
   */
  private FragmentEzVehicleIllegalParkingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIllegalStopTime, @NonNull ImageView ivSensitivity,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlConventionalLinkageConfiguration,
      @NonNull RelativeLayout rlIllegalStopTime,
      @NonNull RelativeLayout rlLightingLinkageConfiguration,
      @NonNull RelativeLayout rlSensitivity, @NonNull RelativeLayout rlSetArea,
      @NonNull RelativeLayout rlSoundLinkageConfiguration, @NonNull Switch switch1,
      @NonNull Switch switchVideoStreamOverlayDetectionBox, @NonNull TextView tvIllegalStopTime,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvSensitivity,
      @NonNull AppCompatTextView tvVideoStreamOverlayDetectionBox) {
    this.rootView = rootView;
    this.ivIllegalStopTime = ivIllegalStopTime;
    this.ivSensitivity = ivSensitivity;
    this.llContent = llContent;
    this.rlConventionalLinkageConfiguration = rlConventionalLinkageConfiguration;
    this.rlIllegalStopTime = rlIllegalStopTime;
    this.rlLightingLinkageConfiguration = rlLightingLinkageConfiguration;
    this.rlSensitivity = rlSensitivity;
    this.rlSetArea = rlSetArea;
    this.rlSoundLinkageConfiguration = rlSoundLinkageConfiguration;
    this.switch1 = switch1;
    this.switchVideoStreamOverlayDetectionBox = switchVideoStreamOverlayDetectionBox;
    this.tvIllegalStopTime = tvIllegalStopTime;
    this.tvName = tvName;
    this.tvSensitivity = tvSensitivity;
    this.tvVideoStreamOverlayDetectionBox = tvVideoStreamOverlayDetectionBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentEzVehicleIllegalParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller gets a detached root
    // whose XML layout parameters were not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEzVehicleIllegalParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when parent is given, it is used only so the inflater can build
    // matching layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_ez_vehicle_illegal_parking, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks it, so a missing view leaves the root in parent when
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentEzVehicleIllegalParkingBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one aborts with its name.
    String missingId;
    // Lookups run in declaration order and stop at the first null. For example, if
    // ivIllegalStopTime is absent, missingId is "ivIllegalStopTime" and none of the other fourteen
    // IDs is searched.
    missingId: {
      missingId = "ivIllegalStopTime";
      // findViewById matches rootView itself or any descendant with this ID and returns null when
      // none matches, which triggers the break.
      ImageView ivIllegalStopTime = rootView.findViewById(R.id.ivIllegalStopTime);
      if (ivIllegalStopTime == null) {
        break missingId;
      }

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

      missingId = "rlIllegalStopTime";
      RelativeLayout rlIllegalStopTime = rootView.findViewById(R.id.rlIllegalStopTime);
      if (rlIllegalStopTime == null) {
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

      missingId = "tvIllegalStopTime";
      TextView tvIllegalStopTime = rootView.findViewById(R.id.tvIllegalStopTime);
      if (tvIllegalStopTime == null) {
        break missingId;
      }

      missingId = "tvName";
      AppCompatTextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvSensitivity";
      TextView tvSensitivity = rootView.findViewById(R.id.tvSensitivity);
      if (tvSensitivity == null) {
        break missingId;
      }

      missingId = "tvVideoStreamOverlayDetectionBox";
      AppCompatTextView tvVideoStreamOverlayDetectionBox = rootView.findViewById(R.id.tvVideoStreamOverlayDetectionBox);
      if (tvVideoStreamOverlayDetectionBox == null) {
        break missingId;
      }

      // Only reached when all fifteen views were found; the root cast fails with
      // ClassCastException unless the view passed to bind is a LinearLayout.
      return new FragmentEzVehicleIllegalParkingBinding((LinearLayout) rootView, ivIllegalStopTime,
          ivSensitivity, llContent, rlConventionalLinkageConfiguration, rlIllegalStopTime,
          rlLightingLinkageConfiguration, rlSensitivity, rlSetArea, rlSoundLinkageConfiguration,
          switch1, switchVideoStreamOverlayDetectionBox, tvIllegalStopTime, tvName, tvSensitivity,
          tvVideoStreamOverlayDetectionBox);
    }
    // The message joins the fixed prefix with the missing ID, e.g. "Missing required view with ID:
    // rlSetArea".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
