/*
 * Lets an implementer supply a device type string when asked.
 */
package com.velririo.hiveview.connector;

public interface NewsListConnector {
    String getDeviceType();
}
