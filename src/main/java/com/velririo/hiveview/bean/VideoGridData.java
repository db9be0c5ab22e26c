/*
 * Serializable holder for one list of PreviewAisleData, passed in through the constructor and
 * replaceable later through the setter.
 */
package com.velririo.hiveview.bean;

import java.io.Serializable;
import java.util.List;

public class VideoGridData implements Serializable {

    /**
     * Stored as given, with no copy or null check, so callers share this list with the object.
     */
    private List<PreviewAisleData> previewAisleDataList;

    public VideoGridData(List<PreviewAisleData> previewAisleDataList) {
        this.previewAisleDataList = previewAisleDataList;
    }

    public List<PreviewAisleData> getPreviewAisleDataList() {
        return previewAisleDataList;
    }

    public void setPreviewAisleDataList(List<PreviewAisleData> previewAisleDataList) {
        this.previewAisleDataList = previewAisleDataList;
    }

    @Override
    public String toString() {
        return "VideoGridData{" +
                ", previewAisleDataList=" + previewAisleDataList +
                '}';
    }
}
