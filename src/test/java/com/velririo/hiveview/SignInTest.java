/*
 * Drives the sign-in screen end to end under Robolectric against the backend replacement. Before
 * each test the servers start, one account is created with a known password, and the launcher
 * activity opens. Most tests go through enter and then wait with AppRun.until for a toast, for the
 * screen to finish, or for a value on the server. A sign-in counts as done when the next started
 * activity is MainActivity and IoTCloud.current() holds that account's identity. A refusal counts
 * when no session exists and nothing new was started.
 */
package com.velririo.hiveview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.webkit.WebView;
import android.widget.TextView;

import com.velririo.hiveview.activity.MainActivity;
import com.velririo.hiveview.activity.ServerAgreeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import standin.IoTCloud;
import standin.backend.BackendServer;

@RunWith(AppRun.Runner.class)
public class SignInTest {

    private Activity login;

    @Before
    public void start() {
        AppRun.servers();
        // This is the account most tests sign into. Its identity is what IoTCloud.current() must
        // equal after a sign-in succeeds.
        BackendServer.addAccount("13800000001", "Passw0rd1");
        login = AppRun.launch();
    }

    private void enter(String user, String password, boolean privacy) {
        AppRun.type(login, "请输入手机号/邮箱", user);
        AppRun.type(login, "请输入密码", password);
        CheckBox box = login.findViewById(R.id.cb_privacy_protection);
        // Tap only when the state differs, because a tap toggles the box. An unconditional tap
        // would untick a box that is already ticked.
        if (box.isChecked() != privacy) {
            AppRun.tap(box);
        }
        AppRun.tap(login.findViewById(R.id.login));
    }


    /** Taps the button (or check box) on screen, with a size, that shows this label. */
    private static void press(Activity screen, String label) {
        AppRun.tap(AppRun.onScreen(screen.getWindow().getDecorView(),
                v -> v instanceof Button && label.equals(((Button) v).getText().toString())));
    }

    @Test
    public void logInOpensTheMainScreen() {
        enter("13800000001", "Passw0rd1", true);
        AppRun.until(() -> login.isFinishing());
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BackendServer.account("13800000001").identity, IoTCloud.current().identity);
    }

    @Test
    public void wrongPasswordIsRefused() {
        enter("13800000001", "wrong", true);
        AppRun.until(() -> "登录失败，请检查用户名或者密码".equals(AppRun.toast()));
        // A refused password leaves the sign-in screen open and no session set.
        assertTrue(!login.isFinishing());
        assertNull(IoTCloud.current());
    }

    @Test
    public void emptyFieldsAndUntickedPrivacyAreRefusedBeforeSending() {
        enter("", "Passw0rd1", true);
        // Each refusal is checked straight after the tap, with no wait, so these toasts come from
        // checks made before any request is sent.
        assertEquals("请输入用户名", AppRun.toast());
        enter("13800000001", "", true);
        assertEquals("请输入密码", AppRun.toast());
        enter("13800000001", "Passw0rd1", false);
        assertEquals("请阅读选择用户隐私政策", AppRun.toast());
        AppRun.until(() -> true);
        assertNull(IoTCloud.current());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void weChatLogInSignsInTheBoundAccount() {
        // Binding openid-1 to the account makes the code issued for that openid sign in this
        // account.
        BackendServer.account("13800000001").webchat = "openid-1";
        press(login, "微信登录");
        // The box starts unticked, so the privacy check refuses first. With the box ticked, the
        // missing WeChat package is refused next.
        assertEquals("请阅读选择用户隐私政策", AppRun.toast());
        AppRun.tap(login.findViewById(R.id.cb_privacy_protection));
        press(login, "微信登录");
        assertEquals("您还未安装微信客户端！", AppRun.toast());

        // Installing the fake WeChat app lets the SDK send an auth request, whose scope and state
        // are then read back.
        WeChatApp.install();
        press(login, "微信登录");
        Intent request = WeChatApp.lastRequest();
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));
        assertEquals("login_wechat", request.getStringExtra("_wxapi_sendauth_req_state"));

        // The state handed back must match the "login_wechat" sent in the request.
        WeChatApp.answerAuth(BackendServer.issueWeChatCode("openid-1"), "login_wechat");
        AppRun.until(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(BackendServer.account("13800000001").identity, IoTCloud.current().identity);
    }

    @Test
    public void privacyLinkOpensThePolicy() {
        AppRun.tap(login.findViewById(R.id.tv_privacy_protection));
        Activity policy = AppRun.next(login);
        assertTrue(policy instanceof ServerAgreeActivity);
        assertEquals("用户隐私政策", ((TextView) policy.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(policy.getString(R.string.me_privacy_protection_url),
                Shadows.shadowOf((WebView) policy.findViewById(R.id.service_view)).getLastLoadedUrl());
    }

    @Test
    public void registerThenLogIn() {
        Activity register = AppRun.tapToOpen(login, "立即注册");
        AppRun.type(register, "请输入手机号/邮箱", "13900000002");
        AppRun.tap(register, "获取验证码");
        AppRun.until(() -> "验证码发送成功".equals(AppRun.toast()));
        AppRun.type(register, "请输入密码", "Abcdefg12");
        press(register, "同意");
        // The code "000000" is not the one issued, so registration must fail with no loading popup
        // left on screen and no account created.
        AppRun.type(register, "请输入验证码", "000000");
        press(register, "注册");
        AppRun.until(() -> String.valueOf(AppRun.toast()).startsWith("验证码错误"));
        assertNull("loading popup still shown", AppRun.onScreen(AppRun.top(register), "正在加载中"));
        assertNull(BackendServer.account("13900000002"));

        // The code the server actually issued is typed this time, so the registration goes
        // through.
        AppRun.type(register, "请输入验证码", BackendServer.lastValidationCode("13900000002"));
        press(register, "注册");
        AppRun.until(register::isFinishing);
        assertEquals("13900000002", BackendServer.account("13900000002").mobile);

        enter("13900000002", "Abcdefg12", true);
        AppRun.until(() -> login.isFinishing());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        Activity forget = AppRun.tapToOpen(login, "忘记密码");
        AppRun.type(forget, "请输入手机号/邮箱", "13800000001");
        press(forget, "同意");
        AppRun.tap(forget, "获取验证码");
        // The wait is on the server holding a code, not on a toast, before that code is typed in.
        AppRun.until(() -> BackendServer.lastValidationCode("13800000001") != null);
        AppRun.type(forget, "请输入验证码", BackendServer.lastValidationCode("13800000001"));
        // The new-password field is still empty at this point, so the format check refuses it and
        // the screen stays open.
        press(forget, "修改密码");
        assertEquals("密码格式不正确，请重新输入", AppRun.toast());
        AppRun.idle();
        assertTrue(!forget.isFinishing());
        AppRun.type(forget, "请输入新密码", "Newpass123");
        press(forget, "修改密码");
        AppRun.until(forget::isFinishing);
        assertEquals("密码修改成功", AppRun.toast());

        // After the reset the old password is refused and only the new one signs in.
        enter("13800000001", "Passw0rd1", true);
        AppRun.until(() -> "登录失败，请检查用户名或者密码".equals(AppRun.toast()));
        enter("13800000001", "Newpass123", true);
        AppRun.until(() -> login.isFinishing());
    }
}
