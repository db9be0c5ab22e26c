/*
 * Screen reached with a Wi-Fi name and password: start launches it for a result, and initData
 * reads both values back from the Intent.
 */
package com.velririo.hiveview.activity.ez;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.base.BaseActivity;
import com.velririo.hiveview.R;

public class AddDeviceEZSoundWaveActivity extends BaseActivity {
    private String wifiName;
    private String password;

    /**
     * The result arrives in the caller's onActivityResult under requestCode; the extra keys must
     * match those read in initData.
     */
    public static void start(Activity activity, String wifiName, String password, int requestCode) {
        Intent in = new Intent(activity, AddDeviceEZSoundWaveActivity.class);
        in.putExtra("wifiName", wifiName);
        in.putExtra("password", password);
        activity.startActivityForResult(in, requestCode);
    }
    @Override
    public void initViewIds() {

    }
    @Override
    public void initData(Bundle bundle) {
        // Either field is null if its extra was not put.
        wifiName = getIntent().getStringExtra("wifiName");
        password = getIntent().getStringExtra("password");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_device_ezsound_wave;
    }

    @Override
    public void initView() {

    }
}
