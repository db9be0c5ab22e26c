/*
 * Robolectric tests that drive the AJ camera's settings screens the way a user would. Each test
 * changes the camera `door` or the backend records, opens a screen by tapping rows by their text,
 * and then checks what the screen shows and what reached the camera's properties, settings or
 * notices maps. `start` must run before each test, because it creates the account whose identity
 * every later bind and sign-in uses. The `settings` helper signs in, opens the camera's settings
 * and keeps the main screen in `main`, which `unbindingLeavesTheList` reads after the settings
 * screen has closed. Checks on values that the screens load later go through `AppRun.until`, which
 * waits until its condition holds.
 */
package com.velririo.hiveview;

import static com.velririo.hiveview.AppRun.find;
import static com.velririo.hiveview.AppRun.idle;
import static com.velririo.hiveview.AppRun.spinners;
import static com.velririo.hiveview.AppRun.switches;
import static com.velririo.hiveview.AppRun.tap;
import static com.velririo.hiveview.AppRun.tapToOpen;
import static com.velririo.hiveview.AppRun.textOf;
import static com.velririo.hiveview.AppRun.textsBelowToolbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velririo.hiveview.bean.DeviceInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Cameras;
import standin.IoTCloud;
import standin.backend.BackendServer;
import standin.backend.DeviceRecord;
import standin.backend.SharePermission;

