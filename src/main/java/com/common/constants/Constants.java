/*
 * Holds app-wide constants, here the sdcard application directory path.
 */
package com.common.constants;

public class Constants {

    /**
     * sdcard应用目录
     */
    public static final String SD_ROOT_DIR = "/zpf/file/";

}
