/*
 * Adds no members; the type only renames BaseDeviceSettingConnector.
 */
package com.velririo.hiveview.connector.home;

import com.velririo.hiveview.connector.BaseDeviceSettingConnector;

public interface DeviceSettingJGConnector extends BaseDeviceSettingConnector {

}
