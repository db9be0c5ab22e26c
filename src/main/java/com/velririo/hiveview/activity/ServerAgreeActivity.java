/*
 * Shows a titled web page chosen by its caller: initData reads the URL and title from the
 * launching intent under HTML_URL and HTML_TITLE, puts the title on the toolbar, and loads the URL
 * into the WebView. The toolbar's back arrow finishes the activity. A missing extra reads back as
 * null.
 */
package com.velririo.hiveview.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/*
* 用户协议
* 隐私政策
*
* */
public class ServerAgreeActivity extends BaseActivity {
    private CommonToolbar toolbar;
    private WebView service_view;
    private TextView tv_word;
    /**
     * Intent keys that callers such as RegisterActivity fill in before they start this screen.
     */
    public static final String HTML_URL="html_url";
    public static final String HTML_TITLE="html_title";
    String mHtmlUrl;
    String mHtmlTitle;
    @Override
    public void initViewIds() {
        toolbar = findViewById(R.id.toolbar);
        service_view = findViewById(R.id.service_view);
        tv_word = findViewById(R.id.tv_word);
    }

    @Override
    public void initView() {
        toolbar.setLeftImg(R.drawable.ic_return_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHtmlUrl=getIntent().getStringExtra(HTML_URL);
        mHtmlTitle=getIntent().getStringExtra(HTML_TITLE);
        toolbar.setOnLeftClickListener(v -> finish());
        toolbar.setTitle(mHtmlTitle);
        service_view.loadUrl(mHtmlUrl);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_service_agree;
    }
}