/** The AJ camera's settings, each job reached from the app's start: device tab, the camera's settings. */
@RunWith(AppRun.Runner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class SettingsAJTest {

    /**
     * Identity of the account that start adds; binding the camera and the share check refer to it.
     */
    private String identity;
    /**
     * The AJ camera bound in start. Tests set its fields before a screen opens and read its maps
     * afterwards to see what the app sent.
     */
    private Cameras.Camera door;
    /**
     * Main screen from the latest settings call; tests that open screens another way leave it
     * unset.
     */
    private Activity main;

    /**
     * The servers start first, since the account, the camera and the binding all go to them. The
     * camera is bound with true, where the receiving account in the share test is bound with
     * false.
     */
    @Before
    public void start() {
        AppRun.servers();
        identity = BackendServer.addAccount("13800000001", "Passw0rd1").identity;
        door = Cameras.add("aj-1", "a1VOmrVIlyP", "AJ0001", "A-WIRED-AJ", "DEVICE");
        door.nickName = "门口";
        IoTCloud.bind(identity, "aj-1", true);
    }

    /**
     * Firmware, IP and MAC set on the camera before the screen opens are the values its rows show,
     * and the full list pins the row order for this AJ device.
     */
    @Test
    public void deviceInfoAndItsRows() {
        door.firmwareVersion = "V2.1.8";
        door.netAddress = "192.168.1.20";
        door.mac = "AA:BB:CC:00:11:22";
        Activity settings = settings("门口");
        // Waits on the version because the info rows fill in after the screen opens; once it
        // shows, IP and MAC are read directly.
        AppRun.until(() -> "V2.1.8".equals(textOf(settings, R.id.tvIotVersion)));
        assertEquals("192.168.1.20", textOf(settings, R.id.tvIpAddress));
        assertEquals("AA:BB:CC:00:11:22", textOf(settings, R.id.tvMacAddress));
        assertEquals(List.of("设备名称", "门口", "分享记录", "报警设置", "OSD设置", "灯光设置", "驱赶设置", "SD卡设置", "智能分析",
                "声音设置", "图像设置", "固件版本", "V2.1.8", "IP地址", "192.168.1.20", "MAC地址", "AA:BB:CC:00:11:22",
                "重启设备", "解绑设备"), textsBelowToolbar(settings));
        // The toolbar's back arrow closes the screen.
        AppRun.tap(settings.findViewById(R.id.iv_toolbar_left));
        assertTrue(settings.isFinishing());
    }

    /**
     * A device added as GATEWAY with two channels shows only the name, share, info, restart and
     * unbind rows. Its info rows show -- because none of those fields were set.
     */
    @Test
    public void anNvrHidesTheDeviceRows() {
        Cameras.Camera nvr = Cameras.add("nvr-1", "a16tvxOJ3A4", "NVR0001", "A-NVR-AJ", "GATEWAY");
        nvr.nickName = "仓库";
        nvr.addChannel("nvr-1-1", "NVR0001_01");
        nvr.addChannel("nvr-1-2", "NVR0001_02");
        IoTCloud.bind(identity, "nvr-1", true);
        Activity settings = settings("仓库");
        AppRun.until(() -> "--".equals(textOf(settings, R.id.tvIotVersion)));
        assertEquals(List.of("设备名称", "仓库", "分享记录", "固件版本", "--", "IP地址", "--", "MAC地址", "--", "重启设备", "解绑设备"),
                textsBelowToolbar(settings));
    }

    /**
     * The receiving account sees 时间同步 only because its share sets permission slot 3 to 1. After
     * the screen is recreated, the rows must show again, and the tap writes TimeConfig to the
     * camera.
     */
    @Test
    public void aSharedUserWithTheDeviceRightSyncsTheTime() {
        String receiver = BackendServer.addAccount("13800000002", "Passw0rd1").identity;
        IoTCloud.bind(receiver, "aj-1", false);
        SharePermission granted = new SharePermission(identity);
        // Only slot 3 is set here; the other slots keep whatever SharePermission starts with.
        granted.permissions[3] = 1;
        DeviceRecord.of("aj-1").shares.put(receiver, granted);
        Activity settings = AppRun.openCameraSettings(AppRun.signIn("13800000002", "Passw0rd1"), "门口");
        AppRun.until(() -> textsBelowToolbar(settings).contains("时间同步"));
        // Turned, the screen is built again from the permissions it already holds.
        Activity again = AppRun.lifecycle(settings).recreate().get();
        idle();
        assertTrue(textsBelowToolbar(again).containsAll(List.of("OSD设置", "时间同步", "重启设备")));
        tap(again, "时间同步");
        AppRun.until(() -> "时间同步成功".equals(AppRun.toast()));
        // Only the shape is checked, a yyyy-MM-ddTHH:mm:ss time inside braces, because the time is
        // the clock's at the moment of the tap.
        assertTrue(String.valueOf(door.settings.get("TimeConfig")).matches("\\{Time=\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d}"));
    }

    /**
     * The rows follow door.eventNames without the Offline event. CallEvent starts off because
     * notices holds false for it, while the three events with no entry show on.
     */
    @Test
    public void alarmNoticesAreKeptPerCamera() {
        door.eventNames.put("AlarmEvent", "侦测报警");
        door.eventNames.put("MotionDetect", "移动侦测");
        door.eventNames.put("HumanDetect", "人形检测");
        door.eventNames.put("CallEvent", "主动呼叫");
        door.eventNames.put("Offline", "设备离线");
        door.notices.put("CallEvent", false);
        Activity settings = settings("门口");
        Activity notices = tapToOpen(settings, "报警设置");
        AppRun.until(() -> textsBelowToolbar(notices).contains("主动呼叫"));
        assertEquals(List.of("侦测报警", "移动侦测", "人形检测", "主动呼叫"), textsBelowToolbar(notices));
        assertEquals(List.of(true, true, true, false), switches(notices));
        // Each tap flips one switch and writes straight to notices, so the value is read without
        // waiting.
        tap(notices, "移动侦测");
        assertEquals(false, door.notices.get("MotionDetect"));
        tap(notices, "主动呼叫");
        assertEquals(true, door.notices.get("CallEvent"));

        // Opening the screen again from settings reloads the switches, which shows both flips were
        // kept: true, false, true, true.
        Activity again = tapToOpen(settings, "报警设置");
        AppRun.until(() -> textsBelowToolbar(again).contains("主动呼叫"));
        assertEquals(List.of(true, false, true, true), switches(again));
    }

    /**
     * IcrWorkMode 0 opens on rb_automatic with the schedule rows hidden. After 定时, two picked
     * times and 暖光模式, saving gives IcrWorkMode 1, LightConfig 1 and a nighttime window from
     * 19:30:05 to 06:15:00.
     */
    @Test
    public void lightScheduleReachesTheCamera() {
        door.properties.put("IcrWorkMode", 0);
        door.properties.put("LightConfig", 0);
        door.properties.put("pilotPowerLight", 1);
        Activity settings = settings("门口");
        Activity light = tapToOpen(settings, "灯光设置");
        AppRun.until(() -> checked(light, R.id.rb_automatic));
        assertFalse(light.findViewById(R.id.on_light_ll).isShown());
        tap(light, "定时");
        pickTime(light, "开灯时间", 19, 30, 5);
        pickTime(light, "关灯时间", 6, 15, 0);
        tap(light, "暖光模式");
        tap(light, "保存");
        assertEquals("灯光设置成功", AppRun.toast());
        assertEquals(1, door.properties.get("IcrWorkMode"));
        assertEquals(1, door.properties.get("LightConfig"));
        // The value goes to JSON text and back, so its six fields can be read by name whatever
        // object type the app stored.
        JSONObject night = JSON.parseObject(JSON.toJSONString(door.properties.get("ircut_nighttime")));
        assertEquals(List.of(19, 30, 5, 6, 15, 0), List.of(night.getIntValue("hour_start"), night.getIntValue("min_start"),
                night.getIntValue("sec_start"), night.getIntValue("hour_end"), night.getIntValue("min_end"), night.getIntValue("sec_end")));

        Activity again = tapToOpen(settings, "灯光设置");
        // Reopening checks rb_manual_operation and shows each time part padded to two digits, so
        // 6:15:0 reads 06:15:00.
        AppRun.until(() -> checked(again, R.id.rb_manual_operation));
        assertEquals("19:30:05", textOf(again, R.id.up_light_date));
        assertEquals("06:15:00", textOf(again, R.id.off_light_date));
        assertTrue(((CompoundButton) find(again.getWindow().getDecorView(), "暖光模式")).isChecked());
    }

    /**
     * The defaults are 30秒 with both alarm modes 否, and applying them is refused. Spinner position
     * 2 for duration and 1 for the audible alarm then store Duration 90, EnableAudio 1 and
     * EnableLight 0.
     */
    @Test
    public void driveSettingsReachTheCamera() {
        Activity settings = settings("门口");
        Activity drive = tapToOpen(settings, "驱赶设置");
        assertEquals(List.of("30秒", "否", "否"), spinners(drive));
        tap(drive, "应用");
        assertEquals("设置失败，至少需要启用一个报警模式", AppRun.toast());
        ((Spinner) drive.findViewById(R.id.spinner_alarm_duration)).setSelection(2);
        ((Spinner) drive.findViewById(R.id.spinner_whether_audible_alarm)).setSelection(1);
        // Runs the spinners' selection callbacks before 应用 reads them.
        idle();
        tap(drive, "应用");
        AppRun.until(() -> "设置完成".equals(AppRun.toast()));
        assertEquals(Map.of("Duration", 90, "EnableAudio", 1, "EnableLight", 0), door.settings.get("frmOneKeyDriveCfg@1"));
    }

    /**
     * Three taps on the video draw a triangle. The camera stores each point as a rounded
     * percentage of the video's width and height, together with the spinner choice and the daytime
     * switch.
     */
    @Test
    public void intelligentAnalysisAreaAndValuesReachTheCamera() {
        Activity settings = settings("门口");
        Activity ai = tapToOpen(settings, "智能分析");
        View video = ai.findViewById(R.id.player_texture_view);
        AppRun.until(() -> ai.findViewById(R.id.ll_av).isShown());
        int w = video.getWidth();
        int h = video.getHeight();
        assertTrue(w > 0 && h > 0);
        // For a 360 by 200 view the taps land at (90,50), (270,50) and (180,150), which are stored
        // as (25,25), (75,25) and (50,75).
        int[][] points = {{w / 4, h / 4}, {w * 3 / 4, h / 4}, {w / 2, h * 3 / 4}};
        for (int[] p : points) {
            touch(ai, video, p[0], p[1]);
        }
        ((Spinner) ai.findViewById(R.id.spinner)).setSelection(1);
        tap(ai, "白天启用");
        tap(ai, "应用");
        // Saving reaches the camera later, so the test waits for the key to appear.
        AppRun.until(() -> door.properties.containsKey("AiAlarmPolygon"));
        List<Map<String, Integer>> area = new ArrayList<>();
        for (int[] p : points) {
            area.add(Map.of("x", Math.round(p[0] * 100f / w), "y", Math.round(p[1] * 100f / h)));
        }
        // Both sides become JSON arrays, so the Integer maps and whatever the app stored compare
        // by content.
        assertEquals(JSON.parseArray(JSON.toJSONString(area)), JSON.parseArray(JSON.toJSONString(door.properties.get("AiAlarmPolygon"))));
        assertEquals(1, ((Map<?, ?>) door.properties.get("AiAlarmSwitchAction")).get("rect_twinkle_enable"));
        assertEquals(1, ((Map<?, ?>) door.properties.get("AiAlarmSwitch")).get("enable_day"));

        Activity again = tapToOpen(settings, "智能分析");
        assertEquals("设防区域", ((Spinner) again.findViewById(R.id.spinner)).getSelectedItem());
        assertTrue(checked(again, R.id.switch_day_time));
        // The saved area is drawn where it was: each corner's marker, and 应用 saves it again.
        Bitmap shot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        ((ViewGroup) again.findViewById(R.id.ll_av)).getChildAt(0).draw(new Canvas(shot));
        // Each corner's percentage maps back to pixels as value times size over 100. The marker
        // must have a visible pixel 18 pixels to the right of that point.
        for (Map<String, Integer> corner : area) {
            assertTrue(Color.alpha(shot.getPixel(corner.get("x") * w / 100 + 18, corner.get("y") * h / 100)) > 0);
        }
        // Removing the key first shows that the second 应用 writes the area loaded from the camera.
        door.properties.remove("AiAlarmPolygon");
        tap(again, "应用");
        AppRun.until(() -> door.properties.containsKey("AiAlarmPolygon"));
        assertEquals(JSON.parseArray(JSON.toJSONString(area)), JSON.parseArray(JSON.toJSONString(door.properties.get("AiAlarmPolygon"))));
    }

    /**
     * The title and enable flag come from the osd property. Each change writes the whole map back,
     * so a new title after hiding keeps enable 0.
     */
    @Test
    public void osdNameAndVisibilityReachTheCamera() {
        door.properties.put("osd", Map.of("title", "门口", "enable", 1));
        Activity osd = tapToOpen(settings("门口"), "OSD设置");
        AppRun.until(() -> "门口".equals(textOf(osd, R.id.tv_osd_title)));
        assertEquals(List.of("OSD名称", "门口", "显示/隐藏", "显示"), textsBelowToolbar(osd));
        tap(osd, "OSD名称");
        // Fills in and confirms the text dialog that the tap opened.
        AppRun.answerInput("大门");
        AppRun.until(() -> "大门".equals(textOf(osd, R.id.tv_osd_title)));
        tap(osd, "显示/隐藏");
        tap(osd, "隐藏");
        AppRun.until(() -> "隐藏".equals(textOf(osd, R.id.tv_osd_enable)));
        assertEquals(Map.of("title", "大门", "enable", 0), door.properties.get("osd"));
        tap(osd, "OSD名称");
        AppRun.answerInput("后门");
        AppRun.until(() -> "后门".equals(textOf(osd, R.id.tv_osd_title)));
        assertEquals(Map.of("title", "后门", "enable", 0), door.properties.get("osd"));
    }

    /**
     * StorageStatus 1 shows as 正常 and the capacities show in MB. Formatting, confirmed with 是,
     * sets the remaining capacity to the total, 32000.
     */
    @Test
    public void sdCardStateAndFormatting() {
        door.properties.put("StorageStatus", 1);
        door.properties.put("StorageTotalCapacity", 32000);
        door.properties.put("StorageRemainCapacity", 8000);
        Activity sd = tapToOpen(settings("门口"), "SD卡设置");
        AppRun.until(() -> "正常".equals(textOf(sd, R.id.tv_state_content)));
        assertEquals(List.of("SD卡状态", "正常", "总容量", "32000MB", "剩余容量", "8000MB", "格式化SD卡"), textsBelowToolbar(sd));
        tap(sd, "格式化SD卡");
        tap(AppRun.dialog(), "是");
        AppRun.until(() -> "32000MB".equals(textOf(sd, R.id.tv_surplus_storage_state_content)));
        assertEquals(32000, door.properties.get("StorageRemainCapacity"));
    }

    /**
     * The five rows are checked by id. The switches follow screen order, so false, true, false
     * matches aec_enable 0, capture_amplify 1 and mute_ptz_turn 0. Echo cancellation and a lower
     * microphone level must both end up in one AudioCapture map.
     */
    @Test
    public void audioSwitchesAndVolumesReachTheCamera() {
        door.properties.put("AudioCapture", Map.of("volume_capture", 40, "volume_play", 70, "mute_ptz_turn", 0, "capture_amplify", 1, "aec_enable", 0));
        Activity audio = tapToOpen(settings("门口"), "声音设置");
        SeekBar microphone = audio.findViewById(R.id.sb_microphone);
        AppRun.until(() -> microphone.getProgress() == 40);
        assertEquals(List.of("回声消除", "扬声器音量", "功放", "云台转动静音", "麦克风音量"), AppRun.shownTexts(audio, R.id.fl_echo_cancellation,
                R.id.fl_player_volume, R.id.fl_power_amplifier, R.id.fl_ptz, R.id.fl_sense_pedestrian));
        assertEquals(List.of(false, true, false), switches(audio));
        assertEquals(70, ((SeekBar) audio.findViewById(R.id.sb_player)).getProgress());
        tap(audio, "回声消除");
        touch(audio, microphone, microphone.getWidth() / 4, microphone.getHeight() / 2);
        // The exact value depends on the bar's range, so the expected map uses whatever progress
        // the bar now shows.
        assertTrue(microphone.getProgress() < 40);
        AppRun.until(() -> Map.of("volume_capture", microphone.getProgress(), "volume_play", 70, "mute_ptz_turn", 0, "capture_amplify", 1,
                "aec_enable", 1).equals(door.properties.get("AudioCapture")));
    }

    /**
     * ptz_level_direction 0 and ptz_vert_direction 1 show as off and on; the tap writes the map
     * with the level value set to 1.
     */
    @Test
    public void imageReverseReachesTheCamera() {
        door.properties.put("ptz_direction", Map.of("ptz_level_direction", 0, "ptz_vert_direction", 1));
        Activity ptz = tapToOpen(settings("门口"), "图像设置");
        AppRun.until(() -> List.of(false, true).equals(switches(ptz)));
        assertEquals(List.of("左右反转", "上下反转"), AppRun.shownTexts(ptz, R.id.rl_lr_reverse, R.id.rl_vertical_reverse));
        tap(ptz, "左右反转");
        AppRun.until(() -> Map.of("ptz_level_direction", 1, "ptz_vert_direction", 1).equals(door.properties.get("ptz_direction")));
    }

    /**
     * Opened from the live view rather than settings. With no capabilities reported, the cruise
     * button on the 云台控制 page still answers with 巡航开始.
     */
    @Test
    public void cruiseOfACameraThatReportsNoCapabilities() {
        Activity live = AppRun.openLiveView(AppRun.signIn("13800000001", "Passw0rd1"), "门口");
        tap(live.findViewById(R.id.magicIndicator), "云台控制");
        // Lets the pager finish changing pages, so iv_cruise is on screen before the tap.
        AppRun.settlePager(live.findViewById(R.id.vp_device_bottom));
        tap(live.findViewById(R.id.iv_cruise));
        assertEquals("巡航开始", AppRun.toast());
    }

    /**
     * A second camera is bound so the list still has an entry. Unbinding removes the aj-1 binding,
     * and main's list drops 门口 but keeps 车库.
     */
    @Test
    public void unbindingLeavesTheList() {
        Cameras.add("aj-2", "a1BgRkXu0X7", "AJ0002", "A-WIFI-AJ", "DEVICE").nickName = "车库";
        IoTCloud.bind(identity, "aj-2", true);
        Activity settings = settings("门口");
        tap(settings, "解绑设备");
        tap(AppRun.dialog(), "是");
        AppRun.until(settings::isFinishing);
        assertFalse(IoTCloud.account(identity).bindings.containsKey("aj-1"));
        AppRun.until(() -> !textsBelowToolbar(main).contains("门口"));
        assertTrue(textsBelowToolbar(main).contains("车库"));
    }

    /**
     * The tap starts ShareListActivity and passes the camera as a DeviceInfoBean extra whose iotId
     * is aj-1.
     */
    @Test
    public void shareRecordsOpenTheShareList() {
        Activity settings = settings("门口");
        tap(settings, "分享记录");
        Intent share = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals("com.velririo.hiveview.activity.share.ShareListActivity", share.getComponent().getClassName());
        assertEquals("aj-1", ((DeviceInfoBean) share.getSerializableExtra("deviceInfoBean")).getIotId());
    }

    // ---- the user's hands and eyes ----

    /** Signs in, waits for the camera on the device tab and taps its settings. */
    private Activity settings(String camera) {
        // Kept in main for unbindingLeavesTheList, which reads the device list after the settings
        // screen closes.
        main = AppRun.signIn("13800000001", "Passw0rd1");
        return AppRun.openCameraSettings(main, camera);
    }

    /** Sets the picker that the row opens, as the wheels would, and confirms. */
    private static void pickTime(Activity screen, String row, int hour, int minute, int second) {
        tap(screen, row);
        View picker = AppRun.dialog();
        TimePicker time = (TimePicker) AppRun.first(picker, TimePicker.class);
        time.setHour(hour);
        time.setMinute(minute);
        ViewGroup wheels = (ViewGroup) time.getParent();
        ((NumberPicker) wheels.getChildAt(wheels.indexOfChild(time) + 1)).setValue(second);
        tap(picker, "确定");
    }

    /** A finger's tap on the view at (x, y) of it, through the screen's touch handling. */
    private static void touch(Activity screen, View view, int x, int y) {
        int[] at = new int[2];
        // The window offset is added so x and y are relative to the view. The up event follows the
        // down by 50 ms at the same point, and idle runs what the touch posted.
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        idle();
    }

    /**
     * Throws ClassCastException when the id is not a CompoundButton, such as a radio button or a
     * switch.
     */
    private static boolean checked(Activity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }
}
