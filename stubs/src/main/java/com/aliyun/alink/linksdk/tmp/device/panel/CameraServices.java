/*
 * Stand-in for the camera's own side of the thing-model services: runs one service call against
 * the camera's state in standin.Cameras and returns the answer's data (or an error JSON string).
 * - TransControlv2: the Payload {"Type","Ch","Command","Data"} is a query (Opt 1) or a set (Opt 2,
 *   or Opt 0 with a non-zero Type) of the configuration kept under "<TransUrl>@<Ch>"; the answer
 *   echoes the request with Payload {"Header":{"Code":0},"Type","Ch","Dev","Data":<configuration>}.
 *   frmIotSetCustomAudio keeps the custom alarm sound (Type 1) and drops it for the default
 *   (Type 2).
 * - Services with a "Method" argument: 1 reads (the family's neutral fields, then the kept ones),
 *   2 merges the other arguments into the settings kept under the service identifier.
 * - Card record queries answer from the camera's recordings; formatting empties the card.
 * - Any other service merges its arguments into its settings and answers them.
 */
package com.aliyun.alink.linksdk.tmp.device.panel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Cameras;

final class CameraServices {

    private CameraServices() {
    }

    static Object run(Cameras.Camera camera, String identifier, JSONObject args) {
        switch (identifier) {
            case "TransControlv2":
                return transControl(camera, args);
            case "QueryRecordList":
            case "QueryRecordTimeList":
                return recordList(camera, args, identifier.equals("QueryRecordList"));
            case "QueryRecordByMonth":
                return month(camera, args.getIntValue("QueryYear"), args.getIntValue("QueryMonth"), false);
            case "QueryMonthRecord":
                String month = args.getString("Month");
                if (month == null || month.length() != 6) {
                    return PanelDevice.error(PanelDevice.CODE_BAD_REQUEST, "Month must be yyyyMM");
                }
                return month(camera, Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(4)), true);
            case "FormatStorageMedium":
                camera.recordings.clear();
                Object total = camera.properties.get("StorageTotalCapacity");
                if (total != null) {
                    camera.properties.put("StorageRemainCapacity", total);
                }
                return new JSONObject();
            default:
                Map<String, Object> kept = settings(camera, identifier);
                if (args.containsKey("Method")) {
                    if (args.getIntValue("Method") == 1) {
                        return new JSONObject(camera.readSettings(identifier));
                    }
                    args.remove("Method");
                }
                kept.putAll(args);
                return new JSONObject(new LinkedHashMap<>(kept));
        }
    }

    private static Object transControl(Cameras.Camera camera, JSONObject args) {
        String url = string(args, "TransUrl");
        JSONObject payload;
        try {
            payload = JSON.parseObject(string(args, "Payload"));
        } catch (RuntimeException e) {
            payload = null;
        }
        if (url == null || payload == null) {
            return PanelDevice.error(PanelDevice.CODE_BAD_REQUEST, "TransUrl or Payload missing");
        }
        int opt = args.getIntValue(args.containsKey("Opt") ? "Opt" : "opt");
        int type = payload.getIntValue("Type");
        int ch = payload.getIntValue("Ch");
        boolean set = opt == 2 || (opt == 0 && type != 0);
        Map<String, Object> kept = settings(camera, url + "@" + ch);
        JSONObject data = payload.getJSONObject("Data");
        if (set && "frmIotSetCustomAudio".equals(url) && type == 2) {
            kept.clear();
        }
        if (set && data != null) {
            kept.putAll(data);
        }
        if (set && "frmIotSDFormat".equals(url)) {
            camera.recordings.clear();
            Map<String, Object> sd = settings(camera, "frmIotSDStatus@" + ch);
            if (sd.containsKey("SDInfo")) {
                sd.put("SDFreeSpace", sd.get("SDInfo"));
            }
        }
        JSONObject header = new JSONObject();
        header.put("Code", 0);
        JSONObject reply = new JSONObject(new LinkedHashMap<>());
        reply.put("Header", header);
        reply.put("Type", type);
        reply.put("Ch", ch);
        reply.put("Dev", payload.containsKey("Dev") ? payload.get("Dev") : 1);
        reply.put("Data", new JSONObject(camera.readSettings(url + "@" + ch)));
        String replyText = reply.toJSONString();
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("TransType", args.containsKey("TransType") ? args.get("TransType") : args.get("transType"));
        answer.put("Opt", opt);
        answer.put("TransUrl", url);
        answer.put("PayloadType", 0);
        answer.put("PayloadLen", replyText.length());
        answer.put("Payload", replyText);
        return answer;
    }

    /** Recordings overlapping [BeginTime, EndTime) of the asked Type (99: all), oldest first. */
    private static Object recordList(Cameras.Camera camera, JSONObject args, boolean files) {
        long begin = args.getLongValue("BeginTime");
        long end = args.getLongValue("EndTime");
        int type = args.getIntValue("Type");
        int size = args.containsKey("QuerySize") ? args.getIntValue("QuerySize") : Integer.MAX_VALUE;
        List<Cameras.Recording> found = new ArrayList<>();
        for (Cameras.Recording r : camera.recordings) {
            if (r.beginTime < end && r.endTime > begin && (type == 99 || r.type == type)) {
                found.add(r);
            }
        }
        found.sort((a, b) -> Long.compare(a.beginTime, b.beginTime));
        JSONArray list = new JSONArray();
        for (Cameras.Recording r : found.subList(0, Math.min(size, found.size()))) {
            JSONObject item = new JSONObject(new LinkedHashMap<>());
            if (files) {
                item.put("FileName", r.fileName);
                item.put("Size", r.size);
            }
            item.put("Type", r.type);
            item.put("BeginTime", r.beginTime);
            item.put("EndTime", r.endTime);
            list.add(item);
        }
        JSONObject data = new JSONObject();
        data.put(files ? "RecordList" : "TimeList", list);
        return data;
    }

    /** Days of the month (1-based) with a recording, as bits (day 1 lowest) or a "0"/"1" string. */
    private static Object month(Cameras.Camera camera, int year, int month, boolean flags) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        int bits = 0;
        for (int d = 0; d < days; d++) {
            long from = day.getTimeInMillis() / 1000;
            day.add(Calendar.DAY_OF_MONTH, 1);
            long to = day.getTimeInMillis() / 1000;
            for (Cameras.Recording r : camera.recordings) {
                if (r.beginTime < to && r.endTime > from) {
                    bits |= 1 << d;
                    break;
                }
            }
        }
        JSONObject data = new JSONObject();
        if (flags) {
            StringBuilder text = new StringBuilder();
            for (int d = 0; d < days; d++) {
                text.append((bits >> d & 1) == 1 ? '1' : '0');
            }
            data.put("RecordFlags", text.toString());
        } else {
            data.put("QueryResult", bits);
        }
        return data;
    }

    private static Map<String, Object> settings(Cameras.Camera camera, String key) {
        Map<String, Object> kept = camera.settings.get(key);
        if (kept == null) {
            kept = new LinkedHashMap<>();
            camera.settings.put(key, kept);
        }
        return kept;
    }

    /** Map arguments keep their keys; a serialized bean's start with a small letter. */
    private static String string(JSONObject args, String key) {
        String value = args.getString(key);
        return value != null ? value : args.getString(Character.toLowerCase(key.charAt(0)) + key.substring(1));
    }
}
