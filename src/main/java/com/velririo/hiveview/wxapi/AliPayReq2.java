/*
 * Builds one Alipay payment and reports its outcome. The Builder collects the activity, the
 * unsigned order parameters and the server's signature, and create copies them into a new request.
 * PayAPI then calls the package-private send, which joins the two strings into one order, runs the
 * blocking SDK call on a new thread and posts the result map to the main looper. There deliver
 * turns resultStatus into exactly one listener call. The listener field is read only at that
 * moment, which is why it may be set after sending.
 */
package com.velririo.hiveview.wxapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 一次支付宝支付：未签名的订单参数加上服务器给的签名组成订单串，由 PayAPI 发起。
 * 支付在子线程进行，结果回到主线程交给 OnAliPayListener；监听可以在发起之后再设。
 */
public class AliPayReq2 {

    private Activity mActivity;
    private String rawAliPayOrderInfo;
    private String signedAliPayOrderInfo;
    private OnAliPayListener mOnAliPayListener;
    /**
     * Bound to the main looper, so deliver runs on the UI thread whichever thread send was called
     * from.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Private, so Builder.create is the only way to get a request.
     */
    private AliPayReq2() {
    }

    public AliPayReq2 setOnAliPayListener(OnAliPayListener onAliPayListener) {
        this.mOnAliPayListener = onAliPayListener;
        return this;
    }

    /**
     * The signature is URL-encoded before it is appended: raw "a=1&b=2" with signature "ab+/="
     * becomes "a=1&b=2&sign=ab%2B%2F%3D". A null signature yields an empty sign value.
     */
    void send() {
        // An order without parameters is sent empty, and the SDK refuses it.
        final String orderInfo = TextUtils.isEmpty(rawAliPayOrderInfo) ? "" : rawAliPayOrderInfo + "&sign="
                + OrderInfoUtil2_0.encode(signedAliPayOrderInfo == null ? "" : signedAliPayOrderInfo);
        // payV2 blocks until the payment ends, so it must stay off the UI thread.
        new Thread(() -> {
            final Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
            mHandler.post(() -> deliver(result));
        }).start();
    }

    /**
     * 9000 is paid, 8000 and 6004 are still being confirmed, 4000/5000/6001/6002 failed; any other
     * status is handed to onPayCheck so that the caller can ask its server.
     */
    private void deliver(Map<String, String> result) {
        // With no listener at delivery time, the result is dropped and is not kept for a listener
        // set later.
        if (mOnAliPayListener == null) {
            return;
        }
        // A null map gives a null status, which falls through to onPayCheck("").
        String status = result == null ? null : result.get("resultStatus");
        String info = result == null ? null : result.get("result");
        if ("9000".equals(status)) {
            mOnAliPayListener.onPaySuccess(info);
        } else if ("8000".equals(status) || "6004".equals(status)) {
            mOnAliPayListener.onPayConfirmimg(info);
        } else if ("4000".equals(status)) {
            mOnAliPayListener.onPayFailure("订单支付失败");
        } else if ("5000".equals(status)) {
            mOnAliPayListener.onPayFailure("重复请求");
        } else if ("6001".equals(status)) {
            mOnAliPayListener.onPayFailure("支付已取消");
        } else if ("6002".equals(status)) {
            mOnAliPayListener.onPayFailure("网络连接出错");
        } else {
            // For example, status "6005" reaches onPayCheck("6005"), while a null or empty status
            // reaches it as "".
            mOnAliPayListener.onPayCheck(TextUtils.isEmpty(status) ? "" : status);
        }
    }

    public static class Builder {
        private Activity activity;
        private String rawAliPayOrderInfo;
        private String signedAliPayOrderInfo;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * 未签名的订单参数（OrderInfoUtil2_0.buildOrderParam 的结果）
         */
        public Builder setRawAliPayOrderInfo(String rawAliPayOrderInfo) {
            this.rawAliPayOrderInfo = rawAliPayOrderInfo;
            return this;
        }

        /**
         * 服务器返回的签名
         */
        public Builder setSignedAliPayOrderInfo(String signedAliPayOrderInfo) {
            this.signedAliPayOrderInfo = signedAliPayOrderInfo;
            return this;
        }

        /**
         * Copies the builder's current values, so changing the builder afterwards does not touch
         * this request, and one builder can create several requests.
         */
        public AliPayReq2 create() {
            AliPayReq2 req = new AliPayReq2();
            req.mActivity = activity;
            req.rawAliPayOrderInfo = rawAliPayOrderInfo;
            req.signedAliPayOrderInfo = signedAliPayOrderInfo;
            return req;
        }
    }

    public interface OnAliPayListener {
        void onPaySuccess(String resultInfo);

        void onPayFailure(String resultInfo);

        /**
         * 支付结果确认中
         */
        void onPayConfirmimg(String resultInfo);

        void onPayCheck(String status);
    }
}
