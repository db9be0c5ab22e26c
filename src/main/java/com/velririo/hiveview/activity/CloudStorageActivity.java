/*
 * Hosts a web payment page in a WebView and connects it to native payment code. Page scripts call
 * the "App" object. getToken returns JSON with the stored access token, the device's iotId and the
 * deviceBean's iccid. getPayData passes Base64-wrapped JSON that pay decodes and sends, by
 * PAY_TYPE, to an IWXAPI PayReq ("wx") or to an order string sent through PayAPI ("zfb"). After
 * each page load the token is also pushed into the page's getToken function. start must supply
 * both extras, because initWidget reads them and App.getToken dereferences them.
 */
package com.velririo.hiveview.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseVmActivity;
import com.common.http.bean.DeviceBean;
import com.google.gson.Gson;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.PayData;
import com.velririo.hiveview.bean.TokenData;
import com.velririo.hiveview.databinding.ActivityCloudStorageBinding;
import com.velririo.hiveview.event.MessageEvent;
import com.velririo.hiveview.model.CloudStorageViewModel;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudStorageActivity extends BaseVmActivity<CloudStorageViewModel, ActivityCloudStorageBinding> {

    private static final String TAG = "CloudStorageActivity";

    private Map<String, String> header;
    /**
     * Both this and deviceBean are null when their extra is missing; App.getToken then throws a
     * NullPointerException inside the bridge call.
     */
    private DeviceInfoBean device;

    private DeviceBean deviceBean;

    /**
     * Writes the two beans as Serializable extras under the keys that initWidget reads back.
     */
    public static void start(Context context, DeviceInfoBean device, DeviceBean deviceBean) {
        Intent intent = new Intent(context, CloudStorageActivity.class);
        intent.putExtra("device", device);
        intent.putExtra("deviceBean", deviceBean);
        context.startActivity(intent);
    }

    @Override
    protected void initClick() {
        super.initClick();
        binding.toolbar.setOnLeftClickListener(id -> {  // 返回
            finish();
        });
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        device = (DeviceInfoBean) getIntent().getSerializableExtra("device");
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("deviceBean");
        Log.d(TAG, "device" + device);
        Log.d(TAG, "deviceBean" + deviceBean);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        header = new HashMap<>();
        header.put("Authorization", "Bearer " + SpUtils.getAccessToken(this));

        binding.webView.loadUrl("https://cloud.example:8443/#/trafficPayList");

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setDomStorageEnabled(true);                     // 打开DOM存储
        // Needed both for the App bridge and for the javascript: URL that onPageFinished loads.
        webSettings.setJavaScriptEnabled(true);                     // 打开js支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置混合内容模式为 MIXED_CONTENT_ALWAYS_ALLOW
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // cancel aborts the load on any certificate error instead of proceeding.
                handler.cancel();
            }
        });
        //接口
        binding.webView.addJavascriptInterface(new App(), "App");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // toJSONString turns the token into a quoted, escaped JavaScript string literal,
                // so a token abc becomes the call getToken("abc").
                binding.webView.loadUrl("javascript:getToken("+JSON.toJSONString(SpUtils.getAccessToken(CloudStorageActivity.this))+")");
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading any navigation the page starts, so
                // links neither replace this page nor open elsewhere.
                return true;
            }
        });
    }

     /**
      * Branches on PAY_TYPE, and any other value does nothing. Every exception, including bad JSON
      * or a null PAY_TYPE, is caught at the bottom and only printed, so the page gets no failure
      * signal.
      */
     void pay(String data){

        try {
            WXPayBean.DataBean dataBean = new WXPayBean.DataBean();

            dataBean = new Gson().fromJson(data,WXPayBean.DataBean.class);
            if (dataBean.getPAY_TYPE().equals("wx")) {
                // The API is registered with the app id before sendReq, and the PayReq fields are
                // copied one to one from the server data.
                IWXAPI ivAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                ivAPI.registerApp("YOUR_WECHAT_APP_ID");
                PayReq req = new PayReq();
                req.appId = dataBean.getAppid();
                req.partnerId = dataBean.getPartnerid();
                req.prepayId = dataBean.getPrepayid();
                req.packageValue = "Sign=WXPay";// 常量写死
                req.nonceStr = dataBean.getNoncestr();
                req.timeStamp = dataBean.getTimestamp();
                req.sign = dataBean.getSign();
                ivAPI.sendReq(req);
            } else if(dataBean.getPAY_TYPE().equals("zfb")){
                // Malformed % escapes make decode throw; that lands in the outer catch and skips
                // the payment.
                String  notiryUrld= URLDecoder.decode(dataBean.getBiz_content(), "UTF-8");

                String bizContent =URLEncoder.encode(notiryUrld,"UTF-8");
                // A TreeMap keeps its keys sorted, so walking it yields app_id, biz_content,
                // charset, method, notify_url, sign_type, timestamp, version whatever the
                // insertion order.
                Map<String, String>  map =new TreeMap<String, String>();
                map.put("timestamp", dataBean.getTimestamp());
                map.put("biz_content", dataBean.getBiz_content());
                map.put("sign_type", dataBean.getSign_type());
                map.put("notify_url", dataBean.getNotify_url());
                map.put("charset", dataBean.getCharset());
                map.put("method", dataBean.getMethod());
                map.put("app_id", dataBean.getApp_id());
                map.put("version", dataBean.getVersion());
               // orderInfo is the unsigned order text; the server's sign is attached separately
               // just below.
               final String orderInfo=OrderInfoUtil2_0.buildOrderParam(map);
                LogUtils.a(orderInfo+"     "+dataBean.getBiz_content());
                AliPayReq2 aliPayReq = new AliPayReq2.Builder()
                        .with(this)     // 传入Activity作为Context
                        .setRawAliPayOrderInfo(orderInfo)  // 未签名的订单信息
                        .setSignedAliPayOrderInfo(dataBean.getSign())   // 服务器返回的签名
                        .create()
                        .setOnAliPayListener(null);
                // 发起支付
                PayAPI.getInstance().sendPayRequest(aliPayReq);

                // Only failures act here: a non-empty failure text is shown as a long toast, and
                // the other callbacks ignore their results.
                aliPayReq.setOnAliPayListener(new AliPayReq2.OnAliPayListener() {
                    @Override
                    public void onPayConfirmimg(String payResult) {
                    }

                    @Override
                    public void onPaySuccess(String payResult) {
                    }

                    @Override
                    public void onPayFailure(String failureInfo) {
                        if (!TextUtils.isEmpty(failureInfo))
                            ToastUtils.showLong(failureInfo);
                    }

                    @Override
                    public void onPayCheck(String status) {
                    }
                });

            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        event.getType();
    }

    public class App {
        @JavascriptInterface
        public String getPayData(String arg) {
            Log.d(TAG, "getData: " + arg);
            PayData payData = JSON.parseObject(arg, PayData.class);
            byte[] decode = Base64.decode(payData.data, Base64.DEFAULT);
            String data1 = new String(decode);
            pay(data1);

            return SpUtils.getAccessToken(CloudStorageActivity.this);
        }


        @JavascriptInterface
        public String getToken() {
            String json = JSON.toJSONString(new TokenData(SpUtils.getAccessToken(CloudStorageActivity.this), device.getIotId(), deviceBean.iccid));  // 获取JSON
            Log.d("CloudStoraygetToken", "getToken");
            return json;
        }

    }

    private Map<String, String> getParamsMap(String url, String jsName) { // 剪取URL的参数
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        if (url.contains(jsName)) {
            String substring = url.substring(url.indexOf(jsName) + jsName.length() + 1);
            String[] split = substring.split("&");
            for (String s : split) {
                if (s.toLowerCase().startsWith("data=")) {
                    arrayMap.put("data", substring.substring(substring.indexOf("data=") + 5, substring.length()));
                } else {
                    String[] s1 = s.split("=");
                    String value = s1.length > 1 ? s1[1] : "";
                    arrayMap.put(s1[0].toLowerCase(), value);
                }
            }
        }
        return arrayMap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.webView.destroy();
    }
}
