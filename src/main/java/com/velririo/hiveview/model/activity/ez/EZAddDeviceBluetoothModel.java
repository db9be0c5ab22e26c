/*
 * Drives Bluetooth LE Wi-Fi provisioning of a device and then binds it to the user's account. A
 * GATT connection opened by chatt or connectGatt1 goes through an MTU request, service discovery
 * and notification setup in gattCallback, after which the connector is told to show the Wi-Fi
 * step. sendInfo then writes a pk/dn query and the Wi-Fi credentials. Every write is recorded in
 * map by type and resent every 5 seconds by handler until it is marked REPLY_RECEIVED or
 * cancelled. Notifications are parsed on the main looper to collect pk and dn, query network
 * status and finally hand pk and dn over for binding, with replyResults, map, pk and dn as shared
 * state reset by clear and clearforAdd.
 */
package com.velririo.hiveview.model.activity.ez;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.bean.BindIodBean;
import com.velririo.hiveview.bean.SendStatus;
import com.velririo.hiveview.connector.IoTCallbackConnector;
import com.velririo.hiveview.connector.ez.EZAddDeviceBluetoothConnector;
import com.velririo.hiveview.utils.DeviceUtil;
import com.velririo.hiveview.utils.TypeConversion;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class EZAddDeviceBluetoothModel extends BaseViewModel {
    /**
     * Command strings stored as SendStatus.context; sendMessage turns context into bytes with
     * TypeConversion.hexString2Bytes before writing.
     */
    public final String QUERY_NETWORK = "checNetWork";
    public final String QUERY_PK_DN = "getPD";
    public final String RESET = "reset";

    /**
     * Bit flags combined into replyResults: sendMessage sets 7, which is SSID_OK | PWD_OK |
     * REGION_OK (1+2+4), and parseResult adds PK_DN_OK.
     */
    private final int SSID_OK = 1;
    private final int PWD_OK = 2;
    private final int REGION_OK = 4;
    private final int PK_DN_OK = 8;
    private final int NETWORK_OK = 16;

    /**
     * Each type is both the key into map and the what of the retry message posted to handler, so
     * removeMessages(type) cancels only that command's retry.
     */
    private final int TYPE_SPR = 0;
    private final int TYPE_PK_DN = 3;
    private final int TYPE_NETWORK = 4;
    private final int TYPE_RESET = 5;

    /**
     * Progress bits; parseResult moves on to the network query only when one of the low three bits
     * is set.
     */
    public int replyResults = 0;

    /**
     * Set by initBluetoothService; sendMessage refuses to write while writeCharacteristic is null.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic readCharacteristic;

    private String SERVICE_UUID = "0000181c-0000-1000-8000-00805f9b34fb";
    private String WRITE_UUID = "00002a8a-0000-1000-8000-00805f9b34fb";//写入UUID
    private String NOTIFY_UUID = "00002a90-0000-1000-8000-00805f9b34fb";//读取UUID

    /**
     * The single active GATT connection; chatt, connectGatt1 and clearDataFor0nDestroyView close
     * the previous one before replacing or dropping it.
     */
    private BluetoothGatt bluetoothGatt;
    /**
     * Read when sendInfo's delayed SPR runnable fires, so setWifiInfo must have run before that
     * 2-second delay ends.
     */
    private String wifiName = "";
    private String wifiPassWord = "";

    /**
     * Filled from the device's pk/dn reply and handed to the connector once the device reports
     * Network=1.
     */
    private String pk = "";
    private String dn = "";

    public EZAddDeviceBluetoothConnector ezAddDeviceBluetoothConnector;

    public enum BluetoothSendStatus {
        UNSENT, HAS_BEEN_SENT, REPLY_RECEIVED
    }

    public BluetoothClient mClient = null;


    /**
     * Writes the reset command, then wipes local state; clear also cancels the TYPE_RESET timer
     * that sendMessage just scheduled, which handleMessage ignores anyway.
     */
    public void reset() {
        sendMessage(new SendStatus(RESET, BluetoothSendStatus.UNSENT, TYPE_RESET));
        clear();
    }

    /**
     * Writes the reset command without touching local state; the TYPE_RESET entry stays in map.
     */
    public void sendInitReset(){
        sendMessage(new SendStatus(RESET, BluetoothSendStatus.UNSENT, TYPE_RESET));
    }

    /**
     * Keeps map and the Wi-Fi credentials. Because old entries stay, a later SPR send finds its
     * entry, and sendMessage immediately marks it REPLY_RECEIVED and sets replyResults to 7, while
     * a later PK_DN send is only set back to HAS_BEEN_SENT and keeps retrying.
     */
    public void clearforAdd() {
        replyResults = 0;
        handler.removeCallbacksAndMessages(null);
        pk = "";
        dn = "";
    }

    /**
     * Full reset that also drops every SendStatus record and the credentials, so the next send of
     * any type starts a fresh map entry. It runs on disconnect, so setWifiInfo must be called
     * again before sendInfo after a reconnect.
     */
    public void clear() {
        replyResults = 0;
        handler.removeCallbacksAndMessages(null);
        Log.e(TAG, "removeCallbacksAndMessages");
        map.clear();
        pk = "";
        dn = "";

        wifiName = "";
        wifiPassWord = "";
    }


    private void parseResult(String resultStr) {
        Log.d(TAG, "parseResult1:" + resultStr);
        // Two reply shapes are recognised: a pk/dn string split on '&', and 'Network=' followed by
        // an integer. Anything else is ignored, and pending retries keep running.
        if (resultStr.contains("pk") && resultStr.contains("dn")) {
            if (ezAddDeviceBluetoothConnector != null) {
                ezAddDeviceBluetoothConnector.changeStatus(1);
            }
            Map<String, String> pkdnMap = parsePKDN(resultStr);
            pk = pkdnMap.get("pk");
            dn = pkdnMap.get("dn");

            if (!TextUtils.isEmpty(pk) && !TextUtils.isEmpty(dn)) {
                // Requires the credentials to have been marked sent (replyResults 7 after
                // sendMessage's second SPR write). Otherwise pk and dn are kept but nothing
                // advances, and the still-running TYPE_PK_DN retry asks again in 5 seconds, so a
                // later reply can pass this check.
                if ((replyResults &7) > 0) {

                    // Starts the network-status query. Its map entry is never marked
                    // REPLY_RECEIVED, so it resends every 5 seconds until a Network=1 or Network=2
                    // reply cancels all handler work.
                    sendMessage(new SendStatus(QUERY_NETWORK, BluetoothSendStatus.UNSENT, TYPE_NETWORK));
                    SendStatus sendStatus = map.get(TYPE_PK_DN);

                    // Cancels pending retries for TYPE_SPR and TYPE_PK_DN once the device
                    // has answered.
                    handler.removeMessages(TYPE_SPR);
                    handler.removeMessages(TYPE_PK_DN);
                    // The entry is missing if map was cleared after the query went out; a
                    // REPLY_RECEIVED record is created so handleMessage will not resend it.
                    if (sendStatus == null) {
                        map.put(TYPE_PK_DN, new SendStatus(QUERY_PK_DN, BluetoothSendStatus.REPLY_RECEIVED, TYPE_PK_DN));
                    } else {
                        sendStatus.status = BluetoothSendStatus.REPLY_RECEIVED;
                    }
                    // Stops the flag being added twice when the device repeats its reply: 7 + 8
                    // gives 15, and another 8 would give 23, clearing PK_DN_OK and setting
                    // NETWORK_OK.
                    if ((replyResults & PK_DN_OK) == 0) {
                        replyResults += PK_DN_OK;
                    }
                }

            }
        } else if (resultStr.contains("Network=")) {
            if (ezAddDeviceBluetoothConnector != null) {
                ezAddDeviceBluetoothConnector.changeStatus(2);
            }
            try {
                // 'Network=1' becomes '1'. A non-numeric rest throws in parseInt, the exception is
                // swallowed, and the network query keeps retrying.
                String resultMessage = resultStr.replace("Network=", "");
                Log.d(TAG, "parseResult2:" + resultMessage);
                Log.d(TAG, "parseResult2:" + pk);
                Log.d(TAG, "parseResult2:" + dn);

                int i1 = Integer.parseInt(resultMessage);
                switch (i1) {
                    // Success: pk and dn go to the connector for binding, and all retries and
                    // queued parse work are dropped.
                    case 1:
                        if (ezAddDeviceBluetoothConnector != null) {
                            ezAddDeviceBluetoothConnector.bindDevice(pk, dn);
                        }
                        handler.removeCallbacksAndMessages(null);

                        break;
                    // Network=2 stops all retries without binding; any other value leaves the
                    // network query retrying.
                    case 2:
                        handler.removeCallbacksAndMessages(null);
                        break;
                }
            } catch (Exception e1) {
            }
        }
    }


    /**
     * Keeps only segments containing 'pk=' or 'dn=', with the prefix removed; 'pk=a1&dn=xy' yields
     * pk 'a1' and dn 'xy'. A missing key leaves its value null, which TextUtils.isEmpty in
     * parseResult treats as empty, and a repeated key keeps the last value.
     */
    private Map<String, String> parsePKDN(String resultStr) {
        Map<String, String> map = new HashMap<>();
        for (String temp : resultStr.split("&")) {
            if (temp.contains("pk=")) {
                String pk = temp.replace("pk=", "");
                map.put("pk", pk);
            } else if (temp.contains("dn=")) {
                String dn = temp.replace("dn=", "");
                map.put("dn", dn);
            }
        }
        return map;
    }

    public void setWifiInfo(String wifiName, String wifiPassWord) {
        this.wifiName = wifiName;
        this.wifiPassWord = wifiPassWord;
    }

    /**
     * Closes the connection and wipes the credentials but, unlike clear, keeps map, replyResults,
     * pk and dn.
     */
    public void clearDataFor0nDestroyView() {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }

        handler.removeCallbacksAndMessages(null);
        Log.e(TAG, "removeCallbacksAndMessages4");
        wifiPassWord = "";
        wifiName = "";

    }

    /**
     * Closes any previous connection first so only one GATT client is held. autoConnect is false,
     * so this is a direct connection attempt, and from API 23 the LE transport is requested
     * explicitly.
     */
    public void chatt(BluetoothDevice device) {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }

        if (Build.VERSION.SDK_INT >= 23) {
            bluetoothGatt = device.connectGatt(HiVeViewApplication.getInstance(), false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            bluetoothGatt = device.connectGatt(HiVeViewApplication.getInstance(), false, gattCallback);
        }

    }


    /**
     * These callbacks arrive on a Bluetooth binder thread; received data is passed to handler
     * before it touches shared state.
     */
    BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Setup continues in onMtuChanged, so service discovery only starts if the MTU request
            // leads to that callback.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                boolean b = gatt.requestMtu(256);  //请求MTU为256
                Log.e(TAG, "连接成功" + b);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                //断开链接
                Log.e(TAG, "连接断开");
                // A dropped link discards pending retries, progress and the Wi-Fi credentials.
                handler.removeCallbacksAndMessages(null);
                clear();
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                Log.e(TAG, "连接中....");
            }
        }


        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // Discovery starts whatever the MTU status, so a refused MTU size does not stop setup.
            Log.e(TAG, "onMtuChanged=" + mtu + "  status=" + status);

            //MTU变更后开始发现服务
            gatt.discoverServices();
        }


        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Failed discovery ends setup silently. Only the first service whose UUID string
            // equals SERVICE_UUID is initialised, and the match relies on UUID.toString giving
            // lowercase hex.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e(TAG, "GATT_SUCCESS");
                List<BluetoothGattService> serviceList = gatt.getServices();
                for (BluetoothGattService service : serviceList) {
                    Log.e(TAG, "Service_UUID" + service.getUuid());
                    if (service.getUuid().toString().equals(SERVICE_UUID)) {
                        initBluetoothService(service);
                        break;
                    }
                }
            }
        }


        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            // The raw bytes are logged as hex for every characteristic, but only the NOTIFY_UUID
            // characteristic is parsed.
            byte[] bytes = characteristic.getValue();
            String valueStr = TypeConversion.bytes2HexString(bytes, bytes.length);
            Log.e(TAG, "收到数据str:" + valueStr + "***** bytes.length=" + bytes.length);
            Log.d(TAG, "onCharacteristicChanged_NOTIFY_UUID:" + NOTIFY_UUID);
            Log.d(TAG, "onCharacteristicChanged_getUuid:" + characteristic.getUuid().toString());
            if (NOTIFY_UUID.equals(characteristic.getUuid().toString())) {
                String valueStrt;
                try {
                    valueStrt = new String(characteristic.getValue(), "UTF-8");
                    Log.e(TAG, "收到数据str:" + valueStrt);
                    final String result = valueStrt;
                    // Parsing runs on the main looper so it is serialised with handler's retries
                    // over map, replyResults, pk and dn. As a handler callback it is also dropped
                    // by removeCallbacksAndMessages(null) if that runs first.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            parseResult(result);
                        }
                    });
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            try {
                if (characteristic.getValue() == null) {
                    return;
                }
                // The write status is only logged; resending depends on handler's 5-second timer,
                // not on this callback.
                byte[] msg2 = characteristic.getValue();
                TypeConversion.bytes2HexString(msg2, msg2.length);
                // 写入内容可能包含WiFi密码，只记录长度
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.e(TAG, "写入成功：" + msg2.length);
                } else if (status == BluetoothGatt.GATT_FAILURE) {
                    Log.e(TAG, "写入失败：" + msg2.length);
                } else if (status == BluetoothGatt.GATT_WRITE_NOT_PERMITTED) {
                    Log.e(TAG, "没有权限！");
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Both characteristics must be found before anything is enabled. If either is missing, the
     * method returns and the connector is never moved to the Wi-Fi step.
     */
    private void initBluetoothService(BluetoothGattService gattService) {
        List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
        for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
            if (gattCharacteristic.getUuid().toString().equals(NOTIFY_UUID)) {
                readCharacteristic = gattCharacteristic;
            }
            if (gattCharacteristic.getUuid().toString().equals(WRITE_UUID)) {
                writeCharacteristic = gattCharacteristic;
            }
        }
        if (readCharacteristic == null) {
            return;
        }

        if (writeCharacteristic == null) {
            return;
        }
        // Notifications are enabled on the read side so replies arrive in onCharacteristicChanged;
        // the same enable value is also written to every descriptor of the write characteristic.
        enableNotification(true, bluetoothGatt, readCharacteristic);
        List<BluetoothGattDescriptor> descriptorList = writeCharacteristic.getDescriptors();
        for (BluetoothGattDescriptor descriptor : descriptorList) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(descriptor);
        }

        // The connector is notified only after the notification writes have been issued.
        if (ezAddDeviceBluetoothConnector != null) {
            ezAddDeviceBluetoothConnector.setWifiFragment(1);
        }

    }

    /**
     * Enabling takes two steps: setCharacteristicNotification turns on local delivery, and writing
     * ENABLE_NOTIFICATION_VALUE to the standard Client Characteristic Configuration descriptor
     * (0x2902) asks the device to send.
     */
    public void enableNotification(boolean enable, BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic gattCharacteristic) {
        bluetoothGatt.setCharacteristicNotification(gattCharacteristic, enable);
        BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        bluetoothGatt.writeDescriptor(descriptor);
    }


    /**
     * Without a connection or write characteristic, this returns false without recording the
     * command or scheduling a retry, so a command issued too early is lost. Otherwise the record
     * and retry are set up whether or not the write was queued, and the write result is returned.
     */
    public boolean sendMessage(SendStatus sendStatus) {
        // WiFi配置指令包含密码，不写入日志
        Log.e(TAG, "sendMessage=" + (sendStatus.type == TYPE_SPR ? "spr=***" : sendStatus.context));
        if (writeCharacteristic == null) {
            return false;
        }
        if (bluetoothGatt == null) {
            return false;
        }
        writeCharacteristic.setValue(TypeConversion.hexString2Bytes(sendStatus.context));
        boolean b = bluetoothGatt.writeCharacteristic(writeCharacteristic);

        // Retries pass the stored object itself, so this lookup finds the same SendStatus.
        SendStatus sendStatus1 = map.get(sendStatus.type);
        if (sendStatus1 != null) {
            // SPR counts as confirmed on its second write. The first call stores it as
            // HAS_BEEN_SENT; the 5-second retry comes back here, finds the entry, marks it
            // REPLY_RECEIVED and sets replyResults to 7, and the next timer tick no longer
            // resends.
            if (sendStatus.type == TYPE_SPR) {
                sendStatus1.status = BluetoothSendStatus.REPLY_RECEIVED;
                replyResults = 7;
            } else {
                // Other types are set back to HAS_BEEN_SENT and keep retrying until parseResult
                // marks them or cancels their timers.
                sendStatus1.status = BluetoothSendStatus.HAS_BEEN_SENT;
            }
        } else {
            sendStatus.status = BluetoothSendStatus.HAS_BEEN_SENT;
            map.put(sendStatus.type, sendStatus);
        }
        // Replaces any earlier timer for this type, so each type has at most one pending retry,
        // due 5000 ms after its latest write.
        handler.removeMessages(sendStatus.type);
        handler.sendEmptyMessageDelayed(sendStatus.type, 5000);
        return b;
    }

    /**
     * Latest SendStatus per command type; read by handleMessage for retries and by parseResult to
     * mark replies.
     */
    private HashMap<Integer, SendStatus> map = new HashMap<>();


    /**
     * The pk/dn query goes out after 1 second and the credentials after 2 seconds. Both go through
     * sendMessage, so they are dropped if the write characteristic is not yet known.
     */
    public void sendInfo() {
        // These run on handler, so removeCallbacksAndMessages in clear() cancels them as well.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMessage(new SendStatus(QUERY_PK_DN, BluetoothSendStatus.UNSENT, TYPE_PK_DN));
            }
        }, 1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject();
                    //s:ssid r:region p:passwd
                    obj.put("s", wifiName);
                    // The short region id is read from IoTSmart when the runnable fires.
                    obj.put("r", IoTSmart.getShortRegionId());
                    obj.put("p", wifiPassWord);
                    // Log masking in sendMessage depends on TYPE_SPR, not on this 'spr=' prefix.
                    sendMessage(new SendStatus("spr=" + obj.toString(), BluetoothSendStatus.UNSENT, TYPE_SPR));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 2000);

    }

    /**
     * Runs on the main looper; a message's what is the command type whose 5-second timer ran out.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_SPR:
                case TYPE_PK_DN:
                case TYPE_NETWORK:
                    // 未收到回复则重发
                    SendStatus sendStatus = map.get(msg.what);
                    // The record is stored by sendMessage before the timer is scheduled. Resending
                    // through sendMessage re-arms the timer, giving one retry every 5 seconds
                    // until REPLY_RECEIVED or cancellation.
                    if (sendStatus.status != BluetoothSendStatus.REPLY_RECEIVED) {
                        EZAddDeviceBluetoothModel.this.sendMessage(sendStatus);
                    }
                    break;
                // Reset commands are never resent.
                case TYPE_RESET:
                    break;
            }
        }
    };

    /**
     * Alternative connection path: BluetoothClient connects first, and only on response code 0 is
     * a separate platform GATT connection opened with gattCallback, replacing any earlier one.
     * Nothing happens while mClient is null.
     */
    public void connectGatt1(BluetoothDevice devices) {
        if (mClient != null) {
            mClient.connect(devices.getAddress(), new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                    Log.d(TAG, "connectBluetooth_onResponse_code:" + code);
                    Log.d(TAG, "connectBluetooth_onResponse_profile:" + data);
                    if (code == 0) {
                        if (bluetoothGatt != null) {
                            bluetoothGatt.disconnect();
                            bluetoothGatt.close();
                        }
                        bluetoothGatt = devices.connectGatt(HiVeViewApplication.getApp(), false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                    }
                }
            });
        }
    }

    /**
     * Only shows a toast when pk or dn is empty. Otherwise it binds through
     * DeviceUtil.userBindByTimeWindow, and the callbacks use the context, pk and dn captured from
     * this call.
     */
    public void bindDevice(Context context, String pk, String dn) {
        Log.d(TAG, "蓝牙配网成功，开始添加设备,pk=" + pk + ",dn=" + dn);
        if (!pk.isEmpty() && !dn.isEmpty()) {
            DeviceUtil.getInstance().userBindByTimeWindow(pk, dn, new IoTCallbackConnector() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    // Failure only shows a toast; the connector is not notified.
                    ToastUtils.showLong("设备绑定失败");
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    Log.d(TAG, "onResponse:" + response.getCode());
                    Log.d(TAG, "onResponse:" + response.getMessage());
                    // On code 200 the response data is parsed again into BindIodBean to get the
                    // iotId for naming, then the connector is told the flow is complete.
                    if (response.getCode() == 200) {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(String.valueOf(response.getData()));
                        BindIodBean bindIodBean = JSON.toJavaObject(jsonObject, BindIodBean.class);
                        ToastUtils.showLong("绑定设备成功");
                        DeviceUtil.getInstance().setNickName(context, bindIodBean.getIotId());
                        if (ezAddDeviceBluetoothConnector != null) {
                            ezAddDeviceBluetoothConnector.addDeviceAccomplish();
                        }
                    } else {
                        // Any other code hands pk and dn back to the connector's bindDevice, the
                        // same hook parseResult calls on Network=1.
                        if (ezAddDeviceBluetoothConnector != null) {
                            ezAddDeviceBluetoothConnector.bindDevice(pk, dn);
                        }
                    }
                }
            });
        } else {
            ToastUtils.showLong("没有获取到设备数据");
        }
    }
}
