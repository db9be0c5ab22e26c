/*
 * Derives a token from a router BSSID and a random code, both given as hex strings, plus a Wi-Fi
 * password. The decoded bytes are joined in that order with the password's UTF-8 bytes and hashed
 * with SHA-256. The first 16 digest bytes are returned as 32 lowercase hex characters, with the
 * hex helpers below doing the decoding and encoding.
 */
package com.velririo.hiveview.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class SHA256withRSAUtils {

    /**
     * 配置
     *
     * @param bssidstr  路由器的MAC
     * @param randomstr 随机码
     * @param password  wifi密码
     */
    public static String token(String bssidstr, String randomstr, String password) {
        System.out.println("SHA256withRSAUtils_token0_bssidstr:" + bssidstr);
        System.out.println("SHA256withRSAUtils_token0_randomstr:" + randomstr);

        String token = "";
        // Decoding happens outside the try, so a non-hex character throws NumberFormatException
        // out of token.
        byte[] bssid = hexToByteArray(bssidstr);
        byte[] random = hexToByteArray(randomstr);
        try {
            System.out.println("SHA256withRSAUtils_token0_bssid:" + bssid);
            System.out.println("SHA256withRSAUtils_token0_random:" + random);
            byte[] cc = ArrayUtils.addAll(bssid, random);
            System.out.println("SHA256withRSAUtils_token1:");
            cc = ArrayUtils.addAll(cc, password.getBytes("UTF-8"));
            System.out.println("SHA256withRSAUtils_token2:");
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(cc);
            byte[] encode = sha256.digest();
            encode = Arrays.copyOfRange(encode, 0, 16);//截取前16位
            token = byte2Hex(encode);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Stays empty if either caught exception occurred.
        return token;
    }

    /**
     * 字节数组转16进制字符串
     */
    private static String byte2Hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        String tmp;
        for (byte aB : b) {
            // 将每个字节与0xFF进行与运算，然后转化为10进制，然后借助于Integer再转化为16进制
            tmp = Integer.toHexString(0xFF & aB);
            // Pads values below 0x10: 0x05 gives "5" and becomes "05", keeping two characters per
            // byte.
            if (tmp.length() == 1) {
                sb.append("0");
            }
            sb.append(tmp);
        }
        return sb.toString();
    }

    /**
     * 16进制串转换为字节  例如 "EA" -->0xEA
     *
     * @param hexStr 16进制串
     */
    public static byte hexToByte(String hexStr) {
        // parseInt yields 0 to 255 for two digits, and the cast keeps the low 8 bits, so "EA"
        // (234) becomes the signed byte -22.
        return (byte) Integer.parseInt(hexStr, 16);
    }

    /**
     * 16进制串转换成字节数组   例如 "1234567" --> {0x01,0x23,0x45,0x67}
     *
     * @param hexStrs 16进制串
     */
    public static byte[] hexToByteArray(String hexStrs) {
        int arrayLength = hexStrs.length();
        // Odd-length input gets a leading zero: "ABC" becomes "0ABC" and decodes to {0x0A, 0xBC}.
        if (arrayLength % 2 == 1) {
            arrayLength++;
            hexStrs = "0" + hexStrs;
        }
        // 每两个16进制位为一个byte
        int byteLength = arrayLength / 2;

        byte[] tempArr = new byte[byteLength];
        int start = 0;
        int end = start + 2;
        int index = 0;
        // Steps two characters at a time; an empty string yields an empty array.
        while (end <= hexStrs.length()) {
            String subStr = hexStrs.substring(start, end);
            tempArr[index] = hexToByte(subStr);

            start = end;
            end = start + 2;
            index++;
        }

        return tempArr;
    }
}
