/*
 * Three stream quality levels: high definition, standard, and smooth (lowest).
 */
package com.velririo.hiveview.em;

public enum VideoQuality {
    /**
     * 高清
     */
    HIGH,
    /**
     * 标清
     */
    NORMAL,
    /**
     * 流畅
     */
    LOW,
}
