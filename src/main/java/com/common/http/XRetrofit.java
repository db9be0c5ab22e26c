/*
 * Builds the single ApiService on first use from three parts: an OkHttp client with the connect
 * and read timeouts from HttpConstants, Retrofit with RxJava2 call adapting and Gson conversion,
 * and a base URL read once from a system property. Every later call returns that same instance.
 */
package com.common.http;

import com.common.constants.HttpConstants;
import com.common.http.api.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：网络请求的入口，ApiService 只创建一次
 */
public class XRetrofit {

    /**
     * The setting that points the app at another server; unset, HttpConstants.BASE_URL is used.
     */
    public static final String SERVER_SETTING = "hiveview.server";

    private static ApiService apiService;

    /**
     * Synchronized so that two threads calling it first cannot build two services. The base URL is
     * fixed at that first call, so changing the property afterwards has no effect.
     */
    public static synchronized ApiService getApi() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(HttpConstants.TIME_OUT_CONNECT, TimeUnit.SECONDS)
                    .readTimeout(HttpConstants.TIME_OUT_READ, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty(SERVER_SETTING, HttpConstants.BASE_URL))
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
