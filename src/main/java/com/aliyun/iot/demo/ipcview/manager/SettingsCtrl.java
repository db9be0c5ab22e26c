/*
 * Fetches a camera device's thing-model properties through IPCManager and mirrors each known
 * property into the app's local settings store (SharePreferenceManager), and pushes setting
 * changes back to the device. getProperties sends the read request and hands an anonymous
 * IPanelCallback the reply; the callback parses the JSON text, stops on a non-200 "code", then
 * walks the "data" object key by key. Each property is written locally only when the device value
 * differs from the stored one. updateSettings is the write path: it forwards a caller-built
 * property map unchanged, and the caller's callback gets the device's answer.
 */
package com.aliyun.iot.demo.ipcview.manager;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iotx.linkvisual.IPCManager;

import java.util.Map;

public class SettingsCtrl {
    /**
     * Holder class for the single instance: the JVM initialises it once, on the first getInstance
     * call, so the instance is created lazily and only once even when several threads call first.
     */
    private static class SettingsCtrlHolder {
        public static final SettingsCtrl INSTANCE = new SettingsCtrl();
    }
    private SettingsCtrl() {

    }
    public static SettingsCtrl getInstance() {
        return SettingsCtrlHolder.INSTANCE;
    }
    /**
     * Asynchronous: returns at once, and local settings change later, inside onComplete. It has no
     * callback of its own, so callers learn of changes only by reading SharePreferenceManager
     * afterwards.
     */
    public void getProperties(String iotId) {

        // 读取设备物模型属性，并同步到本地设置
        IPCManager.getInstance().getDevice(iotId).getProperties(new IPanelCallback() {
            @Override
            public void onComplete(boolean success, Object o) {
                // Proceeds only on a successful, non-null reply whose text form isn't empty; any
                // other reply leaves every local setting as it was.
                if(success && o != null && !"".equals(String.valueOf(o))){
                    Log.d("获取设备的物模型属性", "o:"+o.toString());
                    // The reply is handled as text and re-parsed, so any object whose string form
                    // is the JSON of the response works here.
                    JSONObject rootObject = JSONObject.parseObject(String.valueOf(o));
                    // A "code" key that is present but not 200 means the call failed and nothing
                    // is applied; when "code" is absent the data is still applied if present.
                    if(rootObject.containsKey("code") && rootObject.getInteger("code") != 200){
                        //接口调用失败
                        return;
                    }else if(rootObject.containsKey("data")){

                        // Every property below has the shape {"Name": {"value": ...}}; a name or
                        // its "value" that is missing is skipped, so a partial reply updates only
                        // what it contains.
                        try {
                            JSONObject dataObject = rootObject.getJSONObject("data");
                            if (dataObject.containsKey("MicSwitch")) {
                                JSONObject micObject = dataObject.getJSONObject("MicSwitch");
                                if(micObject.containsKey("value")) {
                                    // Only exactly 1 means on; 0, 2 or any other integer maps to
                                    // false.
                                    boolean flag = micObject.getInteger("value") == 1 ? true : false;
                                    // XOR is true only when the two booleans differ, so the store
                                    // is written only on a change. Example: device value 0 and
                                    // stored true gives flag false, false ^ true is true, so
                                    // setMicSwitch(false) runs; device value 1 with stored true
                                    // gives no write.
                                    if( flag ^ SharePreferenceManager.getInstance().getMicSwitch()) {
                                        SharePreferenceManager.getInstance().setMicSwitch(flag);
                                    }
                                }
                            }

                            if (dataObject.containsKey("SpeakerSwitch")) {
                                JSONObject speakerObject = dataObject.getJSONObject("SpeakerSwitch");
                                if(speakerObject.containsKey("value")) {
                                    boolean flag = speakerObject.getInteger("value") == 1 ? true : false;
                                    if( flag ^ SharePreferenceManager.getInstance().getSpeakerSwitch()) {
                                        SharePreferenceManager.getInstance().setSpeakerSwitch(flag);
                                    }
                                }
                            }

                            if (dataObject.containsKey("StatusLightSwitch")) {
                                JSONObject statusLightObject = dataObject.getJSONObject("StatusLightSwitch");
                                if(statusLightObject.containsKey("value")) {
                                    boolean flag = statusLightObject.getInteger("value") == 1 ? true : false;
                                    if( flag ^ SharePreferenceManager.getInstance().getStatusLightSwitch()) {
                                        SharePreferenceManager.getInstance().setStatusLightSwitch(flag);
                                    }
                                }
                            }

                            // Unlike the switches, the mode is kept as the raw integer from the
                            // device, with no mapping, and written only when it differs from the
                            // stored value.
                            if (dataObject.containsKey("DayNightMode")) {
                                JSONObject dayNightModeObject = dataObject.getJSONObject("DayNightMode");
                                if(dayNightModeObject.containsKey("value")) {
                                    int value = dayNightModeObject.getInteger("value");
                                    if(value != SharePreferenceManager.getInstance().getDayNightMode()) {
                                        SharePreferenceManager.getInstance().setDayNightMode(value);
                                    }
                                }
                            }

                            // Main-stream and sub-stream quality are separate properties, each
                            // stored under its own setter.
                            if (dataObject.containsKey("StreamVideoQuality")) {
                                JSONObject streamVideoQualityObject = dataObject.getJSONObject("StreamVideoQuality");
                                if(streamVideoQualityObject.containsKey("value")) {
                                    int value = streamVideoQualityObject.getInteger("value");
                                    if(value != SharePreferenceManager.getInstance().getStreamVideoQuality()) {
                                        SharePreferenceManager.getInstance().setStreamVideoQuality(value);
                                    }
                                }
                            }

                            if (dataObject.containsKey("SubStreamVideoQuality")) {
                                JSONObject subStreamVideoQualityObject = dataObject.getJSONObject("SubStreamVideoQuality");
                                if(subStreamVideoQualityObject.containsKey("value")) {
                                    int value = subStreamVideoQualityObject.getInteger("value");
                                    if(value != SharePreferenceManager.getInstance().getSubStreamVideoQuality()) {
                                        SharePreferenceManager.getInstance().setSubStreamVideoQuality(value);
                                    }
                                }
                            }

                            // The device key is "ImageFlipState" but it is kept through
                            // getImageFlip/setImageFlip; renaming either side breaks this match.
                            if (dataObject.containsKey("ImageFlipState")) {
                                JSONObject imageFlipStateObject = dataObject.getJSONObject("ImageFlipState");
                                if(imageFlipStateObject.containsKey("value")) {
                                    int value = imageFlipStateObject.getInteger("value");
                                    if(value != SharePreferenceManager.getInstance().getImageFlip()) {
                                        SharePreferenceManager.getInstance().setImageFlip(value);
                                    }
                                }
                            }

                            // Same 1-means-on mapping and write-on-change rule as MicSwitch.
                            if (dataObject.containsKey("EncryptSwitch")) {
                                JSONObject encryptSwitchObject = dataObject.getJSONObject("EncryptSwitch");
                                if(encryptSwitchObject.containsKey("value")) {
                                    boolean flag = encryptSwitchObject.getInteger("value") == 1 ? true : false;
                                    if( flag ^ SharePreferenceManager.getInstance().getEncryptSwitch()) {
                                        SharePreferenceManager.getInstance().setEncryptSwitch(flag);
                                    }
                                }
                            }

                            if (dataObject.containsKey("AlarmSwitch")) {
                                JSONObject alarmSwitchObject = dataObject.getJSONObject("AlarmSwitch");
                                if(alarmSwitchObject.containsKey("value")) {
                                    boolean flag = alarmSwitchObject.getInteger("value") == 1 ? true : false;
                                    if( flag ^ SharePreferenceManager.getInstance().getAlarmSwitch()) {
                                        SharePreferenceManager.getInstance().setAlarmSwitch(flag);
                                    }
                                }
                            }

                            if (dataObject.containsKey("MotionDetectSensitivity")) {
                                JSONObject motionDetectSensitivityObject = dataObject.getJSONObject("MotionDetectSensitivity");
                                if(motionDetectSensitivityObject.containsKey("value")) {
                                    int value = motionDetectSensitivityObject.getInteger("value");
                                    if(value != SharePreferenceManager.getInstance().getMotionDetectSensitivity()) {
                                        SharePreferenceManager.getInstance().setMotionDetectSensitivity(value);
                                    }
                                }
                            }

                            if (dataObject.containsKey("VoiceDetectionSensitivity")) {
                                JSONObject voiceDetectionSensitivityObject = dataObject.getJSONObject("VoiceDetectionSensitivity");
                                if(voiceDetectionSensitivityObject.containsKey("value")) {
                                    int value = voiceDetectionSensitivityObject.getInteger("value");
                                    if(value != SharePreferenceManager.getInstance().getVoiceDetectSensitivity()) {
                                        SharePreferenceManager.getInstance().setVoiceDetectSensitivity(value);
                                    }
                                }
                            }

                            if (dataObject.containsKey("AlarmFrequencyLevel")) {
                                JSONObject alarmFrequencyLevelObject = dataObject.getJSONObject("AlarmFrequencyLevel");
                                if(alarmFrequencyLevelObject.containsKey("value")) {
                                    int value = alarmFrequencyLevelObject.getInteger("value");
                                    if(value != SharePreferenceManager.getInstance().getAlarmFrequencyLevel()) {
                                        SharePreferenceManager.getInstance().setAlarmFrequencyLevel(value);
                                    }
                                }
                            }

                            // The storage status, record mode and capacities are read-only device
                            // facts mirrored here so that screens can show them without a device
                            // round trip.
                            if (dataObject.containsKey("StorageStatus")) {
                                JSONObject storageSavingStatusObject = dataObject.getJSONObject("StorageStatus");
                                if(storageSavingStatusObject.containsKey("value")) {
                                    int value = storageSavingStatusObject.getInteger("value");
                                    if(value !=SharePreferenceManager.getInstance().getStorageStatus()) {
                                        SharePreferenceManager.getInstance().setStorageStatus(value);
                                    }
                                }
                            }

                            if (dataObject.containsKey("StorageTotalCapacity")) {
                                JSONObject storageTotalCapacityObject = dataObject.getJSONObject("StorageTotalCapacity");
                                if(storageTotalCapacityObject.containsKey("value")) {
                                    // getFloatValue yields a primitive float, so capacities are
                                    // compared and stored as floats rather than integers.
                                    float value = storageTotalCapacityObject.getFloatValue("value");
                                    // Exact float inequality: a reported 15.5 against a stored
                                    // 15.5 causes no write, while 15.5 against 15.499 rewrites the
                                    // stored value.
                                    if(value !=SharePreferenceManager.getInstance().getStorageTotalCapacity()) {
                                        SharePreferenceManager.getInstance().setStorageTotalCapacity(value);
                                    }
                                }
                            }

                            if (dataObject.containsKey("StorageRemainCapacity")) {
                                JSONObject remainCapacityObject = dataObject.getJSONObject("StorageRemainCapacity");
                                if(remainCapacityObject.containsKey("value")) {
                                    float value = remainCapacityObject.getFloatValue("value");
                                    if(value !=SharePreferenceManager.getInstance().getStorageRemainingCapacity()) {
                                        SharePreferenceManager.getInstance().setStorageRemainingCapacity(value);
                                    }
                                }
                            }

                            if (dataObject.containsKey("StorageRecordMode")) {
                                JSONObject storageRecordModeObject = dataObject.getJSONObject("StorageRecordMode");
                                if(storageRecordModeObject.containsKey("value")) {
                                    int value = storageRecordModeObject.getInteger("value");
                                    if(value !=SharePreferenceManager.getInstance().getStorageRecordMode()) {
                                        SharePreferenceManager.getInstance().setStorageRecordMode(value);
                                    }
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

            }
        });
    }
    /**
     * Sends the map as it is, so its keys must be the device's property names (for example
     * "MicSwitch" with 1 or 0). The local store is not updated here; after a change, a later
     * getProperties call brings it back in line.
     */
    public void updateSettings(String iotId, Map<String, Object> map, IPanelCallback callback) {
        Log.d("updateSettings", "onComplete:" + map);
        IPCManager.getInstance().getDevice(iotId).setProperties(map, callback);
    }
}
