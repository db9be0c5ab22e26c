package com.common.http.bean.share;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 设备的分享权限（devices/share/permission/get 的 datas）
 * <p>
 * permission1..7 follow the order of ShareUtil.getJurisdictionData: 1 live view, 2 talk-back,
 * 3 PTZ control, 4 device settings, 5 remote playback, 6 cloud playback, 7 alarm push. The server
 * takes them as 1/0 (see ShareJurisdictionSettingModel); they are read back from 1/0, true/false
 * or their string forms. A missing permission is false.
 */
public class ShareDeviceJurisdictionData implements java.io.Serializable {
    @JsonAdapter(Flag.class)
    private boolean permission1;
    @JsonAdapter(Flag.class)
    private boolean permission2;
    @JsonAdapter(Flag.class)
    private boolean permission3;
    @JsonAdapter(Flag.class)
    private boolean permission4;
    @JsonAdapter(Flag.class)
    private boolean permission5;
    @JsonAdapter(Flag.class)
    private boolean permission6;
    @JsonAdapter(Flag.class)
    private boolean permission7;

    public boolean isPermission1() {
        return permission1;
    }

    public boolean isPermission2() {
        return permission2;
    }

    public boolean isPermission3() {
        return permission3;
    }

    public boolean isPermission4() {
        return permission4;
    }

    public boolean isPermission5() {
        return permission5;
    }

    public boolean isPermission6() {
        return permission6;
    }

    public boolean isPermission7() {
        return permission7;
    }

    @Override
    public String toString() {
        return "ShareDeviceJurisdictionData{permission1=" + permission1 + ", permission2=" + permission2
                + ", permission3=" + permission3 + ", permission4=" + permission4 + ", permission5=" + permission5
                + ", permission6=" + permission6 + ", permission7=" + permission7 + "}";
    }

    /** Reads a permission flag sent as a number (non-zero is true), a boolean or a string. */
    static class Flag extends TypeAdapter<Boolean> {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value ? 1 : 0);
            }
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return false;
            } else if (token == JsonToken.BOOLEAN) {
                return in.nextBoolean();
            } else if (token == JsonToken.NUMBER) {
                return in.nextDouble() != 0;
            }
            String s = in.nextString().trim();
            return !s.isEmpty() && !"0".equals(s) && !"false".equalsIgnoreCase(s);
        }
    }
}
