/*
 * Gives the signed-in user's identity from the Aliyun IoT credential manager. The class holds no
 * state; getInstance lazily makes one shared instance with double-checked locking.
 */
package com.velririo.hiveview.utils;

import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.velririo.hiveview.HiVeViewApplication;

/**
 * 当前登录用户的信息。
 */
public class UserUtil {

    /**
     * volatile so a thread that sees a non-null instance also sees it fully built.
     */
    private static volatile UserUtil instance;

    private UserUtil() {
    }

    public static UserUtil getInstance() {
        if (instance == null) {
            synchronized (UserUtil.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each making an instance.
                if (instance == null) {
                    instance = new UserUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The signed-in user's identityId from the IoT credential, read at each call; null when nobody
     * is signed in.
     */
    public String getIdentity() {
        IoTCredentialManage manage = IoTCredentialManageImpl.getInstance(HiVeViewApplication.getApp());
        if (manage == null) {
            return null;
        }
        IoTCredentialData data = manage.getIoTCredential();
        return data == null ? null : data.identity;
    }
}
