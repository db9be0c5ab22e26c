/*
 * Binds one device to the current account using the productKey and deviceName extras. The button
 * first checks both values and then calls userBindByTimeWindow. A failure or a non-200 code
 * restores the button, while success parses the returned iotId and calls setNickName. The naming
 * result is ignored: either way, done() dismisses the progress, posts a type 2 UserEvent (which
 * MainActivity handles by refreshing its device list), sets the result and finishes.
 */
package com.velririo.hiveview.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmActivity;
import com.velririo.hiveview.bean.BindIodBean;
import com.velririo.hiveview.connector.IoTCallbackConnector;
import com.velririo.hiveview.databinding.BindAndUseActivityBinding;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.DeviceUtil;


import org.greenrobot.eventbus.EventBus;

/**
 * 配网完成后的绑定界面：显示设备的 productKey、deviceName，“绑定并使用”把设备绑定到当前帐号并起默认名字，
 * 成功后以 11005 结束。
 */
public class BindAndUseActivity extends BaseVmActivity<BaseViewModel, BindAndUseActivityBinding> {
    private String productKey;
    private String deviceName;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Either extra may be missing; the click handler checks for that before binding.
        productKey = getIntent().getStringExtra("productKey");
        deviceName = getIntent().getStringExtra("deviceName");
    }

    @Override
    protected void initWidget() {
        // The info view is built in code and appended to the panel; a missing extra appears as the
        // text null.
        TextView info = new TextView(this);
        info.setPadding(40, 40, 40, 40);
        info.setText("产品：" + productKey + "\n设备：" + deviceName);
        binding.bindInfoPanel.addView(info);
    }

    @Override
    protected void initClick() {
        binding.ilopBindBackBtn.setOnClickListener(v -> finish());
        binding.bindAndUseBtn.setOnClickListener(v -> {
            if (TextUtils.isEmpty(productKey) || TextUtils.isEmpty(deviceName)) {
                ToastUtils.showLong("没有获取到设备数据");
                return;
            }
            bind();
        });
    }

    private void bind() {
        // The button stays disabled for the whole request so that a second tap cannot start a
        // second bind. Only bindFailed enables it again, because success finishes the screen.
        binding.bindAndUseBtn.setEnabled(false);
        showProcess();
        DeviceUtil.getInstance().userBindByTimeWindow(productKey, deviceName, new IoTCallbackConnector() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // View work goes through runOnUiThread, which also runs it at once when already on
                // the main thread.
                runOnUiThread(() -> bindFailed());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                if (response.getCode() != 200) {
                    runOnUiThread(() -> bindFailed());
                    return;
                }
                // The response data is turned into a string and parsed; its iotId names the device
                // for the nickname call.
                BindIodBean bean = JSON.parseObject(String.valueOf(response.getData()), BindIodBean.class);
                // 默认名字为“设备N”；无论是否起名成功，都通知列表刷新并结束
                DeviceUtil.getInstance().setNickName(BindAndUseActivity.this, bean.getIotId(), new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest request, Exception e) {
                        runOnUiThread(() -> done());
                    }

                    @Override
                    public void onResponse(IoTRequest request, IoTResponse response) {
                        runOnUiThread(() -> done());
                    }
                });
            }
        });
    }

    private void bindFailed() {
        dismissProcess();
        binding.bindAndUseBtn.setEnabled(true);
    }

    private void done() {
        dismissProcess();
        EventBus.getDefault().post(new UserEvent("", 2));
        setResult(Constant.ADD_AJ);
        finish();
    }
}
