/*
 * Stand-in for the thing-model SDK entry point. Its cloud proxy is the main-looper handler that
 * carries every panel device's answers back to the app.
 */
package com.aliyun.alink.linksdk.tmp;

import android.os.Handler;
import android.os.Looper;

public final class TmpSdk {
    private static Handler cloudProxy;

    private TmpSdk() {
    }

    public static synchronized Handler getCloudProxy() {
        if (cloudProxy == null) {
            cloudProxy = new Handler(Looper.getMainLooper());
        }
        return cloudProxy;
    }
}
