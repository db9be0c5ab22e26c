/*
 * Wraps the cloud playback screen's layout as a set of typed view references, so callers reach its
 * widgets through fields instead of repeated id lookups. The two inflate overloads turn the layout
 * resource into a view tree and then hand it to bind. bind checks the required ids in a fixed
 * order and only builds the object once every view is found, so all fields are filled together.
 * The first id that cannot be found stops construction and raises an exception that names the
 * field. Nothing here changes view state after construction; the object only keeps references.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.iot.demo.ipcview.widget.TimeRulerView;
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.savvi.rangedatepicker.CalendarPickerView;

/**
 * Immutable holder: every field is final and assigned once in the private constructor, which only
 * bind calls after all lookups succeed.
 */
public final class ActivityCloudPlaybackBinding implements ViewBinding {
  /**
   * The tree's outer view, exposed through getRoot; bind gets it by casting the view it was given,
   * so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBig;

  @NonNull
  public final ImageView btnLittle;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CalendarPickerView calendarView;

  /**
   * One of two ZoomableTextureView fields; the other is hlsPlayerView, and the two are looked up
   * under different ids.
   */
  @NonNull
  public final ZoomableTextureView cardPlayerTextureView1;

  @NonNull
  public final CommonSmartRefreshLayout crlMessages;

  @NonNull
  public final CommonRecyclerView crvMessages;

  @NonNull
  public final FrameLayout flCalendar;

  @NonNull
  public final ZoomableTextureView hlsPlayerView;

  @NonNull
  public final ImageView ivAlarmVideo;

  @NonNull
  public final ImageView ivAllVideo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPauseResume;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final ProgressBar pbVideoBuffering;

  @NonNull
  public final ConstraintLayout rlTimeControl;

  @NonNull
  public final SeekBar sbPlayer;

  @NonNull
  public final ToggleButton tbtnCapture;

  @NonNull
  public final ToggleButton tbtnRecord;

  @NonNull
  public final ToggleButton tbtnVoice;

  @NonNull
  public final ToggleButton tbtnZoom;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TimeRulerView timeRuleView;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LinearLayout tvDateLl;

  @NonNull
  public final TextView tvDurationAll;

  @NonNull
  public final TextView tvDurationCur;

  /**
   * Declared as a Button, so the view under tv_no_video must be a Button (or a subclass) or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button tvNoVideo;

  @NonNull
  public final TextView tvPlaySpeed;

  @NonNull
  public final TextView tvSelectTimeLabel;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final ViewPager vpPlayback;

  /**
   * Held as a ViewStub; once ViewStub.inflate() runs, the stub leaves its parent, and this field
   * keeps pointing at the detached stub rather than the inflated content.
   */
  @NonNull
  public final ViewStub vsNewSeek;

  /**
   * Same stub rule as vsNewSeek: the reference stays the stub object even after it has been
   * inflated and removed.
   */
  @NonNull
  public final ViewStub vsReplay;

