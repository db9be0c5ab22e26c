/*
 * Viewer settings built by the nested Builder. The Builder's setters fill its fields, and build
 * clamps the position and hands the Builder to the private constructor, which copies every field
 * across. The list is copied when set, so later changes to the caller's list do not reach the
 * config. It is kept as an ArrayList so the whole object stays Serializable for the intent extra.
 */
package com.velririo.hiveview.pictureviewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览页的参数：图片地址、打开位置、是否显示序号、是否允许下载及下载文件夹、占位图。用 Builder 构建。
 */
public class PictureConfig implements Serializable {

    private final ArrayList<String> list;

    private final int position;

    private final String downloadPath;

    private final boolean showNumber;

    private final boolean needDownload;

    private final int placeHolder;

    private PictureConfig(Builder builder) {
        list = builder.list;
        position = builder.position;
        downloadPath = builder.downloadPath;
        showNumber = builder.showNumber;
        needDownload = builder.needDownload;
        placeHolder = builder.placeHolder;
    }

    /**
     * Image paths or URLs, in display order; never null.
     */
    public ArrayList<String> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Name of the folder that downloads are saved in.
     */
    public String getDownloadPath() {
        return downloadPath;
    }

    public boolean isShowNumber() {
        return showNumber;
    }

    public boolean isNeedDownload() {
        return needDownload;
    }

    /**
     * Drawable resource shown while an image loads or when it fails; 0 for none.
     */
    public int getPlaceHolder() {
        return placeHolder;
    }

    public static class Builder {
        /**
         * Starts empty, so a config built without setListData has an empty list rather than null;
         * setListData(null) also gives an empty list.
         */
        private ArrayList<String> list = new ArrayList<>();
        private int position;
        private String downloadPath;
        private boolean showNumber;
        private boolean needDownload;
        /**
         * Stays 0 unless set, which the detail page treats as no placeholder.
         */
        private int placeHolder;

        public Builder setListData(List<String> list) {
            this.list = list == null ? new ArrayList<String>() : new ArrayList<>(list);
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean showNumber) {
            this.showNumber = showNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        /**
         * A position outside the list is moved to the nearest end.
         */
        public PictureConfig build() {
            // For example, position 7 with 3 items becomes 2 and position -1 becomes 0; an empty
            // list always gives 0.
            position = list.isEmpty() ? 0 : Math.max(0, Math.min(position, list.size() - 1));
            return new PictureConfig(this);
        }
    }
}
