/*
 * Stand-in for the cameras themselves (devices that cannot be had here): which cameras exist and
 * the state each keeps. A run hands the cameras in with add(); the IoT cloud, panel and IPC
 * stand-ins read and write the state here, so a write is seen on the next read.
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

        Camera(String iotId, String productKey, String deviceName, String productName, String nodeType) {
            this.iotId = iotId;
            this.productKey = productKey;
            this.deviceName = deviceName;
            this.productName = productName;
            this.nodeType = nodeType;
            this.nickName = deviceName;
        }

        /** Adds a channel to this NVR. */
        public Camera addChannel(String iotId, String deviceName) {
            Camera channel = add(iotId, productKey, deviceName, productName, "DEVICE");
            channel.parent = this;
            channels.add(channel);
            return channel;
        }
    }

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
