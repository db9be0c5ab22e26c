/*
 * Holds integer codes for two sort modes: all devices, or by group.
 */
package com.velririo.hiveview.utils;

public class SortUtil {
    public static int SORT_DEVICE = 1 ;//把所有设备排序

    public static int SORT_GROUPING = 2 ;//把分组作为依据排序，组内设备排序

}
