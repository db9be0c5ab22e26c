/*
 * Carries the payment parameters for both payment kinds in one object. Only the field group that
 * matches PAY_TYPE is meaningful and the other stays null. DataBean has getters only, so its
 * values come from whatever deserializes it.
 */
package com.velririo.hiveview.wxapi;

/**
 * 云存储页面传来的支付参数。字段名即 JSON 键：PAY_TYPE 为 "wx" 时用微信字段，为 "zfb" 时用支付宝字段。
 */
public class WXPayBean {

    /**
     * Flat holder. Both groups sit side by side, and readers choose one by PAY_TYPE.
     */
    public static class DataBean {

        /**
         * "wx" selects appid through sign, and "zfb" selects app_id through version.
         */
        private String PAY_TYPE;

        /**
         * Shared by both payment kinds.
         */
        private String ORDER_ID;

        // 微信支付
        private String appid;

        private String partnerid;

        private String prepayid;

        private String noncestr;

        private String timestamp;

        private String sign;

        // 支付宝支付
        private String app_id;

        private String biz_content;

        private String sign_type;

        private String notify_url;

        private String charset;

        private String method;

        private String version;

        public String getPAY_TYPE() {
            return PAY_TYPE;
        }

        public String getORDER_ID() {
            return ORDER_ID;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getBiz_content() {
            return biz_content;
        }

        public String getSign_type() {
            return sign_type;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getCharset() {
            return charset;
        }

        public String getMethod() {
            return method;
        }

        public String getVersion() {
            return version;
        }
    }
}
