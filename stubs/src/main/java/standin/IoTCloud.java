/*
 * Stand-in for the Aliyun IoT cloud (it signs users in and commands devices, so it is not
 * rebuilt): in-process state of the accounts it knows, who is signed in, and which cameras
 * (standin.Cameras) are bound to which account, under the name that account gave each.
 * IoTAPIClient asks answer() for each API path.
 */
package standin;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.velririo.hiveview.utils.SHA256withRSAUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.backend.BackendServer;

public final class IoTCloud {

    public static final class Account {
        public final String identity;
        public String nickName;
        public String phone;
        public String email;
        public String iotToken;
        /** Bound cameras by iotId; true where this account owns it, false where it was shared. */
        public final Map<String, Boolean> bindings = new LinkedHashMap<>();
        /** The names this account gave cameras shared with it, by iotId; the owner's name is the camera's nickName. */
        public final Map<String, String> nickNames = new LinkedHashMap<>();

        Account(String identity) {
            this.identity = identity;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    private static Account current;

    private IoTCloud() {
    }

    /**
     * Signs in the account that the backend replacement issued this auth code for.
     */
    public static synchronized boolean signIn(String authCode) {
        standin.backend.Account backend = BackendServer.accountForAuthCode(authCode);
        if (backend == null) {
            return false;
        }
        Account account = account(backend.identity);
        if (account.nickName == null) {
            account.nickName = backend.nickname;
        }
        if (account.phone == null) {
            account.phone = backend.mobile;
        }
        if (account.email == null) {
            account.email = backend.email;
        }
        account.iotToken = UUID.randomUUID().toString();
        current = account;
        return true;
    }

    public static synchronized void signOut() {
        current = null;
    }

    public static synchronized Account current() {
        return current;
    }

    /** The account of this identity, made on first use. */
    public static synchronized Account account(String identity) {
        Account account = ACCOUNTS.get(identity);
        if (account == null) {
            account = new Account(identity);
            ACCOUNTS.put(identity, account);
        }
        return account;
    }

    public static synchronized Account find(String identity) {
        return ACCOUNTS.get(identity);
    }

    /** Binds a camera to an account, as its owner or as a share. */
    public static synchronized void bind(String identity, String iotId, boolean owned) {
        account(identity).bindings.put(iotId, owned);
    }

    /** Every account this cloud knows. */
    static synchronized List<Account> accounts() {
        return new ArrayList<>(ACCOUNTS.values());
    }

    public static synchronized void reset() {
        Shares.reset();
        ACCOUNTS.clear();
        current = null;
    }

    /**
     * The answer to one API call; an exception where the call cannot be served.
     */
    public static synchronized IoTResponse answer(String path, Map<String, Object> params) throws Exception {
        String id = UUID.randomUUID().toString();
        if ("/iotx/account/modifyAccount".equals(path)) {
            Account account = ACCOUNTS.get(String.valueOf(params.get("identityId")));
            if (account == null) {
                return new IoTResponse(id, 2064, null, "account not found");
            }
            if (params.containsKey("nickName")) {
                account.nickName = String.valueOf(params.get("nickName"));
            }
            if (params.containsKey("phone")) {
                account.phone = String.valueOf(params.get("phone"));
            }
            if (params.containsKey("email")) {
                account.email = String.valueOf(params.get("email"));
            }
            return new IoTResponse(id, 200, null, "success");
        }
        // Every call except modifyAccount is judged only by the account that signIn() last set,
        // with no token read from the request. In the cloud, by contrast, each call carries the
        // caller's iotToken.
        if (current == null) {
            return new IoTResponse(id, 401, null, "identity is not signed in");
        }
        switch (path) {
            case "/uc/listBindingByAccount":
                return new IoTResponse(id, 200, listBindings(params), "success");
            case "/subdevices/list":
                return new IoTResponse(id, 200, listChannels(params), "success");
            case "/uc/setDeviceNickName": {
                Cameras.Camera camera = bound(params.get("iotId"));
                if (camera == null) {
                    return new IoTResponse(id, 6205, null, "device not bound to this account");
                }
                if (Shares.owns(current, camera.iotId)) {
                    camera.nickName = String.valueOf(params.get("nickName"));
                } else {
                    current.nickNames.put(camera.iotId, String.valueOf(params.get("nickName")));
                }
                return new IoTResponse(id, 200, null, "success");
            }
            case "/thing/info/get":
            case "/thing/properties/get":
            case "/message/center/device/notice/list":
            case "/message/center/device/notice/set":
            case "/uc/unbindAccountAndDev": {
                Cameras.Camera camera = bound(params.get("iotId"));
                if (camera == null) {
                    return new IoTResponse(id, 6205, null, "device not bound to this account");
                }
                return cameraCall(id, path, camera, params);
            }
            case "/awss/time/window/user/bind":
                return bindByTimeWindow(id, params);
            case "/awss/token/check":
                return checkToken(id, params);
            case "/account/unregister":
                ACCOUNTS.remove(current.identity);
                current = null;
                return new IoTResponse(id, 200, null, "success");
            case "/vision/customer/record/query":
            case "/vision/customer/monthrecord/query":
            case "/vision/customer/event/query":
            case "/vision/customer/picture/querybytime":
            case "/vision/customer/picture/trigger":
            case "/vision/customer/record/trigger":
                return CloudStore.answer(id, path, bound(params.get("iotId")), params);
            case "/message/center/query/push/message":
                return Messages.answer(id, bound(params.get("iotId")), params);
            case "/uc/listBindingByDev":
            case "/iotx/account/queryIdentityList":
            case "/uc/getShareNoticeList":
            case "/uc/shareDevicesAndScenes":
            case "/uc/generateShareQrCode":
            case "/uc/scanBindByShareQrCode":
            case "/living/device/global/notice/sharing/config/set":
            case "/uc/unbindByManager":
            case "/uc/cancelShare":
                return Shares.answer(id, path, current, params);
            default:
                throw new UnsupportedOperationException("no such API: " + path);
        }
    }

    /** True when some account has this camera bound. */
    public static synchronized boolean isBound(String iotId) {
        for (Account account : ACCOUNTS.values()) {
            if (account.bindings.containsKey(iotId)) {
                return true;
            }
        }
        return false;
    }

    /** Binds a camera on the network to the signed-in account as its owner. */
    private static IoTResponse bindByTimeWindow(String id, Map<String, Object> params) throws JSONException {
        Cameras.Camera camera = Cameras.find(String.valueOf(params.get("productKey")), String.valueOf(params.get("deviceName")));
        if (camera == null) {
            return new IoTResponse(id, 6205, null, "设备不存在 / no such device");
        }
        if (isBound(camera.iotId) && !Boolean.TRUE.equals(current.bindings.get(camera.iotId))) {
            return new IoTResponse(id, 2064, null, "设备已被其他用户绑定 / device bound to another account");
        }
        if (camera.status != 1) {
            return new IoTResponse(id, 6608, null, "设备不在线，请检查设备运行状态 / device offline");
        }
        current.bindings.put(camera.iotId, true);
        return new IoTResponse(id, 200, new JSONObject().put("iotId", camera.iotId), "success");
    }

    /**
     * The camera that reported the token of a sound-wave or QR provisioning: a camera not bound yet
     * that heard a Wi-Fi password forms it over the router's BSSID and the random code of the app's
     * token and that password.
     */
    private static IoTResponse checkToken(String id, Map<String, Object> params) throws JSONException {
        for (Cameras.Camera camera : Cameras.all()) {
            // The match is computed here from two fixed values and the Wi-Fi password the camera
            // heard. The cloud's token check instead answers with a token that the camera itself
            // reported.
            if (camera.wifiPassword != null && !isBound(camera.iotId) && SHA256withRSAUtils.token(
                    "123456789abc", "ccbbaa", camera.wifiPassword).equalsIgnoreCase(String.valueOf(params.get("token")))) {
                return new IoTResponse(id, 200, new JSONObject().put("productKey", camera.productKey)
                        .put("deviceName", camera.deviceName), "success");
            }
        }
        return new IoTResponse(id, 6614, null, "token not reported yet");
    }

    private static JSONObject listBindings(Map<String, Object> params) throws JSONException {
        boolean subDevices = Boolean.TRUE.equals(params.get("isSubDevice"));
        List<JSONObject> all = new ArrayList<>();
        for (Map.Entry<String, Boolean> e : current.bindings.entrySet()) {
            Cameras.Camera camera = Cameras.get(e.getKey());
            if (camera == null || (camera.parent != null && !subDevices)) {
                continue;
            }
            all.add(device(camera, e.getValue()));
        }
        int pageNo = intParam(params, "pageNo", 1);
        int pageSize = intParam(params, "pageSize", 20);
        JSONArray page = new JSONArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            page.put(all.get(i));
        }
        return new JSONObject().put("data", page).put("total", all.size())
                .put("pageNo", pageNo).put("pageSize", pageSize);
    }

