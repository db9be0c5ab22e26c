/*
 * Joins a camera to Wi-Fi through the device-center SDK's AddDeviceBiz singleton in soft-AP mode,
 * then asks an optional host listener to bind it. getToken builds the device description and
 * starts a provisioning session, first when data is initialised and again whenever setWifi
 * supplies new credentials. The SDK then reports back through pre-check, prepare, status and
 * result callbacks. The stored SSID and password are read only in the prepare callback. On
 * success, binding is requested four seconds later, and the session is stopped in setWifi and
 * onDestroyView.
 */
package com.velririo.hiveview.fragment.addDevice.ez;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.api.add.RegionInfo;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigCenter;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigParams;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.framework.region.RegionManager;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseFragment;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;

import java.util.ArrayList;

public class AddEZHotSpotFragment extends BaseFragment {

    private final String TAG = "AddEZHotSpot";

    private Context mContext;
    private LinearLayoutCompat llcHotspot;
    private TextView text_connect;
    private TextView text_add_device;
    /**
     * Host callbacks. This may stay null, and every use checks for that, so provisioning still
     * runs without a host, just without the spinner or the bind step.
     */
    private AddEZHotSpotOnClick addEZHotSpotOnClick;
    /**
     * Null until the three-argument constructor or setWifi sets it. It is read only when
     * onProvisionPrepare fires, not when getToken starts.
     */
    private String wifiName = null;
    private String passWord = null;

    public interface AddEZHotSpotOnClick {

        void hotSpotBindDevice(String productKey, String deviceName);

        void hotSpotShowProcess();

        void hotSpotDismissProcess();

    }

    public AddEZHotSpotFragment() {
    }

    public AddEZHotSpotFragment(Context mContext, String wifiName, String passWord) {
        this.mContext = mContext;
        this.wifiName = wifiName;
        this.passWord = passWord;
    }

    public void setAddEZHotSpotOnClick(AddEZHotSpotOnClick addEZHotSpotOnClick) {
        this.addEZHotSpotOnClick = addEZHotSpotOnClick;
    }

    /** Takes new credentials and starts provisioning again with them. */
    public void setWifi(String wifiName, String passWord) {
        this.wifiName = wifiName;
        this.passWord = passWord;
        // Ends the running session before getToken starts a new one, so the old and new sessions
        // do not run together.
        AddDeviceBiz.getInstance().stopAddDevice();
        getToken();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_hot_spot;
    }

    @Override
    public void initViewIds(View mainView) {
        llcHotspot = mainView.findViewById(R.id.llcHotspot);
        text_connect = mainView.findViewById(R.id.text_connect);
        text_add_device = mainView.findViewById(R.id.text_add_device);
    }

    @Override
    public void initView(View view) {
        llcHotspot.setVisibility(View.VISIBLE);
        text_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user join the IPCAM_ hotspot by hand, which onProvisionStatus asks for
                // when the phone is not yet on the device AP.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts provisioning right away, so credentials from the constructor should already be
        // set; setWifi can restart with others later.
        getToken();
    }

