/*
 * Applied with compose. Subscription work runs on the IO scheduler, and every event, errors
 * included, arrives on the Android main thread.
 */
package com.common.http.base;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：请求在 IO 线程发出，结果回到主线程
 */
public class RxJavaHelper {

    public static <T> ObservableTransformer<T, T> observeOnMainThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
