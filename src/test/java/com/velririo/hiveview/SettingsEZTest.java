/*
 * Drives the app's settings screens for an EZ camera and an EZ gun-ball with two channels, as a
 * user would, in Robolectric. Each test seeds a camera's stored settings on the test servers,
 * signs in, opens the camera's settings and then a sub-screen, changes fields and taps 应用. It then
 * checks the settings map the camera kept, and often reopens the sub-screen to see the stored
 * values read back. The static fields are reset by cameras() before every test, and main is
 * overwritten by each sign-in in settings().
 */
package com.velririo.hiveview;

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
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import standin.Cameras;
import standin.IoTCloud;
import standin.backend.BackendServer;

/**
 * The EZ camera's settings, each job reached from the app's start: device tab, the camera's (or
 * gun-ball's) settings, the sub-screen.
 */
@RunWith(AppRun.Runner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SettingsEZTest {

    /**
     * Identity of the account that owns both cameras, made fresh before each test.
     */
    static String identity;
    static Cameras.Camera yard;
    static Cameras.Camera gunBall;
    /**
     * Activity from the latest sign-in; the gun-ball OSD step reuses it rather than signing in
     * again.
     */
    static Activity main;

    @Before
    public void start() {
        cameras();
    }

    /** 后院 (EZ camera) and 枪球 (EZ gun-ball: 跟踪球机 on channel 1, 全景枪机 on channel 2), both owned. */
    static void cameras() {
        AppRun.servers();
        identity = BackendServer.addAccount("13800000001", "Passw0rd1").identity;
        // A single-node camera, while the gun-ball below is a gateway whose two channels carry
        // their own settings maps.
        yard = Cameras.add("ez-1", "a13VJM6DE3I", "EZ0001", "A-WIRED-EZ", "DEVICE");
        yard.nickName = "后院";
        gunBall = Cameras.add("gb-1", "a137BZZsrdz", "GB0001", "A-GUNBALL-EZ", "GATEWAY");
        gunBall.nickName = "枪球";
        // The OSD and image-flip tests reach these channels by id through Cameras.get: gb-1-1 is
        // the tracking lens and gb-1-2 the panoramic one.
        gunBall.addChannel("gb-1-1", "GB0001_01");
        gunBall.addChannel("gb-1-2", "GB0001_02");
        // true binds as owner; SharingTest's accepted binds with false for a camera taken as a
        // share.
        IoTCloud.bind(identity, "ez-1", true);
        IoTCloud.bind(identity, "gb-1", true);
    }

    @Test
    public void osdOfACameraAndOfAGunBallChannel() {
        // Location codes read here as 1 = 左上, 2 = 右上, 3 = 左下, so title Location 2 shows as 右上 and
        // is stored as 3 once 左下 is chosen.
        yard.settings.put("frmIotOsdCfg@1", JSON.parseObject("{TimeOsd:{Enable:1,Location:1,Format:0},"
                + "TitleOsd:{Enable:1,Location:2,FirstTitle:'后院',SecondTitle:'东侧'},MainFontSize:30,SubFontSize:15}"));
        Activity settings = settings("后院");
        Activity osd = tapToOpen(settings, "OSD设置");
        // Waits for the seeded first title, so the spinners are read only after the camera's
        // config reached the screen.
        AppRun.until(() -> "后院".equals(textOf(osd, R.id.tvTitleOne)));
        // Order on screen: title shown, title location, time shown, time location, date format,
        // main and sub font size.
        assertEquals(List.of("显示", "右上", "显示", "左上", "年-月-日", "30", "15"), spinners(osd));
        choose(osd, R.id.spinner_name_location, "左下");
        choose(osd, R.id.spinner_main_stream, "40");
        // Tapping a title opens a text prompt, which answerInput fills and confirms.
        tap(osd, "通道名称");
        AppRun.answerInput("前门");
        tap(osd, "第二行标题");
        AppRun.answerInput("北侧");
        assertEquals(List.of("前门", "北侧"), List.of(textOf(osd, R.id.tvTitleOne), textOf(osd, R.id.tvTitleTwo)));
        tap(osd, "应用");
        AppRun.until(() -> "OSD设置成功".equals(AppRun.toast()));
        // TitleOsd is re-serialised and parsed so its fields can be read as a JSONObject, whatever
        // map type the camera stored.
        Map<String, Object> kept = yard.settings.get("frmIotOsdCfg@1");
        JSONObject title = JSON.parseObject(JSON.toJSONString(kept.get("TitleOsd")));
        assertEquals(List.of(3, "前门", "北侧"), List.of(title.getIntValue("Location"), title.getString("FirstTitle"), title.getString("SecondTitle")));
        assertEquals(40, kept.get("MainFontSize"));
        // Reopening from the same settings screen proves the values come back from the camera, not
        // from the old screen's state.
        Activity again = tapToOpen(settings, "OSD设置");
        AppRun.until(() -> "前门".equals(textOf(again, R.id.tvTitleOne)));
        assertEquals(List.of("显示", "左下", "显示", "左上", "年-月-日", "40", "15"), spinners(again));

        // A gun-ball channel keeps its OSD under a different key and layout, with one nested OSD
        // object.
        Cameras.get("gb-1-1").settings.put("frmSingleLineOSD@1", JSON.parseObject("{OSD:{IsShowChanName:1,ChanName:'CAM1',"
                + "ChanNameLocation:1,IsShowOSD:1,TimeLocation:2,OSDType:0,OSDHourType:0,FirstStreamOsdSize:20,SecondStreamOsdSize:10}}"));
        Activity nvrOsd = tapToOpen(AppRun.openCameraSettings(main, "枪球"), "OSD设置");
        AppRun.until(() -> "CAM1".equals(textOf(nvrOsd, R.id.tvTitleOne)));
        // Channel 1 is the lens selected when the screen opens.
        assertEquals("跟踪球机", textOf(nvrOsd, R.id.tvDevice));
        // One spinner more than the camera's screen: hour type, where OSDHourType 0 shows as
        // 24小时制.
        assertEquals(List.of("显示", "左上", "显示", "右上", "年-月-日", "24小时制", "20", "10"), spinners(nvrOsd));
        choose(nvrOsd, R.id.spinnerOsdHourType, "12小时制");
        tap(nvrOsd, "应用");
        AppRun.until(() -> "设置完成".equals(AppRun.toast()));
        // The progress dialog is gone once the camera has answered.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JSONObject saved = JSON.parseObject(JSON.toJSONString(Cameras.get("gb-1-1").settings.get("frmSingleLineOSD@1").get("OSD")));
        // 12小时制 is stored as OSDHourType 1; ChanName below must survive untouched.
        assertEquals(1, saved.getIntValue("OSDHourType"));
        assertEquals("CAM1", saved.getString("ChanName"));
    }

    @Test
    public void driveAndRecordingScheduleReachTheCamera() {
        yard.settings.put("frmOneKeyDriveCfg@1", JSON.parseObject("{Duration:60,EnableAudio:1,EnableLight:0}"));
        yard.settings.put("frmIotRecordCfg@1", JSON.parseObject("{RecordMode:2,RecordSched:[0,0,0,0]}"));
        Activity settings = settings("后院");
        Activity drive = tapToOpen(settings, "驱赶设置");
        AppRun.until(() -> "60秒".equals(spinners(drive).get(0)));
        // Duration 60 shows as 60秒, EnableAudio 1 as 是, EnableLight 0 as 否.
        assertEquals(List.of("60秒", "是", "否"), spinners(drive));
        // Neither sound nor light is refused, and the screen stays usable.
        choose(drive, R.id.spinner_whether_audible_alarm, "否");
        tap(drive, "应用");
        assertEquals("设置失败，至少需要启用一个报警模式", AppRun.toast());
        choose(drive, R.id.spinner_whether_audible_alarm, "是");
        choose(drive, R.id.spinner_alarm_duration, "120秒");
        choose(drive, R.id.spinner_whether_light_alarm, "是");
        tap(drive, "应用");
        AppRun.until(() -> "设置完成".equals(AppRun.toast()));
        // Map.of equality needs exactly these three keys with Integer values.
        assertEquals(Map.of("Duration", 120, "EnableAudio", 1, "EnableLight", 1), yard.settings.get("frmOneKeyDriveCfg@1"));
        Activity driveAgain = tapToOpen(settings, "驱赶设置");
        AppRun.until(() -> "120秒".equals(spinners(driveAgain).get(0)));
        assertEquals(List.of("120秒", "是", "是"), spinners(driveAgain));

        Activity video = tapToOpen(settings, "视频配置");
        // RecordMode 2 shows as 关闭 for timed recording and 开启 for the second spinner.
        AppRun.until(() -> "开启".equals(spinners(video).get(1)));
        assertEquals(List.of("关闭", "开启"), spinners(video));
        choose(video, R.id.spinnerTimingVideo, "开启");
        pickTime(video, R.id.tvStartTime, 8, 0);
        pickTime(video, R.id.tvEndTime, 18, 30);
        tap(video, "应用");
        AppRun.until(() -> "设置成功".equals(AppRun.toast()));
        // Turning timed recording on moves RecordMode from 2 to 3.
        assertEquals(3, yard.settings.get("frmIotRecordCfg@1").get("RecordMode"));
        // RecordSched holds start hour, start minute, end hour, end minute: 08:00 to 18:30 gives
        // 8, 0, 18, 30.
        assertEquals(List.of(8, 0, 18, 30), yard.settings.get("frmIotRecordCfg@1").get("RecordSched"));

        Activity again = tapToOpen(settings, "视频配置");
        // Times read back with seconds, in HH:mm:ss.
        AppRun.until(() -> "08:00:00".equals(textOf(again, R.id.tvStartTime)));
        assertEquals(List.of("开启", "18:30:00", "开启"), List.of(spinners(again).get(0), textOf(again, R.id.tvEndTime), spinners(again).get(1)));
    }

    @Test
    public void imageFlipOfEachGunBallLens() {
        // Only the tracking lens is seeded; MinorMode 1 shows as 水平镜像.
        Cameras.get("gb-1-1").settings.put("SensorConfig", JSON.parseObject("{SupportMinors:[0,1,2,3],MinorMode:1}"));
        Activity flip = tapToOpen(settings("枪球"), "图像设置");
        AppRun.until(() -> "水平镜像".equals(textOf(flip, R.id.tv1)));
        assertEquals("跟踪球机", textOf(flip, R.id.tvDeviceValue));
        // The other lens was never set: it reports its mode and the modes it supports.
        tap(flip.findViewById(R.id.rlDeviceSelect));
        tap(flip, "全景枪机");
        AppRun.until(() -> "正常".equals(textOf(flip, R.id.tv1)));
        tap(flip.findViewById(R.id.rlMirrorModeSelect));
        // Modes are listed in code order after the prompt, so 旋转180° is mode 3.
        assertEquals(List.of("请选择", "正常", "水平镜像", "垂直镜像", "旋转180°"), AppRun.shownTexts(flip));
        tap(flip, "旋转180°");
        AppRun.until(() -> "旋转180°".equals(textOf(flip, R.id.tv1)));
        assertEquals(3, Cameras.get("gb-1-2").settings.get("SensorConfig").get("MinorMode"));
        // Changing the panoramic lens leaves the tracking lens's mode as it was.
        assertEquals(1, Cameras.get("gb-1-1").settings.get("SensorConfig").get("MinorMode"));
    }

    @Test
    public void lightModeAndBrightnessReachTheCamera() {
        // Mode Ir shows as 红外模式 and Control 0 as 自动.
        yard.settings.put("frmIotLightCfg@1", JSON.parseObject("{Mode:'Ir',Control:0,LightOnTime:0,LightOffTime:0,Brightness:50}"));
        Activity settings = settings("后院");
        Activity light = tapToOpen(settings, "灯光设置");
        AppRun.until(() -> "50%".equals(textOf(light, R.id.tvLightLuminance)));
        assertEquals(List.of("红外模式", "自动"), spinners(light));
        // The on-time field stays hidden while the switch mode is 自动.
        assertFalse(light.findViewById(R.id.upLightDate).isShown());
        choose(light, R.id.spinnerLightingPattern, "暖光模式");
        choose(light, R.id.spinnerLightSwitch, "定时");
        // Times are stored as seconds since midnight: 19:30 gives 19×3600 + 30×60 = 70200, and
        // 06:00 gives 21600.
        pickTime(light, R.id.upLightDate, 19, 30);
        pickTime(light, R.id.offLightDate, 6, 0);
        ((SeekBar) light.findViewById(R.id.sbLightLuminance)).setProgress(80);
        tap(light, "应用");
        AppRun.until(() -> "设置成功".equals(AppRun.toast()));
        // Control 3 stands for 定时 and Warm for 暖光模式.
        assertEquals(JSON.parseObject("{Mode:'Warm',Control:3,LightOnTime:70200,LightOffTime:21600,Brightness:80}"),
                new JSONObject(yard.settings.get("frmIotLightCfg@1")));

        Activity again = tapToOpen(settings, "灯光设置");
        AppRun.until(() -> "80%".equals(textOf(again, R.id.tvLightLuminance)));
        // The wait above only covers brightness, so the spinners are let settle before they are
        // read.
        idle();
        assertEquals(List.of("暖光模式", "定时"), spinners(again));
        assertEquals("19:30:00", textOf(again, R.id.upLightDate));
    }

    @Test
    public void ptzReverseLeavesNoSpinnerOnceTheCameraAnswers() {
        // The screen reads the lens's video parameters; once the camera answers, nothing covers it.
        Activity reverse = tapToOpen(settings("后院"), "云台反转");
        // Passes once no window lies above the activity's own decor view.
        AppRun.until(() -> AppRun.top(reverse) == reverse.getWindow().getDecorView());
    }

    @Test
    public void alarmSwitchesAndUnbind() {
        // Offline is named but not listed on the screen; only two switches are expected.
        yard.eventNames.put("AlarmEvent", "侦测报警");
        yard.eventNames.put("MotionDetect", "移动侦测");
        yard.eventNames.put("Offline", "设备离线");
        Activity settings = settings("后院");
        Activity alarm = tapToOpen(settings, "报警设置");
        AppRun.until(() -> textsBelowToolbar(alarm).contains("移动侦测"));
        assertEquals(List.of("侦测报警", "移动侦测"), textsBelowToolbar(alarm));
        tap(alarm, "移动侦测");
        // One tap turns motion detection off, and the camera's notice flag becomes false.
        assertEquals(false, yard.notices.get("MotionDetect"));
        Activity again = tapToOpen(settings, "报警设置");
        AppRun.until(() -> textsBelowToolbar(again).contains("移动侦测"));
        // Reopened, the switches read the camera's flags: 侦测报警 still on, 移动侦测 off.
        assertEquals(List.of(true, false), switches(again));

        tap(settings, "解绑设备");
        // The confirm dialog's 是 unbinds, and the settings screen then finishes.
        tap(AppRun.dialog(), "是");
        AppRun.until(settings::isFinishing);
        assertFalse(IoTCloud.account(identity).bindings.containsKey("ez-1"));
        // The device tab drops the unbound camera, while the gun-ball stays bound.
        AppRun.until(() -> !textsBelowToolbar(main).contains("后院"));
        assertTrue(textsBelowToolbar(main).contains("枪球"));
    }

    // ---- the user's hands and eyes ----

    /** Signs in, waits for the camera on the device tab and taps its settings. */
    static Activity settings(String camera) {
        // Signs in anew on every call and overwrites main.
        main = AppRun.signIn("13800000001", "Passw0rd1");
        return AppRun.openCameraSettings(main, camera);
    }

    /** Picks the spinner's entry with this text, as its drop-down would. */
    static void choose(Activity screen, int spinner, String text) {
        Spinner view = screen.findViewById(spinner);
        // Fails with the entry's text when the spinner is hidden or not laid out, since a user
        // could not pick from it.
        assertTrue("not on screen: " + text, view.isShown() && view.getWidth() > 0);
        for (int i = 0; i < view.getCount(); i++) {
            // Items are matched by String.valueOf, so adapter entries of any type compare by their
            // text.
            if (text.equals(String.valueOf(view.getItemAtPosition(i)))) {
                view.setSelection(i);
                // Lets the selection listener run before the next step reads or taps anything.
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** Taps the time field and sets the picker's wheels, then confirms. */
    static void pickTime(Activity screen, int field, int hour, int minute) {
        tap(screen.findViewById(field));
        View picker = AppRun.dialog();
        // The picker dialog's first TimePicker is used; setHour and setMinute take a 24-hour
        // value.
        TimePicker time = (TimePicker) AppRun.first(picker, TimePicker.class);
        time.setHour(hour);
        time.setMinute(minute);
        tap(picker, "确定");
    }
}
