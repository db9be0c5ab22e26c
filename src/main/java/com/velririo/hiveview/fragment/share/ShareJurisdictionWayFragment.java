/*
 * Offers two ways to pick who a device is shared with, and confirms the choice through
 * nextStepInterface. Tapping llWx confirms at once with share way 1. Tapping llPhotoOrEmail only
 * reveals the text field, hint and next-step button. Next step then classifies the typed text with
 * the view model and confirms only for results above 1, storing both the way and the text. One
 * ShareDevicesData is created lazily and reused, so each confirm carries whatever the earlier taps
 * left in it.
 */
package com.velririo.hiveview.fragment.share;

import android.view.View;

import com.common.base.mvvm.BaseVmFragment;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.share.ShareDevicesData;
import com.velririo.hiveview.databinding.FragmentShareJurisdictionWayBinding;
import com.velririo.hiveview.inter.NextStepInterface;
import com.velririo.hiveview.model.share.ShareJurisdictionWayFragmentModel;

public class ShareJurisdictionWayFragment extends BaseVmFragment<FragmentShareJurisdictionWayBinding, ShareJurisdictionWayFragmentModel> implements View.OnClickListener {
    /**
     * Created on first need and kept, so a later confirm still holds an earlier share value.
     */
    private ShareDevicesData shareDevicesData;
    private NextStepInterface<ShareDevicesData> nextStepInterface;

    public void setNextStepInterface(NextStepInterface<ShareDevicesData> nextStepInterface) {
        this.nextStepInterface = nextStepInterface;
    }

    @Override
    protected void initClick() {
        binding.tvNextStep.setOnClickListener(this);
        binding.llWx.setOnClickListener(this);
        binding.llPhotoOrEmail.setOnClickListener(this);
    }

    /**
     * Routes taps by view id to the three handlers; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvNextStep) {
            tvNextStep();
        } else if (id == R.id.llWx) {
            toWx();
        } else if (id == R.id.llPhotoOrEmail) {
            photoOrEmail();
        }
    }

    private void tvNextStep() {
        if (nextStepInterface != null) {
            // Surrounding spaces are trimmed, so both the classification and the stored value use
            // the trimmed text.
            String string = binding.editText.getText().toString().trim();
            int photoOrEmail = viewModel.getPhotoOrEmail(string);
            // A result of 1 or less, 1 being the way toWx sets, makes the tap do nothing.
            if (photoOrEmail > 1) {
                if (shareDevicesData == null) {
                    shareDevicesData = new ShareDevicesData();
                }
                shareDevicesData.setShareWay(photoOrEmail);
                shareDevicesData.setShareValue(string);
                nextStepInterface.confirm(shareDevicesData);
            }
        }
    }

    private void toWx() {
        // The data object is created even when no interface is set, though nothing is confirmed
        // then.
        if (shareDevicesData == null) {
            shareDevicesData = new ShareDevicesData();
        }
        if (nextStepInterface != null) {
            shareDevicesData.setShareWay(1);
            nextStepInterface.confirm(shareDevicesData);
        }
    }

    private void photoOrEmail() {
        binding.editText.setVisibility(View.VISIBLE);
        binding.tvNextStep.setVisibility(View.VISIBLE);
        binding.tvHint.setVisibility(View.VISIBLE);
    }
}
