/*
 * Holds network request settings: base URL, connect and read timeouts, result codes, and
 * token-error status codes.
 */
package com.common.constants;

/**
 * 网络请求相关
 */
public class HttpConstants {

    public static final String BASE_URL = "https://server.example:18443/";

    public static final int TIME_OUT_CONNECT = 8;

    public static final int TIME_OUT_READ = 8;

    /**
     * Success and failure result codes, compared against the code field of server responses.
     */
    public static final int CODE_SUCCESS = 0;

    public static final int CODE_FAIL = 1;

    /**
     * accessToken无效或过期
     */
    public static final int INVALID_ACCESS_TOKEN = 401;

    /**
     * refreshToken无效
     */
    public static final int INVALID_REFRESH_TOKEN = 400;

}
