/*
 * Plain holder for one row of the sort dialog: an int id plus name and image strings, read and
 * written only through getters and setters.
 */
package com.velririo.hiveview.bean;

/**
 * 排序弹窗的一行：id 是该项在原列表中的下标，image 为空时不显示图片。
 */
public class SortData {

    private int id;

    private String name;

    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
