/*
 * Lists one day's cloud recordings of a device in pages and plays the tapped one with an
 * LVVodPlayer. loadDay resets the list and increments query. queryPage asks for up to PAGE_SIZE
 * files, from a begin time to the day's last second, and showPage appends the results and decides
 * whether pulling for more is allowed. Player state callbacks enable the controls, run a 500 ms
 * progress loop on handler while playing, and end with a replay overlay. onPause stops recording,
 * playback and the loop, and onDestroy releases the player.
 */
package com.velririo.hiveview.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.demo.ipcview.activity.calendar.AnimationTools;
import com.aliyun.iot.demo.ipcview.dialog.SnapshotPreviewDialog;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmActivity;
import com.savvi.rangedatepicker.CalendarPickerView;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.EventVideoAdapter;
import com.velririo.hiveview.bean.EventVideoBean;
import com.velririo.hiveview.databinding.ActivityNewEventVideoBinding;
import com.velririo.hiveview.utils.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 云端事件录像：选择日期后列出设备当天的云录像（按页加载），点一条即播放。播放时可暂停、拖动进度、
 * 截图、录制到本地和横屏全屏；录像放完显示“重播”。
 */
public class NewEventVideoActivity extends BaseVmActivity<BaseViewModel, ActivityNewEventVideoBinding> {

    private static final String EXTRA_DEVICE_NAME = "deviceName";
    private static final String EXTRA_IOT_ID = "iotId";
    private static final String EXTRA_NICK_NAME = "nickName";
    /**
     * The maximum number of files asked for in one page request.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * Record type asked for: every kind of cloud recording.
     */
    private static final int RECORD_TYPE_ALL = 99;

    /**
     * Used only for the date labels; query times are computed with Calendar.
     */
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Bound to the main looper, so progressBeat runs on the main thread where views may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 500 ms until removeCallbacks stops it; READY removes it before posting,
     * so two loops do not overlap.
     */
    private final Runnable progressBeat = new Runnable() {
        @Override
        public void run() {
            showProgress();
            handler.postDelayed(this, 500);
        }
    };

    private String iotId;
    private LVVodPlayer player;
    private EventVideoAdapter adapter;
    private final List<EventVideoBean.RecordFileListBean> records = new ArrayList<>();
    /**
     * selectedDate is the day being listed; pickedDate is the calendar's pending choice, which
     * only the OK button applies.
     */
    private Date selectedDate = new Date();
    private Date pickedDate = selectedDate;
    /**
     * Seconds; the next page of the shown day starts here.
     */
    private int nextBeginTime;
    /**
     * The last second of the listed day, used as the fixed end of every page query.
     */
    private int dayEndTime;
    /**
     * True only while another page may be fetched. It is cleared before each load-more request, so
     * repeated pulls wait for the answer.
     */
    private boolean hasMore;
    /**
     * Bumped on every new day, so that late pages of an earlier day are dropped.
     */
    private int query;
    /**
     * Kept for the replay overlay, which plays this file again.
     */
    private String playingFileName;
    /**
     * Non-null exactly while recording; stopRecord clears it.
     */
    private File recordFile;
    /**
     * Views inflated from ViewStubs, each null until first shown.
     */
    private View replayView;
    private TextView smallSeekTime;
    private SeekBar smallSeekBar;

