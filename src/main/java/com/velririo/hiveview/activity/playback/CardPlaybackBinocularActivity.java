/*
 * Plays back the card recordings of two devices at once, one LVVodPlayer per ZoomableTextureView,
 * and sends each user command (pause, seek, speed, record, snapshot) to both players. The time
 * ruler, the calendar picker, the month pages in the ViewPager and the event list each produce a
 * day or a second of the day. That value goes through queryAndPlayVideo, which either seeks the
 * running players or gives both a new data source, by day range or by file name. A one-thread
 * scheduled executor ticks every 250 ms and posts through PlayHandler to the main thread. There
 * updateTimeline reads player 1's position to move the ruler, labels, seek bar and date. Player
 * callbacks write shared fields (mPlayerState, the file-name fields, seekToVal) that the seek
 * logic reads later, and orientation changes switch between stacked halves and a full-screen view
 * with a draggable inset.
 */
package com.velririo.hiveview.activity.playback;

import android.Manifest;
import android.app.AlertDialog;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.iot.aep.sdk.log.ALog;
import com.aliyun.iot.demo.ipcview.activity.calendar.AnimationTools;
import com.aliyun.iot.demo.ipcview.activity.calendar.CustomeDayViewAdapter;
import com.aliyun.iot.demo.ipcview.activity.calendar.DateDecorator;
import com.aliyun.iot.demo.ipcview.beans.VideoInfo;
import com.aliyun.iot.demo.ipcview.dialog.SnapshotPreviewDialog;
import com.common.util.StatusBarUtils;
import com.aliyun.iot.demo.ipcview.utils.TimeUtil;
import com.aliyun.iot.demo.ipcview.widget.TimeRulerView;
import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.library.bravh_rvadapter.BaseRecyclerAdapter;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.LocalResourceRecordActivity;
import com.velririo.hiveview.adapter.NewsListAdapter;
import com.velririo.hiveview.adapter.PlayBackAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.MessageResult;
import com.velririo.hiveview.bean.PlayBackData;
import com.velririo.hiveview.connector.NewsListConnector;
import com.velririo.hiveview.connector.activity.PlayerConnector;
import com.velririo.hiveview.databinding.ActivityCardPlaybackBinding;
import com.velririo.hiveview.fragment.PlayBackFragment;
import com.velririo.hiveview.model.activity.CardPlaybackModel;
import com.velririo.hiveview.utils.BitmapUtil;
import com.velririo.hiveview.utils.ExecutorServiceUtil;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Most callbacks come through the implemented interfaces. PlayerConnector carries player state,
 * errors and time-ruler refreshes, NewsListConnector carries event pages, and PlayBackOnClick
 * reports day taps from the month fragments. The view model holds the recording list (videoList1),
 * the ruler segments (timeParts) and the formatters that this activity reads.
 */
