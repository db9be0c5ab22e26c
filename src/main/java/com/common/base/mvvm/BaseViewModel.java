/*
 * Common ViewModel parent exposing a per-class log tag.
 */
package com.common.base.mvvm;

import androidx.lifecycle.ViewModel;

/**
 * @描述 ViewModel的父类
 */
public class BaseViewModel extends ViewModel {
    public final String TAG = this.getClass().getSimpleName();

}
