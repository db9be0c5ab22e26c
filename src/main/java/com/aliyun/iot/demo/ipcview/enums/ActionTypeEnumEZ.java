/*
 * Pairs each pan-tilt, lens, preset, tracking, scan and cruise command with a codeEZ value, a
 * description and a codeAJ value, so one code set can be translated to the other through the
 * shared constant.
 */
package com.aliyun.iot.demo.ipcview.enums;

/**
 * 萤石与爱家APP中命令的相互转换
 *
 */
public enum ActionTypeEnumEZ {

    // 云台的控制命令
    STOP(100, "停止", 100),
    UP(21, "向上", 2),
    DOWN(22, "向下", 3),
    LEFT(23, "向左", 0),
    RIGHT(24, "向右", 1),
    UP_LEFT(25, "向上向左", 4),
    DOWN_LEFT(26, "向下向左", 6),
    UP_RIGHT(27, "向上向右", 5),
    DOWN_RIGHT(28, "向下向右", 7),
    IRIS_MINUS(15, "光圈近", 103),
    IRIS_ADD(16, "光圈远", 104),
    FOCUS_MINUS(13, "聚焦近", 105),
    FOCUS_ADD(14, "聚焦远", 106),
    ZOOM_IN(11, "放大", 8),
    ZOOM_OUT(12, "缩小", 9),

    ADD_PRE(115, "设置预置点", 101), // 设置预置点
    GET_PRE(116, "到达预置点", 102), // 调用预置点
    Delete_PRE(117, "删除预置点", 107),

    /**
     * These commands all carry codeEZ -1, so codeEZ cannot tell them apart; codeAJ is distinct for
     * every constant.
     */
    HUMAN_SHAPE_OPEN(-1, "人形跟踪开", 110),
    HUMAN_SHAPE_CLOSE(-1, "人形跟踪关", 111),
    AUTOMATIC_SCAN_OPEN(-1, "自动扫描开", 112),
    AUTOMATIC_SCAN_CLOSE(-1, "自动扫描关", 113),
    AREA_SCAN_OPEN(-1, "区域扫描开", 114),
    AREA_SCAN_CLOSE(-1, "区域扫描关", 115),

    NAVIGATE_CRUISE_OPEN(-1, "巡航开", 116),
    NAVIGATE_CRUISE_CLOSE(-1, "巡航关", 117),
    ;

    private int codeEZ;

    private String desc;

    private int codeAJ;

    ActionTypeEnumEZ(int codeEZ, String desc, int codeAJ) {
        this.codeEZ = codeEZ;
        this.desc = desc;
        this.codeAJ = codeAJ;
    }

    public int getCodeAJ() {
        return codeAJ;
    }

    /**
     * Setters modify the single shared enum constant, so a changed code is seen by every caller
     * for the rest of the process.
     */
    public void setCodeAJ(int codeAJ) {
        this.codeAJ = codeAJ;
    }

    public int getCodeEZ() {
        return codeEZ;
    }

    public void setCodeEZ(int codeEZ) {
        this.codeEZ = codeEZ;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
