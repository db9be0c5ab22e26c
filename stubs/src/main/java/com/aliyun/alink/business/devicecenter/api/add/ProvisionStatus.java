/*
 * Stand-in for the provisioning SDK's steps that need the user: join the camera's hotspot, or
 * go back to the home Wi-Fi.
 */
package com.aliyun.alink.business.devicecenter.api.add;

public enum ProvisionStatus {
    SAP_NEED_USER_TO_CONNECT_DEVICE_AP,
    SAP_NEED_USER_TO_RECOVER_WIFI
}
