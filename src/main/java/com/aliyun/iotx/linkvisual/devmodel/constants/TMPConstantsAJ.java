/*
 * Holds one string key, ScareOff, as a compile-time constant.
 */
package com.aliyun.iotx.linkvisual.devmodel.constants;

public class TMPConstantsAJ {
    public static final String SCARE_OFF = "ScareOff";
}
