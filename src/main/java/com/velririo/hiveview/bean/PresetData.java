/*
 * Lazily creates one shared instance that hands out the fixed list of AJ preset-cruise options,
 * each a display name with a preset number. Option objects come from a private two-argument
 * constructor, so only this class can make them. Callers can still rename them or change their
 * preset through the public setters.
 */
package com.velririo.hiveview.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 预置点巡航
 *
 */
public class PresetData {
    private static PresetData presetData;

    /**
     * Created on the first call through the private no-argument constructor, so the shared
     * instance's own name and preset stay null and 0 unless set.
     */
    public static PresetData getPresetData() {
        if (presetData == null) {
            presetData = new PresetData();
        }
        return presetData;
    }

    private PresetData() {
    }

    private String name;
    private int preset;

    private PresetData(String name, int preset) {
        this.name = name;
        this.preset = preset;
    }

    /**
     * Each call builds a new list of five entries in a fixed order. The local variable shadows the
     * static presetData, so this method never touches the shared instance. The fifth entry covers
     * positions 1 to 40 and uses 59, unlike the consecutive 88 to 91 of the first four.
     */
    public List<PresetData> getAJPreset() {
        List<PresetData> presetData = new ArrayList<>();
        presetData.add(new PresetData("预置点巡航1 (1-10号预置位）", 88));
        presetData.add(new PresetData("预置点巡航2 (11-20号预置位)", 89));
        presetData.add(new PresetData("预置点巡航3 (21-30号预置位)", 90));
        presetData.add(new PresetData("预置点巡航4 (31-40号预置位)", 91));
        presetData.add(new PresetData("预置点巡航5 (1-40号预置位)", 59));
        return presetData;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPreset() {
        return preset;
    }

    public void setPreset(int preset) {
        this.preset = preset;
    }

    @Override
    public String toString() {
        return "PresetData{" +
                "name='" + name + '\'' +
                ", preset=" + preset +
                '}';
    }
}
