/*
 * Area-invasion callbacks: a chosen sensitivity, and a response delivered as a fastjson
 * JSONObject.
 */
package com.velririo.hiveview.connector.fragment;

import com.alibaba.fastjson.JSONObject;

public interface EZAreaInvasionConnector {

    void setSensitivity(int position, String data);

    void frmRegionalInvasionResponse(JSONObject jsonObject);

}
