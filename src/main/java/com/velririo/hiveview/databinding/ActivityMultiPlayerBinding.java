/*
 * Gives typed access to the multi-player layout's five children, a ToggleButton, a ScrollView, a
 * TextView, a ConstraintLayout and a toolbar, under a LinearLayout root. inflate creates the view
 * tree and hands its root to bind. bind resolves each child by ID in order and either builds the
 * object or throws naming the first child it could not find.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityMultiPlayerBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. The other fields are public and final, fixed when bind
   * builds the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton fullScreenSwitch;

  @NonNull
  public final ScrollView logScroll;

  @NonNull
  public final TextView logTv;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivityMultiPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton fullScreenSwitch, @NonNull ScrollView logScroll,
      @NonNull TextView logTv, @NonNull ConstraintLayout playerContainer,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.fullScreenSwitch = fullScreenSwitch;
    this.logScroll = logScroll;
    this.logTv = logTv;
    this.playerContainer = playerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multi_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiPlayerBinding bind(@NonNull View rootView) {
    // Records the field name before each findViewById, so the exception after the labeled block
    // names the view that came back null.
    String missingId;
    missingId: {
      missingId = "fullScreenSwitch";
      ToggleButton fullScreenSwitch = (ToggleButton) rootView.findViewById(R.id.full_screen_switch);
      if (fullScreenSwitch == null) {
        break missingId;
      }

      missingId = "logScroll";
      ScrollView logScroll = (ScrollView) rootView.findViewById(R.id.log_scroll);
      if (logScroll == null) {
        break missingId;
      }

      missingId = "logTv";
      TextView logTv = (TextView) rootView.findViewById(R.id.log_tv);
      if (logTv == null) {
        break missingId;
      }

      missingId = "playerContainer";
      ConstraintLayout playerContainer =
          (ConstraintLayout) rootView.findViewById(R.id.player_container);
      if (playerContainer == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. For example, if log_tv is missing, control
      // breaks with missingId set to logTv, and the player_container and toolbar lookups never
      // run.
      return new ActivityMultiPlayerBinding((LinearLayout) rootView, fullScreenSwitch, logScroll,
          logTv, playerContainer, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
