package com.aliyun.iot.demo.ipcview.beans;

/**
 * One cloud picture of a camera, as the picture query lists it. selectType is the list's own
 * state: 0 not in selection mode, 1 shown unchecked, 2 checked.
 */
public class PicInfo {
    private String thumbUrl;
    private String pictureTime;
    private int selectType;

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getPictureTime() {
        return pictureTime;
    }

    public void setPictureTime(String pictureTime) {
        this.pictureTime = pictureTime;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    @Override
    public String toString() {
        return "PicInfo{thumbUrl='" + thumbUrl + "', pictureTime='" + pictureTime + "', selectType=" + selectType + '}';
    }
}
