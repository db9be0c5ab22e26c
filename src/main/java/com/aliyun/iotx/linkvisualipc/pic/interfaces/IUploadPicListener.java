package com.aliyun.iotx.linkvisualipc.pic.interfaces;

import com.aliyun.iotx.linkvisualipc.pic.bean.UploadInfo;

/**
 * Passing the callback lets the upload result be reported after onUpload has returned.
 */
public interface IUploadPicListener {


    /**
     * 底层触发上传图片，用户决定是否上传
     *
     * @param uploadInfo 开发者可以根据带的信息决定是否上传
     * @param callback   开发者调用这个接口，告知sdk 上传成功或者失败
     */
    void onUpload(UploadInfo uploadInfo, IUploadPicProcessCallback callback);
}
