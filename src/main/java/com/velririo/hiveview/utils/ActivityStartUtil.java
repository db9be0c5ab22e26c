package com.velririo.hiveview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velririo.hiveview.activity.VideoGridActivity;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.DeviceInfoBeans;

public class ActivityStartUtil {
    /**
     * context must be an Activity. The extra keys and request code MAIN_TO_VIDEO_CODE must match
     * what the started screen and the caller's onActivityResult read.
     */
    public static void startVideoPreviewActivity(Context context, DeviceInfoBean deviceInfoBean,
                           DeviceInfoBeans deviceInfoBeans, boolean isTalkBack){
        Intent intent = new Intent(context, VideoGridActivity.class);
        intent.putExtra("sonDevice", deviceInfoBean);
        intent.putExtra("deviceInfoBeans", deviceInfoBeans);
        intent.putExtra("isTalkBack", isTalkBack);
        ((Activity) context).startActivityForResult(intent, Constant.MAIN_TO_VIDEO_CODE);
    }
}
