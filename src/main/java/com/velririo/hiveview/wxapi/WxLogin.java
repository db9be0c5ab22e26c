/*
 * Holds the single WeChat API instance used by the app's WeChat code and creates it on demand.
 */
package com.velririo.hiveview.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxLogin {
    public static IWXAPI api;

    public static void initWx(Context mContext) {
        // Creates and registers an instance only when none exists; an instance already set by an
        // entry activity is kept unchanged.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }


    }


}
