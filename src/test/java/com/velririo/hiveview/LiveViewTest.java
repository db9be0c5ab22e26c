/*
 * Drives the camera live view under Robolectric the way a user would, by tapping labels,
 * dispatching touch events and reading texts back. It then checks the arguments each camera kept
 * from its last service call. Every test starts from start(), which builds fresh servers, one
 * account and the two bound cameras. A test may add devices before calling open, which signs in,
 * opens the live view for a labelled camera and stores that screen in live. Every helper below
 * reads live or the window on top of it, so open must run before any of them. After each gesture
 * the helpers idle the main looper or wait with AppRun.until, so assertions see the settled screen
 * and the camera's latest call.
 */
package com.velririo.hiveview;

import static com.velririo.hiveview.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.velririo.hiveview.activity.VideoGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.Cameras;
import standin.IoTCloud;
import standin.backend.BackendServer;
import standin.backend.DeviceRecord;

/**
 * The live view, opened by tapping a camera in the device list: 门口 is an AJ camera, 后院 an EZ
 * one, both the user's own and online.
 */
@RunWith(AppRun.Runner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class LiveViewTest {
    /** The live view the test opened last. */
    static VideoGridActivity live;

    /**
     * Runs before each test, so every test begins with newly started servers and a newly added
     * account.
     */
    @Before
    public void start() {
        cameras();
    }

    /** The backend, the cloud and the two cameras, bound to a fresh account; the permissions asked for granted. */
    static void cameras() {
        AppRun.servers();
        // The identity returned for the new account is what both binds attach their camera to.
        String identity = BackendServer.addAccount("13800000001", "Passw0rd1").identity;
        // Cameras.add returns the camera, so its nickName can be set in the same statement; these
        // names are the labels the tests tap.
        Cameras.add("aj-1", "a1VOmrVIlyP", "AJ0001", "A-WIRED-AJ", "DEVICE").nickName = "门口";
        Cameras.add("ez-1", "a13VJM6DE3I", "EZ0001", "A-WIRED-EZ", "DEVICE").nickName = "后院";
        IoTCloud.bind(identity, "aj-1", true);
        IoTCloud.bind(identity, "ez-1", true);
        // Granted up front, so the live view can go on without a permission prompt.
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void gridOfOneFourNineSixteenAndPaging() {
        // One camera per page with two cameras gives "1/2"; in 4画面 mode both fit one page ("1/1",
        // 2 tiles); 16画面 still shows only the 2 tiles; back in 1画面 it is "1/2" with 1 tile.
        open("门口");
        assertEquals("1/2", text(R.id.tv_page));
        tab("画面选择");
        click("4画面");
        assertEquals("1/1", text(R.id.tv_page));
        assertEquals(2, tiles());
        click("16画面");
        assertEquals(2, tiles());
        click("1画面");
        assertEquals("1/2", text(R.id.tv_page));
        assertEquals(1, tiles());
        tab("设备列表");
        click("后院");
        // Tapping 后院 in the device list moves the pager to its page, the second of two.
        assertEquals("2/2", text(R.id.tv_page));
        assertEquals("后院", text(R.id.tv_toolbar_title));
        // In full screen the device menu switches the camera.
        fullScreen();
        click("设备");
        click("门口");
        // Picking 门口 from the full-screen 设备 menu closes the device view and moves back to page
        // 1/2.
        assertFalse(onScreen(R.id.device_view_layout));
        assertEquals("1/2", text(R.id.tv_page));
        assertEquals("门口", text(R.id.device_name));
    }

    @Test
    public void dualStreamStartsTheSecondPlayer() {
        // The capability and the starting StreamWorkMode of 1 are set before open, so the live
        // view reads them as it loads the camera.
        Cameras.get("aj-1").properties.put("ExtraCapabilities", "Binocular");
        Cameras.get("aj-1").properties.put("StreamWorkMode", 1);
        open("门口");
        assertNull(live.getStreamWorkModePlayer());
        click(live.findViewById(R.id.rl_right_view));
        choose("双流模式");
        // Choosing 双流模式 writes 4 to the camera's StreamWorkMode, shows the second texture view and
        // readies its player; 左镜头模式 writes 1 back and leaves that player idle.
        assertEquals(4, Cameras.get("aj-1").properties.get("StreamWorkMode"));
        assertTrue(onScreen(R.id.flZoomableTextureView2));
        assertEquals(LVPlayerState.STATE_READY, live.getStreamWorkModePlayer().getPlayerState());
        click(live.findViewById(R.id.rl_right_view));
        choose("左镜头模式");
        assertEquals(1, Cameras.get("aj-1").properties.get("StreamWorkMode"));
        assertEquals(LVPlayerState.STATE_IDLE, live.getStreamWorkModePlayer().getPlayerState());
        // An EZ gun and ball pair plays its two cameras as it opens.
        live.finish();
        Cameras.Camera pair = Cameras.add("gb-1", "a137BZZsrdz", "GB0001", "A-GUNBALL-EZ", "GATEWAY");
        pair.nickName = "车库";
        pair.addChannel("gb-1-1", "GB0001_01");
        pair.addChannel("gb-1-2", "GB0001_02");
        // The identity is looked up by phone number because cameras() does not hand it on.
        IoTCloud.bind(BackendServer.account("13800000001").identity, "gb-1", true);
        open("车库");
        assertTrue(onScreen(R.id.flZoomableTextureView2));
        assertEquals(LVPlayerState.STATE_READY, live.getStreamWorkModePlayer().getPlayerState());
    }

    @Test
    public void ptzPadMovesTheCamera() {
        open("门口");
        tab("云台控制");
        // For 门口 a move is recorded under PTZActionControl/ActionType, for 后院 under
        // PtzControl/Cmd; in both, release writes 100.
        press("上");
        assertEquals(2, service("aj-1", "PTZActionControl").get("ActionType"));
        release("上");
        assertEquals(100, service("aj-1", "PTZActionControl").get("ActionType"));
        tab("设备列表");
        click("后院");
        tab("云台控制");
        press("+");
        assertEquals(11, service("ez-1", "PtzControl").get("Cmd"));
        release("+");
        assertEquals(100, service("ez-1", "PtzControl").get("Cmd"));
        click(AppRun.onScreen(top(), v -> v.getId() == R.id.tv_add_preset));
        AppRun.answerInput("车道");
        // The first preset saved gets index 1 in the backend's record.
        AppRun.until(() -> DeviceRecord.of("ez-1").presets.containsKey(1));
        // In full screen the PTZ icon opens the panel, which moves the camera and closes with 关闭.
        fullScreen();
        click(live.findViewById(R.id.menu_ptz));
        press("左");
        assertEquals(23, service("ez-1", "PtzControl").get("Cmd"));
        release("左");
        assertEquals(100, service("ez-1", "PtzControl").get("Cmd"));
        press("右");
        assertEquals(24, service("ez-1", "PtzControl").get("Cmd"));
        // A cancelled touch ends the move just as a lift does, writing 100.
        touch("右", MotionEvent.ACTION_CANCEL);
        assertEquals(100, service("ez-1", "PtzControl").get("Cmd"));
        // The speed bar's 慢 end slows the next move; 删除 with a number deletes that preset.
        View bar = AppRun.onScreen(top(), v -> v.getId() == R.id.vpb_inner_temper);
        // DOWN and UP land at the same point, one pixel above the bar's bottom edge, which acts as
        // a tap on that end.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() - 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() - 1, 0));
        // Idling lets the new speed apply before the next press, which then carries Speed 1.
        idle();
        press("左");
        assertEquals(1, service("ez-1", "PtzControl").get("Speed"));
        release("左");
        ((EditText) AppRun.onScreen(top(), v -> v.getId() == R.id.et_preset_num)).setText("1");
        click("删除");
        // Waits until the backend has dropped preset 1, then checks the command the camera got.
        AppRun.until(() -> !DeviceRecord.of("ez-1").presets.containsKey(1));
        assertEquals(117, service("ez-1", "PtzControl").get("Cmd"));
        click("关闭");
        // Once 关闭 is tapped the panel's up control is no longer on screen.
        assertFalse(onScreen(R.id.menu_ptz_up));
    }

    @Test
    public void presetsAndCruise() throws InterruptedException {
        // Set before open, so this camera is treated as one that tours its presets itself.
        Cameras.get("aj-1").properties.put("ExtraCapabilities", "af_protocol_4");
        open("门口");
        tab("云台控制");
        click(AppRun.onScreen(top(), v -> v.getId() == R.id.tv_add_preset));
        AppRun.answerInput("大门");
        AppRun.until(() -> find(top(), "大门") != null);
        // favUrl is a local file path; the file must exist now and be gone once the preset is
        // deleted.
        String picture = DeviceRecord.of("aj-1").presets.get(1).favUrl;
        assertTrue(new File(picture).isFile());
        assertTrue(Cameras.get("aj-1").properties.get("PresetList").toString().contains("大门"));
        typePresetNumber("1");
        click("调用");
        // Calling preset 1 writes ActionType 102 with Step set to the preset number typed.
        assertEquals(102, service("aj-1", "PTZActionControl").get("ActionType"));
        assertEquals(1, service("aj-1", "PTZActionControl").get("Step"));
        // This camera tours its presets itself: the user picks a tour.
        click(live.findViewById(R.id.iv_cruise));
        click(AppRun.onScreen(top(), v -> v.getId() == R.id.tv_start));
        // tv_start in the tour popup sends the tour, recorded as Step 88.
        assertEquals(88, service("aj-1", "PTZActionControl").get("Step"));
        typePresetNumber("1");
        click("删除");
        AppRun.until(() -> find(top(), "大门") == null);
        assertFalse(DeviceRecord.of("aj-1").presets.containsKey(1));
        assertFalse(new File(picture).exists());
        assertEquals(107, service("aj-1", "PTZActionControl").get("ActionType"));

        // An EZ camera: the app visits the saved presets in turn, ten seconds apart.
        tab("设备列表");
        click("后院");
        tab("云台控制");
        click(AppRun.onScreen(top(), v -> v.getId() == R.id.tv_add_preset));
        AppRun.answerInput("车道");
        AppRun.until(() -> find(top(), "车道") != null);
        // Saving a preset on the EZ camera is recorded as Cmd 115.
        assertEquals(115, service("ez-1", "PtzControl").get("Cmd"));
        click(live.findViewById(R.id.iv_cruise));
        assertEquals("巡航开始", AppRun.toast());
        // Real time passes for most of the ten-second gap; AppRun.until then waits out the rest
        // until the camera records Cmd 116 for PersetIndex 1, the only saved preset.
        Thread.sleep(9000);
        AppRun.until(() -> Integer.valueOf(116).equals(service("ez-1", "PtzControl").get("Cmd")));
        assertEquals(1, service("ez-1", "PtzControl").get("PersetIndex"));
        press("上");
        release("上");
        // Deleting the preset picked in the list.
        click(AppRun.near(top(), "车道", R.id.iv_thum));
        click(live.findViewById(R.id.iv_delete));
        AppRun.until(() -> find(top(), "车道") == null);
        assertFalse(DeviceRecord.of("ez-1").presets.containsKey(1));
    }

    @Test
    public void renameAChannelFromTheLiveView() {
        // The NVR is bound before open, so it is already in the list the live view loads.
        bindNvr();
        open("仓库");
        // Opening the NVR shows its channel, so the title is the channel's name.
        assertEquals("NVR0001_01", text(R.id.tv_toolbar_title));
        View list = live.findViewById(R.id.vp_device_bottom);
        // fl_more beside 仓库 expands its channels; tv_amend beside a channel opens the rename
        // prompt.
        click(AppRun.near(list, "仓库", R.id.fl_more));
        click(AppRun.near(list, "NVR0001_01", R.id.tv_amend));
        AppRun.answerInput("楼道");
        // The toolbar updates only after the rename goes through, so the test waits for it before
        // checking the camera record and the list.
        AppRun.until(() -> "楼道".equals(text(R.id.tv_toolbar_title)));
        assertEquals("楼道", Cameras.get("nvr-1-1").nickName);
        assertNotNull(find(list, "楼道"));
        assertNull(find(list, "NVR0001_01"));
    }

    @Test
    public void searchingAChannelThenClearingKeepsEveryChannelOfTheNvr() {
        bindNvr();
        // A second channel is added after binding but before the live view loads the list.
        Cameras.get("nvr-1").addChannel("nvr-1-2", "NVR0001_02");
        open("门口");
        View list = live.findViewById(R.id.vp_device_bottom);
        EditText search = live.findViewById(R.id.et_search);
        search.setText("NVR0001_02");
        idle();
        // Searching a channel name hides cameras that do not match, such as 门口.
        assertNull(find(list, "门口"));
        search.setText("");
        idle();
        // After the search is cleared, expanding 仓库 must list both channels, not only the one the
        // search matched.
        click(AppRun.near(list, "仓库", R.id.fl_more));
        assertNotNull(find(list, "NVR0001_01"));
        assertNotNull(find(list, "NVR0001_02"));
    }

    @Test
    public void unbindingACameraListedBeforeAnNvrTakesItOffTheGrid() {
        bindNvr();
        // The grid holds 门口, 后院 and the NVR's channel, in the list's order.
        open("门口");
        // Three pages in one-picture mode: 门口, 后院 and the NVR's single channel.
        assertEquals("1/3", text(R.id.tv_page));
        View list = live.findViewById(R.id.vp_device_bottom);
        click(AppRun.near(list, "门口", R.id.text_setting));
        // text_setting starts the settings screen; AppRun.next hands back that started activity.
        Activity settings = AppRun.next(live);
        idle();
        AppRun.tap(settings, "解绑设备");
        AppRun.tap(AppRun.dialog(), "是");
        // Waits until the settings screen finishes after the unbind is confirmed; the grid then
        // drops to two pages.
        AppRun.until(settings::isFinishing);
        idle();
        assertEquals("1/2", text(R.id.tv_page));
        assertNull(find(list, "门口"));
    }

    @Test
    public void shortcutStripEditing() {
        open("门口");
        // The default order of the strip's first three shortcuts.
        assertEquals(List.of("截图", "录像", "对讲"), strip().subList(0, 3));
        click(live.findViewById(R.id.iv_more));
        View grid = top().findViewById(R.id.grid_tips);
        // Dropping 截图 onto 对讲 moves it to third place, so the strip reads 录像, 对讲, 截图.
        drag(find(grid, "截图"), find(grid, "对讲"));
        click(top().findViewById(R.id.customLinearLayout));
        assertEquals(List.of("录像", "对讲", "截图"), strip().subList(0, 3));
        // The new order is kept for another camera's live view opened afterwards.
        live.finish();
        open("后院");
        assertEquals(List.of("录像", "对讲", "截图"), strip().subList(0, 3));
    }

    // ---- the user's hands and eyes ----

    /** The names of the shortcut strip, in order. */
    static List<String> strip() {
        List<String> names = new ArrayList<>();
        ViewGroup strip = live.findViewById(R.id.ll_hsv);
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Each child of ll_hsv is expected to hold a TextView tv_name; names come out in child
            // order.
            names.add(((TextView) strip.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Presses on one item of a grid until it lifts, moves it onto another and lets go. */
    static void drag(View from, View to) {
        // Climbs from each label to the grid's direct child, because a direct child's getLeft and
        // getTop are in the grid's own coordinates, which the events below use; both views must
        // sit inside an AdapterView.
        while (!(from.getParent() instanceof android.widget.AdapterView)) {
            from = (View) from.getParent();
        }
        while (!(to.getParent() instanceof android.widget.AdapterView)) {
            to = (View) to.getParent();
        }
        ViewGroup grid = (ViewGroup) from.getParent();
        long down = SystemClock.uptimeMillis();
        float x = from.getLeft() + from.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the tap timeout plus the long-press timeout, with 50 ms to spare, lets the
        // long press fire and lift the item before it moves.
        ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 50, TimeUnit.MILLISECONDS);
        long now = SystemClock.uptimeMillis();
        float tx = to.getLeft() + to.getWidth() / 2f;
        float ty = to.getTop() + to.getHeight() / 2f;
        // MOVE and UP reuse DOWN's downTime, so the grid reads all three events as one gesture.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, tx, ty, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, tx, ty, 0));
        idle();
    }

    /** A view with this id is on screen. */
    static boolean onScreen(int id) {
        return AppRun.onScreen(top(), v -> v.getId() == id) != null;
    }

    /**
     * Taps 全屏, the display turns as the live view asks, the picture settles on its page, and a
     * tap on its middle brings up the full screen's controls.
     */
    static void fullScreen() {
        click("全屏");
        // Applies the orientation the live view asked for, then settles the pager so the picture
        // sits on its page before the tap.
        AppRun.turn(live);
        View video = live.findViewById(R.id.video_pager);
        AppRun.settlePager(video);
        int[] at = new int[2];
        // The events go to the decor view, which takes window coordinates, so the centre is worked
        // out from the video's position in the window.
        video.getLocationInWindow(at);
        float x = at[0] + video.getWidth() / 2f;
        float y = at[1] + video.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        live.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        live.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Binds the NVR 仓库, with its one channel NVR0001_01, to the signed-in account. */
    static void bindNvr() {
        // A GATEWAY camera with one channel, bound to the account that cameras() created.
        Cameras.Camera nvr = Cameras.add("nvr-1", "a11WVzbbyeH", "NVR0001", "A-NVR-EZ", "GATEWAY");
        nvr.nickName = "仓库";
        nvr.addChannel("nvr-1-1", "NVR0001_01");
        IoTCloud.bind(BackendServer.account("13800000001").identity, "nvr-1", true);
    }

    /**
     * Signs in afresh on each call and opens the live view at the camera with this label; live
     * then points to the new screen.
     */
    static void open(String camera) {
        live = (VideoGridActivity) AppRun.openLiveView(AppRun.signIn("13800000001", "Passw0rd1"), camera);
    }

    /** Opens a page of the bottom panel by its title. */
    static void tab(String title) {
        // The title is looked up only inside the tab strip, and the pager is settled so the page
        // is in place before the next lookup.
        click(find(live.findViewById(R.id.magicIndicator), title));
        AppRun.settlePager(live.findViewById(R.id.vp_device_bottom));
    }

    /** Taps an item of the open selector popup and confirms it. */
    static void choose(String item) {
        View row = find(top(), item);
        // The message names the item when it is missing or hidden.
        assertTrue("not on screen: " + item, row != null && row.isShown());
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        // The row's parent must be the popup's ListView; performItemClick selects the row, and 确定
        // then confirms it.
        list.performItemClick(row, list.getPositionForView(row), 0);
        click("确定");
        idle();
    }

    /**
     * Only sets the text, without idling; the next click idles through AppRun.
     */
    static void typePresetNumber(String number) {
        ((EditText) live.findViewById(R.id.et_preset_num)).setText(number);
    }

    /** Puts a finger down on the labelled control. */
    static void press(String label) {
        touch(label, MotionEvent.ACTION_DOWN);
    }

    static void release(String label) {
        touch(label, MotionEvent.ACTION_UP);
    }

    static void touch(String label, int action) {
        View view = AppRun.find(top(), label);
        // Climbs from the label to its first ancestor that has an id and takes that as the
        // control; the touch lands at the control's centre in its own coordinates.
        while (view.getId() == View.NO_ID) {
            view = (View) view.getParent();
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        idle();
    }

    /** The arguments of the camera's last call of this service, as the camera keeps them. */
    static Map<String, Object> service(String camera, String identifier) {
        return Cameras.get(camera).settings.get(identifier);
    }

    /** The video tiles on the shown page of the pager. */
    static int tiles() {
        ViewGroup pager = live.findViewById(R.id.video_pager);
        int count = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page counts as shown when its left edge equals the pager's scroll offset; for
            // example, with pages at left 0 and 360 and scrollX 360, only the second page's
            // video_container children are counted.
            if (page.getLeft() == pager.getScrollX()) {
                count += ((ViewGroup) page.findViewById(R.id.video_container)).getChildCount();
            }
        }
        return count;
    }

    /** The window on top: the latest dialog or popup still showing, else the live view. */
    static View top() {
        return AppRun.top(live);
    }

    static String text(int id) {
        return AppRun.textOf(live, id);
    }

    static void click(String text) {
        AppRun.tap(live, text);
    }

    static void click(View view) {
        AppRun.tap(view);
    }

    /** The view on screen under root that shows this text; null when none. */
    static View find(View root, String text) {
        return AppRun.onScreen(root, text);
    }
}
