package com.velririo.hiveview.wxapi;

/**
 * 微信 sns/oauth2/access_token 的应答，由 Gson 解析
 */
public class WXAccessTokenInfo {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