    /** The camera of this iotId if the signed-in account has it bound (an NVR's channel through its NVR). */
    private static Cameras.Camera bound(Object iotId) {
        Cameras.Camera camera = Cameras.get(String.valueOf(iotId));
        if (camera == null) {
            return null;
        }
        String top = camera.parent == null ? camera.iotId : camera.parent.iotId;
        return current.bindings.containsKey(top) ? camera : null;
    }

    /** The camera's thing info or properties, its alarm notices (list or set one), or unbinding it from the signed-in account. */
    private static IoTResponse cameraCall(String id, String path, Cameras.Camera camera, Map<String, Object> params)
            throws JSONException {
        switch (path) {
            case "/thing/properties/get":
                return new IoTResponse(id, 200, new JSONObject(camera.readProperties()), "success");
            case "/thing/info/get":
                return new IoTResponse(id, 200, new JSONObject().put("iotId", camera.iotId)
                        .put("firmwareVersion", camera.firmwareVersion).put("netAddress", camera.netAddress)
                        .put("mac", camera.mac), "success");
            case "/message/center/device/notice/list": {
                JSONArray list = new JSONArray();
                for (Map.Entry<String, String> e : camera.eventNames.entrySet()) {
                    list.put(new JSONObject().put("eventId", e.getKey()).put("eventName", e.getValue())
                            .put("noticeEnabled", !Boolean.FALSE.equals(camera.notices.get(e.getKey()))));
                }
                return new IoTResponse(id, 200, list, "success");
            }
            case "/message/center/device/notice/set": {
                String eventId = String.valueOf(params.get("eventId"));
                if (!camera.eventNames.containsKey(eventId)) {
                    return new IoTResponse(id, 460, null, "no such event: " + eventId);
                }
                camera.notices.put(eventId, Boolean.parseBoolean(String.valueOf(params.get("noticeEnabled"))));
                return new IoTResponse(id, 200, null, "success");
            }
            default:
                current.bindings.remove(camera.iotId);
                if (Boolean.TRUE.equals(params.get("unbindSubdevice"))) {
                    for (Cameras.Camera channel : camera.channels) {
                        current.bindings.remove(channel.iotId);
                    }
                }
                return new IoTResponse(id, 200, null, "success");
        }
    }

