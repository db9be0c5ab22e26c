/*
 * Turns camera operations into service calls on a cloud-only PanelDevice bound to one iotId, and
 * also forwards a set of calls to the LinkVisualAPI singleton. Nearly every operation builds an
 * InvokeServiceRequest with an identifier and an args map, then passes it to one of the two
 * invokeService overloads. Those overloads reject a request with no iotId or identifier, and
 * refuse to send until isValid sees an initialised panelDevice. Many configuration calls wrap a
 * JSON payload in a TransControlv2 envelope through transControlV2 or transControlV2NVR, which
 * turn the caller's ope 0 (get) and 1 (set) into Opt 1 and 2. The panelDevice and panelCallback
 * fields are shared, and reInit replaces both, so calls made without a callback report to
 * whichever callback was stored last.
 */
package com.aliyun.iotx.linkvisual.devmodel;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.tmp.TmpSdk;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.data.PanelMethodExtraData;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tmp.utils.TmpEnum;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iotx.linkvisual.devmodel.bean.InvokeServiceRequest;
import com.aliyun.iotx.linkvisual.devmodel.bean.NvrOSDBean;
import com.aliyun.iotx.linkvisual.devmodel.bean.TransContorLv2Bean;
import com.aliyun.iotx.linkvisual.devmodel.bean.TransControLV2DataBean;
import com.aliyun.iotx.linkvisual.linkvisualapi.ILinkVisualAPI2Dev;
import com.aliyun.iotx.linkvisual.linkvisualapi.LinkVisualAPI;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the device interface by turning each method into either a panel service invocation or
 * a LinkVisualAPI request. Only the panel path is gated by isValid.
 */
public class IPCDeviceEZ extends IPCDevice implements ILinkVisualAPI2Dev {

    private final String TAG = "IPCDeviceEZ";

    public IPCDeviceEZ(Context context, String iotId) {
        super(context, iotId);
    }

    public IPCDeviceEZ(Context context, String iotId, IPanelCallback panelCallback) {
        super(context, iotId, panelCallback);
    }


    @Override
    public PanelDevice getPanelDevice() {
        return this.panelDevice;
    }

    @Override
    public String getIotId() {
        return this.iotId;
    }

    @Override
    public boolean isValid() {
        // Every panel-backed call checks this first. It stays false until a panelDevice exists and
        // its init has finished successfully, so calls made during a pending init fail at once
        // with "init is wrong".
        return panelDevice != null && panelDevice.isInit();
    }

    @Override
    public void reInit(Context context) {
        // Passing true allows one automatic retry if the first init attempt fails.
        IPCDeviceInit(context, iotId, true);
    }

