/*
 * Shows one switch per permission entry, set from its isHave flag. User toggles write back into
 * the entry and notify an optional listener so the caller can react to the new set of permissions.
 */
package com.velririo.hiveview.adapter.share;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.common.library.bravh_rvadapter.BaseRecyclerAdapter;
import com.common.library.bravh_rvadapter.RecyclerViewHolder;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.JurisdictionData;
import com.velririo.hiveview.inter.ShareJurisdictionInterface;

import java.util.List;

public class ShareJurisdictionAdapter extends BaseRecyclerAdapter<JurisdictionData, RecyclerViewHolder> {

    private ShareJurisdictionInterface shareJurisdictionInterface;

    public void setShareJurisdictionInterface(ShareJurisdictionInterface shareJurisdictionInterface) {
        this.shareJurisdictionInterface = shareJurisdictionInterface;
    }

    public ShareJurisdictionAdapter(List<JurisdictionData> data) {
        super(R.layout.adapter_share_jurisdiction, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, JurisdictionData item) {
        TextView tvJurisdiction = helper.getTextView(R.id.tvJurisdiction);
        Switch switchJurisdiction = helper.getView(R.id.switchJurisdiction);
        tvJurisdiction.setText(item.getJurisdictionName());
        // The old listener is removed before setChecked, so restoring state on a recycled holder
        // doesn't write into another item or fire a spurious change callback.
        switchJurisdiction.setOnCheckedChangeListener(null);
        switchJurisdiction.setChecked(item.isHave());
        // When isCheck is false, taps don't toggle the switch, but the bound state is still shown.
        switchJurisdiction.setClickable(item.isCheck());
        switchJurisdiction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writing back to the entry lets a later rebind show the user's choice.
                item.setHave(isChecked);
                if (shareJurisdictionInterface != null) {
                    shareJurisdictionInterface.itemStatusChange();
                }
            }
        });
    }
}
