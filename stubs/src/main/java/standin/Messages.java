/*
 * Stand-in for the IoT cloud's message center (part of the Aliyun cloud, which is not rebuilt):
 * the alarm messages each camera pushed, kept on the camera (standin.Cameras); a run hands them
 * in. IoTCloud hands /message/center/query/push/message to answer().
 */
package standin;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Messages {

    /** One pushed message: when (ms since the epoch), its event type and its text. */
    public static final class Message {
        public final long gmtCreate;
        public final int eventType;
        public final String title;

        public Message(long gmtCreate, int eventType, String title) {
            this.gmtCreate = gmtCreate;
            this.eventType = eventType;
            this.title = title;
        }
    }

    private Messages() {
    }

    /** The camera's messages of messageType "device", newest first for sortType 0, from offset nextToken. */
    static IoTResponse answer(String id, Cameras.Camera camera, Map<String, Object> params) throws JSONException {
        if (camera == null) {
            return new IoTResponse(id, 6205, null, "device not bound to this account");
        }
        List<Message> all = "device".equals(params.get("messageType")) ? new ArrayList<>(camera.messages) : new ArrayList<>();
        all.sort((a, b) -> "0".equals(String.valueOf(params.get("sortType")))
                ? Long.compare(b.gmtCreate, a.gmtCreate) : Long.compare(a.gmtCreate, b.gmtCreate));
        int from = Math.min(all.size(), Integer.parseInt(String.valueOf(params.getOrDefault("nextToken", 0))));
        int to = Math.min(all.size(), from + Integer.parseInt(String.valueOf(params.getOrDefault("maxResults", 20))));
        JSONArray list = new JSONArray();
        for (Message m : all.subList(from, to)) {
            list.put(new JSONObject().put("iotId", camera.iotId).put("gmtCreate", m.gmtCreate)
                    .put("eventType", m.eventType).put("title", m.title));
        }
        return new IoTResponse(id, 200, new JSONObject().put("data", list)
                .put("nextToken", to < all.size() ? to : null), "success");
    }
}
