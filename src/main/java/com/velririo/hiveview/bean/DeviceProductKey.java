/*
 * Enumerates device kinds in three families. EZ has seven entries, AJ four and JG eight, and each
 * is bound to a product key and a sub-device product key. An empty sub-device key means the entry
 * has none in this table. Only gun-ball and NVR entries carry one, and JG_4G_GUN_BALL and JG_NVR
 * still have it empty. Lookups by key string must compare against these exact values.
 */
package com.velririo.hiveview.bean;

/**
 * 设备的pk
 *
 */
public enum DeviceProductKey {
    /**
     * EZ
     * 有线枪球
     * 无线枪球
     * 4G枪球
     * NVR
     * 有线
     * WIFI
     * 4G
     * */
    EZ_WIRED_GUN_BALL("a137BZZsrdz","a15MP02x9bh"),
    EZ_WIFI_GUN_BALL("a1E1jLA1VsY","a1y6oKx0sLc"),
    EZ_4G_GUN_BALL("a1qcQrkWurT","a1oyjFbVaI8"),
    EZ_NVR("a11WVzbbyeH","a16uo9FTrJS"),
    EZ_WIRED("a13VJM6DE3I", ""),
    EZ_WIFI("a11CeX7gtYZ", ""),
    EZ_4G("a1d4bLTAvRg", ""),

    /**
     * AJ
     * NVR
     * 有线
     * WIFI
     * 4G
     */


    AJ_NVR("a16tvxOJ3A4","a1O2mNi85VV"),
    AJ_WIRED("a1VOmrVIlyP",""),
    AJ_WIFI("a1BgRkXu0X7",""),
    AJ_4G("a1qZNjafBLC","" ),

    /**
     * JG
     * 有线
     * 无线
     * 无线枪球
     * 4G
     * 4G枪球
     * 4G AOV
     * NVR
     * 对讲
     */

    JG_WIRED("a1yZfBDPprZ",""),
    JG_WIFI("a13ZmK4SqXu", ""),
    JG_WIFI_GUN_BALL("a1n9uLWnLtQ","a1hYxznXjNh"),

    JG_4G("a1o0MEOwvi4", ""),
    JG_4G_GUN_BALL("a14yxqXX096", ""),

    JG_4G_AOV("a15WfFZBh5H", ""),
    JG_NVR("a1zWdSq3ptX", ""),
    JG_TALKBACK("a1EXe976UpO", ""),
    ;

    /**
     * Both keys are fixed when each constant is created, the first time the enum class is used.
     */
    private DeviceProductKey(String productKey, String subsetPK) {
        this.productKey = productKey;
        this.subsetPK = subsetPK;
    }



    /**
     * PK
     */
    private String productKey;

    /**
     * 子设备PK
     */
    private String subsetPK;

    public String getProductKey() {
        return productKey;
    }

    /**
     * Enum constants are single JVM-wide instances. A key changed through this setter or
     * setSubsetPK is therefore seen by every user of that constant for the rest of the process.
     */
    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getSubsetPK() {
        return subsetPK;
    }

    public void setSubsetPK(String subsetPK) {
        this.subsetPK = subsetPK;
    }

}
