/*
 * Callbacks to set a device's group by name, or dismiss the picker.
 */
package com.velririo.hiveview.connector.popup;

public interface SetGroupingInterface {
    void setDeviceGrouping(String groupingName);

    void onDismiss();
}
