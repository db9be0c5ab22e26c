/*
 * Declares the password-reset roles: a Model that wraps the change-password and validate-code
 * requests in RxJava Observables of BaseResponse, a View that receives the unwrapped payloads, and
 * a Presenter that takes the request map.
 */
package com.velririo.hiveview.mvp.contract;

import com.common.base.mvp.BaseView;
import com.common.http.base.BaseResponse;
import com.common.http.bean.RegisterBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface ForgetPasswordContract {
    interface Model {
        Observable<BaseResponse<RegisterBean>> changePassword(HashMap<String, Object> map);

        Observable<BaseResponse<String>> getValidateCode(HashMap<String, Object> map);
    }

    interface View extends BaseView {
        void changePassword(RegisterBean message);

        void getValidateCode(String message);
    }

    public interface Presenter {
        /**
         * Takes a raw HashMap, unlike the Model's HashMap<String, Object>.
         */
        void changePassword(HashMap map);

        void getValidateCode(HashMap<String, Object> map);
    }
}
