/*
 * Holds typed references to the views of the activity_new_event_video layout, so callers do not
 * repeat findViewById calls. A caller either uses an inflate overload, which creates the layout
 * and hands its root to bind, or passes an already inflated root straight to bind. bind looks up
 * every required view by ID in a fixed order and calls the private constructor only after all of
 * them are found, so every public field of a returned instance is non-null. The instance keeps no
 * other state: the view tree owns the views, and the binding only points into it.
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aliyun.iot.demo.ipcview.widget.TimeRulerView;
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.savvi.rangedatepicker.CalendarPickerView;

/**
 * All fields are final and set once, so nothing here queries the tree again; a view that is later
 * replaced in the hierarchy is not reflected in these references.
 */
public final class ActivityNewEventVideoBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. Its FrameLayout type comes from the cast at
   * the end of bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final CommonSmartRefreshLayout crlEventvideo;

  @NonNull
  public final CommonRecyclerView crvEventvideo;

  @NonNull
  public final FrameLayout flCalendar;

  @NonNull
  public final ZoomableTextureView hlsPlayerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMenuRecord;

  @NonNull
  public final ImageView ivPauseResume;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final ProgressBar pbVideoBuffering;

  @NonNull
  public final RelativeLayout rlTimeControl;

  @NonNull
  public final SeekBar sbPlayer;

  @NonNull
  public final ToggleButton tbtnCapture;

  @NonNull
  public final ImageView tbtnZoom;

  @NonNull
  public final TimeRulerView timeRuleView;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDurationAll;

  @NonNull
  public final TextView tvDurationCur;

  @NonNull
  public final Button tvNoVideo;

  @NonNull
  public final TextView tvSelectTimeLabel;

  @NonNull
  public final TextView tvTitleDate;

  /**
   * Holds the stub itself. Once a ViewStub is inflated it removes itself from the hierarchy, so
   * this field then refers to a detached stub, not to the inflated content.
   */
  @NonNull
  public final ViewStub vsNewSeek;

  /**
   * The same stub rule as vsNewSeek applies: after inflation this reference no longer points into
   * the visible tree.
   */
  @NonNull
  public final ViewStub vsReplay;

  private ActivityNewEventVideoBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
      @NonNull CalendarPickerView calendarView, @NonNull CommonSmartRefreshLayout crlEventvideo,
      @NonNull CommonRecyclerView crvEventvideo, @NonNull FrameLayout flCalendar,
      @NonNull ZoomableTextureView hlsPlayerView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMenuRecord, @NonNull ImageView ivPauseResume,
      @NonNull LinearLayout llCalendar, @NonNull ProgressBar pbVideoBuffering,
      @NonNull RelativeLayout rlTimeControl, @NonNull SeekBar sbPlayer,
      @NonNull ToggleButton tbtnCapture, @NonNull ImageView tbtnZoom,
      @NonNull TimeRulerView timeRuleView, @NonNull CommonToolbar toolbar, @NonNull TextView tvDate,
      @NonNull TextView tvDurationAll, @NonNull TextView tvDurationCur, @NonNull Button tvNoVideo,
      @NonNull TextView tvSelectTimeLabel, @NonNull TextView tvTitleDate,
      @NonNull ViewStub vsNewSeek, @NonNull ViewStub vsReplay) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.calendarView = calendarView;
    this.crlEventvideo = crlEventvideo;
    this.crvEventvideo = crvEventvideo;
    this.flCalendar = flCalendar;
    this.hlsPlayerView = hlsPlayerView;
    this.ivClose = ivClose;
    this.ivMenuRecord = ivMenuRecord;
    this.ivPauseResume = ivPauseResume;
    this.llCalendar = llCalendar;
    this.pbVideoBuffering = pbVideoBuffering;
    this.rlTimeControl = rlTimeControl;
    this.sbPlayer = sbPlayer;
    this.tbtnCapture = tbtnCapture;
    this.tbtnZoom = tbtnZoom;
    this.timeRuleView = timeRuleView;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDurationAll = tvDurationAll;
    this.tvDurationCur = tvDurationCur;
    this.tvNoVideo = tvNoVideo;
    this.tvSelectTimeLabel = tvSelectTimeLabel;
    this.tvTitleDate = tvTitleDate;
    this.vsNewSeek = vsNewSeek;
    this.vsReplay = vsReplay;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. Without a parent, LayoutInflater does not generate
   * LayoutParams from the root element's layout_ attributes.
   */
  @NonNull
  public static ActivityNewEventVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEventVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so LayoutInflater returns the layout's own root rather than the
    // parent, and bind receives the correct view. A non-null parent still supplies LayoutParams
    // for that root.
    View root = inflater.inflate(R.layout.activity_new_event_video, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the IDs, not only a root from inflate, because
   * findViewById checks the given view and its descendants. If a view is found under an ID but has
   * a different class, the cast throws ClassCastException instead of the NullPointerException at
   * the end.
   */
  @NonNull
  public static ActivityNewEventVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    // Labeled block: each break skips the return and lands on the throw. The method therefore
    // either returns a fully built binding or throws.
    missingId: {
      // Lookups run in field order and stop at the first gap. For example, if btn_ok is found but
      // calendar_view is not, the message ends in "calendarView" and later IDs are never checked.
      missingId = "btnOk";
      Button btnOk = (Button) rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "calendarView";
      CalendarPickerView calendarView = (CalendarPickerView) rootView.findViewById(R.id.calendar_view);
      if (calendarView == null) {
        break missingId;
      }

      missingId = "crlEventvideo";
      CommonSmartRefreshLayout crlEventvideo = (CommonSmartRefreshLayout) rootView.findViewById(R.id.crl_eventvideo);
      if (crlEventvideo == null) {
        break missingId;
      }

      missingId = "crvEventvideo";
      CommonRecyclerView crvEventvideo = (CommonRecyclerView) rootView.findViewById(R.id.crv_eventvideo);
      if (crvEventvideo == null) {
        break missingId;
      }

      missingId = "flCalendar";
      FrameLayout flCalendar = (FrameLayout) rootView.findViewById(R.id.fl_calendar);
      if (flCalendar == null) {
        break missingId;
      }

      missingId = "hlsPlayerView";
      ZoomableTextureView hlsPlayerView = (ZoomableTextureView) rootView.findViewById(R.id.hls_player_view);
      if (hlsPlayerView == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivMenuRecord";
      // Unlike most of its neighbours, this lookup uses the camel-case ID R.id.ivMenuRecord, so
      // the layout must declare it with exactly that spelling.
      ImageView ivMenuRecord = (ImageView) rootView.findViewById(R.id.ivMenuRecord);
      if (ivMenuRecord == null) {
        break missingId;
      }

      missingId = "ivPauseResume";
      ImageView ivPauseResume = (ImageView) rootView.findViewById(R.id.iv_pause_resume);
      if (ivPauseResume == null) {
        break missingId;
      }

      missingId = "llCalendar";
      LinearLayout llCalendar = (LinearLayout) rootView.findViewById(R.id.ll_calendar);
      if (llCalendar == null) {
        break missingId;
      }

      missingId = "pbVideoBuffering";
      ProgressBar pbVideoBuffering = (ProgressBar) rootView.findViewById(R.id.pb_video_buffering);
      if (pbVideoBuffering == null) {
        break missingId;
      }

      missingId = "rlTimeControl";
      RelativeLayout rlTimeControl = (RelativeLayout) rootView.findViewById(R.id.rl_time_control);
      if (rlTimeControl == null) {
        break missingId;
      }

      missingId = "sbPlayer";
      SeekBar sbPlayer = (SeekBar) rootView.findViewById(R.id.sb_player);
      if (sbPlayer == null) {
        break missingId;
      }

      missingId = "tbtnCapture";
      ToggleButton tbtnCapture = (ToggleButton) rootView.findViewById(R.id.tbtn_capture);
      if (tbtnCapture == null) {
        break missingId;
      }

      missingId = "tbtnZoom";
      // The view under tbtn_zoom must be an ImageView or a subclass of it for this cast to
      // succeed.
      ImageView tbtnZoom = (ImageView) rootView.findViewById(R.id.tbtn_zoom);
      if (tbtnZoom == null) {
        break missingId;
      }

      missingId = "timeRuleView";
      TimeRulerView timeRuleView = (TimeRulerView) rootView.findViewById(R.id.time_rule_view);
      if (timeRuleView == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = (TextView) rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvDurationAll";
      TextView tvDurationAll = (TextView) rootView.findViewById(R.id.tv_duration_all);
      if (tvDurationAll == null) {
        break missingId;
      }

      missingId = "tvDurationCur";
      TextView tvDurationCur = (TextView) rootView.findViewById(R.id.tv_duration_cur);
      if (tvDurationCur == null) {
        break missingId;
      }

      missingId = "tvNoVideo";
      // tvNoVideo is typed as Button, so the view under tv_no_video must be a Button or a
      // subclass, or the cast throws.
      Button tvNoVideo = (Button) rootView.findViewById(R.id.tv_no_video);
      if (tvNoVideo == null) {
        break missingId;
      }

      missingId = "tvSelectTimeLabel";
      TextView tvSelectTimeLabel = (TextView) rootView.findViewById(R.id.tv_select_time_label);
      if (tvSelectTimeLabel == null) {
        break missingId;
      }

      missingId = "tvTitleDate";
      TextView tvTitleDate = (TextView) rootView.findViewById(R.id.tv_title_date);
      if (tvTitleDate == null) {
        break missingId;
      }

      missingId = "vsNewSeek";
      // bind must run before either stub is inflated. An inflated ViewStub has already removed
      // itself from the tree, so this lookup would no longer yield a ViewStub and bind would fail.
      ViewStub vsNewSeek = (ViewStub) rootView.findViewById(R.id.vs_new_seek);
      if (vsNewSeek == null) {
        break missingId;
      }

      missingId = "vsReplay";
      ViewStub vsReplay = (ViewStub) rootView.findViewById(R.id.vs_replay);
      if (vsReplay == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout. None of the child lookups
      // above check this.
      return new ActivityNewEventVideoBinding((FrameLayout) rootView, btnOk, calendarView,
          crlEventvideo, crvEventvideo, flCalendar, hlsPlayerView, ivClose, ivMenuRecord,
          ivPauseResume, llCalendar, pbVideoBuffering, rlTimeControl, sbPlayer, tbtnCapture,
          tbtnZoom, timeRuleView, toolbar, tvDate, tvDurationAll, tvDurationCur, tvNoVideo,
          tvSelectTimeLabel, tvTitleDate, vsNewSeek, vsReplay);
    }
    // Reached only through a break. missingId holds the field name of the first view not found,
    // giving for example "Missing required view with ID: tvDate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
