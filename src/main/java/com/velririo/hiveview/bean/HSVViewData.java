/*
 * Pairs an HSVData value with the Android View that shows it, so the two travel together. Both
 * references are stored as given and can be replaced through the setters.
 */
package com.velririo.hiveview.bean;

import android.view.View;

import com.velririo.hiveview.em.HSVData;

/**
 * HomeSettingsView左侧数据
 *
 */
public class HSVViewData {

    private HSVData hsvData;
    private View view;

    public HSVViewData(HSVData hsvData, View view){
        this.hsvData = hsvData;
        this.view = view;
    }


    public HSVData getHsvData() {
        return hsvData;
    }

    public void setHsvData(HSVData hsvData) {
        this.hsvData = hsvData;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public String toString() {
        // The output includes the View's own toString, which can be long.
        return "HSVViewData{" +
                "hsvData=" + hsvData +
                ", view=" + view +
                '}';
    }
}
