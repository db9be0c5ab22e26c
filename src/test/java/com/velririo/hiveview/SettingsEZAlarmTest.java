/*
 * Robolectric tests for an EZ camera's alarm screens: the analysis region drawn over live video,
 * the intelligent rules of a gun-ball channel and their linkage pages, the custom alarm voice from
 * speech or the microphone, and a sparse SD card status. start reuses SettingsEZTest's cameras,
 * account and settings helper, then seeds yard's frmIotAlarmCfg@1 and channel gb-1-2's
 * frmRegionalInvasion@2. Tests tap rows by their text and check what the app wrote back into those
 * maps. The helpers at the end send down, move and up events through the activity, so the views
 * receive them as they would a finger's.
 */
package com.velririo.hiveview;

import static com.velririo.hiveview.AppRun.idle;
import static com.velririo.hiveview.AppRun.spinners;
import static com.velririo.hiveview.AppRun.tap;
import static com.velririo.hiveview.AppRun.tapToOpen;
import static com.velririo.hiveview.AppRun.textOf;
import static com.velririo.hiveview.SettingsEZTest.settings;
import static com.velririo.hiveview.SettingsEZTest.yard;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import standin.Cameras;
import standin.IoTCloud;

/** The EZ alarm settings: analysis regions, intelligent rules and their linkage, the custom alarm voice. */
@RunWith(AppRun.Runner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SettingsEZAlarmTest {

    /** What a rule channel of the gun-ball reports: a square area, linkage all day, sound on weekdays 08:00-18:00. */
    private static final String RULE = "{Enable:1,RectOnVideo:0,Sensitivity:2,PersonTrack:0,TrackZoom:-1,TargetType:[1,0],"
            + "DetectArea:[{AreaId:1,Point:[[0.1,0.1],[0.9,0.1],[0.9,0.9],[0.1,0.9]]}],"
            + "LinkageCfg:{AlarmMode:1,WeekList:[1,1,1,1,1,1,1],TimeList:[[0,0,0,0]],Preset:0,PresetNo:0},"
            + "LightCfg:{Enable:0,Duration:10,AlarmMode:1,WeekList:[1,1,1,1,1,1,1],TimeList:[[0,0,0,0]]},"
            + "AudioCfg:{Enable:1,PlayCount:2,AudioSelected:0,AlarmMode:3,WeekList:[1,1,1,1,1,0,0],TimeList:[[8,0,18,0]]}}";

    /**
     * SettingsEZTest.cameras must run first, since yard and gb-1-2 come from it. The alarm config
     * starts with one region, 0.1, 0.2, 0.5, 0.5, which the first test replaces.
     */
    @Before
    public void start() {
        SettingsEZTest.cameras();
        yard.settings.put("frmIotAlarmCfg@1", JSON.parseObject("{Enable:1,Sensitive:2,PushCfg:{Enable:1,AlarmMode:1,AlarmTime:[]},"
                + "LightCfg:{Enable:0,AlarmMode:1,AlarmTime:[]},AudioCfg:{Enable:0,AlarmMode:1,PlayCount:1,AlarmTime:[]},"
                + "IOAlarmCfg:{Enable:0,AlarmMode:1,AlarmTime:[]},"
                + "AlarmList:[{AlarmType:1,Enable:1,ExtraData:[{Title:'Region',Region:[0.1,0.2,0.5,0.5]}]}]}"));
        // Channel gb-1-2 gets RULE under a key ending in @2, the key every rule check later reads.
        Cameras.get("gb-1-2").settings.put("frmRegionalInvasion@2", JSON.parseObject(RULE));
    }

    /**
     * Clearing empties the overlay and one drag draws one box. Saving writes Region as the start
     * point, then the size, in fractions of the video, so a drag from (w/4,h/4) to (3w/4,3h/4)
     * gives 0.25, 0.25, 0.5, 0.5.
     */
    @Test
    public void analysisRegionDrawnIsTheOneSaved() {
        Activity settings = settings("后院");
        Activity ai = tapToOpen(settings, "智能分析");
        ViewGroup overlay = ai.findViewById(R.id.ll_av);
        AppRun.until(() -> overlay.getChildCount() == 1);
        // The spinners in screen order, already loaded from frmIotAlarmCfg@1 once the overlay has
        // its box.
        assertEquals(List.of("移动侦测区域", "开启", "中", "全天布防", "关闭", "关闭", "1次", "关闭"), spinners(ai));
        View video = ai.findViewById(R.id.player_texture_view);
        int w = video.getWidth();
        int h = video.getHeight();
        assertTrue(w > 0 && h > 0);
        tap(ai, "清除区域");
        assertEquals(0, overlay.getChildCount());
        drag(ai, video, w / 4, h / 4, w * 3 / 4, h * 3 / 4);
        assertEquals(1, overlay.getChildCount());
        tap(ai, "应用");
        AppRun.until(() -> "设置成功".equals(AppRun.toast()));
        // Copied into a JSONObject so the nested values read as JSON types whatever map the app
        // stored.
        JSONObject kept = new JSONObject(yard.settings.get("frmIotAlarmCfg@1"));
        JSONArray region = kept.getJSONArray("AlarmList").getJSONObject(0).getJSONArray("ExtraData").getJSONObject(0).getJSONArray("Region");
        for (int i = 0; i < 4; i++) {
            assertEquals(i < 2 ? 0.25 : 0.5, region.getDoubleValue(i), 0.01);
        }

        Activity again = tapToOpen(settings, "智能分析");
        AppRun.until(() -> ((ViewGroup) again.findViewById(R.id.ll_av)).getChildCount() == 1);
        // Closing the screen ends its live video.
        LVLivePlayer player = ReflectionHelpers.getField(again, "myLVLivePlayer");
        AppRun.until(() -> player.getPlayerState() == LVPlayerState.STATE_READY);
        AppRun.lifecycle(again).pause().stop().destroy();
        assertEquals(LVPlayerState.STATE_IDLE, player.getPlayerState());
    }

    /**
     * 重置 writes frmDisableAllSmart@2 on gb-1-2. The regional rule then saves with TrackZoom still
     * -1, its area turned into a triangle, and its linkage changed to 夜晚布防, which is AlarmMode 2.
     */
    @Test
    public void rulesResetAreaAndLinkageReachTheCamera() {
        Activity settings = settings("枪球");
        Activity rules = tapToOpen(settings, "智能配置");
        tap(rules, "重置");
        Cameras.Camera bullet = Cameras.get("gb-1-2");
        AppRun.until(() -> bullet.settings.containsKey("frmDisableAllSmart@2"));

        Activity rule = tapToOpen(rules, "区域入侵");
        AppRun.until(() -> "中".equals(textOf(rule, R.id.tvSensitivity)));
        // Saving the rule leaves alone the zoom option that the camera does not offer (-1).
        tap(rule, "保存");
        AppRun.until(() -> "设置完成".equals(AppRun.toast()));
        assertEquals(-1, new JSONObject(bullet.settings.get("frmRegionalInvasion@2")).getIntValue("TrackZoom"));
        Activity area = tapToOpen(rule, "设置区域");
        AppRun.until(() -> "四边形".equals(textOf(area, R.id.tvAreaType)));
        tap(area, "四边形");
        tap(AppRun.dialog(), "三角形");
        tap(area, "保存");
        AppRun.until(() -> "设置完成".equals(AppRun.toast()));
        JSONArray points = new JSONObject(bullet.settings.get("frmRegionalInvasion@2")).getJSONArray("DetectArea")
                .getJSONObject(0).getJSONArray("Point");
        // The square from RULE is replaced by three points, apex (0.5,0.25) with the base corners
        // at height 0.75, compared within 0.01.
        double[][] triangle = {{0.5, 0.25}, {0.75, 0.75}, {0.25, 0.75}};
        assertEquals(3, points.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(triangle[i][0], points.getJSONArray(i).getDoubleValue(0), 0.01);
            assertEquals(triangle[i][1], points.getJSONArray(i).getDoubleValue(1), 0.01);
        }
        Activity areaAgain = tapToOpen(rule, "设置区域");
        AppRun.until(() -> "三角形".equals(textOf(areaAgain, R.id.tvAreaType)));

        Activity linkage = tapToOpen(rule, "常规联动配置");
        AppRun.until(() -> "全天布防".equals(textOf(linkage, R.id.tvAreaType)));
        tap(linkage, "全天布防");
        tap(AppRun.dialog(), "夜晚布防");
        tap(linkage, "保存");
        AppRun.until(() -> new JSONObject(bullet.settings.get("frmRegionalInvasion@2")).getJSONObject("LinkageCfg")
                .getIntValue("AlarmMode") == 2);

        // The parking rule's time, typed in its popup: outside 10-3600 it is refused, inside it is saved.
        bullet.settings.put("frmParkingViolation@2", JSON.parseObject("{Enable:1,RectOnVideo:0,Sensitivity:2,ParkingTime:30}"));
        Activity parking = tapToOpen(rules, "车辆违停");
        AppRun.until(() -> "30".equals(textOf(parking, R.id.tvIllegalStopTime)));
        tap(parking, "违停时间(10-3600秒)");
        // The popup's field names the allowed range in its hint.
        EditText field = (EditText) AppRun.onScreen(AppRun.dialog(), v -> v instanceof EditText);
        assertEquals("10-3600", field.getHint().toString());
        AppRun.answerInput("5");
        assertEquals("请输入正确的值", AppRun.toast());
        tap(parking, "违停时间(10-3600秒)");
        // An eleven-digit value is above 3600 and past the int range, and it is refused with the
        // same toast as 5.
        AppRun.answerInput("99999999999");
        assertEquals("请输入正确的值", AppRun.toast());
        tap(parking, "违停时间(10-3600秒)");
        AppRun.answerInput("120");
        assertEquals("120", textOf(parking, R.id.tvIllegalStopTime));
        tap(parking, "保存");
        AppRun.until(() -> bullet.settings.containsKey("frmParkingViolation@2")
                && new JSONObject(bullet.settings.get("frmParkingViolation@2")).getIntValue("ParkingTime") == 120);
    }

    /**
     * A GATEWAY with only one channel answers 重置 with the toast 没有获取到子设备数据.
     */
    @Test
    public void resetOfAGatewayWithOneChannelSaysItHasNoSubDevice() {
        Cameras.Camera single = Cameras.add("gb-2", "a137BZZsrdz", "GB0002", "A-GUNBALL-EZ", "GATEWAY");
        single.nickName = "单枪";
        single.addChannel("gb-2-1", "GB0002_01");
        IoTCloud.bind(SettingsEZTest.identity, "gb-2", true);
        Activity rules = tapToOpen(settings("单枪"), "智能配置");
        tap(rules, "重置");
        assertEquals("没有获取到子设备数据", AppRun.toast());
    }

    /**
     * Tapping 六 sets the sixth slot of RULE's sound week list 1,1,1,1,1,0,0, which gives
     * 1,1,1,1,1,1,0, while TimeList stays 8:00 to 18:00.
     */
    @Test
    public void soundLinkageScheduleReachesTheCamera() {
        Activity rule = tapToOpen(tapToOpen(settings("枪球"), "智能配置"), "区域入侵");
        Activity sound = tapToOpen(rule, "声音联动配置");
        AppRun.until(() -> "08:00".equals(textOf(sound, R.id.tvStartTimeValueOne)));
        tap(sound, "六");
        tap(sound, "保存");
        AppRun.until(() -> "设置完成".equals(AppRun.toast()));
        JSONObject audio = new JSONObject(Cameras.get("gb-1-2").settings.get("frmRegionalInvasion@2")).getJSONObject("AudioCfg");
        assertEquals(List.of(1, 1, 1, 1, 1, 1, 0), audio.getJSONArray("WeekList"));
        assertEquals(List.of(List.of(8, 0, 18, 0)), audio.getJSONArray("TimeList"));

        // A custom voice played once: the camera gets the sound with the chosen play mode.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(sound, "提示语音");
        Activity voice = tapToOpen(sound, "自定义语音");
        // The engine is the one the voice page just created. Synthesis is set to succeed before
        // onInit, so the first request already completes.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        Shadows.shadowOf(engine).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        Shadows.shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tap(voice, "播放一次");
        tap(voice, "使用");
        AppRun.until(() -> "设置成功".equals(AppRun.toast()));
        // The voice setting lands on gb-1, the gateway, not on channel gb-1-2, and VoiceType 1001
        // follows the 播放一次 choice.
        assertEquals(1001, Cameras.get("gb-1").settings.get("frmIotSetCustomAudio@1").get("VoiceType"));
    }

    /**
     * Three steps on one page. The default text is synthesized and saved as Base64 AudioData, 恢复默认
     * empties the setting, and then a microphone recording is played back and saved.
     */
    @Test
    public void customAlarmVoiceReachesTheCameraAndDefaultComesBack() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity ai = tapToOpen(settings("后院"), "智能分析");
        AppRun.until(() -> ((ViewGroup) ai.findViewById(R.id.ll_av)).getChildCount() == 1);
        Activity voice = tapToOpen(ai, "自定义声音");
        // The speech engine starts, and each synthesis it is asked for completes.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        Shadows.shadowOf(engine).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        Shadows.shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        assertEquals("警戒区域,请迅速离开", textOf(voice, R.id.etTitleValue));
        tap(voice, "使用");
        AppRun.until(() -> "设置完成".equals(AppRun.toast()));
        // The file the engine was last asked to write, so its bytes are what 使用 must have sent.
        File sound = Shadows.shadowOf(engine).getLastSynthesizeToFile();
        Map<String, Object> kept = yard.settings.get("frmIotSetCustomAudio@1");
        assertArrayEquals(Files.readAllBytes(sound.toPath()), Base64.decode((String) kept.get("AudioData"), Base64.DEFAULT));

        tap(voice, "恢复默认");
        tap(AppRun.dialog(), "确定");
        AppRun.until(() -> yard.settings.get("frmIotSetCustomAudio@1").isEmpty());

        // The recording page: the microphone (allowed) hears a steady tone; hold to record, listen, use.
        Shadows.shadowOf(voice.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Each read fills the requested span with TONE and sleeps 20 ms, so the recording produces
        // bytes at a steady pace while the button is held.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                java.util.Arrays.fill(data, offset, offset + size, TONE);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        java.io.ByteArrayOutputStream heard = new java.io.ByteArrayOutputStream();
        // Collects every buffer written to an AudioTrack, so the playback from 试听 can be checked
        // for the tone.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> heard.write(data, 0, data.length));
        tap(voice, "录音");
        AppRun.settlePager(voice.findViewById(R.id.commonViewPager));
        tap(voice, "使用");
        // 使用 before any recording only shows a warning.
        assertEquals("请先录音", AppRun.toast());
        View mic = AppRun.onScreen(AppRun.top(voice), v -> "按住录音".equals(String.valueOf(v.getContentDescription())));
        // The page writes its recording to this file. Waiting until the file has bytes keeps the
        // press down until audio was captured.
        File recorded = new File(voice.getExternalFilesDir("sirenVoice"), "recorded_audio.g711u");
        press(voice, mic, MotionEvent.ACTION_DOWN);
        AppRun.until(() -> recorded.length() > 0);
        press(voice, mic, MotionEvent.ACTION_UP);
        tap(voice, "试听");
        assertTrue(tone(heard.toByteArray()));
        tap(voice, "使用");
        AppRun.until(() -> !yard.settings.get("frmIotSetCustomAudio@1").isEmpty());
        assertTrue(tone(Base64.decode((String) yard.settings.get("frmIotSetCustomAudio@1").get("AudioData"), Base64.DEFAULT)));
    }

    /**
     * Non-zero, so silence cannot pass tone.
     */
    private static final byte TONE = 42;

    /** Sound that the microphone heard: some, and all of it the tone. */
    private static boolean tone(byte[] sound) {
        for (byte b : sound) {
            if (b != TONE) {
                return false;
            }
        }
        // An empty array fails here even though the loop found no other byte.
        return sound.length > 0;
    }

    /** A finger's press (or lift) at the middle of the view, through the screen's touch handling. */
    private static void press(Activity screen, View view, int action) {
        int[] at = new int[2];
        // Sends one event per call, so a press and its release take two calls; idle runs what each
        // event posted.
        view.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        idle();
    }

    /**
     * A status map with only SDInfo and SDFreeSpace still shows 正常, 0 recordable days and both
     * capacities. With status 3 set before formatting, the page must clear its dialog and stay
     * open.
     */
    @Test
    public void sdCardOfACameraThatReportsOnlyItsSpace() {
        yard.settings.put("frmIotSDStatus@1", new java.util.LinkedHashMap<>(Map.of("SDInfo", 32000, "SDFreeSpace", 8000)));
        Activity sd = tapToOpen(settings("后院"), "SD卡设置");
        AppRun.until(() -> "32000 MB".equals(textOf(sd, R.id.tvTotalCapacity)));
        assertEquals(List.of("正常", "0", "8000 MB"), List.of(textOf(sd, R.id.tvSdCardStatus), textOf(sd, R.id.tvSdCardRecordableDays),
                textOf(sd, R.id.tvRemainCapacity)));
        // The camera drops off the network before the format: it fails, the spinner goes, the page stays.
        yard.status = 3;
        tap(sd, "格式化SD卡");
        tap(AppRun.dialog(), "是");
        // Waits until the page's own window is on top again, meaning the progress dialog has gone.
        AppRun.until(() -> AppRun.top(sd) == sd.getWindow().getDecorView());
        assertFalse(sd.isFinishing());
    }

    /** A finger's drag on the view from (x1, y1) to (x2, y2) of it, through the screen's touch handling. */
    private static void drag(Activity screen, View view, int x1, int y1, int x2, int y2) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Down at the start point, one move straight to the end point at 50 ms, then up there at
        // 100 ms; idle runs what the gesture posted.
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x1, at[1] + y1, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, at[0] + x2, at[1] + y2, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, at[0] + x2, at[1] + y2, 0));
        idle();
    }
}
