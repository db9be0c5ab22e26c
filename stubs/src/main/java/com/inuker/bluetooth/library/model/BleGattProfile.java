/*
 * Stand-in for the BLE library's description of a connected device's GATT services.
 */
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
    private final String address;

    public BleGattProfile(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "BleGattProfile{address=" + address + "}";
    }
}
