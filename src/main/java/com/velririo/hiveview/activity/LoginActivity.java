/*
 * Signs a user in either with a username and password or with a code carried by an EventBus
 * MessageEvent, by posting a parameter map through LoginPresenter. On success the returned
 * LoginBean and its access token are stored with SpUtils, the IoTSmart country is set, and the
 * bean's code is passed to LoginBusiness.authCodeLogin before MainActivity opens and this screen
 * finishes. A progress indicator is shown before each request and dismissed in the final success
 * or failure callback. The activity stays registered on EventBus from onCreate until onDestroy,
 * and the back key needs two presses within two seconds to go to the home screen.
 */
package com.velririo.hiveview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvp.BaseMvpActivity;
import com.common.http.bean.LoginBean;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.event.MessageEvent;
import com.velririo.hiveview.mvp.LoginPresenter;
import com.velririo.hiveview.mvp.contract.LoginContract;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.wxapi.WXEntryActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    private TextView login;//登录
    private TextView tv_register;//注册
    private EditText login_id;//用户名
    private EditText password;//输入密码
    private TextView find_password;//忘记密码
    private CheckBox password_switch;//切换密码可见或不可见
    private Button ll_wx_chat;//微信登录
    private CheckBox cb_privacy_protection;//同意服务条款以及隐私政策
    private TextView tv_privacy_protection;//服务条款和隐私政策


    /**
     * 启动登录界面
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Event receives MessageEvents only while this registration is in place; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login_hiview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewIds() {
        login = findViewById(R.id.login);
        tv_register = findViewById(R.id.tv_register);
        login_id = findViewById(R.id.user_editText);//用户名
        password = findViewById(R.id.password_editText);//密码
        find_password = findViewById(R.id.find_password);
        password_switch = findViewById(R.id.password_switch);
        ll_wx_chat = findViewById(R.id.ll_wx_chat);
        cb_privacy_protection = findViewById(R.id.cb_privacy_protection);
        tv_privacy_protection = findViewById(R.id.tv_privacy_protection);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The presenter is created and attached here, so its callbacks can reach getCode and
        // onFail on this activity.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        // Html.fromHtml renders the policy name in a colored span; tapping this view opens the
        // policy page.
        tv_privacy_protection.setText(Html.fromHtml("<pre>本人已知阅<font color=\"#46acc8\">《用户隐私政策》</font>,同意相关政策</pre>"));
    }

    @Override
    public void initListener() {
        super.initListener();
        // The checks run in order (username, password, policy box), and the first one that fails
        // shows a toast and returns, so no request is sent.
        login.setOnClickListener(view -> {
            if (TextUtils.isEmpty(login_id.getText().toString())) {
                ToastUtils.showShort("请输入用户名");
                return;
            }

            if (TextUtils.isEmpty(password.getText().toString())) {
                ToastUtils.showShort("请输入密码");
                return;
            }

            if (!cb_privacy_protection.isChecked()) {
                ToastUtils.showShort("请阅读选择用户隐私政策");
                return;
            }

            // The credentials are sent with fixed client fields; Event sends the same fixed fields
            // with a code instead of credentials.
            HashMap<String, Object> map = new HashMap<>();
            map.put("username", login_id.getText().toString());
            map.put("password", password.getText().toString());
            map.put("client_id", "app");
            map.put("grant_app", "hive");
            map.put("client_secret", "<client_secret>");
            // The indicator stays up until the last callback in getCode or onFail dismisses it.
            showProcess();
            mPresenter.getCode(map);
        });

        tv_register.setOnClickListener(view -> {
            startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
        });

        find_password.setOnClickListener(view -> {
            startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
        });

        password_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Plain TYPE_CLASS_TEXT shows the characters, and adding the password variation
                // masks them again.
                if (isChecked) {
                    //如果选中，显示密码
                    password.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    //否则隐藏密码
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        ll_wx_chat.setOnClickListener(view -> {

            // This button also requires the policy box, but it needs no username or password.
            if (!cb_privacy_protection.isChecked()) {
                ToastUtils.showShort("请阅读选择用户隐私政策");
                return;
            }

            // The application's initWx runs before loginWeixin is called on a new WXEntryActivity
            // instance.
            HiVeViewApplication.getApp().initWx();
            WXEntryActivity wxEntryActivity = new WXEntryActivity();
            wxEntryActivity.loginWeixin(this, 0);
        });

        tv_privacy_protection.setOnClickListener(view -> {
            // ServerAgreeActivity receives the page title and URL as string extras read from
            // resources.
            Intent intent = new Intent(this, ServerAgreeActivity.class);
            intent.putExtra("html_title", getString(R.string.me_privacy_protection));
            intent.putExtra("html_url", getString(R.string.me_privacy_protection_url));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });
    }

    @Override
    public void getCode(final LoginBean loginBean) {
        Log.d("LoginActivity", "getCode:" + loginBean);

        // The bean and token are stored before the SDK steps, so they are already saved even if
        // authCodeLogin later fails.
        SpUtils.putLoginBean(this, loginBean);
        SpUtils.putAccessToken(this, loginBean.getToken().getAccess_token());

        IoTSmart.Country country = new IoTSmart.Country();
        country.areaName = "中国大陆";
        country.code = "86";
        country.domainAbbreviation = "CN";
        country.isoCode = "CHN";
        country.pinyin = "ZhongGuoDaLu";

        // The country is set twice, first from the object and then from its domain abbreviation.
        // The calls are nested so the second runs only after the first reports back, and each
        // result flag is only logged: the next step runs whether it is true or false.
        IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
            @Override
            public void onCountrySet(boolean b) {
                // 获取到设置结果1
                Log.d("LoginActivity", "onCountrySet1:" + b);

                IoTSmart.setCountry(country.domainAbbreviation, new IoTSmart.ICountrySetCallBack() {
                    @Override
                    public void onCountrySet(boolean b) {
                        Log.d("LoginActivity", "onCountrySet2:" + b);
                        // The SDK login uses the code from the server response, not the password.
                        LoginBusiness.authCodeLogin(loginBean.getCode(), new ILoginCallback() {
                            @Override
                            public void onLoginSuccess() {
                                //登录成功的回调
                                dismissProcess();
                                // The zero animations give no transition, and finish removes the
                                // login screen from the back stack.
                                MainActivity.startActivity(LoginActivity.this);
                                overridePendingTransition(0, 0);
                                finish();
                            }

                            @Override
                            public void onLoginFailed(int errorCode, String errorMessage) {
                                //登录失败的回调，可在其中获取错误原因
                                dismissProcess();
                                // errorCode and errorMessage are not shown; the user sees the same
                                // text as for a wrong password.
                                ToastUtils.showShort("登录失败，请检查用户名或者密码");
                            }
                        });
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Only type 0 is handled. Its message is sent as "code" with type "webchat" through the
        // same presenter path, so a success also ends in getCode.
        if (event.getType() == 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("code", event.getMessage());
            map.put("type", "webchat");
            map.put("client_id", "app");
            map.put("grant_app", "hive");
            map.put("client_secret", "<client_secret>");
            showProcess();
            mPresenter.getCode(map);
        }
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check means unregister is called only when this activity is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onFail(String msg) {
        // Messages that start with this prefix are shown as they are; any other failure text is
        // replaced by the generic login-failed toast.
        if (msg.startsWith("微信")) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort("登录失败，请检查用户名或者密码");
        }
        dismissProcess();
    }

    /**
     * Time of the last back press that showed the toast; the starting value of 0 makes the first
     * press only show it.
     */
    private long clickTime = 0;

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * 退出
     */
    private void exit() {

        // For example, a press at 10000 ms shows the toast and stores 10000. A press at 11500
        // (1500 ≤ 2000) sends the home intent, while one at 12500 (2500 > 2000) shows the toast
        // again and resets the time.
        if (System.currentTimeMillis() - clickTime > 2000) {
            Toast.makeText(this, R.string.login_out, Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            // Launching the home screen moves the app to the background instead of finishing this
            // activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

}
