package com.velririo.hiveview.xml.ez;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velririo.hiveview.bean.configuration.EZParkingViolation;
import com.velririo.hiveview.bean.configuration.EZRegionalInvasion;
import com.velririo.hiveview.bean.configuration.LinkageCfg;

public class TransControlV2Json {

    public static EZRegionalInvasion frmRegionalInvasionJson(Object object) {
        try {
            JSONObject object1 = JSON.parseObject(object.toString());
            if (object1.getIntValue("code") == 200) {//success
                JSONObject object2 = JSON.parseObject(object1.getString("data"));
                JSONObject object3 = JSON.parseObject(object2.getString("Payload"));
                String sss = object3.getString("Data");

                return JSON.parseObject(sss, EZRegionalInvasion.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static JSONObject frmPayloadDataJson(Object object) {
        try {
            JSONObject object1 = JSON.parseObject(object.toString());
            if (object1.getIntValue("code") == 200) {//success
                JSONObject object2 = JSON.parseObject(object1.getString("data"));
                JSONObject object3 = JSON.parseObject(object2.getString("Payload"));
                String sss = object3.getString("Data");
                return JSON.parseObject(sss);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static LinkageCfg frmLinkageCfgJson(Object object) {
        try {
            JSONObject object1 = JSON.parseObject(object.toString());
            if (object1.getIntValue("code") == 200) {//success
                JSONObject object2 = JSON.parseObject(object1.getString("data"));
                JSONObject object3 = JSON.parseObject(object2.getString("Payload"));
                String sss = object3.getString("Data");
                JSONObject object5 = JSON.parseObject(sss);
                String ss = object5.getString("LinkageCfg");

                return JSON.parseObject(ss, LinkageCfg.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static EZParkingViolation frmParkingViolationJson(Object object) {
        try {
            JSONObject object1 = JSON.parseObject(object.toString());
            if (object1.getIntValue("code") == 200) {//success
                JSONObject object2 = JSON.parseObject(object1.getString("data"));
                JSONObject object3 = JSON.parseObject(object2.getString("Payload"));
                String sss = object3.getString("Data");

                return JSON.parseObject(sss, EZParkingViolation.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
