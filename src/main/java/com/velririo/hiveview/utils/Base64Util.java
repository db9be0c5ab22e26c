/*
 * Converts images to and from Base64 text, always with NO_WRAP, so encoded strings contain no line
 * breaks. Encoding starts from a file path or a Bitmap; decoding ends in raw bytes or a Bitmap.
 */
package com.velririo.hiveview.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64Util {

    /**
     * 将图像素材转化成Base64
     */
    public static String getImageToBase64(String imageFile){

        byte[] data = null;

        try {
            InputStream in = new FileInputStream(imageFile);
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A file that cannot be read gives null rather than an empty string.
            return null;
        }

        return Base64.encodeToString(data,Base64.NO_WRAP);
    }

    /**
     * 将Base64转化成图像
     */
    public static byte[] base64ToImage(String base64){

        // Malformed input makes Base64.decode throw IllegalArgumentException. Unlike in
        // base64ToBitmap, that exception is not caught here.
        return Base64.decode(base64,Base64.NO_WRAP);

    }

    //将图片转换成base64编码字符串
    public static String bitmapToBase64(Bitmap bitmap){
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                //进行指定质量压缩
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();

                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // data after close.
                byte[] bitmapBytes = baos.toByteArray();
                //Base64.DEFAULT：0，有换行；Base64.NO_WRAP:2，没有换行
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //将base64编码字符串转换为Bitmap图片
    public static Bitmap base64ToBitmap(String base64){
        byte[] bytes = new byte[0];
        try {
            bytes = Base64.decode(base64, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If decoding fails, the array stays empty and BitmapFactory returns null, so bad input
        // gives null.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


}
