/*
 * Area-setting callbacks: popup selection, regional-invasion response and a data refresh.
 */
package com.velririo.hiveview.connector.ez;

public interface EZAreaSetConnector {
    void popupOnSelect(int position, String data);

    void frmRegionalInvasionResponse();

    void updateData();

}
