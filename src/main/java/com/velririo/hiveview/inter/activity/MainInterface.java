package com.velririo.hiveview.inter.activity;

import com.common.http.bean.UserBean;

public interface MainInterface {
    //扫描二维码
    void scanQRCodes();

    //添加设备
    void addDevice();

    void mine(UserBean userBean);

    void run();

    void onFail(String message);

    void onDismissProcess();

    /**
     * Both token callbacks receive the server's response message, not a token value.
     */
    void onAccessInvalidToken(String message);
    void onRefreshInvalidToken(String message);
}
