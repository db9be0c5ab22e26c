/*
 * Stand-in for the LinkVisual SDK's device registry: one device object per iotId, of the camera's
 * family as standin.Cameras names it (third part of productName: "AJ" gives IPCDeviceAJ, anything
 * else, or an unknown camera, IPCDeviceEZ). A device whose init failed (camera unknown then) is
 * built anew on the next getDevice.
 */
package com.aliyun.iotx.linkvisual;

import com.aliyun.iotx.linkvisual.devmodel.IPCDevice;
import com.aliyun.iotx.linkvisual.devmodel.IPCDeviceAJ;
import com.aliyun.iotx.linkvisual.devmodel.IPCDeviceEZ;

import java.util.HashMap;
import java.util.Map;

import standin.Cameras;

public final class IPCManager {
    private static IPCManager instance;
    private final Map<String, IPCDevice> devices = new HashMap<>();

    private IPCManager() {
    }

    public static synchronized IPCManager getInstance() {
        if (instance == null) {
            instance = new IPCManager();
        }
        return instance;
    }

    public synchronized IPCDevice getDevice(String iotId) {
        IPCDevice device = devices.get(iotId);
        if (device == null || !device.isValid()) {
            Cameras.Camera camera = Cameras.get(iotId);
            String[] parts = camera == null || camera.productName == null ? new String[0] : camera.productName.split("-");
            device = parts.length > 2 && "AJ".equals(parts[2])
                    ? new IPCDeviceAJ(null, iotId) : new IPCDeviceEZ(null, iotId);
            devices.put(iotId, device);
        }
        return device;
    }
}
