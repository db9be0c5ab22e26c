/*
 * Stand-in for the Aliyun IoT SDK's credential manager: the credential of whoever standin.IoTCloud
 * has signed in; signed out, a credential with no identity.
 */
package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

import android.content.Context;

import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;

import standin.IoTCloud;

public class IoTCredentialManageImpl implements IoTCredentialManage {
    private static final IoTCredentialManageImpl INSTANCE = new IoTCredentialManageImpl();

    public static IoTCredentialManageImpl getInstance(Context context) {
        return INSTANCE;
    }

    @Override
    public IoTCredentialData getIoTCredential() {
        IoTCredentialData data = new IoTCredentialData();
        IoTCloud.Account account = IoTCloud.current();
        if (account != null) {
            data.identity = account.identity;
            data.iotToken = account.iotToken;
        }
        return data;
    }
}
