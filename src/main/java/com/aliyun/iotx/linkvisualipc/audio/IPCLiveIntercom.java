/*
 * Runs one two-way voice intercom session with a camera device over an RTMP connection. A caller
 * starts it with handleStartIntercom. On a dedicated worker thread, that method builds a signed
 * stream address, optional stream encryption and audio processors, and then connects. Remote audio
 * arrives through the RtmpCallback, passes the far-end processor and reaches the listener. Local
 * audio handed to sendAudioBuffer passes the near-end processor, is queued, and is drained to the
 * connection by sendRunnable on the same worker thread. handleStopIntercom, which a remote
 * disconnect also triggers, tears the session down; farendLock keeps that teardown from racing
 * with the receive callback.
 */
package com.aliyun.iotx.linkvisualipc.audio;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iotx.linkvisualipc.audio.auth.UrlSigner;
import com.aliyun.iotx.linkvisualipc.audio.listener.OnLiveIntercomErrorListener;
import com.aliyun.iotx.linkvisualipc.audio.listener.OnLiveIntercomListener;
import com.aliyun.iotx.linkvisualipc.audio.processor.AecProcessor;
import com.aliyun.iotx.linkvisualipc.audio.processor.AudioProcessor;
import com.aliyun.iotx.linkvisualipc.audio.processor.DenoiseProcessor;
import com.aliyun.iotx.linkvisualipc.audio.processor.NsProcessor;
import com.aliyun.iotx.linkvisualipc.audio.processor.NullAudioProcessor;
import com.aliyun.iotx.linkvisualipc.video.stream.alirtmp.AliRtmp;
import com.aliyun.iotx.linkvisualipc.video.stream.alirtmp.RtmpCallback;
import com.aliyun.iotx.linkvisualipc.video.stream.alirtmp.RtmpConfig;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class IPCLiveIntercom {
    public static final String TAG = "IPCLiveIntercom";

    /**
     * 音频传输队列
     */
    private Queue<byte[]> audioQueue = new ConcurrentLinkedQueue<>();
    /**
     * Written by setState on the worker thread and, through reportError, on the thread that calls
     * sendAudioBuffer. Only STATE_DISCONNECTED lets a new start proceed.
     */
    private ConnectState connectState = ConnectState.STATE_DISCONNECTED;
    /**
     * True from the moment a start begins connecting until the posted stop finishes. Stop checks
     * this rather than connectState, so a session whose connect failed and was reported as
     * disconnected is still torn down.
     */
    private boolean started;
    private HandlerThread handlerThread;
    /**
     * Bound to the looper of handlerThread, so every posted task, sendRunnable included, runs one
     * at a time in posting order.
     */
    private Handler handler;
    private String deviceId, productKey, secretKey;
    OnLiveIntercomListener listener;
    OnLiveIntercomErrorListener errorListener;
    AliRtmp rtmp;
    /**
     * Time in milliseconds of the last local send, TalkReady or keepalive. onAudioData compares it
     * against 5000 to decide when a keepalive message is needed.
     */
    long lastActiveTime;

    /**
     * Chosen at start from the local AudioParams' audio type and applied to outgoing audio.
     */
    private AudioProcessor nearendProcessor;
    /**
     * Chosen in onAudioParam from the remote audio type and applied to incoming audio. It is read
     * in onAudioData and released in stop, both under farendLock.
     */
    private AudioProcessor farendProcessor;
    private final Object farendLock = new Object();

    /**
     * 发送数据线程
     */
    private final Runnable sendRunnable = new Runnable() {
        @Override
        public final void run() {
            byte[] data;
            // Drains everything queued so far. The same Runnable is posted once per buffer, so
            // later runs often find the queue already empty and exit at once.
            while ((data = audioQueue.poll()) != null) {
                long start = System.currentTimeMillis();
                // The current time is passed as the timestamp, so timestamps reflect when a buffer
                // is sent, not when it was captured.
                int ret = rtmp.sendAudioData2(data, 0, data.length, System.currentTimeMillis());
                if (ret < 0) {
                    ALog.e(TAG, "send audio data error: " + ret);
                    reportError(new LiveIntercomError(5, "rtmp error: " + ret));
                    // Stops draining on the first failure and leaves the remaining buffers queued.
                    // Because reportError marks the state disconnected, sendAudioBuffer accepts no
                    // new audio afterwards.
                    return;
                } else {
                    ALog.d(TAG, "post data len=" + data.length + "  remain=" + audioQueue.size() + "  cost(ms): " + (System.currentTimeMillis() - start));
                }
            }
        }
    };

    /**
     * IPC连接状态
     */
    private enum ConnectState {
        STATE_DISCONNECTED,
        STATE_CONNECTING,
        STATE_CONNECTED
    }

    /**
     * Starts a dedicated worker thread for each instance. The keys are kept for signing the stream
     * address at start time, and secretKey must be Base64 text.
     */
    public IPCLiveIntercom(String deviceId, String productKey, String secretKey) {
        this.deviceId = deviceId;
        this.productKey = productKey;
        this.secretKey = secretKey;

        handlerThread = new HandlerThread("LiveIntercomWorker");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * 处理开启语音对讲事件
     *
     * @param url           ipc信令 stream
     * @param encryptedInfo ipc信令 encryptedInfo
     * @param encryptedType ipc信令 encryptedType
     */
    public void handleStartIntercom(final String url, final String encryptedInfo, final Integer encryptedType) {
        // Posting with zero delay runs the start on the worker thread, queued behind any earlier
        // start, stop or send task.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A second start while connecting or connected is ignored. The listener is
                // required because it supplies the local AudioParams.
                if (connectState != ConnectState.STATE_DISCONNECTED) {
                    ALog.w(TAG, "IPCLiveIntercom has connected or connecting. connectState: " + connectState);
                    return;
                }
                if (listener == null) {
                    ALog.e(TAG, "OnLiveIntercomListener is not registered");
                    return;
                }
                setState(ConnectState.STATE_CONNECTING);
                started = true;
                rtmp = AliRtmp.create();
                AudioParams params = listener.onStartVoiceIntercom();

                // 拼接带签名 token 的 rtmp 地址
                int lastSlash = url.lastIndexOf("/");
                String streamName = url.substring(lastSlash + 1);
                Uri uri = Uri.parse(url.subSequence(0, lastSlash).toString());
                String token = uri.getQueryParameter("token");
                String sign = UrlSigner.sign(streamName + "-" + deviceId + "-" + productKey + "-" + token,
                        Base64.decode(secretKey, Base64.DEFAULT));
                String rtmpUrl = uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort() + "/" + uri.getPath()
                        + "?token=" + token + "-" + sign + "/" + streamName;

                RtmpConfig config = new RtmpConfig();
                config.setAudioParams(params);

                // 解析加密配置
                if (encryptedType == 0 && !TextUtils.isEmpty(encryptedInfo)) {
                    JSONObject json = JSON.parseObject(encryptedInfo);
                    String iv = json.getString("iv");
                    String key = json.getString("key");
                    if (!TextUtils.isEmpty(iv) && !TextUtils.isEmpty(key)) {
                        config.streamEncryptKey = Base64.decode(key, Base64.DEFAULT);
                        config.streamEncryptIv = Base64.decode(iv, Base64.DEFAULT);
                        config.streamEncrypted = true;
                    }
                } else {
                    ALog.e(TAG, "Not support encryptedType: " + encryptedType);
                }

                // Callbacks may arrive off the worker thread. State changes are reposted to the
                // handler, while audio data is processed directly in the callback under
                // farendLock.
                int ret = rtmp.connect(rtmpUrl, new RtmpCallback() {
                    @Override
                    public void onStatus(String code, String desc) {
                        // Only the TalkReady status marks the session connected, which is what
                        // sendAudioBuffer waits for.
                        if (TextUtils.equals("NetStream.TalkReady", code)) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ALog.d(TAG, "NetStream.TalkReady");
                                    setState(ConnectState.STATE_CONNECTED);
                                    lastActiveTime = System.currentTimeMillis();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAudioParam(final AudioParams remotePam) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ALog.d(TAG, "farend AudioParam:\n" + remotePam.toString());
                                // 创建对应的回声 ns 处理器
                                int audioTYpe = remotePam.getAudioType();
                                switch (audioTYpe) {
                                    case 1:
                                        farendProcessor = AecProcessor.create();
                                        break;
                                    case 2:
                                        farendProcessor = DenoiseProcessor.create(remotePam);
                                        break;
                                    case 3:
                                        farendProcessor = NullAudioProcessor.create();
                                        break;
                                    default:
                                        farendProcessor = null;
                                        break;
                                }
                                remotePam.setAudioType(0);
                                if (listener != null) {
                                    listener.onAudioParamsChange(remotePam);
                                }
                            }
                        });
                    }

                    @Override
                    public void onAudioData(byte[] data, int offset, int length, long timestamp) {
                        ALog.d(TAG, "farend onAudioData() : length:" + length + " offset:" + offset + " timestamp:" + timestamp);
                        byte[] finalData = data;
                        int finalLength = length;

                        synchronized (farendLock) {
                            if (farendProcessor != null) {
                                finalData = farendProcessor.processReceive(data, offset, length);
                                // A null result means the processor has no output for this chunk.
                                // Nothing is delivered, and the keepalive check is skipped.
                                if (finalData == null) {
                                    return;
                                }
                                finalLength = finalData.length;
                            }
                        }
                        if (listener != null) {
                            listener.onAudioBufferReceive(finalData, finalLength);
                        }

                        // 5秒无音视频数据发送，需要发送心跳包
                        if (System.currentTimeMillis() - lastActiveTime > 5000) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ALog.i(TAG, "keep alive, ret = " + rtmp.sendMessage("NetStream.Talk.Keepalive"));
                                    lastActiveTime = System.currentTimeMillis();
                                }
                            });
                        }
                    }

                    @Override
                    public void onDisconnect() {
                        // A remote disconnect goes through the same teardown as a stop requested
                        // by the caller.
                        handleStopIntercom();
                    }

                });

                // The configuration is applied after connect returns, whatever its result.
                rtmp.configure(config);

                // A failed connect is reported as error 3 and returns before a near-end processor
                // is chosen. started stays true, so a later stop still disconnects.
                if (ret < 0) {
                    ALog.e(TAG, "establish live intercom error: " + ret);
                    reportError(new LiveIntercomError(3, "rtmp error: " + ret));
                    return;
                }
                // 创建对应的回声 ns 处理器
                int audioTYpe = params.getAudioType();
                switch (audioTYpe) {
                    case 1:
                        nearendProcessor = AecProcessor.create();
                        break;
                    case 2:
                        nearendProcessor = NsProcessor.create(params);
                        break;
                    case 3:
                        nearendProcessor = NullAudioProcessor.create();
                        break;
                    default:
                        nearendProcessor = null;
                        break;
                }
            }

        }, 0);
    }

    /**
     * 处理结束语音对讲事件
     */
    public void handleStopIntercom() {
        // Clearing happens on the caller's thread right away, so buffers queued but not yet sent
        // are dropped before the stop task runs.
        audioQueue.clear();

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only a started session is stopped, so a repeated stop returns here without
                // calling onStopVoiceIntercom or releasing the processors.
                if (!started) {
                    ALog.w(TAG, "ignore stop due to invalid state:" + connectState);
                    return;
                }
                // The listener is told before the connection is closed and the processors are
                // released.
                listener.onStopVoiceIntercom();
                AliRtmp.rtmp_disconnect(rtmp.rtmpHandle);

                if (nearendProcessor != null) {
                    nearendProcessor.release();
                }
                // Holding the lock keeps onAudioData from using the far-end processor while it is
                // released. Setting it to null makes later callbacks pass audio through untouched.
                synchronized (farendLock) {
                    if (farendProcessor != null) {
                        farendProcessor.release();
                        farendProcessor = null;
                    }
                }
                started = false;
                setState(ConnectState.STATE_DISCONNECTED);
            }
        });

    }

    /**
     * 发送音频数据
     *
     * @param originData       原始音视频数据
     */
    public void sendAudioBuffer(byte[] originData, int offset, int length) {
        sendAudioBuffer(originData, offset, length, true);
    }

    public void sendAudioBuffer(byte[] originData, int offset, int length, boolean processedEnabled) {

        System.currentTimeMillis();

        // A session marked connected whose connection has dropped is reported as error 5 and
        // marked disconnected, so later calls return at the next check.
        if (connectState == ConnectState.STATE_CONNECTED && !rtmp.isConnected()) {
            ALog.e(TAG, "sendAudioBuffer failed due to rtmp disconnect.");
            reportError(new LiveIntercomError(5, "rtmp disconnect"));
            return;
        }

        if (connectState != ConnectState.STATE_CONNECTED) {
            ALog.w(TAG, "ignore send audio due to not connected.");
            return;
        }

        // Any local send counts as activity and postpones the keepalive.
        lastActiveTime = System.currentTimeMillis();

        // With processing, the processor's output is queued, and a null output drops the chunk.
        // Without processing, a buffer covering the whole array is queued as is, so the caller
        // must not reuse it before it is sent. A slice, such as offset 160 with length 320, is
        // copied into a new 320-byte array.
        if (processedEnabled && nearendProcessor != null) {
            //对近端数据进行降噪处理
            byte[] result = nearendProcessor.processSend(originData, offset, length);
            if (result != null) {
                audioQueue.add(result);
            }
        } else if (offset == 0 && originData.length == length) {
            audioQueue.add(originData);
        } else {
            byte[] result = new byte[length];
            System.arraycopy(originData, offset, result, 0, length);
            audioQueue.add(result);
        }
        // Each call posts the drain task, so the worker sends buffers in queue order.
        this.handler.post(sendRunnable);
    }

    /**
     * 设置{@link OnLiveIntercomListener} 监听器
     *
     * @param listener 需要设置的监听器
     */
    public void setOnLiveIntercomListener(OnLiveIntercomListener listener) {
        this.listener = listener;
    }

    /**
     * 设置{@link OnLiveIntercomErrorListener }
     *
     * @param errorListener 需要设置的监听器
     */
    public void setOnLiveIntercomErrorListener(OnLiveIntercomErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Any reported error marks the session disconnected first, then calls the error listener if
     * one is set.
     */
    private void reportError(LiveIntercomError error) {
        setState(ConnectState.STATE_DISCONNECTED);
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }

    private void setState(ConnectState state) {
        connectState = state;
        ALog.i(TAG, "Transfer state to " + state.name());
    }
}
