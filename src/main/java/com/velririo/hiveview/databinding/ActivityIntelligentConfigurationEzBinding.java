/*
 * Holds direct references to the root LinearLayout and seven child views of the
 * activity_intelligent_configuration_ez layout, so callers can use them without repeating lookups.
 * Both inflate overloads turn the layout into a view tree and pass its root to bind. bind resolves
 * each child by resource ID and builds the instance through the private constructor. An instance
 * exists only when every child was found, so its fields can be read without null checks.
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

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityIntelligentConfigurationEzBinding implements ViewBinding {
  /**
   * Kept typed as LinearLayout because bind casts the view it receives to that type. Any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAreaInvasion;

  @NonNull
  public final RelativeLayout rlDepartureOfPersonnel;

  @NonNull
  public final RelativeLayout rlOutOfBoundsDetection;

  @NonNull
  public final RelativeLayout rlPersonnelStay;

  @NonNull
  public final RelativeLayout rlVehicleConverseRunning;

  @NonNull
  public final RelativeLayout rlVehicleIllegalParking;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivityIntelligentConfigurationEzBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAreaInvasion, @NonNull RelativeLayout rlDepartureOfPersonnel,
      @NonNull RelativeLayout rlOutOfBoundsDetection, @NonNull RelativeLayout rlPersonnelStay,
      @NonNull RelativeLayout rlVehicleConverseRunning,
      @NonNull RelativeLayout rlVehicleIllegalParking, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.rlAreaInvasion = rlAreaInvasion;
    this.rlDepartureOfPersonnel = rlDepartureOfPersonnel;
    this.rlOutOfBoundsDetection = rlOutOfBoundsDetection;
    this.rlPersonnelStay = rlPersonnelStay;
    this.rlVehicleConverseRunning = rlVehicleConverseRunning;
    this.rlVehicleIllegalParking = rlVehicleIllegalParking;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentConfigurationEzBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentConfigurationEzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout parameters. Attaching is
    // done below so that bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_intelligent_configuration_ez, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentConfigurationEzBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    // Each failed lookup jumps out of this labeled block to the throw, with missingId already
    // naming that view. Lookups stop at the first absent view, so if rlPersonnelStay and toolbar
    // are both missing, only rlPersonnelStay is reported.
    missingId: {
      id = R.id.rlAreaInvasion;
      missingId = "rlAreaInvasion";
      RelativeLayout rlAreaInvasion = rootView.findViewById(id);
      if (rlAreaInvasion == null) {
        break missingId;
      }

      id = R.id.rlDepartureOfPersonnel;
      missingId = "rlDepartureOfPersonnel";
      RelativeLayout rlDepartureOfPersonnel = rootView.findViewById(id);
      if (rlDepartureOfPersonnel == null) {
        break missingId;
      }

      id = R.id.rlOutOfBoundsDetection;
      missingId = "rlOutOfBoundsDetection";
      RelativeLayout rlOutOfBoundsDetection = rootView.findViewById(id);
      if (rlOutOfBoundsDetection == null) {
        break missingId;
      }

      id = R.id.rlPersonnelStay;
      missingId = "rlPersonnelStay";
      RelativeLayout rlPersonnelStay = rootView.findViewById(id);
      if (rlPersonnelStay == null) {
        break missingId;
      }

      id = R.id.rlVehicleConverseRunning;
      missingId = "rlVehicleConverseRunning";
      RelativeLayout rlVehicleConverseRunning = rootView.findViewById(id);
      if (rlVehicleConverseRunning == null) {
        break missingId;
      }

      id = R.id.rlVehicleIllegalParking;
      missingId = "rlVehicleIllegalParking";
      RelativeLayout rlVehicleIllegalParking = rootView.findViewById(id);
      if (rlVehicleIllegalParking == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast comes last, so a missing child
      // is reported before a wrong root type.
      return new ActivityIntelligentConfigurationEzBinding((LinearLayout) rootView, rlAreaInvasion,
          rlDepartureOfPersonnel, rlOutOfBoundsDetection, rlPersonnelStay,
          rlVehicleConverseRunning, rlVehicleIllegalParking, toolbar);
    }
    // A root without the toolbar ID gives "Missing required view with ID: toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
