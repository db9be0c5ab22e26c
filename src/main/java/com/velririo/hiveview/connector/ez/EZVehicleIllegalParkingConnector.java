/*
 * Illegal-parking settings callbacks: sensitivity with a message, parking time and a response
 * hook.
 */
package com.velririo.hiveview.connector.ez;

public interface EZVehicleIllegalParkingConnector {

    void frmRegionalInvasionResponse();

    void setSensitivity(int sensitivity, String message);

    void setParkingTime(int parkingTime);

}
