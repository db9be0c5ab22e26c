/*
 * Declares the order-id contract. A header map and a category id go in, and the view receives the
 * resulting order id as a String.
 */
package com.velririo.hiveview.mvp;

import com.common.base.mvp.BaseView;
import com.common.http.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public class OrderIdContract {
    interface Presenter {
        void getOrderId(Map<String, String> header, String categoryId);
    }

    interface Model {
        Observable<BaseResponse<String>> getOrderId(Map<String, String> header, String category_id);
    }

    /**
     * Only View is public, so classes outside this package can implement just the view side.
     */
    public interface View extends BaseView {
        void getOrderId(String orderId);
    }
}
