/*
 * Pairs a numeric error code with a text message; the constructor sets both, and the setters can
 * replace either one later.
 */
package com.aliyun.iotx.linkvisualipc.bean;

public class ProcessError {

    private int code;
    private String msg;

    public ProcessError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
