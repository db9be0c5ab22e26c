/*
 * Drives the signed-in app's personal tab and the profile, about, feedback and update screens with
 * taps, then checks the result on screen and in the backend's account record. Each test starts in
 * start(), which creates one account with a nickname and email, signs in, opens the tab and waits
 * for the nickname, so the profile is already loaded. The helpers profile(), tapRow() and
 * changePassword() open screens and fill popups, and assertLoggedOut() checks the shared end of
 * logging out. The account field lets a test seed server data and read back what the app wrote.
 */
package com.velririo.hiveview;

import static com.velririo.hiveview.AppRun.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.velririo.hiveview.activity.LoginActivity1;
import com.velririo.hiveview.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import standin.IoTCloud;
import standin.backend.Account;
import standin.backend.BackendServer;

@RunWith(AppRun.Runner.class)
public class MineTabTest {

    /**
     * The backend's own record for the signed-in user, written in start() and read after changes
     * to see what reached the server.
     */
    private Account account;
    private Activity main;

    @Before
    public void start() {
        // Servers run first, because addAccount and signIn both talk to them.
        AppRun.servers();
        account = BackendServer.addAccount("13800000001", "Passw0rd1");
        account.nickname = "小王";
        account.email = "wang@example.com";
        main = AppRun.signIn("13800000001", "Passw0rd1");
        AppRun.tap(main.findViewById(R.id.tab_me));
        // The nickname only appears after the profile fetch completes, so waiting for it keeps
        // later reads from seeing empty fields.
        AppRun.until(() -> "小王".equals(textOf(main, R.id.nickname)));
    }

    @Test
    public void tabShowsTheUser() {
        assertEquals("13800000001", textOf(main, R.id.user_name));
        assertEquals("小王", textOf(main, R.id.nickname));
        // Checks only that some picture is set, not which one.
        assertNotNull(((ImageView) main.findViewById(R.id.aiv_portrait)).getDrawable());
    }

    @Test
    public void profileShowsWhatTheServerHoldsThenLogsOut() {
        Activity profile = profile();
        assertTrue(profile instanceof UserInfoActivity);
        assertEquals("13800000001", textOf(profile, R.id.username));
        assertEquals("13800000001", textOf(profile, R.id.phone_num));
        assertEquals("wang@example.com", textOf(profile, R.id.mail_box));
        // start() gives the account no WeChat id, so the row reads as not bound.
        assertEquals("未绑定", textOf(profile, R.id.tv_we_chat));

        tapRow(profile, "退出登录");
        assertLoggedOut(profile);
    }

    @Test
    public void logOutFromTheTab() {
        // The logout entry sits low in the tab, so the tab is scrolled to it before the tap.
        AppRun.scrollToAndTap(main.findViewById(R.id.account_logout_textview));
        assertLoggedOut(main);
    }

