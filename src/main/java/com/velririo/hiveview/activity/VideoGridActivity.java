/*
 * Runs the live-preview screen for one or more cameras. It reads the starting device and the
 * device list from the launching Intent and hands them to VideoGridViewModel. It rebuilds a
 * ViewPager of VideoPreviewFragment pages whenever the model publishes a new channel list or tile
 * count (1, 4, 9 or 16 per page). The selected channel comes back through playDeviceData into
 * setCurrentSelect, which cuts the previous device and adjusts the toolbar, quality and
 * dual-stream layout by facility type. Quick-action items, a bottom tab pager and a landscape
 * overlay of auto-hiding menus share LiveData state such as record, speak, voice and drive. The
 * activity also implements the fragment and menu callback interfaces and listens on EventBus for
 * push, connection and rename events.
 */
package com.velririo.hiveview.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.blankj.utilcode.util.ToastUtils;
import com.bryant.selectorlibrary.DSelectorPopup;
import com.common.base.mvvm.BaseVmActivity;
import com.common.http.bean.FavoriteSetting;
import com.common.http.bean.share.ShareDeviceJurisdictionData;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.share.ShareActivity;
import com.velririo.hiveview.adapter.DeviceDetailBottomPagerAdapter;
import com.velririo.hiveview.adapter.VideoPagerPAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.DeviceInfoBeans;
import com.velririo.hiveview.bean.HSVViewData;
import com.velririo.hiveview.bean.MyData;
import com.velririo.hiveview.bean.MyLVLivePlayer;
import com.velririo.hiveview.bean.PreviewAisleData;
import com.velririo.hiveview.bean.VideoGridData;
import com.velririo.hiveview.bean.share.ShareDevicesData;
import com.velririo.hiveview.connector.PeterTimeInterface;
import com.velririo.hiveview.databinding.ActivityVideoGridBinding;
import com.velririo.hiveview.em.AJFrames;
import com.velririo.hiveview.em.HSVData;
import com.velririo.hiveview.em.VideoQuality;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.fragment.VideoPreviewFragment;
import com.velririo.hiveview.inter.ez.VideGridInterface;
import com.velririo.hiveview.model.VideoGridViewModel;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.HSVUtil;
import com.velririo.hiveview.utils.PermissionUtils;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.Util;
import com.velririo.hiveview.utils.preview.DeviceAJSet;
import com.velririo.hiveview.utils.preview.DeviceEZSet;
import com.velririo.hiveview.widget.DeviceMenu;
import com.velririo.hiveview.widget.PtzControlMenu;
import com.lxj.xpopup.XPopup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoGridActivity extends BaseVmActivity<VideoGridViewModel, ActivityVideoGridBinding> implements View.OnClickListener, VideGridInterface, PeterTimeInterface {
    private final String TAG = "VideoGridActivity";
    /**
     * The labels double as tile counts: onClickMenuGrid passes them through Integer.parseInt into
     * changePageCount, so each entry must stay a plain number.
     */
    private final String[] menuGrid = new String[]{"1", "4", "9", "16"};//1、4、9、16分屏
    /**
     * Indexed by the hd LiveData value, so 0 selects LOW and 1 selects HIGH; the hd observer reads
     * qualities[integer] directly, so the model must post a value in 0..1.
     */
    private final VideoQuality[] qualities = new VideoQuality[]{VideoQuality.LOW, VideoQuality.HIGH};
    /**
     * Titles for the bottom tab strip (device list, picture selection, PTZ control); the indicator
     * builds one title per entry, and tapping title N selects page N of vpDeviceBottom.
     */
    public final String[] MESSAGE_CHANNELS = new String[]{"设备列表", "画面选择", "云台控制"};
    private final List<String> messageDataList = Arrays.asList(MESSAGE_CHANNELS);
    /**
     * Recreated on every allBean emission; several callbacks check it for null because they can
     * arrive before the first device list.
     */
    private DeviceDetailBottomPagerAdapter deviceDetailBottomPagerAdapter;
    /**
     * Last channel accepted by setCurrentSelect, null until the first playDeviceData value;
     * release and setCurrentSelect use it to know which device to cut before switching, and
     * permission checks read its DeviceInfoBean.
     */
    private PreviewAisleData currentPreviewAisle;
    /**
     * Handle of the periodic OnHideMenu task; initFull schedules it once, and onDestroy cancels it
     * without interrupting a run in progress.
     */
    private ScheduledFuture<?> mHideMenuFuture;
    /**
     * Executor that runs OnHideMenu; onDestroy calls shutdownNow on it.
     */
    private ScheduledExecutorService mTimerPool;
    /**
     * Kept so addOnPageChangeListener can remove the previous listener before adding a new one;
     * without it each initPage call would stack one more listener.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Full-screen PTZ popup, created by onClickMenuPtz and kept so the presetData observer can
     * push preset updates into it while it is shown.
     */
    PtzControlMenu ptzControlMenu;
    private Animation alphaAnimation;//alpha动画
    private VideoPagerPAdapter pagerAdapter;
    /**
     * One fragment per pager page, in page order, so its index matches the ViewPager item index;
     * release clears it and initPage refills it.
     */
    private List<VideoPreviewFragment> fragmentList;
    /**
     * Connected in onCreate and disconnected in onDestroy; scanFile registers saved recordings
     * through it.
     */
    private MediaScannerConnection mMediaScannerConnection;
    /**
     * Player height for the screen width at 16:9, set by initViewPageHeight; 0 means not measured,
     * and setViewPagerHeight then leaves the pager layout unchanged.
     */
    private int playerContainerHeight;
    /**
     * ViewPager width read after the first layout pass in initWidget; stays 0 until that posted
     * runnable has run.
     */
    private int pullHeight;
    /**
     * Tiles per page, mirrored from pageCountLiveData; the page-building arithmetic in initPage
     * divides channels into groups of this size.
     */
    private int pageCount = 1;
    /**
     * Index of the page selected before the latest onPageSelected call; that callback updates it
     * only after using the old value.
     */
    private int mPosition = 0;
    /**
     * True while the pager is idle; onClickView toggles the landscape menus only then, so a tap
     * that ends a swipe does not flash them.
     */
    private boolean isPageScrolled = true;
    /**
     * Local copy of the view model's landscape flag, flipped by fullScreenSwitch and overwritten
     * by the isLandscapeMode observer.
     */
    private boolean mIsLandscapeMode = false;//当前是否处于全屏状态
    /**
     * Taken from the launch Intent; initPage consumes it once by triggering the talk-back quick
     * action, then clears it.
     */
    private boolean isTalkBack = false;
    /**
     * Page data parallel to fragmentList: entry i holds the channels shown on page i.
     */
    private final List<VideoGridData> videoGridDataList = new ArrayList<>();
    /**
     * Hide deadlines for the landscape menus in System.nanoTime units; 0 means no hide is
     * scheduled for that menu.
     */
    long mScheduleHideVideoTop = 0;
    long mScheduleHideVideoBottom = 0;    // 底部菜单
    long mScheduleHideVideoLeft = 0;    // 左边菜单
    long mScheduleHideVideoRight = 0;    // 右边菜单
    long mScheduleHideVideoCenter = 0;   //中间菜单
    /**
     * Starts at -1 until a handler picks a mode; the toolbar right-click passes it to the view
     * model so the click does what the current device supports.
     */
    private int toolbarRight = -1;//点击工具栏右侧标识,1双目球机  2双流模式  3枪球联动
    /**
     * Touch-down coordinates recorded by the pager touch listener.
     */
    private float dx, dy;
    /**
     * While true the pager touch listener consumes events and swiping is disabled; the listener
     * resets it to false on each ACTION_DOWN and ACTION_UP.
     */
    private boolean isIv1; //true=当前处于云台

    /**
     * Launches the screen for result with Constant.MAIN_TO_VIDEO_CODE; context is cast to
     * Activity, so it must be one, and both DeviceInfoBean extras must be Serializable.
     */
    public static void start(Context context, DeviceInfoBean deviceInfoBean
            , DeviceInfoBeans deviceInfoBeans, boolean isTalkBack) {
        Intent intent = new Intent(context, VideoGridActivity.class);
        intent.putExtra("sonDevice", deviceInfoBean);
        intent.putExtra("deviceInfoBeans", deviceInfoBeans);
        intent.putExtra("isTalkBack", isTalkBack);
        ((Activity) context).startActivityForResult(intent, Constant.MAIN_TO_VIDEO_CODE);
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        // Shows the loading indicator before layout; onResume dismisses it.
        showProcess();
        // The theme has to be chosen before super.onCreate inflates the window, so a screen
        // re-created in landscape starts with the translucent fullscreen theme.
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            setTheme(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(saveInstanceState);
        // Registered for UserEvent delivery; onDestroy unregisters only if still registered.
        EventBus.getDefault().register(this);
        // A null client means no callback on connect or scan completion; scanFile simply fires
        // requests at it.
        mMediaScannerConnection = new MediaScannerConnection(this, null);
        mMediaScannerConnection.connect();//开启连接
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // setTheme on a live window does not restyle views already inflated, so the fullscreen
        // window flag is what visibly switches between landscape and portrait here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setTheme(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            setTheme(R.style.AppTheme);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The super call comes after the window flags so the new configuration is applied with the
        // flags already in place.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Wires the toolbar and landscape overlay buttons; overlay buttons all share this activity as
     * listener, and onClick dispatches them by view id.
     */
    @Override
    protected void initClick() {
        super.initClick();
        Log.d(TAG, "initClick");
        //返回按钮
        binding.toolbar.setOnLeftClickListener(v -> finish());
        //右边的按钮
        binding.toolbar.setRightImgHeight(60);
        binding.toolbar.setRightImgWidth(60);
        // The view model decides what the right button does from toolbarRight and the current
        // channel read at click time.
        binding.toolbar.setOnRightClickListener(v -> viewModel.setOnRightClickListener(this, currentPreviewAisle, toolbarRight, this));
        //更多
        binding.ivMore.setOnClickListener(v -> HSVUtil.getInstance().shortcut(this, viewModel, this, currentPreviewAisle));
        //全屏画面解锁
        binding.menuUnlock.setOnClickListener(this);
        //全屏画面返回
        binding.menuBack.setOnClickListener(this);
        //全屏麦克风按钮
        binding.menuTalkbackFf.setOnClickListener(this);
        //全屏页面的截图
        binding.sadwasfsad.setOnClickListener(this);
        //全屏录像
        binding.menuRecord.setOnClickListener(this);
        //全屏声音
        binding.ivVoice.setOnClickListener(this);
        //全屏云台
        binding.menuPtz.setOnClickListener(this);
        //全屏锁定
        binding.menuLock.setOnClickListener(this);
        //全屏画质
        binding.menuVideoType.setOnClickListener(this);
        //全屏设备切换
        binding.menuDevice.setOnClickListener(this);
        //全屏回放
        binding.menuTvPlayback.setOnClickListener(this);
        //分屏（1，4，9...）
        binding.menuGrid.setOnClickListener(this);
        //横竖屏切换
        binding.fullScreenSwitch.setOnClickListener(this);
    }

    /**
     * Sets up the screen in a fixed order: playerContainerHeight is measured first because
     * initPage passes it into each fragment, observers are attached before the model is fed the
     * devices, and initFull runs last to hide the overlay menus and start the hide timer.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initViewPageHeight();
        viewModel.setVideGridInterface(this);
        // Keeps the display awake while live video is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //进行数据监听
        onObserve();
        //左侧的更多信息
        viewModel.getHsvList(this);
        // Must exist before any observer fires, since initPage and release both work on this list.
        fragmentList = new ArrayList<>();
        DeviceInfoBeans deviceInfoBeans = (DeviceInfoBeans) getIntent().getSerializableExtra("deviceInfoBeans");
        DeviceInfoBean sonDevice = (DeviceInfoBean) getIntent().getSerializableExtra("sonDevice");
        isTalkBack = getIntent().getBooleanExtra("isTalkBack", false);
        // Both extras are needed; if either is missing the model receives no devices and no pages
        // are built.
        if (deviceInfoBeans != null && sonDevice != null) {
            if (deviceInfoBeans.getDeviceInfoBeans() != null) {
                // Feeds the device list and starting device to the model, which then publishes
                // allBean and the playable channel list.
                viewModel.changeAllBean(deviceInfoBeans.getDeviceInfoBeans(), sonDevice);
            }
        }
        //申请读写权限
        PermissionUtils.getVerifyPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        initFull();
    }

    /**
     * 设置页面容器高度
     */
    private void initViewPageHeight() {
        // Integer division runs before the multiply: a 1080-pixel wide screen gives 1080 / 16 =
        // 67, then 67 * 9 = 603, not 607.5.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        playerContainerHeight = displayMetrics.widthPixels / 16 * 9;
        Log.d(TAG, "initViewPageHeight:" + playerContainerHeight);
    }

    /**
     * Binds every view-model LiveData this screen reacts to; each handler runs on the main thread
     * as LiveData delivers to the activity.
     */
    private void onObserve() {
        // Rebuilds the pages for a new channel list, keeping focus on the selected device or,
        // before any selection, on the device that opened the screen.
        viewModel.playDeviceList.observe(this, previewAisleList -> {
            if (previewAisleList == null) return;
            DeviceInfoBean deviceInfoBean = currentPreviewAisle == null
                    ? (DeviceInfoBean) getIntent().getSerializableExtra("sonDevice")
                    : currentPreviewAisle.getDeviceInfoBean();
            initPage(previewAisleList, deviceInfoBean);
        });
        // A new device list gets a fresh bottom adapter, then the adapter is told which device is
        // current.
        viewModel.allBean.observe(this, d -> {
            setBottomAdapter(d);
            DeviceInfoBean deviceInfoBean = currentPreviewAisle == null
                    ? (DeviceInfoBean) getIntent().getSerializableExtra("sonDevice")
                    : currentPreviewAisle.getDeviceInfoBean();
            deviceDetailBottomPagerAdapter.setDeviceInfoBean(deviceInfoBean);
        });
        // Each selected channel goes through setCurrentSelect, which decides whether it is a real
        // switch.
        viewModel.playDeviceData.observe(this, previewAisleData -> {
            if (null == previewAisleData) return;
            Log.d(TAG, "当前选中通道_nickName:" + previewAisleData
                    + ",extraCapabilities:");
            setCurrentSelect(previewAisleData);
        });
        // Repeated values are ignored so an identical tile count does not rebuild the pages.
        viewModel.pageCountLiveData.observe(this, integer -> {
            if (pageCount == integer) return;
            // Any grid view collapses the dual-stream double height back to single height before
            // rebuilding.
            if (integer != 1) {
                setViewPagerHeight(false);
            }
            pageCount = integer;
            //设置全屏按钮是否可见
            binding.fullScreenSwitch.setVisibility(
                    integer == 1
                            && !viewModel.getDoubleFlow()//当前开启了双流模式的就不让全屏了
                            ? View.VISIBLE : View.GONE);
            if (integer != 1) {//多画面隐藏这权限特效
                binding.toolbar.setRightViewType(CommonToolbar.RIGHT_NONE);
            }
            DeviceInfoBean deviceInfoBean = currentPreviewAisle == null
                    ? (DeviceInfoBean) getIntent().getSerializableExtra("sonDevice")
                    : currentPreviewAisle.getDeviceInfoBean();
            // Rebuilds with the new pageCount already stored, because initPage groups channels by
            // that field.
            initPage(viewModel.getPreviewAisleDataList(), deviceInfoBean);
        });
        viewModel.record.observe(this, b -> {
            // Highlights or clears the record button in both the quick bar and the landscape
            // overlay.
            setHSVData(HSVData.VIDEO, b);
        });
        // Talk-back state also drives the voice indicator, so starting talk-back shows sound as on
        // and stopping it shows it off.
        viewModel.speak.observe(this, b -> {
            setHSVData(HSVData.TALK_BACK, b);
            setHSVData(HSVData.VOICE, b);
        });
        // A selected voice button means sound on, hence mute(!b); audio focus is requested before
        // unmuting.
        viewModel.voice.observe(this, b -> {
            setHSVData(HSVData.VOICE, b);
            if (currentPreviewAisle != null && currentPreviewAisle.getMyLVLivePlayer() != null) {
                currentPreviewAisle.getMyLVLivePlayer().audioFocus();//设置音频焦点
                currentPreviewAisle.getMyLVLivePlayer().mute(!b);
            }
        });
        viewModel.weakLightSwitch.observe(this, integer -> {
            // Only 0 and 1 change the toolbar icon; any other value leaves it as it was.
            switch (integer) {
                case 0:
                    binding.toolbar.setRightImg(R.mipmap.iv_weak_light_switch_off);
                    break;
                case 1:
                    binding.toolbar.setRightImg(R.mipmap.iv_weak_light_switch_on);
                    break;
            }
        });
        // Drive state shows the countdown hint and starts or stops the timer; the timer reports
        // back through onTick and onFinish below.
        viewModel.drive.observe(this, b -> {
            setHSVData(HSVData.DRIVE, b);
            binding.tvDriveHint.setVisibility(b ? View.VISIBLE : View.GONE);
            //计时运行
            HSVUtil.getInstance().setPeterTimeCount(b, this);
        });
        // Relabels quality controls: strings[0] is the low-quality label and strings[1] the high
        // one, picked by qualities[integer].
        viewModel.hd.observe(this, integer -> {
            Log.d(TAG, "画质改变：" + integer);
            String[] strings = HSVUtil.getInstance().getQualities();
            if (strings != null) {
                binding.menuVideoType.setText(qualities[integer] == VideoQuality.LOW ? strings[0] : strings[1]);
            }
            List<HSVViewData> HSVViewData = viewModel.getHSVViewData();

            if (HSVViewData != null) {
                // Finds the HD quick item by name and renames both its view text and its data name
                // to the chosen quality label, keeping the overlay button in step.
                for (HSVViewData data : HSVViewData) {
                    if (data.getHsvData().getName().equals(HSVData.HD.getName())) {
                        TextView tv_name = data.getView().findViewById(R.id.tv_name);
                        if (strings != null && strings.length >= 2) {
                            tv_name.setText(qualities[integer] == VideoQuality.LOW ? strings[0] : strings[1]);
                            data.getHsvData().setName(qualities[integer] == VideoQuality.LOW ? strings[0] : strings[1]);
                            binding.menuVideoType.setText(qualities[integer] == VideoQuality.LOW ? strings[0] : strings[1]);
                        }
                    }
                }
            }

        });
        // Keeps the local flag and the full-screen toggle's checked state in line with the model.
        viewModel.isLandscapeMode.observe(this, b -> {
            this.mIsLandscapeMode = b;
            binding.fullScreenSwitch.setChecked(b);
        });
        // Only a true value changes the toolbar; false leaves it to postToolRight and the other
        // handlers.
        viewModel.binocular.observe(this, b -> {
            Log.d(TAG, "是否是安佳大球机：" + b);
            if (b) {
                binding.toolbar.setRightImg(R.mipmap.binocular_joint);
                toolbarRight = 1;
            }
        });
        // Dual-stream changes resize the pager for the selected device, through the String
        // overload that also swaps players.
        viewModel.doubleFlow.observe(this, b -> {
            Log.d(TAG, "doubleFlow改变:" + b);
            if (viewModel.getPreviewAisleData() != null && viewModel.getPreviewAisleData().getDeviceInfoBean() != null) {
                setViewPagerHeight(viewModel.getPreviewAisleData().getDeviceInfoBean().getIotId()
                        , b);
            }
        });
        // After rebuilding the quick bar, each toggle state is re-posted so the new item views
        // pick up the current highlights; setHSVData looks views up in the freshly posted list.
        viewModel.hsvData.observe(this, l -> {
            if (l != null) {
                setHorizontalScrollView(l);
                viewModel.postRecord(viewModel.getRecord());
                viewModel.postSpeak(viewModel.getSpeak());
                viewModel.postDrive(viewModel.getDrive());
                viewModel.postVoice(viewModel.getVoice());
                viewModel.postHD(viewModel.getHD());
            }
        });
        // Preset updates go to both the PTZ popup and the bottom pager; each is checked for null
        // because neither may exist yet.
        viewModel.presetData.observe(this, d -> {
            Log.d(TAG, "预置点数据:" + d);
            if (null != d) {
                runOnUiThread(() -> {
                    if (ptzControlMenu != null) {
                        ptzControlMenu.updatePtz(d);
                    }
                    if (deviceDetailBottomPagerAdapter != null) {
                        deviceDetailBottomPagerAdapter.updatePtz(d);
                    }
                });
            }
        });
    }

    /**
     * Splits channels into pages of pageCount and rebuilds the pager. With 10 channels and
     * pageCount 4, pages close at i = 3 and i = 7, and the 2 left over form a third page, giving
     * 4, 4, 2. The focus page is the index the matching device lands on.
     */
    private void initPage(@NonNull List<PreviewAisleData> previewAisles, DeviceInfoBean deviceInfoBean) {
        // Stops current playback and empties fragmentList first, so new pages are not appended to
        // the old ones.
        release();
        Log.d(TAG, "initPage_playerContainerHeight1:" + playerContainerHeight);
        videoGridDataList.clear();
        List<PreviewAisleData> aisleDataList = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < previewAisles.size(); i++) {
            aisleDataList.add(previewAisles.get(i));
            if (deviceInfoBean != null && deviceInfoBean.getIotId().equals
                    (previewAisles.get(i).getDeviceInfoBean().getIotId())) {
                // fragmentList.size() at this moment is the index of the page still being filled;
                // a device at i = 5 with pageCount 4 gives page 1, the second page.
                current = fragmentList.size();
            }
            // True on the last slot of each page; with pageCount 1 every channel closes its own
            // page.
            if (i % pageCount == pageCount - 1) {
                VideoGridData videoGridData = new VideoGridData(aisleDataList);
                videoGridDataList.add(videoGridData);
                fragmentList.add(VideoPreviewFragment.newInstance(videoGridData, playerContainerHeight, pullHeight, pageCount, this));
                aisleDataList = new ArrayList<>();
            }
        }
        // Leftover channels that do not fill a page still get a page of their own.
        if (!aisleDataList.isEmpty()) {//剩余不满最大页数加入一页
            VideoGridData videoGridData = new VideoGridData(aisleDataList);
            videoGridDataList.add(videoGridData);
            fragmentList.add(VideoPreviewFragment.newInstance(videoGridData, playerContainerHeight, pullHeight, pageCount, this));
        }
        for (VideoPreviewFragment videoPreviewFragment : fragmentList) {
            videoPreviewFragment.setVideoPreviewActivityInterface(this);
        }
        // Detaching the old adapter first makes the pager drop its old pages before the new
        // adapter is attached.
        binding.videoPager.setAdapter(null);
        pagerAdapter = new VideoPagerPAdapter(getSupportFragmentManager(), fragmentList);
        binding.videoPager.setAdapter(pagerAdapter);
        binding.videoPager.setCurrentItem(current);
        // The page label is 1-based, so focus index 1 of 3 pages shows 2/3.
        binding.tvPage.setText(current + 1 + "/" + fragmentList.size());

        // A talk-back launch taps the TALK_BACK quick item once; the flag is cleared so later
        // rebuilds do not start talk-back again.
        if (isTalkBack) {
            List<HSVViewData> HSVViewData = viewModel.getHSVViewData();
            if (HSVViewData != null) {
                for (HSVViewData data : HSVViewData) {
                    if (data.getHsvData() == HSVData.TALK_BACK) {
                        viewModel.hvdOnClick(this, data, currentPreviewAisle);
                        break;
                    }
                }
            }
            isTalkBack = false;
        }
        // Replaces the page listener and touch listener for the new pages.
        addOnPageChangeListener();
        //重新发送当前选中的通道
        for (PreviewAisleData previewAisle : previewAisles) {
            if (currentPreviewAisle != null && currentPreviewAisle.getDeviceInfoBean() != null
                    && currentPreviewAisle.getDeviceInfoBean().getIotId().equals(previewAisle.getDeviceInfoBean().getIotId())) {
                Log.d(TAG, "postPreviewAisleData2:" + deviceInfoBean.getNickName());
                viewModel.postPreviewAisleData(previewAisle);
            }
        }
    }

    @Override
    public void setIotSource(DeviceInfoBean deviceInfoBean) {
        Log.d(TAG, "setIotSource:" + deviceInfoBean.getNickName());
        for (int i = 0; i < videoGridDataList.size(); i++) {
            VideoGridData videoGridData = videoGridDataList.get(i);
            if (videoGridData != null && videoGridData.getPreviewAisleDataList() != null) {
                for (int j = 0; j < videoGridData.getPreviewAisleDataList().size(); j++) {
                    PreviewAisleData previewAisleData = videoGridData.getPreviewAisleDataList().get(j);
                    if (deviceInfoBean.getIotId().equals(
                            previewAisleData
                                    .getDeviceInfoBean()
                                    .getIotId())) {
                        binding.videoPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the bottom panel together; tvHint takes the opposite state. Needs a selected
     * channel when pageCount is 1, since it reads its gun-ball flag.
     */
    private void setVis(int visibility) {
        binding.vpDeviceBottom.setVisibility(visibility);
        binding.magicIndicator.setVisibility(visibility);
        binding.llHorizontalScrollView.setVisibility(visibility);
        binding.tvHint.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        // The full-screen toggle follows the panel only in single view for non-gun-ball devices;
        // otherwise it stays hidden.
        if (pageCount == 1 && !viewModel.getPreviewAisleData().getDeviceInfoBean().isGunBall()) {
            binding.fullScreenSwitch.setVisibility(visibility);
        } else {
            binding.fullScreenSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one quick-bar item per entry, then publishes the item list to the model so other
     * handlers can find views by name, and finally attaches click handlers.
     */
    private void setHorizontalScrollView(List<HSVData> list) {
        binding.llHsv.removeAllViews();
        List<HSVViewData> HSVViewData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.video_grid_hsv_item, null);
            ImageView menu_snapshot_hsv = view.findViewById(R.id.menu_snapshot_hsv);
            TextView tv_name = view.findViewById(R.id.tv_name);
            menu_snapshot_hsv.setImageResource(list.get(i).getImage());
            tv_name.setText(list.get(i).getName());
            HSVViewData.add(new HSVViewData(list.get(i), view));
            binding.llHsv.addView(view);
        }
        viewModel.postHSVViewData(HSVViewData);
        setHSVOnClickLister(HSVViewData);
    }

    /**
     * Each click reads currentPreviewAisle when it happens, not when the listener was attached, so
     * it acts on whatever channel is selected at that moment.
     */
    public void setHSVOnClickLister(List<HSVViewData> HSVViewData) {
        for (HSVViewData data : HSVViewData) {
            data.getView().setOnClickListener(v -> viewModel.hvdOnClick(this, data, currentPreviewAisle));
        }
    }

    /**
     * Replaces any earlier page listener and installs the touch listener that lets a child block
     * swiping.
     */
    private void addOnPageChangeListener() {
        if (mPageChangeListener != null) {
            binding.videoPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "onPageScrolled:" + position);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected:" + position);
                try {
                    // Leaving for a page whose channel is not gun-ball clears the player on the
                    // previously selected page and drops dual-stream mode with single height.
                    if (!fragmentList.get(position).getCurrentDevice().getDeviceInfoBean().isGunBall()) {
                        if (fragmentList != null && mPosition < fragmentList.size()) {
                            if (fragmentList.get(mPosition) != null) {
                                fragmentList.get(mPosition).setMyLVLivePlayer(null);
                            }
                        }
                        setViewPagerHeight(false);
                        viewModel.postDoubleFlow(false);
                    }
                    // Page label and mPosition are updated last so the block above still sees the
                    // previous page index.
                    binding.tvPage.setText(position + 1 + "/" + fragmentList.size());
                    mPosition = position;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "onPageScrollStateChanged:" + state);
                // State 0 is the idle scroll state; any drag or settle marks the pager as busy.
                isPageScrolled = state == 0;
            }
        };
        binding.videoPager.addOnPageChangeListener(mPageChangeListener);
        binding.videoPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.d(TAG, "TouchEvent_onTouch");
                // DOWN and UP reset isIv1 to false and re-enable swiping before returning, so
                // those events reach the pager; on MOVE the value a child set through isIv1(true)
                // decides.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dx = motionEvent.getX();
                        dy = motionEvent.getY();
                        Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_DOWN_X:" + motionEvent.getX());
                        Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_DOWN_Y:" + motionEvent.getY());
                        Log.d(TAG, "flZoomableTextureView3_b:" + isIv1);
                        isIv1 = false;
                        binding.videoPager.setSwipeEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_MOVE_X:" + motionEvent.getX());
                        Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_MOVE_Y:" + motionEvent.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_UP_X:" + motionEvent.getX());
                        Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_UP_Y:" + motionEvent.getY());
                        isIv1 = false;
                        binding.videoPager.setSwipeEnabled(true);
                        Log.d(TAG, "枪球设置");
                        break;
                }
                Log.d(TAG, "flZoomableTextureView5_b:" + isIv1);
                // Returning true consumes the event, so the ViewPager never sees the drag.
                return isIv1;//isIv1时返回true代表不允许viewPager滑动
            }
        });
    }

    /**
     * Each call creates a new adapter with this activity as its menu callback, then rebinds the
     * tab indicator to it.
     */
    private void setBottomAdapter(List<DeviceInfoBean> list) {
        deviceDetailBottomPagerAdapter = new DeviceDetailBottomPagerAdapter(this, list);
        deviceDetailBottomPagerAdapter.setDeviceMenuInterface(this);
        binding.vpDeviceBottom.setAdapter(deviceDetailBottomPagerAdapter);
        setMessageInitMagicIndicator();
    }

    /**
     * Builds the tab strip over vpDeviceBottom; ViewPagerHelper.bind keeps the underline following
     * page scrolls.
     */
    private void setMessageInitMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magicIndicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the width instead of scrolling.
        commonNavigator.setAdjustMode(true);//标题自适应
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return messageDataList == null ? 0 : messageDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_UNSELECTED));//未选中颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_THESELECTED));//选中
                simplePagerTitleView.setText(messageDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(view -> {
                    //点击后跳转到对应的页面
                    binding.vpDeviceBottom.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.color_UNDERLINE));//下划线颜色
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, binding.vpDeviceBottom);
    }

    /**
     * Applies a channel selection. A different device first has the old one cut through the model;
     * then title, permissions, quality and toolbar mode are set by facility type. Reselecting the
     * same iotId skips both blocks and only stores the new object.
     */
    private void setCurrentSelect(PreviewAisleData previewAisle) {
        Log.d(TAG, "修改选中通道后的设置");
        if (currentPreviewAisle != null && !currentPreviewAisle.getDeviceInfoBean().getIotId().equals(previewAisle.getDeviceInfoBean().getIotId())) {
            Log.d(TAG, "修改选中通道后的设置——currentPreviewAisle：" + currentPreviewAisle.getDeviceInfoBean().isBinocular());
            viewModel.cutDevice(this, currentPreviewAisle, this);
        }
        if (currentPreviewAisle == null || !currentPreviewAisle.getDeviceInfoBean().getIotId()
                .equals(previewAisle.getDeviceInfoBean().getIotId())) {
            setTitleName(previewAisle.getDeviceInfoBean().getNickName());
            // When owned is 0 the share permissions are fetched; the answer arrives through
            // setShareDeviceJurisdictionData.
            if (previewAisle.getDeviceInfoBean().getOwned() == 0) {
                viewModel.getShareJurisdiction(this, previewAisle, null, this);
            }
            // Resets quality to index 0 for the newly selected device.
            HSVUtil.getInstance().menuQuality(0, previewAisle, viewModel, this);
            String productKey = previewAisle.getDeviceInfoBean().getFacilityType();
            // EZ devices turn off binocular and dual-stream and hide the toolbar action; in single
            // view the current page gets the stream-mode player, at double height for gun-ball
            // devices and single height otherwise.
            if ("EZ".equals(productKey)) {
                viewModel.postBinocular(false);
                viewModel.postDoubleFlow(false);
                postToolRight(false);
                if (pageCount == 1) {
                    if (previewAisle.getDeviceInfoBean().isGunBall()) {
                        //替换播放器LVPlayer
                        fragmentList.get(binding.videoPager.getCurrentItem()).setLVLivePlayer(viewModel.streamWorkModePlayer, previewAisle.getDeviceInfoBean().getIotId());
                        setViewPagerHeight(true);
                    } else {
                        fragmentList.get(binding.videoPager.getCurrentItem()).setLVLivePlayer(viewModel.streamWorkModePlayer, previewAisle.getDeviceInfoBean().getIotId());
                        setViewPagerHeight(false);
                    }
                }
            } else if ("AJ".equals(productKey)) {
                if (pageCount == 1) {
                    if (previewAisle.getDeviceInfoBean().isBinocular() || previewAisle.getDeviceInfoBean().isWeakLightSwitch()) {
                        binding.toolbar.setRightViewType(CommonToolbar.RIGHT_IMAGE);
                        if (previewAisle.getDeviceInfoBean().isBinocular()) {
                            viewModel.postBinocular(true);
                            viewModel.getProperties(previewAisle.getDeviceInfoBean(), 1);
                        }
                        if (previewAisle.getDeviceInfoBean().isWeakLightSwitch()) {
                            viewModel.postWeakLightSwitch(1);
                            viewModel.getProperties(previewAisle.getDeviceInfoBean(), 1);
                        }
                    } else {
                        viewModel.postDoubleFlow(false);
                        viewModel.postBinocular(false);
                        postToolRight(false);
                    }
                } else {
                    viewModel.postDoubleFlow(false);
                    viewModel.postBinocular(false);
                    postToolRight(false);
                }
            }
            if (deviceDetailBottomPagerAdapter != null) {
                deviceDetailBottomPagerAdapter.setDeviceInfoBean(previewAisle.getDeviceInfoBean());
            }
        }
        // Stored last so the comparisons above run against the previous selection.
        currentPreviewAisle = previewAisle;
    }

    /**
     * 点击驱赶
     */
    @Override
    public void onClickDrive(boolean b) {
        // Posting drive state triggers the drive observer, which starts or stops the countdown.
        viewModel.postDrive(b);
    }

    @Override
    public PreviewAisleData getPreviewAisleData() {
        return viewModel.getPreviewAisleData();
    }

    /**
     * Posts the tapped channel as selection; in landscape with an idle pager the same tap toggles
     * the overlay menus.
     */
    @Override
    public void onClickView(PreviewAisleData previewAisleData) {
        Log.d(TAG, "postPreviewAisleData3:" + previewAisleData.getDeviceInfoBean().getNickName());

        viewModel.postPreviewAisleData(previewAisleData);
        if (mIsLandscapeMode && isPageScrolled) {
            onClickMenu();
        }
    }

    @Override
    public boolean getLandscapeMode() {
        return viewModel.isLandscapeMode();
    }

    @Override
    public boolean getDoubleFlow() {
        return viewModel.getDoubleFlow();
    }

    private void setTitleName(String name) {
        Log.d(TAG, "设置头部标题_setTitleName:" + name);
        binding.toolbar.setTitle(name);
        binding.deviceName.setText(name);
    }

    /**
     * Shows stream-mode options; the chosen text is looked up in the AJ binocular list, and its id
     * is written as the stream mode with a success toast.
     */
    @Override
    public void onDSelectorPopup(String iotId, ArrayList<String> bhList, int bottomMargin) {
        DSelectorPopup dSelectorPopup = new DSelectorPopup(this, bhList);
        dSelectorPopup.setOffset(bottomMargin);
        dSelectorPopup.setButtonText("确定");
        dSelectorPopup.build();
        if (!dSelectorPopup.isShowing()) {
            dSelectorPopup.popOutShadow(binding.asddw);
        }
        dSelectorPopup.setSelectorListener((textIndex, text) -> {
            Log.d(TAG, "onSelectorClick" + text);
            List<MyData> binocularData = new MyData().getAjBinocular();
            for (MyData binocularDatum : binocularData) {
                if (binocularDatum.getText().equals(text)) {
                    setBinocular(iotId, binocularDatum.getId(), true);
                    break;
                }
            }
        });
    }

    /**
     * 点击录像开始
     */
    @Override
    public void startRecordMp4() {
        // Record state is driven only through the model; the record observer updates the buttons.
        viewModel.postRecord(true);
    }

    /**
     * 点击录像结束
     */
    @Override
    public void stopRecordMp4() {
        viewModel.postRecord(false);
    }

    @Override
    public void localRecording() {
        // Local recording reuses the record-start path.
        startRecordMp4();
    }

    @Override
    public void localScreenshot() {

    }

    @Override
    public void cloudScreenshot() {

    }

    @Override
    public void cloudRecording() {

    }

    /**
     * Only forwards to the bottom adapter when a selected device exists.
     */
    @Override
    public void onClickShare() {
        if (deviceDetailBottomPagerAdapter != null) {
            if (viewModel.getPreviewAisleData().getDeviceInfoBean() != null) {
                deviceDetailBottomPagerAdapter.setShare();
            }
        }
    }

    /**
     * Writes StreamWorkMode on the device as {"iotId": iotId, "items": {"StreamWorkMode": type}}.
     * On a successful write for the still-selected device, dual-stream becomes type == 4; a failed
     * write posts nothing and shows no toast.
     */
    @Override
    public void setBinocular(String iotId, int type, boolean isLoadingToast) {
        JSONObject itemsJson = new JSONObject();
        JSONObject object = new JSONObject();
        itemsJson.put("StreamWorkMode", type);
        object.put("items", itemsJson);
        object.put("iotId", iotId);
        PanelDevice panelDevice = new PanelDevice(iotId);
        panelDevice.setProperties(object.toString(), (b, o) -> {
            if (b) {
                // Written: the selected camera's second stream starts (mode 4) or stops.
                if (iotId.equals(viewModel.getPreviewAisleData().getDeviceInfoBean().getIotId())) {
                    viewModel.postDoubleFlow(type == 4);
                }
                if (isLoadingToast) {
                    ToastUtils.showShort("设置成功");
                }
            }
        });
        // The layout resizes immediately, before the device answers: type 4 doubles the pager
        // height, any other type restores single height.
        setViewPagerHeight(type == 4 ? true : false);
    }

    /**
     * Lists light options and, on selection, matches the text and sends the setting by facility
     * type: AJ uses the item's preset and id, EZ its state; other types send nothing.
     */
    @Override
    public void lightConfigPopup(int height, DeviceInfoBean deviceInfoBean, boolean isOpen
            , ArrayList<String> xList, List<MyData> data) {
        DSelectorPopup dSelectorPopup = new DSelectorPopup(this, xList);
        dSelectorPopup.setOffset(height);
        dSelectorPopup.setButtonText("确定");
        dSelectorPopup.build();
        if (!dSelectorPopup.isShowing()) {
            dSelectorPopup.popOutShadow(binding.asddw);
        }
        dSelectorPopup.setSelectorListener((index, text) -> {
            for (MyData d : data) {
                Log.d(TAG, "lightConfigPopup,text=" + text + ",data1=" + d);
                if (text.equals(d.getText())) {
                    Log.d(TAG, "lightConfigPopup,productKey=" + deviceInfoBean.getFacilityType());
                    if ("AJ".equals(deviceInfoBean.getFacilityType())) {
                        DeviceAJSet.getInstance().setAJLamplight(this, deviceInfoBean.getIotId()
                                , isOpen, d.getPreset(), d.getId());
                    } else if ("EZ".equals(deviceInfoBean.getFacilityType())) {
                        DeviceEZSet.getInstance().setEZLamplight(deviceInfoBean, d.getState());
                    }
                    break;
                }
            }
        });
        // The loading indicator closes once the popup is on screen, not after a selection.
        dismissProcess();
    }

    /**
     * Offers the four AJ image orientations; the choice is currently only logged. The popup is
     * built inside runOnUiThread, so this can be called from a background callback.
     */
    @Override
    public void spinAJPopup(DeviceInfoBean deviceInfoBean, int offset) {
        ArrayList<String> strAJFrames = new ArrayList<>();
        strAJFrames.add(AJFrames.NORMAL.getTitle());
        strAJFrames.add(AJFrames.OPPOSITE_ANGLES_OVERTURN.getTitle());
        strAJFrames.add(AJFrames.LEVEL_MIRROR_IMAGE.getTitle());
        strAJFrames.add(AJFrames.VERTICAL_MIRROR_IMAGE.getTitle());
        runOnUiThread(() -> {
            DSelectorPopup dSelectorPopup = new DSelectorPopup(this, strAJFrames);
            dSelectorPopup.setTitleText("图像设置");
            dSelectorPopup.setOffset(offset);
            dSelectorPopup.setButtonText("确定");
            dSelectorPopup.build();
            if (!dSelectorPopup.isShowing()) {
                dSelectorPopup.popOutShadow(binding.asddw);
            }
            dSelectorPopup.setSelectorListener((index, text) -> {
                Log.d(TAG, "安佳旋转选择弹窗_framesType:" + text);
            });
            dismissProcess();
        });
    }

    /**
     * Shared by every instance of this class because it is static.
     */
    private static long lastClickTime;

    /**
     * Returns true when at least 1500 ms have passed since the previous call, and records the time
     * on every call. Taps at 0, 500 and 2200 ms return true, false, false, because the 500 ms tap
     * resets the window.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean isClick = false;
        if (timeD >= MIN_CLICK_DELAY_TIME) {
            isClick = true;
        }
        lastClickTime = time;
        return isClick;
    }

    private static final int MIN_CLICK_DELAY_TIME = 1500;

    /**
     * Stops, resets and releases the stream-mode player and each channel player, stops the
     * hide-menu timer, unregisters from EventBus and disconnects the scanner, all before the super
     * call.
     */
    @Override
    protected void onDestroy() {
        if (viewModel.streamWorkModePlayer != null) {
            Log.d(TAG, "streamWorkModePlayer_onDestroy");
            viewModel.streamWorkModePlayer.stop();
            viewModel.streamWorkModePlayer.reset();
            viewModel.streamWorkModePlayer.release();
        }
        if (viewModel.getPreviewAisleDataList() != null) {
            for (PreviewAisleData aisleData : viewModel.getPreviewAisleDataList()) {
                Log.d(TAG, "lvLivePlayer_onDestroy");
                if (aisleData.getMyLVLivePlayer() != null) {
                    aisleData.getMyLVLivePlayer().stop();
                    aisleData.getMyLVLivePlayer().reset();
                    aisleData.getMyLVLivePlayer().release();
                }
            }
        }
        if (mHideMenuFuture != null) {
            mHideMenuFuture.cancel(false);
        }
        if (mTimerPool != null) {
            mTimerPool.shutdownNow();
        }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (mMediaScannerConnection != null) {
            mMediaScannerConnection.disconnect();//断开连接
        }
        super.onDestroy();
    }

    /**
     * Cuts the selected device and stops and resets channel players without releasing them
     * (release happens in onDestroy), then empties the page list and tells the adapter.
     */
    private void release() {
        if (null != currentPreviewAisle) {
            Log.d(TAG, "修改选中通道后的设置——currentPreviewAisle：" + currentPreviewAisle.getDeviceInfoBean().isBinocular());
            viewModel.cutDevice(this, currentPreviewAisle, this);
        }
        List<PreviewAisleData> previewAisleDataList = viewModel.getPreviewAisleDataList();
        if (previewAisleDataList != null) {
            for (PreviewAisleData previewAisleData : previewAisleDataList) {
                if (previewAisleData.getMyLVLivePlayer() != null) {
                    previewAisleData.getMyLVLivePlayer().stop();//停止播放
                    previewAisleData.getMyLVLivePlayer().reset();//重置播放媒体资源
                }
            }
        }
        fragmentList.clear();
        if (null != pagerAdapter) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the portrait layout between single and double player height; in landscape it
     * returns at once so full screen keeps MATCH_PARENT. With playerContainerHeight 603, doubled
     * gives 1206.
     */
    private void setViewPagerHeight(boolean doubled) {
        Log.d(TAG, "setViewPagerHeight_sm:" + doubled);
        Log.d(TAG, "mIsLandscapeMode:" + viewModel.isLandscapeMode());
        Log.d(TAG, "setViewPagerHeight_playerContainerHeight:" + playerContainerHeight);
        if (viewModel.isLandscapeMode()) {//当前全屏模式
            return;
        }
        // Doubled height hides the bottom panel to make room for the second stream.
        setVis(doubled ? View.GONE : View.VISIBLE);
        if (playerContainerHeight != 0)
            binding.videoPager.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT
                    , doubled ? playerContainerHeight * 2 : playerContainerHeight));
    }

    /**
     * 双击视频区域全屏
     */
    @Override
    public void onDoubleTap(@NonNull PreviewAisleData previewAisleData) {
        if (pageCount == 1) {
            fullScreenSwitch(previewAisleData.getDeviceInfoBean());
        } else {
            Log.d(TAG, "postPreviewAisleData4:" + previewAisleData.getDeviceInfoBean().getNickName());
            viewModel.postPreviewAisleData(previewAisleData);
            viewModel.changePageCount(1);
            if (deviceDetailBottomPagerAdapter != null) {
                deviceDetailBottomPagerAdapter.checkRadioGroup(1);
            }
        }
    }

    /**
     * 横竖屏幕切换方法
     */
    public void fullScreenSwitch(DeviceInfoBean deviceInfoBean) {
        PreviewAisleData previewAisleData = viewModel.getPreviewAisleData();
        if (previewAisleData != null && previewAisleData.getDeviceInfoBean() != null) {
            //判断设备一致时才进行横竖屏幕切换
            if (previewAisleData.getDeviceInfoBean().getIotId().equals(deviceInfoBean.getIotId())) {
                Log.d(TAG, "进入全屏预览:" + viewModel.isLandscapeMode());
                // Receives the pre-toggle value, so leaving landscape gets the portrait bar
                // colors.
                setSystemUiVisibility(mIsLandscapeMode);
                if (mIsLandscapeMode) {//当前是全屏模式就退出全屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    binding.toolbar.setVisibility(View.VISIBLE);
                    binding.llHorizontalScrollView.setVisibility(View.VISIBLE);
                    binding.magicIndicator.setVisibility(View.VISIBLE);
                    binding.vpDeviceBottom.setVisibility(View.VISIBLE);
                    binding.rlFull.setVisibility(View.GONE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    binding.toolbar.setVisibility(View.GONE);
                    binding.llHorizontalScrollView.setVisibility(View.GONE);
                    binding.magicIndicator.setVisibility(View.GONE);
                    binding.vpDeviceBottom.setVisibility(View.GONE);
                    binding.rlFull.setVisibility(View.VISIBLE);
                }
                for (VideoPreviewFragment videoPreviewFragment : fragmentList) {
                    // Leaving landscape gives fragments the 16:9 height; entering gives them the
                    // root width measured before the rotation takes effect.
                    videoPreviewFragment.setFirstTileHeight(mIsLandscapeMode, mIsLandscapeMode ? playerContainerHeight : binding.getRoot().getWidth());
                }
                // Pager returns to 16:9 height when leaving and fills the screen when entering.
                binding.videoPager.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT
                        , mIsLandscapeMode ? playerContainerHeight : ConstraintLayout.LayoutParams.MATCH_PARENT));
                mIsLandscapeMode = !mIsLandscapeMode;
                // Publishes the new mode; the isLandscapeMode observer writes it back into the
                // local field and the toggle.
                viewModel.updateLandscapeModeStatus(mIsLandscapeMode);
                binding.rlFull.setVisibility(mIsLandscapeMode ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 横竖屏切换时变更状态
     *
     * @param isLandscape 是否是横屏模式
     */
    private void setSystemUiVisibility(boolean isLandscape) {
        // The color chosen depends on the pre-toggle landscape flag passed by fullScreenSwitch.
        getWindow().setStatusBarColor(getResources().getColor(isLandscape ? R.color.status_bar_color : R.color.color_030303));
        getWindow().setNavigationBarColor(getResources().getColor(isLandscape ? R.color.white : R.color.color_030303));
    }

    @Override
    //回调函数
    public void tvConfirm(List<DeviceInfoBean> list) {//分享事件回调
        // Opens the share screen for the chosen devices with Constant.VIDEO_GRID_REQUEST as
        // request code.
        Log.d(TAG, "tvConfirm:" + list.size());
        ShareDevicesData shareDevicesData = new ShareDevicesData();
        shareDevicesData.setDeviceList(list);
        ShareActivity.startActivity(this, shareDevicesData, Constant.VIDEO_GRID_REQUEST);
    }

    @Override
    public boolean getCruise() {
        return viewModel.getCruise();
    }

    @Override
    public List<FavoriteSetting> getPresetData() {
        return viewModel.getPresetData();
    }

    @Override
    public void setHorizontal(List<HSVData> list) {
        // The hsvData observer rebuilds the quick bar from this list.
        viewModel.postHSVData(list);
    }

    @Override
    public void setShareDeviceJurisdictionData(PreviewAisleData previewAisleData, ShareDeviceJurisdictionData shareDeviceJurisdictionData) {
        // Results for a device that is no longer selected are ignored; a null result counts as no
        // permission, otherwise permission3 decides.
        if (deviceDetailBottomPagerAdapter != null) {
            if (previewAisleData.getDeviceInfoBean().getIotId().equals(viewModel.getPreviewAisleData().getDeviceInfoBean().getIotId())) {
                if (shareDeviceJurisdictionData == null) {
                    deviceDetailBottomPagerAdapter.setJurisdiction(false);
                } else {
                    deviceDetailBottomPagerAdapter.setJurisdiction(shareDeviceJurisdictionData.isPermission3());
                }
            }
        }
    }

    @Override
    public void changeHD(boolean b, Object o) {
        if (b) {
            if (currentPreviewAisle.getDeviceInfoBean().isGunBall() && pageCount == 1) {
                fragmentList.get(mPosition).initResetPlayer();
            }
        } else {
            Log.e(TAG, "修改画质失败");
        }
    }

    @Override
    public void isIv1(boolean isIv1) {
        // Also toggles pager swiping directly, so a child can block swipes before the next touch
        // event arrives.
        this.isIv1 = isIv1;
        binding.videoPager.setSwipeEnabled(isIv1 ? false : true);//true代表可以滑动
    }

    @Override
    public float getTopHeight() {
        return binding.toolbar.getHeight();
    }

    @Override
    public void setBitmap(Bitmap zoomableTextureViewBitmap) {
        // Passes the captured frame to the bottom pager.
        deviceDetailBottomPagerAdapter.setBitmap(zoomableTextureViewBitmap);
    }

    //镜头操控时不让左右滑动
    @Override
    public void setVisIv1(DeviceInfoBean deviceInfoBean) {
        // Lens control needs owned == 1, or share data with permission3; otherwise a toast is
        // shown and nothing changes.
        if (!(currentPreviewAisle.getDeviceInfoBean().getOwned() == 1
                || (currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData() != null
                && currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData().isPermission3()))) {
            ToastUtils.showShort("权限不足，无法操作");
            return;
        }

        // Finds the fragment showing the device and hands it the pager width; a fragment without a
        // current device throws inside the try and is skipped.
        if (fragmentList != null && mPosition < fragmentList.size()) {
            for (VideoPreviewFragment fragment : fragmentList) {
                if (fragment != null) {
                    try {
                        if (fragment.getCurrentDevice().getDeviceInfoBean() != null && deviceInfoBean.getIotId().equals(fragment.getCurrentDevice().getDeviceInfoBean().getIotId())) {
                            fragment.setVisIv1(binding.videoPager.getWidth());
                            break;
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    @Override
    public void updatePtz(DeviceInfoBean deviceInfoBean, List<FavoriteSetting> favoriteSettings) {
        // Presets for a device that is not selected are dropped, so a late response cannot
        // overwrite the current device's list.
        if (favoriteSettings != null) {
            if (currentPreviewAisle != null && currentPreviewAisle.getDeviceInfoBean() != null
                    && currentPreviewAisle.getDeviceInfoBean().getIotId().equals(deviceInfoBean.getIotId())) {
                viewModel.postPresetData(favoriteSettings);
            }
        }
    }

    @Override
    public void ptzActionControl(ActionTypeEnum actionType, int stopType) {
        // Shared devices need permission3; owned devices always send. Any exception, including one
        // from missing share data, is caught and logged.
        try {
            if (currentPreviewAisle.getDeviceInfoBean().getOwned() == 0) {
                if (currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData().isPermission3())
                    viewModel.ptzActionControl(this, actionType, stopType, viewModel.getSpeed());
            } else {
                viewModel.ptzActionControl(this, actionType, stopType, viewModel.getSpeed());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changePageCount(int pageCount) {
        // Goes through the model so pageCountLiveData drives the rebuild.
        viewModel.changePageCount(pageCount);
    }

    @Override
    public void changePresetStep(int offset) {
        // Stores the step as the PTZ speed that ptzActionControl reads.
        viewModel.postSpeed(offset);
    }

    @Override
    public void operatePreset(DeviceInfoBean deviceInfoBean, int stopType
            , ActionTypeEnum actionType, FavoriteSetting favoriteSetting) {
        // Same permission rule as PTZ control, with the share data checked for null first.
        if (currentPreviewAisle.getDeviceInfoBean().getOwned() == 0) {
            if (currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData() != null
                    && currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData().isPermission3())
                viewModel.operatePreset(this, deviceInfoBean, stopType, actionType, favoriteSetting);
        } else {
            viewModel.operatePreset(this, deviceInfoBean, stopType, actionType, favoriteSetting);
        }
    }

    @Override
    public void setCruise(boolean b) {
        viewModel.postCruise(b);
    }

    /**
     * Sets a quick-bar item's selected state, matched by name, and starts the looping alpha
     * animation while selected; it then mirrors the state onto the matching landscape overlay
     * control.
     */
    private void setHSVData(HSVData hsvData, boolean isSelect) {
        Log.d(TAG, "设置快捷栏数据的选择状态");
        List<HSVViewData> HSVViewData = viewModel.getHSVViewData();
        if (HSVViewData != null) {
            for (HSVViewData data : HSVViewData) {
                if (data.getHsvData().getName().equals(hsvData.getName())) {
                    ImageView menu_snapshot_hsv = data.getView().findViewById(R.id.menu_snapshot_hsv);
                    menu_snapshot_hsv.setSelected(isSelect);
                    if (isSelect) {
                        menu_snapshot_hsv.startAnimation(alphaAnimation);
                    } else {
                        menu_snapshot_hsv.clearAnimation();
                    }
                }
            }
        }

        if (hsvData.getName().equals(HSVData.VOICE.getName())) {//声音
            binding.ivVoice.setSelected(isSelect);
            if (isSelect) {
                binding.ivVoice.startAnimation(alphaAnimation);
            } else {
                binding.ivVoice.clearAnimation();
            }
        } else if (hsvData.getName().equals(HSVData.VIDEO.getName())) {//录像
            binding.menuRecord.setSelected(isSelect);
            if (isSelect) {
                binding.menuRecord.startAnimation(alphaAnimation);
            } else {
                binding.menuRecord.clearAnimation();
            }
        } else if (hsvData.getName().equals(HSVData.TALK_BACK.getName())) {//对讲
            // Talk-back swaps two icons by visibility instead of a selected state, and animates
            // the shared container.
            if (isSelect) {
                binding.menuTalkback.setVisibility(View.GONE);
                binding.menuTalkback2.setVisibility(View.VISIBLE);
                binding.menuTalkbackFf.startAnimation(alphaAnimation);
            } else {
                binding.menuTalkback.setVisibility(View.VISIBLE);
                binding.menuTalkback2.setVisibility(View.GONE);
                binding.menuTalkbackFf.clearAnimation();
            }
        }
    }

    /**
     * In nanoseconds, to be added to System.nanoTime: 9,000,000,000 ns is 9 seconds.
     */
    static final long HIDE_MENU_DELAY = 9000000000L;    // 9s

    /**
     * Bit flags for the overlay menus; DEFAULT combines bits 1, 4, 8 and 32 into 45, so the bottom
     * bit is not part of it.
     */
    static final int MENU_FLAG_NONE = 0;
    static final int MENU_FLAG_VIDEO_TOP = 1 << 0;    // 视频全屏模式的顶部菜单
    static final int MENU_FLAG_VIDEO_BOTTOM = 1 << 1;
    static final int MENU_FLAG_VIDEO_LEFT = 1 << 2;
    static final int MENU_FLAG_VIDEO_RIGHT = 1 << 3;
    static final int MENU_FLAG_VIDEO_CENTER = 1 << 5;
    static final int MENU_FLAG_VIDEO_DEFAULT = MENU_FLAG_VIDEO_TOP | MENU_FLAG_VIDEO_LEFT
            | MENU_FLAG_VIDEO_RIGHT | MENU_FLAG_VIDEO_CENTER;
    static final int MENU_FLAG_BACK = 0x010000;    // 视频全屏模式的后退按钮
    /**
     * Bits of overlay menus currently shown; showMenu sets and hideMenu clears them.
     */
    int mMenuFlag = MENU_FLAG_NONE;
    /**
     * While locked, taps toggle only the center menu, which holds the unlock control.
     */
    private boolean mLockFlag = false;

    private static ScheduledExecutorService smTimerPool;

    /**
     * 隐藏菜单任务
     */
    class OnHideMenu implements Runnable {
        @Override
        public void run() {
            long current = System.nanoTime();
            if (0 < mScheduleHideVideoTop) {
                if (mScheduleHideVideoTop < current) {
                    runOnUiThread(() -> hideMenu(MENU_FLAG_VIDEO_TOP));
                }
            }
            if (0 < mScheduleHideVideoLeft) {
                if (mScheduleHideVideoLeft < current) {
                    runOnUiThread(() -> hideMenu(MENU_FLAG_VIDEO_LEFT));
                }
            }
            if (0 < mScheduleHideVideoRight) {
                if (mScheduleHideVideoRight < current) {
                    runOnUiThread(() -> hideMenu(MENU_FLAG_VIDEO_RIGHT));
                }
            }
            if (0 < mScheduleHideVideoCenter) {
                if (mScheduleHideVideoCenter < current) {
                    runOnUiThread(() -> hideMenu(MENU_FLAG_VIDEO_CENTER));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the loading indicator opened in onCreate; Util.isVideo marks the screen as
        // visible so push events can show a popup.
        dismissProcess();
        Util.isVideo = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the visibility mark so push events are not shown over another screen.
        Util.isVideo = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initFull() {
        // Starts with the default overlay menus hidden.
        hideMenu(MENU_FLAG_VIDEO_DEFAULT);

        // A fresh single-thread pool is made on each call; the task is scheduled only while
        // mHideMenuFuture is null, first after 1 s and then 1 s after each run ends.
        smTimerPool = Executors.newScheduledThreadPool(1);
        mTimerPool = smTimerPool;
        if (mHideMenuFuture == null) {
            mHideMenuFuture = smTimerPool.scheduleWithFixedDelay(
                    new OnHideMenu(), 1000, 1000, TimeUnit.MILLISECONDS);
        }

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Looping animation used to pulse selected quick-bar and overlay buttons.
        alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_loop);
        // Posted so the width is read after the first layout; reading it directly here would give
        // 0.
        binding.videoPager.post(new Runnable() {
            @Override
            public void run() {
                pullHeight = binding.videoPager.getWidth();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches landscape overlay and full-screen toggle clicks by view id.
        switch (v.getId()) {
            case R.id.full_screen_switch:
                Log.d(TAG, "全屏页面切换按钮");
                fullScreenSwitch(viewModel.getPreviewAisleData().getDeviceInfoBean());
                break;
            case R.id.iv_voice:
                Log.d(TAG, "全屏页面的的声音");
                HSVUtil.getInstance().onClickVoice(this, viewModel, viewModel.getPreviewAisleData(), viewModel.getVoice());
                break;
            case R.id.menu_record:
                Log.d(TAG, "全屏页面的的录像");
                HSVUtil.getInstance().onClickVideo(this, v, viewModel.getRecord(), viewModel, this);
                break;
            case R.id.menu_video_type:
                Log.d(TAG, "全屏页面的的画质");
                // Quality change for a shared device needs share data with permission4; owned
                // devices go straight through.
                if (currentPreviewAisle != null && currentPreviewAisle.getDeviceInfoBean() != null) {

                    if (currentPreviewAisle.getDeviceInfoBean().getOwned() == 0) {
                        if (currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData() != null) {
                            if (currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData().isPermission4()) {
                                HSVUtil.getInstance().onClickHD(this, getPreviewAisleData(), viewModel, v, this);
                            } else {
                                ToastUtils.showShort("权限不足，无法使用对讲功能");
                            }
                        } else {
                            ToastUtils.showShort("权限不足，无法使用对讲功能");
                        }
                    } else {
                        HSVUtil.getInstance().onClickHD(this, getPreviewAisleData(), viewModel, v, this);
                    }
                }
                break;
            case R.id.sadwasfsad:
                Log.d(TAG, "全屏页面的的截图");
                // Screenshot handling, including saving, is done by HSVUtil with this activity as
                // callback.
                HSVUtil.getInstance().onClickScreenshot(this, v, this);
                break;
            case R.id.menu_back:
                Log.d(TAG, "全屏页面的的解锁_menu_back");
                fullScreenSwitch(viewModel.getPreviewAisleData().getDeviceInfoBean());
                break;
            case R.id.menu_device:
                Log.d(TAG, "全屏页面的的设备");
                onClickMenuDevice();
                break;
            case R.id.menu_grid:
                Log.d(TAG, "全屏页面的的多画面");
                onClickMenuGrid(v);
                break;
            case R.id.menu_lock:
                Log.d(TAG, "全屏页面的的锁定");
                onClickMenuLock();
                break;
            case R.id.menu_ptz:
                Log.d(TAG, "全屏页面的的云台控制");
                // PTZ for a shared device needs permission3; a shared device without share data
                // does nothing and shows no toast.
                if (currentPreviewAisle != null && currentPreviewAisle.getDeviceInfoBean() != null) {
                    if (currentPreviewAisle.getDeviceInfoBean().getOwned() == 0) {
                        if (currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData() != null) {
                            if (currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData().isPermission3()) {
                                onClickMenuPtz();
                            } else {
                                ToastUtils.showShort("权限不足，无法操作");
                            }
                        }
                    } else {
                        onClickMenuPtz();
                    }
                }
                break;
            case R.id.menu_talkback_ff:
                Log.d(TAG, "全屏页面的的麦克风按钮");
                // Talk-back for a shared device needs permission2, with the same no-op when share
                // data is missing.
                if (currentPreviewAisle != null && currentPreviewAisle.getDeviceInfoBean() != null) {
                    if (currentPreviewAisle.getDeviceInfoBean().getOwned() == 0) {
                        if (currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData() != null) {
                            if (currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData().isPermission2()) {
                                HSVUtil.getInstance().onClickSpeak(this, viewModel.getPreviewAisleData(), viewModel.getSpeak(), viewModel);
                            } else {
                                ToastUtils.showShort("权限不足，无法使用对讲功能");
                            }
                        }
                    } else {
                        HSVUtil.getInstance().onClickSpeak(this, viewModel.getPreviewAisleData(), viewModel.getSpeak(), viewModel);
                    }
                }
                break;
            case R.id.menu_tv_playback:
                Log.d(TAG, "全屏页面的的回放");
                // Throttled by isFastClick so repeated taps within 1.5 s do not open playback
                // twice.
                if (isFastClick()) {
                    HSVUtil.getInstance().playback(this, getPreviewAisleData(), null, this);
                }
                break;
            case R.id.menu_unlock:
                Log.d(TAG, "全屏页面的的解锁");
                onClickMenuUnlock();
                break;
        }
    }

    @Override
    public void postToolRight(boolean isHaveWeakLight) {
        // Sets mode 2 in every case, but the toolbar image is shown only when weak light is
        // available and the view shows one tile.
        toolbarRight = 2;
        binding.toolbar.setRightViewType(isHaveWeakLight && pageCount == 1 ? CommonToolbar.RIGHT_IMAGE : CommonToolbar.RIGHT_NONE);
    }

    @Override
    public void postDoubleFlow(DeviceInfoBean deviceInfoBean, boolean isDual) {
        // Applies the dual-stream flag only when it belongs to the selected device.
        Log.d(TAG, "是否开启了双流模式1：" + deviceInfoBean.getNickName() + ",b=" + isDual);
        Log.d(TAG, "是否开启了双流模式1：" + viewModel.getPreviewAisleData().getDeviceInfoBean().getNickName());
        if (viewModel.getPreviewAisleData() != null
                && viewModel.getPreviewAisleData().getDeviceInfoBean().getIotId().equals(deviceInfoBean.getIotId())) {
            viewModel.postDoubleFlow(isDual);
        }
    }

    @Override
    public void requestProperties(DeviceInfoBean deviceInfoBean, Object data, int requestCount) {
        // Hands raw property data to the model with the request count used for its retries.
        viewModel.analysisProperties(this, deviceInfoBean, data, requestCount);
    }

    @Override
    public void setViewPagerHeight(String iotId, boolean doubleFlow) {//双流模式切换
        Log.d(TAG, "是否开启了双流模式_setViewPagerHeight,isa=" + doubleFlow + ",iotId=" + iotId + ",pageCount=" + pageCount);
        runOnUiThread(() -> {
            // In a grid view a true flag still takes the off branch, so grids never use the second
            // stream.
            if (doubleFlow && pageCount == 1) {
                try {
                    if (viewModel.streamWorkModePlayer == null) {
                        viewModel.streamWorkModePlayer = new MyLVLivePlayer(HiVeViewApplication.getApp());
                    }

                    if (iotId.equals(viewModel.getPreviewAisleData().getDeviceInfoBean()
                            .getIotId())) {
                        //替换播放器LVPlayer
                        fragmentList.get(binding.videoPager.getCurrentItem()).setLVLivePlayer
                                (viewModel.streamWorkModePlayer, iotId);
                        setViewPagerHeight(true);
                    } else {
                        fragmentList.get(binding.videoPager.getCurrentItem()).setLVLivePlayer(null, iotId);//播放器置空
                        setViewPagerHeight(false);
                    }


                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            } else {//关闭双流模式
                if (viewModel.streamWorkModePlayer != null) {
                    viewModel.streamWorkModePlayer.stop();
                }
                // With no pages built there is no fragment to clear, but the height is still
                // reset.
                if (!fragmentList.isEmpty()) {//fragmentList有数据时
                    fragmentList.get(binding.videoPager.getCurrentItem()).setLVLivePlayer(null, iotId);//播放器置空
                }
                setViewPagerHeight(false);
            }
        });
    }

    @Override
    public void isDualScreen(DeviceInfoBean deviceInfoBean, boolean b) {//双流模式点击事件
        // Ignored unless it concerns the selected device.
        if (currentPreviewAisle == null || !currentPreviewAisle.getDeviceInfoBean().getIotId().equals(deviceInfoBean.getIotId()))
            return;

        // runOnUiThread runs at once when already on the main thread, so the resize happens before
        // setVis here in that case.
        setViewPagerHeight(deviceInfoBean.getIotId(), b);
        setVis(View.VISIBLE);
        // Gun-ball devices get the linkage icon as mode 3, visible only in single view; binocular
        // devices get the joint icon as mode 1.
        if (deviceInfoBean.isGunBall()) {//枪球
            binding.toolbar.setRightImg(R.mipmap.iv_linkage_off);
            toolbarRight = 3;
            if (pageCount == 1) {
                binding.toolbar.setRightViewType(CommonToolbar.RIGHT_IMAGE);
            } else {
                binding.toolbar.setRightViewType(CommonToolbar.RIGHT_NONE);
            }
        } else if (deviceInfoBean.isBinocular()) {//安佳大球机
            binding.toolbar.setRightViewType(CommonToolbar.RIGHT_IMAGE);
            binding.toolbar.setRightImg(R.mipmap.binocular_joint);
            toolbarRight = 1;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        binding.tvDriveHint.setTextColor(Color.parseColor("#FFFFFF"));
        binding.tvDriveHint.setClickable(false);
        DecimalFormat format1 = new DecimalFormat("##.##");
        // Shows whole seconds within the minute: 45800 ms gives 45800 % 60000 = 45800, then / 1000
        // = 45; 75000 ms gives 15. The long division already drops the fraction.
        binding.tvDriveHint.setText("驱赶倒计时 " + format1.format(millisUntilFinished % (60 * 1000) / 1000) + " 秒");
    }

    @Override
    public void onFinish() {
        // Turning drive off lets the drive observer hide the hint and stop the countdown.
        viewModel.postDrive(false);
    }

    /**
     * Hides each overlay menu whose bit is set, with an exit animation if visible, then clears its
     * bit and deadline so OnHideMenu stops checking it.
     */
    private void hideMenu(int menuType) {
        // 顶部菜单
        if (0 != (menuType & MENU_FLAG_VIDEO_TOP)) {
            Log.d(TAG, "隐藏顶部菜单");
            if (View.VISIBLE == binding.menuVideoTop.getVisibility()) {
                binding.menuVideoTop.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
                binding.menuVideoTop.startAnimation(animation);
            }
            mMenuFlag &= ~MENU_FLAG_VIDEO_TOP;
            mScheduleHideVideoTop = 0;
        }
        // 左边菜单
        if (0 != (menuType & MENU_FLAG_VIDEO_LEFT)) {
            Log.d(TAG, "隐藏左侧菜单");
            if (View.VISIBLE == binding.getRoot().getVisibility()) {
                binding.menuVideoLeft.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
                binding.menuVideoLeft.startAnimation(animation);
            }
            mMenuFlag &= ~MENU_FLAG_VIDEO_LEFT;
            mScheduleHideVideoLeft = 0;
        }
        // 右边菜单
        if (0 != (menuType & MENU_FLAG_VIDEO_RIGHT)) {
            Log.d(TAG, "隐藏右侧菜单");
            // The unlock background is hidden whenever the right menu is hidden.
            binding.menuUnlockBackground.setVisibility(View.GONE);
            if (View.VISIBLE == binding.menuVideoRight.getVisibility()) {
                binding.menuVideoRight.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
                binding.menuVideoRight.startAnimation(animation);
            }
            mMenuFlag &= ~MENU_FLAG_VIDEO_RIGHT;
            mScheduleHideVideoRight = 0;
        }
        if (0 != (menuType & MENU_FLAG_VIDEO_CENTER)) {
            Log.d(TAG, "隐藏中间菜单");
            if (View.VISIBLE == binding.menuVideoCenter.getVisibility()) {
                binding.menuVideoCenter.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
                binding.menuVideoCenter.startAnimation(animation);
            }
            mMenuFlag &= ~MENU_FLAG_VIDEO_CENTER;
            mScheduleHideVideoCenter = 0;
        }
    }

    /**
     * Shows each overlay menu whose bit is set and sets its deadline to now plus 9 s; showing a
     * menu that is already visible only extends its deadline.
     */
    private void showMenu(int menuType) {
        long current = System.nanoTime();

        // 顶部菜单
        if (0 != (menuType & MENU_FLAG_VIDEO_TOP)) {
            if (View.VISIBLE != binding.menuVideoTop.getVisibility()) {
                binding.menuVideoTop.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
                binding.menuVideoTop.startAnimation(animation);
            }
            mMenuFlag |= MENU_FLAG_VIDEO_TOP;
            mScheduleHideVideoTop = current + HIDE_MENU_DELAY;
        }
        // 左边菜单
        if (0 != (menuType & MENU_FLAG_VIDEO_LEFT)) {
            if (View.VISIBLE != binding.menuVideoLeft.getVisibility()) {
                binding.menuVideoLeft.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                binding.menuVideoLeft.startAnimation(animation);
            }
            mMenuFlag |= MENU_FLAG_VIDEO_LEFT;
            mScheduleHideVideoLeft = current + HIDE_MENU_DELAY;
        }
        // 右边菜单
        if (0 != (menuType & MENU_FLAG_VIDEO_RIGHT)) {
            if (View.VISIBLE != binding.menuVideoRight.getVisibility()) {
                binding.menuVideoRight.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                binding.menuVideoRight.startAnimation(animation);
            }
            mMenuFlag |= MENU_FLAG_VIDEO_RIGHT;
            mScheduleHideVideoRight = current + HIDE_MENU_DELAY;
        }
        // 中间菜单
        if (0 != (menuType & MENU_FLAG_VIDEO_CENTER)) {
            // The unlock background follows the lock state each time the center menu is shown.
            setCenterMenu();
            if (View.VISIBLE != binding.menuVideoCenter.getVisibility()) {
                binding.menuVideoCenter.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                binding.menuVideoCenter.startAnimation(animation);
            }
            mMenuFlag |= MENU_FLAG_VIDEO_CENTER;
            mScheduleHideVideoCenter = current + HIDE_MENU_DELAY;
        }
    }

    void setCenterMenu() {
        if (mLockFlag) {
            binding.menuUnlockBackground.setVisibility(View.VISIBLE);
        } else {
            binding.menuUnlockBackground.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles a menu group: when none of its bits are set it is shown, otherwise hidden. With only
     * the top menu up, mMenuFlag is 1 and 1 & 45 is not 0, so the whole default group is hidden.
     */
    public void onClickMenu() {
        Log.d(TAG, "mLockFlag:" + mLockFlag);
        Log.d(TAG, "mMenuFlag:" + mMenuFlag);
        if (mLockFlag) {
            if (0 == (mMenuFlag & MENU_FLAG_VIDEO_CENTER)) {
                showMenu(MENU_FLAG_VIDEO_CENTER);
            } else {
                hideMenu(MENU_FLAG_VIDEO_CENTER);
            }
        } else {
            if (0 == (mMenuFlag & MENU_FLAG_VIDEO_DEFAULT)) {
                showMenu(MENU_FLAG_VIDEO_DEFAULT);
            } else {
                hideMenu(MENU_FLAG_VIDEO_DEFAULT);
            }
        }
    }

    void onClickMenuUnlock() {
        mLockFlag = false;
        // The selected highlight lasts one medium animation time, then clears.
        binding.menuUnlock.setSelected(true);
        binding.menuUnlock.postDelayed(
                () -> binding.menuUnlock.setSelected(false),
                getResources().getInteger(android.R.integer.config_mediumAnimTime));

        hideMenu(MENU_FLAG_VIDEO_CENTER);
        showMenu(MENU_FLAG_VIDEO_DEFAULT | MENU_FLAG_BACK);
    }

    private void onClickMenuPtz() {
        // Overlay menus are hidden before the popup covers the window.
        hideMenu(MENU_FLAG_VIDEO_DEFAULT | MENU_FLAG_BACK);
        // Kept in the field so the presetData observer can refresh it.
        ptzControlMenu = new PtzControlMenu(this, this);
        ptzControlMenu.setOnDismissListener(() -> {
            Log.i(TAG, "PtzControlMenu onDismiss");
        });
        ptzControlMenu.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    private void onClickMenuLock() {
        // Locking hides the normal overlay and leaves only the center menu, through which the user
        // unlocks.
        mLockFlag = true;
        binding.menuLock.setSelected(true);
        binding.menuLock.postDelayed(
                () -> binding.menuLock.setSelected(false),
                getResources().getInteger(android.R.integer.config_mediumAnimTime));

        hideMenu(MENU_FLAG_VIDEO_DEFAULT | MENU_FLAG_BACK);
        showMenu(MENU_FLAG_VIDEO_CENTER);
    }

    void onClickMenuDevice() {
        // Lists all channel devices; picking one moves the pager to that channel's index, which
        // matches its page when one tile is shown per page.
        List<PreviewAisleData> previewAisleDataList = viewModel.getPreviewAisleDataList();
        List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
        for (PreviewAisleData previewAisleData : previewAisleDataList) {
            deviceInfoBeans.add(previewAisleData.getDeviceInfoBean());
        }
        hideMenu(MENU_FLAG_VIDEO_DEFAULT | MENU_FLAG_BACK);
        DeviceMenu deviceMenu = new DeviceMenu(this, deviceInfoBeans);
        deviceMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        deviceMenu.setdeviceMenuInterface(deviceInfoBean -> {
            Log.d(TAG, "全屏页面切换设备：" + deviceInfoBean.getNickName());
            binding.deviceName.setText(deviceInfoBean.getNickName());
            List<PreviewAisleData> previewAisleDataList1 = viewModel.getPreviewAisleDataList();
            if (previewAisleDataList1 != null) {
                for (int i = 0; i < previewAisleDataList1.size(); i++) {
                    if (previewAisleDataList1.get(i).getDeviceInfoBean() != null && deviceInfoBean.getIotId().equals(
                            previewAisleDataList1.get(i).getDeviceInfoBean().getIotId())) {
                        binding.videoPager.setCurrentItem(i);
                        deviceMenu.dismiss();
                        break;
                    }
                }
            }
        });

        deviceMenu.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    void onClickMenuGrid(View view) {
        // The chosen label is shown with its screen suffix and parsed into the new tile count.
        new XPopup.Builder(this)
                .atView(view)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asAttachList(menuGrid, new int[]{}
                        , (position, text) -> {
                            Log.d(TAG, "onClickMenuGrid:" + position);
                            binding.menuGrid.setText(menuGrid[position] + "画面");
                            viewModel.changePageCount(Integer.parseInt(menuGrid[position]));
                        }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the first back press leaves full screen instead of closing; key repeats
        // fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            if (mIsLandscapeMode) {
                fullScreenSwitch(viewModel.getPreviewAisleData().getDeviceInfoBean());
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void saveVideo(String filePath) {
        // Recordings are registered with the media store as MP4 files.
        scanFile(filePath, true);
    }

    @Override
    public MyLVLivePlayer getStreamWorkModePlayer() {
        return viewModel.streamWorkModePlayer;
    }

    /**
     * 通过MediaScannerConnection产生本地媒体库
     */
    private void scanFile(String filePath, boolean isMp4) {
        // Files are ignored when no scanner connection exists.
        if (null != mMediaScannerConnection) {
            if (isMp4) {
                mMediaScannerConnection.scanFile(filePath, "video/mp4");
            } else {
                mMediaScannerConnection.scanFile(filePath, "image/jpeg");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UserEvent userEvent) {
        Log.d(TAG, "userEvent:" + userEvent.getType() + ",message:" + userEvent.getMessage());
        if (userEvent.getType() == 3) {
            Log.d(TAG, "Util.isVideo" + Util.isVideo);
            Log.d(TAG, "Util.isVideo" + SpUtils.getBoolean(this, "push"));
            if (Util.isVideo && !SpUtils.getBoolean(this, "push")) {
                String message = userEvent.getMessage();
                viewModel.pushPopup(this, message, currentPreviewAisle);
            }
        } else if (userEvent.getType() == 4) {//摄像头连接断开
            if (deviceDetailBottomPagerAdapter != null) {
                deviceDetailBottomPagerAdapter.cameraNetwork(userEvent.getMessage(), false);
            }
        } else if (userEvent.getType() == 5) {//摄像头连接连接
            if (deviceDetailBottomPagerAdapter != null) {
                deviceDetailBottomPagerAdapter.cameraNetwork(userEvent.getMessage(), true);
            }
        } else if (userEvent.getType() == 10) {
            String message = userEvent.getMessage();
            viewModel.unBind(message);
        } else if (userEvent.getType() == 11) {//修改昵称
            setNiceName(userEvent.getMessage());
        }
    }

    /**
     * Renames a device everywhere it is shown. A JSON payload such as
     * {"iotId":"a1","nickName":"Door"} becomes a1&HBGK&Door and splits into a1 and Door. A name
     * that contains the separator splits into more than two parts, and an empty name leaves one
     * part after split drops the trailing empty string; both are ignored.
     */
    private void setNiceName(String value) {
        // Settings screens post "iotId&HBGK&name"; the bottom device list posts {"iotId":…,"nickName":…}.
        if (value.startsWith("{")) {
            JSONObject rename = JSONObject.parseObject(value);
            value = rename.getString("iotId") + "&HBGK&" + rename.getString("nickName");
        }
        String[] split = value.split("&HBGK&");
        if (split.length == 2) {
            String iotId = split[0];
            String niceName = split[1];
            // Updates the model's channel list first, then each page's copy (one match per page),
            // then the fragments, and the title only when the renamed device is selected.
            for (PreviewAisleData aisleData : viewModel.getPreviewAisleDataList()) {
                if (iotId.equals(aisleData.getDeviceInfoBean().getIotId())) {
                    aisleData.getDeviceInfoBean().setNickName(niceName);
                }

            }
            for (int i = 0; i < videoGridDataList.size(); i++) {
                for (int i1 = 0; i1 < videoGridDataList.get(i).getPreviewAisleDataList().size(); i1++) {
                    if (videoGridDataList.get(i).getPreviewAisleDataList().get(i1).getDeviceInfoBean().getIotId().equals(iotId)) {
                        videoGridDataList.get(i).getPreviewAisleDataList().get(i1).getDeviceInfoBean().setNickName(niceName);
                        if (deviceDetailBottomPagerAdapter != null) {
                            deviceDetailBottomPagerAdapter.changeNickName(videoGridDataList.get(i).getPreviewAisleDataList()
                                    .get(i1).getDeviceInfoBean());
                        }
                        break;
                    }
                }
            }
            for (VideoPreviewFragment videoPreviewFragment : fragmentList) {
                if (videoPreviewFragment != null) {
                    videoPreviewFragment.setNiceName(iotId, niceName);
                }
            }
            if (iotId.equals(currentPreviewAisle.getDeviceInfoBean().getIotId())) {
                setTitleName(niceName);
            }
        }
    }
}
