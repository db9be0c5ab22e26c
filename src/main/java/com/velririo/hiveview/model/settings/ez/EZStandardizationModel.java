/*
 * Sends pan-tilt commands and device calibration requests for an EZ-type device. Pan-tilt moves go
 * straight to the PtzEZUtil singleton. Calibration goes through the IPCManager device of the first
 * sub-device, and its reply is passed to the connector.
 */
package com.velririo.hiveview.model.settings.ez;

import android.util.Log;

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.connector.ez.EZStandardizationConnector;
import com.velririo.hiveview.utils.ptz.PtzEZUtil;

public class EZStandardizationModel extends BaseViewModel {

    /**
     * 云台控制ez
     */
    public void ptzActionControl(final DeviceInfoBean deviceInfoBean, final ActionTypeEnum actionType, int speed, int degree) {
        Log.d(this.TAG,"云台控制ptzActionControl");
        // The speed and degree values are passed through unchanged, and no reply is returned to
        // the caller.
        PtzEZUtil.getInstance().frmPTZControlEZ(deviceInfoBean,actionType, speed, degree);
    }

    /**
     * 设备校准
     */
    public void frmLinkCorrection(DeviceInfoBean infoBean, final int index, final int type, final EZStandardizationConnector connector) {
        // Uses only the first entry of the bean's device list, so that list must not be empty.
        IPCManager.getInstance().getDevice(infoBean.getDeviceInfoBeanList().get(0).getIotId())
                .frmLinkCorrection(index, type, new IPanelCallback() {
            @Override
            public void onComplete(boolean isOk, Object o) {
                // Passes the type back so the connector can tell which calibration this reply
                // belongs to.
                connector.frmLinkCorrectionResponse(type,isOk, o);
            }
        });
    }
}
