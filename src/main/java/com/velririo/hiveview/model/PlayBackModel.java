/*
 * ViewModel that adds no members of its own to BaseViewModel.
 */
package com.velririo.hiveview.model;

import com.common.base.mvvm.BaseViewModel;

public class PlayBackModel extends BaseViewModel {

}
