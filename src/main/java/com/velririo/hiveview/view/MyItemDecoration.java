/*
 * Each row's offsets are set as the RecyclerView lays it out; space is taken as pixels, with no
 * density scaling.
 */
package com.velririo.hiveview.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表的条目间距：每项左、右、下留 space 像素，第一项上方也留 space，所以相邻两项之间也是 space。
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MyItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // A row being removed reports NO_POSITION rather than 0, so it gets no top gap.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
    }
}
