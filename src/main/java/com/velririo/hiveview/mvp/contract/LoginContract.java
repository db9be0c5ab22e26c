/*
 * Declares the three login MVP roles: the model returns an Observable of the response, the
 * presenter takes the parameter map, and the view receives the LoginBean.
 */
package com.velririo.hiveview.mvp.contract;

import com.common.base.mvp.BaseView;
import com.common.http.base.BaseResponse;
import com.common.http.bean.LoginBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface LoginContract {
    interface View extends BaseView {

        void getCode(LoginBean response);

    }

    interface Presenter {
        void getCode(HashMap map);
    }

    interface Model {
        Observable<BaseResponse<LoginBean>> getCode(HashMap<String,Object> map);
    }
}
