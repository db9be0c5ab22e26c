package com.velririo.hiveview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmActivity;
import com.common.http.bean.UpdateVersionBean;
import com.google.gson.Gson;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.home.mine.UserFeedbackActivity;
import com.velririo.hiveview.databinding.ActivityAboutBinding;
import com.velririo.hiveview.utils.Util;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 关于：显示应用版本，打开隐私政策、服务协议和系统介绍页，查看最新版本的更新内容，进入用户反馈。
 */
public class AboutActivity extends BaseVmActivity<BaseViewModel, ActivityAboutBinding> {

    /**
     * Same update service that the "me" tab checks.
     */
    private static final String UPDATE_URL = "https://updates.example:18443/app/last";

    @Override
    protected void initWidget() {
        super.initWidget();
        binding.toolbar.setTitle(getString(R.string.cloud_about));
        binding.toolbar.setLeftImg(R.drawable.ic_return_back);
        binding.appVersion.setText(getString(R.string.cloud_app_version, Util.getVersionName(this)));
    }

    @Override
    protected void initClick() {
        super.initClick();
        binding.toolbar.setOnLeftClickListener(v -> finish());
        binding.privacyHb.setOnClickListener(v -> openPage(R.string.cloud_privacy_summary, R.string.cloud_privacy_summary_url));
        binding.privacyProtection.setOnClickListener(v -> openPage(R.string.me_privacy_protection, R.string.me_privacy_protection_url));
        binding.serviceAgreement.setOnClickListener(v -> openPage(R.string.cloud_service_agreement, R.string.cloud_service_agreement_url));
        binding.systemIntroduction.setOnClickListener(v -> openPage(R.string.cloud_system_introduction, R.string.cloud_system_introduction_url));
        binding.updateContent.setOnClickListener(v -> showUpdateContent());
        binding.userFeedback.setOnClickListener(v -> startActivity(new Intent(this, UserFeedbackActivity.class)));
    }

    private void openPage(int title, int url) {
        Intent intent = new Intent(this, ServerAgreeActivity.class);
        intent.putExtra(ServerAgreeActivity.HTML_TITLE, getString(title));
        intent.putExtra(ServerAgreeActivity.HTML_URL, getString(url));
        startActivity(intent);
    }

    /**
     * Asks the update service for the latest version and shows its name and update notes.
     */
    private void showUpdateContent() {
        showProcess();
        new OkHttpClient().newCall(new Request.Builder().url(UPDATE_URL).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    dismissProcess();
                    ToastUtils.showShort(R.string.fail_message);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? null : response.body().string();
                UpdateVersionBean bean = null;
                try {
                    bean = new Gson().fromJson(body, UpdateVersionBean.class);
                } catch (RuntimeException ignored) {
                    // A body that is not the expected JSON counts as a failed request.
                }
                final UpdateVersionBean.DatasBean datas = bean == null ? null : bean.getDatas();
                runOnUiThread(() -> {
                    dismissProcess();
                    if (isFinishing()) {
                        return;
                    }
                    if (datas == null || TextUtils.isEmpty(datas.getVersion())) {
                        ToastUtils.showShort(R.string.fail_message);
                        return;
                    }
                    new AlertDialog.Builder(AboutActivity.this)
                            .setTitle(getString(R.string.cloud_app_version, datas.getVersion()))
                            .setMessage(TextUtils.isEmpty(datas.getContentSimple()) ? "" : datas.getContentSimple())
                            .setPositiveButton(R.string.cloud_confirm, null)
                            .show();
                });
            }
        });
    }
}
