/*
 * Stand-in for the thing-model SDK's panel callback: one answer per request, a success flag and
 * the answer (a JSON string on success, an error JSON string otherwise).
 */
package com.aliyun.alink.linksdk.tmp.device.panel.listener;

public interface IPanelCallback {
    void onComplete(boolean success, Object data);
}
