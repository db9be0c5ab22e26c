/*
 * Keeps the running Application in a static field set in onCreate, where it also initializes the
 * Utils library. Both getters return that field, which is null before onCreate runs. Setup through
 * WxLogin happens only when initWx is called.
 */
package com.velririo.hiveview;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.velririo.hiveview.wxapi.WxLogin;

/**
 * 应用入口：启动时初始化各 SDK
 */
public class HiVeViewApplication extends Application {

    private static HiVeViewApplication app;

    public static HiVeViewApplication getApp() {
        return app;
    }

    public static HiVeViewApplication getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Utils.init(this);
    }

    /**
     * 微信 SDK：创建并注册 WxLogin.api，登录、分享、小程序都用它
     */
    public void initWx() {
        WxLogin.initWx(this);
    }
}
