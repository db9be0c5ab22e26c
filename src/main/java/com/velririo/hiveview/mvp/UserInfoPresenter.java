/*
 * Each public method sends one account request through UserInfoModel with the caller's header and
 * map unchanged, then moves delivery to the main thread. It routes the outcome to the attached
 * view through four paths: success to a matching view method, ordinary failure to onFail, and the
 * two token-expiry cases to onAccessInvalidToken and onRefreshInvalidToken. The presenter holds no
 * state beyond the model and the inherited mView. The calls are independent and need no order.
 * Only mine guards its success callback, and every other callback dereferences mView directly.
 */
package com.velririo.hiveview.mvp;

import android.util.Log;

import com.common.base.mvp.BasePresenter;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.bean.UserBean;
import com.common.http.bean.UserInfoBean;
import com.velririo.hiveview.mvp.contract.UserInfoContract;

import java.util.HashMap;
import java.util.Map;

/**
 * These calls carry a caller-supplied header. Besides onFail, every observer forwards access-token
 * and refresh-token expiry as separate callbacks, so the view can handle each case differently.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    /**
     * Created once in the constructor and shared by every request method.
     */
    private UserInfoModel model;

    public UserInfoPresenter() {
        this.model = new UserInfoModel();
    }

    @Override
    public void update(Map<String, String> header, HashMap map) {
        // The header and the raw map go to the model, which turns the map into a request body.
        // Success delivers the updated UserInfoBean to View.update.
        model.update(header, map).compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        mView.update(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onFail(message);
                    }

                    @Override
                    public void onAccessInvalidToken(String message) {
                        mView.onAccessInvalidToken(message);
                    }

                    @Override
                    public void onRefreshInvalidToken(String message) {
                        mView.onRefreshInvalidToken(message);
                    }
                });
    }

    @Override
    public void password(Map<String, String> header, HashMap map) {
        // Success here carries a String result, not a bean, which is handed to View.password.
        model.password(header, map).compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        mView.password(result);
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onFail(message);
                    }

                    @Override
                    public void onAccessInvalidToken(String message) {
                        mView.onAccessInvalidToken(message);
                    }

                    @Override
                    public void onRefreshInvalidToken(String message) {
                        mView.onRefreshInvalidToken(message);
                    }
                });
    }

    @Override
    public void phone(Map<String, String> header, HashMap map) {
        // Success delivers the UserInfoBean returned after the phone change to View.phone.
        model.phone(header, map).compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        mView.phone(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onFail(message);
                    }

                    @Override
                    public void onAccessInvalidToken(String message) {
                        mView.onAccessInvalidToken(message);
                    }

                    @Override
                    public void onRefreshInvalidToken(String message) {
                        mView.onRefreshInvalidToken(message);
                    }
                });
    }

    @Override
    public void email(Map<String, String> header, HashMap map) {
        // Success delivers the UserInfoBean returned after the email change to View.email.
        model.email(header, map).compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        mView.email(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onFail(message);
                    }

                    @Override
                    public void onAccessInvalidToken(String message) {
                        mView.onAccessInvalidToken(message);
                    }

                    @Override
                    public void onRefreshInvalidToken(String message) {
                        mView.onRefreshInvalidToken(message);
                    }
                });
    }

    @Override
    public void mine(Map<String, String> header, HashMap map) {
        // The mine success path is the only one that logs and wraps the view call in a try block.
        model.mine(header, map).compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean bean) {

                        // If no view is attached, this logs mView:null, and the following call
                        // throws a NullPointerException that the catch below absorbs.
                        Log.d("UserInfoPresenter", "mView:"+mView);
                        Log.d("UserInfoPresenter", "response:"+bean);
                        // Any RuntimeException thrown by the view's mine callback is printed and
                        // swallowed instead of escaping from onSuccess. A null mView is one such
                        // case.
                        try {
                            mView.mine(bean);
                        } catch (RuntimeException e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onFail(message);
                    }

                    @Override
                    public void onAccessInvalidToken(String message) {
                        mView.onAccessInvalidToken(message);
                    }

                    @Override
                    public void onRefreshInvalidToken(String message) {

                        // Refresh-token expiry is forwarded without logging, unlike the success
                        // path above.
                        mView.onRefreshInvalidToken(message);
                    }
                });
    }



    @Override
    public void main_mine(Map<String, String> header, HashMap map) {
        // This goes through model.mine, not model.main_mine, although both reach the same
        // endpoint. It differs from mine only in calling View.main_mine and in having no try block
        // or logging.
        model.mine(header, map).compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        mView.main_mine(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onFail(message);

                    }

                    @Override
                    public void onAccessInvalidToken(String message) {
                        mView.onAccessInvalidToken(message);
                    }

                    @Override
                    public void onRefreshInvalidToken(String message) {
                        mView.onRefreshInvalidToken(message);
                    }
                });
    }

    @Override
    public void webchat(Map<String, String> header, HashMap map) {
        // Success delivers the UserInfoBean returned by the webchat request to View.webchat.
        model.webchat(header, map).compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        mView.webchat(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onFail(message);
                    }

                    @Override
                    public void onAccessInvalidToken(String message) {
                        mView.onAccessInvalidToken(message);
                    }

                    @Override
                    public void onRefreshInvalidToken(String message) {
                        mView.onRefreshInvalidToken(message);
                    }
                });
    }

    @Override
    public void closeAccount(Map<String, String> header, HashMap map) {
        // Success carries a String result from the close-account request, handed to
        // View.closeAccount. Token expiry is still routed separately, as in the other methods.
        model.closeAccount(header, map).compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        mView.closeAccount(result);
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onFail(message);
                    }

                    @Override
                    public void onAccessInvalidToken(String message) {
                        mView.onAccessInvalidToken(message);
                    }

                    @Override
                    public void onRefreshInvalidToken(String message) {
                        mView.onRefreshInvalidToken(message);
                    }
                });
    }

}
