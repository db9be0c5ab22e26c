/*
 * Mirrors the whole reply envelope itself: it has its own resp_code and resp_msg beside the
 * version in datas. It has no success check, so callers compare resp_code themselves.
 */
package com.common.http.bean;

/**
 * 检查更新的应答：GET /app/last 返回 resp_code、resp_msg 和最新版本 datas
 */
public class UpdateVersionBean implements java.io.Serializable {

    private int resp_code;
    private String resp_msg;
    private DatasBean datas;

    public int getResp_code() {
        return resp_code;
    }

    public String getResp_msg() {
        return resp_msg;
    }

    /**
     * The latest version; null when the answer carried none.
     */
    public DatasBean getDatas() {
        return datas;
    }

    @Override
    public String toString() {
        return "UpdateVersionBean{resp_code=" + resp_code + ", resp_msg='" + resp_msg + "', datas=" + datas + '}';
    }

    /**
     * 最新版本：版本名、版本号、是否强制更新（1 为强制）、更新说明和下载地址
     */
    public static class DatasBean implements java.io.Serializable {
        private String version;
        /**
         * Arrives as text, so comparing it with a numeric version code needs a parse first.
         */
        private String versionCode;
        /**
         * Per the class note, 1 marks a forced update. Gson leaves it at 0 when the field is
         * missing.
         */
        private int isFocus;
        private String contentSimple;
        private String downloadUrl;

        public String getVersion() {
            return version;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public String getContentSimple() {
            return contentSimple;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        @Override
        public String toString() {
            return "DatasBean{version='" + version + "', versionCode='" + versionCode + "', isFocus=" + isFocus
                    + ", contentSimple='" + contentSimple + "', downloadUrl='" + downloadUrl + "'}";
        }
    }
}
