/*
 * Runs a multi-step device provisioning and binding flow in five pages swapped inside flEz by
 * index. The launch extra mnType picks the path: a QR-and-sound path through pages 0, 1 and 2, or
 * a hotspot path to page 3. Page 0 hands over the Wi-Fi name and password, which later steps read
 * from fields. On the QR path, createQr rotates four codes on the main-thread handler and plays
 * the same values as sound at a raised volume; pressing next then builds a token and polls the
 * token-check API for a product key and device name. Those, or the ones the hotspot page reports,
 * go to userBindByTimeWindow, and a successful bind sets a numbered nickname before the screen
 * closes with a result and an event.
 */
package com.velririo.hiveview.activity.addDevice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseActivity;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.BindIodBean;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.fragment.addDevice.aj.AddAjFragmentOne;
import com.velririo.hiveview.fragment.addDevice.aj.AddAjFragmentReset;
import com.velririo.hiveview.fragment.addDevice.aj.AddAjFragmentThree;
import com.velririo.hiveview.fragment.addDevice.aj.AddAjFragmentTwo;
import com.velririo.hiveview.fragment.addDevice.ez.AddEZHotSpotFragment;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.SHA256withRSAUtils;
import com.velririo.hiveview.utils.SpUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.libra.jzwave.JzwavePlayer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddDeviceEZActivity extends BaseActivity implements AddAjFragmentOne.AjFragmentOnClick, AddAjFragmentTwo.AjFragmentOnClick, AddAjFragmentThree.AjFragmentOnClick, AddAjFragmentReset.AjFragmentOnClick, AddEZHotSpotFragment.AddEZHotSpotOnClick {
    private final String TAG = "AddDeviceActivitySet";
    /**
     * Largest number of bind retries, each sent 4 seconds after a failed or non-200 attempt.
     */
    private static final int MAX = 10;
    private CommonToolbar toolbar;
    private FrameLayout flEz;

    /**
     * Launches this screen for a result; mnType becomes mIndex in initData and picks the path, and
     * the caller receives Constant.ADD_NZ once setResult runs after a successful bind and naming.
     */
    public static void start(Activity activity, int requestCode, int mnType) {
        Intent intent = new Intent(activity, AddDeviceEZActivity.class);
        intent.putExtra("mnType", mnType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViewIds() {
        toolbar = findViewById(R.id.toolbar);

        flEz = findViewById(R.id.flEz);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_add_device_ez;
    }

    @Override
    public void initView() {
        toolbar.setOnLeftClickListener(new CommonToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View leftIv) {
                Log.d(TAG, "点击了commonToolbar");
                // Steps back by plain index from pages 1 to 3, jumps from the reset page 4 to page
                // 0, and closes only on page 0. Unlike onBackPressed it ignores mnType, so on the
                // hotspot path page 3 leads to page 2, where onBackPressed would go to page 0.
                if (fragmentIndex <= 0) {
                    finish();
                } else {
                    if (fragmentIndex < 4) {
                        setFragment(fragmentIndex - 1);
                    } else {
                        setFragment(0);
                    }
                }
            }
        });
    }


    private int mIndex;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing, and with 0 neither nextOnClick nor
        // twoNextOnClick moves forward.
        mIndex = getIntent().getIntExtra("mnType", 0);
        setFragment(0);
    }

    /**
     * Index of the visible page, 0 to 4; written only at the end of setFragment and read by both
     * back handlers to decide where to go.
     */
    private int fragmentIndex = 0;

    /**
     * Shows page index in flEz, creating each page on first use and afterwards only showing the
     * kept instance, so a page keeps its state across visits. Every call first stops any playing
     * sound and hides every created page in the same transaction, so one page stays visible.
     * commitAllowingStateLoss lets a switch go through even after the state has been saved, as
     * when a network callback arrives in the background. An index outside 0 to 4 hides everything
     * yet is still stored.
     */
    private void setFragment(int index) {
        if (jzwavePlayer != null) {
            jzwavePlayer.stopAudio();
        }
        // A fresh transaction per call; hideFragment works on this field, so it must be assigned
        // before hideFragment runs.
        beginTransaction = getSupportFragmentManager().beginTransaction();
        hideFragment();
        switch (index) {
            case 0:
                if (fragmentOne == null) {
                    fragmentOne = new AddAjFragmentOne(this);
                    fragmentOne.setAjFragmentOnClick(this);
                    beginTransaction.add(R.id.flEz, fragmentOne);
                } else {
                    beginTransaction.show(fragmentOne);
                }
                break;

            case 1:
                if (fragmentTwo == null) {
                    fragmentTwo = new AddAjFragmentTwo(this, "EZ");
                    fragmentTwo.setAjFragmentOnClick(this);
                    beginTransaction.add(R.id.flEz, fragmentTwo);
                } else {
                    beginTransaction.show(fragmentTwo);
                }
                break;
            case 2:
                if (fragmentThree == null) {
                    fragmentThree = new AddAjFragmentThree("EZ", this);
                    fragmentThree.setAjFragmentOnClick(this);
                    beginTransaction.add(R.id.flEz, fragmentThree);
                } else {
                    beginTransaction.show(fragmentThree);
                }
                break;
            case 3:
                if (hotSpotFragment == null) {
                    // A new page is built with the current credentials; a reused page is handed
                    // them and provisions again, as they may have changed on page 0.
                    hotSpotFragment = new AddEZHotSpotFragment(this, wifiName, passWord);
                    hotSpotFragment.setAddEZHotSpotOnClick(this);
                    beginTransaction.add(R.id.flEz, hotSpotFragment);
                } else {
                    hotSpotFragment.setWifi(wifiName, passWord);
                    beginTransaction.show(hotSpotFragment);
                }
                break;
            case 4:
                if (fragmentReset == null) {
                    fragmentReset = new AddAjFragmentReset();
                    fragmentReset.setAjFragmentOnClick(this);
                    beginTransaction.add(R.id.flEz, fragmentReset);
                } else {
                    beginTransaction.show(fragmentReset);
                }
                break;
        }
        beginTransaction.commitAllowingStateLoss();
        fragmentIndex = index;
    }

    /**
     * Adds a hide for each page created so far to the current transaction; pages never created are
     * still null and are skipped.
     */
    private void hideFragment() {
        if (fragmentOne != null) beginTransaction.hide(fragmentOne);
        if (fragmentTwo != null) beginTransaction.hide(fragmentTwo);
        if (fragmentThree != null) beginTransaction.hide(fragmentThree);
        if (fragmentReset != null) beginTransaction.hide(fragmentReset);
        if (hotSpotFragment != null) beginTransaction.hide(hotSpotFragment);
    }


    /**
     * Pages 0, 1, 2, 4 and 3 in that order; each is null until setFragment first shows it and is
     * then kept for the activity's lifetime.
     */
    private AddAjFragmentOne fragmentOne;
    private AddAjFragmentTwo fragmentTwo;
    private AddAjFragmentThree fragmentThree;
    private AddAjFragmentReset fragmentReset;
    private AddEZHotSpotFragment hotSpotFragment;


    private FragmentTransaction beginTransaction;

    /**
     * Credentials from page 0, null until nextOnClick runs; createQr, the hotspot page and
     * threeNextOnClick read them later, so every forward step relies on page 0 having been passed.
     */
    private String wifiName = null;
    private String passWord = null;

    @Override
    public void nextOnClick(String wifiName, String passWord) {
        // Stored before switching, because setFragment(3) hands them to the hotspot page. mnType 1
        // goes to page 1, mnType 2 straight to page 3; any other value stays on page 0 with the
        // credentials kept.
        this.wifiName = wifiName;
        this.passWord = passWord;
        if (mIndex == 1) {
            setFragment(1);
        } else if (mIndex == 2) {
            setFragment(3);
        }
    }

    /**
     * Encodes the credentials and region as four QR bitmaps of 1000 by 1000 pixels with margin 3:
     * one JSON object holding s, p and r together, and one holding each key alone. The combined
     * code is shown at once, a rotation starts a second later on handler, and the same values are
     * played as sound after raising the music volume. Any exception in the block is logged and
     * skips every later step, so a failed bitmap means no rotation and no sound.
     */
    private void createQr() {
        JSONObject jSONObjectA = new JSONObject();
        JSONObject jSONObjectS = new JSONObject();
        JSONObject jSONObjectP = new JSONObject();
        JSONObject jSONObjectR = new JSONObject();
        try {
            jSONObjectS.put("s", wifiName);
            jSONObjectP.put("p", passWord);

            // The short region id is parsed as an integer; a non-numeric value or a failing call
            // leaves 0, and the codes and sound still go out with r set to 0.
            int regionId = 0;
            try {
                regionId = Integer.parseInt(IoTSmart.getShortRegionId());
            } catch (Exception e) {
                Log.d(TAG, "createQr_Exception1");
            }
            jSONObjectR.put("r", regionId);

            jSONObjectA.put("s", wifiName);
            jSONObjectA.put("p", passWord);
            jSONObjectA.put("r", regionId);

            HmsBuildBitmapOption create = new HmsBuildBitmapOption
                    .Creator()
                    .setBitmapMargin(3).create();

            Log.d(TAG, "二维码1：s=" + wifiName + ", r=" + regionId);
            Log.d(TAG, "二维码2：" + jSONObjectS.toString());
            Log.d(TAG, "二维码3：p=***");
            Log.d(TAG, "二维码4：" + jSONObjectR.toString());
            qrCodeA = ScanUtil.buildBitmap(jSONObjectA.toString(), HmsScanBase.QRCODE_SCAN_TYPE, 1000, 1000, create);
            qrCodeS = ScanUtil.buildBitmap(jSONObjectS.toString(), HmsScanBase.QRCODE_SCAN_TYPE, 1000, 1000, create);
            qrCodeP = ScanUtil.buildBitmap(jSONObjectP.toString(), HmsScanBase.QRCODE_SCAN_TYPE, 1000, 1000, create);
            qrCodeR = ScanUtil.buildBitmap(jSONObjectR.toString(), HmsScanBase.QRCODE_SCAN_TYPE, 1000, 1000, create);

            if (qrCodeA != null && fragmentThree != null) {
                fragmentThree.setBitmap(qrCodeA);
            }
            // Starts the rotation at what 1, so after the combined code come s, p, r, then the
            // combined code again, one per second.
            handler.sendEmptyMessageDelayed(1, 1000);

            if (jzwavePlayer == null) {
                jzwavePlayer = new JzwavePlayer();
            }
            // lastStreamVolume is recorded inside this call; if the raise didn't take, checkVolem
            // polls each second, while playback below starts at once either way.
            boolean b = setTryMaxStreamMusic();
            if (!b) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkVolem();
                    }
                }, 1000);
            }

            Log.d(TAG, "s:" + wifiName + "<|>p:***<|>r:" + regionId);
            // The sound carries the password in clear, while only masked forms reach the log.
            jzwavePlayer.play("s:" + wifiName + "<|>p:" + passWord + "<|>r:" + regionId);
        } catch (Exception e) {
            Log.d(TAG, "createQr_Exception2");
            e.printStackTrace();
        }
    }


    // 每秒轮换显示一张二维码
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // msg.what counts up without end and modulo 4 picks the code: 1 shows s, 2 shows p, 3
            // shows r, 4 the combined code, then 5 shows s again. Each message posts the next a
            // second later, so the loop runs until onDestroy clears the handler; a null bitmap or
            // missing page only skips that second's update.
            switch (msg.what % 4) {
                case 0:
                    if (qrCodeA != null && fragmentThree != null) {
                        fragmentThree.setBitmap(qrCodeA);
                    }
                    break;
                case 1:
                    if (qrCodeS != null && fragmentThree != null) {
                        fragmentThree.setBitmap(qrCodeS);
                    }
                    break;
                case 2:
                    if (qrCodeP != null && fragmentThree != null) {
                        fragmentThree.setBitmap(qrCodeP);
                    }
                    break;
                case 3:
                    if (qrCodeR != null && fragmentThree != null) {
                        fragmentThree.setBitmap(qrCodeR);
                    }
                    break;
            }
            handler.sendEmptyMessageDelayed(++msg.what, 1000);
        }
    };

    private Bitmap qrCodeA;
    private Bitmap qrCodeS;
    private Bitmap qrCodeP;
    private Bitmap qrCodeR;
    private JzwavePlayer jzwavePlayer;
    private AudioManager mAudioManager;
    /**
     * -1 means no volume has been recorded; onDestroy restores only a recorded value and then sets
     * it back to -1.
     */
    private int lastStreamVolume = -1;//记录

    /**
     * Re-checks every second while the music volume is below 10% of its maximum and stops once it
     * reaches that level; it changes no volume itself. Example: with a maximum of 15 the threshold
     * is 1.5, so volume 1 keeps polling and volume 2 stops it.
     */
    private void checkVolem() {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean status = audio.getStreamVolume(AudioManager.STREAM_MUSIC) >= (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.1);
        if (!status) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkVolem();
                }
            }, 1000);
        }
    }


    //设置最大音量
    private boolean setTryMaxStreamMusic() {
        //保证获得同一个mAudioManager
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        //记录当前音量大小
        lastStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //获得最大音量值
        int mStreamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //当前音量不低于70%时无需调整
        if (lastStreamVolume >= mStreamMaxVolume * 0.7) {
            // Example: with a maximum of 15 the threshold is 10.5, so volume 11 is left as is and
            // true is returned, while volume 10 is raised to 15.
            return true;
        }
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mStreamMaxVolume, 0);
        // Reads the volume back after raising it; anything below the maximum yields false, and
        // createQr then starts checkVolem.
        return mStreamMaxVolume == mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }


    //根据给定的产品密钥、设备名、设备密钥创建token
    private String creatToken(String productKey, String deviceName, String deviceSecret) {
        // The upper-cased result is what getToken sends for checking; threeNextOnClick passes two
        // fixed strings and the Wi-Fi password, so the token varies only with the password.
        return SHA256withRSAUtils.token(productKey, deviceName, deviceSecret).toUpperCase();
    }

    /**
     * Set in threeNextOnClick before polling starts; every getToken call resends this same value.
     */
    private String token;

    private void getToken() {
        // A closed screen stops polling, whatever poll or answer was still pending.
        if (isFinishing()) return;
        Log.d(TAG, "token:***");
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/awss/token/check")
                .setApiVersion("1.0.10")
                .setParams(param)
                .setAuthType("iotAuth")
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Log.d(TAG, "getToken_onFailure");
                // A failed request is sent again at once, with no delay, until the screen is closed.
                if (request != null)
                    Log.d(TAG, "getToken_onFailure:" + e.getMessage());
                getToken();
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                Log.d(TAG, "getToken_onResponse:");
                if (response != null) {

                    Log.d(TAG, "getToken_onResponse_code:" + response.getCode());
                    Log.d(TAG, "getToken_onResponse_data:" + response.getData());
                    // Only a 200 answer carrying both productKey and deviceName moves on to
                    // binding; a 200 lacking either ends the polling with nothing further sent.
                    if (response.getCode() == 200) {
                        com.alibaba.fastjson.JSONObject jsonData = JSON.parseObject(response.getData().toString());
                        jsonData.getString("iotId");
                        String productKey = jsonData.getString("productKey");
                        String deviceName = jsonData.getString("deviceName");
                        if (productKey != null && deviceName != null) {
                            userBindByTimeWindow(productKey, deviceName);
                        }
                    } else {
                        // Any other code, or a null response, asks again a second later, without
                        // holding up the main thread meanwhile.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getToken();
                            }
                        }, 1000);
                    }
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getToken();
                        }
                    }, 1000);
                }
            }
        });
    }


    /**
     * Shared by every bind attempt for the activity's lifetime: it grows when a scheduled retry
     * runs and nothing here resets it, so hotspot and token binds draw on one budget of MAX
     * retries.
     */
    private int retryCount = 0;

    /**
     * Asks the server to bind the device named by productKey and deviceName to the current user.
     * Example: from retryCount 0, ten failures each schedule a retry and raise the count to 10,
     * after which an eleventh failure schedules none, so at most eleven attempts go out. Retries
     * are posted on flEz rather than handler, so onDestroy does not cancel them and the
     * isFinishing check is what stops them.
     */
    private void userBindByTimeWindow(String productKey, String deviceName) {
        // A closed screen binds nothing, neither by a retry still pending nor by a late callback.
        if (isFinishing()) return;
        Map<String, Object> params = new HashMap<>(2);
        //params如何添加数据，具体以api定义为准
        params.put("productKey", productKey);
        params.put("deviceName", deviceName);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/awss/time/window/user/bind")
                .setApiVersion("1.0.8")
                .setParams(params)
                .setAuthType("iotAuth")
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.e(TAG, "onFailure: " + e);
                // The count is checked when the failure arrives but raised only when the retry
                // runs, 4 seconds later.
                if (retryCount < MAX) {
                    flEz.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryCount += 1;
                            userBindByTimeWindow(productKey, deviceName);
                        }
                    }, 4 * 1000);
                }

                // A message saying the device is outside its binding window gets a toast asking to
                // restart the device; one starting with the offline text is only logged, so
                // retries go on without a toast; anything else is shown as is.
                if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                    if (e.getLocalizedMessage().toString().contains("设备不在绑定窗口中")) {
                        ToastUtils.showLong("设备链接超时，请重启设备！");
                    } else if (e.getLocalizedMessage().startsWith("设备不在线")) {
                        Log.d("设备不在线", "2" + e.getLocalizedMessage());
                    } else {
                        ToastUtils.showLong(e.getLocalizedMessage().toString());
                    }
                }
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {

                Log.e(TAG, "onResponse: " + ioTResponse.getMessage() + "　" + ioTResponse.getLocalizedMsg() + " "
                        + ioTResponse.getData());
                if (ioTResponse.getCode() != 200) {
                    if (retryCount < MAX) {
                        flEz.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                retryCount += 1;
                                userBindByTimeWindow(productKey, deviceName);
                            }
                        }, 4 * 1000);
                    }

                    // Same message handling as in onFailure, applied to the response's localized
                    // message.
                    if (!TextUtils.isEmpty(ioTResponse.getLocalizedMsg()
                    )) {
                        if (ioTResponse.getLocalizedMsg().toString().contains("设备不在绑定窗口中")) {
                            ToastUtils.showLong("设备链接超时，请重启设备！");
                        } else if (ioTResponse.getLocalizedMsg().startsWith("设备不在线")) {
                            Log.d("设备不在线", "1" + ioTResponse.getLocalizedMsg());
                        } else {
                            ToastUtils.showLong(ioTResponse.getLocalizedMsg().toString());
                        }
                    }
                } else {
                    // A 200 answer is parsed into BindIodBean for its iotId, which setNickName
                    // then names; no further retry is scheduled.
                    BindIodBean bindIodBean = JSON.toJavaObject(com.alibaba.fastjson.JSONObject.parseObject(String.valueOf(ioTResponse.getData())), BindIodBean.class);
                    ToastUtils.showLong("绑定设备成功");
                    setNickName(bindIodBean.getIotId());
                }
            }

        });
    }

    /**
     * Names the bound device after the saved list, one past the stored count. Example: two stored
     * devices give nickname 设备3, and a null or empty list gives 设备1. The local mIndex shadows the
     * mnType field, which stays untouched.
     */
    private void setNickName(String iotId) {
        Map<String, Object> params = new HashMap<>(2);
        int mIndex = 1;
        List<DeviceInfoBean> deviceList = SpUtils.getDeviceInfoBeanList(this);
        if (deviceList != null && deviceList.size() > 0) {
            mIndex += deviceList.size();
        }
        params.put("iotId", iotId);
        params.put("nickName", "设备" + mIndex);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/uc/setDeviceNickName")
                .setApiVersion("1.0.6")
                .setParams(params)
                .setAuthType("iotAuth")
                .build();

        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest relayDiversityRequest, Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage().toString());
                }
            }

            @Override
            public void onResponse(IoTRequest relayDiversityRequest, IoTResponse relayDiversityResponse) {
                // Only a 200 closes the screen through setResult; the server message is toasted
                // either way, and a failure here only toasts, with no retry, leaving the screen
                // open.
                if (relayDiversityResponse.getCode() == 200) {
                    setResult();
                }
                if (!TextUtils.isEmpty(relayDiversityResponse.getMessage())) {
                    ToastUtils.showShort(relayDiversityResponse.getMessage().toString());
                }
            }
        });
    }

    //第3页 重置配网
    @Override
    public void threeResetOnClick() {
        setFragment(4);
    }

    //第3页 下一步
    @Override
    public void threeNextOnClick() {

        // The progress dialog stays up while getToken polls; the token is built from the password
        // stored on page 0.
        showProcess();

        token = creatToken("123456789abc", "ccbbaa", passWord);
        getToken();
    }

    @Override
    public void twoResetOnClick() {
        //重置
        setFragment(4);
    }

    @Override
    public void twoNextOnClick() {
        Log.d(TAG, "twoNextOnClick_mIndex:" + mIndex);
        // On the QR path the page is switched before createQr, so page 2 exists to receive the
        // first bitmap and the stopAudio inside setFragment runs before playback starts rather
        // than after. The hotspot path jumps to page 3; any other mnType stays put.
        if (mIndex == 1) {
            setFragment(2);
            createQr();
        } else if (mIndex == 2) {
            setFragment(3);
        }
    }

    //点击“切换热点配网”
    @Override
    public void toAPResetOnClick() {
        // Moves to the hotspot page; setFragment stops the sound, but the code rotation keeps
        // updating the now hidden page 2.
        setFragment(3);
    }


    @Override
    public void nextResetOnClick() {
        //回到第一页
        Log.d(TAG, "nextResetOnClick");
        // Credentials stay in the fields until page 0 passes new ones.
        setFragment(0);
    }

    public void setResult() {
        // Returns Constant.ADD_NZ with an empty intent to the caller of start, posts a UserEvent
        // built from an empty string and 2, then closes; reached only after a successful bind and
        // naming.
        setResult(Constant.ADD_NZ, new Intent());

        EventBus.getDefault().post(new UserEvent("", 2));
        finish();
    }

    @Override
    public void hotSpotShowProcess() {
        showProcess();
    }

    @Override
    public void hotSpotDismissProcess() {
        dismissProcess();
    }

    @Override
    public void hotSpotBindDevice(String productKey, String deviceName) {
        // The hotspot page reports its product key and device name here and shares the same bind,
        // retry budget and naming step as the QR path.
        userBindByTimeWindow(productKey, deviceName);
    }


    @Override
    protected void onDestroy() {
        // Stops the sound, restores the volume recorded before it was raised, and drops the
        // pending code rotation, volume polls and token polls, which all run on this handler.
        if (jzwavePlayer != null) jzwavePlayer.stop();
        if (mAudioManager != null) {
            if (lastStreamVolume != -1) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, lastStreamVolume, 0);//恢复原音量
                lastStreamVolume = -1;
            }
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Page 0 falls through to the default back action. On pages 1 to 3 the QR path steps from
        // 2 to 1 and from 1 to 0, while the hotspot path returns to page 0; on the QR path's page
        // 3, and for any other mnType, the press does nothing. The reset page 4 always returns to
        // page 0.
        if (fragmentIndex <= 0) {
            super.onBackPressed();
        } else {
            if (fragmentIndex < 4) {
                if (mIndex == 1) {
                    if (fragmentIndex == 2) {
                        setFragment(1);
                    } else if (fragmentIndex == 1) {
                        setFragment(0);
                    }
                } else if (mIndex == 2) {
                    setFragment(0);
                }
            } else {
                setFragment(0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult_requestCode:" + requestCode);
        Log.d(TAG, "onRequestPermissionsResult_permissions:" + Arrays.toString(permissions));
        Log.d(TAG, "onRequestPermissionsResult_grantResults:" + Arrays.toString(grantResults));
        // Request code 1004 makes page 0 read the Wi-Fi info again whatever the grant results;
        // fragmentOne is set once page 0 has been shown.
        if (requestCode == 1004) {
            fragmentOne.getWifiInfo();
        }
    }

}
