package com.velririo.hiveview;

import static com.velririo.hiveview.AppRun.idle;
import static com.velririo.hiveview.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.weight.CommonSmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.Cameras;
import standin.IoTCloud;
import standin.backend.BackendServer;

/** SD-card and cloud playback, and the cloud snapshot and record, from the live view. */
@RunWith(AppRun.Runner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class PlaybackTest {
    private static final int RECORDED = 0xFF46AAC7;

    private String identity;
    private Cameras.Camera camera;
    private Activity live;
    private long today;
    /** Another day of this month, for the calendar. */
    private Calendar other;

    @Before
    public void start() {
        camera = MediaTest.freshRunWithCamera();
        identity = BackendServer.account("13800000001").identity;
        Calendar day = MediaTest.startOfToday();
        today = day.getTimeInMillis() / 1000;
        other = (Calendar) day.clone();
        other.set(Calendar.DATE, day.get(Calendar.DATE) == 1 ? 2 : 1);
    }

    /** Signs in and opens the live view by tapping the camera in the device list. */
    private void openLive(String name) {
        live = AppRun.openLiveView(AppRun.signIn("13800000001", "Passw0rd1"), name);
    }

    /** Scrolls the live view's shortcut strip to an item, as a finger would, and taps it. */
    private void stripItem(String name) {
        AppRun.scrollToAndTap(AppRun.withText(live.findViewById(R.id.horizontalScrollView), name));
    }

    /** 回放, then 本地回放 or 云回放: the playback screen it opens. */
    private Activity playback(String choice) {
        stripItem("回放");
        tap(AppRun.dialog(), choice);
        Activity screen = AppRun.next(live);
        idle();
        return screen;
    }

    /** The day cell of the given day in the calendar list's month. */
    private View calendarDay(Activity screen, Calendar day) {
        View month = (View) AppRun.onScreen(screen.findViewById(R.id.calendar_view),
                new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(day.getTime())).getParent();
        return AppRun.onScreen(month, String.valueOf(day.get(Calendar.DATE)));
    }

    /** Drags the time ruler slowly to the left by px (to a later time) and lets go. */
    private static void dragRuler(View ruler, float px) {
        long t = SystemClock.uptimeMillis();
        float x = ruler.getWidth() / 2f;
        float y = ruler.getHeight() / 2f;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x - px, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, x - px, y, 0));
        idle();
    }

    /** Whether the time ruler shows a recording at its bottom right corner, clear of its ticks and labels. */
    private static boolean showsRecording(View ruler) {
        Bitmap picture = Bitmap.createBitmap(ruler.getWidth(), ruler.getHeight(), Bitmap.Config.ARGB_8888);
        ruler.draw(new Canvas(picture));
        return picture.getPixel(ruler.getWidth() - 1, ruler.getHeight() - 1) != Color.TRANSPARENT;
    }

    /** Swipes the calendar's months to the one before, as a finger would. */
    private static void previousMonth(View months) {
        long t = SystemClock.uptimeMillis();
        float y = months.getHeight() / 2f;
        months.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            months.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 10 + i * months.getWidth() / 12f, y, 0));
        }
        months.dispatchTouchEvent(MotionEvent.obtain(t, t + 160, MotionEvent.ACTION_UP, 10 + months.getWidth() * 10 / 12f, y, 0));
        AppRun.settlePager(months);
        idle();
    }

    @Test
    public void sdCardPlaybackMarksTheMonthAndPlaysTheDayPicked() {
        long otherDay = other.getTimeInMillis() / 1000;
        camera.recordings.add(new Cameras.Recording("card-8.mp4", today + 8 * 3600, today + 8 * 3600 + 600, 0, 1000));
        camera.recordings.add(new Cameras.Recording("card-o.mp4", otherDay + 10 * 3600, otherDay + 10 * 3600 + 300, 0, 1000));
        openLive("门口");
        Activity card = playback("本地回放");
        SimpleDateFormat labelDay = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        AppRun.until(() -> AppRun.textOf(card, R.id.tv_select_time_label).startsWith(labelDay.format(today * 1000)));

        tap(card.findViewById(R.id.tv_date_ll));
        View mark = AppRun.onScreen(card.findViewById(R.id.vp_playback), String.valueOf(other.get(Calendar.DATE)));
        assertEquals(RECORDED, ((ColorDrawable) mark.getBackground()).getColor());
        tap(calendarDay(card, other));
        tap(card.findViewById(R.id.btn_ok));
        // The ruler now holds the picked day's recordings: moving it plays that day.
        dragRuler(card.findViewById(R.id.time_rule_view), 40);
        AppRun.until(() -> AppRun.textOf(card, R.id.tv_select_time_label).startsWith(labelDay.format(other.getTime())));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(other.getTime()), AppRun.textOf(card, R.id.tv_date));
    }

    @Test
    public void gunBallSdCardPlaybackPlaysBothLenses() {
        Cameras.Camera pair = Cameras.add("gb-1", "a137BZZsrdz", "GB0001", "A-WIRED-EZ", "GATEWAY");
        pair.nickName = "枪球";
        long otherDay = other.getTimeInMillis() / 1000;
        for (String lens : new String[]{"1", "2"}) {
            List<Cameras.Recording> recordings = pair.addChannel("gb-1-" + lens, "GB0001_0" + lens).recordings;
            recordings.add(new Cameras.Recording("g" + lens + ".mp4", today, today + 86399, 0, 1000));
            recordings.add(new Cameras.Recording("o" + lens + ".mp4", otherDay, otherDay + 86399, 0, 1000));
        }
        IoTCloud.bind(identity, "gb-1", true);
        openLive("枪球");
        Activity card = playback("本地回放");
        View top = card.findViewById(R.id.flTop);
        AppRun.until(() -> card.findViewById(R.id.iv_pause_resume).isSelected()
                && card.findViewById(R.id.zoomableTextureView2).getTop() == top.getHeight() / 2);
        assertEquals(top.getHeight() / 2, card.findViewById(R.id.zoomableTextureView1).getHeight());
        assertEquals(View.GONE, card.findViewById(R.id.tv_no_video).getVisibility());

        // Another day picked in the calendar list and confirmed: that day plays.
        tap(card.findViewById(R.id.tv_date_ll));
        tap(calendarDay(card, other));
        tap(card.findViewById(R.id.btn_ok));
        // The day's recordings come to the ruler from a worker thread; it is moved once it shows them.
        View ruler = card.findViewById(R.id.time_rule_view);
        AppRun.until(() -> showsRecording(ruler));
        // The ruler moved: the players play from there, and the date follows their position.
        dragRuler(ruler, 40);
        String dragged = AppRun.textOf(card, R.id.tv_select_time_label);
        AppRun.until(() -> idle() && !dragged.equals(AppRun.textOf(card, R.id.tv_select_time_label)));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(other.getTime()), AppRun.textOf(card, R.id.tv_date));
    }

    @Test
    public void cloudPlaybackListsTheDaysEventVideosPagesThemAndMarksTheMonth() {
        camera.cloudRecordings.add(new Cameras.Recording("plain.mp4", today + 7 * 3600, today + 7 * 3600 + 600, 0, 1000));
        camera.cloudRecordings.add(new Cameras.Recording("alarm.mp4", today + 8 * 3600, today + 8 * 3600 + 600, 1, 1000));
        camera.cloudRecordings.add(new Cameras.Recording("other.mp4", other.getTimeInMillis() / 1000 + 60, other.getTimeInMillis() / 1000 + 120, 1, 1000));
        openLive("门口");
        Activity cloud = playback("云回放");
        AppRun.until(() -> AppRun.shownTexts(cloud, R.id.crv_messages).equals(List.of("08:00:00", "提示",
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(today * 1000))));
        tap(cloud, "08:00:00");
        AppRun.until(() -> "10:00".equals(AppRun.textOf(cloud, R.id.tv_duration_all)));

        // A hundred more alarm videos: the list is paged by a hundred, more on load-more.
        for (int i = 1; i <= 100; i++) {
            camera.cloudRecordings.add(new Cameras.Recording("a" + i + ".mp4", today + 9 * 3600 + i * 60, today + 9 * 3600 + i * 60 + 30, 1, 1000));
        }
        RecyclerView list = cloud.findViewById(R.id.crv_messages);
        CommonSmartRefreshLayout more = cloud.findViewById(R.id.crl_messages);
        more.autoRefresh();
        AppRun.until(() -> list.getAdapter().getItemCount() == 99);
        idle();
        // A finger at the end of the list pulls it up for more.
        list.scrollToPosition(98);
        idle();
        long t = SystemClock.uptimeMillis();
        float x = more.getWidth() / 2f;
        float y = more.getHeight() - 20;
        more.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            more.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        more.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y - 400, 0));
        AppRun.until(() -> idle() && list.getAdapter().getItemCount() == 101);

        tap(cloud.findViewById(R.id.tv_date_ll));
        AppRun.until(() -> ((TextView) calendarDay(cloud, other)).getCurrentTextColor() == RECORDED);
        // Day 1 of a month that does not start on a Sunday sits under its weekday; weeks start on Sunday.
        View months = cloud.findViewById(R.id.vp_playback);
        Calendar one = (Calendar) other.clone();
        one.set(Calendar.DATE, 1);
        while (one.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            previousMonth(months);
            one.add(Calendar.MONTH, -1);
        }
        View first = AppRun.row(months, "1");
        assertEquals(one.get(Calendar.DAY_OF_WEEK) - 1, ((AdapterView<?>) first.getParent()).getPositionForView(first));
    }

    @Test
    public void cloudSnapshotAndCloudRecordFromTheLiveView() {
        openLive("门口");
        stripItem("截图");
        tap(AppRun.dialog(), "云端截图");
        AppRun.until(() -> "截图已保存到相册".equals(AppRun.toast()));
        assertEquals(1, camera.pictures.size());

        Shadows.shadowOf(live.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stripItem("录像");
        tap(AppRun.dialog(), "云端录像");
        AppRun.until(() -> "录像已保存到相册".equals(AppRun.toast()));
        assertEquals(1, camera.cloudRecordings.size());
        assertEquals(60, camera.cloudRecordings.get(0).endTime - camera.cloudRecordings.get(0).beginTime);
        Activity cloud = playback("云回放");
        AppRun.until(() -> AppRun.onScreen(cloud.getWindow().getDecorView(), "主动录像") != null);
        assertTrue(camera.cloudRecordings.get(0).type == 2);
    }
}
