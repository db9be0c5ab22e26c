/*
 * Stand-in for the Alipay app-payment SDK's PayTask. No payment can be made here: an order with no
 * content is refused as a failed payment (resultStatus 4000) and every other order is answered as
 * cancelled by the user (resultStatus 6001), so nothing is ever paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK call (run it off the main thread) and returns resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        boolean empty = TextUtils.isEmpty(orderInfo);
        result.put("resultStatus", empty ? "4000" : "6001");
        result.put("result", "");
        result.put("memo", empty ? "订单信息为空" : "用户取消");
        return result;
    }
}
