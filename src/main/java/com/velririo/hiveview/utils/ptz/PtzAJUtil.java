/*
 * Runs pan-tilt commands and preset changes on a device through IPCManager, using AJ action codes.
 * For adds and deletes of preset numbers up to six, it first edits the six-slot preset list from
 * VideGridInterface and writes it to the device as the PresetList property. Only after that write
 * succeeds does it send the preset action, and a successful action then hands off to PTZUtil.
 * Every other action goes straight to PTZActionControl with only a log of the result.
 */
package com.velririo.hiveview.utils.ptz;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.blankj.utilcode.util.ToastUtils;
import com.common.http.bean.FavoriteSetting;
import com.velririo.hiveview.bean.PreviewAisleData;
import com.velririo.hiveview.inter.ez.VideGridInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtzAJUtil {
    private final static String TAG = "PtzAJUtil";
    private static PtzAJUtil ptzAJUtil;
    private PtzAJUtil(){}
    public static PtzAJUtil getInstance(){
        if(ptzAJUtil == null){
            ptzAJUtil = new PtzAJUtil();
        }
        return ptzAJUtil;
    }
    //开始云台控制设备AJ(是否是当前设备的云台在确认是用户可编辑时调用)
    public void ptzActionControl(Context context, PreviewAisleData previewAisleData, ActionTypeEnum action,int type,String name,int number,VideGridInterface videGridInterface,FavoriteSetting favSet){
        Log.d(TAG,"ptzActionControl");
        // Without aisle data there is no device id, so a toast is shown and nothing is sent.
        if(previewAisleData == null){
            ToastUtils.showLong("没有设备消息，无法操作云台控制");
            return;
        }
        // Only add and delete with number at most 6 take the preset-list path; e.g. ADD_PRE with
        // number 8, or any move action, falls through to the direct command below.
        if(number <= 6 && (action == ActionTypeEnum.ADD_PRE || action == ActionTypeEnum.Delete_PRE)){
            Log.d(TAG,"ptzActionControl1");
            // Slot edits are made in the list object returned by getPresetData, except when it is
            // null and a fresh list is built.
            List<FavoriteSetting> list1 = videGridInterface.getPresetData();
            if(action == ActionTypeEnum.ADD_PRE){
                // Missing entries up to six are filled with empty placeholders so slot number - 1
                // exists, e.g. number 3 replaces element 2.
                if(list1 == null){
                    list1 = new ArrayList<>();
                }
                for(int i = list1.size() ; i < 6 ; i ++){
                    list1.add(new FavoriteSetting());
                }
                FavoriteSetting fav = new FavoriteSetting();
                fav.setFavName(name);
                fav.setFavIndex(number);
                list1.set(number - 1,fav);
            }else if(action == ActionTypeEnum.Delete_PRE){
                // A delete clears slot number - 1 only when the list already has exactly six
                // entries; otherwise the list is sent unchanged, and a null list becomes an empty
                // PresetList.
                if(list1 != null && list1.size() == 6){
                    list1.set(number - 1,new FavoriteSetting());
                }
            }

            newPresetList(list1, context,previewAisleData,action,type,name,number,videGridInterface,favSet);
        }else{
            Log.e(TAG,"ptzActionControl2");
            // The result of the direct command is only logged; no PTZUtil step follows.
            IPCManager.getInstance().getDevice(previewAisleData.getDeviceInfoBean().getIotId()).PTZActionControl(action.getCodeAJ(), type, "PTZActionControl", number, new IPanelCallback() {
                @Override
                public void onComplete(boolean b, Object o) {
                    Log.d(TAG, "frmPTZControlEZ_b:" + b + ",o:" + o+",action:"+action.getDesc());
                }
            });
        }
    }

    //创建并且替换安佳预置点,云台调整相应设备
    private void newPresetList(List<FavoriteSetting> settingList,Context context,PreviewAisleData previewAisleData,ActionTypeEnum action,int type,String name,int number,VideGridInterface videGridInterface,FavoriteSetting favSet){
        // Each setting becomes one PresetList entry in list order with IsHome always 0;
        // placeholder slots are sent as entries too.
        JSONArray mJA = new JSONArray();
        if(settingList != null){
            for(FavoriteSetting favoriteSetting:settingList){
                Log.d(TAG,"创建安佳预置点数据:"+favoriteSetting);
                JSONObject obj1 = new JSONObject();
                obj1.put("PresetNum",favoriteSetting.getFavIndex());
                obj1.put("PresetName",favoriteSetting.getFavName());
                obj1.put("IsHome",0);
                mJA.add(obj1);
            }
        }
        Map<String,Object> map = new HashMap<>();
        map.put("PresetList",mJA);
        // If the property write fails, the preset action and the PTZUtil step are both skipped.
        IPCManager.getInstance().getDevice(previewAisleData.getDeviceInfoBean().getIotId()).setProperties(map, new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                Log.d(TAG,"getPreset_AJ_PRESET_LIST:"+b);
                //如果PRESET_LIST修改成功，则开始正式操作云台
                if(b){
                    changePresetList(context,previewAisleData, action, type,name,number,videGridInterface,favSet);
                }
            }
        });
    }


    //修改预制点(增加和删除)
    private void changePresetList(Context context,PreviewAisleData previewAisleData, ActionTypeEnum actionTypeEnum, int type,String name,int number,VideGridInterface videGridInterface,FavoriteSetting favSet){
        // Sends the add or delete with the AJ code and the preset number; only on success is
        // PTZUtil.addPresetVoice or deletePreset called, and a failure is only logged.
        IPCManager.getInstance().getDevice(previewAisleData.getDeviceInfoBean().getIotId()).PTZActionControl(actionTypeEnum.getCodeAJ(), type, "PTZActionControl", number, new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                Log.d(TAG, "frmPTZControlEZ_b:" + b + ",o:" + o+",action:"+actionTypeEnum.getDesc());

                if(b){
                    if(actionTypeEnum == ActionTypeEnum.ADD_PRE){
                        PTZUtil.getInstance().addPresetVoice(context,previewAisleData,number,name,videGridInterface);
                    }else if(actionTypeEnum == ActionTypeEnum.Delete_PRE){
                        PTZUtil.getInstance().deletePreset(context,number,favSet,previewAisleData,videGridInterface);
                    }
                }

            }
        });
    }


}