    @Override
    public void reInit(Context context, IPanelCallback listener) {
        // The listener is stored before init starts, so the init result, and every later call made
        // without an explicit callback, reaches this new listener.
        this.panelCallback = listener;
        IPCDeviceInit(context, iotId, true);
    }
    /**
     * ipc 中使用的panelDevice 为云端子设备
     */
    private void IPCDeviceInit(final Context context, final String iotId, final boolean oneMoreTime) {
        try {
            // Each attempt replaces the field, so after a retry isValid and all later calls see
            // the second PanelDevice, not the one that failed.
            this.panelDevice = new PanelDevice(iotId, new PanelMethodExtraData(TmpEnum.ChannelStrategy.CLOUD_CHANNEL_ONLY));//设备通信通道，只能走云端
            this.panelDevice.init(context, new IPanelCallback() {
                @Override
                public void onComplete(boolean success, Object result) {
                    if (!success) {
                        //失败时，再来一次
                        if (oneMoreTime) {
                            // The first failure is swallowed here. The caller only hears about a
                            // failure after the second attempt also fails.
                            IPCDeviceInit(context, iotId, false);
                        } else {
                            if (IPCDeviceEZ.this.panelCallback != null) {
                                IPCDeviceEZ.this.panelCallback.onComplete(success, result);
                            }
                        }
                    } else {
                        if (IPCDeviceEZ.this.panelCallback != null) {
                            IPCDeviceEZ.this.panelCallback.onComplete(success, result);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or initialising the device are only logged. The
            // callback gets no result in this case, so a caller waiting on it must not assume it
            // will always fire.
            Log.e("IPCDevice", "init error     e:" + e.toString());
            Log.e("IPCDevice", "init error     TmpSdk.getCloudProxy:" + TmpSdk.getCloudProxy());
        }
    }

    @Override
    public void getStatus() {
        if (isValid()) {
            // Uses the stored callback. When the device is not ready, the failure is reported
            // synchronously, before this method returns.
            panelDevice.getStatus(panelCallback);
        } else {
            if (panelCallback != null) {
                panelCallback.onComplete(false, "init is wrong");
            }
        }
    }

    @Override
    public void getStatus(IPanelCallback panelCallback) {
        if (isValid()) {
            panelDevice.getStatus(panelCallback);
        } else {
            if (panelCallback != null) {
                panelCallback.onComplete(false, "init is wrong");
            }
        }
    }

    /**
     * 设置属性
     */
    @Override
    public void setProperties(Map<String, Object> properties) {
        // A null map is rejected before the init check, so "request is invalid" wins over "init is
        // wrong" when both apply. An empty map passes and is sent.
        if (properties == null) {
            if (panelCallback != null) {
                panelCallback.onComplete(false, "request is invalid");
            }
            return;
        }
        if (isValid()) {
            // Wraps the properties as {"iotId": ..., "items": properties} and serialises them with
            // fastjson; the panel call expects a JSON string, not a map.
            Map<String, Object> map = new HashMap<>();
            map.put("iotId", iotId);
            map.put("items", properties);
            panelDevice.setProperties(JSON.toJSONString(map), panelCallback);
        } else {
            if (panelCallback != null) {
                panelCallback.onComplete(false, "init is wrong");
            }
        }
    }

    @Override
    public void setProperties(Map<String, Object> properties, IPanelCallback panelCallback) {
        if (properties == null) {
            if (panelCallback != null) {
                panelCallback.onComplete(false, "request is invalid");
            }
            return;
        }
        if (isValid()) {
            Map<String, Object> map = new HashMap<>();
            map.put("iotId", iotId);
            map.put("items", properties);
            panelDevice.setProperties(JSON.toJSONString(map), panelCallback);
        } else {
            if (panelCallback != null) {
                panelCallback.onComplete(false, "init is wrong");
            }
        }
    }

    @Override
    public void getProperties() {
        if (isValid()) {
            panelDevice.getProperties(panelCallback);
        } else {
            if (panelCallback != null) {
                panelCallback.onComplete(false, "init is wrong");
            }
        }
    }

    @Override
    public void getProperties(IPanelCallback panelCallback) {
        if (isValid()) {
            panelDevice.getProperties(panelCallback);
        } else {
            if (panelCallback != null) {
                panelCallback.onComplete(false, "init is wrong");
            }
        }
    }

    private boolean invokeServiceRequestIsValid(InvokeServiceRequest invokeServiceRequest) {
        // Only iotId and identifier are checked: each must be non-null and non-empty. The args are
        // never inspected, so null or empty args still pass.
        if (invokeServiceRequest == null
                || invokeServiceRequest.getIotId() == null || "".equals(invokeServiceRequest.getIotId())
                || invokeServiceRequest.getIdentifier() == null || "".equals(invokeServiceRequest.getIdentifier())) {
            return false;
        }
        return true;
    }

    /**
     * 动作服务调用
     */
    @Override
    public void invokeService(InvokeServiceRequest request) {
        // Validation happens before the readiness check, so a malformed request is reported as
        // invalid even when the device is also uninitialised.
        if (!invokeServiceRequestIsValid(request)) {
            if (panelCallback != null) {
                panelCallback.onComplete(false, "request is invalid");
            }
            return;
        }
        if (isValid()) {
            // The whole request bean, including its args, is serialised by fastjson and sent as
            // the service parameters.
            String params = JSON.toJSONString(request);
            panelDevice.invokeService(params, panelCallback);
        } else {
            if (panelCallback != null) {
                panelCallback.onComplete(false, "init is wrong");
            }
        }
    }

    @Override
    public void invokeService(InvokeServiceRequest request, IPanelCallback panelCallback) {
        if (!invokeServiceRequestIsValid(request)) {
            if (panelCallback != null) {
                panelCallback.onComplete(false, "request is invalid");
            }
            return;
        }
        if (isValid()) {
            String params = JSON.toJSONString(request);
            panelDevice.invokeService(params, panelCallback);
        } else {
            if (panelCallback != null) {
                panelCallback.onComplete(false, "init is wrong");
            }
        }
    }


    @Override
    public void BaseInfoAbility(IPanelCallback listener) {
        // This request has no args set, so it carries only iotId and identifier.
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("BaseInfoAbility");
        invokeService(request, listener);
    }

    @Override
    public void PTZActionControl(int type, int step, String control, IPanelCallback listener) {
        Log.e("PTZ操作", "IPCDevice_PTZActionControl,control:" + control + ",type:" + type + ", step：" + step);
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier(control);
        Map<String, Object> args = new HashMap<>();
        int persetIndex = 20;//对于ptz command 将type转换为Cmd，默认为20
        if ("PtzControl".equals(control)) {
//                当(Cmd = 0x73时， PersetIndex = 20)
//                当(Cmd = 0x74时， PersetIndex = 20)，
            args.put("Cmd", type);
            args.put("Speed", step);
            // PersetIndex is set to 20 for every PtzControl type. For example, type 115 with step
            // 3 sends Cmd 115, Speed 3 and PersetIndex 20.
            args.put("PersetIndex", 20);
            if (type == 115
                    || type == 116) {
                args.put("PersetIndex", persetIndex);
            }
        } else if ("PTZActionControl".equals(control)) {
            Log.e("PTZ操作安佳设备", "code:" + type);
            args.put("ActionType", type);
            args.put("Step", step);
        }
        request.setArgs(args);
        invokeService(request, listener);
    }

    @Override
    public void PTZActionControl(int type, int step, String control, int persetIndex, IPanelCallback listener) {
        Log.e("PTZ操作", "IPCDevice_PTZActionControl,control:" + control + ",code:" + type + ", step：" + step);
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier(control);
        Map<String, Object> args = new HashMap<>();
        if ("PtzControl".equals(control)) {
//                当(Cmd = 0x73/0x74/0x75时，带上PersetIndex)
            Log.e("PTZ操作恩智设备", "");
            args.put("Cmd", type);
            args.put("Speed", step);
            // 115, 116 and 117 are the decimal forms of the 0x73, 0x74 and 0x75 in the comment
            // above. Any other Cmd is sent without PersetIndex.
            if (type == 115
                    || type == 116
                    || type == 117
            ) {
                args.put("PersetIndex", persetIndex);
            }
        } else if ("PTZActionControl".equals(control)) {
            Log.e("PTZ操作安佳设备", "code:" + type);
            Log.e("PTZ操作安佳设备", "step:" + step);
            Log.e("PTZ操作安佳设备", "preset:" + persetIndex);
            args.put("ActionType", type);
            args.put("Step", step);
            // For ActionType 101, 102 or 107 the preset index replaces the step. For example, type
            // 101 with step 5 and preset 3 sends Step 3.
            if (type == 101
                    || type == 102
                    || type == 107
            ) {
                args.put("Step", persetIndex);
            }
        }
        request.setArgs(args);
        invokeService(request, listener);
    }

    @Override
    public void PTZCruiseControl(int channel, IPanelCallback listener) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("TransControlv2");
        Map<String, Object> args = new HashMap<>();
        final JSONObject json = new JSONObject();//新建JSONObject对象
        try {
            // Builds a read (Opt 1) with empty Data.
            json.put("Type", 0);
            json.put("Ch", channel);
            json.put("Command", "frmDevicePara");
            json.put("Data", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        args.put("TransType", 1);
        args.put("Opt", 1);
        args.put("TransUrl", "frmIotOsdCfg");
        args.put("PayloadType", 0);
        // PayloadLen is the character count of the payload. It matches the byte count here because
        // every key and value in this payload is ASCII.
        args.put("PayloadLen", json.toString().length());
        args.put("Payload", json.toString());

        request.setArgs(args);
        invokeService(request, listener);
    }

    /**
     * EZ的OSD设置
     */
    @Override
    public void putEZOsd(String firstTitle, String secondTitle, //参数为2个title
                         int titleEnable, int titleLocation, int timeEnable,//参数分别为 标题开关，标题位置，时间开关
                         int timeLocation, int timeFormat, // 时间位置，时间格式
                         int mainFontSize, int subFontSize, IPanelCallback listener) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("TransControlv2");
        Map<String, Object> args = new HashMap<>();

        args.put("TransType", 1);
        args.put("Opt", 0);
        args.put("TransUrl", "frmIotOsdCfg");
        args.put("PayloadType", 0);
        final JSONObject json = new JSONObject();//新建JSONObject对象
        JSONObject json_data = new JSONObject();//新建JSONObject对象
        JSONObject json_TitleOsd = new JSONObject();
        JSONObject json_TimeOsd = new JSONObject();
        JSONObject json_SubMainTime = new JSONObject();
        try {
            json.put("Type", 1);
            json.put("Dev", 1);
            json.put("Ch", 1);
            json_TitleOsd.put("Enable", titleEnable);
            json_TitleOsd.put("FirstTitle",firstTitle);
            json_TitleOsd.put("SecondTitle",secondTitle);
            // The caller's position is 0-based and the payload's Location is 1-based. For example,
            // titleLocation 0 is sent as Location 1 and titleLocation 2 as Location 3.
            json_TitleOsd.put("Location",titleLocation+1);
            json_SubMainTime.put("Main",new JSONObject());
            json_SubMainTime.put("Sub",new JSONObject());
            json_TimeOsd.put("Enable",timeEnable);
            json_TimeOsd.put("Format",timeFormat);
            // Same shift as the title: timeLocation 0 is sent as Location 1.
            json_TimeOsd.put("Location",timeLocation+1);
            json_data.put("MainFontSize",mainFontSize);
            json_data.put("SubFontSize",subFontSize);
            json_data.put("TimeOsd",json_TimeOsd);
            json_data.put("TitleOsd",json_TitleOsd);
            json.put("Data",json_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // PayloadLen is the byte length in the default charset (UTF-8 on Android), not the
        // character count. A title with CJK characters counts three bytes for each of them.
        args.put("PayloadLen", json.toString().getBytes().length);
        args.put("Payload", json.toString());
        Log.d("putEZOsd", "param:" + args.toString());
        request.setArgs(args);
        invokeService(request, listener);
    }


    @Override
    public void configAbility(IPanelCallback listener) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("DevConfigAbility");
        Map<String, Object> args = new HashMap<>();
        request.setArgs(args);
        invokeService(request, listener);
    }

    @Override
    public void lightControl(Map<String, Object> params, IPanelCallback listener) {
        Log.d("TAG", "灯光设置");

        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("LightConfig");
        request.setArgs(params);
        invokeService(request, listener);
    }

    @Override
    public void OSDLineConfig(Map<String, Object> params, IPanelCallback listener) {
        Log.d("TAG", "OSD设置");

        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("TransControlv2");
        request.setArgs(params);
        invokeService(request, listener);
    }

    @Override
    public void timeControl(IPanelCallback listener) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("TimeConfig");
        Map<String, Object> args = new HashMap<>();
//        Method int32 (08)
//      方法 0手动校时/1手机同步/2服务器同步，
        args.put("Method", 2);
//        time dataTime (12)
//        时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // DateFormat.format accepts a Number as epoch milliseconds, so the long from getTime()
        // formats the same as the Date would, using the device's default time zone.
        args.put("Time", format.format(new Date().getTime()));
        request.setArgs(args);
        invokeService(request, listener);
    }

    @Override
    public void formatStorageMedium(IPanelCallback listener) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("FormatStorageMedium");
        Map<String, Object> args = new HashMap<>();
        request.setArgs(args);
        invokeService(request, listener);
    }

    @Override
    public void frmIotRecordCfg(int channel, IPanelCallback listener) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("frmIotRecordCfg");
        Map<String, Object> args = new HashMap<>();
        args.put("Type", 0);
        args.put("Ch", channel);
        args.put("Data", new JSONObject());
        request.setArgs(args);
        invokeService(request, listener);
    }

    @Override
    public void LiveViewAbility(IPanelCallback listener) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("TransControlv2");
        NvrOSDBean nvrOSDBean = new NvrOSDBean();
        nvrOSDBean.setChanName("IpCamera1230");
        nvrOSDBean.setChanNameTopLeftH(25);//标题从上往下25
        nvrOSDBean.setChanNameTopLeftW(100);//-1到100的整数值(主副码流) 标题从左往右比例位置
        nvrOSDBean.setSDTopLeftH(100);
        nvrOSDBean.setSDTopLeftW(25);
        nvrOSDBean.setOSDAttribute(0);// -0 (1)  0透明 1不透明
        nvrOSDBean.setOSDHourType(0);//NVR-0 高8位OSD_2412小时制/0-24小时制；低8位OSD_字符效果/0-ipc暂不支持
        nvrOSDBean.setOSDType(1);//---1字符（包括数字和图片) 2时间 3字符+时间
        nvrOSDBean.setIsDisplayWeek(1);//0不显示星期，1显示星期
        nvrOSDBean.setIsShowChanName(1);//是否显示OSD通道名称
        nvrOSDBean.setOSDTopLeftH(25);//--1到100的整数值（主副码流）时间从上往下25
        nvrOSDBean.setOSDTopLeftW(80);// 时间从左往右比例位置
        nvrOSDBean.setOSDTopLeftX(253);
        nvrOSDBean.setOSDTopLeftY(0);

        Gson gson = new Gson();
        String json = gson.toJson(nvrOSDBean);
        // The bean goes through a Gson string and back into a JsonObject so it can be nested under
        // "OSD". If creatTransControlV fails it returns null, and the request is still sent with
        // null args.
        request.setArgs(creatTransControlV(gson.fromJson(json, JsonObject.class)));
        Log.d("LiveViewAbility", "request:" + request.toString());
        invokeService(request, listener);
    }

    /**
     * 构建 transControlV2 结构体
     */
    private TransContorLv2Bean creatTransControlV(JsonElement jsonElement) {
        try {
            TransControLV2DataBean dataBean = new TransControLV2DataBean();
            dataBean.setCh(1);//0-15
            dataBean.setDev(1);
            dataBean.setType(0);

            JsonObject data = new JsonObject();
            data.add("OSD", jsonElement);

            List<Integer> list = new ArrayList<>();
            // CopyChannels is always ten zeros.
            for (int i = 0; i < 10; i++) {
                list.add(0);
            }

            Gson gson = new Gson();

            data.add("CopyChannels", gson.toJsonTree(list, new TypeToken<List<Integer>>() {
            }.getType()).getAsJsonArray());

            dataBean.setData(data);

            TransContorLv2Bean transContorLv2Bean = new TransContorLv2Bean();
            transContorLv2Bean.setTransType(1);
            transContorLv2Bean.setOpt(1);
            transContorLv2Bean.setPayloadType(0);
            String payload = gson.toJson(dataBean);
            // PayloadLen here is the byte length in the platform default charset, as in putEZOsd
            // and transControlV2NVR, not the char count of transControlV2. The two differ once the
            // OSD bean holds non-ASCII text.
            transContorLv2Bean.setPayloadLen(payload.getBytes().length);
            transContorLv2Bean.setPayload(payload);
            transContorLv2Bean.setTransUrl("frmSingleLineOSD");
            return transContorLv2Bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

    @Override
    public void overlay() {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("TransControlv2");
        Map<String, Object> args = new HashMap<>();

    }

    /**
     * 获取当前系统时间 String yyyy-M-d'T'H:m:s+09:00
     */
    private String getDateTime() {
        Calendar c = Calendar.getInstance();
        String dateTime = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH) + "T" +
                c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND) + "+09:00";
        Log.d("获取到的本地时间getDateTime: ", dateTime);
        return dateTime;
    }

    @Override
    public void startPTZ(int actionType, int velocity) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("StartPTZAction");
        Map<String, Object> args = new HashMap<>();
        args.put("ActionType", actionType);
        args.put("Speed", velocity);
        request.setArgs(args);
        invokeService(request);
    }

    @Override
    public void startPTZ(int actionType, int velocity, IPanelCallback listener) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("StartPTZAction");
        Map<String, Object> args = new HashMap<>();
        args.put("ActionType", actionType);
        args.put("Speed", velocity);
        request.setArgs(args);
        invokeService(request, listener);
    }

