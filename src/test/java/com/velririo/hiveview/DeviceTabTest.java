package com.velririo.hiveview;

import static com.velririo.hiveview.AppRun.find;
import static com.velririo.hiveview.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.DeviceInfoBeans;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.sqlite.DBItem;
import com.velririo.hiveview.sqlite.SqliteUtil;
import com.velririo.hiveview.utils.DeviceUtil;
import com.velririo.hiveview.utils.PhotoUtil;
import com.velririo.hiveview.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.Cameras;
import standin.IoTCloud;
import standin.backend.BackendServer;

/**
 * A 360dp by 1000dp screen is the default here; tests that need rows to scroll off, or every card
 * to fit at once, override it with their own qualifiers.
 */
@RunWith(AppRun.Runner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DeviceTabTest {

    /**
     * Key of the account made in start(); IoTCloud.bind and IoTCloud.account take it to change
     * what the signed-in user owns or shares.
     */
    private String identity;
    /**
     * Replaced by every open() and by the recreate in seeMyCameras, so helpers read this field at
     * call time instead of keeping their own reference.
     */
    private Activity main;

    @Before
    public void start() {
        AppRun.servers();
        identity = BackendServer.addAccount("13800000001", "Passw0rd1").identity;
        Cameras.add("aj-1", "a1VOmrVIlyP", "AJ0001", "A-WIRED-AJ", "DEVICE").nickName = "门口";
        Cameras.Camera yard = Cameras.add("ez-1", "a13VJM6DE3I", "EZ0001", "A-WIRED-EZ", "DEVICE");
        yard.nickName = "后院";
        yard.status = 3;
        // Channels are added with 02 before 01, yet seeMyCameras expects them listed as NVR0001_01
        // then NVR0001_02, labelled CAM1 and CAM2.
        Cameras.Camera nvr = Cameras.add("nvr-1", "a11WVzbbyeH", "NVR0001", "A-NVR-EZ", "GATEWAY");
        nvr.nickName = "仓库";
        nvr.addChannel("nvr-1-2", "NVR0001_02");
        nvr.addChannel("nvr-1-1", "NVR0001_01");
    }

    /** Binds 门口 (AJ, own, online), 后院 (EZ, shared, offline) and 仓库 (EZ NVR, own, two channels). */
    private void bindAll() {
        // The third argument is true for the cameras that seeMyCameras labels 自己 and false for the
        // one labelled 分享的.
        IoTCloud.bind(identity, "aj-1", true);
        IoTCloud.bind(identity, "ez-1", false);
        IoTCloud.bind(identity, "nvr-1", true);
    }

    /** Signs in (again) and waits for the device tab: the add-device panel, or the cameras with the NVR's channels. */
    private void open() {
        open("13800000001");
    }

    /**
     * Every account in these tests uses the password Passw0rd1, so only the phone number varies.
     */
    private void open(String user) {
        main = AppRun.signInToDeviceTab(user, "Passw0rd1");
    }

    /**
     * Reads the app's singleton list directly, so a test can wait for data that has no visible
     * text, such as a camera's extra capabilities.
     */
    private static List<DeviceInfoBean> devices() {
        return DeviceUtil.getInstance().deviceInfoBeanList;
    }

    @Test
    public void seeMyCameras() {
        open();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_add_device).getVisibility());
        assertFalse(main.findViewById(R.id.view_pager).isShown());
        click("添加设备");
        assertEquals("AddDeviceActivity", name(Shadows.shadowOf(main).getNextStartedActivity()));

        // The stored snapshot for aj-1 is why the 门口 card later shows a picture instead of a hint
        // in big picture mode.
        bindAll();
        PhotoUtil.saveVoiceImage(main, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "aj-1");
        open();
        // Each card gives five texts in order: nickname, serial, kind (Camera or NVR), online
        // state and ownership; the NVR is one card and its channels stay hidden until expanded.
        List<String> cards = List.of("门口", "AJ0001", "Camera", "在线", "自己", "后院", "EZ0001", "Camera", "离线", "分享的",
                "仓库", "NVR0001", "NVR", "在线", "自己");
        assertEquals(cards, shown(R.id.device_view_layout));
        // Turned, the screen is built again and lists the cameras once.
        main = AppRun.lifecycle(main).recreate().get();
        // Waits for both the device data and a rebuilt list; comparing the same list again then
        // shows that recreation did not add any camera twice.
        AppRun.until(() -> AppRun.devicesLoaded() && !shown(R.id.device_view_layout).isEmpty());
        idle();
        assertEquals(cards, shown(R.id.device_view_layout));
        click(at("仓库", R.id.fl_more));
        assertEquals(List.of("CAM1", "NVR0001_01", "在线", "CAM2", "NVR0001_02", "在线"), shown(R.id.lv_sub_channel));
        mode("大图模式");
        assertEquals(View.GONE, at("门口", R.id.tv_no_video_hint).getVisibility());
        // 后院 has status 3 from start(), and an offline camera shows this hint in place of a
        // picture.
        assertEquals("设备已离线", text(at("后院", R.id.tv_no_video_hint)));
        // A card that showed a snapshot, bound again to another camera, shows that camera's hint.
        ((EditText) at("", R.id.et_search)).setText("院");
        idle();
        assertEquals(List.of("后院", "分享的", "离线", "设备已离线"), shown(R.id.ct_bp));
    }

    @Test
    public void plusMenuOpensAddDeviceAndTheScanner() {
        open();
        plus("添加设备");
        assertEquals("AddDeviceActivity", name(Shadows.shadowOf(main).getNextStartedActivity()));
        // With the camera permission granted, 扫一扫 starts CaptureActivity for a result under
        // request code 10001.
        Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        plus("扫一扫");
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals("CaptureActivity", name(scan.intent));
        assertEquals(10001, scan.requestCode);
    }

    @Test
    public void aFourGCameraOffersBuyAndBind() {
        Cameras.add("g4-1", "a1BgRkXu0X7", "G40001", "A-4G-AJ", "DEVICE").nickName = "山上";
        IoTCloud.bind(identity, "g4-1", true);
        open();
        // A 4G model shows 购买 and 绑定 in both the list and the big picture layout, under different
        // view ids in each.
        assertEquals(List.of("购买", "绑定"), shown(R.id.buy, R.id.bind));
        click(at("山上", R.id.bind));
        assertEquals("BindIccidActivity", name(Shadows.shadowOf(main).getNextStartedActivity()));
        mode("大图模式");
        assertEquals(List.of("购买", "绑定"), shown(R.id.bp_buy, R.id.bp_bind));
    }

    @Test
    public void bigPicturesShowEveryChannelOfAnNvr() {
        Cameras.Camera nvr = Cameras.add("nvr-5", "a16tvxOJ3A4", "NVR0005", "A-NVR-AJ", "GATEWAY");
        for (int i = 1; i <= 5; i++) {
            nvr.addChannel("nvr-5-" + i, "NVR0005_0" + i);
        }
        IoTCloud.bind(identity, "nvr-5", true);
        open();
        mode("大图模式");
        // Big picture mode shows four tiles of the five-channel NVR; fl_iv_more expands it to all
        // five.
        assertEquals(List.of("NVR0005_01", "NVR0005_02", "NVR0005_03", "NVR0005_04"), shown(R.id.tv_title));
        click(at("NVR0005", R.id.fl_iv_more));
        assertEquals(List.of("NVR0005_01", "NVR0005_02", "NVR0005_03", "NVR0005_04", "NVR0005_05"), shown(R.id.tv_title));
        click(at("NVR0005_05", R.id.fl_amend));
        input("大门");
        AppRun.until(() -> shown(R.id.tv_title).contains("大门"));
        assertEquals("大门", Cameras.get("nvr-5-5").nickName);
        click(at("大门", R.id.cl_bp));
        // Tapping a channel tile starts the live view with that channel, not the NVR, as
        // sonDevice.
        assertEquals("nvr-5-5", ((DeviceInfoBean) Shadows.shadowOf(main).getNextStartedActivityForResult().intent.getSerializableExtra("sonDevice")).getIotId());
    }

    @Test
    public void searchByNickname() {
        bindAll();
        open();
        EditText search = (EditText) at("", R.id.et_search);
        search.setText("院");
        idle();
        // Search matches a part of a nickname: 院 keeps only 后院.
        assertEquals(List.of("后院"), shown(R.id.device_nick));
        // A channel's name also finds its NVR, and the expanded NVR then shows only the matching
        // channel.
        search.setText("NVR0001_02");
        idle();
        click(at("仓库", R.id.fl_more));
        assertEquals(List.of("仓库", "NVR0001_02"), shown(R.id.device_nick, R.id.tv_nick_name));
        search.setText("");
        idle();
        // Clearing the text brings back all three rows in binding order.
        assertEquals(List.of("门口", "后院", "仓库"), shown(R.id.device_nick));
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void pullToRefreshShowsWhatChangedMeanwhileAndTheListScrolls() {
        bindAll();
        open();
        // A camera bound and a rename made after the tab loaded appear only once the list is
        // pulled to refresh.
        Cameras.add("aj-2", "a1BgRkXu0X7", "AJ0002", "A-WIFI-AJ", "DEVICE").nickName = "车库";
        IoTCloud.bind(identity, "aj-2", true);
        Cameras.get("aj-1").nickName = "前门";
        // A positive distance drags down from the first row, the pull-to-refresh gesture.
        AppRun.swipe(main, at("门口", 0), 300);
        AppRun.until(() -> shown(R.id.device_nick).contains("前门") && idle());
        assertTrue(shown(R.id.device_nick).contains("前门"));
        // The kept device list (which names a new device "设备N") holds them too.
        assertEquals(4, SpUtils.getDeviceInfoBeanList(main).size());
        // A finger drag scrolls the list: the last row comes up, the first leaves; and back.
        assertFalse(shown(R.id.device_nick).contains("车库"));
        // At 400dp high the fourth row 车库 starts below the fold; dragging up by 300 from 后院 brings
        // it in and pushes 前门 out.
        AppRun.swipe(main, at("后院", 0), -300);
        assertTrue(shown(R.id.device_nick).contains("车库"));
        assertFalse(shown(R.id.device_nick).contains("前门"));
        AppRun.swipe(main, at("车库", 0), 300);
        assertTrue(shown(R.id.device_nick).contains("前门"));
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void bigPictureModeAndBack() {
        IoTCloud.bind(identity, "aj-1", true);
        IoTCloud.bind(identity, "ez-1", false);
        Cameras.add("aj-2", "a1BgRkXu0X7", "AJ0002", "A-WIFI-AJ", "DEVICE").nickName = "车库";
        Cameras.add("aj-3", "a1VOmrVIlyP", "AJ0003", "A-WIRED-AJ", "DEVICE").nickName = "走廊";
        Cameras.Camera server = Cameras.add("nvr-2", "a11WVzbbyeH", "NVR0002", "A-NVR-EZ", "GATEWAY");
        server.nickName = "机房";
        Cameras.Camera hall = Cameras.add("nvr-3", "a16tvxOJ3A4", "NVR0003", "A-NVR-AJ", "GATEWAY");
        hall.nickName = "大堂";
        for (int i = 1; i <= 5; i++) {
            server.addChannel("nvr-2-" + i, "NVR0002_0" + i);
            hall.addChannel("nvr-3-" + i, "NVR0003_0" + i);
        }
        for (String camera : List.of("aj-2", "aj-3", "nvr-2", "nvr-3")) {
            IoTCloud.bind(identity, camera, true);
        }
        open();
        List<String> rows = List.of("门口", "后院", "车库", "走廊", "机房", "大堂");
        assertEquals(rows, shown(R.id.device_nick));
        mode("大图模式");
        // Big picture mode replaces the list rows entirely, so no device_nick text is left.
        assertEquals(List.of(), shown(R.id.device_nick));
        assertEquals(rows, shown(R.id.bp_nickname));
        mode("普通模式");
        // Back in normal mode no big picture card remains.
        assertEquals(List.of(), shown(R.id.ct_bp));
        // Every row measures to its content again, the first NVR's too.
        assertEquals(rows, shown(R.id.device_nick));
    }

    @Test
    public void renameAnNvrChannel() {
        Cameras.add("nvr-2", "a16tvxOJ3A4", "NVR0002", "A-NVR-AJ", "GATEWAY").addChannel("nvr-2-1", "NVR0002_01");
        IoTCloud.bind(identity, "nvr-2", true);
        bindAll();
        open();
        click(at("仓库", R.id.fl_more));
        // Eleven characters are refused with a toast; ten, the limit, are accepted.
        rename("NVR0001_02", "一二三四五六七八九十一");
        assertEquals("修改失败，设备昵称不能超过10个字符", AppRun.toast());
        rename("NVR0001_02", "一二三四五六七八九十");
        AppRun.until(() -> shown(R.id.tv_nick_name).contains("一二三四五六七八九十"));
        assertEquals("一二三四五六七八九十", Cameras.get("nvr-1-2").nickName);
        assertEquals(List.of("NVR0001_01", "一二三四五六七八九十"), shown(R.id.tv_nick_name));
        // The only channel of an NVR; then a channel of an NVR unbound meanwhile, which the cloud refuses.
        click(at("NVR0002", R.id.fl_more));
        rename("NVR0002_01", "门卫");
        AppRun.until(() -> shown(R.id.tv_nick_name).contains("门卫"));
        IoTCloud.account(identity).bindings.remove("nvr-1");
        rename("NVR0001_01", "楼道");
        AppRun.until(() -> "device not bound to this account".equals(AppRun.toast()));
        // After the refusal both the cloud name and the shown name are unchanged.
        assertEquals("NVR0001_01", Cameras.get("nvr-1-1").nickName);
        assertTrue(shown(R.id.tv_nick_name).contains("NVR0001_01"));
    }

    @Test
    public void groupsAreKeptPerUser() {
        bindAll();
        open();
        // Groups are stored for the signed-in user; after signing in again they return as tabs
        // after 全部.
        newGroup("一楼", "门口", "仓库");
        newGroup("二楼", "后院");
        open();
        assertEquals(List.of("全部", "一楼", "二楼"), tabs());
        assertEquals(List.of("门口", "仓库"), tab("一楼"));
        assertEquals(List.of("后院"), tab("二楼"));
        // Another user on this phone has groups of his own.
        IoTCloud.bind(BackendServer.addAccount("13800000002", "Passw0rd1").identity, "aj-1", false);
        open("13800000002");
        assertEquals(List.of("全部"), tabs());

        // The management sheet: rename a group, then drag it below the other (the arrow leaves unsaved).
        open();
        click(R.id.iv_management);
        click(at("一楼", R.id.tv_grouping));
        input("大厅");
        click("排序");
        assertEquals(List.of("分组排序", "保存", "长按拖动调整顺序", "大厅", "二楼"), shown());
        drag("二楼", "大厅");
        click(R.id.rl_left_view);
        // The drag made before leaving was not saved: the order is still 大厅, 二楼.
        assertEquals(List.of("分组管理", "排序", "大厅", "二楼", "新建分组"), shown());
        click("排序");
        drag("二楼", "大厅");
        click("保存");
        open();
        // The saved order shows in the tabs after the next sign-in.
        assertEquals(List.of("全部", "二楼", "大厅"), tabs());

        // One group's cameras: sort them, put one into the other group too, remove it here, add another.
        click(R.id.iv_management);
        click(at("大厅", 0));
        click("排序");
        drag("仓库", "门口");
        click("保存");
        click(at("门口", R.id.iv_select));
        // With 门口 ticked, 添加分组 opens a name field whose hint shows it starts empty.
        click("添加分组");
        assertEquals("请输入分组名称", String.valueOf(((EditText) at("", R.id.edit_text)).getHint()));
        click(R.id.fl_go_back);
        // Going back closes the picker, so the top window has no grid_view left.
        assertTrue(top().findViewById(R.id.grid_view) == null);
        click("添加分组");
        // Picking an existing group fills its name into the field, and 确定 copies 门口 into it.
        click(at("二楼", 0));
        assertEquals("二楼", ((EditText) at("", R.id.edit_text)).getText().toString());
        click("确定");
        // 删除 then removes the still-ticked 门口 from 大厅 after confirmation.
        click("删除");
        click("确定");
        click("添加设备");
        click(at("后院", R.id.iv_select));
        click("确定");
        open();
        // 大厅 holds the re-sorted 仓库 and the added 后院; 二楼 holds 后院 and the copied 门口.
        assertEquals(List.of("仓库", "后院"), tab("大厅"));
        assertEquals(List.of("后院", "门口"), tab("二楼"));

        // Emptying a group ends it; deleting a group from the sheet too.
        click(R.id.iv_management);
        click(at("大厅", 0));
        click("全选");
        click("删除");
        click("确定");
        // Removing every camera from a group removes its tab at once, without a new sign-in.
        assertEquals(List.of("全部", "二楼"), tabs());
        click(R.id.iv_management);
        click(at("二楼", R.id.tv_delete));
        click("是");
        open();
        assertEquals(List.of("全部"), tabs());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aNewGroupNeedsAFreshNameAndACamera() {
        bindAll();
        for (int i = 2; i <= 8; i++) {
            Cameras.add("aj-" + i, "a1VOmrVIlyP", "AJ000" + i, "A-WIRED-AJ", "DEVICE").nickName = "通道" + i;
            IoTCloud.bind(identity, "aj-" + i, true);
        }
        open();
        click(R.id.iv_management);
        click("新建分组");
        // The checks come in this order: empty name, a name already used by a tab (全部 counts),
        // then no camera ticked.
        click("确定");
        assertEquals("分组名不能为空", AppRun.toast());
        ((EditText) at("", R.id.tvGroupingName)).setText("全部");
        click("确定");
        assertEquals("分组名已存在", AppRun.toast());
        ((EditText) at("", R.id.tvGroupingName)).setText("一楼");
        click("确定");
        assertEquals("未选择设备，请为当前分组选择设备！", AppRun.toast());
        // A refused group writes nothing to the database.
        assertTrue(SqliteUtil.getInstance().getAll(main).isEmpty());
        // Ten cameras on a phone screen: the list scrolls in its part, the field and 确定 stay.
        click("全选");
        click("确定");
        assertEquals(List.of("全部", "一楼"), tabs());
        click(R.id.iv_management);
        click(at("一楼", 0));
        click("全选");
        click("删除");
        click("确定");
        assertEquals(List.of("全部"), tabs());
    }

    @Test
    public void groupsAndTheirCamerasKeepTheirOrderPastNine() {
        Context app = RuntimeEnvironment.getApplication();
        SqliteUtil db = SqliteUtil.getInstance();
        // Works on the database directly, without any screen, for the user u1.
        db.create(app, "u1");
        List<String> groups = new ArrayList<>(List.of("一楼", "二楼", "三楼", "四楼", "五楼", "六楼", "七楼", "八楼", "九楼", "十楼"));
        List<String> cameras = new ArrayList<>();
        for (String name : groups) {
            // 二楼 is removed just before 十楼 is added, so the order is also checked after a
            // deletion.
            if (name.equals("十楼")) {
                db.removeGrouping(app, "二楼");
            }
            List<DBItem> group = new ArrayList<>();
            // Only 一楼 gets eleven cameras, 一楼0 to 一楼10, so its positions reach two digits; every
            // other group gets one.
            for (int i = 0; i < (name.equals("一楼") ? 11 : 1); i++) {
                group.add(new DBItem());
                group.get(i).iot_id = name + i;
                group.get(i).grouping_name = name;
                cameras.add(name + i);
            }
            db.addGroupingName(app, group);
        }
        groups.remove("二楼");
        List<String> tabs = new ArrayList<>();
        List<String> first = new ArrayList<>();
        // Tab order is the order in which group names first appear in getAll.
        for (DBItem item : db.getAll(app)) {
            if (!tabs.contains(item.grouping_name)) {
                tabs.add(item.grouping_name);
            }
        }
        for (DBItem item : db.getGroupingName(app, "一楼")) {
            first.add(item.iot_id);
        }
        assertEquals(groups, tabs);
        // The eleven cameras of 一楼 come back in insertion order, 一楼0 through 一楼10.
        assertEquals(cameras.subList(0, 11), first);
    }

    @Test
    public void eventsFromOtherScreensShowWithoutRefresh() {
        bindAll();
        open();
        newGroup("一楼", "门口");
        // The settings screen and the live view renamed these in the cloud, and say so.
        Cameras.get("aj-1").nickName = "前门";
        Cameras.get("nvr-1-1").nickName = "楼道";
        // Type 11 carries a rename, written as iotId&HBGK&name for a camera and as JSON with iotId
        // and nickName for a channel.
        EventBus.getDefault().post(new UserEvent("aj-1&HBGK&前门", 11));
        EventBus.getDefault().post(new UserEvent("{\"iotId\":\"nvr-1-1\",\"nickName\":\"楼道\"}", 11));
        idle();
        click(at("仓库", R.id.fl_more));
        assertEquals(List.of("前门", "后院", "仓库", "楼道", "NVR0001_02"), shown(R.id.device_nick, R.id.tv_nick_name));
        // The rename also reaches the group tab that holds 门口.
        assertEquals(List.of("前门"), tab("一楼"));

        IoTCloud.account(identity).bindings.remove("ez-1");
        // Type 10 names a device whose binding is already gone in the cloud; the wait below checks
        // that it leaves the 全部 tab.
        EventBus.getDefault().post(new UserEvent("ez-1", 10));
        AppRun.until(() -> !tab("全部").contains("后院"));
        Cameras.add("aj-2", "a1BgRkXu0X7", "AJ0002", "A-WIFI-AJ", "DEVICE").nickName = "车库";
        IoTCloud.bind(identity, "aj-2", true);
        // Adding a camera says "list changed" twice, once on binding and once on naming it.
        EventBus.getDefault().post(new UserEvent("", 2));
        EventBus.getDefault().post(new UserEvent("", 2));
        AppRun.until(() -> tab("全部").contains("车库"));
        // The list is reloaded after the two posts, so the asserts wait for the data to load and
        // the screen to go idle.
        AppRun.until(() -> AppRun.devicesLoaded() && idle());
        click(at("仓库", R.id.fl_more));
        assertEquals(List.of("前门", "仓库", "楼道", "NVR0001_02", "车库"), shown(R.id.device_nick, R.id.tv_nick_name));
    }

    @Test
    public void tapsOpenTheRightScreens() {
        Cameras.get("aj-1").properties.put("ExtraCapabilities", "Binocular");
        bindAll();
        open();
        AppRun.until(() -> "Binocular".equals(devices().get(0).getExtraCapabilities()));
        ShadowActivity shadow = Shadows.shadowOf(main);
        click(at("门口", R.id.device_view_layout));
        ShadowActivity.IntentForResult live = shadow.getNextStartedActivityForResult();
        // A card tap starts VideoGridActivity for result 20002 with the tapped device, all three
        // devices and talk-back off.
        assertEquals(20002, live.requestCode);
        assertEquals("VideoGridActivity", name(live.intent));
        assertEquals("Binocular", ((DeviceInfoBean) live.intent.getSerializableExtra("sonDevice")).getExtraCapabilities());
        assertEquals(3, ((DeviceInfoBeans) live.intent.getSerializableExtra("deviceInfoBeans")).getDeviceInfoBeans().size());
        assertFalse(live.intent.getBooleanExtra("isTalkBack", true));
        click(at("仓库", R.id.device_view_layout));
        // Tapping the NVR's card opens its first channel, nvr-1-1.
        assertEquals("nvr-1-1", ((DeviceInfoBean) shadow.getNextStartedActivityForResult().intent.getSerializableExtra("sonDevice")).getIotId());

        click(at("门口", R.id.text_setting));
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals("SettingsActivityAJ", name(settings.intent));
        assertEquals(20001, settings.requestCode);
        // The EZ camera opens EZSettingsActivity, also under 20001, and passes the device as
        // DeviceInfoBean.
        click(at("后院", R.id.text_setting));
        settings = shadow.getNextStartedActivityForResult();
        assertEquals("EZSettingsActivity", name(settings.intent));
        assertEquals(20001, settings.requestCode);
        assertEquals("ez-1", ((DeviceInfoBean) settings.intent.getSerializableExtra("DeviceInfoBean")).getIotId());

        mode("大图模式");
        // The shared camera 后院 has no share button; the own camera 门口 opens ShareListActivity with
        // itself.
        assertEquals(View.GONE, at("后院", R.id.iv_share).getVisibility());
        click(at("门口", R.id.iv_share));
        Intent share = shadow.getNextStartedActivity();
        assertEquals("ShareListActivity", name(share));
        assertEquals("aj-1", ((DeviceInfoBean) share.getSerializableExtra("deviceInfoBean")).getIotId());
    }

    // ---- the user's hands and eyes ----

    /** Creates a group from the management popup: its name and the cameras picked for it. */
    private void newGroup(String name, String... cameras) {
        click(R.id.iv_management);
        click("新建分组");
        for (String camera : cameras) {
            // Cameras are ticked before the name is typed; the name field is found by its id
            // alone.
            click(at(camera, R.id.iv_select));
        }
        ((EditText) at("", R.id.tvGroupingName)).setText(name);
        click("确定");
    }

    /** Chooses an entry of the toolbar's "+" menu. */
    private void plus(String entry) {
        click(R.id.rl_right_view);
        // The menu is a popup, so the entry is found in the latest popup's content rather than in
        // the activity.
        click(find(Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), entry));
    }

    /** Chooses a mode from the toolbar's mode menu. */
    private void mode(String choice) {
        click(R.id.rl_left_view);
        View menu = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        click(find(menu, choice));
    }

    /**
     * Opens the rename popup from the tv_amend next to the channel's name, then types and
     * confirms.
     */
    private void rename(String channel, String name) {
        click(at(channel, R.id.tv_amend));
        input(name);
    }

    /** Types into the open input popup and confirms. */
    private void input(String text) {
        AppRun.answerInput(text);
    }

    /** Opens a tab of the device list and returns the nicknames of its cameras. */
    private List<String> tab(String title) {
        // The pager must settle on the new page before its rows are read.
        click(find(main.findViewById(R.id.magic_indicator), title));
        AppRun.settlePager(main.findViewById(R.id.view_pager));
        return shown(R.id.device_nick);
    }

    private List<String> tabs() {
        // Titles of the group tabs in the indicator, 全部 first.
        return AppRun.shownTexts(main.findViewById(R.id.magic_indicator));
    }

    /** Drags a row of the open sort list onto the place of another, as a long press and a move. */
    private void drag(String from, String to) {
        View row = at(from, 0);
        View target = at(to, 0);
        ViewGroup list = (ViewGroup) row.getParent();
        long down = SystemClock.uptimeMillis();
        // Touches the middle of the row, one pixel below its top, so the point lies inside it.
        float x = row.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, row.getTop() + 1, 0));
        // Advances the main looper past the long-press timeout so the press counts as a long press
        // before the move.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 50, TimeUnit.MILLISECONDS);
        long now = SystemClock.uptimeMillis();
        // Move and up share the down time and land one pixel below the target's top, dropping the
        // row in its place.
        list.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, x, target.getTop() + 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, x, target.getTop() + 1, 0));
        idle();
    }

    private View top() {
        // Helpers search from this view, so an open sheet or popup is searched instead of the
        // activity under it.
        return AppRun.top(main);
    }

    private void click(String text) {
        AppRun.tap(main, text);
    }

    private void click(int id) {
        // The id is looked up again on each call, since sheets and popups open and close between
        // taps.
        click(top().findViewById(id));
    }

    private void click(View view) {
        AppRun.tap(view);
    }

    /**
     * The view with this id next to the on-screen text (in the same row or card); id 0 gives the
     * row of a list itself. An empty text looks for the id alone.
     */
    private View at(String text, int id) {
        // Id 0 returns the whole row, which drag and taps on group names use.
        if (id == 0) {
            return AppRun.row(top(), text);
        }
        return text.isEmpty() ? AppRun.onScreen(top(), v -> v.getId() == id) : AppRun.near(top(), text, id);
    }

    /** The texts on screen in the top window, inside views with one of these ids. */
    private List<String> shown(int... ids) {
        return AppRun.shownTexts(main, ids);
    }

    private static String text(View view) {
        // Fails with a ClassCastException when the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private static String name(Intent intent) {
        // Keeps only what follows the last dot, so com.example.AddDeviceActivity gives
        // AddDeviceActivity.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }
}