public class CardPlaybackBinocularActivity extends BaseCardPlaybackActivity<CardPlaybackModel, ActivityCardPlaybackBinding>
        implements PlayBackFragment.PlayBackOnClick, PlayerConnector, NewsListConnector, View.OnClickListener {


    //活动类型
    public static final String ACTIVITY_TYPE = "CardPlaybackActivity";

    private static final String ARG_DEVICE = "ARG_DEVICE";
    /**
     * Pixel size of the landscape inset view. The touch listener also uses this exact 320x180 size
     * to tell the inset apart from the full-screen view, so changing it changes both the layout
     * and which view can be dragged.
     */
    private static final int LITTLE_WIDTH = 320;
    private static final int LITTLE_HEIGHT = 180;

    //控制栏刷新
    public static final int FLAG_SEEKBAR_UPDATE = 204;
    //时间轴同步刷新
    public static final int FLAG_UI_TIMERULER_UPDATE = 203;
    //写存储权限请求码
    private final int REQUESTCODE_WRITE_EXTERNAL = 0x1112;
    public static final String TAG = "远程回放Activity";
    //日历UI
    //-------------------------------------------------------------------------------------------------------------------
    //日历日期修饰
    private DateDecorator calendarDecorator;
    //日历格局信息
    private CalendarPickerView.FluentInitializer calendarInitializer;
    //日期日历修饰集合
    private ArrayList<CalendarCellDecorator> decorators;
    /**
     * Follows the play position: updateTimeline moves it to beginTimeOfThisDayInMS plus player 1's
     * current position on each tick while the player is ready.
     */
    private Date curSelectedDate;//日历选择
    /**
     * The day picked in the calendar or a month page. btn_ok queries that day's recordings from
     * this value, and iv_close puts the picker back onto it.
     */
    private Date curShownDate;
    private List<PlayBackData> playBackDataList;//集合
    private PlayBackAdapter playBackAdapter;
    private List<PlayBackFragment> fragments;//集合
    private TextView newSeekTimeTv;
    private View newSeekV;
    private SeekBar smallSb;
    private View replayV;
    //设备
    private DeviceInfoBean deviceInfoBean1;
    /**
     * Index 0 of the base bean's list drives player 1, the month fragments and the card-recording
     * query. Index 1 drives player 2 and the event-list queries.
     */
    private DeviceInfoBean deviceInfoBean2;
    //播放器
    protected LVVodPlayer mVodPlayer1;
    protected LVVodPlayer mVodPlayer2;
    /**
     * Captured once by the global-layout listener and added to the landscape width, because the
     * landscape layout hides the navigation bar.
     */
    int navBarHeight;
    //当前录像文件的时间段
    private long curTimeSpanStart;
    /**
     * Filled from the matched VideoInfo each time a file is chosen in file mode: absolute start in
     * ms, start as seconds into the day, and length in seconds. The shown code only logs them
     * after that.
     */
    private int curTimeSpanTodayStart;
    private int curTimeSpanSpan;
    //UI交互-----------------------------------------------------------------------------------------------------------------------
    protected Animation alphaAnimation;
    /**
     * Created in initTime on the main thread. It carries the executor's ticks and off-thread cover
     * updates back to the UI thread.
     */
    private Handler mHandler;
    /**
     * One Date is reused for each formatted position, so the 250 ms ticks and seek-bar drags do
     * not create a new object every time.
     */
    private Date dateTimeLine;//时间转换
    //视频播放倍速集合
    private final String[] playSpeeds = {"1x", "2x"};
    //下拉刷新-----------------------------------------------------------------------------------------------------------------
    //事件列表适配器
    private NewsListAdapter newsListAdapter;
    //当前播放的录像文件名
    private static String nowPlayFileName = "";
    /**
     * Name of the last file that reached READY. The replay button reloads it.
     */
    protected String prePlayFileName = "";
    /**
     * File whose data source has been set but which has not reached READY yet. onPlayerStateChange
     * moves it into nowPlayFileName and prePlayFileName when the player becomes ready.
     */
    private String nowQueryFileName = "";
    private String years = "";
    private String months = "";
    private final int PAGE_NUM = 100;
    /**
     * Zero-based page index for the event list. Pull-to-refresh and a date change reset it to 0,
     * and load-more increments it before querying.
     */
    private int pageStart = 0;
    /**
     * Millisecond range of the event query day, set by setTime and getSense.
     */
    long startCreateTime = 0;
    long endCreateTime = 0;
    /**
     * Counts initTimeRuleView calls. The swipe and not-connect covers retry initTimeRuleView while
     * it is below 5, and queryVideoForSomeday and initData reset it to 0, so retries are limited
     * per loaded day.
     */
    int num = 0;
    //卡录像查询参数
    private final int CARD_PAGE_SIZE = 10;
    /**
     * Page size and stream type passed as-is to getCardVideoList.
     */
    private final int CARD_STREAM_TYPE = 99;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // After the base setup, the screen-on flag keeps the display awake through playback, and
        // the window metrics are logged and stored.
        super.initData(savedInstanceState);
        //保持屏幕常亮。
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initWidthAddHeight();
    }

    /**
     * Reads the app-area size once at startup, in the starting orientation. The landscape layout
     * later swaps these values, using height plus nav bar as the landscape width and width as the
     * landscape height.
     */
    private void initWidthAddHeight() {

        Log.e("TAG", "屏幕宽高：" + ScreenUtils.getScreenWidth() + " - " + ScreenUtils.getScreenHeight());

        appScreenWidth = ScreenUtils.getAppScreenWidth();
        appScreenHeight = ScreenUtils.getAppScreenHeight();

        Log.e("TAG", "屏幕宽高（排除系统装饰元素）：" + appScreenWidth + " - " + appScreenHeight);

        Log.e("TAG", "状态栏高度：" + BarUtils.getStatusBarHeight());
        Log.e("TAG", "ActionBar高度：" + BarUtils.getActionBarHeight());

        View decorView = getWindow().getDecorView();

        ViewTreeObserver vto = decorView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Log.e("TAG", "底部导航栏是否显示：" + BarUtils.isNavBarVisible(CardPlaybackBinocularActivity.this));
                // Read on the first layout pass, when the decor view has real sizes.
                navBarHeight = BarUtils.getNavBarHeight();
                Log.e("TAG", "底部导航栏高度：" + navBarHeight);
                Log.e("TAG", "DecorView的宽高：" + decorView.getWidth() + " - " + decorView.getHeight());
                // Removing the listener keeps later layout passes, including those after rotation,
                // from overwriting navBarHeight.
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });

    }

    /**
     * Order matters here. initTime must run before initPlayer, because initPlayer calls
     * initTimeRuleView, and that calls updateTimeline(true), which needs the executor and
     * timelineUpdater created in initTime.
     */
    @Override
    protected void initWidget() {

        //初始化设备;
        initDeviceInfoBean();

        //初始化View
        initView();

        //时间轴显示内容: 开始时间等
        initTime();
        //时间轴的基础的UI
        initTimeRulerView();
        //全屏
        initZoomBtn();
        initPlayer();
    }

    @Override
    protected void initClick() {
        //控制视频的录制等行为
        initVideoControl();
    }

    /**
     * If the list has fewer than two entries, get throws and the catch keeps going. With a single
     * entry, deviceInfoBean1 is set and deviceInfoBean2 stays null.
     */
    private void initDeviceInfoBean() {
        try {
            deviceInfoBean1 = baseDeviceInfoBean.getDeviceInfoBeanList().get(0);
            deviceInfoBean2 = baseDeviceInfoBean.getDeviceInfoBeanList().get(1);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void initTime() {
        // Only one thread is needed, because the ticker task does nothing but post a message to
        // mHandler.
        scheduledExecutorService = Executors.newScheduledThreadPool(1);
        timelineUpdater = () -> updateTimelineOnUIThread();
        // The UTC zone makes a duration in ms format as plain minutes and seconds with no local
        // offset. For example, 95,000 ms gives "01:35". Minutes roll over past an hour, so
        // 3,700,000 ms gives "01:40".
        viewModel.timeLineFormatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
        viewModel.timeLineFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        viewModel.dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_loop);
        //定时任务通过Handler把UI刷新转到主线程
        mHandler = new PlayHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarDefaultColor(this);
    }

    /**
     * Starts with an empty list and fires the first event query (page 0) for device 2. Results
     * come back through onResponseVisionCustomerEventQuery.
     */
    private void initView() {
        List<MessageResult.DataBean> list = new ArrayList<>();
        initRefreshRecycler(list);
        viewModel.getList(deviceInfoBean2, pageStart, this);

        if (baseDeviceInfoBean != null) {
            binding.toolbar.setTitle(baseDeviceInfoBean.getNickName());
        }
    }

    /**
     * Pull-to-refresh and load-more only send the query and close the indicator right away. The
     * data itself arrives later in onResponseVisionCustomerEventQuery, which chooses to replace or
     * append by page number.
     */
    private void initRefreshRecycler(List<MessageResult.DataBean> dataBeanList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.crvMessages.setLayoutManager(layoutManager);
        newsListAdapter = new NewsListAdapter(dataBeanList, this);
        binding.crlMessages.setOnRefreshListener(refreshlayout -> {
            //从第一页重新获取。
            pageStart = 0;
            Log.d(TAG, "查询消息推送记录3:");
            viewModel.getList(deviceInfoBean2, pageStart, this);
            refreshlayout.finishRefresh();
        });
        binding.crlMessages.setOnLoadMoreListener(refreshLayout -> {
            //获取下一页。
            pageStart++;
            Log.d(TAG, "查询消息推送记录4:");
            viewModel.getList(deviceInfoBean2, pageStart, this);
            refreshLayout.finishLoadMore();
        });
        newsListAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
                if (newsListAdapter != null) {
                    MessageResult.DataBean dataBean = newsListAdapter.getData().get(position);
                    Log.d(TAG, "dataBean:" + dataBean);
                    // The event time must be two space-separated parts, with a time of three
                    // colon-separated numbers. Any other shape is ignored, and non-numeric parts
                    // make Integer.parseInt throw. The date part is not used, so the time is
                    // applied to the day currently shown.
                    String eventTimeStamp = dataBean.getEventTime();
                    String dtr[] = eventTimeStamp.split(" ");
                    if (dtr.length == 2) {
                        String dtr2[] = dtr[1].split(":");
                        if (dtr2.length == 3) {
                            int hourInt = Integer.parseInt(dtr2[0]);
                            int minuteInt = Integer.parseInt(dtr2[1]);
                            int secondInt = Integer.parseInt(dtr2[2]);
                            // For a time part "08:15:30" this gives 8*3600 + 15*60 + 30 = 29,730
                            // seconds after the shown day's start.
                            int secondsWithThisDay = hourInt * 60 * 60 + minuteInt * 60 + secondInt;
                            //停止定时器
                            stopTimeBeat();
                            if (!isActivityFinished()) {
                                //跳到对应的时间进行播放。
                                Log.d(TAG, "time:" + secondsWithThisDay);
                                // The ticker is stopped first so that a tick cannot move the ruler
                                // back to the old position while the new one loads.
                                queryAndPlayVideo(secondsWithThisDay);
                            }
                        }
                    }
                }
            }
        });
        binding.crvMessages.setAdapter(newsListAdapter);
    }

    /**
     * Positions the ruler at a start second and then asks both players for the whole day (day
     * start to start + 86,399 s), seeking to the ruler's current second in ms. With no startTime,
     * it uses half an hour before now, but not before midnight. If the first listed recording
     * begins after that point, the ruler moves forward by the gap plus 5 s.
     */
    private void initTimeRuleView(int index) {
        Log.d(TAG, "initTimeRuleView:" + index);
        // Each call counts toward the limit of five retries kept in num.
        num++;
        binding.timeRuleView.bigUnitSecond(index);
        updateTimeline(true);
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (startTime > 0) {
            Log.d(TAG, "startCreateTime:" + startTime);
            Log.d(TAG, "startCreateTime:" + (startTime - dayStartTime));
            // startTime and dayStartTime are seconds, so their difference is the offset into the
            // day the ruler expects.
            binding.timeRuleView.setCurrentTime((int) Math.abs(startTime - dayStartTime));
        } else {
            // At 10:20, for example, this is 37,200 − 1,800 = 35,400 seconds. At 00:20 the value
            // would be negative, so 0 is used instead.
            binding.timeRuleView.setCurrentTime(minute * 60 + 60 * 60 * hour > 30 * 60 ? (minute * 60 + 60 * 60 * hour - 30 * 60) : 0);
            //默认定位到当前时间的半小时前。
            int startTimeSecondS = (int) (System.currentTimeMillis() / 1000 - 30 * 60);
            if (viewModel.videoList1.size() > 0) {
                // beginTime is an epoch-second string, compared with startTimeSecondS, which is
                // also in epoch seconds.
                int startTime = Integer.parseInt(viewModel.videoList1.get(0).beginTime);
                // Example: now − 30 min is T and the first recording begins at T + 120. The ruler
                // then moves from 35,400 to 35,400 + 120 + 5 = 35,525.
                if (startTime > startTimeSecondS) {
                    binding.timeRuleView.setCurrentTime((minute * 60 + 60 * 60 * hour > 30 * 60)
                            ? (minute * 60 + 60 * 60 * hour - 30 * 60 + (startTime - startTimeSecondS) + 5) : 0);
                }
            }
        }
        //以天播放的接口播放---默认
        queryAndPlayVideoByTime((int) (beginTimeOfThisDayInMS / 1000),
                (int) (beginTimeOfThisDayInMS / 1000) + 24 * 60 * 60 - 1, binding.timeRuleView.getCurrentTime() * 1000);
    }

    /**
     * Builds one month page for each month of the three previous years and of the current year up
     * to this month. The last page (the current month) is shown first. In month 5 that gives 36 +
     * 5 = 41 pages, with item 40 selected.
     */
    private void initVp() {
        Calendar calendarDate = Calendar.getInstance();
        int year = calendarDate.get(Calendar.YEAR);
        int month = calendarDate.get(Calendar.MONTH);
        month++;
        int day = calendarDate.get(Calendar.DAY_OF_MONTH);
        // Sets startCreateTime and endCreateTime to today from 00:00:01 to 23:59:59 local time.
        setTime(year,month,day);
        fragments = new ArrayList<>();
        playBackDataList = new ArrayList<>();
        // i is how many years back to go. Passing 12 as the month adds all twelve months of that
        // year.
        for (int i = 3; i > 0; i--) {
            //i:往前的年数
            addList(year, i, 12, day);
        }
        //把当年添加进去
        this.addList(year, 0, month, day);
        // When a start day was given, the mark moves from today to that day: each page is cleared
        // to -1, and only the page of the same year and month that contains the day gets it.
        if (dayStartTime > 0) {
            Date curDate =  new Date(dayStartTime*1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dateNowStrT = sdf.format(curDate);
            System.out.println(dateNowStrT);
            // Milliseconds of the given day, kept in the view model together with
            // beginTimeOfThisDayInMS when the day changes.
            viewModel.dateTime = dayStartTime*1000;
            String dtr[] = dateNowStrT.split("-");
            if (dtr.length < 3) {
                return;
            }
            int yearNow = Integer.parseInt(dtr[0]);
            int monthNow = Integer.parseInt(dtr[1]);
            int dayNow = Integer.parseInt(dtr[2]);
            // The comparison uses the month from the formatted string (1 to 12), which matches the
            // 1-based month stored by addList.
            for (PlayBackData playBackData:playBackDataList) {
                playBackData.setSelect(-1);
                for (int item:playBackData.getDay()) {
                    if ((playBackData.getYear() == yearNow) && (playBackData.getMonth() == monthNow)
                            && (item==dayNow)) {
                        //显示一个标记出来
                        playBackData.setSelect(dayNow);
                    }
                }
            }
        }
        // The adapter gets the same fragments list that addList filled, in the same order as
        // playBackDataList, so a page position indexes both lists.
        playBackAdapter = new PlayBackAdapter(this.getSupportFragmentManager(), fragments);
        binding.vpPlayback.setAdapter(playBackAdapter);
        binding.vpPlayback.setCurrentItem(fragments.size() - 1);
        binding.vpPlayback.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Relies on playBackDataList and fragments having the same order, so the page
                // position picks the matching month label.
                binding.tvTitleDate.setText(playBackDataList.get(position).getData());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "onPageScrollStateChanged:" + state);
            }
        });
    }

    /**
     * month is 1-based and not zero-padded, while day is padded to two digits. SimpleDateFormat
     * parsing still accepts one-digit numbers between separators. On a ParseException the previous
     * range values are kept.
     */
    private void setTime(int year, int month, int day) {
        //给视频的事件查询条件赋值
        //1.开始时间戳
        SimpleDateFormat createTime;
        String dateStartStr = "";
        String dateEndStr = "";
        try {
            // Pads a day below 10 with a leading zero, so day 7 becomes "07".
            if (day>9) {
                dateStartStr = year + "-" + month + "-" + day +" 00:00:01";
            } else {
                dateStartStr = year + "-" + month + "-0" + day +" 00:00:01";
            }
            createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Log.d(TAG,"时间戳转换成时间_createTime:"+dateStartStr);
            Date date = createTime.parse(dateStartStr);
            //创建时间毫秒数:
            if (date!=null) {
                startCreateTime = date.getTime();
            }
            //2.结束时间戳
            if (day>9) {
                dateEndStr = year + "-" + month + "-" + day +" 23:59:59";
            } else {
                dateEndStr = year + "-" + month + "-0" + day +" 23:59:59";
            }
            Log.d(TAG,"时间戳转换成时间_createTime:"+dateEndStr);
            Date date2 = createTime.parse(dateEndStr);
            if (date2!=null) {
                endCreateTime = date2.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds `month` pages for the year year − j, each with a grid of blank cells followed by day
     * cells. The id is -1 for a blank and the day number otherwise, and the value is "" for a
     * blank and "0" for a day. Only the last month of the current year (j == 0) gets `day` as its
     * selected mark.
     */
    private void addList(int year, int j, int month, int day) {
        for (int i = 1; i <= month; i++) {
            int year2 = year - j;
            this.years = String.valueOf(year2);
            // Zero-pads months below 10, so 3 becomes "03". The years and months fields are
            // overwritten on each pass, so after initVp they hold the last page built.
            this.months = String.valueOf(i > 9 ? i : "0" + i);
            //当月第一天
            String s = this.years + "-" + this.months + "-01";
            //日期格式化
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = format.parse(s);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If the parse fails, date stays null and reaches getWeek, which then cannot format
            // it.
            String week = getWeek(date);     //设置日历第一天的位置

            // For a 31-day month that starts on a Wednesday, this gives 3 blanks plus 31 days, or
            // 34 cells.
            int monthOfDay = getMonthOfDay(year2, i);
            List<Integer> listID = new ArrayList<>();
            List<String> listValue = new ArrayList<>();
            int s2 = 0;
            // s2 is the number of blank cells before day 1. It matches the Chinese short weekday
            // names getWeek gives in the Chinese locale. Anything else, Sunday included, gives
            // 0.
            if ("周一".equals(week)) {
                s2 = 1;
            } else if ("周二".equals(week)) {
                s2 = 2;
            } else if ("周三".equals(week)) {
                s2 = 3;
            } else if ("周四".equals(week)) {
                s2 = 4;
            } else if ("周五".equals(week)) {
                s2 = 5;
            } else if ("周六".equals(week)) {
                s2 = 6;
            }
            //自然周
            for (int k = 0; k < s2; k++) {
                listID.add(-1);
                listValue.add("");
            }
            //天
            for (int k = 1; k <= monthOfDay; k++) {
                //全局日历上显示的日
                listID.add(k);
                //事件显示的标注
                listValue.add("0");
            }
            // The page for the current month (j == 0, i == month) starts with today's day marked.
            // All other pages get -1.
            PlayBackData playBackData;
            //显示标记;
            //选择
            if (j == 0 && i == month) {
                playBackData = new PlayBackData(year2, i, this.years + "-" + this.months, listID, listValue, day);
            } else {
                playBackData = new PlayBackData(year2, i, this.years + "-" + this.months, listID, listValue, -1);
            }
            playBackDataList.add(playBackData);
            // Each fragment receives the same PlayBackData object that is stored in
            // playBackDataList, and reports day taps back through CurSelectedDateOnClick.
            PlayBackFragment playBackFragment = PlayBackFragment.newInstance(this, playBackData, deviceInfoBean1,1);
            playBackFragment.setPlayBackOnClick(this);
            fragments.add(playBackFragment);
        }
    }

    /**
     * Returns the number of days in a month, with month from 1 to 12. Any other month value
     * returns 0, which would give a grid with no day cells.
     */
    public int getMonthOfDay(int year, int month) {
        int day = 0;
        // Gregorian rule: divisible by 4 and not by 100, or divisible by 400. So 1900 is not a
        // leap year and 2000 is.
        boolean leayyear = ((year % 4 == 0 && year % 100 != 0) || (year
                % 400 == 0)) ? true : false;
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
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                day = 28;
                if (leayyear) {
                    day = 29;
                }
                break;
            default:
                break;
        }
        return day;
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the
     * array from Sunday.
     */
    public String getWeekOfDate(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) w = 0;
        return weekDays[w];
    }

    /**
     * The Chinese locale is fixed so the result matches the literals compared in addList, whatever
     * the device language.
     */
    public static String getWeek(Date date) {
        SimpleDateFormat dateFm = new SimpleDateFormat("E", Locale.CHINA);
        return dateFm.format(date);
    }

    /**
     * Overload without a Bundle, called from initPlayer after the players and month pages exist.
     * It sets the ruler style, sets the day start, asks for that day's card recordings, builds the
     * calendar, and then starts the swipe cover, which re-runs initTimeRuleView while num is below
     * 5.
     */
    protected void initData() {
        //对回放的界面UI进行修改.
        if (baseDeviceInfoBean != null) {
            binding.timeRuleView.setCloudPlayback(1);
            if (baseDeviceInfoBean.getProductName()!=null) {
                // The ruler type is the third dash-separated part of the product name, so "A-B-C"
                // gives "C". Names with fewer than three parts leave the type unchanged.
                String[] strings = baseDeviceInfoBean.getProductName().split("-");
                if (strings.length>2) {
                    String artzon = strings[2];
                    binding.timeRuleView.setType(artzon);
                }
            }
        }
        //视频时间轴初始化
        if (dayStartTime > 0) {
            // With a given day, both the query and beginTimeOfThisDayInMS are taken from startTime
            // (seconds), not from dayStartTime.
            queryVideoForSomeday(startTime);
            beginTimeOfThisDayInMS = startTime * 1000;
        } else {
            //获取系统当前时间.
            Calendar calendar = Calendar.getInstance();
            // Sets today to 00:00:00 local time. This millisecond value becomes the base that all
            // ruler offsets are added to.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            beginTimeOfThisDayInMS = calendar.getTimeInMillis();
            //从0点初始化
            queryVideoForSomeday(calendar.getTimeInMillis() / 1000);
        }
        Log.d(TAG, "beginTimeOfThisDayInMS:" + beginTimeOfThisDayInMS);
        //日历初始化,以及相关的控件
        initCalendar();
        // Resets the retry counter after the earlier initTimeRuleView call, so showCoverSwipToPlay
        // can retry again.
        num = 0;
        showCoverSwipToPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing both players and stopping the ticker keeps the executor from posting ticks while
        // the activity is hidden.
        pauseAndStopBeat();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a player that is still READY is resumed. updateTimeline(true) restarts the ticker
        // that onPause stopped.
        if (mVodPlayer1.getPlayerState() == LVPlayerState.STATE_READY) {
            binding.ivPauseResume.setSelected(true);
            Log.d(TAG, "updateTimeline_onRestart");
            updateTimeline(true);
            resumeVideo();
        }
    }

    /**
     * On each resume, speed goes back to 1x for both players and the label shows "1x", so a speed
     * chosen earlier does not carry over.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mVodPlayer1 != null) {
            mVodPlayer1.resume();
            mVodPlayer1.setPlaybackSpeed(1.0f);
            binding.tvPlaySpeed.setText(playSpeeds[0]);
        }
        if (mVodPlayer2 != null) {
            mVodPlayer2.resume();
            mVodPlayer2.setPlaybackSpeed(1.0f);
        }
    }

    @Override
    public void onStop() {
        if (mVodPlayer1 != null) {
            mVodPlayer1.stop();
        }
        if (mVodPlayer2 != null) {
            mVodPlayer2.stop();
        }
        super.onStop();
        // Ends any recording as the activity stops. stopRecordMp4 skips the stop if less than 10 s
        // have passed since mp4Time.
        stopRecordMp4();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow also cancels the repeating ticker, so no tick reaches a destroyed activity.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Calendar panel opens with a 400 ms slide.
        if (R.id.tv_date_ll == id) {//显示日历
            AnimationTools.with().bottomMoveToViewLocation(binding.llCalendar, binding.flCalendar, 400);
        } else if (R.id.ll_replay == id) {//重播
            hideReplay();
            binding.ivPauseResume.setSelected(true);
            // Reloads the file that last reached READY. Its READY callback then restarts the
            // ticker and sets the controls again.
            setFilenameToPlayer(prePlayFileName);
        } else if (R.id.iv_pause_resume == id) {//播放 暂停
            // Selected means playing. Pausing also disables the seek bar, so a drag cannot seek a
            // paused stream, and the toggle then flips the state.
            if (binding.ivPauseResume.isSelected()) {
                mVodPlayer1.pause();
                mVodPlayer2.pause();
                binding.sbPlayer.setEnabled(false);
            } else {
                mVodPlayer1.resume();
                mVodPlayer2.resume();
                binding.sbPlayer.setEnabled(true);
            }
            binding.ivPauseResume.setSelected(!binding.ivPauseResume.isSelected());
        } else if (id == R.id.tbtn_record) {//录制
            // Write-storage permission is checked before recording or taking a snapshot. Both also
            // need player 1 to be READY, and only player 1's state is checked.
            if (!hasWritePermission()) {
                requestWritePermission();
                return;
            }
            if (mVodPlayer1.getPlayerState() == LVPlayerState.STATE_READY) {
                startOrStopRecordingMp4();
            } else {
                showToast(R.string.ipc_video_record_fail);
            }
        } else if (id == R.id.tbtn_capture) {//截图
            if (!hasWritePermission()) {
                requestWritePermission();
                return;
            }
            if (mVodPlayer1.getPlayerState() == LVPlayerState.STATE_READY) {
                snapshot();
            } else {
                showToast(R.string.ipc_video_snapshot_fail);
            }
        } else if (R.id.iv_close == id) {//关闭日历
            AnimationTools.with().moveToViewBottom(binding.llCalendar, binding.flCalendar, 400);
            // Closing without confirming puts the picker's selection back onto curShownDate.
            if (curSelectedDate.getTime() != curShownDate.getTime()) {
                //如果选择的不是当前最新的显示的时间
                calendarInitializer.withSelectedDate(curShownDate);
            }
            Log.d(TAG, "curSelectedDate113:" + curSelectedDate.getTime());
        } else if (R.id.btn_ok == id) {//确定
            //日期选择确定
            Log.d(TAG, "日期选择确定:" + curSelectedDate.getTime());
            // Confirming a day stops both players, clears the event list, ruler segments and
            // recording list, shows buffering, and then asks for the new day's recordings and
            // events.
            if (mVodPlayer1!=null) {
                mVodPlayer1.stop();
                mVodPlayer1.reset();
            }
            if (mVodPlayer2!=null) {
                mVodPlayer2.stop();
                mVodPlayer2.reset();
            }

            if (newsListAdapter!=null) {
                newsListAdapter.setNewData(new ArrayList<MessageResult.DataBean>());
            }
            AnimationTools.with().moveToViewBottom(binding.llCalendar, binding.flCalendar, 400);
            //修改成当前的UI选择轴的时间
            binding.tvDate.setText(TimeUtil.getFormat(curShownDate));
            // Clearing timeParts before the new query leaves the ruler empty until
            // updateTimeRulerView pushes the new segments.
            viewModel.timeParts.clear();
            binding.timeRuleView.setTimePartListAndBackCenter(viewModel.timeParts);
            viewModel.videoList1.clear();
            resetVideoView(true);
            Log.d(TAG, "日期选择确定123" + curShownDate.getTime());
            // curShownDate becomes the new day base in seconds for the card query and in ms for
            // beginTimeOfThisDayInMS and viewModel.dateTime.
            queryVideoForSomeday(curShownDate.getTime() / 1000);
            beginTimeOfThisDayInMS = curShownDate.getTime();
            viewModel.dateTime = curShownDate.getTime();
            // getSense reads beginTimeOfThisDayInMS, so it must run after that field is updated
            // above.
            getSense();
            newsListAdapter.setNewData(new ArrayList<MessageResult.DataBean>());
        } else if (R.id.tv_play_speed == id) {//播放倍速调节
            // The attach list offers the playSpeeds entries. Both players get the same rate so the
            // two views stay aligned.
            new XPopup.Builder(this).atView(v)
                    .asAttachList(playSpeeds, new int[]{},
                            (position, text) -> {
                                binding.tvPlaySpeed.setText(text);
                                if (0 == position) {
                                    mVodPlayer1.setPlaybackSpeed(1.0f);
                                    mVodPlayer2.setPlaybackSpeed(1.0f);
                                } else if (1 == position) {
                                    mVodPlayer1.setPlaybackSpeed(2.0f);
                                    mVodPlayer2.setPlaybackSpeed(2.0f);
                                } else {
                                    mVodPlayer1.setPlaybackSpeed(4.0f);
                                    mVodPlayer2.setPlaybackSpeed(4.0f);
                                }
                                // Changing speed mutes player 1 and shows the voice button as
                                // muted.
                                mVodPlayer1.mute(true);//调节倍速静音一次
                                binding.tbtnVoice.setSelected(false);
                            })
                    .show();
        } else if (R.id.btn_big == id) {//标尺放大
            // The ruler changes scale by one index step. updateTimeline(true) makes sure the
            // ticker runs so the ruler redraws at the play position.
            binding.timeRuleView.littleUnitSecond(binding.timeRuleView.getIndex() - 1);
            updateTimeline(true);
        } else if (R.id.btn_little == id) {//标尺缩小
            binding.timeRuleView.bigUnitSecond(binding.timeRuleView.getIndex() + 1);
            updateTimeline(true);
        }else if (R.id.tbtn_voice == id) {//音量调节
            if (mVodPlayer1 != null) {
                // Only player 1's sound is toggled. The button's selected state means not muted.
                mVodPlayer1.mute(!mVodPlayer1.isMute());
                binding.tbtnVoice.setSelected(!mVodPlayer1.isMute());
            }
        }
    }

    /**
     * Sets the event range to exactly 24 h from the shown day's start (start + 86,400,000 ms) and
     * reloads the event list from page 0.
     */
    private void getSense() {
        Log.d(TAG, "beginTimeOfThisDayInMS:" + beginTimeOfThisDayInMS);
        //获取一天的开始时间的毫秒数:
        startCreateTime = beginTimeOfThisDayInMS;
        //获取一天的结束时间毫秒数:
        endCreateTime = beginTimeOfThisDayInMS + 86400000;
        pageStart = 0;
        viewModel.getList(deviceInfoBean2, pageStart, this);
    }

    /**
     * The first view passed becomes the main one. Portrait stacks two half-height views. Landscape
     * fills the screen with the first view and sets the second as a 320x180 inset. The inset and
     * then the button bar are brought to the front, so the order from bottom to top is main view,
     * inset, bar.
     */
    private void addZoomableTextureView(boolean isPortrait,ZoomableTextureView zoomableTextureView1, ZoomableTextureView zoomableTextureView2) {
        Log.d(TAG, "addZoomableTextureView,1:" + binding.getRoot().getWidth());
        Log.d(TAG, "addZoomableTextureView,2:" + binding.getRoot().getHeight());
        if (zoomableTextureView1 == null || zoomableTextureView2 == null) {
            return;
        }
        if (isPortrait) {
            // fzWidth and fzHeight are the measured size of flTop. They stay 0 until
            // setZoomableTextureViewWidthAddHeight has run.
            FrameLayout.LayoutParams layoutParamsBig = new FrameLayout.LayoutParams(fzWidth, fzHeight/2);
            FrameLayout.LayoutParams layoutParamsSmall = new FrameLayout.LayoutParams(fzWidth, fzHeight/2);
            FrameLayout.LayoutParams layoutParamsBtn = new FrameLayout.LayoutParams(fzWidth, binding.clBtn.getHeight());
            layoutParamsSmall.setMargins(0, fzHeight/2, 0, 0);
            // Places the button bar 10 px above the bottom. For example, with fzHeight 1200 and a
            // 150 px bar, the top margin is 1040.
            layoutParamsBtn.setMargins(0, fzHeight - binding.clBtn.getHeight()-10, 0, 0);
            zoomableTextureView1.setLayoutParams(layoutParamsBig);
            zoomableTextureView2.setLayoutParams(layoutParamsSmall);
            binding.clBtn.setLayoutParams(layoutParamsBtn);
        } else {
            FrameLayout.LayoutParams layoutParamsSmall = new FrameLayout.LayoutParams(LITTLE_WIDTH, LITTLE_HEIGHT);
            // Uses the width and height measured at startup, swapped, plus the nav bar, which the
            // landscape layout hides.
            FrameLayout.LayoutParams layoutParamsBig = new FrameLayout.LayoutParams(appScreenHeight+navBarHeight, appScreenWidth);
            FrameLayout.LayoutParams layoutParamsBtn = new FrameLayout.LayoutParams(appScreenHeight+navBarHeight, binding.clBtn.getHeight());
            // Centers the inset horizontally, 10 px from the top. With a width of 2340 the left
            // margin is (2340 − 320) / 2 = 1010.
            layoutParamsSmall.setMargins((appScreenHeight+navBarHeight-LITTLE_WIDTH)/2, 10, 10, 0);
            layoutParamsBtn.setMargins(0, appScreenWidth - binding.clBtn.getHeight()-10, 0, 0);
            zoomableTextureView1.setLayoutParams(layoutParamsBig);
            zoomableTextureView2.setLayoutParams(layoutParamsSmall);
            binding.clBtn.setLayoutParams(layoutParamsBtn);
            // Only the inset gets a drag listener here. A listener left on the other view does
            // nothing while its size is not 320x180.
            setZoomableTextureViewOnTouch(zoomableTextureView2,isPortrait);
        }
        // Raising the inset first and the button bar second leaves the bar above both videos.
        for (int i = 0; i < binding.flTop.getChildCount(); i++) {
            View child = binding.flTop.getChildAt(i);
            if (child == zoomableTextureView2) {
                child.bringToFront();
                binding.flTop.requestLayout();
                binding.flTop.invalidate(); // 刷新父容器的显示
                break;
            }
        }

        for (int i = 0; i < binding.flTop.getChildCount(); i++) {
            View child = binding.flTop.getChildAt(i);
            if (child == binding.clBtn) {
                child.bringToFront();
                binding.flTop.requestLayout();
                binding.flTop.invalidate(); // 刷新父容器的显示
                break;
            }
        }
    }

    /**
     * Measured size of flTop, used as the portrait layout area.
     */
    int fzWidth;
    int fzHeight;
    /**
     * App-area size from ScreenUtils, set once in initWidthAddHeight.
     */
    int appScreenWidth;
    int appScreenHeight;

    /**
     * Creates and starts both players, sets the zoom limit, builds the month pages and ruler, runs
     * initData, and then waits for flTop to be measured before placing the two views.
     */
    protected void initPlayer() {

        mVodPlayer1 = initPlayer(binding.zoomableTextureView1, this);
        mVodPlayer2 = initPlayer(binding.zoomableTextureView2, this);
        // Both players start before a data source is set, and later setDataSource calls reuse
        // these instances.
        mVodPlayer1.start();
        mVodPlayer2.start();
        //最大缩放因子
        binding.zoomableTextureView1.setMaxScale(4.0f);
        //voice
        binding.tbtnVoice.setSelected(!mVodPlayer1.isMute());
        //日历
        initVp();
        // 3 is the ruler's starting scale index, passed to bigUnitSecond.
        initTimeRuleView(3);
        initData();

        //--添加view
        setZoomableTextureViewWidthAddHeight();

    }

    /**
     * Checks flTop's size off the UI thread and tries again every 100 ms until it has been laid
     * out. Each try is a new executor task, so the stack does not grow.
     */
    private void setZoomableTextureViewWidthAddHeight() {
        ExecutorServiceUtil.getInstance().getExecutorService().execute(new Runnable(){
            @Override
            public void run(){
                // Width and height are read here from a worker thread. Only the layout changes are
                // posted to the UI thread.
                if (binding.flTop.getWidth()>0&&binding.flTop.getHeight()>0) {
                    runOnUiThread(new Runnable(){
                        @Override
                        public void run() {
                            Log.d(TAG, "initPlayer,addView,width=" + binding.flTop.getWidth());
                            Log.d(TAG, "initPlayer,addView,height=" + binding.flTop.getHeight());
                            fzWidth  = binding.flTop.getWidth();
                            fzHeight = binding.flTop.getHeight();
                            // Both params are half height. The one named big is placed in the
                            // lower half, so view 1 sits on top and view 2 below.
                            FrameLayout.LayoutParams layoutParamsSmall = new FrameLayout.LayoutParams(binding.flTop.getWidth(), binding.flTop.getHeight()/2);
                            FrameLayout.LayoutParams layoutParamsBig = new FrameLayout.LayoutParams(binding.flTop.getWidth(), binding.flTop.getHeight()/2);
                            layoutParamsBig.setMargins(0, binding.flTop.getHeight()/2, 0, 0);
                            binding.zoomableTextureView1.setLayoutParams(layoutParamsSmall);
                            binding.zoomableTextureView2.setLayoutParams(layoutParamsBig);
                        }
                    });
                } else {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //布局尚未完成，稍后重试
                    setZoomableTextureViewWidthAddHeight();
                }
            }
        });
    }

    private void showCoverNoneVideo() {
        //没有录像
        showErrorCoverStateView(getString(R.string.ipc_video_no_video));
    }

    private void showCoverSwipToPlay() {
        //有录像，引导滑动播放
        if (num<5) {
            // Each retry increments num inside initTimeRuleView. After five calls the hint text is
            // shown instead.
            initTimeRuleView(this.binding.timeRuleView.getIndex());
        } else {
            showErrorCoverStateView(getString(R.string.ipc_video_swip_to_section));
        }
    }

    private void showCoverNotConnect() {
        //播放失败，无法连接设备
        if (num<5) {
            Log.d(TAG, "showCoverNotConnect_initTimeRuleView");
            initTimeRuleView(this.binding.timeRuleView.getIndex());
        } else {
            showErrorCoverStateView(getString(R.string.ipc_video_not_connect));
        }
    }

    @Override
    public void showCoverDataError(String value) {
    }

    private void showCoverDataError() {
        //数据错误
        showErrorCoverStateView(getString(R.string.ipc_video_data_err));
    }

    private void showCoverOffline() {
        //IPC离线
        showErrorCoverStateView(getString(R.string.ipc_video_device_offline));
    }

    /**
     * Can be called from player callbacks on other threads. Those calls are posted back to the
     * main thread through mHandler before touching views.
     */
    private void showErrorCoverStateView(String info) {
        //区别于主线程,要提交到handler中进行UI的处理

        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mHandler.post(() -> showErrorCoverStateView(info));
            return;
        }

        // An empty message keeps the previous text but still shows the cover.
        if (!TextUtils.isEmpty(info)) {
            binding.tvNoVideo.setText(info);
        }
        binding.tvNoVideo.setVisibility(View.VISIBLE);
    }

    private void hideCoverStateView() {
        binding.tvNoVideo.setVisibility(View.GONE);
    }

    public void keepScreenLight() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void stopScreenLight() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Returns the shared instance, so the caller must format it before the next call. Both callers
     * run on the main thread.
     */
    private Date updateDateTimeLine(long positionInMs) {
        if (dateTimeLine == null) {
            dateTimeLine = new Date();
        }
        dateTimeLine.setTime(positionInMs);
        return dateTimeLine;
    }

    /**
     * Wires the toolbar back button and the controls to onClick. Playing by time hides the seek
     * bar and duration labels and shows record. Playing by file does the opposite.
     */
    private void initVideoControl() {

        binding.toolbar.setOnLeftClickListener(view -> finish());

        binding.btnBig.setOnClickListener(this);
        binding.btnLittle.setOnClickListener(this);

        binding.ivPauseResume.setOnClickListener(this);
        binding.tbtnRecord.setOnClickListener(this);
        binding.tbtnCapture.setOnClickListener(this);
        binding.tbtnVoice.setOnClickListener(this);
        binding.tvPlaySpeed.setOnClickListener(this);
        binding.tvDateLl.setOnClickListener(this);

        if (isVodByTime()) {
            //按时间点播无进度条
            binding.sbPlayer.setVisibility(View.GONE);
            binding.tvDurationCur.setVisibility(View.GONE);
            binding.tvDurationAll.setVisibility(View.GONE);
            binding.tbtnRecord.setVisibility(View.VISIBLE);
        } else {
            //有进度条
            binding.sbPlayer.setVisibility(View.VISIBLE);
            binding.tvDurationCur.setVisibility(View.VISIBLE);
            binding.tvDurationAll.setVisibility(View.VISIBLE);
            binding.tbtnRecord.setVisibility(View.GONE);
        }
        // Progress is a 0–100 percentage of player 1's duration.
        binding.sbPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mVodPlayer1.getDurationMs() > 0) {
                    // For example, progress 40 of a 300,000 ms file gives 120,000 ms, shown as
                    // "02:00".
                    int newPositionInMs = (int) (progress * mVodPlayer1.getDurationMs() / 100);
                    String newTimeStr = viewModel.timeLineFormatter.format(updateDateTimeLine(newPositionInMs));
                    binding.tvDurationCur.setText(newTimeStr);
                    updateSmallSeek(progress, newTimeStr);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the small seek view is shown, updateTimeline does not move the seek bar,
                // so it does not fight the user's drag.
                showSmallSeek();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hideSmallSeek();
                if (mVodPlayer1 != null) {
                    // Both players seek to the same millisecond so the two views stay aligned.
                    int newPositionInMs = (int) (seekBar.getProgress() * mVodPlayer1.getDurationMs() / 100);
                    mVodPlayer1.seekTo(newPositionInMs);
                    if (mVodPlayer2 != null) {
                        mVodPlayer2.seekTo(newPositionInMs);
                    }
                }
                // Cancelling and then calling updateTimeline(true) schedules a fresh ticker after
                // the seek.
                stopTimeBeat();
                Log.d(TAG, "updateTimeline_onStopTrackingTouch");
                updateTimeline(true);
            }
        });

    }

    /**
     * Checked locks the screen to landscape. Unchecked lets the system pick the orientation again.
     * onBackPressed in landscape unchecks it.
     */
    private void initZoomBtn() {
        binding.tbtnZoom.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d(TAG, "点击了全屏按钮");
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        });
    }

    private void initTimeRulerView() {

        binding.timeRuleView.setTimeCallBack(new TimeRulerView.TimeCallBack() {
            @Override
            public void onTimeChanged(int time) {
                //这个跟播放无关，实时显示时间刻度的改变。
                Log.d(TAG, "onTimeChanged:" + time);
                // The label is the day start in seconds plus the ruler offset, turned into clock
                // time.
                String timeStamp = beginTimeOfThisDayInMS / 1000 + time + "";
                String realTimestampStr = TimeUtil.TimeStamp2Date(timeStamp, "HH:mm:ss");
                Log.d(TAG, "onTimeChanged_realTimestampStr:" + realTimestampStr);
                binding.tvSelectTimeLabel.setText(realTimestampStr);
            }

            @Override
            public void onTimeSelected(int newTimeValue) {
                //选择时间才播放
                ALog.w(TAG, "onTimeSelected_newTimeValue:" + newTimeValue);
                ALog.w(TAG, "onTimeSelected_isActivityFinished:" + isActivityFinished());
                //停止时间轴的更新，等待其他数据加载
                stopTimeBeat();
                // A finished activity does not start new playback from a late ruler callback.
                if (!isActivityFinished()) {
                    //查找新的位置播放
                    queryAndPlayVideo(newTimeValue);
                }
            }
        });
    }

    /**
     * The picker covers the first day of the month six months back through tomorrow. It uses one
     * clickable DateDecorator.
     */
    private void initCalendar() {
        //日历的初始化
        Calendar nextYear = Calendar.getInstance();
        // Despite its name, this is tomorrow, the upper end of the picker's range.
        nextYear.add(Calendar.DATE, 1);
        //只显示半年
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.MONTH, -6);
        lastYear.set(Calendar.DAY_OF_MONTH, 1);

        //添加 日历 增强 修饰 样式
        binding.calendarView.setCustomDayView(new CustomeDayViewAdapter());
        //新的集合
        decorators = new ArrayList<>(1);

        //日期的修饰 -- 这样该日期存放在该集合中
        calendarDecorator = new DateDecorator();
        //这个该日期是否可以点击
        calendarDecorator.setDefaultClickable(true);
        // The list is set on the calendar, so later changes to calendarDecorator apply to its
        // cells.
        decorators.add(calendarDecorator);
        //初始化
        binding.calendarView.setDecorators(decorators);

        // With a start day, the selection starts at that day. Otherwise it starts at now, while
        // the shown date starts at the day base in both cases.
        if (dayStartTime > 0) {
            curSelectedDate = new Date(dayStartTime * 1000);
            // Each field holds its own Date object; the shown one starts at the day's start.
            curShownDate = new Date(beginTimeOfThisDayInMS);
        } else {
            curSelectedDate = new Date();
            curShownDate = new Date(beginTimeOfThisDayInMS);
        }

        //UI的设置
        //获取年月日
        binding.tvDate.setText(TimeUtil.getFormat(curSelectedDate));
        //设置日历界面
        calendarInitializer = binding.calendarView
                //日期的初始化
                .init(lastYear.getTime(), nextYear.getTime())
                //选择单个时间
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(new Date());

        // The title comes from curSelectedDate here. Picker taps and month-page taps later replace
        // it with curShownDate.
        binding.tvTitleDate.setText(viewModel.dateFormatter.format(curSelectedDate));
        Log.d(TAG, "curSelectedDate113:" + curSelectedDate.getTime());
        //日历点击事件监听
        binding.calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            // Picking a date only changes curShownDate and the title. Nothing loads until btn_ok.
            @Override
            public void onDateSelected(Date date) {
                Log.d(TAG, "onDateSelected:" + date);
                // The picked day is the one btn_ok queries; curSelectedDate follows the play position.
                curShownDate = date;
                Log.d(TAG, "curSelectedDate112:" + curSelectedDate.getTime());
                //时间轴的日期显示。
                binding.tvTitleDate.setText(viewModel.dateFormatter.format(curShownDate));
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });

        // Close and OK go through onClick.
        binding.ivClose.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
    }

    /**
     * Called from the month pages. It changes curShownDate, the day btn_ok will load, and the
     * title, but not the play-position date.
     */
    public void setCurSelectedDate(Date date) {
        Log.d(TAG, "setCurSelectedDate:" + date.getTime());
        this.curShownDate = date;
        binding.tvTitleDate.setText(viewModel.dateFormatter.format(curShownDate));
        Log.d(TAG, "curSelectedDate113:" + curShownDate.getTime());
    }

    /**
     * Clears all three file names, so the next pick always loads a new data source, and stops both
     * players. true shows buffering and hides the cover. false hides buffering and shows the
     * not-connect cover, which may retry the ruler.
     */
    private void resetVideoView(boolean needShowLoadingV) {
        nowPlayFileName = null;
        nowQueryFileName = null;
        prePlayFileName = null;
        if (isReplayViewShown()) {
            hideReplay();
        }
        // stopVideo sets nowPlayFileName to "" after the null above.
        stopVideo();
        if (needShowLoadingV) {
            showBuffering();
            hideCoverStateView();
        } else {
            dismissBuffering();
            showCoverNotConnect();
        }
    }

    private void showSmallSeek() {
        //1.查找newSeekView是否为null
        if (newSeekV == null) {
            // The ViewStub is inflated on first use. Later calls toggle visibility through the
            // stub, which forwards to the inflated view.
            newSeekV = binding.vsNewSeek.inflate();
            newSeekTimeTv = newSeekV.findViewById(R.id.tv_new_time);
            smallSb = newSeekV.findViewById(R.id.sb_small);
        } else {
            binding.vsNewSeek.setVisibility(View.VISIBLE);
        }
    }

    private void updateSmallSeek(int progress, String newTime) {
        if (smallSb != null) {
            smallSb.setProgress(progress);
        }
        if (newSeekTimeTv != null) {
            newSeekTimeTv.setText(newTime);
        }
    }

    private void hideSmallSeek() {
        binding.vsNewSeek.setVisibility(View.GONE);
    }

    private boolean isReplayViewShown() {
        return replayV != null && replayV.getVisibility() == View.VISIBLE;
    }

    private boolean isSmallSeekViewShown() {
        return newSeekV != null && newSeekV.getVisibility() == View.VISIBLE;
    }

    /**
     * Inflated on first use. The inflated view's clicks go to onClick as ll_replay.
     */
    private void showReplay() {
        if (replayV == null) {
            replayV = binding.vsReplay.inflate();
            replayV.setOnClickListener(this);
        } else {
            binding.vsReplay.setVisibility(View.VISIBLE);
        }
    }

    private void hideReplay() {
        binding.vsReplay.setVisibility(View.GONE);
    }

    /**
     * Runs on the executor thread. The message makes PlayHandler call updateTimeline(false) on the
     * main thread.
     */
    private void updateTimelineOnUIThread() {
        mHandler.sendEmptyMessage(FLAG_SEEKBAR_UPDATE);
    }

    /**
     * Non-null while the 250 ms ticker is scheduled. updateTimeline(true) only schedules when it
     * is null.
     */
    ScheduledFuture<?> timelineUpdateHandle;
    ScheduledExecutorService scheduledExecutorService;

    private void stopTimeBeat() {
        if (timelineUpdateHandle != null) {
            // cancel(true) interrupts a running tick. Clearing the handle lets the next
            // updateTimeline(true) schedule again.
            timelineUpdateHandle.cancel(true);
            timelineUpdateHandle = null;
        }
    }

    /**
     * true makes sure the ticker runs (first tick after 100 ms, then every 250 ms) and refreshes
     * now. false is the tick itself, and it returns at once if the ticker was stopped, so a tick
     * already queued after stopTimeBeat does nothing.
     */
    public void updateTimeline(boolean isPlayingOnLine) {
        if (isPlayingOnLine&&timelineUpdateHandle==null) {
            timelineUpdateHandle = scheduledExecutorService.scheduleAtFixedRate(timelineUpdater
                    , 100, 250, TimeUnit.MILLISECONDS);
        } else if(!isPlayingOnLine&&timelineUpdateHandle==null) {
            return;
        }
        if (mVodPlayer1==null) {
            return;
        }
        // With no known duration, placeholders are shown and the ticker stops. A later READY or
        // user action restarts it.
        if (mVodPlayer1.getDurationMs() <= 0) {
            binding.tvDurationCur.setText("-:-");
            binding.tvDurationAll.setText("-:-");
            binding.sbPlayer.setProgress(0);
            stopTimeBeat();
        } else {
            // When playing by time the stream starts at the day start, so the player position in
            // seconds is the offset into the day. For example, 3,725,000 ms becomes ruler second
            // 3,725, or 01:02:05 after day start.
            int durationInSec = (int) (mVodPlayer1.getCurrentPositionMs() / 1000);
            if (isVodByTime()) {
                // After the first tick from the player, startTime is cleared, so later
                // initTimeRuleView calls use the current-time fallback.
                startTime = -1;
                if (mPlayerState == LVPlayerState.STATE_READY) {
                    binding.timeRuleView.setCurrentTime(durationInSec);
                    String timeStamp = (beginTimeOfThisDayInMS / 1000 + durationInSec) + "";
                    String realTimestampStr = TimeUtil.TimeStamp2Date(timeStamp, "HH:mm:ss");
                    binding.tvSelectTimeLabel.setText(realTimestampStr);
                    if (curSelectedDate == null) {
                        curSelectedDate = new Date(beginTimeOfThisDayInMS + mVodPlayer1.getCurrentPositionMs());
                    }
                    // initCalendar gives curShownDate its own Date object, so setTime here moves
                    // only curSelectedDate.
                    curSelectedDate.setTime(beginTimeOfThisDayInMS + mVodPlayer1.getCurrentPositionMs());
                    binding.tvDate.setText(TimeUtil.getFormat(curSelectedDate));
                }
            } else {
                // File mode also updates on ENDED, so the ruler stays on the last position.
                if (mPlayerState == LVPlayerState.STATE_READY
                        || mPlayerState == LVPlayerState.STATE_ENDED) {
                    Log.d(TAG, "按文件播放");
                    startTime = -1;
                    binding.timeRuleView.setCurrentTime(durationInSec);
                    String timeStamp = (beginTimeOfThisDayInMS / 1000 + durationInSec) + "";
                    String realTimestampStr = TimeUtil.TimeStamp2Date(timeStamp, "HH:mm:ss");
                    if (binding.tvSelectTimeLabel.getVisibility()!=View.VISIBLE) {
                        binding.tvSelectTimeLabel.setVisibility(View.VISIBLE);
                    }
                    binding.tvSelectTimeLabel.setText(realTimestampStr);
                    if (curSelectedDate == null) {
                        curSelectedDate = new Date(beginTimeOfThisDayInMS + mVodPlayer1.getCurrentPositionMs());
                    }
                    curSelectedDate.setTime(beginTimeOfThisDayInMS + mVodPlayer1.getCurrentPositionMs());
                    Log.d(TAG, "curSelectedDate111:" + curSelectedDate.getTime());
                    binding.tvDate.setText(TimeUtil.getFormat(curSelectedDate));
                }
            }
            // While the user drags the small seek view, the seek bar and current-time text are not
            // changed.
            if (isSmallSeekViewShown()) {
                return;
            }
            if ((mPlayerState == LVPlayerState.STATE_READY || mPlayerState == LVPlayerState.STATE_ENDED)) {
                if (durationInSec == 0) {
                    binding.sbPlayer.setProgress(0);
                } else if (mVodPlayer1.getDurationMs() > 0) {
                    // Percentage of player 1's position. For example, 45,000 of 180,000 ms gives
                    // 25.
                    binding.sbPlayer.setProgress((int) (100 * mVodPlayer1.getCurrentPositionMs() / mVodPlayer1.getDurationMs()));
                }
                //将进度转换为常用的分钟、秒钟显示
                String progressTime = viewModel.timeLineFormatter.format(updateDateTimeLine(mVodPlayer1.getCurrentPositionMs()));
                binding.tvDurationCur.setText(progressTime);
            }

            // At or past the end, both players stop, the play controls are disabled, and in file
            // mode the replay button appears. The ticker stops because there is nothing left to
            // follow.
            if (mVodPlayer1.getCurrentPositionMs() >= mVodPlayer1.getDurationMs()) {
                stopVideo();
                binding.ivPauseResume.setSelected(false);
                binding.ivPauseResume.setEnabled(false);
                binding.sbPlayer.setEnabled(false);
                if (!isVodByTime()) {
                    showReplay();
                }
                stopTimeBeat();
            } else {
                if (isReplayViewShown()) {
                    hideReplay();
                }
            }
        }
    }

    /**
     * Set in initTime to post a tick. It is the task scheduled by updateTimeline.
     */
    Runnable timelineUpdater;

    /**
     * Splits seconds into an unpadded "h:m:s" for logs. For example, 3725 gives second 5, minute
     * 62, then hour 1 and minute 2, so "1:2:5".
     */
    private String secondToFormatString(int positionInS) {
        int second = positionInS % 60;
        int leftSecond = positionInS - second;
        int minute = 0;
        int hour = 0;
        if (leftSecond > 0) {
            minute = leftSecond / 60;
            int minuteSecond = (minute % 60);
            int leftMinute = minute - minuteSecond;
            if (leftMinute > 0) {
                hour = leftMinute / 60;
            }
            minute = minuteSecond;
        }
        return hour + ":" + minute + ":" + second;
    }

    //用于按时间读取录像之前判断，该时间之后是否有录像。
    private boolean isSelectTimeValidForQueryVodURL(int secondsWithThisDay) {
        // Returns true if any listed recording starts or ends after the given second of the day.
        // Times are made relative by subtracting dayTime. For example, a recording at 3600..5400
        // makes 4000 valid and 6000 not. An empty list returns false.
        for (int i = 0; i < viewModel.videoList1.size(); i++) {
            VideoInfo videoInfo = viewModel.videoList1.get(i);
            long startTime = Long.parseLong(videoInfo.beginTime);
            long endTime = Long.parseLong(videoInfo.endTime);
            int startTimeInSecond = (int) (startTime - videoInfo.dayTime);
            int endTimeInSecond = (int) (endTime - videoInfo.dayTime);
            if (startTimeInSecond > secondsWithThisDay || endTimeInSecond > secondsWithThisDay) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first recording whose relative range contains the second, including the start
     * and excluding the end. For 3600..5400, 3600 matches and 5400 does not. Returns null if none
     * match.
     */
    private VideoInfo findVideoInfo(int secondsWithThisDay) {
        for (int i = 0; i < viewModel.videoList1.size(); i++) {
            VideoInfo videoInfo = viewModel.videoList1.get(i);
            long startTime = Long.parseLong(videoInfo.beginTime);
            long endTime = Long.parseLong(videoInfo.endTime);
            int startTimeInSecond = (int) (startTime - videoInfo.dayTime);
            int endTimeInSecond = (int) (endTime - videoInfo.dayTime);
            //该时间落在此录像时间段内
            if (startTimeInSecond <= secondsWithThisDay && endTimeInSecond > secondsWithThisDay) {
                return videoInfo;
            }
        }
        return null;
    }

    /**
     * @methodName: queryAndPlayVideo
     * @description: 根据时间播放视频数据
     * @visibled: private
     * @param secondsFromToday 当天零点起的秒数
     */
    private void queryAndPlayVideo(int secondsFromToday) {
        //正在播放，则需要隐藏回放图标。
        if (isReplayViewShown()) {
            hideReplay();
        }
        Log.d(TAG, "queryAndPlayVideo,beginTimeOfThisDayInMS:" + beginTimeOfThisDayInMS + ",secondsFromToday:" + secondsFromToday);
        //当天开始时间加上选择的时间。
        long realTimestamp = beginTimeOfThisDayInMS + secondsFromToday * 1000;
        // realTimestamp is only used for this log. Playback uses seconds into the day.
        Log.d(TAG, "queryAndPlayVideo select Time info : secondsFromToday = " + secondsFromToday + "， realTimestamp = " + realTimestamp + ", realTimeStr= " + TimeUtil.TimeStamp2Date((realTimestamp / 1000) + "", "yyyy.MM.dd HH:mm:ss"
        ));
        Log.d(TAG, "curTimeSpanStart = " + curTimeSpanStart + "， curTimeSpanTodayStart = " + curTimeSpanTodayStart + ", curTimeSpanSpan= " + curTimeSpanSpan + ",dayTimeMS = " + beginTimeOfThisDayInMS);
        Log.d(TAG, "isVodByTime:" + isVodByTime());
        // By time, a running or buffering stream only seeks both players to the offset. Otherwise
        // a new whole-day source is requested, but only if some recording lies after the chosen
        // second. By file, the matching file is found and loaded or seeked.
        if (isVodByTime()) {
            //按时间播放
            if (mPlayerState == LVPlayerState.STATE_READY || mPlayerState == LVPlayerState.STATE_BUFFERING) {
                // The ms offset into the day serves directly as the stream position, because the
                // day stream starts at the day start.
                mVodPlayer1.seekTo(secondsFromToday * 1000L);
                mVodPlayer2.seekTo(secondsFromToday * 1000L);
                Log.d(TAG, "Seek To..." + secondsFromToday * 1000 + "," + secondToFormatString(secondsFromToday));
            } else {
                if (!isSelectTimeValidForQueryVodURL(secondsFromToday)) {
                    Log.d(TAG, "SelectTime inValid " + secondsFromToday);
                    return;
                } else {
                    queryAndPlayVideoByTime((int) (beginTimeOfThisDayInMS / 1000),
                            (int) (beginTimeOfThisDayInMS / 1000) + 24 * 60 * 60 - 1, secondsFromToday * 1000L);
                    Log.d(TAG, "queryAndPlayVideoByTime begin");
                }
            }
        } else {
            //按文件播放
            queryAndPlayVideoByFileName(secondsFromToday);
        }
    }

    /**
     * Three cases for a matched file: it is already playing, so seek proportionally now; it is
     * loading, so store the fraction in seekToVal for READY; or it is a different file, so store
     * the fraction, stop, and load it.
     */
    private void queryAndPlayVideoByFileName(int secondsWithThisDay) {
        VideoInfo videoInfo = findVideoInfo(secondsWithThisDay);
        Log.d(TAG, "查找录像，并按文件方式播放:" + videoInfo);
        if (videoInfo != null) {//找到对应的录像文件
            hideCoverStateView();
            // beginTime is epoch seconds. curTimeSpanTodayStart is that time minus dayTime, so it
            // is the file's start within the day.
            curTimeSpanStart = Long.parseLong(videoInfo.beginTime) * 1000;
            curTimeSpanTodayStart = (int) (curTimeSpanStart / 1000 - videoInfo.dayTime);//该文件开始时间
            curTimeSpanSpan = (int) (Long.parseLong(videoInfo.endTime) - Long.parseLong(videoInfo.beginTime));
            // The seek is duration × (second − file start) / file length. For a file covering
            // 3600..5400 (1800 s) and second 4050, the offset is 450, which gives a fraction of
            // 0.25, so a 1,800,000 ms file seeks to 450,000 ms.
            if (TextUtils.equals(nowPlayFileName, videoInfo.fileName)) {
                //正在播放该文件，直接跳转
                mVodPlayer1.seekTo(mVodPlayer1.getDurationMs() * (secondsWithThisDay - Long.parseLong(videoInfo.beginTime) + videoInfo.dayTime) / (Long.parseLong(videoInfo.endTime) - Long.parseLong(videoInfo.beginTime)));
                mVodPlayer2.seekTo(mVodPlayer2.getDurationMs() * (secondsWithThisDay - Long.parseLong(videoInfo.beginTime) + videoInfo.dayTime) / (Long.parseLong(videoInfo.endTime) - Long.parseLong(videoInfo.beginTime)));
            } else {
                // The fraction is kept from 0 to 1 of the file. Second 0 gives 0, and
                // onPlayerStateChange then skips the seek.
                if (TextUtils.equals(nowQueryFileName, videoInfo.fileName)) {
                    //文件加载中，记录待跳转的位置
                    seekToVal = secondsWithThisDay == 0 ? 0 : ((secondsWithThisDay - Long.parseLong(videoInfo.beginTime) + videoInfo.dayTime) * 1.0 / (Long.parseLong(videoInfo.endTime) - Long.parseLong(videoInfo.beginTime)));

                } else {
                    //加载新文件播放
                    seekToVal = secondsWithThisDay == 0 ? 0 : ((secondsWithThisDay - Long.parseLong(videoInfo.beginTime) + videoInfo.dayTime) * 1.0 / (Long.parseLong(videoInfo.endTime) - Long.parseLong(videoInfo.beginTime)));
                    //先把上一个video停止播放
                    stopVideo();
                    // Buffering stays visible until READY. If a seek follows, it is not hidden
                    // there.
                    showBuffering();
                    setFilenameToPlayer(videoInfo.fileName);
                }
            }
        } else {//未找到录像文件
            // Clearing all file names makes the next match load from scratch. The cover depends on
            // whether the day has any recordings.
            Log.d(TAG, "未找到录像处理");
            nowPlayFileName = null;
            nowQueryFileName = null;
            prePlayFileName = null;
            stopVideo();
            if (viewModel.videoList1.size() > 0) {
                //有录像
                showCoverSwipToPlay();
            } else {
                //无录像
                showCoverNoneVideo();
            }
        }
    }

    @Override
    public void onError(LVPlayerError error) {
        Log.d(TAG,"VodPlayer_onErrorP:"+error.getSubCode());
        Log.d(TAG,"VodPlayer_onErrorP:"+error.getMessage());
        Log.d(TAG,"VodPlayer_onErrorP:"+error.getLocalizedMessage());
        // Codes 1005 and 1009 show the offline cover. 1100 goes through the not-connect path,
        // which may retry the ruler. Any other code shows the not-connect text with no retry.
        switch (error.getCode()) {
            case 1005:
            case 1009:
                showCoverOffline();
                break;
            case 1100:
                showCoverNotConnect();
                break;
            default:
                showErrorCoverStateView(getString(R.string.ipc_video_not_connect));
                break;
        }
    }

    /**
     * Last state from onPlayerStateChange. It is written after the switch, so inside the switch it
     * still holds the previous state.
     */
    LVPlayerState mPlayerState = LVPlayerState.STATE_IDLE;
    /**
     * Fraction of the file duration to seek to when the pending file becomes READY. It is reset to
     * 0 after use.
     */
    private double seekToVal;

    @Override
    public void onPlayerStateChange(LVPlayerState playerState) {
        Log.d(TAG, "play state= " + playerState.name());
        switch (playerState) {
            case STATE_READY:
                //文件ready
                if (nowQueryFileName != null) {
                    // A pending file becomes the playing and replay file only when the player is
                    // ready, not when it is requested.
                    nowPlayFileName = nowQueryFileName;
                    prePlayFileName = nowQueryFileName;
                    nowQueryFileName = null;
                }
                hideCoverStateView();
                updateTimeline(true);
                binding.ivPauseResume.setEnabled(true);
                binding.sbPlayer.setEnabled(true);
                binding.ivPauseResume.setSelected(true);
                //更新总时长
                binding.tvDurationAll.setText(viewModel.timeLineFormatter.format(updateDateTimeLine(mVodPlayer1.getDurationMs())));
                //点播到对应的位置
                if (Math.abs(seekToVal) > 0.0001) {
                    // Both players seek by the same fraction of their own durations. Buffering is
                    // not hidden in this branch.
                    mVodPlayer1.seekTo((long) (mVodPlayer1.getDurationMs() * seekToVal));
                    mVodPlayer2.seekTo((long) (mVodPlayer2.getDurationMs() * seekToVal));
                    seekToVal = 0;
                } else {
                    dismissBuffering();
                }
                break;
            case STATE_BUFFERING:
                //缓冲更新
                hideCoverStateView();
                showBuffering();
                //保持屏幕常亮。
                keepScreenLight();
                break;
            case STATE_ENDED:
                //结束
                dismissBuffering();
                stopScreenLight();
                // When playback ends, the recording state is cleared and the record animation
                // stopped. The recording calls are not made here.
                file1 = null;
                file2 = null;
                binding.tbtnRecord.clearAnimation();
                isRecordingMp4 = false;
                break;
            case STATE_IDLE:
                break;
            default:
                break;
        }
        mPlayerState = playerState;
    }


    @Override
    public DeviceInfoBean getBaseDeviceInfoBean() {
        return baseDeviceInfoBean;
    }

    /**
     * Triggered by FLAG_UI_TIMERULER_UPDATE. It pushes the view model's segments to the ruler. If
     * player 1 has finished the day and segments exist, the day stream restarts at the first
     * segment's start (seconds × 1000).
     */
    @Override
    public void updateTimeRulerView() {
        if (isActivityFinished()) {
            return;
        }
        binding.timeRuleView.setTimeParts(viewModel.timeParts);
        if (mVodPlayer1 != null && mVodPlayer1.getPlayerState() == LVPlayerState.STATE_ENDED && viewModel.timeParts != null && viewModel.timeParts.size() > 0) {
            //整天播放完毕，如果有录像则可以播放第一段时间的录像。
            queryAndPlayVideoByTime((int) (beginTimeOfThisDayInMS / 1000),
                    (int) (beginTimeOfThisDayInMS / 1000) + 24 * 60 * 60 - 1, viewModel.timeParts.get(0).startTime * 1000);
        }
    }

    @Override
    public void onRenderedFirstFrame(int subCode) {

    }

    @Override
    public void onSeiInfoUpdate(byte[] info, int length, long pts) {

    }

    @Override
    public void onStandardSeiInfoUpdate(byte[] bytes, int i, long l) {

    }

    @Override
    public void onVideoJitterBufferEmpty() {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    /**
     * Holds the activity weakly, so queued ticks do not keep a closed activity alive. Messages
     * that arrive after it is collected are dropped.
     */
    private static class PlayHandler extends Handler {

        WeakReference<CardPlaybackBinocularActivity> weakReference;

        public PlayHandler(CardPlaybackBinocularActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CardPlaybackBinocularActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case FLAG_SEEKBAR_UPDATE:
                    activity.updateTimeline(false);
                    break;
                case FLAG_UI_TIMERULER_UPDATE:
                    activity.updateTimeRulerView();
                    break;
            }
        }
    }

    /**
     * Runs on the UI thread. Page 0 replaces the list and hides it when empty, later pages append,
     * and load-more stays enabled only while the server reports more pages.
     */
    @Override
    public void onResponseVisionCustomerEventQuery(int page, List<MessageResult.DataBean> list, boolean hasNext) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //回传UI
                if (page == 0) {
                    if (list.isEmpty()) {
                        binding.crlMessages.setVisibility(View.GONE);
                    } else {
                        binding.crlMessages.setVisibility(View.VISIBLE);
                    }
                    newsListAdapter.setNewData(list);
                } else {
                    newsListAdapter.addData(list);
                }
                binding.crlMessages.setEnableLoadMore(hasNext);
            }
        });
    }

    /**
     * @methodName: pauseVideo
     * @description: 暂停播放
     * @visibled: private
     * @returned: void
     */
    private void pauseVideo() {
        // Players at position 0 have not played yet, so they are not paused.
        if (mVodPlayer1 != null && mVodPlayer1.getCurrentPositionMs() > 0) {
            mVodPlayer1.pause();
        }
        if (mVodPlayer2 != null && mVodPlayer2.getCurrentPositionMs() > 0) {
            mVodPlayer2.pause();
        }
    }

    /**
     * Used by onPause, so pausing and stopping the ticker always happen together.
     */
    private void pauseAndStopBeat() {
        pauseVideo();
        stopTimeBeat();
    }

    /**
     * @methodName: resumeVideo
     * @description: 恢复播放
     * @visibled: private
     * @returned: void
     */
    private void resumeVideo() {
        // Resumes only players that have played, the same rule pauseVideo uses.
        if (mVodPlayer1 != null && mVodPlayer1.getCurrentPositionMs() > 0) {
            mVodPlayer1.resume();
        }
        if (mVodPlayer2 != null && mVodPlayer2.getCurrentPositionMs() > 0) {
            mVodPlayer2.resume();
        }
    }

    /**
     * @methodName: stopVideo
     * @description: 停止播放
     * @visibled: protected
     * @returned: void
     */
    protected void stopVideo() {
        // Setting "" instead of the file name makes TextUtils.equals in
        // queryAndPlayVideoByFileName fail, so the next pick reloads the file instead of seeking.
        nowPlayFileName = "";
        if (mVodPlayer1 != null) {
            mVodPlayer1.stop();
            mVodPlayer1.reset();
        }
        if (mVodPlayer2 != null) {
            mVodPlayer2.stop();
            mVodPlayer2.reset();
        }
    }

    /**
     * Returns early when finishing. Otherwise the toast is posted to the UI thread, so it can be
     * called from any thread.
     */
    protected void showToast(String toastInfo) {
        if (isActivityFinished()) {
            return;
        }
        this.runOnUiThread(() -> Toast.makeText(CardPlaybackBinocularActivity.this, toastInfo, Toast.LENGTH_SHORT).show());
    }

    protected void showToast(int stringId) {
        if (isActivityFinished()) {
            return;
        }
        this.runOnUiThread(() -> Toast.makeText(CardPlaybackBinocularActivity.this, stringId, Toast.LENGTH_SHORT).show());
    }

    /**
     * Like the toast helpers, it skips finishing activities and posts the view change to the UI
     * thread.
     */
    private void showBuffering() {
        if (isActivityFinished()) {
            return;
        }

        this.runOnUiThread(() -> binding.pbVideoBuffering.setVisibility(View.VISIBLE));
    }

    private void dismissBuffering() {
        if (isActivityFinished()) {
            return;
        }

        this.runOnUiThread(() -> binding.pbVideoBuffering.setVisibility(View.GONE));
    }


    private boolean isActivityFinished() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public void onBackPressed() {
        // In portrait, Back first hides an open calendar, then stops playback and leaves. In
        // landscape it only unchecks the zoom toggle, which releases the landscape lock.
        if (Configuration.ORIENTATION_PORTRAIT == getResources().getConfiguration().orientation) {
            if (binding.flCalendar.getVisibility() == View.VISIBLE) {
                binding.flCalendar.setVisibility(View.GONE);
            } else {
                stopVideo();
                super.onBackPressed();
            }
        } else {
            binding.tbtnZoom.setChecked(false);
        }
    }

    /**
     * Needs frames from both players. The two bitmaps are combined into one image, which is shown
     * in a preview dialog.
     */
    private void snapshot() {
        Bitmap bitmap1 = mVodPlayer1.snapShot();
        Bitmap bitmap2 = mVodPlayer2.snapShot();

        if (bitmap1!=null&&bitmap2!=null) {
            Bitmap bitmap = BitmapUtil.combineImages(bitmap1, bitmap2);
            SnapshotPreviewDialog dialog = new SnapshotPreviewDialog(CardPlaybackBinocularActivity.this);
            dialog.show();
            dialog.setImageBitmap(bitmap);
        } else {
            showToast("无法截图，当前无画面");
        }
    }

    //录制相关-----------------------------------------------------------------------------------------
    private long mp4Time;
    /**
     * True from a successful start on both players until stopRecordMp4 or ENDED clears it. mp4Time
     * holds the start time used by the 10-second minimum.
     */
    private boolean isRecordingMp4 = false;
    private File file1 = null;
    private File file2 = null;

    /**
     * Repeats the permission check made in onClick and asks through PermissionUtils if it is
     * missing.
     */
    private void startOrStopRecordingMp4() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (isRecordingMp4) {
                stopRecordMp4();
            } else {
                startRecordMp4();
            }
        } else {
            PermissionUtils.verifyPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Creates one output file per player. Player 2 is only started if player 1 succeeds. If player
     * 2 fails, player 1's recording is stopped, so none or both are recording.
     */
    private void startRecordMp4() {
        if (mVodPlayer1 == null || mVodPlayer2 == null) {
            return;
        }
        file1 = FileUtils.createRecordFile(this);
        file2 = FileUtils.createRecordFile(this);
        Log.d(TAG,"开始录像,file1:"+file1.getAbsolutePath());
        Log.d(TAG,"开始录像,file2:"+file2.getAbsolutePath());
        try {
            boolean isStart1 = mVodPlayer1.startRecordingContent(file1.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS;
            if (isStart1
                    && mVodPlayer2.startRecordingContent(file2.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS) {
                isRecordingMp4 = true;
                binding.tbtnRecord.startAnimation(alphaAnimation);
                mp4Time = System.currentTimeMillis();
            } else {
                if (isStart1) {
                    mVodPlayer1.stopRecordingContent();
                }
                showToast(R.string.ipc_main_record_fail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before 10 s from mp4Time it only shows a toast and keeps recording. Before any start,
     * mp4Time is 0, so this check passes.
     */
    private void stopRecordMp4() {
        if (mVodPlayer1 == null || mVodPlayer2 == null) {
            return;
        }

        if (System.currentTimeMillis() - mp4Time < 10 * 1000) {//录制时长低于十秒
            ToastUtils.showLong("视频录制时长不能低于10秒");
            return;
        }
        // Both stop calls run whatever the first result is. The success dialog with both paths
        // needs both to succeed.
        boolean isStop1 =  (mVodPlayer1.stopRecordingContent()== LVPlayerCode.LV_PLAYER_SUCCESS);
        boolean isStop2 =  (mVodPlayer2.stopRecordingContent()== LVPlayerCode.LV_PLAYER_SUCCESS);
        Log.d(TAG, "stopRecordMp4_isStop1:" + isStop1);
        Log.d(TAG, "stopRecordMp4_isStop2:" + isStop2);
        if (isStop1&&isStop2) {
            File downloadDir1 = file1;
            File downloadDir2 = file2;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.ipc_main_record_success);
            builder.setMessage("球机录像地址:" + downloadDir1.getAbsolutePath() + "\n" + "枪机录像地址:" + downloadDir2.getAbsolutePath());
            builder.setPositiveButton(getString(R.string.ipc_main_view_details), (dialog, which) -> LocalResourceRecordActivity.start(this,"2"));
            builder.setNegativeButton(R.string.ipc_close, (dialog, which) -> dialog.dismiss());
            builder.show();
        }
        // The fields and animation are cleared even when a stop call failed.
        file1 = null;
        file2 = null;
        binding.tbtnRecord.clearAnimation();
        isRecordingMp4 = false;
    }

    //权限管理---录制和直播画面截图
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial with no rationale to show, as after "don't ask again", leads to the settings
        // prompt.
        if (requestCode == REQUESTCODE_WRITE_EXTERNAL && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED && !shouldShowRationale()) {
            jumpToPermissionActivity();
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
     * Opens this app's details page in system settings, where the user can grant storage access.
     */
    private void jumpToPermissionActivity() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.ipc_video_permission_info_about_write_sd)
                .setPositiveButton(R.string.ipc_video_permission_set, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .show();
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Asks for the card recordings of the 24 h starting at the given epoch second, ending at
     * +86,399. It does nothing without deviceInfoBean1. Results reach the view model and the ruler
     * through the callbacks.
     */
    protected void queryVideoForSomeday(long dayStartTimeInSecond) {
        //查询卡录像。
        num = 0;
        if (deviceInfoBean1!=null) {
            viewModel.getCardVideoList(this, deviceInfoBean1.getIotId(), dayStartTimeInSecond, dayStartTimeInSecond, dayStartTimeInSecond + 24 * 60 * 60 - 1, CARD_PAGE_SIZE, CARD_STREAM_TYPE, this);
        }
    }

    /**
     * Both players load a file with the same name under their own device iotId. The name stays in
     * nowQueryFileName until READY.
     */
    protected void setFilenameToPlayer(String fileName) {
        stopVideo();
        //文件就绪后再记录为正在播放
        nowPlayFileName = null;
        prePlayFileName = null;
        nowQueryFileName = fileName;
        mVodPlayer1.setDataSourceByLocalRecordFileName(deviceInfoBean1.getIotId(),fileName, 20000);
        mVodPlayer1.start();
        mVodPlayer2.setDataSourceByLocalRecordFileName(deviceInfoBean2.getIotId(),fileName, 20000);
        mVodPlayer2.start();
    }

    /**
     * Both players get the same day range and the same start offset, so their streams line up.
     */
    protected void queryAndPlayVideoByTime(int beginTimeOfOneDayInS, int endTimeOfOneDayInS, long seekToPositionInMs) {
        Log.d(TAG, "queryAndPlayVideoByTime_seekToPositionInMs:" + seekToPositionInMs);
        Log.d(TAG, "queryAndPlayVideoByTime_beginTimeOfOneDayInS:" + beginTimeOfOneDayInS);
        Log.d(TAG, "queryAndPlayVideoByTime_endTimeOfOneDayInS:" + endTimeOfOneDayInS);
        setDataSourceByLocalRecordTime(mVodPlayer1,deviceInfoBean1,beginTimeOfOneDayInS, endTimeOfOneDayInS, seekToPositionInMs, 0);
        setDataSourceByLocalRecordTime(mVodPlayer2,deviceInfoBean2,beginTimeOfOneDayInS, endTimeOfOneDayInS, seekToPositionInMs, 0);
    }

    @Override
    public void getData2() {

    }

    @Override
    public boolean getIsActivityFinished() {
        return false;
    }

    /**
     * A tap on a month page: it updates the shown date, moves the selected mark to that month's
     * page, and clears every other page. Then it refreshes each fragment.
     */
    @Override
    public void CurSelectedDateOnClick(Date date, PlayBackData playBackData1, int select) {
        setCurSelectedDate(date);
        for (PlayBackData playBackData : playBackDataList) {
            if (playBackData.getYear() == playBackData1.getYear() && playBackData.getMonth() == playBackData1.getMonth())
                playBackData.setSelect(select);
            else
                playBackData.setSelect(-1);
        }
        for (PlayBackFragment fragment : fragments) {
            fragment.notifyDataSetChanged();
        }
    }

    /**
     * Drag state from the inset's last ACTION_DOWN: raw touch point (dx, dy) and the view's left
     * and top (dl, dt).
     */
    private float dx;
    private float dy;
    private int dl;
    private int dt;
    /**
     * Becomes true once a gesture counts as a drag, so ACTION_UP does not treat it as a tap.
     */
    boolean isMove = false;

    private void setZoomableTextureViewOnTouch(ZoomableTextureView zoomableTextureView, boolean isPortrait) {
        zoomableTextureView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a view of exactly 320x180 px handles touches, so the full-screen view lets
                // its own zoom gestures through.
                if (zoomableTextureView.getWidth()==LITTLE_WIDTH&&zoomableTextureView.getHeight()==LITTLE_HEIGHT){
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            Log.d(TAG, "按下");
                            // 手指在屏幕上的X坐标
                            dx = event.getRawX();
                            // 手指在屏幕上的Y坐标
                            dy = event.getRawY();
                            // 获取视图左边缘到布局左边缘距离
                            dl = zoomableTextureView.getLeft();
                            // 获取视图顶边缘到布局顶边缘距离
                            dt = zoomableTextureView.getTop();
                            downTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            Log.d(TAG, "拖动");
                            // A move of more than 20 px on either axis, or a press of more than
                            // 500 ms, counts as a drag. For example, a press at x 100 moved to x
                            // 130 gives 30 > 20.
                            if (Math.abs(event.getRawX()-dx)>20||Math.abs(event.getRawY()-dy)>20||System.currentTimeMillis()-downTime>500) {
                                isMove = true;
                            }
                            FrameLayout.LayoutParams layoutParams = null;
                            // The new position is the press-time position plus the finger's
                            // offset. For example, dl 1010 and a 30 px move gives a left margin of
                            // 1040.
                            layoutParams = new FrameLayout.LayoutParams(zoomableTextureView.getWidth(),
                                    zoomableTextureView.getHeight());
                            // X轴当前移动的距离
                            float dx1 = event.getRawX() - dx;
                            // Y轴当前移动的距离
                            float dy1 = event.getRawY() - dy;
                            // 将视图放到按下时的位置 + 移动的距离
                            layoutParams.setMargins((int) ( dl + dx1), (int) (dt + dy1), 0, 0);
                            // 重新布置视图
                            zoomableTextureView.setLayoutParams(layoutParams);
                            break;
                        case MotionEvent.ACTION_UP:
                            Log.d(TAG, "抬起");
                            // 重置坐标
                            dx = 0;
                            dy = 0;
                            // 重置边缘距离
                            dt = 0;
                            dl = 0;
                            downTime = 0;
                            // A tap with no drag swaps the roles. The tapped inset becomes the
                            // full-screen view and the other one becomes the inset.
                            if (!isMove) {
                                if (binding.zoomableTextureView1==zoomableTextureView) {
                                    addZoomableTextureView(isPortrait, binding.zoomableTextureView1, binding.zoomableTextureView2);
                                } else if(binding.zoomableTextureView2==zoomableTextureView){
                                    addZoomableTextureView(isPortrait, binding.zoomableTextureView2, binding.zoomableTextureView1);
                                }
                            }
                            isMove = false;
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Press time for the 500 ms hold test, reset to 0 on release.
     */
    private long downTime;

    /*横竖屏幕方向变化*/
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the toolbar and time controls and uses the full-screen-plus-inset
        // layout. Portrait restores them and stacks the two halves.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横
            hideOtherView();
        } else {
            //竖
            showOtherView();
        }
        super.onConfigurationChanged(newConfig);
    }

    protected void hideOtherView() {
        binding.toolbar.setVisibility(View.GONE);
        binding.rlTimeControl.setVisibility(View.GONE);
        addZoomableTextureView(false, binding.zoomableTextureView1,binding.zoomableTextureView2);
        hideSystemUI();
    }

    protected void showOtherView() {
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.rlTimeControl.setVisibility(View.VISIBLE);
        addZoomableTextureView(true, binding.zoomableTextureView1,binding.zoomableTextureView2);
        showSystemUI();
    }

    @Override
    protected void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        // Immersive sticky mode lets swipes show the bars for a moment before they hide again. The
        // layout flags draw the video behind them.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 防止布局被状态栏遮挡
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // 显示出系统UI后,过一会还会隐藏
    }

    @Override
    protected void showSystemUI() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * The mode comes from the base class field and chooses between day-range streams and per-file
     * playback in the methods above.
     */
    @Override
    protected boolean isVodByTime() {
        return currentPlayOrderMode == EnumPlayOrderMode.PLAY_ORDER_MODE_BY_TIME;
    }
}
