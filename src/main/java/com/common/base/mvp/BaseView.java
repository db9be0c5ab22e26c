package com.common.base.mvp;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * @描述 View接口
 */
public interface BaseView {

    <T> AutoDisposeConverter<T> bindAutoDispose();

    /**
     * 请求失败的时候回调
     */
    void onFail(String message);
}
