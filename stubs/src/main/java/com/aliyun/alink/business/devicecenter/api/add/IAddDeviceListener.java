/*
 * Stand-in for the provisioning SDK's progress listener; called on the main looper.
 */
package com.aliyun.alink.business.devicecenter.api.add;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;

public interface IAddDeviceListener {

    void onPreCheck(boolean ok, DCErrorCode error);

    void onProvisionPrepare(int provisionType);

    void onProvisioning();

    void onProvisionStatus(ProvisionStatus status);

    void onProvisionedResult(boolean isSuccess, DeviceInfo deviceInfo, DCErrorCode error);
}
