/*
 * Gives typed access to the date, time and title text views and the llNew container of
 * R.layout.item_new. Either inflate overload inflates the layout and hands the root to bind. bind
 * returns a binding only after all four lookups succeed, and otherwise throws with the name of the
 * first one that failed.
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

public final class ItemNewBinding implements ViewBinding {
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

  private ItemNewBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before each lookup, so after a break it names the failed lookup. For
    // example, if tv_date is missing, the loop stops there and tvTime is never searched.
    missingId: {
      missingId = "llNew";
      LinearLayoutCompat llNew = rootView.findViewById(R.id.ll_new);
      if (llNew == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ItemNewBinding((LinearLayoutCompat) rootView, llNew, tvDate, tvTime, tvTitle);
    }
    // Reached only by a break. For example, the message is "Missing required view with ID:
    // tvTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
