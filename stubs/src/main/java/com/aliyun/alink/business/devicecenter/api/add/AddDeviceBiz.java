/*
 * Stand-in for the provisioning SDK: puts a camera of standin.Cameras on the phone's Wi-Fi.
 * startAddDevice checks and asks for the Wi-Fi (onProvisionPrepare, type 1 for a hotspot link);
 * toggleProvision then looks once a second, until the timeout, for a pairing camera with its
 * hotspot up: the one named by productKey and deviceName, or else one whose hotspot name has a
 * configured prefix (until found, the user is asked once to join the camera's hotspot). The camera found joins the
 * network, keeping its password, and the result names it; a timeout or an empty SSID fails. Callbacks: main looper.
 */
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigCenter;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigParams;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;

import java.util.List;

import standin.Cameras;

public final class AddDeviceBiz {
    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();

    private final Handler main = new Handler(Looper.getMainLooper());
    private DeviceInfo device;
    private IAddDeviceListener listener;

    private AddDeviceBiz() {
    }

    public static AddDeviceBiz getInstance() {
        return INSTANCE;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void startAddDevice(Context context, IAddDeviceListener listener) {
        main.removeCallbacksAndMessages(null);
        this.listener = listener;
        final boolean softAp = device != null && device.linkType != null && device.linkType.contains("SoftAP");
        main.post(() -> {
            listener.onPreCheck(true, null);
            listener.onProvisionPrepare(softAp ? 1 : 0);
        });
    }

    public void toggleProvision(final String ssid, final String password, final int timeoutInSeconds) {
        final IAddDeviceListener l = listener;
        if (l == null) {
            return;
        }
        main.post(l::onProvisioning);
        if (ssid == null || ssid.isEmpty()) {
            main.post(() -> l.onProvisionedResult(false, null, new DCErrorCode("SSID_EMPTY", "no Wi-Fi name")));
            return;
        }
        final long deadline = SystemClock.uptimeMillis() + timeoutInSeconds * 1000L;
        main.post(new Runnable() {
            private boolean asked;

            @Override
            public void run() {
                Cameras.Camera camera = findCamera();
                if (camera == null && SystemClock.uptimeMillis() < deadline) {
                    if (!asked) {
                        asked = true;
                        l.onProvisionStatus(ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP);
                    }
                    main.postDelayed(this, 1000);
                } else if (camera == null) {
                    l.onProvisionedResult(false, null, new DCErrorCode("TIMEOUT", "no camera found to provision"));
                } else {
                    camera.joinNetwork(ssid, null);
                    camera.wifiPassword = password;
                    ProvisionConfigParams params = ProvisionConfigCenter.getInstance().getProvisionConfiguration();
                    if (params != null && params.ignoreSoftAPRecoverWiFi) {
                        l.onProvisionStatus(ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI);
                    }
                    DeviceInfo result = new DeviceInfo();
                    result.productKey = camera.productKey;
                    result.deviceName = camera.deviceName;
                    result.linkType = device == null ? null : device.linkType;
                    result.regionInfo = device == null ? null : device.regionInfo;
                    l.onProvisionedResult(true, result, null);
                }
            }
        });
    }

    public void stopAddDevice() {
        main.removeCallbacksAndMessages(null);
        listener = null;
    }

    private Cameras.Camera findCamera() {
        if (device != null && device.productKey != null && device.deviceName != null) {
            Cameras.Camera named = Cameras.find(device.productKey, device.deviceName);
            return named != null && named.pairing && named.apSsid != null ? named : null;
        }
        ProvisionConfigParams params = ProvisionConfigCenter.getInstance().getProvisionConfiguration();
        List<String> prefixes = params == null ? null : params.deviceApPrefixList;
        for (Cameras.Camera camera : Cameras.all()) {
            if (camera.pairing && camera.apSsid != null && prefixes != null) {
                for (String prefix : prefixes) {
                    if (camera.apSsid.startsWith(prefix)) {
                        return camera;
                    }
                }
            }
        }
        return null;
    }
}