    private static JSONObject listChannels(Map<String, Object> params) throws JSONException {
        Cameras.Camera nvr = bound(params.get("iotId"));
        List<Cameras.Camera> channels = nvr == null ? new ArrayList<>() : nvr.channels;
        boolean owned = nvr != null && current.bindings.get(nvr.iotId);
        int pageNo = intParam(params, "pageNo", 1);
        int pageSize = intParam(params, "pageSize", 20);
        JSONArray page = new JSONArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(channels.size(), pageNo * pageSize); i++) {
            page.put(device(channels.get(i), owned));
        }
        return new JSONObject().put("data", page).put("total", channels.size())
                .put("pageNo", pageNo).put("pageSize", pageSize);
    }

    static JSONObject device(Cameras.Camera camera, boolean owned) throws JSONException {
        return new JSONObject()
                .put("iotId", camera.iotId)
                .put("productKey", camera.productKey)
                .put("deviceName", camera.deviceName)
                .put("productName", camera.productName)
                .put("nickName", current.nickNames.getOrDefault(camera.iotId, camera.nickName))
                .put("nodeType", camera.nodeType)
                .put("status", camera.status)
                .put("owned", owned ? 1 : 0);
    }

    private static int intParam(Map<String, Object> params, String key, int fallback) {
        Object value = params.get(key);
        return value == null ? fallback : Integer.parseInt(String.valueOf(value));
    }
}
