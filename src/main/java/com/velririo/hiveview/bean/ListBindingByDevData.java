/*
 * Holds one account-to-device binding as three values, stored as given with no checks.
 */
package com.velririo.hiveview.bean;

/**
 * 设备的一条账号绑定关系；owned 为 1 的是设备主人。
 */
public class ListBindingByDevData {

    private String identityId;

    private int owned;

    private String description;

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    /**
     * owned is an int, so a binding whose owned was never set reads 0 and does not count as the
     * owner.
     */
    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
