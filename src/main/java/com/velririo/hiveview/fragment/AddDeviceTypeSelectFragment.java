/*
 * Lets the user choose a device family, "EZ" or "AJ", and for EZ also a network setup mode, then
 * opens the matching add-device activity. Two fields carry the choice: deviceType, set by the tvEZ
 * and tvAJ taps, and matchingNetworkType, set by the radio listener. Choosing EZ shows the mode
 * group and clears it, which greys the confirm button until a mode is picked; choosing AJ hides
 * the group. initViewIds must run before initView and initData, since both use the views it binds.
 */
package com.velririo.hiveview.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.base.BaseFragment;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.addDevice.AddAjActivity;
import com.velririo.hiveview.activity.addDevice.AddDeviceEZActivity;
import com.velririo.hiveview.utils.Constant;

public class AddDeviceTypeSelectFragment extends BaseFragment implements View.OnClickListener {

    private final String TAG = "AddDeviceTypeSelect";

    private TextView tvEZ, tvAJ,tv_ok;
    private LinearLayout ll_select_mode;
    private RadioGroup radioGroup;
    private RadioButton rb_qr,rb_hotspot;

    private Activity mActivity;
    private String deviceType;

    /**
     * 0 means no mode is chosen and blocks the EZ confirm; 1 and 2 are passed unchanged to
     * AddDeviceEZActivity.
     */
    private int matchingNetworkType=0;      //连接类型 （0；关闭配网模式，1：扫一扫，2：配网）


    public AddDeviceTypeSelectFragment() {
    }

    /**
     * Presets the host activity and device type. With the no-arg constructor, which Android uses
     * when it recreates the fragment, deviceType stays null and mActivity is taken from
     * getActivity in initViewIds.
     */
    public AddDeviceTypeSelectFragment(Activity activity, String deviceType) {
        this.mActivity = activity;
        this.deviceType = deviceType;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_add_device_type_select;
    }

    @Override
    public void initViewIds(View view) {
        if (mActivity == null) mActivity = getActivity();
        tvEZ = view.findViewById(R.id.tvEZ);
        tvAJ = view.findViewById(R.id.tvAJ);
        tv_ok = view.findViewById(R.id.tv_ok);
        radioGroup = view.findViewById(R.id.radioGroup);
        ll_select_mode = view.findViewById(R.id.ll_select_mode);
        rb_qr = view.findViewById(R.id.rb_qr);
        rb_hotspot = view.findViewById(R.id.rb_hotspot);
    }

    @Override
    public void initView(View view) {
        tvEZ.setOnClickListener(this);
        tvAJ.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d(TAG, "RadioGroup当前选中项下标：" + checkedId);
                // Matched against the buttons' ids. clearCheck fires this listener with -1, which
                // falls to the else branch and resets the mode to 0.
                if (checkedId == rb_qr.getId()) {
                    matchingNetworkType = 1;
                    tv_ok.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_gradient_s5bd1ff_e3fafff_corners_r5));
                } else if (checkedId == rb_hotspot.getId()) {
                    matchingNetworkType = 2;
                    tv_ok.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_gradient_s5bd1ff_e3fafff_corners_r5));
                } else {
                    matchingNetworkType = 0;
                    tv_ok.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_solid_ccccccc_corners_r5));
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A preset of "EZ" gives the same state as tapping tvEZ and also disables tvAJ, so the
        // type cannot be switched. Any other value, including null, keeps the layout's defaults,
        // and tv_ok does nothing until a type is tapped.
        if ("EZ".equals(deviceType)) {
            tvAJ.setEnabled(false);
            tvEZ.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_gradient_s5bd1ff_e3fafff_corners_r5));
            tvAJ.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_white_r5_stroke_c993fafff));
            tvEZ.setTextColor(mActivity.getResources().getColor(R.color.white));
            tvAJ.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
            ll_select_mode.setVisibility(View.VISIBLE);
            radioGroup.clearCheck();
            tv_ok.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_solid_ccccccc_corners_r5));
            deviceType = "EZ";
            matchingNetworkType = 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvEZ:
                // Skipped when EZ is already chosen, so tapping it again keeps the selected mode
                // instead of clearing it.
                if (!"EZ".equals(deviceType)) {
                    tvEZ.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_gradient_s5bd1ff_e3fafff_corners_r5));
                    tvAJ.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_white_r5_stroke_c993fafff));
                    tvEZ.setTextColor(mActivity.getResources().getColor(R.color.white));
                    tvAJ.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
                    ll_select_mode.setVisibility(View.VISIBLE);
                    radioGroup.clearCheck();
                    tv_ok.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_solid_ccccccc_corners_r5));
                    deviceType = "EZ";
                    matchingNetworkType = 0;
                }
                break;
            case R.id.tvAJ:
                tvEZ.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_white_r5_stroke_c993fafff));
                tvAJ.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_gradient_s5bd1ff_e3fafff_corners_r5));
                tv_ok.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_gradient_s5bd1ff_e3fafff_corners_r5));
                tvEZ.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
                tvAJ.setTextColor(mActivity.getResources().getColor(R.color.white));
                // AJ needs no setup mode, so the group is hidden and the confirm button is
                // highlighted at once. The mode is reset, so a later switch to EZ starts
                // unselected.
                ll_select_mode.setVisibility(View.GONE);
                deviceType = "AJ";
                matchingNetworkType = 0;
                break;
            case R.id.tv_ok:
                // For example, EZ with the hotspot button checked starts AddDeviceEZActivity with
                // Constant.ADD_NZ and mode 2. EZ with mode 0, or a null type, does nothing.
                if ("EZ".equals(deviceType)) {
                    if (matchingNetworkType != 0) {
                        AddDeviceEZActivity.start(mActivity, Constant.ADD_NZ,matchingNetworkType);
                    }
                } else if ("AJ".equals(deviceType)) {
                    AddAjActivity.start(mActivity);
                }
                break;
        }
    }
}
