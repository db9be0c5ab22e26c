/*
 * A RecyclerView subclass that only forwards the code and XML-inflation constructors and adds no
 * behaviour of its own.
 */
package com.common.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用列表控件
 */
public class CommonRecyclerView extends RecyclerView {

    public CommonRecyclerView(Context context) {
        super(context);
    }

    public CommonRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
