package com.velririo.hiveview.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 解析二维码等链接里的查询参数。
 */
public class UriUtil {
    private static final String TAG = "UriUtil";

    /**
     * The query parameters of url, decoded, e.g. "https://x/y?pk=a&dn=b" gives {pk=a, dn=b}. Text
     * without '?' is read as a bare query. A key without '=' maps to "", and a repeated key keeps
     * its last value. Never null.
     */
    public static Map<String, String> getParam(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        String query = url;
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        int question = query.indexOf('?');
        if (question >= 0) {
            query = query.substring(question + 1);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(decode(key), decode(value));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            Log.w(TAG, "cannot decode: " + text);
            return text;
        }
    }
}
