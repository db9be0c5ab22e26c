/*
 * Subclasses supply a layout and init hooks that onCreate runs after the content view is set, so
 * the hooks can look up views at once; initData receives the saved state, which is null on a first
 * launch. One loading popup is built lazily and reused for every showProcess call for the life of
 * the activity.
 */
package com.common.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.common.util.StatusBarUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * @描述 Activity的基类：设置 getLayout() 的布局后，依次调用 initViewIds、initView、initData、initListener
 */
public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Created on the first showProcess call and then kept, so later calls show the same popup
     * again instead of building a new one.
     */
    private BasePopupView basePopupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        StatusBarUtils.setWindowStatusBarDefaultColor(this);
        initViewIds();
        initView();
        initData(savedInstanceState);
        initListener();
    }

    /**
     * 布局id
     */
    public abstract int getLayout();

    /**
     * 查找控件
     */
    public abstract void initViewIds();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化事件
     */
    public void initListener() {
    }

    public void showProcess() {
        if (basePopupView == null) {
            basePopupView = new XPopup.Builder(this).asLoading("正在加载中");
        }
        basePopupView.show();
    }

    public void dismissProcess() {
        if (basePopupView != null && basePopupView.isShow()) {
            basePopupView.dismiss();
        }
    }
}
