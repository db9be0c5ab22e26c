/*
 * Plays a camera's cloud recordings for one chosen day, keeping a time ruler, seek bar and event
 * list in step with the player. Query results from the view model fill videoList, become timeParts
 * on the ruler, and the recording under the ruler's current second is loaded into an LVVodPlayer
 * by file name. At READY the player promotes nowQueryFileName and applies any pending seekToVal; a
 * scheduled beat then posts FLAG_SEEKBAR_UPDATE to PlayHandler, whose updateTimeline(false) moves
 * seek bar and ruler until stopTimeBeat cancels it. When isGunBall() is true a second player
 * mirrors source, seek, speed, pause and stop calls.
 */
package com.velririo.hiveview.function.cloud;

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
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.log.ALog;
import com.aliyun.iot.demo.ipcview.activity.calendar.AnimationTools;
import com.aliyun.iot.demo.ipcview.activity.calendar.CustomeDayViewAdapter;
import com.aliyun.iot.demo.ipcview.activity.calendar.DateDecorator;
import com.aliyun.iot.demo.ipcview.beans.VideoInfo;
import com.aliyun.iot.demo.ipcview.dialog.SnapshotPreviewDialog;
import com.aliyun.iot.demo.ipcview.utils.TimeUtil;
import com.aliyun.iot.demo.ipcview.widget.TimeRulerView;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVVodPlayerCompletionListener;
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseVmActivity;
import com.common.library.bravh_rvadapter.BaseRecyclerAdapter;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.PlayBackAdapter;
import com.velririo.hiveview.adapter.PlayBackAlarmEventAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.EventVideoBean;
import com.velririo.hiveview.bean.PlayBackData;
import com.velririo.hiveview.databinding.ActivityCloudPlaybackBinding;
import com.velririo.hiveview.fragment.PlayBackFragment;
import com.velririo.hiveview.utils.CollectionUtils;
import com.velririo.hiveview.utils.DeviceUtil;
import com.velririo.hiveview.utils.FileProvider7;
import com.velririo.hiveview.utils.FileUtils;
import com.velririo.hiveview.utils.PermissionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.savvi.rangedatepicker.CalendarCellDecorator;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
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

public class CloudPlaybackActivity extends BaseVmActivity<CloudPlaybackViewModel, ActivityCloudPlaybackBinding> implements View.OnClickListener, PlayBackFragment.PlayBackOnClick {

    /**
     * Message codes handled by PlayHandler: FLAG_UI_TIMERULER_UPDATE pushes timeParts onto the
     * ruler, FLAG_SEEKBAR_UPDATE is the periodic beat that refreshes the seek bar and ruler
     * position.
     */
    public static final int FLAG_UI_TIMERULER_UPDATE = 203;
    public static final int FLAG_SEEKBAR_UPDATE = 204;
    public static final String TAG = "CloudPlaybackActivity";
    private static final int VIDEO_PAGE_SIZE = 500;
    protected String iotId;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so
     * results for other requests are ignored there.
     */
    private final int REQUESTCODE_WRITE_EXTERNAL = 4370;
    /**
     * Primary player drawing into hlsPlayerView; created in initPlayer and released in onDestroy.
     */
    protected LVVodPlayer mExoHlsPlayer;
    /**
     * Second player, created only when the device reports isGunBall(); it stays null otherwise,
     * which is why every use of it is null-checked.
     */
    protected LVVodPlayer mExoHlsPlayer1;
    /**
     * Number of whole earlier years added to the month pager in initVp, before the current year's
     * months.
     */
    private final int MAX_PAGE_START = 3;
    /**
     * File the player has confirmed loaded, set when STATE_READY arrives; being static, the value
     * is shared by every instance of this activity.
     */
    private static String nowPlayFileName = "";
    /**
     * Recordings of the shown day, sorted by beginTime in addVideoInfos; findVideoInfo and
     * isSelectTimeValidForQueryVodURL scan it by day-relative seconds.
     */
    private List<VideoInfo> videoList = new CopyOnWriteArrayList<>();
    /**
     * Day-relative recording segments, in seconds from midnight clamped to 0..ONE_DAY_TIME,
     * rebuilt by childUpdateTimeRulerView and drawn by updateTimeRulerView.
     */
    private List<TimeRulerView.TimePart> timeParts = new LinkedList<>();
    /**
     * Last file that reached READY; the replay view reloads it.
     */
    protected String prePlayFileName = "";
    private Handler mHandler;
    private TextView newSeekTimeTv;
    private SeekBar smallSb;
    /**
     * Single Date reused by updateDateTimeLine for formatting; callers format it at once because
     * the next call overwrites it.
     */
    private Date dateTimeLine;
    /**
     * Pending seek as a fraction of the file's duration, applied at the next READY and then reset;
     * values within 0.0001 of zero mean no pending seek.
     */
    private double seekToVal;
    /**
     * Formats millisecond durations as mm:ss; UTC keeps the local zone offset out, so 75000 ms
     * shows as 01:15. Minutes wrap past one hour.
     */
    SimpleDateFormat timeLineFormatter;
    SimpleDateFormat dateFormatter;
    private CalendarPickerView.FluentInitializer calendarInitializer;
    /**
     * curShownDate is the day whose recordings are loaded; curSelectedDate is the calendar pick,
     * applied only when btn_ok is pressed.
     */
    private Date curShownDate;
    private Date curSelectedDate;
    /**
     * Local midnight of the shown day in ms; ruler seconds are added to it to build the date
     * labels.
     */
    private long beginTimeOfThisDayInMS;
    private DeviceInfoBean deviceInfoBean;
    private ArrayList<CalendarCellDecorator> decorators;
    private DateDecorator calendarDecorator;
    /**
     * File-mode mapping of the current recording: its start in seconds since the shown day's
     * midnight, its length in seconds, and its start in epoch ms. updateTimeline uses the first
     * two to turn player progress into a ruler position.
     */
    private int curTimeSpanTodayStart;
    private int curTimeSpanSpan;
    private long curTimeSpanStart;
    private Animation alphaAnimation;
    /**
     * Set by setFilenameToPlayer and cleared to null once READY copies it into nowPlayFileName.
     */
    private String nowQueryFileName = "";//正在查询并准备播放的文件名
    private String[] playSpeeds = new String[]{"1x", "2x", "4x"};
    /**
     * Offset for the event list query, reset to 0 on refresh or day change and advanced by
     * PAGE_NUM on each load-more.
     */
    private int page = 0;
    /**
     * Millisecond bounds of the event list query, set by setTime for today and by getSense for a
     * chosen day.
     */
    long startCreateTime = 0;
    long endCreateTime = 0;
    private final int PAGE_NUM = 100;

    private List<VideoInfo> dataBeanArrayList = new ArrayList<>();//消息的数据集合
    private PlayBackAlarmEventAdapter newsListAdapter;//查询列表
    /**
     * Start of the day last queried by queryVideoForSomeday, in epoch seconds; getList stamps it
     * into every VideoInfo it builds so day-relative times can be computed.
     */
    private long dayTime;

    /**
     * The extra is read back with getSerializableExtra under the same key in initData.
     */
    public static void start(Context context, DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent(context, CloudPlaybackActivity.class);
        intent.putExtra("deviceInfoBean", deviceInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //声明使屏幕常亮,该窗口下的所有界面保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Without the extra, iotId and the toolbar title are left unset.
        deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra("deviceInfoBean");
        if (deviceInfoBean != null) {
            iotId = deviceInfoBean.getIotId();
        }
        binding.timeRuleView.setCloudPlayback(2);
        timeLineFormatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
        timeLineFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // One thread is enough: it runs only timelineUpdater, which hands work back to the main
        // thread. shutdownNow in onDestroy ends it.
        scheduledExecutorService = Executors.newScheduledThreadPool(1);
        timelineUpdater = new Runnable() {
            public void run() {
                updateTimelineOnUIThread();
            }
        };
        alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_loop);
        binding.tvDate.setText(TimeUtil.getFormatDay(new Date()));
        // For a device where isGunBall() is true, the title comes from where this iotId sits in
        // the sub-device list of a matching entry in DeviceUtil's shared list: position 0 gets the
        // first title, position 1 the second, later positions leave the title unchanged. The loop
        // variable hides the field of the same name.
        if (deviceInfoBean != null){
            if(deviceInfoBean.isGunBall()){
                List<DeviceInfoBean> mData = DeviceUtil.getInstance().deviceInfoBeanList;
                if (mData != null){
                    for (DeviceInfoBean deviceInfoBean : mData) {
                        if (deviceInfoBean.isGunBall() && deviceInfoBean.getDeviceInfoBeanList() != null){
                            for (int i=0;i<deviceInfoBean.getDeviceInfoBeanList().size();i++) {
                                if (deviceInfoBean.getDeviceInfoBeanList().get(i).getIotId().equals(iotId)){
                                    if (i==0){
                                        binding.toolbar.setTitle("球机");
                                    }else if (i==1){
                                        binding.toolbar.setTitle("枪机");
                                    }
                                }
                            }
                        }
                    }
                }
            }else {
                // Other devices show their nickname.
                binding.toolbar.setTitle(deviceInfoBean.getNickName());
            }
        }
    }


    @Override
    public void CurSelectedDateOnClick(Date curSelectedDate, PlayBackData playBackData, int dayIndex) {
        setCurSelectedDate(curSelectedDate);

        // Keeps a single highlighted day across all pages: the page with the same year and month
        // selects dayIndex, every other page is set to -1.
        for (PlayBackData date : playBackDataList) {
            if (date.getYear() == playBackData.getYear() && date.getMonth() == playBackData.getMonth()) {
                date.setSelect(dayIndex);
            } else {
                date.setSelect(-1);
            }
        }

        // Every fragment is refreshed because the selection may have moved off another page.
        for (PlayBackFragment fragment : fragments) {
            fragment.notifyDataSetChanged();
        }
    }

