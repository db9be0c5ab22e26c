/*
 * Reports the result of a picture upload: success, or failure with an error text.
 */
package com.aliyun.iotx.linkvisualipc.pic.interfaces;

public interface IUploadPicProcessCallback {
    /**
     * 成功
     */
    void onSucceed();

    /**
     * 失败
     */
    void onFailed(String errorMsg);
}
