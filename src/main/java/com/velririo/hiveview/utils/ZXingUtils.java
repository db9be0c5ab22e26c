/*
 * Renders text as a QR code bitmap: QRCodeWriter builds a bit matrix already scaled to the
 * requested size, which is copied pixel by pixel into an ARGB bitmap.
 */
package com.velririo.hiveview.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片。
 */
public class ZXingUtils {
    private static final String TAG = "ZXingUtils";

    /**
     * A black-on-white QR code of text (UTF-8) at width x height pixels with a one-module margin;
     * null when text is empty, a size is not positive or encoding fails.
     */
    public static Bitmap createQRImage(String text, int width, int height) {
        if (text == null || text.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // The UTF-8 hint makes non-ASCII characters encode as UTF-8 bytes rather than in the
        // writer's default charset.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major: the pixel at (x, y) sits at y * width + x, matching the stride width
            // passed to setPixels; a 200 x 200 code takes 40,000 ints here and 160,000 bytes in
            // the ARGB_8888 bitmap.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            Log.e(TAG, "createQRImage failed", e);
            return null;
        }
    }
}
