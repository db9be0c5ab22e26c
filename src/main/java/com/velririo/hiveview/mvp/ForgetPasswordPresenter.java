/*
 * Drives the password-reset screen by getting a request from ForgetPasswordModel and moving its
 * result to the main thread through RxJavaHelper. It then hands either the server value or the
 * failure message to the attached view. The two calls are independent and share only the model.
 * Every callback dereferences mView without a null check.
 */
package com.velririo.hiveview.mvp;

import com.common.base.mvp.BasePresenter;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.bean.RegisterBean;
import com.velririo.hiveview.mvp.contract.ForgetPasswordContract;

import java.util.HashMap;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {
    private ForgetPasswordModel model;
    private final String TAG = "ForgetPasswordActivity";

    /**
     * A single model is created here and reused by both requests.
     */
    public ForgetPasswordPresenter() {
        this.model = new ForgetPasswordModel();
    }

    @Override
    public void getValidateCode(HashMap<String, Object> params) {
        // The code response is delivered on the main thread, and its String payload goes straight
        // to View.getValidateCode.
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

    @Override
    public void changePassword(HashMap params) {
        // Success passes the RegisterBean returned by the change-password endpoint unchanged to
        // View.changePassword. Any failure goes to the same onFail as the code request.
        model.changePassword(params).compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<RegisterBean>() {
                    @Override
                    public void onSuccess(RegisterBean bean) {
                        mView.changePassword(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onFail(message);
                    }
                });
    }

}
