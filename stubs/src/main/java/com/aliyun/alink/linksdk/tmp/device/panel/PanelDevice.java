/*
 * Stand-in for the thing-model SDK's panel device: the cloud channel to one camera. The camera is
 * the one standin.Cameras holds for this iotId; properties are read from and written to its
 * properties map, services run against its state (CameraServices). Every answer is a JSON string
 * ({"code":200,"data":...} or {"code":...,"message":...}) delivered on the main looper.
 */
package com.aliyun.alink.linksdk.tmp.device.panel;

import android.content.Context;
import android.view.Choreographer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.TmpSdk;
import com.aliyun.alink.linksdk.tmp.device.panel.data.PanelMethodExtraData;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.Cameras;

public class PanelDevice {
    static final int CODE_NO_DEVICE = 404;
    static final int CODE_OFFLINE = 503;
    static final int CODE_BAD_REQUEST = 400;

    private final String iotId;
    private boolean init;

    public PanelDevice(String iotId) {
        this(iotId, null);
    }

    /** Every stand-in panel device talks over the cloud channel, whatever extraData asks. */
    public PanelDevice(String iotId, PanelMethodExtraData extraData) {
        this.iotId = iotId;
    }

    /** Succeeds when the camera is known to the cloud; isInit() is true from then on. */
    public void init(Context context, IPanelCallback callback) {
        init = Cameras.get(iotId) != null;
        final boolean ok = init;
        post(callback, ok, ok ? ok(new JSONObject()) : error(CODE_NO_DEVICE, "no such device"));
    }

    public boolean isInit() {
        return init;
    }

    public void getStatus(final IPanelCallback callback) {
        TmpSdk.getCloudProxy().post(() -> {
            Cameras.Camera camera = Cameras.get(iotId);
            if (camera == null) {
                answer(callback, false, error(CODE_NO_DEVICE, "no such device"));
                return;
            }
            JSONObject data = new JSONObject();
            data.put("status", camera.status);
            data.put("time", System.currentTimeMillis());
            answer(callback, true, ok(data));
        });
    }

    /**
     * Reads the properties the cloud keeps for the camera; works while it is offline too. The
     * answer comes over the network: not before the screens have drawn their next frame.
     */
    public void getProperties(final IPanelCallback callback) {
        TmpSdk.getCloudProxy().post(() -> Choreographer.getInstance().postFrameCallback(frame -> TmpSdk.getCloudProxy().post(() -> {
            Cameras.Camera camera = Cameras.get(iotId);
            if (camera == null) {
                answer(callback, false, error(CODE_NO_DEVICE, "no such device"));
                return;
            }
            answer(callback, true, ok(new JSONObject(camera.readProperties())));
        })));
    }

    /** params is {"iotId":...,"items":{identifier:value,...}}; the camera must be online. */
    public void setProperties(final String params, final IPanelCallback callback) {
        TmpSdk.getCloudProxy().post(() -> {
            Cameras.Camera camera = Cameras.get(iotId);
            String refused = refuse(camera);
            JSONObject items = parse(params, "items");
            if (refused == null && items == null) {
                refused = error(CODE_BAD_REQUEST, "items missing");
            }
            if (refused != null) {
                answer(callback, false, refused);
                return;
            }
            long now = System.currentTimeMillis();
            for (Map.Entry<String, Object> e : items.entrySet()) {
                camera.properties.put(e.getKey(), e.getValue());
                camera.propertyTimes.put(e.getKey(), now);
            }
            answer(callback, true, ok(new JSONObject()));
        });
    }

    /** params is {"iotId":...,"identifier":...,"args":{...}}; the camera must be online. */
    public void invokeService(final String params, final IPanelCallback callback) {
        TmpSdk.getCloudProxy().post(() -> {
            Cameras.Camera camera = Cameras.get(iotId);
            String refused = refuse(camera);
            JSONObject request = parse(params, null);
            String identifier = request == null ? null : request.getString("identifier");
            if (refused == null && identifier == null) {
                refused = error(CODE_BAD_REQUEST, "identifier missing");
            }
            if (refused != null) {
                answer(callback, false, refused);
                return;
            }
            JSONObject args = request.getJSONObject("args");
            Object data = CameraServices.run(camera, identifier, args == null ? new JSONObject() : args);
            if (data instanceof String) {
                answer(callback, false, (String) data);
            } else {
                answer(callback, true, ok(data));
            }
        });
    }

    private static String refuse(Cameras.Camera camera) {
        if (camera == null) {
            return error(CODE_NO_DEVICE, "no such device");
        }
        return camera.status == 1 ? null : error(CODE_OFFLINE, "device offline");
    }

    private static JSONObject parse(String json, String key) {
        try {
            JSONObject object = JSON.parseObject(json);
            return object == null || key == null ? object : object.getJSONObject(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String ok(Object data) {
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("code", 200);
        answer.put("data", data);
        return answer.toJSONString();
    }

    static String error(int code, String message) {
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("code", code);
        answer.put("message", message);
        return answer.toJSONString();
    }

    private static void post(final IPanelCallback callback, final boolean success, final Object data) {
        TmpSdk.getCloudProxy().post(() -> answer(callback, success, data));
    }

    private static void answer(IPanelCallback callback, boolean success, Object data) {
        if (callback != null) {
            callback.onComplete(success, data);
        }
    }
}
