// Replacement for XUpdate's DefaultUpdateChecker: fetches the update URL over HTTP (okhttp), then,
// on the main looper, hands the body to processCheckResult, which parses it and either shows the
// update dialog or reports no new version.
package com.xuexiang.xupdate.proxy.impl;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike XUpdate's checker, which sends the request through the app's HTTP service, this one
 * fetches with its own okhttp client, and a malformed URL, a failed call or a non-2xx status each
 * reach noNewVersion on the main looper.
 */
public class DefaultUpdateChecker {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void onBeforeCheck() {
    }

    public void onAfterCheck() {
    }

    public void checkVersion(final IUpdateProxy updateProxy) {
        onBeforeCheck();
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(updateProxy.getUrl()).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> {
                onAfterCheck();
                updateProxy.noNewVersion(e);
            });
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    onAfterCheck();
                    updateProxy.noNewVersion(e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final String body = response.body() != null ? response.body().string() : "";
                    main.post(() -> {
                        onAfterCheck();
                        processCheckResult(body, updateProxy);
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    public void processCheckResult(String checkResult, final IUpdateProxy updateProxy) {
        try {
            updateProxy.parseJson(checkResult, (UpdateEntity entity) -> {
                if (entity != null && entity.isHasUpdate()) {
                    updateProxy.findNewVersion(entity);
                } else {
                    updateProxy.noNewVersion(null);
                }
            });
        } catch (Exception e) {
            updateProxy.noNewVersion(e);
        }
    }
}
