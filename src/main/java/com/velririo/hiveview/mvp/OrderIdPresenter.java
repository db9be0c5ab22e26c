/*
 * Sends an order-id request through OrderIdModel and switches delivery to the main thread. It then
 * passes either the order id or the failure message to the attached view. Of the model's requests,
 * only getOrderId is used here.
 */
package com.velririo.hiveview.mvp;

import com.common.base.mvp.BasePresenter;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;

import java.util.Map;

import retrofit2.http.HeaderMap;

public class OrderIdPresenter extends BasePresenter<OrderIdContract.View> implements OrderIdContract.Presenter {
    private OrderIdModel model;

    /**
     * The model is created once and reused for every getOrderId call.
     */
    public OrderIdPresenter() {
        model = new OrderIdModel();
    }

    @Override
    public void getOrderId(@HeaderMap Map<String, String> headers, String category_id) {
        // The headers and category id are passed to the model unchanged, so the caller must supply
        // any Authorization header itself.
        model.getOrderId(headers, category_id)
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The String payload of the response is handed as-is to View.getOrderId.
                        mView.getOrderId(result);
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onFail(message);
                    }

                });
    }

}
