/*
 * Single callback toggling the visibility of a save element on screen.
 */
package com.velririo.hiveview.connector.activity.mine;

public interface CloudPictureConnector {
    void setSaveVis(boolean isVis);
}
