/*
 * Stand-in for the BLE library's client: connecting reaches a pairing camera of standin.Cameras
 * whose Bluetooth address matches (code 0); any other address fails (code -1). The answer comes
 * on the main looper.
 */
package com.inuker.bluetooth.library;

import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

import standin.Cameras;

public class BluetoothClient {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;

    public void connect(final String mac, final BleConnectResponse response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Cameras.Camera camera : Cameras.all()) {
                if (camera.pairing && mac != null && mac.equalsIgnoreCase(camera.bleAddress)) {
                    response.onResponse(REQUEST_SUCCESS, new BleGattProfile(mac));
                    return;
                }
            }
            response.onResponse(REQUEST_FAILED, null);
        });
    }
}
