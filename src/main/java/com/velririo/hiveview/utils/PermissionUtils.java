/*
 * Wraps ActivityCompat permission checks for an Activity: one method only reads the grant state,
 * one requests a single missing permission, and one first shows a dialog whose callback requests
 * storage write access. Each catches any exception and prints its stack trace instead of throwing.
 */
package com.velririo.hiveview.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.velririo.hiveview.R;
import com.velririo.hiveview.popup.DialogUtil;

public class PermissionUtils {
    /**
     * 未授予该权限时申请权限
     */
    public static void verifyPermissions(Activity activity, String permission) {
        try {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is what the activity's onRequestPermissionsResult receives for
                // this request.
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否有该权限
     */
    public static boolean isVerifyPermissions(Activity activity, String permission) {
        try {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when the check throws, so an exception counts as granted.
        return true;
    }

    /**
     * 未授予该权限时弹窗提示，确认后申请存储写入权限
     */
    public static void getVerifyPermissions(Activity activity, String permission) {
        try {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.permissionAlertDialog(activity, "提示", activity.getResources().getString(R.string.string_save_device_thumbnail), "确定", "拒绝", () -> {
                    // Requests WRITE_EXTERNAL_STORAGE whatever permission was checked above.
                    verifyPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
