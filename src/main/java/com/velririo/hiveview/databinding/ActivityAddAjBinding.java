/*
 * Binds the activity_add_aj layout to a LinearLayout root, a FrameLayout (flLayout) and a
 * CommonToolbar (toolbar). The path is inflate, then an optional manual attach to the parent, then
 * bind. bind looks up both children and throws a NullPointerException naming the first one it
 * cannot find. Instances are only built from views that have already passed those checks.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityAddAjBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flLayout;

    @NonNull
    public final CommonToolbar toolbar;

    /**
     * Private, so bind is the only way in, and it supplies views it has already checked for null.
     */
    private ActivityAddAjBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLayout,
            @NonNull CommonToolbar toolbar) {
        this.rootView = rootView;
        this.flLayout = flLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddAjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAjBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned root is the layout's own LinearLayout.
        // The parent, if any, only provides layout params. With attachToParent true the parent
        // must not be null.
        View root = inflater.inflate(R.layout.activity_add_aj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddAjBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // The lookups run in a fixed order. flLayout is checked before toolbar, so if both are
        // missing the message names flLayout.
        missingId:
        {
            missingId = "flLayout";
            FrameLayout flLayout = rootView.findViewById(R.id.fl_layout);
            if (flLayout == null) {
                break missingId;
            }

            missingId = "toolbar";
            CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different root type throws a
            // ClassCastException instead of the missing-view error.
            return new ActivityAddAjBinding((LinearLayout) rootView, flLayout, toolbar);
        }
        // Only reachable through a break, when missingId holds the failed field name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
