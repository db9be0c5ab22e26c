/*
 * Binds the activity_sd_set_ez layout, whose root is a LinearLayout, to a CommonToolbar, nine
 * TextViews and a WaveProgress. Either inflate overload builds the tree and passes its root to
 * bind. bind resolves each view by ID in a fixed order and passes them all to the private
 * constructor, which stores them in final fields. If a view is missing, binding stops with a
 * NullPointerException naming that field, so an instance never holds a null view.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.view.WaveProgress;

public final class ActivitySdSetEzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sdStatus;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvAvailableCapacity;

  @NonNull
  public final TextView tvRecordableDays;

  @NonNull
  public final TextView tvRemainCapacity;

  @NonNull
  public final TextView tvSdCardRecordableDays;

  @NonNull
  public final TextView tvSdCardStatus;

  @NonNull
  public final TextView tvSdFormatting;

  /**
   * Bound to R.id.tv_total_capacity, while tvTotalCapacity1 below is bound to
   * R.id.tvTotalCapacity; the similar names refer to different views, so check the ID in bind
   * before writing to either.
   */
  @NonNull
  public final TextView tvTotalCapacity;

  @NonNull
  public final TextView tvTotalCapacity1;

  @NonNull
  public final WaveProgress waveProgressBar;

  private ActivitySdSetEzBinding(@NonNull LinearLayout rootView, @NonNull TextView sdStatus,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvAvailableCapacity,
      @NonNull TextView tvRecordableDays, @NonNull TextView tvRemainCapacity,
      @NonNull TextView tvSdCardRecordableDays, @NonNull TextView tvSdCardStatus,
      @NonNull TextView tvSdFormatting, @NonNull TextView tvTotalCapacity,
      @NonNull TextView tvTotalCapacity1, @NonNull WaveProgress waveProgressBar) {
    this.rootView = rootView;
    this.sdStatus = sdStatus;
    this.toolbar = toolbar;
    this.tvAvailableCapacity = tvAvailableCapacity;
    this.tvRecordableDays = tvRecordableDays;
    this.tvRemainCapacity = tvRemainCapacity;
    this.tvSdCardRecordableDays = tvSdCardRecordableDays;
    this.tvSdCardStatus = tvSdCardStatus;
    this.tvSdFormatting = tvSdFormatting;
    this.tvTotalCapacity = tvTotalCapacity;
    this.tvTotalCapacity1 = tvTotalCapacity1;
    this.waveProgressBar = waveProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdSetEzBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the returned root
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdSetEzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself, not the parent; attaching
    // happens below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sd_set_ez, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdSetEzBinding bind(@NonNull View rootView) {
    // Holds the name of the field being looked up; the first null result breaks out of the labeled
    // block with that name still set, and later lookups never run.
    String missingId;
    missingId: {
      missingId = "sdStatus";
      TextView sdStatus = rootView.findViewById(R.id.sdStatus);
      if (sdStatus == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvAvailableCapacity";
      TextView tvAvailableCapacity = rootView.findViewById(R.id.tv_available_capacity);
      if (tvAvailableCapacity == null) {
        break missingId;
      }

      missingId = "tvRecordableDays";
      // IDs in this layout mix camel-case (tvRecordableDays) and snake-case
      // (tv_available_capacity) forms, and each lookup uses the ID exactly as it is declared.
      TextView tvRecordableDays = rootView.findViewById(R.id.tvRecordableDays);
      if (tvRecordableDays == null) {
        break missingId;
      }

      missingId = "tvRemainCapacity";
      TextView tvRemainCapacity = rootView.findViewById(R.id.tvRemainCapacity);
      if (tvRemainCapacity == null) {
        break missingId;
      }

      missingId = "tvSdCardRecordableDays";
      TextView tvSdCardRecordableDays = rootView.findViewById(R.id.tvSdCardRecordableDays);
      if (tvSdCardRecordableDays == null) {
        break missingId;
      }

      missingId = "tvSdCardStatus";
      TextView tvSdCardStatus = rootView.findViewById(R.id.tvSdCardStatus);
      if (tvSdCardStatus == null) {
        break missingId;
      }

      missingId = "tvSdFormatting";
      TextView tvSdFormatting = rootView.findViewById(R.id.tvSdFormatting);
      if (tvSdFormatting == null) {
        break missingId;
      }

      missingId = "tvTotalCapacity";
      TextView tvTotalCapacity = rootView.findViewById(R.id.tv_total_capacity);
      if (tvTotalCapacity == null) {
        break missingId;
      }

      missingId = "tvTotalCapacity1";
      // The field name carries a 1 suffix that the ID lacks, so if this view is absent the error
      // reads "tvTotalCapacity1" even though the missing ID is tvTotalCapacity.
      TextView tvTotalCapacity1 = rootView.findViewById(R.id.tvTotalCapacity);
      if (tvTotalCapacity1 == null) {
        break missingId;
      }

      missingId = "waveProgressBar";
      WaveProgress waveProgressBar = rootView.findViewById(R.id.waveProgressBar);
      if (waveProgressBar == null) {
        break missingId;
      }

      // Only reached when all eleven lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivitySdSetEzBinding((LinearLayout) rootView, sdStatus, toolbar,
          tvAvailableCapacity, tvRecordableDays, tvRemainCapacity, tvSdCardRecordableDays,
          tvSdCardStatus, tvSdFormatting, tvTotalCapacity, tvTotalCapacity1, waveProgressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
