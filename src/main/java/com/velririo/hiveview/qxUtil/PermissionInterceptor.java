/*
 * Intercepts results from the XXPermissions request flow. Grants pass straight to the caller's
 * callback, while denials reach the callback first and then get user feedback. Temporary denials
 * produce a toast naming the permissions. Permanent ones open a dialog that sends the user to the
 * system settings page, and the dialog appears again whenever the user returns with permissions
 * still denied.
 */
package com.velririo.hiveview.qxUtil;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.velririo.hiveview.R;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.List;

public final class PermissionInterceptor implements IPermissionInterceptor {


  @Override
  public void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
    // With no callback the grant is dropped, since there is nothing else to notify.
    if (callback == null) {
      return;
    }
    callback.onGranted(grantedPermissions, all);
  }


  @Override
  public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
    // The callback hears about the denial before any toast or dialog, so its result does not wait
    // on the user.
    if (callback != null) {
      callback.onDenied(deniedPermissions, never);
    }
    if (never) {
      // A permanent denial of ACCESS_MEDIA_LOCATION alone gets only a toast; if any other
      // permission is in the list, the settings dialog covers all of them.
      if (deniedPermissions.size() == 1 && "android.permission.ACCESS_MEDIA_LOCATION".equals(deniedPermissions.get(0))) {
        ToastUtils.show(R.string.common_permission_media_location_hint_fail);
        return;
      }
      showPermissionSettingDialog(activity, allPermissions, deniedPermissions, callback);
    } else {
      // The two background permissions get their own hint only when denied alone; a denial of both
      // fine and background location falls through to the generic toast.
      if (deniedPermissions.size() == 1) {
        String permission = deniedPermissions.get(0);
        if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
          ToastUtils.show(R.string.common_permission_background_location_fail_hint);
          return;
        }
        if ("android.permission.BODY_SENSORS_BACKGROUND".equals(permission)) {
          ToastUtils.show(R.string.common_permission_background_sensors_fail_hint);
          return;
        }
      }
      List<String> permissionNames = PermissionNameConvert.permissionsToNames(activity, deniedPermissions);
      // An empty name list, where no denied permission maps to a readable name, falls back to the
      // generic hint.
      ToastUtils.show(permissionNames.isEmpty() ? activity.getString(R.string.common_permission_fail_hint) : activity.getString(R.string.common_permission_fail_assign_hint, PermissionNameConvert.listToString(permissionNames)));
    }
  }


  private void showPermissionSettingDialog(Activity activity, List<String> allPermissions, List<String> deniedPermissions, OnPermissionCallback callback) {
    // A dialog cannot be shown on a finishing or destroyed activity, so both cases skip it;
    // isDestroyed exists only from API 17.
    if (activity == null || activity.isFinishing()) {
      return;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
      return;
    }

    List<String> permissionNames = PermissionNameConvert.permissionsToNames(activity, deniedPermissions);
    String message = (permissionNames.isEmpty() ? activity.getString(R.string.common_permission_manual_fail_hint) : activity.getString(R.string.common_permission_manual_assign_fail_hint, PermissionNameConvert.listToString(permissionNames)));
    new AlertDialog.Builder(activity).setTitle(R.string.common_permission_alert).setMessage(message).setPositiveButton(R.string.common_permission_goto_setting_page, new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        XXPermissions.startPermissionActivity(activity, deniedPermissions, new OnPermissionPageCallback() {

          @Override
          public void onGranted() {
            if (callback == null) {
              return;
            }
            // Success from the settings page reports allPermissions as granted with the all flag
            // set, not just the permissions that had been denied.
            callback.onGranted(allPermissions, true);
          }

          @Override
          public void onDenied() {
            // The denied set is recomputed from allPermissions, so the next dialog names only the
            // permissions still missing.
            showPermissionSettingDialog(activity, allPermissions, XXPermissions.getDenied(activity, allPermissions), callback);
          }
        });
      }
    }).show();
  }
}
