/*
 * Stand-in for the cameras themselves (devices that cannot be had here): which cameras exist and
 * the state each keeps. A run hands the cameras in with add(); the IoT cloud, panel and IPC
 * stand-ins read and write the state here, so a write is seen on the next read. Besides what a run
 * sets, a camera reports what every camera of its family reports, with neutral values.
 */
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Cameras {

    public static final class Camera {
        public final String iotId;
        public final String productKey;
        public final String deviceName;
        /** For example "A-4G-AJ": the third part names the family, AJ or EZ. */
        public final String productName;
        /** "DEVICE", or "GATEWAY" for an NVR whose channels are its children. */
        public final String nodeType;
        public String nickName;
        /** 1 online, 3 offline, as the IoT cloud reports it. */
        public int status = 1;
        /** The NVR this camera is a channel of, or null. */
        public Camera parent;
        public final List<Camera> channels = new ArrayList<>();
        /** Thing-model properties by identifier, as getProperties reports them. */
        public final Map<String, Object> properties = new LinkedHashMap<>();
        /** When each property was last written, in ms; a property missing here reads as now. */
        public final Map<String, Long> propertyTimes = new LinkedHashMap<>();
        /**
         * What the camera's services keep, by key: a service identifier ("LightConfig",
         * "SensorConfig", "VideoEffect" ...) or, for a TransControlv2 command, its TransUrl and
         * channel as "frmIotSDStatus@1". A "set" merges into the entry, a "get" reads it.
         */
        public final Map<String, Map<String, Object>> settings = new LinkedHashMap<>();
        /** Recordings on the camera's memory card, as its record queries report them. */
        public final List<Recording> recordings = new ArrayList<>();
        /** Its recordings in the cloud store (type 1 alarm, 2 started by hand), see CloudStore. */
        public final List<Recording> cloudRecordings = new ArrayList<>();
        /** Its alarm events in the cloud store. */
        public final List<CloudStore.Event> events = new ArrayList<>();
        /** Its pictures in the cloud store. */
        public final List<CloudStore.Picture> pictures = new ArrayList<>();
        /** True while the camera waits to be put on a network (hears sound waves, hotspot up). */
        public boolean pairing;
        /** Its own hotspot name while pairing, for example "IPCAM_1A2B3C", or null. */
        public String apSsid;
        /** Its Bluetooth address, or null. */
        public String bleAddress;
        /** The Wi-Fi network it was put on, or null. */
        public String wifiSsid;
        /** The Wi-Fi password it heard with the network, or null. */
        public String wifiPassword;
        /** The pairing code it was handed with the network, which a LAN search reports. */
        public String pairingCode;
        /** True when it answers a LAN search. */
        public boolean onLan;
        /** Firmware version, IP address and MAC address, as the IoT cloud's thing info reports them; null where unknown. */
        public String firmwareVersion;
        public String netAddress;
        public String mac;
        /** The alarm events its thing model defines, eventId to eventName (for example "MotionDetect" to "移动侦测"). */
        public final Map<String, String> eventNames = new LinkedHashMap<>();
        /** Whether each event pushes a notice, by eventId; an event not here pushes. */
        public final Map<String, Boolean> notices = new LinkedHashMap<>();
        /** The alarm messages it pushed, see Messages. */
        public final List<Messages.Message> messages = new ArrayList<>();
        /** The notice mode of each account it is shared with ("NONE", "MESSAGE_AND_NOTICE"), by identity. */
        public final Map<String, String> sharingNoticeModes = new LinkedHashMap<>();

        Camera(String iotId, String productKey, String deviceName, String productName, String nodeType) {
            this.iotId = iotId;
            this.productKey = productKey;
            this.deviceName = deviceName;
            this.productName = productName;
            this.nodeType = nodeType;
            this.nickName = deviceName;
        }

        /**
         * Each property as {"value":...,"time":...}, as the cloud reports them (one never written
         * reads as now): those every camera of its family reports, then the ones the run set.
         */
        public Map<String, Object> readProperties() {
            Map<String, Object> data = new LinkedHashMap<>();
            long now = System.currentTimeMillis();
            Map<String, Object> values = new LinkedHashMap<>(NEUTRAL_PROPERTIES.getOrDefault(family(), Map.of()));
            values.putAll(properties);
            for (Map.Entry<String, Object> e : values.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("value", e.getValue());
                Long time = propertyTimes.get(e.getKey());
                item.put("time", time == null ? now : time);
                data.put(e.getKey(), item);
            }
            return data;
        }

        /**
         * What a read of the settings kept under this key (a service identifier, or TransUrl@Ch for
         * a TransControl query) answers: the fields every camera of its family reports, then the
         * kept ones.
         */
        public Map<String, Object> readSettings(String key) {
            Map<String, Object> data = new LinkedHashMap<>(NEUTRAL_SETTINGS.getOrDefault(family(), Map.of()).getOrDefault(key.split("@")[0], Map.of()));
            data.putAll(settings.getOrDefault(key, Map.of()));
            return data;
        }

        /** AJ or EZ: the third part of productName. */
        private String family() {
            String[] parts = productName.split("-");
            return parts.length > 2 ? parts[2] : "";
        }

        /** Puts the camera on a network: it leaves pairing, comes online and answers LAN searches. */
        public void joinNetwork(String ssid, String code) {
            pairing = false;
            apSsid = null;
            wifiSsid = ssid;
            pairingCode = code;
            onLan = true;
            status = 1;
        }

        /** Adds a channel to this NVR. */
        public Camera addChannel(String iotId, String deviceName) {
            Camera channel = add(iotId, productKey, deviceName, productName, "DEVICE");
            channel.parent = this;
            channels.add(channel);
            return channel;
        }
    }

    /** One recording on a camera's memory card; times in seconds since the epoch. */
    public static final class Recording {
        public final String fileName;
        public final long beginTime;
        public final long endTime;
        /** Record type as the card queries filter it (99 asks for all types). */
        public final int type;
        /** Size in bytes. */
        public final int size;

        public Recording(String fileName, long beginTime, long endTime, int type, int size) {
            this.fileName = fileName;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.type = type;
            this.size = size;
        }
    }

    /**
     * The properties every camera of a family reports, by family, with neutral values (no extra
     * capability, no card): those the app reads without asking whether they are there. A run's
     * values override them.
     */
    private static final Map<String, Map<String, Object>> NEUTRAL_PROPERTIES = Map.of(
            "AJ", Map.of("ExtraCapabilities", "", "StorageStatus", 0));
    /**
     * Likewise the fields of the configurations (by TransUrl) that a camera's TransControl queries
     * answer, and of the services (by identifier) that a Method 1 read answers.
     */
    private static final Map<String, Map<String, Map<String, Object>>> NEUTRAL_SETTINGS = Map.of(
            "EZ", Map.of("frmIotSDStatus", Map.of("SDStatus", 0, "SDRecordableDays", "0", "SDInfo", 0, "SDFreeSpace", 0),
                    "SensorConfig", Map.of("MinorMode", 0, "SupportMinors", List.of(0, 1, 2, 3))));

    private static final Map<String, Camera> CAMERAS = new LinkedHashMap<>();

    private Cameras() {
    }

    public static synchronized Camera add(String iotId, String productKey, String deviceName,
                                          String productName, String nodeType) {
        Camera camera = new Camera(iotId, productKey, deviceName, productName, nodeType);
        CAMERAS.put(iotId, camera);
        return camera;
    }

    public static synchronized Camera get(String iotId) {
        return CAMERAS.get(iotId);
    }

    /** The camera with this productKey and deviceName, or null. */
    public static synchronized Camera find(String productKey, String deviceName) {
        for (Camera camera : CAMERAS.values()) {
            if (camera.productKey.equals(productKey) && camera.deviceName.equals(deviceName)) {
                return camera;
            }
        }
        return null;
    }

    public static synchronized Collection<Camera> all() {
        return new ArrayList<>(CAMERAS.values());
    }

    public static synchronized void clear() {
        CAMERAS.clear();
    }
}