    /** The screen finished and opened the login screen on a cleared task, and nobody is signed in. */
    private static void assertLoggedOut(Activity from) {
        // Finishing happens after the logout request returns, so it is awaited rather than
        // asserted at once.
        AppRun.until(from::isFinishing);
        Intent login = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity1.class.getName(), login.getComponent().getClassName());
        // Masking with both flags ignores any other flags the intent carries, yet fails if either
        // one is missing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // No cloud session may remain once the user is logged out.
        assertNull(IoTCloud.current());
    }

    private Activity profile() {
        AppRun.tap(main.findViewById(R.id.aiv_portrait));
        // next(main) returns the activity that main started.
        Activity profile = AppRun.next(main);
        // The profile fills its fields from a fetch, so it is returned only once the nickname
        // shows.
        AppRun.until(() -> "小王".equals(textOf(profile, R.id.nickname)));
        return profile;
    }

    /** Scrolls the profile to the row that shows this label and taps it as a finger would: the label on screen, with a size, inside the row. */
    private static void tapRow(Activity profile, String label) {
        android.view.View shown = AppRun.withText(profile.getWindow().getDecorView(), label);
        // A null here means the label was not found anywhere in the window.
        assertTrue("no row shows " + label, shown != null);
        AppRun.scrollToAndTap(shown);
    }

    @Test
    public void changeTheAvatar() throws Exception {
        Activity profile = profile();
        tapRow(profile, "头像");
        // A real 40 by 40 PNG in the cache directory gives the app a readable file for the picked
        // image.
        java.io.File picture = new java.io.File(profile.getCacheDir(), "me.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker is recorded, not shown, so its result is delivered by hand with the file's
        // Uri.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        Shadows.shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        AppRun.until(() -> account.headImgUrl != null);
        // The upload reaches the server as a base64 PNG data URL.
        assertTrue(account.headImgUrl.startsWith("data:image/png;base64,"));
    }

    @Test
    public void changeNicknamePhoneAndEmail() {
        Activity profile = profile();
        tapRow(profile, "昵称");
        AppRun.answerInput("老王");
        // The profile is fetched again after a nickname change; the tab shows it once that is done.
        AppRun.until(() -> "老王".equals(textOf(main, R.id.nickname)));
        assertEquals("老王", textOf(profile, R.id.nickname));
        assertEquals("老王", IoTCloud.current().nickName);
        assertEquals("老王", account.nickname);

        tapRow(profile, "手机号");
        // Seven digits is rejected, and the toast asks for the number again.
        AppRun.answerInput("1390000");
        assertEquals(profile.getString(R.string.edit_phone_again), AppRun.toast());
        tapRow(profile, "手机号");
        AppRun.answerInput("13900000009");
        AppRun.until(() -> "13900000009".equals(textOf(profile, R.id.phone_num)));
        assertEquals("13900000009", IoTCloud.current().phone);

        tapRow(profile, "邮箱");
        // Without an at sign and domain the address is rejected with a toast.
        AppRun.answerInput("not-an-email");
        assertEquals(profile.getString(R.string.edit_email_again), AppRun.toast());
        tapRow(profile, "邮箱");
        AppRun.answerInput("lao@example.com");
        AppRun.until(() -> "lao@example.com".equals(textOf(profile, R.id.mail_box)));
        assertEquals("lao@example.com", IoTCloud.current().email);
    }

    @Test
    public void changeThePassword() {
        Activity profile = profile();
        tapRow(profile, "修改密码");
        // A wrong old password gets its own toast and leaves the stored password unchanged.
        changePassword("Wrong0pass", "Newpass123");
        assertEquals(profile.getString(R.string.cloud_password_old_wrong), AppRun.toast());
        changePassword("Passw0rd1", "Newpass123");
        // The change is a server round trip, so the success toast is awaited.
        AppRun.until(() -> profile.getString(R.string.change_password_success).equals(AppRun.toast()));
        assertEquals("Newpass123", account.password);
        // A second change, without logging out, takes the current password as the old one.
        tapRow(profile, "修改密码");
        changePassword("Newpass123", "Newpass456");
        AppRun.until(() -> "Newpass456".equals(account.password));
    }

    /** Fills the open change-password popup and confirms it. */
    private static void changePassword(String old, String password) {
        // dialog() gives the view of the popup now open, here the change-password one.
        android.view.View popup = AppRun.dialog();
        ((android.widget.EditText) popup.findViewById(R.id.et_input)).setText(old);
        ((android.widget.EditText) popup.findViewById(R.id.et_input_new)).setText(password);
        ((android.widget.EditText) popup.findViewById(R.id.et_input_new_confirm)).setText(password);
        AppRun.tap(popup, "确定");
    }

    @Test
    public void bindWeChat() {
        Activity profile = profile();
        // WeChat must be installed before the tap, or the app shows a toast instead of sending the
        // auth request.
        WeChatApp.install();
        tapRow(profile, "微信");
        // The state extra marks this request as a binding change.
        assertEquals("change_wechat", WeChatApp.lastRequest().getStringExtra("_wxapi_sendauth_req_state"));
        // The code the backend issues stands for openid-9, and the state is echoed back as WeChat
        // would.
        WeChatApp.answerAuth(BackendServer.issueWeChatCode("openid-9"), "change_wechat");
        AppRun.until(() -> "openid-9".equals(account.webchat));
        AppRun.until(() -> "已绑定".equals(textOf(profile, R.id.tv_we_chat)));
    }

    @Test
    public void closeTheAccount() {
        standin.Cameras.add("iot-1", "a1VOmrVIlyP", "AJ0001", "A-WIRED-AJ", "DEVICE");
        // With a camera still bound, the first try only shows the 提示 dialog.
        IoTCloud.bind(account.identity, "iot-1", true);
        Activity profile = profile();
        tapRow(profile, "注销账号");
        AppRun.until(() -> AppRun.withText(AppRun.dialog(), "提示") != null);

        // Once the binding is gone, the next try gets as far as the 警告 confirmation.
        IoTCloud.current().bindings.clear();
        tapRow(profile, "注销账号");
        AppRun.until(() -> AppRun.withText(AppRun.dialog(), "警告") != null);
        // An expired token is refreshed (the profile is fetched again with the new one); the next try closes the account.
        BackendServer.expireAccessTokens();
        // Changing the nickname on the server makes the refetch after the token refresh visible on
        // screen.
        account.nickname = "老王";
        AppRun.tap(profile, "是");
        AppRun.until(() -> "老王".equals(textOf(profile, R.id.nickname)));
        tapRow(profile, "注销账号");
        // The confirmation sits in the topmost window, so the test waits for its 是 button there.
        AppRun.until(() -> AppRun.onScreen(AppRun.top(profile), "是") != null);
        AppRun.tap(profile, "是");
        AppRun.until(profile::isFinishing);
        assertEquals(LoginActivity1.class.getName(), Shadows.shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertNull(BackendServer.account("13800000001"));
        // Closing the account removes it from both the backend and the IoT cloud.
        assertNull(IoTCloud.find(account.identity));
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndRevokedOneSendsToLogin() {
        // The token expires before the profile opens, so its first fetch has to refresh it.
        BackendServer.expireAccessTokens();
        Activity refreshed = profile();
        // A change after the refresh reaches the server with the new token.
        tapRow(refreshed, "昵称");
        AppRun.answerInput("老王");
        AppRun.until(() -> "老王".equals(account.nickname));
        // With the access token expired and the refresh token revoked, no refresh can succeed, and
        // the profile sends the user to login.
        BackendServer.expireAccessTokens();
        BackendServer.revokeRefreshTokens();
        AppRun.tap(main.findViewById(R.id.aiv_portrait));
        Activity profile = AppRun.next(main);
        AppRun.until(profile::isFinishing);
        assertEquals(LoginActivity1.class.getName(), Shadows.shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreements() {
        AppRun.scrollToAndTap(main.findViewById(R.id.ll_about));
        Activity about = AppRun.next(main);
        // Only checks that the version text contains 1.0, not the whole string.
        assertTrue(textOf(about, R.id.app_version).contains("1.0"));
        AppRun.tap(about.findViewById(R.id.service_agreement));
        Intent page = Shadows.shadowOf(about).getNextStartedActivity();
        // The agreement page gets the URL from the string resource as its html_url extra.
        assertEquals(about.getString(R.string.cloud_service_agreement_url), page.getStringExtra("html_url"));
    }

    @Test
    public void sendFeedback() {
        AppRun.scrollToAndTap(main.findViewById(R.id.ll_about));
        Activity about = AppRun.next(main);
        tapRow(about, "用户反馈");
        Activity feedback = AppRun.next(about);
        AppRun.tap(feedback, "提交");
        // An empty title is refused before any request is sent.
        assertEquals("标题不能为空", AppRun.toast());
        AppRun.type(feedback, "请输入标题", "画面卡顿");
        AppRun.type(feedback, "请输入问题描述", "晚上回放很慢");
        AppRun.type(feedback, "请输入邮箱", "wang@example.com");
        AppRun.tap(feedback, "提交");
        AppRun.until(() -> "提交完成".equals(AppRun.toast()));
        assertEquals("画面卡顿", BackendServer.feedback().get(0).title);
    }


    @Test
    public void checkForUpdate() {
        // Version code 2 is newer than the app, so a dialog shows the notes and the new_version
        // flag is stored.
        BackendServer.setLatestVersion("2.0", 2, "修复回放问题");
        AppRun.scrollToAndTap(main.findViewById(R.id.ll_update));
        AppRun.until(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(AppRun.withText(AppRun.dialog(), "修复回放问题") != null);
        assertTrue(com.velririo.hiveview.utils.SpUtils.getBoolean(main, "new_version"));

        // Code 1 is no newer, so a toast replaces the dialog and the flag is cleared.
        BackendServer.setLatestVersion("1.0", 1, "");
        AppRun.scrollToAndTap(main.findViewById(R.id.ll_update));
        AppRun.until(() -> main.getString(R.string.new_version).equals(AppRun.toast()));
        assertTrue(!com.velririo.hiveview.utils.SpUtils.getBoolean(main, "new_version"));
    }

    @Test
    public void openTheMiniProgram() {
        AppRun.scrollToAndTap(main.findViewById(R.id.ll_wxchat_mini));
        // Without WeChat installed, the mini program entry only shows this toast.
        assertEquals("您还未安装微信客户端！", AppRun.toast());
        WeChatApp.install();
        AppRun.scrollToAndTap(main.findViewById(R.id.ll_wxchat_mini));
        // The mini program path carries the account's userId after a fixed prefix.
        assertTrue(java.util.Arrays.asList(WeChatApp.Provider.lastArgs).contains(
                "/pages/home/home?extraData=hbgkapp" + account.userId));
    }
}
