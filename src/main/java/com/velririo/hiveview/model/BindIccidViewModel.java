/*
 * Sends an iccid and iotId pair to the bindICCID endpoint and publishes the outcome as a Boolean
 * in result. The request carries a Bearer token read through SpUtils. The body is built from the
 * map by RequestBodyHelper. The observer is switched to the main thread before it runs.
 */
package com.velririo.hiveview.model;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.http.XRetrofit;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.helper.RequestBodyHelper;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class BindIccidViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> result = new MutableLiveData<>();

    public void bind(String iccid, String iotId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + SpUtils.getAccessToken(HiVeViewApplication.getApp()));
        HashMap<String, Object> map = new HashMap<>();
        map.put("iccid", iccid);
        map.put("iotId", iotId);
        XRetrofit.getApi().bindICCID(headers, RequestBodyHelper.getRequestBody(map))
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object s) {
                        // Any successful response counts as bound, and its body is ignored.
                        result.postValue(true);
                    }

                    @Override
                    public void onFail(String msg) {
                        // Observers get false before the server message is shown, so a failure is
                        // never reported only as a toast.
                        result.postValue(false);
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
