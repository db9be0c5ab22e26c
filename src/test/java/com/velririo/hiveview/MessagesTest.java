package com.velririo.hiveview;

import static com.velririo.hiveview.AppRun.find;
import static com.velririo.hiveview.AppRun.idle;
import static com.velririo.hiveview.AppRun.shownTexts;
import static com.velririo.hiveview.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.adapter.NewsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.List;

import standin.Cameras;
import standin.CloudStore;
import standin.IoTCloud;
import standin.Messages;
import standin.backend.BackendServer;

/** The messages tab: a camera's alarm events, which open card playback, and its pushed notifications. */
@RunWith(AppRun.Runner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MessagesTest {

    private Cameras.Camera door;
    private Cameras.Camera yard;
    private Activity main;

    @Before
    public void start() {
        AppRun.servers();
        String identity = BackendServer.addAccount("13800000001", "Passw0rd1").identity;
        door = Cameras.add("aj-1", "a1VOmrVIlyP", "AJ0001", "A-WIRED-AJ", "DEVICE");
        door.nickName = "门口";
        yard = Cameras.add("aj-2", "a1BgRkXu0X7", "AJ0002", "A-WIFI-AJ", "DEVICE");
        yard.nickName = "后院";
        IoTCloud.bind(identity, "aj-1", true);
        IoTCloud.bind(identity, "aj-2", true);
    }

    @Test
    public void alarmEventsOfTheChosenCameraOpenCardPlayback() {
        door.properties.put("StorageStatus", 1);
        yard.properties.put("StorageStatus", 0);
        door.events.add(new CloudStore.Event(today(8, 30, 0), 1, "移动侦测"));
        door.events.add(new CloudStore.Event(today(-3, 15, 30), 2, "声音侦测"));
        yard.events.add(new CloudStore.Event(today(12, 0, 5), 1, "移动侦测"));
        openTab();
        AppRun.until(() -> shownTexts(main, R.id.crv_messages).size() == 6);
        assertEquals(List.of(day(0), "08:30:00", "移动侦测", day(-1), "21:15:30", "声音侦测"), shownTexts(main, R.id.crv_messages));

        // A tap checks the card and opens its playback at the event's time (read as UTC+8).
        tap(find(main.findViewById(R.id.crv_messages), "08:30:00"));
        AppRun.until(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent playback = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("CloudCardPlaybackActivity", playback.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(LocalDateTime.parse(day(0) + "T08:30:00").toEpochSecond(ZoneOffset.UTC) - 28800,
                playback.getLongExtra("START_TIME", 0));

        // The other camera, chosen in the chooser; its card is missing, so its event opens nothing.
        tap(main, "门口");
        tap(main, "后院");
        AppRun.until(() -> shownTexts(main, R.id.crv_messages).equals(List.of(day(0), "12:00:05", "移动侦测")));
        tap(find(main.findViewById(R.id.crv_messages), "12:00:05"));
        idle();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void notificationsShowTheCamerasPushedMessagesNewestFirst() {
        for (int i = 0; i <= 100; i++) {
            door.messages.add(new Messages.Message(today(0, i, 0), 10008, "人形检测"));
        }
        yard.messages.add(new Messages.Message(today(9, 0, 0), 10008, "人形检测"));
        openTab();
        tap(main, "报警事件");
        tap(main, "消息通知");
        RecyclerView list = main.findViewById(R.id.crv_messages);
        // One page of the newest 100 (the caller's maxResults): 01:40 down to 00:01.
        AppRun.until(() -> list.getAdapter().getItemCount() == 100);
        assertEquals(List.of(day(0), "01:40:00", "人形检测"), shownTexts(main, R.id.crv_messages).subList(0, 3));
        // Messages pushed meanwhile show on top once the list is pulled down, each titled by its event type.
        door.messages.add(new Messages.Message(today(2, 0, 0), 1, "移动侦测"));
        door.messages.add(new Messages.Message(today(2, 30, 0), 13001, "区域入侵"));
        ((CommonSmartRefreshLayout) main.findViewById(R.id.crl_messages)).autoRefresh();
        AppRun.until(() -> shownTexts(main, R.id.crv_messages).subList(0, 9).equals(List.of(day(0), "02:30:00", "区域入侵",
                day(0), "02:00:00", "移动侦测", day(0), "01:40:00", "人形检测")));
        assertEquals(100, list.getAdapter().getItemCount());
        // Pulled up, the next page follows; another camera, picked then, shows its own from the newest.
        pullUp();
        AppRun.until(() -> list.getAdapter().getItemCount() == 103);
        tap(main, "门口");
        tap(main, "后院");
        AppRun.until(() -> list.getAdapter().getItemCount() == 1 && newest(list) == today(9, 0, 0));
    }

    @Test
    public void notificationsShownAgainAfterTheAlarmEventsStartFromTheNewest() {
        for (int i = 0; i <= 100; i++) {
            door.messages.add(new Messages.Message(today(0, i, 0), 10008, "人形检测"));
        }
        openTab();
        tap(main, "报警事件");
        tap(main, "消息通知");
        RecyclerView list = main.findViewById(R.id.crv_messages);
        AppRun.until(() -> list.getAdapter().getItemCount() == 100);
        ((CommonSmartRefreshLayout) main.findViewById(R.id.crl_messages)).autoRefresh();
        pullUp();
        AppRun.until(() -> list.getAdapter().getItemCount() == 101);
        tap(main, "消息通知");
        tap(main, "报警事件");
        AppRun.until(() -> list.getAdapter().getItemCount() == 0);
        tap(main, "报警事件");
        tap(main, "消息通知");
        AppRun.until(() -> list.getAdapter().getItemCount() == 100 && newest(list) == today(1, 40, 0));
    }

    @Test
    public void anAccountWithoutCamerasIsOfferedNoneOfThePreviousAccounts() {
        BackendServer.addAccount("13800000002", "Passw0rd2");
        openTab();
        AppRun.until(() -> "门口".equals(AppRun.textOf(main, R.id.tvDeviceName)));
        tap(main.findViewById(R.id.tab_me));
        tap(main.findViewById(R.id.account_logout_textview));
        AppRun.until(main::isFinishing);

        main = AppRun.signInToDeviceTab("13800000002", "Passw0rd2");
        tap(main.findViewById(R.id.tab_news));
        tap(main.findViewById(R.id.tvDataType));
        tap(main, "消息通知");
        assertEquals(List.of(), shownTexts(main, R.id.crv_messages));
        tap(main.findViewById(R.id.tvDeviceName));
        assertFalse(shownTexts(main).contains("门口"));
    }

    /** Signs in, waits for the cameras and opens the 消息 tab. */
    private void openTab() {
        main = AppRun.signInToDeviceTab("13800000001", "Passw0rd1");
        tap(main.findViewById(R.id.tab_news));
    }

    /** Scrolls the list to its end and drags it on up with a finger, which asks for the next page. */
    private void pullUp() {
        RecyclerView list = main.findViewById(R.id.crv_messages);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        AppRun.swipe(main, list, -600);
    }

    /** When the list's first message was pushed. */
    private static long newest(RecyclerView list) {
        return ((NewsListAdapter) list.getAdapter()).getData().get(0).getGmtCreate();
    }

    /** Today's date (or that many days off) as the rows show it. */
    private static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** Today at this hour, minute and second (an hour below 0 reaches into yesterday), in ms. */
    private static long today(int hour, int minute, int second) {
        Calendar time = MediaTest.startOfToday();
        time.add(Calendar.SECOND, (hour * 60 + minute) * 60 + second);
        return time.getTimeInMillis();
    }
}
