/*
 * Binds the views of the fragment_ez_area_invasion layout to typed fields so callers can reach
 * them without their own lookups. Callers start at either inflate overload, which builds the view
 * tree from the layout resource and hands its root to bind. bind is public, so it can also be
 * called directly on a tree inflated elsewhere. It finds each of the twenty-three required views
 * by ID, builds the immutable holder through the private constructor, and throws a
 * NullPointerException naming the first ID it cannot find. getRoot returns the top LinearLayout of
 * the tree the fields were found in.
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

public final class FragmentEzAreaInvasionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout; bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so it keeps pointing at the same
   * view for the life of this binding, even if that view is later moved or removed from the tree.
   */
  @NonNull
  public final ImageView ivPersonSelect;

  @NonNull
  public final ImageView ivSensitivity;

  @NonNull
  public final ImageView ivVehicleSelect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPersonSelect;

  @NonNull
  public final LinearLayout llVehicleSelect;

  @NonNull
  public final RelativeLayout rlConventionalLinkageConfiguration;

  @NonNull
  public final RelativeLayout rlLightingLinkageConfiguration;

  @NonNull
  public final RelativeLayout rlPersonSelect;

  @NonNull
  public final RelativeLayout rlSensitivity;

  @NonNull
  public final RelativeLayout rlSetArea;

  @NonNull
  public final RelativeLayout rlSoundLinkageConfiguration;

  @NonNull
  public final RelativeLayout rlTargetMultiplier;

  @NonNull
  public final RelativeLayout rlTargetTracking;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switchTargetMultiplier;

  @NonNull
  public final Switch switchTargetTracking;

  @NonNull
  public final Switch switchVideoStreamOverlayDetectionBox;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Declared as a plain TextView while the other text fields are AppCompatTextView; the view found
   * under each ID must be an instance of its declared type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final AppCompatTextView tvTargetMultiplier;

  @NonNull
  public final AppCompatTextView tvTargetTracking;

  @NonNull
  public final AppCompatTextView tvVideoStreamOverlayDetectionBox;

  /**
   * Private so that bind is the only way to build an instance; bind passes a non-null view for
   * every parameter, in the same order as declared here, so none of the fields can be null.
   */
  private FragmentEzAreaInvasionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPersonSelect, @NonNull ImageView ivSensitivity,
      @NonNull ImageView ivVehicleSelect, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPersonSelect, @NonNull LinearLayout llVehicleSelect,
      @NonNull RelativeLayout rlConventionalLinkageConfiguration,
      @NonNull RelativeLayout rlLightingLinkageConfiguration,
      @NonNull RelativeLayout rlPersonSelect, @NonNull RelativeLayout rlSensitivity,
      @NonNull RelativeLayout rlSetArea, @NonNull RelativeLayout rlSoundLinkageConfiguration,
      @NonNull RelativeLayout rlTargetMultiplier, @NonNull RelativeLayout rlTargetTracking,
      @NonNull Switch switch1, @NonNull Switch switchTargetMultiplier,
      @NonNull Switch switchTargetTracking, @NonNull Switch switchVideoStreamOverlayDetectionBox,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvSensitivity,
      @NonNull AppCompatTextView tvTargetMultiplier, @NonNull AppCompatTextView tvTargetTracking,
      @NonNull AppCompatTextView tvVideoStreamOverlayDetectionBox) {
    this.rootView = rootView;
    this.ivPersonSelect = ivPersonSelect;
    this.ivSensitivity = ivSensitivity;
    this.ivVehicleSelect = ivVehicleSelect;
    this.llContent = llContent;
    this.llPersonSelect = llPersonSelect;
    this.llVehicleSelect = llVehicleSelect;
    this.rlConventionalLinkageConfiguration = rlConventionalLinkageConfiguration;
    this.rlLightingLinkageConfiguration = rlLightingLinkageConfiguration;
    this.rlPersonSelect = rlPersonSelect;
    this.rlSensitivity = rlSensitivity;
    this.rlSetArea = rlSetArea;
    this.rlSoundLinkageConfiguration = rlSoundLinkageConfiguration;
    this.rlTargetMultiplier = rlTargetMultiplier;
    this.rlTargetTracking = rlTargetTracking;
    this.switch1 = switch1;
    this.switchTargetMultiplier = switchTargetMultiplier;
    this.switchTargetTracking = switchTargetTracking;
    this.switchVideoStreamOverlayDetectionBox = switchVideoStreamOverlayDetectionBox;
    this.tvName = tvName;
    this.tvSensitivity = tvSensitivity;
    this.tvTargetMultiplier = tvTargetMultiplier;
    this.tvTargetTracking = tvTargetTracking;
    this.tvVideoStreamOverlayDetectionBox = tvVideoStreamOverlayDetectionBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on every call, the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentEzAreaInvasionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters declared on the root in the XML are not
    // applied; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEzAreaInvasionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; a given parent still lets
    // the inflater build layout parameters for the root that suit that parent.
    View root = inflater.inflate(R.layout.fragment_ez_area_invasion, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEzAreaInvasionBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one aborts with its name.
    String missingId;
    // Labeled block: each failed lookup breaks out of it with missingId still holding that view's
    // name, skipping the return and reaching the throw below. For example, if ivPersonSelect is
    // found but ivSensitivity is not, missingId is "ivSensitivity" at the break and the later IDs
    // are never searched.
    missingId: {
      missingId = "ivPersonSelect";
      // findViewById searches rootView and all of its descendants, so the view may sit at any
      // depth. The result is assigned to the declared type, and a view of another class under this
      // ID throws ClassCastException here.
      ImageView ivPersonSelect = rootView.findViewById(R.id.ivPersonSelect);
      if (ivPersonSelect == null) {
        break missingId;
      }

      missingId = "ivSensitivity";
      ImageView ivSensitivity = rootView.findViewById(R.id.ivSensitivity);
      if (ivSensitivity == null) {
        break missingId;
      }

      missingId = "ivVehicleSelect";
      ImageView ivVehicleSelect = rootView.findViewById(R.id.ivVehicleSelect);
      if (ivVehicleSelect == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      missingId = "llPersonSelect";
      LinearLayout llPersonSelect = rootView.findViewById(R.id.llPersonSelect);
      if (llPersonSelect == null) {
        break missingId;
      }

      missingId = "llVehicleSelect";
      LinearLayout llVehicleSelect = rootView.findViewById(R.id.llVehicleSelect);
      if (llVehicleSelect == null) {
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

      missingId = "rlPersonSelect";
      RelativeLayout rlPersonSelect = rootView.findViewById(R.id.rlPersonSelect);
      if (rlPersonSelect == null) {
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

      missingId = "rlTargetMultiplier";
      RelativeLayout rlTargetMultiplier = rootView.findViewById(R.id.rlTargetMultiplier);
      if (rlTargetMultiplier == null) {
        break missingId;
      }

      missingId = "rlTargetTracking";
      RelativeLayout rlTargetTracking = rootView.findViewById(R.id.rlTargetTracking);
      if (rlTargetTracking == null) {
        break missingId;
      }

      // The checks run in the fixed order written here, which decides which name is reported when
      // several IDs are missing at once.
      missingId = "switch1";
      Switch switch1 = rootView.findViewById(R.id.switch1);
      if (switch1 == null) {
        break missingId;
      }

      missingId = "switchTargetMultiplier";
      Switch switchTargetMultiplier = rootView.findViewById(R.id.switchTargetMultiplier);
      if (switchTargetMultiplier == null) {
        break missingId;
      }

      missingId = "switchTargetTracking";
      Switch switchTargetTracking = rootView.findViewById(R.id.switchTargetTracking);
      if (switchTargetTracking == null) {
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
      TextView tvSensitivity = rootView.findViewById(R.id.tvSensitivity);
      if (tvSensitivity == null) {
        break missingId;
      }

      missingId = "tvTargetMultiplier";
      AppCompatTextView tvTargetMultiplier = rootView.findViewById(R.id.tvTargetMultiplier);
      if (tvTargetMultiplier == null) {
        break missingId;
      }

      missingId = "tvTargetTracking";
      AppCompatTextView tvTargetTracking = rootView.findViewById(R.id.tvTargetTracking);
      if (tvTargetTracking == null) {
        break missingId;
      }

      missingId = "tvVideoStreamOverlayDetectionBox";
      AppCompatTextView tvVideoStreamOverlayDetectionBox = rootView.findViewById(R.id.tvVideoStreamOverlayDetectionBox);
      if (tvVideoStreamOverlayDetectionBox == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The cast requires the view passed to
      // bind to be a LinearLayout; any other type throws ClassCastException even though every
      // child was found.
      return new FragmentEzAreaInvasionBinding((LinearLayout) rootView, ivPersonSelect,
          ivSensitivity, ivVehicleSelect, llContent, llPersonSelect, llVehicleSelect,
          rlConventionalLinkageConfiguration, rlLightingLinkageConfiguration, rlPersonSelect,
          rlSensitivity, rlSetArea, rlSoundLinkageConfiguration, rlTargetMultiplier,
          rlTargetTracking, switch1, switchTargetMultiplier, switchTargetTracking,
          switchVideoStreamOverlayDetectionBox, tvName, tvSensitivity, tvTargetMultiplier,
          tvTargetTracking, tvVideoStreamOverlayDetectionBox);
    }
    // Reached only through a break, so missingId is always set; the message ends with the first
    // absent ID, e.g. "Missing required view with ID: tvName" when only tvName is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
