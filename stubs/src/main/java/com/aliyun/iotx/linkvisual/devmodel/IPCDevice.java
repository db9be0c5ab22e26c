/*
 * Stand-in for the LinkVisual SDK's camera device base: one PanelDevice (cloud channel) per
 * iotId, initialised on construction; the family classes (IPCDeviceAJ/EZ) implement the calls.
 * The calls no family overrides are sent here as thing-model services through invokeService:
 * TransControlv2 commands (Payload {"Type","Ch","Dev","Data"}, Opt 1 query, Opt 2 set) or plain
 * services (SensorConfig, AlarmLinkCfg, ScareOff).
 */
package com.aliyun.iotx.linkvisual.devmodel;

import android.content.Context;

import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.data.PanelMethodExtraData;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tmp.utils.TmpEnum;
import com.aliyun.iotx.linkvisual.devmodel.bean.InvokeServiceRequest;
import com.aliyun.iotx.linkvisual.devmodel.constants.TMPConstantsAJ;
import com.aliyun.iotx.linkvisual.devmodel.constants.TMPConstantsEZ;
import com.aliyun.iotx.linkvisual.linkvisualapi.ILinkVisualAPI2Dev;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class IPCDevice implements ILinkVisualAPI2Dev {
    protected PanelDevice panelDevice;
    protected String iotId;
    protected IPanelCallback panelCallback;

    public IPCDevice(Context context, String iotId) {
        this(context, iotId, null);
    }

    public IPCDevice(Context context, String iotId, IPanelCallback panelCallback) {
        this.iotId = iotId;
        this.panelCallback = panelCallback;
        IPCDeviceInit(context);
    }

    /** Builds the cloud-channel PanelDevice; the result goes to panelCallback, if set. */
    private void IPCDeviceInit(Context context) {
        panelDevice = new PanelDevice(iotId, new PanelMethodExtraData(TmpEnum.ChannelStrategy.CLOUD_CHANNEL_ONLY));
        panelDevice.init(context, (success, data) -> {
            if (panelCallback != null) {
                panelCallback.onComplete(success, data);
            }
        });
    }

    public abstract PanelDevice getPanelDevice();

    public abstract String getIotId();

    public abstract boolean isValid();

    public abstract void reInit(Context context);

    public abstract void reInit(Context context, IPanelCallback panelCallback);

    public abstract void getStatus();

    public abstract void getStatus(IPanelCallback panelCallback);

    public abstract void setProperties(Map<String, Object> items);

    public abstract void setProperties(Map<String, Object> items, IPanelCallback panelCallback);

    public abstract void getProperties();

    public abstract void getProperties(IPanelCallback panelCallback);

    public abstract void invokeService(InvokeServiceRequest request);

    public abstract void invokeService(InvokeServiceRequest request, IPanelCallback panelCallback);

    public abstract void BaseInfoAbility(IPanelCallback panelCallback);

    public abstract void PTZActionControl(int type, int step, String control, IPanelCallback panelCallback);

    public abstract void PTZActionControl(int type, int step, String control, int presetIndex,
                                          IPanelCallback panelCallback);

    public abstract void PTZCruiseControl(int channel, IPanelCallback panelCallback);

    public abstract void putEZOsd(String firstTitle, String secondTitle, int titleEnable, int titleLocation,
                                  int timeEnable, int timeLocation, int timeFormat, int mainFontSize,
                                  int subFontSize, IPanelCallback panelCallback);

    public abstract void configAbility(IPanelCallback panelCallback);

    public abstract void lightControl(Map<String, Object> params, IPanelCallback panelCallback);

    public abstract void OSDLineConfig(Map<String, Object> params, IPanelCallback panelCallback);

    public abstract void timeControl(IPanelCallback panelCallback);

    public abstract void formatStorageMedium(IPanelCallback panelCallback);

    public abstract void frmIotRecordCfg(int channel, IPanelCallback panelCallback);

    public abstract void LiveViewAbility(IPanelCallback panelCallback);

    public abstract void overlay();

    public abstract void startPTZ(int actionType, int speed);

    public abstract void startPTZ(int actionType, int speed, IPanelCallback panelCallback);

    public abstract void stopPTZ();

    public abstract void stopPTZ(IPanelCallback panelCallback);

    public abstract void reboot();

    public abstract void reboot(IPanelCallback panelCallback);

    public abstract void queryCardRecordList(long beginTime, long endTime, int querySize, int type);

    public abstract void queryCardRecordList(long beginTime, long endTime, int querySize, int type,
                                             IPanelCallback panelCallback);

    public abstract void queryCardTimeList(long beginTime, long endTime, int querySize, int type,
                                           IPanelCallback panelCallback);

    public abstract void queryRecordByMonth(int year, long month, IPanelCallback panelCallback);

    public abstract void QueryMonthRecord(int year, long month, IPanelCallback panelCallback);

    public abstract void frmIotOsdCfg(boolean isNVR, int type, int channel, JSONObject data,
                                      IPanelCallback panelCallback);

    public abstract void frmOneKeyDriveControl(int type, int channel, int enable, IPanelCallback panelCallback);

    public abstract void frmOneKeyDriveCfg(int type, int channel, int duration, int enableAudio, int enableLight,
                                           IPanelCallback panelCallback);

    public abstract void frmIotAlarmCfg(int type, int channel, JSONObject data, IPanelCallback panelCallback);

    public abstract void frmIotAlarmCfg(int channel, int enable, int sensitive, JSONObject pushCfg,
                                        JSONArray alarmList, JSONObject lightCfg, JSONObject audioCfg,
                                        JSONObject ioAlarmCfg, IPanelCallback panelCallback);

    public abstract void frmIotSDStatus(int type, int channel, JSONObject data, IPanelCallback panelCallback);

    public abstract void frmIotRecordCfg(int type, int channel, int recordMode, JSONArray recordSched,
                                         IPanelCallback panelCallback);

    public abstract void frmAudioPara(int type, int channel, JSONObject data, IPanelCallback panelCallback);

    public abstract void frmIotLightCfg(int type, int channel, JSONObject data, IPanelCallback panelCallback);

    public abstract void frmDevicePara(int type, int channel, JSONObject data, IPanelCallback panelCallback);

    public abstract void videoEffect(int method, int brightness, int contrast, int saturation, int hue,
                                     IPanelCallback panelCallback);

    public abstract void frmVideoParaEx(int type, int channel, JSONObject data, IPanelCallback panelCallback);

    public abstract void frmIotPresetControl(int type, int channel, JSONObject data, IPanelCallback panelCallback);

    /** Reads (type 0) or writes (type 1) the detection rule named frmName on a channel. */
    public void frmRegionalInvasion(String frmName, JSONObject data, int type, int channel,
                                    IPanelCallback panelCallback) {
        transControl(type == 0 ? 1 : 2, type, channel, data, frmName, panelCallback);
    }

    /** Reads the camera's ability set. */
    public void frmDeviceAbility(JSONObject data, int type, IPanelCallback panelCallback) {
        transControl(1, type, 1, data, "frmDeviceAbility", panelCallback);
    }

    /** One step of the dual-lens link calibration: calibration point index and step type. */
    public void frmLinkCorrection(int index, int type, IPanelCallback panelCallback) {
        transControl(2, type, 1, object("Index", index), "frmLinkCorrection", panelCallback);
    }

    public void ptzDirectionCfg(int mode, IPanelCallback panelCallback) {
        transControl(2, mode, 1, object("Mode", mode), "frmPtzDirectionCfg", panelCallback);
    }

    /** Turns the lens towards a point of the picture, given as fractions of its width and height. */
    public void frmPointMove(float x, float y) {
        JSONObject data = object("X", (double) x);
        put(data, "Y", (double) y);
        transControl(2, 1, 1, data, "frmPointMove", panelCallback);
    }

    /** Mode 1 sets a custom alarm sound (data carries it), mode 2 restores the default. */
    public void frmIotSetCustomAudio(int channel, int mode, JSONObject data, IPanelCallback panelCallback) {
        transControl(2, mode, channel, data, "frmIotSetCustomAudio", panelCallback);
    }

    /** Sets the custom alarm sound from an uploaded audio file's URL, played as voiceType says. */
    public void setCustomAudio(int voiceType, String url, IPanelCallback panelCallback) {
        JSONObject data = object("VoiceType", voiceType);
        put(data, "AudioData", url);
        frmIotSetCustomAudio(1, 1, data, panelCallback);
    }

    /** Plays the alarm sound of one alarm type on the camera. */
    public void audioSpeech(int alarmType, IPanelCallback panelCallback) {
        transControl(2, 1, 1, object("AlarmType", alarmType), "frmAudioSpeech", panelCallback);
    }

    /** Alarm linkage as a TransControlv2 command on transUrl. */
    public void AlarmLinkCfg(int opt, int type, int channel, JSONObject data, String transUrl,
                             IPanelCallback panelCallback) {
        transControl(opt, type, channel, data, transUrl, panelCallback);
    }

    /** Alarm linkage service: params carry Method (1 read, 2 write) and the fields. */
    public void alarmLinkCfg(Map<String, Object> params, IPanelCallback panelCallback) {
        service(TMPConstantsEZ.ALARM_LINK_CFG, params, panelCallback);
    }

    /** Sensor (mirror / flip) service: params carry Method (1 read, 2 write) and MinorMode. */
    public void sensorConfig(Map<String, Object> params, IPanelCallback panelCallback) {
        service(TMPConstantsEZ.SENSOR_CONFIG, params, panelCallback);
    }

    /** Starts the camera's deterrence (light and sound). */
    public void scareOff(int enable, int lightEnable, int audioEnable, IPanelCallback panelCallback) {
        Map<String, Object> args = new HashMap<>();
        args.put("Enable", enable);
        args.put("LightEnable", lightEnable);
        args.put("AudioEnable", audioEnable);
        service(TMPConstantsAJ.SCARE_OFF, args, panelCallback);
    }

    private void service(String identifier, Map<String, Object> args, IPanelCallback callback) {
        InvokeServiceRequest request = new InvokeServiceRequest();
        request.setIotId(iotId);
        request.setIdentifier(identifier);
        request.setArgs(args);
        invokeService(request, callback);
    }

    private void transControl(int opt, int type, int channel, JSONObject data, String transUrl,
                              IPanelCallback callback) {
        JSONObject payload = object("Type", type);
        put(payload, "Ch", channel);
        put(payload, "Dev", 1);
        put(payload, "Data", data == null ? new JSONObject() : data);
        String text = payload.toString();
        Map<String, Object> args = new HashMap<>();
        args.put("TransType", 1);
        args.put("Opt", opt);
        args.put("TransUrl", transUrl);
        args.put("PayloadType", 0);
        args.put("PayloadLen", text.length());
        args.put("Payload", text);
        service(TMPConstantsEZ.TRANS_CONTROL_V2, args, callback);
    }

    private static JSONObject object(String key, Object value) {
        return put(new JSONObject(), key, value);
    }

    private static JSONObject put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }
}
