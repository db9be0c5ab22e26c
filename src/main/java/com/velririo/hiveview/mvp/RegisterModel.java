/*
 * Builds the registration and verification-code requests on the shared XRetrofit API and returns
 * them as Observables. register sends params as a request body, while getValidateCode passes the
 * map directly, as ForgetPasswordModel does.
 */
package com.velririo.hiveview.mvp;

import com.common.http.XRetrofit;
import com.common.http.base.BaseResponse;
import com.common.http.bean.RegisterBean;
import com.common.http.helper.RequestBodyHelper;
import com.velririo.hiveview.mvp.contract.RegisterContract;

import io.reactivex.Observable;

import java.util.HashMap;

public class RegisterModel implements RegisterContract.Model {

    @Override
    public Observable<BaseResponse<RegisterBean>> register(HashMap<String, Object> params) {
        return XRetrofit.getApi().register(RequestBodyHelper.getRequestBody(params));
    }

    @Override
    public Observable<BaseResponse<String>> getValidateCode(HashMap<String, Object> params) {
        return XRetrofit.getApi().getValidateCode(params);
    }


}
