/*
 * Sets out the user-profile contract as eight requests, each named the same across all three
 * roles: the Model returns an RxJava Observable of BaseResponse, the View gets a callback taking
 * that payload type, and the Presenter has the entry point. mine and main_mine carry a UserBean,
 * closeAccount and password a String, and webchat, phone, email and update a UserInfoBean. The
 * View alone adds two token callbacks.
 */
package com.velririo.hiveview.mvp.contract;

import com.common.base.mvp.BaseView;
import com.common.http.base.BaseResponse;
import com.common.http.bean.UserBean;
import com.common.http.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Contract for the user-info screens: every Model and Presenter call takes two maps, a header
 * map and a request map.
 */
public interface UserInfoContract {
    interface Model {
        /**
         * The header map is typed String to String, while the request map holds Object values.
         */
        Observable<BaseResponse<UserBean>> mine(Map<String, String> header, HashMap<String, Object> map);

        Observable<BaseResponse<UserBean>> main_mine(Map<String, String> header, HashMap<String, Object> map);

        Observable<BaseResponse<UserInfoBean>> webchat(Map<String, String> header, HashMap<String, Object> map);

        Observable<BaseResponse<UserInfoBean>> phone(Map<String, String> header, HashMap<String, Object> map);

        Observable<BaseResponse<UserInfoBean>> email(Map<String, String> header, HashMap<String, Object> map);

        Observable<BaseResponse<UserInfoBean>> update(Map<String, String> header, HashMap<String, Object> map);

        /**
         * closeAccount and password yield only a String payload, not a profile bean.
         */
        Observable<BaseResponse<String>> closeAccount(Map<String, String> header, HashMap<String, Object> map);

        Observable<BaseResponse<String>> password(Map<String, String> header, HashMap<String, Object> map);
    }

    /**
     * Each callback takes the payload type that the same-named Model call's BaseResponse holds, so
     * a change to a Model return type must be matched here.
     */
    interface View extends BaseView {
        void mine(UserBean message);

        void main_mine(UserBean message);

        void webchat(UserInfoBean message);

        void phone(UserInfoBean message);

        void email(UserInfoBean message);

        void update(UserInfoBean message);

        void closeAccount(String message);

        void password(String message);

        /**
         * These two token callbacks have no Model or Presenter counterpart and receive the
         * server's response message.
         */
        void onAccessInvalidToken(String message);

        void onRefreshInvalidToken(String message);
    }

    public interface Presenter {
        /**
         * Presenter methods take a raw HashMap for the request, although the Model expects
         * HashMap<String, Object>.
         */
        void mine(Map<String, String> header, HashMap map);

        void main_mine(Map<String, String> header, HashMap map);

        void webchat(Map<String, String> header, HashMap map);

        void phone(Map<String, String> header, HashMap map);

        void email(Map<String, String> header, HashMap map);

        void update(Map<String, String> header, HashMap map);

        void closeAccount(Map<String, String> header, HashMap map);

        void password(Map<String, String> header, HashMap map);
    }
}
