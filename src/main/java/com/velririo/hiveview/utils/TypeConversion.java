package com.velririo.hiveview.utils;

import java.nio.charset.StandardCharsets;

/**
 * 蓝牙配网收发数据的字节与字符串转换。
 */
public class TypeConversion {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * The first len bytes as upper-case hex without separators, e.g. {0x1A, 0x02} gives "1A02".
     */
    public static String bytes2HexString(byte[] bytes, int len) {
        if (bytes == null) {
            return "";
        }
        int n = Math.min(len, bytes.length);
        StringBuilder sb = new StringBuilder(n * 2);
        for (int i = 0; i < n; i++) {
            sb.append(HEX[(bytes[i] >> 4) & 0x0F]).append(HEX[bytes[i] & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * The bytes a command string stands for. Text of hex digit pairs (spaces allowed between
     * them), such as "1A 02", is decoded to those bytes. Anything else, such as the plain-text
     * commands "reset" or "spr={...}" that the camera reads as UTF-8, is sent as its UTF-8 bytes.
     */
    public static byte[] hexString2Bytes(String text) {
        if (text == null) {
            return new byte[0];
        }
        String hex = text.replace(" ", "");
        if (hex.isEmpty() || hex.length() % 2 != 0 || !hex.matches("[0-9A-Fa-f]+")) {
            return text.getBytes(StandardCharsets.UTF_8);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
