/*
 * Holds the device a share record screen works on, in LiveData. It also starts the share screen
 * for a user's selected devices. Writers post the device, and readers take the current value from
 * the same field.
 */
package com.velririo.hiveview.model.share;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.activity.share.ShareActivity;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.share.ShareDevicesData;
import com.velririo.hiveview.utils.Constant;

import java.util.List;

public class ShareCommonRecordModel extends BaseViewModel {
    private final String TAG = "ShareCommonRecordModel";
    public MutableLiveData<DeviceInfoBean> mDeviceInfoBean = new MutableLiveData<>();

    public void postDeviceInfoBean(DeviceInfoBean deviceInfoBean){
        // postValue delivers on the main thread later, so a getDeviceInfoBean call made right
        // after this may still return the old device.
        mDeviceInfoBean.postValue(deviceInfoBean);
    }

    public DeviceInfoBean getDeviceInfoBean(){
        DeviceInfoBean deviceInfoBean = null;
        // Returns null if nothing has been posted yet.
        if (mDeviceInfoBean != null){
            deviceInfoBean = mDeviceInfoBean.getValue();
        }
        return deviceInfoBean;
    }

    public void onClickShare(Context mContext, List<DeviceInfoBean> checkedDevices) {
        Log.d(TAG, "tvConfirm:" + checkedDevices.size());
        ShareDevicesData shareDevicesData = new ShareDevicesData();
        // The selected list is wrapped as it is. An empty list still opens the share screen, with
        // Constant.SHARE_LIST as its mode.
        shareDevicesData.setDeviceList(checkedDevices);
        ShareActivity.startActivity(mContext, shareDevicesData, Constant.SHARE_LIST);
    }
}
