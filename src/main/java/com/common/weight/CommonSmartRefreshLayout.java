/*
 * A SmartRefreshLayout subclass that adds no behaviour; its two constructors let it be created in
 * code or inflated from XML.
 */
package com.common.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 通用下拉刷新、上拉加载控件
 */
public class CommonSmartRefreshLayout extends SmartRefreshLayout {

    public CommonSmartRefreshLayout(Context context) {
        super(context);
    }

    public CommonSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
