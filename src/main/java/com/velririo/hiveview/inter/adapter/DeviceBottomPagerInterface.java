/*
 * Preset callbacks from a device pager; each identifies the preset by device plus integer id.
 */
package com.velririo.hiveview.inter.adapter;

import com.velririo.hiveview.bean.DeviceInfoBean;

public interface DeviceBottomPagerInterface {
    void deletePreset(DeviceInfoBean deviceInfoBean, int id);
    void addPresetOnItemClick(DeviceInfoBean deviceInfoBean, int id, String name);
}
