/*
 * View contract that adds a callback for failed user token validation.
 */
package com.common.base.mvp;

public interface UserView extends BaseView {
    /**
     * 当用户验证失败的时候将回调这个方法
     */
    void onInvalidToken(String errorMessage);
}
