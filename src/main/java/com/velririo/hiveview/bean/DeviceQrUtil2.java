/*
 * Two shared string key constants. The class has no instance state.
 */
package com.velririo.hiveview.bean;

/**
 * 设备二维码数据的 key
 */
public class DeviceQrUtil2 {
  public static final String PK = "pk";
  public static final String DN = "dn";
}
