package com.velririo.hiveview;

import static com.velririo.hiveview.AppRun.idle;
import static com.velririo.hiveview.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.Cameras;
import standin.IoTCloud;
import standin.backend.Account;
import standin.backend.BackendServer;
import standin.backend.DeviceRecord;

/**
 * Cloud storage and 4G cards. The shop pages are the vendor's billing service and are not rebuilt:
 * each test plays the page through the app's bridge (its JavaScript interface and the
 * protocol://android URL its WebView client handles), and plays WeChat answering a pay request.
 */
@RunWith(AppRun.Runner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class CloudStorageTest {

    /**
     * The card number that the camera's SIM reports. Tests expect this same string in the device
     * record, in the shop token and in the purchase field, which ties the flows to the camera.
     */
    private static final String ICCID = "89860000000000000001";

    private Account account;
    private Activity main;

    @Before
    public void start() {
        // Must run before the account is added, because it resets BackendServer and IoTCloud and
        // would otherwise drop the data this method adds.
        AppRun.servers();
        account = BackendServer.addAccount("13800000001", "Passw0rd1");
        Cameras.Camera hill = Cameras.add("g4-1", "a1BgRkXu0X7", "G40001", "A-4G-AJ", "DEVICE");
        hill.nickName = "山上";
        // SIMInfo2 is JSON holding the ICCID; the buy test later finds this value in DeviceRecord,
        // so the app reads the card from this property.
        hill.properties.put("SIMInfo2", "{\"ICCID\":\"" + ICCID + "\"}");
        IoTCloud.bind(account.identity, "g4-1", true);
    }

    /** Signs in and waits for the device list (which the app keeps for the 4G query). */
    private void signIn() {
        main = AppRun.signInToDeviceTab("13800000001", "Passw0rd1");
    }

    @Test
    public void cloudStorageTabPaysByWeChatAndQueriesAPaidOrder() throws Exception {
        signIn();
        tap(main, "云存储");
        WebView page = main.findViewById(R.id.ioTWebView);
        ShadowWebView web = Shadows.shadowOf(page);
        assertEquals("https://cloud.example:8443", web.getLastLoadedUrl());
        WebViewClient client = web.getWebViewClient();
        Object bridge = web.getJavascriptInterface("android");
        // The bridge's back returns null while a page of another host is starting, and returns the
        // stored access token once the shop's buy page starts.
        client.onPageStarted(page, "https://other.example:8443/", null);
        assertNull(bridge.getClass().getMethod("back").invoke(bridge));
        client.onPageStarted(page, "https://cloud.example:8443/#/buy", null);
        assertEquals(SpUtils.getAccessToken(main), bridge.getClass().getMethod("back").invoke(bridge));

        installWeChat();
        String order = BackendServer.placeOrder(account);
        assertTrue(client.shouldOverrideUrlLoading(page, "protocol://android?code=pay&data=" + weChatPay(order)));
        // Code -2 is WeChat's cancel: the app shows 您取消了支付 and sends no pay query for the order.
        answerPay(-2);
        assertEquals("您取消了支付", AppRun.toast());
        assertTrue(BackendServer.payQueries().isEmpty());

        client.shouldOverrideUrlLoading(page, "protocol://android?code=pay&data=" + weChatPay(order));
        answerPay(0);
        // The query for a paid order (code 0) reaches the backend from another thread, so until
        // keeps running the looper until it arrives; the list then holds this order exactly once.
        AppRun.until(() -> !BackendServer.payQueries().isEmpty());
        assertEquals(List.of(order), BackendServer.payQueries());
    }

    @Test
    public void buyACardForA4gCameraBindsItAndOpensTheShopWithIt() throws Exception {
        signIn();
        tap(AppRun.near(main.getWindow().getDecorView(), "山上", R.id.buy));
        // Tapping buy binds the card first and then starts the shop, so waiting for the start
        // makes the record's iccid check valid.
        AppRun.until(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ICCID, DeviceRecord.of("g4-1").iccid);
        Activity shop = AppRun.next(main);
        ShadowWebView web = Shadows.shadowOf((WebView) shop.findViewById(R.id.webView));
        assertEquals("https://cloud.example:8443/#/trafficPayList", web.getLastLoadedUrl());
        Object app = web.getJavascriptInterface("App");
        String token = (String) app.getClass().getMethod("getToken").invoke(app);
        // Both sides are parsed and written by JSONObject, so spacing in the bridge's string does
        // not affect the comparison.
        assertEquals(new org.json.JSONObject().put("iccid", ICCID).put("iotId", "g4-1").put("token", SpUtils.getAccessToken(shop)).toString(),
                new org.json.JSONObject(token).toString());

        String pay = "{\"PAY_TYPE\":\"zfb\",\"ORDER_ID\":\"" + BackendServer.placeOrder(account) + "\",\"app_id\":\"2021000000000000\","
                + "\"biz_content\":\"%7B%22out_trade_no%22%3A%221%22%7D\",\"charset\":\"utf-8\",\"method\":\"alipay.trade.app.pay\","
                + "\"sign_type\":\"RSA2\",\"timestamp\":\"2024-01-01 12:00:00\",\"version\":\"1.0\",\"sign\":\"c2lnbg==\"}";
        // The Alipay request goes in the envelope the page sends: the base64 of the order JSON
        // under payType 1. Its outcome arrives later, so the test waits for the toast rather than
        // checking at once.
        app.getClass().getMethod("getPayData", String.class).invoke(app, "{\"payType\":\"1\",\"data\":\"" + base64(pay) + "\"}");
        AppRun.until(() -> "支付已取消".equals(AppRun.toast()));
    }

    @Test
    public void bindAnIccidToA4gCamera() {
        signIn();
        tap(AppRun.near(main.getWindow().getDecorView(), "山上", R.id.bind));
        Activity bind = AppRun.next(main);
        ((EditText) bind.findViewById(R.id.iccid_input)).setText(ICCID);
        tap(bind, "下一步");
        // The bind screen finishes only after the backend has answered, so the toast and the
        // record are checked after it.
        AppRun.until(bind::isFinishing);
        assertEquals("绑定成功", AppRun.toast());
        assertEquals(ICCID, DeviceRecord.of("g4-1").iccid);
    }

    @Test
    public void fourGQueryFindsTheCardThatTheServerHolds() {
        // Setting the server's record before sign-in lets the 4G query find the card without a
        // bind step, and the purchase field then shows the card.
        DeviceRecord.of("g4-1").iccid = ICCID;
        signIn();
        tap(main, "我的");
        tap(main, "4G流量查询");
        Activity query = AppRun.next(main);
        idle();
        tap(query, "去购买");
        AppRun.until(() -> Shadows.shadowOf(query).peekNextStartedActivity() != null);
        Activity input = AppRun.next(query);
        assertEquals(ICCID, ((EditText) input.findViewById(R.id.editText)).getText().toString());
    }

    /** WeChat installed with the pay entry that the SDK hands pay requests to. */
    private static void installWeChat() throws PackageManager.NameNotFoundException {
        WeChatApp.install();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = pm.getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        // The SDK takes its pay entry class from this metadata; answerPay asserts that the request
        // went to this class name.
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        Shadows.shadowOf(pm).installPackage(info);
    }

    /** The shop page's WeChat pay request for this order, as its protocol URL carries it. */
    private static String weChatPay(String order) {
        // Only ORDER_ID changes between calls. The appid must equal the id that answerPay expects
        // the app to register under.
        return base64("{\"PAY_TYPE\":\"wx\",\"ORDER_ID\":\"" + order + "\",\"appid\":\"YOUR_WECHAT_APP_ID\",\"partnerid\":\"1900000109\","
                + "\"prepayid\":\"wx201410272009395522657a690389285100\",\"noncestr\":\"5K8264ILTKCH16CQ\",\"timestamp\":\"1414561699\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}");
    }

    private static String base64(String text) {
        // NO_WRAP keeps the base64 on one line, so it fits inside a URL parameter and a JSON
        // string.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** WeChat answers the pay request of the app registered under the id its pay entry uses, with this code. */
    private static void answerPay(int errCode) {
        Intent request = WeChatApp.lastRequest();
        assertEquals("com.tencent.mm.PayEntry", request.getComponent().getClassName());
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is the SDK's registration of the app, and its appid must match the
        // one in the pay JSON.
        assertEquals("weixin://registerapp?appid=YOUR_WECHAT_APP_ID", sent.get(sent.size() - 1).getStringExtra("_mmessage_content"));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Activity entry = WeChatApp.answer(resp, WXPayEntryActivity.class);
        // WeChatApp.answer delivers the response through WXPayEntryActivity. Waiting for that
        // screen to finish lets the toast or the pay query that follow be checked.
        AppRun.until(entry::isFinishing);
    }
}
