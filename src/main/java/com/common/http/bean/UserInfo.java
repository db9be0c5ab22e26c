/*
 * Holds only identityId from the account lookup reply; it stays null when the reply omits it.
 */
package com.common.http.bean;

/**
 * 账户信息（member/find 的 datas）
 */
public class UserInfo implements java.io.Serializable {
    private String identityId;

    public String getIdentityId() {
        return identityId;
    }

    @Override
    public String toString() {
        return "UserInfo{" + "identityId=" + identityId + "}";
    }
}
