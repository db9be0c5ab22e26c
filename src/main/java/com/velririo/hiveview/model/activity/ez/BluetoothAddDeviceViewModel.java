/*
 * Holds the Bluetooth GATT connection, its write and read characteristics, and a map from integer
 * keys to send status for adding a device; the class declares state only.
 */
package com.velririo.hiveview.model.activity.ez;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.bean.SendStatus;

import java.util.HashMap;

public class BluetoothAddDeviceViewModel extends BaseViewModel {
    private BluetoothGatt bluetoothGatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic readCharacteristic;

    private HashMap<Integer, SendStatus> map = new HashMap<>();


}
