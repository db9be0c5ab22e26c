/*
 * Reads or writes a camera channel's regional-invasion settings through one SDK call, and offers a
 * sensitivity picker. The isGetOrSet flag picks both the request type and how the reply is
 * handled. A read passes the nested Data object to the connector. A write shows toasts chosen from
 * the device's Header code. The picker forwards the chosen index and label to the connector.
 */
package com.velririo.hiveview.model.fragment.setting;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.connector.fragment.EZAreaInvasionConnector;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import org.json.JSONObject;

public class EZAreaInvasionModel extends BaseViewModel {

    /*
    * @Description:设置区域入侵
    **/
    public void areaInvasion(JSONObject jsonObject, DeviceInfoBean deviceInfoBean, boolean isGetOrSet, String areaName, EZAreaInvasionConnector ezAreaInvasionConnector){
        // Type 1 goes with the true flag, whose reply branch reports setting results. Type 0 goes
        // with the read branch.
        int type = 1;
        if (!isGetOrSet){
            type = 0;
        }
        IPCManager.getInstance().getDevice(deviceInfoBean.getIotId()).frmRegionalInvasion(areaName,jsonObject,type,deviceInfoBean.getCh(), new IPanelCallback(){

            @Override
            public void onComplete(boolean b, Object o) {
                Log.d(TAG,"areaInvasion_onComplete,b="+b);
                Log.d(TAG,"areaInvasion_onComplete,o="+o);
                // Read branch: the reply is unwrapped as data, then Payload, then Data. The
                // success flag b is not consulted here. Only a null reply or a code other than 200
                // stops delivery to the connector.
                if (!isGetOrSet){
                    if (o == null) {
                        return;
                    }
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(o.toString());
                    if (jsonObject.getIntValue("code") == 200){
                        com.alibaba.fastjson.JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                        com.alibaba.fastjson.JSONObject payload = JSON.parseObject(data.getString("Payload"));
                        com.alibaba.fastjson.JSONObject jsonObject1 = JSON.parseObject(payload.getString("Data"));
                        ezAreaInvasionConnector.frmRegionalInvasionResponse(jsonObject1);
                    }
                } else {
                    // Write branch: it needs a true flag and a reply. The device's own result is
                    // Payload.Header.Code, where 0 means success.
                    if (b && o != null) {
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(o.toString());
                        if (jsonObject.getIntValue("code") == 200){
                            com.alibaba.fastjson.JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                            com.alibaba.fastjson.JSONObject payload = JSON.parseObject(data.getString("Payload"));
                            com.alibaba.fastjson.JSONObject jsonObject1 = JSON.parseObject(payload.getString("Header"));
                            int code = jsonObject1.getIntValue("Code");
                            Log.d(TAG,"areaInvasion_code:"+code);
                            // This general toast always appears first. The switch below may add a
                            // second, more specific one. Code 0 repeats the completion message.
                            // The listed negative codes name the detection already enabled. Other
                            // non-zero codes get only the general failure.
                            if (code == 0){
                                ToastUtils.showLong("设置完成");
                            } else {
                                ToastUtils.showLong("设置失败");
                            }
                            switch (code){
                                case 0://设置状态
                                    ToastUtils.showLong("设置完成");
                                    break;
                                case -655381://越界检测
                                    ToastUtils.showLong("设置失败，越界检测已启用");
                                    break;
                                case -655385://人员离岗
                                    ToastUtils.showLong("设置失败，人员离岗已启用");
                                    break;
                                case -655383://人员逗留
                                    ToastUtils.showLong("设置失败，人员逗留已启用");
                                    break;
                                case -655386://车辆逆行
                                    ToastUtils.showLong("设置失败，车辆逆行已启用");
                                    break;
                                case -655384://车辆违停
                                    ToastUtils.showLong("设置失败，车辆违停已启用");
                                    break;
                            }
                        } else {
                            // A code other than 200 skips the Header and shows only the general
                            // failure.
                            ToastUtils.showLong("设置失败");
                        }

                    }
                }
            }
        });
    }

    /*
     * @Description:设置灵敏度
     * */
    public void sensitivityPopup(Context context, int selCheckPosition, EZAreaInvasionConnector ezAreaInvasionConnector) {
        XPopup.Builder bottomSheet = new XPopup.Builder(context).isViewMode(true).isDestroyOnDismiss(true);
        String[] strings = {"低", "中", "高"};
        // The checked item is selCheckPosition - 1, so the caller's value is 1-based while
        // onSelect reports 0-based. A stored 2 highlights the middle entry, and picking it passes
        // 1 to setSensitivity.
        bottomSheet.asBottomList("灵敏度", strings,
                null, selCheckPosition - 1,
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        ezAreaInvasionConnector.setSensitivity(position,text);
                    }
                }).show();
    }
}
