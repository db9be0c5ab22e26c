/*
 * Declares a view model with one definition-change entry point, taking a value and a device id.
 */
package com.velririo.hiveview.function.cloud;

import com.common.base.mvvm.BaseViewModel;

public class FullScreenVideoViewModel extends BaseViewModel {
    public void changeDefinition(int shdValue, String iotId) {
    }

}
