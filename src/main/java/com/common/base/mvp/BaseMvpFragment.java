/*
 * Base fragment for the presenter-based screens: it holds a presenter, detaches it when the
 * fragment's view is torn down, and supplies an AutoDispose converter so that streams subscribed
 * through it end with the fragment's ON_DESTROY event.
 */
package com.common.base.mvp;

import androidx.lifecycle.Lifecycle;

import com.common.base.BaseFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * @描述 MVPFragment父类
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
    /**
     * Presenter 主逻辑的实现类
     */
    private T mPresenter;

    @Override
    public void onDestroyView() {
        //释放资源
        if (mPresenter != null && mPresenter.isViewAttached()) {
            // The detach runs before super.onDestroyView, so the presenter is released while the
            // fragment's view still exists. It is skipped when there is no presenter or it is not
            // attached.
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public <L> AutoDisposeConverter<L> bindAutoDispose() {
        // The scope is the fragment's own lifecycle rather than its view lifecycle, so
        // subscriptions last until the fragment itself is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
