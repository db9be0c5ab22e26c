/*
 * Plays back recordings stored on a device's card. They are shown on a 24-hour time ruler,
 * alongside a pager of month calendars and a list of the day's events. Startup reads the device
 * and optional start and day-start seconds from the intent, builds the views and the player, then
 * asks the device for the day's card records page by page. Each page is merged into videoList and
 * turned into timeParts, which PlayHandler pushes to the ruler. Playback requests the whole day
 * and seeks by seconds from beginTimeOfThisDayInMS, while a 250 ms scheduled beat lets
 * updateTimeline move the ruler, labels and seek bar on the main thread. For paired gun-ball
 * devices a second player follows every source change and seek, using the partner's iotId.
 */
package com.velririo.hiveview.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.log.ALog;
import com.aliyun.iot.demo.ipcview.activity.calendar.AnimationTools;
import com.aliyun.iot.demo.ipcview.activity.calendar.CustomeDayViewAdapter;
import com.aliyun.iot.demo.ipcview.activity.calendar.DateDecorator;
import com.aliyun.iot.demo.ipcview.beans.VideoInfo;
import com.aliyun.iot.demo.ipcview.dialog.SnapshotPreviewDialog;
import com.common.util.StatusBarUtils;
import com.aliyun.iot.demo.ipcview.utils.StringUtil;
import com.aliyun.iot.demo.ipcview.utils.TimeUtil;
import com.aliyun.iot.demo.ipcview.widget.TimeRulerView;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.aliyun.iotx.linkvisual.devmodel.IPCDevice;
import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVVodPlayerCompletionListener;
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.common.library.bravh_rvadapter.BaseRecyclerAdapter;
import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.NewsListAdapter;
import com.velririo.hiveview.adapter.PlayBackAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.MessageResult;
import com.velririo.hiveview.bean.PlayBackData;
import com.velririo.hiveview.connector.NewsListConnector;
import com.velririo.hiveview.fragment.PlayBackFragment;
import com.velririo.hiveview.utils.DeviceUtil;
import com.velririo.hiveview.utils.FileProvider7;
import com.velririo.hiveview.utils.FileUtils;
import com.velririo.hiveview.utils.PermissionUtils;
import com.lxj.xpopup.XPopup;
import com.savvi.rangedatepicker.CalendarCellDecorator;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 云卡视频回放
 */
public class CloudCardPlaybackActivity extends AppCompatActivity implements View.OnClickListener, PlayBackFragment.PlayBackOnClick, NewsListConnector {



    /**
     * Intent extra keys written by start() and read back in onCreate. The two time extras default
     * to -1 when absent, which later code treats as "not given".
     */
    private static final String ARG_DEVICE = "ARG_DEVICE";
    private static final String START_TIME = "START_TIME";
    private static final String DAY_START_TIME = "DAY_START_TIME";

    public static final String ACTIVITY_TYPE = "CloudCardPlaybackActivity";
    // 选中时间页的更新
    public static final int FLAG_UI_TIMERULER_UPDATE = 203;
    // 进度条的更新
    public static final int FLAG_SEEKBAR_UPDATE = 204;
    public static final String TAG = "远程回放Activity";

    /**
     * Comes from the ARG_DEVICE extra; iotId is copied from it, and every device query and player
     * source below uses that iotId.
     */
    DeviceInfoBean deviceInfoBean;
    protected String iotId;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so both places
     * must use this same value.
     */
    private final int REQUESTCODE_WRITE_EXTERNAL = 4370;
    // 默认按时间播放
    private final EnumPlayOrderMode currentPlayOrderMode = EnumPlayOrderMode.PLAY_ORDER_MODE_BY_TIME;
    // 录像列表
    private final List<VideoInfo> videoList = new CopyOnWriteArrayList<>();
    // 时间条时间段列表，通过该列表更新柱形条
    private final List<TimeRulerView.TimePart> timeParts = new LinkedList<>();
    /**
     * Single-thread scheduler created in onCreate that runs timelineUpdater; onDestroy shuts it
     * down with shutdownNow.
     */
    ScheduledExecutorService scheduledExecutorService;
    /**
     * Non-null only while the timeline beat is scheduled. updateTimeline schedules a beat only
     * when this is null, and stopTimeBeat cancels and clears it, so at most one beat runs at a
     * time.
     */
    ScheduledFuture<?> timelineUpdateHandle;
    /**
     * Runs on the scheduler thread, so it only posts a message and never touches views itself.
     */
    Runnable timelineUpdater;
    /**
     * Main player, created in initPlayer; every control acts on it first, and on mVodPlayer1 only
     * when that exists.
     */
    protected LVVodPlayer mVodPlayer;

    // 双摄像头参数
    protected LVVodPlayer mVodPlayer1;
    // 当前正在播放的视频名字
    private static String nowPlayFileName = "";
    // 上一次播放的视频名字
    protected String prePlayFileName = "";
    // 当前正在查询的视频名字，用于显示进度条
    private String nowQueryFileName = "";
    // 播放速度
    private final String[] playSpeeds = new String[]{"1x", "2x", "4x"};

    /**
     * Part of NewsListConnector; gives the facility type, or an empty string while no device was
     * passed in.
     */
    @Override
    public String getDeviceType() {
        return deviceInfoBean == null ? "" : deviceInfoBean.getFacilityType();
    }

    /**
     * Midnight of the shown day in epoch milliseconds. Ruler values are seconds after this point,
     * so a label is built from beginTimeOfThisDayInMS / 1000 + ruler seconds.
     */
    private long beginTimeOfThisDayInMS;
    SimpleDateFormat dateFormatter;
    /**
     * Length in seconds of the record matched by queryAndPlayVideoByFileName, that is its EndTime
     * minus its BeginTime.
     */
    private int curTimeSpanSpan;
    /**
     * Start of that matched record as seconds after its query day start.
     */
    private int curTimeSpanTodayStart;
    /**
     * Start of that matched record in epoch milliseconds.
     */
    private long curTimeSpanStart;
    /**
     * Follows the play position: updateTimeline sets it to day start plus player position, and the
     * date label is drawn from it. curShownDate holds the day picked but not yet confirmed.
     */
    private Date curSelectedDate;
    /**
     * One reused Date for formatting durations. updateDateTimeLine overwrites it, so each result
     * must be formatted before the next call.
     */
    private Date dateTimeLine;
    // 按文件播放时跳转的进度比例
    private double seekToVal;


    private ToggleButton zoomBtn;
    private CommonToolbar toolbar;
    private ZoomableTextureView playerTextureView;
    private ViewPager vp_playback;
    private TextView curDurationTv;
    private TextView allDurationTv;
    private SeekBar seekBar;
    private Button noVideoBtn;
    private ImageView pauseIv;
    private ImageView closeIv;
    private ToggleButton recordBtn;
    private ToggleButton captureBtn;
    protected TextView selectTimeLabelTv;

    /**
     * Formats in UTC so a duration in milliseconds wrapped in a Date prints as minutes and seconds
     * with no zone shift. For example 65000 ms gives "01:05"; at an hour or more the minutes wrap
     * back to 00.
     */
    SimpleDateFormat timeLineFormatter;
    protected TextView dateTv;

    // 加载新的时间 调节加载按钮
    private TextView newSeekTimeTv;


    protected TimeRulerView timeRuleView;
    private ProgressBar mVideoBufferingProgressBar;

    /**
     * PlayHandler created in initData on the main thread. Background callbacks reach the UI
     * through it, so it must exist before any of them post.
     */
    private Handler mHandler;
    // 设置时间时间的选中日期
    protected CalendarPickerView calendarPickerView;
    // 设置时间的布局
    protected FrameLayout calendarFl;
    protected LinearLayout calendarLl;

    private LinearLayout tv_date_ll;
    private ToggleButton tbtn_voice;

    private Button okBtn;

    // 设置时间
    private CalendarPickerView.FluentInitializer calendarInitializer;
    /**
     * Day picked in the calendar or on a month page. btn_ok queries this day, and iv_close puts it
     * back into the picker.
     */
    private Date curShownDate;

    /**
     * Inflated from newSeekVs on the first drag of the seek bar; it stays null until then, which
     * isSmallSeekViewShown relies on.
     */
    private View newSeekV;
    private ViewStub newSeekVs;
    private SeekBar smallSb;
    /**
     * Inflated from replayVs the first time showReplay runs; null means the replay view was never
     * shown.
     */
    private View replayV;
    private ViewStub replayVs;
    private TextView tvPlaySpeed;

    private ImageView btn_big;
    private ImageView btn_little;



    /**
     * Looping alpha animation played on the record button while recording, and cleared when
     * recording stops or playback ends.
     */
    private  Animation alphaAnimation;
    /**
     * Opens playback for today; no time extras are put, so both times read back as -1.
     */
    public static void start(Context context, DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent(context,CloudCardPlaybackActivity.class);
        intent.putExtra(ARG_DEVICE, deviceInfoBean);
        context.startActivity(intent);
    }

    /**
     * Both times are epoch seconds: dayStartTime is the midnight of the day to open, and startTime
     * minus dayStartTime becomes the first ruler position. For example, a dayStartTime of D and a
     * startTime of D + 3600 start one hour into that day.
     */
    public static void start(Context context, DeviceInfoBean deviceInfoBean,Long startTime,Long dayStartTime) {
        Intent intent = new Intent(context,CloudCardPlaybackActivity.class);
        intent.putExtra(ARG_DEVICE, deviceInfoBean);
        intent.putExtra(START_TIME, startTime);
        intent.putExtra(DAY_START_TIME, dayStartTime);
        context.startActivity(intent);
    }

