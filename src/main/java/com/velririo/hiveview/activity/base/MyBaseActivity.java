/*
 * Base for activities that receive a device and two time values by Intent. The static start method
 * packs them as extras, and initData unpacks them into protected fields that subclasses read.
 */
package com.velririo.hiveview.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmActivity;
import com.velririo.hiveview.bean.DeviceInfoBean;

public abstract class MyBaseActivity<VM extends BaseViewModel, T extends ViewBinding> extends BaseVmActivity<VM, T> {
    /**
     * 设备
     */
    public static final String DEVICE = "DEVICE";
    protected DeviceInfoBean baseDeviceInfoBean;
    private static final String START_TIME = "START_TIME";
    private static final String DAY_START_TIME = "DAY_START_TIME";
    /**
     * Both times default to -1 when the Intent has no such extra.
     */
    protected long startTime = -1;
    protected long dayStartTime = -1;

    /**
     * Extra keys must match those read in getDevice; a null Long is read back as -1.
     */
    public static void start(Context context, DeviceInfoBean deviceInfoBean, Long startTime, Long dayStartTime, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(DEVICE, deviceInfoBean);
        intent.putExtra(START_TIME, startTime);
        intent.putExtra(DAY_START_TIME, dayStartTime);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The fields are filled after the base initData returns, so code running inside
        // super.initData still sees the defaults.
        super.initData(bundle);
        getDevice();
    }


    private void getDevice() {
        // The cast needs the extra to be a DeviceInfoBean; the field is null when the extra is
        // absent.
        baseDeviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra(DEVICE);
        startTime = getIntent().getLongExtra(START_TIME, -1);
        dayStartTime = getIntent().getLongExtra(DAY_START_TIME, -1);
        Log.d(TAG, "MyBaseActivity,baseDeviceInfoBean:" + baseDeviceInfoBean);
    }

}
