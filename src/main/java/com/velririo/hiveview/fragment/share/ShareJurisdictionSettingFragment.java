/*
 * Shows the sharing permission items from the ShareUtil singleton as a list, and keeps a check-all
 * switch in step with them. Any change to an item re-evaluates the switch, and clicking the switch
 * pushes its new state onto every item whose isCheck is true. The adapter's list is the single
 * shared state: the switch edits it in place, and the next-step button hands that same list on
 * inside a ShareDevicesData. setNextStepInterface must be called before the button is tapped, or
 * the tap does nothing.
 */
package com.velririo.hiveview.fragment.share;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.mvvm.BaseVmFragment;
import com.velririo.hiveview.adapter.share.ShareJurisdictionAdapter;
import com.velririo.hiveview.bean.JurisdictionData;
import com.velririo.hiveview.bean.share.ShareDevicesData;
import com.velririo.hiveview.databinding.FragmentShareJurisdictionSetBinding;
import com.velririo.hiveview.inter.NextStepInterface;
import com.velririo.hiveview.inter.ShareJurisdictionInterface;
import com.velririo.hiveview.model.share.ShareJurisdictionSettingFragmentModel;
import com.velririo.hiveview.utils.ShareUtil;

import java.util.List;

public class ShareJurisdictionSettingFragment extends BaseVmFragment<FragmentShareJurisdictionSetBinding, ShareJurisdictionSettingFragmentModel> {
    private final String TAG = "ShareJurisdictionSet";
    private ShareJurisdictionAdapter shareJurisdictionAdapter;
    /**
     * Set only through newInstance and used as the context of the list's layout manager.
     */
    private Context mContext;
    /**
     * Receives the assembled share data on next step; while it is null the next-step tap is
     * ignored.
     */
    private NextStepInterface<ShareDevicesData> nextStepInterface;


    /**
     * The context is stored directly on the new instance, and the argument bundle stays empty.
     */
    public static ShareJurisdictionSettingFragment newInstance(Context mContext) {
        ShareJurisdictionSettingFragment fragment = new ShareJurisdictionSettingFragment();
        Bundle args = new Bundle();
        fragment.mContext = mContext;
        fragment.setArguments(args);
        return fragment;
    }

    public void setNextStepInterface(NextStepInterface<ShareDevicesData> nextStepInterface) {
        this.nextStepInterface = nextStepInterface;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic() {
        // The adapter works on this list object, so later edits through getData change these same
        // items.
        List<JurisdictionData> jurisdictionData = ShareUtil.getInstance().getJurisdictionData();

        shareJurisdictionAdapter = new ShareJurisdictionAdapter(jurisdictionData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.crJurisdiction.setLayoutManager(linearLayoutManager);

        shareJurisdictionAdapter.setShareJurisdictionInterface(new ShareJurisdictionInterface() {
            @Override
            public void itemStatusChange() {
                if (shareJurisdictionAdapter != null) {
                    List<JurisdictionData> data = shareJurisdictionAdapter.getData();
                    // The switch turns on only when every item has isHave true, so an empty list
                    // leaves it on; for example, three items with one false turn it off.
                    boolean isSelect = true;
                    for (JurisdictionData data1 : data) {
                        Log.d(TAG, "itemStatusChange_data1:" + data1.isHave());
                        if (!data1.isHave()) {
                            isSelect = false;
                            break;
                        }
                    }
                    Log.d(TAG, "itemStatusChange_isSelect:" + isSelect);
                    // setChecked notifies the checked-change listener, which only logs, but not
                    // the click listener, so this sync does not trigger the bulk update below.
                    binding.swCheckAll.setChecked(isSelect);
                }

            }
        });
        binding.crJurisdiction.setAdapter(shareJurisdictionAdapter);
    }


    @Override
    protected void initClick() {
        binding.tvNextStep.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (nextStepInterface != null) {
                    ShareDevicesData shareDevicesData = new ShareDevicesData();
                    // The adapter's own list is passed, so the receiver sees the isHave flags
                    // exactly as they are now.
                    shareDevicesData.setJurisdictionDataList(shareJurisdictionAdapter.getData());
                    nextStepInterface.nextStep(shareDevicesData);
                }
            }
        });

        // Only logs; the bulk item update lives in the click listener so that programmatic
        // setChecked calls leave the items untouched.
        binding.swCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d(TAG, "binding.swCheckAll.onCheckedChanged");
            }
        });

        binding.swCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "binding.swCheckAll.setOnClickListener");
                // A compound button toggles before its click listener runs, so c is already the
                // new state.
                boolean c = binding.swCheckAll.isChecked();
                Log.d(TAG, "binding.swCheckAll.setOnClickListener:" + c);

                List<JurisdictionData> data = shareJurisdictionAdapter.getData();
                for (JurisdictionData datum : data) {
                    boolean check = datum.isCheck();
                    // Items with isCheck false keep their isHave; for example, turning the switch
                    // off sets a checkable granted item to false while a non-checkable granted
                    // item stays true.
                    datum.setHave(check ? c : datum.isHave());
                }
                // Every row may have changed, so the whole list is redrawn.
                shareJurisdictionAdapter.notifyDataSetChanged();
            }
        });

    }
}
