package com.velririo.hiveview.em;

/**
 * EZ 设备 sensorConfig 的 MinorMode。num 与声明顺序一致，VideoFlipEZActivity 以 MinorMode 作下标取标题。
 */
public enum EZMinorMode {
    NORMAL("正常", 0),               //正常
    LEVEL_MIRRORING("水平镜像", 1),    //水平镜像
    VERTICAL_MIRRORING("垂直镜像", 2), //垂直镜像
    ROTATE_180("旋转180°", 3),       //旋转180°
    ROTATE_90("旋转90°", 4),         //旋转90°
    ROTATE_270("旋转270°", 5);       //旋转270°

    private final String title;
    private final int num;

    EZMinorMode(String title, int num) {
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
