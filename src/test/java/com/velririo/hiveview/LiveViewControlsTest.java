package com.velririo.hiveview;

import static com.velririo.hiveview.LiveViewTest.choose;
import static com.velririo.hiveview.LiveViewTest.click;
import static com.velririo.hiveview.LiveViewTest.find;
import static com.velririo.hiveview.LiveViewTest.open;
import static com.velririo.hiveview.LiveViewTest.service;
import static com.velririo.hiveview.LiveViewTest.strip;
import static com.velririo.hiveview.LiveViewTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.aliyun.iot.demo.ipcview.utils.ImageUtil;
import com.velririo.hiveview.bean.MyLVLivePlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.Cameras;

/**
 * The live view's shortcut strip: pictures, recordings, talk, sound, quality and the camera's
 * lamp, picture flip, deterrent and lantern, on the AJ camera 门口 and the EZ camera 后院.
 */
@RunWith(AppRun.Runner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class LiveViewControlsTest {

    @Before
    public void start() {
        LiveViewTest.cameras();
    }

    @Test
    public void snapshotIsSavedForTheLocalAlbum() throws InterruptedException {
        open("门口");
        shortcut("截图");
        click("本地截图");
        click("保存");
        AppRun.until(() -> "保存成功".equals(AppRun.toast()));
        // Exactly one file, its name ending in HBGK_PHOTO.png, is in the album folder ImageUtil
        // gives for the live activity.
        String[] saved = new File(ImageUtil.checkSDCard(LiveViewTest.live, ImageUtil.HI_VIEW_PHOTO)).list();
        assertEquals(1, saved.length);
        assertTrue(saved[0], saved[0].endsWith("HBGK_PHOTO.png"));
        // In full screen, from the snapshot icon, the preview keeps 保存 on screen.
        LiveViewTest.fullScreen();
        click(LiveViewTest.live.findViewById(R.id.sadwasfsad));
        click("本地截图");
        // Clears the first 保存成功 so the wait can pass only on a new toast.
        org.robolectric.shadows.ShadowToast.reset();
        click("保存");
        AppRun.until(() -> "保存成功".equals(AppRun.toast()));
    }

    @Test
    public void localRecording() throws Exception {
        open("门口");
        shortcut("录像");
        click("本地录像");
        assertTrue(selected("录像"));
        shortcut("录像");
        assertFalse(selected("录像"));
        File[] files = LiveViewTest.live.getExternalFilesDir(android.os.Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(1, files.length);
        // The recording file starts with LVRECORD and the iotId aj-1.
        assertTrue(new String(Files.readAllBytes(files[0].toPath())).startsWith("LVRECORD aj-1 "));
        // The notice shown after stopping holds the full path of the saved file.
        assertTrue(find(top(), "录像已保存到本地" + files[0].getAbsolutePath()) != null);
    }

    @Test
    public void talkback() {
        open("门口");
        shortcut("对讲");
        assertEquals("正在对讲", AppRun.toast());
        assertTrue(selected("对讲"));
        // Talking unmutes the player; ending the talk mutes it again.
        assertFalse(player().isMute());
        shortcut("对讲");
        assertFalse(selected("对讲"));
        assertTrue(player().isMute());
        // In full screen the microphone shows whether the user is talking.
        LiveViewTest.fullScreen();
        View microphone = LiveViewTest.live.findViewById(R.id.menu_talkback_ff);
        // The microphone has no text to compare, so its centre colour before and after each tap
        // shows its state.
        int silent = colour(microphone);
        click(microphone);
        assertFalse(player().isMute());
        assertNotEquals(silent, colour(microphone));
        click(microphone);
        assertEquals(silent, colour(microphone));
    }

    @Test
    public void talkbackToAnOfflineCameraEnds() {
        open("门口");
        // The camera goes offline after the live view is open, so only the talk request fails.
        Cameras.get("aj-1").status = 0;
        shortcut("对讲");
        AppRun.until(() -> "对讲失败".equals(AppRun.toast()));
        assertFalse(selected("对讲"));
    }

    @Test
    public void sound() {
        open("门口");
        assertTrue(player().isMute());
        shortcut("声音");
        assertFalse(player().isMute());
        assertTrue(selected("声音"));
        shortcut("声音");
        assertTrue(player().isMute());
    }

    @Test
    public void quality() {
        open("门口");
        // The snapshot width follows the stream: 640 at 流畅, 1280 once 超清 sets StreamVideoQuality
        // to 1.
        assertEquals(640, player().snapShot().getWidth());
        shortcut("流畅");
        click("超清");
        assertTrue(strip().contains("超清"));
        assertEquals(1, Cameras.get("aj-1").properties.get("StreamVideoQuality"));
        assertEquals(1280, player().snapShot().getWidth());
    }

    @Test
    public void lamp() {
        // 门口 keeps its lamp in the LightConfig property, 后院 in a LightConfig settings map listing
        // the supported lights and the current type.
        Cameras.get("aj-1").properties.put("LightConfig", 0);
        Map<String, Object> light = Cameras.get("ez-1").settings.computeIfAbsent("LightConfig", k -> new java.util.LinkedHashMap<>());
        light.put("SupportLights", Arrays.asList("Ir", "Warm", "Ir_Warm"));
        light.put("LightType", "Ir");
        light.put("IcrLightMode", 0);
        open("门口");
        shortcut("灯光");
        choose("暖光模式");
        assertEquals(1, Cameras.get("aj-1").properties.get("LightConfig"));
        other("后院");
        shortcut("灯光");
        choose("双光模式");
        // light is the map held in 后院's settings, so the change shows here without reading it
        // back.
        assertEquals("Ir_Warm", light.get("LightType"));
    }

    @Test
    public void flip() {
        Cameras.get("aj-1").properties.put("ImageFlipState", 0);
        Cameras.get("ez-1").settings.computeIfAbsent("frmVideoParaEx@1", k -> new java.util.LinkedHashMap<>()).put("MinorMode", 0);
        open("门口");
        shortcut("图像");
        choose("垂直镜像");
        assertEquals(3, Cameras.get("aj-1").properties.get("ImageFlipState"));
        other("后院");
        shortcut("图像");
        choose("旋转180°");
        // For 后院 the flip is written to MinorMode of frmVideoParaEx@1.
        assertEquals(3, service("ez-1", "frmVideoParaEx@1").get("MinorMode"));
    }

    @Test
    public void deterrent() {
        open("门口");
        shortcut("驱赶");
        assertEquals(1, service("aj-1", "ScareOff").get("Enable"));
        other("后院");
        shortcut("驱赶");
        assertEquals(1, service("ez-1", "frmOneKeyDriveControl@1").get("Enable"));
        // On 后院 the deterrent keeps a hint on screen; a second tap sets Enable to 0 and removes
        // the hint.
        assertTrue(LiveViewTest.onScreen(R.id.tv_drive_hint));
        assertTrue(selected("驱赶"));
        shortcut("驱赶");
        assertEquals(0, service("ez-1", "frmOneKeyDriveControl@1").get("Enable"));
        assertFalse(LiveViewTest.onScreen(R.id.tv_drive_hint));
    }

    @Test
    public void lantern() {
        open("门口");
        shortcut("彩灯");
        click("手动开");
        assertEquals("手动控制已打开", AppRun.toast());
        assertEquals(102, service("aj-1", "PTZActionControl").get("ActionType"));
        assertEquals(201, service("aj-1", "PTZActionControl").get("Step"));
        other("后院");
        shortcut("彩灯");
        click("停用彩灯");
        assertEquals(116, service("ez-1", "PtzControl").get("Cmd"));
        assertEquals(207, service("ez-1", "PtzControl").get("PersetIndex"));
    }

    // ---- the user's hands and eyes ----

    /** Taps the entry of the shortcut strip with this name. */
    private static void shortcut(String name) {
        // Scrolls the strip to the entry first, since entries can lie outside its visible part.
        AppRun.scrollToAndTap(entry(name));
    }

    private static boolean selected(String name) {
        // Selection is read from the menu_snapshot_hsv child inside the entry, not from the entry
        // itself.
        return entry(name).findViewById(R.id.menu_snapshot_hsv).isSelected();
    }

    private static View entry(String name) {
        ViewGroup strip = LiveViewTest.live.findViewById(R.id.ll_hsv);
        List<String> names = strip();
        // Fails with the current names when the entry is missing, instead of using an index of -1.
        assertTrue(name + " not in " + names, names.contains(name));
        return strip.getChildAt(names.indexOf(name));
    }

    /** Switches the live view to another camera in its device list. */
    private static void other(String camera) {
        // Opens the device list tab of the live view, then taps the camera by nickname.
        LiveViewTest.tab("设备列表");
        click(camera);
    }

    /** The colour that the view shows at its centre. */
    private static int colour(View view) {
        // Draws the view into an ARGB bitmap of its own size; the view must be laid out, as a zero
        // width or height makes createBitmap throw.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(picture));
        return picture.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static MyLVLivePlayer player() {
        return LiveViewTest.live.getPreviewAisleData().getMyLVLivePlayer();
    }
}
