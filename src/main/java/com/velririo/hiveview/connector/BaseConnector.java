/*
 * Paired callbacks an implementer uses to show, then dismiss, progress.
 */
package com.velririo.hiveview.connector;

public interface BaseConnector {

    /**
     * 显示进度条
     */
    void onShowProcess();

    /**
     * 结束进度条
     */
    void onDismissProcess();
}
