/*
 * Settings callbacks where device details arrive as an untyped fastjson JSONObject, plus
 * showProcess for progress display.
 */
package com.velririo.hiveview.inter.activity;

import com.alibaba.fastjson.JSONObject;

public interface SettingsActivityAJInterface {
    //设备详情获取
    void thingInfoGet(JSONObject jsonObject);

    //修改昵称
    void changeNickName(String nickName);

    //设备关闭
    void onFinish();

    void showProcess();
}
