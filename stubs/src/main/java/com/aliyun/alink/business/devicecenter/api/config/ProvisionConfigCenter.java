/*
 * Stand-in for the provisioning SDK's option store.
 */
package com.aliyun.alink.business.devicecenter.api.config;

public final class ProvisionConfigCenter {
    private static final ProvisionConfigCenter INSTANCE = new ProvisionConfigCenter();
    private ProvisionConfigParams params = new ProvisionConfigParams();

    private ProvisionConfigCenter() {
    }

    public static ProvisionConfigCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void setProvisionConfiguration(ProvisionConfigParams params) {
        this.params = params;
    }

    public synchronized ProvisionConfigParams getProvisionConfiguration() {
        return params;
    }
}
