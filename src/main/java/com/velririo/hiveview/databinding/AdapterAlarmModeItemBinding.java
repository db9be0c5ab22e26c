/*
 * Holds the four child views of one item layout as final fields. inflate builds the tree and
 * passes its root to bind. bind resolves the views by ID in a fixed order and either returns a
 * holder or throws NullPointerException naming the first view not found.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class AdapterAlarmModeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flReset;

  @NonNull
  public final TextView startTime;

  private AdapterAlarmModeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endTime,
      @NonNull FrameLayout flDelete, @NonNull FrameLayout flReset, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.flDelete = flDelete;
    this.flReset = flReset;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlarmModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlarmModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters even though it is not attached here; attaching happens
    // separately and only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_alarm_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlarmModeItemBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // Resource IDs here use underscores, while the reported names are field names, so a missing
      // end_time view is reported as "endTime".
      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        missingName = "endTime";
        break missingId;
      }

      id = R.id.flDelete;
      FrameLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        missingName = "flDelete";
        break missingId;
      }

      id = R.id.flReset;
      FrameLayout flReset = rootView.findViewById(id);
      if (flReset == null) {
        missingName = "flReset";
        break missingId;
      }

      // Last check: if both end_time and start_time are missing, only "endTime" is reported,
      // because the first failure ends the block.
      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        missingName = "startTime";
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast requires the item's root to be a
      // ConstraintLayout.
      return new AdapterAlarmModeItemBinding((ConstraintLayout) rootView, endTime, flDelete,
          flReset, startTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
