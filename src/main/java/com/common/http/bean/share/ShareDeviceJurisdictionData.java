/*
 * Each isPermissionN turns the matching field into a boolean by testing for exactly 1. Any other
 * value, including a missing key left at 0, reads as no permission. toString prints the raw
 * numbers, so it shows values other than 0 or 1 that the checks would hide.
 */
package com.common.http.bean.share;

/**
 * 设备的分享权限（devices/share/permission/get 的 datas）。
 * 与 devices/share/permission/set 所发的键相同：permission1…permission7，1 有权限，0 没有。
 * 1 实时观看，2 对讲，3 云台，4 参数设置，5 远程回放，6 云端回放，7 报警推送。
 */
public class ShareDeviceJurisdictionData implements java.io.Serializable {
    /**
     * Kept as int because the server sends 1 or 0; Gson leaves an absent key at 0.
     */
    private int permission1;
    private int permission2;
    private int permission3;
    private int permission4;
    private int permission5;
    private int permission6;
    private int permission7;

    public boolean isPermission1() {
        return permission1 == 1;
    }

    public boolean isPermission2() {
        return permission2 == 1;
    }

    public boolean isPermission3() {
        return permission3 == 1;
    }

    public boolean isPermission4() {
        return permission4 == 1;
    }

    public boolean isPermission5() {
        return permission5 == 1;
    }

    public boolean isPermission6() {
        return permission6 == 1;
    }

    public boolean isPermission7() {
        return permission7 == 1;
    }

    @Override
    public String toString() {
        return "ShareDeviceJurisdictionData{permission1=" + permission1 + ", permission2=" + permission2
                + ", permission3=" + permission3 + ", permission4=" + permission4 + ", permission5=" + permission5
                + ", permission6=" + permission6 + ", permission7=" + permission7 + "}";
    }
}
