/*
 * Receives WeChat payment results. Like the login entry activity, it rebuilds the shared
 * WxLogin.api on creation and hands each incoming intent to it. The SDK then calls onResp, which
 * turns the error code into a toast, posts a MessageEvent of type 3 on success and closes the
 * activity.
 */
package com.velririo.hiveview.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velririo.hiveview.event.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	public static String APP_ID = "YOUR_WECHAT_APP_ID" ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WxLogin.api = WXAPIFactory.createWXAPI(this, APP_ID);
        WxLogin.api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		setIntent(intent);
        WxLogin.api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// errCode 0 posts MessageEvent("", 3) and shows a success toast, while -1 and -2 only show
		// a toast. Any other code leaves ss empty, so no toast appears and the activity just
		// closes.
		int wxType=0;
		int nPayFinish = resp.errCode;
		LogUtils.d("onPayFinish, qqqqwxtype = " + resp.toString());
		String ss = "";
		switch(nPayFinish) {
			case 0:
				wxType =3;
				ss = "支付成功";
				EventBus.getDefault().post(new MessageEvent("",wxType));
				break;
			case -1:
				ss = "支付失败,请重试";
				break;
			case -2:
				ss = "您取消了支付";
				break;
		}
		if (!TextUtils.isEmpty(ss)) {
			ToastUtils.showLong( ss);
		}
		finish();
		
	}

}
