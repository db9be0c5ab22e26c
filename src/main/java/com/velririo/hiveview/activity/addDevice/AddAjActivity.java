/*
 * Runs a four-step device-adding flow in which setFragment swaps fragments in one container and
 * page records the visible step. Step one collects a Wi-Fi name and password. Step two's next
 * button builds the provisioning payload in createQR. Step three broadcasts that payload as a
 * cycling QR code and as a sound wave, while an IPC search engine listens for a device reporting
 * the same four-digit code. That device's P2P ID supplies pk and dn, which are bound through the
 * IoT API and then given a nickname, and the bound iotId becomes the activity result.
 */
package com.velririo.hiveview.activity.addDevice;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseActivity;
import com.common.weight.CommonToolbar;
import com.github.yoojia.zxing.qrcode.Encoder;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.BindIodBean;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.GlobalData;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.fragment.addDevice.aj.AddAjFragmentOne;
import com.velririo.hiveview.fragment.addDevice.aj.AddAjFragmentReset;
import com.velririo.hiveview.fragment.addDevice.aj.AddAjFragmentThree;
import com.velririo.hiveview.fragment.addDevice.aj.AddAjFragmentTwo;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.MyPopupWindow;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.StreamAudioPlayer;
import com.velririo.hiveview.utils.SystemInfoUtil;
import com.velririo.hiveview.utils.Util;
import com.sj.soundwave.CwSoundwaveCtrl;

import ipc.android.sdk.com.NetSDK_IPC_ENTRY;
import ipc.android.sdk.impl.SearchIPCEngine;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加设备页面
 *
 */
public class AddAjActivity extends BaseActivity {
    public static final String TAG = "AddAjActivity";
    /**
     * Number of Base64 characters carried by each QR frame; mRefreshRunnable slices mWifiInfo into
     * pieces of this length.
     */
    static int BYTE_EACH_TIME = 8;
    public static final String USER_NAME = "userName";
    private CommonToolbar commonToolbar;

    private AddAjFragmentOne addAjFragmentOne;
    private AddAjFragmentTwo addAjFragmentTwo;
    private AddAjFragmentThree addAjFragmentThree;
    private AddAjFragmentReset addAjFragmentReset;
    private FragmentTransaction beginTransaction;
    /**
     * Filled by step one's next callback and read by createQR; both stay empty until that callback
     * fires.
     */
    private String mWifiName="";
    private String mPassword="";
    /**
     * pk and dn come from the two halves of a matching device's P2P ID and are sent as productKey
     * and deviceName; empty means no matching device has been seen yet.
     */
    private String pk="";
    private String dn="";
    /**
     * Main-thread Handler that schedules mRefreshRunnable; removeCallbacks on it is what stops the
     * QR cycle.
     */
    Handler mHandle =  new Handler();
    /**
     * Index of the visible step, 0 to 3. setFragment writes it, and the toolbar back button and
     * onStart read it.
     */
    private int page=0;
    /**
     * Step that opened the reset page (1 or 2), so that back from page 3 returns there; it is -1
     * for every other page.
     */
    private int upPage=0;
    MyPopupWindow myPopupWindow;
    private LocationManager mLocationManager;
    /**
     * gps监听
     */
    private final ContentObserver mGpsMonitor = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            boolean enabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            System.out.println("gps enabled? " + enabled);
            Log.d(TAG,"mGpsMonitor_isOPen:"+Util.isOPen(AddAjActivity.this));
            // With location off the user is prompted to open settings; with location on, step
            // one's Wi-Fi info is refreshed.
            if (!Util.isOPen(AddAjActivity.this)) {
                setPopup();
            }else {
                if (addAjFragmentOne!=null){
                    addAjFragmentOne.getWifiInfo();
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();

        // Registering here and removing it in onStop limits the observer to the time the activity
        // is visible.
        getContentResolver().registerContentObserver(Settings.Secure.getUriFor(
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED), false, mGpsMonitor);
        if(!Util.isOPen(this)){
            setPopup();
        }else {
            // If step one already exists, only its Wi-Fi info is refreshed; otherwise the flow
            // starts at page 0.
            if (addAjFragmentOne!=null){
                addAjFragmentOne.getWifiInfo();
            }else {
                setFragment(0,-1);
            }
        }
        // onStop halts the QR cycle, the search and the sound, so returning to step three before a
        // bind restarts them. Once a bind has set the select flag, nothing restarts.
        if (page == 2 && !addAjFragmentThree.getSelect()) {
            setOnCreate();
        }
    }

    @Override
    public void initViewIds() {
        commonToolbar = findViewById(R.id.toolbar);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_aj;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Launches with request code Constant.ADD_AJ. The result also comes back with result code
     * Constant.ADD_AJ, set in setNickName or threeNextOnClick.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, AddAjActivity.class);
        context.startActivityForResult(intent,Constant.ADD_AJ);
    }

