/*
 * Bundles the token, iotId and iccid strings into public fields that the constructor sets once.
 */
package com.velririo.hiveview.bean;

/**
 * 获取刷新token
 */
public class TokenData {

    public String token;
    public String iotId;
    public String iccid;

    public TokenData(String token, String iotId, String iccid){
        this.token = token;
        this.iotId = iotId;
        this.iccid = iccid;
    }
}