    public void setCurSelectedDate(Date curSelectedDate) {
        Log.d(TAG, "setCurSelectedDate:" + curSelectedDate);
        this.curSelectedDate = curSelectedDate;
        binding.tvTitleDate.setText(dateFormatter.format(this.curSelectedDate));
    }

    private void snapshot() {
        // The frame is read from the texture view, so a view that has not drawn yet returns null
        // and the toast is shown instead of the preview.
        Bitmap bitmap = binding.hlsPlayerView.getBitmap();
        if (bitmap == null) {
            ToastUtils.showShort(R.string.ipc_video_snapshot_fail);
            return;
        }
        SnapshotPreviewDialog previewDialog = new SnapshotPreviewDialog(this);
        previewDialog.show();
        previewDialog.setImageBitmap(bitmap);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides toolbar, controls and system bars for full screen; portrait restores
        // them and resets any pinch zoom.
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
        // Cancelling the beat here keeps the executor from posting updates while the activity is
        // not visible.
        pauseAndStopBeat();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Playback and the beat are restarted only when the player is still READY, and the pause
        // button is marked as playing to match.
        if (mExoHlsPlayer.getPlayerState() == LVPlayerState.STATE_READY) {
            binding.ivPauseResume.setSelected(true);
            updateTimeline(true);
            resumeVideo();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Players and widgets are set up before mHandler exists, but nothing posts to it until
        // recordings arrive, since childUpdateTimeRulerView and cross-thread covers use it.
        initVideoControl();//初始化视频控制区
        initTimeRulerView();//刻度尺
        initCalendar();//初始化日历
        initZoomBtn();//全屏幕
        initPlayer();
        mHandler = new PlayHandler(this);
        // Local midnight today; its epoch seconds are the query start and its milliseconds become
        // beginTimeOfThisDayInMS.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        //初始化，查询当天的录像
        queryVideoForSomeday(calendar.getTimeInMillis() / 1000);
        beginTimeOfThisDayInMS = calendar.getTimeInMillis();
        initVp();
        // Sets the ruler scale, starts the beat and places the ruler half an hour before now.
        initTimeRuleView(3);//改变初始刻度
        // Loads today's event list using the window set by setTime inside initVp.
        getList(page, startCreateTime, endCreateTime);
    }

    private void initTimeRuleView(int unitMinute) {
        binding.timeRuleView.bigUnitSecond(unitMinute);
        // Passing true schedules the beat if none is running.
        updateTimeline(true);
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // Seconds since midnight, ignoring the current second: at 10:15 this is 36900, and the
        // ruler is set to 35100 (09:45); before 00:30 it stays at 0.
        int currentTimeS = hour * 60 * 60 + minute * 60;
        //设置当前刻度尺位置
        binding.timeRuleView.setCurrentTime(currentTimeS > 30 * 60 ? currentTimeS - 30 * 60 : 0);

        //记录当时时间
        int currentTimeSecond = (int) (System.currentTimeMillis() / 1000 - 30 * 60);
        // Takes effect only if videoList already holds recordings. Example: now 10:15 and first
        // recording starting at 10:00 gives a gap of 900 s, so the ruler moves to 35100 + 900 + 5
        // = 36005, five seconds into that recording.
        if (videoList.size() > 0) {
            int timeSecond = Integer.parseInt(videoList.get(0).beginTime);
            if (timeSecond > currentTimeSecond) {
                //第一段录像晚于该时刻时，把刻度尺移到录像开始之后
                binding.timeRuleView.setCurrentTime(currentTimeS > 30 * 60 ? currentTimeS - 30 * 60 + (timeSecond - currentTimeSecond) + 5 : 0);
            }
        }

        Log.d(TAG, "getCurrentTime:" + binding.timeRuleView.getCurrentTime());
    }

    @Override
    protected void initClick() {
        super.initClick();
        binding.toolbar.setOnLeftClickListener(new CommonToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        binding.tvDateLl.setOnClickListener(this);
        binding.btnBig.setOnClickListener(this);
        binding.btnLittle.setOnClickListener(this);
        binding.ivPauseResume.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
        binding.tbtnCapture.setOnClickListener(this);
        binding.tbtnRecord.setOnClickListener(this);
        //设置播放速度
        binding.tvPlaySpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(CloudPlaybackActivity.this)
                        .atView(v)
                        .asAttachList(playSpeeds, new int[]{}
                                , new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        binding.tvPlaySpeed.setText(text);
                                        if (position == 0) {
                                            mExoHlsPlayer.setPlaybackSpeed(1.0f);
                                            if (mExoHlsPlayer1 != null) {
                                                mExoHlsPlayer1.setPlaybackSpeed(1.0f);
                                            }
                                        } else if (position == 1) {
                                            mExoHlsPlayer.setPlaybackSpeed(2.0f);
                                            if (mExoHlsPlayer1 != null) {
                                                mExoHlsPlayer1.setPlaybackSpeed(2.0f);
                                            }
                                        } else {
                                            mExoHlsPlayer.setPlaybackSpeed(4.0f);
                                            if (mExoHlsPlayer1 != null) {
                                                mExoHlsPlayer1.setPlaybackSpeed(4.0f);
                                            }
                                        }
                                        mExoHlsPlayer.mute(true);
                                        binding.tbtnVoice.setSelected(false);
                                    }
                                })
                        .show();
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Each month answer adds its day flags to the calendar decorator.
        viewModel.monthLiveData.observe(this, days -> addSimpleMonthInfo(days.yearMonth, days.days.toCharArray()));
        //播放器状态。
        viewModel.videoStatusLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Status 1 shows the data error cover; any other value shows the not-connected
                // cover.
                if (integer == 1) {
                    showCoverDataError();
                } else {
                    Log.d(TAG, "showCoverNotConnect_无法连接1");
                    showCoverNotConnect();

                }
            }
        });
        viewModel.videoInfoListLiveData.observe(this, new Observer<List<VideoInfo>>() {
            @Override
            public void onChanged(List<VideoInfo> videoInfos) {
                for (VideoInfo videoInfo : videoInfos) {
                    Log.d(TAG, "云端录像回放数据列表videoInfo:" + videoInfo);
                }
                // An empty day shows the no-video cover; otherwise the recordings are merged, the
                // ruler is rebuilt and playback starts at the ruler's current second.
                if (CollectionUtils.isEmpty(videoInfos)) {
                    showCoverNoneVideo();
                } else {
                    addVideoInfos(videoInfos);
                    childUpdateTimeRulerView();
                    queryAndPlayVideo(binding.timeRuleView.getCurrentTime());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_date_ll == id) {
            // Slides the calendar up and asks for the shown month's recording flags, formatted as
            // four-digit year and two-digit month; Locale.US keeps the digits ASCII.
            AnimationTools.with()
                    .bottomMoveToViewLocation(binding.llCalendar, binding.flCalendar, 400);
            viewModel.queryMonthVideo(iotId, new SimpleDateFormat("yyyyMM", Locale.US).format(curShownDate));
        } else if (R.id.ll_replay == id) {
            hideReplay();
            binding.ivPauseResume.setSelected(true);
            setFilenameToPlayer(prePlayFileName);
        } else if (R.id.iv_pause_resume == id) {
            // Selected means playing: a tap while selected pauses both players and locks the seek
            // bar, otherwise it resumes them. The state flips afterwards.
            if (binding.ivPauseResume.isSelected()) {
                mExoHlsPlayer.pause();
                if (mExoHlsPlayer1 != null) {
                    mExoHlsPlayer1.pause();
                }
                binding.sbPlayer.setEnabled(false);
            } else {
                mExoHlsPlayer.resume();
                if (mExoHlsPlayer1 != null) {
                    mExoHlsPlayer1.resume();
                }
                binding.sbPlayer.setEnabled(true);
            }
            binding.ivPauseResume.setSelected(!binding.ivPauseResume.isSelected());

        } else if (id == R.id.tbtn_record) {
            // Without storage permission the request is made and the tap ends, so the user has to
            // tap again after granting.
            if (!hasWritePermission()) {
                // 请求对应权限
                requestWritePermission();
                return;
            }
            // Recording needs a READY player; otherwise only a failure toast is shown.
            if (mExoHlsPlayer.getPlayerState() == LVPlayerState.STATE_READY) {
                startOrStopRecordingMp4();
            } else {
                showToast(R.string.ipc_video_record_fail);
            }
        } else if (id == R.id.tbtn_capture) {
            if (!hasWritePermission()) {
                requestWritePermission();
                return;
            }
            // 播放器就绪时截取当前视频帧
            if (mExoHlsPlayer.getPlayerState() == LVPlayerState.STATE_READY) {
                snapshot();
            } else {
                showToast(R.string.ipc_video_snapshot_fail);
            }
        } else if (R.id.iv_close == id) {
            AnimationTools.with()
                    .moveToViewBottom(binding.llCalendar, binding.flCalendar, 400);
            // Closing without confirming returns the calendar highlight to the day that is
            // actually shown.
            if (curSelectedDate.getTime() != curShownDate.getTime()) {
                calendarInitializer.withSelectedDate(curShownDate);
            }
        } else if (R.id.btn_ok == id) {
            // Applying a new day: both players are stopped and reset and the event list emptied
            // before anything from the new day is loaded.
            if (mExoHlsPlayer != null) {
                mExoHlsPlayer.stop();
                mExoHlsPlayer.reset();
            }
            if (mExoHlsPlayer1 != null) {
                mExoHlsPlayer1.stop();
                mExoHlsPlayer1.reset();
            }
            if (newsListAdapter != null) {
                dataBeanArrayList.clear();
                newsListAdapter.setNewData(new ArrayList<VideoInfo>());
            }
            AnimationTools.with()
                    .moveToViewBottom(binding.llCalendar, binding.flCalendar, 400);
            //更新curShownDate
            Calendar shownDay = Calendar.getInstance();
            shownDay.setTime(curSelectedDate);
            setMidnight(shownDay);
            curShownDate = shownDay.getTime();
            binding.tvDate.setText(TimeUtil.getFormatDay(curShownDate));
            // Ruler segments and videoList are cleared first so recordings from the old day cannot
            // mix with the new query's results.
            timeParts.clear();
            binding.timeRuleView.setTimePartListAndBackCenter(timeParts);
            videoList.clear();
            // true shows the buffering spinner instead of an error cover while the new day loads.
            resetVideoView(true);//重置视频view
            queryVideoForSomeday(curShownDate.getTime() / 1000);
            // getSense must run after this assignment, since it builds the event-list window from
            // beginTimeOfThisDayInMS.
            beginTimeOfThisDayInMS = curShownDate.getTime();
            getSense();
        } else if (R.id.tv_play_speed == id) {
            //设置播放速度
            new XPopup.Builder(CloudPlaybackActivity.this)
                    .atView(v)
                    .asAttachList(playSpeeds, new int[]{}
                            , new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    binding.tvPlaySpeed.setText(text);
                                    if (position == 0) {
                                        mExoHlsPlayer.setPlaybackSpeed(1.0f);
                                        if (mExoHlsPlayer1 != null) {
                                            mExoHlsPlayer1.setPlaybackSpeed(1.0f);
                                        }
                                    } else if (position == 1) {
                                        mExoHlsPlayer.setPlaybackSpeed(2.0f);
                                        if (mExoHlsPlayer1 != null) {
                                            mExoHlsPlayer1.setPlaybackSpeed(2.0f);
                                        }
                                    } else {
                                        mExoHlsPlayer.setPlaybackSpeed(4.0f);
                                        if (mExoHlsPlayer1 != null) {
                                            mExoHlsPlayer1.setPlaybackSpeed(4.0f);
                                        }
                                    }
                                    mExoHlsPlayer.mute(true);
                                }
                            })
                    .show();
        } else if (R.id.btn_big == id) {
            //设置时间轴
            binding.timeRuleView.littleUnitSecond(binding.timeRuleView.getIndex() - 1);
            updateTimeline(true);
        } else if (R.id.btn_little == id) {
            //设置时间轴
            binding.timeRuleView.bigUnitSecond(binding.timeRuleView.getIndex() + 1);
            updateTimeline(true);
        } else if (R.id.tbtn_voice == id) {
            Log.d(TAG, "tbtn_voice:" + mExoHlsPlayer);
            if (mExoHlsPlayer != null) {
                mExoHlsPlayer.mute(!mExoHlsPlayer.isMute());
                binding.tbtnVoice.setSelected(!mExoHlsPlayer.isMute());
            }
        }
    }

    private void hideOtherView() {
        binding.toolbar.setVisibility(View.GONE);
        binding.rlTimeControl.setVisibility(View.GONE);
        hideSystemUI();
    }

    private void showOtherView() {
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.rlTimeControl.setVisibility(View.VISIBLE);
        showSystemUI();
        resetZoomOut();
    }

    /**
     * 初始化播放器及播放器相应回调
     */
    protected void initPlayer() {
        // The player starts muted and the voice button is set to match.
        mExoHlsPlayer = new LVVodPlayer(getApplicationContext());// 创建播放器对象。
        mExoHlsPlayer.mute(true);
        binding.tbtnVoice.setSelected(false);
        // Limits pinch zoom on the texture view to DEFAULT_MAX_SCALE times.
        binding.hlsPlayerView.setMaxScale(DEFAULT_MAX_SCALE);
        mExoHlsPlayer.setTextureView(binding.hlsPlayerView);
        mExoHlsPlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onPlayerStateChange(LVPlayerState playerState) {
                Log.d(TAG, "play state= " + playerState.name());
                switch (playerState) {
                    // Buffering clears any error cover, shows the spinner and keeps the screen on.
                    case STATE_BUFFERING:
                        Log.w(TAG, "STATE_BUFFERING");
                        hideCoverStateView();
                        showBuffering();
                        keepScreenLight();
                        break;
                    case STATE_READY:
                        // Copies the requested file into the playing and replay names once it has
                        // really loaded; nulling nowQueryFileName stops later READY events, such
                        // as after a seek, from doing it again.
                        if (nowQueryFileName != null) {
                            //缓冲完成,更新当前播放文件名,此时获取文件名信息是准确的。更新之前播放的文件
                            nowPlayFileName = nowQueryFileName;
                            prePlayFileName = nowPlayFileName;
                            nowQueryFileName = null;
                        }
                        hideCoverStateView();
                        updateTimeline(true);
                        binding.ivPauseResume.setEnabled(true);
                        binding.sbPlayer.setEnabled(true);
                        binding.ivPauseResume.setSelected(true);
                        // Duration is shown through the UTC mm:ss formatter.
                        binding.tvDurationAll.setText(timeLineFormatter.format(updateDateTimeLine(
                                mExoHlsPlayer.getDurationMs())));
                        // A pending fraction is applied now that the duration is known: 0.25 of a
                        // 600000 ms file seeks to 150000 ms. The spinner stays until a later READY
                        // finds no pending seek.
                        if (Math.abs(seekToVal) > 0.0001) {
                            //有待处理的seek to要求，先对齐再播放
                            mExoHlsPlayer.seekTo((long) (mExoHlsPlayer.getDurationMs() * seekToVal));
                            seekToVal = 0;
                        } else {
                            //播放
                            dismissBuffering();
                        }
                        break;
                    // At the end of playback the screen may turn off again and any running MP4
                    // recording is finalized and its state cleared.
                    case STATE_ENDED:
                        dismissBuffering();
                        stopScreenLight();
                        if (isRecordingMp4) {
                            stopRecordMp4();
                        }
                        file = null;
                        binding.tbtnRecord.clearAnimation();
                        isRecordingMp4 = false;
                        break;
                }
                // Stored after the switch so updateTimeline and queryAndPlayVideo see the latest
                // state.
                mPlayerState = playerState;
            }

            @Override
            public void onError(LVPlayerError error) {
                Log.d(TAG, "播放报错_error_code:" + error.getCode());
                Log.d(TAG, "播放报错_error_localizedMessage:" + error.getLocalizedMessage());
                Log.d(TAG, "播放报错_error_message:" + error.getMessage());
                Log.d(TAG, "播放报错_error_subCode:" + error.getSubCode());
                // Only these two codes change the cover; any other error is only logged.
                switch (error.getCode()) {
                    case 1100:
                        //设备无法连接P2P
                        showCoverNotConnect();
                        break;
                    case 1009:
                        //设备离线
                        showCoverOffline();
                        break;
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }

            @Override
            public void onRenderedFirstFrame(int usedTimeMs) {
            }

            @Override
            public void onSeiInfoUpdate(byte[] seiInfo, int seiType, long pts) {

            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] seiInfo, int seiType, long ntpTimeMs) {
            }
        });
        mExoHlsPlayer.setVodCompletionListener(new ILVVodPlayerCompletionListener() {
            @Override
            public void onCompletion() {
                Log.d(TAG, "播放完成");
                dismissBuffering();
                hideCoverStateView();
                // Continues with whatever covers the ruler time two seconds on, e.g. 36000 becomes
                // 36002; nothing follows in the last two seconds of the day (from 86398).
                if (binding.timeRuleView.getCurrentTime() < ONE_DAY_TIME - 2) {
                    queryAndPlayVideo(binding.timeRuleView.getCurrentTime() + 2);
                }
            }
        });
        // The second player gets its own texture view and starts muted; its data source is set
        // later together with the primary's.
        if (deviceInfoBean.isGunBall()) {
            ZoomableTextureView surfaceView = findViewById(R.id.card_player_texture_view1);
            mExoHlsPlayer1 = new LVVodPlayer(getApplicationContext());// 创建播放器对象。
            mExoHlsPlayer1.mute(true);
            mExoHlsPlayer1.setTextureView(surfaceView);
            mExoHlsPlayer1.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
            mExoHlsPlayer1.start();
        }
    }

    /**
     * Largest pinch-zoom factor for the player views.
     */
    private static final int DEFAULT_MAX_SCALE = 4;

    /**
     * Swaps the private field named surfaceView of hlsPlayerView for a new zoomable view by
     * reflection and puts that view into the content frame; any failure, such as the field not
     * existing, is caught and printed.
     */
    private void replaceZoomTextureView() {
        FrameLayout root = binding.hlsPlayerView.findViewById(R.id.exo_content_frame);
        try {
            ZoomableTextureView surfaceView = new ZoomableTextureView(getApplicationContext());
            surfaceView.setMaxScale(DEFAULT_MAX_SCALE);

            Field surfaceViewField = binding.hlsPlayerView.getClass().getDeclaredField("surfaceView");
            surfaceViewField.setAccessible(true);
            surfaceViewField.set(binding.hlsPlayerView, surfaceView);
            surfaceViewField.setAccessible(false);

            root.removeAllViews();
            surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            root.addView(surfaceView);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    private void resetZoomOut() {
        binding.hlsPlayerView.zoomOut(false);
    }

    /**
     * Target of the current MP4 recording, set by startRecordMp4 and cleared when recording ends.
     */
    private File file;

    private void showCoverNoneVideo() {
        showErrorCoverStateView(getString(R.string.ipc_video_no_video));
    }

    private void showCoverSwipToPlay() {
        showErrorCoverStateView(getString(R.string.ipc_video_swip_to_section));
    }

    private void showCoverNotConnect() {
        Log.d(TAG, "showCoverNotConnect_无法连接");
        showErrorCoverStateView(getString(R.string.ipc_video_not_connect));
    }

    private void showCoverDataError() {
        showErrorCoverStateView(getString(R.string.ipc_video_data_err));
    }

    private void showCoverOffline() {
        showErrorCoverStateView(getString(R.string.ipc_video_device_offline));
    }

    /**
     * Player and network callbacks may call this off the main thread, so it reposts itself through
     * mHandler and returns; an empty message keeps the previous text but still shows the cover.
     */
    private void showErrorCoverStateView(final String msg) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showErrorCoverStateView(msg);
                }
            });
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            binding.tvNoVideo.setText(msg);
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

    private Date updateDateTimeLine(long timeMS) {
        // The Date is created once and reused; each call overwrites the value the previous caller
        // received.
        if (dateTimeLine == null) {
            dateTimeLine = new Date();
        }

        dateTimeLine.setTime(timeMS);
        return dateTimeLine;
    }

    /**
     * 初始化视频控制区域
     */
    private void initVideoControl() {
        binding.sbPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is a percentage of the file: progress 30 of a 600000 ms file is 180000
                // ms, shown as 03:00 in both the main label and the drag overlay.
                if (mExoHlsPlayer.getDurationMs() > 0) {
                    int timeMs = (int) ((progress * mExoHlsPlayer.getDurationMs()) / 100);
                    String timeStr = timeLineFormatter.format(updateDateTimeLine(timeMs));
                    binding.tvDurationCur.setText(timeStr);
                    updateSmallSeek(progress, timeStr);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The overlay's visibility also tells updateTimeline to leave the seek bar alone
                // while the user drags.
                showSmallSeek();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hideSmallSeek();
                // Both players seek to the same millisecond; the beat is cancelled and started
                // again so its first update follows the new position.
                int val = (int) ((seekBar.getProgress() * mExoHlsPlayer.getDurationMs()) / 100);
                mExoHlsPlayer.seekTo(val);
                if (mExoHlsPlayer1 != null) {
                    mExoHlsPlayer1.seekTo(val);
                }
                stopTimeBeat();
                updateTimeline(true);
            }
        });
    }


    private void initZoomBtn() {
        binding.tbtnZoom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the requested orientation changes here; onConfigurationChanged then hides
                // or restores the surrounding views.
                if (isChecked) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    private void initTimeRulerView() {
        binding.timeRuleView.setTimeCallBack(new TimeRulerView.TimeCallBack() {

            @Override
            public void onTimeChanged(int nowSelectTime) {
                // Label is the shown day's midnight plus the ruler's seconds: 3661 shows 01:01:01
                // on that day.
                String strDate = TimeUtil.TimeStamp2Date(beginTimeOfThisDayInMS / 1000 + nowSelectTime + "", "yyyy.MM.dd HH:mm:ss");
                binding.tvSelectTimeLabel.setText(strDate);
            }

            @Override
            public void onTimeSelected(int second) {
                ALog.w(TAG, "onTimeSelected:" + second);
                // The beat is cancelled first so it cannot pull the ruler back to the old playing
                // position before the new video loads.
                stopTimeBeat();
                if (!isActivityFinished()) {
                    queryAndPlayVideo(second);
                }
            }

        });
    }

    private void stopTimeBeat() {
        // Nulling the handle lets the next updateTimeline(true) schedule a fresh beat.
        if (timelineUpdateHandle != null) {
            timelineUpdateHandle.cancel(true);//必须close掉定时器，否则会出现两个定时器交错刷新时间刻度尺位置的情况
            timelineUpdateHandle = null;
        }
    }

    private void initCalendar() {
        // Selectable range runs from the first day of the month six months back to tomorrow.
        final Calendar nextYearCalendar = Calendar.getInstance();
        nextYearCalendar.add(Calendar.DATE, 1);

        final Calendar lastYearCalendar = Calendar.getInstance();
        lastYearCalendar.add(Calendar.MONTH, -6);
        lastYearCalendar.set(Calendar.DATE, 1);

        binding.calendarView.setCustomDayView(new CustomeDayViewAdapter());
        decorators = new ArrayList<>(1);
        calendarDecorator = new DateDecorator();
        calendarDecorator.setDefaultClickable(true);
        decorators.add(calendarDecorator);
        binding.calendarView.setDecorators(decorators);
        // Shown and selected dates start as now, so the calendar opens with today highlighted.
        curShownDate = curSelectedDate = new Date();
        calendarInitializer = binding.calendarView.init(
                lastYearCalendar.getTime(), nextYearCalendar.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(new Date());
        binding.tvTitleDate.setText(dateFormatter.format(curSelectedDate));
        binding.calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {

            @Override
            public void onDateUnselected(Date date) {
            }

            @Override
            public void onDateSelected(Date date) {
                // Only stores the pick; btn_ok applies it and iv_close undoes it.
                curSelectedDate = date;
                binding.tvTitleDate.setText(dateFormatter.format(curSelectedDate));
            }
        });
        binding.ivClose.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
        // The voice button's click is registered here rather than in initClick.
        binding.tbtnVoice.setOnClickListener(this);

    }

    /**
     * 增加新的月份
     */
    private void initMonths(Calendar begin, Calendar end) {
        // Lists every month from begin to end inclusive under indexes from 0. From month 11 of one
        // year to month 2 of the next, totalMonthNum = 2 - 11 + 12 + 1 = 4, giving the year plus
        // 11, 12, then the next year plus 01, 02. begin is advanced by the loop, so the caller's
        // Calendar is changed.
        setMidnight(begin);
        setMidnight(end);
        int curYear = end.get(Calendar.YEAR);
        int curMonth = end.get(Calendar.MONTH) + 1;//真正的month，从1开始
        int beginYear = begin.get(Calendar.YEAR);
        int beginMonth = begin.get(Calendar.MONTH) + 1;

        int mapIndex = 0;
        int totalMonthNum = curMonth - beginMonth + (curYear - beginYear) * 12 + 1;

        monthsRequired = new SparseBooleanArray(totalMonthNum);
        mapIndexToMonthStr = new SparseArray<>(totalMonthNum);

        StringBuilder sb = new StringBuilder();
        while (mapIndex < totalMonthNum) {
            sb.append(beginYear);
            // Months below 10 get a leading zero so every entry is six digits.
            if (beginMonth < 10) {
                sb.append("0");
            }
            sb.append(beginMonth);
            mapIndexToMonthStr.put(mapIndex, sb.toString());
            sb.delete(0, sb.length());
            begin.add(Calendar.MONTH, 1);
            beginYear = begin.get(Calendar.YEAR);
            beginMonth = begin.get(Calendar.MONTH) + 1;
            mapIndex++;
        }
    }

    SparseBooleanArray monthsRequired;
    SparseArray<String> mapIndexToMonthStr;

    void setMidnight(Calendar calendar) {
        // Clears all time fields down to milliseconds, leaving local midnight of the same date.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public void addSimpleMonthInfo(String dateStr, char[] days) {
        // The decorator collects the month's flags; re-setting the decorator list on the UI thread
        // makes the calendar apply them.
        calendarDecorator.add(dateStr, days);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.calendarView.setDecorators(decorators);
            }
        });
    }


    private void resetVideoView(boolean isReplay) {
        // Forgetting all three names forces the next request to load its file again instead of
        // seeking in the old one.
        nowPlayFileName = null;
        nowQueryFileName = null;
        prePlayFileName = null;
        if (isReplayViewShown()) {
            hideReplay();
        }
        stopVideo();
        // true expects a new load and shows the spinner; false shows the not-connected cover.
        if (isReplay) {
            showBuffering();
            hideCoverStateView();
        } else {
            dismissBuffering();
            Log.d(TAG, "showCoverNotConnect_无法连接3");
            showCoverNotConnect();
        }
    }

    private void showSmallSeek() {
        // The ViewStub is inflated on first use; afterwards its visibility calls apply to the
        // inflated view.
        if (newSeekV == null) {
            newSeekV = binding.vsNewSeek.inflate();
            newSeekTimeTv = newSeekV.findViewById(R.id.tv_new_time);
            smallSb = newSeekV.findViewById(R.id.sb_small);
        } else {
            binding.vsNewSeek.setVisibility(View.VISIBLE);
        }
    }

    private void updateSmallSeek(int progress, String timeStr) {
        // Both views exist only after the first inflate, hence the null checks.
        if (smallSb != null) {
            smallSb.setProgress(progress);
        }
        if (newSeekTimeTv != null) {
            newSeekTimeTv.setText(timeStr);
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

    private void showReplay() {
        //展示 重播按钮
        if (replayV == null) {
            // Inflated on first use; the inflated view's clicks go to onClick, which replays
            // prePlayFileName.
            replayV = binding.vsReplay.inflate();
            replayV.setOnClickListener(this);
        } else {
            binding.vsReplay.setVisibility(View.VISIBLE);
        }
    }

    private void hideReplay() {
        binding.vsReplay.setVisibility(View.GONE);
    }

    ScheduledExecutorService scheduledExecutorService;
    ScheduledFuture<?> timelineUpdateHandle;
    Runnable timelineUpdater;
    private View newSeekV;
    private View replayV;

    private void updateTimelineOnUIThread() {
        // Runs on the executor thread, so it only posts a message; PlayHandler does the view work
        // on the main thread.
        mHandler.sendEmptyMessage(FLAG_SEEKBAR_UPDATE);
    }


    public void updateTimeline(boolean dynamic) {
        if (dynamic && timelineUpdateHandle == null) {
            // The beat first fires after 100 ms and then every 250 ms on the executor thread.
            // timelineUpdater only posts FLAG_SEEKBAR_UPDATE, so every view update still happens on the
            // main thread through PlayHandler.
            timelineUpdateHandle = scheduledExecutorService.scheduleAtFixedRate(timelineUpdater, 100, 250, TimeUnit.MILLISECONDS);
        } else if (!dynamic && timelineUpdateHandle == null) {
            // A beat message still queued after stopTimeBeat arrives with dynamic false and no
            // handle, and is dropped here.
            return;
        }
        // With no known duration the labels show -:-, the seek bar goes to 0 and the beat stops
        // until the next READY restarts it.
        if (mExoHlsPlayer.getDurationMs() <= 0) {
            //当文件的total time not available
            binding.tvDurationCur.setText("-:-");
            binding.tvDurationAll.setText("-:-");
            binding.sbPlayer.setProgress(0);
            stopTimeBeat();
        } else {
            int second = (int) (mExoHlsPlayer.getCurrentPositionMs() / 1000);
            Log.d(TAG, "updateTimeline: ---///CurrentPosition In Second = " + (mExoHlsPlayer.getCurrentPositionMs() / 1000) + "//Duration=" + mExoHlsPlayer.getDurationMs());
            Log.d(TAG, "updateTimeline: /// " + second + " // " + (mExoHlsPlayer.getCurrentPositionMs() * 100 / mExoHlsPlayer.getDurationMs()));
            // In time mode the player position is already seconds from the day's midnight, so it
            // goes straight onto the ruler.
            if (isVodByTime()) {
                if (mPlayerState == LVPlayerState.STATE_READY) {
                    //更新刻度尺时间
                    binding.timeRuleView.setCurrentTime(second);
                    Log.i(TAG, "timeRuleView.setCurrentTime = " + second);
                    Log.i(TAG, "timeRuleView.setRealTime is  = "
                            + secondToFormatString(second));
                    String strDate = TimeUtil.TimeStamp2Date(beginTimeOfThisDayInMS / 1000 + second + "", "yyyy.MM.dd HH:mm:ss");
                    binding.tvSelectTimeLabel.setText(strDate);
                }
            } else {
                if (mPlayerState == LVPlayerState.STATE_READY || mPlayerState == LVPlayerState.STATE_ENDED) {
                    // In file mode progress is scaled onto the file's span: 150000 of 300000 ms in
                    // a 600 s file gives 300, so the ruler shows curTimeSpanTodayStart + 300,
                    // capped at the file's end.
                    second = (int) (curTimeSpanSpan * (mExoHlsPlayer.getCurrentPositionMs() * 1.0 / mExoHlsPlayer.getDurationMs()));
                    int rulerTime = curTimeSpanTodayStart + (second <= curTimeSpanSpan ? second : curTimeSpanSpan);
                    binding.timeRuleView.setCurrentTime(rulerTime);
                    Log.i(TAG, "timeRuleView.setCurrentTime = " + rulerTime);
                    String strDate = TimeUtil.TimeStamp2Date(beginTimeOfThisDayInMS / 1000 + rulerTime + "", "yyyy.MM.dd HH:mm:ss");
                    binding.tvSelectTimeLabel.setText(strDate);
                }
            }

            // While the user drags, the seek bar and labels are left to the drag handler.
            if (isSmallSeekViewShown()) {
                return;
            }
            if (mPlayerState == LVPlayerState.STATE_READY || mPlayerState == LVPlayerState.STATE_ENDED) {
                if (second == 0) {
                    binding.sbPlayer.setProgress(0);
                } else {
                    // Percentage of the file: 150000 * 100 / 300000 = 50.
                    binding.sbPlayer.setProgress((int) (mExoHlsPlayer.getCurrentPositionMs() * 100 / mExoHlsPlayer.getDurationMs()));
                }
                binding.tvDurationCur.setText(timeLineFormatter.format(updateDateTimeLine(mExoHlsPlayer.getCurrentPositionMs())));
            }
            // Reaching the duration stops playback, disables the controls and ends the beat; only
            // file mode offers the replay button.
            if (mExoHlsPlayer.getCurrentPositionMs() >= mExoHlsPlayer.getDurationMs()) {
                //播放完毕
                stopVideo();
                binding.ivPauseResume.setSelected(false);
                binding.ivPauseResume.setEnabled(false);
                binding.sbPlayer.setEnabled(false);
                if (!isVodByTime()) {
                    //按文件播放时显示重播按钮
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


    private void hideSystemUI() {
        // Sticky immersive mode keeps the bars hidden after a swipe reveals them briefly.
        getWindow().getDecorView().setSystemUiVisibility(
                // 布局稳定，并延伸到导航栏和状态栏下方
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        // 全屏
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        // 隐藏导航栏
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        // 需要保持导航栏隐藏
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Returns the first recording whose day-relative range [start, end) contains second, or null.
     * With beginTime dayTime + 3600 and endTime dayTime + 3900 it covers 3600 to 3899.
     */
    private VideoInfo findVideoInfo(int second) {
        int size = videoList.size();
        for (int i = 0; i < size; i++) {
            VideoInfo videoInfo = videoList.get(i);

            int startTime = (int) (Long.parseLong(videoInfo.beginTime) - videoInfo.dayTime);
            int endTime = (int) (Long.parseLong(videoInfo.endTime) - videoInfo.dayTime);
            if (startTime <= second && endTime > second) {
                return videoInfo;
            }
        }
        return null;
    }

    private void queryAndPlayVideo(int secondsFromToday) {
        if (isReplayViewShown()) {
            hideReplay();
        }
        // Seconds since midnight become a millisecond offset within the day; adding the day's
        // midnight gives the absolute time for the log.
        int seekMs = secondsFromToday * 1000;
        final long realTimestamp = beginTimeOfThisDayInMS + seekMs;
        Log.d(TAG, "queryAndPlayVideo select Time info : secondsFromToday = " + secondsFromToday +
                "， realTimestamp = " + realTimestamp + ", realTimeStr= " +
                TimeUtil.TimeStamp2Date(realTimestamp / 1000 + "", "yyyy.MM.dd HH:mm:ss"));
        Log.d(TAG, "curTimeSpanStart = " + curTimeSpanStart +
                "， curTimeSpanTodayStart = " + curTimeSpanTodayStart +
                ", curTimeSpanSpan= " + curTimeSpanSpan + ",dayTimeMS = " + beginTimeOfThisDayInMS);
        Log.d(TAG, "isVodByTime" + isVodByTime());
        if (isVodByTime()) {
            Log.d(TAG, "isVodByTime1");
            // A loaded or loading time-mode source seeks in place; otherwise the source is set for
            // the whole day with the seek built in.
            if (mPlayerState == LVPlayerState.STATE_READY || mPlayerState == LVPlayerState.STATE_BUFFERING) {
                //快进或快退
                Log.d(TAG, "isVodByTime2");
                mExoHlsPlayer.seekTo(seekMs);
                if (mExoHlsPlayer1 != null) {
                    mExoHlsPlayer1.seekTo(seekMs);
                }
                Log.d(TAG, "Seek To..." + seekMs + "," + secondToFormatString(seekMs / 1000));

            } else {
                Log.d(TAG, "isVodByTime3");
                // Nothing is loaded when no recording covers or follows the chosen second.
                if (!isSelectTimeValidForQueryVodURL(secondsFromToday)) {
                    Log.d(TAG, "SelectTime inValid " + secondsFromToday);
                    return;
                }
                //重新设置播放器数据源
                mExoHlsPlayer.stop();
                if (mExoHlsPlayer1 != null) {
                    mExoHlsPlayer1.stop();
                }
                queryAndPlayVideoByTime((int) (beginTimeOfThisDayInMS / 1000),
                        (int) (beginTimeOfThisDayInMS / 1000) + ONE_DAY_TIME - 1,
                        seekMs);
                Log.d(TAG, "queryAndPlayVideoByTime begin");
            }
        } else {
            queryAndPlayVideoByFileName(secondsFromToday);
        }
    }

    /**
     * 按文件方式播放指定时刻所在的录像
     */
    private void queryAndPlayVideoByFileName(int secondsFromToday) {
        Log.d(TAG, "查找录像，并按文件方式播放:" + secondsFromToday);
        VideoInfo videoInfo = findVideoInfo(secondsFromToday);
        Log.d(TAG, "查找录像，并按文件方式播放_videoInfo:" + videoInfo);
        if (videoInfo != null) {
            hideCoverStateView();
            // Records where this file sits in the day so updateTimeline can map player progress
            // back onto the ruler.
            curTimeSpanStart = Long.parseLong(videoInfo.beginTime) * 1000;
            curTimeSpanTodayStart = (int) ((curTimeSpanStart / 1000) - videoInfo.dayTime);
            curTimeSpanSpan = (int) (Long.parseLong(videoInfo.endTime) - Long.parseLong(videoInfo.beginTime));
            // Same file already playing: seek by the fraction of the file, e.g. a file from 3600
            // to 3900 asked for 3750 seeks to 150 / 300 of the duration. The second player is sent
            // the same target.
            if (TextUtils.equals(nowPlayFileName, videoInfo.fileName)) {
                mExoHlsPlayer.seekTo(
                        mExoHlsPlayer.getDurationMs() * (secondsFromToday - Long.parseLong(videoInfo.beginTime) + videoInfo.dayTime)
                                / (Long.parseLong(videoInfo.endTime) - Long.parseLong(videoInfo.beginTime)));
                if (mExoHlsPlayer1 != null) {
                    mExoHlsPlayer1.seekTo(
                            mExoHlsPlayer.getDurationMs() * (secondsFromToday - Long.parseLong(videoInfo.beginTime) + videoInfo.dayTime)
                                    / (Long.parseLong(videoInfo.endTime) - Long.parseLong(videoInfo.beginTime)));
                }
            } else if (TextUtils.equals(nowQueryFileName, videoInfo.fileName)) {
                seekToVal = secondsFromToday == 0 ? 0 : (secondsFromToday - Long.parseLong(videoInfo.beginTime) + videoInfo.dayTime) * 1.0 / (Long.parseLong(videoInfo.endTime) - Long.parseLong(videoInfo.beginTime));
            } else {
                seekToVal = secondsFromToday == 0 ? 0 : (secondsFromToday - Long.parseLong(videoInfo.beginTime) + videoInfo.dayTime) * 1.0 / (Long.parseLong(videoInfo.endTime) - Long.parseLong(videoInfo.beginTime));
                //需要重新设置一下fileName
                showBuffering();
                setFilenameToPlayer(videoInfo.fileName);
            }
        } else {
            // No recording at this second: names are cleared and playback stopped, then the cover
            // says to move to a recorded section if the day has any, or that there is no video.
            nowPlayFileName = null;
            nowQueryFileName = null;
            prePlayFileName = null;
            stopVideo();
            if (videoList.size() > 0) {
                showCoverSwipToPlay();
            } else {
                showCoverNoneVideo();
            }
        }
    }

    protected void queryAndPlayVideoByTime(int beginTime, int endTime, long seekToPositionInMs) {
        Log.d(TAG, "seekToPositionInMs:" + seekToPositionInMs);
        // The primary player plays the device's recordings between beginTime and endTime, in epoch
        // seconds, starting at seekToPositionInMs.
        mExoHlsPlayer.setDataSourceByLocalRecordTime(iotId, beginTime, endTime, seekToPositionInMs, 99);
        mExoHlsPlayer.start();
        if (mExoHlsPlayer1 != null) {
            String iotId;
            // The second player uses the partner device's iotId and is left idle when none is
            // found.
            iotId = getGunBallIotId();
            if (iotId != null){
                mExoHlsPlayer1.setDataSourceByLocalRecordTime(iotId, beginTime, endTime, seekToPositionInMs, 99);
                mExoHlsPlayer1.start();
            }
        }
    }

    private String getGunBallIotId() {
        // Finds an entry with isGunBall() whose sub-device list holds this.iotId and returns the
        // other of its first two members: a match at 0 returns member 1, a match at 1 returns
        // member 0, a match further on returns null, as does no match.
        List<DeviceInfoBean> mData = DeviceUtil.getInstance().deviceInfoBeanList;
        String iotId = null;
        if (mData != null){
            for (DeviceInfoBean deviceInfoBean : mData) {
                if (deviceInfoBean.isGunBall() && deviceInfoBean.getDeviceInfoBeanList() != null){
                    for (int i=0;i<deviceInfoBean.getDeviceInfoBeanList().size();i++) {
                        if (deviceInfoBean.getDeviceInfoBeanList().get(i).getIotId().equals(this.iotId)){
                            if (i==0){
                                iotId = deviceInfoBean.getDeviceInfoBeanList().get(1).getIotId();
                            }else if (i==1){
                                iotId = deviceInfoBean.getDeviceInfoBeanList().get(0).getIotId();
                            }
                            return iotId;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * @param secondsFromToday 从当天起始时刻到指定播放时刻的秒数,查询点播时刻
     * @return boolean true如果该时刻有录像或之后还有录像
     */
    private boolean isSelectTimeValidForQueryVodURL(int secondsFromToday) {
        // True as soon as a recording covers the second or starts after it; false only when every
        // recording ended at or before it.
        int size = videoList.size();
        for (int i = 0; i < size; i++) {
            VideoInfo videoInfo = videoList.get(i);
            int startTime = (int) (Long.parseLong(videoInfo.beginTime) - videoInfo.dayTime);
            int endTime = (int) (Long.parseLong(videoInfo.endTime) - videoInfo.dayTime);
            if (startTime <= secondsFromToday && endTime > secondsFromToday) {
                return true;
            } else if (startTime > secondsFromToday) {
                return true;
            }
        }
        return false;
    }

    /**
     * Formats seconds as h:m:s without zero padding: 3725 gives s = 5, then 62 minutes, so m = 2
     * and h = 1, returning 1:2:5.
     */
    private String secondToFormatString(int second) {
        int s = second % 60;
        int h = 0, m = 0;
        int temp = second - s;
        if (temp > 0) {
            temp = temp / 60;
            m = temp % 60;
            temp = temp - m;
            if (temp > 0) {
                h = temp / 60;
            }
        }
        return h + ":" + m + ":" + s;
    }

    /**
     * 是否按时间点播放
     */
    private boolean isVodByTime() {
        return currentPlayOrderMode == EnumPlayOrderMode.PLAY_ORDER_MODE_BY_TIME;
    }

    /**
     * 设置播放模式
     */
    public enum EnumPlayOrderMode {
        PLAY_ORDER_MODE_BY_FILE,//按文件顺序播放
        PLAY_ORDER_MODE_BY_TIME,//按时间点播放
    }


    /**
     * File mode is the starting mode; isVodByTime selects between the two playback paths.
     */
    private EnumPlayOrderMode currentPlayOrderMode = EnumPlayOrderMode.PLAY_ORDER_MODE_BY_FILE;


    /**
     * Seconds in a day, 86400; used to size query windows and clamp ruler segments.
     */
    private static final int ONE_DAY_TIME = 60 * 60 * 24; //一天时间

    /**
     * UI更新播放进度尺显示播放的视频有录像部分
     */
    private void updateTimeRulerView() {
        // Runs from PlayHandler, possibly after the activity started finishing, when the views
        // must not be touched.
        if (isActivityFinished()) {
            return;
        }
        binding.timeRuleView.setTimeParts(timeParts);
    }

    /**
     * 播放进度尺显示播放的视频有录像部分
     */
    protected void childUpdateTimeRulerView() {
        if (null != videoList && videoList.size() > 0) {
            // A sorted copy is used so ruler segments come out in start order without touching
            // videoList.
            List<VideoInfo> tmpList = new ArrayList<>(videoList);
            Collections.sort(tmpList, new Comparator<VideoInfo>() {
                @Override
                public int compare(VideoInfo o1, VideoInfo o2) {
                    return Long.compare(Long.parseLong(o1.beginTime), Long.parseLong(o2.beginTime));
                }
            });
            timeParts.clear();
            for (VideoInfo videoInfo : tmpList) {
                TimeRulerView.TimePart timePart = new TimeRulerView.TimePart();
                timePart.startTime = (int) (Long.parseLong(videoInfo.beginTime) - videoInfo.dayTime);
                timePart.endTime = (int) (Long.parseLong(videoInfo.endTime) - videoInfo.dayTime);
                timePart.type = videoInfo.recordType;
                boolean isValid = false;
                // Keeps segments that overlap the day and clamps them to it: one from 85800 to
                // 87000 s is stored as 85800 to 86400.
                if (timePart.startTime <= ONE_DAY_TIME && timePart.endTime >= 0) {
                    isValid = true;
                }
                if (isValid) {
                    if (timePart.startTime < 0) {
                        timePart.startTime = 0;
                    }
                    if (timePart.endTime > ONE_DAY_TIME) {
                        timePart.endTime = ONE_DAY_TIME;
                    }
                    timeParts.add(timePart);
                }
            }
            // Removing the pending message before posting a new one collapses bursts of updates
            // into one ruler redraw 100 ms after the last call.
            mHandler.removeMessages(FLAG_UI_TIMERULER_UPDATE);
            mHandler.sendEmptyMessageDelayed(FLAG_UI_TIMERULER_UPDATE, 100);
        }
    }


    /**
     * 暂停播放器
     */
    private void pauseVideo() {
        // Pausing is skipped for a player that has not yet reported any position.
        if (mExoHlsPlayer != null && mExoHlsPlayer.getCurrentPositionMs() > 0) {
            mExoHlsPlayer.pause();
        }
        if (mExoHlsPlayer1 != null && mExoHlsPlayer1.getCurrentPositionMs() > 0) {
            mExoHlsPlayer1.pause();
        }
    }

    /**
     * 停播时关闭定时器，并且停止播放
     */
    private void pauseAndStopBeat() {
        // Both are needed: pausing alone would leave the beat posting updates.
        pauseVideo();
        stopTimeBeat();
    }

    /**
     * 恢复播放
     */
    private void resumeVideo() {
        // Same position guard as pauseVideo, so a player that never started is not resumed.
        if (mExoHlsPlayer != null && mExoHlsPlayer.getCurrentPositionMs() > 0) {
            mExoHlsPlayer.resume();
        }
        if (mExoHlsPlayer1 != null && mExoHlsPlayer1.getCurrentPositionMs() > 0) {
            mExoHlsPlayer1.resume();
        }
    }


    private static class PlayHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding a finished activity; messages
         * arriving after it is collected are dropped.
         */
        WeakReference<CloudPlaybackActivity> weakReference;

        public PlayHandler(CloudPlaybackActivity activity) {
            weakReference = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CloudPlaybackActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case FLAG_SEEKBAR_UPDATE:
                    //更新定时操作，普通刷新seekbar
                    activity.updateTimeline(false);
                    break;
                case FLAG_UI_TIMERULER_UPDATE:
                    //播放进度尺上有视频更新的地面显示部分
                    activity.updateTimeRulerView();
            }
        }
    }

    protected void showToast(final String content) {
        // Toasts are skipped once finishing and otherwise run on the UI thread, so callers on any
        // thread can use them.
        if (isActivityFinished()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(CloudPlaybackActivity.this, content, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    protected void showToast(final int contentRes) {
        if (isActivityFinished()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(CloudPlaybackActivity.this, contentRes, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    /**
     * Last state reported by the player listener; starts as IDLE until the first callback.
     */
    LVPlayerState mPlayerState = LVPlayerState.STATE_IDLE;
    private boolean isRecordingMp4 = false;

    private void startOrStopRecordingMp4() {
        // Toggles recording when storage permission is held; otherwise asks for it through
        // PermissionUtils and does nothing else.
        boolean hasPermission = (ContextCompat.checkSelfPermission(CloudPlaybackActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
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

    /**
     * 开始录制
     */
    private void startRecordMp4() {
        if (mExoHlsPlayer == null) {
            return;
        }
        // The file is created before recording starts; the player writes into its absolute path.
        file = FileUtils.createRecordFile(this);
        try {
            LVPlayerCode recordCode = mExoHlsPlayer.startRecordingContent(file.getAbsolutePath());
            if (recordCode == LVPlayerCode.LV_PLAYER_SUCCESS) {
                isRecordingMp4 = true;
                // The blinking button shows that recording is running until stopRecordMp4 clears
                // the animation.
                binding.tbtnRecord.startAnimation(alphaAnimation);
            } else {
                showToast(R.string.ipc_main_record_fail);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.ipc_main_record_fail);
        }
    }

    private void stopRecordMp4() {
        if (mExoHlsPlayer == null) {
            return;
        }
        // A successful stop offers to play the saved file; a failure only shows a toast.
        boolean isStop = (mExoHlsPlayer.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS);
        Log.d(TAG, "stopRecordMp4_isStop:" + isStop);
        if (isStop) {
            // Captured because the file field is cleared below, before the dialog's button can be
            // pressed.
            final File fileFinal = file;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.ipc_main_record_success);
            builder.setMessage(getString(R.string.ipc_main_record_save_path)
                    + fileFinal.getAbsolutePath());
            builder.setPositiveButton(getString(R.string.ipc_main_record_play), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The play button does nothing if the file has gone; otherwise it opens the
                    // MP4 through FileProvider7 with a view intent.
                    if (!fileFinal.exists()) {
                        return;
                    }
                    File file = new File(fileFinal.getAbsolutePath());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    FileProvider7.setIntentDataAndType(CloudPlaybackActivity.this, intent, "video/mp4", file, true);
                    CloudPlaybackActivity.this.startActivity(intent);
                }
            });
            builder.setNegativeButton(R.string.ipc_close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            Log.d(TAG, "保存mp4文件失败");
            showToast(R.string.ipc_main_record_save_fail);
        }
        // Recording state is reset whether or not the stop succeeded.
        file = null;
        binding.tbtnRecord.clearAnimation();
        isRecordingMp4 = false;
    }

    /**
     * 关闭上一次播放
     */
    protected void stopVideo() {
        // An empty name matches no real file, so the next request loads its file instead of
        // seeking.
        nowPlayFileName = "";
        mExoHlsPlayer.stop();
        mExoHlsPlayer.reset();
        if (mExoHlsPlayer1 != null) {
            mExoHlsPlayer1.stop();
            mExoHlsPlayer1.reset();
        }
    }

    /**
     * 显示缓冲loading
     */
    private void showBuffering() {
        if (isActivityFinished()) {
            return;
        }
        // runOnUiThread runs the change at once on the main thread and queues it from any other
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.pbVideoBuffering.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 停止显示缓冲loading
     */
    private void dismissBuffering() {
        if (isActivityFinished()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.pbVideoBuffering.setVisibility(View.GONE);
            }
        });
    }

    private boolean isActivityFinished() {
        // Guards UI work posted from callbacks that may arrive after the activity has started
        // closing.
        return isFinishing() || isDestroyed();
    }

    /**
     * queryVideoForSomeday查询成功后，插入VideoList中，后续获取videoList刻度条目
     *
     * @param videoInfos 新插入VideoInfo
     */
    protected void addVideoInfos(final List<VideoInfo> videoInfos) {
        // Results are appended; btn_ok clears videoList before a new day is queried, so entries do
        // not pile up across days.
        videoList.addAll(videoInfos);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The event list gets only entries whose recordType is not 0, with a new adapter
                // each time.
                List<VideoInfo> videoArrayList = new ArrayList<>();
                for (int i = 0; i < videoInfos.size(); i++) {
                    if (videoInfos.get(i).recordType != 0) {
                        videoArrayList.add(videoInfos.get(i));
                    }
                }
                initRefreshRecycler(videoArrayList);
            }
        });
        for (VideoInfo videoInfo : videoInfos) {
            Date millisecondDate = new Date(System.currentTimeMillis());
            Log.d("CloudvideoInvity", "millisecondDate:" + millisecondDate);
            Log.d("CloudvideoInvity", "videoInfo:" + videoInfo);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = dateFormat.format(millisecondDate);
            System.out.println(date);
        }
        //按beginTime升序排序，用于快速播放
        Collections.sort(videoList, new Comparator<VideoInfo>() {
            @Override
            public int compare(VideoInfo o1, VideoInfo o2) {
                return Long.compare(Long.parseLong(o1.beginTime), Long.parseLong(o2.beginTime));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In portrait, back first closes an open calendar and otherwise stops playback and leaves;
        // in landscape it only unchecks the zoom button, which returns to portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (binding.flCalendar.getVisibility() == View.VISIBLE) {
                binding.flCalendar.setVisibility(View.GONE);
            } else {
                stopVideo();
                super.onBackPressed();
            }
        } else {
            //取消全屏
            binding.tbtnZoom.setChecked(false);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUESTCODE_WRITE_EXTERNAL) {
            return;
        }
        // After a denial where the system no longer offers a rationale, it will not prompt again,
        // so the user is sent towards the app's settings page instead.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (!shouldShowRationale()) {
                jumpToPermissionActivity();
            }
        }
    }

    private boolean hasWritePermission() {
        return (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean shouldShowRationale() {
        return ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void requestWritePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUESTCODE_WRITE_EXTERNAL);
    }

    private void jumpToPermissionActivity() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(R.string.ipc_video_permission_info_about_write_sd);
        alertDialogBuilder.setPositiveButton(R.string.ipc_video_permission_set, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page in system settings as a new task.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * 查询指定日
     */
    protected void queryVideoForSomeday(long day) {
        // day is local midnight in epoch seconds; the window covers its 86400 seconds, from day to
        // day + 86399.
        dayTime = day;
        // 以一天作为一次回放搜索粒度，查询回放文件
        int startTime = (int) day;
        int endTime = startTime + ONE_DAY_TIME - 1;
        getEventVideoList(day, startTime, endTime);
    }

    private void getEventVideoList(long day, int startTime, int endTime){
        viewModel.getEventVideoListInter(iotId,day,startTime,endTime,true);
    }

    /**
     * 按文件名设置云端录像并开始播放
     */
    protected void setFilenameToPlayer(String filename) {
        stopVideo();
        // nowQueryFileName marks the file as loading so READY can promote it and
        // queryAndPlayVideoByFileName can keep a pending seek instead of reloading.
        nowQueryFileName = filename;
        nowPlayFileName = null;
        prePlayFileName = null;
        // 单文件回放
        mExoHlsPlayer.setDataSourceByCloudRecordFileName(iotId, filename, 20000);
        mExoHlsPlayer.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        mExoHlsPlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT);
        mExoHlsPlayer.start();//默认速度

        if (mExoHlsPlayer1 != null) {
            // The second player loads the same file name under this activity's iotId.
            mExoHlsPlayer1.setDataSourceByCloudRecordFileName(iotId, filename, 20000);
            mExoHlsPlayer1.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
            mExoHlsPlayer1.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT);
            mExoHlsPlayer1.start();//默认速度
        }
    }

    private void initVp() {
        int year;
        int month;
        int day;
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DATE);
        // Sets today's event-list window before the pager is built.
        setTime(year, month, day);
        fragments = new ArrayList<>();
        playBackDataList = new ArrayList<>();
        Log.d(TAG, "playBackDataList:" + playBackDataList.size());
        // Pages are added oldest first: three full earlier years, then this year's months up to
        // now, so month 5 gives 41 pages and the pager opens on the last one, index 40.
        for (int i = MAX_PAGE_START; i > 0; i--) {
            addList(year, i, 12, day);
        }
        addList(year, 0, month, day);
        playBackAdapter = new PlayBackAdapter(getSupportFragmentManager(), fragments);
        binding.vpPlayback.setAdapter(playBackAdapter);
        binding.vpPlayback.setCurrentItem(fragments.size() - 1);
        binding.vpPlayback.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page titles come from each PlayBackData's year-month string.
                binding.tvTitleDate.setText(playBackDataList.get(position).getData());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "onPageScrollStateChanged:" + state);
            }
        });
    }

    private void setTime(int year, int month, int day) {
        String createTime;
        try {
            // The window runs from 00:00:01 to 23:59:59 local time on that date; the month is not
            // zero-padded but still parses with yyyy-MM-dd. On a ParseException the earlier window
            // values stay.
            if (day > 9) {
                createTime = "" + year + "-" + month + "-" + day + " 00:00:01";
            } else {
                createTime = "" + year + "-" + month + "-0" + day + " 00:00:01";
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Log.d(TAG, "时间戳转换成时间_createTime:" + createTime);
            Date date = format.parse(createTime);
            if (date != null) {
                startCreateTime = date.getTime();
            }
            //当天结束时间
            if (day > 9) {
                createTime = "" + year + "-" + month + "-" + day + " 23:59:59";
            } else {
                createTime = "" + year + "-" + month + "-0" + day + " 23:59:59";
            }
            Log.d(TAG, "时间戳转换成时间_createTime:" + createTime);
            date = format.parse(createTime);
            if (date != null) {
                endCreateTime = date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    private List<PlayBackData> playBackDataList;
    private List<PlayBackFragment> fragments;
    private PlayBackAdapter playBackAdapter;
    private String years = "";
    private String months = "";


    private void addList(int thisYear, int yearsBack, int lastMonth, int today) {
        for (int k = 1; k <= lastMonth; k++) {
            PlayBackData playBackData;
            // Each month of the year thisYear - yearsBack becomes one PlayBackData and one
            // fragment.
            int year = (thisYear - yearsBack);
            int month = k;
            years = String.valueOf(year);
            months = (month > 9 ? month : ("0" + month)) + "";
            String time = years + "-" + months + "-" + "01";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = sdf.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The weekday of the 1st sets how many blank cells go before it; a name not matched
            // here gives no blank cells.
            String week = getWeek(date);
            int monthOfDay = getMonthOfDay(year, month);
            List<Integer> dayList = new ArrayList<>();
            List<String> isRecordList = new ArrayList<>();
            //当月1号之前的空白天数
            int blankDays = 0;
            if ("周一".equals(week)) {
                blankDays = 1;
            } else if ("周二".equals(week)) {
                blankDays = 2;
            } else if ("周三".equals(week)) {
                blankDays = 3;
            } else if ("周四".equals(week)) {
                blankDays = 4;
            } else if ("周五".equals(week)) {
                blankDays = 5;
            } else if ("周六".equals(week)) {
                blankDays = 6;
            }
            // Blank cells use day -1 and an empty flag; real days use their number and the flag
            // "0".
            for (int j = 0; j < blankDays; j++) {
                dayList.add(-1);
                isRecordList.add("");
            }
            for (int j = 1; j <= monthOfDay; j++) {
                dayList.add(j);
                isRecordList.add("0");
            }
            // Only the newest month, the current one, starts with today selected; every other page
            // starts with -1.
            if (yearsBack == 0 && k == lastMonth) {
                playBackData = new PlayBackData(year, month, years + "-" + months, dayList, isRecordList, today);
            } else {
                playBackData = new PlayBackData(year, month, years + "-" + months, dayList, isRecordList, -1);
            }
            playBackDataList.add(playBackData);
            PlayBackFragment fragment = PlayBackFragment.newInstance(this, playBackData, deviceInfoBean, 2);
            fragment.setPlayBackOnClick(this);
            fragments.add(fragment);
        }
    }

    /**
     * 判断当前月多少天
     *
     * @param year  2022
     * @param month 1
     * @return 31
     */
    public int getMonthOfDay(int year, int month) {
        int monthNum = 0;
        boolean leapYear = false;
        int dayOfMonth[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // Gregorian leap rule: divisible by 4 but not by 100, or by 400, so 2000 is a leap year
        // and 1900 is not.
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            leapYear = true;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                monthNum = dayOfMonth[month - 1];
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                monthNum = dayOfMonth[month - 1];
                break;
            case 2: {
                monthNum = dayOfMonth[month - 1];
                if (leapYear) {
                    monthNum += 1;
                }
            }
            break;
            // A month outside 1 to 12 returns 0.
            default:
                monthNum = 0;
                break;
        }
        return monthNum;
    }

    /**
     * java日期获取当前星期一 周二 周三
     *
     * @param date 传date进来
     * @return 星期几
     */
    public String getWeekOfDate(Date date) {
        String[] weekDaysName = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one indexes the Sunday-first
        // names.
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (intWeek < 0) {
            intWeek = 0;
        }
        return weekDaysName[intWeek];
    }

    /**
     * 传入年月日就能得到星期
     *
     * @param date 日期
     * @return 星期的简称
     */
    public static String getWeek(Date date) {
        // Short weekday name in the Chinese locale; addList compares against these names to count
        // blank cells.
        SimpleDateFormat format = new SimpleDateFormat("E", Locale.CHINA);
        return format.format(date);
    }

    private void initRefreshRecycler(List<VideoInfo> dataBean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.crvMessages.setLayoutManager(linearLayoutManager);
        newsListAdapter = new PlayBackAlarmEventAdapter(dataBean);
        // Refresh reloads from offset 0, load-more advances the offset by PAGE_NUM; both spinners
        // are closed at once rather than when the answer arrives.
        binding.crlMessages.setOnRefreshListener(refreshLayout -> {
            page = 0;
            Log.d(TAG, "查询消息推送记录" + 3 + ":");
            getList(page, startCreateTime, endCreateTime);
            refreshLayout.finishRefresh();
        });
        binding.crlMessages.setOnLoadMoreListener(refreshLayout -> {
            page += PAGE_NUM;
            Log.d(TAG, "查询消息推送记录" + 4 + ":");
            getList(page, startCreateTime, endCreateTime);
            refreshLayout.finishLoadMore();
        });
        newsListAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                if (newsListAdapter != null) {
                    List<VideoInfo> videoInfoList = newsListAdapter.getData();
                    Log.d(TAG, "newsListAdapter_onItemChildClick:" + videoInfoList.get(position));
                    // beginTime is epoch seconds; its local hour, minute and second become seconds
                    // since midnight, e.g. 08:30:15 gives 30615.
                    Date date = new Date(Long.parseLong(videoInfoList.get(position).beginTime) * 1000);
                    int hour = date.getHours();
                    int minutes = date.getMinutes();
                    int second = date.getSeconds();
                    Log.d(TAG, "newsListAdapter_hour:" + hour);
                    Log.d(TAG, "newsListAdapter_minutes:" + minutes);
                    int newTimeValue = hour * 60 * 60 + minutes * 60 + second;
                    ALog.w(TAG, "newsListAdapter_newTimeValue:" + newTimeValue);
                    ALog.w(TAG, "newsListAdapter_isActivityFinished:" + isActivityFinished());
                    // The beat is cancelled first so it cannot move the ruler back before the
                    // chosen event starts playing.
                    stopTimeBeat();
                    if (!isActivityFinished()) {
                        queryAndPlayVideo(newTimeValue);
                    }
                }
            }
        });
        binding.crvMessages.setAdapter(newsListAdapter);
    }


    private void getSense() {
        Log.d(TAG, "beginTimeOfThisDayInMS:" + beginTimeOfThisDayInMS);
        startCreateTime = beginTimeOfThisDayInMS;
        // The window is the whole shown day: S to S + 86400000 ms, the next midnight.
        endCreateTime = startCreateTime + ONE_DAY_TIME * 1000;//次日零点
        page = 0;
        getList(0, startCreateTime, endCreateTime);
    }

    /**
     * The day's event recordings (recordType other than 0) from startCreateTime to endCreateTime
     * in ms, PAGE_NUM at a time from the offset page: page 0 replaces the list, later pages are
     * appended, and load-more stays on while nextValid says more follow.
     */
    private void getList(int page, long startCreateTime, long endCreateTime) {
        // Seconds are sent to the device query; the answer comes through the callback below.
        IPCManager.getInstance().getDevice(iotId).queryVideoLst(0, (int) (startCreateTime / 1000),
                (int) (endCreateTime / 1000), 99, page, PAGE_NUM, new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest ioTRequest, Exception e) {
                    }

                    @Override
                    public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                        // Failures and answers with a non-200 code or no data leave the list as it
                        // was.
                        if (response.getCode() != 200 || response.getData() == null) {
                            return;
                        }
                        EventVideoBean bean = JSON.parseObject(response.getData().toString(), EventVideoBean.class);
                        List<VideoInfo> videoInfos = new ArrayList<>();
                        for (EventVideoBean.RecordFileListBean file : bean.getRecordFileList()) {
                            // Only entries whose recordType is not 0 are kept; their times become
                            // epoch-second strings and dayTime ties them to the day last queried.
                            if (file.getRecordType() != 0) {
                                VideoInfo videoInfo = new VideoInfo();
                                videoInfo.iotId = iotId;
                                videoInfo.fileName = file.getFileName();
                                videoInfo.recordType = file.getRecordType();
                                videoInfo.beginTime = TimeUtil.Date2TimeStamp(file.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
                                videoInfo.endTime = TimeUtil.Date2TimeStamp(file.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                                videoInfo.dayTime = dayTime;
                                videoInfos.add(videoInfo);
                            }
                        }
                        runOnUiThread(() -> {
                            if (newsListAdapter == null) {
                                initRefreshRecycler(new ArrayList<>());
                            }
                            // page here is the parameter captured with the request, not the field:
                            // page 0 replaces the list and hides it when empty, later pages
                            // append.
                            if (page == 0) {
                                binding.crlMessages.setVisibility(videoInfos.isEmpty() ? View.GONE : View.VISIBLE);
                                newsListAdapter.setNewData(videoInfos);
                            } else {
                                newsListAdapter.addData(videoInfos);
                            }
                            binding.crlMessages.setEnableLoadMore(bean.isNextValid());
                        });
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Coming back always restores normal speed on both players and resets the label to match.
        if (mExoHlsPlayer != null) {
            mExoHlsPlayer.resume();
            mExoHlsPlayer.setPlaybackSpeed(1f);
            binding.tvPlaySpeed.setText(playSpeeds[0]);
        }
        if (mExoHlsPlayer1 != null) {
            mExoHlsPlayer1.resume();
            mExoHlsPlayer1.setPlaybackSpeed(1f);
        }
    }

    @Override
    public void onStop() {
        // Players are stopped before the base class handles onStop; a running MP4 recording is
        // finalized afterwards.
        if (mExoHlsPlayer != null) {
            mExoHlsPlayer.stop();
        }
        if (mExoHlsPlayer1 != null) {
            mExoHlsPlayer1.stop();
        }
        super.onStop();

        if (isRecordingMp4) {
            stopRecordMp4();
        }
    }

    @Override
    public void onDestroy() {
        // Players are stopped, reset and released before the base class is destroyed, then the
        // executor is shut down so no beat can fire afterwards.
        stopVideo();
        if (mExoHlsPlayer != null) {
            mExoHlsPlayer.stop();
            mExoHlsPlayer.reset();
            mExoHlsPlayer.release();
        }
        if (mExoHlsPlayer1 != null) {
            mExoHlsPlayer1.stop();
            mExoHlsPlayer1.reset();
            mExoHlsPlayer1.release();
        }
        super.onDestroy();

        scheduledExecutorService.shutdownNow();
    }
}
