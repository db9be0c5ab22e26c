/*
 * Ties a device to its live player and, once bound, to the grid item's view binding. The class is
 * Serializable, but the binding is transient. After deserialization getView therefore returns null
 * until setView is called again.
 */
package com.velririo.hiveview.bean;

import com.velririo.hiveview.databinding.ItemGridVideoBinding;

import java.io.Serializable;

public class PreviewAisleData implements Serializable {

    private DeviceInfoBean deviceInfoBean;

    /**
     * Set only by the constructor, since there is no setter. Serializing this object also needs
     * the player and the DeviceInfoBean to be serializable.
     */
    private MyLVLivePlayer myLVLivePlayer;

    private transient ItemGridVideoBinding view;

    /**
     * Leaves the device, the player and the view all null.
     */
    public PreviewAisleData() {
    }

    public PreviewAisleData(DeviceInfoBean deviceInfoBean,  MyLVLivePlayer myLVLivePlayer) {
        this.deviceInfoBean = deviceInfoBean;
        this.myLVLivePlayer = myLVLivePlayer;
    }

    public ItemGridVideoBinding getView() {
        return view;
    }

    public void setView(ItemGridVideoBinding view) {
        this.view = view;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public MyLVLivePlayer getMyLVLivePlayer() {
        return myLVLivePlayer;
    }

    @Override
    public String toString() {
        return "PreviewAisleData{" +
                "deviceInfoBean=" + deviceInfoBean +
                ", myLVLivePlayer=" + myLVLivePlayer +
                '}';
    }
}
