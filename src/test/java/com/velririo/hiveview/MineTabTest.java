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

    private Account account;
    private Activity main;

    @Before
    public void start() {
        AppRun.servers();
        account = BackendServer.addAccount("13800000001", "Passw0rd1");
        account.nickname = "小王";
        account.email = "wang@example.com";
        main = AppRun.signIn("13800000001", "Passw0rd1");
        main.findViewById(R.id.tab_me).performClick();
        AppRun.until(() -> "小王".equals(textOf(main, R.id.nickname)));
    }

    @Test
    public void tabShowsTheUser() {
        assertEquals("13800000001", textOf(main, R.id.user_name));
        assertEquals("小王", textOf(main, R.id.nickname));
        assertNotNull(((ImageView) main.findViewById(R.id.aiv_portrait)).getDrawable());
    }

    @Test
    public void profileShowsWhatTheServerHolds() {
        main.findViewById(R.id.aiv_portrait).performClick();
        Activity profile = AppRun.next(main);
        assertTrue(profile instanceof UserInfoActivity);
        AppRun.until(() -> "小王".equals(textOf(profile, R.id.nickname)));
        assertEquals("13800000001", textOf(profile, R.id.username));
        assertEquals("13800000001", textOf(profile, R.id.phone_num));
        assertEquals("wang@example.com", textOf(profile, R.id.mail_box));
        assertEquals("未绑定", textOf(profile, R.id.tv_we_chat));
    }

    @Test
    public void logOutFromTheTab() {
        main.findViewById(R.id.account_logout_textview).performClick();
        AppRun.until(main::isFinishing);
        Intent login = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity1.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertNull(IoTCloud.current());
    }

    private Activity profile() {
        main.findViewById(R.id.aiv_portrait).performClick();
        Activity profile = AppRun.next(main);
        AppRun.until(() -> "小王".equals(textOf(profile, R.id.nickname)));
        return profile;
    }

    @Test
    public void changeTheAvatar() throws Exception {
        Activity profile = profile();
        profile.findViewById(R.id.userInfo).performClick();
        java.io.File picture = new java.io.File(profile.getCacheDir(), "me.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        Shadows.shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        AppRun.until(() -> account.headImgUrl != null);
        assertTrue(account.headImgUrl.startsWith("data:image/png;base64,"));
    }

    @Test
    public void changeNicknamePhoneAndEmail() {
        Activity profile = profile();
        profile.findViewById(R.id.nickname_layout).performClick();
        AppRun.answerInput("老王");
        // The profile is fetched again after a nickname change; the tab shows it once that is done.
        AppRun.until(() -> "老王".equals(textOf(main, R.id.nickname)));
        assertEquals("老王", textOf(profile, R.id.nickname));
        assertEquals("老王", IoTCloud.current().nickName);
        assertEquals("老王", account.nickname);

        profile.findViewById(R.id.phone_num_layout).performClick();
        AppRun.answerInput("1390000");
        assertEquals(profile.getString(R.string.edit_phone_again), AppRun.toast());
        profile.findViewById(R.id.phone_num_layout).performClick();
        AppRun.answerInput("13900000009");
        AppRun.until(() -> "13900000009".equals(textOf(profile, R.id.phone_num)));
        assertEquals("13900000009", IoTCloud.current().phone);

        profile.findViewById(R.id.mailbox_layout).performClick();
        AppRun.answerInput("not-an-email");
        assertEquals(profile.getString(R.string.edit_email_again), AppRun.toast());
        profile.findViewById(R.id.mailbox_layout).performClick();
        AppRun.answerInput("lao@example.com");
        AppRun.until(() -> "lao@example.com".equals(textOf(profile, R.id.mail_box)));
        assertEquals("lao@example.com", IoTCloud.current().email);
    }

    @Test
    public void changeThePassword() {
        Activity profile = profile();
        profile.findViewById(R.id.modify_pw).performClick();
        changePassword("Wrong0pass", "Newpass123");
        assertEquals(profile.getString(R.string.cloud_password_old_wrong), AppRun.toast());
        changePassword("Passw0rd1", "Newpass123");
        AppRun.until(() -> profile.getString(R.string.change_password_success).equals(AppRun.toast()));
        assertEquals("Newpass123", account.password);
        // A second change, without logging out, takes the current password as the old one.
        profile.findViewById(R.id.modify_pw).performClick();
        changePassword("Newpass123", "Newpass456");
        AppRun.until(() -> "Newpass456".equals(account.password));
    }

    /** Fills the open change-password popup and confirms it. */
    private static void changePassword(String old, String password) {
        android.view.View popup = AppRun.dialog();
        ((android.widget.EditText) popup.findViewById(R.id.et_input)).setText(old);
        ((android.widget.EditText) popup.findViewById(R.id.et_input_new)).setText(password);
        ((android.widget.EditText) popup.findViewById(R.id.et_input_new_confirm)).setText(password);
        popup.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void bindWeChat() {
        Activity profile = profile();
        WeChatApp.install();
        profile.findViewById(R.id.modify_wechat).performClick();
        assertEquals("change_wechat", WeChatApp.lastRequest().getStringExtra("_wxapi_sendauth_req_state"));
        WeChatApp.answerAuth(BackendServer.issueWeChatCode("openid-9"), "change_wechat");
        AppRun.until(() -> "openid-9".equals(account.webchat));
        AppRun.until(() -> "已绑定".equals(textOf(profile, R.id.tv_we_chat)));
    }

    @Test
    public void closeTheAccount() {
        standin.Cameras.add("iot-1", "a1VOmrVIlyP", "AJ0001", "A-WIRED-AJ", "DEVICE");
        IoTCloud.bind(account.identity, "iot-1", true);
        Activity profile = profile();
        profile.findViewById(R.id.rl_close_an_account).performClick();
        AppRun.until(() -> AppRun.withText(AppRun.dialog(), "提示") != null);

        IoTCloud.current().bindings.clear();
        profile.findViewById(R.id.rl_close_an_account).performClick();
        AppRun.until(() -> AppRun.withText(AppRun.dialog(), "警告") != null);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.until(profile::isFinishing);
        assertEquals(LoginActivity1.class.getName(), Shadows.shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertNull(BackendServer.account("13800000001"));
        assertNull(IoTCloud.find(account.identity));
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndRevokedOneSendsToLogin() {
        BackendServer.expireAccessTokens();
        Activity refreshed = profile();
        // A change after the refresh reaches the server with the new token.
        refreshed.findViewById(R.id.nickname_layout).performClick();
        AppRun.answerInput("老王");
        AppRun.until(() -> "老王".equals(account.nickname));
        BackendServer.expireAccessTokens();
        BackendServer.revokeRefreshTokens();
        main.findViewById(R.id.aiv_portrait).performClick();
        Activity profile = AppRun.next(main);
        AppRun.until(profile::isFinishing);
        assertEquals(LoginActivity1.class.getName(), Shadows.shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreements() {
        main.findViewById(R.id.ll_about).performClick();
        Activity about = AppRun.next(main);
        assertTrue(textOf(about, R.id.app_version).contains("1.0"));
        about.findViewById(R.id.service_agreement).performClick();
        Intent page = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(about.getString(R.string.cloud_service_agreement_url), page.getStringExtra("html_url"));
    }

    @Test
    public void sendFeedback() {
        main.findViewById(R.id.ll_about).performClick();
        Activity about = AppRun.next(main);
        about.findViewById(R.id.user_feedback).performClick();
        Activity feedback = AppRun.next(about);
        feedback.findViewById(R.id.tvSubmitFeedback).performClick();
        assertEquals("标题不能为空", AppRun.toast());
        ((android.widget.EditText) feedback.findViewById(R.id.etQuestionHeading)).setText("画面卡顿");
        ((android.widget.EditText) feedback.findViewById(R.id.editText)).setText("晚上回放很慢");
        ((android.widget.EditText) feedback.findViewById(R.id.etEmail)).setText("wang@example.com");
        feedback.findViewById(R.id.tvSubmitFeedback).performClick();
        AppRun.until(() -> "提交完成".equals(AppRun.toast()));
        assertEquals("画面卡顿", BackendServer.feedback().get(0).title);
    }

    @Test
    public void checkForUpdate() {
        BackendServer.setLatestVersion("2.0", 2, "修复回放问题");
        main.findViewById(R.id.ll_update).performClick();
        AppRun.until(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(AppRun.withText(AppRun.dialog(), "修复回放问题") != null);
        assertTrue(com.velririo.hiveview.utils.SpUtils.getBoolean(main, "new_version"));

        BackendServer.setLatestVersion("1.0", 1, "");
        main.findViewById(R.id.ll_update).performClick();
        AppRun.until(() -> main.getString(R.string.new_version).equals(AppRun.toast()));
        assertTrue(!com.velririo.hiveview.utils.SpUtils.getBoolean(main, "new_version"));
    }

    @Test
    public void openTheMiniProgram() {
        main.findViewById(R.id.ll_wxchat_mini).performClick();
        assertEquals("您还未安装微信客户端！", AppRun.toast());
        WeChatApp.install();
        main.findViewById(R.id.ll_wxchat_mini).performClick();
        assertTrue(java.util.Arrays.asList(WeChatApp.Provider.lastArgs).contains(
                "/pages/home/home?extraData=hbgkapp" + account.userId));
    }
}
