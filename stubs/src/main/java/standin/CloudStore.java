/*
 * Stand-in for the IoT cloud's video store (part of the Aliyun cloud, which is not rebuilt): per
 * camera (standin.Cameras) its cloud recordings, alarm events and cloud pictures. A run hands them
 * in on the camera; the live view's cloud snapshot and cloud record add to them. IoTCloud hands
 * the /vision/customer/... queries and triggers to answer(). Pictures are solid-colour PNGs served
 * over HTTP on loopback, as the cloud serves picture URLs.
 */
package standin;

import android.graphics.Bitmap;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class CloudStore {

    /** One alarm event: when (ms since the epoch), its type and its text. */
    public static final class Event {
        public final long time;
        public final int type;
        public final String desc;

        public Event(long time, int type, String desc) {
            this.time = time;
            this.type = type;
            this.desc = desc;
        }
    }

    /** One cloud picture: when it was taken (ms since the epoch) and the colour it shows. */
    public static final class Picture {
        public final String id = UUID.randomUUID().toString();
        public final long time;
        public final int color;

        public Picture(long time, int color) {
            this.time = time;
            this.color = color;
        }

        public String url() {
            return host() + "/picture/" + id + ".png";
        }
    }

    private static HttpServer server;

    private CloudStore() {
    }

    static IoTResponse answer(String id, String path, Cameras.Camera camera, Map<String, Object> params) throws JSONException {
        if (camera == null) {
            return new IoTResponse(id, 6205, null, "device not bound to this account");
        }
        JSONObject data = new JSONObject();
        switch (path) {
            case "/vision/customer/record/query": {
                long begin = number(params, "beginTime", 0);
                long end = number(params, "endTime", Long.MAX_VALUE);
                int type = (int) number(params, "recordType", 99);
                List<Cameras.Recording> all = new ArrayList<>();
                for (Cameras.Recording r : camera.cloudRecordings) {
                    if (r.beginTime >= begin && r.beginTime <= end && (type == 99 || r.type == type)) {
                        all.add(r);
                    }
                }
                all.sort(Comparator.comparingLong(r -> r.beginTime));
                JSONArray list = new JSONArray();
                long nextBegin = end;
                for (Cameras.Recording r : page(all, params, data, true)) {
                    list.put(new JSONObject().put("fileName", r.fileName).put("streamType", 0)
                            .put("fileSize", r.size).put("recordType", r.type)
                            .put("beginTime", format(r.beginTime * 1000)).put("endTime", format(r.endTime * 1000)));
                    nextBegin = data.getBoolean("nextValid") ? r.beginTime + 1 : end;
                }
                return ok(id, data.put("recordFileList", list).put("nextBeginTime", nextBegin));
            }
            case "/vision/customer/monthrecord/query": {
                String month = String.valueOf(params.get("month"));
                Calendar day = Calendar.getInstance();
                day.clear();
                day.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(4)) - 1, 1);
                StringBuilder flags = new StringBuilder();
                for (int d = day.getActualMaximum(Calendar.DAY_OF_MONTH); d > 0; d--) {
                    long from = day.getTimeInMillis() / 1000;
                    day.add(Calendar.DATE, 1);
                    boolean any = false;
                    for (Cameras.Recording r : camera.cloudRecordings) {
                        any |= r.beginTime >= from && r.beginTime < day.getTimeInMillis() / 1000;
                    }
                    flags.append(any ? '1' : '0');
                }
                return ok(id, data.put("recordFlags", flags.toString()));
            }
            case "/vision/customer/event/query": {
                int type = (int) number(params, "eventType", 0);
                List<Event> all = new ArrayList<>();
                for (Event e : camera.events) {
                    if (e.time >= number(params, "beginTime", 0) && e.time <= number(params, "endTime", Long.MAX_VALUE)
                            && (type == 0 || e.type == type)) {
                        all.add(e);
                    }
                }
                all.sort((a, b) -> Long.compare(b.time, a.time));
                JSONArray list = new JSONArray();
                for (Event e : page(all, params, data, false)) {
                    list.put(new JSONObject().put("eventTime", format(e.time)).put("eventType", e.type).put("eventDesc", e.desc));
                }
                return ok(id, data.put("eventList", list));
            }
            case "/vision/customer/picture/querybytime": {
                List<Picture> all = new ArrayList<>();
                for (Picture p : camera.pictures) {
                    if (p.time >= number(params, "startTime", 0) && p.time <= number(params, "endTime", Long.MAX_VALUE)) {
                        all.add(p);
                    }
                }
                all.sort((a, b) -> Long.compare(b.time, a.time));
                JSONArray list = new JSONArray();
                for (Picture p : page(all, params, data, false)) {
                    list.put(new JSONObject().put("pictureId", p.id).put("thumbUrl", p.url()).put("pictureTime", format(p.time)));
                }
                return ok(id, data.put("pictureList", list));
            }
            case "/vision/customer/picture/trigger": {
                if (camera.status != 1) {
                    return new IoTResponse(id, 9201, null, "device offline");
                }
                Picture picture = new Picture(System.currentTimeMillis(), 0xff000000 | camera.iotId.hashCode());
                camera.pictures.add(picture);
                return ok(id, data.put("pictureId", picture.id));
            }
            default: { // "/vision/customer/record/trigger"
                if (camera.status != 1) {
                    return new IoTResponse(id, 9201, null, "device offline");
                }
                long begin = System.currentTimeMillis() / 1000;
                long end = begin + number(params, "recordDuration", 60);
                Cameras.Recording recording = new Cameras.Recording(camera.deviceName + "_" + begin + ".mp4", begin, end, 2,
                        (int) (end - begin) * 64 * 1024);
                camera.cloudRecordings.add(recording);
                return ok(id, data.put("fileName", recording.fileName));
            }
        }
    }

    private static IoTResponse ok(String id, JSONObject data) {
        return new IoTResponse(id, 200, data, "success");
    }

    /**
     * The page that pageStart and pageSize ask for; puts nextValid. pageStart counts items for the
     * record query (its caller steps it by the page size) and pages, from 0, for the others.
     */
    private static <T> List<T> page(List<T> all, Map<String, Object> params, JSONObject data, boolean byItem) throws JSONException {
        int size = (int) number(params, "pageSize", 20);
        int from = (int) Math.min(all.size(), number(params, "pageStart", 0) * (byItem ? 1 : size));
        int to = Math.min(all.size(), from + size);
        data.put("nextValid", to < all.size());
        return all.subList(from, to);
    }

    private static long number(Map<String, Object> params, String key, long fallback) {
        Object value = params.get(key);
        return value == null ? fallback : Long.parseLong(String.valueOf(value));
    }

    private static String format(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(ms);
    }

    /** The picture host's base URL; it starts on first use. */
    private static synchronized String host() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("picture host cannot bind", e);
            }
            server.createContext("/picture/", CloudStore::servePicture);
            server.start();
        }
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    private static void servePicture(HttpExchange exchange) throws IOException {
        Picture found = null;
        for (Cameras.Camera camera : Cameras.all()) {
            for (Picture p : new ArrayList<>(camera.pictures)) {
                if (exchange.getRequestURI().getPath().equals("/picture/" + p.id + ".png")) {
                    found = p;
                }
            }
        }
        byte[] body = new byte[0];
        if (found != null) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(found.color);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            body = png.toByteArray();
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(found == null ? 404 : 200, found == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
