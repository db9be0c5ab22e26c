// Replacement for zhy's okhttputils StringCallback: receives a request's body text, or the error,
// on the main looper; id is the request's id (0 unless set).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
