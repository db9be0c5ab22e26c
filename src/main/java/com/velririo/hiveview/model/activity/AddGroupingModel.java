package com.velririo.hiveview.model.activity;

import com.common.base.mvvm.BaseViewModel;

/**
 * @description 增加分组
 */
public class AddGroupingModel extends BaseViewModel {
}
