package com.velririo.hiveview.utils;

import com.aliyun.iot.demo.ipcview.beans.PicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览器的数据源。
 */
public class SourceConfig {

    /**
     * The thumbnail URLs of the pictures, in the same order, for the full-screen viewer; a new
     * list on each call.
     */
    public static List<String> getThumbSourceGroup(List<PicInfo> picInfos) {
        List<String> urls = new ArrayList<>();
        if (picInfos != null) {
            for (PicInfo picInfo : picInfos) {
                urls.add(picInfo.getThumbUrl());
            }
        }
        return urls;
    }
}
