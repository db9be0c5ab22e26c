package com.velririo.hiveview.wxapi;

/**
 * 发起支付的入口（单例）。
 */
public class PayAPI {
    private static final PayAPI INSTANCE = new PayAPI();

    private PayAPI() {
    }

    public static PayAPI getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the Alipay payment; the result reaches the request's listener on the main thread.
     */
    public void sendPayRequest(AliPayReq2 aliPayReq) {
        aliPayReq.send();
    }
}
