/*
 * Walks the user through the first step of adding a device: choosing the WiFi network and entering
 * its password. On start it asks for location permission, first through its own dialog and then
 * through PermissionX. It also reads the current SSID into the name field. That read runs again
 * after a full grant and on every resume, so coming back from the system WiFi settings refreshes
 * the name. Pressing next reads both fields back and passes them to the listener registered with
 * setAjFragmentOnClick.
 */
package com.velririo.hiveview.fragment.addDevice.aj;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.aliyun.iot.demo.ipcview.utils.StringUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmFragment;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.databinding.FragmentAddAjOneBinding;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class AddAjFragmentOne extends BaseVmFragment<FragmentAddAjOneBinding, BaseViewModel> {
    private final String TAG = "AddAjFragmentOne";

    /**
     * Set only by the one-argument constructor; initData falls back to getContext() when it is
     * null.
     */
    private Context  mContext;

    /**
     * Holds the last SSID that was read, then is overwritten from the text field on each next
     * click, so the user's edits to the field win over the read value.
     */
    private String wifiName;
    private String password;

    /**
     * Receives the values from the next step; while it is null, a valid next click does nothing.
     */
    private AjFragmentOnClick ajFragmentOnClick;

    public void setAjFragmentOnClick(AjFragmentOnClick ajFragmentOnClick) {
        this.ajFragmentOnClick = ajFragmentOnClick;
    }

    public AddAjFragmentOne() {
    }

    public AddAjFragmentOne(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mContext == null) mContext = getContext();
        // The dialog is shown and the read below runs at once, without waiting for the user's
        // answer. If the SSID is hidden at this point, the field keeps its layout value until a
        // later read succeeds.
        showPermissionDialog();
        getWifiInfo();
    }


    /**
     * 获取权限
     */
    public void getPermission() {
        // Requests both location permissions. PermissionX shows the rationale dialog when a
        // request is refused and the settings dialog when the permission can no longer be asked
        // for. Only a full grant rereads the SSID; a partial or refused grant leaves the name as
        // it is.
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                scope.showRequestReasonDialog(deniedList, "需要开启这些权限获取wifi信息", "确定", "取消");
            }
        }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                scope.showForwardToSettingsDialog(deniedList, "您需要去设置页面手动开启权限", "确定", "取消");
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    getWifiInfo();
                }
            }
        });
    }


    /**
     * Asks for the user's consent before the system prompt appears. Confirm starts getPermission;
     * the reject handler is empty, so the dialog just closes and no permission request is made.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("使用WIFI配置网络需要获取设备定位权限，是否同意继续获取设备定位权限进行设备配网添加？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPermission();
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }


    public void getWifiInfo() {
        // Gets the WifiManager from the application context, so the lookup does not depend on this
        // fragment's context.
        WifiInfo wifiInfo = ((WifiManager) HiVeViewApplication.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        if (wifiInfo != null && wifiInfo.getSSID() != null && !WifiManager.UNKNOWN_SSID.equals(wifiInfo.getSSID())) {
            // The system reports a readable SSID wrapped in double quotes; they are stripped so
            // the shown name and the name passed on match the network. Its placeholder for a name
            // it hides (location off or refused) is no name, and leaves the field as it was.
            wifiName = wifiInfo.getSSID().replace("\"", "");
            Log.d(TAG, "SSID:" + wifiInfo.getSSID());
            binding.wifiName.setText(wifiName);
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        binding.textNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed but the password is taken verbatim, because spaces can be
                // part of a WiFi password.
                wifiName = binding.wifiName.getText().toString().trim();
                password = binding.editPassword.getText().toString();
                // Both values must pass StringUtil.isNullOrEmpty. A missing name or a missing
                // password shows the same WiFi-info failure toast, so the toast also appears when
                // only the password is empty.
                if (!StringUtil.isNullOrEmpty(wifiName) && !StringUtil.isNullOrEmpty(password)) {
                    if (ajFragmentOnClick != null) {
                        ajFragmentOnClick.nextOnClick(wifiName, password);
                    }
                } else {
                    ToastUtils.showShort("获取WiFi信息失败");
                }

            }
        });


        binding.changeWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system WiFi settings; on return, onResume rereads the SSID into the
                // field.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getWifiInfo();
    }

    public interface AjFragmentOnClick {
        /**
         * 添加设备一步操作
         *
         * @param wifiName 当前wifi名字
         * @param password 密码
         */
        void nextOnClick(String wifiName, String password);

    }
}
