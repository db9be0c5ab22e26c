/*
 * Replacement for the vendor's backend server (see BackendServer): what the backend keeps for one
 * camera, by its iotId: the SIM card's ICCID and the PTZ presets the app saves
 * (devices/favorite/setting), as storage/devices/info reports them, and the permissions of its
 * shares (devices/share/permission/set, and devices/share/permission/ack for the receiver of a
 * QR share code).
 */
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class DeviceRecord {

    /** One saved preset: its number on the camera, name, content and picture path. */
    public static final class Preset {
        public final String iotId;
        public final int favIndex;
        public String favName;
        public String favSet;
        public String favUrl;

        Preset(String iotId, int favIndex) {
            this.iotId = iotId;
            this.favIndex = favIndex;
        }
    }

    private static final Map<String, DeviceRecord> RECORDS = new LinkedHashMap<>();

    public final String iotId;
    public String iccid;
    /** Presets by number. */
    public final Map<Integer, Preset> presets = new TreeMap<>();
    /** The permissions its owner granted each account it is shared with, by the receiver's identity. */
    public final Map<String, SharePermission> shares = new LinkedHashMap<>();

    private DeviceRecord(String iotId) {
        this.iotId = iotId;
    }

    /** The record of this camera, made empty on first use. */
    public static synchronized DeviceRecord of(String iotId) {
        return RECORDS.computeIfAbsent(iotId, DeviceRecord::new);
    }

    static synchronized void clear() {
        RECORDS.clear();
    }

    /** The answer of storage/devices/info: the camera's fields and its presets in number order. */
    Map<String, Object> info() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("iotId", iotId);
        m.put("iccid", iccid);
        List<Preset> list = new ArrayList<>(presets.values());
        m.put("favoriteSetting", list);
        return m;
    }
}
