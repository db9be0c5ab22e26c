package com.velririo.hiveview.fragment.mainFragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.common.base.mvp.BaseMvpFragment;
import com.google.gson.Gson;
import com.velririo.hiveview.R;
import com.velririo.hiveview.event.MessageEvent;
import com.velririo.hiveview.mvp.OrderIdContract;
import com.velririo.hiveview.mvp.OrderIdPresenter;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.wxapi.AliPayReq2;
import com.velririo.hiveview.wxapi.OrderInfoUtil2_0;
import com.velririo.hiveview.wxapi.PayAPI;
import com.velririo.hiveview.wxapi.WXPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 云存储页面：H5 通过 protocol://android 协议回调宿主发起微信/支付宝支付
 */
public class MainCloudStorageFragment extends BaseMvpFragment<OrderIdPresenter> implements OrderIdContract.View, View.OnClickListener {
    /**
     * The page to load and also the reference origin for isAppOrigin. Changing the host or port
     * here changes which pages may start payments or read the token.
     */
    private static final String IOT_URL = "https://cloud.example:8443";
    private WebView ioTWebView;
    /**
     * Written on the UI thread in onPageStarted and read in JsInteration.back, which the WebView
     * calls on its own bridge thread; volatile makes the latest value visible there.
     */
    private volatile String currentPageUrl;
    /**
     * Built once in initData with the token stored at that moment, and reused for every getOrderId
     * call afterwards.
     */
    private Map<String, String> header;
    private OrderIdPresenter mPresenter;
    /**
     * Order id from the most recent payment payload. It is null until the first one is parsed and
     * is overwritten by each later one.
     */
    private String tradeNo;
    @Override
    public int getLayout() {
        return R.layout.fragment_could_storage;
    }

