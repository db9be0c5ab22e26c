/*
 * Adds presenter teardown and RxJava lifetime binding to the activity base. Subclasses create and
 * attach mPresenter, and onDestroy detaches it so that late callbacks find no view.
 */
package com.common.base.mvp;

import androidx.lifecycle.Lifecycle;

import com.common.base.BaseActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * @描述 MVPActivity父类
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    /**
     * Presenter 主逻辑的实现类，由子类创建并 attachView
     */
    protected T mPresenter;

    @Override
    protected void onDestroy() {
        // Also covers subclasses that never created a presenter or have already detached it.
        if (mPresenter != null && mPresenter.isViewAttached()) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public <L> AutoDisposeConverter<L> bindAutoDispose() {
        // Streams routed through this converter are disposed when this activity reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
