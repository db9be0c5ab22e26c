package com.velririo.hiveview.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Panel that folds away behind its handle. A tap on the handle hides every child except the one
 * that holds the handle, and a second tap shows them again. The handle turns half a circle while
 * the panel is closed, so an arrow drawable points the way it will open.
 */
public class Drawer extends LinearLayout {
    private View handle;
    private boolean opened = true;

    public Drawer(Context context) {
        this(context, null);
    }

    public Drawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutTransition(new LayoutTransition());
    }

    /**
     * The handle may sit inside the panel or next to it. A null handle only detaches the old one.
     */
    public void setDrawerHandle(View handle) {
        if (this.handle != null) {
            this.handle.setOnClickListener(null);
        }
        this.handle = handle;
        if (handle != null) {
            handle.setRotation(opened ? 0f : 180f);
            handle.setOnClickListener(v -> toggle());
        }
    }

    private void toggle() {
        opened = !opened;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!holdsHandle(child)) {
                child.setVisibility(opened ? VISIBLE : GONE);
            }
        }
        handle.animate().rotation(opened ? 0f : 180f).start();
    }

    private boolean holdsHandle(View child) {
        View v = handle;
        while (v != null && v != this) {
            if (v == child) {
                return true;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return false;
    }
}