    /**
     * Base64 of mWifiBytes, built by createQR and cut into QR frames.
     */
    String mWifiInfo;
    Encoder mEncoder;
    SearchIPCEngine mSearchEngine;
    MediaPlayer mAudioPlayer;
    Thread mPlaySoundThread;
    /**
     * Provisioning text plus one trailing zero byte, fed to the sound-wave encoder.
     */
    byte[] mWifiBytes;
    /**
     * Holds the iotId intent once nickname setting succeeds; threeNextOnClick uses an empty Intent
     * while this is null.
     */
    Intent mResultIntent;

    /**
     * Starts step three's broadcast: it resets the QR frame counters, schedules mRefreshRunnable
     * at once, raises media volume and launches the sound thread. It reads mWifiInfo, mWifiBytes
     * and mSearchEngine, so createQR must run first.
     */
    private void setOnCreate() {
        if (mSearchEngine != null) {
            mSearchEngine.startSearch();
            segmentIndex = 0;
            index = 0;
            // Ceiling division: a 36-character mWifiInfo gives (35 / 8) + 1 = 5 frames, and the
            // last frame holds 4 characters.
            totalSegmentNum = ((mWifiInfo.length() - 1) / BYTE_EACH_TIME) + 1;
            mHandle.postDelayed(mRefreshRunnable, 0);
        }

        int volume = SystemInfoUtil.getMediaVolumeValue(this);
        int maxVolume = SystemInfoUtil.getMediaMaxVolumeValue(this);
        // Integer math: a maximum of 15 gives a target of 7. Volume is only ever raised toward the
        // target, never lowered.
        int target = maxVolume * 1 / 2; // 最大音量的一半
        if (volume < target) {
            SystemInfoUtil.setMediaVolume(this, target);
        }
        SystemInfoUtil.adjustMediaVolume(this);

        mAudioPlayer = MediaPlayer.create(this, R.raw.tip_qrcode_to_scan_cn);
        mAudioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mAudioPlayer.setLooping(false);
        // mPlaySound must be true before the thread starts, because mSoundWaveRun's loop exits as
        // soon as it reads false.
        mPlaySound = true;
        mPlaySoundThread = new Thread(mSoundWaveRun);
        mPlaySoundThread.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getContentResolver().unregisterContentObserver(mGpsMonitor);
        onStopSearch();
    }

