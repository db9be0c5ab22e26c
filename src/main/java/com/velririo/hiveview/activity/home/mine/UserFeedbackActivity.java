/*
 * Checks the feedback title, description and email on submit and, when all pass, posts them with
 * the app version and platform to the feedback endpoint, using the stored access token. On success
 * a toast shows and the screen closes. On failure a toast shows the server message and the form
 * stays filled so the user can retry. The toolbar's left button closes the screen without sending.
 */
package com.velririo.hiveview.activity.home.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.common.base.BaseActivity;
import com.common.http.XRetrofit;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.helper.RequestBodyHelper;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户反馈界面
 */
public class UserFeedbackActivity extends BaseActivity {

    private CommonToolbar toolbar;
    private EditText etQuestionHeading;
    private EditText editText;
    private EditText etEmail;
    private TextView tvSubmitFeedback;

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        etQuestionHeading = findViewById(R.id.etQuestionHeading);
        editText = findViewById(R.id.editText);
        etEmail = findViewById(R.id.etEmail);
        tvSubmitFeedback = findViewById(R.id.tvSubmitFeedback);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initOnClick();
    }

    private void initOnClick() {
        toolbar.setOnLeftClickListener(view -> finish());
        tvSubmitFeedback.setOnClickListener(view -> {
            tvSubmitFeedbackOnClick();
        });
    }

    /**
     * Checks run in a fixed order and stop at the first problem, so only one toast shows: empty
     * title, then empty description, then empty email, then email format. Values are trimmed
     * first, so input of only spaces counts as empty.
     */
    private void tvSubmitFeedbackOnClick() {
        String feedbackTitle = etQuestionHeading.getText().toString().trim();
        String feedbackContent = editText.getText().toString().trim();
        String feedbackEmail = etEmail.getText().toString().trim();
        if (feedbackTitle.isEmpty()) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (feedbackContent.isEmpty()) {
            Toast.makeText(this, "描述不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (feedbackEmail.isEmpty()) {
            Toast.makeText(this, "邮箱不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Util.validate(feedbackEmail)) {
            Map<String, String> header = new HashMap<>();
            // The token goes in the Authorization header as a Bearer value, while the body map is
            // turned into a request body by RequestBodyHelper.
            header.put("Authorization", "Bearer " + SpUtils.getAccessToken(this));
            Map<String, Object> body = new HashMap<>();
            body.put("osType", "android");
            body.put("appVersion", Util.getVersionName(this));
            body.put("title", feedbackTitle);
            body.put("note", feedbackContent);
            body.put("contact", feedbackEmail);
            // Results are observed on the main thread, so the callbacks below can show toasts and
            // finish the activity directly.
            XRetrofit.getApi().appFeedback(header, RequestBodyHelper.getRequestBody(body)).compose(RxJavaHelper.observeOnMainThread()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    Toast.makeText(UserFeedbackActivity.this, "提交完成", Toast.LENGTH_SHORT).show();
                    UserFeedbackActivity.this.finish();
                }

                @Override
                public void onFail(String msg) {
                    Toast.makeText(UserFeedbackActivity.this, "提交失败," + msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_feedback;
    }

    /**
     * Left empty because the views are looked up by id in initView.
     */
    @Override
    public void initViewIds() {

    }
}
