package com.velririo.hiveview;

import static com.velririo.hiveview.AppRun.idle;
import static com.velririo.hiveview.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velririo.hiveview.activity.addDevice.AddAjActivity;
import com.velririo.hiveview.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.Cameras;
import standin.IoTCloud;
import standin.backend.BackendServer;

/**
 * Adding a camera: by a scanned code from the main screen or the add-device screen, by its serial
 * number, and by handing it the Wi-Fi (AJ by QR frames and sound, EZ by QR and sound, EZ by its
 * hotspot). The run plays the phone's part: the Wi-Fi it is on, granted permissions, the album
 * picture of a QR code, and the camera put into pairing mode.
 */
@RunWith(AppRun.Runner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AddDeviceTest {

    private String identity;
    private Activity main;

    @Before
    public void start() {
        AppRun.servers();
        identity = BackendServer.addAccount("13800000001", "Passw0rd1").identity;
        // The phone: permissions granted, on the Wi-Fi "Home" with location on, and the media
        // player knows the raw tip sound that the AJ setup plays.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Home");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.tip_qrcode_to_scan_cn),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** Signs in and waits for the device tab (its add-device panel when no camera is bound). */
    private void open() {
        main = AppRun.signInToDeviceTab("13800000001", "Passw0rd1");
    }

    @Test
    public void scanFromTheMainScreen() throws Exception {
        Cameras.Camera camera = Cameras.add("ez-1", "a11CeX7gtYZ", "EZ0001", "A-WIFI-EZ", "DEVICE");
        camera.status = 3;
        open();
        scanFromMenu("hello");
        assertEquals("设备ID不正确，请重新扫描设备ID二维码", AppRun.toast());
        // Offline: the EZ Wi-Fi setup opens, for a result to the main screen.
        scanFromMenu("https://qr.example/bind?pk=a11CeX7gtYZ&dn=EZ0001");
        assertEquals("EZ", startedForResult(10003).intent.getStringExtra("type"));
        camera.status = 1;
        scanFromMenu("https://qr.example/bind?pk=a11CeX7gtYZ&dn=EZ0001");
        waitFor(() -> devices().contains("设备1"));
        assertEquals(true, IoTCloud.find(identity).bindings.get("ez-1"));
    }

    @Test
    public void scanOrTypeOnTheAddDeviceScreen() throws Exception {
        Cameras.add("aj-1", "a1BgRkXu0X7", "AJ0001", "A-WIFI-AJ", "DEVICE");
        Cameras.add("aj-2", "a1BgRkXu0X7", "AJ0002", "A-WIFI-AJ", "DEVICE");
        open();
        Activity add = AppRun.tapToOpen(main, "添加设备");
        tap(add.findViewById(R.id.text_add_device));
        assertEquals("请输入设备序列号", AppRun.toast());
        type(add, R.id.edit_sn, "a1BgRkXu0X7");
        type(add, R.id.edit_sn_name, "AJ0001");
        tap(add.findViewById(R.id.text_add_device));
        waitFor(() -> devices().contains("设备1"));
        tap(add, "扫码添加");
        scan(add, "a1BgRkXu0X7@AJ0002");
        waitFor(() -> devices().contains("设备2"));
        assertEquals(List.of("设备1", "设备2"), devices());
        assertEquals(true, IoTCloud.find(identity).bindings.get("aj-2"));
    }

    @Test
    public void bindRefusedForAnotherAccountsCameraAndOfflineOneSentToWiFiSetup() {
        Cameras.add("aj-1", "a1BgRkXu0X7", "AJ0001", "A-WIFI-AJ", "DEVICE").status = 3;
        Cameras.add("aj-2", "a1BgRkXu0X7", "AJ0002", "A-WIFI-AJ", "DEVICE");
        IoTCloud.bind("someone else", "aj-2", true);
        open();
        Activity add = AppRun.tapToOpen(main, "添加设备");
        type(add, R.id.edit_sn, "a1BgRkXu0X7");
        type(add, R.id.edit_sn_name, "AJ0002");
        tap(add.findViewById(R.id.text_add_device));
        waitFor(() -> "设备已被他人绑定，无法重复绑定".equals(AppRun.toast()));
        type(add, R.id.edit_sn_name, "AJ0001");
        tap(add.findViewById(R.id.text_add_device));
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals(AddAjActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, IoTCloud.find(identity).bindings.size());
    }

    @Test
    public void ajCameraByQrFramesAndSound() {
        Cameras.Camera camera = Cameras.add("aj-1", "a1BgRkXu0X7", "AJ0001", "A-WIFI-AJ", "DEVICE");
        camera.status = 3;
        camera.pairing = true;
        open();
        // Location is off: the phone hides the network's name behind its placeholder.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo home = wifi.getConnectionInfo();
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance());
        Activity aj = lanAdd("AJ设备", null);
        tap(AppRun.dialog(), "确定");
        assertEquals("", ((EditText) aj.findViewById(R.id.wifi_name)).getText().toString());
        type(aj, R.id.edit_password, "secret88");
        tap(aj, "下一步");
        assertEquals("获取WiFi信息失败", AppRun.toast());
        // Location on, back on the page: the name shows.
        shadowOf(wifi).setConnectionInfo(home);
        AppRun.lifecycle(aj).pause().resume();
        assertEquals("Home", ((EditText) aj.findViewById(R.id.wifi_name)).getText().toString());
        type(aj, R.id.edit_password, "");
        ShadowToast.reset();
        tap(aj, "下一步");
        assertEquals("获取WiFi信息失败", AppRun.toast());
        type(aj, R.id.edit_password, "secret88");
        tap(aj, "下一步");
        tap(aj, "下一步");
        assertTrue(aj.findViewById(R.id.image).isShown());
        waitFor(() -> "设备1".equals(camera.nickName));
        idle();
        // The LAN search stopped when it found the camera: no bind starts again.
        ShadowToast.reset();
        idle();
        idle();
        assertEquals(null, AppRun.toast());
        waitFor(aj::isFinishing);
        waitFor(() -> devices().contains("设备1"));
        assertEquals("Home", camera.wifiSsid);
        assertEquals(true, IoTCloud.find(identity).bindings.get("aj-1"));
    }

    @Test
    public void ezCameraByQrAndSound() {
        Cameras.Camera camera = Cameras.add("ez-1", "a11CeX7gtYZ", "EZ0001", "A-WIFI-EZ", "DEVICE");
        camera.status = 3;
        camera.pairing = true;
        Activity ez = ezCodePage();
        assertTrue(ez.findViewById(R.id.image).isShown());
        waitFor(() -> "Home".equals(camera.wifiSsid));
        assertEquals("secret88", camera.wifiPassword);
        tap(ez, "下一步");
        waitFor(ez::isFinishing);
        waitFor(() -> devices().contains("设备1"));
        assertEquals(true, IoTCloud.find(identity).bindings.get("ez-1"));
    }

    @Test
    public void ezScreenClosedWhileItWaitsForTheCamera() {
        Cameras.Camera camera = Cameras.add("ez-1", "a11CeX7gtYZ", "EZ0001", "A-WIFI-EZ", "DEVICE");
        camera.status = 3;
        Activity ez = ezCodePage();
        // 下一步 before the camera has heard the Wi-Fi: the token is asked for again each second,
        // and the main thread is not held up meanwhile.
        AppRun.find(AppRun.top(ez), "下一步").performClick();
        long start = System.nanoTime();
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        long heldMs = (System.nanoTime() - start) / 1000000;
        assertTrue("main thread held up " + heldMs + " ms", heldMs < 1000);
        // The camera hears it but is not online yet, so its binding is tried again every 4 s. The
        // user closes the screen, then the camera comes online: the closed screen binds nothing.
        camera.wifiPassword = "secret88";
        idle();
        while (!ez.isFinishing()) {
            tap(ez.findViewById(R.id.iv_toolbar_left));
        }
        AppRun.lifecycle(ez).pause().stop().destroy();
        camera.status = 1;
        for (int i = 0; i < 5; i++) {
            idle();
        }
        assertEquals(null, IoTCloud.find(identity).bindings.get("ez-1"));
    }

    @Test
    public void ezCameraByItsHotspot() {
        Cameras.Camera camera = Cameras.add("ez-1", "a11CeX7gtYZ", "EZ0001", "A-WIFI-EZ", "DEVICE");
        camera.status = 3;
        open();
        Activity ez = lanAdd("EZ设备", "AP热点配网");
        tap(AppRun.dialog(), "确定");
        tap(ez, "下一步");
        assertEquals("获取WiFi信息失败", AppRun.toast());
        type(ez, R.id.edit_password, "secret88");
        tap(ez, "下一步");
        waitFor(() -> "请连接IPCAM_XXXXXX热点".equals(AppRun.toast()));
        // Back on the first page the user corrects the password and goes on again.
        ez.onBackPressed();
        idle();
        type(ez, R.id.edit_password, "secret99");
        tap(ez, "下一步");
        // The camera is not in pairing mode until it is reset: only then its hotspot comes up.
        idle();
        assertEquals(null, camera.wifiSsid);
        camera.pairing = true;
        camera.apSsid = "IPCAM_1A2B3C";
        tap(ez, "连接设备热点（IPCAM_XXXXXX）");
        waitFor(ez::isFinishing);
        waitFor(() -> devices().contains("设备1"));
        assertEquals("Home", camera.wifiSsid);
        assertEquals("secret99", camera.wifiPassword);
        assertEquals(true, IoTCloud.find(identity).bindings.get("ez-1"));
    }

    /** Opens the EZ setup by code and sound and goes on, with the Wi-Fi password secret88, to its code page. */
    private Activity ezCodePage() {
        open();
        Activity ez = lanAdd("EZ设备", "二维码配网");
        tap(AppRun.dialog(), "确定");
        type(ez, R.id.edit_password, "secret88");
        tap(ez, "下一步");
        tap(ez, "下一步");
        return ez;
    }

    /** From the empty list's panel to the LAN tab: picks the family and the pairing mode, and returns the setup screen. */
    private Activity lanAdd(String family, String mode) {
        Activity add = AppRun.tapToOpen(main, "添加设备");
        tap(add, "局域网添加");
        tap(add, family);
        if (mode != null) {
            tap(add, "确定");
            assertEquals(null, shadowOf(add).peekNextStartedActivity());
            tap(add, mode);
        }
        tap(add, "确定");
        return AppRun.next(add);
    }

    /** Waits for an activity started for this request code (a screen an earlier test left may start others). */
    private ShadowActivity.IntentForResult startedForResult(int requestCode) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivityForResult()) != null && started[0].requestCode == requestCode);
        return started[0];
    }

    /** Opens the scanner from the toolbar's add menu and scans this code. */
    private void scanFromMenu(String code) throws Exception {
        tap(main.findViewById(R.id.rl_right_view));
        tap(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), "扫一扫");
        scan(main, code);
    }

    // ---- the user's hands and eyes ----

    /** The nicknames in the device list. */
    private List<String> devices() {
        return AppRun.shownTexts(main, R.id.device_nick);
    }

    private static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertTrue(field.isShown());
        field.setText(text);
    }

    /**
     * Picks the album picture of this code in the scanner that the activity opened, and hands the
     * scanner's answer back as the system does.
     */
    private static void scan(Activity from, String code) throws Exception {
        ShadowActivity.IntentForResult opened = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), opened.intent.getComponent().getClassName());
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class, opened.intent).setup();
        Activity scanner = controller.get();
        tap(scanner.findViewById(R.id.btn_album));
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(scanner.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().setData(uri));
        AppRun.until(scanner::isFinishing);
        controller.pause().stop().destroy();
        shadowOf(from).receiveResult(opened.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    /** Lets time pass (on the main looper ten times as fast) until the condition holds. */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
