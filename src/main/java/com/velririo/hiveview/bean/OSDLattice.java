/*
 * Holds a channel-name position code and a time position code for OSD text, following the table
 * above. Nothing checks the codes, so any int is stored and returned as given. The two positions
 * are independent, and each can be replaced through its own setter after construction.
 */
package com.velririo.hiveview.bean;

/**
 * 通道名称
 *      // 左上         1不显示
 *      // 左下    1     2
 *      // 右上    2     3
 *      // 右下    3     4
 *
 * 时间
 *      // 左上    1     1
 *      // 左下    2     2
 *      // 右上    3     3
 *      // 右下    4     4
 */
public class OSDLattice {

   private int ChanNameLocation;
   private int TimeLocation;

    /**
     * Takes the channel-name code first and the time code second, so swapped arguments still
     * compile.
     */
    public OSDLattice(int ChanNameLocation, int TimeLocation){
        this.ChanNameLocation = ChanNameLocation;
        this.TimeLocation = TimeLocation;
    }


    public int getChanNameLocation() {
        return ChanNameLocation;
    }

    public int getTimeLocation() {
        return TimeLocation;
    }


    public void setTimeLocation(int timeLocation) {
        TimeLocation = timeLocation;
    }

    public void setChanNameLocation(int chanNameLocation) {
        ChanNameLocation = chanNameLocation;
    }

    @Override
    public String toString() {
        return "OSDLattice{" +
                "ChanNameLocation=" + ChanNameLocation +
                ", TimeLocation=" + TimeLocation +
                '}';
    }
}
