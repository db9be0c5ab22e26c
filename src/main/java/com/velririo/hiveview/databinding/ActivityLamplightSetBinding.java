/*
 * Gives typed access to the root ConstraintLayout and twenty-one descendant views of the
 * activity_lamplight_set layout, including radio groups and buttons, a Switch, text fields and
 * three plain View entries. Callers either inflate the layout through one of the inflate overloads
 * or pass an existing root to bind. bind finds every descendant by resource ID in a fixed order
 * and fails on the first one that is absent. The private constructor only stores what bind found,
 * so a successfully built instance never holds a null reference. getRoot returns the same root
 * that bind was given.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityLamplightSetBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout in bind. It is a separate field from constraintLayout
   * below, which is found by its own ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Looked up by R.id.constraintLayout within the root's tree. It is stored apart from rootView,
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout flPilotPowerLight;

  @NonNull
  public final TextView offLightDate;

  @NonNull
  public final LinearLayout offLightLl;

  @NonNull
  public final TextView offLightText;

  @NonNull
  public final LinearLayout onLightLl;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupLamplight;

  @NonNull
  public final RadioButton rbAutomatic;

  @NonNull
  public final RadioButton rbManualOperation;

  @NonNull
  public final Switch switchPilotPowerLight;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvFillLightMode;

  @NonNull
  public final TextView tvLightControlMode;

  @NonNull
  public final TextView tvPilotPowerLight;

  @NonNull
  public final TextView upLightDate;

  @NonNull
  public final TextView upLightText;

  /**
   * view1 to view3 are typed as plain View, so the layout may use any view class for these IDs
   * without breaking the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private ActivityLamplightSetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout flPilotPowerLight,
      @NonNull TextView offLightDate, @NonNull LinearLayout offLightLl,
      @NonNull TextView offLightText, @NonNull LinearLayout onLightLl,
      @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroupLamplight,
      @NonNull RadioButton rbAutomatic, @NonNull RadioButton rbManualOperation,
      @NonNull Switch switchPilotPowerLight, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvFillLightMode, @NonNull TextView tvLightControlMode,
      @NonNull TextView tvPilotPowerLight, @NonNull TextView upLightDate,
      @NonNull TextView upLightText, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.constraintLayout = constraintLayout;
    this.flPilotPowerLight = flPilotPowerLight;
    this.offLightDate = offLightDate;
    this.offLightLl = offLightLl;
    this.offLightText = offLightText;
    this.onLightLl = onLightLl;
    this.radioGroup = radioGroup;
    this.radioGroupLamplight = radioGroupLamplight;
    this.rbAutomatic = rbAutomatic;
    this.rbManualOperation = rbManualOperation;
    this.switchPilotPowerLight = switchPilotPowerLight;
    this.toolbar = toolbar;
    this.tvFillLightMode = tvFillLightMode;
    this.tvLightControlMode = tvLightControlMode;
    this.tvPilotPowerLight = tvPilotPowerLight;
    this.upLightDate = upLightDate;
    this.upLightText = upLightText;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLamplightSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The result is a detached tree whose root has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLamplightSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. inflate therefore returns the layout's
    // root rather than the parent, and bind must be given that root.
    View root = inflater.inflate(R.layout.activity_lamplight_set, parent, false);
    // Attaching manually requires a non-null parent. A true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLamplightSetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    // Each lookup first stores the ID and the binding's field name, then breaks out if
    // findViewById returns null. missingId therefore always names the view that failed.
    missingId: {
      // The resource ID may differ in form from the reported name. R.id.btn_ok is reported as
      // "btnOk" and R.id.off_light_date as "offLightDate", matching the field rather than the
      // layout entry.
      id = R.id.btn_ok;
      missingId = "btnOk";
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.flPilotPowerLight;
      missingId = "flPilotPowerLight";
      FrameLayout flPilotPowerLight = rootView.findViewById(id);
      if (flPilotPowerLight == null) {
        break missingId;
      }

      id = R.id.off_light_date;
      missingId = "offLightDate";
      TextView offLightDate = rootView.findViewById(id);
      if (offLightDate == null) {
        break missingId;
      }

      id = R.id.off_light_ll;
      missingId = "offLightLl";
      LinearLayout offLightLl = rootView.findViewById(id);
      if (offLightLl == null) {
        break missingId;
      }

      id = R.id.off_light_text;
      missingId = "offLightText";
      TextView offLightText = rootView.findViewById(id);
      if (offLightText == null) {
        break missingId;
      }

      id = R.id.on_light_ll;
      missingId = "onLightLl";
      LinearLayout onLightLl = rootView.findViewById(id);
      if (onLightLl == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_group_lamplight;
      missingId = "radioGroupLamplight";
      RadioGroup radioGroupLamplight = rootView.findViewById(id);
      if (radioGroupLamplight == null) {
        break missingId;
      }

      id = R.id.rb_automatic;
      missingId = "rbAutomatic";
      RadioButton rbAutomatic = rootView.findViewById(id);
      if (rbAutomatic == null) {
        break missingId;
      }

      id = R.id.rb_manual_operation;
      missingId = "rbManualOperation";
      RadioButton rbManualOperation = rootView.findViewById(id);
      if (rbManualOperation == null) {
        break missingId;
      }

      // findViewById infers its return type from the declaration. If this ID were attached to a
      // non-Switch view, the assignment would fail with ClassCastException rather than a null
      // break.
      id = R.id.switchPilotPowerLight;
      missingId = "switchPilotPowerLight";
      Switch switchPilotPowerLight = rootView.findViewById(id);
      if (switchPilotPowerLight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fill_light_mode;
      missingId = "tvFillLightMode";
      TextView tvFillLightMode = rootView.findViewById(id);
      if (tvFillLightMode == null) {
        break missingId;
      }

      id = R.id.tvLightControlMode;
      missingId = "tvLightControlMode";
      TextView tvLightControlMode = rootView.findViewById(id);
      if (tvLightControlMode == null) {
        break missingId;
      }

      id = R.id.tvPilotPowerLight;
      missingId = "tvPilotPowerLight";
      TextView tvPilotPowerLight = rootView.findViewById(id);
      if (tvPilotPowerLight == null) {
        break missingId;
      }

      id = R.id.up_light_date;
      missingId = "upLightDate";
      TextView upLightDate = rootView.findViewById(id);
      if (upLightDate == null) {
        break missingId;
      }

      id = R.id.up_light_text;
      missingId = "upLightText";
      TextView upLightText = rootView.findViewById(id);
      if (upLightText == null) {
        break missingId;
      }

      // Here view_1 maps to view1. Dropping this ID from the layout yields "Missing required view
      // with ID: view1", provided every earlier lookup succeeded.
      id = R.id.view_1;
      missingId = "view1";
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      missingId = "view2";
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      missingId = "view3";
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only once all twenty-one lookups have succeeded. The root cast is done last, so
      // missing children are reported before a wrong root type.
      return new ActivityLamplightSetBinding((ConstraintLayout) rootView, btnOk, constraintLayout,
          flPilotPowerLight, offLightDate, offLightLl, offLightText, onLightLl, radioGroup,
          radioGroupLamplight, rbAutomatic, rbManualOperation, switchPilotPowerLight, toolbar,
          tvFillLightMode, tvLightControlMode, tvPilotPowerLight, upLightDate, upLightText, view1,
          view2, view3);
    }
    // Only the first missing view is named. If both radioGroup and upLightText were absent, the
    // message would be "Missing required view with ID: radioGroup", because radioGroup is looked
    // up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
