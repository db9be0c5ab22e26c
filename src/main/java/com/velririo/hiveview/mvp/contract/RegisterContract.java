/*
 * Declares the registration roles: the Model wraps the register and validate-code requests in
 * RxJava Observables of BaseResponse, and the View receives the unwrapped RegisterBean or String
 * payload.
 */
package com.velririo.hiveview.mvp.contract;

import com.common.base.mvp.BaseView;
import com.common.http.base.BaseResponse;
import com.common.http.bean.RegisterBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface RegisterContract {
    interface Model {
        Observable<BaseResponse<RegisterBean>> register(HashMap<String, Object> map);

        Observable<BaseResponse<String>> getValidateCode(HashMap<String, Object> map);
    }

    interface View extends BaseView {
        void registerSuccess(RegisterBean entity);

        void getValidateCode(String message);
    }

    public interface Presenter {
        /**
         * Takes a raw HashMap, unlike the Model's HashMap<String, Object>.
         */
        void register(HashMap map);

        void getValidateCode(HashMap<String, Object> map);
    }
}
