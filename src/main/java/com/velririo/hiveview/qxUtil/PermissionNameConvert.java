/*
 * Turns a list of Android permission names into readable, localized labels for display.
 * permissionsToNames maps each name to a string resource, and related permissions share one label,
 * so they give a single entry. Some labels are added only on a minimum Build.VERSION.SDK_INT, and
 * some are chosen by that version. getPermissionString then joins the labels with "、" through
 * listToString. The class holds no state, so its methods can be called in any order.
 */
package com.velririo.hiveview.qxUtil;

import android.content.Context;
import android.os.Build;

import com.velririo.hiveview.R;

import java.util.ArrayList;
import java.util.List;

/**
 *    权限名称转换类
 */
public final  class PermissionNameConvert {

    /**
     * Composes the two steps below. An empty string comes back when the context is null, the list
     * is null or empty, or no name is recognized. For example, [CAMERA, RECORD_AUDIO, CAMERA]
     * gives the camera label, then "、", then the microphone label.
     */
    public static String getPermissionString(Context context, List<String> permissions) {
        return listToString(permissionsToNames(context, permissions));
    }

    /**
     * The builder's length decides whether a separator is needed, so "、" goes only between
     * elements. For example, ["A","B","C"] gives "A、B、C". If the first element is an empty string,
     * the length is still 0 when the second is appended, so no separator goes before it. A null
     * element is appended as "null".
     */
    public static String listToString(List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : permissions
        ) {
            if (stringBuilder.length() == 0) {
                stringBuilder.append(str);
            } else {
                stringBuilder.append("、").append(str);
            }

        }
        return stringBuilder.toString();
    }

    /**
     * Returns a new list that holds each label once, in the order of the first permission that
     * produced it. The strings.contains check before each add is what merges duplicates, because
     * several permissions resolve to the same resource. Names that are not listed are ignored. A
     * null element throws NullPointerException, since a switch on a null String does.
     */
    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        List<String> strings = new ArrayList<>();
        if (context == null) {
            return strings;
        }
        if (permissions == null) {
            return strings;
        }
        String str;
        for (String permission : permissions
        ) {
            switch (permission) {
                // Read and write storage share one label, so requesting both gives a single entry.
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    str = context.getString(R.string.common_permission_storage);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                // On releases below API 33 (TIRAMISU), these media permissions add nothing at all,
                // not even the storage label.
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        str = context.getString(R.string.common_permission_image_and_video);
                        if (!strings.contains(str)) {
                            strings.add(str);
                        }
                    }
                    break;
                case "android.permission.READ_MEDIA_AUDIO":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        str = context.getString(R.string.common_permission_audio);
                        if (!strings.contains(str)) {
                            strings.add(str);
                        }
                    }
                    break;
                case "android.permission.CAMERA":
                    str = context.getString(R.string.common_permission_camera);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    str = context.getString(R.string.common_permission_microphone);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                // The same test runs for all three location permissions. If fine or coarse
                // location is also in the list, every one of them maps to the plain location
                // label.
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    // The background label is used only on API 29+ when background location is
                    // requested without fine or coarse. For example, [ACCESS_BACKGROUND_LOCATION]
                    // on API 29 gives the background label, while [ACCESS_FINE_LOCATION,
                    // ACCESS_BACKGROUND_LOCATION] gives the location label once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !permissions.contains("android.permission.ACCESS_FINE_LOCATION") && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        str = context.getString(R.string.common_permission_location_background);
                    } else {
                        str = context.getString(R.string.common_permission_location);
                    }
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.BODY_SENSORS":
                case "android.permission.BODY_SENSORS_BACKGROUND":
                    // Same rule as location: on API 33+, BODY_SENSORS_BACKGROUND without
                    // BODY_SENSORS gets the background sensors label. Otherwise both names give
                    // the plain sensors label.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissions.contains("android.permission.BODY_SENSORS")) {
                        str = context.getString(R.string.common_permission_sensors_background);
                    } else {
                        str = context.getString(R.string.common_permission_sensors);
                    }
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                // The Bluetooth permissions count from API 31 (S), and NEARBY_WIFI_DEVICES below
                // counts from API 33. Both use the wireless devices label, so together they
                // produce one entry.
                case "android.permission.BLUETOOTH_SCAN":
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BLUETOOTH_ADVERTISE":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        str = context.getString(R.string.common_permission_wireless_devices);
                        if (!strings.contains(str)) {
                            strings.add(str);
                        }
                    }
                    break;
                case "android.permission.NEARBY_WIFI_DEVICES":
                    if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.TIRAMISU) {
                        str = context.getString(R.string.common_permission_wireless_devices);
                        if (!strings.contains(str)) {
                            strings.add(str);
                        }
                    }
                    break;
                // All telephony permissions, voicemail included, merge into the phone label. Below
                // API 28, the call log case also resolves to this label.
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                    str = context.getString(R.string.common_permission_phone);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                    str = context.getString(R.string.common_permission_contacts);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    str = context.getString(R.string.common_permission_calendar);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // Below Android 9, call log permissions use the phone label, so they merge
                    // with the phone group into a single entry.
                    str = context.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? R.string.common_permission_call_log : R.string.common_permission_phone);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    // The permission always adds a label, but the text depends on the release: one
                    // resource for API 30+ and another below it.
                    str = context.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? R.string.common_permission_activity_recognition_30 : R.string.common_permission_activity_recognition_29);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                // Added only on API 29+, so older releases drop this permission without a label.
                case "android.permission.ACCESS_MEDIA_LOCATION":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        str =context.getString(R.string.common_permission_media_location);
                        if (!strings.contains(str)) {
                            strings.add(str);
                        }
                    }
                    break;
                case "android.permission.SEND_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                    str = context.getString(R.string.common_permission_sms);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                // Added only on API 30+ (R). It has its own label, separate from the read/write
                // storage entry.
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        str = context.getString(R.string.common_permission_manage_storage);
                        if (!strings.contains(str)) {
                            strings.add(str);
                        }
                    }
                    break;
                // From here on, each special permission has its own label with no version check,
                // except POST_NOTIFICATIONS, which needs API 33+.
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    str = context.getString(R.string.common_permission_install);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    str = context.getString( R.string.common_permission_window);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.WRITE_SETTINGS":
                    str = context.getString( R.string.common_permission_setting);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                // The string matched here is the literal
                // "android.permission.NOTIFICATION_SERVICE", and it maps to a label separate from
                // POST_NOTIFICATIONS.
                case "android.permission.NOTIFICATION_SERVICE":
                    str = context.getString( R.string.common_permission_notification);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.POST_NOTIFICATIONS":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        str = context.getString( R.string.common_permission_post_notifications);
                        if (!strings.contains(str)) {
                            strings.add(str);
                        }
                    }
                    break;
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    str = context.getString( R.string.common_permission_notification_listener);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.PACKAGE_USAGE_STATS":
                    str = context.getString( R.string.common_permission_task);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    str = context.getString( R.string.common_permission_alarm);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    str = context.getString( R.string.common_permission_not_disturb);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    str = context.getString( R.string.common_permission_ignore_battery);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.BIND_VPN_SERVICE":
                    str = context.getString( R.string.common_permission_vpn);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;
                case "android.permission.PICTURE_IN_PICTURE":
                    str = context.getString( R.string.common_permission_picture_in_picture);
                    if (!strings.contains(str)) {
                        strings.add(str);
                    }
                    break;

                // Unlisted permissions are skipped silently. They leave no gap in the result, and
                // the method does not fail on them.
                default:
                    break;
            }
        }
        // A list made only of version-gated permissions that the running release does not meet
        // comes back empty.
        return strings;
    }
}
