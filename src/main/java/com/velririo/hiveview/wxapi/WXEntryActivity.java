/*
 * Receives the WeChat SDK callbacks for login-style requests and also sends those requests.
 * loginWeixin tags a SendAuth request with a state string chosen by its type. When WeChat returns,
 * onCreate or onNewIntent passes the intent to the shared WxLogin.api, which calls onResp. onResp
 * maps the state back to a type and posts the auth code on EventBus as a MessageEvent.
 * Mini-program launches go out through the same shared api, and a separate path exchanges a code
 * for an openid over HTTP, with results delivered on the main thread through httpRequest.
 */
package com.velririo.hiveview.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.util.SpUtil;
import com.google.gson.Gson;
import com.velririo.hiveview.event.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private static String APP_ID = "YOUR_WECHAT_APP_ID" ; // 填写你在微信开放平台中注册应用的AppId

    /**
     * One client per activity instance; each httpRequest call enqueues its request on it.
     */
    private OkHttpClient mHttpClient = new OkHttpClient.Builder()
            .build();
    /**
     * Bound to the main looper so callbacks posted from OkHttp's worker threads run on the UI
     * thread, where the toasts and finish() calls happen.
     */
    private Handler mCallbackHandler = new Handler(Looper.getMainLooper());


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 连接到微信
        WxLogin.api = WXAPIFactory.createWXAPI(this, APP_ID);
        // The SDK parses the launch intent and calls back onReq or onResp on this activity.
        WxLogin.api.handleIntent(getIntent(), this);
    }
    /**
     * Returns the shared instance as it stands and does not read the context argument; the result
     * is null until initWx or an entry activity has set it.
     */
    public static IWXAPI initWeiXin(Context mActivityContex) {
        return WxLogin.api;

    }
    /**
     * The type picks the state string that onResp later matches: 0 gives login_wechat, 1 gives
     * register_wechat and 2 gives change_wechat. Any other value builds the request but sends
     * nothing.
     */
    public  void  loginWeixin( Context mActivityContex , int type){
        Log.d(TAG, "onPayFinish, qqqqwxtype = " + type);
        // WxLogin.api is used without a null check, so initWx or an entry activity's onCreate must
        // have run first.
        if (!WxLogin.api.isWXAppInstalled()) {
            ToastUtils.showLong("您还未安装微信客户端！");
            return ;
        }
        final SendAuth.Req req = new SendAuth.Req();
        if(type == 0){
            req.scope = "snsapi_userinfo";
            req.state = "login_wechat";
            WxLogin.api.sendReq(req);
        }else if(type == 1){
            req.scope = "snsapi_userinfo";
            req.state = "register_wechat";
            WxLogin.api.sendReq(req);
        }else if(type == 2){
            req.scope = "snsapi_userinfo";
            req.state = "change_wechat";
            WxLogin.api.sendReq(req);
            Log.d(TAG, "onPayFinish, fasong = " + type);
        }


    }

    /**
     * The user id is appended directly after the fixed prefix, so userId "42" yields the path
     * /pages/home/home?extraData=hbgkapp42.
     */
    public void WeixinMini(String userId){

        Log.d(TAG, "WeixinMini_userId:" + userId);

        if (!WxLogin.api.isWXAppInstalled()) {
            ToastUtils.showLong("您还未安装微信客户端！");
            return ;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = "/pages/home/home?extraData=hbgkapp"+userId;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType =  0;// 可选打开 开发版，体验版和正式版
        WxLogin.api.sendReq(req);
    }
    /**
     * No path is set, so the mini program named by userName opens at its default page; the context
     * and type arguments are not read.
     */
    public void WeixinH5ToMini(Context mActivityContex, int type ,String userName){
        if (!WxLogin.api.isWXAppInstalled()) {
            ToastUtils.showLong("您还未安装微信客户端！");
            return ;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.miniprogramType =  0;// 可选打开 开发版，体验版和正式版
        WxLogin.api.sendReq(req);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent keeps getIntent() returning the latest intent when the existing activity is
        // reused for a new callback.
        setIntent(intent);
        WxLogin.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "onPayFinish, openId = " + baseReq.toString()+baseReq.openId);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Denied, cancelled and unrecognised error codes only close the activity.
        if (resp.getType() != 5) {//除支付(类型5)以外的回调：登录/绑定手机/修改绑定手机号
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        Log.i("WXTest", "onResp ERR_AUTH_DENIED");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        Log.d("WXTest", "onResp ERR_USER_CANCEL ");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // Only auth responses carry a code; other successful responses fall
                        // through to the final finish(). For example, a request sent with type 1
                        // returns with state register_wechat and posts MessageEvent(code, 1).
                        if (resp instanceof SendAuth.Resp) {
                            SendAuth.Resp authResp = (SendAuth.Resp) resp;
                            String code = authResp.code;
                            Log.d("WXTest", "onResp ERR_USER_CANCEL " + code);
                            // A state that matches none of the three strings posts nothing.
                            if (authResp.state.equals("login_wechat")) {
                                EventBus.getDefault().post(new MessageEvent(code, 0));
                                finish();
                            } else if (authResp.state.equals("register_wechat")) {
                                EventBus.getDefault().post(new MessageEvent(code, 1));
                                finish();
                            } else if (authResp.state.equals("change_wechat")) {
                                EventBus.getDefault().post(new MessageEvent(code, 2));
                                finish();
                            }
                        }
                        break;
                    default:
                        Log.i("WXTest", "onResp default errCode " + resp.errCode);
                        finish();
                        break;
                }
        }
        // Runs for every response, including type 5, so the activity closes even when no branch
        // above closed it.
        finish();
    }
    /**
     * Exchanges an authorization code for token info with a GET request, handles the parsed result
     * on the main thread and closes the activity on every outcome.
     */
    private void getAccessToken(String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + APP_ID
                + "&" + "secret=" + "YOUR_WECHAT_APP_SECRET"
                + "&code=" + code
                + "&grant_type=authorization_code";
        // The URL carries the app secret, so only the code is logged.
        LogUtils.a("WXAccessTokenInfo" + '+' + "response", "code=" + code);
        httpRequest(url, new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.a("WXAccessTokenInfo" + '+' + "response", response);
                // The openid is stored and its event posted before the activity closes.
                processGetAccessTokenResult(response);
                finish();
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                ToastUtils.showLong("错误信息: " + errorMsg);
                finish();
            }

            @Override
            public void onFailure(final IOException e) {
                ToastUtils.showLong("登录失败");
                finish();
            }
        });


    }
    /**
     * Callback contract for httpRequest: given a non-null callback, exactly one of these methods
     * runs per request, and it runs on the main thread.
     */
    public interface ApiCallback<T> {
        public void onSuccess(T data);

        public void onError(int statusCode, String errorMsg);

        public void onFailure(IOException e);

    }

    public void httpRequest(String action, final ApiCallback<String> callback) {

        final Request request = new Request.Builder()
                .url(action)
                .get()
                .build();

        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

                if (callback != null) {
                    mCallbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                if (callback != null) {
                    // Statuses outside 200–299 go to onError with the status code and reason
                    // phrase, and the body is closed without being read.
                    if (!response.isSuccessful()) {
                        response.close();
                        mCallbackHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(response.code(), response.message());
                            }
                        });
                    } else {
                        try {
                            // string() does blocking I/O, so the body is read here on the worker
                            // thread and only the resulting text is passed to the main thread.
                            final String body = response.body().string();
                            mCallbackHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(body);
                                }
                            });
                        } catch (final IOException e) {
                            // A body read failure after a successful status is reported through
                            // onFailure, the same way as a network failure.
                            mCallbackHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure(e);
                                }
                            });
                        }
                    }
                }
            }
        });
    }
    public void setWXOpenidInterface(WXOpenid wxOpenidInterface) {
        this.wxOpenid = wxOpenidInterface;
    }

    private WXOpenid wxOpenid;

    public interface WXOpenid {
         void WXOpenid(String openid);
    }

    public void setWXCodeInterface(WXCode wxCodeInterface) {
        this.wxCode = wxCodeInterface;
    }

    private WXCode wxCode;
    public interface WXCode {
          void WXCode(String code);
    }
    /**
     * Bodies that fail validateSuccess are dropped without notice. Otherwise the openid is saved
     * under the "openid" key and posted as MessageEvent type 1, which is the same type the
     * register_wechat code uses.
     */
    private void processGetAccessTokenResult(String response) {
        Gson gson = new Gson();
        if (!validateSuccess(response)) {
            return;
        }
        LogUtils.a("WXAccessTokenInfo", response);
        final WXAccessTokenInfo info = gson.fromJson(response, WXAccessTokenInfo.class);
        SpUtil.put("openid", info.getOpenid());
        EventBus.getDefault().post(new MessageEvent(info.getOpenid(), 1));
    }
    /**
     * Any body containing neither "errcode" nor "errmsg" passes.
     */
    private boolean validateSuccess(String response) {
        return ("errmsg".contains(response) && !("ok".equals(response)))
                || (!response.contains("errcode") && !response.contains("errmsg"));
    }

}
