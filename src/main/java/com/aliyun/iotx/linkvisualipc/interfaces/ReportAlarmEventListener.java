/*
 * Reports the outcome of an alarm upload: success, or failure with a message.
 */
package com.aliyun.iotx.linkvisualipc.interfaces;

/**
 * 告警事件上传的监听器
 */

public interface ReportAlarmEventListener {

    void onSucceed();
    void onFailed(String msg);
}
