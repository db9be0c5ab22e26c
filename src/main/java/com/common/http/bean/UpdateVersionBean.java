package com.common.http.bean;

/**
 * 检查更新的应答
 */
public class UpdateVersionBean implements java.io.Serializable {

    @Override
    public String toString() {
        return "UpdateVersionBean{}";
    }
}