    public static void start(Context context, String deviceName, String iotId, String nickName) {
        Intent intent = new Intent(context, NewEventVideoActivity.class);
        intent.putExtra(EXTRA_DEVICE_NAME, deviceName);
        intent.putExtra(EXTRA_IOT_ID, iotId);
        intent.putExtra(EXTRA_NICK_NAME, nickName);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        iotId = getIntent().getStringExtra(EXTRA_IOT_ID);
        String nickName = getIntent().getStringExtra(EXTRA_NICK_NAME);
        // Falls back to the device name when no nickname is given.
        binding.toolbar.setTitle(nickName == null || nickName.isEmpty()
                ? getIntent().getStringExtra(EXTRA_DEVICE_NAME) : nickName);
        binding.toolbar.setLeftImg(R.drawable.ic_return_back);
        binding.tvSelectTimeLabel.setText(R.string.cloud_event_video_date);

        adapter = new EventVideoAdapter(records);
        binding.crvEventvideo.setLayoutManager(new LinearLayoutManager(this));
        binding.crvEventvideo.setAdapter(adapter);
        // Pull-to-refresh reloads the day; load-more stays off until a page reports that a later
        // page exists.
        binding.crlEventvideo.setEnableRefresh(true);
        binding.crlEventvideo.setEnableLoadMore(false);

        player = new LVVodPlayer(getApplicationContext());
        player.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT);
        player.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        player.setTextureView(binding.hlsPlayerView);
        player.setPlayerListener(new PlayerListener());
        // Controls stay disabled until the player first reaches READY.
        setControlsEnabled(false);
        initCalendar();
    }

    @Override
    protected void initClick() {
        super.initClick();
        binding.toolbar.setOnLeftClickListener(v -> finish());
        binding.tvDate.setOnClickListener(v ->
                AnimationTools.with().bottomMoveToViewLocation(binding.llCalendar, binding.flCalendar, 400));
        binding.flCalendar.setOnClickListener(v -> closeCalendar());
        binding.ivClose.setOnClickListener(v -> closeCalendar());
        binding.btnOk.setOnClickListener(v -> {
            closeCalendar();
            // Applies the calendar's last pick; closing the panel any other way keeps the listed
            // day.
            selectedDate = pickedDate;
            loadDay();
        });
        binding.crlEventvideo.setOnRefreshListener(layout -> {
            loadDay();
            // finishRefresh is called at once, not when the page arrives.
            layout.finishRefresh();
        });
        binding.crlEventvideo.setOnLoadMoreListener(layout -> {
            if (hasMore) {
                // Cleared before asking, so another pull during the request does nothing; showPage
                // or a failure sets it again.
                hasMore = false;
                // Passes the current query number, so this page is kept unless a new day is loaded
                // in the meantime.
                queryPage(query, nextBeginTime);
            }
            layout.finishLoadMore();
        });
        adapter.setOnItemChildClickListener((a, view, position) -> play(records.get(position).getFileName()));
        binding.ivPauseResume.setOnClickListener(v -> {
            // Selected means playing: a tap either pauses and stops the progress loop, or resumes
            // and restarts it.
            if (binding.ivPauseResume.isSelected()) {
                player.pause();
                handler.removeCallbacks(progressBeat);
                binding.ivPauseResume.setSelected(false);
            } else {
                player.resume();
                handler.post(progressBeat);
                binding.ivPauseResume.setSelected(true);
            }
        });
        binding.sbPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    showSmallSeek(progress, seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the loop so that it does not move the thumb under the finger.
                handler.removeCallbacks(progressBeat);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.vsNewSeek.setVisibility(View.GONE);
                // Progress is in milliseconds, because showProgress sets the maximum to the
                // duration in milliseconds.
                player.seekTo(seekBar.getProgress());
                handler.post(progressBeat);
            }
        });
        binding.tbtnCapture.setOnClickListener(v -> snapshot());
        binding.ivMenuRecord.setOnClickListener(v -> {
            // recordFile also serves as the recording flag.
            if (recordFile == null) {
                startRecord();
            } else {
                stopRecord();
            }
        });
        // Toggles between portrait and landscape; onConfigurationChanged handles the layout side.
        binding.tbtnZoom.setOnClickListener(v -> setRequestedOrientation(
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        loadDay();
    }

    private void initCalendar() {
        Calendar max = Calendar.getInstance();
        // The picker allows dates from the first day of the month six months back up to tomorrow;
        // for example, from 15 May the range starts on 1 November.
        max.add(Calendar.DATE, 1);
        Calendar min = Calendar.getInstance();
        min.add(Calendar.MONTH, -6);
        min.set(Calendar.DATE, 1);
        binding.calendarView.init(min.getTime(), max.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(selectedDate);
        binding.tvTitleDate.setText(dateFormatter.format(selectedDate));
        binding.calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                pickedDate = date;
                // The heading follows the pending pick, not the listed day.
                binding.tvTitleDate.setText(dateFormatter.format(date));
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
    }

    private void closeCalendar() {
        AnimationTools.with().moveToViewBottom(binding.llCalendar, binding.flCalendar, 400);
    }

    /**
     * Lists the selected day afresh, from its first recording.
     */
    private void loadDay() {
        Calendar day = Calendar.getInstance();
        day.setTime(selectedDate);
        // Truncates to local midnight; begin is that instant in epoch seconds.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        int begin = (int) (day.getTimeInMillis() / 1000);
        // The day's last second is 86,399 seconds later; for example, a begin of 1000 gives an end
        // of 87399.
        dayEndTime = begin + 24 * 60 * 60 - 1;
        binding.tvDate.setText(dateFormatter.format(selectedDate));
        // Old rows are removed before the new day's first page arrives.
        records.clear();
        adapter.notifyDataSetChanged();
        hasMore = false;
        nextBeginTime = begin;
        binding.crlEventvideo.setEnableLoadMore(false);
        binding.tvNoVideo.setVisibility(View.GONE);
        // Incremented before the request, so answers carrying an earlier query number are ignored.
        queryPage(++query, begin);
    }

    private void queryPage(final int forQuery, int beginTime) {
        // Without an iotId, nothing is requested and the empty message is shown instead.
        if (iotId == null) {
            showNoVideo();
            return;
        }
        IPCManager.getInstance().getDevice(iotId).queryVideoLst(0, beginTime, dayEndTime, RECORD_TYPE_ALL, 0,
                PAGE_SIZE, new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest ioTRequest, Exception e) {
                        runOnUiThread(() -> {
                            // Late failures for an older day are dropped. For the current day,
                            // hasMore is set so that, while load-more is enabled, the next pull
                            // retries from nextBeginTime.
                            if (forQuery == query) {
                                hasMore = true;
                                ToastUtils.showShort(R.string.fail_message);
                                showNoVideo();
                            }
                        });
                    }

                    @Override
                    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                        EventVideoBean bean = null;
                        if (ioTResponse.getCode() == 200 && ioTResponse.getData() != null) {
                            // Parsing runs in the callback before the switch to the main thread,
                            // and any parse error becomes a null page that is reported like a
                            // failure.
                            try {
                                bean = JSON.parseObject(String.valueOf(ioTResponse.getData()), EventVideoBean.class);
                            } catch (RuntimeException e) {
                                bean = null;
                            }
                        }
                        final EventVideoBean page = bean;
                        runOnUiThread(() -> {
                            // The page is dropped when a newer day has been requested or the
                            // screen is closing.
                            if (forQuery == query && !isFinishing()) {
                                showPage(page);
                            }
                        });
                    }
                });
    }

    private void showPage(EventVideoBean page) {
        if (page == null) {
            // A null page leaves nextBeginTime unchanged, so the next pull asks for the same page
            // again.
            hasMore = true;
            ToastUtils.showShort(R.string.fail_message);
        } else {
            if (page.getRecordFileList() != null) {
                records.addAll(page.getRecordFileList());
                adapter.notifyDataSetChanged();
            }
            // More is offered only when the server allows it and the next begin time moves
            // forward. With nextBeginTime at 1000, a reply of 1000 stops paging and a reply of
            // 1500 allows it, which keeps the same page from repeating.
            hasMore = page.isNextValid() && page.getNextBeginTime() > nextBeginTime;
            nextBeginTime = page.getNextBeginTime();
            binding.crlEventvideo.setEnableLoadMore(hasMore);
        }
        // The message appears only when nothing at all has been listed for the day.
        if (records.isEmpty()) {
            showNoVideo();
        }
    }

    private void showNoVideo() {
        binding.tvNoVideo.setText(R.string.none_video);
        binding.tvNoVideo.setVisibility(View.VISIBLE);
    }

    private void play(String fileName) {
        if (fileName == null) {
            return;
        }
        // A recording belongs to the current file, so it is finished and saved before the switch.
        if (recordFile != null) {
            stopRecord();
        }
        playingFileName = fileName;
        if (replayView != null) {
            // On an inflated ViewStub, setVisibility acts on the inflated view, which hides the
            // replay overlay.
            binding.vsReplay.setVisibility(View.GONE);
        }
        binding.tvNoVideo.setVisibility(View.GONE);
        binding.pbVideoBuffering.setVisibility(View.VISIBLE);
        handler.removeCallbacks(progressBeat);
        setControlsEnabled(false);
        // The previous stream is stopped before the new source is set and started.
        player.stop();
        player.setDataSourceByCloudRecordFileName(iotId, fileName, 20000);
        player.start();
    }

    private void setControlsEnabled(boolean enabled) {
        binding.ivPauseResume.setEnabled(enabled);
        binding.sbPlayer.setEnabled(enabled);
        binding.tbtnCapture.setEnabled(enabled);
        binding.ivMenuRecord.setEnabled(enabled);
    }

    private void showProgress() {
        long duration = player.getDurationMs();
        long position = player.getCurrentPositionMs();
        // Negative readings are clamped to 0, so the bar never gets a negative maximum or
        // position.
        binding.sbPlayer.setMax((int) Math.max(duration, 0));
        binding.sbPlayer.setProgress((int) Math.max(position, 0));
        binding.tvDurationCur.setText(formatTime(position));
        binding.tvDurationAll.setText(formatTime(duration));
    }

    private void showSmallSeek(int progress, int max) {
        // A ViewStub can be inflated only once, so later calls just make it visible again.
        if (smallSeekTime == null) {
            View view = binding.vsNewSeek.inflate();
            smallSeekTime = view.findViewById(R.id.tv_new_time);
            smallSeekBar = view.findViewById(R.id.sb_small);
        } else {
            binding.vsNewSeek.setVisibility(View.VISIBLE);
        }
        // Shown as a percentage, so 30000 of 120000 ms gives 25 and a zero maximum gives 0; 100L
        // keeps the product in long arithmetic, since 100 times a large millisecond value can
        // exceed int.
        smallSeekBar.setProgress(max > 0 ? (int) (100L * progress / max) : 0);
        smallSeekTime.setText(formatTime(progress) + "/" + formatTime(max));
    }

    private void showReplay() {
        if (replayView == null) {
            replayView = binding.vsReplay.inflate();
            // Tapping the overlay replays playingFileName.
            replayView.setOnClickListener(v -> play(playingFileName));
        } else {
            binding.vsReplay.setVisibility(View.VISIBLE);
        }
    }

    private static String formatTime(long ms) {
        // Minutes are not wrapped into hours: 125000 ms gives 02:05, 3725000 ms gives 62:05, and
        // negative values show 00:00.
        long seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void snapshot() {
        // The frame is read from the TextureView, and only in READY; in any other state the null
        // bitmap is reported as a failure.
        Bitmap bitmap = player.getPlayerState() == LVPlayerState.STATE_READY ? binding.hlsPlayerView.getBitmap() : null;
        if (bitmap == null) {
            ToastUtils.showShort(R.string.ipc_video_snapshot_fail);
            return;
        }
        SnapshotPreviewDialog dialog = new SnapshotPreviewDialog(this);
        dialog.show();
        dialog.setImageBitmap(bitmap);
    }

    private void startRecord() {
        if (player.getPlayerState() != LVPlayerState.STATE_READY) {
            ToastUtils.showShort(R.string.ipc_video_record_fail);
            return;
        }
        // If recording fails to start, the new file is not kept in recordFile, so the button stays
        // unselected.
        File file = FileUtils.createRecordFile(this);
        if (player.startRecordingContent(file.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS) {
            recordFile = file;
            binding.ivMenuRecord.setSelected(true);
        } else {
            ToastUtils.showShort(R.string.ipc_main_record_fail);
        }
    }

    private void stopRecord() {
        File file = recordFile;
        // State is reset before stopping, so the button and the flag are cleared even when
        // stopping fails.
        recordFile = null;
        binding.ivMenuRecord.setSelected(false);
        if (player.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS && file != null) {
            ToastUtils.showLong(getString(R.string.ipc_main_record_save_path) + file.getAbsolutePath());
        } else {
            ToastUtils.showShort(R.string.ipc_main_record_save_fail);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides everything but the player; portrait shows it all again.
        int visibility = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE;
        binding.toolbar.setVisibility(visibility);
        binding.tvSelectTimeLabel.setVisibility(visibility);
        binding.tvDate.setVisibility(visibility);
        binding.crlEventvideo.setVisibility(visibility);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends any recording and pauses playback; the user resumes with the
        // button.
        if (recordFile != null) {
            stopRecord();
        }
        if (binding.ivPauseResume.isSelected()) {
            player.pause();
            binding.ivPauseResume.setSelected(false);
        }
        handler.removeCallbacks(progressBeat);
    }

    @Override
    protected void onDestroy() {
        // Stops the loop first, so no progress read can reach a released player.
        handler.removeCallbacksAndMessages(null);
        player.stop();
        player.release();
        super.onDestroy();
    }

    private class PlayerListener implements ILVPlayerListener {
        @Override
        public void onPlayerStateChange(LVPlayerState state) {
            switch (state) {
                case STATE_BUFFERING:
                    binding.pbVideoBuffering.setVisibility(View.VISIBLE);
                    break;
                case STATE_READY:
                    binding.pbVideoBuffering.setVisibility(View.GONE);
                    setControlsEnabled(true);
                    // Marks the button as playing and restarts the loop; removing the loop first
                    // keeps a single loop when READY is reported again.
                    binding.ivPauseResume.setSelected(true);
                    handler.removeCallbacks(progressBeat);
                    handler.post(progressBeat);
                    break;
                case STATE_ENDED:
                    binding.pbVideoBuffering.setVisibility(View.GONE);
                    handler.removeCallbacks(progressBeat);
                    showProgress();
                    binding.ivPauseResume.setSelected(false);
                    // A recording ends together with the file, so it is saved here.
                    if (recordFile != null) {
                        stopRecord();
                    }
                    setControlsEnabled(false);
                    // Controls stay disabled until a new play reaches READY; the overlay offers
                    // the same file again.
                    showReplay();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(LVPlayerError error) {
            binding.pbVideoBuffering.setVisibility(View.GONE);
            handler.removeCallbacks(progressBeat);
            setControlsEnabled(false);
            // Only the device-offline code gets its own message; every other error shows the
            // not-connect text.
            binding.tvNoVideo.setText(error.getCode() == LVPlayerError.DEVICE_OFFLINE
                    ? R.string.ipc_video_device_offline : R.string.ipc_video_not_connect);
            binding.tvNoVideo.setVisibility(View.VISIBLE);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
        }

        @Override
        public void onRenderedFirstFrame(int elapsedTimeInMs) {
        }

        @Override
        public void onVideoJitterBufferEmpty() {
        }

        @Override
        public void onSeiInfoUpdate(byte[] buffer, int length, long timeStamp) {
        }

        @Override
        public void onStandardSeiInfoUpdate(byte[] buffer, int length, long timeStamp) {
        }
    }
}
