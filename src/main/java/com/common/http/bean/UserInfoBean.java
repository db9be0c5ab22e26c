/*
 * Read-only copy of the four profile fields that UserBean can set (nickname, mobile, email and
 * headImgUrl), as the server returns them after a change.
 */
package com.common.http.bean;

/**
 * 修改个人信息后的应答
 */
public class UserInfoBean implements java.io.Serializable {
    private String nickname;
    private String mobile;
    private String email;
    private String headImgUrl;

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" + "nickname=" + nickname + ", " + "mobile=" + mobile + ", " + "email=" + email + ", " + "headImgUrl=" + headImgUrl + "}";
    }
}
