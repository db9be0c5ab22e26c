/*
 * Holds one monitoring report made of a version, a method name and a parameter map, and turns
 * itself into JSON with fastjson when converted to a string. The CODE_ constants are numeric error
 * codes grouped by area: data and key checks, RTMP connection and sending, P2P, image upload and
 * audio format. The class itself never reads these codes.
 */
package com.aliyun.iotx.linkvisualipc.bean;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

/**
 * 监控服务上报数据bundle
 */
public class MonitorBundle {
    /**
     * 非法数据
     */
    public static final int CODE_INVALID_DATA = 1003;
    /**
     * 连接失败
     */
    public static final int CODE_CONNECT_FAILED = 1005;
    /**
     * Key非法
     */
    public static final int CODE_INVALID_KEY = 1006;
    /**
     * RTMP URL无效
     */
    public static final int CODE_INVALID_RTMP_URL = 1007;
    /**
     * P2P Timeout
     */
    public static final int CODE_P2P_TIMEOUT = 1600;
    /**
     * P2P 建立的通道数量过多
     */
    public static final int CODE_P2P_CHANNEL_MAX_LIMIT = 1601;
    /**
     * 图片上传失败
     */
    public static final int CODE_POST_IMAGE_FAILED = 1400;
    /**
     * 音频格式非法
     */
    public static final int CODE_INVALID_AUDIO_FORMAT = 1300;
    /**
     * RTMP 发送数据失败
     */
    public static final int CODE_RTMP_SEND_FAILD = 1011;
    /**
     * 错误参数
     */
    public static final int CODE_INVALID_USER_PARAMS = 1008;
    /**
     * RTMP 断开
     */
    public static final int CODE_RTMP_DISCONNECTED = 1013;
    /**
     * RTMP 意外断开
     */
    public static final int CODE_RTMP_DISCONNECTED_UNEXPECTLY = 1010;
    /**
     * RTMP 发送meta失败
     */
    public static final int CODE_RTMP_SEND_METADATA_FAILED = 1012;
    /**
     * Starts as "1.0" and the constructor leaves it alone, so each bundle reports that version
     * unless setVersion is called.
     */
    String version = "1.0";

    String method;
    /**
     * The map is stored by reference, so later changes the caller makes to it show up in toString
     * output.
     */
    HashMap<String, ?> params;

    public MonitorBundle(String method, HashMap<String, ?> params) {
        this.method = method;
        this.params = params;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public HashMap<String, ?> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // fastjson builds keys from the public getters, so the output carries version, method and
        // params keys.
        return JSON.toJSONString(this);
    }
}
