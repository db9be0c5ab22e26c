/*
 * Steps of adding a device over Bluetooth: search, connect, send Wi-Fi credentials, bind by MAC
 * and password, switch wizard pages, report status and finish.
 */
package com.velririo.hiveview.connector.ez;

import android.bluetooth.BluetoothDevice;

public interface EZAddDeviceBluetoothConnector {
    void onFinish();

    void setWifiFragment(int position);

    void startSearch();

    void stopSearch();

    //连接蓝牙设备
    void connectBluetooth(BluetoothDevice bluetoothDevice);

    void sendInitReset(String ssid, String password);

    void addDeviceAccomplish();

    void bindDevice(String mac, String pwd);

    void changeStatus(int status);
}
