/*
 * Callbacks passing a photo file path onward and hiding a progress indicator.
 */
package com.velririo.hiveview.connector.fragment;

public interface OnPhotoFragment {

    void toPhoto(String strFile);

    void onDismissProcess();
}
