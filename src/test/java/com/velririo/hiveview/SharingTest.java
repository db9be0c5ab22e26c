package com.velririo.hiveview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.velririo.hiveview.activity.VideoGridActivity;
import com.velririo.hiveview.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import standin.Cameras;
import standin.IoTCloud;
import standin.Shares;
import standin.backend.Account;
import standin.backend.BackendServer;
import standin.backend.SharePermission;

/** A camera's shares: listing them, sharing by phone or by QR, accepting, permissions, stopping and cancelling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SharingTest {

    private Account owner;
    private Account receiver;
    private Cameras.Camera door;

    @Before
    public void start() throws ReflectiveOperationException {
        freshApp();
        owner = BackendServer.addAccount("13800000001", "Passw0rd1");
        receiver = BackendServer.addAccount("13800000002", "Passw0rd1");
        door = Cameras.add("aj-1", "a1VOmrVIlyP", "AJ0001", "A-WIRED-AJ", "DEVICE");
        door.nickName = "门口";
        IoTCloud.bind(owner.identity, "aj-1", true);
    }

    @Test
    public void aCamerasSharesShowOnTheirTwoTabs() throws Exception {
        accepted(receiver);
        Activity main = ownerSignsIn();
        IoTCloud.answer("/uc/shareDevicesAndScenes", share("13800000003", BackendServer.addAccount("13800000003", "Passw0rd1")));
        Activity list = shareList(main);
        // The owner's own binding is left out; the receiver's account details show.
        AppRun.until(() -> shown(list, R.id.rv_refresh).contains("电话: 13800000002"));
        assertEquals(List.of("13800000002", "电话: 13800000002", "邮箱: ", "设置", "删除"), shown(list, R.id.rv_refresh));
        // The share sent to another account waits under 待同意 with its date.
        page(list, "待同意");
        AppRun.until(() -> shown(list, R.id.rv_refresh).contains("取消分享"));
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Shares.records().get(0).gmtCreate);
        assertEquals(List.of("13800000003", date, "取消分享"), shown(list, R.id.rv_refresh));
    }

    @Test
    public void shareWithAnAccountByPhone() {
        Activity list = shareList();
        Activity share = shareScreen(list, "视频对讲");
        tap(share, "分享给手机号或邮箱");
        ((EditText) share.findViewById(R.id.editText)).setText("13800000009");
        tap(share, "确定");
        AppRun.until(() -> "用户不存在 / no such user".equals(AppRun.toast()));
        assertTrue(Shares.records().isEmpty());

        ((EditText) share.findViewById(R.id.editText)).setText("13800000002");
        tap(share, "确定");
        AppRun.until(share::isFinishing);
        Shares.Record record = Shares.records().get(0);
        assertEquals(List.of("aj-1", owner.identity, receiver.identity, -1),
                List.of(record.iotId, record.initiator, record.receiver, record.status));
        assertArrayEquals(new int[]{1, 1, 0, 0, 0, 0, 0}, BackendServer.sharePermission("aj-1", receiver.identity).permissions);
        returnResult(list, share);
        page(list, "待同意");
        AppRun.until(() -> shown(list, R.id.rv_refresh).contains("13800000002"));
        assertTrue(shown(list, R.id.rv_refresh).contains("取消分享"));
    }

    @Test
    public void shareByQrThroughWeChat() throws Exception {
        String[] qr = shareByQr().split("&HBGK&");
        assertTrue(qr[0].contains("THING_SHARE"));
        SharePermission code = BackendServer.shareCode(qr[1]);
        assertEquals(List.of(owner.identity, List.of("aj-1")), List.of(code.initiator, code.iotIds));
        assertArrayEquals(new int[]{1, 1, 0, 0, 0, 0, 0}, code.permissions);
    }

    @Test
    public void acceptASharedCameraByScanningItsQr() throws Exception {
        String qr = shareByQr();
        Activity main = AppRun.signIn("13800000002", "Passw0rd1");
        AppRun.until(() -> main.findViewById(R.id.fl_add_device) != null && main.findViewById(R.id.fl_add_device).isShown());
        idle();
        tap(main, "添加设备");
        Activity add = AppRun.next(main);
        idle();
        Shadows.shadowOf(add.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(add.findViewById(R.id.image_photograph_ll));
        Intent scan = Shadows.shadowOf(add).getNextStartedActivity();
        Shadows.shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("QR_SCAN_RESULT", qr));
        AppRun.until(() -> "绑定设备成功".equals(AppRun.toast()));
        assertEquals(Boolean.FALSE, IoTCloud.find(receiver.identity).bindings.get("aj-1"));
        AppRun.until(() -> shown(main, R.id.device_view_layout).contains("分享的"));
    }

    @Test
    public void editASharesPermissions() {
        accepted(receiver);
        Activity list = shareList();
        Activity settings = permissions(list);
        // No permissions were kept for this receiver yet: the defaults show.
        AppRun.until(() -> "没有该分享的权限记录 / no share permissions for this device and receiver".equals(AppRun.toast()));
        switches(settings, true, false, false, false, false, false, false);
        tap(row(settings, "云台控制").findViewById(R.id.switchJurisdiction));
        tap(row(settings, "报警推送").findViewById(R.id.switchJurisdiction));
        tap(settings, "确定");
        AppRun.until(settings::isFinishing);
        assertEquals("MESSAGE_AND_NOTICE", door.sharingNoticeModes.get(receiver.identity));
        assertArrayEquals(new int[]{1, 0, 1, 0, 0, 0, 1}, BackendServer.sharePermission("aj-1", receiver.identity).permissions);
        switches(permissions(list), true, false, true, false, false, false, true);

        // The receiver's live view of the camera reads them: the PTZ pad is not locked.
        Activity main = AppRun.signIn("13800000002", "Passw0rd1");
        AppRun.until(() -> onScreen(top(main), v -> v instanceof TextView && "门口".equals(((TextView) v).getText().toString())) != null);
        idle();
        tap(main, "门口");
        ActivityController<VideoGridActivity> screen = Robolectric.buildActivity(VideoGridActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup();
        VideoGridActivity live = screen.get();
        AppRun.until(() -> live.getPreviewAisleData().getDeviceInfoBean().getShareDeviceJurisdictionData() != null);
        tap(find(live.findViewById(R.id.magicIndicator), "云台控制"));
        settle(live.findViewById(R.id.vp_device_bottom));
        assertTrue(live.findViewById(R.id.flJurisdiction) != null && !live.findViewById(R.id.flJurisdiction).isShown());
        // Closed, so that its preset list binds no pictures while a later test runs.
        screen.pause().stop().destroy();
    }

    @Test
    public void stopSharing() {
        accepted(receiver);
        Activity list = shareList();
        AppRun.until(() -> shown(list, R.id.rv_refresh).contains("删除"));
        tap(list, "删除");
        tap(list, "确定");
        AppRun.until(() -> onScreen(top(list), v -> v.getId() == R.id.iv_no_data) != null);
        assertFalse(IoTCloud.find(receiver.identity).bindings.containsKey("aj-1"));
        Activity main = AppRun.signIn("13800000002", "Passw0rd1");
        AppRun.until(() -> main.findViewById(R.id.fl_add_device) != null && main.findViewById(R.id.fl_add_device).isShown());
    }

    @Test
    public void cancelAPendingShare() throws Exception {
        Activity main = ownerSignsIn();
        IoTCloud.answer("/uc/shareDevicesAndScenes", share("13800000002", receiver));
        Activity list = shareList(main);
        page(list, "待同意");
        AppRun.until(() -> shown(list, R.id.rv_refresh).contains("取消分享"));
        tap(list, "取消分享");
        tap(list, "是");
        AppRun.until(() -> Shares.records().isEmpty() && onScreen(top(list), v -> v.getId() == R.id.iv_no_data) != null);
    }

    // ---- the steps of a share ----

    /** Binds the camera to this account as a share it took, as the IoT cloud knows the account. */
    private static void accepted(Account account) {
        IoTCloud.Account known = IoTCloud.account(account.identity);
        known.nickName = account.nickname;
        known.phone = account.mobile;
        IoTCloud.bind(account.identity, "aj-1", false);
    }

    /** The parameters of a share of one camera to this account, as the app sends them. */
    private static Map<String, Object> share(String phone, Account to) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotIdList", List.of("aj-1"));
        params.put("accountAttr", phone);
        params.put("accountAttrType", "MOBILE");
        params.put("targetIdentityId", to.identity);
        return params;
    }

    /** The owner signs in; the device tab has loaded the cameras. */
    private static Activity ownerSignsIn() {
        Activity main = AppRun.signIn("13800000001", "Passw0rd1");
        AppRun.until(() -> SpUtils.getDeviceInfoBeanList(main) != null && !SpUtils.getDeviceInfoBeanList(main).isEmpty());
        idle();
        return main;
    }

    private static Activity shareList() {
        return shareList(ownerSignsIn());
    }

    /** Opens the shares of 门口 from its card's share icon. */
    private static Activity shareList(Activity main) {
        main.findViewById(R.id.rl_left_view).performClick();
        idle();
        tap(find(Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), "大图模式"));
        tap(at(main, "门口", R.id.iv_share));
        Activity list = AppRun.next(main);
        idle();
        return list;
    }

    /** From the share list: 分享, the permissions with one more granted, then 下一步 to the ways. */
    private static Activity shareScreen(Activity list, String grant) {
        tap(list, "分享");
        Activity share = AppRun.next(list);
        idle();
        tap(row(share, grant).findViewById(R.id.switchJurisdiction));
        tap(share, "下一步");
        settle(share.findViewById(R.id.viewPager));
        return share;
    }

    /** The owner shares 门口 through WeChat (which the run plays) and reads the QR that WeChat got. */
    private static String shareByQr() throws Exception {
        WeChatApp.install();
        Activity list = shareList();
        Activity share = shareScreen(list, "视频对讲");
        tap(share, "微信分享（二维码）");
        AppRun.until(share::isFinishing);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(WeChatApp.lastRequest().getExtras());
        byte[] png = ((WXImageObject) req.message.mediaObject).imageData;
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** Taps the receiver's row under 已分享 and returns the permission screen it opens. */
    private static Activity permissions(Activity list) {
        AppRun.until(() -> shown(list, R.id.rv_refresh).contains("设置"));
        tap(list, "设置");
        Activity settings = AppRun.next(list);
        idle();
        return settings;
    }

    /** Waits until the permission switches on screen stand as given, top to bottom. */
    private static void switches(Activity settings, Boolean... expected) {
        AppRun.until(() -> {
            idle();
            List<Boolean> out = new ArrayList<>();
            RecyclerView rows = settings.findViewById(R.id.crJurisdiction);
            for (int i = 0; i < rows.getChildCount(); i++) {
                out.add(((CompoundButton) rows.getChildAt(i).findViewById(R.id.switchJurisdiction)).isChecked());
            }
            return out.equals(List.of(expected));
        });
    }

    /** Plays Android's part when a screen started for a result finishes: its result reaches the starter. */
    private static void returnResult(Activity starter, Activity finished) {
        Shadows.shadowOf(starter).receiveResult(finished.getIntent(),
                Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
        idle();
    }

    /** Opens a tab of the share list by its title. */
    private static void page(Activity list, String title) {
        idle();
        tap(list, title);
        settle(list.findViewById(R.id.view_pager));
    }

    // ---- the user's hands and eyes (MessagesTest uses them too) ----

    /** Fresh process-wide state: servers, stand-ins and the app's singletons that an earlier test left. */
    static void freshApp() throws ReflectiveOperationException {
        AppRun.servers();
        Cameras.clear();
        for (String[] single : new String[][]{{"sqlite.SqliteUtil", "sqliteUtil"}, {"utils.DeviceUtil", "deviceUtil"}}) {
            java.lang.reflect.Field field = Class.forName("com.velririo.hiveview." + single[0]).getDeclaredField(single[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Lets a pager scroll to its page frame by frame, as the screen is drawn. */
    static void settle(ViewPager pager) {
        for (int frame = 0; frame < 60; frame++) {
            pager.computeScroll();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        idle();
    }

    /** The window on top of this screen: its latest open dialog, else the screen itself. */
    static View top(Activity screen) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            while (context instanceof ContextWrapper && context != screen) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && context == screen) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return screen.getWindow().getDecorView();
    }

    static void tap(Activity screen, String text) {
        tap(find(top(screen), text));
    }

    /** A tap: the view, or the nearest one around it that takes taps. */
    static void tap(View view) {
        assertTrue("not on screen: " + view, view.isShown() && view.getGlobalVisibleRect(new Rect()));
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The view with this id in the same row or card as the on-screen text. */
    static View at(Activity screen, String text, int id) {
        for (View v = find(top(screen), text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.findViewById(id) != null) {
                return v.findViewById(id);
            }
        }
        throw new AssertionError("nothing by " + text);
    }

    /** The row of a list that shows this text. */
    static View row(Activity screen, String text) {
        View v = find(top(screen), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View onScreen(View root, Predicate<View> wanted) {
        if (wanted.test(root) && root.isShown() && root.getGlobalVisibleRect(new Rect())) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) root).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View root, String text) {
        View found = onScreen(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertTrue("not on screen: " + text, found != null);
        return found;
    }

    /** The texts on screen in the top window, inside views with this id. */
    static List<String> shown(Activity screen, int id) {
        List<String> out = new ArrayList<>();
        texts(top(screen), out, false, id);
        return out;
    }

    private static void texts(View view, List<String> out, boolean inside, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        inside |= view.getId() == id;
        if (inside && view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out, inside, id);
            }
        }
    }

    /** Lets the main looper run for a while (layout passes, animations, posted work). */
    static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
