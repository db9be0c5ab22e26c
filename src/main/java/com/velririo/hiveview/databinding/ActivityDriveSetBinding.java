/*
 * Binds a settings layout built from a LinearLayout root to typed references: a duration row,
 * three Spinners and a toolbar. inflate builds the tree and then calls bind. bind checks the five
 * ids in order and returns an instance only when every one resolves. Otherwise it throws with the
 * name of the first field whose id is missing. Callers read the spinners through these fields and
 * attach adapters or listeners to them.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityDriveSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row holding the duration control; it is looked up as a separate view from
   * spinnerAlarmDuration, so both ids must exist in the layout.
   */
  @NonNull
  public final RelativeLayout rlAlarmDuration;

  /**
   * All three spinner fields are final and set once, so changing adapters or selections acts on
   * the same Spinner objects for the binding's whole life.
   */
  @NonNull
  public final Spinner spinnerAlarmDuration;

  @NonNull
  public final Spinner spinnerWhetherAudibleAlarm;

  @NonNull
  public final Spinner spinnerWhetherLightAlarm;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Private; bind passes the five children in declaration order, with the three Spinner arguments
   * next to each other, so their order must be kept when editing.
   */
  private ActivityDriveSetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAlarmDuration, @NonNull Spinner spinnerAlarmDuration,
      @NonNull Spinner spinnerWhetherAudibleAlarm, @NonNull Spinner spinnerWhetherLightAlarm,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.rlAlarmDuration = rlAlarmDuration;
    this.spinnerAlarmDuration = spinnerAlarmDuration;
    this.spinnerWhetherAudibleAlarm = spinnerWhetherAudibleAlarm;
    this.spinnerWhetherLightAlarm = spinnerWhetherLightAlarm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriveSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back; when attachToParent is true
    // it is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_drive_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriveSetBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String name;
    missingId: {
      // Lookups run top to bottom; if the row and a spinner are both missing, the error names
      // rlAlarmDuration because it is checked first.
      id = R.id.rl_alarm_duration;
      name = "rlAlarmDuration";
      RelativeLayout rlAlarmDuration = rootView.findViewById(id);
      if (rlAlarmDuration == null) {
        break missingId;
      }

      id = R.id.spinner_alarm_duration;
      name = "spinnerAlarmDuration";
      Spinner spinnerAlarmDuration = rootView.findViewById(id);
      if (spinnerAlarmDuration == null) {
        break missingId;
      }

      id = R.id.spinner_whether_audible_alarm;
      name = "spinnerWhetherAudibleAlarm";
      Spinner spinnerWhetherAudibleAlarm = rootView.findViewById(id);
      if (spinnerWhetherAudibleAlarm == null) {
        break missingId;
      }

      id = R.id.spinner_whether_light_alarm;
      name = "spinnerWhetherLightAlarm";
      Spinner spinnerWhetherLightAlarm = rootView.findViewById(id);
      if (spinnerWhetherLightAlarm == null) {
        break missingId;
      }

      // toolbar is checked last, so the message names toolbar only when the four earlier views
      // were all found.
      id = R.id.toolbar;
      name = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityDriveSetBinding((LinearLayout) rootView, rlAlarmDuration,
          spinnerAlarmDuration, spinnerWhetherAudibleAlarm, spinnerWhetherLightAlarm, toolbar);
    }
    // Reached only through a break, so name is always set; for example a missing
    // spinner_whether_light_alarm gives "Missing required view with ID: spinnerWhetherLightAlarm".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
