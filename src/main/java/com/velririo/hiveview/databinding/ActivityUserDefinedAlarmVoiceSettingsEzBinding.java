/*
 * Gives typed access to the views of the activity_user_defined_alarm_voice_settings_ez layout: a
 * CommonViewPager, a MagicIndicator and a CommonToolbar, under a LinearLayout root. inflate
 * produces the tree and passes it to bind. bind finds the three views by ID and builds the holder
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * one.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.common.weight.CommonViewPager;
import com.velririo.hiveview.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserDefinedAlarmVoiceSettingsEzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonViewPager commonViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivityUserDefinedAlarmVoiceSettingsEzBinding(@NonNull LinearLayout rootView,
      @NonNull CommonViewPager commonViewPager, @NonNull MagicIndicator magicIndicator,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.commonViewPager = commonViewPager;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDefinedAlarmVoiceSettingsEzBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDefinedAlarmVoiceSettingsEzBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root and not the parent.
    // When attachToParent is true, the next lines attach it and require a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_defined_alarm_voice_settings_ez, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDefinedAlarmVoiceSettingsEzBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      id = "commonViewPager";
      // Here the resource IDs are camel-case and match the reported names, so a missing
      // R.id.commonViewPager is reported as commonViewPager.
      CommonViewPager commonViewPager = rootView.findViewById(R.id.commonViewPager);
      if (commonViewPager == null) {
        break missingId;
      }

      id = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magicIndicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown after all three lookups succeed.
      return new ActivityUserDefinedAlarmVoiceSettingsEzBinding((LinearLayout) rootView,
          commonViewPager, magicIndicator, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
