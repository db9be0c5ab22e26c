package com.velririo.hiveview.utils;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把字符串解析为 org.json.JSONObject。
 */
public class JSONUtil {
    private static final String TAG = "JSONUtil";

    /**
     * Parses json as an object. Null, empty or non-object text gives an empty JSONObject, so
     * lookups on the result just find nothing.
     */
    public static JSONObject getJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            Log.w(TAG, "not a JSON object: " + json);
            return new JSONObject();
        }
    }
}
