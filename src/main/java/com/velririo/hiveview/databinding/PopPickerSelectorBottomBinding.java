/*
 * Binds the pop_picker_selector_bottom layout: a RelativeLayout root containing a TextView stored
 * as imgGuanbi and a ConstraintLayout stored as scrollPickerView. inflate builds the tree, and
 * bind resolves both children by ID, so every binding instance holds non-null views.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class PopPickerSelectorBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as TextView to match the cast in bind; any other widget class under this ID would
     * make bind throw ClassCastException.
     */
    @NonNull
    public final TextView imgGuanbi;

    @NonNull
    public final ConstraintLayout scrollPickerView;

    private PopPickerSelectorBottomBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView imgGuanbi, @NonNull ConstraintLayout scrollPickerView) {
        this.rootView = rootView;
        this.imgGuanbi = imgGuanbi;
        this.scrollPickerView = scrollPickerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPickerSelectorBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment give a standalone root that the caller must place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPickerSelectorBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params at this step; attaching is done with addView and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.pop_picker_selector_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopPickerSelectorBottomBinding bind(@NonNull View rootView) {
        // Holds the field name of the first required view that is not found.
        String missingId;
        // imgGuanbi is checked first, so if both children are missing the message names imgGuanbi.
        missingId: {
            missingId = "imgGuanbi";
            TextView imgGuanbi = (TextView) rootView.findViewById(R.id.img_guanbi);
            if (imgGuanbi == null) {
                break missingId;
            }

            missingId = "scrollPickerView";
            ConstraintLayout scrollPickerView = (ConstraintLayout) rootView.findViewById(R.id.scroll_picker_view);
            if (scrollPickerView == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException unless the root is a RelativeLayout.
            return new PopPickerSelectorBottomBinding((RelativeLayout) rootView, imgGuanbi,
                    scrollPickerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
