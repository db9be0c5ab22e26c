/*
 * Builds the account-management requests on the shared XRetrofit API, each carrying the caller's
 * header. update, password, phone, email, webchat and closeAccount turn the map into a request
 * body with RequestBodyHelper. mine and main_mine pass the map directly and both target the same
 * mine endpoint. No state is held, so each method only maps its arguments onto one API call.
 */
package com.velririo.hiveview.mvp;

import com.common.http.XRetrofit;
import com.common.http.base.BaseResponse;
import com.common.http.bean.UserBean;
import com.common.http.bean.UserInfoBean;
import com.common.http.helper.RequestBodyHelper;
import com.velririo.hiveview.mvp.contract.UserInfoContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class UserInfoModel implements UserInfoContract.Model {
    @Override
    public Observable<BaseResponse<UserInfoBean>> update(Map<String, String> header, HashMap<String, Object> map) {
        return XRetrofit.getApi().update(header, RequestBodyHelper.getRequestBody(map));
    }

    @Override
    public Observable<BaseResponse<String>> password(Map<String, String> header, HashMap<String, Object> map) {
        // The response payload is a plain String rather than a UserInfoBean, so the presenter
        // forwards a result string.
        return XRetrofit.getApi().password(header, RequestBodyHelper.getRequestBody(map));
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> phone(Map<String, String> header, HashMap<String, Object> map) {
        return XRetrofit.getApi().phone(header, RequestBodyHelper.getRequestBody(map));
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> email(Map<String, String> header, HashMap<String, Object> map) {
        return XRetrofit.getApi().email(header, RequestBodyHelper.getRequestBody(map));
    }

    @Override
    public Observable<BaseResponse<UserBean>> mine(Map<String, String> header, HashMap<String, Object> map) {
        // The map is handed to the API as-is, without conversion to a request body.
        return XRetrofit.getApi().mine(header, map);
    }

    @Override
    public Observable<BaseResponse<UserBean>> main_mine(Map<String, String> header, HashMap<String, Object> map) {
        // This calls getApi().mine, the same endpoint as mine, so for equal arguments both return
        // the same kind of UserBean response.
        return XRetrofit.getApi().mine(header, map);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> webchat(Map<String, String> header, HashMap<String, Object> map) {
        return XRetrofit.getApi().webchat(header, RequestBodyHelper.getRequestBody(map));
    }

    @Override
    public Observable<BaseResponse<String>> closeAccount(Map<String, String> header, HashMap<String, Object> map) {
        // Like password, the result is a String payload and not a user bean.
        return XRetrofit.getApi().closeAccount(header, RequestBodyHelper.getRequestBody(map));
    }
}
