/*
 * Loads the saved device list, picks the first device and shows its pictures in a new
 * PhotoFragment placed in fl_layout. Choosing another device from the popup, or cancelling
 * selection, replaces that fragment, so selection and paging start over. The fragment calls back
 * through CloudPictureConnector.setSaveVis to show or hide the save bar, and every fragment
 * created here shares one Transferee object.
 */
package com.velririo.hiveview.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmActivity;
import com.hitomi.tilibrary.transfer.Transferee;
import com.lxj.xpopup.XPopup;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.connector.activity.mine.CloudPictureConnector;
import com.velririo.hiveview.databinding.ActivityCpBinding;
import com.velririo.hiveview.fragment.PhotoFragment;
import com.velririo.hiveview.utils.SpUtils;

import java.util.List;

/**
 * 云端图片：按设备列出云端抓拍的图片（PhotoFragment）。标题处可切换设备；长按图片进入多选，
 * 底栏“保存”把选中的图片存到本地，“取消”退出多选。
 */
public class CloudPictureActivity extends BaseVmActivity<BaseViewModel, ActivityCpBinding> implements CloudPictureConnector {

    private List<DeviceInfoBean> devices;
    private DeviceInfoBean device;
    private PhotoFragment photoFragment;
    private final Transferee transferee = new Transferee();

    @Override
    protected void initWidget() {
        super.initWidget();
        devices = SpUtils.getDeviceInfoBeanList(this);
        // With no devices the screen closes at once; the return keeps showDevice from reading
        // index 0 of an empty list.
        if (devices.isEmpty()) {
            ToastUtils.showShort(R.string.none_device);
            finish();
            return;
        }
        setSaveVis(false);
        showDevice(devices.get(0));
    }

    @Override
    protected void initClick() {
        super.initClick();
        binding.flFinish.setOnClickListener(v -> finish());
        binding.tvNickName.setOnClickListener(this::chooseDevice);
        binding.tvSave.setOnClickListener(v -> {
            if (photoFragment != null) {
                photoFragment.savePhoto();
                ToastUtils.showShort(R.string.cloud_picture_saving);
            }
            setSaveVis(false);
        });
        // Leaving selection mode starts the device's list afresh, with nothing selected.
        binding.tvCancel.setOnClickListener(v -> showDevice(device));
    }

    private void chooseDevice(View anchor) {
        if (devices == null || devices.isEmpty()) {
            return;
        }
        // Names follow list order, so the popup's position maps straight back to
        // devices.get(position).
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getNickName();
        }
        new XPopup.Builder(this)
                .atView(anchor)
                .asAttachList(names, new int[]{}, (position, text) -> showDevice(devices.get(position)))
                .show();
    }

    /**
     * Shows the cloud pictures of the given device in a new list.
     */
    private void showDevice(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null) {
            return;
        }
        // Remembered so that Cancel can rebuild the list for the same device.
        device = deviceInfoBean;
        binding.tvNickName.setText(deviceInfoBean.getNickName());
        setSaveVis(false);
        photoFragment = new PhotoFragment(this, deviceInfoBean.getIotId(), transferee, this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_layout, photoFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void setSaveVis(boolean isVis) {
        binding.clSave.setVisibility(isVis ? View.VISIBLE : View.GONE);
    }
}
