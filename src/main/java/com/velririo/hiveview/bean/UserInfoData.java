/*
 * Serializable holder for one account's identity fields: identity id, nick name, phone, email,
 * avatar address and description. Setters fill it and getters read it back, and nothing checks or
 * fills in any value.
 */
package com.velririo.hiveview.bean;

import java.io.Serializable;

/**
 * 账号信息（/iotx/account/queryIdentityList 的一项）；description 取自设备绑定关系。
 */
public class UserInfoData implements Serializable {

    private String identityId;

    private String nickName;

    private String phone;

    private String email;

    private String avatarUrl;

    private String description;

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Prints every field with each string in single quotes, so a null field shows as 'null'
        // and an empty one as ''. For example, identityId 7 with nickName null gives
        // identityId='7', nickName='null'.
        return "UserInfoData{" +
                "identityId='" + identityId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
