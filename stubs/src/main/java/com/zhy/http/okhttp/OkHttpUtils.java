// Replacement for zhy's okhttputils OkHttpUtils: get().url(..).addParams(..).build().execute(cb)
// sends a GET with okhttp and hands the body (or the error) to the callback on the main looper. A
// URL whose host ends with ".example" goes to the server named by the system property
// "hiveview.server" when it is set, keeping path and query.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike okhttputils, the builder has no id, headers or tag, every callback gets id 0, and
 * requests use one fixed okhttp client rather than one set through initClient.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    static String redirect(String url) {
        String server = System.getProperty("hiveview.server");
        HttpUrl u = url == null ? null : HttpUrl.parse(url);
        HttpUrl s = server == null ? null : HttpUrl.parse(server);
        if (u == null || s == null || !u.host().endsWith(".example")) {
            return url;
        }
        return u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build().toString();
    }

    public static class GetBuilder {
        private String mUrl;
        private final Map<String, String> mParams = new LinkedHashMap<>();

        public GetBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public GetBuilder addParams(String key, String value) {
            mParams.put(key, value);
            return this;
        }

        public RequestCall build() {
            return new RequestCall(mUrl, mParams);
        }
    }

    public static class RequestCall {
        private final String mUrl;
        private final Map<String, String> mParams;

        RequestCall(String url, Map<String, String> params) {
            mUrl = url;
            mParams = params;
        }

        public void execute(final StringCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            HttpUrl url = HttpUrl.parse(String.valueOf(redirect(mUrl)));
            if (url == null) {
                main.post(() -> callback.onError(null, new IllegalArgumentException("bad url " + mUrl), 0));
                return;
            }
            HttpUrl.Builder b = url.newBuilder();
            for (Map.Entry<String, String> e : mParams.entrySet()) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
            CLIENT.newCall(new Request.Builder().url(b.build()).get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response's code is : " + response.code());
                        }
                        final String body = response.body() != null ? response.body().string() : "";
                        main.post(() -> callback.onResponse(body, 0));
                    } catch (IOException e) {
                        onFailure(call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
