/*
 * Shows the device reset instructions and forwards a press of its next button to the listener set
 * through setAjFragmentOnClick. Without a listener, the press is only logged.
 */
package com.velririo.hiveview.fragment.addDevice.aj;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmFragment;
import com.velririo.hiveview.databinding.FragmentAddAjResetBinding;

public class AddAjFragmentReset extends BaseVmFragment<FragmentAddAjResetBinding, BaseViewModel> {


    private final String TAG = "AddAjFragmentReset";

    private AjFragmentOnClick ajFragmentOnClick;

    public void setAjFragmentOnClick(AjFragmentOnClick ajFragmentOnClick) {
        this.ajFragmentOnClick = ajFragmentOnClick;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    protected void initClick() {
        super.initClick();
        binding.nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the listener itself, so a null in the log shows why the press had no
                // effect.
                Log.d(TAG, "点击了重新配网：" + ajFragmentOnClick);
                if (ajFragmentOnClick != null) {
                    ajFragmentOnClick.nextResetOnClick();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Single callback, fired on each next press while a listener is set.
     */
    public interface AjFragmentOnClick {

        void nextResetOnClick();
    }
}
