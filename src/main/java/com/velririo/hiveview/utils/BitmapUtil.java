/*
 * Loads images from content or file Uris at reduced size in two passes. A bounds-only decode reads
 * the dimensions, a sample size is chosen from the target size, and a second decode reads the
 * pixels in RGB_565. Any other scheme is only logged and yields no bitmap. The class also
 * downloads a URL to a file, measures a bitmap's JPEG size and stacks two bitmaps vertically.
 */
package com.velririo.hiveview.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtil {
 
    /**
     * 以最省内存的方式读取本地资源的图片
     */
    public static Bitmap decodeUri(Context context, Uri uri, int resWidth,
                                   int resHeight) {
        //解析分辨率
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        readBitmapScale(context, uri, opts);
 
        // 缩放比
        int scale = 1;
        // Scale grows while the scaled width is over 1.4 times resWidth or the scaled height is
        // over 1.4 times resHeight. For a 4000x3000 image and a 1000x1000 target, scale 2 still
        // leaves width 2000. Scale 3 gives 1333 and 1000, both within 1400, so the loop stops at
        // 3. With positive targets, an unread size of zero or less stops it at 1.
        for (int count = 0; count < Integer.MAX_VALUE; count++,scale++) {
            if (opts.outWidth / scale > resWidth
                    && opts.outWidth / scale > (resWidth * 1.4)) {
                continue;
            }
 
            if (opts.outHeight / scale > resHeight
                    && opts.outHeight / scale > (resHeight * 1.4)) {
                continue;
            }
            break;
        }
 
        // 真正解析图片
        opts.inSampleSize = scale;
        opts.inJustDecodeBounds = false;
        // RGB_565 takes two bytes per pixel and has no alpha.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bmp = null;
        try {
            bmp = readBitmapData(context, uri, opts);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bmp;
    }
 
    /**
     * Reads the bitmap dimensions
     *
     * @param context
     *            the context to use
     * @param uri
     *            The Uri to read the image information from
     * @param opts
     *            the options to decode the data with
     */
    private static void readBitmapScale(Context context, Uri uri,
                                        BitmapFactory.Options opts) {
        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(uri);
                // With inJustDecodeBounds set, this fills only opts.outWidth and opts.outHeight
                // and returns no bitmap. Failures are only logged and leave the sizes unset.
                BitmapFactory.decodeStream(stream, null, opts);
            } catch (Exception e) {
                Log.w("readBitmapScale", "Unable to open content: " + uri, e);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Log.e("readBitmapScale", "Unable to close content: "
                                + uri, e);
                    }
                }
            }
        } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            // Resource Uris, like every scheme other than content and file, are not opened; only a
            // log entry is written.
            Log.e("readBitmapScale", "Unable to close content: " + uri);
        } else {
            Log.e("readBitmapScale", "Unable to close content: " + uri);
        }
    }
 
    /**
     * Reads the bitmap data
     *
     * @param context
     *            the context to use
     * @param uri
     *            The Uri to read the image information from
     * @param opts
     *            the options to decode the data with
     */
    private static Bitmap readBitmapData(Context context, Uri uri,
                                         BitmapFactory.Options opts) {
        if (uri == null) {
            return null;
        }
        Bitmap bmp = null;
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(uri);
                // Null comes back for a null Uri, an unsupported scheme, or a failed open or
                // decode.
                bmp = BitmapFactory.decodeStream(stream, null, opts);
            } catch (Exception e) {
                Log.e("readBitmapData", "Unable to open content: " + uri, e);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Log.e("readBitmapData", "Unable to close content: "
                                + uri, e);
                    }
                }
            }
        } else if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            Log.e("readBitmapData", "Unable to close content: " + uri);
        } else {
            Log.e("readBitmapData", "Unable to close content: " + uri);
        }
        return bmp;
    }

    /**
     * 下载图片
     * @param imageUrl 源地址
     * @param imageName 保存的图片名称
     */
    public static void downloadImage(String imageUrl,String imageName) {
        // Network and file I/O run synchronously on the calling thread, so this belongs off the
        // main thread. imageName is used directly as the output file path.
        try {
            // 创建URL对象
            URL url = new URL(imageUrl);

            // 打开连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The nested finally blocks close the file, then the response stream, then the
            // connection, even when a read fails. A failure can still leave a partly written file
            // behind.
            try {
                conn.connect();

                // 获取输入流
                InputStream is = conn.getInputStream();
                try {
                    // 创建输出流
                    OutputStream os = new FileOutputStream(imageName);
                    try {
                        // 读取内容
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = is.read(buffer)) != -1) {
                            os.write(buffer, 0, length);
                        }
                    } finally {
                        // 关闭流
                        os.close();
                    }
                } finally {
                    is.close();
                }
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取bitmap图像占用内存多少(KB)
     */
    public static int getBitmapSize(Bitmap bitmap){

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The result is the size of a quality-100 JPEG encoding in whole KB, rounded down, not the
        // bitmap's pixel memory. For example, 150,000 bytes gives 146.
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,byteArrayOutputStream);

        byte[] bytes = byteArrayOutputStream.toByteArray();

        return bytes.length / 1024;
    }

    /**
     * 将两个bitmap图像拼接
     */
    public static Bitmap combineImages(Bitmap bitmap1,Bitmap bitmap2){

        // Stacks bitmap2 under bitmap1, both left-aligned. A 100x50 and an 80x30 bitmap give a
        // 100x80 result, with bitmap2 starting at y 50. The narrower image leaves an undrawn strip
        // on the right.
        int maxWidth = Math.max(bitmap1.getWidth(),bitmap2.getWidth());
        int maxHeight = bitmap1.getHeight() + bitmap2.getHeight();

        // The result takes bitmap1's pixel config.
        Bitmap bitmap = Bitmap.createBitmap(maxWidth,maxHeight,bitmap1.getConfig());

        Canvas canvas = new Canvas(bitmap);

        canvas.drawBitmap(bitmap1,0,0,null);
        canvas.drawBitmap(bitmap2,0,bitmap1.getHeight(),null);

        return bitmap;

    }

}
