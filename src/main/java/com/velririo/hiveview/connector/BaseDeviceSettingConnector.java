package com.velririo.hiveview.connector;

/**
 * Single callback receiving the new nickname string from device settings.
 */
public interface BaseDeviceSettingConnector {

    /**
     *  更改昵称
     * @param nickName  昵称
     */
    void changeNickName(String nickName);

}
