/*
 * Stand-in for the provisioning SDK's region of the cloud the camera is to join.
 */
package com.aliyun.alink.business.devicecenter.api.add;

public class RegionInfo {
    public int shortRegionId;
}
