/*
 * Mutable bean for the OSD overlay settings of an EZ gun-ball device. It records whether the
 * channel name and the time text show, where each sits, the time format, the font and the
 * per-stream text sizes. Every field has a plain getter and setter with no checks, and toString
 * prints them all. The flags are ints rather than booleans. A new instance has every int at 0,
 * which by the field notes means both texts hidden and both positions random.
 */
package com.velririo.hiveview.bean;

/*******
 * EZ枪球Osd
 */
public class EZGunBallOsd {

    private int isShowChanName;//通道名称是否显示(0：不显示；1：显示)
    private int chanNameTopLeftX;//通道名称左上方角的X坐标
    private int chanNameTopLeftY;//通道名称左上方角的Y坐标
    private String chanName;//通道名称
    private String bitColor;//通道时间颜色
    private int isShowOSD;//是否显示OSD(0：不显示；1：显示)
    private int oSDTopLeftX;//OSD文本左上角的X坐标
    private int oSDTopLeftY;//OSD文本左上角的Y坐标
    private int weekDay;//0 表示无  1	表示带有星期 2	显示为周
    private int chanNameLocation;//通道名称叠加位置 自定义1，随机0
    private String fontName;//（只有下发字库时才需传递）字体名称
    private int timeLocation;//OSD时间叠加位置 自定义1，随机0
    private int oSDType;//OSD时间格式 1-3的数字
    private int oSDHourType;//OSD时间时制   1-2的数字
    private int firstStreamOsdSize;//文字尺寸调节
    /**
     * The second stream's size is an int like the first, while the third is held as a String, so
     * the three sizes cannot be read through one type.
     */
    private int secondStreamOsdSize;
    private String thirdStreamOsdSize;

    public int getIsShowChanName() {
        return isShowChanName;
    }

    /**
     * Stores any int. Only 0 and 1 have a meaning in the field note, and nothing here rejects
     * other values.
     */
    public void setIsShowChanName(int isShowChanName) {
        this.isShowChanName = isShowChanName;
    }

    public int getChanNameTopLeftX() {
        return chanNameTopLeftX;
    }

    public void setChanNameTopLeftX(int chanNameTopLeftX) {
        this.chanNameTopLeftX = chanNameTopLeftX;
    }

    public int getChanNameTopLeftY() {
        return chanNameTopLeftY;
    }

    public void setChanNameTopLeftY(int chanNameTopLeftY) {
        this.chanNameTopLeftY = chanNameTopLeftY;
    }

    public String getChanName() {
        return chanName;
    }

    public void setChanName(String chanName) {
        this.chanName = chanName;
    }

    public String getBitColor() {
        return bitColor;
    }

    public void setBitColor(String bitColor) {
        this.bitColor = bitColor;
    }

    public int getIsShowOSD() {
        return isShowOSD;
    }

    public void setIsShowOSD(int isShowOSD) {
        this.isShowOSD = isShowOSD;
    }

    /**
     * The accessor names keep the field's lowercase o after get and set, such as getoSDTopLeftX.
     * Renaming them changes the bean property names that reflection-based tools derive.
     */
    public int getoSDTopLeftX() {
        return oSDTopLeftX;
    }

    public void setoSDTopLeftX(int oSDTopLeftX) {
        this.oSDTopLeftX = oSDTopLeftX;
    }

    public int getoSDTopLeftY() {
        return oSDTopLeftY;
    }

    public void setoSDTopLeftY(int oSDTopLeftY) {
        this.oSDTopLeftY = oSDTopLeftY;
    }

    public int getWeekDay() {
        return weekDay;
    }

    /**
     * Takes any int. The codes 0 to 2 from the field note are not enforced.
     */
    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public int getChanNameLocation() {
        return chanNameLocation;
    }

    public void setChanNameLocation(int chanNameLocation) {
        this.chanNameLocation = chanNameLocation;
    }

    public String getFontName() {
        return fontName;
    }

    /**
     * fontName can stay null when no font library is sent, and toString then prints it as 'null'
     * in quotes.
     */
    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public int getTimeLocation() {
        return timeLocation;
    }

    public void setTimeLocation(int timeLocation) {
        this.timeLocation = timeLocation;
    }

    public int getoSDType() {
        return oSDType;
    }

    /**
     * The 1 to 3 range noted on the field is not checked, so an out-of-range value passes through
     * to whatever reads it.
     */
    public void setoSDType(int oSDType) {
        this.oSDType = oSDType;
    }

    public int getoSDHourType() {
        return oSDHourType;
    }

    /**
     * Accepts any int, not just the 1 or 2 the field note allows.
     */
    public void setoSDHourType(int oSDHourType) {
        this.oSDHourType = oSDHourType;
    }

    public int getFirstStreamOsdSize() {
        return firstStreamOsdSize;
    }

    public void setFirstStreamOsdSize(int firstStreamOsdSize) {
        this.firstStreamOsdSize = firstStreamOsdSize;
    }

    public int getSecondStreamOsdSize() {
        return secondStreamOsdSize;
    }

    public void setSecondStreamOsdSize(int secondStreamOsdSize) {
        this.secondStreamOsdSize = secondStreamOsdSize;
    }

    public String getThirdStreamOsdSize() {
        return thirdStreamOsdSize;
    }

    public void setThirdStreamOsdSize(String thirdStreamOsdSize) {
        this.thirdStreamOsdSize = thirdStreamOsdSize;
    }

    @Override
    public String toString() {
        // Most labels match the field names. The exceptions are that the first-stream size prints
        // as FirstStreamOsdSize, oSDType is quoted though it is an int, and thirdStreamOsdSize is
        // unquoted though it is a String. Anything that matches this text must follow these exact
        // labels.
        return "EZGunBallOsd{" +
                "isShowChanName=" + isShowChanName +
                ", chanNameTopLeftX=" + chanNameTopLeftX +
                ", chanNameTopLeftY=" + chanNameTopLeftY +
                ", chanName='" + chanName + '\'' +
                ", bitColor='" + bitColor + '\'' +
                ", isShowOSD=" + isShowOSD +
                ", oSDTopLeftX=" + oSDTopLeftX +
                ", oSDTopLeftY=" + oSDTopLeftY +
                ", weekDay=" + weekDay +
                ", chanNameLocation=" + chanNameLocation +
                ", fontName='" + fontName + '\'' +
                ", timeLocation=" + timeLocation +
                ", oSDType='" + oSDType + '\'' +
                ", oSDHourType=" + oSDHourType +
                ", FirstStreamOsdSize=" + firstStreamOsdSize +
                ", secondStreamOsdSize=" + secondStreamOsdSize +
                ", thirdStreamOsdSize=" + thirdStreamOsdSize +
                '}';
    }
}
