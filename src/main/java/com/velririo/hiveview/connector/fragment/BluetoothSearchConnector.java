/*
 * Single callback reporting the Bluetooth device picked from a search list.
 */
package com.velririo.hiveview.connector.fragment;

import android.bluetooth.BluetoothDevice;

public interface BluetoothSearchConnector {

    void selectDevice(BluetoothDevice bluetoothDevice);

}
