/*
 * Callbacks reporting a chosen sensitivity and a regional-invasion response.
 */
package com.velririo.hiveview.connector.ez;

public interface EZVehicleConverseRunningConnector {

    void setSensitivity(int position, String data);

    void frmRegionalInvasionResponse();

}
