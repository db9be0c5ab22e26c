/*
 * Read-only holder that Gson fills with username, mobile and email. Any field the reply omits
 * stays null and prints as null in toString.
 */
package com.common.http.bean;

/**
 * 注册、找回密码的应答
 */
public class RegisterBean implements java.io.Serializable {
    private String username;
    private String mobile;
    private String email;

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return "RegisterBean{" + "username=" + username + ", " + "mobile=" + mobile + ", " + "email=" + email + "}";
    }
}
