package com.velririo.hiveview;

import static com.velririo.hiveview.AppRun.idle;
import static com.velririo.hiveview.AppRun.row;
import static com.velririo.hiveview.AppRun.shownTexts;
import static com.velririo.hiveview.AppRun.tap;
import static com.velririo.hiveview.AppRun.top;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.CompoundButton;
import android.widget.EditText;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Cameras;
import standin.IoTCloud;
import standin.Shares;
import standin.backend.Account;
import standin.backend.BackendServer;
import standin.backend.SharePermission;

/** A camera's shares: listing them, sharing by phone or by QR, accepting, permissions, stopping and cancelling. */
@RunWith(AppRun.Runner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SharingTest {

    private Account owner;
    private Account receiver;
    private Cameras.Camera door;

    @Before
    public void start() {
        AppRun.servers();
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
        AppRun.until(() -> shownTexts(list, R.id.rv_refresh).contains("电话: 13800000002"));
        assertEquals(List.of("13800000002", "电话: 13800000002", "邮箱: ", "设置", "删除"), shownTexts(list, R.id.rv_refresh));
        // The share sent to another account waits under 待同意 with its date.
        page(list, "待同意");
        AppRun.until(() -> shownTexts(list, R.id.rv_refresh).contains("取消分享"));
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Shares.records().get(0).gmtCreate);
        assertEquals(List.of("13800000003", date, "取消分享"), shownTexts(list, R.id.rv_refresh));
    }

    @Test
    public void shareWithAnAccountByPhone() {
        Activity list = shareList();
        Activity share = shareScreen(list, "视频对讲");
        tap(share, "分享给手机号或邮箱");
        ((EditText) share.findViewById(R.id.editText)).setText("13800000009");
        tap(share, "确定");
        AppRun.until(() -> "用户不存在 / no such user".equals(AppRun.toast()));
        // The owner's own number is refused, and the screen stays usable.
        ((EditText) share.findViewById(R.id.editText)).setText("13800000001");
        tap(share, "确定");
        AppRun.until(() -> "不能分享给自己 / cannot share with yourself".equals(AppRun.toast()));
        assertTrue(Shares.records().isEmpty());

        ((EditText) share.findViewById(R.id.editText)).setText("13800000002");
        tap(share, "确定");
        AppRun.until(share::isFinishing);
        Shares.Record record = Shares.records().get(0);
        assertEquals(List.of("aj-1", owner.identity, receiver.identity, -1),
                List.of(record.iotId, record.initiator, record.receiver, record.status));
        assertArrayEquals(new int[]{1, 1, 0, 0, 0, 0, 0}, BackendServer.sharePermission("aj-1", receiver.identity).permissions);
        AppRun.returnResult(list, share);
        page(list, "待同意");
        AppRun.until(() -> shownTexts(list, R.id.rv_refresh).contains("13800000002"));
        assertTrue(shownTexts(list, R.id.rv_refresh).contains("取消分享"));
    }

    @Test
    public void shareByQrThroughWeChat() throws Exception {
        Activity share = shareScreen(shareList(), "云台控制");
        // Without WeChat the share is refused, and the screen stays usable.
        tap(share, "微信分享（二维码）");
        AppRun.until(() -> "请先安装微信客户端".equals(AppRun.toast()));
        String[] qr = qrSentFrom(share).split("&HBGK&");
        assertTrue(qr[0].contains("THING_SHARE"));
        SharePermission code = BackendServer.shareCode(qr[1]);
        assertEquals(List.of(owner.identity, List.of("aj-1")), List.of(code.initiator, code.iotIds));
        assertArrayEquals(new int[]{1, 0, 1, 0, 0, 0, 0}, code.permissions);
    }

    @Test
    public void acceptASharedCameraByScanningItsQr() throws Exception {
        String qr = shareByQr();
        Activity main = AppRun.signInToDeviceTab("13800000002", "Passw0rd1");
        Activity add = AppRun.tapToOpen(main, "添加设备");
        Shadows.shadowOf(add.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(add.findViewById(R.id.image_photograph_ll));
        Intent scan = Shadows.shadowOf(add).getNextStartedActivity();
        Shadows.shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("QR_SCAN_RESULT", qr));
        AppRun.until(() -> "绑定设备成功".equals(AppRun.toast()));
        assertEquals(Boolean.FALSE, IoTCloud.find(receiver.identity).bindings.get("aj-1"));
        AppRun.until(() -> shownTexts(main, R.id.device_view_layout).contains("分享的"));
        // The receiver names it 设备N, the owner's camera keeps its name; the code's 云台控制 unlocks the PTZ pad.
        AppRun.until(() -> shownTexts(main, R.id.device_view_layout).get(0).startsWith("设备"));
        ptzUnlocked(main, shownTexts(main, R.id.device_view_layout).get(0));
        assertEquals("门口", door.nickName);

        // Another account scans the same code from the main screen's 扫一扫: it is granted the same.
        Account third = BackendServer.addAccount("13800000003", "Passw0rd1");
        Activity other = AppRun.signInToDeviceTab("13800000003", "Passw0rd1");
        tap(other.findViewById(R.id.rl_right_view));
        tap(Shadows.shadowOf(other.getApplication()).getLatestPopupWindow().getContentView(), "扫一扫");
        Shadows.shadowOf(other).receiveResult(Shadows.shadowOf(other).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("QR_SCAN_RESULT", qr));
        AppRun.until(() -> BackendServer.sharePermission("aj-1", third.identity) != null);
        assertArrayEquals(new int[]{1, 0, 1, 0, 0, 0, 0}, BackendServer.sharePermission("aj-1", third.identity).permissions);
    }

    @Test
    public void editASharesPermissions() {
        accepted(receiver);
        Activity list = shareList();
        Activity settings = permissions(list);
        // No permissions were kept for this receiver yet: the defaults show.
        AppRun.until(() -> "没有该分享的权限记录 / no share permissions for this device and receiver".equals(AppRun.toast()));
        switches(settings, true, false, false, false, false, false, false);
        tap(row(top(settings), "云台控制").findViewById(R.id.switchJurisdiction));
        tap(row(top(settings), "报警推送").findViewById(R.id.switchJurisdiction));
        tap(settings, "确定");
        AppRun.until(settings::isFinishing);
        assertEquals("MESSAGE_AND_NOTICE", door.sharingNoticeModes.get(receiver.identity));
        assertArrayEquals(new int[]{1, 0, 1, 0, 0, 0, 1}, BackendServer.sharePermission("aj-1", receiver.identity).permissions);
        switches(permissions(list), true, false, true, false, false, false, true);

        // The receiver's live view of the camera reads them: the PTZ pad is not locked.
        ptzUnlocked(AppRun.signIn("13800000002", "Passw0rd1"), "门口");
    }

    @Test
    public void stopSharing() {
        accepted(receiver);
        Activity list = shareList();
        AppRun.until(() -> shownTexts(list, R.id.rv_refresh).contains("删除"));
        tap(list, "删除");
        tap(list, "确定");
        AppRun.until(() -> AppRun.onScreen(top(list), v -> v.getId() == R.id.iv_no_data) != null);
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
        AppRun.until(() -> shownTexts(list, R.id.rv_refresh).contains("取消分享"));
        tap(list, "取消分享");
        tap(list, "是");
        AppRun.until(() -> Shares.records().isEmpty() && AppRun.onScreen(top(list), v -> v.getId() == R.id.iv_no_data) != null);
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
        return AppRun.signInToDeviceTab("13800000001", "Passw0rd1");
    }

    private static Activity shareList() {
        return shareList(ownerSignsIn());
    }

    /** Opens the shares of 门口 from its card's share icon. */
    private static Activity shareList(Activity main) {
        main.findViewById(R.id.rl_left_view).performClick();
        idle();
        tap(Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), "大图模式");
        tap(AppRun.near(top(main), "门口", R.id.iv_share));
        Activity list = AppRun.next(main);
        idle();
        return list;
    }

    /** From the share list: 分享, the permissions with one more granted, then 下一步 to the ways. */
    private static Activity shareScreen(Activity list, String grant) {
        Activity share = AppRun.tapToOpen(list, "分享");
        tap(row(top(share), grant).findViewById(R.id.switchJurisdiction));
        tap(share, "下一步");
        settle(share.findViewById(R.id.viewPager));
        return share;
    }

    /** The owner shares 门口 with 云台控制 through WeChat and reads the QR that WeChat got. */
    private static String shareByQr() throws Exception {
        return qrSentFrom(shareScreen(shareList(), "云台控制"));
    }

    /** On the share screen's ways: WeChat (which the run plays) is installed, 微信分享（二维码） tapped; the QR that WeChat got. */
    private static String qrSentFrom(Activity share) throws Exception {
        WeChatApp.install();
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

    /** Opens the camera's live view from the device tab: it reads the share's permissions, and its PTZ pad is not locked. */
    private static void ptzUnlocked(Activity main, String camera) {
        VideoGridActivity live = (VideoGridActivity) AppRun.openLiveView(main, camera);
        AppRun.until(() -> live.getPreviewAisleData().getDeviceInfoBean().getShareDeviceJurisdictionData() != null);
        tap(live.findViewById(R.id.magicIndicator), "云台控制");
        settle(live.findViewById(R.id.vp_device_bottom));
        assertTrue(live.findViewById(R.id.flJurisdiction) != null && !live.findViewById(R.id.flJurisdiction).isShown());
    }

    /** Taps the receiver's row under 已分享 and returns the permission screen it opens. */
    private static Activity permissions(Activity list) {
        AppRun.until(() -> shownTexts(list, R.id.rv_refresh).contains("设置"));
        return AppRun.tapToOpen(list, "设置");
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

    /** Opens a tab of the share list by its title. */
    private static void page(Activity list, String title) {
        idle();
        tap(list, title);
        settle(list.findViewById(R.id.view_pager));
    }

    /** Lets a pager scroll to its page, and what it shows settle. */
    private static void settle(ViewPager pager) {
        AppRun.settlePager(pager);
        idle();
    }
}
