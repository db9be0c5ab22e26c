/*
 * Binds the activity_card_playback layout to typed fields. inflate builds the tree, and bind
 * resolves 39 required views by id, in field declaration order. The private constructor then
 * stores them with the root. The first lookup that returns null stops the sequence, and bind
 * throws NullPointerException naming that field, so no binding exists with a view missing. The
 * fields mix platform widgets with library and module types such as CalendarPickerView,
 * TimeRulerView, ZoomableTextureView, a ViewPager and two ViewStubs. The binding only holds them
 * and configures none.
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
 * 卡片回放页面的视图绑定，对应 activity_card_playback 布局。
 */
public final class ActivityCardPlaybackBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBig;

    @NonNull
    public final ImageView btnLittle;

    @NonNull
    public final Button btnOk;

    /**
     * The type comes from the range date picker library. bind casts the found view to it, so the
     * XML must declare this class or a subclass.
     */
    @NonNull
    public final CalendarPickerView calendarView;

    /**
     * A nested ConstraintLayout. It is found like any child and has no bearing on the cast of the
     * root.
     */
    @NonNull
    public final ConstraintLayout clBtn;

    @NonNull
    public final CommonSmartRefreshLayout crlMessages;

    @NonNull
    public final CommonRecyclerView crvMessages;

    @NonNull
    public final FrameLayout flCalendar;

    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final ImageView ivAlarmVideo;

    @NonNull
    public final ImageView ivAllVideo;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPauseResume;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout llCalendar;

    @NonNull
    public final ProgressBar pbVideoBuffering;

    @NonNull
    public final ConstraintLayout rlTimeControl;

    @NonNull
    public final SeekBar sbPlayer;

    /**
     * One of four ToggleButton fields. The binding reads no checked state; it only stores the
     * widgets.
     */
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

    /**
     * The type comes from the module's ipcview widget package. As with every field, the cast in
     * bind fails unless the XML view is this class or a subclass.
     */
    @NonNull
    public final TimeRulerView timeRuleView;

    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final TextView tvDate;

    /**
     * A LinearLayout, separate from the tvDate TextView; each has its own id.
     */
    @NonNull
    public final LinearLayout tvDateLl;

    @NonNull
    public final TextView tvDurationAll;

    @NonNull
    public final TextView tvDurationCur;

    /**
     * Declared as Button, so the view at R.id.tv_no_video must be a Button or subclass for the
     * cast to pass.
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
     * A ViewStub removes itself from its parent when inflated. This field keeps pointing at the
     * stub, not at what it inflates, so the content has to be taken from the stub's inflate
     * result.
     */
    @NonNull
    public final ViewStub vsNewSeek;

    @NonNull
    public final ViewStub vsReplay;

    /**
     * One of two required zoomable texture views, each with its own id; neither is optional.
     */
    @NonNull
    public final ZoomableTextureView zoomableTextureView1;

    @NonNull
    public final ZoomableTextureView zoomableTextureView2;

    /**
     * Takes forty arguments in field order: the root first, then the 39 views alphabetically by
     * field name, matching the call at the end of bind. Arguments of the same type, such as the
     * many TextViews, can be swapped without a compile error, so order must be kept by hand.
     */
    private ActivityCardPlaybackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBig, @NonNull ImageView btnLittle, @NonNull Button btnOk,
            @NonNull CalendarPickerView calendarView, @NonNull ConstraintLayout clBtn,
            @NonNull CommonSmartRefreshLayout crlMessages, @NonNull CommonRecyclerView crvMessages,
            @NonNull FrameLayout flCalendar, @NonNull FrameLayout flTop,
            @NonNull ImageView ivAlarmVideo, @NonNull ImageView ivAllVideo,
            @NonNull ImageView ivClose, @NonNull ImageView ivPauseResume,
            @NonNull LinearLayout linearLayout4, @NonNull LinearLayout llCalendar,
            @NonNull ProgressBar pbVideoBuffering, @NonNull ConstraintLayout rlTimeControl,
            @NonNull SeekBar sbPlayer, @NonNull ToggleButton tbtnCapture,
            @NonNull ToggleButton tbtnRecord, @NonNull ToggleButton tbtnVoice,
            @NonNull ToggleButton tbtnZoom, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TimeRulerView timeRuleView,
            @NonNull CommonToolbar toolbar, @NonNull TextView tvDate,
            @NonNull LinearLayout tvDateLl, @NonNull TextView tvDurationAll,
            @NonNull TextView tvDurationCur, @NonNull Button tvNoVideo,
            @NonNull TextView tvPlaySpeed, @NonNull TextView tvSelectTimeLabel,
            @NonNull TextView tvTitleDate, @NonNull ViewPager vpPlayback,
            @NonNull ViewStub vsNewSeek, @NonNull ViewStub vsReplay,
            @NonNull ZoomableTextureView zoomableTextureView1,
            @NonNull ZoomableTextureView zoomableTextureView2) {
        this.rootView = rootView;
        this.btnBig = btnBig;
        this.btnLittle = btnLittle;
        this.btnOk = btnOk;
        this.calendarView = calendarView;
        this.clBtn = clBtn;
        this.crlMessages = crlMessages;
        this.crvMessages = crvMessages;
        this.flCalendar = flCalendar;
        this.flTop = flTop;
        this.ivAlarmVideo = ivAlarmVideo;
        this.ivAllVideo = ivAllVideo;
        this.ivClose = ivClose;
        this.ivPauseResume = ivPauseResume;
        this.linearLayout4 = linearLayout4;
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
        this.zoomableTextureView1 = zoomableTextureView1;
        this.zoomableTextureView2 = zoomableTextureView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, the same instance on every call.
        return rootView;
    }

    @NonNull
    public static ActivityCardPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root carries no parent layout params until a caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardPlaybackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed on purpose so that inflate returns the layout root and not parent. bind
        // relies on receiving that root.
        View root = inflater.inflate(R.layout.activity_card_playback, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardPlaybackBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when one returns null and breaks out of the labeled
        // block, this still names that field for the exception.
        String missingId;
        missingId: {
            missingId = "btnBig";
            // If the tree held two views with the same id, findViewById would return the first one
            // its traversal meets.
            ImageView btnBig = (ImageView) rootView.findViewById(R.id.btn_big);
            if (btnBig == null) {
                break missingId;
            }

            missingId = "btnLittle";
            ImageView btnLittle = (ImageView) rootView.findViewById(R.id.btn_little);
            if (btnLittle == null) {
                break missingId;
            }

            missingId = "btnOk";
            Button btnOk = (Button) rootView.findViewById(R.id.btn_ok);
            if (btnOk == null) {
                break missingId;
            }

            missingId = "calendarView";
            // The cast throws ClassCastException if the id is on a view of another type. That
            // failure bypasses the missing-id message below.
            CalendarPickerView calendarView = (CalendarPickerView) rootView.findViewById(R.id.calendar_view);
            if (calendarView == null) {
                break missingId;
            }

            missingId = "clBtn";
            // clBtn, flTop, linearLayout4, textView2, textView3 and the two zoomable views have
            // resource ids spelled like their field names. The other ids are snake_case forms of
            // the field names.
            ConstraintLayout clBtn = (ConstraintLayout) rootView.findViewById(R.id.clBtn);
            if (clBtn == null) {
                break missingId;
            }

            missingId = "crlMessages";
            CommonSmartRefreshLayout crlMessages = (CommonSmartRefreshLayout) rootView.findViewById(R.id.crl_messages);
            if (crlMessages == null) {
                break missingId;
            }

            missingId = "crvMessages";
            CommonRecyclerView crvMessages = (CommonRecyclerView) rootView.findViewById(R.id.crv_messages);
            if (crvMessages == null) {
                break missingId;
            }

            missingId = "flCalendar";
            FrameLayout flCalendar = (FrameLayout) rootView.findViewById(R.id.fl_calendar);
            if (flCalendar == null) {
                break missingId;
            }

            missingId = "flTop";
            FrameLayout flTop = (FrameLayout) rootView.findViewById(R.id.flTop);
            if (flTop == null) {
                break missingId;
            }

            missingId = "ivAlarmVideo";
            ImageView ivAlarmVideo = (ImageView) rootView.findViewById(R.id.iv_alarm_video);
            if (ivAlarmVideo == null) {
                break missingId;
            }

            missingId = "ivAllVideo";
            ImageView ivAllVideo = (ImageView) rootView.findViewById(R.id.iv_all_video);
            if (ivAllVideo == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivPauseResume";
            ImageView ivPauseResume = (ImageView) rootView.findViewById(R.id.iv_pause_resume);
            if (ivPauseResume == null) {
                break missingId;
            }

            missingId = "linearLayout4";
            LinearLayout linearLayout4 = (LinearLayout) rootView.findViewById(R.id.linearLayout4);
            if (linearLayout4 == null) {
                break missingId;
            }

            missingId = "llCalendar";
            LinearLayout llCalendar = (LinearLayout) rootView.findViewById(R.id.ll_calendar);
            if (llCalendar == null) {
                break missingId;
            }

            missingId = "pbVideoBuffering";
            // Found and stored whatever its visibility; findViewById also returns views that are
            // invisible or gone.
            ProgressBar pbVideoBuffering = (ProgressBar) rootView.findViewById(R.id.pb_video_buffering);
            if (pbVideoBuffering == null) {
                break missingId;
            }

            missingId = "rlTimeControl";
            ConstraintLayout rlTimeControl = (ConstraintLayout) rootView.findViewById(R.id.rl_time_control);
            if (rlTimeControl == null) {
                break missingId;
            }

            missingId = "sbPlayer";
            // Shares the sb_player id with the audio settings layout. Each binding searches only
            // its own root.
            SeekBar sbPlayer = (SeekBar) rootView.findViewById(R.id.sb_player);
            if (sbPlayer == null) {
                break missingId;
            }

            missingId = "tbtnCapture";
            ToggleButton tbtnCapture = (ToggleButton) rootView.findViewById(R.id.tbtn_capture);
            if (tbtnCapture == null) {
                break missingId;
            }

            missingId = "tbtnRecord";
            ToggleButton tbtnRecord = (ToggleButton) rootView.findViewById(R.id.tbtn_record);
            if (tbtnRecord == null) {
                break missingId;
            }

            missingId = "tbtnVoice";
            ToggleButton tbtnVoice = (ToggleButton) rootView.findViewById(R.id.tbtn_voice);
            if (tbtnVoice == null) {
                break missingId;
            }

            missingId = "tbtnZoom";
            ToggleButton tbtnZoom = (ToggleButton) rootView.findViewById(R.id.tbtn_zoom);
            if (tbtnZoom == null) {
                break missingId;
            }

            missingId = "textView2";
            TextView textView2 = (TextView) rootView.findViewById(R.id.textView2);
            if (textView2 == null) {
                break missingId;
            }

            missingId = "textView3";
            TextView textView3 = (TextView) rootView.findViewById(R.id.textView3);
            if (textView3 == null) {
                break missingId;
            }

            missingId = "timeRuleView";
            // The message uses the field name, so a missing R.id.time_rule_view is reported as
            // timeRuleView.
            TimeRulerView timeRuleView = (TimeRulerView) rootView.findViewById(R.id.time_rule_view);
            if (timeRuleView == null) {
                break missingId;
            }

            missingId = "toolbar";
            // The toolbar id is also looked up by the audio and ICCID bindings. findViewById is
            // bounded to rootView, so the toolbar found is this layout's.
            CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "tvDate";
            TextView tvDate = (TextView) rootView.findViewById(R.id.tv_date);
            if (tvDate == null) {
                break missingId;
            }

            missingId = "tvDateLl";
            LinearLayout tvDateLl = (LinearLayout) rootView.findViewById(R.id.tv_date_ll);
            if (tvDateLl == null) {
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
            Button tvNoVideo = (Button) rootView.findViewById(R.id.tv_no_video);
            if (tvNoVideo == null) {
                break missingId;
            }

            missingId = "tvPlaySpeed";
            TextView tvPlaySpeed = (TextView) rootView.findViewById(R.id.tv_play_speed);
            if (tvPlaySpeed == null) {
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

            missingId = "vpPlayback";
            // Only the pager view itself is bound. Nothing about its pages or adapter is set here.
            ViewPager vpPlayback = (ViewPager) rootView.findViewById(R.id.vp_playback);
            if (vpPlayback == null) {
                break missingId;
            }

            missingId = "vsNewSeek";
            // Looked up by the stub's own id and cast to ViewStub. bind therefore expects a tree
            // in which this stub and vs_replay are still in place and not yet inflated.
            ViewStub vsNewSeek = (ViewStub) rootView.findViewById(R.id.vs_new_seek);
            if (vsNewSeek == null) {
                break missingId;
            }

            missingId = "vsReplay";
            ViewStub vsReplay = (ViewStub) rootView.findViewById(R.id.vs_replay);
            if (vsReplay == null) {
                break missingId;
            }

            missingId = "zoomableTextureView1";
            ZoomableTextureView zoomableTextureView1 = (ZoomableTextureView) rootView.findViewById(R.id.zoomableTextureView1);
            if (zoomableTextureView1 == null) {
                break missingId;
            }

            missingId = "zoomableTextureView2";
            // The last lookup. A layout holding only one of the two texture views fails either
            // here or at the lookup just above.
            ZoomableTextureView zoomableTextureView2 = (ZoomableTextureView) rootView.findViewById(R.id.zoomableTextureView2);
            if (zoomableTextureView2 == null) {
                break missingId;
            }

            // Reached only after all 39 lookups succeed. Casting rootView to ConstraintLayout
            // throws ClassCastException if the layout root is another type.
            return new ActivityCardPlaybackBinding((ConstraintLayout) rootView, btnBig, btnLittle,
                    btnOk, calendarView, clBtn, crlMessages, crvMessages, flCalendar, flTop,
                    ivAlarmVideo, ivAllVideo, ivClose, ivPauseResume, linearLayout4, llCalendar,
                    pbVideoBuffering, rlTimeControl, sbPlayer, tbtnCapture, tbtnRecord, tbtnVoice,
                    tbtnZoom, textView2, textView3, timeRuleView, toolbar, tvDate, tvDateLl,
                    tvDurationAll, tvDurationCur, tvNoVideo, tvPlaySpeed, tvSelectTimeLabel,
                    tvTitleDate, vpPlayback, vsNewSeek, vsReplay, zoomableTextureView1,
                    zoomableTextureView2);
        }
        // Only the first missing view is reported. If both vs_replay and zoomableTextureView2 are
        // absent, the lookups stop at vsReplay and the message reads "Missing required view with
        // ID: vsReplay".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
