/*
 * Photo callbacks: dismiss the progress indicator, or open a photo by path.
 */
package com.velririo.hiveview.inter.fragment;

public interface OnPhotoFragment {
    void onDismissProcess();
    void toPhoto(String path);
}
