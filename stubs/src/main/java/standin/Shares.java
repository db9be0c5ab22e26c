/*
 * Stand-in for the IoT cloud's sharing (part of the Aliyun cloud, which is not rebuilt): who has
 * each camera bound, the pending shares sent to an account, the share QR codes an owner made, and
 * the notice mode of each receiver (kept on the camera). IoTCloud hands the share calls and the
 * account lookup to answer().
 */
package standin;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Shares {

    /** A share of one camera sent to an account, pending (status -1) until it is cancelled. */
    public static final class Record {
        public final String recordId = UUID.randomUUID().toString();
        public final String batchId;
        public final String iotId;
        public final String initiator;
        public final String initiatorAlias;
        public final String receiver;
        /** The phone number or e-mail the share was sent to. */
        public final String accountAttr;
        public final long gmtCreate = System.currentTimeMillis();
        public int status = -1;

        Record(String batchId, String iotId, IoTCloud.Account initiator, String receiver, String accountAttr) {
            this.batchId = batchId;
            this.iotId = iotId;
            this.initiator = initiator.identity;
            this.initiatorAlias = initiator.phone != null ? initiator.phone : initiator.email;
            this.receiver = receiver;
            this.accountAttr = accountAttr;
        }
    }

    private static final List<Record> RECORDS = new ArrayList<>();
    /** The cameras each share QR code offers, by qrKey, with the identity of the owner who made it. */
    private static final Map<String, List<String>> QR_CODES = new HashMap<>();
    private static final Map<String, String> QR_OWNERS = new HashMap<>();
    /** The calls that any signed-in account may make; the others need the owner of each camera named. */
    private static final List<String> ANYONE = Arrays.asList("/uc/getShareNoticeList", "/uc/scanBindByShareQrCode",
            "/uc/cancelShare", "/iotx/account/queryIdentityList");

    private Shares() {
    }

    /** The pending shares, oldest first. */
    public static synchronized List<Record> records() {
        return new ArrayList<>(RECORDS);
    }

    static synchronized void reset() {
        RECORDS.clear();
        QR_CODES.clear();
        QR_OWNERS.clear();
    }

    static IoTResponse answer(String id, String path, IoTCloud.Account current, Map<String, Object> params)
            throws JSONException {
        List<String> iotIds = strings(params.get("iotIdList"));
        if (params.containsKey("iotId")) {
            iotIds.add(String.valueOf(params.get("iotId")));
        }
        if (!ANYONE.contains(path)) {
            for (String iotId : iotIds) {
                if (!owns(current, iotId)) {
                    return new IoTResponse(id, 6221, null, "only the owner may share this device: " + iotId);
                }
            }
        }
        switch (path) {
            case "/uc/listBindingByDev": {
                JSONArray list = new JSONArray();
                for (IoTCloud.Account account : IoTCloud.accounts()) {
                    Boolean owned = account.bindings.get(iotIds.get(0));
                    if (owned != null) {
                        list.put(new JSONObject().put("identityId", account.identity).put("owned", owned ? 1 : 0));
                    }
                }
                return ok(id, page(list, params));
            }
            case "/iotx/account/queryIdentityList": {
                JSONArray list = new JSONArray();
                for (String identity : strings(params.get("identityIds"))) {
                    IoTCloud.Account account = IoTCloud.find(identity);
                    if (account != null) {
                        list.put(new JSONObject().put("identityId", identity).put("nickName", account.nickName)
                                .put("phone", account.phone).put("email", account.email));
                    }
                }
                return ok(id, list);
            }
            case "/uc/getShareNoticeList": {
                JSONArray list = new JSONArray();
                for (Record r : RECORDS) {
                    if (current.identity.equals(r.initiator) || current.identity.equals(r.receiver)) {
                        Cameras.Camera camera = Cameras.get(r.iotId);
                        list.put(new JSONObject().put("recordId", r.recordId).put("batchId", r.batchId)
                                .put("targetId", r.iotId).put("deviceName", camera == null ? null : camera.nickName)
                                .put("description", r.accountAttr).put("gmtCreate", String.valueOf(r.gmtCreate))
                                .put("status", r.status).put("isReceiver", current.identity.equals(r.receiver) ? 1 : 0)
                                .put("initiatorAlias", r.initiatorAlias).put("initiatorIdentityId", r.initiator));
                    }
                }
                return ok(id, page(list, params));
            }
            case "/uc/shareDevicesAndScenes": {
                String attr = String.valueOf(params.get("accountAttr"));
                IoTCloud.Account receiver = params.get("targetIdentityId") != null
                        ? IoTCloud.account(String.valueOf(params.get("targetIdentityId"))) : null;
                for (IoTCloud.Account account : IoTCloud.accounts()) {
                    if (receiver == null && (attr.equals(account.phone) || attr.equals(account.email))) {
                        receiver = account;
                    }
                }
                if (receiver == null) {
                    return new IoTResponse(id, 2064, null, "account not found: " + attr);
                }
                if (receiver == current) {
                    return new IoTResponse(id, 6222, null, "a device cannot be shared with its owner");
                }
                String batchId = UUID.randomUUID().toString();
                for (String iotId : iotIds) {
                    RECORDS.add(new Record(batchId, iotId, current, receiver.identity, attr));
                }
                return ok(id, new JSONObject().put("batchId", batchId));
            }
            case "/uc/generateShareQrCode": {
                String qrKey = "THING_SHARE_" + UUID.randomUUID().toString().replace("-", "");
                QR_CODES.put(qrKey, iotIds);
                QR_OWNERS.put(qrKey, current.identity);
                return ok(id, new JSONObject().put("qrKey", qrKey));
            }
            case "/uc/scanBindByShareQrCode": {
                String qrKey = String.valueOf(params.get("qrKey"));
                IoTCloud.Account owner = IoTCloud.find(QR_OWNERS.get(qrKey));
                if (owner == null) {
                    return new IoTResponse(id, 2401, null, "share QR code invalid: " + qrKey);
                }
                if (owner == current) {
                    return new IoTResponse(id, 6222, null, "a device cannot be shared with its owner");
                }
                List<String> shared = new ArrayList<>();
                for (String iotId : QR_CODES.get(qrKey)) {
                    // An NVR's channels come with the NVR.
                    if (owner.bindings.containsKey(iotId) && owns(owner, iotId) && !current.bindings.containsKey(iotId)) {
                        current.bindings.put(iotId, false);
                        shared.add(iotId);
                    }
                }
                if (shared.isEmpty()) {
                    return new IoTResponse(id, 6223, null, "nothing left to share by this code");
                }
                return ok(id, new JSONObject().put("iotId", shared.get(0)).put("iotIdList", new JSONArray(shared)));
            }
            case "/living/device/global/notice/sharing/config/set":
                Cameras.get(iotIds.get(0)).sharingNoticeModes.put(String.valueOf(params.get("targetIdentityId")),
                        String.valueOf(params.get("noticeMode")));
                return ok(id, null);
            case "/uc/unbindByManager": {
                IoTCloud.Account target = IoTCloud.find(String.valueOf(params.get("targetIdentityId")));
                if (target == null) {
                    return new IoTResponse(id, 2064, null, "account not found");
                }
                for (String iotId : iotIds) {
                    target.bindings.remove(iotId);
                    Cameras.get(iotId).sharingNoticeModes.remove(target.identity);
                }
                return ok(id, null);
            }
            default: { // "/uc/cancelShare"
                List<String> recordIds = strings(params.get("recordIdList"));
                Object batchId = params.get("batchId");
                int before = RECORDS.size();
                RECORDS.removeIf(r -> r.initiator.equals(current.identity)
                        && (recordIds.contains(r.recordId) || r.batchId.equals(batchId)));
                return RECORDS.size() < before ? ok(id, null)
                        : new IoTResponse(id, 2404, null, "no such share record of this account");
            }
        }
    }

    /** True where the account owns the camera (a channel through its NVR). */
    static boolean owns(IoTCloud.Account account, String iotId) {
        Cameras.Camera camera = Cameras.get(iotId);
        return Boolean.TRUE.equals(account.bindings.get(camera == null || camera.parent == null ? iotId : camera.parent.iotId));
    }

    private static IoTResponse ok(String id, Object data) {
        return new IoTResponse(id, 200, data, "success");
    }

    /** The page that pageNo (from 1) and pageSize ask for, as {data, total, pageNo, pageSize}. */
    private static JSONObject page(JSONArray all, Map<String, Object> params) throws JSONException {
        int pageNo = Integer.parseInt(String.valueOf(params.getOrDefault("pageNo", 1)));
        int pageSize = Integer.parseInt(String.valueOf(params.getOrDefault("pageSize", 20)));
        JSONArray page = new JSONArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.length(), pageNo * pageSize); i++) {
            page.put(all.get(i));
        }
        return new JSONObject().put("data", page).put("total", all.length()).put("pageNo", pageNo).put("pageSize", pageSize);
    }

    private static List<String> strings(Object list) {
        List<String> out = new ArrayList<>();
        if (list instanceof Iterable) {
            for (Object o : (Iterable<?>) list) {
                out.add(String.valueOf(o));
            }
        }
        return out;
    }
}
