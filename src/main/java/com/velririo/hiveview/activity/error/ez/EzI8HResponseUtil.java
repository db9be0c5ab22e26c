/*
 * Reads the numeric result code out of a nested JSON response and reports it to the user or the
 * log. Every code is first logged at debug level. Success and the six "already enabled" codes
 * become toasts, and the eighteen general error codes go only to the error log. Unknown codes get
 * nothing more. Parsing and lookup failures are swallowed after a stack trace is printed, so
 * callers get no signal either way.
 */
package com.velririo.hiveview.activity.error.ez;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;

public class EzI8HResponseUtil {


    /**
     * The text of object is expected to hold "data", whose value holds "Payload", whose value
     * holds "Header" with an integer "Code". Each level may be a JSON string or an embedded
     * object, since getString returns an object's JSON text either way. For example
     * {"data":{"Payload":{"Header":{"Code":-655381}}}} yields -655381 and the out-of-bounds toast.
     */
    public static void onComplete(Object object) {
        // A null object is ignored without any message.
        if (object != null) {
            try {
                // Only object.toString() is parsed, so a String or a fastjson JSONObject both
                // work, but the top level must be a JSON object.
                JSONObject jsonObject = JSON.parseObject(object.toString());
                // If a key is missing, getString yields null and parseObject yields null, so the
                // next getString throws NullPointerException, which the RuntimeException catch
                // absorbs.
                String data = jsonObject.getString("data");
                JSONObject dataObject = JSON.parseObject(data);
                String payload = dataObject.getString("Payload");
                JSONObject payloadObject = JSON.parseObject(payload);
                String header = payloadObject.getString("Header");
                JSONObject headerObject = JSON.parseObject(header);
                // getIntValue returns 0 when Code is absent, so a Header without Code is reported
                // as success.
                int jsonCode = headerObject.getIntValue("Code");
                Log.d("EzI8HResponseUtil", "onComplete_jsonCode:" + jsonCode);

                // Zero is the only success value; nonzero codes are checked in enum order, and the
                // first equal type wins.
                if (jsonCode == 0) {
                    ToastUtils.showLong("操作完成");
                } else if (jsonCode == EZTransControlV2Error.GENERALITY_ERROR.getType()) {
                    // Codes -655361 to -655378 are written to the error log only and show nothing
                    // to the user; -655361, for example, logs 通常性错误.
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.GENERALITY_ERROR.getName());
                } else if (jsonCode == EZTransControlV2Error.WRONG_PARAMETER.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.WRONG_PARAMETER.getName());
                } else if (jsonCode == EZTransControlV2Error.RUN_OUT_OF_MEMORY.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.RUN_OUT_OF_MEMORY.getName());
                } else if (jsonCode == EZTransControlV2Error.NOT_CERTIFIED.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.NOT_CERTIFIED.getName());
                } else if (jsonCode == EZTransControlV2Error.PERMISSION_DENIED.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.PERMISSION_DENIED.getName());
                } else if (jsonCode == EZTransControlV2Error.OPERATION_BLOCKED.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.OPERATION_BLOCKED.getName());
                } else if (jsonCode == EZTransControlV2Error.JSON_CONTENT_ERROR.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.JSON_CONTENT_ERROR.getName());
                } else if (jsonCode == EZTransControlV2Error.INTERNAL_ERROR.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.INTERNAL_ERROR.getName());
                } else if (jsonCode == EZTransControlV2Error.UNSUPPORTED_FUNCTIONS.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.UNSUPPORTED_FUNCTIONS.getName());
                } else if (jsonCode == EZTransControlV2Error.UNABLE_TO_CREATE_THREAD.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.UNABLE_TO_CREATE_THREAD.getName());
                } else if (jsonCode == EZTransControlV2Error.THE_SAME_TASK_ALREADY_EXISTS.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.THE_SAME_TASK_ALREADY_EXISTS.getName());
                } else if (jsonCode == EZTransControlV2Error.FILE_CANNOT_BE_ACCESSED.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.FILE_CANNOT_BE_ACCESSED.getName());
                } else if (jsonCode == EZTransControlV2Error.BE_BUSY.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.BE_BUSY.getName());
                } else if (jsonCode == EZTransControlV2Error.SINGLE_USER_LOGIN.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.SINGLE_USER_LOGIN.getName());
                } else if (jsonCode == EZTransControlV2Error.LOGIN_REQUIRED.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.LOGIN_REQUIRED.getName());
                } else if (jsonCode == EZTransControlV2Error.IP_MISMATCH.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.IP_MISMATCH.getName());
                } else if (jsonCode == EZTransControlV2Error.THE_PORT_IS_OCCUPIED.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.THE_PORT_IS_OCCUPIED.getName());
                } else if (jsonCode == EZTransControlV2Error.ONLINE_USER_EXCEED_MAX.getType()) {
                    Log.e("EzI8HResponseUtil", EZTransControlV2Error.ONLINE_USER_EXCEED_MAX.getName());
                }
                //越界检测已启用
                else if (jsonCode == EZTransControlV2Error.OUT_OF_BOUNDS_DETECTION_ON_START.getType()) {
                    // The six enabled-state codes, -655381 to -655386, are shown to the user as
                    // long toasts carrying the constant's name.
                    ToastUtils.showLong(EZTransControlV2Error.OUT_OF_BOUNDS_DETECTION_ON_START.getName());
                }
                //区域入侵已启用
                else if (jsonCode == EZTransControlV2Error.AREA_INVASION_ON_START.getType()) {
                    ToastUtils.showLong(EZTransControlV2Error.AREA_INVASION_ON_START.getName());
                }
                //人员逗留已启用
                else if (jsonCode == EZTransControlV2Error.PERSONNEL_STAY_ON_START.getType()) {
                    ToastUtils.showLong(EZTransControlV2Error.PERSONNEL_STAY_ON_START.getName());
                }
                //车辆违停已启用
                else if (jsonCode == EZTransControlV2Error.VEHICLE_ILLEGAL_PARKING_ON_START.getType()) {
                    ToastUtils.showLong(EZTransControlV2Error.VEHICLE_ILLEGAL_PARKING_ON_START.getName());
                }
                //人员离岗已启用
                else if (jsonCode == EZTransControlV2Error.DEPARTURE_OF_PERSONNEL_ON_START.getType()) {
                    ToastUtils.showLong(EZTransControlV2Error.DEPARTURE_OF_PERSONNEL_ON_START.getName());
                }
                //车辆逆行已启用
                else if (jsonCode == EZTransControlV2Error.VEHICLE_CONVERSE_RUNNING_ON_START.getType()) {
                    ToastUtils.showLong(EZTransControlV2Error.VEHICLE_CONVERSE_RUNNING_ON_START.getName());
                }


            } catch (RuntimeException e) {
                // JSONException from malformed text is also a RuntimeException, so bad input ends
                // here; errors outside RuntimeException still propagate.
                e.printStackTrace();
            }

        }



    }
}
