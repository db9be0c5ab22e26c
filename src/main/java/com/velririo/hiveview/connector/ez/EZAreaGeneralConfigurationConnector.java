/*
 * Area configuration callbacks: popup and PTZ selections by position and text, plus a
 * regional-invasion response hook.
 */
package com.velririo.hiveview.connector.ez;

public interface EZAreaGeneralConfigurationConnector {

    void popupOnSelect(int position, String data);

    void frmRegionalInvasionResponse();

    void ptzOnSelect(int position, String data);

}
