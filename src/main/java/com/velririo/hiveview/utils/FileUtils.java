package com.velririo.hiveview.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 本地录像文件的创建、复制、删除。录像放在 LocalResourceRecordFragment 读取的目录里，
 * 文件名以 HBGK_VIDEO.mp4 结尾。
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    private static final String RECORD_SUFFIX = "_HBGK_VIDEO.mp4";

    private static long lastRecordStamp;

    /**
     * A new record file path in the app's video folder, which is created if missing. The file
     * itself is left for the player to write. Two calls never give the same name, even within one
     * millisecond.
     */
    public static File createRecordFile(Context context) {
        File dir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        } else {
            dir = new File(context.getExternalFilesDir("Video"), "HiviewVideos");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "createRecordFile: cannot create " + dir);
        }
        long stamp;
        synchronized (FileUtils.class) {
            stamp = Math.max(System.currentTimeMillis(), lastRecordStamp + 1);
            lastRecordStamp = stamp;
        }
        return new File(dir, stamp + RECORD_SUFFIX);
    }

    /**
     * Copies src to dest, creating dest's folder. Returns false when src is not a file or the copy
     * fails.
     */
    public static boolean copyFile(String src, String dest) {
        File srcFile = new File(src);
        if (!srcFile.isFile()) {
            return false;
        }
        File destFile = new File(dest);
        File parent = destFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(srcFile);
             OutputStream out = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copyFile failed: " + src + " -> " + dest, e);
            return false;
        }
    }

    /**
     * Deletes one file and tells the media scanner, so a gallery drops it. Returns false when the
     * path is not a file or cannot be deleted.
     */
    public static boolean deleteSingleFile(Context context, String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.isFile() || !file.delete()) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * Decodes an image file; null when the path is missing or not an image.
     */
    public static Bitmap convertFileToBitmap(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
