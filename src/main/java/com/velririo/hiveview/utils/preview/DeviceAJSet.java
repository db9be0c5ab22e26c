/*
 * Reads property snapshots of AJ cameras from a fastjson object, turns them into UI actions, and
 * writes the settings the user picks back to the device. Each reader takes one property, such as
 * StreamWorkMode, LightConfig or ImageFlipState. That property's payload is itself a JSON string
 * with a "value" field. The reader then either tells VideGridInterface or VideoGridViewModel what
 * to show, or opens a selector popup. Selections return through setAJFrames, setAJLamplight or
 * setWeakLightSwitch. Each builds {"items":{Property:value},"iotId":id} and sends it with
 * PanelDevice.setProperties, showing the outcome as a toast.
 */
package com.velririo.hiveview.utils.preview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.blankj.utilcode.util.ToastUtils;
import com.bryant.selectorlibrary.DSelectorPopup;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.HSVViewData;
import com.velririo.hiveview.bean.MyData;
import com.velririo.hiveview.em.AJFrames;
import com.velririo.hiveview.em.HSVData;
import com.velririo.hiveview.inter.ez.VideGridInterface;
import com.velririo.hiveview.model.VideoGridViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceAJSet {
    private final String TAG = "DeviceAJSet";
    /**
     * Created on the first getInstance call and reused afterwards; the class keeps no other state.
     */
    private static DeviceAJSet deviceAJSet;

    private DeviceAJSet() {
    }

    public static DeviceAJSet getInstance() {
        if (deviceAJSet == null) {
            deviceAJSet = new DeviceAJSet();
        }
        return deviceAJSet;
    }

    //获取视频流模式
    public void streamWorkMode(Context context, JSONObject json, DeviceInfoBean bean, int state, VideGridInterface videGridInterface, VideoGridViewModel videoGridViewModel) {
        // Each property arrives as a JSON string and is parsed again here; the null checks below
        // treat a missing property as unsupported.
        JSONObject jsonStreamWorkMode = JSONObject.parseObject(json.getString("StreamWorkMode"));
        JSONObject jsonExtraCapabilities = JSONObject.parseObject(json.getString("ExtraCapabilities"));
        // A null bean makes the whole call a no-op, so the right tool area keeps whatever state it
        // had.
        if (bean != null) {
            Log.d(TAG, "jsonExtraCapabilities:" + jsonExtraCapabilities);
            if (jsonExtraCapabilities != null) {
                // The capability string is stored on the bean before isBinocular and
                // isWeakLightSwitch are consulted.
                bean.setExtraCapabilities(jsonExtraCapabilities.getString("value"));
                if (bean.isBinocular()) {
                    videoGridViewModel.postBinocular(true);
                    if (jsonStreamWorkMode == null) {
                        // A binocular device that lacks StreamWorkMode only hides the right tool
                        // area; the state argument is then ignored.
                        videGridInterface.postToolRight(false);
                    } else {
                        int value = jsonStreamWorkMode.getIntValue("value");
                        // For binocular devices, state 1 refreshes the dual-stream flag, 2 opens
                        // the mode selector and 3 resets the mode; any other state does nothing,
                        // not even a tool area update.
                        switch (state) {
                            case 1:
                                Log.d(TAG, "doubleFlow改变value：" + value);
                                // Dual-stream counts as on only for value 4, so a value of 3 posts
                                // false.
                                videGridInterface.postDoubleFlow(bean, value == 4);
                                videGridInterface.postToolRight(true);
                                break;
                            case 2:
                                ArrayList<String> list = new ArrayList<>();
                                // Labels are copied from getAjBinocular in list order, and the
                                // current StreamWorkMode value is passed along with them.
                                List<MyData> myDataList = new MyData().getAjBinocular();
                                for (int i = 0; i < myDataList.size(); i++) {
                                    list.add(myDataList.get(i).getText());
                                }
                                videGridInterface.onDSelectorPopup(bean.getIotId(), list, value);
                                videGridInterface.postToolRight(true);
                                break;
                            case 3:
                                // Requests binocular mode 0 for this device and leaves the tool
                                // area untouched.
                                videGridInterface.setBinocular(bean.getIotId(), 0, false);
                                break;
                        }
                    }
                } else if (bean.isWeakLightSwitch()) {
                    //弱光模式   低功耗
                    videGridInterface.postToolRight(true);
                    // The tool area is shown before this property is checked and is hidden again
                    // below if WeakLightSwitch is missing.
                    JSONObject jsonWeakLightSwitsh = JSONObject.parseObject(json.getString("WeakLightSwitch"));
                    Log.d(TAG, "weakLightSwitch:" + jsonWeakLightSwitsh);
                    if (jsonWeakLightSwitsh != null) {
                        int value = jsonWeakLightSwitsh.getIntValue("value");
                        switch (state) {
                            case 1:
                                Log.d(TAG, "doubleFlow改变value：" + value);
                                videoGridViewModel.postWeakLightSwitch(value);
                                break;
                            // Writes the inverse of the current value: 1 becomes 0, and any other
                            // value, including 0, becomes 1.
                            case 2:
                                //切换开关状态
                                setWeakLightSwitch(context, bean.getIotId(), value == 1 ? 0 : 1, videoGridViewModel);
                                break;
                        }
                    } else {
                        videGridInterface.postToolRight(false);
                    }

                } else {
                    // Devices with neither capability get no right tool area.
                    videGridInterface.postToolRight(false);
                }
            } else {
                // No ExtraCapabilities property at all is treated the same as no capability.
                videGridInterface.postToolRight(false);
            }
        }
    }
    /**
     * extraCapabilities defaults to an empty string, so the af_protocol_4 check is false when the
     * capability property is missing. Labels follow the getAjLamp order, and the same MyData list
     * is passed along with them.
     */
    public void lightConfigAJ(DeviceInfoBean deviceInfoBean, JSONObject json,VideGridInterface videGridInterface){
        JSONObject lightConfig = JSONObject.parseObject(json.getString("LightConfig"));
        JSONObject jsonExtraCapabilities = JSONObject.parseObject(json.getString("ExtraCapabilities"));
        String extraCapabilities = "";
        if(jsonExtraCapabilities!=null){
            extraCapabilities = jsonExtraCapabilities.getString("value");
        }
        if(lightConfig == null){
            // Only a toast is shown; the interface is not called when LightConfig is absent.
            ToastUtils.showShort("当前设备暂不支持灯光设置");
        }else {
            int lightConfigIntger = lightConfig.getIntValue("value");
            List<MyData> ajLamp = new MyData().getAjLamp();
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < ajLamp.size(); i++) {
                list.add(ajLamp.get(i).getText());
            }
            // A null interface skips the popup without any message.
            if(videGridInterface!=null) {
                videGridInterface.lightConfigPopup(lightConfigIntger, deviceInfoBean, extraCapabilities.contains("af_protocol_4"),list, ajLamp);
            }

        }

    }

    //读取图像翻转状态并弹出旋转选择窗口
    public void getAJIsSpin(Context context, List<HSVViewData> hsvList, JSONObject json, DeviceInfoBean bean) {
        JSONObject json2 = JSONObject.parseObject(json.getString("ImageFlipState"));
        if (json2 == null) {
            ToastUtils.showShort("当前设备暂不支持图像设置");
        } else {
            // This value becomes the starting offset of every popup opened below.
            int ImageFlipStateValue = json2.getIntValue("value");
            if (hsvList != null) {
                // Each entry flagged ROTATE opens its own popup anchored to that entry's view; if
                // no entry is flagged, or the list is null, nothing is shown.
                for (HSVViewData hsvData : hsvList) {
                    //如果有旋转
                    if (hsvData.getHsvData() == HSVData.ROTATE) {
                        spinAJPopup(context, hsvData.getView(), bean, ImageFlipStateValue);
                    }
                }
            }
        }
    }

    //此时针对的是安佳旋转pop的选择
    public void spinAJPopup(Context context, View view, DeviceInfoBean bean, int ImageFlipStateValue) {
        // The raw ImageFlipState value is given to setOffset against this exact label order, so
        // reordering these lines changes which option a device value selects.
        ArrayList<String> list = new ArrayList<>();
        list.add(AJFrames.NORMAL.getTitle());
        list.add(AJFrames.OPPOSITE_ANGLES_OVERTURN.getTitle());
        list.add(AJFrames.LEVEL_MIRROR_IMAGE.getTitle());
        list.add(AJFrames.VERTICAL_MIRROR_IMAGE.getTitle());
        ((Activity) context).runOnUiThread(() -> {
            // runOnUiThread lets this be called from a background callback; context must be an
            // Activity, or the cast throws ClassCastException.
            DSelectorPopup popup = new DSelectorPopup(((Activity) context), list);

            popup.setTitleText("图像设置");
            popup.setOffset(ImageFlipStateValue);
            popup.setButtonText("确定");
            popup.build();
            if (!popup.isShowing())
                popup.popOutShadow(view);
            // The chosen title string, not its position, is forwarded to setAJFrames together with
            // the bean's iotId.
            popup.setSelectorListener((position, framesType) -> {
                Log.d(TAG, "安佳旋转选择弹窗_framesType:" + framesType);
                setAJFrames(context, bean.getIotId(), framesType);
            });
        });
    }

    //后台设置安佳旋转参数
    public void setAJFrames(Context context, String iotId, String framesType) {
        // Maps a popup title back to its AJFrames number; a title that matches none of the four
        // leaves num at 0.
        int num = 0;
        if (framesType.equals(AJFrames.NORMAL.getTitle())) {
            num = AJFrames.NORMAL.getNum();
        } else if (framesType.equals(AJFrames.LEVEL_MIRROR_IMAGE.getTitle())) {
            num = AJFrames.LEVEL_MIRROR_IMAGE.getNum();
        } else if (framesType.equals(AJFrames.VERTICAL_MIRROR_IMAGE.getTitle())) {
            num = AJFrames.VERTICAL_MIRROR_IMAGE.getNum();
        } else if (framesType.equals(AJFrames.OPPOSITE_ANGLES_OVERTURN.getTitle())) {
            num = AJFrames.OPPOSITE_ANGLES_OVERTURN.getNum();
        }
        // The body sent is {"items":{"ImageFlipState":num},"iotId":iotId}.
        JSONObject items = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        items.put("ImageFlipState", num);
        jsonObject.put("items", items);
        jsonObject.put("iotId", iotId);
        setProperties(context, iotId, jsonObject.toString());
    }

    //设置安佳灯光，需要时先通过PTZ控制
    public void setAJLamplight(Context context, String iotId, boolean point, int value, int lightConfig) {
        // When point is true, a PTZ action (GET_PRE code, 5, "PTZActionControl", value) is sent
        // first, and the LightConfig write below goes out without waiting for its callback.
        if (point) {
            ptzActionControl(context, iotId, ActionTypeEnum.GET_PRE, 5, "PTZActionControl", value);
        }
        JSONObject items = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        items.put("LightConfig", lightConfig);
        jsonObject.put("items", items);
        jsonObject.put("iotId", iotId);

        PanelDevice mPanelDevice = new PanelDevice(iotId);
        setProperties(context, iotId, jsonObject.toString());
    }

    //ptz设备的控制
    private void ptzActionControl(Context context, String iotId, ActionTypeEnum typeEnum, int value, String ptz, int ptzValue) {
        // Only setAJLamplight calls this, which is why both toasts report the light setting.
        IPCManager.getInstance().getDevice(iotId).PTZActionControl(typeEnum.getCodeAJ(), value, ptz, ptzValue, (status, o) -> {
            if (status) {
                Toast.makeText(context, "灯光设置成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "灯光设置失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //后台设置摄像头参数
    private void setProperties(Context context, String iotId, String properties) {
        // A new PanelDevice is built for each write; the callback only shows a success or failure
        // toast and stores nothing.
        PanelDevice mPanelDevice = new PanelDevice(iotId);
        IPanelCallback panelCallback = new IPanelCallback() {
            @Override
            public void onComplete(boolean status, Object o) {
                if (status) {
                    Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        mPanelDevice.setProperties(properties, panelCallback);
    }

    /**
     * The view model is told the new value only after the device confirms it, so on failure the
     * value posted earlier stays in place; a null view model skips that step.
     */
    public void setWeakLightSwitch(Context context, String iotId, int weakLightSwitch, VideoGridViewModel videoGridViewModel) {
        PanelDevice mPanelDevice = new PanelDevice(iotId);
        JSONObject items = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        items.put("WeakLightSwitch", weakLightSwitch);
        jsonObject.put("items", items);
        jsonObject.put("iotId", iotId);
        IPanelCallback panelCallback = new IPanelCallback() {
            @Override
            public void onComplete(boolean status, Object o2) {
                Log.d(TAG, "设置低功耗是否开启：" + o2);
                if (status) {
                    Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
                    if (videoGridViewModel != null) {
                        videoGridViewModel.postWeakLightSwitch(weakLightSwitch);
                    }
                } else {
                    Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        mPanelDevice.setProperties(jsonObject.toString(), panelCallback);
    }
}
