/*
 * Gathers small helpers: an e-mail check, the version name, GPS state and settings, alarm titles,
 * permission requests, an alarm ringtone and PNG encoding of bitmaps. The ringtone is static
 * shared state: play_music stops the current one before starting the next, so at most one plays,
 * and stopMp3 ends it from anywhere.
 */
package com.velririo.hiveview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velririo.hiveview.em.EZWarning;

import java.io.ByteArrayOutputStream;
import java.util.regex.Pattern;

/**
 * 杂项工具
 */
public class Util {

    /**
     * 正在看实时视频时为 true
     */
    public static boolean isVideo = false;

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private static Ringtone ringtone;

    /**
     * 邮箱格式是否正确
     */
    public static boolean validate(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * GPS 是否打开
     */
    public static boolean isOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 打开定位设置
     */
    public static void openGPS(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * 报警类型编号对应的标题，没有对应时为空字符串
     */
    public static String getEZWarning(int num) {
        // Scans the enum in declaration order, so the first entry whose number matches wins.
        for (EZWarning warning : EZWarning.values()) {
            if (warning.getNum() == num) {
                return warning.getTitle();
            }
        }
        return "";
    }

    /**
     * 没有该权限时申请它
     */
    public static void verifyPermissions(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the code the activity's onRequestPermissionsResult receives for
            // this request.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        }
    }

    /**
     * 播放报警提示音
     */
    public static void play_music(Context context) {
        stopMp3();
        // Uses the device's default alarm sound; when getRingtone gives null nothing plays and
        // ringtone stays null.
        ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public static void stopMp3() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect; the bytes are fully written to output
        // before any recycle, so recycling leaves the result intact but makes the bitmap unusable
        // to the caller.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
