/*
 * Turns each BaseResponse emitted by a Retrofit Observable into callbacks. onNext routes by the
 * response's status to onSuccess with the payload, to one of two token hooks, or to onFail with
 * the server message. onError picks a toast by exception type and then calls onFail. When built
 * with a Context, it shows a loading popup at construction, and the first onNext or onError
 * dismisses it. Subclasses must supply onSuccess(T) and onFail.
 */
package com.common.http.base;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.R;
import com.google.gson.JsonSyntaxException;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 描述：Observer基类
 */

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    private Disposable disposable;
    private Context context;
    private BasePopupView loadingDialog;

    /**
     * The popup appears as soon as the observer is constructed, before any subscription happens.
     */
    public BaseObserver(Context context) {
        this.context = context;
        if (loadingDialog == null) {
            loadingDialog = new XPopup.Builder(context)
                    .asLoading("正在加载中")
                    .show();
            LogUtils.a("加载中....");
        }
        loadingDialog.show();
    }

    /**
     * No popup is created here: loadingDialog stays null, so the dismiss calls in onNext and
     * onError are skipped.
     */
    public BaseObserver(){}

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(BaseResponse<T> value) {
        if (loadingDialog != null)
            loadingDialog.dismiss();

        // The checks run in this order, and only the first matching branch fires.
        if (value.isSuccess()) {
            onSuccess(value.getDatas());
        }
        else if(value.isAccessInvalidToken()){
            TextUtils.isEmpty(value.getResp_msg());
            onAccessInvalidToken(value.getResp_msg());
        }
        else if(value.isRefreshInvalidToken()){
            TextUtils.isEmpty(value.getResp_msg());
            onRefreshInvalidToken(value.getResp_msg());
        }
        else {
            Log.d("BaseObserver","response:" + value.toString());
            onFail(value.getResp_msg());
        }
    }

    /**
     * Empty by default, so a subclass that does not override it gets neither onSuccess nor onFail
     * for this status.
     */
    public void onAccessInvalidToken(String msg){
    }

    public void onRefreshInvalidToken(String msg){
    }

    @Override
    public void onError(Throwable e) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // Connectivity is checked first, so while offline even a SocketTimeoutException shows the
        // network error.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net);
        } else if (e instanceof HttpException || e instanceof UnknownHostException || e instanceof SocketException) {
            ToastUtils.showShort(R.string.error_server);
        } else if (e instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.error_time_out);
        } else if (e instanceof JsonSyntaxException || e instanceof JSONException
                || e instanceof ParseException) {
            ToastUtils.showShort(R.string.error_data_parse);
        } else {
            ToastUtils.showShort(R.string.error_unknow);
            LogUtils.i(e.getLocalizedMessage());
        }
        // onFail runs after every toast, with the exception's localized message, which may be
        // null.
        onFail(e.getLocalizedMessage());
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T datas);

    public void onSuccess(BaseResponse<T> value){

    }

    public abstract void onFail(String message);
}
