/*
 * Binds one row layout. inflate builds the view tree, and bind fetches four children by ID. bind
 * either returns a holder with them as final fields or throws NullPointerException naming the
 * first one absent. The holder keeps only references and exposes the root through getRoot.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class AdapterPlayBackAlarmEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llNew;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterPlayBackAlarmEventBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llNew, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llNew = llNew;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlayBackAlarmEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the returned root is detached and gets no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlayBackAlarmEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create matching layout parameters; attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.adapter_play_back_alarm_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlayBackAlarmEventBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Checks run in the order llNew, tvDate, tvTime, tvTitle. A break skips the return and falls
    // to the throw, so a layout lacking only tv_time fails with "tvTime" and tv_title is never
    // looked up.
    missingId: {
      id = R.id.ll_new;
      LinearLayoutCompat llNew = rootView.findViewById(id);
      if (llNew == null) {
        missingName = "llNew";
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        missingName = "tvDate";
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingName = "tvTime";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingName = "tvTitle";
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException if the layout root is of another
      // type.
      return new AdapterPlayBackAlarmEventBinding((LinearLayoutCompat) rootView, llNew, tvDate,
          tvTime, tvTitle);
    }
    // Only a break lands here; the text names the field, for example "tvDate" for the ID tv_date.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
