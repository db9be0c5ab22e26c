/*
 * Pairs a picture id with the error message of its failed upload; both stay null until set.
 */
package com.aliyun.iotx.linkvisualipc.pic.bean;

public class UploadError {


    private String picId;
    private String errorMsg;


    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
