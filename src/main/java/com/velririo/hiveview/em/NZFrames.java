/*
 * Six modes, each pairing a display title with a num. The nums run 0 to 5 in declaration order, so
 * getNum() equals ordinal() and a num can index values().
 */
package com.velririo.hiveview.em;

/**
 * EZ 设备的画面翻转/旋转方式（frmVideoParaEx 的 MinorMode）。num 0 到 3 同时是选择弹窗里的位置。
 */
public enum NZFrames {
    NORMAL("正常", 0),                 //正常
    LEVEL_MIRROR_IMAGE("水平镜像", 1),   //水平镜像
    VERTICAL_MIRROR_IMAGE("垂直镜像", 2),//垂直镜像
    ROTATE_180("旋转180°", 3),         //旋转180°
    ROTATE_90("旋转90°", 4),           //旋转90°
    ROTATE_270("旋转270°", 5);         //旋转270°

    private final String title;
    private final int num;

    NZFrames(String title, int num) {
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
