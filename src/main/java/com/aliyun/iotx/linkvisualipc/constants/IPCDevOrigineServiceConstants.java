/*
 * Names the string identifiers for device services: property get and set, picture capture, reboot,
 * storage formatting, recording, voice intercom, P2P and RTMP streaming, record listing, PTZ
 * control and video on demand. Three property names follow at the end. All are plain
 * case-sensitive literals.
 */
package com.aliyun.iotx.linkvisualipc.constants;

public class IPCDevOrigineServiceConstants {

    /**
     * These two are lower-case dotted names, unlike the PascalCase service names below.
     */
    public static final String TOPIC_PROPERTY_GET = "property.get";
    public static final String TOPIC_PROPERTY_SET = "property.set";
    public static final String TOPIC_CAPTURE = "TriggerPicCapture";

    public static final String TOPIC_REBOOT = "Reboot";
    /**
     * 格式化存储介质
     */
    public static final String TOPIC_FORMAT_STORAGE_MEDIUM = "FormatStorageMedium";

    /**
     * 开启录像
     */
    public static final String TOPIC_START_RECORD = "StartRecord";
    /**
     * 停止录像
     */
    public static final String TOPIC_STOP_RECORD = "StopRecord";
    /**
     * 开启对讲
     */
    public static final String TOPIC_START_VOICE_INTERCOM = "StartVoiceIntercom";
    /**
     * 停止对讲
     */
    public static final String TOPIC_STOP_VOICE_INTERCOM = "StopVoiceIntercom";
    /**
     * 开始P2P 推流
     */
    public static final String TOPIC_START_P2P_STREAMING = "StartP2PStreaming";

    /**
     * 开始RTMP 推流
     */
    public static final String TOPIC_START_PUSH_STREAMING = "StartPushStreaming";
    /**
     * 关闭RTMP 推流
     */
    public static final String TOPIC_STOP_PUSH_STREAMING = "StopPushStreaming";

    public static final String TOPIC_QUERY_RECORD_LIST = "QueryRecordList";

    public static final String TOPIC_START_PTZ = "StartPTZAction";
    public static final String TOPIC_STOP_PTZ = "StopPTZAction";

    public static final String TOPIC_START_VOD = "StartVod";
    public static final String TOPIC_STOP_VOD = "StopVod";

    /**
     * A second way to start on-demand playback. Its only stop counterpart here is TOPIC_STOP_VOD.
     */
    public static final String TOPIC_START_VOD_BY_TIME = "StartVodByTime";


    /**
     * These name device properties rather than services, as the PROPERTY_ prefix marks.
     */
    public static final String PROPERTY_IPC_VERSION = "IpcVersion";
    public static final String PROPERTY_ENCRYPT_TYPE_LIST = "EncryptTypeList";
    public static final String PROPERTY_ENCRYPT_SWITCH = "EncryptSwitch";

}
