/*
 * Binds the popup_window_bottom layout, a FrameLayout root with an inner FrameLayout and three
 * AppCompatTextView options. The inflate overloads create the tree, add it to a parent only when
 * asked, and pass it to bind. bind finds all four children by ID before it builds the binding.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class PopupWindowBottomBinding implements ViewBinding {
    /**
     * Returned by getRoot, and typed as FrameLayout because of the cast in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flView;

    @NonNull
    public final AppCompatTextView tvOne;

    @NonNull
    public final AppCompatTextView tvThree;

    @NonNull
    public final AppCompatTextView tvTwo;

    private PopupWindowBottomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flView,
            @NonNull AppCompatTextView tvOne, @NonNull AppCompatTextView tvThree,
            @NonNull AppCompatTextView tvTwo) {
        this.rootView = rootView;
        this.flView = flView;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, so attachToParent true with a null
        // parent throws.
        View root = inflater.inflate(R.layout.popup_window_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowBottomBinding bind(@NonNull View rootView) {
        // Holds the field name of the first required view that is not found.
        String missingId;
        // The lookup order is flView, tvOne, tvThree, tvTwo, so tvThree is checked before tvTwo,
        // and a layout missing both reports tvThree.
        missingId: {
            missingId = "flView";
            FrameLayout flView = (FrameLayout) rootView.findViewById(R.id.fl_view);
            if (flView == null) {
                break missingId;
            }

            missingId = "tvOne";
            AppCompatTextView tvOne = (AppCompatTextView) rootView.findViewById(R.id.tv_one);
            if (tvOne == null) {
                break missingId;
            }

            missingId = "tvThree";
            AppCompatTextView tvThree = (AppCompatTextView) rootView.findViewById(R.id.tv_three);
            if (tvThree == null) {
                break missingId;
            }

            missingId = "tvTwo";
            AppCompatTextView tvTwo = (AppCompatTextView) rootView.findViewById(R.id.tv_two);
            if (tvTwo == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new PopupWindowBottomBinding((FrameLayout) rootView, flView, tvOne, tvThree,
                    tvTwo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