    /**
     * Undoes setOnCreate. The thread and player fields are null before step three is first shown,
     * and the player may already be released, so each teardown step is wrapped and any exception
     * is only printed.
     */
    private void onStopSearch() {
        if (mSearchEngine != null) {
            mSearchEngine.stopSearch();
        }
        mHandle.removeCallbacks(mRefreshRunnable);
        try {
            mPlaySound = false;
            // Interrupting wakes the sound thread from its long sleeps. The resulting
            // InterruptedException ends its loop, after which the thread stops the encoder and
            // releases the audio player itself.
            mPlaySoundThread.interrupt();
            mPlaySoundThread = null;
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            mAudioPlayer.stop();
            mAudioPlayer.release();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh prompt on each call. Confirm opens location settings through Util.openGPS,
     * and both buttons dismiss the prompt. Showing waits 500 ms on a background thread and then
     * switches to the UI thread, since views may only be shown from the main thread.
     */
    private void setPopup() {
        myPopupWindow = new MyPopupWindow(this) {
            @Override
            public void sureClick() {
                Util.openGPS(AddAjActivity.this);
                if (myPopupWindow != null) {
                    myPopupWindow.dismiss();
                }
            }

            @Override
            public void cancelClick() {
                if (myPopupWindow != null) {
                    myPopupWindow.dismiss();
                }
            }
        };
        myPopupWindow.setContent("获取WIFI信息需要打开GPS，是否前往GPS设置页面?");

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (myPopupWindow != null) {
                            myPopupWindow.show(Gravity.CENTER);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void initView() {
        // mGpsMonitor queries this manager on every location-setting change.
        mLocationManager= (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Log.d(TAG,"initView_isOPen:"+Util.isOPen(AddAjActivity.this));
        if(!Util.isOPen(AddAjActivity.this)){
            Log.d(TAG,"setPopup:");
            setPopup();
        }
        // Page 0 is shown even when location is off; the popup sits over it.
        setFragment(0,-1);
        commonToolbar.setOnLeftClickListener(new CommonToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                Log.d(TAG, "点击了commonToolbar");
                // Back handling: page 3 returns to upPage, page 2 stops broadcasting and asks for
                // confirmation, page 1 steps back to page 0, and page 0 closes the activity.
                if (page>0){
                    if (page==3){
                        setFragment(upPage,-1);
                    }else  if (page==2){
                        onStopSearch();
                        showExitDialog02();
                    }else {
                        page--;
                        setFragment(page,-1);
                    }
                }else {
                    finish();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG,"onActivityResult_requestCode:"+requestCode);
        Log.d(TAG,"onActivityResult_resultCode:"+resultCode);
    }

    /**
     * 切换Fragment
     *
     * @param index 切换到指定item下标页面 0~3
     */
    private void setFragment(int index,int upPage) {

        page = index;
        this.upPage=upPage;
        beginTransaction = getSupportFragmentManager().beginTransaction();
        hideFragment();
        switch (index) {
            case 0:
                Log.d(TAG,"setFragment0");
                if (addAjFragmentOne == null) {
                    addAjFragmentOne = new AddAjFragmentOne(this);
                    addAjFragmentOne.setAjFragmentOnClick(new AddAjFragmentOne.AjFragmentOnClick() {
                        @Override
                        public void nextOnClick(String ssid, String wifiPasswd) {
                            // Saves the credentials collected in step one for createQR to read
                            // later.
                            mWifiName=ssid;
                            mPassword=wifiPasswd;
                            setFragment(1,-1);
                        }
                    });
                    beginTransaction.add(R.id.fl_layout, addAjFragmentOne);
                } else {
                    beginTransaction.show(addAjFragmentOne);
                }
                break;
            case 1:
                Log.d(TAG,"setFragment1");
                if (addAjFragmentTwo == null) {
                    addAjFragmentTwo = new AddAjFragmentTwo(this, "AJ");
                    addAjFragmentTwo.setAjFragmentOnClick(new AddAjFragmentTwo.AjFragmentOnClick() {
                        @Override
                        public void twoNextOnClick() {
                            // createQR must come first, because setFragment(2) calls setOnCreate,
                            // which needs mWifiInfo, mWifiBytes and mSearchEngine from it. Each
                            // pass builds a new code and a new payload.
                            createQR();
                            setFragment(2,-1);
                        }

                        @Override
                        public void twoResetOnClick() {
                            // Passing 1 as upPage lets back from the reset page return to this
                            // step.
                            setFragment(3,1);
                        }

                        @Override
                        public void toAPResetOnClick() {
                        }
                    });
                    beginTransaction.add(R.id.fl_layout, addAjFragmentTwo);
                } else {
                    beginTransaction.show(addAjFragmentTwo);
                }
                break;
            case 2:
                Log.d(TAG,"setFragment2");
                if (addAjFragmentThree == null) {
                    addAjFragmentThree = new AddAjFragmentThree("AJ", this);
                    addAjFragmentThree.setAjFragmentOnClick(new AddAjFragmentThree.AjFragmentOnClick() {
                        @Override
                        public void threeNextOnClick() {
                            // Finishes only once a bind has set the select flag; before that, the
                            // tap does nothing.
                            if (addAjFragmentThree.getSelect()) {
                                Intent intent = mResultIntent != null ? mResultIntent : new Intent();
                                setResult(Constant.ADD_AJ, intent);
                                // Notifies EventBus subscribers with a UserEvent before the
                                // activity closes.
                                EventBus.getDefault().post(new UserEvent("", 2));
                                finish();
                            }
                        }

                        @Override
                        public void threeResetOnClick() {
                            // Records 2 so that back from the reset page returns to step three.
                            setFragment(3,2);
                        }
                    });
                    beginTransaction.add(R.id.fl_layout, addAjFragmentThree);
                } else {
                    beginTransaction.show(addAjFragmentThree);
                }
                Log.d(TAG,"addAjFragmentThree:"+addAjFragmentThree);
                // Cleared on every entry, so a bind must succeed during this visit before the next
                // button will finish the flow.
                addAjFragmentThree.setSelect(false);

                break;

            case 3:
                if (addAjFragmentReset == null) {
                    addAjFragmentReset = new AddAjFragmentReset();
                    addAjFragmentReset.setAjFragmentOnClick(new AddAjFragmentReset.AjFragmentOnClick() {
                        @Override
                        public void nextResetOnClick() {
                            Log.d(TAG,"addAjFragmentReset_index:"+index);
                            // The reset page always restarts at step one, whatever upPage holds.
                            setFragment(0,-1);
                        }

                    });
                    beginTransaction.add(R.id.fl_layout, addAjFragmentReset);
                }else {
                    beginTransaction.show(addAjFragmentReset);
                }

               break;
        }

        beginTransaction.commitAllowingStateLoss();
        Log.d(TAG, "page:" + page);

        // Same teardown as onStopSearch, run on every page other than 2, so broadcasting happens
        // only while step three is visible.
        if (page==2){
            setOnCreate();
        }else {
            if (mSearchEngine != null) {
                mSearchEngine.stopSearch();
            }
            mHandle.removeCallbacks(mRefreshRunnable);
            try {
                mPlaySound = false;
                mPlaySoundThread.interrupt();
                mPlaySoundThread = null;
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                mAudioPlayer.stop();
                mAudioPlayer.release();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏fragment
     */
    private void hideFragment() {
        if (addAjFragmentOne != null) {
            beginTransaction.hide(addAjFragmentOne);
        }
        if (addAjFragmentTwo != null) {
            beginTransaction.hide(addAjFragmentTwo);
        }
        if (addAjFragmentThree != null) {
            beginTransaction.hide(addAjFragmentThree);
        }
        if (addAjFragmentReset != null) {
            beginTransaction.hide(addAjFragmentReset);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != socket) {
            socket.close();
        }
    }
    DatagramSocket socket;

    /**
     * Binds the matched device to the current user through the /awss/time/window/user/bind API.
     * Both callbacks switch to the UI thread before touching toasts or fragments. On code 200 the
     * data is parsed into BindIodBean, its iotId is passed to setNickName, and step three's select
     * flag is set, which unlocks its next button.
     */
    private void userBindByTimeWindow(){
        // Skipped until the search listener has filled both pk and dn.
        if (pk.isEmpty()||dn.isEmpty()){
            return;
        }
        Map<String, Object> params = new HashMap<>(2);
        params.put("productKey", pk);
        params.put("deviceName", dn);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/awss/time/window/user/bind")
                .setApiVersion("1.0.8")
                .setParams(params)
                .setAuthType("iotAuth")
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                AddAjActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                            // A server message saying the device is not in its bind window becomes
                            // a prompt to restart the device. Any other message is shown as it is,
                            // and an empty one shows nothing.
                            if (e.getLocalizedMessage().toString().contains("设备不在绑定窗口中")){
                                ToastUtils.showLong("设备链接超时，请重启设备！");
                            }else {
                                ToastUtils.showLong(e.getLocalizedMessage().toString());
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                AddAjActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG,"code:"+ioTResponse.getCode());
                        Log.d(TAG,"message:"+ioTResponse.getMessage());
                        if (ioTResponse.getCode() == 200) {
                            try {
                                JSONObject mJsonObject = JSONObject.parseObject(String.valueOf(ioTResponse.getData()));
                                BindIodBean bindIodBean = JSON.toJavaObject(mJsonObject, BindIodBean.class);
                                setNickName(bindIodBean.getIotId());
                                if (addAjFragmentThree!=null){
                                    addAjFragmentThree.setSelect(true);
                                }
                                ToastUtils.showLong( "绑定设备成功");
                            } catch (Exception e) {
                                ToastUtils.showLong("绑定设备失败,解析数据错误");
                                e.printStackTrace();
                            }
                        }else {
                            ToastUtils.showLong("绑定设备失败,"+ioTResponse.getMessage());
                        }

                    }
                });
            }
        });
    }

    /**
     * Names the bound device 设备 followed by one more than the number of devices stored through
     * SpUtils: three stored gives 设备4, and none or a null list gives 设备1. On code 200 an intent
     * carrying iotId is set as the pending result and kept in mResultIntent; the server message is
     * shown either way.
     */
    private void setNickName( String iotId) {
        Map<String, Object> params = new HashMap<>(2);
        int dvNum=1;
        List<DeviceInfoBean> deviceInfoBeanList = SpUtils.getDeviceInfoBeanList(AddAjActivity.this);
        if (deviceInfoBeanList!=null&&deviceInfoBeanList.size()>0){
            dvNum=1+ deviceInfoBeanList.size();
        }
        params.put("iotId", iotId);
        params.put("nickName", "设备" + dvNum);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/uc/setDeviceNickName")
                .setApiVersion("1.0.6")
                .setParams(params)
                .setAuthType("iotAuth")
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage().toString());
                }
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                if (response.getCode() == 200) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("iotId", iotId);
                    intent.putExtras(bundle);
                    setResult(Constant.ADD_AJ, intent);
                    mResultIntent = intent;
                }
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showShort(response.getMessage().toString());
                }
            }
        });
    }
    // 写线程（android不允许在主线程中执行网络动作）
    public class WriteThread extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                if (datagramSocket == null) {
                    // create a socket
                    datagramSocket = new DatagramSocket();
                }

                if (datagramSocket != null) {
                    // Setup the packet to send. Port number: 3001
                    InputStream inputStream = getResources().getAssets().open("udp_broadcast.xml");
                    // The buffer is sized from available() and filled by a single read call.
                    int len =inputStream.available();
                    byte[] data = new byte[len];

                    inputStream.read(data);
                    DatagramPacket packet = new DatagramPacket(data, len,InetAddress.getByName("255.255.255.255"), 3001);
                    // Send the packet
                    datagramSocket.send(packet);
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Shows one QR frame per second, each being n/total; followed by up to 8 characters of
     * mWifiInfo starting at index. With 36 characters, frames 1/5 to 4/5 start at 0, 8, 16 and 24,
     * and 5/5 at 32 holds 4 characters. index then reaches 40, past the end, and both counters
     * reset.
     */
    Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Incremented before encoding, so frame numbers count from 1.
            ++segmentIndex;
            try {
                String info = mWifiInfo.substring(index);
                if (info.length() > BYTE_EACH_TIME)
                    info = info.substring(0, BYTE_EACH_TIME);
                String encodeInfo = segmentIndex + "/" + totalSegmentNum + ";" + info;
                Log.d(TAG, "QrInfo:" + encodeInfo);
                Bitmap bitmap = mEncoder.encode(encodeInfo);
                if (addAjFragmentThree != null)
                    addAjFragmentThree.setBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

            index += BYTE_EACH_TIME;
            if (index >= mWifiInfo.length()) {
                index = 0;
                segmentIndex = 0;
            }
            // Reschedules itself; only removeCallbacks in onStopSearch or setFragment ends the
            // cycle.
            mHandle.postDelayed(mRefreshRunnable, 1000);
        }
    };
    /**
     * Start offset of the next QR frame within mWifiInfo.
     */
    int index = 0;
    int segmentIndex = 0;
    int totalSegmentNum = 0;
    /**
     * Loop flag for mSoundWaveRun. It is cleared to stop the sound, including when a device
     * reports status 1.
     */
    boolean mPlaySound = true;
    DatagramSocket datagramSocket;
    /**
     * Runs on mPlaySoundThread. It opens a sound-wave handle over mWifiBytes, sizes
     * StreamAudioPlayer for 16 kHz mono 16-bit PCM, waits 2 s, then plays PCM chunks in a loop. A
     * null chunk marks the end of one pass: the handle is reset and the thread waits 16 s before
     * repeating. Stop and release run after the loop ends or after any exception, including an
     * interrupt during a sleep.
     */
    Runnable mSoundWaveRun = new Runnable() {
        @Override
        public void run() {
            long handle = CwSoundwaveCtrl.Start(mWifiBytes, mWifiBytes.length);
            try {
                long bytes = CwSoundwaveCtrl.GetOutPcmSize(handle);
                StreamAudioPlayer.getInstance().init(16000, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, (int) bytes);
                Thread.sleep(2000);
                while (mPlaySound) {
                    byte[] pcmData = CwSoundwaveCtrl.GetPcm(handle);
                    if (pcmData == null) { // 结束
                        Log.d(TAG, "Sound wave end");
                        CwSoundwaveCtrl.Reset(handle);
                        Thread.sleep(16000);
                    } else {
                        StreamAudioPlayer.getInstance().play(pcmData, pcmData.length);
                        Log.d(TAG, "pcmData.length:" + pcmData.length);
                        Thread.sleep(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            CwSoundwaveCtrl.Stop(handle);
            StreamAudioPlayer.getInstance().release();
            Log.i(TAG, "Sound wave thread exit.");
        }
    };
    /**
     * Builds everything step three broadcasts: a 400 by 400 black-on-white QR encoder, a fresh
     * four-digit code, the payload text and its Base64 form, and a new search engine whose
     * listener waits for a device echoing that code.
     */
    private void createQR() {
        mEncoder = new Encoder.Builder()
                .setBackgroundColor(Color.WHITE)
                .setCodeColor(Color.BLACK)
                .setOutputBitmapPadding(0)
                .setOutputBitmapWidth(400)
                .setOutputBitmapHeight(400)
                .build();

        // 随机生成4位数字作为配网码
        GlobalData.wificfg_wifi_code = String.format(Locale.US, "%04d", new SecureRandom().nextInt(10000));
        Log.d(TAG, "GlobalData.wificfg_wifi_code:" + GlobalData.wificfg_wifi_code);

        // The code runs from 0 to 9999 padded to four digits, so 42 becomes 0042. For example,
        // ssid Home, password 12345678 and code 0042 give S:Home;P:12345678;C:0042;, which is 25
        // bytes.
        String info = "S:" + mWifiName + ";" +
                "P:" + mPassword + ";" +
                "C:" + GlobalData.wificfg_wifi_code + ";";

        // getBytes uses the platform default charset, so a non-ASCII name or password takes more
        // than one byte per character.
        byte[] bytes = info.getBytes();
        // The array is one byte longer, and that extra byte stays zero: 25 bytes become 26, whose
        // Base64 form is 36 characters.
        mWifiBytes = new byte[bytes.length + 1];
        System.arraycopy(bytes, 0, mWifiBytes, 0, bytes.length);
        mWifiInfo = Base64.encodeToString(mWifiBytes, Base64.NO_WRAP);
        CwSoundwaveCtrl.init();
        Log.d(TAG, "content.length:" + mWifiBytes.length);
        Log.d(TAG, "mWifiInfo:" + mWifiInfo);

        // The field is overwritten on each call, and the listener compares against the code just
        // stored in GlobalData.
        mSearchEngine = SearchIPCEngine.newInstance(this);
        mSearchEngine.setListener(new SearchIPCEngine.OnIPCSearchedListener() {
            @Override
            public void OnIPCSearched(NetSDK_IPC_ENTRY nsie) {
                Log.d(TAG, "onCreate:infoBuilder OnIPCSearched:CODE + " + nsie.getP2PNETCFGCODE());
                // Drops entries missing the P2P ID or the code, and entries whose trimmed code
                // differs from the generated one, ignoring case.
                if (TextUtils.isEmpty(nsie.getP2PID()) || TextUtils.isEmpty(nsie.getP2PNETCFGCODE()))
                    return;

                String strCode = nsie.getP2PNETCFGCODE();
                strCode = strCode.trim();
                if (strCode.compareToIgnoreCase(GlobalData.wificfg_wifi_code) != 0)
                    return;

                String strP2PId = nsie.getP2PID();

                // The ID must hold two parts joined by @: abc@xyz gives pk abc and dn xyz.
                if (!strP2PId.contains("@")) {
                    Log.e(TAG, "invalid p2p id:" + strP2PId);
                    return;
                }

                if (!strP2PId.isEmpty()&&!strCode.isEmpty()){
                    String[] szArrays = strP2PId.split("@");
                    if (szArrays.length>1){
                        // The first complete pair wins; later callbacks never overwrite pk and dn.
                        if (pk.isEmpty()||dn.isEmpty()){
                            pk=szArrays[0];
                            dn=szArrays[1];
                        }
                    }
                }

                // Status "1" starts binding: the search and the sound stop first, then
                // userBindByTimeWindow runs with the saved pk and dn.
                if ("1".equals(nsie.getP2PSTATUS())) {
                    ToastUtils.showLong("开始绑定设备");
                    if (mSearchEngine != null)
                        mSearchEngine.stopSearch();
                    mPlaySound = false;
                    userBindByTimeWindow();
                }
            }
        });
    }

    /**
     * Shown after onStopSearch has already halted step three. Yes goes back to page 1 with a full
     * teardown; No calls setOnCreate to restart the broadcast with the same payload.
     */
    private void showExitDialog02() {
        new AlertDialog.Builder(AddAjActivity.this)
                .setTitle("提示")
                .setMessage("返回将导致设备配网失败，是否继续返回")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        page--;
                        setFragment(page,-1);
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        setOnCreate();
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG,"onRequestPermissionsResult_requestCode:"+requestCode);
        Log.d(TAG,"onRequestPermissionsResult_permissions:"+Arrays.toString(permissions));
        Log.d(TAG,"onRequestPermissionsResult_grantResults:"+Arrays.toString(grantResults));
        // Request code 1004 reloads step one's Wi-Fi info once the permission dialog closes,
        // whatever the grant results are.
        if (requestCode==1004){
            addAjFragmentOne.getWifiInfo();
        }
    }
}
