package com.velririo.hiveview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.webkit.WebView;
import android.widget.EditText;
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
        BackendServer.addAccount("13800000001", "Passw0rd1");
        login = AppRun.launch();
    }

    private void enter(String user, String password, boolean privacy) {
        ((EditText) login.findViewById(R.id.user_editText)).setText(user);
        ((EditText) login.findViewById(R.id.password_editText)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_privacy_protection)).setChecked(privacy);
        login.findViewById(R.id.login).performClick();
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
        assertTrue(!login.isFinishing());
        assertNull(IoTCloud.current());
    }

    @Test
    public void emptyFieldsAndUntickedPrivacyAreRefusedBeforeSending() {
        enter("", "Passw0rd1", true);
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
        BackendServer.account("13800000001").webchat = "openid-1";
        login.findViewById(R.id.ll_wx_chat).performClick();
        assertEquals("请阅读选择用户隐私政策", AppRun.toast());
        ((CheckBox) login.findViewById(R.id.cb_privacy_protection)).setChecked(true);
        login.findViewById(R.id.ll_wx_chat).performClick();
        assertEquals("您还未安装微信客户端！", AppRun.toast());

        WeChatApp.install();
        login.findViewById(R.id.ll_wx_chat).performClick();
        Intent request = WeChatApp.lastRequest();
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));
        assertEquals("login_wechat", request.getStringExtra("_wxapi_sendauth_req_state"));

        WeChatApp.answerAuth(BackendServer.issueWeChatCode("openid-1"), "login_wechat");
        AppRun.until(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(BackendServer.account("13800000001").identity, IoTCloud.current().identity);
    }

    @Test
    public void privacyLinkOpensThePolicy() {
        login.findViewById(R.id.tv_privacy_protection).performClick();
        Activity policy = AppRun.next(login);
        assertTrue(policy instanceof ServerAgreeActivity);
        assertEquals("用户隐私政策", ((TextView) policy.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(policy.getString(R.string.me_privacy_protection_url),
                Shadows.shadowOf((WebView) policy.findViewById(R.id.service_view)).getLastLoadedUrl());
    }

    @Test
    public void registerThenLogIn() {
        login.findViewById(R.id.tv_register).performClick();
        Activity register = AppRun.next(login);
        ((EditText) register.findViewById(R.id.photo_editText)).setText("13900000002");
        register.findViewById(R.id.get_auth_code).performClick();
        AppRun.until(() -> "验证码发送成功".equals(AppRun.toast()));
        ((EditText) register.findViewById(R.id.ed_password)).setText("Abcdefg12");
        ((CheckBox) register.findViewById(R.id.cb_privacy_protection)).setChecked(true);
        ((EditText) register.findViewById(R.id.verification_code_editText)).setText("000000");
        register.findViewById(R.id.btn_register).performClick();
        AppRun.until(() -> String.valueOf(AppRun.toast()).startsWith("验证码错误"));
        assertNull(BackendServer.account("13900000002"));

        ((EditText) register.findViewById(R.id.verification_code_editText))
                .setText(BackendServer.lastValidationCode("13900000002"));
        register.findViewById(R.id.btn_register).performClick();
        AppRun.until(register::isFinishing);
        assertEquals("13900000002", BackendServer.account("13900000002").mobile);

        enter("13900000002", "Abcdefg12", true);
        AppRun.until(() -> login.isFinishing());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        login.findViewById(R.id.find_password).performClick();
        Activity forget = AppRun.next(login);
        ((EditText) forget.findViewById(R.id.photo_editText)).setText("13800000001");
        ((CheckBox) forget.findViewById(R.id.cb_privacy_protection)).setChecked(true);
        forget.findViewById(R.id.get_auth_code).performClick();
        AppRun.until(() -> BackendServer.lastValidationCode("13800000001") != null);
        ((EditText) forget.findViewById(R.id.verification_code_editText))
                .setText(BackendServer.lastValidationCode("13800000001"));
        ((EditText) forget.findViewById(R.id.ed_password)).setText("Newpass123");
        forget.findViewById(R.id.btn_register).performClick();
        AppRun.until(forget::isFinishing);
        assertEquals("密码修改成功", AppRun.toast());

        enter("13800000001", "Passw0rd1", true);
        AppRun.until(() -> "登录失败，请检查用户名或者密码".equals(AppRun.toast()));
        enter("13800000001", "Newpass123", true);
        AppRun.until(() -> login.isFinishing());
    }
}
