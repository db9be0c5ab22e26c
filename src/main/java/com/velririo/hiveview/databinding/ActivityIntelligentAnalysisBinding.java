/*
 * Binds the views of the activity_intelligent_analysis layout to typed, non-null fields, so
 * callers can reach them without their own lookups. inflate turns the layout resource into a view
 * tree, may add it to a parent, and passes the root to bind. bind resolves every child by resource
 * id in a fixed order and only then calls the private constructor. If any id resolves to nothing,
 * bind throws a NullPointerException naming the field, so a caller gets either a binding with
 * every field set or no binding at all.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.view.Drawer;

/**
 * Implements the AndroidX ViewBinding interface, whose one method is getRoot; the other members
 * are the typed view references and the static factories that create them.
 */
public final class ActivityIntelligentAnalysisBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is typed LinearLayout because bind casts the
   * view it is given to that class, so a layout whose root is another view type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is set only by the private constructor, which bind calls after
   * all lookups succeed, so none of them is null on a returned binding and none can be replaced
   * later.
   */
  @NonNull
  public final ConstraintLayout ctAiAlarmArea;

  @NonNull
  public final TextView deleteAllCoordinate;

  @NonNull
  public final TextView deleteCoordinate;

  /**
   * Drawer is the app's own view class; the layout element with R.id.drawer must be of that class,
   * or the typed assignment in bind fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final Drawer drawer;

  @NonNull
  public final LinearLayout drawerContent;

  @NonNull
  public final ImageView drawerHandle;

  @NonNull
  public final RelativeLayout flDayTime;

  @NonNull
  public final RelativeLayout flNight;

  @NonNull
  public final RelativeLayout flNonMotionFilter;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final RelativeLayout flSensePedestrian;

  @NonNull
  public final ImageView guideDrawerClose;

  @NonNull
  public final AppCompatImageView ivInterrupt;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LinearLayout llAv;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ProgressBar loadingImageView;

  /**
   * The video surface comes from a library view class, so the layout element with
   * R.id.player_texture_view must be declared with that exact class for bind to succeed.
   */
  @NonNull
  public final ZoomableTextureView playerTextureView;

  @NonNull
  public final SeekBar sbMinTargetRate;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Spinner spinner;

  /**
   * The Switch fields share one type, so the compiler cannot catch two of them passed to the
   * constructor in swapped positions; each is tied to its own id only through the matching lookup
   * in bind.
   */
  @NonNull
  public final Switch switchAudioplayEnableDay;

  @NonNull
  public final Switch switchAudioplayEnableNight;

  @NonNull
  public final Switch switchAutoZoomEnable;

  @NonNull
  public final Switch switchDayTime;

  @NonNull
  public final Switch switchDrawHumanEnable;

  @NonNull
  public final Switch switchDrawRectEnable;

  @NonNull
  public final Switch switchLedRedblueEnable;

  @NonNull
  public final Switch switchLightTwinkleEnable;

  @NonNull
  public final Switch switchNight;

  @NonNull
  public final Switch switchNonMotionFilter;

  @NonNull
  public final Switch switchNotifyAlarmserverEnable;

  @NonNull
  public final Switch switchSensePedestrian;

  @NonNull
  public final Switch switchTrackHumanEnable;

  @NonNull
  public final AppCompatTextView textAiAlarmArea;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAiAlarmSwitch;

  @NonNull
  public final AppCompatTextView tvMinTargetRate;

  @NonNull
  public final TextView tvMinTargetRateNum;

  @NonNull
  public final TextView tvSeekBarNum;

  @NonNull
  public final AppCompatTextView tvSensitivity;

  /**
   * Private so that bind is the only way to get an instance; parameters come in the same order as
   * the fields and are stored without checks, relying on bind to have rejected nulls. Keep this
   * parameter list and the call in bind in step whenever a view is added, removed or renamed.
   */
  private ActivityIntelligentAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctAiAlarmArea, @NonNull TextView deleteAllCoordinate,
      @NonNull TextView deleteCoordinate, @NonNull Drawer drawer,
      @NonNull LinearLayout drawerContent, @NonNull ImageView drawerHandle,
      @NonNull RelativeLayout flDayTime, @NonNull RelativeLayout flNight,
      @NonNull RelativeLayout flNonMotionFilter, @NonNull FrameLayout flPlayer,
      @NonNull RelativeLayout flSensePedestrian, @NonNull ImageView guideDrawerClose,
      @NonNull AppCompatImageView ivInterrupt, @NonNull LinearLayout llAi,
      @NonNull LinearLayout llAv, @NonNull LinearLayout llToolbar,
      @NonNull ProgressBar loadingImageView, @NonNull ZoomableTextureView playerTextureView,
      @NonNull SeekBar sbMinTargetRate, @NonNull ScrollView scrollView2, @NonNull SeekBar seekBar,
      @NonNull Spinner spinner, @NonNull Switch switchAudioplayEnableDay,
      @NonNull Switch switchAudioplayEnableNight, @NonNull Switch switchAutoZoomEnable,
      @NonNull Switch switchDayTime, @NonNull Switch switchDrawHumanEnable,
      @NonNull Switch switchDrawRectEnable, @NonNull Switch switchLedRedblueEnable,
      @NonNull Switch switchLightTwinkleEnable, @NonNull Switch switchNight,
      @NonNull Switch switchNonMotionFilter, @NonNull Switch switchNotifyAlarmserverEnable,
      @NonNull Switch switchSensePedestrian, @NonNull Switch switchTrackHumanEnable,
      @NonNull AppCompatTextView textAiAlarmArea, @NonNull CommonToolbar toolbar,
      @NonNull AppCompatTextView tvAiAlarmSwitch, @NonNull AppCompatTextView tvMinTargetRate,
      @NonNull TextView tvMinTargetRateNum, @NonNull TextView tvSeekBarNum,
      @NonNull AppCompatTextView tvSensitivity) {
    // Only plain assignments; nothing here touches the views, so building a binding has no effect
    // on the layout itself.
    this.rootView = rootView;
    this.ctAiAlarmArea = ctAiAlarmArea;
    this.deleteAllCoordinate = deleteAllCoordinate;
    this.deleteCoordinate = deleteCoordinate;
    this.drawer = drawer;
    this.drawerContent = drawerContent;
    this.drawerHandle = drawerHandle;
    this.flDayTime = flDayTime;
    this.flNight = flNight;
    this.flNonMotionFilter = flNonMotionFilter;
    this.flPlayer = flPlayer;
    this.flSensePedestrian = flSensePedestrian;
    this.guideDrawerClose = guideDrawerClose;
    this.ivInterrupt = ivInterrupt;
    this.llAi = llAi;
    this.llAv = llAv;
    this.llToolbar = llToolbar;
    this.loadingImageView = loadingImageView;
    this.playerTextureView = playerTextureView;
    this.sbMinTargetRate = sbMinTargetRate;
    this.scrollView2 = scrollView2;
    this.seekBar = seekBar;
    this.spinner = spinner;
    this.switchAudioplayEnableDay = switchAudioplayEnableDay;
    this.switchAudioplayEnableNight = switchAudioplayEnableNight;
    this.switchAutoZoomEnable = switchAutoZoomEnable;
    this.switchDayTime = switchDayTime;
    this.switchDrawHumanEnable = switchDrawHumanEnable;
    this.switchDrawRectEnable = switchDrawRectEnable;
    this.switchLedRedblueEnable = switchLedRedblueEnable;
    this.switchLightTwinkleEnable = switchLightTwinkleEnable;
    this.switchNight = switchNight;
    this.switchNonMotionFilter = switchNonMotionFilter;
    this.switchNotifyAlarmserverEnable = switchNotifyAlarmserverEnable;
    this.switchSensePedestrian = switchSensePedestrian;
    this.switchTrackHumanEnable = switchTrackHumanEnable;
    this.textAiAlarmArea = textAiAlarmArea;
    this.toolbar = toolbar;
    this.tvAiAlarmSwitch = tvAiAlarmSwitch;
    this.tvMinTargetRate = tvMinTargetRate;
    this.tvMinTargetRateNum = tvMinTargetRateNum;
    this.tvSeekBarNum = tvSeekBarNum;
    this.tvSensitivity = tvSensitivity;
  }

  /**
   * Returns the same LinearLayout instance on every call, suitable to pass to setContentView or to
   * add to another container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the root without layout parameters from any
    // parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout parameters are generated from it. The attach happens
    // separately below so that this call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_intelligent_analysis, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it; a null
    // parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, so a layout missing a required id fails here
    // with bind's exception, after the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as the given view is the layout's
   * LinearLayout root; each child is searched for among the root and its descendants.
   */
  @NonNull
  public static ActivityIntelligentAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name so a missing view can be reported by it.
    int id;
    // Holds the field name of the latest lookup; when a lookup fails, the labeled block is left
    // with name still set to that field, and this is what the exception message reports.
    String name;
    // The labeled block lets each failed lookup jump past the construction to the one shared
    // throw, instead of needing a throw for every view.
    missingId: {
      name = "ctAiAlarmArea";
      id = R.id.ct_ai_alarmArea;
      // findViewById is generic, so the result is cast to the declared type on assignment; a view
      // of the wrong class fails with ClassCastException, while an absent id gives null and takes
      // the break below.
      ConstraintLayout ctAiAlarmArea = rootView.findViewById(id);
      if (ctAiAlarmArea == null) {
        break missingId;
      }

      name = "deleteAllCoordinate";
      id = R.id.delete_all_coordinate;
      TextView deleteAllCoordinate = rootView.findViewById(id);
      if (deleteAllCoordinate == null) {
        break missingId;
      }

      name = "deleteCoordinate";
      id = R.id.delete_coordinate;
      TextView deleteCoordinate = rootView.findViewById(id);
      if (deleteCoordinate == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so when several ids are absent the first one
      // in this sequence is reported; for example, if both drawer and toolbar are missing, the
      // message names drawer.
      name = "drawer";
      id = R.id.drawer;
      Drawer drawer = rootView.findViewById(id);
      if (drawer == null) {
        break missingId;
      }

      name = "drawerContent";
      id = R.id.drawerContent;
      LinearLayout drawerContent = rootView.findViewById(id);
      if (drawerContent == null) {
        break missingId;
      }

      name = "drawerHandle";
      id = R.id.drawerHandle;
      ImageView drawerHandle = rootView.findViewById(id);
      if (drawerHandle == null) {
        break missingId;
      }

      name = "flDayTime";
      id = R.id.fl_day_time;
      RelativeLayout flDayTime = rootView.findViewById(id);
      if (flDayTime == null) {
        break missingId;
      }

      name = "flNight";
      id = R.id.fl_night;
      RelativeLayout flNight = rootView.findViewById(id);
      if (flNight == null) {
        break missingId;
      }

      name = "flNonMotionFilter";
      id = R.id.fl_nonMotionFilter;
      RelativeLayout flNonMotionFilter = rootView.findViewById(id);
      if (flNonMotionFilter == null) {
        break missingId;
      }

      name = "flPlayer";
      id = R.id.fl_player;
      FrameLayout flPlayer = rootView.findViewById(id);
      if (flPlayer == null) {
        break missingId;
      }

      name = "flSensePedestrian";
      id = R.id.fl_sense_pedestrian;
      RelativeLayout flSensePedestrian = rootView.findViewById(id);
      if (flSensePedestrian == null) {
        break missingId;
      }

      name = "guideDrawerClose";
      id = R.id.guide_drawer_close;
      ImageView guideDrawerClose = rootView.findViewById(id);
      if (guideDrawerClose == null) {
        break missingId;
      }

      name = "ivInterrupt";
      id = R.id.iv_interrupt;
      AppCompatImageView ivInterrupt = rootView.findViewById(id);
      if (ivInterrupt == null) {
        break missingId;
      }

      name = "llAi";
      id = R.id.ll_ai;
      LinearLayout llAi = rootView.findViewById(id);
      if (llAi == null) {
        break missingId;
      }

      name = "llAv";
      id = R.id.ll_av;
      LinearLayout llAv = rootView.findViewById(id);
      if (llAv == null) {
        break missingId;
      }

      name = "llToolbar";
      id = R.id.ll_toolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      // A failure here means every earlier view was found; name is updated just before each
      // findViewById, so the reported name is always the one whose lookup returned null.
      name = "loadingImageView";
      id = R.id.loadingImageView;
      ProgressBar loadingImageView = rootView.findViewById(id);
      if (loadingImageView == null) {
        break missingId;
      }

      name = "playerTextureView";
      id = R.id.player_texture_view;
      ZoomableTextureView playerTextureView = rootView.findViewById(id);
      if (playerTextureView == null) {
        break missingId;
      }

      name = "sbMinTargetRate";
      id = R.id.sb_minTargetRate;
      SeekBar sbMinTargetRate = rootView.findViewById(id);
      if (sbMinTargetRate == null) {
        break missingId;
      }

      name = "scrollView2";
      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      name = "seekBar";
      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      name = "spinner";
      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      name = "switchAudioplayEnableDay";
      id = R.id.switch_audioplay_enable_day;
      Switch switchAudioplayEnableDay = rootView.findViewById(id);
      if (switchAudioplayEnableDay == null) {
        break missingId;
      }

      name = "switchAudioplayEnableNight";
      id = R.id.switch_audioplay_enable_night;
      Switch switchAudioplayEnableNight = rootView.findViewById(id);
      if (switchAudioplayEnableNight == null) {
        break missingId;
      }

      name = "switchAutoZoomEnable";
      id = R.id.switch_auto_zoom_enable;
      Switch switchAutoZoomEnable = rootView.findViewById(id);
      if (switchAutoZoomEnable == null) {
        break missingId;
      }

      name = "switchDayTime";
      id = R.id.switch_day_time;
      Switch switchDayTime = rootView.findViewById(id);
      if (switchDayTime == null) {
        break missingId;
      }

      name = "switchDrawHumanEnable";
      id = R.id.switch_draw_human_enable;
      Switch switchDrawHumanEnable = rootView.findViewById(id);
      if (switchDrawHumanEnable == null) {
        break missingId;
      }

      name = "switchDrawRectEnable";
      id = R.id.switch_draw_rect_enable;
      Switch switchDrawRectEnable = rootView.findViewById(id);
      if (switchDrawRectEnable == null) {
        break missingId;
      }

      name = "switchLedRedblueEnable";
      id = R.id.switch_led_redblue_enable;
      Switch switchLedRedblueEnable = rootView.findViewById(id);
      if (switchLedRedblueEnable == null) {
        break missingId;
      }

      name = "switchLightTwinkleEnable";
      id = R.id.switch_light_twinkle_enable;
      Switch switchLightTwinkleEnable = rootView.findViewById(id);
      if (switchLightTwinkleEnable == null) {
        break missingId;
      }

      name = "switchNight";
      id = R.id.switch_night;
      Switch switchNight = rootView.findViewById(id);
      if (switchNight == null) {
        break missingId;
      }

      name = "switchNonMotionFilter";
      id = R.id.switch_nonMotionFilter;
      Switch switchNonMotionFilter = rootView.findViewById(id);
      if (switchNonMotionFilter == null) {
        break missingId;
      }

      name = "switchNotifyAlarmserverEnable";
      id = R.id.switch_notify_alarmserver_enable;
      Switch switchNotifyAlarmserverEnable = rootView.findViewById(id);
      if (switchNotifyAlarmserverEnable == null) {
        break missingId;
      }

      name = "switchSensePedestrian";
      id = R.id.switch_sense_pedestrian;
      Switch switchSensePedestrian = rootView.findViewById(id);
      if (switchSensePedestrian == null) {
        break missingId;
      }

      name = "switchTrackHumanEnable";
      id = R.id.switch_track_human_enable;
      Switch switchTrackHumanEnable = rootView.findViewById(id);
      if (switchTrackHumanEnable == null) {
        break missingId;
      }

      name = "textAiAlarmArea";
      id = R.id.text_ai_alarmArea;
      AppCompatTextView textAiAlarmArea = rootView.findViewById(id);
      if (textAiAlarmArea == null) {
        break missingId;
      }

      name = "toolbar";
      id = R.id.toolbar;
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      name = "tvAiAlarmSwitch";
      id = R.id.tv_AiAlarmSwitch;
      AppCompatTextView tvAiAlarmSwitch = rootView.findViewById(id);
      if (tvAiAlarmSwitch == null) {
        break missingId;
      }

      name = "tvMinTargetRate";
      id = R.id.tv_minTargetRate;
      AppCompatTextView tvMinTargetRate = rootView.findViewById(id);
      if (tvMinTargetRate == null) {
        break missingId;
      }

      name = "tvMinTargetRateNum";
      id = R.id.tv_minTargetRate_num;
      TextView tvMinTargetRateNum = rootView.findViewById(id);
      if (tvMinTargetRateNum == null) {
        break missingId;
      }

      name = "tvSeekBarNum";
      id = R.id.tv_seekBar_num;
      TextView tvSeekBarNum = rootView.findViewById(id);
      if (tvSeekBarNum == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, no break can happen and control reaches the constructor
      // call.
      name = "tvSensitivity";
      id = R.id.tv_sensitivity;
      AppCompatTextView tvSensitivity = rootView.findViewById(id);
      if (tvSensitivity == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup succeeds, so a missing
      // child is reported before a wrong root type would be; the arguments must follow the
      // constructor's parameter order exactly.
      return new ActivityIntelligentAnalysisBinding((LinearLayout) rootView, ctAiAlarmArea,
          deleteAllCoordinate, deleteCoordinate, drawer, drawerContent, drawerHandle, flDayTime,
          flNight, flNonMotionFilter, flPlayer, flSensePedestrian, guideDrawerClose, ivInterrupt,
          llAi, llAv, llToolbar, loadingImageView, playerTextureView, sbMinTargetRate, scrollView2,
          seekBar, spinner, switchAudioplayEnableDay, switchAudioplayEnableNight, switchAutoZoomEnable,
          switchDayTime, switchDrawHumanEnable, switchDrawRectEnable, switchLedRedblueEnable,
          switchLightTwinkleEnable, switchNight, switchNonMotionFilter,
          switchNotifyAlarmserverEnable, switchSensePedestrian, switchTrackHumanEnable,
          textAiAlarmArea, toolbar, tvAiAlarmSwitch, tvMinTargetRate, tvMinTargetRateNum,
          tvSeekBarNum, tvSensitivity);
    }
    // Reached only through a break; the message joins a fixed prefix with the field name, so a
    // missing drawer gives "Missing required view with ID: drawer", naming the binding field
    // rather than the numeric value held in id.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
