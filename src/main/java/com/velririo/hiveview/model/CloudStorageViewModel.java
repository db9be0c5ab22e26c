/*
 * Fetches an order id through OrderIdModel and posts it to orderData on the main thread. Failures
 * post an empty string, so observers must treat "" as the failure signal rather than as a real id.
 */
package com.velririo.hiveview.model;

import androidx.lifecycle.MutableLiveData;

import com.common.base.mvvm.BaseViewModel;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.velririo.hiveview.mvp.OrderIdModel;

import java.util.Map;

import retrofit2.http.HeaderMap;

public class CloudStorageViewModel extends BaseViewModel {
    private OrderIdModel model = new OrderIdModel();
    public MutableLiveData<String> orderData = new MutableLiveData<>();

    public void getOrderId(@HeaderMap Map<String, String> headers,
                           String string) {
        model.getOrderId(headers, string)
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<String>() {
                    public void onSuccess(String s) {
                        // The id is passed on exactly as returned, with no check for empty.
                        orderData.postValue(s);
                    }

                    public void onFail(String msg) {
                        orderData.postValue("");
                    }
                });
    }
}
