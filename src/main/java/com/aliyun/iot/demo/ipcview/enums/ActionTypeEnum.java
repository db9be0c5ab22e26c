package com.aliyun.iot.demo.ipcview.enums;

/**
 * 云台与预置点的控制命令，带萤石(EZ)与爱家(AJ)两种设备各自的命令码
 */
public enum ActionTypeEnum {

    // 云台的控制命令
    STOP(100, "停止", 100),
    UP(21, "向上", 2),
    DOWN(22, "向下", 3),
    LEFT(23, "向左", 0),
    RIGHT(24, "向右", 1),
    IRIS_MINUS(15, "光圈近", 103),
    IRIS_ADD(16, "光圈远", 104),
    FOCUS_MINUS(13, "聚焦近", 105),
    FOCUS_ADD(14, "聚焦远", 106),
    ZOOM_IN(11, "放大", 8),
    ZOOM_OUT(12, "缩小", 9),

    ADD_PRE(115, "设置预置点", 101), // 设置预置点
    GET_PRE(116, "到达预置点", 102), // 调用预置点
    Delete_PRE(117, "删除预置点", 107),
    ;

    private final int codeEZ;

    private final String desc;

    private final int codeAJ;

    ActionTypeEnum(int codeEZ, String desc, int codeAJ) {
        this.codeEZ = codeEZ;
        this.desc = desc;
        this.codeAJ = codeAJ;
    }

    /**
     * The command code an AJ device takes in PTZActionControl.
     */
    public int getCodeAJ() {
        return codeAJ;
    }

    /**
     * The command code an EZ device takes in PTZActionControl.
     */
    public int getCodeEZ() {
        return codeEZ;
    }

    public String getDesc() {
        return desc;
    }
}
