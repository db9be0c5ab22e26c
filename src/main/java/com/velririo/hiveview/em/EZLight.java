package com.velririo.hiveview.em;

/**
 * EZ 设备的补光模式：title 为显示文字，type 为设备的 Mode 值（SupportLights 里的名字）。
 */
public enum EZLight {
    IR("红外模式", "Ir"),             //红外模式
    WARM("暖光模式", "Warm"),          //暖光模式
    IR_WARM("双光模式", "Ir_Warm"),    //双光模式（红外+暖光）
    IR_WHITE("红外白光模式", "Ir_White");//红外+白光

    private final String title;
    private final String type;

    EZLight(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
