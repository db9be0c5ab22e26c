/*
 * Four flip modes, each pairing a display title with its num. The nums run 0 to 3 in declaration
 * order, so ordinal() and getNum() give the same value for every constant.
 */
package com.velririo.hiveview.em;

/**
 * AJ 设备的画面翻转方式（物模型属性 ImageFlipState）。num 同时是选择弹窗里的位置，
 * 所以标题列表按 NORMAL、OPPOSITE_ANGLES_OVERTURN、LEVEL_MIRROR_IMAGE、VERTICAL_MIRROR_IMAGE 排列。
 */
public enum AJFrames {
    NORMAL("正常", 0),                       //正常
    OPPOSITE_ANGLES_OVERTURN("对角翻转", 1),   //对角翻转（旋转180°）
    LEVEL_MIRROR_IMAGE("水平镜像", 2),         //水平镜像
    VERTICAL_MIRROR_IMAGE("垂直镜像", 3);      //垂直镜像

    private final String title;
    private final int num;

    AJFrames(String title, int num) {
        this.title = title;
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }
}
