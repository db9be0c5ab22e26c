/*
 * Connects the login view to LoginModel: getCode sends the parameter map through the model, moves
 * results onto the main thread and passes either the LoginBean to the view's getCode or the
 * message to its onFail.
 */
package com.velririo.hiveview.mvp;

import android.util.Log;

import com.common.base.mvp.BasePresenter;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.bean.LoginBean;
import com.velririo.hiveview.mvp.contract.LoginContract;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private LoginModel model;

    public LoginPresenter() {
        model = new LoginModel();
    }

    @Override
    public void getCode(HashMap map) {
        // Password and code requests share this path. Both callbacks reach the view through mView,
        // which LoginActivity sets by calling attachView in initData.
        model.getCode(map)
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean response) {
                        Log.d("账号登录成功", "response：" + response.toString());
                        mView.getCode(response);
                    }

                    @Override
                    public void onFail(String msg) {
                        Log.d("账号登录失败", "resp_msg：" + msg);
                        mView.onFail(msg);
                    }
                });
    }
}
