package com.velririo.hiveview.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * AJ 设备的灯光模式：num 为物模型属性 LightConfig 的值，preset 为切换该灯光前转到的云台预置位指令。
 */
public class LamplightData {

    private final int num;

    private final String title;

    private final int preset;

    public LamplightData(int num, String title, int preset) {
        this.num = num;
        this.title = title;
        this.preset = preset;
    }

    /**
     * A new list on each call, ordered by num so a LightConfig value is also its index.
     */
    public static List<LamplightData> getAjLamp() {
        List<LamplightData> list = new ArrayList<>();
        list.add(new LamplightData(0, "红外模式", 105));
        list.add(new LamplightData(1, "暖光模式", 106));
        list.add(new LamplightData(2, "双光模式", 104));
        return list;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public int getPreset() {
        return preset;
    }
}
