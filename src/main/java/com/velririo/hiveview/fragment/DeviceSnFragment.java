/*
 * Collects a device serial number and name and hands them to the listener set through
 * setDeviceSnOnClick. The scan area instead opens the QR scanner, first checking camera and
 * storage permissions and asking through a dialog if either is missing. The scanner is started
 * from the top activity with Constant.REQ_QR_REQUEST, so its result reaches that activity, not
 * this fragment.
 */
package com.velririo.hiveview.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseFragment;
import com.velririo.hiveview.R;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.zxing.activity.CaptureActivity;

/**
 * 设备序列号添加页面
 */
public class DeviceSnFragment extends BaseFragment implements View.OnClickListener {

    private EditText edit_sn, edit_sn_name;
    private LinearLayout image_photograph_ll;

    /**
     * Set from outside; when it is null, a valid add tap does nothing.
     */
    private DeviceSnOnClick deviceSnOnClick;

    public void setDeviceSnOnClick(DeviceSnOnClick deviceSnOnClick) {
        this.deviceSnOnClick = deviceSnOnClick;
    }

    /**
     * Callback for the add button; it receives the serial number and the name exactly as typed.
     */
    public interface DeviceSnOnClick {
        void userBindByTimeWindow(String deviceSn, String deviceName);

    }


    private TextView text_add_device;

    @Override
    public int getLayout() {
        return R.layout.fragment_device_sn;
    }


    @Override
    public void initViewIds(View view) {
        edit_sn = view.findViewById(R.id.edit_sn);
        edit_sn_name = view.findViewById(R.id.edit_sn_name);
        text_add_device = view.findViewById(R.id.text_add_device);
        image_photograph_ll = view.findViewById(R.id.image_photograph_ll);
        text_add_device.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        image_photograph_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Camera is checked first, then storage. If either one is missing, the same
                // explanation dialog is shown rather than a direct request.
                if (ActivityCompat.checkSelfPermission(ActivityUtils.getTopActivity().getBaseContext(), Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    //未开启相机权限  去开启权限
                    showPermissionDialog();
                } else if (ActivityCompat.checkSelfPermission(ActivityUtils.getTopActivity().getBaseContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog();
                } else {
                    //开启了相机权限
                    //启动扫描二维码
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    ActivityUtils.getTopActivity().startActivityForResult(intent, Constant.REQ_QR_REQUEST);
                }


            }
        });
    }

    /**
     * Built with requireContext, so it throws if the fragment is detached when the scan area is
     * tapped.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("提示");
        builder.setMessage("使用‘扫码添加’需要获取设备相机权限扫描设备上的二维码获取设备序列号，如果选择使用相册图片还需要获取手机存储权限，是否同意继续获取设备相机权限完成扫码添加设备？");
        // Both permissions are requested with code 1003, which onRequestPermissionsResult matches.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {// 添加确定按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {// 确定按钮的响应事件
                // Requested through the fragment, so the result is delivered to this fragment's
                // permission callback.
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1003);
            }
        });
        // Refusing only closes the dialog; tapping the scan area again shows it once more.
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {// 添加返回按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {// 响应事件
            }
        });
        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();
    }


    //动态权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the CAMERA entry listed first in the request, is checked, so the
        // scanner opens even if storage was refused. An empty result, as when the request is
        // cancelled, opens nothing.
        if (requestCode == 1003 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getContext(), CaptureActivity.class);
            ActivityUtils.getTopActivity().startActivityForResult(intent, Constant.REQ_QR_REQUEST);
        }
    }

    @Override
    public void onClick(View v) {
        // The serial number is checked before the name, so only the first missing field is
        // reported. TextUtils.isEmpty does not treat whitespace-only text as empty, and the values
        // are passed untrimmed.
        if (v.getId() == R.id.text_add_device) {
            // 添加设备
            if (TextUtils.isEmpty(edit_sn.getText())) {
                ToastUtils.showShort(getString(R.string.edit_device_key));
                return;
            }
            if (TextUtils.isEmpty(edit_sn_name.getText())) {
                ToastUtils.showShort(getString(R.string.edit_device_name));
                return;
            }
            if (deviceSnOnClick != null) {
                deviceSnOnClick.userBindByTimeWindow(edit_sn.getText().toString(), edit_sn_name.getText().toString());
            }
        }
    }
}
