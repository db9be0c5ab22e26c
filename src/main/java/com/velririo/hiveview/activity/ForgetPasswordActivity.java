/*
 * Runs the password-reset flow: the user asks for a validation code sent to a phone number or
 * email, then submits that code with a new password. Each button first checks the privacy checkbox
 * and its own input, shows a progress dialog and calls the presenter. The presenter answers
 * through getValidateCode, changePassword or onFail, and each of these dismisses the dialog. A
 * successful code request starts a 60-second countdown on the code button. The hint icon beside
 * the password field follows the same rule the submit button enforces.
 */
package com.velririo.hiveview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvp.BaseMvpActivity;
import com.common.http.bean.RegisterBean;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.mvp.ForgetPasswordPresenter;
import com.velririo.hiveview.mvp.contract.ForgetPasswordContract;
import com.velririo.hiveview.peterTime.PeterTimeCountRefresh;
import com.velririo.hiveview.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {
    final private String TAG = "ForgetPasswordActivity";
    private Map<String, String> header;
    private CommonToolbar toolbar;
    private String phoneNum;
    private EditText et_phone;
    private ImageView iv_password_hint;
    private EditText et_password;
    private EditText et_code;
    /**
     * Mirrors the privacy checkbox and gates both buttons; it starts false, so nothing is sent
     * until the box is ticked.
     */
    private boolean isAgreement =false;
    private CheckBox password_switch;
    private CheckBox cb_privacy_protection;
    private AppCompatTextView tv_privacy_protection;
    private TextView get_authcode;
    private TextView tv_change;
    private PeterTimeCountRefresh timer;
    /**
     * Whole-string rule of 8 to 20 characters with at least one digit, one lowercase and one
     * uppercase ASCII letter; other characters are allowed. Abcdefg1 passes, while abcdefg1 fails
     * for lack of an uppercase letter.
     */
    private final Pattern p = Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,20}$");

    @Override
    public void initViewIds() {
        toolbar = findViewById(R.id.toolbar);
        cb_privacy_protection = findViewById(R.id.cb_privacy_protection);
        iv_password_hint = findViewById(R.id.iv_password_hint);
        et_phone = findViewById(R.id.photo_editText);
        password_switch = findViewById(R.id.password_switch);
        et_code = findViewById(R.id.verification_code_editText);
        et_password = findViewById(R.id.ed_password);
        get_authcode = findViewById(R.id.get_auth_code);
        tv_change = findViewById(R.id.btn_register);
        tv_privacy_protection = findViewById(R.id.tv_privacy_protection);

    }

    @Override
    public void initView() {
        toolbar.setLeftImg(R.drawable.ic_return_back);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the full text after every edit, so the icon shows the state of the
                // current password.
                passwordChanged(s.toString());
            }
        });
        password_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked shows the password as plain text; unchecked adds the password variation
                // to mask it again.
                if (b) {
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        cb_privacy_protection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgreement = isChecked;
            }
        });
    }

    private void passwordChanged(String pass){
        Matcher m = p.matcher(pass);
        if (m.matches()){
            iv_password_hint.setBackgroundResource(R.mipmap.w_pass_image);
        }else {
            iv_password_hint.setBackgroundResource(R.mipmap.w_not_pass_image);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is attached to this view here so its callbacks can reach the methods
        // below.
        mPresenter = new ForgetPasswordPresenter();
        mPresenter.attachView(this);
        // 60000 ms in total with a 1000 ms tick, driving the countdown on the code button; only a
        // successful code request starts it.
        timer = new PeterTimeCountRefresh(60000, 1000, get_authcode);
        tv_privacy_protection.setText(Html.fromHtml("<pre>本人已知阅<font color=\"#46acc8\">《用户隐私政策》</font>,同意相关政策</pre>"));
        // Opens the privacy policy page, passing its title and URL to ServerAgreeActivity as
        // extras.
        tv_privacy_protection.setOnClickListener(v->{
            Intent intent = new Intent(ForgetPasswordActivity.this, ServerAgreeActivity.class);
            intent.putExtra("html_title", getString(R.string.me_privacy_protection));
            intent.putExtra("html_url", getString(R.string.me_privacy_protection_url));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });
        //初始化header
        header = new HashMap<>();
        header.put("Authorization", "Bearer " + SpUtils.getAccessToken(this));

        toolbar.setOnLeftClickListener(id -> {  // 返回
            finish();
        });
        //获取验证码
        get_authcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString();
                // This emptiness check uses the untrimmed text; the value actually sent is trimmed
                // below.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(R.string.edit_phone);
                    return;
                }
                if (!isAgreement){
                    ToastUtils.showShort("请阅读选择用户隐私政策");
                    return;
                }
                // The phone form is a 1 followed by exactly ten digits, eleven in all, such as
                // 10000000000. Anything else must pass isEmail or the request is refused.
                final String patternPhone = "1[0-9]{10}";
                final Pattern pattern = Pattern.compile(patternPhone);
                phone = et_phone.getText().toString().trim();		    // 手机号或邮箱
                if (!TextUtils.isEmpty(phone)) {
                    final Matcher matcher = pattern.matcher(phone);
                    if (!matcher.matches()) {
                        if (!isEmail(phone)){
                            ToastUtils.showShort("电话号码或者邮箱错误，请重新输入");
                            return;
                        }
                    }
                }
                // The progress dialog shown here is dismissed in getValidateCode or onFail.
                showProcess();
                final HashMap<String, Object> params = new HashMap<>();
                params.put("userKey", phone);
                mPresenter.getValidateCode(params);
            }
        });
        //确认/修改密码
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order code, agreement, password rule; the first failure shows
                // its toast and stops.
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtils.showShort(R.string.edit_authcode);
                    return;
                }
                if (!isAgreement){
                    ToastUtils.showShort("请阅读选择用户隐私政策");
                    return;
                }
                String pswd = et_password.getText().toString();
                Matcher m = p.matcher(pswd);
                if (!m.matches()){
                    ToastUtils.showShort("密码格式不正确，请重新输入");
                    return;
                }
                showProcess();
                HashMap<String, Object> params = new HashMap<>();
                params.put("userKey",et_phone.getText().toString());
                params.put("password", et_password.getText().toString());
                params.put("validateCode",et_code.getText().toString());
                mPresenter.changePassword(params);
            }
        });
    }

    public static boolean isEmail(String email) {
        String regex = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(regex)) return false;
        return email.matches(regex);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_forget_password;
    }


    @Override
    public void getValidateCode(String smsBean) {
        dismissProcess();
        timer.start();
        phoneNum = et_phone.getText().toString();
    }
    @Override
    public void changePassword(RegisterBean smsBean) {
        dismissProcess();
        ToastUtils.showShort(R.string.change_password_success);
        finish();
    }

    @Override
    public void onFail(String msg) {
        Log.d(TAG, "resp_msg:" + msg);
        dismissProcess();
        ToastUtils.showLong(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null if initData never ran; cancelling it stops the countdown from updating
        // the code button after the screen is gone.
        if (timer != null)
            timer.cancel();
    }
}
