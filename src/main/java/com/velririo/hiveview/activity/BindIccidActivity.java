/*
 * Receives the target iotId in an extra, checks the length of the typed ICCID and the presence of
 * that id, then hands both to BindIccidViewModel.bind. The model's result LiveData ends the flow.
 * Any result dismisses the progress and re-enables the button, and only TRUE also shows a toast,
 * sets RESULT_OK and closes the screen.
 */
package com.velririo.hiveview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseVmActivity;
import com.velririo.hiveview.R;
import com.velririo.hiveview.databinding.ActivityBindIccidBinding;
import com.velririo.hiveview.model.BindIccidViewModel;

/**
 * 给 4G 设备绑定 SIM 卡：输入 19~20 位 ICCID，提交后由 BindIccidViewModel 绑定到设备，成功后关闭。
 */
public class BindIccidActivity extends BaseVmActivity<BindIccidViewModel, ActivityBindIccidBinding> {
    private static final String IOT_ID = "IOT_ID";
    private String iotId;

    /**
     * The iotId travels under the IOT_ID extra and is read back in initData.
     */
    public static void start(Context context, String iotId) {
        Intent intent = new Intent(context, BindIccidActivity.class);
        intent.putExtra(IOT_ID, iotId);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        iotId = getIntent().getStringExtra(IOT_ID);
    }

    @Override
    protected void initWidget() {
        binding.toolbar.setLeftImg(R.drawable.ic_return_back);
        binding.toolbar.setTitle("绑定ICCID");
        // The clear button is hidden at first because the field starts empty; the watcher below
        // shows it once text exists.
        binding.clearBtn.setVisibility(View.GONE);
        viewModel.result.observe(this, success -> {
            dismissProcess();
            binding.textNext.setEnabled(true);
            // Boolean.TRUE.equals treats both false and null as failure, without unboxing.
            if (Boolean.TRUE.equals(success)) {
                ToastUtils.showShort("绑定成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initClick() {
        binding.toolbar.setOnLeftClickListener(v -> finish());
        binding.clearBtn.setOnClickListener(v -> binding.iccidInput.setText(""));
        binding.iccidInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tapping the clear button sets empty text, which runs this watcher and hides the
                // button again.
                binding.clearBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.textNext.setOnClickListener(v -> {
            String iccid = binding.iccidInput.getText().toString().trim();
            // The trimmed length must be 19 or 20; for example, an 18-character entry is rejected
            // before any request.
            if (iccid.length() < 19 || iccid.length() > 20) {
                ToastUtils.showLong("请输入正确位数的ICCID");
                return;
            }
            if (iotId == null) {
                ToastUtils.showLong("没有获取到设备数据");
                return;
            }
            // The button stays disabled until the result observer runs.
            binding.textNext.setEnabled(false);
            showProcess();
            viewModel.bind(iccid, iotId);
        });
    }
}
