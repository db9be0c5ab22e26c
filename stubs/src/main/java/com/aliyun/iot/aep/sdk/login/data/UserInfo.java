/*
 * Stand-in for the Aliyun IoT SDK's signed-in user info.
 */
package com.aliyun.iot.aep.sdk.login.data;

public class UserInfo {
    public String userId;
    public String userPhone;
    public String userEmail;
    public String userNick;
}
