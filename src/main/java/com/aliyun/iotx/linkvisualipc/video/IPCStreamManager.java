/*
 * Manages a device's outgoing media streams: live pushes over RTMP that can also feed P2P
 * sessions, and VOD pushes of a file or a time range. Each start request creates or reuses a
 * StreamSession held in `streams` under an id from a static counter. Two side indexes point into
 * it: one from live stream type, one from VOD session id. RTMP connects and every listener
 * callback run on one HandlerThread, so they happen in posting order. The app then feeds frames by
 * stream id; each frame goes to RTMP first and then to every attached P2P session. Failures go to
 * reportError as a monitor bundle, and notifyError also drops the session before posting onError.
 */
package com.aliyun.iotx.linkvisualipc.video;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iotx.linkvisualipc.IPCDev;
import com.aliyun.iotx.linkvisualipc.audio.AudioParams;
import com.aliyun.iotx.linkvisualipc.bean.MonitorBundle;
import com.aliyun.iotx.linkvisualipc.video.stream.alirtmp.AliRtmp;
import com.aliyun.iotx.linkvisualipc.video.stream.alirtmp.RtmpCallback;
import com.aliyun.iotx.linkvisualipc.video.stream.alirtmp.RtmpConfig;
import com.aliyun.iotx.linkvisualipc.video.stream.p2p.AliP2P;
import com.aliyun.iotx.linkvisualipc.video.stream.p2p.P2PCallback;
import com.aliyun.iotx.linkvisualipc.video.stream.p2p.P2PFrameData;
import com.aliyun.iotx.linkvisualipc.video.stream.p2p.P2PSession;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @hide
 * register {@link #setOnLiveStreamListener(OnLiveStreamListener)} before doing following operations.
 */
public class IPCStreamManager {
    public static final String TAG = "IPCStreamManager";
    /**
     * Static, so every IPCStreamManager instance draws ids from one sequence. It is incremented
     * before each use, so the first id handed out is 1, and ids are never reused.
     */
    private static int lastStreamId = 0;
    private String clientId;
    private String clientSecret;
    private String clientToken;
    /**
     * Posts to pusherThread's looper. RTMP connects and all listener callbacks run there one at a
     * time, in the order they were posted.
     */
    Handler handler;
    private HandlerThread pusherThread;
    /**
     * Stream id to session. A session is removed only by stopStreaming or notifyError. The map is
     * synchronized per call, so iteration must hold its lock, as findStreamId does.
     */
    Map<Integer, StreamSession> streams;
    /**
     * Live stream type to stream id, so there is at most one live session per type. Type 0 is also
     * the session that P2P requests attach to. VOD sessions are never entered here.
     */
    private Map<Integer, Integer> streamIdByType;
    /**
     * VOD request session id to stream id. Only handleStopVod reads it, and it removes the entry
     * as it does. A repeated session id overwrites the earlier mapping.
     */
    private Map<String, Integer> streamIdBySession;

    /**
     * These are read when each posted callback runs, not when it is posted. An event that finds
     * its listener null is dropped, not queued.
     */
    OnLiveStreamListener liveStreamListener;
    OnVodStreamListener vodStreamListener;
    private OnStreamErrorListener errorListener;

    /**
     * Passed to AliP2P.init in handleStartP2PStreaming. Its methods may be called off the pusher
     * thread, so any listener call is posted to handler instead of being made directly.
     */
    private P2PCallback p2pListener = new P2PCallback() {
        @Override
        public void onP2PStopped(final int streamId, String session) {
            ALog.i(TAG, "onP2PStopped streamId[" + streamId + "] sessionId[" + session + "]");
            // The stopNotified flag is checked and set only on the handler thread. That shared
            // flag lets this path, onP2PTimeout and the RTMP onDisconnect deliver
            // onStopPushStreaming at most once per session, whichever fires first.
            final StreamSession streamSession = streams.get(streamId);
            if (streamSession == null || streamSession.isReleased()) {
                // released, ignore
                return;
            }
            // stopped, notify user, delay notify
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (liveStreamListener != null && !streamSession.stopNotified) {
                        liveStreamListener.onStopPushStreaming(streamId);
                        streamSession.stopNotified = true;
                    }
                }
            });
        }

        @Override
        public void onP2PTimeout(final int streamId, String session) {
            ALog.i(TAG, "onP2PTimeout streamId[" + streamId + "] sessionId[" + session + "]");
            // The monitor report is sent before the lookup, so a timeout is reported even for a
            // stream that is unknown or already released.
            reportError(1600, "", "", "");

            final StreamSession streamSession = streams.get(streamId);
            if (streamSession == null || streamSession.isReleased()) {
                // released, ignore
                return;
            }
            // stopped, notify user, delay notify
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (liveStreamListener != null && !streamSession.stopNotified) {
                        liveStreamListener.onStopPushStreaming(streamId);
                        streamSession.stopNotified = true;
                    }
                }
            });
        }

        @Override
        public int findStreamId(String sessionId) {
            // Finds the stream that owns a P2P session string by scanning every session's
            // p2pSessions under the map's lock; the first match wins. Example: with streams {1:
            // live with P2P sessions "a" and "b"}, findStreamId("b") returns 1.
            synchronized (streams) {
                Iterator<Map.Entry<Integer, StreamSession>> iterator = streams.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, StreamSession> entry = iterator.next();
                    StreamSession session = entry.getValue();
                    // Sessions that never had a P2P session attached, such as RTMP-only live and
                    // all VOD sessions, have no list and are skipped.
                    if (session.p2pSessions == null) {
                        continue;
                    }

                    Iterator<P2PSession> p2plist = session.p2pSessions.iterator();
                    while (p2plist.hasNext()) {
                        P2PSession p2p = p2plist.next();
                        if (TextUtils.equals(sessionId, p2p.session)) {
                            return entry.getKey();
                        }
                    }
                }
            }
            // -1 covers both an unknown session string and an empty streams map.
            return -1;
        }

        @Override
        public void onP2PForceIFrame(final int streamId) {
            ALog.i(TAG, "onP2PForceIFrame streamId[" + streamId + "]");
            // Unlike the stop paths, this does not check isReleased. The only guard is the
            // session's presence in streams, and the request is dropped once a stop has been
            // notified.
            final StreamSession streamSession = streams.get(streamId);
            if (streamSession != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (liveStreamListener != null && !streamSession.stopNotified) {
                            liveStreamListener.onForceIFrame(streamId);
                        }
                    }
                });
            }
        }

        @Override
        public void onP2PConnectRetryExceeded() {
            // This callback carries no stream id, so the failure is only reported to monitoring
            // and no session is torn down.
            reportError(1601, "", "", "");
        }
    };

    /**
     * Construct StreamPusher.
     *
     * @param clientId
     * @param clientSecret
     * @param clientToken
     */
    public IPCStreamManager(String clientId, String clientSecret, String clientToken) {
        // The three credentials are folded into every push URL by StreamUrlFactory. clientId and
        // clientSecret are also handed to AliP2P.init.
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.clientToken = clientToken;
        // The thread is started here so that handler has a looper before any start request posts
        // work to it.
        pusherThread = new HandlerThread("StreamPusher");
        pusherThread.start();
        handler = new Handler(pusherThread.getLooper());
        // The pusher thread, the callers' threads and the P2P callbacks all use these maps.
        streams = Collections.synchronizedMap(new HashMap<Integer, StreamSession>(4));
        streamIdByType = Collections.synchronizedMap(new HashMap<Integer, Integer>(2));
        streamIdBySession = Collections.synchronizedMap(new HashMap<String, Integer>());
    }

    /**
     * Start Push Streaming.
     *
     * @param url    Url for Push Streaming.
     * @param type   stream type.
     * @param scheme stream scheme, only 0 (RTMP) is supported.
     * @param base64 pre-record time in seconds.
     * @param encrypt json with base64 "key" and "iv" to encrypt the stream, may be empty.
     * @return ResultCode.SUCCESS or specify the error.
     */
    public int handleStartPushStreaming(String url, Integer type, Integer scheme, Integer base64, String encrypt, Integer beautyType) {
        ALog.d(TAG, "handleStartPushStreaming() , pushUrl:" + url
            + " streamType:" + type + " scheme:" + scheme
            + " preTimeInS:" + base64 + " encryptKey:" + (TextUtils.isEmpty(encrypt) ? encrypt : "***"));

        // An empty URL is rejected before any id is allocated or any map is touched.
        if (TextUtils.isEmpty(url)) {
            ALog.e(TAG, "Invalid push url:" + url);
            reportError(1007, "", "", "");
            return ResultCode.PUSH_FAILED.code;
        }

        final Integer streamType = type;
        final Integer preTimeInS = base64;
        final String pushUrl = url;
        final RtmpConfig rtmpConfig = new RtmpConfig();
        // Only scheme 0 goes on. A null or any other scheme returns DEVICE_NOT_SUPPORT without a
        // monitor report and without changing state.
        if (scheme != null && scheme == 0) {
            String encryptKey = encrypt;
            if (!TextUtils.isEmpty(encryptKey)) {
                // encrypt must be a JSON object with base64 "key" and "iv". A fastjson parse
                // failure propagates to the caller before any session is created.
                JSONObject keyInfo = JSON.parseObject(encryptKey);
                String ivb64 = keyInfo.getString("iv");
                String keyb64 = keyInfo.getString("key");
                if (!TextUtils.isEmpty(ivb64) && !TextUtils.isEmpty(keyb64)) {
                    rtmpConfig.streamEncryptKey = Base64.decode(keyb64, Base64.DEFAULT);
                    rtmpConfig.streamEncryptIv = Base64.decode(ivb64, Base64.DEFAULT);
                    rtmpConfig.streamEncrypted = true;
                } else {
                    // If key or iv is missing, error 1006 is reported but the push still goes
                    // ahead, with streamEncrypted left unset.
                    reportError(1006, "", "", "");
                }
            }

            // Chooses between reuse and creation. A known type whose session still exists is
            // reused unless it is pushing, in which case NOT_ENOUGH_RESOURCE is returned. Example:
            // type 0 mapped to stream 3, which is not pushing, keeps id 3 and its P2P sessions but
            // gets a new RTMP client, config and URL.
            final Integer id = streamIdByType.get(streamType);
            if (id != null && streams.get(id) != null) {
                if (streams.get(id) != null && streams.get(id).isPushing()) {
                    // stream is pushing
                    ALog.w(TAG, "StreamType [" + streamType + "] is pushing..., ignore new start push command.");
                    return ResultCode.NOT_ENOUGH_RESOURCE.code;
                }
                // reuse stream session with a new rtmp pusher client
                final StreamSession session = streams.get(id);
                // The fresh config replaces the old one, so audio and video params applied to the
                // previous rtmpConfig are not in it. The session's audioParams and videoParams
                // fields are left as they were.
                session.rtmpConfig = rtmpConfig;
                session.url = StreamUrlFactory.buildLiveUrl(pushUrl, clientId, clientSecret, clientToken);
                session.timeline.recvPushTs = System.currentTimeMillis();
                // A new RTMP client is created for each start, even when the session is reused.
                AliRtmp rtmpClient = AliRtmp.create();
                if (rtmpClient == null) {
                    ALog.e(TAG, "live streamId " + id + " rtmp client create failed.");
                    //notify init fail
                    notifyError(id, new StreamError(1, "rtmp client create failed."));
                    return ResultCode.PUSH_FAILED.code;
                }
                session.rtmp = rtmpClient;
                // These are the same timestamp settings that setStreamParams applies before every
                // configure.
                session.rtmpConfig.timestampType = 1;
                session.rtmpConfig.timestampBase = 0L;

                // The connect runs on the pusher thread so the caller returns at once. The start
                // callback fires only if the connect succeeds. Because startNotified is never
                // cleared here, a reused session that already announced a start does not announce
                // again.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (establishLiveStreaming(id)) { // connect in thread
                            if (!session.startNotified) {
                                if (liveStreamListener != null) {
                                    // A null pre-record time is reported to the listener as 0.
                                    liveStreamListener.onStartPushLiveStreaming(id,
                                        streamType, preTimeInS == null ? 0 : preTimeInS);
                                }
                                session.startNotified = true;
                            }
                        }
                    }
                });
            } else {
                // create new stream,create stream session and rtmp pusher client
                final int streamId = nextStreamId();
                // The id is allocated before the client is created, so a failed create uses up an
                // id. notifyError then finds no session and only posts onError.
                AliRtmp rtmpClient = AliRtmp.create();
                if (rtmpClient == null) {
                    ALog.e(TAG, "live streamId " + streamId + " rtmp client create failed.");
                    //notify init fail
                    notifyError(streamId, new StreamError(1, "rtmp client create failed."));
                    return ResultCode.PUSH_FAILED.code;
                }
                final StreamSession streamSession = new StreamSession();
                streamSession.streamId = streamId;
                streamSession.kind = StreamSession.StreamKind.LIVE;
                streamSession.rtmp = rtmpClient;
                streamSession.streamType = streamType;
                streamSession.rtmpConfig = rtmpConfig;
                streamSession.url = StreamUrlFactory.buildLiveUrl(pushUrl, clientId, clientSecret, clientToken);
                streamSession.timeline.recvPushTs = System.currentTimeMillis();

                // Both maps are filled before the connect is posted, so establishLiveStreaming can
                // find the session. This also replaces a type mapping left pointing at a removed
                // session.
                streams.put(streamSession.streamId, streamSession);
                streamIdByType.put(streamType, streamId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (establishLiveStreaming(streamId)) { // connect in thread
                            if (!streamSession.startNotified) {
                                if (liveStreamListener != null) {
                                    liveStreamListener.onStartPushLiveStreaming(streamId,
                                        streamType, preTimeInS == null ? 0 : preTimeInS);
                                }
                                streamSession.startNotified = true;
                            }
                        }
                    }
                });
            }
            // SUCCESS means the connect was queued, not that it worked. A failed connect shows up
            // later through the error listener.
            return ResultCode.SUCCESS.code;
        } else {
            ALog.e(TAG, "Invalid scheme:" + scheme);
            return ResultCode.DEVICE_NOT_SUPPORT.code;
        }
    }

    /**
     * Start P2P connection Streaming.
     * @param signal connect signal
     * @param stun stun server url
     */
    public void handleStartP2PStreaming(String signal, String stun) {
        ALog.d(TAG, "handleStartP2PStreaming() signal:" + signal + " stun:" + stun);

        // P2P always attaches to the live session of type 0. When id is null, streams.get(null)
        // returns null and a new session is created below.
        final Integer id = streamIdByType.get(0); // live stream of type 0
        StreamSession streamSession = null;
        if (id != null) {
            streamSession = streams.get(id);
        }

        // config
        P2PSession p2p = new P2PSession();
        p2p.setSignalServer(signal);
        p2p.setStunUrl(stun);

        ALog.d(TAG, "p2p config:" + p2p.toString());
        // Each call re-runs AliP2P.init with this manager's credentials and listener, and installs
        // the new P2PSession as its config. p2p_set_config is then called with 0 and the same
        // object.
        AliP2P.init(clientId, clientSecret, p2pListener).config = p2p;
        AliP2P.p2p_set_config(0, p2p);

        // The new session has a P2P handle but no RTMP client, rtmpConfig or URL. It is entered
        // under type 0, so a later RTMP start for type 0 takes the reuse path and keeps its P2P
        // sessions.
        if (streamSession == null || streams.get(id) == null) {
            // create new session
            final int streamId = nextStreamId();
            // Its id comes from the same counter as RTMP and VOD streams.
            streamSession = new StreamSession();
            streamSession.streamId = streamId;
            streamSession.kind = StreamSession.StreamKind.LIVE;
            streamSession.p2p = AliP2P.getInstance();

            streamSession.streamType = 0;
            streamSession.addP2PSession(p2p);
            streams.put(streamId, streamSession);
            streamIdByType.put(0, streamId);
        } else {
            if (streamSession.p2p == null) {
                streamSession.p2p = AliP2P.getInstance();
            }
            // P2P sessions accumulate on the one live session, and every frame sent to that stream
            // goes to each of them in turn.
            streamSession.addP2PSession(p2p);
        }
    }

    public void handleP2PDownStreamSignal(String signal) {
        // The signal is forwarded under the type 0 stream id only if that session exists and has a
        // P2P handle. Otherwise it is dropped without any report.
        final Integer id = streamIdByType.get(0);
        StreamSession session = streams.get(id);
        if (session != null && session.p2p != null) {
            AliP2P.sendDownStreamSignal(id, signal);
        }
    }

    /**
     * Stop Push Streaming.
     *
     * @param streamId stream type of the live stream to stop.
     */
    public void handleStopPushStreaming(Integer streamId) {
        ALog.d(TAG, "handleStopPushStreaming() " + streamId);
        if (streamId == null) {
            return;
        }
        // The argument is looked up in the live type index, so it is a stream type, not a stream
        // id. An unknown type is ignored.
        final Integer id = streamIdByType.get(streamId);
        if (id == null) {
            return;
        }
        // Nothing is torn down here. The listener is only told the stream id, and the actual stop
        // is left to the app calling stopStreaming. stopNotified is neither checked nor set on
        // this path.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (liveStreamListener != null) {
                    liveStreamListener.onStopPushStreaming(id);
                }
            }
        });
    }

    /**
     * Start Push Vod.
     *
     * @param fileName  Media file to be pushed.
     * @param sessionId a distinct session id associated with this push. It's used to identify the vod push process in other functions.
     * @param url       relay url to push the stream to.
     * @param scheme    stream scheme.
     * @return ResultCode.SUCCESS or specify the error.
     */
    public int handleStartVod(String fileName, String sessionId, String url, Integer scheme, String encrypt, Integer base64Encode) {
        ALog.d(TAG, "handleStartVod() , fileName:" + fileName
            + " sessionId:" + sessionId + " pushUrl:" + url
            + " scheme:" + scheme + " encryptKey:" + (TextUtils.isEmpty(encrypt) ? encrypt : "***")
            + " encryptType:" + base64Encode);

        // A missing file name fails without a monitor report, while a missing URL below is
        // reported as error 1007.
        if (TextUtils.isEmpty(fileName)) {
            ALog.e(TAG, "Invalid fileName:" + fileName);
            return ResultCode.PUSH_FAILED.code;
        }

        if (TextUtils.isEmpty(url)) {
            ALog.e(TAG, "Invalid push url:" + url);
            reportError(1007, "", "", "");
            return ResultCode.PUSH_FAILED.code;
        }

        final int streamId;
        final String pushUrl = url;

        // create new stream session and rtmp pusher client
        streamId = nextStreamId();

        // Each VOD request gets a new id and session, so two requests with the same session id run
        // as two streams.
        AliRtmp rtmpClient = AliRtmp.create();
        if (rtmpClient == null) {
            ALog.e(TAG, "vod streamId " + streamId + " rtmp client create failed.");
            notifyError(streamId, new StreamError(1, "rtmp client create failed."));
            return ResultCode.PUSH_FAILED.code;
        }

        final RtmpConfig rtmpConfig = new RtmpConfig();
        String encryptKey = encrypt;
        // Key handling matches the live path: missing key or iv reports 1006 and the push goes
        // ahead unencrypted.
        if (!TextUtils.isEmpty(encryptKey)) {
            JSONObject keyInfo = JSON.parseObject(encryptKey);
            String ivb64 = keyInfo.getString("iv");
            String keyb64 = keyInfo.getString("key");
            if (!TextUtils.isEmpty(ivb64) && !TextUtils.isEmpty(keyb64)) {
                rtmpConfig.streamEncryptKey = Base64.decode(keyb64, Base64.DEFAULT);
                rtmpConfig.streamEncryptIv = Base64.decode(ivb64, Base64.DEFAULT);
                rtmpConfig.streamEncrypted = true;
            } else {
                reportError(1006, "", "", "");
            }
        }
        final StreamSession streamSession = new StreamSession();
        streamSession.streamId = streamId;
        streamSession.kind = StreamSession.StreamKind.VOD;
        streamSession.rtmp = rtmpClient;
        streamSession.rtmpConfig = rtmpConfig;
        streamSession.url = StreamUrlFactory.buildVodUrl(pushUrl, clientId, clientSecret, clientToken);
        streamSession.timeline.recvPushTs = System.currentTimeMillis();

        // The session-id index lets handleStopVod reach this stream. kind VOD keeps stopStreaming
        // and notifyError away from the type index.
        streams.put(streamSession.streamId, streamSession);
        streamIdBySession.put(sessionId, streamId);
        // onStartPushVodStreaming is not called after the connect. It is posted later, when the
        // server sends the NetStream.Play.Start status.
        handler.post(new Runnable() {
            @Override
            public void run() {
                establishVodStreaming(streamId, fileName);
            }
        });
        return ResultCode.SUCCESS.code;
    }

    public int handleStartVodByTime(final Integer begin, final Integer end,
        String sessionId, String url, Integer scheme, String encrypt, Integer base64Encode) {
        ALog.d(TAG, "handleStartVod() , beginTime:" + begin + " endTime:" + end
            + " sessionId:" + sessionId + " pushUrl:" + url
            + " scheme:" + scheme + " encryptKey:" + (TextUtils.isEmpty(encrypt) ? encrypt : "***")
            + " encryptType:" + base64Encode);

        // Unlike handleStartVod, an empty URL here is not reported to monitoring, there is no file
        // name check, and a missing key or iv is not reported.
        if (TextUtils.isEmpty(url)) {
            ALog.e(TAG, "Invalid push url:" + url);
            return ResultCode.PUSH_FAILED.code;
        }

        final int streamId;
        final String pushUrl = url;

        // create new stream session and rtmp pusher client
        streamId = nextStreamId();

        AliRtmp rtmpClient = AliRtmp.create();
        if (rtmpClient == null) {
            ALog.e(TAG, "vod streamId " + streamId + " rtmp client create failed.");
            notifyError(streamId, new StreamError(1, "rtmp client create failed."));
            return ResultCode.PUSH_FAILED.code;
        }

        // If key or iv is missing, the stream goes out unencrypted with no report.
        final RtmpConfig rtmpConfig = new RtmpConfig();
        String encryptKey = encrypt;
        if (!TextUtils.isEmpty(encryptKey)) {
            JSONObject keyInfo = JSON.parseObject(encryptKey);
            String ivb64 = keyInfo.getString("iv");
            String keyb64 = keyInfo.getString("key");
            if (!TextUtils.isEmpty(ivb64) && !TextUtils.isEmpty(keyb64)) {
                rtmpConfig.streamEncryptKey = Base64.decode(keyb64, Base64.DEFAULT);
                rtmpConfig.streamEncryptIv = Base64.decode(ivb64, Base64.DEFAULT);
                rtmpConfig.streamEncrypted = true;
            }
        }
        final StreamSession streamSession = new StreamSession();
        streamSession.streamId = streamId;
        streamSession.kind = StreamSession.StreamKind.VOD;
        streamSession.rtmp = rtmpClient;
        streamSession.rtmpConfig = rtmpConfig;
        streamSession.url = StreamUrlFactory.buildVodUrl(pushUrl, clientId, clientSecret, clientToken);

        // recvPushTs is not stamped for a time-range push, so its monitor timeline lacks that
        // value.
        streams.put(streamSession.streamId, streamSession);
        streamIdBySession.put(sessionId, streamId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // begin and end are unboxed to int when this runs, so both must be non-null or the
                // pusher thread throws.
                establishVodByTimeStreaming(streamId, begin, end);
            }
        });
        return ResultCode.SUCCESS.code;
    }


    /**
     * Stop Push Vod.
     *
     * @param sessionId id of push to be stoped.
     */
    public void handleStopVod(String sessionId) {
        ALog.d(TAG, "handleStopVod() ,sessionId:" + sessionId);
        if (TextUtils.isEmpty(sessionId)) {
            ALog.w(TAG, "Invalid SessionId: " + sessionId);
            return;
        }
        // The index entry is removed before the null check, so a second stop for the same session
        // id finds nothing and is ignored.
        final Integer id = streamIdBySession.get(sessionId);
        streamIdBySession.remove(sessionId);
        if (id == null) {
            ALog.w(TAG, "SessionId not found, ignore stop vod.");
            return;
        }
        // As with live streams, nothing is stopped here. The VOD listener gets the stream id and
        // is expected to call stopStreaming.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (vodStreamListener != null) {
                    vodStreamListener.onStopPushStreaming(id);
                }
            }
        });
    }

    /**
     * Does nothing.
     *
     * @param streamId stream id.
     */
    @Deprecated
    public void startStreaming(int streamId) {
    }

    public void setOnLiveStreamListener(OnLiveStreamListener liveStreamListener) {
        this.liveStreamListener = liveStreamListener;
    }

    public void setOnVodStreamListener(OnVodStreamListener vodStreamListener) {
        this.vodStreamListener = vodStreamListener;
    }

    public void setOnStreamErrorListener(OnStreamErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Set stream params.
     *
     * @param streamId  stream id of a started live or vod stream.
     * @param videoObj  video parameters returned from {@link VideoStreamParams.Builder#build()}. It can be null to leave unchanged.
     * @param audioObj  audio parameters returned from  {@link AudioStreamParams.Builder#build()}. It can be null to leave unchanged.
     * @throws NoSuchStreamException
     */
    public void setStreamParams(int streamId, VideoStreamParams videoObj, AudioStreamParams audioObj)
        throws NoSuchStreamException {
        // Applies params to rtmpConfig and, for sessions with P2P, to the reused P2P frame
        // objects. It then reconfigures the RTMP client at once on the caller's thread, which may
        // be before or after the posted connect.
        final StreamSession streamSession = streams.get(streamId);
        if (streamSession == null) {
            throw new NoSuchStreamException(streamId);
        }

        // A null object leaves the earlier params in place. The P2P frame objects only get params
        // when the session has a P2P handle at this moment.
        if (audioObj != null) {
            streamSession.rtmpConfig.setAudioStreamParams(audioObj);
            streamSession.audioParams = audioObj;
            if (streamSession.p2p != null) {
                streamSession.audioFrame.setAudioStreamParams(audioObj);
            }
        }

        if (videoObj != null) {
            streamSession.rtmpConfig.setVideoStreamParams(videoObj);
            streamSession.videoParams = videoObj;
            if (streamSession.p2p != null) {
                streamSession.videoFrame.setVideoStreamParams(videoObj);
            }
        }

        // These are the same values the live reuse path sets, reapplied before each configure.
        streamSession.rtmpConfig.timestampType = 1;
        streamSession.rtmpConfig.timestampBase = 0L;
        // A negative result is reported as 1012 and passed to notifyError, which drops the
        // session. Later calls with this id then throw NoSuchStreamException.
        final int ret = streamSession.rtmp.configure(streamSession.rtmpConfig);
        if (ret < 0) {
            ALog.e(TAG, "set config error: " + ret);
            reportError(1012, "", "", "");
            notifyError(streamId, new StreamError(6, "rtmp error:" + ret));
        }
    }

    /**
     * Stop pushing stream.
     *
     * @param streamId stream id of a started live or vod stream.
     * @throws NoSuchStreamException
     */
    public void stopStreaming(int streamId) throws NoSuchStreamException {
        ALog.d(TAG, "stopStreaming() " + streamId);
        final StreamSession streamSession = streams.get(streamId);
        if (streamSession == null) {
            throw new NoSuchStreamException(streamId);
        }
        // Sessions without an RTMP client return here while still registered in streams and the
        // type index.
        if (streamSession.rtmp == null) {
            return;
        }
        // The disconnect result decides between notifyError (StreamError 3) and monitor report
        // 1013. Either way the session is released and removed below.
        final int ret = AliRtmp.rtmp_disconnect(streamSession.rtmp.rtmpHandle);
        if (ret < 0) {
            ALog.e(TAG, "stop streaming error: " + ret);
            notifyError(streamId, new StreamError(3, "rtmp error: " + ret));
        } else {
            // stop streaming success
            reportError(1013, "", "", "");
        }

        // Only live sessions are in the type index. A VOD session's session-id entry is removed
        // only by handleStopVod.
        if (streamSession.kind == StreamSession.StreamKind.LIVE) {
            streamIdByType.remove(streamSession.streamType);
        }
        streamSession.release();
        streams.remove(streamId);
        ALog.i(TAG, "stream [" + streamId + "] stopped.");
    }

    /**
     * Notify the server that the vod stream completes.
     *
     * @param streamId the stream id associated with vod push.
     * @throws NoSuchStreamException when stream id is invalid.
     */
    public void notifyVodComplete(int streamId) throws NoSuchStreamException {
        ALog.d(TAG, "notifyVodComplete() " + streamId);
        final StreamSession streamSession = streams.get(streamId);
        if (streamSession == null) {
            throw new NoSuchStreamException(streamId);
        }
        // Sends a fixed message over the RTMP client. A failure is passed to notifyError as
        // StreamError 7, which drops the session.
        final int ret = streamSession.rtmp.sendMessage("NetStream.VOD.Complete");
        if (ret < 0) {
            ALog.e(TAG, "notifyVodComplete error: " + ret);
            notifyError(streamId, new StreamError(7, "rtmp error: " + ret));
        }
    }

    /**
     * @param streamId     stream id of a started live or vod stream.
     * @param data         video data to be pushed.
     * @param offset       offset in the data buffer.
     * @param length       length to be pushed.
     * @param isKeyFrame    true if the frame is a key frame.
     * @param timeStampInMs ms of video timestamp.
     * @throws NoSuchStreamException when stream id is invalid.
     */
    @Deprecated
    public void sendVideoData(int streamId, byte[] data, int offset,
        int length, boolean isKeyFrame,
        long timeStampInMs)
        throws NoSuchStreamException {

        // The log string is built only when ALog.getLevel() is 1 or lower, so the concatenation is
        // skipped for every frame otherwise.
        if (ALog.getLevel() <= 1) {
            ALog.d(TAG, "sendVideoData() streamId:" + streamId + " offset:" + offset
                + " length:" + length + " isIFrame:" + isKeyFrame + " timeStampInMs:"
                + timeStampInMs);
        }

        final StreamSession streamSession = streams.get(streamId);
        if (streamSession == null) {
            throw new NoSuchStreamException(streamId);
        }

        AliRtmp pusher = streamSession.rtmp;
        if (ALog.getLevel() <= 1) {
            ALog.d("AliRtmp", "sendVideoData() "
                + "offset:" + offset + " length:" + length
                + " isIFrame:" + isKeyFrame
                + " timeStampInMs:" + timeStampInMs);
        }
        // Only -1 and -6 get their own monitor codes, 1003 and 1011. Every other negative result
        // goes straight to notifyError. Example: ret -6 reports 1011, then StreamError 4 drops the
        // session, so the next send with this id throws NoSuchStreamException.
        int ret = AliRtmp.rtmp_send_video_data(pusher.rtmpHandle, data, offset, length, isKeyFrame,
            timeStampInMs);
        // Once the RTMP side is stopped, a negative result is ignored and the frame still goes to
        // the start monitor check and to the P2P sessions.
        if (ret < 0 && !streamSession.isRtmpStopped()) { // rtmp stopped, ignore send data ret < 0
            ALog.e(TAG, "send video data error: " + ret);
            if (ret == -1) {
                reportError(1003, "", "", "");
            } else if (ret == -6) {
                reportError(1011, "", "", "");
            }
            notifyError(streamId, new StreamError(4, "rtmp error: " + ret));
            return;
        }
        // shouldReportStartMonitor decides when the session's timeline is sent. Only video sends
        // make this check.
        if (streamSession.shouldReportStartMonitor()) {
            reportStartMonitor(streamSession);
        }

        // video data to p2p
        if (streamSession.p2p != null) {
            // One P2PFrameData per session is overwritten on every call, with frame type 0 for key
            // frames and 1 otherwise. Frames must therefore be sent one at a time per stream.
            P2PFrameData p2pFrameData = streamSession.videoFrame;
            p2pFrameData
                .setVideoData(data, null, offset, length, isKeyFrame ? 0 : 1, 1f, false, timeStampInMs);
            Iterator<P2PSession> ids = streamSession.p2pSessions.iterator();
            while (ids.hasNext()) { // dispatch to all p2p sessions
                P2PSession id = ids.next();
                ret = streamSession.p2p.sendFrame(id.session, p2pFrameData);
                // The first P2P failure drops the whole session through notifyError, and the
                // remaining P2P sessions do not get this frame.
                if (ret < 0) { // if any error occurs, exit
                    ALog.e(TAG, "send video data error: " + ret);
                    notifyError(streamId, new StreamError(4, "p2p error: " + ret));
                    return;
                }
            }
        }
    }

    /**
     * @param streamId     stream id of a started live or vod stream.
     * @param data         direct buffer with the video data to be pushed.
     * @param dataSize     length to be pushed.
     * @param isKeyFrame    true if the frame is a key frame.
     * @param timeStampInMs ms of video timestamp.
     * @throws NoSuchStreamException when stream id is invalid.
     */
    public void sendVideoData(int streamId, ByteBuffer data, int dataSize,
        boolean isKeyFrame, long timeStampInMs)
        throws NoSuchStreamException {

        if (ALog.getLevel() <= 1) {
            ALog.d(TAG, "sendVideoData() streamId:" + streamId
                + " length:" + dataSize + " isIFrame:" + isKeyFrame + " timeStampInMs:"
                + timeStampInMs);
        }

        // The buffer check comes before the stream lookup, so a heap buffer throws
        // IllegalArgumentException even for an unknown stream id.
        if (!data.isDirect()) {
            throw new IllegalArgumentException(
                "parameter (directByteBuffer) must be the direct ByteBuffer, use ByteBuffer.allocateDirect()!");
        }

        final StreamSession streamSession = streams.get(streamId);
        if (streamSession == null) {
            throw new NoSuchStreamException(streamId);
        }

        AliRtmp pusher = streamSession.rtmp;
        if (ALog.getLevel() <= 1) {
            ALog.d("AliRtmp", "sendVideoData() "
                + "length:" + dataSize
                + " isIFrame:" + isKeyFrame
                + " timeStampInMs:" + timeStampInMs);
        }
        // The error handling below matches the byte-array overload: -1 and -6 get monitor codes,
        // and any RTMP failure drops the session unless the RTMP side is stopped.
        int ret = AliRtmp.rtmp_send_video_data_byte_buffer(pusher.rtmpHandle, data, dataSize, isKeyFrame,
            timeStampInMs);
        if (ret < 0 && !streamSession.isRtmpStopped()) { // rtmp stopped, ignore send data ret < 0
            ALog.e(TAG, "send video data error: " + ret);
            if (ret == -1) {
                reportError(1003, "", "", "");
            } else if (ret == -6) {
                reportError(1011, "", "", "");
            }
            notifyError(streamId, new StreamError(4, "rtmp error: " + ret));
            return;
        }
        if (streamSession.shouldReportStartMonitor()) {
            reportStartMonitor(streamSession);
        }

        // video data to p2p
        if (streamSession.p2p != null) {
            P2PFrameData p2pFrameData = streamSession.videoFrame;
            // The buffer goes to the reused frame object with offset 0 and dataSize as the length,
            // in place of the byte array.
            p2pFrameData
                .setVideoData(null, data, 0, dataSize, isKeyFrame ? 0 : 1, 1f, false, timeStampInMs);
            Iterator<P2PSession> ids = streamSession.p2pSessions.iterator();
            while (ids.hasNext()) { // dispatch to all p2p sessions
                P2PSession id = ids.next();
                ret = streamSession.p2p.sendFrame(id.session, p2pFrameData);
                if (ret < 0) { // if any error occurs, exit
                    ALog.e(TAG, "send video data error: " + ret);
                    notifyError(streamId, new StreamError(4, "p2p error: " + ret));
                    return;
                }
            }
        }
    }


    /**
     * @param streamId     stream id of a started live or vod stream.
     * @param data         audio data to be pushed.
     * @param offset       offset in the data buffer.
     * @param length       length to be pushed.
     * @param timeStampInMs ms of audio timestamp.
     * @throws NoSuchStreamException when stream id is invalid.
     */
    @Deprecated
    public void sendAudioData(int streamId, byte[] data, int offset,
        int length, long timeStampInMs)
        throws NoSuchStreamException {

        if (ALog.getLevel() <= 1) {
            ALog.d(TAG, "sendAudioData() " + "streamId:" + streamId + " offset:" + offset
                + " length:" + length + " timeStampInMs:"
                + timeStampInMs);
        }

        final StreamSession streamSession = streams.get(streamId);
        if (streamSession == null) {
            throw new NoSuchStreamException(streamId);
        }
        // This overload sends through the client instance, not the static handle call. Audio
        // failures use StreamError 5 with no monitor code, and audio never triggers the start
        // monitor.
        int ret = streamSession.rtmp.sendAudioData2(data, offset, length, timeStampInMs);
        if (ret < 0 && !streamSession.isRtmpStopped()) { // rtmp stopped, ignore send data ret < 0
            ALog.e(TAG, "send audio data error: " + ret);
            notifyError(streamId, new StreamError(5, "rtmp error: " + ret));
            return;
        }

        // audio data to p2p
        if (streamSession.p2p != null) {
            P2PFrameData p2pFrameData = streamSession.audioFrame;
            p2pFrameData.setAudioData(data, null, offset, length, timeStampInMs);
            Iterator<P2PSession> ids = streamSession.p2pSessions.iterator();
            while (ids.hasNext()) { // dispatch to all p2p sessions
                P2PSession id = ids.next();
                ret = streamSession.p2p.sendFrame(id.session, p2pFrameData);
                if (ret < 0) { // if any error occurs, exit
                    ALog.e(TAG, "send video data error: " + ret);
                    notifyError(streamId, new StreamError(5, "p2p error: " + ret));
                    return;
                }
            }
        }
    }

    public void sendAudioData(int streamId, ByteBuffer data, int dataSize,
        long timeStampInMs)
        throws NoSuchStreamException {

        if (ALog.getLevel() <= 1) {
            ALog.d(TAG, "sendAudioData() " + "streamId:" + streamId
                + " length:" + dataSize + " timeStampInMs:"
                + timeStampInMs);
        }

        // Same direct buffer rule and check order as the video ByteBuffer overload.
        if (!data.isDirect()) {
            throw new IllegalArgumentException(
                "parameter (directByteBuffer) must be the direct ByteBuffer, use ByteBuffer.allocateDirect()!");
        }

        final StreamSession streamSession = streams.get(streamId);
        if (streamSession == null) {
            throw new NoSuchStreamException(streamId);
        }

        AliRtmp pusher = streamSession.rtmp;
        if (ALog.getLevel() <= 1) {
            ALog.d("AliRtmp", "sendAudioData() "
                + " length:" + dataSize
                + " timeStampInMs:" + timeStampInMs);
        }
        // A failure while the RTMP side is still running drops the session as StreamError 5. After
        // RTMP has stopped, the frame still goes to the P2P sessions.
        int ret = AliRtmp.rtmp_send_audio_data_byte_buffer(pusher.rtmpHandle, data, dataSize,timeStampInMs);

        if (ret < 0 && !streamSession.isRtmpStopped()) { // rtmp stopped, ignore send data ret < 0
            ALog.e(TAG, "send audio data error: " + ret);
            notifyError(streamId, new StreamError(5, "rtmp error: " + ret));
            return;
        }

        // audio data to p2p
        if (streamSession.p2p != null) {
            P2PFrameData p2pFrameData = streamSession.audioFrame;
            p2pFrameData.setAudioData(null, data, 0, dataSize, timeStampInMs);
            Iterator<P2PSession> ids = streamSession.p2pSessions.iterator();
            while (ids.hasNext()) { // dispatch to all p2p sessions
                P2PSession id = ids.next();
                ret = streamSession.p2p.sendFrame(id.session, p2pFrameData);
                if (ret < 0) { // if any error occurs, exit
                    ALog.e(TAG, "send video data error: " + ret);
                    notifyError(streamId, new StreamError(5, "p2p error: " + ret));
                    return;
                }
            }
        }
    }
    private static void reportStartMonitor(StreamSession streamSession) {
        // Copies the session's timeline fields into a startLiveStreaming bundle sent through
        // IPCDev; the session itself is not changed.
        HashMap<String, Object> attributes = new HashMap<String, Object>(8);
        StreamTimeline timeline = streamSession.timeline;
        attributes.put("recvPushTs", timeline.recvPushTs);
        attributes.put("startRtmpTs", timeline.startRtmpTs);
        attributes.put("handshakeTs", timeline.handshakeTs);
        attributes.put("firstIFrameTs", timeline.firstIFrameTs);
        attributes.put("forceIFrameTs", timeline.forceIFrameTs);
        attributes.put("firstIFrameAfterForceTs", timeline.firstIFrameAfterForceTs);
        attributes.put("gop", timeline.gop);
        MonitorBundle bundle = new MonitorBundle("startLiveStreaming", attributes);
        IPCDev.getInstance().monitor(bundle);
    }


    static void reportError(int code, String message, String sessionId, String requestId) {
        HashMap<String, Object> params = new HashMap<String, Object>(4);
        // Every bundle is tagged with module "relay". Only code, message and the two data strings
        // vary from call to call.
        params.put("module", "relay");
        params.put("code", code);
        params.put("message", message);

        HashMap<String, String> mapData = new HashMap<String, String>(4);
        mapData.put("sessionId", sessionId);
        // requestId is stored under "fileName". In this class only the VOD connect failure passes
        // a non-empty value here, the file name.
        mapData.put("fileName", requestId);

        params.put("data", mapData);
        MonitorBundle bundle = new MonitorBundle("error", params);
        IPCDev.getInstance().monitor(bundle);
    }


    private void notifyError(final int streamId, final StreamError error) {
        // Teardown happens at once on the calling thread, so later sends with this id throw
        // NoSuchStreamException even before onError runs. A missing or already released session is
        // left alone.
        final StreamSession streamSession = streams.get(streamId);
        if (streamSession != null && !streamSession.isReleased()) {
            // failed , reset
            streamSession.release();
            streams.remove(streamId);
            if (streamSession.kind == StreamSession.StreamKind.LIVE) {
                streamIdByType.remove(streamSession.streamType);
            }
        }
        // onError is always posted, even for an id that was never registered, as when client
        // creation fails.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onError(streamId, error);
                }
            }
        });
    }

    private static int nextStreamId() {
        // The static counter is not guarded here. After Integer.MAX_VALUE, the increment wraps to
        // Integer.MIN_VALUE.
        lastStreamId++;
        ALog.d(TAG, "new StreamId: " + lastStreamId);
        return lastStreamId;
    }

    private boolean establishLiveStreaming(final int streamId) {
        ALog.d(TAG, "establishLiveStreaming() " + streamId);
        final StreamSession streamSession = streams.get(streamId);
        if (streamSession == null) {
            ALog.e(TAG, "establish live streaming error: invalid streamid " + streamId);
            notifyError(streamId,
                new StreamError(2, "invalid live stream id " + streamId));
            return false;
        }
        // Runs on the pusher thread. startRtmpTs is stamped before the connect and handshakeTs
        // only after it succeeds, so a failed connect leaves handshakeTs unset.
        streamSession.timeline.startRtmpTs = System.currentTimeMillis();
        RtmpCallback callback = new RtmpCallback() {
            @Override
            public void onStatus(String status, String message) {
                // Of all the RTMP status strings, this callback acts on this one only: it stamps
                // the timeline and passes the request to the live listener.
                if (status.equals("NetStream.ForceIFrame.Start")) {
                    streamSession.timeline.forceIFrameTs = System.currentTimeMillis();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (liveStreamListener != null) {
                                liveStreamListener.onForceIFrame(streamId);
                            }
                        }
                    });
                }
            }

            @Override
            public void onDisconnect() {
                // A disconnect counts as unexpected only while the session is registered and its
                // RTMP side is not stopped. It is then reported as 1010, and the stop goes out
                // once through the shared stopNotified flag.
                final StreamSession session = streams.get(streamId);
                if (session != null && !session.isRtmpStopped()) { // auto stop
                    reportError(1010, "", "", "");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (liveStreamListener != null) {
                                if (!session.stopNotified) {
                                    liveStreamListener.onStopPushStreaming(streamId);
                                    session.stopNotified = true;
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onAudioData(byte[] audio, int sampleRate, int channel, long timestampInMs) {
            }

            @Override
            public void onAudioParam(AudioParams params) {
            }
        };
        // A negative connect result is reported as 1005 and passed to notifyError, which drops the
        // session. The caller's start callback is then skipped because this method returns false.
        int ret = streamSession.rtmp.connect(streamSession.url, callback);
        if (ret < 0) {
            ALog.e(TAG, "establish live streaming error: " + ret);
            reportError(1005, "", "", "");
            notifyError(streamId,
                new StreamError(2, "live rtmp error: " + ret));
            return false;
        }
        // handshakeTs marks a successful connect and is one of the values reportStartMonitor
        // sends.
        streamSession.timeline.handshakeTs = System.currentTimeMillis();
        return true;
    }

    private boolean establishVodStreaming(final int streamId, final String fileName) {
        ALog.d(TAG, "establishVodStreaming() " + streamId);
        final StreamSession streamSession = streams.get(streamId);
        if (streamSession == null) {
            ALog.e(TAG, "establish vod streaming error: invalid streamid " + streamId);
            notifyError(streamId,
                new StreamError(2, "invalid vod stream id " + streamId));
            return false;
        }
        streamSession.timeline.startRtmpTs = System.currentTimeMillis();
        RtmpCallback callback = new RtmpCallback() {
            @Override
            public void onStatus(String status, final String message) {
                // Maps server status strings to VOD listener events, all posted to the pusher
                // thread. Stop and unknown statuses are ignored.
                switch (status) {
                    case "NetStream.Pause.Start":
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (vodStreamListener != null) {
                                    vodStreamListener.onPausePushVodStreaming(streamId);
                                }
                            }
                        });
                        break;
                    case "NetStream.Unpause.Start":
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (vodStreamListener != null) {
                                    vodStreamListener.onResumePushVodStreaming(streamId);
                                }
                            }
                        });
                        break;
                    // The message is parsed as a double, cut to a long, then divided by 1000 in
                    // integer division. Example: "12500.7" gives 12500, then 12. A message that is
                    // not a number throws on the pusher thread.
                    case "NetStream.Seek.Start":
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (vodStreamListener != null) {
                                    vodStreamListener
                                        .onSeekTo(streamId, (long) (Double.parseDouble(message)) / 1000);
                                }
                            }
                        });
                        break;
                    case "NetStream.Play.Start":
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (vodStreamListener != null) {
                                    vodStreamListener.onStartPushVodStreaming(streamId, fileName);
                                }
                            }
                        });
                        break;
                    case "NetStream.Stop.Start":
                        // no action on stop
                        break;
                    default:
                        break;
                }
            }

            // Unlike the live callback, this always reports 1010 and posts a stop, with no check
            // on RTMP state or stopNotified, so each disconnect produces a stop event.
            @Override
            public void onDisconnect() {
                reportError(1010, "", "", "");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (vodStreamListener != null) {
                            vodStreamListener.onStopPushStreaming(streamId);
                        }
                    }
                });
            }

            @Override
            public void onAudioData(byte[] audio, int sampleRate, int channel, long timestampInMs) {
            }

            @Override
            public void onAudioParam(AudioParams params) {
            }
        };
        int ret = streamSession.rtmp.connect(streamSession.url, callback);
        if (ret < 0) {
            ALog.e(TAG, "establish vod streaming error: " + ret);
            // The file name goes in as requestId, so this monitor report carries it under the
            // "fileName" key.
            reportError(1005, "", "", fileName);
            notifyError(streamId,
                new StreamError(2, "vod rtmp error: " + ret));
            return false;
        }
        streamSession.timeline.handshakeTs = System.currentTimeMillis();
        return true;
    }

    private void establishVodByTimeStreaming(final int streamId, final int begin, final int end) {
        ALog.d(TAG, "establishVodByTimeStreaming() " + streamId);
        // There is no null check here, so the session must still be in streams when this posted
        // task runs.
        final StreamSession streamSession = streams.get(streamId);
        streamSession.timeline.startRtmpTs = System.currentTimeMillis();
        RtmpCallback callback = new RtmpCallback() {
            @Override
            public void onStatus(String status, final String message) {
                switch (status) {
                    case "NetStream.Pause.Start":
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (vodStreamListener != null) {
                                    vodStreamListener.onPausePushVodStreaming(streamId);
                                }
                            }
                        });
                        break;
                    case "NetStream.Unpause.Start":
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (vodStreamListener != null) {
                                    vodStreamListener.onResumePushVodStreaming(streamId);
                                }
                            }
                        });
                        break;
                    case "NetStream.Seek.Start":
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (vodStreamListener != null) {
                                    vodStreamListener
                                        .onSeekTo(streamId, (long) (Double.parseDouble(message)) / 1000);
                                }
                            }
                        });
                        break;
                    // Same status mapping as the file-based VOD callback, except that the start
                    // event carries the begin and end times instead of a file name.
                    case "NetStream.Play.Start":
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (vodStreamListener != null) {
                                    vodStreamListener.onStartPushVodStreaming(streamId, begin, end);
                                }
                            }
                        });
                        break;
                    case "NetStream.Stop.Start":
                        // no action on stop
                        break;
                    default:
                        break;
                }
            }

            // As in the file-based VOD callback, every disconnect is reported and produces a stop
            // event.
            @Override
            public void onDisconnect() {
                reportError(1010, "", "", "");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (vodStreamListener != null) {
                            vodStreamListener.onStopPushStreaming(streamId);
                        }
                    }
                });

            }

            @Override
            public void onAudioData(byte[] audio, int sampleRate, int channel, long timestampInMs) {
            }

            @Override
            public void onAudioParam(AudioParams params) {
            }
        };
        // There is no return value. A failed connect is reported as 1005 and the session is
        // dropped through notifyError.
        int ret = streamSession.rtmp.connect(streamSession.url, callback);
        if (ret < 0) {
            ALog.e(TAG, "establish streaming error: " + ret);
            reportError(1005, "", "", "");
            notifyError(streamId, new StreamError(2, "rtmp error: " + ret));
        }
    }
}
