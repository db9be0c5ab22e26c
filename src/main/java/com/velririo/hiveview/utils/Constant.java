/*
 * Holds shared constants: string keys, numeric request and result codes, device family tags,
 * Chinese display strings, and arrays that group DeviceProductKey values by family.
 */
package com.velririo.hiveview.utils;

import com.velririo.hiveview.bean.DeviceProductKey;

public class Constant {
    public static final String FSV_CODE_DATA="FSV_CODE_DATA";

    /**
     * Three sensitivity labels, ordered low, medium, high.
     */
    public static final String[] sensitivity = {"低","中","高"};
    public static final String EZ_FRM_NAME = "EZ_FRM_NAME";
    /**
     * Every int code in this class has a different value. Pairs such as REQ_QR_REQUEST and
     * REQ_QR_RESPONSE use consecutive numbers. A new code needs a value not already used here to
     * stay distinguishable.
     */
    public static final int SHARE_LIST = 10007;
    public static final int SHARE_SHARE = 10008;
    public static final String IOT_ID = "iotId";
    public static final String IS_BIG = "IS_BIG";
    public static final int    REQ_PERM_CAMERA = 12003;
    public static final int REQ_PERM_EXTERNAL_STORAGE = 12004;
    public static final int REQ_QR_REQUEST = 10001;
    public static final int REQ_QR_RESPONSE = 10002;
    public static final int DEVICE_ALLOCATION_REQUEST = 10003;
    public static final int DEVICE_ALLOCATION_RESPONSE = 10004;
    public static final int VIDEO_GRID_REQUEST = 10005;
    public static final int VIDEO_GRID_RESPONSE = 10006;
    public static final int MAIN_ACTIVITY_REQUEST_CODE = 20001;
    public static final int ADD_DEVICE = 11010;
    public static final int ADD_JG = 11007;
    public static final int ADD_NZ = 11006;
    public static final int ADD_SET = 11011;
    public static final int ADD_AJ = 11005;
    public static final int VIDEO_SET = 11009;
    public static final int VIDEO_PLAY = 30001;
    public static final int VIDEO_PLAY_UPDATE = 30002;
    public static final int MAIN_TO_VIDEO_CODE = 20002;
    public static final String VIDEO_TO_MAIN_CODE = "VIDEO_TO_MAIN_CODE";
    public static final int EZ_DEVICE_BINDING = 20003;
    public static final int EZ_INTELLIGENT_CONFIGURATION = 40001;
    public static final int EZ_SET_AREA = 40000;
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "QR_SCAN_RESULT";
    /**
     * Eight preset alert phrases; the last entry is the label for a custom choice rather than a
     * phrase.
     */
    public static final String[] GIVE_AN_ALERT = {
            "警戒区域,请迅速离开","危险区域,请勿靠近","您好,欢迎光临","私人区域,禁止入内","水深危险,注意安全","高处危险,请勿攀爬","贵重物品,请勿触碰","自定义"};
    public static final String DEVICE_EZ = "EZ";
    public static final String DEVICE_IPC = "IPC";
    public static final String DEVICE_NVR = "NVR";
    public static final String DEVICE_AJ = "AJ";
    public static final String DEVICE_JG = "JG";
    public static final String MESSAGE = "MESSAGE";
    public static final String MESSAGE_AND_NOTICE = "MESSAGE_AND_NOTICE";
    public static final String NONE = "NONE";
    public static final String PRESET_ALTER = "PRESET_ALTER";
    public static final String SEARCH_DATA = "SEARCH_DATA";
    /**
     * Seven EZ keys, four AJ keys and eight JG keys. No key appears in more than one array, so a
     * lookup across them finds at most one family per key.
     */
    public static final DeviceProductKey[] EZ_DEVICE = {DeviceProductKey.EZ_WIRED_GUN_BALL, DeviceProductKey.EZ_WIFI_GUN_BALL, DeviceProductKey.EZ_4G_GUN_BALL, DeviceProductKey.EZ_NVR,DeviceProductKey.EZ_WIRED, DeviceProductKey.EZ_WIFI,DeviceProductKey.EZ_4G};
    public static final DeviceProductKey[] AJ_DEVICE = {DeviceProductKey.AJ_NVR, DeviceProductKey.AJ_WIRED, DeviceProductKey.AJ_WIFI,DeviceProductKey.AJ_4G};
    public static final DeviceProductKey[] JG_DEVICE = {DeviceProductKey.JG_WIRED, DeviceProductKey.JG_WIFI, DeviceProductKey.JG_WIFI_GUN_BALL,DeviceProductKey.JG_4G,DeviceProductKey.JG_4G_GUN_BALL,DeviceProductKey.JG_4G_AOV,DeviceProductKey.JG_NVR,DeviceProductKey.JG_TALKBACK};
}
