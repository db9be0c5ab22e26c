/*
 * Reports the group name chosen for a device, or a dismissal.
 */
package com.velririo.hiveview.inter.popupwind;

public interface SetGroupingInterface {
    void setDeviceGrouping(String groupName);
    void onDismiss();
}
