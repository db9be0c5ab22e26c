package com.velririo.hiveview.wxapi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 支付宝订单参数拼接：把订单参数按 map 的顺序拼成 key=value&key=value，value 做 UTF-8 URL 编码。
 */
public class OrderInfoUtil2_0 {

    /**
     * Entries with a null value are left out. Callers pass a TreeMap so that the keys come in
     * ascending order, the order the server signed them in.
     */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
