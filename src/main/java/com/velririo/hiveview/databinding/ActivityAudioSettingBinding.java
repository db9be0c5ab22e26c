/*
 * Wraps the activity_audio_setting layout in a binding object. inflate builds the view tree, then
 * bind looks up eleven required child views by id and hands them, with the root, to the private
 * constructor. Each public field is set once, there, so a binding either holds every view or is
 * never created. If a view is absent, bind throws NullPointerException naming the first one it
 * could not find. The binding only stores the views and configures none of them.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * 语音设置页面的视图绑定。
 * 提供麦克风、喇叭音量调节和各个功能开关。
 *
 */
public final class ActivityAudioSettingBinding implements ViewBinding {
  /** 根视图，即 ConstraintLayout 布局 */
  @NonNull
  private final ConstraintLayout rootView;

  /** 回音消除功能的 FrameLayout */
  @NonNull
  public final FrameLayout flEchoCancellation;

  /** 喇叭音量调节的 LinearLayout */
  @NonNull
  public final LinearLayout flPlayerVolume;

  /** 功率放大器功能的 FrameLayout */
  @NonNull
  public final FrameLayout flPowerAmplifier;

  /** Ptz功能的 FrameLayout  */
  @NonNull
  public final FrameLayout flPtz;

  /** 感知行人功能的 LinearLayout */
  @NonNull
  public final LinearLayout flSensePedestrian;

  /** 麦克风音量调节的 SeekBar */
  @NonNull
  public final SeekBar sbMicrophone;

  /** 喇叭音量调节的 SeekBar */
  @NonNull
  public final SeekBar sbPlayer;

  /** 回音消除功能的开关 */
  @NonNull
  public final Switch switchEchoCancellation;

  /** 功率放大器功能的开关 */
  @NonNull
  public final Switch switchPowerAmplifier;

  /** Ptz功能的开关 */
  @NonNull
  public final Switch switchPtz;

  /** 页面工具栏 */
  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Private so that bind is the only way to create a binding. bind calls it only after every
   * lookup has passed, which is what lets all fields be declared non-null.
   */
  private ActivityAudioSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEchoCancellation, @NonNull LinearLayout flPlayerVolume,
      @NonNull FrameLayout flPowerAmplifier, @NonNull FrameLayout flPtz,
      @NonNull LinearLayout flSensePedestrian, @NonNull SeekBar sbMicrophone,
      @NonNull SeekBar sbPlayer, @NonNull Switch switchEchoCancellation,
      @NonNull Switch switchPowerAmplifier, @NonNull Switch switchPtz,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.flEchoCancellation = flEchoCancellation;
    this.flPlayerVolume = flPlayerVolume;
    this.flPowerAmplifier = flPowerAmplifier;
    this.flPtz = flPtz;
    this.flSensePedestrian = flSensePedestrian;
    this.sbMicrophone = sbMicrophone;
    this.sbPlayer = sbPlayer;
    this.switchEchoCancellation = switchEchoCancellation;
    this.switchPowerAmplifier = switchPowerAmplifier;
    this.switchPtz = switchPtz;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind and cast to ConstraintLayout there; every call
    // returns that one instance.
    return rootView;
  }

  @NonNull
  public static ActivityAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like passing no parent and not attaching. The root gets no layout params from a parent
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose. Inflating with false returns the layout's own root rather than
    // the parent, and that root is what bind must receive. A non-null parent still supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.activity_audio_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSettingBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress. The labeled block below breaks out at the
    // first null result, leaving this name for the exception message.
    String missingId;
    missingId: {
      missingId = "flEchoCancellation";
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the id exists but is on a different widget type, and that failure skips the missing-id
      // message.
      FrameLayout flEchoCancellation = (FrameLayout) rootView.findViewById(R.id.fl_echo_cancellation);
      if (flEchoCancellation == null) {
        break missingId;
      }

      missingId = "flPlayerVolume";
      LinearLayout flPlayerVolume = (LinearLayout) rootView.findViewById(R.id.fl_player_volume);
      if (flPlayerVolume == null) {
        break missingId;
      }

      missingId = "flPowerAmplifier";
      FrameLayout flPowerAmplifier = (FrameLayout) rootView.findViewById(R.id.fl_power_amplifier);
      if (flPowerAmplifier == null) {
        break missingId;
      }

      missingId = "flPtz";
      FrameLayout flPtz = (FrameLayout) rootView.findViewById(R.id.fl_ptz);
      if (flPtz == null) {
        break missingId;
      }

      missingId = "flSensePedestrian";
      // Lookups run in field order. If both fl_sense_pedestrian and toolbar are absent, only
      // flSensePedestrian is reported.
      LinearLayout flSensePedestrian = (LinearLayout) rootView.findViewById(R.id.fl_sense_pedestrian);
      if (flSensePedestrian == null) {
        break missingId;
      }

      missingId = "sbMicrophone";
      SeekBar sbMicrophone = (SeekBar) rootView.findViewById(R.id.sb_microphone);
      if (sbMicrophone == null) {
        break missingId;
      }

      missingId = "sbPlayer";
      // sb_player and toolbar are ids also used by the card playback layout. The search is bounded
      // to rootView, so only this layout's views are found.
      SeekBar sbPlayer = (SeekBar) rootView.findViewById(R.id.sb_player);
      if (sbPlayer == null) {
        break missingId;
      }

      missingId = "switchEchoCancellation";
      Switch switchEchoCancellation = (Switch) rootView.findViewById(R.id.switch_echo_cancellation);
      if (switchEchoCancellation == null) {
        break missingId;
      }

      missingId = "switchPowerAmplifier";
      Switch switchPowerAmplifier = (Switch) rootView.findViewById(R.id.switch_power_amplifier);
      if (switchPowerAmplifier == null) {
        break missingId;
      }

      missingId = "switchPtz";
      Switch switchPtz = (Switch) rootView.findViewById(R.id.switch_ptz);
      if (switchPtz == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout's root itself
      // to be a ConstraintLayout.
      return new ActivityAudioSettingBinding((ConstraintLayout) rootView, flEchoCancellation,
          flPlayerVolume, flPowerAmplifier, flPtz, flSensePedestrian, sbMicrophone, sbPlayer,
          switchEchoCancellation, switchPowerAmplifier, switchPtz, toolbar);
    }
    // The message carries the field name, not the resource name: a missing R.id.fl_ptz gives
    // "Missing required view with ID: flPtz".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
