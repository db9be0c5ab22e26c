/*
 * Holds one row of the device grouping table as public fields. DBOpenHelper reads and writes these
 * fields by column name, and id stays at -1 until a stored row supplies one.
 */
package com.velririo.hiveview.sqlite;

public class DBItem {
    public int id=-1;
    public String device_type;
    public String iot_id;
    public String sub_channel;
    public String grouping_name;
    public int device_sort_num;
    public int grouping_sort_num;
    @Override
    public String toString() {
        return "DBItem{" +
                "id=" + id +
                ", device_type='" + device_type + '\'' +
                ", iot_id='" + iot_id + '\'' +
                ", sub_channel='" + sub_channel + '\'' +
                ", grouping_name='" + grouping_name + '\'' +
                ", device_sort_num=" + device_sort_num +

                ", grouping_sort_num=" + grouping_sort_num +
                '}';
    }

}