    /**
     * -1 means no start was requested. updateTimeline resets it to -1 once playback reports READY,
     * so later initTimeRuleView calls fall back to the current clock.
     */
    private long startTime = -1;
    private long dayStartTime = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_card_playback);
        StatusBarUtils.setWindowStatusBarDefaultColor(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing or non-DeviceInfoBean extra leaves deviceInfoBean null and iotId unset.
            deviceInfoBean = (DeviceInfoBean) intent.getSerializableExtra(ARG_DEVICE);
            startTime = intent.getLongExtra(START_TIME, -1);
            dayStartTime = intent.getLongExtra(DAY_START_TIME, -1);
            if(deviceInfoBean!=null){
                iotId = deviceInfoBean.getIotId();
            }
        }
        Log.d(TAG, "onCreate_startTime:" + startTime);
        Log.d(TAG, "onCreate_dayStartTime:" + dayStartTime);

        // Duration formatter for the seek bar labels; see timeLineFormatter for why it is pinned
        // to UTC.
        timeLineFormatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
        timeLineFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // A single thread is enough because only the timeline beat is scheduled on it.
        scheduledExecutorService = Executors.newScheduledThreadPool(1);

        timelineUpdater = new Runnable() {
            @Override
            public void run() {
                updateTimelineOnUIThread();
            }
        };
        alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_loop);
        // initView runs before initData, so the first initTimeRuleView call still sees
        // beginTimeOfThisDayInMS at 0. initData then sets the day start and the handler and calls
        // showCoverSwipToPlay, which runs initTimeRuleView again with the real day start.
        initView();
        initData();
    }

    /**
     * Generic wrapper so callers get the view type inferred from the assignment target.
     */
    protected <T extends View> T findView(int resId) {
        return findViewById(resId);
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        // The toolbar's left button simply closes the screen.
        toolbar.setOnLeftClickListener(v -> finish());
        btn_little = findView(R.id.btn_little);
        btn_big = findView(R.id.btn_big);
        vp_playback = findView(R.id.vp_playback);
        noVideoBtn = findView(R.id.tv_no_video);
        // Keeps the error cover button drawn above the player views.
        noVideoBtn.bringToFront();
        mVideoBufferingProgressBar = findView(R.id.pb_video_buffering);
        timeControlRl = findView(R.id.rl_time_control);
        dateTv = findView(R.id.tv_date);
        tv_date_ll = findView(R.id.tv_date_ll);
        crl_messages = findView(R.id.crl_messages);
        crv_messages = findView(R.id.crv_messages);
        // Order matters here: initVideoControl needs btn_big and btn_little found above, and
        // initPlayer reads tbtn_voice from initVideoControl. initTimeRuleView(3) also needs
        // timeRuleView from initTimeRulerView.
        initVideoControl();
        initTimeRulerView();
        initZoomBtn();
        initPlayer();
        initVp();
        Log.d(TAG, "initView_initTimeRuleView");
        // Sets the ruler to zoom index 3 and sends the first whole-day play request.
        initTimeRuleView(3);
        // The adapter has to exist before getList, because the list callback writes into
        // newsListAdapter.
        initRefreshRecycler(new ArrayList<>());
        getList(pageStart);
        if (deviceInfoBean != null) {
            // For a gun-ball device, the title is chosen by this iotId's position inside its
            // group. Position 0 and position 1 each get a fixed title; any other position, or no
            // match, leaves the title unchanged. Other devices use their nickname.
            if (deviceInfoBean.isGunBall()) {
                List<DeviceInfoBean> deviceInfoBeanList = DeviceUtil.getInstance().deviceInfoBeanList;
                if (deviceInfoBeanList != null) {
                    for (DeviceInfoBean info : deviceInfoBeanList) {
                        if (info.isGunBall()) {
                            if (info.getDeviceInfoBeanList() != null) {
                                for (int i = 0; i < info.getDeviceInfoBeanList().size(); i++) {
                                    if (info.getDeviceInfoBeanList().get(i).getIotId().equals(iotId)) {
                                        if(i==0){
                                            toolbar.setTitle("球机");
                                        }else if(i==1){
                                            toolbar.setTitle("枪机");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                toolbar.setTitle(deviceInfoBean.getNickName());
            }
        }
    }

    private NewsListAdapter newsListAdapter;
    private CommonSmartRefreshLayout crl_messages;
    private CommonRecyclerView crv_messages;
    private ConstraintLayout timeControlRl;

    /**
     * Wires the event list. Pull-to-refresh reloads page 0 and load-more asks for the next page.
     * Both finish their indicator at once because getList answers asynchronously, and a gateway
     * device does nothing on either gesture.
     */
    private void initRefreshRecycler(List<MessageResult.DataBean> dataBeans) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        crv_messages.setLayoutManager(layoutManager);
        newsListAdapter = new NewsListAdapter(dataBeans, this);
        crl_messages.setOnRefreshListener(refreshLayout -> {
            if (deviceInfoBean != null) {
                if (deviceInfoBean.isGateway()) {

                } else {
                    pageStart = 0;
                    Log.d(TAG, "查询消息推送记录3:");
                    getList(pageStart);
                    refreshLayout.finishRefresh();
                }
            }

        });
        crl_messages.setOnLoadMoreListener(refreshLayout -> {
            if (deviceInfoBean != null) {
                if (deviceInfoBean.isGateway()) {

                } else {
                    pageStart++;
                    Log.d(TAG, "查询消息推送记录4:");
                    getList(pageStart);
                    refreshLayout.finishLoadMore();
                }
            }

        });
        // Tapping an item plays the recording at the event's clock time. The event time is split
        // into a date part and an H:M:S part and turned into seconds after midnight.
        newsListAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                if (newsListAdapter != null) {
                    MessageResult.DataBean dataBean = newsListAdapter.getData().get(position);
                    Log.d(TAG, "dataBean:" + dataBean);
                    // 事件时间格式：日期 时:分:秒
                    String string = dataBean.getEventTime();
                    // Anything other than exactly one space, or other than three colon-separated
                    // fields, is ignored without playing.
                    String[] split = string.split(" ");
                    if (split.length == 2) {
                        String[] split1 = split[1].split(":");
                        if (split1.length == 3) {
                            int i = Integer.parseInt(split1[0]);
                            int i1 = Integer.parseInt(split1[1]);
                            int i2 = Integer.parseInt(split1[2]);
                            // Example: "08:15:30" gives 8*3600 + 15*60 + 30 = 29730 seconds, which
                            // is passed to queryAndPlayVideo after the beat is stopped.
                            int time = i * 3600 + i1 * 60 + i2;
                            stopTimeBeat();
                            if (!isActivityFinished()) {
                                Log.d(TAG, "time:" + time);
                                queryAndPlayVideo(time);
                            }
                        }
                    }
                }
            }
        });
        crv_messages.setAdapter(newsListAdapter);
    }

    /**
     * Sets the ruler zoom, starts the beat, picks a start second, then asks the player for the
     * whole shown day seeking to that second. Each call raises num, and showCoverSwipToPlay and
     * showCoverNotConnect only call back in here while num is below 5.
     */
    private void initTimeRuleView(int index) {
        Log.d(TAG, "initTimeRuleView:" + index);
        num = num + 1;
        timeRuleView.bigUnitSecond(index);
        updateTimeline(true);

        Calendar c = Calendar.getInstance();
        int h = c.get(Calendar.HOUR_OF_DAY);
        int m = c.get(Calendar.MINUTE);
        // With a requested start, the ruler goes to the offset in seconds between startTime and
        // dayStartTime.
        if (startTime > 0) {
            Log.d(TAG, "startCreateTime:" + startTime);
            Log.d(TAG, "startCreateTime:" + (startTime - dayStartTime));
            timeRuleView.setCurrentTime((int) (startTime - dayStartTime));
        } else {
            // Otherwise the ruler goes to half an hour before the current clock, floored at 0. At
            // 10:20 that is 37200 - 1800 = 35400; at 00:20, 1200 is not above 1800, so it becomes
            // 0.
            timeRuleView.setCurrentTime(m * 60 + h * 3600 > 30 * 60 ? m * 60 + h * 3600 - 30 * 60 : 0);

            // i is the epoch second half an hour ago. If the earliest known record begins after i,
            // the ruler moves forward by that gap plus 5 seconds. For example, a record beginning
            // 600 s after i puts the ruler at now minus 30 min plus 605.
            int i = (int) (System.currentTimeMillis() / 1000 - 30 * 60);
            if (videoList.size() > 0) {
                VideoInfo videoInfo = videoList.get(0);
                int beginTime = Integer.parseInt(videoInfo.beginTime);
                if (beginTime > i) {
                    timeRuleView.setCurrentTime(m * 60 + h * 3600 > 30 * 60 ? m * 60 + h * 3600 - 30 * 60 + (beginTime - i) + 5 : 0);
                }
            }
        }

        // The day runs from its first second to first + 86399 (24*3600 - 1). The seek offset is
        // the ruler value in milliseconds.
        queryAndPlayVideoByTime((int) (beginTimeOfThisDayInMS / 1000), (int) (beginTimeOfThisDayInMS / 1000) + 60 * 60 * 24 - 1, (long) timeRuleView.getCurrentTime() * 1000);
    }


    // ViewPager
    private List<PlayBackFragment> fragments;
    private List<PlayBackData> playBackDataList;
    private PlayBackAdapter playBackAdapter;
    /**
     * Scratch strings that addList overwrites for each month it builds.
     */
    private String years = "";
    private String months = "";
    private final int PAGE_NUM = 100;

    // 初始化 ViewPager
    private void initVp() {
        // Builds one calendar page per month. The loop adds January to December for each of the
        // three previous years, then January up to the current month, so the last page is the
        // current month. In May, for example, that is 36 + 5 = 41 pages.
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // 初始化时间
        setTime(y, m + 1, day);
        fragments = new ArrayList<>();
        playBackDataList = new ArrayList<>();
        for (int j = 3; j > 0; j--) {
            addList(y, j, 12, day);
        }
        addList(y, 0, m + 1, day);


        // When a day was requested, dateTime is pointed at it so the event list queries that day.
        // Its page then gets that day selected, and every other page is cleared, including the
        // current month's default selection.
        if (dayStartTime > 0) {
            // dayStartTime 是秒,转日期
            String s = new SimpleDateFormat("yyyy-MM-dd").format(new Date(dayStartTime * 1000L));
            System.out.println(s);
            // dayStartTime is in seconds, while dateTime is in milliseconds.
            dateTime = dayStartTime * 1000L;
            String[] split = s.split("-");
            if (split.length < 3) {
                return;
            }
            int y1 = Integer.parseInt(split[0]);
            int m1 = Integer.parseInt(split[1]);
            int day1 = Integer.parseInt(split[2]);
            // The padding entries are -1, so they never match. A page is selected only when its
            // year and month match and day1 is one of its days.
            for (PlayBackData playBackData : playBackDataList) {
                List<Integer> days = playBackData.getDay();
                playBackData.setSelect(-1);
                for (int d : days) {
                    if (playBackData.getYear() == y1 && playBackData.getMonth() == m1 && d == day1) {
                        playBackData.setSelect(day1);
                    }
                }
            }
        }


        playBackAdapter = new PlayBackAdapter(getSupportFragmentManager(), fragments);
        vp_playback.setAdapter(playBackAdapter);
        // Shows the last page, which is the current month.
        vp_playback.setCurrentItem(fragments.size() - 1);
        vp_playback.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Puts the page's "yyyy-MM" label into the title view set up in initCalendar.
                titleDateTv.setText(playBackDataList.get(position).getData());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "onPageScrollStateChanged:" + state);
            }
        });

    }

    /**
     * Epoch-millisecond bounds of a chosen day, written by setTime and getSense.
     */
    long startCreateTime = 0;
    long endCreateTime = 0;
    /**
     * Retry counter for initTimeRuleView. queryVideoForSomeday, initData and the end of record
     * paging reset it to 0.
     */
    int num = 0;
    /**
     * Last state reported by the main player's listener. It decides whether a ruler selection can
     * simply seek or must request a new source.
     */
    LVPlayerState mPlayerState = LVPlayerState.STATE_IDLE;

    /**
     * 设置 选中时间
     */
    private void setTime(int year, int month, int day) {
        // Builds "year-month-dd 00:00:01" and "... 23:59:59" strings and parses them in the
        // default time zone. The month is not zero-padded, but lenient SimpleDateFormat parsing
        // still reads a single digit for MM. For example 2024, 5, 7 gives "2024-5-07 00:00:01".
        try {
            String createTime;
            if (day > 9) {
                createTime = year + "-" + month + "-" + day + " " + "00:00:01";
            } else {
                createTime = year + "-" + month + "-0" + day + " " + "00:00:01";
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Log.d(TAG, "时间戳转换成时间_createTime:" + createTime);
            Date mDate = simpleDateFormat.parse(createTime);
            if (mDate != null) {
                startCreateTime = mDate.getTime();
            }

            if (day > 9) {
                createTime = year + "-" + month + "-" + day + " " + "23:59:59";
            } else {
                createTime = year + "-" + month + "-0" + day + " " + "23:59:59";
            }
            Log.d(TAG, "时间戳转换成时间_createTime:" + createTime);
            mDate = simpleDateFormat.parse(createTime);
            if (mDate != null) {
                endCreateTime = mDate.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化日历
     *
     * @param count 多少个月
     */

    private void addList(int year, int yearCount, int count, int day) {
        // Appends count month pages for year - yearCount, months 1 to count. Each page's day list
        // starts with one -1 padding cell per weekday before the 1st, counting from Sunday as 0,
        // then holds the month's days, each with content "0". A month whose 1st is a Wednesday
        // gets three -1 cells, then 1 to 31.
        PlayBackData playBackData;
        for (int i = 1; i <= count; i++) {
            int y = year - yearCount;
            years = String.valueOf(y);
            // Months below 10 get a leading zero, so the parsed string is always "yyyy-MM-01".
            months = String.valueOf(i > 9 ? i : "0" + i);
            String time = years + "-" + months + "-01";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date d = null;
            try {
                d = simpleDateFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // getWeek formats in the Chinese locale, which yields the names compared below.
            String week = getWeek(d);
            int mDay = getMonthOfDay(y, i);
            List<Integer> days = new ArrayList<>();
            List<String> contents = new ArrayList<>();
            int num = 0;
            // This local num shadows the retry counter field. Sunday, and any name not listed,
            // leaves it at 0 padding cells.
            if ("周一".equals(week)) {
                num = 1;
            } else if ("周二".equals(week)) {
                num = 2;
            } else if ("周三".equals(week)) {
                num = 3;
            } else if ("周四".equals(week)) {
                num = 4;
            } else if ("周五".equals(week)) {
                num = 5;
            } else if ("周六".equals(week)) {
                num = 6;
            } else {
                num = 0;
            }
            for (int i1 = 0; i1 < num; i1++) {
                days.add(-1);
                contents.add("");
            }
            for (int i1 = 1; i1 <= mDay; i1++) {
                days.add(i1);
                contents.add("0");
            }
            // Only the current year's last page, which is the current month, gets today's day as
            // its selection; all others start with -1.
            if (yearCount == 0 && i == count) {
                playBackData = new PlayBackData(y, i, y + "-" + (i > 9 ? i : "0" + i), days, contents, day);
            } else {
                playBackData = new PlayBackData(y, i, y + "-" + (i > 9 ? i : "0" + i), days, contents, -1);
            }
            playBackDataList.add(playBackData);
            // Each page is a fragment whose clicks come back through CurSelectedDateOnClick on
            // this activity.
            PlayBackFragment playBackFragment = PlayBackFragment.newInstance(this, playBackData, deviceInfoBean,1);
            playBackFragment.setPlayBackOnClick(this);
            fragments.add(playBackFragment);
        }
    }

    /**
     * Days in a month using the Gregorian leap rule: divisible by 4 but not 100, or divisible by
     * 400. February 1900 gives 28 and February 2000 gives 29; a month outside 1 to 12 gives 0.
     */
    public int getMonthOfDay(int year, int month) {

        int day = 0;

        boolean leayyear = false;

        leayyear = ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0));


        switch (month) {

            case 1:

            case 3:

            case 5:

            case 7:

            case 8:

            case 10:

            case 12:

                day = 31;

                break;

            case 2:

                day = 28;

                if (leayyear) {

                    day = 28 + 1;

                }

                break;

            case 4:

            case 6:

            case 9:

            case 11:

                day = 30;

                break;

        }

        return day;

    }

    public String getWeekOfDate(Date dt) {

        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        Calendar cal = Calendar.getInstance();

        cal.setTime(dt);

        // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 indexes weekDays directly; the
        // below-zero guard only keeps the index in range.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        if (w < 0)

            w = 0;

        return weekDays[w];

    }

    /**
     * 获取星期
     */
    public static String getWeek(Date date) {
        // Formats with the default time zone, the same zone addList parses in, so the weekday is
        // the one of the parsed midnight.
        SimpleDateFormat formatter = new SimpleDateFormat("E", Locale.CHINA);
        return formatter.format(date);
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        // Keeps the screen on from the start; stopScreenLight clears it when playback ends.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Log.d(TAG, "initData_deviceInfoBean:" + deviceInfoBean);
        // Puts the ruler into its cloud-playback setting and passes it the third dash-separated
        // part of the product name. For example "a-b-c" gives "c"; a name with fewer parts passes
        // no type.
        if (timeRuleView != null && deviceInfoBean != null) {
            timeRuleView.setCloudPlayback(1);
            Log.d(TAG, "initData_deviceInfoBean:" + deviceInfoBean.getProductName());
            if (deviceInfoBean.getProductName() != null) {
                String[] split = deviceInfoBean.getProductName().split("-");
                if (split.length >= 3) {
                    String type = split[2];
                    timeRuleView.setType(type);
                }
            }
        }

        // Must be created before anything posts to mHandler: the card list callbacks, the beat,
        // and showErrorCoverStateView from other threads.
        mHandler = new PlayHandler(this);

        // A requested day is queried by its seconds and becomes the day start. Otherwise local
        // midnight of today is used.
        if (dayStartTime > 0) {
            queryVideoForSomeday(dayStartTime);
            beginTimeOfThisDayInMS = dayStartTime * 1000;
        } else {
            Calendar calendar = Calendar.getInstance();
            // MILLISECOND is not cleared, so the value can sit up to 999 ms past midnight; the
            // divisions by 1000 used in queries drop it.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            beginTimeOfThisDayInMS = calendar.getTimeInMillis();
            queryVideoForSomeday(calendar.getTimeInMillis() / 1000);
        }
        // initCalendar reads beginTimeOfThisDayInMS, so it must run after the day start is set.
        initCalendar();
        // Resetting num lets showCoverSwipToPlay re-run initTimeRuleView now that the real day
        // start is known.
        num = 0;
        showCoverSwipToPlay();

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Landscape hides the toolbar and time controls and goes immersive; portrait brings them
        // back.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideOtherView();

        } else {
            showOtherView();
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses both players and stops the beat, so no timeline messages run
        // while paused.
        pauseAndStopBeat();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only when the main player is ready: the pause button is marked as playing, the beat is
        // restarted and playback resumes.
        if (mVodPlayer.getPlayerState() == LVPlayerState.STATE_READY) {
            pauseIv.setSelected(true);
            Log.d(TAG, "updateTimeline_onRestart");
            updateTimeline(true);
            resumeVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume also resets the speed to 1x and its label to match.
        if (mVodPlayer != null) {
            mVodPlayer.resume();
            mVodPlayer.setPlaybackSpeed(1.0f);
            tvPlaySpeed.setText(playSpeeds[0]);
        }
    }

    @Override
    public void onStop() {
        // Stops playback before the super call. stopRecordMp4 afterwards ends any recording and,
        // on success, shows the save dialog.
        if (mVodPlayer != null) {
            mVodPlayer.stop();
        }
        super.onStop();
        stopRecordMp4();
    }

    @Override
    public void onDestroy() {
        // Both players are stopped, reset and released, then dropped so later null checks skip
        // them.
        if (mVodPlayer != null) {
            mVodPlayer.stop();
            mVodPlayer.reset();
            mVodPlayer.release();
            mVodPlayer = null;
        }
        if (mVodPlayer1 != null) {
            mVodPlayer1.stop();
            mVodPlayer1.reset();
            mVodPlayer1.release();
            mVodPlayer1 = null;
        }
        stopTimeBeat();
        // Stopping the beat before shutdownNow ensures no updater is left queued on the scheduler.
        scheduledExecutorService.shutdownNow();

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_date_ll == id) {
            // 用户选择查询日期
            AnimationTools.with().bottomMoveToViewLocation(calendarLl, calendarFl, 400);
        } else if (R.id.ll_replay == id) {
            // 用户选择重新回放
            hideReplay();
            // Replays the last file that reached READY; prePlayFileName is set there.
            pauseIv.setSelected(true);
            setFilenameToPlayer(prePlayFileName);
        } else if (R.id.iv_pause_resume == id) {
            // A selected pauseIv means playing. A click pauses or resumes both players, locks or
            // unlocks the seek bar, then flips the selection.
            if (pauseIv.isSelected()) {
                mVodPlayer.pause();
                if (mVodPlayer1 != null) {
                    mVodPlayer1.pause();
                }
                seekBar.setEnabled(false);
            } else {
                mVodPlayer.resume();
                if (mVodPlayer1 != null) {
                    mVodPlayer1.resume();
                }
                seekBar.setEnabled(true);
            }
            pauseIv.setSelected(!pauseIv.isSelected());
        } else if (id == R.id.tbtn_record) {
            // Recording and snapshots both need write permission first, and then a READY player;
            // otherwise a failure toast is shown.
            if (!hasWritePermission()) {
                requestWritePermission();
                return;
            }

            if (mVodPlayer.getPlayerState() == LVPlayerState.STATE_READY) {
                startOrStopRecordingMp4();
            } else {
                showToast(R.string.ipc_video_record_fail);
            }
        } else if (id == R.id.tbtn_capture) {
            if (!hasWritePermission()) {
                requestWritePermission();
                return;
            }

            if (mVodPlayer.getPlayerState() == LVPlayerState.STATE_READY) {
                snapshot();
            } else {
                showToast(R.string.ipc_video_snapshot_fail);
            }

        } else if (R.id.iv_close == id) {
            AnimationTools.with().moveToViewBottom(calendarLl, calendarFl, 400);
            // Closing without confirming puts curShownDate back into the picker when it differs
            // from the play-position date.
            if (curSelectedDate.getTime() != curShownDate.getTime()) {
                calendarInitializer.withSelectedDate(curShownDate);
            }

            Log.d(TAG, "curSelectedDate113:" + curSelectedDate.getTime());
        } else if (R.id.btn_ok == id) {
            Log.d(TAG, "日期选择确定:" + curSelectedDate.getTime());
            // Confirming a day stops the player and clears the events, ruler parts and record
            // list, then queries the records and events of curShownDate.
            if (mVodPlayer != null) {
                mVodPlayer.stop();
                mVodPlayer.reset();
            }
            if (newsListAdapter != null) {
                newsListAdapter.setNewData(new ArrayList<>());
            }

            AnimationTools.with().moveToViewBottom(calendarLl, calendarFl, 400);
            dateTv.setText(TimeUtil.getFormatDay(curShownDate));

            timeParts.clear();
            timeRuleView.setTimePartListAndBackCenter(timeParts);
            videoList.clear();
            // Passing true shows the buffering spinner instead of an error cover while the new day
            // loads.
            resetVideoView(true);
            Log.d(TAG, "日期选择确定123" + curShownDate.getTime());
            // The query uses seconds; beginTimeOfThisDayInMS and dateTime, set next, stay in
            // milliseconds.
            queryVideoForSomeday(curShownDate.getTime() / 1000);
            beginTimeOfThisDayInMS = curShownDate.getTime();
            dateTime = curShownDate.getTime();
            getSense();
            newsListAdapter.setNewData(new ArrayList<>());
        } else if (R.id.tv_play_speed == id) {
            // Popup positions 0, 1 and 2 map to 1x, 2x and 4x. Any choice also mutes the player
            // and unselects the voice button.
            new XPopup.Builder(this).atView(v).asAttachList(playSpeeds, new int[]{}, (position, text) -> {
                        tvPlaySpeed.setText(text);
                        if (position == 0) {
                            mVodPlayer.setPlaybackSpeed(1.0f);
                        } else if (position == 1) {
                            mVodPlayer.setPlaybackSpeed(2.0f);
                        } else {
                            mVodPlayer.setPlaybackSpeed(4.0f);
                        }
                        // 变速播放时静音
                        mVodPlayer.mute(true);
                        tbtn_voice.setSelected(false);

                    })
                    .show();

        } else if (R.id.btn_big == id) {
            // The two zoom buttons step the ruler index down or up by one, then restart the beat
            // so the ruler redraws.
            timeRuleView.littleUnitSecond(timeRuleView.getIndex() - 1);
            updateTimeline(true);
        } else if (R.id.btn_little == id) {
            timeRuleView.bigUnitSecond(timeRuleView.getIndex() + 1);
            updateTimeline(true);
        } else if (R.id.tbtn_voice == id) {
            Log.d(TAG, "tbtn_voice:" + mVodPlayer);
            if (mVodPlayer != null) {
                // 切换静音
                mVodPlayer.mute(!mVodPlayer.isMute());
                tbtn_voice.setSelected(!mVodPlayer.isMute());
            }
        }
    }

    /**
     * Resets the event window to the shown day: 1000*60*60*24 = 86,400,000 ms after its start,
     * from page 0.
     */
    private void getSense() {
        Log.d(TAG, "beginTimeOfThisDayInMS:" + beginTimeOfThisDayInMS);
        startCreateTime = beginTimeOfThisDayInMS;
        endCreateTime = startCreateTime + 1000 * 60 * 60 * 24;
        pageStart = 0;
        getList(0);
    }

    private void hideOtherView() {
        toolbar.setVisibility(View.GONE);
        timeControlRl.setVisibility(View.GONE);
        hideSystemUI();
    }

    private void showOtherView() {
        toolbar.setVisibility(View.VISIBLE);
        timeControlRl.setVisibility(View.VISIBLE);
        showSystemUI();
    }

    protected void initPlayer() {
        playerTextureView = findViewById(R.id.card_player_texture_view);
        playerTextureView.setMaxScale(4.0f);

        mVodPlayer = new LVVodPlayer(getApplicationContext());
        // The player starts muted, so the voice button starts unselected.
        mVodPlayer.mute(true);
        tbtn_voice.setSelected(!mVodPlayer.isMute());
        mVodPlayer.setTextureView(playerTextureView);
        mVodPlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onPlayerStateChange(LVPlayerState playerState) {
                Log.d(TAG, "play state= " + playerState.name());
                switch (playerState) {
                    case STATE_BUFFERING:
                        hideCoverStateView();
                        showBuffering();
                        keepScreenLight();
                        break;

                    case STATE_READY:
                        // nowQueryFileName is non-null only between setFilenameToPlayer and the
                        // next READY. That first READY promotes it to the playing and previous
                        // names and then clears it.
                        if (nowQueryFileName != null) {
                            nowPlayFileName = nowQueryFileName;
                            prePlayFileName = nowPlayFileName;
                            nowQueryFileName = null;
                        }

                        hideCoverStateView();

                        Log.d(TAG, "updateTimeline_STATE_READY");
                        updateTimeline(true);

                        pauseIv.setEnabled(true);
                        seekBar.setEnabled(true);
                        pauseIv.setSelected(true);
                        // Shows the total length as mm:ss using the shared UTC formatter.
                        allDurationTv.setText(timeLineFormatter.format(updateDateTimeLine(mVodPlayer.getDurationMs())));
                        // A pending fraction from queryAndPlayVideoByFileName is applied once and
                        // then cleared. For example, a 600000 ms file with seekToVal 0.25 seeks to
                        // 150000 ms. With no fraction, the spinner is hidden here instead.
                        if (Math.abs(seekToVal) > 0.0001) {
                            mVodPlayer.seekTo((long) (mVodPlayer.getDurationMs() * seekToVal));
                            seekToVal = 0;
                        } else {
                            dismissBuffering();
                        }
                        break;

                    // Reaching the end drops the recording file and flag without the save dialog
                    // that stopRecordMp4 would show.
                    case STATE_ENDED:
                        dismissBuffering();
                        stopScreenLight();
                        file = null;
                        recordBtn.clearAnimation();
                        isRecordingMp4 = false;
                        break;

                    default:
                        break;
                }

                // The state is stored after the switch, so code run inside a case, such as
                // updateTimeline at READY, still sees the previous state.
                mPlayerState = playerState;
            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }

            @Override
            public void onRenderedFirstFrame(int costTimeMs) {

            }

            @Override
            public void onError(LVPlayerError error) {

                Log.d(TAG, "VodPlayer_onErrorP:" + error.getSubCode());
                Log.d(TAG, "VodPlayer_onErrorP:" + error.getMessage());
                Log.d(TAG, "VodPlayer_onErrorP:" + error.getLocalizedMessage());
                int code = error.getCode();
                // Codes 1005 and 1009 show the offline cover. Code 1100 goes through
                // showCoverNotConnect, which may retry the time ruler request. Any other code
                // shows the not-connected text.
                if (code == 1005 || code == 1009) {
                    showCoverOffline();
                } else if (code == 1100) {
                    showCoverNotConnect();
                } else {
                    showErrorCoverStateView(getString(R.string.ipc_video_not_connect));
                }
            }

            @Override
            public void onSeiInfoUpdate(byte[] sei, int length, long timeStamp) {

            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] sei, int length, long timeStamp) {

            }
        });
        mVodPlayer.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        mVodPlayer.setVodCompletionListener(new ILVVodPlayerCompletionListener() {
            @Override
            public void onCompletion() {
                dismissBuffering();
                hideCoverStateView();
            }
        });
        mVodPlayer.start();

        // 枪球设备初始化第二个播放器
        if (deviceInfoBean.isGunBall()) {
            // The second player has no listener, so its state never reaches mPlayerState. It
            // shares the muted start, the decoder strategy and the start-without-source of the
            // main player.
            playerTextureView1 = findViewById(R.id.card_player_texture_view1);

            mVodPlayer1 = new LVVodPlayer(getApplicationContext());
            mVodPlayer1.mute(true);
            mVodPlayer1.setTextureView(playerTextureView1);
            mVodPlayer1.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);

            mVodPlayer1.start();
        }
    }

    /**
     * 错误覆盖页
     */
    private void showCoverNoneVideo() {
        showErrorCoverStateView(getString(R.string.ipc_video_no_video));
    }

    private void showCoverSwipToPlay() {
        // Retries through initTimeRuleView, which raises num, until num reaches 5; from then on
        // only the message is shown. For example, five failed attempts in a row end on the
        // message.
        if (num < 5) {
            initTimeRuleView(timeRuleView.getIndex());
        } else {
            showErrorCoverStateView(getString(R.string.ipc_video_swip_to_section));
        }
    }

    private void showCoverNotConnect() {
        // Same retry limit as showCoverSwipToPlay, sharing the num counter.
        if (num < 5) {
            Log.d(TAG, "showCoverNotConnect_initTimeRuleView");
            initTimeRuleView(timeRuleView.getIndex());
        } else {
            showErrorCoverStateView(getString(R.string.ipc_video_not_connect));
        }
    }

    private void showCoverDataError() {
        showErrorCoverStateView(getString(R.string.ipc_video_data_err));
    }

    /**
     * 离线
     */
    private void showCoverOffline() {
        showErrorCoverStateView(getString(R.string.ipc_video_device_offline));
    }

    /**
     * 显示错误覆盖页
     *
     * @param errorMsg 错误信息
     */
    private void showErrorCoverStateView(final String errorMsg) {
        // When called off the main thread, the call is reposted to mHandler and returns, so views
        // are only touched on the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mHandler.post(() -> showErrorCoverStateView(errorMsg));
            return;
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            noVideoBtn.setText(errorMsg);
        }
        noVideoBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏播放遮罩层
     */
    private void hideCoverStateView() {
        noVideoBtn.setVisibility(View.GONE);
    }

    /**
     * 保持屏幕常亮
     */
    public void keepScreenLight() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 停止屏幕常亮
     */
    public void stopScreenLight() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Returns the shared dateTimeLine set to time; callers must format it before calling again.
     */
    private Date updateDateTimeLine(long time) {
        if (dateTimeLine == null) {
            dateTimeLine = new Date();
        }
        dateTimeLine.setTime(time);
        return dateTimeLine;
    }

    private void initVideoControl() {
        pauseIv = (ImageView) findView(R.id.iv_pause_resume);
        seekBar = (SeekBar) findView(R.id.sb_player);
        curDurationTv = (TextView) findView(R.id.tv_duration_cur);
        allDurationTv = (TextView) findView(R.id.tv_duration_all);
        recordBtn = (ToggleButton) findView(R.id.tbtn_record);
        captureBtn = (ToggleButton) findView(R.id.tbtn_capture);
        // 静音按钮
        tbtn_voice = (ToggleButton) findView(R.id.tbtn_voice);
        // 播放速度
        tvPlaySpeed = findViewById(R.id.tv_play_speed);
        replayVs = (ViewStub) findView(R.id.vs_replay);
        newSeekVs = (ViewStub) findView(R.id.vs_new_seek);

        btn_big.setOnClickListener(this);


        btn_little.setOnClickListener(this);
        pauseIv.setOnClickListener(this);

        recordBtn.setOnClickListener(this);
        captureBtn.setOnClickListener(this);
        tbtn_voice.setOnClickListener(this);
        tvPlaySpeed.setOnClickListener(this);

        // Time mode hides the seek bar and duration labels and shows the record button; file mode
        // does the reverse.
        if (isVodByTime()) {
            seekBar.setVisibility(View.GONE);
            curDurationTv.setVisibility(View.GONE);
            allDurationTv.setVisibility(View.GONE);
            recordBtn.setVisibility(View.VISIBLE);
        } else {
            seekBar.setVisibility(View.VISIBLE);
            curDurationTv.setVisibility(View.VISIBLE);
            allDurationTv.setVisibility(View.VISIBLE);
            recordBtn.setVisibility(View.GONE);
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mVodPlayer.getDurationMs() > 0) {
                    // Progress is a percentage of the duration. For example, progress 25 of a
                    // 600000 ms file gives 150000 ms, shown as "02:30" here and in the small seek
                    // overlay.
                    long seekTime = (progress * mVodPlayer.getDurationMs()) / 100;
                    String textInfo = timeLineFormatter.format(updateDateTimeLine(seekTime));
                    curDurationTv.setText(textInfo);

                    updateSmallSeek(progress, textInfo);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                showSmallSeek();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hideSmallSeek();
                // On release both players seek to the same percentage, and the beat is stopped and
                // started again by updateTimeline(true).
                long time = (seekBar.getProgress() * mVodPlayer.getDurationMs()) / 100;
                mVodPlayer.seekTo(time);
                if (mVodPlayer1 != null) {
                    mVodPlayer1.seekTo(time);
                }
                stopTimeBeat();
                Log.d(TAG, "updateTimeline_onStopTrackingTouch");
                updateTimeline(true);
            }
        });
    }

    private void initZoomBtn() {
        zoomBtn = findView(R.id.tbtn_zoom);
        // Checking requests landscape and unchecking requests portrait; onBackPressed in landscape
        // unchecks it.
        zoomBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d(TAG, "点击了全屏按钮");
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    private void initTimeRulerView() {
        timeRuleView = findView(R.id.time_rule_view);
        selectTimeLabelTv = findView(R.id.tv_select_time_label);
        timeRuleView.setTimeCallBack(new TimeRulerView.TimeCallBack() {
            @Override
            public void onTimeChanged(int currentTime) {
                // 时间尺改变时改变文字标签
                Log.d(TAG,"onTimeChanged:"+currentTime);
                // The label is the shown day's start in seconds plus the ruler seconds. For
                // example, 29730 seconds reads as 08:15:30 of that day.
                String timeStrBySeconds = TimeUtil.TimeStamp2Date((beginTimeOfThisDayInMS / 1000 + currentTime) + "", "yyyy.MM.dd HH:mm:ss");
                Log.d(TAG,"onTimeChanged_realTimestampStr:"+timeStrBySeconds);
                selectTimeLabelTv.setText(timeStrBySeconds);
            }

            @Override
            public void onTimeSelected(int newTimeValue) {
                ALog.w(TAG,"onTimeSelected_newTimeValue:"+newTimeValue);
                ALog.w(TAG, "onTimeSelected_isActivityFinished:" + isActivityFinished());
                // Stopping the beat first keeps it from moving the ruler back to the old position
                // before the new request applies.
                stopTimeBeat();
                if (!isActivityFinished()) {
                    queryAndPlayVideo(newTimeValue);
                }
            }
        });
    }

    private void initCalendar() {
        dateTv = findView(R.id.tv_date);
        tv_date_ll.setOnClickListener(this);
        calendarFl = findView(R.id.fl_calendar);
        calendarLl = findView(R.id.ll_calendar);
        titleDateTv = findView(R.id.tv_title_date);
        closeIv = findView(R.id.iv_close);
        okBtn = findView(R.id.btn_ok);
        calendarPickerView = findView(R.id.calendar_view);
        Calendar nextYear = Calendar.getInstance();
        // The picker range runs from the 1st of the month six months back up to one day after now.
        nextYear.add(Calendar.DATE, 1);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.MONTH, -6);
        lastYear.set(Calendar.DAY_OF_MONTH, 1);
        calendarPickerView.setCustomDayView(new CustomeDayViewAdapter());
        decorators = new ArrayList<CalendarCellDecorator>(1);
        calendarDecorator = new DateDecorator();
        calendarDecorator.setDefaultClickable(true);
        decorators.add(calendarDecorator);
        calendarPickerView.setDecorators(decorators);

        // The play-position date starts at the requested day or now, while the picked day starts
        // at the day start in both cases.
        if (dayStartTime > 0) {
            curSelectedDate = new Date(dayStartTime * 1000);
            curShownDate = new Date(beginTimeOfThisDayInMS);
        } else {
            curSelectedDate = new Date();
            curShownDate = new Date(beginTimeOfThisDayInMS);
        }
        dateTv.setText(TimeUtil.getFormatDay(curSelectedDate));
        // The picker itself starts with today selected, even when another day was requested.
        calendarInitializer = calendarPickerView.init(lastYear.getTime(), nextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(new Date());
        titleDateTv.setText(dateFormatter.format(curSelectedDate));
        Log.d(TAG, "curSelectedDate113:" + curSelectedDate.getTime());
        calendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                Log.d(TAG, "onDateSelected:" + date);
                // The picked day is the one btn_ok queries; curSelectedDate follows the play position.
                curShownDate = date;
                Log.d(TAG, "curSelectedDate112:" + curSelectedDate.getTime());
                titleDateTv.setText(dateFormatter.format(curShownDate));
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
        closeIv.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    /**
     * Called for month-page clicks. It only records the picked day and title; nothing is queried
     * until btn_ok.
     */
    public void setCurSelectedDate(Date date) {
        Log.d(TAG, "setCurSelectedDate:" + date.getTime());
        curShownDate = date;
        titleDateTv.setText(dateFormatter.format(curShownDate));
        Log.d(TAG, "curSelectedDate113:" + curShownDate.getTime());
    }


    private void resetVideoView(boolean isLoading) {
        // Clearing all three names means the next READY does not promote a stale file, and a
        // replay has nothing to reuse.
        nowPlayFileName = null;
        nowQueryFileName = null;
        prePlayFileName = null;

        if (isReplayViewShown()) {
            hideReplay();
        }

        stopVideo();
        // true shows the spinner and hides any cover. false hides the spinner and goes through
        // showCoverNotConnect, which may retry.
        if (isLoading) {
            showBuffering();
            hideCoverStateView();
        } else {
            dismissBuffering();
            showCoverNotConnect();
        }
    }

    // 显示调节seek
    private void showSmallSeek() {
        // The first call inflates the stub, which replaces it in the layout. Later calls set the
        // stub's visibility, which ViewStub forwards to the inflated view.
        if (newSeekV == null) {
            newSeekV = newSeekVs.inflate();
            newSeekTimeTv = newSeekV.findViewById(R.id.tv_new_time);
            smallSb = newSeekV.findViewById(R.id.sb_small);
        } else {
            newSeekVs.setVisibility(View.VISIBLE);
        }
    }

    private void updateSmallSeek(int progress, String textInfo) {
        if (smallSb != null) {
            smallSb.setProgress(progress);
        }
        if (newSeekTimeTv != null) {
            newSeekTimeTv.setText(textInfo);
        }
    }

    // 隐藏seek
    private void hideSmallSeek() {
        newSeekVs.setVisibility(View.GONE);
    }

    // 判断重新播放页是否可见
    private boolean isReplayViewShown() {
        return replayV != null && replayV.getVisibility() == View.VISIBLE;
    }

    // 判断小seek是否可见
    private boolean isSmallSeekViewShown() {
        return newSeekV != null && newSeekV.getVisibility() == View.VISIBLE;
    }

    // 显示重新播放页
    private void showReplay() {
        if (replayV == null) {
            replayV = replayVs.inflate();
            replayV.setOnClickListener(this);
        } else {
            replayVs.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏重新播放页
    private void hideReplay() {
        replayVs.setVisibility(View.GONE);
    }

    /**
     * Runs on the scheduler thread and hands over to PlayHandler, which calls
     * updateTimeline(false) on the main thread.
     */
    private void updateTimelineOnUIThread() {
        mHandler.sendEmptyMessage(FLAG_SEEKBAR_UPDATE);
    }

    private void stopTimeBeat() {
        if (timelineUpdateHandle != null) {
            // cancel(true) also interrupts an update that is running; clearing the handle lets
            // updateTimeline schedule a new beat.
            timelineUpdateHandle.cancel(true);
            timelineUpdateHandle = null;
        }
    }

    public void updateTimeline(boolean fromUserInteractive) {
        // A user-driven call starts the beat if none runs. A beat-driven call returns once the
        // beat was stopped, so messages still queued after stopTimeBeat do nothing.
        if (fromUserInteractive) {
            if (timelineUpdateHandle == null) {
                timelineUpdateHandle = scheduledExecutorService.scheduleAtFixedRate(timelineUpdater, 100, 250, TimeUnit.MILLISECONDS);
            }
        } else if (timelineUpdateHandle == null) {
            return;
        }

        // A duration of zero or less shows "-:-" in both labels, zeroes the bar and stops the
        // beat.
        if (mVodPlayer.getDurationMs() <= 0) {
            // This must be an error.
            if (curDurationTv != null) {
                curDurationTv.setText("-:-");
            }
            if (allDurationTv != null) {
                allDurationTv.setText("-:-");
            }

            if (seekBar != null) {
                seekBar.setProgress(0);
            }
            stopTimeBeat();
        } else {
            // In time mode the source spans the whole day from its start, so the position in
            // seconds is also the ruler second. For example, 29,730,000 ms gives 29730, labelled
            // 08:15:30 of that day.
            int cur = (int) (mVodPlayer.getCurrentPositionMs() / 1000);
            Log.d(TAG,"updateTimeline: /// "+cur+" // "+mVodPlayer.getCurrentPositionMs() * 100 / mVodPlayer.getDurationMs() );
            if (isVodByTime()) {
                Log.d(TAG,"按时间播放");
                startTime = -1;
                if (mPlayerState == LVPlayerState.STATE_READY) {
                    // The ruler and labels move only in READY. mPlayerState lags one callback
                    // behind, so this starts on the first beat after READY.
                    timeRuleView.setCurrentTime(cur);
                    String timeStrBySeconds = TimeUtil.TimeStamp2Date((beginTimeOfThisDayInMS / 1000 + cur) + "", "yyyy.MM.dd HH:mm:ss");
                    selectTimeLabelTv.setText(timeStrBySeconds);
                    if (curSelectedDate == null) {
                        curSelectedDate = new Date(beginTimeOfThisDayInMS + mVodPlayer.getCurrentPositionMs());
                    }
                    curSelectedDate.setTime(beginTimeOfThisDayInMS + mVodPlayer.getCurrentPositionMs());
                    dateTv.setText(TimeUtil.getFormatDay(curSelectedDate));
                    Log.d(TAG, "curSelectedDate114:" + curShownDate.getTime());
                    Log.d(TAG, "curSelectedDate114:" + curSelectedDate.getTime());
                }
            } else {
                if (mPlayerState == LVPlayerState.STATE_READY || mPlayerState == LVPlayerState.STATE_ENDED) {
                    Log.d(TAG,"按文件播放");
                    startTime = -1;
                    timeRuleView.setCurrentTime(cur);
                    String timeStrBySeconds = TimeUtil.TimeStamp2Date((beginTimeOfThisDayInMS / 1000 + cur) + "", "yyyy.MM.dd HH:mm:ss");
                    if (selectTimeLabelTv.getVisibility() != View.VISIBLE) {
                        selectTimeLabelTv.setVisibility(View.VISIBLE);
                    }
                    selectTimeLabelTv.setText(timeStrBySeconds);
                    if (curSelectedDate == null) {
                        curSelectedDate = new Date(beginTimeOfThisDayInMS + mVodPlayer.getCurrentPositionMs());
                    }
                    curSelectedDate.setTime(beginTimeOfThisDayInMS + mVodPlayer.getCurrentPositionMs());
                    Log.d(TAG, "curSelectedDate111:" + curSelectedDate.getTime());
                    dateTv.setText(TimeUtil.getFormatDay(curSelectedDate));
                }
            }
            // While the small seek overlay is shown the user is dragging, so the bar and its label
            // are left alone.
            if (isSmallSeekViewShown()) {
                return;
            }
            // Progress is position times 100 over duration. For example, 150000 of 600000 ms gives
            // 25.
            if (mPlayerState == LVPlayerState.STATE_READY || mPlayerState == LVPlayerState.STATE_ENDED) {
                if (cur == 0) {
                    seekBar.setProgress(0);
                } else if (mVodPlayer.getDurationMs() > 0) {
                    seekBar.setProgress((int) (mVodPlayer.getCurrentPositionMs() * 100 / mVodPlayer.getDurationMs()));
                }
                curDurationTv.setText(timeLineFormatter.format(updateDateTimeLine(mVodPlayer.getCurrentPositionMs())));
            }

            // At or past the end both players stop and the controls lock. Only file mode offers
            // replay, and the beat stops.
            if (mVodPlayer.getCurrentPositionMs() >= mVodPlayer.getDurationMs()) {
                // play to end.
                stopVideo();

                pauseIv.setSelected(false);
                pauseIv.setEnabled(false);
                seekBar.setEnabled(false);

                if (!isVodByTime()) {
                    showReplay();
                }

                stopTimeBeat();
            } else if (isReplayViewShown()) {
                hideReplay();
            }
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds without zero padding. For example 3725 gives
     * 5 seconds, then 3720 / 60 = 62 gives 2 minutes, then 60 / 60 gives 1 hour, so "1:2:5".
     */
    private String secondToFormatString(int second) {
        int seconds = second % 60;
        int minutes = 0;
        int hours = 0;

        int tempSecond = second - seconds;
        if (tempSecond > 0) {
            tempSecond = tempSecond / 60;
            minutes = tempSecond % 60;
            tempSecond = tempSecond - minutes;

            if (tempSecond > 0) {
                tempSecond = tempSecond / 60;
                hours = tempSecond;
            }
        }
        return hours + ":" + minutes + ":" + seconds;
    }


    /**
     * currentPlayOrderMode is final and set to PLAY_ORDER_MODE_BY_TIME, so this returns true.
     */
    private boolean isVodByTime() {
        return currentPlayOrderMode == EnumPlayOrderMode.PLAY_ORDER_MODE_BY_TIME;
    }

    /**
     * 隐藏系统UI
     */
    private void hideSystemUI() {
        // Immersive sticky full screen with hidden navigation, used in landscape.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * 显示系统UI
     */
    private void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    private boolean isSelectTimeValidForQueryVodURL(int time) {
        // True when any record begins or ends after time, meaning some recording lies ahead of it.
        // False for an empty list or a time past every record. With one record from 3600 to 7200,
        // time 100 gives true and 8000 gives false.
        for (int i = 0, size = videoList.size(); i < size; ++i) {
            VideoInfo info = videoList.get(i);
            int beginTime = (int) (Long.parseLong(info.beginTime) - info.dayTime);
            int endTime = (int) (Long.parseLong(info.endTime) - info.dayTime);
            if (beginTime > time || endTime > time) {
                return true;
            }
        }
        return false;
    }

    private VideoInfo findVideoInfo(int time) {
        // Record times are turned into seconds after their query day start, and the first record
        // with begin <= time < end is returned, so a record's end second belongs to the next
        // record.
        for (int i = 0, size = videoList.size(); i < size; ++i) {
            VideoInfo info = videoList.get(i);
            int beginTime = (int) (Long.parseLong(info.beginTime) - info.dayTime);
            int endTime = (int) (Long.parseLong(info.endTime) - info.dayTime);
            if (beginTime <= time && endTime > time) {
                return info;
            }
        }
        return null;
    }

    // 按时间与文件查询视频各有一套
    // --------------------------------------------------------------------------------
    private void queryAndPlayVideo(int newTimeValue) {
        // 重新播放选择框隐藏
        if (isReplayViewShown()) {
            hideReplay();
        }

        Log.d(TAG, "queryAndPlayVideo,beginTimeOfThisDayInMS:" + beginTimeOfThisDayInMS + ",secondsFromToday:" + newTimeValue);
        long realTimestamp = beginTimeOfThisDayInMS + (long) newTimeValue * 1000;
        Log.d(TAG, "queryAndPlayVideo select Time info : secondsFromToday = " + newTimeValue + "， realTimestamp = " + realTimestamp + ", realTimeStr= " + TimeUtil.TimeStamp2Date((realTimestamp / 1000) + "", "yyyy.MM.dd HH:mm:ss") );
        Log.d(TAG, "curTimeSpanStart = " + curTimeSpanStart + "， curTimeSpanTodayStart = " + curTimeSpanTodayStart +", curTimeSpanSpan= " + curTimeSpanSpan+",dayTimeMS = " + beginTimeOfThisDayInMS);
        Log.d(TAG, "isVodByTime:" + isVodByTime());
        // In time mode with a source already loaded, READY or BUFFERING, a seek is enough because
        // the source covers the whole day. Otherwise the time is checked against the records, and
        // the whole day is requested again seeking there.
        if (isVodByTime()) {
            // 时间播放列表
            if (mPlayerState == LVPlayerState.STATE_READY || mPlayerState == LVPlayerState.STATE_BUFFERING) {
                mVodPlayer.seekTo((long) newTimeValue * 1000);
                if (mVodPlayer1!=null){
                    mVodPlayer1.seekTo((long) newTimeValue * 1000);
                }
                Log.d(TAG, "Seek To..." + newTimeValue * 1000 + "," + secondToFormatString(newTimeValue));
            } else {
                // Selecting past every record does nothing, which also avoids a request with
                // nothing to play.
                boolean isValid = isSelectTimeValidForQueryVodURL(newTimeValue);
                if (!isValid) {
                    Log.d(TAG, "SelectTime inValid " + newTimeValue);
                    return;
                }
                queryAndPlayVideoByTime((int) (beginTimeOfThisDayInMS / 1000), (int) (beginTimeOfThisDayInMS / 1000) + 60 * 60 * 24 - 1, (long) newTimeValue * 1000);
                Log.d(TAG, "queryAndPlayVideoByTime begin");
            }
        } else {
            queryAndPlayVideoByFileName(newTimeValue);
        }
    }


    private void queryAndPlayVideoByFileName(int newTimeValue) {
        // 按文件名查询
         VideoInfo info = findVideoInfo(newTimeValue);
         Log.d(TAG, "查找录像，并按文件方式播放:" + info);
        // The seek fraction is (time - record start) / record length, both in seconds after the
        // day start. For a record from 3600 to 4200 and time 3750 that is 150 / 600 = 0.25.
        if (info != null) {
            // 找到录像
            hideCoverStateView();

            curTimeSpanStart = Long.parseLong(info.beginTime) * 1000;
            curTimeSpanTodayStart = (int) (curTimeSpanStart / 1000 - info.dayTime);
            curTimeSpanSpan = (int) (Long.parseLong(info.endTime) - Long.parseLong(info.beginTime));

            // Same file playing: seek directly. The long arithmetic multiplies the duration by 150
            // first and then divides by 600, so the result is a whole millisecond.
            if (TextUtils.equals(nowPlayFileName, info.fileName)) {
                // 查到的文件名和正在播放的文件相同,直接处理
                mVodPlayer.seekTo(mVodPlayer.getDurationMs() * (newTimeValue - Long.parseLong(info.beginTime) + info.dayTime) / (Long.parseLong(info.endTime) - Long.parseLong(info.beginTime)));
                if (mVodPlayer1!=null){
                    mVodPlayer1.seekTo(mVodPlayer1.getDurationMs() * (newTimeValue - Long.parseLong(info.beginTime) + info.dayTime) / (Long.parseLong(info.endTime) - Long.parseLong(info.beginTime)));
                }
            } else if (TextUtils.equals(nowQueryFileName, info.fileName)) {
                // Same file still loading: the fraction is stored and applied by the READY
                // handler. A time of 0 stores 0, which READY treats as no seek.
                seekToVal = newTimeValue != 0 ? (newTimeValue - Long.parseLong(info.beginTime) + info.dayTime) * 1.0 / (Long.parseLong(info.endTime) - Long.parseLong(info.beginTime)) : 0;
            } else {
                // Another file: the fraction is stored, playback stops, and the new file is loaded
                // by name.
                seekToVal = newTimeValue != 0 ? (newTimeValue - Long.parseLong(info.beginTime) + info.dayTime) * 1.0 / (Long.parseLong(info.endTime) - Long.parseLong(info.beginTime)) : 0;
                stopVideo();
                showBuffering();
                setFilenameToPlayer(info.fileName);
            }
        } else {
            Log.d(TAG, "未找到录像处理");
            // 未找到录像处理
            nowPlayFileName = null;
            nowQueryFileName = null;
            prePlayFileName = null;
            stopVideo();

            // No record covers the time. With records known, the swipe cover runs, which may retry
            // the time request; with none, the no-video cover is shown.
            if (videoList.size() > 0) {
                showCoverSwipToPlay();
            } else {
                showCoverNoneVideo();
            }
        }
    }

    /**
     * Runs on the main thread through FLAG_UI_TIMERULER_UPDATE, and not after the screen is
     * finishing.
     */
    private void updateTimeRulerView() {
        if (isActivityFinished()) {
            return;
        }
        timeRuleView.setTimeParts(timeParts);
    }

    ///将 videoList 处理成 timeParts
    protected void childUpdateTimeRulerView() {
        if (videoList != null && videoList.size() > 0) {
            // Works on a sorted copy so videoList is not reordered while being read.
            List<VideoInfo> tmpVideoList = new ArrayList<VideoInfo>(videoList);
            Collections.sort(tmpVideoList, (videoInfo, t1) -> Long.compare(Long.parseLong(videoInfo.beginTime), Long.parseLong(t1.beginTime)));
            timeParts.clear();
            for (VideoInfo info : tmpVideoList) {
                Log.d(TAG, "Info:" + info);
                TimeRulerView.TimePart part = new TimeRulerView.TimePart();
                part.startTime = (int) (Long.parseLong(info.beginTime) - info.dayTime);
                part.endTime = (int) (Long.parseLong(info.endTime) - info.dayTime);
                part.type = info.recordType;
                // Record times become seconds after the query day start. Parts not touching 0 to
                // 86400 are dropped, and the rest are clipped. A record from 300 s before midnight
                // to 600 s after becomes 0 to 600.
                boolean valid = part.startTime <= 86400 && part.endTime >= 0;
                if (valid) {
                    if (part.startTime < 0) {
                        part.startTime = 0;
                    }
                    if (part.endTime > 86400) {
                        part.endTime = 86400;
                    }
                    timeParts.add(part);
                }
            }

            // Removing a pending message before posting with a 100 ms delay collapses a burst of
            // pages into one ruler refresh.
            mHandler.removeMessages(FLAG_UI_TIMERULER_UPDATE);
            mHandler.sendEmptyMessageDelayed(FLAG_UI_TIMERULER_UPDATE, 100);
        }
    }
    // --------------------------------------------------------------------------------

    /**
     * 暂停视频播放
     */
    private void pauseVideo() {
        // Only a player that has moved past position 0 is paused; resumeVideo uses the same test.
        if (mVodPlayer != null && mVodPlayer.getCurrentPositionMs() > 0) {
            mVodPlayer.pause();
        }
        if (mVodPlayer1 != null && mVodPlayer1.getCurrentPositionMs() > 0) {
            mVodPlayer1.pause();
        }
    }

    private void pauseAndStopBeat() {
        pauseVideo();
        stopTimeBeat();
    }

    private void resumeVideo() {
        if (mVodPlayer != null && mVodPlayer.getCurrentPositionMs() > 0) {
            mVodPlayer.resume();
        }
        if (mVodPlayer1 != null && mVodPlayer1.getCurrentPositionMs() > 0) {
            mVodPlayer1.resume();
        }
    }

    /**
     * Clears nowPlayFileName to an empty string, not null. TextUtils.equals then no longer matches
     * any record's file name.
     */
    protected void stopVideo() {
        nowPlayFileName = "";
        mVodPlayer.stop();
        mVodPlayer.reset();
        if (mVodPlayer1 != null) {
            mVodPlayer1.stop();
            mVodPlayer1.reset();
        }
    }


    protected void showToast(String toastInfo) {
        if (isActivityFinished()) {
            return;
        }
        // Shows toasts on the UI thread, so it is callable from device callbacks; nothing is shown
        // once the screen is finishing.
        runOnUiThread(() -> Toast.makeText(this, toastInfo, Toast.LENGTH_SHORT).show());
    }

    protected void showToast(int resId) {
        if (isActivityFinished()) {
            return;
        }
        runOnUiThread(() -> Toast.makeText(this, resId, Toast.LENGTH_SHORT).show());
    }


    private void showBuffering() {
        if (isActivityFinished()) {
            return;
        }
        // Both spinner helpers post to the UI thread, so player callbacks can call them directly.
        runOnUiThread(() -> mVideoBufferingProgressBar.setVisibility(View.VISIBLE));
    }

    private void dismissBuffering() {
        if (isActivityFinished()) {
            return;
        }
        runOnUiThread(() -> mVideoBufferingProgressBar.setVisibility(View.GONE));
    }

    /**
     * Guards UI work in callbacks that arrive after the user has left.
     */
    private boolean isActivityFinished() {
        return isFinishing() || isDestroyed();
    }

    protected void addVideoInfos(List<VideoInfo> returnList) {
        // Pages are appended and the whole list is then sorted by begin epoch second, so
        // videoList.get(0) is the earliest record.
        videoList.addAll(returnList);

        Collections.sort(videoList, (videoInfo, t1) -> Long.compare(Long.parseLong(videoInfo.beginTime), Long.parseLong(t1.beginTime)));

        for (VideoInfo videoInfo : returnList) {
            Log.d(TAG, "videoInfo:" + videoInfo.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // In portrait, back first closes an open calendar, otherwise it stops playback and leaves.
        // In landscape, it unchecks zoom, which requests portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            if (calendarFl.getVisibility() == View.VISIBLE) {
                calendarFl.setVisibility(View.GONE);
            } else {
                stopVideo();
                super.onBackPressed();
            }
        } else {
            zoomBtn.setChecked(false);
        }
    }

    private void snapshot() {
        // A null bitmap means no frame to capture, and a toast is shown instead.
        Bitmap bitmap = mVodPlayer.snapShot();
        if (bitmap == null) {
            showToast("无法截图，当前无画面");
            return;
        }

        // The dialog is shown before the bitmap is set into it.
        SnapshotPreviewDialog dialog = new SnapshotPreviewDialog(this);
        dialog.show();
        dialog.setImageBitmap(bitmap);
    }

    // --------------------------------------------------------------------------------
    private File file;
    private boolean isRecordingMp4 = false;

    private void startOrStopRecordingMp4() {
        // A second permission check here; without permission the request goes through
        // PermissionUtils instead of toggling.
        final int state = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final boolean hasPermission = (state == PackageManager.PERMISSION_GRANTED);
        if (hasPermission) {
            if (isRecordingMp4) {
                stopRecordMp4();
            } else {
                startRecordMp4();
            }
        } else {
            PermissionUtils.verifyPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void startRecordMp4() {
        if (mVodPlayer == null) {
            return;
        }

        // A new file per recording; stopRecordMp4 reads the same field for its dialog.
        file = FileUtils.createRecordFile(this);

        try {
            // Only a success code marks recording as active and starts the blinking record button.
            LVPlayerCode code = mVodPlayer.startRecordingContent(file.getAbsolutePath());
            if (code == LVPlayerCode.LV_PLAYER_SUCCESS) {
                isRecordingMp4 = true;
                recordBtn.startAnimation(alphaAnimation);
            } else {
                showToast(R.string.ipc_main_record_fail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopRecordMp4() {
        if (mVodPlayer == null) {
            return;
        }

        // On a success code a dialog shows the saved path and offers to play it. The file, the
        // animation and the flag are cleared whatever the result.
        LVPlayerCode code = mVodPlayer.stopRecordingContent();
        boolean isStop = code == LVPlayerCode.LV_PLAYER_SUCCESS;
        Log.d(TAG, "stopRecordMp4_isStop:" + isStop);
        if (isStop) {
            // The dialog callbacks use this copy, because the field is cleared right after the
            // dialog is shown.
            final File fileFinal = file;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.ipc_main_record_success);
            builder.setMessage(getString(R.string.ipc_main_record_save_path) + fileFinal.getAbsolutePath());
            builder.setPositiveButton(getString(R.string.ipc_main_record_play), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The play button opens the recording with an ACTION_VIEW intent for video/mp4
                    // through FileProvider7, and does nothing if the file is gone.
                    if (!fileFinal.exists()) {
                        return;
                    }
                    File file = new File(fileFinal.getAbsolutePath());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    FileProvider7.setIntentDataAndType(CloudCardPlaybackActivity.this, intent, "video/mp4", file, true);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton(R.string.ipc_close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
        file = null;
        recordBtn.clearAnimation();
        isRecordingMp4 = false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied write request with no rationale to show, as after the user chose not to be
        // asked again, leads to a dialog pointing at the app's settings page.
        if (requestCode == REQUESTCODE_WRITE_EXTERNAL && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (!shouldShowRationale()) {
                jumpToPermissionActivity();
            }
        }
    }


    private boolean hasWritePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean shouldShowRationale() {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void requestWritePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE_WRITE_EXTERNAL);
    }

    /**
     * 引导用户到权限设置页面
     */
    private void jumpToPermissionActivity() {
        // The settings intent targets this package's details page and opens in a new task.
        new AlertDialog.Builder(this).setMessage(R.string.ipc_video_permission_info_about_write_sd)
                .setPositiveButton(R.string.ipc_video_permission_set, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * Holds the activity weakly, so queued messages do not keep a closed screen alive. A collected
     * activity makes the handler drop the message.
     */
    private static class PlayHandler extends Handler {
        WeakReference<CloudCardPlaybackActivity> weakReference;

        public PlayHandler(CloudCardPlaybackActivity playActivity) {
            weakReference = new WeakReference<>(playActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            CloudCardPlaybackActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {

                case FLAG_UI_TIMERULER_UPDATE:
                    activity.updateTimeRulerView();
                    break;
                case FLAG_SEEKBAR_UPDATE:
                    activity.updateTimeline(false);
                    break;
                default:
                    break;
            }
        }
    }

    // --------------------------------------------------------------------------------
    // 云卡视频在线播放
    // --------------------------------------------------------------------------------

    private TextView titleDateTv;
    /**
     * Start of the day whose events are listed, in epoch milliseconds. -1 until set; getList then
     * falls back to today.
     */
    private long dateTime = -1;

    private ArrayList<CalendarCellDecorator> decorators; // 存放
    private DateDecorator calendarDecorator; // 日期修改参数

    private final static int CARD_PAGE_SIZE = 10; // 云卡视频列表分页大小
    private final static int CARD_STREAM_TYPE = 99; // 查询所有录像


    /**
     * 直接开启云卡视频播放，日期为当天零点
     */
    protected void queryVideoForSomeday(long startTime) {
        // startTime here is the day's midnight in epoch seconds and shadows the field. The window
        // runs 86400 seconds with an inclusive end at +86399, and num is reset so the retry limit
        // starts over.
        num = 0;
        getCardVideoList(startTime, startTime, startTime + 60 * 60 * 24 - 1, CARD_PAGE_SIZE, CARD_STREAM_TYPE);
    }

    protected void setFilenameToPlayer(String fileName) {
        // The player is stopped first, which sets nowPlayFileName to an empty string. Then the
        // name is marked as pending so the next READY promotes it to playing.
        stopVideo();
        nowQueryFileName = fileName;
        nowPlayFileName = null;
        prePlayFileName = null;
        mVodPlayer.setDataSourceByLocalRecordFileName(iotId, fileName, 20000);
        mVodPlayer.start();
        if (mVodPlayer1!=null){
            // The second player loads the same file name from the partner device.
            String iotId1 = getGunBallIotId();
            mVodPlayer1.setDataSourceByLocalRecordFileName(iotId1, fileName, 20000);
            mVodPlayer1.start();
        }

    }

    private ZoomableTextureView playerTextureView1;



    /**
     * 按时间的点播放
     *
     * @param seekToPositionInMs 从时间戳0开始seek的偏移之
     */
    protected void queryAndPlayVideoByTime(int beginTimeOfOneDayInS, int endTimeOfOneDayInS, long seekToPositionInMs) {
        Log.d(TAG, "queryAndPlayVideoByTime_seekToPositionInMs:" + seekToPositionInMs);
        Log.d(TAG, "queryAndPlayVideoByTime_beginTimeOfOneDayInS:" + beginTimeOfOneDayInS);
        Log.d(TAG, "queryAndPlayVideoByTime_endTimeOfOneDayInS:" + endTimeOfOneDayInS);
        // Each time request stops and resets the player first, so the old source is gone before
        // the new one is set.
        mVodPlayer.stop();
        mVodPlayer.reset();
        mVodPlayer.setDataSourceByLocalRecordTime(iotId, beginTimeOfOneDayInS, endTimeOfOneDayInS, seekToPositionInMs, 0);
        mVodPlayer.start();

        if (mVodPlayer1!=null){

            String iotId1 = getGunBallIotId();
            // The second player only follows when a partner iotId is found.
            if(iotId1!=null){
                Log.d(TAG, "queryAndPlayVideoByTime,mVodPlayer1="+mVodPlayer1);
                mVodPlayer1.stop();
                mVodPlayer1.reset();
                mVodPlayer1.setDataSourceByLocalRecordTime(iotId1, beginTimeOfOneDayInS, endTimeOfOneDayInS, seekToPositionInMs, 0);
                mVodPlayer1.start();
            }
        }

    }

    private void getCardVideoList(long queryDayStartTime, long startTime, long endTime, int pageSize, int streamType) {
        // The first request of a page is marked as a first attempt, so one failed response gets
        // one retry.
        getCardVideoListInter(queryDayStartTime, startTime, endTime, pageSize, streamType, true);
    }

    private void getCardVideoListInter(long queryDayStartTime, long startTime, long endTime, int pageSize, int streamType, boolean isFirstTime) {
        Log.d(TAG, "startTime:" + startTime+",endTime"+endTime);
        // Time mode asks for the card time list, file mode for the record list. Both answers go to
        // the same processing, with every parameter passed along so paging can continue.
        if (currentPlayOrderMode == EnumPlayOrderMode.PLAY_ORDER_MODE_BY_TIME) {
            Log.d(TAG, "按时间查找数据");
            IPCManager.getInstance().getDevice(iotId).queryCardTimeList(startTime, endTime, pageSize, streamType, (success, response) -> processCardVideoListResponse(success, response, queryDayStartTime, startTime, endTime, pageSize, streamType, isFirstTime));
        } else {
            Log.d(TAG, "按文件查找数据");
            IPCManager.getInstance().getDevice(iotId).queryCardRecordList(startTime, endTime, pageSize, streamType, (success, response) -> processCardVideoListResponse(success, response, queryDayStartTime, startTime, endTime, pageSize, streamType, isFirstTime));
        }
    }


    private void processCardVideoListResponse(boolean success, Object response, long queryDayStartTime, long startTime, long endTime, int pageSize, int streamType, boolean isFirstTime) {
        Log.d(TAG, "getCardVideoList          startTime:" + startTime + "          endTime:" + endTime + "    " + "" + success + "       response:" + (response == null ? "null" : String.valueOf(response)));
        // Answers that arrive after the screen is closing are dropped.
        if (isActivityFinished()) {
            // pager is finished.
            return;
        }

        if (success) {
            if (response == null || StringUtil.isNullOrEmpty(String.valueOf(response))) {
                // An empty answer, a missing code or data key, or a code other than 200 retries
                // the same page once. After the retry, data errors show the data cover and a bad
                // code shows the not-connected cover. A null data object or missing list shows the
                // data cover at once.
                if (isFirstTime) {
                    getCardVideoListInter(queryDayStartTime, startTime, endTime, pageSize, streamType, false);
                    return;
                }

                showCoverDataError(); // 云端响应为空
                return;
            }
            String data = response.toString();
            Log.d(TAG, "processCardVideoListResponse_data:" + data);
            if ("".equals(data)) {
                if (isFirstTime) {
                    getCardVideoListInter(queryDayStartTime, startTime, endTime, pageSize, streamType, false);
                    return;
                }

                showCoverDataError(); // 云端响应为空
                return;
            }
            try {
                JSONObject jsonObject = JSON.parseObject(data);
                if (!jsonObject.containsKey("code")) {
                    if (isFirstTime) {
                        getCardVideoListInter(queryDayStartTime, startTime, endTime, pageSize, streamType, false);
                        return;
                    }

                    showCoverDataError(); // 云端响应异常
                    return;
                }

                int code = jsonObject.getInteger("code");
                if (code != 200) {
                    if (isFirstTime) {
                        getCardVideoListInter(queryDayStartTime, startTime, endTime, pageSize, streamType, false);
                        return;
                    }

                    showCoverNotConnect();
                    return;
                }

                if (!jsonObject.containsKey("data")) {
                    if (isFirstTime) {
                        getCardVideoListInter(queryDayStartTime, startTime, endTime, pageSize, streamType, false);
                        return;
                    }

                    showCoverDataError(); // 云端响应异常
                    return;
                }
                JSONObject dataJson = jsonObject.getJSONObject("data");
                if (dataJson == null) {
                    showCoverDataError(); // 云端响应异常
                    return;
                }

                // The record list is read from RecordList, or from TimeList when RecordList is
                // absent.
                JSONArray jsonArray = dataJson.getJSONArray("RecordList");
                if (jsonArray == null) {
                    jsonArray = dataJson.getJSONArray("TimeList");
                }
                Log.d(TAG, "processCardVideoListResponse_jsonArray:"+jsonArray);
                if (jsonArray == null) {
                    showCoverDataError(); // 云端响应异常
                    return;
                }

                List<VideoInfo> tmpLst = new LinkedList<>();
                for (int i = 0, size = jsonArray.size(); i < size; ++i) {
                    JSONObject recordObj = jsonArray.getJSONObject(i);
                    VideoInfo videoInfo = new VideoInfo();
                    videoInfo.iotId = iotId; // 设置设备ID

                    if (recordObj.containsKey("FileName")) {
                        videoInfo.fileName = recordObj.getString("FileName");
                    }

                    if (recordObj.containsKey("Size")) {
                        videoInfo.fileSize = recordObj.getInteger("Size");
                    }

                    // FileName and Size are optional, while Type, BeginTime and EndTime are read
                    // from every entry. BeginTime and EndTime must parse as epoch seconds.
                    videoInfo.recordType = recordObj.getInteger("Type");
                    videoInfo.beginTime = recordObj.getString("BeginTime");
                    videoInfo.endTime = recordObj.getString("EndTime");
                    // dayTime stores the query day start, which the ruler and lookups subtract to
                    // get seconds after midnight.
                    videoInfo.dayTime = queryDayStartTime;

                    // Only records overlapping the queried window are kept. A record ending
                    // exactly at the window start is excluded, so the next page does not repeat
                    // the record it continued from.
                    long recordBeginTime = Long.parseLong(videoInfo.beginTime);
                    long recordEndTime = Long.parseLong(videoInfo.endTime);

                    // 只保留与查询时间段有交集的录像
                    if (recordBeginTime < endTime && recordEndTime > startTime) {
                        Log.d(TAG, "过滤非指定时间内数据:"+videoInfo.toString());
                        tmpLst.add(videoInfo);
                    }
                }
                Log.d(TAG, "过滤非指定时间内数据_tmpLst:"+tmpLst.size());
                // Kept records are merged and the ruler is refreshed for every page, not only the
                // last.
                if (tmpLst.size() > 0) { // 时间段有数据返回
                    addVideoInfos(tmpLst);
                    // 更新时间区间
                    childUpdateTimeRulerView();

                    // If the last record, in response order, ends before the window end, the next
                    // page is requested from that end. For example, a page ending at second 30000
                    // of the day continues with 30000 to the day's last second. Otherwise paging
                    // stops and num is reset.
                    if (Long.parseLong(tmpLst.get(tmpLst.size() - 1).endTime) < endTime) {
                        getCardVideoList(queryDayStartTime, Long.parseLong(tmpLst.get(tmpLst.size() - 1).endTime), endTime, pageSize, streamType);
                    } else {
                        num = 0;
                    }
                } else { // 时间段无数据返回
                    // A page with no overlapping records ends paging.
                    num = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "processCardVideoListResponse json process error " + e.toString(), e);
                showCoverDataError(); // 云端响应Json解析错误
            }
        } else {
            showCoverNotConnect();
        }
    }

    @Override
    public void CurSelectedDateOnClick(Date curSelectedDate, PlayBackData mPlayBackData, int day) {
        // Called when a day is tapped on a month page. The tapped day becomes the picked day, but
        // nothing is queried until btn_ok.
        setCurSelectedDate(curSelectedDate);
        // Only the page with the same year and month keeps the tapped day selected; every other
        // page is cleared.
        for (PlayBackData playBackData : playBackDataList) {
            if (playBackData.getYear() == mPlayBackData.getYear() && playBackData.getMonth() == mPlayBackData.getMonth()) {
                // 设置选中的
                playBackData.setSelect(day);
            } else {
                playBackData.setSelect(-1);
            }
        }

        // Every fragment is refreshed because a selection may have moved between pages.
        for (PlayBackFragment playBackFragment : fragments) {
            playBackFragment.notifyDataSetChanged();
        }
    }

    /**
     * Event page index: 0 for refresh and day changes, raised by load-more.
     */
    private int pageStart = 0;

    /**
     * The parameter shadows the field, so the response handling below uses the page number passed
     * in.
     */
    private void getList(int pageStart) {
        Log.d(TAG, "查询事件列表_dateTime:" + dateTime);
        Log.d(TAG, "查询事件列表_pageStart:" + pageStart);
        if (deviceInfoBean == null) return;
        // Falls back to today's start from the utility, given in seconds and converted to
        // milliseconds.
        if (dateTime <= 0) {
            dateTime =
                    com.velririo.hiveview.utils.TimeUtil.INSTANCE.getThisDay() * 1000L;
        }
        IPCDevice device = IPCManager.getInstance().getDevice(iotId);
        // Queries one day of events, from dateTime to 86,400,000 ms later, 100 per page, starting
        // at pageStart.
        device.queryEventLst(dateTime,
                dateTime + 1000 * 60 * 60 * 24, 0, pageStart, 100, new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest request, Exception e) {
                        Log.e(TAG, "查询事件列表失败", e);
                        showToast(R.string.fail_message);
                    }

                    @Override
                    public void onResponse(IoTRequest request, IoTResponse response) {
                        Log.d(TAG, "查询事件列表返回：" + response.getCode());
                        // Only code 200 is handled. A failed request shows a toast, while a
                        // missing eventList or any other code leaves the list unchanged.
                        if (response.getCode() == 200) {
                            JSONObject resultJson = JSONObject.parseObject(response.getData().toString());
                            boolean nextValid = resultJson.getBoolean("nextValid");
                            JSONArray objects = JSONArray.parseArray(resultJson.getString("eventList"));
                            if (objects == null) return;
                            Log.d(TAG, "查询事件列表返回_eventList：" + objects.size());
                            List<MessageResult.DataBean> dataBeans = new ArrayList();
                            for (int i = 0; i < objects.size(); i++) {
                                JSONObject jsonObject = JSONObject.parseObject(objects.get(i).toString());
                                if (jsonObject != null) {
                                    MessageResult.DataBean dataBean = new MessageResult.DataBean();
                                    dataBean.setEventTime(jsonObject.getString("eventTime"));
                                    dataBean.setTitle(jsonObject.getString("eventDesc"));
                                    dataBean.setTag(jsonObject.getIntValue("eventType"));
                                    dataBeans.add(dataBean);
                                }
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Page 0 replaces the list and hides the list view when there
                                    // are no events; later pages are appended.
                                    if (pageStart == 0) {
                                        if (dataBeans.isEmpty()) {
                                            crl_messages.setVisibility(View.GONE);
                                        } else {
                                            crl_messages.setVisibility(View.VISIBLE);
                                        }
                                        newsListAdapter.setNewData(dataBeans);
                                    } else {
                                        newsListAdapter.addData(dataBeans);
                                    }
                                    // Load-more stays enabled only while the server reports
                                    // another page.
                                    crl_messages.setEnableLoadMore(nextValid);
                                }
                            });
                        }
                    }
                });


    }

    // 枪球联动：取同组中另一台设备的 iotId
    private String getGunBallIotId() {
        // Finds the gun-ball group that contains this iotId and returns the other member. Position
        // 0 maps to 1 and 1 maps to 0; any other position, or no group, gives null.
        List<DeviceInfoBean> deviceInfoBeanList = DeviceUtil.getInstance().deviceInfoBeanList;
        if (deviceInfoBeanList != null) {
            for (DeviceInfoBean info : deviceInfoBeanList) {
                if (info.isGunBall()) {
                    if (info.getDeviceInfoBeanList() != null) {
                        for (int i = 0; i < info.getDeviceInfoBeanList().size(); i++) {
                            if (info.getDeviceInfoBeanList().get(i).getIotId().equals(iotId)) {
                                if(i==0){
                                    return info.getDeviceInfoBeanList().get(1).getIotId();
                                }else if(i==1){
                                    return info.getDeviceInfoBeanList().get(0).getIotId();
                                }
                                return null;
                            }
                        }
                    }

                }
            }
        }
        return null;
    }

    //是否按时间切片播放
    public enum EnumPlayOrderMode {
        /**
         * Play by recording file, driven by findVideoInfo and a seek fraction, or by time over the
         * whole day; currentPlayOrderMode picks one.
         */
        PLAY_ORDER_MODE_BY_FILE, //按录像文件播放
        PLAY_ORDER_MODE_BY_TIME, //按即时时间播放
    }
}
