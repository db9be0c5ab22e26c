/*
 * Carries the message type, code and flag of a socket request. The constructor sets the three
 * private fields, and toString is the only way this class reads them back.
 */
package com.velririo.hiveview.bean;

/**
 * Socket 请求
 */
public class AJDateSocketRequest {
    private String Msg_type;
    private String Msg_code;
    private String Msg_flag;

    public AJDateSocketRequest(String Msg_type, String Msg_code, String Msg_flag){
        this.Msg_type = Msg_type;
        this.Msg_code = Msg_code;
        this.Msg_flag = Msg_flag;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as ''.
        return "AJDateSocketRequest{" +
                "Msg_type='" + Msg_type + '\'' +
                ", Msg_code='" + Msg_code + '\'' +
                ", Msg_flag='" + Msg_flag + '\'' +
                '}';
    }
}