    @Override
    public void stopPTZ() {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("StopPTZAction");
        Map<String, Object> args = new HashMap<>();
        request.setArgs(args);
        invokeService(request);

    }

    @Override
    public void stopPTZ(IPanelCallback listener) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("StopPTZAction");
        Map<String, Object> args = new HashMap<>();
        request.setArgs(args);
        invokeService(request, listener);
    }

    @Override
    public void reboot() {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("Reboot");
        Map<String, Object> args = new HashMap<>();
        request.setArgs(args);
        invokeService(request);
    }

    @Override
    public void reboot(IPanelCallback panelCallback) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("Reboot");
        Map<String, Object> args = new HashMap<>();
        request.setArgs(args);
        invokeService(request, panelCallback);
    }

    @Override
    public void queryCardRecordList(long startTime, long endTime, int count, int type) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("QueryRecordList");
        Map<String, Object> args = new HashMap<>();
        args.put("BeginTime", startTime);
        args.put("EndTime", endTime);
        args.put("QuerySize", count);
        args.put("Type", type);
        request.setArgs(args);
        invokeService(request);
    }

    @Override
    public void queryCardRecordList(long startTime, long endTime, int count, int type, IPanelCallback panelCallback) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("QueryRecordList");
        Map<String, Object> args = new HashMap<>();
        args.put("BeginTime", startTime);
        args.put("EndTime", endTime);
        args.put("QuerySize", count);
        args.put("Type", type);
        request.setArgs(args);
        invokeService(request, panelCallback);
    }


    /** 查询某时间段 有录像的日期
     *
     * @param startTime 起始时间
     * @param endTime 终止时间
     */
    @Override
    public void queryCardTimeList(long startTime, long endTime, int count, int type, IPanelCallback panelCallback) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        Log.d("wang", "IDENTIFIER_QUERY_RECORD_TIME_LIST_type:" + type);
        request.setIdentifier("QueryRecordTimeList");
        Map<String, Object> args = new HashMap<>();
        args.put("BeginTime", startTime);
        args.put("EndTime", endTime);
        args.put("Type", type);
        request.setArgs(args);
        invokeService(request, panelCallback);
    }

    @Override
    public void queryRecordByMonth(int year, long month, IPanelCallback panelCallback) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("QueryRecordByMonth");
        Map<String, Object> args = new HashMap<>();
        args.put("QueryYear", year);
        args.put("QueryMonth", month);
        request.setArgs(args);
        invokeService(request, panelCallback);
    }


    @Override
    public void QueryMonthRecord(int year, long month, IPanelCallback panelCallback) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("QueryMonthRecord");

        Log.d("安佳获取月录像", "year:" + year);
        Log.d("安佳获取月录像", "month:" + month);

        Map<String, Object> args = new HashMap<>();
        // 月份格式为 yyyyMM
        if (month > 9) {
            // Starting the expression with a String makes every + a concatenation. Without it, the
            // int year and long month would be added together as numbers.
            args.put("Month", "" + year + month);
        } else {
            args.put("Month", year + "0" + month);
        }
        request.setArgs(args);
        invokeService(request, panelCallback);
    }

    @Override
    public void capture(IoTCallback callback) {
        LinkVisualAPI.getInstance().capture(iotId, callback);
    }

    @Override
    public void getEventRecordPlan2Dev(int eventType, IoTCallback callback) {
        LinkVisualAPI.getInstance().getEventRecordPlan2Dev(iotId, eventType, callback);
    }

    @Override
    public void addEventRecordPlan2Dev(String plan, int eventType, IoTCallback callback) {
        LinkVisualAPI.getInstance().addEventRecordPlan2Dev(iotId, plan, eventType, callback);
    }

    @Override
    public void deleteEventRecordPlan2Dev(int eventType, IoTCallback callback) {
        LinkVisualAPI.getInstance().deleteEventRecordPlan2Dev(iotId, eventType, callback);
    }

    @Override
    public void queryDevPictureFileList(long beginTime, long endTime, int pageNo, int pageSize, int filterFlag, int fileType, IoTCallback callback) {
        LinkVisualAPI.getInstance().queryDevPictureFileList(iotId, beginTime, endTime, pageNo, pageSize, filterFlag, fileType, callback);
    }

    @Override
    public void deleteDevPictureFile(String fileIds, long date, IoTCallback callback) {
        LinkVisualAPI.getInstance().deleteDevPictureFile(iotId, fileIds, date, callback);
    }

    @Override
    public void getDevPictureFileById(List<String> pictureIds, int imageType, IoTCallback callback) {
        LinkVisualAPI.getInstance().getDevPictureFilesById(iotId, pictureIds, imageType, callback);
    }

    @Override
    public void queryEventLst(long beginTime, long endTime, Integer eventType, int pageStart, int pageSize, IoTCallback callback) {
        LinkVisualAPI.getInstance().queryEventLst(iotId, beginTime, endTime, eventType, pageStart, pageSize, callback);
    }

    @Override
    public void queryVideoLst(int type, int beginTime, int endTime, int recordType, int pageStart, int pageSize, IoTCallback callback) {
        // Re-initialises the API singleton on every call, right before the query is issued.
        LinkVisualAPI.getInstance().init("2.1.3");
        LinkVisualAPI.getInstance().queryVideoLst(iotId, type, beginTime, endTime, recordType, pageStart, pageSize, callback);
    }

    @Override
    public void queryMonthVideos(String month, IoTCallback callback) {
        LinkVisualAPI.getInstance().queryMonthVideos(iotId, month, callback);
    }

    /**
     * 根据不同type与data，发送组装成payLoad
     *
     * @param ope
     * @param type
     * @param ch
     * @param data
     * @param TransUrl
     * @param listener
     */
    private void transControlV2(int ope, int type, int ch, JSONObject data, String TransUrl, IPanelCallback listener) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("TransControlv2");
        Map<String, Object> args = new HashMap<>();
        final JSONObject json = new JSONObject();//新建JSONObject对象
        try {
            json.put("Type", type);
            json.put("Ch", ch);
            json.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        args.put("TransType", 1);
        args.put("Opt", ope);
        args.put("TransUrl", TransUrl);
        args.put("PayloadType", 0);
        // PayloadLen here is the character count, which equals the byte length only while the
        // payload is ASCII. Non-ASCII text in data makes it smaller than the byte count used by
        // transControlV2NVR.
        args.put("PayloadLen", json.toString().length());
        args.put("Payload", json.toString());
        Log.d("IPCDeviceEZ", "PTZCruiseControl_param:" + args);

        request.setArgs(args);
        invokeService(request, listener);
    }

    /**
     * 与transControlV2相同，payLoad中额外带上Command
     *
     * @param ope
     * @param type
     * @param ch
     * @param data
     * @param TransUrl
     * @param command
     * @param listener
     */
    private void transControlV2NVR(int ope, int type, int ch, JSONObject data, String TransUrl, String command, IPanelCallback listener) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("TransControlv2");
        Map<String, Object> args = new HashMap<>();
        final JSONObject json = new JSONObject();//新建JSONObject对象
        try {
            json.put("Type", type);
            json.put("Ch", ch);
            // Same payload as transControlV2 plus a Command field naming the config being
            // accessed.
            json.put("Command", command);
            json.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        args.put("TransType", 1);
        args.put("Opt", ope);
        args.put("TransUrl", TransUrl);
        args.put("PayloadType", 0);
        args.put("PayloadLen", json.toString().getBytes().length);
        args.put("Payload", json.toString());
        Log.d("IPCDeviceEZ", "PTZCruiseControl_param:" + args);

        request.setArgs(args);
        invokeService(request, listener);
    }


    //    frmIotOsdCfg,NVR对应frmSingleLineOSD
    @Override
    public void frmIotOsdCfg(boolean isNVR, int ope, int channel, JSONObject data, IPanelCallback listener) {
        // Any ope other than 0 or 1 sends nothing and never calls the listener. For NVR devices
        // the request goes to frmSingleLineOSD with Command frmIotOsdCfg; other devices use
        // frmIotOsdCfg as the URL and send no Command.
        if (ope == 0 || ope == 1) {
            if (isNVR) {
                // ope 0 becomes Opt 1 with Type 0, and ope 1 becomes Opt 2 with Type 1.
                transControlV2NVR(ope + 1, ope, channel, data, "frmSingleLineOSD", "frmIotOsdCfg", listener);
            } else {
                transControlV2(ope + 1, ope, channel, data, "frmIotOsdCfg", listener);
            }
        }
    }

    //    frmOneKeyDriveControl
    @Override
    public void frmOneKeyDriveControl(int ope, int channel, int Enable, IPanelCallback listener) {
        // A get (ope 0) sends empty Data, and a set (ope 1) sends only Enable. Any other ope sends
        // nothing.
        if (ope == 0) {
            JSONObject data = new JSONObject();
            transControlV2(1, ope, channel, data, "frmOneKeyDriveControl", listener);
        } else if (ope == 1) {
            try {
                JSONObject json = new JSONObject();//新建JSONObject对象
                json.put("Enable", Enable);
                transControlV2(2, ope, channel, json, "frmOneKeyDriveControl", listener);
            } catch (JSONException e) {
                // If building the set payload fails, no request is sent and the listener is never
                // called.
                e.printStackTrace();
            }

        }
    }

    //    frmOneKeyDriveCfg
    @Override
    public void frmOneKeyDriveCfg(int ope, int channel, int Duration, int enableAudio, int enableLight, IPanelCallback listener) {
        // A set sends Duration, EnableAudio and EnableLight. A get sends empty Data, and the three
        // values are ignored.
        if (ope == 0) {
            JSONObject data = new JSONObject();
            transControlV2(1, ope, channel, data, "frmOneKeyDriveCfg", listener);
        } else if (ope == 1) {
            try {
                JSONObject json = new JSONObject();//新建JSONObject对象
                json.put("Duration", Duration);
                json.put("EnableAudio", enableAudio);
                json.put("EnableLight", enableLight);
                transControlV2(2, ope, channel, json, "frmOneKeyDriveCfg", listener);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 报警配置获取Get：ope = 0
     * <p>
     * 报警配置设置Set：ope = 1
     *
     * @param ope
     * @param channel
     * @param data
     * @param listener
     */
    @Override
    public void frmIotAlarmCfg(int ope, int channel, JSONObject data, IPanelCallback listener) {
        // Maps get and set onto Opt 1 and 2 with the caller's data unchanged. Any other ope is
        // dropped without calling the listener.
        if (ope == 0)
            transControlV2(1, ope, channel, data, "frmIotAlarmCfg", listener);//组装成frmIotAlarmCfg
        else if (ope == 1)
            transControlV2(2, ope, channel, data, "frmIotAlarmCfg", listener);//组装成frmIotAlarmCfg
    }


    /**
     * @param channel
     * @param listener
     */
    @Override
    public void frmIotAlarmCfg(int channel, int enable, int sensitive, JSONObject pushCfg,
                               JSONArray alarmList, JSONObject lightCfg, JSONObject audioCfg, JSONObject ioAlarmCfg, IPanelCallback listener) {

        // Builds the alarm set payload. org.json's put removes the key when the value is null, so
        // a null config object leaves its key out of the payload entirely.
        JSONObject json_set = new JSONObject();

        try {
            json_set.put("Enable", enable);
            json_set.put("Sensitive", sensitive);
            json_set.put("PushCfg", pushCfg);
            json_set.put("AlarmList", alarmList);
            json_set.put("LightCfg", lightCfg);
            json_set.put("AudioCfg", audioCfg);
            json_set.put("IOAlarmCfg", ioAlarmCfg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("报警配置设置", "设置报警数据：" + json_set.toString());

        // Always a set, so it goes out with Opt 2 and Type 1 through the ope-based overload.
        frmIotAlarmCfg(1, channel, json_set, listener);//组装成frmIotAlarmCfg，使用ope为1的Set方式
    }

    //    frmIotSDStatus
    @Override
    public void frmIotSDStatus(int ope, int channel, JSONObject data, IPanelCallback listener) {
        // A get reads frmIotSDStatus, but a set goes to a different URL, frmIotSDFormat, with Opt
        // 2.
        if (ope == 0)
            transControlV2(1, ope, channel, data, "frmIotSDStatus", listener);
        else if (ope == 1)
            transControlV2(2, ope, channel, data, "frmIotSDFormat", listener);
    }

    /**
     * 录像配置获取Get：ope = 0
     * <p>
     * 录像配置设置Set：ope = 1
     *
     * @param ope
     * @param channel
     * @param recordMode
     * @param recordSched
     * @param listener
     */
    @Override
    public void frmIotRecordCfg(int ope, int channel, int recordMode, JSONArray recordSched, IPanelCallback listener) {
        // A get sends empty Data, and recordMode and recordSched are ignored. Only a set (ope 1)
        // fills RecordMode and RecordSched.
        JSONObject data = new JSONObject();
        if (ope == 0) {
            transControlV2(1, ope, channel, data, "frmIotRecordCfg", listener);//组装成frmIotRecordCfg
        } else if (ope == 1) {

            try {
                data.put("RecordMode", recordMode);
                data.put("RecordSched", recordSched);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            transControlV2(2, ope, channel, data, "frmIotRecordCfg", listener);//组装成frmIotRecordCfg
        }
    }


    /**
     * frmAudioPara
     *
     * @param channel
     * @param data
     * @param listener
     */
    @Override
    public void frmAudioPara(int ope, int channel, JSONObject data, IPanelCallback listener) {
        // Passes the caller's data through unchanged. ope 0 or 1 becomes Opt 1 or 2, and any other
        // ope sends nothing.
        if (ope == 0)
            transControlV2(1, ope, channel, data, "frmAudioPara", listener);
        else if (ope == 1)
            transControlV2(2, ope, channel, data, "frmAudioPara", listener);
    }

    /**
     * frmIotLightCfg
     *
     * @param channel
     * @param data
     * @param listener
     */
    @Override
    public void frmIotLightCfg(int ope, int channel, JSONObject data, IPanelCallback listener) {

        // Same get/set mapping as frmAudioPara, using the frmIotLightCfg URL.
        if (ope == 0)
            transControlV2(1, ope, channel, data, "frmIotLightCfg", listener);
        else if (ope == 1)
            transControlV2(2, ope, channel, data, "frmIotLightCfg", listener);

    }

    //frmDevicePara
    @Override
    public void frmDevicePara(int ope, int channel, JSONObject data, IPanelCallback listener) {
        // Opt is fixed at 1 whatever ope is, and ope only sets Type. So ope 1 sends Opt 1 with
        // Type 1.
        transControlV2(1, ope, channel, data, "frmDevicePara", listener);
    }


    //    VideoEffect
    @Override
    public void videoEffect(int type, int mBrightness, int mContrast, int mSaturation, int mHue, IPanelCallback listener) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier("VideoEffect");
        Map<String, Object> args = new HashMap<>();
        // Only Method 2 attaches the four picture values. Any other type sends Method alone.
        args.put("Method", type);//  0-Get、2-Set
        if (type == 2) {
            args.put("Brigthness", mBrightness);
            args.put("Contrast", mContrast);
            args.put("Saturation", mSaturation);
            args.put("Hue", mHue);
        }
        request.setArgs(args);
        invokeService(request, listener);
    }


    //   frmVideoParaEx
    @Override
    public void frmVideoParaEx(int ope, int channel, JSONObject data, IPanelCallback listener) {
        // Standard get/set mapping to Opt 1 or 2; any other ope sends nothing.
        if (ope == 0)
            transControlV2(1, ope, channel, data, "frmVideoParaEx", listener);
        else if (ope == 1)
            transControlV2(2, ope, channel, data, "frmVideoParaEx", listener);
    }


    //frmIotPresetControl
    @Override
    public void frmIotPresetControl(int ope, int channel, JSONObject data, IPanelCallback listener) {
        // Any positive ope is sent as Opt 2 and anything else as Opt 1, while Type keeps the raw
        // ope. For example, ope 3 sends Opt 2 with Type 3, and ope -1 sends Opt 1 with Type -1.
        transControlV2(ope > 0 ? 2 : 1, ope, channel, data, "frmIotPresetControl", listener);
    }

}
