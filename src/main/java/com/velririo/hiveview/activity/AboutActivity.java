/*
 * Fills the toolbar and the version line, then wires each row. Five rows open ServerAgreeActivity
 * with a title and a URL taken from string resources, and the feedback row opens
 * UserFeedbackActivity.
 */
package com.velririo.hiveview.activity;

import android.content.Intent;
import android.os.Bundle;


import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmActivity;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.home.mine.UserFeedbackActivity;
import com.velririo.hiveview.databinding.ActivityAboutBinding;
import com.velririo.hiveview.utils.Util;



/**
 * 关于：显示应用版本，打开隐私政策、服务协议、系统介绍和更新内容页，进入用户反馈。
 */
public class AboutActivity extends BaseVmActivity<BaseViewModel, ActivityAboutBinding> {

    @Override
    protected void initWidget() {
        super.initWidget();
        binding.toolbar.setTitle(getString(R.string.cloud_about));
        // The arrow is set explicitly, although the left listener below would add the same arrow
        // when no image is present.
        binding.toolbar.setLeftImg(R.drawable.ic_return_back);
        // The version name is inserted into the cloud_app_version format string.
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
        binding.updateContent.setOnClickListener(v -> openPage(R.string.cloud_update_content, R.string.cloud_update_content_url));
        binding.userFeedback.setOnClickListener(v -> startActivity(new Intent(this, UserFeedbackActivity.class)));
    }

    /**
     * Both ids are string resources. They are resolved here so that the target receives plain text
     * under the HTML_TITLE and HTML_URL extras.
     */
    private void openPage(int title, int url) {
        Intent intent = new Intent(this, ServerAgreeActivity.class);
        intent.putExtra(ServerAgreeActivity.HTML_TITLE, getString(title));
        intent.putExtra(ServerAgreeActivity.HTML_URL, getString(url));
        startActivity(intent);
    }
}
