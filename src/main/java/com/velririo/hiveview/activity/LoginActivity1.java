/*
 * Login screen that reads a user name and password, lets the user show or hide the password, and
 * sends the credentials to LoginActivityModel.login with this activity as the
 * LoginActivityConnector callback. The model reports back through onShowProcess, onDismissProcess
 * and onLoginSuccess, and a success opens MainActivity and finishes this screen. For Wx login the
 * activity registers with the default EventBus in onCreate and unregisters in onDestroy. A
 * MessageEvent of type 0 carries the returned code, which is packed into a parameter map for
 * viewModel.getCode. Back press needs two presses within 2000 ms and then moves the task to the
 * home screen.
 */
package com.velririo.hiveview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseVmActivity;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.connector.activity.start.LoginActivityConnector;
import com.velririo.hiveview.databinding.ActivityLoginHiviewBinding;
import com.velririo.hiveview.event.MessageEvent;
import com.velririo.hiveview.model.activity.LoginActivityModel;
import com.velririo.hiveview.wxapi.WXEntryActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 登录页面
public class LoginActivity1 extends BaseVmActivity<LoginActivityModel, ActivityLoginHiviewBinding> implements
        View.OnClickListener, LoginActivityConnector {

    /**
     * Time of the last back press that showed the exit toast. Its starting value of 0 makes the
     * first press always show the toast, because the difference is far above 2000 ms.
     */
    private long clickTime = 0;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity1.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to be in place before a Wx callback event is posted, or Event would
        // never receive the code. onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initWidget() {
        // Html.fromHtml renders the policy name in colour inside the label, and tapping the label
        // opens the policy page.
        binding.tvPrivacyProtection.setText(Html.fromHtml("<pre>本人已知阅<font color=\"#46acc8\">《用户隐私政策》</font>,同意相关政策</pre>"));
    }

    @Override
    protected void initClick() {
        binding.login.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.findPassword.setOnClickListener(this);
        binding.passwordSwitch.setOnClickListener(this);
        binding.llWxChat.setOnClickListener(this);
        binding.tvPrivacyProtection.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // ①控制 密码 显示和隐藏
        binding.passwordSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                binding.passwordEditText.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_privacy_protection:
                Intent intent = new Intent(this, ServerAgreeActivity.class);
                intent.putExtra("html_title", getString(R.string.me_privacy_protection));
                intent.putExtra("html_url", getString(R.string.me_privacy_protection_url));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            // ③登录
            case R.id.login:
                // Both fields are trimmed, and the checkbox state is passed along so the model
                // decides whether to go on. This activity receives the outcome as the connector.
                viewModel.login(binding.userEditText.getText().toString().trim(),
                        binding.passwordEditText.getText().toString().trim(),
                        binding.cbPrivacyProtection.isChecked(), LoginActivity1.this);
                break;
            // ④忘记密码
            case R.id.find_password:
                startActivity(new Intent(LoginActivity1.this, ForgetPasswordActivity.class));
                break;
            // ⑦微信登录
            case R.id.ll_wx_chat:
                // The Wx path checks the privacy checkbox here in the activity. The password path
                // leaves that check to the model.
                if (!binding.cbPrivacyProtection.isChecked()) {
                    ToastUtils.showShort("请阅读选择用户隐私政策");
                    return;
                }
                // initWx runs before each attempt, so the Wx setup is done before WXEntryActivity
                // starts the login request.
                HiVeViewApplication.getApp().initWx();
                new WXEntryActivity().loginWeixin(LoginActivity1.this, 0);
                break;
            // ⑧立即注册
            case R.id.tv_register:
                startActivity(new Intent(LoginActivity1.this, RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginSuccess(boolean success) {
        // The progress indicator is dismissed first for both outcomes. On success, the zero
        // transition animations switch to MainActivity without a slide.
        dismissProcess();
        if (success) {
            MainActivity.startActivity(LoginActivity1.this);
            overridePendingTransition(0, 0);
            finish();
        } else {
            ToastUtils.showShort("登录失败，请检查用户名或者密码");
            onDismissProcess();
        }
    }

    @Override
    public void onShowProcess() {
        showProcess();
    }

    @Override
    public void onDismissProcess() {
        dismissProcess();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Type 0 marks the Wx callback. Its message becomes the "code" parameter, and the other
        // keys are fixed values sent with it.
        if (messageEvent.getType() == 0) {// 微信回调
            Map<String, Object> accessTokenparams = new HashMap<>();
            accessTokenparams.put("code", messageEvent.getMessage());
            accessTokenparams.put("type", "webchat");
            accessTokenparams.put("client_id", "app");
            accessTokenparams.put("grant_app", "hive");
            accessTokenparams.put("client_secret", "YOUR_CLIENT_SECRET");
            // 获取用户信息
            showProcess();
            viewModel.getCode(accessTokenparams, this);
        }
    }

    private void exit() {
        // For example, a press at 10000 ms after one at 9000 ms (a difference of 1000) goes home.
        // A press at 12000 ms after one at 9000 ms (a difference of 3000) only shows the toast and
        // sets clickTime to 12000.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toast.makeText(LoginActivity1.this, R.string.login_out, Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            // Starting the home category with NEW_TASK moves the app to the background instead of
            // finishing this activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check makes unregister run only while the registration from onCreate is
        // still in place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