    @Override
    public void initViewIds(View mainView) {
        ioTWebView = (WebView) mainView.findViewById(R.id.ioTWebView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter = new OrderIdPresenter();
        // The presenter and the EventBus registration are set up first because both the Alipay
        // listener and Event call mPresenter.
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);

        header = new HashMap<>();
        String accessToken = SpUtils.getAccessToken(getActivity());
        header.put("Authorization" , "Bearer " + accessToken);
        String ioTUrl = IOT_URL;
        ioTWebView.loadUrl(ioTUrl);
        WebSettings webSettings = ioTWebView.getSettings();

        //如果访问的页面中要与Javascript交互，则webView必须设置支持Javascript
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 与js交互
        ioTWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // Exposes JsInteration to page scripts as the object "android"; its back method hands them
        // the access token.
        ioTWebView.addJavascriptInterface(new JsInteration(), "android");
        //参数1：js函数；参数2：回调接口
        ioTWebView.evaluateJavascript("show()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });

        ioTWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Remembers which page is loading, so the origin checks below judge the page that
                // issued a link.
                currentPageUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Ordinary links return false so the WebView loads them itself. Protocol links
                // from a foreign origin return true and are dropped without any action.
                if(!url.contains("protocol://android")){
                    return false;
                }else if (!isAppOrigin(currentPageUrl)) {
                    return true;
                }else {
                    // 这里匹配字符串再解析
                    try {

                        Map<String, String> params = getParamsMap(url, "protocol://android");
                        // 方法
                        String callBackMethod = params.get("code");
                        // 数据json
                        String params1 = params.get("data");
                        String data = new String(Base64.decode(params1, Base64.DEFAULT));
                        Log.d("data" , data);
                        WXPayBean.DataBean dataBean = new WXPayBean.DataBean();
                        dataBean = new Gson().fromJson(data, WXPayBean.DataBean.class);
                        // 传递回来的orderId
                        tradeNo = dataBean.getORDER_ID();

                        // 微信支付
                        if (dataBean.getPAY_TYPE().equals("wx")) {

                            IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

                            // 将该app注册到微信
                            msgApi.registerApp("YOUR_WECHAT_APP_ID");

                            // Every field except packageValue comes from the page payload,
                            // including the signature, so no signing happens on the device.
                            PayReq request = new PayReq();

                            request.appId = dataBean.getAppid();//微信支付分配的公众账号ID
                            request.partnerId =  dataBean.getPartnerid();  //微信支付分配的商户号
                            request.prepayId = dataBean.getPrepayid(); //微信返回的支付交易会话ID
                            request.packageValue = "Sign=WXPay";//暂填写固定值Sign=WXPay
                            request.nonceStr = dataBean.getNoncestr(); //随机字符串
                            request.timeStamp =dataBean.getTimestamp() ;  //时间戳
                            request.sign = dataBean.getSign();     //签名


                            msgApi.sendReq(request);

                            // 支付宝支付
                        } else if (dataBean.getPAY_TYPE().equals("zfb")) {
                            String timestamp = URLEncoder.encode(URLDecoder.decode(dataBean.getBiz_content(),"UTF-8"),"UTF-8");

                            dataBean.getApp_id();
                            dataBean.getCharset();
                            dataBean.getMethod();
                            dataBean.getTimestamp();
                            dataBean.getVersion();
                            dataBean.getSign_type();

                            // buildOrderParam therefore receives these eight keys in this order:
                            // app_id, biz_content, charset, method, notify_url, sign_type,
                            // timestamp, version.
                            Map<String,String> payParams = new TreeMap<>();     //自动对key由小到大进行排序
                            //把数据实体类值放进去
                            payParams.put("timestamp" ,  dataBean.getTimestamp());
                            payParams.put("biz_content", dataBean.getBiz_content());
                            payParams.put("sign_type",  dataBean.getSign_type());
                            payParams.put("notify_url",  dataBean.getNotify_url());
                            payParams.put("charset",  dataBean.getCharset());
                            payParams.put("method",  dataBean.getMethod());
                            payParams.put("app_id",  dataBean.getApp_id());
                            payParams.put("version",  dataBean.getVersion());

                            // Info is the unsigned key=value order string. The server's signature
                            // is passed separately through setSignedAliPayOrderInfo.
                            final String Info = OrderInfoUtil2_0.buildOrderParam(payParams);
                            LogUtils.a(Info + "     " + dataBean.getBiz_content());

                            //3.实例化一个AliPayReq.构造时需要Activity实例
                            final AliPayReq2 aliPayReq = new AliPayReq2.Builder().
                                    with(getActivity())  //调用with
                                    //setRawAliPayOrderInfo传入组合完成的键值对字符串
                                    .setRawAliPayOrderInfo(Info)
                                    //setSignedAliPayOrderInfo传入服务器返回的签名
                                    .setSignedAliPayOrderInfo(dataBean.getSign())
                                    .create()
                                    .setOnAliPayListener(null);

                            //4.将实例化的AliPayReq对象传入
                            PayAPI.getInstance().sendPayRequest(aliPayReq);
                            //5.监听支付宝支付结果
                            aliPayReq.setOnAliPayListener(new AliPayReq2.OnAliPayListener() {
                                // Only success requests the order id. It uses tradeNo as it stands
                                // when the callback runs, which a later payment link may have
                                // replaced.
                                @Override public void onPaySuccess(String resultInfo) {
                                    //获取orderId
                                    mPresenter.getOrderId(header , tradeNo);
                                }

                                @Override
                                public void onPayFailure(String resultInfo) {
                                }

                                @Override public void onPayConfirmimg(String resultInfo) {
                                }

                                @Override public void onPayCheck(String status) {
                                }
                            });
                        }

                    } catch (Exception e) {
                        // Parsing or setup failures are only logged. The method still returns
                        // true, so the WebView never tries to load the custom link.
                        Log.e("data", "pay request failed", e);
                    }

                }
                return true;
            }
        });

    }

    /**
     * JS回调方法
     */
    public class JsInteration{
        @JavascriptInterface
        public String back() {
            // Returns null unless the page currently loading or shown is on IOT_URL's origin. Each
            // call reads a fresh token rather than the copy in header.
            if (!isAppOrigin(currentPageUrl)) {
                return null;
            }
            String accessToken = SpUtils.getAccessToken(getActivity());
            return accessToken;
        }
    }

    private boolean isAppOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(IOT_URL);
        return base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    /**
     * 解析URL参数
     * @param url
     * @param protocol
     * @return
     */
    private Map<String, String> getParamsMap(String url, String protocol) {
        Map<String, String> map = new ArrayMap<String, String>();

        if(url.contains(protocol)) {
            url = url.substring(url.indexOf(protocol) + protocol.length() + 1);
        }else {
            return map;
        }

        String[] params = url.split("&");

        for(String param : params){
            //防止data参数中有&和=，出现data被截取的话数据错误的问题
            if(param.toLowerCase().startsWith("data=")) {
                // The value is taken from the whole remaining URL, not from this piece. In
                // "data=QQ==&x=1" it becomes "QQ==&x=1", keeping both the padding and anything
                // that follows.
                String value = url.substring(url.indexOf("data=") + 5);//5 == "data=".length()
                map.put("data", value);
            } else {
                // A piece without "=", such as "flag", maps to an empty value. Keys are
                // lowercased, and a repeated key keeps its last value.
                String[] p = param.split("=");
                String value = "";
                //支持value值为空的key
                if(p.length > 1) {
                    value = p[1];
                }
                //协议字段全部采用小写
                map.put(p[0].toLowerCase(), value);
            }
        }
        return map;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void getOrderId(String s) {
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clearCache(true) also removes disk-cached files. The bridge is removed and the WebView
        // destroyed when the fragment itself is destroyed.
        ioTWebView.clearCache(true);
        ioTWebView.removeJavascriptInterface("android");
        ioTWebView.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only type 3 requests the order id for the stored tradeNo;
     * other types are ignored. The WeChat branch sets no result callback in this class, so this
     * handler is the other route to the lookup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // ThreadMode.MAIN 主线程
    public void Event(MessageEvent event) {
        switch (event.getType()) {
            case 3:
                mPresenter.getOrderId(header , tradeNo);
                break;
        }
    }
}
