/*
 * Sound-wave network setup page whose lifecycle hooks all do nothing.
 */
package com.velririo.hiveview.fragment;

import android.os.Bundle;
import android.view.View;

import com.common.base.BaseFragment;

/**
 * 添加设备-声波配网
 */

public class AddDeviceSoundWaveFragment extends BaseFragment {
    /**
     * Returns 0 rather than a layout resource id.
     */
    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public void initViewIds(View view) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
