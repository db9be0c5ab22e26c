/*
 * Builds a small popup with a scan entry and an add-device entry for the caller to show. The scan
 * entry makes sure the camera permission is granted before starting CaptureActivity for a QR
 * result on the top activity. The add-device entry hands off to the PopupWindowOnClick listener.
 * Both entries dismiss the popup once they go ahead.
 */
package com.velririo.hiveview.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velririo.hiveview.R;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.zxing.activity.CaptureActivity;

public class PopupWindow extends android.widget.PopupWindow{
    /**
     * Optional; the add-device entry checks it for null before calling it.
     */
    private PopupWindowOnClick popupWindowOnClick;

    public void setPopupWindowOnClick(PopupWindowOnClick popupWindowOnClick) {
        this.popupWindowOnClick = popupWindowOnClick;
    }

    public interface PopupWindowOnClick{
        void addDevice();
    }

    public PopupWindow(Activity activity) {
        super(activity);

        View view= LayoutInflater.from(activity).inflate(R.layout.add_popuwindow,null);
        View scanView=view.findViewById(R.id.scan);
        View addDeviceView=view.findViewById(R.id.add_device);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        scanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the camera permission the system request is started with REQ_PERM_CAMERA
                // and this tap ends there, with the popup still open.
                if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, Constant.REQ_PERM_CAMERA);
                    return;
                }
                dismiss();
                if (PermissionUtils.isGranted("CAMERA")){
                    Log.d("jdoe", "扫一扫_有权限");
                    Intent intent=new Intent(activity, CaptureActivity.class);
                    // The scanner is started from whichever activity is on top, so that activity,
                    // not necessarily the one passed in, receives the REQ_QR_REQUEST result.
                    ActivityUtils.getTopActivity().startActivityForResult(intent, Constant.REQ_QR_REQUEST);
                }else{
                    // Falls back to the PermissionUtils request flow: onGranted starts the scanner
                    // the same way, while onDenied only shows a toast.
                    PermissionUtils permission = PermissionUtils.permission("CAMERA");
                    permission.request();
                    permission.callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent=new Intent(activity, CaptureActivity.class);
                            ActivityUtils.getTopActivity().startActivityForResult(intent, Constant.REQ_QR_REQUEST);
                        }
                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("请开启文件读写权限");
                        }
                    });
                }

            }
        });

        addDeviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindowOnClick!=null){
                    popupWindowOnClick.addDevice();
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });
    }
}
