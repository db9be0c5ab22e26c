/*
 * Gives typed, final-field access to the views of one layout so callers avoid repeated lookups.
 * Either inflate overload builds the view tree and passes its root to bind. bind finds eleven
 * child views by ID in a fixed order, stops at the first one absent and throws, and otherwise
 * builds the holder through the private constructor. The fields are set once there and never
 * reassigned, so a holder always refers to the tree it was bound to.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityVideoSetEzBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final Spinner spinnerAlarmVideo;

  @NonNull
  public final Spinner spinnerTimingVideo;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private so that instances come only from bind, after each reference has been checked non-null;
   * the arguments are stored unchanged.
   */
  private ActivityVideoSetEzBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull ImageView ivNoData,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llContent,
      @NonNull Spinner spinnerAlarmVideo, @NonNull Spinner spinnerTimingVideo,
      @NonNull TextView textView10, @NonNull TextView textView9, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.ivNoData = ivNoData;
    this.linearLayout3 = linearLayout3;
    this.llContent = llContent;
    this.spinnerAlarmVideo = spinnerAlarmVideo;
    this.spinnerTimingVideo = spinnerTimingVideo;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSetEzBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root comes back detached and gets no layout parameters from a parent, so
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSetEzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout parameters for the
    // parent's type without attaching. The attach happens below and only when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_video_set_ez, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSetEzBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Labeled block: each failed lookup records a name and breaks out to the throw below, so the
    // return is reached only when every lookup succeeds.
    missingId: {
      id = R.id.clTime;
      // findViewById searches the root and its descendants. Lookups run in field order and stop at
      // the first failure, so with clTime present and both ivNoData and toolbar absent, the
      // message ends in "ivNoData".
      ConstraintLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        missingName = "clTime";
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        missingName = "ivNoData";
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        missingName = "linearLayout3";
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        missingName = "llContent";
        break missingId;
      }

      id = R.id.spinnerAlarmVideo;
      Spinner spinnerAlarmVideo = rootView.findViewById(id);
      if (spinnerAlarmVideo == null) {
        missingName = "spinnerAlarmVideo";
        break missingId;
      }

      id = R.id.spinnerTimingVideo;
      Spinner spinnerTimingVideo = rootView.findViewById(id);
      if (spinnerTimingVideo == null) {
        missingName = "spinnerTimingVideo";
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        missingName = "textView10";
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        missingName = "textView9";
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingName = "toolbar";
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        missingName = "tvEndTime";
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        missingName = "tvStartTime";
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityVideoSetEzBinding((ConstraintLayout) rootView, clTime, ivNoData,
          linearLayout3, llContent, spinnerAlarmVideo, spinnerTimingVideo, textView10, textView9,
          toolbar, tvEndTime, tvStartTime);
    }
    // Reached only through a break, so missingName is always assigned; the message carries the
    // field name, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
