/*
 * Turns a parameter map into a Gson-serialized body with the JSON UTF-8 media type, building a
 * fresh Gson on each call.
 */
package com.common.http.helper;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述：把参数转成 JSON 请求体
 */
public class RequestBodyHelper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getRequestBody(Map<String, ?> params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
