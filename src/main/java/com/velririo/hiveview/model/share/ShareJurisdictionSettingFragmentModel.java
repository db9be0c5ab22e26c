/*
 * Holds only a log tag and adds no behaviour of its own.
 */
package com.velririo.hiveview.model.share;

import com.common.base.mvvm.BaseViewModel;

/**
 * @Description: 分享权限设置——分享
 */
public class ShareJurisdictionSettingFragmentModel extends BaseViewModel {

    private final String TAG = "ShareJurisdictionModel";
}
