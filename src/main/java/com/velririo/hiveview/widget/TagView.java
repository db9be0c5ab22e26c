package com.velririo.hiveview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * Menu tile: a label with its icon above it. A selected tile takes the selected state of the icon
 * and text colours when they are selectors.
 */
public class TagView extends AppCompatTextView {

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the drawable resId above the text, or removes the icon when show is false.
     */
    public void showDeleteIcon(Context context, boolean show, int resId) {
        Drawable icon = show && resId != 0 ? ContextCompat.getDrawable(context, resId) : null;
        setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }
}
