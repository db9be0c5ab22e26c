/*
 * Registers a new account by phone number or email. The auth-code button checks the account field
 * and asks the presenter for a code. The register button checks the code, the password and the
 * privacy checkbox, then passes the three fields to the presenter. Results come back through
 * getValidateCode, registerSuccess or onFail. On success the activity sends the registered phone
 * or email to the IoT modifyAccount API for the current credential identity, then finishes when
 * that call answers, whether it succeeds or fails. EventBus is registered in onCreate and
 * unregistered in onDestroy so Event can store an openid.
 */
package com.velririo.hiveview.activity;

import android.content.Intent;
import android.os.Build;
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

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvp.BaseMvpActivity;
import com.common.http.bean.RegisterBean;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.event.MessageEvent;
import com.velririo.hiveview.mvp.RegisterPresenter;
import com.velririo.hiveview.mvp.contract.RegisterContract;
import com.velririo.hiveview.peterTime.PeterTimeCountRefresh;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//注册界面
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {
	
	private EditText register_password;
	private TextView get_auth_code, register;
	private EditText register_phone, verification_code_editText;
	private CommonToolbar toolbar;
	private CheckBox password_switch;
	/**
	 * Built in initData with 60000 ms, 1000 ms steps and the auth-code button; started only in
	 * getValidateCode and cancelled in onDestroy.
	 */
	private PeterTimeCountRefresh timer;
	/**
	 * passwordChanged switches its background between the pass and not-pass images on every
	 * password edit.
	 */
	private ImageView iv_register_password_hint;
	/**
	 * 是否同意用户隐私政策
	 */
	private CheckBox cb_privacy_protection;
	/**
	 * 用户隐私政策
	 */
	private TextView tv_privacy_protection;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed before any MessageEvent can reach Event; onDestroy removes it again.
		EventBus.getDefault().register(this);
	}
	
	@Override
	public void initViewIds() {
		toolbar = findViewById(R.id.toolbar);
		iv_register_password_hint = findViewById(R.id.iv_register_password_hint);
		get_auth_code = findViewById(R.id.get_auth_code);
		verification_code_editText = findViewById(R.id.verification_code_editText);
		register_phone = findViewById(R.id.photo_editText);
		register_password = findViewById(R.id.ed_password);
		password_switch = findViewById(R.id.password_switch);
		register = findViewById(R.id.btn_register);
		cb_privacy_protection = findViewById(R.id.cb_privacy_protection);
		tv_privacy_protection = findViewById(R.id.tv_privacy_protection);
	}
	
	@Override
	public void initView() {
		get_auth_code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//判断输入的电话号码是否正确
				if (TextUtils.isEmpty(register_phone.getText().toString())) {
					ToastUtils.showShort("请输入电话号码或者邮箱");
					return;
				}
				if (!TextUtils.isEmpty(register_phone.getText().toString())){
					//验证手机号正则表达式
					String phone = register_phone.getText().toString();
					// matches() needs the whole string to fit, so "1[0-9]{10}" means a 1 followed
					// by exactly ten digits: "12345678901" passes, while "1234567890" (ten digits)
					// falls through to isEmail.
					if (match("1[0-9]{10}", phone)||isEmail(phone)){
						//是11位手机号或邮箱
					}else {
						ToastUtils.showShort("电话号码或者邮箱错误，请重新输入");
						return;
					}
				}
				//显示加载框
				showProcess();
				
				// The raw text is sent without trim, unlike the register map.
				HashMap<String, Object> map = new HashMap<>();
				map.put("userKey", register_phone.getText().toString());
				//从业务层获取验证码
				mPresenter.getValidateCode(map);
			}
		});
		toolbar.setOnLeftClickListener(new CommonToolbar.OnLeftClickListener() {
			@Override
			public void onLeftClick(View v) {
				RegisterActivity.this.finish();
			}
		});
		//当密码显示按钮状态改变时
		password_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					register_password.setInputType(InputType.TYPE_CLASS_TEXT);
				} else {
					register_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
			}
		});
		
		// The checks run in order: code, password, password rule, privacy box. The first failure
		// shows a toast and returns before showProcess, so the loading box only appears when a
		// request is really sent.
		register.setOnClickListener(v -> {
			//验证验证码是否为空
			
			if (TextUtils.isEmpty(verification_code_editText.getText().toString())) {
				ToastUtils.showShort("请输入验证码");
				return;
			}
			
			//判断输入的密码是否正确
			if (TextUtils.isEmpty(register_password.getText().toString())) {
				ToastUtils.showShort("请输入密码");
				return;
			}
			if (!TextUtils.isEmpty(register_password.getText().toString())){
				String password = register_password.getText().toString();
				// Uses the same pattern as the live hint icon, so the button refuses exactly what
				// the icon marks as not passing.
				if (p.matcher(password).matches()){
				}else {
					ToastUtils.showShort("密码格式不正确，请重新输入");
					return;
				}
			}
			
			if (!cb_privacy_protection.isChecked()){
				ToastUtils.showShort("请阅读选择用户隐私政策");
				return;
			}
			//显示加载框
			RegisterActivity.this.showProcess();
			//实例化 Map键值对容器
			HashMap<String, Object> map = new HashMap<>();
			//账号
			map.put("userKey", register_phone.getText().toString().trim());
			//密码
			map.put("password", register_password.getText().toString().trim());
			map.put("validateCode", verification_code_editText.getText().toString().trim());
			mPresenter.register(map);
		});
		//跳转用户隐私政策
		tv_privacy_protection.setOnClickListener(v -> {
			// The title and URL travel under ServerAgreeActivity's own keys, which it reads back
			// in initData.
			Intent intent = new Intent(RegisterActivity.this, ServerAgreeActivity.class);
			intent.putExtra(ServerAgreeActivity.HTML_TITLE, getString(R.string.me_privacy_protection));
			intent.putExtra(ServerAgreeActivity.HTML_URL, getString(R.string.me_privacy_protection_url));
			startActivity(intent);
			RegisterActivity.this
					.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		});
		register_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Runs after each edit, so the hint icon always reflects the current text.
				passwordChanged(s.toString());
			}
		});
	}
	/**
	 * The three lookaheads need at least one digit, one lowercase and one uppercase ASCII letter
	 * anywhere; then 8 to 20 characters of any kind except line breaks. "Abcdefg1" passes;
	 * "abcdefg1" fails for lack of an uppercase letter; "Ab1" fails for length.
	 */
	private final Pattern p = Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,20}$");
	
	
	//密码规则发生改变时
	private void passwordChanged(String s){
		if (p.matcher(s).matches()){
			iv_register_password_hint.setBackgroundResource(R.mipmap.w_pass_image);
		}else {
			iv_register_password_hint.setBackgroundResource(R.mipmap.w_not_pass_image);
		}

	}
	/*** 
	 * @Description 检查是不是邮箱格式
	 *  
	 */
	public static boolean isEmail(String str)
	{
		String check = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
				if (TextUtils.isEmpty(check)){
					return false;
				}
		
		return str.matches(check);
	}
	/**
	 * 判断输入的字符串是否符合正则表达式
	 *
	 * @param regex
	 * @param input
	 * @return
	 */
	private static boolean match(String regex, String input) {
		// The pattern is compiled on each call, and matches() needs the whole input to fit, not
		// just a part of it.
		Matcher matcher = Pattern.compile(regex).matcher(input);
		return matcher.matches();
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		// The click listeners call mPresenter, and attachView connects this view so the
		// presenter's results come back here.
		mPresenter = new RegisterPresenter();
		// The timer takes get_auth_code, so that view has to be found already.
		timer = new PeterTimeCountRefresh(60000, 1000, get_auth_code);
		mPresenter.attachView(this);
		// fromHtml colours only the policy title, but the click listener covers the whole
		// TextView.
		tv_privacy_protection.setText(Html.fromHtml("<pre>本人已知阅<font color=\"#46acc8\">《用户隐私政策》</font>,同意相关政策</pre>"));
	}
	
	@Override
	public int getLayout() {
		return R.layout.activity_register;
	}
	
	/**
	 * 注册成功
	 *
	 * @param mRegisterBean
	 */
	@Override
	public void registerSuccess(RegisterBean mRegisterBean) {
		Log.d("RegisterActivity", "registerSuccess:" + mRegisterBean);
		
		ToastUtils.showLong("注册成功");
		// A non-empty mobile wins: it is sent as type 1 even when an email is also set. Email goes
		// as type 3 only if mobile is null or empty. If both are missing, no request is made and
		// the activity stays open.
		if (mRegisterBean.getMobile()!=null && !mRegisterBean.getMobile().isEmpty()){
			accountModifyAccount(1,mRegisterBean.getMobile());

		}else if (mRegisterBean.getEmail()!=null && !mRegisterBean.getEmail().isEmpty()){
			accountModifyAccount(3,mRegisterBean.getEmail());
		}
		
	}
	/**
	 * a selects the field that carries s: 1 phone, 2 nickName, 3 email, and any other value sends
	 * neither. If there is no credential manager, the method returns without finishing the
	 * activity.
	 */
	private void accountModifyAccount(int a,String s){
		IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(HiVeViewApplication.getApp());
		if (ioTCredentialManage == null) {
			return;
		}
		IoTCredentialData ioTCredentialData = ioTCredentialManage.getIoTCredential();
		//1. 获取IoTCredentialManageImpl为您提前准备的参数，构造request
		Map<String, Object> params = new HashMap<String, Object>() {{
			int version = Build.VERSION.SDK_INT;
			
			put("mobileLocationCode","86");
			put("identityId",ioTCredentialData.identity);
			switch (a){
				case 1:
					put("phone", s);
					break;
				case 2:
					put("nickName", s);
					break;
				case 3:
					put("email", s);
					break;
				default:
					break;
			}
		}};
		//2. 使用IoTRequestBuilder，构建IoTAPIClient支持的Request对象
		IoTRequest request = new IoTRequestBuilder()
				.setPath("/iotx/account/modifyAccount") //设置URL
				.setScheme(Scheme.HTTPS)
				.setApiVersion("1.0.7") //设置API版本
				.setAuthType("iotAuth") //设置鉴权方式
				.setParams(params) //设置参数
				.build();
		//3. 发送请求
		new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
			@Override
			public void onFailure(IoTRequest ioTRequest, Exception e) {
				Log.d("RegisterActivity", "修改账号属性_onFailure:" + e.getMessage());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
						dismissProcess();
						RegisterActivity.this.finish();
					}
				});
			}
			
			@Override
			public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
				Log.d("RegisterActivity", "修改账号属性_onResponse:" + ioTResponse.getCode());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
						dismissProcess();
						RegisterActivity.this.finish();
					}
				});
			}
			
		});
	}
	/**
	 * 获取验证码
	 *
	 * @param result
	 */
	@Override
	public void getValidateCode(String result) {
		// The countdown starts only after a successful send; on failure onFail runs instead, and
		// the button stays free for another try.
		ToastUtils.showLong("验证码发送成功");
		timer.start();
		dismissProcess();
	}
	
	/**
	 * 验证码发送失败或者注册失败
	 *
	 * @param message
	 */
	@Override
	public void onFail(String message) {
		// Serves both the code request and registration, closing the loading box from either one;
		// an empty message closes it without a toast.
		dismissProcess();
		if (!TextUtils.isEmpty(message))
			ToastUtils.showLong(message);
	}
	
	
	//获取第三方openid
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(MessageEvent event) {
		// ThreadMode.MAIN delivers this on the main thread; only type 1 events are kept, and any
		// other type is ignored.
		if (event.getType() == 1) {
			//有openid
			openid = event.getMessage();
		}
	}
	
	private String openid;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so it no longer runs after the screen is gone.
		if (timer != null) {
			timer.cancel();
		}
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
	}
	
}
