/*
 * Binds the popup_shortcut_btn layout, whose root is a CustomLinearLayout containing a
 * CustomLinearLayout field and a HandyGridView. The inflate overloads build the tree and
 * optionally attach it, then bind looks up both children by ID. The binding is constructed only
 * after both children are found.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;
import com.velririo.hiveview.widget.CustomLinearLayout;
import com.huxq17.handygridview.HandyGridView;

public final class PopupShortcutBtnBinding implements ViewBinding {
    @NonNull
    private final CustomLinearLayout rootView;

    /**
     * Looked up by R.id.customLinearLayout. findViewById also matches the root, so this may be the
     * same object as rootView if the root carries that ID.
     */
    @NonNull
    public final CustomLinearLayout customLinearLayout;

    @NonNull
    public final HandyGridView gridTips;

    private PopupShortcutBtnBinding(@NonNull CustomLinearLayout rootView,
            @NonNull CustomLinearLayout customLinearLayout, @NonNull HandyGridView gridTips) {
        this.rootView = rootView;
        this.customLinearLayout = customLinearLayout;
        this.gridTips = gridTips;
    }

    @Override
    @NonNull
    public CustomLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupShortcutBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached root with no layout params from a parent; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupShortcutBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_shortcut_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupShortcutBtnBinding bind(@NonNull View rootView) {
        // Holds the field name of the first required view that is not found.
        String missingId;
        // customLinearLayout is checked before gridTips, so it is the name reported when both are
        // missing.
        missingId: {
            missingId = "customLinearLayout";
            CustomLinearLayout customLinearLayout = (CustomLinearLayout) rootView.findViewById(R.id.customLinearLayout);
            if (customLinearLayout == null) {
                break missingId;
            }

            missingId = "gridTips";
            HandyGridView gridTips = (HandyGridView) rootView.findViewById(R.id.grid_tips);
            if (gridTips == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a CustomLinearLayout.
            return new PopupShortcutBtnBinding((CustomLinearLayout) rootView, customLinearLayout, gridTips);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