  /**
   * Private, so bind is the only way in; the argument order must match the call at the end of
   * bind, because many arguments share a type and a swap would still compile.
   */
  private ActivityCloudPlaybackBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBig,
      @NonNull ImageView btnLittle, @NonNull Button btnOk, @NonNull CalendarPickerView calendarView,
      @NonNull ZoomableTextureView cardPlayerTextureView1,
      @NonNull CommonSmartRefreshLayout crlMessages, @NonNull CommonRecyclerView crvMessages,
      @NonNull FrameLayout flCalendar, @NonNull ZoomableTextureView hlsPlayerView,
      @NonNull ImageView ivAlarmVideo, @NonNull ImageView ivAllVideo, @NonNull ImageView ivClose,
      @NonNull ImageView ivPauseResume, @NonNull LinearLayout llCalendar,
      @NonNull ProgressBar pbVideoBuffering, @NonNull ConstraintLayout rlTimeControl,
      @NonNull SeekBar sbPlayer, @NonNull ToggleButton tbtnCapture, @NonNull ToggleButton tbtnRecord,
      @NonNull ToggleButton tbtnVoice, @NonNull ToggleButton tbtnZoom, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TimeRulerView timeRuleView,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvDate, @NonNull LinearLayout tvDateLl,
      @NonNull TextView tvDurationAll, @NonNull TextView tvDurationCur, @NonNull Button tvNoVideo,
      @NonNull TextView tvPlaySpeed, @NonNull TextView tvSelectTimeLabel,
      @NonNull TextView tvTitleDate, @NonNull ViewPager vpPlayback, @NonNull ViewStub vsNewSeek,
      @NonNull ViewStub vsReplay) {
    this.rootView = rootView;
    this.btnBig = btnBig;
    this.btnLittle = btnLittle;
    this.btnOk = btnOk;
    this.calendarView = calendarView;
    this.cardPlayerTextureView1 = cardPlayerTextureView1;
    this.crlMessages = crlMessages;
    this.crvMessages = crvMessages;
    this.flCalendar = flCalendar;
    this.hlsPlayerView = hlsPlayerView;
    this.ivAlarmVideo = ivAlarmVideo;
    this.ivAllVideo = ivAllVideo;
    this.ivClose = ivClose;
    this.ivPauseResume = ivPauseResume;
    this.llCalendar = llCalendar;
    this.pbVideoBuffering = pbVideoBuffering;
    this.rlTimeControl = rlTimeControl;
    this.sbPlayer = sbPlayer;
    this.tbtnCapture = tbtnCapture;
    this.tbtnRecord = tbtnRecord;
    this.tbtnVoice = tbtnVoice;
    this.tbtnZoom = tbtnZoom;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.timeRuleView = timeRuleView;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDateLl = tvDateLl;
    this.tvDurationAll = tvDurationAll;
    this.tvDurationCur = tvDurationCur;
    this.tvNoVideo = tvNoVideo;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvSelectTimeLabel = tvSelectTimeLabel;
    this.tvTitleDate = tvTitleDate;
    this.vpPlayback = vpPlayback;
    this.vsNewSeek = vsNewSeek;
    this.vsReplay = vsReplay;
  }

  /**
   * Returns the same FrameLayout bind received; callers usually pass it to setContentView or add
   * it to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityCloudPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called directly.
   */
  @NonNull
  public static ActivityCloudPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the call returns the
    // layout's own root (not the parent) and bind can look up ids inside it.
    View root = inflater.inflate(R.layout.activity_cloud_playback, parent, false);
    // Attaching is done by hand after inflating, which keeps the layout params built from the
    // parent while still returning the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups and the null checks happen in bind; an inflated tree missing any required id throws
    // here rather than returning a partly filled object.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in declaration order. Example: if btn_big is
   * found but btn_little is not, the loop stops at the second check and the message ends with
   * btnLittle.
   */
  @NonNull
  public static ActivityCloudPlaybackBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    // Set before each lookup so that, after a break, it still holds the name of the view that
    // failed.
    String name;
    // A break from this labeled block skips the return and falls through to the throw below;
    // finishing the block normally returns the new binding.
    missingId: {
      // id and name are updated together before findViewById, so the reported name always matches
      // the id that was just tried.
      id = R.id.btn_big;
      name = "btnBig";
      ImageView btnBig = rootView.findViewById(id);
      if (btnBig == null) {
        break missingId;
      }

      id = R.id.btn_little;
      name = "btnLittle";
      ImageView btnLittle = rootView.findViewById(id);
      if (btnLittle == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      name = "btnOk";
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      name = "calendarView";
      CalendarPickerView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.card_player_texture_view1;
      name = "cardPlayerTextureView1";
      ZoomableTextureView cardPlayerTextureView1 = rootView.findViewById(id);
      if (cardPlayerTextureView1 == null) {
        break missingId;
      }

      id = R.id.crl_messages;
      name = "crlMessages";
      CommonSmartRefreshLayout crlMessages = rootView.findViewById(id);
      if (crlMessages == null) {
        break missingId;
      }

      id = R.id.crv_messages;
      name = "crvMessages";
      CommonRecyclerView crvMessages = rootView.findViewById(id);
      if (crvMessages == null) {
        break missingId;
      }

      id = R.id.fl_calendar;
      name = "flCalendar";
      FrameLayout flCalendar = rootView.findViewById(id);
      if (flCalendar == null) {
        break missingId;
      }

      id = R.id.hls_player_view;
      name = "hlsPlayerView";
      ZoomableTextureView hlsPlayerView = rootView.findViewById(id);
      if (hlsPlayerView == null) {
        break missingId;
      }

      id = R.id.iv_alarm_video;
      name = "ivAlarmVideo";
      ImageView ivAlarmVideo = rootView.findViewById(id);
      if (ivAlarmVideo == null) {
        break missingId;
      }

      id = R.id.iv_all_video;
      name = "ivAllVideo";
      ImageView ivAllVideo = rootView.findViewById(id);
      if (ivAllVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      name = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pause_resume;
      name = "ivPauseResume";
      ImageView ivPauseResume = rootView.findViewById(id);
      if (ivPauseResume == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      name = "llCalendar";
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.pb_video_buffering;
      name = "pbVideoBuffering";
      ProgressBar pbVideoBuffering = rootView.findViewById(id);
      if (pbVideoBuffering == null) {
        break missingId;
      }

      id = R.id.rl_time_control;
      name = "rlTimeControl";
      ConstraintLayout rlTimeControl = rootView.findViewById(id);
      if (rlTimeControl == null) {
        break missingId;
      }

      id = R.id.sb_player;
      name = "sbPlayer";
      SeekBar sbPlayer = rootView.findViewById(id);
      if (sbPlayer == null) {
        break missingId;
      }

      id = R.id.tbtn_capture;
      name = "tbtnCapture";
      ToggleButton tbtnCapture = rootView.findViewById(id);
      if (tbtnCapture == null) {
        break missingId;
      }

      id = R.id.tbtn_record;
      name = "tbtnRecord";
      ToggleButton tbtnRecord = rootView.findViewById(id);
      if (tbtnRecord == null) {
        break missingId;
      }

      id = R.id.tbtn_voice;
      name = "tbtnVoice";
      ToggleButton tbtnVoice = rootView.findViewById(id);
      if (tbtnVoice == null) {
        break missingId;
      }

      id = R.id.tbtn_zoom;
      name = "tbtnZoom";
      ToggleButton tbtnZoom = rootView.findViewById(id);
      if (tbtnZoom == null) {
        break missingId;
      }

      id = R.id.textView2;
      name = "textView2";
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      name = "textView3";
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.time_rule_view;
      name = "timeRuleView";
      TimeRulerView timeRuleView = rootView.findViewById(id);
      if (timeRuleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      name = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      name = "tvDate";
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_ll;
      name = "tvDateLl";
      LinearLayout tvDateLl = rootView.findViewById(id);
      if (tvDateLl == null) {
        break missingId;
      }

      id = R.id.tv_duration_all;
      name = "tvDurationAll";
      TextView tvDurationAll = rootView.findViewById(id);
      if (tvDurationAll == null) {
        break missingId;
      }

      id = R.id.tv_duration_cur;
      name = "tvDurationCur";
      TextView tvDurationCur = rootView.findViewById(id);
      if (tvDurationCur == null) {
        break missingId;
      }

      id = R.id.tv_no_video;
      name = "tvNoVideo";
      Button tvNoVideo = rootView.findViewById(id);
      if (tvNoVideo == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      name = "tvPlaySpeed";
      TextView tvPlaySpeed = rootView.findViewById(id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_select_time_label;
      name = "tvSelectTimeLabel";
      TextView tvSelectTimeLabel = rootView.findViewById(id);
      if (tvSelectTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      name = "tvTitleDate";
      TextView tvTitleDate = rootView.findViewById(id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.vp_playback;
      name = "vpPlayback";
      ViewPager vpPlayback = rootView.findViewById(id);
      if (vpPlayback == null) {
        break missingId;
      }

      // Found only while the stub is still in the tree; after an earlier ViewStub.inflate() has
      // removed it, this lookup returns null and bind throws.
      id = R.id.vs_new_seek;
      name = "vsNewSeek";
      ViewStub vsNewSeek = rootView.findViewById(id);
      if (vsNewSeek == null) {
        break missingId;
      }

      id = R.id.vs_replay;
      name = "vsReplay";
      ViewStub vsReplay = rootView.findViewById(id);
      if (vsReplay == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; the cast throws ClassCastException if the root
      // passed in is not a FrameLayout.
      return new ActivityCloudPlaybackBinding((FrameLayout) rootView, btnBig, btnLittle, btnOk,
          calendarView, cardPlayerTextureView1, crlMessages, crvMessages, flCalendar, hlsPlayerView,
          ivAlarmVideo, ivAllVideo, ivClose, ivPauseResume, llCalendar, pbVideoBuffering,
          rlTimeControl, sbPlayer, tbtnCapture, tbtnRecord, tbtnVoice, tbtnZoom, textView2,
          textView3, timeRuleView, toolbar, tvDate, tvDateLl, tvDurationAll, tvDurationCur,
          tvNoVideo, tvPlaySpeed, tvSelectTimeLabel, tvTitleDate, vpPlayback, vsNewSeek, vsReplay);
    }
    // Reports the field name, not the numeric id, for example "Missing required view with ID:
    // tvDate" when only tv_date is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
