/*
 * Binds the activity_add_device_ezsound_wave layout, which exposes only its ConstraintLayout root
 * and no child views. inflate builds the tree, optionally attaches it to a parent, and passes it
 * to bind, which wraps the root.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ActivityAddDeviceEzsoundWaveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to build an instance.
     */
    private ActivityAddDeviceEzsoundWaveBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceEzsoundWaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceEzsoundWaveBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. When attachToParent is true the root is added to the parent
        // afterwards, and that parent must be non-null.
        View root = inflater.inflate(R.layout.activity_add_device_ezsound_wave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceEzsoundWaveBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation. Its message is just
        // "rootView", not the missing-ID text the other bindings use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a ConstraintLayout or this cast throws a ClassCastException.
        return new ActivityAddDeviceEzsoundWaveBinding((ConstraintLayout) rootView);
    }
}
