/*
 * mView is null before attachView and after detachView, so code that uses it should check
 * isViewAttached first.
 */
package com.common.base.mvp;

/**
 * @描述 Presenter父类：持有 View，attachView 之后回调才会到达页面
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
