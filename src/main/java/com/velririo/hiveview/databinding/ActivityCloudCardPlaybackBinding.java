/*
 * Wraps the playback screen's inflated layout so callers get typed references to each named view
 * without doing their own lookups. Both inflate overloads turn
 * R.layout.activity_cloud_card_playback into views, optionally add the result to a parent, and
 * pass the root to bind. bind looks up each id under that root in a fixed order and either builds
 * an instance or throws on the first absent view. The constructor is private, so bind is the only
 * way to get an instance, and each of its fields is final and assigned exactly once.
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
 * Implementing ViewBinding lets code that only knows that interface reach the layout root through
 * getRoot, while screen code uses the public fields directly.
 */
public final class ActivityCloudCardPlaybackBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view handed to bind, cast to
   * FrameLayout, not a copy.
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

  @NonNull
  public final ZoomableTextureView cardPlayerTextureView;

  /**
   * A second zoomable texture view, looked up from its own id and required just like the first;
   * bind fails if either is absent.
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

  /**
   * The field name mirrors the resource id textView2 as it stands, since each field here takes its
   * name from its id.
   */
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
   * Declared as Button although the name starts with tv, because the field type follows the view
   * class bind looks up under tv_no_video.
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
   * Holds the stub itself, not what it inflates; once a ViewStub is inflated it is removed from
   * the hierarchy, so this reference keeps pointing at the detached stub and the inflated view
   * must be taken from the stub's inflate call.
   */
  @NonNull
  public final ViewStub vsNewSeek;

  @NonNull
  public final ViewStub vsReplay;

  /**
   * Stores each reference with no checks of its own; every argument has already been tested for
   * null by bind, its only caller.
   */
  private ActivityCloudCardPlaybackBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBig,
      @NonNull ImageView btnLittle, @NonNull Button btnOk, @NonNull CalendarPickerView calendarView,
      @NonNull ZoomableTextureView cardPlayerTextureView,
      @NonNull ZoomableTextureView cardPlayerTextureView1,
      @NonNull CommonSmartRefreshLayout crlMessages, @NonNull CommonRecyclerView crvMessages,
      @NonNull FrameLayout flCalendar, @NonNull ImageView ivAlarmVideo,
      @NonNull ImageView ivAllVideo, @NonNull ImageView ivClose, @NonNull ImageView ivPauseResume,
      @NonNull LinearLayout llCalendar, @NonNull ProgressBar pbVideoBuffering,
      @NonNull ConstraintLayout rlTimeControl, @NonNull SeekBar sbPlayer,
      @NonNull ToggleButton tbtnCapture, @NonNull ToggleButton tbtnRecord,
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
    this.cardPlayerTextureView = cardPlayerTextureView;
    this.cardPlayerTextureView1 = cardPlayerTextureView1;
    this.crlMessages = crlMessages;
    this.crvMessages = crvMessages;
    this.flCalendar = flCalendar;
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
   * Returns the same FrameLayout that bind received, so repeated calls always yield one object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes are not turned into layout params,
   * since LayoutInflater needs a parent to build them; use the three-argument form when the root
   * will live inside a known container.
   */
  @NonNull
  public static ActivityCloudCardPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException; with false, parent may be null and only supplies layout params.
   */
  @NonNull
  public static ActivityCloudCardPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself rather than
    // the parent, which bind needs both to search from and to cast to FrameLayout; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.activity_cloud_card_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are kept apart so bind can also wrap a view tree that was inflated
    // elsewhere.
    return bind(root);
  }

  /**
   * findViewById searches the given view and all its descendants, so bind can take any view whose
   * subtree holds every id; if an id appears more than once, the first match found is used.
   */
  @NonNull
  public static ActivityCloudCardPlaybackBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    String missingName;
    // A labelled block replaces per-view exceptions: any failed lookup breaks out, skipping the
    // return at the end of the block, so control reaches the single throw with missingName still
    // holding the last name assigned.
    missingId: {
      // The name is set before the lookup so that, at a break, it names the view just searched;
      // with btn_big and btn_little present but btn_ok absent, missingName is "btnOk" when the
      // block exits.
      missingName = "btnBig";
      ImageView btnBig = rootView.findViewById(R.id.btn_big);
      if (btnBig == null) {
        break missingId;
      }

      missingName = "btnLittle";
      ImageView btnLittle = rootView.findViewById(R.id.btn_little);
      if (btnLittle == null) {
        break missingId;
      }

      missingName = "btnOk";
      Button btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      missingName = "calendarView";
      // The cast is implicit in the generic findViewById, so a view of a different class under
      // this id fails with a ClassCastException here rather than with the missing-view message.
      CalendarPickerView calendarView = rootView.findViewById(R.id.calendar_view);
      if (calendarView == null) {
        break missingId;
      }

      missingName = "cardPlayerTextureView";
      ZoomableTextureView cardPlayerTextureView = rootView.findViewById(R.id.card_player_texture_view);
      if (cardPlayerTextureView == null) {
        break missingId;
      }

      missingName = "cardPlayerTextureView1";
      ZoomableTextureView cardPlayerTextureView1 = rootView.findViewById(R.id.card_player_texture_view1);
      if (cardPlayerTextureView1 == null) {
        break missingId;
      }

      missingName = "crlMessages";
      CommonSmartRefreshLayout crlMessages = rootView.findViewById(R.id.crl_messages);
      if (crlMessages == null) {
        break missingId;
      }

      missingName = "crvMessages";
      CommonRecyclerView crvMessages = rootView.findViewById(R.id.crv_messages);
      if (crvMessages == null) {
        break missingId;
      }

      missingName = "flCalendar";
      FrameLayout flCalendar = rootView.findViewById(R.id.fl_calendar);
      if (flCalendar == null) {
        break missingId;
      }

      missingName = "ivAlarmVideo";
      ImageView ivAlarmVideo = rootView.findViewById(R.id.iv_alarm_video);
      if (ivAlarmVideo == null) {
        break missingId;
      }

      missingName = "ivAllVideo";
      ImageView ivAllVideo = rootView.findViewById(R.id.iv_all_video);
      if (ivAllVideo == null) {
        break missingId;
      }

      missingName = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingName = "ivPauseResume";
      ImageView ivPauseResume = rootView.findViewById(R.id.iv_pause_resume);
      if (ivPauseResume == null) {
        break missingId;
      }

      missingName = "llCalendar";
      LinearLayout llCalendar = rootView.findViewById(R.id.ll_calendar);
      if (llCalendar == null) {
        break missingId;
      }

      missingName = "pbVideoBuffering";
      ProgressBar pbVideoBuffering = rootView.findViewById(R.id.pb_video_buffering);
      if (pbVideoBuffering == null) {
        break missingId;
      }

      missingName = "rlTimeControl";
      ConstraintLayout rlTimeControl = rootView.findViewById(R.id.rl_time_control);
      if (rlTimeControl == null) {
        break missingId;
      }

      missingName = "sbPlayer";
      SeekBar sbPlayer = rootView.findViewById(R.id.sb_player);
      // Order matters only for reporting: if several ids are absent, the message names whichever
      // comes first in this sequence, not all of them.
      if (sbPlayer == null) {
        break missingId;
      }

      missingName = "tbtnCapture";
      ToggleButton tbtnCapture = rootView.findViewById(R.id.tbtn_capture);
      if (tbtnCapture == null) {
        break missingId;
      }

      missingName = "tbtnRecord";
      ToggleButton tbtnRecord = rootView.findViewById(R.id.tbtn_record);
      if (tbtnRecord == null) {
        break missingId;
      }

      missingName = "tbtnVoice";
      ToggleButton tbtnVoice = rootView.findViewById(R.id.tbtn_voice);
      if (tbtnVoice == null) {
        break missingId;
      }

      missingName = "tbtnZoom";
      ToggleButton tbtnZoom = rootView.findViewById(R.id.tbtn_zoom);
      if (tbtnZoom == null) {
        break missingId;
      }

      missingName = "textView2";
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      missingName = "textView3";
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      missingName = "timeRuleView";
      // The field is called timeRuleView while its type is TimeRulerView; the field name follows
      // the id time_rule_view.
      TimeRulerView timeRuleView = rootView.findViewById(R.id.time_rule_view);
      if (timeRuleView == null) {
        break missingId;
      }

      missingName = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingName = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingName = "tvDateLl";
      LinearLayout tvDateLl = rootView.findViewById(R.id.tv_date_ll);
      if (tvDateLl == null) {
        break missingId;
      }

      missingName = "tvDurationAll";
      TextView tvDurationAll = rootView.findViewById(R.id.tv_duration_all);
      if (tvDurationAll == null) {
        break missingId;
      }

      missingName = "tvDurationCur";
      TextView tvDurationCur = rootView.findViewById(R.id.tv_duration_cur);
      if (tvDurationCur == null) {
        break missingId;
      }

      missingName = "tvNoVideo";
      Button tvNoVideo = rootView.findViewById(R.id.tv_no_video);
      if (tvNoVideo == null) {
        break missingId;
      }

      missingName = "tvPlaySpeed";
      TextView tvPlaySpeed = rootView.findViewById(R.id.tv_play_speed);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      missingName = "tvSelectTimeLabel";
      TextView tvSelectTimeLabel = rootView.findViewById(R.id.tv_select_time_label);
      if (tvSelectTimeLabel == null) {
        break missingId;
      }

      missingName = "tvTitleDate";
      TextView tvTitleDate = rootView.findViewById(R.id.tv_title_date);
      if (tvTitleDate == null) {
        break missingId;
      }

      missingName = "vpPlayback";
      ViewPager vpPlayback = rootView.findViewById(R.id.vp_playback);
      if (vpPlayback == null) {
        break missingId;
      }

      missingName = "vsNewSeek";
      // A ViewStub is found only while it is still un-inflated; calling bind after this stub has
      // been inflated makes the lookup return null and bind throws with "vsNewSeek".
      ViewStub vsNewSeek = rootView.findViewById(R.id.vs_new_seek);
      if (vsNewSeek == null) {
        break missingId;
      }

      missingName = "vsReplay";
      // Same constraint as the other stub: bind must run before vs_replay is inflated.
      ViewStub vsReplay = rootView.findViewById(R.id.vs_replay);
      if (vsReplay == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds, so a layout whose root
      // is some other class passes all the checks and then fails here with a ClassCastException.
      return new ActivityCloudCardPlaybackBinding((FrameLayout) rootView, btnBig, btnLittle, btnOk,
          calendarView, cardPlayerTextureView, cardPlayerTextureView1, crlMessages, crvMessages,
          flCalendar, ivAlarmVideo, ivAllVideo, ivClose, ivPauseResume, llCalendar, pbVideoBuffering,
          rlTimeControl, sbPlayer, tbtnCapture, tbtnRecord, tbtnVoice, tbtnZoom, textView2,
          textView3, timeRuleView, toolbar, tvDate, tvDateLl, tvDurationAll, tvDurationCur,
          tvNoVideo, tvPlaySpeed, tvSelectTimeLabel, tvTitleDate, vpPlayback, vsNewSeek, vsReplay);
    }
    // The message carries the field name, not the resource name, despite saying ID: a missing
    // tv_date yields "Missing required view with ID: tvDate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
