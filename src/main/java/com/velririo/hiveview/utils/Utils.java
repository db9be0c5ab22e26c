/*
 * Account helpers: an e-mail format check and encryption of passwords before they are saved or
 * sent.
 */
package com.velririo.hiveview.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 账户相关的工具
 */
public class Utils {

    /**
     * 密码加密的密钥（后台用同一个密钥解密）
     */
    private static final byte[] KEY = "HiVeView-AES-Key".getBytes(StandardCharsets.US_ASCII);

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * 密码加密：AES/ECB/PKCS5Padding，再 Base64
     */
    public static String encryption(String text) {
        // Example: a 5-byte password pads to one 16-byte block, which gives 24 Base64 characters;
        // a 16-byte one gets a whole pad block, 32 bytes and 44 characters. NO_WRAP keeps the text
        // on one line. Any failure, null text included, becomes an IllegalStateException.
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
