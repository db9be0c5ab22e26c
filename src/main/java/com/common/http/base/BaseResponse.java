/*
 * Envelope that Gson fills from each reply. The three checks compare resp_code with constants from
 * HttpConstants, so callers can tell success from an expired access or refresh token before
 * reading datas.
 */
package com.common.http.base;

import com.common.constants.HttpConstants;

/**
 * 描述：服务器应答的外层：resp_code、resp_msg 和数据 datas
 */
public class BaseResponse<T> {
    private int resp_code;
    private String resp_msg;
    private T datas;

    public boolean isSuccess() {
        return resp_code == HttpConstants.CODE_SUCCESS;
    }

    public boolean isAccessInvalidToken() {
        return resp_code == HttpConstants.INVALID_ACCESS_TOKEN;
    }

    public boolean isRefreshInvalidToken() {
        return resp_code == HttpConstants.INVALID_REFRESH_TOKEN;
    }

    public int getResp_code() {
        return resp_code;
    }

    public String getResp_msg() {
        return resp_msg;
    }

    /**
     * Null when the reply carries no datas, because Gson leaves missing fields unset.
     */
    public T getDatas() {
        return datas;
    }

    @Override
    public String toString() {
        return "BaseResponse{resp_code=" + resp_code + ", resp_msg='" + resp_msg + "', datas=" + datas + '}';
    }
}
