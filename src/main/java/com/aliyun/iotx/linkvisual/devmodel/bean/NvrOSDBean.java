/*
 * Holds one channel's on-screen display settings as a mutable bean: a channel name string plus
 * integer positions, sizes, type codes and flags, each read and written through its own getter and
 * setter with no checks or conversion. Unset int fields stay 0 and the name stays null, since
 * nothing initializes them. toString renders most of the fields as a brace-wrapped list for
 * logging.
 */
package com.aliyun.iotx.linkvisual.devmodel.bean;

public class NvrOSDBean {

    /**
     * Field names keep their capitalized spelling; with Gson's default field naming these would be
     * the exact JSON keys, so renaming one changes which key is read or written.
     */
    private String ChanName;
    private int ChanNameTopLeftH;
    private int ChanNameTopLeftW;
    private int SDTopLeftH;
    private int SDTopLeftW;
    private int OSDAttribute;
    private int OSDHourType;
    private int OSDType;
    private int IsDisplayWeek;
    /**
     * IsDisplayWeek and IsShowChanName are held as int rather than boolean, so any integer value
     * is accepted and stored unchanged.
     */
    private int IsShowChanName;
    private int OSDTopLeftY;
    private int OSDTopLeftX;
    private int OSDTopLeftH;
    private int OSDTopLeftW;

    public int getOSDTopLeftH() {
        return OSDTopLeftH;
    }

    public void setOSDTopLeftH(int OSDTopLeftH) {
        // The parameter shadows the field, so this. is needed; without it the value would be
        // assigned back to the parameter and the field would stay unchanged.
        this.OSDTopLeftH = OSDTopLeftH;
    }

    public int getOSDTopLeftW() {
        return OSDTopLeftW;
    }

    public void setOSDTopLeftW(int OSDTopLeftW) {
        this.OSDTopLeftW = OSDTopLeftW;
    }

    public int getOSDTopLeftY() {
        return OSDTopLeftY;
    }

    public void setOSDTopLeftY(int OSDTopLeftY) {
        this.OSDTopLeftY = OSDTopLeftY;
    }

    public int getOSDTopLeftX() {
        return OSDTopLeftX;
    }

    public void setOSDTopLeftX(int OSDTopLeftX) {
        this.OSDTopLeftX = OSDTopLeftX;
    }

    public int getOSDAttribute() {
        return OSDAttribute;
    }

    public void setOSDAttribute(int osdAttribute) {
        OSDAttribute = osdAttribute;
    }

    public int getOSDHourType() {
        return OSDHourType;
    }

    public void setOSDHourType(int osdHourType) {
        OSDHourType = osdHourType;
    }

    public int getOSDType() {
        return OSDType;
    }

    public void setOSDType(int osdType) {
        OSDType = osdType;
    }

    public int getIsDisplayWeek() {
        return IsDisplayWeek;
    }

    public void setIsDisplayWeek(int isDisplayWeek) {
        IsDisplayWeek = isDisplayWeek;
    }

    public int getIsShowChanName() {
        return IsShowChanName;
    }

    public void setIsShowChanName(int isShowChanName) {
        IsShowChanName = isShowChanName;
    }

    public String getChanName() {
        return ChanName;
    }

    public void setChanName(String chanName) {
        ChanName = chanName;
    }

    public int getChanNameTopLeftH() {
        return ChanNameTopLeftH;
    }

    public void setChanNameTopLeftH(int chanNameTopLeftH) {
        ChanNameTopLeftH = chanNameTopLeftH;
    }

    public int getChanNameTopLeftW() {
        return ChanNameTopLeftW;
    }

    public void setChanNameTopLeftW(int chanNameTopLeftW) {
        ChanNameTopLeftW = chanNameTopLeftW;
    }

    public int getSDTopLeftH() {
        return SDTopLeftH;
    }

    public void setSDTopLeftH(int SDTopLeftH) {
        this.SDTopLeftH = SDTopLeftH;
    }

    public int getSDTopLeftW() {
        return SDTopLeftW;
    }

    public void setSDTopLeftW(int SDTopLeftW) {
        this.SDTopLeftW = SDTopLeftW;
    }


    @Override
    public String toString() {
        // Prints ChanName in single quotes, showing 'null' if it was never set, and leaves out the
        // four OSDTopLeft X, Y, H and W fields, so they do not appear in this output.
        return "{" +
                "ChanName='" + ChanName + '\'' +
                ", ChanNameTopLeftH=" + ChanNameTopLeftH +
                ", ChanNameTopLeftW=" + ChanNameTopLeftW +
                ", SDTopLeftH=" + SDTopLeftH +
                ", SDTopLeftW=" + SDTopLeftW +
                ", OSDAttribute=" + OSDAttribute +
                ", OSDHourType=" + OSDHourType +
                ", OSDType=" + OSDType +
                ", IsDisplayWeek=" + IsDisplayWeek +
                ", IsShowChanName=" + IsShowChanName +
                '}';
    }
}
