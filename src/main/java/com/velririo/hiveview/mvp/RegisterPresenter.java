/*
 * Drives the registration screen by getting a request from RegisterModel and moving the result to
 * the main thread. It then passes the result to the attached view, with register success going to
 * registerSuccess and the code request going to getValidateCode. Failures from both go to onFail.
 * The two calls are independent and share only the model.
 */
package com.velririo.hiveview.mvp;

import com.common.base.mvp.BasePresenter;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.bean.RegisterBean;
import com.velririo.hiveview.mvp.contract.RegisterContract;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private RegisterModel model;

    public RegisterPresenter() {
        model = new RegisterModel();
    }

    @Override
    public void register(HashMap params) {
        // The raw HashMap is passed through to the model, which converts it to a request body.
        model.register(params)
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<RegisterBean>() {
                    @Override
                    public void onSuccess(RegisterBean bean) {
                        mView.registerSuccess(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onFail(message);
                    }
                });
    }

    @Override
    public void getValidateCode(HashMap<String, Object> params) {
        // This call is the same as ForgetPasswordPresenter.getValidateCode, with only the view
        // type differing.
        model.getValidateCode(params)
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String validateCode) {
                        mView.getValidateCode(validateCode);
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onFail(message);
                    }
                });
    }

}
