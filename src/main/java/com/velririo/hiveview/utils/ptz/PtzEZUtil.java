/*
 * Sends preset and pan-tilt commands to devices through IPCManager using EZ action codes.
 * frmIotPresetControlEZ handles adding, fetching and deleting presets: for a gun-ball device it
 * builds a JSON parameter set and calls frmIotPresetControl on the first child device, and for
 * other devices it sends PTZActionControl with the preset number. In both branches a successful
 * add or delete is passed to PTZUtil to record the change. frmPTZControlEZ sends a plain movement
 * command and only logs the result.
 */
package com.velririo.hiveview.utils.ptz;

import android.content.Context;
import android.util.Log;

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.common.http.bean.FavoriteSetting;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.PreviewAisleData;
import com.velririo.hiveview.inter.ez.VideGridInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class PtzEZUtil {
    private final static String TAG = "PtzEZUtil";
    private static PtzEZUtil ptzEZUtil;
    private PtzEZUtil(){}
    public static PtzEZUtil getInstance(){
        if(ptzEZUtil == null){
            ptzEZUtil = new PtzEZUtil();
        }
        return ptzEZUtil;
    }
    //开始云台控制设备EZ (是否是当前设备的云台在确认是用户可编辑时调用)增加预置点，删除预置点，获取预置点
    public void frmIotPresetControlEZ(Context context, PreviewAisleData previewAisleData, ActionTypeEnum action,int type,String name,int number,VideGridInterface videGridInterface,FavoriteSetting favSet){
        Log.d(TAG,"frmIotPresetControlEZ1:"+action.getDesc());
        // Nothing is sent when the aisle data or its device info is null.
        if(previewAisleData != null && previewAisleData.getDeviceInfoBean() != null){
            if(previewAisleData.getDeviceInfoBean().isGunBall()){//枪机执行下面命令
                // Opt is always 0. presetRequest stays 0 for actions other than add, get and
                // delete.
                int presetOpt = 0;
                int presetRequest = 0;
                JSONObject ptzControlParam = new JSONObject();
                try{
                    // ApiVersion 1 and the preset number No go into every request; the remaining
                    // keys depend on the action.
                    ptzControlParam.put("ApiVersion",1);
                    ptzControlParam.put("No",number);
                    if(action == ActionTypeEnum.ADD_PRE){
                        presetRequest = 1;
                        ptzControlParam.put("Opt",presetOpt);
                        ptzControlParam.put("Title",name);
                        // Adding preset number 1 marks it as the home position with HomePosition
                        // 1; any other number gets 0, and ResetTime is fixed at 10.
                        ptzControlParam.put("HomePosition",number == 1?1:0);
                        ptzControlParam.put("ResetTime",10);
                    }else if(action == ActionTypeEnum.GET_PRE){
                        presetRequest = 2;
                    }else if(action == ActionTypeEnum.Delete_PRE){
                        // Delete sends HomePosition 0, while GET_PRE sends only ApiVersion and No.
                        presetRequest = 3;
                        ptzControlParam.put("HomePosition",0);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d(TAG,"frmIotPresetControlEZ2"+previewAisleData.getDeviceInfoBean().toString());
                String iotId;
                // This check repeats the outer one, so here the id comes from the first child
                // device; the child list must be non-empty.
                if(previewAisleData.getDeviceInfoBean().isGunBall()){
                    DeviceInfoBean childrenDeviceInfoBean = previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(0);
                    iotId = childrenDeviceInfoBean.getIotId();
                }else{
                    iotId = previewAisleData.getDeviceInfoBean().getIotId();
                }
                // A child without an id ends the call with nothing sent.
                if(iotId == null){
                    return;
                }
                // presetRequest selects the operation (1 add, 2 get, 3 delete); the result of a
                // get is only logged.
                IPCManager.getInstance().getDevice(iotId).frmIotPresetControl(presetRequest, 1, ptzControlParam, new IPanelCallback() {
                    @Override
                    public void onComplete(boolean b, Object o) {
                        Log.d(TAG, "PRODUCT_KEY预置点操作返回1：" + b);
                        Log.d(TAG, "PRODUCT_KEY预置点操作返回2：" + o);
                        if(b){
                            if(action == ActionTypeEnum.ADD_PRE){
                                PTZUtil.getInstance().addPresetVoice(context,previewAisleData,number,name,videGridInterface);
                            }else if(action == ActionTypeEnum.Delete_PRE){
                                PTZUtil.getInstance().deletePreset(context,number,favSet,previewAisleData,videGridInterface);
                            }
                        }

                    }
                });
            }else{//普通球机执行下面命令
                // Other devices get PTZActionControl with the EZ code and the preset number
                // instead of a JSON parameter set.
                IPCManager.getInstance().getDevice(previewAisleData.getDeviceInfoBean().getIotId()).PTZActionControl(action.getCodeEZ(), type, "PtzControl", number, new IPanelCallback() {
                    @Override
                    public void onComplete(boolean b, Object o) {
                        Log.d(TAG, "frmPTZControlEZ_b:" + b + ",o:" + o);

                        if(b){
                            if(action == ActionTypeEnum.ADD_PRE){
                                PTZUtil.getInstance().addPresetVoice(context,previewAisleData,number,name,videGridInterface);
                            }else if(action == ActionTypeEnum.Delete_PRE){
                                PTZUtil.getInstance().deletePreset(context,number,favSet,previewAisleData,videGridInterface);
                            }
                        }

                    }
                });
            }
        }
    }





    //开始云台控制设备EZ (是否是当前设备的云台在确认是用户可编辑时调用)
    public void frmPTZControlEZ(DeviceInfoBean deviceInfoBean, ActionTypeEnum actionTypeEnum, int index, int type){
        Log.d(TAG,"frmPTZControlEZ:"+deviceInfoBean.getNickName()+",cmd:"+actionTypeEnum+",speed:"+type);
        // Movement commands carry preset number 0 and the speed in type; the result is only
        // logged.
        IPCManager.getInstance().getDevice(deviceInfoBean.getIotId()).PTZActionControl(actionTypeEnum.getCodeEZ(), type, "PtzControl", 0, new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                Log.d(TAG, "frmPTZControlEZ_b:" + b + ",o:" + o);
            }
        });
    }





}
