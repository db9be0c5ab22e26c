/*
 * Carries the details of one picture upload: the destination URL, the picture id and an integer
 * type code. All three are set through setters after the no-argument constructor.
 */
package com.aliyun.iotx.linkvisualipc.pic.bean;

public class UploadInfo {

    private String uploadUrl;
    private String picId;
    private int type;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


}
