// Replacement for Transferee's NumberIndexIndicator: a "current/total" counter shown at the top of
// the full-screen image viewer.
package com.hitomi.tilibrary.style.index;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NumberIndexIndicator {
    private TextView mText;

    /** Adds the counter to the viewer's root layout. */
    public void attach(FrameLayout parent) {
        mText = new TextView(parent.getContext());
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (24 * parent.getResources().getDisplayMetrics().density);
        parent.addView(mText, lp);
    }

    public void onShow(int position, int count) {
        if (mText != null) {
            mText.setText((position + 1) + "/" + count);
        }
    }
}
