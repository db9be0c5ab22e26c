/*
 * Drives the light, one-key drive and image-flip settings of EZ cameras through the IPCManager
 * device handle for each iotId. bean.isGunBall() picks one of two light routes. Gun-ball devices
 * use frmIotLightCfg with a Mode field. Others use lightControl with a Method map, where 1 reads
 * and 2 writes. A read parses the nested response and opens VideGridInterface.lightConfigPopup,
 * and setEZLamplight writes a chosen mode back. Image flip runs getFrmVideoParaEx, then a selector
 * popup, then setEZFrames and setFrmVideoParaEx, which write MinorMode. Requests are built with
 * org.json and responses are parsed with fastjson.
 */
package com.velririo.hiveview.utils.preview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.blankj.utilcode.util.ToastUtils;
import com.bryant.selectorlibrary.DSelectorPopup;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.MyData;
import com.velririo.hiveview.em.EZLight;
import com.velririo.hiveview.em.NZFrames;
import com.velririo.hiveview.inter.ez.VideGridInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceEZSet {
    /**
     * Created on the first getInstance call and shared afterwards; no other state is kept.
     */
    private static DeviceEZSet deviceEZSet;

    private DeviceEZSet() {
    }

    public static DeviceEZSet getInstance() {
        if (deviceEZSet == null) {
            deviceEZSet = new DeviceEZSet();
        }
        return deviceEZSet;
    }

    //设置补光灯模式
    public void setEZLamplight(DeviceInfoBean bean,String state) {
        // Gun-ball devices get {"Mode":state} through frmIotLightCfg type 1; a JSONException from
        // put is only logged, and the request is still sent.
        if (bean.isGunBall()) {
            JSONObject json = new JSONObject();
            try {
                Log.d("DeviceEZSet", "state="+state);
                json.put("Mode", state);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            gunBallLamplight(bean, json, 1,null);
        }else {
            // For other devices, Method 2 writes LightType, and DayNightMode is nested as its own
            // map: 2 for "Warm" and 1 for any other type, so "Ir" sends {"DayNightMode":1}.
            Map<String, Object> params = new HashMap<>();
            params.put("Method", 2);
            params.put("LightType",state);
            Map<String, Object> DayNightMode = new HashMap<>();
            if(state.equals("Warm")) {
                DayNightMode.put("DayNightMode",2);
            }else {
                DayNightMode.put("DayNightMode",1);
            }
            params.put("DayNightMode",DayNightMode);
            // Type 1 only toasts the result, so no option list or interface is needed.
            lightControl(bean, params, 1,null,null);
        }
    }

    //type：0获取，1设置
    private void gunBallLamplight(DeviceInfoBean bean, JSONObject json, int type,VideGridInterface videGridInterface) {
        // The result object is turned into a string and reparsed with fastjson. On a read, a null
        // result ends silently, and a false status toasts "操作失败" for both types.
        IPCManager.getInstance().getDevice(bean.getIotId()).frmIotLightCfg(type, bean.getCh(),
                json, (b, o) -> {
                    if (b) {
                        switch (type) {
                            case 0:
                                if (o != null) {
                                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(o.toString());
                                    setGunBallLamplight(bean, jsonObject,videGridInterface);
                                }
                                break;
                            case 1:
                                ToastUtils.showShort("设置成功");
                                break;
                        }
                    } else {
                        ToastUtils.showShort("操作失败");
                    }

                });
    }

    //点击灯光按钮，先获取当前灯光类型
    public void onClickLamplightEZ(DeviceInfoBean bean,VideGridInterface videGridInterface) {
        // Gun-ball reads send an empty JSON object. Other devices read with Method 1 and pass the
        // getEzList options so the reply's LightType can be matched to an index.
        if (bean.isGunBall()) {
            JSONObject json = new JSONObject();
            gunBallLamplight(bean, json, 0,videGridInterface);
        } else {
            List<MyData> lightConfigList = new MyData().getEzList();
            Map<String, Object> params = new HashMap<>();
            params.put("Method", 1);
            lightControl(bean, params, 2, lightConfigList,videGridInterface);
        }
    }

    //type：1设置后提示，2获取后弹出灯光窗口
    public void lightControl(DeviceInfoBean bean, Map<String, Object> params,int type, List<MyData> lightConfigList,VideGridInterface videGridInterface) {
        // Does nothing for gun-ball devices; those are served by gunBallLamplight instead.
        if(!bean.isGunBall()) {
            IPCManager.getInstance().getDevice(bean.getIotId()).lightControl(params, (b, o) -> {
                //params中的Method：1获取指定光源，2设置指定光源
                if (b) {
                    // Type 2 shows a popup only when the result is non-null and an interface is
                    // given; any type other than 1 or 2 gives no feedback on success.
                    switch (type) {
                        case 2:
                            if (o != null) {
                                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(o.toString());
                                setLamplight(bean, jsonObject, lightConfigList,videGridInterface);
                            }
                            break;
                        case 1:
                            ToastUtils.showShort("设置成功");
                            break;
                    }
                } else {
                    ToastUtils.showShort("设置失败");
                }
            });
        }
    }

    //枪球设备的灯光弹窗
    private void setGunBallLamplight(DeviceInfoBean deviceInfoBean, com.alibaba.fastjson.JSONObject jsonObject,VideGridInterface videGridInterface) {
        // Expects code 200 with data, then Payload, then Data, each level a JSON string that is
        // parsed again; any other code shows nothing. videGridInterface must be non-null on this
        // path.
        if (jsonObject != null) {
            com.alibaba.fastjson.JSONObject object = JSON.parseObject(jsonObject.toString());
            if (object.getIntValue("code") == 200) {
                com.alibaba.fastjson.JSONObject data = JSON.parseObject(object.getString("data"));
                Log.d("DeviceEZSet", "setLamplight1_:" + data);
                com.alibaba.fastjson.JSONObject payload = JSON.parseObject(data.getString("Payload"));
                String config = payload.getString("Data");
                com.alibaba.fastjson.JSONObject jsonObject1 = JSON.parseObject(config);
                String mode = jsonObject1.getString("Mode");
                // The mode maps to a popup index: Ir is 0, Warm is 1 and Ir_Warm is 2. An unknown
                // or missing mode stays at 0.
                int lightConfig = 0;
                if ("Ir".equals(mode)) {
                    lightConfig = 0;
                } else if ("Warm".equals(mode)) {
                    lightConfig = 1;
                } else if ("Ir_Warm".equals(mode)) {
                    lightConfig = 2;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(EZLight.IR.getTitle());
                list.add(EZLight.WARM.getTitle());
                list.add(EZLight.IR_WARM.getTitle());
                List<MyData> lightConfigMode = new MyData().getEzList();
                // The last getEzList entry is dropped, leaving the options offered next to the
                // three labels above.
                lightConfigMode.remove(lightConfigMode.size() - 1);
                videGridInterface.lightConfigPopup(lightConfig, deviceInfoBean, false, list, lightConfigMode);

            }
        }

    }
    /**
     * Labels are built from SupportLights in the device's order, and unknown names are skipped.
     * The preselected index is the position of the lightConfig entry whose state equals LightType.
     * For example, if SupportLights is ["Ir","Warm"] and LightType is "Warm", the popup gets two
     * labels and the index of the "Warm" entry.
     */
    private void setLamplight(DeviceInfoBean deviceInfoBean, com.alibaba.fastjson.JSONObject jsonObject, List<MyData> lightConfig,VideGridInterface videGridInterface) {
        com.alibaba.fastjson.JSONObject data = JSON.parseObject(jsonObject.getString("data"));
        if (data != null) {
            JSONArray dataArray = JSON.parseArray(data.getString("SupportLights"));
            if (dataArray == null) {
                ToastUtils.showShort("当前设备暂不支持灯光设置");
            } else {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < dataArray.size(); i++) {
                    if ("Ir".equals(dataArray.get(i))) {
                        list.add(EZLight.IR.getTitle());
                    } else if ("Warm".equals(dataArray.get(i))) {
                        list.add(EZLight.WARM.getTitle());
                    } else if ("Ir_Warm".equals(dataArray.get(i))) {
                        list.add(EZLight.IR_WARM.getTitle());
                    } else if ("Ir_White".equals(dataArray.get(i))) {
                        list.add(EZLight.IR_WHITE.getTitle());
                    }
                }
                String lightType = data.getString("LightType");
                try {
                    //缺少IcrLightMode时抛出异常，视为获取失败
                    int lightConfigMode = data.getInteger("IcrLightMode");
                    if (lightConfig != null) {
                        for (int i = 0; i < lightConfig.size(); i++) {
                            // A null LightType matches nothing. If no entry matches, the method
                            // ends with no popup and no message.
                            if (lightConfig.get(i).getState().equals(lightType)) {
                                if(videGridInterface!=null){
                                    videGridInterface.lightConfigPopup(i, deviceInfoBean, false, list, lightConfig);
                                }
                                return;
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("获取灯光信息失败");
                }

            }
        } else {
            // A missing data block is reported as a failed read.
            ToastUtils.showShort("获取灯光信息失败");

        }
    }

    //一键驱离开关
    public void setDriveEz(DeviceInfoBean bean, boolean isDrive, VideGridInterface videGridInterface) {
        // The command goes to hostIotId when it is set, otherwise to the device itself. Gun-ball
        // devices with a child list use the first child's iotId, so that list must not be empty,
        // or get(0) throws.
        String hostId = (bean.getHostIotId() == null) ? bean.getIotId() : bean.getHostIotId();
        if (bean.isGunBall() && bean.getDeviceInfoBeanList() != null) {
            hostId = bean.getDeviceInfoBeanList().get(0).getIotId();
        }
        // Sends 1 to start driving when isDrive is false and 0 to stop it. On success the
        // interface gets the new state !isDrive; on failure nothing is updated.
        IPCManager.getInstance().getDevice(hostId).frmOneKeyDriveControl(1, bean.getCh(), (!isDrive) ? 1 : 0, new IPanelCallback() {
            @Override
            public void onComplete(boolean isSuccess, Object o) {
                Log.d("DeviceEZSet", "setDriveEz:" + isSuccess);
                if (isSuccess) {
                    if (videGridInterface != null) {
                        videGridInterface.onClickDrive(!isDrive);
                    }
                }
            }
        });
    }

    //获取当前设备的图像翻转参数
    public void getFrmVideoParaEx(Context context, View view, DeviceInfoBean deviceInfoBean) {
        JSONObject params = new JSONObject();
        // Mode 0 reads, the counterpart of mode 1 used for the write in setFrmVideoParaEx.
        IPCManager.getInstance().getDevice(deviceInfoBean.getIotId()).frmVideoParaEx(0, deviceInfoBean.getCh(), params, new IPanelCallback() {
            @Override
            public void onComplete(boolean isSuccess, Object o) {
                if (isSuccess) {
                    if (isSuccess) {
                        try {
                            // The response nests data, then Payload, then Data, each a JSON
                            // string. A missing level ends in a parse error or
                            // NullPointerException, and both are reported as unsupported.
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(o.toString());
                            com.alibaba.fastjson.JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                            com.alibaba.fastjson.JSONObject payload = JSON.parseObject(data.getString("Payload"));
                            com.alibaba.fastjson.JSONObject object = JSON.parseObject(payload.getString("Data"));
                            int typePosition = object.getIntValue("MinorMode");
                            getEZIsSpin(context, view, deviceInfoBean, typePosition);
                        } catch (com.alibaba.fastjson.JSONException | NullPointerException e) {
                            // MinorMode 取不到（说明设备不支持MinorMode的设置）
                            ToastUtils.showLong("当前设备暂不支持图像设置");
                        }
                    }
                } else {
                    ToastUtils.showLong("当前设备暂不支持图像设置");
                }
            }
        });
    }

    private void getEZIsSpin(Context context, View view, DeviceInfoBean bean, int typePosition) {
        // MinorMode is given to setOffset against this four-label order. Context must be an
        // Activity for the cast below.
        ArrayList<String> list = new ArrayList<>();
        list.add(NZFrames.NORMAL.getTitle());
        list.add(NZFrames.LEVEL_MIRROR_IMAGE.getTitle());
        list.add(NZFrames.VERTICAL_MIRROR_IMAGE.getTitle());
        list.add(NZFrames.ROTATE_180.getTitle());
        ((Activity) context).runOnUiThread(() -> {
            DSelectorPopup popup = new DSelectorPopup(((Activity) context), list);
            popup.setTitleText("图像设置");
            popup.setOffset(typePosition);
            popup.setButtonText("确定");
            popup.build();
            if (!popup.isShowing())
                popup.popOutShadow(view);
            // The selected title, not its position, goes to setEZFrames.
            popup.setSelectorListener((position, framesType) -> setEZFrames(context, bean, framesType));
        });
    }

    //设置EZ旋转参数
    public void setEZFrames(Context context, DeviceInfoBean bean, String framesType) {
        Map<String, Object> params = new HashMap<>();
        params.put("Method", 2);
        // Maps a title back to its NZFrames number, including the 90 and 270 rotations; an
        // unmatched title gives 0.
        int typePosition = 0;
        if (framesType.equals(NZFrames.NORMAL.getTitle())) {
            typePosition = NZFrames.NORMAL.getNum();
        } else if (framesType.equals(NZFrames.LEVEL_MIRROR_IMAGE.getTitle())) {
            typePosition = NZFrames.LEVEL_MIRROR_IMAGE.getNum();
        } else if (framesType.equals(NZFrames.VERTICAL_MIRROR_IMAGE.getTitle())) {
            typePosition = NZFrames.VERTICAL_MIRROR_IMAGE.getNum();
        } else if (framesType.equals(NZFrames.ROTATE_90.getTitle())) {
            typePosition = NZFrames.ROTATE_90.getNum();
        } else if (framesType.equals(NZFrames.ROTATE_180.getTitle())) {
            typePosition = NZFrames.ROTATE_180.getNum();
        } else if (framesType.equals(NZFrames.ROTATE_270.getTitle())) {
            typePosition = NZFrames.ROTATE_270.getNum();
        }
        setFrmVideoParaEx(context, bean, typePosition);
    }

    //图像翻转
    private void setFrmVideoParaEx(Context context, DeviceInfoBean bean, int typePosition) {
        // MinorMode is the only field written. Mode 1 makes frmVideoParaEx write, and the callback
        // toasts the outcome.
        JSONObject params = new JSONObject();
        try {
            params.put("MinorMode", typePosition);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context, "设置失败，数据格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        IPCManager.getInstance().getDevice(bean.getIotId()).frmVideoParaEx(1, bean.getCh(), params, new IPanelCallback() {
            @Override
            public void onComplete(boolean isSuccess, Object o) {
                if (isSuccess) {
                    Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
