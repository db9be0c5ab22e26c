/*
 * Gson fills code and the nested token pair from the login reply. There are only getters, so the
 * values cannot be changed after parsing.
 */
package com.common.http.bean;

/**
 * 登录（oauth/getCode）的应答：给 IoT 登录用的 code，和访问后台用的 token
 */
public class LoginBean implements java.io.Serializable {
    private String code;
    private Token token;

    public String getCode() {
        return code;
    }

    public Token getToken() {
        return token;
    }

    public static class Token implements java.io.Serializable {
        private String access_token;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }

    @Override
    public String toString() {
        // Prints only code and leaves both tokens out.
        return "LoginBean{code=" + code + "}";
    }
}
