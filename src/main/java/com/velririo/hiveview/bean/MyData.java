/*
 * Models one selectable option and builds three fixed option lists from it. An option is an id, a
 * display label, a state string and, in the AJ lamp list, a preset number. The list builders are
 * instance methods that ignore the instance's own fields. Any instance, even one from the empty
 * constructor, therefore returns the same lists. Each call returns a new ArrayList that the caller
 * may change freely.
 */
package com.velririo.hiveview.bean;

import java.util.ArrayList;
import java.util.List;

public class MyData {

    private int id;
    private String text;
    private String state;

    /**
     * Stays 0 for options built with the three-argument constructor.
     */
    private int preset;
    public MyData(int id, String text, String state) {
        this.id = id;
        this.text = text;
        this.state = state;
    }

    /**
     *
     * @param id id
     * @param text 标题
     * @param state 状态
     * @param preset AJ 灯光指令
     */
    public MyData(int id, String text, String state, int preset) {
        this.id = id;
        this.text = text;
        this.state = state;
        this.preset = preset;
    }

    public MyData() {
    }

    /**
     * The ids are 1, 2, 4 and 0 rather than list positions, so code must match on getId, not on
     * the index. The off entry is last and has an empty state string.
     */
    public List<MyData> getEzList(){
        List<MyData> myData = new ArrayList<>();
        myData.add(new MyData(1,"红外模式","Ir"));
        myData.add(new MyData(2,"暖光模式","Warm"));
        myData.add(new MyData(4,"双光模式","Ir_Warm"));
        myData.add(new MyData(0,"关闭",""));
        return myData;
    }

    /**
     * Here id equals the list position and state is that id as a string, for example 1 and "1".
     * The preset values 105, 106 and 104 are carried as given.
     */
    public List<MyData> getAjLamp(){
        List<MyData> myData = new ArrayList<>();
        myData.add(new MyData(0,"红外模式","0",105));
        myData.add(new MyData(1,"暖光模式","1",106));
        myData.add(new MyData(2,"双光模式","2",104));
        return myData;
    }

    /**
     * Five entries whose ids run 0 to 4 in list order, with state the same number as a string.
     * Position, id and state therefore agree.
     */
    public List<MyData> getAjBinocular(){
        List<MyData> myData = new ArrayList<>();
        myData.add(new MyData(0,"拼接并矫正","0"));
        myData.add(new MyData(1,"左镜头模式","1"));
        myData.add(new MyData(2,"右镜头模式","2"));
        myData.add(new MyData(3,"拼接不矫正","3"));
        myData.add(new MyData(4,"双流模式","4"));
        return myData;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getPreset() {
        return preset;
    }

    public void setPreset(int preset) {
        this.preset = preset;
    }

    @Override
    public String toString() {
        return "MyData{" +
                "id=" + id +
                ", text='" + text + '\'' +
                ", state='" + state + '\'' +
                ", preset=" + preset +
                '}';
    }
}
