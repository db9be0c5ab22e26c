/*
 * Binds the activity_light_set_ez layout: a ConstraintLayout root plus seventeen descendants,
 * including two Spinners, a SeekBar, text fields and layout containers. The inflate overloads
 * build the view tree from the resource and pass its root to bind. bind resolves each descendant
 * by ID in a fixed order and throws on the first that is missing. Only a complete lookup reaches
 * the private constructor, which stores the references unchanged. As a result, every field of a
 * returned instance is non-null and refers to a view inside the tree returned by getRoot.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityLightSetEzBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here. A root of another type
   * fails with ClassCastException after all child lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTiming;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView offLightDate;

  @NonNull
  public final LinearLayout offLightLl;

  @NonNull
  public final TextView offLightText;

  @NonNull
  public final LinearLayout onLightLl;

  @NonNull
  public final RelativeLayout rlAlarmDuration;

  @NonNull
  public final SeekBar sbLightLuminance;

  @NonNull
  public final Spinner spinnerLightSwitch;

  @NonNull
  public final Spinner spinnerLightingPattern;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvLightLuminance;

  @NonNull
  public final TextView upLightDate;

  @NonNull
  public final TextView upLightText;

  /**
   * This binding has view2 and view3 but no view1. Their IDs are view_2 and view_3, and both are
   * held as plain View, so any view class satisfies them.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private ActivityLightSetEzBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTiming, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llContent, @NonNull TextView offLightDate,
      @NonNull LinearLayout offLightLl, @NonNull TextView offLightText,
      @NonNull LinearLayout onLightLl, @NonNull RelativeLayout rlAlarmDuration,
      @NonNull SeekBar sbLightLuminance, @NonNull Spinner spinnerLightSwitch,
      @NonNull Spinner spinnerLightingPattern, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvLightLuminance, @NonNull TextView upLightDate,
      @NonNull TextView upLightText, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.clTiming = clTiming;
    this.ivNoData = ivNoData;
    this.llContent = llContent;
    this.offLightDate = offLightDate;
    this.offLightLl = offLightLl;
    this.offLightText = offLightText;
    this.onLightLl = onLightLl;
    this.rlAlarmDuration = rlAlarmDuration;
    this.sbLightLuminance = sbLightLuminance;
    this.spinnerLightSwitch = spinnerLightSwitch;
    this.spinnerLightingPattern = spinnerLightingPattern;
    this.toolbar = toolbar;
    this.tvLightLuminance = tvLightLuminance;
    this.upLightDate = upLightDate;
    this.upLightText = upLightText;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightSetEzBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent. The root is created without container layout
    // parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightSetEzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value at the layout's root, which bind
    // needs. Otherwise the inflater would return the parent itself.
    View root = inflater.inflate(R.layout.activity_light_set_ez, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it. Attaching
    // happens before bind, so a later bind failure leaves the root already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightSetEzBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    // Each lookup sets id and missingId before calling findViewById, then leaves the labeled block
    // on null. The throw below therefore sees the name of the view that failed.
    missingId: {
      id = R.id.clTiming;
      missingId = "clTiming";
      ConstraintLayout clTiming = rootView.findViewById(id);
      if (clTiming == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      missingId = "ivNoData";
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.llContent;
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // ID naming is mixed in this layout. offLightDate and upLightDate use camel-case IDs, while
      // offLightLl, offLightText, onLightLl and upLightText use underscore IDs. The reported name
      // is always the field name.
      id = R.id.offLightDate;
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

      id = R.id.rl_alarm_duration;
      missingId = "rlAlarmDuration";
      RelativeLayout rlAlarmDuration = rootView.findViewById(id);
      if (rlAlarmDuration == null) {
        break missingId;
      }

      id = R.id.sbLightLuminance;
      missingId = "sbLightLuminance";
      SeekBar sbLightLuminance = rootView.findViewById(id);
      if (sbLightLuminance == null) {
        break missingId;
      }

      // Both Spinner lookups must succeed in turn. If spinnerLightSwitch is missing,
      // spinnerLightingPattern is never checked.
      id = R.id.spinnerLightSwitch;
      missingId = "spinnerLightSwitch";
      Spinner spinnerLightSwitch = rootView.findViewById(id);
      if (spinnerLightSwitch == null) {
        break missingId;
      }

      id = R.id.spinnerLightingPattern;
      missingId = "spinnerLightingPattern";
      Spinner spinnerLightingPattern = rootView.findViewById(id);
      if (spinnerLightingPattern == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLightLuminance;
      missingId = "tvLightLuminance";
      TextView tvLightLuminance = rootView.findViewById(id);
      if (tvLightLuminance == null) {
        break missingId;
      }

      id = R.id.upLightDate;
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

      // Reached only when all seventeen children were found.
      return new ActivityLightSetEzBinding((ConstraintLayout) rootView, clTiming, ivNoData,
          llContent, offLightDate, offLightLl, offLightText, onLightLl, rlAlarmDuration,
          sbLightLuminance, spinnerLightSwitch, spinnerLightingPattern, toolbar, tvLightLuminance,
          upLightDate, upLightText, view2, view3);
    }
    // If ivNoData is absent from the layout, this throws "Missing required view with ID:
    // ivNoData", provided clTiming was found first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
