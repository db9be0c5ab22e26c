/*
 * Wraps a Gson JsonObject payload together with integer channel, device and type numbers, each
 * exposed through a plain getter and setter.
 */
package com.aliyun.iotx.linkvisual.devmodel.bean;

import com.google.gson.JsonObject;

public class TransControLV2DataBean {
    private JsonObject Data;
    private int Ch;
    private int Dev;
    private int Type;

    /**
     * Returns the stored JsonObject reference itself rather than a copy, so changes made through
     * it alter this bean's data.
     */
    public JsonObject getData() {
        return Data;
    }

    public void setData(JsonObject data) {
        Data = data;
    }

    public int getCh() {
        return Ch;
    }

    public void setCh(int ch) {
        Ch = ch;
    }

    public int getDev() {
        return Dev;
    }

    public void setDev(int dev) {
        Dev = dev;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    @Override
    public String toString() {
        return "{" +
                "Ch=" + Ch +
                ", Dev=" + Dev +
                ", Type=" + Type +
                ", Data=" + Data +
                '}';
    }
}
