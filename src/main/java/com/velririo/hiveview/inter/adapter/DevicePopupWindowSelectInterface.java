/*
 * Single no-argument callback for an item selection check in a device popup.
 */
package com.velririo.hiveview.inter.adapter;

public interface DevicePopupWindowSelectInterface {
    void itemSelectCheck();
}
