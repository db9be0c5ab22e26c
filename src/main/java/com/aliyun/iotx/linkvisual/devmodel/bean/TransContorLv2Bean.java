/*
 * Carries a pass-through control request as plain fields: an integer transfer type, operation and
 * payload type, a payload string with a separately stored length, and a target URL string.
 */
package com.aliyun.iotx.linkvisual.devmodel.bean;

public class TransContorLv2Bean {

    private int TransType;
    private int Opt;
    private int PayloadType;
    /**
     * PayloadLen is set independently of Payload; nothing here derives it or checks it against the
     * string's length, so callers must keep the two consistent themselves.
     */
    private int PayloadLen;
    private String Payload;
    private String TransUrl;

    public int getTransType() {
        return TransType;
    }

    public void setTransType(int transType) {
        TransType = transType;
    }

    public int getOpt() {
        return Opt;
    }

    public void setOpt(int opt) {
        Opt = opt;
    }

    public int getPayloadType() {
        return PayloadType;
    }

    public void setPayloadType(int payloadType) {
        PayloadType = payloadType;
    }

    public int getPayloadLen() {
        return PayloadLen;
    }

    public void setPayloadLen(int payloadLen) {
        PayloadLen = payloadLen;
    }

    public String getPayload() {
        return Payload;
    }

    public void setPayload(String payload) {
        Payload = payload;
    }

    public String getTransUrl() {
        return TransUrl;
    }

    public void setTransUrl(String transUrl) {
        TransUrl = transUrl;
    }

    @Override
    public String toString() {
        // Quotes the two String fields, so a null shows as 'null', while the ints print as plain
        // numbers.
        return "{" +
                "TransType=" + TransType +
                ", Opt=" + Opt +
                ", PayloadType=" + PayloadType +
                ", PayloadLen=" + PayloadLen +
                ", Payload='" + Payload + '\'' +
                ", TransUrl='" + TransUrl + '\'' +
                '}';
    }
}
