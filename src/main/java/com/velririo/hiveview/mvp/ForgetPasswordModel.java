/*
 * Builds the two requests of the password-reset flow on the shared XRetrofit API and returns them
 * as Observables for the presenter to subscribe to. It holds no state.
 */
package com.velririo.hiveview.mvp;

import com.common.http.XRetrofit;
import com.common.http.base.BaseResponse;
import com.common.http.bean.RegisterBean;
import com.common.http.helper.RequestBodyHelper;
import com.velririo.hiveview.mvp.contract.ForgetPasswordContract;

import io.reactivex.Observable;

import java.util.HashMap;

public class ForgetPasswordModel implements ForgetPasswordContract.Model {
    @Override
    public Observable<BaseResponse<String>> getValidateCode(HashMap<String, Object> params) {
        return XRetrofit.getApi().getValidateCode(params);
    }

    @Override
    public Observable<BaseResponse<RegisterBean>> changePassword(HashMap<String, Object> params) {
        // Unlike getValidateCode, which passes the map as-is, this call first turns params into a
        // request body with RequestBodyHelper.
        return XRetrofit.getApi().changePassword(RequestBodyHelper.getRequestBody(params));
    }
}
