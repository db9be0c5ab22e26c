/*
 * Lets preview views read the current PreviewAisleData and landscape state, and report clicks and
 * postDoubleFlow changes.
 */
package com.velririo.hiveview.inter.activity;

import com.velririo.hiveview.bean.PreviewAisleData;

public interface VideoPreviewActivityInterface {
    PreviewAisleData getPreviewAisleData();
    void onClickView(PreviewAisleData data);
    boolean isLandscapeMode();
    void postDoubleFlow(PreviewAisleData data, boolean b);
}
