/*
 * Runs login as a chain. login checks the input, stores Utils.encryption of the password and shows
 * the spinner. getCode then posts the credential map and saves the returned bean and access token.
 * Finally loginIoT sets the country to mainland China and passes the returned code to the IoT
 * SDK's auth-code login. Each step reports failure to the connector through onLoginSuccess(false),
 * and only a completed IoT login reports true.
 */
package com.velririo.hiveview.model.activity;

import android.text.TextUtils;
import android.util.Log;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.http.XRetrofit;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.bean.LoginBean;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.connector.activity.start.LoginActivityConnector;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：账号密码或微信授权码换取 code 和 token，保存后用 code 登录 IoT 平台
 */
public class LoginActivityModel extends BaseViewModel {

    /**
     * Checks the fields and the privacy box in that order; the first failure is shown and
     * nothing is sent.
     */
    public void login(String user, String password, boolean privacyChecked, LoginActivityConnector connector) {
        if (TextUtils.isEmpty(user)) {
            ToastUtils.showShort("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (!privacyChecked) {
            ToastUtils.showShort("请阅读选择用户隐私政策");
            return;
        }
        // The server receives the raw password in this map. The value saved to preferences is
        // Utils.encryption of it, and it is stored before the request, so it stays saved even when
        // the login then fails.
        Map<String, Object> map = new HashMap<>();
        map.put("username", user);
        map.put("password", password);
        map.put("client_id", "app");
        map.put("grant_app", "hive");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        SpUtils.putAesPassword(HiVeViewApplication.getApp(), Utils.encryption(password));
        connector.onShowProcess();
        getCode(map, connector);
    }

    public void getCode(Map<String, Object> map, LoginActivityConnector connector) {
        // The map is copied, so later changes by the caller do not reach the request. Results
        // arrive on the main thread, so connector callbacks can update views.
        XRetrofit.getApi().getCode(new HashMap<>(map))
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        SpUtils.putLoginBean(HiVeViewApplication.getApp(), loginBean);
                        // The bean and token are saved before the IoT login, so they remain stored
                        // even if that login fails.
                        SpUtils.putAccessToken(HiVeViewApplication.getApp(), loginBean.getToken().getAccess_token());
                        loginIoT(loginBean.getCode(), connector);
                    }

                    @Override
                    public void onFail(String message) {
                        Log.d(TAG, "getCode_onFail:" + message);
                        connector.onLoginSuccess(false);
                    }
                });
    }

    private void loginIoT(String code, LoginActivityConnector connector) {
        IoTSmart.Country country = new IoTSmart.Country();
        country.areaName = "中国大陆";
        country.code = "86";
        country.domainAbbreviation = "CN";
        country.isoCode = "CHN";
        country.pinyin = "ZhongGuoDaLu";
        // The auth-code login runs only inside the setCountry callback, so the region is set
        // before the code is used; the callback's argument is not read.
        IoTSmart.setCountry(country, set -> LoginBusiness.authCodeLogin(code, new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                connector.onLoginSuccess(true);
            }

            @Override
            public void onLoginFailed(int errorCode, String errorMessage) {
                Log.d(TAG, "authCodeLogin_onLoginFailed:" + errorMessage);
                connector.onLoginSuccess(false);
            }
        }));
    }
}
