/*
 * Sends the login parameter map as a request through the shared XRetrofit API and returns its
 * Observable unsubscribed, for LoginPresenter to subscribe to.
 */
package com.velririo.hiveview.mvp;

import com.common.http.XRetrofit;
import com.common.http.base.BaseResponse;
import com.common.http.bean.LoginBean;
import com.velririo.hiveview.mvp.contract.LoginContract;

import io.reactivex.Observable;

import java.util.HashMap;

public class LoginModel implements LoginContract.Model {

    /**
     * 获取token
     *
     * @param map
     * @return
     */
    @Override
    public Observable<BaseResponse<LoginBean>> getCode(HashMap<String, Object> map) {
        return XRetrofit.getApi().getCode(map);
    }
}
