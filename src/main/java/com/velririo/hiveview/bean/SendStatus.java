/*
 * Public-field record of one Bluetooth send. It holds a context string, its
 * EZAddDeviceBluetoothModel.BluetoothSendStatus and a type code, all set by the constructor.
 */
package com.velririo.hiveview.bean;

import com.velririo.hiveview.model.activity.ez.EZAddDeviceBluetoothModel;

public class SendStatus{

    public String context;

    public EZAddDeviceBluetoothModel.BluetoothSendStatus status;

    /**
     * 发送的类型,1: 发送鉴权 , 2:其他
     */
    public int type;

    public SendStatus(String context, EZAddDeviceBluetoothModel.BluetoothSendStatus status, int type){
        this.context = context;
        this.status = status;
        this.type = type;
    }

}
