/*
 * Profile holder that Gson fills from the reply. Only nickname, headImgUrl, mobile and email have
 * setters; userId, username, webchat and identityId can be set only by parsing.
 */
package com.common.http.bean;

/**
 * 个人信息（member/mineInfo 的 datas）
 */
public class UserBean implements java.io.Serializable {
    private String userId;
    private String username;
    private String nickname;
    private String headImgUrl;
    private String mobile;
    private String email;
    private String webchat;
    /**
     * The same value UserInfo carries as its only field.
     */
    private String identityId;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Setters change only this object; nothing here sends the change to the server.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebchat() {
        return webchat;
    }

    public String getIdentityId() {
        return identityId;
    }

    @Override
    public String toString() {
        return "UserBean{" + "userId=" + userId + ", " + "username=" + username + ", " + "nickname=" + nickname + ", " + "headImgUrl=" + headImgUrl + ", " + "mobile=" + mobile + ", " + "email=" + email + ", " + "webchat=" + webchat + ", " + "identityId=" + identityId + "}";
    }
}
