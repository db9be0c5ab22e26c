/*
 * Linked-light configuration callbacks: time and type picked from popups, plus a response hook.
 */
package com.velririo.hiveview.connector.ez;

public interface EZLamplightGangedConfigurationConnector {

    void popupOnSelectTime(int position, String data);

    void popupOnSelectType(int position, String data);

    void frmRegionalInvasionResponse();

}
