/*
 * Stand-in for the link SDK's log helper: writes to android.util.Log.
 */
package com.aliyun.alink.linksdk.tools;

import android.util.Log;

public final class ALog {

    private ALog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
