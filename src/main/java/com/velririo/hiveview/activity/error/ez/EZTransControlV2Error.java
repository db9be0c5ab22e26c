/*
 * Maps device result codes to Chinese descriptions; EzI8HResponseUtil compares a response's Header
 * Code against each constant's type to choose a log or toast message.
 */
package com.velririo.hiveview.activity.error.ez;

public enum EZTransControlV2Error {
    /**
     * The first group runs from -0x000A0001 to -0x000A0012, that is -655361 to -655378, one step
     * per constant.
     */
    GENERALITY_ERROR("通常性错误", -0x000A0001),
    WRONG_PARAMETER("错误的参数", -0x000A0002),
    RUN_OUT_OF_MEMORY("内存不足", -0x000A0003),
    NOT_CERTIFIED("没有取得认证", -0x000A0004),
    PERMISSION_DENIED("权限不足", -0x000A0005),
    OPERATION_BLOCKED("操作被阻塞", -0x000A0006),
    JSON_CONTENT_ERROR("json内容错误", -0x000A0007),
    INTERNAL_ERROR("内部错误", -0x000A0008),
    UNSUPPORTED_FUNCTIONS("不支持的功能", -0x000A0009),
    UNABLE_TO_CREATE_THREAD("无法创建线程", -0x000A000A),
    THE_SAME_TASK_ALREADY_EXISTS("同样任务已经存在", -0x000A000B),
    FILE_CANNOT_BE_ACCESSED("文件无法访问", -0x000A000C),
    BE_BUSY("正忙（通常是无法取得锁）", -0x000A000D),
    SINGLE_USER_LOGIN("单用户登录", -0x000A000E),
    LOGIN_REQUIRED("需要先登录", -0x000A000F),
    IP_MISMATCH("ip 子网掩码 网关 不匹配", -0x000A0010),
    THE_PORT_IS_OCCUPIED("端口被占用", -0x000A0011),
    ONLINE_USER_EXCEED_MAX("在线用户已达最大数量", -0x000A0012),

    /**
     * Written in decimal, these continue the same range: -655381 is -0x000A0015, up to -655386
     * (-0x000A001A), and -655379 and -655380 have no constant.
     */
    OUT_OF_BOUNDS_DETECTION_ON_START("越界检测已启用", -655381),
    AREA_INVASION_ON_START("区域入侵已启用", -655382),
    PERSONNEL_STAY_ON_START("人员逗留已启用", -655383),
    VEHICLE_ILLEGAL_PARKING_ON_START("车辆违停已启用", -655384),
    DEPARTURE_OF_PERSONNEL_ON_START("人员离岗已启用", -655385),
    VEHICLE_CONVERSE_RUNNING_ON_START("车辆逆行已启用", -655386),

    ;

    EZTransControlV2Error(String name, int type) {
        this.name = name;
        this.type = type;
    }

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so a setter call changes the name or code for
     * every user, including the lookup in EzI8HResponseUtil.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "EZTransControlV2Error{" +
                "name='" + name + '\'' +
                ", type=" + type +
                '}';
    }
}
