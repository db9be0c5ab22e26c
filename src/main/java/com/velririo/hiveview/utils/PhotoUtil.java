/*
 * Saves and finds device screenshots as JPEG files in a HiViewSave folder. Above Android 10 (Q)
 * the folder sits under the app's external files dir "photo", otherwise under the external storage
 * root. saveVoiceImage writes one file per device named after its iotId, and getPhoto later
 * attaches any .jpg whose name contains a device's iotId to that device. Each method repeats the
 * folder choice, so the branches must stay in step for saved files to be found.
 */
package com.velririo.hiveview.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.LocalResourceFilesBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoUtil {
    private static final String TAG = "PhotoUtil";

    /**
     * 获取本地存入HiViewSave目录里的截图，并设置到对应设备上
     *
     * @param deviceInfoBeans 设备列表
     * @return 设置了截图的设备列表
     */
    public static List<DeviceInfoBean> getPhoto(Context context, List<DeviceInfoBean> deviceInfoBeans) {
        File appDir = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            appDir = new File(context.getExternalFilesDir("photo"), "HiViewSave");
        } else {
            appDir = new File(Environment.getExternalStorageDirectory(), "HiViewSave");
        }

        //判断文件夹是否存在
        if (appDir.exists() && appDir.isDirectory()) {
            ArrayList<String> filenames = getAllDataFileName(appDir.getPath());
            for (int i = 0; i < filenames.size(); i++) {
                // Every file is compared with every device, so when several files match one device
                // the last one listed wins, and listFiles guarantees no order.
                for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
                    Log.d(TAG, i + "getPhoto:" + filenames.get(i));
                    Log.d(TAG, i + "getPhoto:" + deviceInfoBean.getIotId());
                    //截图
                    if (filenames.get(i).contains(deviceInfoBean.getIotId())) {
                        // getLongDate supplies the file's last-modified time, but only the bean's
                        // image URL is used afterwards.
                        LocalResourceFilesBean localResourceFilesBean = new LocalResourceFilesBean(getLongDate(appDir.getAbsolutePath() + "/" + filenames.get(i)), "", appDir.getAbsolutePath() + "/" + filenames.get(i));
                        deviceInfoBean.setPrintScreenImage(localResourceFilesBean.getImageUrl());
                    }
                }

            }
        }
        // The same list passed in is returned, with matching devices changed in place; a missing
        // folder leaves it untouched.
        return deviceInfoBeans;
    }

    /**
     * 读取目录里的jpg文件名
     *
     * @param filepath 文件存放的路径
     * @return 文件名称
     */
    public static ArrayList<String> getAllDataFileName(String filepath) {
        ArrayList<String> filenames = new ArrayList<>();
        File appDir = new File(filepath);
        File[] files = appDir.listFiles();
        // listFiles returns null when the path is not a readable directory, which gives an empty
        // list.
        if (files != null) {
            for (File f : files) {
                Log.d(TAG, "getAllDataFileName:" + f.getAbsolutePath());
                if (f.isFile())
                    if (f.getName().endsWith(".jpg")) {    // 判断文件名中是否有这个后缀名
                        filenames.add(f.getName());
                    }
            }
        }
        return filenames;
    }


    private static long getLongDate(String filepath) {
        File f = null;
        long afterDate = 0;
        try {

            f = new File(filepath);
            // File.lastModified returns 0 for a file that does not exist, so a missing file yields
            // 0 rather than an exception.
            afterDate = f.lastModified();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return afterDate;
    }

    /**
     * 保存设备截图，文件名包含iotId
     *
     * @param context 上下文
     * @param bitmap  要保存的图片
     */
    public static void saveVoiceImage(Context context, Bitmap bitmap, String iotId) {
        File appDir = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            appDir = new File(context.getExternalFilesDir("photo"), "HiViewSave");
        } else {
            appDir = new File(Environment.getExternalStorageDirectory(), "HiViewSave");
        }

        if (!appDir.exists() || !appDir.isDirectory()) {
            // If mkdirs fails, opening the stream below throws FileNotFoundException, which is
            // caught and printed.
            appDir.mkdirs();
        }
        Log.d(TAG, "saveVoiceImage_appDir:" + appDir.getPath());
        Log.d(TAG, "saveVoiceImage_iotId:" + iotId);

        // A fixed name per device makes each save replace the previous screenshot, because
        // FileOutputStream truncates the existing file; getPhoto finds it through the iotId in
        // this name.
        String fileName = "image_" + iotId + ".jpg";//所使用的iotId
        File file = new File(appDir, fileName);
        try (OutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);//正式写入输出流，如果不加这一行代码，图片将不会被写入
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 以时间戳为文件名保存图片
     *
     * @param context 上下文
     * @param bitmap  要保存的图片
     * @return 保存的文件路径
     */
    public static String saveVoicePTZImage(Context context, Bitmap bitmap, DeviceInfoBean deviceInfoBean, int sort) {
        File appDir = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            appDir = new File(context.getExternalFilesDir("photo"), "HiViewSave");
        } else {
            appDir = new File(Environment.getExternalStorageDirectory(), "HiViewSave");
        }
        if (!appDir.exists() || !appDir.isDirectory()) {
            appDir.mkdirs();
        }
        // Naming by the current time in milliseconds makes each save a new file instead of an
        // overwrite.
        String fileName = "image_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            OutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);//正式写入输出流，如果不加这一行代码，图片将不会被写入
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns null, so callers must check before using the path.
            return null;
        }
        // The path is built from the name alone once the write has succeeded.
        return appDir.getAbsolutePath() + "/" + fileName;
    }

    public static String getLocalStoragePath(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Log.d(TAG, "getLocalStoragePath1" + context.getExternalFilesDir("photo").getPath());
            // Returns the same folder the save methods write to, but does not create it.
            return context.getExternalFilesDir("photo").getPath() + "/HiViewSave";
        } else {
            Log.d(TAG, "getLocalStoragePath2" + Environment.getExternalStorageDirectory() + "HiViewSave");
            return Environment.getExternalStorageDirectory() + "/HiViewSave";
        }
    }
}
