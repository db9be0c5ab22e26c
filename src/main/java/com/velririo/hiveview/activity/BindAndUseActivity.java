package com.velririo.hiveview.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmActivity;
import com.velririo.hiveview.bean.BindIodBean;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.databinding.BindAndUseActivityBinding;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        productKey = getIntent().getStringExtra("productKey");
        deviceName = getIntent().getStringExtra("deviceName");
    }

    @Override
    protected void initWidget() {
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
        binding.bindAndUseBtn.setEnabled(false);
        showProcess();
        Map<String, Object> params = new HashMap<>(2);
        params.put("productKey", productKey);
        params.put("deviceName", deviceName);
        IoTRequest request = new IoTRequestBuilder().setPath("/awss/time/window/user/bind")
                .setApiVersion("1.0.8")
                .setParams(params).setAuthType("iotAuth").build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                runOnUiThread(() -> bindFailed(e.getLocalizedMessage()));
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                runOnUiThread(() -> {
                    if (response.getCode() != 200) {
                        bindFailed(response.getLocalizedMsg());
                        return;
                    }
                    try {
                        BindIodBean bean = JSON.parseObject(String.valueOf(response.getData()), BindIodBean.class);
                        ToastUtils.showLong("绑定设备成功");
                        setNickName(bean.getIotId());
                    } catch (Exception e) {
                        bindFailed("绑定设备失败,解析数据错误");
                    }
                });
            }
        });
    }

    private void bindFailed(String msg) {
        dismissProcess();
        binding.bindAndUseBtn.setEnabled(true);
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showLong("绑定设备失败");
        } else if (msg.contains("设备不在绑定窗口中")) {
            ToastUtils.showLong("设备链接超时，请重启设备！");
        } else {
            ToastUtils.showLong(msg);
        }
    }

    /**
     * 默认名字为“设备N”，N 为已保存设备数加一；无论是否起名成功，都通知列表刷新并结束
     */
    private void setNickName(String iotId) {
        List<DeviceInfoBean> list = SpUtils.getDeviceInfoBeanList(this);
        int index = list == null ? 1 : list.size() + 1;
        Map<String, Object> params = new HashMap<>(2);
        params.put("iotId", iotId);
        params.put("nickName", "设备" + index);
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/setDeviceNickName")
                .setApiVersion("1.0.6")
                .setParams(params).setAuthType("iotAuth").build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                runOnUiThread(() -> done());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                runOnUiThread(() -> done());
            }
        });
    }

    private void done() {
        dismissProcess();
        EventBus.getDefault().post(new UserEvent("", 2));
        setResult(11005);
        finish();
    }
}
