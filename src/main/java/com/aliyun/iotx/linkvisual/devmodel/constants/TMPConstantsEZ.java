/*
 * Gathers string keys for device settings and commands as public static final String constants, so
 * code shares one spelling per key. Every key except the last three has a doc comment above its
 * declaration. The string values, not the constant names, are what gets compared or sent; for
 * example, FRM_REGIONAL_VIOLATION holds frmRegionalInvasion.
 */
package com.aliyun.iotx.linkvisual.devmodel.constants;

/**
 * Every member is a compile-time String constant, which Java copies into each class that reads it,
 * so changing a value means recompiling those classes too.
 */
public class TMPConstantsEZ {
    /**
     * 镜头结构体
     */
    public static final String FRM_VIDEO_PARA_EX = "frmVideoParaEx";
    /**
     * 设备属性
     */
    public static final String FRM_DEVICE_PARA = "frmDevicePara";
    /**
     * 镜头OSD属性
     */
    public static final String FRM_SINGLE_LINE_OSD = "frmSingleLineOSD";

    /**
     * 存储卡格式化（c-->s）
     */
    public static final String FRM_IOT_SD_FORMAT = "frmIotSDFormat";
    /**
     * 存储卡格式化状态（s-->c）
     */
    public static final String FRM_IOT_SD_STATUS = "frmIotSDStatus";
    /**
     * OSD属性
     */
    public static final String FRM_IOT_OSD_CFG = "frmIotOsdCfg";
    /**
     * 云台控制
     */
    public static final String FRM_PTZ_CONTROL = "frmPTZControl";
    /**
     * 灯光
     */
    public static final String FRM_IOT_LIGHT_CFG = "frmIotLightCfg";
    /**
     * 告警
     */
    public static final String FRM_IOT_ALARM_CFG = "frmIotAlarmCfg";
    /**
     * v2透传接口
     */
    public static final String TRANS_CONTROL_V2 = "TransControlv2";
    /**
     * 一键警戒（设置？）
     */
    public static final String FRM_ONE_KEY_DRIVE_CFG = "frmOneKeyDriveCfg";
    /**
     * 一键警戒（开关）
     */
    public static final String FRM_ONE_KEY_DRIVE_CONTROL = "frmOneKeyDriveControl";
    /**
     * 预制点使能
     */
    public static final String FRM_IOT_PRESET_CONTROL = "frmIotPresetControl";
    /**
     * 静音
     */
    public static final String FRM_AUDIO_PARA = "frmAudioPara";
    /**
     * 录像
     */
    public static final String FRM_IOT_RECORD_CFG = "frmIotRecordCfg";
    /**
     * 人离岗检测
     */
    public static final String FRM_PERSON_ABSENT = "frmPersonAbsent";
    /**
     * 离岗倒计时
     */
    public static final String FRM_PERSON_STAYING = "frmPersonStaying";
    /**
     * 区域入侵检测
     */
    public static final String FRM_REGIONAL_VIOLATION = "frmRegionalInvasion";
    /**
     * 越界检测
     */
    public static final String FRM_TRAVERSE_DETECT = "frmTraverseDetect";
    /**
     * 车辆逆行
     */
    public static final String FRM_VEHICLE_RETROGRADE = "frmVehicleRetrograde";
    /**
     * 停车违章
     */
    public static final String FRM_PARKING_VIOLATION = "frmParkingViolation";
    /**
     * 设备支持的配置集合
     */
    public static final String DEV_CONFIG_ABILITY = "DevConfigAbility";
    /**
     * Like DevConfigAbility, this key and the next two start with a capital letter and lack the
     * frm prefix used by most keys above. Java string comparison is case-sensitive, so the
     * spelling must match exactly.
     */
    public static final String SENSOR_CONFIG = "SensorConfig";
    public static final String VIDEO_EFFECT = "VideoEffect";
    public static final String ALARM_LINK_CFG = "AlarmLinkCfg";


}
