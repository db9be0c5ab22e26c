/*
 * Unwraps one nested response shape: a root whose code must be 200, its "data", that object's
 * "Payload", and the payload's "Data". Each level is read as a string and parsed again, so a level
 * works whether it arrives as an object or as a JSON string. Each method then maps Data, or a part
 * of it, to its result type. A code other than 200 gives null, as does any exception, which is
 * printed. A missing level yields null either directly or through that caught exception.
 */
package com.velririo.hiveview.xml.ez;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velririo.hiveview.bean.configuration.EZParkingViolation;
import com.velririo.hiveview.bean.configuration.EZRegionalInvasion;
import com.velririo.hiveview.bean.configuration.LinkageCfg;

public class TransControlV2Json {

    /**
     * Maps the whole Data object onto EZRegionalInvasion.
     */
    public static EZRegionalInvasion frmRegionalInvasionJson(Object object) {
        try {
            JSONObject root = JSON.parseObject(object.toString());
            // getIntValue yields 0 for an absent code, so a response without a code returns null.
            if (root.getIntValue("code") == 200) {//success
                JSONObject data = JSON.parseObject(root.getString("data"));
                JSONObject payload = JSON.parseObject(data.getString("Payload"));
                String payloadData = payload.getString("Data");

                return JSON.parseObject(payloadData, EZRegionalInvasion.class);
            }
        } catch (Exception e) {
            // For example, a null argument or a missing "data" throws here and ends in null.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same unwrapping, but returns Data as a generic JSONObject for callers that read keys
     * themselves.
     */
    public static JSONObject frmPayloadDataJson(Object object) {
        try {
            JSONObject root = JSON.parseObject(object.toString());
            if (root.getIntValue("code") == 200) {//success
                JSONObject data = JSON.parseObject(root.getString("data"));
                JSONObject payload = JSON.parseObject(data.getString("Payload"));
                String payloadData = payload.getString("Data");
                return JSON.parseObject(payloadData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * One level deeper: {"code":200,"data":{"Payload":{"Data":{"LinkageCfg":{...}}}}} yields the
     * innermost object as a LinkageCfg.
     */
    public static LinkageCfg frmLinkageCfgJson(Object object) {
        try {
            JSONObject root = JSON.parseObject(object.toString());
            if (root.getIntValue("code") == 200) {//success
                JSONObject data = JSON.parseObject(root.getString("data"));
                JSONObject payload = JSON.parseObject(data.getString("Payload"));
                String payloadData = payload.getString("Data");
                JSONObject object5 = JSON.parseObject(payloadData);
                String ss = object5.getString("LinkageCfg");

                return JSON.parseObject(ss, LinkageCfg.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Maps the whole Data object onto EZParkingViolation.
     */
    public static EZParkingViolation frmParkingViolationJson(Object object) {
        try {
            JSONObject root = JSON.parseObject(object.toString());
            if (root.getIntValue("code") == 200) {//success
                JSONObject data = JSON.parseObject(root.getString("data"));
                JSONObject payload = JSON.parseObject(data.getString("Payload"));
                String payloadData = payload.getString("Data");

                return JSON.parseObject(payloadData, EZParkingViolation.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
