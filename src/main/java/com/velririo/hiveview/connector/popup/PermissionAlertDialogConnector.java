/*
 * Single callback fired when a permission dialog's positive button is pressed.
 */
package com.velririo.hiveview.connector.popup;

public interface PermissionAlertDialogConnector {
    void positiveButtonOnClick();
}
