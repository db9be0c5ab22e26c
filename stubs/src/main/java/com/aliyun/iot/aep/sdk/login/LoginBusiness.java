/*
 * Stand-in for the Aliyun IoT SDK's LoginBusiness (a sign-in service that cannot be had here):
 * signs in the account that the backend replacement issued the auth code for, through
 * standin.IoTCloud. Callbacks arrive on the main looper.
 */
package com.aliyun.iot.aep.sdk.login;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.login.data.UserInfo;

import standin.IoTCloud;

public class LoginBusiness {

    public static void authCodeLogin(String authCode, ILoginCallback callback) {
        boolean ok = IoTCloud.signIn(authCode);
        post(() -> {
            if (ok) {
                callback.onLoginSuccess();
            } else {
                callback.onLoginFailed(401, "invalid auth code");
            }
        });
    }

    public static void logout(ILogoutCallback callback) {
        IoTCloud.signOut();
        post(callback::onLogoutSuccess);
    }

    public static boolean isLogin() {
        return IoTCloud.current() != null;
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public static UserInfo getUserInfo() {
        IoTCloud.Account account = IoTCloud.current();
        if (account == null) {
            return null;
        }
        UserInfo info = new UserInfo();
        info.userId = account.identity;
        info.userPhone = account.phone;
        info.userEmail = account.email;
        info.userNick = account.nickName;
        return info;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
