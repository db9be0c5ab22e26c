/*
 * Stand-in for the provisioning SDK's options: hotspot name prefixes of the cameras, and whether
 * to skip rejoining the home Wi-Fi after a hotspot provisioning.
 */
package com.aliyun.alink.business.devicecenter.api.config;

import java.util.List;

public class ProvisionConfigParams {
    public List<String> deviceApPrefixList;
    public boolean ignoreSoftAPRecoverWiFi;
}
