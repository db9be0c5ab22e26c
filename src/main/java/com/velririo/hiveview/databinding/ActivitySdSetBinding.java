/*
 * Binds the activity_sd_set layout, whose root is a ConstraintLayout, to a CommonToolbar, seven
 * TextViews and a WaveProgress. Either inflate overload builds the view tree from the resource and
 * passes its root to bind. bind finds each view by ID in a fixed order and hands all of them to
 * the private constructor, which stores them in final fields. A missing view ends binding with a
 * NullPointerException, so an instance never holds a null view reference.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.view.WaveProgress;

public final class ActivitySdSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvSdFormatting;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateContent;

  @NonNull
  public final TextView tvStorageState;

  @NonNull
  public final TextView tvStorageStateContent;

  @NonNull
  public final TextView tvSurplusStorageState;

  @NonNull
  public final TextView tvSurplusStorageStateContent;

  /**
   * Field names are camel-case forms of the snake-case IDs (this one is R.id.wave_progress_bar),
   * and bind's error message reports the field name, not the ID.
   */
  @NonNull
  public final WaveProgress waveProgressBar;

  private ActivitySdSetBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvSdFormatting, @NonNull TextView tvState, @NonNull TextView tvStateContent,
      @NonNull TextView tvStorageState, @NonNull TextView tvStorageStateContent,
      @NonNull TextView tvSurplusStorageState, @NonNull TextView tvSurplusStorageStateContent,
      @NonNull WaveProgress waveProgressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvSdFormatting = tvSdFormatting;
    this.tvState = tvState;
    this.tvStateContent = tvStateContent;
    this.tvStorageState = tvStorageState;
    this.tvStorageStateContent = tvStorageStateContent;
    this.tvSurplusStorageState = tvSurplusStorageState;
    this.tvSurplusStorageStateContent = tvSurplusStorageStateContent;
    this.waveProgressBar = waveProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root gets no layout params from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflater returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sd_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdSetBinding bind(@NonNull View rootView) {
    // missingId is set to a field's name just before that field's lookup, so a null result breaks
    // out holding the first view not found; e.g. a layout lacking tv_state breaks with "tvState"
    // once toolbar and tvSdFormatting were found.
    String missingId;
    missingId: {
      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvSdFormatting";
      TextView tvSdFormatting = rootView.findViewById(R.id.tv_sd_formatting);
      if (tvSdFormatting == null) {
        break missingId;
      }

      missingId = "tvState";
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      missingId = "tvStateContent";
      TextView tvStateContent = rootView.findViewById(R.id.tv_state_content);
      if (tvStateContent == null) {
        break missingId;
      }

      missingId = "tvStorageState";
      TextView tvStorageState = rootView.findViewById(R.id.tv_storage_state);
      if (tvStorageState == null) {
        break missingId;
      }

      missingId = "tvStorageStateContent";
      TextView tvStorageStateContent = rootView.findViewById(R.id.tv_storage_state_content);
      if (tvStorageStateContent == null) {
        break missingId;
      }

      missingId = "tvSurplusStorageState";
      TextView tvSurplusStorageState = rootView.findViewById(R.id.tv_surplus_storage_state);
      if (tvSurplusStorageState == null) {
        break missingId;
      }

      missingId = "tvSurplusStorageStateContent";
      TextView tvSurplusStorageStateContent = rootView.findViewById(R.id.tv_surplus_storage_state_content);
      if (tvSurplusStorageStateContent == null) {
        break missingId;
      }

      missingId = "waveProgressBar";
      WaveProgress waveProgressBar = rootView.findViewById(R.id.wave_progress_bar);
      if (waveProgressBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new ActivitySdSetBinding((ConstraintLayout) rootView, toolbar, tvSdFormatting, tvState,
          tvStateContent, tvStorageState, tvStorageStateContent, tvSurplusStorageState,
          tvSurplusStorageStateContent, waveProgressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