    /**
     * Shows the host spinner, installs the device description, then starts the session. The
     * spinner is hidden by the first status callback or by the final result, whichever comes
     * first.
     */
    void getToken() {
        if (addEZHotSpotOnClick != null) addEZHotSpotOnClick.hotSpotShowProcess();

        // setDeviceInfo also writes the global ProvisionConfigCenter configuration as a side
        // effect, so the device info and the AP prefix are both set before startAddDevice runs.
        AddDeviceBiz.getInstance().setDevice(setDeviceInfo());
        /**
         * 3. 启动设备配网
         */
        AddDeviceBiz.getInstance().startAddDevice(HiVeViewApplication.getApp(), new IAddDeviceListener() {
            /**
             * 4. 启动配网能力自检
             */
            @Override
            public void onPreCheck(boolean isDeviceConnectingMobile, DCErrorCode error) {
                Log.e(TAG, "onPreCheck: " + error + " " + isDeviceConnectingMobile);
            }

            /**
             * 5. 准备好配网，可以进行下一步
             */
            @Override
            public void onProvisionPrepare(int provisionType) {
                // Only provision type 1 receives credentials; this callback does nothing for any
                // other type.
                if (provisionType == 1) {
                    // The timeout argument passed with the credentials is 1 * 60 = 60.
                    Log.e(TAG, "onProvisionPrepare: wifiName:" + wifiName);
                    //根据配网阶段status提供的信息设置当前Wi-Fi的SSID和密码，建议密码字符中不要包含逗号，空格等
                    AddDeviceBiz.getInstance().toggleProvision(wifiName, passWord, 1 * 60);
                }
            }

            /**
             * 6. 正在配网
             */
            @Override
            public void onProvisioning() {
                Log.e(TAG, "onProvisioning: ");
            }

            /**
             * 8. 返回配网状态与数据
             */
            @Override
            public void onProvisionedResult(boolean isSuccess, DeviceInfo deviceInfo, DCErrorCode error) {
                Log.e(TAG, "onProvisionedResult: " + deviceInfo);
                // The spinner is hidden before branching, so it goes away on both success and
                // failure.
                if (addEZHotSpotOnClick != null) addEZHotSpotOnClick.hotSpotDismissProcess();
                if (isSuccess) {
                    ToastUtils.showLong("配网成功，正在自动绑定，请耐心等待...");
                    // The bind call is posted 4000 ms later on the text view's handler. The
                    // deviceInfo captured from this callback supplies the product key and device
                    // name.
                    text_add_device.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (addEZHotSpotOnClick != null) addEZHotSpotOnClick.hotSpotBindDevice(deviceInfo.productKey, deviceInfo.deviceName);
                        }
                    },4000);
                } else {
                    //配网失败
                    ToastUtils.showLong("配网失败==============" + error.msg);
                }
            }

            /**
             * 7. 返回设备当前配网状态，某些配网方式可能需要用户介入才可以触发
             */
            @Override
            public void onProvisionStatus(ProvisionStatus status) {
                Log.e(TAG, "onProvisionStatus: " + status);
                // Any status update also hides the spinner, so it can disappear before the final
                // result arrives.
                if (addEZHotSpotOnClick != null) addEZHotSpotOnClick.hotSpotDismissProcess();
                // Only these two statuses get feedback. Enabling text_connect gives the user a way
                // into Wi-Fi settings; the recover-Wi-Fi case shows only a toast.
                if (status == ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP) {
                    //此时意味着手机和设备热点没有连接上
                    text_connect.setEnabled(true);
                    ToastUtils.showShort("请连接IPCAM_XXXXXX热点");
                } else if (status == ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI) {
                    //需要手动切换回目标Wi-Fi
                    ToastUtils.showShort("手动连接WiFi");
                }

            }

        });

    }

    @Override
    public void onDestroyView() {
        // Stops the SDK session before the views that the callbacks touch (text_connect,
        // text_add_device) are torn down.
        AddDeviceBiz.getInstance().stopAddDevice();
        super.onDestroyView();
    }

    /**
     * Builds a soft-AP DeviceInfo with a null product key, protocol 2.0 and the stored short
     * region id.
     */
    private DeviceInfo setDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.productKey = null;
        deviceInfo.protocolVersion = "2.0";

        //设备端linkType，soft_ap配网
        deviceInfo.linkType = "ForceAliLinkTypeSoftAP";

        //这里由于使用"ForceAliLinkTypeSoftAP"配网方式，需要额外设置设备热点前缀如下
        com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigParams provisionConfigParams = new com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigParams();
        // A new list is created on each call, so repeated getToken calls do not pile up duplicate
        // prefixes.
        provisionConfigParams.deviceApPrefixList = new ArrayList<String>();
        provisionConfigParams.deviceApPrefixList.add("IPCAM_"); //设备热点前缀
        provisionConfigParams.ignoreSoftAPRecoverWiFi = true; //是否忽略在配网成功过程中重连到原WIFI热点
        ProvisionConfigCenter.getInstance().setProvisionConfiguration(provisionConfigParams);

        RegionInfo regionInfo = new RegionInfo();
        // Integer.parseInt throws NumberFormatException if the stored id is null or not numeric.
        // That exception leaves getToken after the spinner is already shown and before
        // startAddDevice is called.
        regionInfo.shortRegionId = Integer.parseInt(RegionManager.getStoredShortRegionId());
        deviceInfo.regionInfo = regionInfo;
        return deviceInfo;
    }

}
