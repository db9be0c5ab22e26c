/*
 * Connects a camera to Wi-Fi in one of two ways, chosen by the `type` extra. With type 3,
 * `createQr` builds four QR bitmaps from the Wi-Fi name, password and region. It shows them in
 * turn through the main-thread handler `h` and also plays the same data as sound through
 * `JzwavePlayer`. With any other type, `getToken` runs the SDK's SoftAP provisioning. On success
 * it waits 4 seconds, calls `userBindByTimeWindow` (which retries), then `setNickName`, which sets
 * the result and finishes. `onDestroy` undoes the shared state: it stops playback, restores the
 * saved media volume, clears `h` and stops provisioning.
 */
package com.velririo.hiveview.activity.addDevice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.api.add.RegionInfo;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigCenter;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigParams;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.framework.region.RegionManager;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmActivity;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.bean.BindIodBean;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.databinding.ActivityHotSpotBinding;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.SHA256withRSAUtils;
import com.velririo.hiveview.utils.SpUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.libra.jzwave.JzwavePlayer;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 热点配网
 */
public class HotSpotActivity extends BaseVmActivity<BaseViewModel, ActivityHotSpotBinding> {

    private String wifiName;
    private String password;
    /**
     * Counts bind retries for the life of the screen: it is incremented when a delayed retry runs
     * and is never reset here, so the 10-retry limit also covers binds started again from the
     * button.
     */
    int retryCount=0;
    private static final String TAG = "HotSpotActivity";
    /**
     * The value -1 means there is no volume to restore. `setTryMaxStreamMusic` saves the real
     * volume here, and `onDestroy` writes it back and resets it.
     */
    private int lastStreamVolume=-1;//历史媒体音量
    private AudioManager mAudioManager;//音频管理器
    static final int MAX = 10; //最大重试次数
    /**
     * Only the value 3 selects the QR path in `initData`; 0 (the default when the extra is
     * missing) and every other value start hotspot provisioning.
     */
    private int type=0;//配网方式，3:二维码
    /**
     * The four bitmaps are the combined payload (A) and the ssid (S), password (P) and region (R)
     * alone. Handler `h` shows them in rotation.
     */
    private Bitmap qrCodeA;
    private Bitmap qrCodeS;
    private Bitmap qrCodeP;
    private Bitmap qrCodeR;
    private JzwavePlayer jzwavePlayer;
    private String token;
    /**
     * The activity is started for a result: only a successful nickname update in `setNickName`
     * sets `Constant.ADD_NZ` before finishing.
     */
    public static void start(Activity mContext, String wifiName, String password,int requestcode,int type){
        Intent intent = new Intent(mContext, HotSpotActivity.class);
        intent.putExtra("wifiName",wifiName);
        intent.putExtra("password",password);
        intent.putExtra("type",type);
        mContext.startActivityForResult(intent,requestcode);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        wifiName = getIntent().getStringExtra("wifiName");
        password = getIntent().getStringExtra("password");
        // The branch below runs once per creation: the QR path builds codes and starts sound, and
        // the hotspot path starts provisioning at once without waiting for a tap.
        type=getIntent().getIntExtra("type",0);
        if(type==3){
            //二维码
            binding.llcHotspot.setVisibility(View.GONE);
            binding.llQr.setVisibility(View.VISIBLE);
            createQr();
        }else{
            //热点配网
            binding.llcHotspot.setVisibility(View.VISIBLE);
            binding.llQr.setVisibility(View.GONE);
            getToken();
        }
    }
    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initClick() {
        super.initClick();
        binding.textConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开系统WiFi设置
                startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            }
        });
        binding.textAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches call `getToken`, so a tap always restarts provisioning whatever
                // `type` is.
                if (type==1) {
                    //开始配网
                    getToken();
                }else{
                    //开始配网
                    getToken();
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }
     private String creatToken(String token,String product_liad_token,String deviceProductKey,String appId) throws UnsupportedEncodingException,
            NoSuchAlgorithmException {
        // Only `token`, `deviceProductKey` and `appId` go into the hash helper, and its result is
        // upper-cased.
        return SHA256withRSAUtils.token(token,deviceProductKey,appId).toUpperCase();
    }

    /**
     * Besides building the SoftAP `DeviceInfo`, this sets the SDK's shared `ProvisionConfigCenter`
     * configuration as a side effect. It must therefore run before `startAddDevice`, which
     * `getToken` ensures.
     */
    private DeviceInfo setDeviceInfo() {

        DeviceInfo deviceInfo = new DeviceInfo();
        // 配网模式为 softAp 时，productKey 填写 null
        deviceInfo.productKey = null;
        // 默认传 “2.0”
        deviceInfo.protocolVersion = "2.0";
        // 配网方式
        deviceInfo.linkType = "ForceAliLinkTypeSoftAP";

        //下面是配网"高级配置"部分
        ProvisionConfigParams configParams = new ProvisionConfigParams();
        configParams.deviceApPrefixList = new ArrayList<>();
        //app会自动连接这个WiFi，要保证这个字段和设备热点名称一致
        configParams.deviceApPrefixList.add("IPCAM_");

        //配网过程中不自动恢复原来的WiFi连接
        configParams.ignoreSoftAPRecoverWiFi = true;
        ProvisionConfigCenter.getInstance().setProvisionConfiguration(configParams);
        RegionInfo regionInfo = new RegionInfo();
        // `Integer.parseInt` throws `NumberFormatException` when the stored short region id is
        // null or not numeric. Nothing here catches it, so it escapes from `getToken`.
        regionInfo.shortRegionId = Integer.parseInt(RegionManager.getStoredShortRegionId());
        deviceInfo.regionInfo = regionInfo;
        return deviceInfo;
    }

     /**
     * 开始配网
     */
    void getToken() {
        // The progress dialog shown here is dismissed by the first `onProvisionStatus` or
        // `onProvisionedResult` callback, not by `onPreCheck` or `onProvisioning`.
        showProcess();
        //①设置配网参数
        AddDeviceBiz.getInstance().setDevice(setDeviceInfo());
        //②启动配网，获取配网回调
        AddDeviceBiz.getInstance().startAddDevice(HiVeViewApplication.getApp(), new IAddDeviceListener() {
            @Override
            public void onPreCheck(boolean result, DCErrorCode errorCode) {
                Log.e(TAG, "onPreCheck: " + errorCode + " " + result);
            }
            @Override
            public void onProvisionPrepare(int type) {
                // This `type` is the callback parameter and hides the activity's `type` field. The
                // ssid and password sent are the ones taken from the intent.
                if (type == 1) { // softAP
                    Log.e(TAG, "onProvisionPrepare: wifiName:" + wifiName);
                    //传入 ssid 和 password
                    AddDeviceBiz.getInstance().toggleProvision(wifiName, password, 60);
                }
            }

            @Override
            public void onProvisioning() {
                Log.e(TAG, "onProvisioning: ");
            }

            @Override
            public void onProvisionStatus(ProvisionStatus status) {
                Log.e(TAG, "onProvisionStatus: " + status);
                dismissProcess();
                if (status == ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP) {
                    //提示用户手动连接设备热点
                    binding.textConnect.setEnabled(true);
                    ToastUtils.showShort("请连接IPCAM_XXXXXX热点");
                } else if (status == ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI) {
                    //提示用户手动恢复原本的wifi连接
                    ToastUtils.showShort("手动连接WiFi");
                }
            }

            @Override
            public void onProvisionedResult(boolean isSuccess, DeviceInfo deviceInfo, DCErrorCode errorCode) {
                Log.e(TAG, "onProvisionedResult: " + deviceInfo);
                dismissProcess();
                if (isSuccess) {
                    //配网成功后延时绑定设备
                    ToastUtils.showLong("配网成功，正在自动绑定，请耐心等待...");
                    // Posting through a view runs the bind on the main thread after 4000 ms. This
                    // posted task is not cleared in `onDestroy`, which is why
                    // `userBindByTimeWindow` checks `isFinishing` first.
                    binding.textAddDevice.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            userBindByTimeWindow(deviceInfo.productKey, deviceInfo.deviceName);
                        }
                    }, 4000);

                } else {
                    ToastUtils.showLong("配网失败=============="+errorCode.msg);
                }
            }
        });
    }


    /**
     * 通过时间窗口方式绑定设备，失败时延时重试
     */
    private void userBindByTimeWindow(String productKey, String deviceName) {
        // A closed screen binds nothing, neither by a retry still pending nor by a late callback.
        if (isFinishing()) return;

        Map<String,Object> postParams= new HashMap<>(2);
        postParams.put("productKey",productKey);
        postParams.put("deviceName",deviceName);
        // Sends productKey and deviceName to the time-window bind API. Each failed or non-200
        // reply schedules the same call again 4 seconds later until the retry limit is reached.
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/awss/time/window/user/bind")
                .setApiVersion("1.0.8")
                .setParams(postParams)
                .setAuthType("iotAuth")
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.e(TAG, "onFailure: " + e);
                // The limit is checked when a retry is scheduled, and `retryCount` grows when it
                // runs. For example, a failure at count 9 schedules one more attempt, which raises
                // the count to 10, and the next failure schedules nothing, giving at most 10
                // retries.
                if (retryCount < MAX) {
                    binding.textAddDevice.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryCount++;
                            userBindByTimeWindow(productKey, deviceName);
                        }
                    }, 4000);
                }

                // The message is shown even while a retry is pending. "Not in bind window" becomes
                // a prompt to restart the device, "offline" is only logged (so offline retries are
                // silent), and any other text is shown as is.
                if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                    if (e.getLocalizedMessage().toString().contains("设备不在绑定窗口中")) {
                        ToastUtils.showLong("设备链接超时，请重启设备！");
                    } else if(e.getLocalizedMessage().startsWith("设备不在线")){
                        Log.d("设备不在线","2"+e.getLocalizedMessage());
                    }else{
                        ToastUtils.showLong(e.getLocalizedMessage().toString());
                    }
                }
            }
            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.e(TAG, "onResponse: " + ioTResponse.getMessage() + "　" + ioTResponse.getLocalizedMsg() + " " + ioTResponse.getData());
                if (ioTResponse.getCode() == 200) {
                    // The reply data is turned into text, parsed as JSON and mapped to
                    // `BindIodBean`; its `iotId` is what the nickname call needs.
                    BindIodBean bindIodBean=JSON.toJavaObject(JSONObject.parseObject(String.valueOf(ioTResponse.getData())),BindIodBean.class);
                    ToastUtils.showLong("绑定设备成功");
                    setNickName(bindIodBean.getIotId());
                } else {
                    // Same retry and message rules as `onFailure`, applied to replies whose code
                    // is not 200.
                    if (retryCount < MAX) {
                        binding.textAddDevice.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                retryCount++;
                                userBindByTimeWindow(productKey, deviceName);
                            }
                        }, 4000);
                    }
                    if (!TextUtils.isEmpty(ioTResponse.getLocalizedMsg())) {
                        if (ioTResponse.getLocalizedMsg().toString().contains("设备不在绑定窗口中")) {
                            ToastUtils.showLong("设备链接超时，请重启设备！");
                        } else if(ioTResponse.getLocalizedMsg().startsWith("设备不在线")){
                            Log.d("设备不在线","1"+ioTResponse.getLocalizedMsg());
                        }else{
                            ToastUtils.showLong(ioTResponse.getLocalizedMsg().toString());
                        }
                    }
                }
            }
        });
    }

    /**
     * The nickname is "设备" followed by the stored device count plus one. For example, two saved
     * devices give "设备3", and a null or empty list gives "设备1".
     */
    private void setNickName(String iotId) {
        Map<String, Object> postParams = new HashMap<>(2);
        List<DeviceInfoBean> deviceInfos= SpUtils.getDeviceInfoBeanList(this);
        int deviceNum=1;
        if(deviceInfos!=null&&deviceInfos.size()>0){
            deviceNum+=deviceInfos.size();
        }
        postParams.put("iotId", iotId);//iotId
        postParams.put("nickName", "设备"+deviceNum);
        IoTRequest mRequest = new IoTRequestBuilder()
                .setPath("/uc/setDeviceNickName")
                .setApiVersion("1.0.6")
                .setParams(postParams)
                .setAuthType("iotAuth")
                .build();

        IoTAPIClient mIoTAPIClient = new IoTAPIClientFactory().getClient();
        // Every outcome posts `UserEvent("", 2)`, but only a 200 reply sets the result and
        // finishes the screen. After a failure the user stays here.
        mIoTAPIClient.send(mRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // 请求失败
                EventBus.getDefault().post(new UserEvent("", 2));
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage().toString());
                }
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse ioTResponse) {
                // 请求响应
                if (ioTResponse.getCode() == 200) {
                    Object objectResult = ioTResponse.getData();

                    Intent intent = new Intent();
                    // The result is set before `finish`, so the calling activity receives
                    // `Constant.ADD_NZ`.
                    setResult(Constant.ADD_NZ, intent);
                    finish();

                    EventBus.getDefault().post(new UserEvent("", 2));
                    // A null reply, or one that is not an `org.json.JSONObject`, returns early and
                    // skips the message toast below. Other 200 replies fall through and show it
                    // after finishing.
                    if (objectResult == null) {
                        return ;
                    }
                    if (!(objectResult instanceof org.json.JSONObject)) {
                        return;
                    }
                } else {
                    EventBus.getDefault().post(new UserEvent("", 2));
                }
                if(!TextUtils.isEmpty(ioTResponse.getMessage())) {
                    ToastUtils.showShort(ioTResponse.getMessage().toString());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both the player and the saved volume exist only on the QR path, so each is guarded here.
        if(jzwavePlayer!=null){
            jzwavePlayer.stop();
        }
        if(mAudioManager!=null&&lastStreamVolume!=-1){
            //音量还原
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,lastStreamVolume,0);
            lastStreamVolume=-1;
        }
        // Clearing `h` stops the QR rotation and any pending `checkVolem` poll, since both loop on
        // this handler. Without it they would keep touching the binding after destroy.
        h.removeCallbacksAndMessages(null);

        super.onDestroy();
        // Provisioning is stopped on every exit, including success, back navigation and the QR
        // path.
        AddDeviceBiz.getInstance().stopAddDevice();
    }



    private void createQr(){
        //二维码
        org.json.JSONObject jsonObjectS=new org.json.JSONObject();
        org.json.JSONObject jsonObjectP=new org.json.JSONObject();
        org.json.JSONObject jsonObjectR=new org.json.JSONObject();
        org.json.JSONObject jsonObjectA=new org.json.JSONObject();
        try {

            jsonObjectS.put("s",wifiName);
            jsonObjectP.put("p",password);
            // If the region id is missing or not numeric, the region falls back to 0 and the code
            // is still built. Any other exception goes to the outer catch, which only logs.
            int regionCode = 0;
            try {
                regionCode = Integer.parseInt(IoTSmart.getShortRegionId());
            } catch (Exception e) {
                Log.d("HotSpotActivity", "createQr_Exception1");
            }
            jsonObjectR.put("r",regionCode);

            jsonObjectA.put("s",wifiName);
            jsonObjectA.put("p",password);
            jsonObjectA.put("r",regionCode);

            // Each code is drawn 1000 by 1000 pixels with a margin of 3.
            int qrWidth = 1000;
            //创建二维码参数对象，创建二维码[Create a QR code parameter object and create a QR code]
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapMargin(3).create();

            Log.d("HotSpotActivity","二维码2："+jsonObjectS.toString());
            Log.d("HotSpotActivity","二维码4："+jsonObjectR.toString());
            qrCodeA = ScanUtil.buildBitmap(jsonObjectA.toString(), HmsScanBase.QRCODE_SCAN_TYPE, qrWidth, qrWidth, options);
            qrCodeS = ScanUtil.buildBitmap(jsonObjectS.toString(), HmsScanBase.QRCODE_SCAN_TYPE, qrWidth, qrWidth, options);
            qrCodeP = ScanUtil.buildBitmap(jsonObjectP.toString(), HmsScanBase.QRCODE_SCAN_TYPE, qrWidth, qrWidth, options);
            qrCodeR = ScanUtil.buildBitmap(jsonObjectR.toString(), HmsScanBase.QRCODE_SCAN_TYPE, qrWidth, qrWidth, options);
            // The combined code is shown first, and the message `what` 1 sent a second later
            // starts the rotation at the ssid code.
            if(qrCodeA!=null){
                binding.ivQr.setImageBitmap(qrCodeA);
            }
            h.sendEmptyMessageDelayed(1,1*1000);
            jzwavePlayer=new JzwavePlayer();
            // If the volume could not be raised, a one-second poll starts. It only checks the
            // volume; it does not change it.
            if(!setTryMaxStreamMusic()){
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkVolem();
                    }
                },1000);
            }
            // The sound payload joins the fields with "<|>", for example "s:Home<|>p:pw123<|>r:0".
            // It starts after the volume step whether or not raising the volume worked.
            jzwavePlayer.play("s:"+wifiName+"<|>p:"+password+"<|>r:"+regionCode);
        } catch (Exception e) {
            Log.d("HotSpotActivity", "createQr_Exception2");
            e.printStackTrace();
        }
    }


    /**
     * Runs on the main looper, so it may update views. It rebuilds no bitmaps; it only picks one
     * of the four already built.
     */
    Handler h = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // `what` modulo 4 picks the bitmap. Counting up from 1 gives S, P, R, then A at 4,
            // then S at 5, so each code stays up one second in an endless cycle.
            switch (msg.what%4){
                case 0:
                    if(qrCodeA!=null){
                        binding.ivQr.setImageBitmap(qrCodeA);
                    }
                    break;
                case 1:
                    if(qrCodeS!=null){
                        binding.ivQr.setImageBitmap(qrCodeS);
                    }
                    break;
                case 2:
                    if(qrCodeP!=null){
                        binding.ivQr.setImageBitmap(qrCodeP);
                    }
                    break;
                case 3:
                    if(qrCodeR!=null){
                        binding.ivQr.setImageBitmap(qrCodeR);
                    }
                    break;
            }
            // Each message schedules the next with `what` one higher. The loop ends only when
            // `onDestroy` clears the handler.
            h.sendEmptyMessageDelayed(++msg.what,1*1000);
        }
    };
    //判断是否需要提升音量，音量足够或提升成功时返回true
    private boolean setTryMaxStreamMusic(){
        // Example with a maximum of 15: the threshold is 10.5. A volume of 11 returns true
        // unchanged. A volume of 5 is set to 15 and returns true only if the read-back equals 15.
        boolean is=false;
        double rangeV=0.7;
        mAudioManager=(AudioManager) getSystemService(AUDIO_SERVICE);//获取音频管理器
        // The current volume is saved even when it is left unchanged, so `onDestroy` always writes
        // back the value seen here.
        lastStreamVolume=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//原来音量
        int maxStreamMusic=mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if(lastStreamVolume>=maxStreamMusic*rangeV){
            is=true;
        }else{
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,maxStreamMusic,0);//提升音量
            if(maxStreamMusic==mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)){
                is=true;
            }
        }
        return is;
    }
    //音量低于最大音量的0.1时，每秒重新检查
    private void checkVolem(){
        AudioManager audioManager=(AudioManager) getSystemService(AUDIO_SERVICE);//获取音频管理器
        double rangeV=0.1;
        // With a maximum of 15 the threshold is 1.5: a volume of 1 schedules another check a
        // second later, and 2 or more ends the poll.
        if((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)>=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)*rangeV)){

        }else{
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkVolem();
                }
            },1000);
        }

    }
}
