package com.velririo.hiveview.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 把本地文件交给其他应用打开：Android 7.0 起经应用的 FileProvider 给出 content:// Uri 并授权，
 * 之前用 file:// Uri。
 */
public class FileProvider7 {

    private static final String AUTHORITY = "com.velririo.hiveview.fileProvider";

    /**
     * Sets data and type on the intent, granting the receiver read access, and write access too
     * when writeAble is true.
     */
    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(FileProvider.getUriForFile(context, AUTHORITY, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }
}
